/*
 * Stand-in for the synnapps carouselview library's ImageListener, NOT the real library.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

/** Fills the ImageView of one carousel page. */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
