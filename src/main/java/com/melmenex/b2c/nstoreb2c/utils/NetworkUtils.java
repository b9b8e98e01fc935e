/*
 * Stateless checks of the device's active network through ConnectivityManager; if the service is
 * missing, every check returns false.
 */
package com.melmenex.b2c.nstoreb2c.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check made before each server call.
 */
public class NetworkUtils {

    /**
     * True only when an active network exists and reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return isConnectedOfType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnectedOfType(context, ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * True when the active network is connected and its type matches, so a connected mobile
     * network makes isWifiConnected return false.
     */
    private static boolean isConnectedOfType(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == type;
    }
}
