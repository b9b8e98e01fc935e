package com.melmenex.b2c.nstoreb2c.ui_utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars showing a whole-number rating. As its callers use it, setIndicator(true) lets
 * the user tap a star to set the rating (the listener is told after each tap); with false the stars
 * only show it.
 */
public class CustomRatingBar extends LinearLayout {

    private static final int STARS = 5;
    private int rating;
    private boolean indicator;
    private OnClickRatingListener listener;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(20);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (indicator) {
                        setRating(value);
                        if (listener != null) {
                            listener.onClickRating();
                        }
                    }
                }
            });
            addView(star);
        }
        setRating(0);
    }

    public interface OnClickRatingListener {
        void onClickRating();
    }

    public void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.parseColor("#FFA000") : Color.parseColor("#BDBDBD"));
        }
    }

    public int getRating() {
        return rating;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setOnClickRatingListener(OnClickRatingListener listener) {
        this.listener = listener;
    }
}
