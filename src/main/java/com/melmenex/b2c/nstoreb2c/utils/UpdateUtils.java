/*
 * Shows an update prompt built with AlertDialog and opens the app's store listing.
 * showUpdateDialog attaches the update button's handler only once the dialog is on screen, and
 * that handler closes the dialog before running the caller's listener. openPlayStore opens the
 * listing for this app's own package name, first as a market link and then as a web page.
 */
package com.melmenex.b2c.nstoreb2c.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The "new version available" prompt and the way to the store page.
 */
public class UpdateUtils {

    /** Shows the update prompt; the update button runs the listener, the later button closes it. */
    public static void showUpdateDialog(Activity activity, String appName, String newVersion, String oldVersionText,
                                        String updateLabel, String laterLabel, final View.OnClickListener listener) {
        // Both buttons get null listeners here: the negative one keeps AlertDialog's default of
        // closing the dialog on a tap, and the positive one is wired below.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setMessage("New Version :" + newVersion + "\n" + oldVersionText)
                .setPositiveButton(updateLabel, null)
                .setNegativeButton(laterLabel, null)
                .create();
        // getButton returns null until the dialog is shown, so the positive button's handler is
        // attached in onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replacing the button's click listener skips AlertDialog's own dismiss,
                        // so the dialog is closed here before the caller's listener runs with the
                        // tapped button.
                        dialog.dismiss();
                        listener.onClick(v);
                    }
                });
            }
        });
        dialog.show();
    }

    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market link needs an installed app that handles it; without one, startActivity
            // throws ActivityNotFoundException and the https store page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
