/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView, NOT the real library (no registry serves it):
 * an empty FrameLayout whose player plays no video.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the listener a player at once; the API key is not checked and no video is loaded. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
            }

            @Override
            public void release() {
            }
        }, false);
    }
}
