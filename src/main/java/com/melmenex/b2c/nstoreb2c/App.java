package com.melmenex.b2c.nstoreb2c;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.melmenex.b2c.nstoreb2c.receiver.OneSignalBroadcastReceiver;
import com.onesignal.OneSignal;

import io.socket.client.Socket;

/**
 * The application: holds the app-wide context and tells whether an activity is on screen.
 */
public class App extends Application {

    private static App instance;
    private static Context appContext;
    private static boolean activityVisible;

    private Socket socket;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // push messages are handed to OneSignalBroadcastReceiver
        OneSignal.startInit(this).setNotificationReceivedHandler(new OneSignalBroadcastReceiver()).init();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The manifest's versionName; its last letter picks the server (L, B, U, D). */
    public String getVersionName() throws PackageManager.NameNotFoundException {
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }

    /** The store type the server is told of: the same value as the version name. */
    public String getStoreType() throws PackageManager.NameNotFoundException {
        return getVersionName();
    }

    /** Sent as the login "imei": the device's ANDROID_ID, since IMEI cannot be read on Android 10+. */
    public String getImei() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The socket.io connection, or null while none is open. */
    public Socket getSocket() {
        return socket;
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
