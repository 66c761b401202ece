/*
 * Stand-in for the cloud sign-in service's SDK (com.avos.avoscloud), which no registry here serves.
 * Only the members that the app calls.
 */
package com.avos.avoscloud;

public class AVException extends Exception {
    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
