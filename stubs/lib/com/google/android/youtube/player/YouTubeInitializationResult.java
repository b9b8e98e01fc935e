/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult, NOT the real library. The stand-in
 * player never fails to start, so no result is ever reported.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
