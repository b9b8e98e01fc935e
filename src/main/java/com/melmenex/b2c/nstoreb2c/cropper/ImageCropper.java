package com.melmenex.b2c.nstoreb2c.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop of a picked image: {@code ImageCropper.of(uri).start(activity)}. The activity gets
 * result code {@link #RESULT_CROPPED} with the cropped image's Uri as the data.
 */
public class ImageCropper {

    public static final int RESULT_CROPPED = 99;
    static final int REQUEST_CROP = 203;

    private final Uri source;

    private ImageCropper(Uri source) {
        this.source = source;
    }

    public static ImageCropper of(Uri source) {
        return new ImageCropper(source);
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.setData(source);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
