package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

/**
 * Shows one banner full screen. The "loadimage" extra is either a URL (a server banner) or an int
 * drawable id (the bundled fallback banners). A tap closes the screen.
 */
public class ImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ImageView imageView = (ImageView) findViewById(R.id.img_banner);

        Object image = getIntent().getExtras() != null ? getIntent().getExtras().get("loadimage") : null;
        if (image instanceof Integer) {
            imageView.setImageResource((Integer) image);
        } else {
            CommonUtils.loadImage(this, (String) image, imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
