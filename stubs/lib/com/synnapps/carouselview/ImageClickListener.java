/*
 * Stand-in for the synnapps carouselview library's ImageClickListener, NOT the real library.
 */
package com.synnapps.carouselview;

/** Told which carousel page was tapped. */
public interface ImageClickListener {
    void onClick(int position);
}
