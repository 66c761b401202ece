/*
 * Stand-in for the cloud sign-in service's SDK (com.avos.avoscloud), which no registry here serves.
 * Only the members that the app calls.
 */
package com.avos.avoscloud;

public abstract class SignUpCallback {
    /** e is null when the sign-up went through. */
    public abstract void done(AVException e);
}
