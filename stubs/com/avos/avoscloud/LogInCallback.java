/*
 * Stand-in for the cloud sign-in service's SDK (com.avos.avoscloud), which no registry here serves.
 * Only the members that the app calls.
 */
package com.avos.avoscloud;

public abstract class LogInCallback<T> {
    /** e is null when the sign-in went through, and user is then the signed-in user. */
    public abstract void done(T user, AVException e);
}
