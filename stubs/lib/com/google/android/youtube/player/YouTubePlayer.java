/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer, NOT the real library.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    void release();

    /** What a player comes from (the YouTubePlayerView). */
    interface Provider {
    }

    /** Told whether a player could be started. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
