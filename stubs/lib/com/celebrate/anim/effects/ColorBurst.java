/*
 * Stand-in for com.celebrate.anim.effects.ColorBurst, NOT the real library (no registry serves it): it hands on
 * to the jinatonic confetti library's raining confetti.
 */
package com.celebrate.anim.effects;

import android.widget.FrameLayout;

import com.github.jinatonic.confetti.CommonConfetti;

public class ColorBurst {

    private final CommonConfetti confetti;

    private ColorBurst(CommonConfetti confetti) {
        this.confetti = confetti;
    }

    /** Confetti in the given colours, falling over the container. */
    public static ColorBurst create(FrameLayout container, int[] colors) {
        return new ColorBurst(CommonConfetti.rainingConfetti(container, colors));
    }

    /** Streams the confetti for the given milliseconds. */
    public void play(long durationMillis) {
        confetti.stream(durationMillis);
    }
}
