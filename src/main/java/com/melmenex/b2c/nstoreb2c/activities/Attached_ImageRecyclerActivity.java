/*
 * Shows a list of images in a horizontal list that snaps one image per page, and opens at a chosen
 * image. ZoomedImageAdapter draws each page.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.adapters.ZoomedImageAdapter;
import com.melmenex.b2c.nstoreb2c.model2.ImageItem;

import java.util.ArrayList;

/**
 * Pages through an order's attached images, one zoomable image a page. Opened from the
 * attachments dialog of My Orders with the "imageinfo" list and the tapped "position".
 */
public class Attached_ImageRecyclerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attached_image_recycler);
        // The list comes as a Serializable extra. When the extra is missing, an empty list is used
        // so the adapter still gets a list.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) getIntent().getSerializableExtra("imageinfo");
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        RecyclerView imageRecycler = findViewById(R.id.zoomedImageRecycler);
        imageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper makes each fling stop on one whole image, so the horizontal list turns
        // like pages.
        new PagerSnapHelper().attachToRecyclerView(imageRecycler);
        imageRecycler.setAdapter(new ZoomedImageAdapter(this, images));
        // Jumps to the tapped image without scrolling through the others. A missing "position"
        // opens the first image.
        imageRecycler.scrollToPosition(position);
    }
}
