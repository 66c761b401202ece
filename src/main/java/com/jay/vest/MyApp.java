/*
 * Application subclass whose one static field any screen can read without a Context.
 */
package com.jay.vest;

import android.app.Application;

import com.avos.avoscloud.AVUser;

/**
 * The app's Application; it keeps the user of the last successful sign-in.
 */
public class MyApp extends Application {
    public static AVUser avUser;
}
