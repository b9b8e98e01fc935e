package com.melmenex.b2c.nstoreb2c.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The "remove photo" entry of the profile image chooser: it answers at once with the extra
 * "remove_image", which ProfileActivity reads to delete the stored picture.
 */
public class DeleteProfileImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("remove_image", true);
        setResult(RESULT_OK, data);
        finish();
    }
}
