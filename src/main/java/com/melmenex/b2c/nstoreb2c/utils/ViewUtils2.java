package com.melmenex.b2c.nstoreb2c.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves screen captures and picked images as files, and shakes invalid input fields.
 */
public class ViewUtils2 {

    /**
     * Draws the (laid-out) root view into "screenshot.jpg" in the activity's files directory, the
     * image the help ticket attaches. Returns whether the file was written.
     */
    public static boolean captureScreenshot(View rootView, Activity activity) {
        if (rootView == null || rootView.getWidth() <= 0 || rootView.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(bitmap));
        return writeJpeg(bitmap, new File(activity.getFilesDir(), "screenshot.jpg"));
    }

    /** Saves the bitmap under the given name in the external storage root. */
    public static void renameImage(Bitmap bitmap, String fileName) {
        writeJpeg(bitmap, new File(Environment.getExternalStorageDirectory(), fileName));
    }

    /** Shakes the view sideways for a moment to point at an invalid entry. */
    public static void shakeView(Context context, View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(300);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
