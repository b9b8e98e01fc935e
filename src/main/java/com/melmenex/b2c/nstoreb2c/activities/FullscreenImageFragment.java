package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.d_2;

import com.e.a.e_2;
import com.e.a.q;
import com.e.a.t;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.TouchImageView;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.io.File;

public class FullscreenImageFragment extends d_2 {

    private static Logger LOG = new Logger(FullscreenImageFragment.class.getSimpleName());

    private static String ARG_KEY = "parm1";

    public FullscreenImageFragment() {

    }

    /**
     * Use this instead of the constructor. The URL stored in the arguments Bundle survives when
     * the system recreates the fragment through the no-argument constructor.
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

        // getArguments() is non-null only when the fragment was created through newInstance. A
        // missing key yields "".
        imageUrl = getArguments().getString(ARG_KEY, "");

        // A tap on the surrounding frame and a tap on the image run the same fragment-manager
        // call, so a tap anywhere in the layout has the same effect.
        RelativeLayout mainContent = (RelativeLayout) rootView.findViewById(R.id.content_frame);
        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().c();
            }
        });

        final TouchImageView touchImageView = rootView.findViewById(R.id.pdt_pic);
        if (!TextUtils.isEmpty(imageUrl)) {
            String localPath;
            // URLs that contain "Oriens/Camera/" map to the camera storage path. Every other URL
            // maps to the products path.
            if (imageUrl.contains("Oriens/Camera/")) {
                localPath = CommonUtils.getCameraFilePath(imageUrl);
            } else {
                localPath = CommonUtils.getProductsFilePath(imageUrl);
            }

            // A local file under external storage takes priority, and the network is used only
            // when that file is absent.
            if (CommonUtils.existsInExternalStorage(localPath)) {
                t.a(getActivity()).a(new File(Environment.getExternalStorageDirectory().getPath() + "/" + localPath)).a(touchImageView);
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
                t.a(getActivity()).a(imageUrl).a(R.mipmap.ic_launcher).b(R.mipmap.ic_launcher)
                        .a(q.OFFLINE).a(touchImageView, new e_2() {
                    @Override
                    public void a() {
                        LOG.log("Fire Image onSuccess : ");
                    }

                    @Override
                    public void b() {
                        LOG.log("Fire Image onError : ");
                        // finalFireImageUrl is always equal to imageUrl here, so this retry
                        // requests the same URL as the first attempt.
                        t.a(getActivity()).a(finalFireImageUrl).a(R.mipmap.ic_launcher).b(R.mipmap.ic_launcher).a(touchImageView);
                    }
                });
            }
        } else {
            // An empty URL shows the launcher icon.
            t.a(getActivity()).a(R.mipmap.ic_launcher).a(touchImageView);
        }

        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().c();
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
