/*
 * Fragment that shows one image full screen in a zoomable TouchImageView and closes itself when
 * tapped. newInstance stores the image URL in the arguments, and onCreateView reads it back, picks
 * a local file path for it, and loads the image from that file if it exists. Otherwise Picasso
 * tries its cached copy first and retries through the network when that fails. An empty URL shows
 * the launcher icon.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.TouchImageView;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.io.File;

public class FullscreenImageFragment extends Fragment {

    private static Logger LOG = new Logger(FullscreenImageFragment.class.getSimpleName());

    /**
     * Bundle key under which newInstance stores the URL and onCreateView reads it.
     */
    private static String ARG_KEY = "parm1";

    public FullscreenImageFragment() {

    }

    /**
     * Use this factory rather than the constructor: onCreateView reads getArguments(), which is
     * only set here.
     */
    public static FullscreenImageFragment newInstance(String params) {
        FullscreenImageFragment fragment = new FullscreenImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEY, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String imageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.layout_fullscreen_image, container,
                false);

        // A missing argument reads as "", which shows the launcher icon.
        imageUrl = getArguments().getString(ARG_KEY, "");

        RelativeLayout mainContent = (RelativeLayout) rootView.findViewById(R.id.content_frame);
        // Tapping the background or the image pops the fragment back stack, which removes this
        // fragment when it was added through a back-stack transaction.
        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        final TouchImageView touchImageView = rootView.findViewById(R.id.pdt_pic);
        if (!TextUtils.isEmpty(imageUrl)) {
            String localPath;
            // URLs containing "Oriens/Camera/" map to the camera folder path; every other URL maps
            // to the products folder path.
            if (imageUrl.contains("Oriens/Camera/")) {
                localPath = CommonUtils.getCameraFilePath(imageUrl);
            } else {
                localPath = CommonUtils.getProductsFilePath(imageUrl);
            }

            // As in BaseActivity.loadImage, the relative path is joined to the external storage
            // root to form the file to load.
            if (CommonUtils.existsInExternalStorage(localPath)) {
                Picasso.with(getActivity()).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + localPath)).into(touchImageView);
            } else {
                String fireImageUrl;
                if ("bookslounge".equals("nilgiris")) {
                    fireImageUrl = imageUrl;
                } else {
                    fireImageUrl = imageUrl;
                }
                LOG.log("Fire Image Url : " + fireImageUrl);
                final String finalFireImageUrl = fireImageUrl;
                // Try the cached copy first and fall back to the network on failure
                Picasso.with(getActivity()).load(imageUrl).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                        .networkPolicy(NetworkPolicy.OFFLINE).into(touchImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        LOG.log("Fire Image onSuccess : ");
                    }

                    @Override
                    public void onError() {
                        LOG.log("Fire Image onError : ");
                        // This second request has no network policy set, so Picasso may go to the
                        // network, showing the launcher icon until it loads or if it fails.
                        Picasso.with(getActivity()).load(finalFireImageUrl).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(touchImageView);
                    }
                });
            }
        } else {
            Picasso.with(getActivity()).load(R.mipmap.ic_launcher).into(touchImageView);
        }

        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
