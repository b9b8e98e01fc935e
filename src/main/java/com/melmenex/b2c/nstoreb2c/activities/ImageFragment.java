package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.melmenex.b2c.bookslounge.R;
import com.squareup.picasso.Picasso;

/**
 * Shows one image and opens ImageViewActivity when it is tapped.
 */
public class ImageFragment extends Fragment {

    ImageView imageView;

    /**
     * Both fields are static, so every ImageFragment instance shows the same URL and passes the
     * same key.
     */
    private static String imageUrl;
    private static String imageKey = "";

    public ImageFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image,
                container, false);

        imageView = (ImageView) rootView.findViewById(R.id.imageView1);
        // With an empty URL, no image is loaded and no click listener is attached, so a tap does
        // nothing.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(getContext()).load(imageUrl).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ImageViewActivity.class);
                    // The extra carries imageKey, not the URL. Its default is "".
                    intent.putExtra("loadimage", imageKey);
                    startActivity(intent);
                }
            });
        }
        return rootView;
    }

}
