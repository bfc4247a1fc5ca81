/*
 * Two static overloads print a message to standard error; the second then prints the throwable's
 * stack trace there too.
 */
package com.dormeto.utils;

/**
 * Writes to standard error rather than android.util.Log, so the model also runs on a plain JVM.
 */
public class Logger {

    public static void log(String message) {
        System.err.println(message);
    }

    public static void log(String message, Throwable error) {
        System.err.println(message);
        // A null error throws NullPointerException here, after the message has been printed.
        error.printStackTrace();
    }
}
