/*
 * A ViewPager that keeps or drops touch handling according to one flag. While the flag is set,
 * both the intercept and touch handlers return false before the superclass sees the event, so the
 * pager never starts a drag.
 */
package com.melmenex.b2c.nstoreb2c.activities.customerAddressData;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off with setLocked(true); pages then change only
 * through setCurrentItem.
 */
public class HackyViewPager extends ViewPager {
    /**
     * Defaults to false, so the pager swipes normally until setLocked(true) is called.
     */
    private boolean locked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves touches to the child views, so page content still gets taps
        // while the pager is locked.
        return !locked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !locked && super.onTouchEvent(event);
    }
}
