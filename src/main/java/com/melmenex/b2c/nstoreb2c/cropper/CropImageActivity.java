package com.melmenex.b2c.nstoreb2c.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Crops the image in the intent data to its centred square, saves it as a JPEG in the cache
 * folder and returns its Uri with result code {@link ImageCropper#RESULT_CROPPED}. An image that
 * cannot be read gives RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                setResult(RESULT_CANCELED);
            } else {
                int side = Math.min(image.getWidth(), image.getHeight());
                Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2,
                        (image.getHeight() - side) / 2, side, side);
                File file = new File(getCacheDir(), "cropped_profile.jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                Intent data = new Intent();
                data.setData(Uri.fromFile(file));
                setResult(ImageCropper.RESULT_CROPPED, data);
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
