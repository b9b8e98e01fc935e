package com.melmenex.b2c.nstoreb2c.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The welcome text's typeface for the stores that brand it.
 */
public class FontUtils {

    public static void applyFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
    }
}
