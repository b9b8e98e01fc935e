package com.melmenex.b2c.nstoreb2c.ui_utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows its first trim lines and the whole text once tapped; a second tap trims it
 * again.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private int trimLines = Integer.MAX_VALUE;
    private boolean expanded;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : trimLines);
            }
        });
    }

    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
        expanded = false;
        setMaxLines(trimLines);
    }
}
