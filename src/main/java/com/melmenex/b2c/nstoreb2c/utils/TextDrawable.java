/*
 * Oval ShapeDrawable that draws a short text in its centre. Callers configure text colour, font,
 * size, bold and upper-casing on a Builder, and buildRound copies those settings into a new
 * drawable with the given fill colour. Each draw fills the oval and then draws the text centred in
 * the current bounds, working out the size from those bounds unless a fixed size was set.
 */
package com.melmenex.b2c.nstoreb2c.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A letter avatar: text drawn centred on a round coloured shape.
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint;
    private final String text;
    private final float fontSize;

    private TextDrawable(Builder builder, String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        // Upper-casing happens once, at construction, using the default locale; a null text throws
        // here when upper-casing is on.
        this.text = builder.toUpperCase ? text.toUpperCase() : text;
        // The constructor copies the builder's values, so changing the builder afterwards leaves
        // drawables already built unchanged.
        this.fontSize = builder.fontSize;
        textPaint = new Paint();
        textPaint.setColor(builder.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // A negative size (the default of -1) means half the smaller side, so bounds of 96 by 80
        // give 40.
        textPaint.setTextSize(fontSize < 0 ? Math.min(r.width(), r.height()) / 2f : fontSize);
        // ascent is negative and descent positive, so subtracting half their sum from centerY
        // places the text's visual middle on the centre line.
        canvas.drawText(text, r.centerX(), r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    /** Collects the text style, then builds the round drawable. */
    public static class Builder {
        /**
         * Opaque white in ARGB.
         */
        private int textColor = 0xffffffff;
        private Typeface font = Typeface.DEFAULT;
        private float fontSize = -1;
        private boolean bold;
        private boolean toUpperCase;

        /**
         * beginConfig, endConfig and round only return the builder so calls can be chained; the
         * shape is always an oval.
         */
        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder round() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder useFont(Typeface typeface) {
            font = typeface;
            return this;
        }

        public Builder fontSize(float size) {
            fontSize = size;
            return this;
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        /**
         * The builder can be reused to build more drawables with other texts and colours.
         */
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
