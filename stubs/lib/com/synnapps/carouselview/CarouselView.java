/*
 * Stand-in for the synnapps carouselview library's CarouselView, NOT the real library (no registry serves it):
 * a FrameLayout holding a ViewPager with one ImageView a page, each filled through the ImageListener.
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselView extends FrameLayout {

    private final ViewPager pager;
    private int pageCount;
    private ImageListener imageListener;
    private ImageClickListener imageClickListener;

    /**
     * Unlike the library's CarouselView, this stub reads none of the carousel's own layout
     * attributes, such as slide interval or indicator settings; it draws no page indicator and
     * never slides on its own.
     */
    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Sets the number of pages and (re)builds them through the ImageListener. */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CarouselView.this.pageCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(v -> {
                    if (imageClickListener != null)
                        imageClickListener.onClick(position);
                });
                if (imageListener != null)
                    imageListener.setImageForPosition(position, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}
