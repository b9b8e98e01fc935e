/*
 * Shows the stored profile picture full screen in a TouchImageView, decoded from the base64 text
 * kept in AppPreferences. The shared-element enter transition is postponed until the bitmap is set
 * and then started. A tap on the surrounding layout closes the screen.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.TouchImageView;

import java.util.List;
import java.util.Map;

public class ImageViewFullScreenActivity extends AppCompatActivity {
 private final SharedElementCallback
            sharedElementCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            // Maps the first shared transition name to the full-screen image so the entering
            // transition animates into this view.
            View selectedViewHolder =  findViewById(R.id.offerimage);
            if (selectedViewHolder != null) {
                sharedElements.put(names.get(0), selectedViewHolder);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_full_screen);
        // Postponing keeps the transition from running before the image view holds the decoded
        // bitmap.
        ActivityCompat.postponeEnterTransition(this);
        ActivityCompat.setEnterSharedElementCallback(this, sharedElementCallback);
        getSupportActionBar().setTitle("Profile Picture");
        TouchImageView imageView = findViewById(R.id.offerimage);
        LinearLayout parlay=findViewById(R.id.parlay);
        AppPreferences appPreferences =new AppPreferences(this);

        imageView.setImageBitmap(CommonUtils.decodeBase64ToBitmap(appPreferences.getImageData()));
        ActivityCompat.startPostponedEnterTransition(this);
        parlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
