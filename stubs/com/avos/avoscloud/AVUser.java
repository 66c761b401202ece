/*
 * Stand-in for the cloud sign-in service's SDK (com.avos.avoscloud), which no registry here serves.
 * Only the members that the app calls. The accounts live in memory while the app runs; as with
 * the service, each answer reaches its callback later, posted to the main thread.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AVUser {
    private static final Map<String, AVUser> accounts = new HashMap<>();

    private String username;
    private String email;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Unlike the service, which refuses a missing or empty username or password with its own
     * codes, this stub checks neither, and even stores a null username as a key.
     */
    public void signUpInBackground(final SignUpCallback callback) {
        AVException error = null;
        synchronized (accounts) {
            if (accounts.containsKey(username)) {
                error = new AVException(202, "Username has already been taken.");
            } else if (emailTaken(email)) {
                error = new AVException(203, "The email address has already been taken.");
            } else {
                accounts.put(username, this);
            }
        }
        final AVException e = error;
        post(() -> callback.done(e));
    }

    public static void logInInBackground(String username, String password, final LogInCallback<AVUser> callback) {
        AVUser user;
        synchronized (accounts) {
            user = accounts.get(username);
        }
        final AVUser found = user != null && user.password.equals(password) ? user : null;
        final AVException e = user == null ? new AVException(211, "Could not find user.")
                : found == null ? new AVException(210, "The username and password mismatch.") : null;
        post(() -> callback.done(found, e));
    }

    private static boolean emailTaken(String email) {
        for (AVUser account : accounts.values()) {
            if (email != null && email.equals(account.email)) {
                return true;
            }
        }
        return false;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
