/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView, NOT the real library (no registry serves it):
 * a FrameLayout whose player shows the id of the video it was asked to play, and plays nothing.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the listener a player at once; the API key is not checked. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        final TextView screen = new TextView(getContext());
        removeAllViews();
        addView(screen);
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                screen.setText("\u25B6 " + videoId);
            }

            @Override
            public void release() {
                screen.setText("");
            }
        }, false);
    }
}
