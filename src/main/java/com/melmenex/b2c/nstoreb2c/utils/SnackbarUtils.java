package com.melmenex.b2c.nstoreb2c.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows one snackbar at a time; a new one replaces the one on screen.
 */
public class SnackbarUtils {

    private static Snackbar snackbar;

    public static void showSnackbar(View view, String message) {
        dismissSnackbar();
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /** A snackbar that stays until its action is tapped or another one replaces it. */
    public static void showSnackbar(View view, String message, String action, View.OnClickListener listener) {
        dismissSnackbar();
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(action, listener);
        snackbar.show();
    }

    public static void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }
}
