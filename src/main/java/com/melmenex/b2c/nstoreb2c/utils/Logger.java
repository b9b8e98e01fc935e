/*
 * Thin wrapper around android.util.Log that writes every message under a single tag, which
 * defaults to "nstore".
 */
package com.melmenex.b2c.nstoreb2c.utils;

import android.util.Log;

/**
 * Writes the app's log lines to android.util.Log under one tag.
 */
public class Logger {

    private final String tag;

    public Logger() {
        this("nstore");
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        Log.v(tag, String.valueOf(message));
    }

    public void debug(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void info(String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Same as error: both write at error level under the same tag.
     */
    public void logError(String message) {
        Log.e(tag, String.valueOf(message));
    }
}
