/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity, NOT the real library (no registry serves it):
 * a plain Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
