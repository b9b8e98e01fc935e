/*
 * Turns OneSignal push messages into app actions for a logged-in user. notificationReceived
 * unwraps the payload and its additionalData, then reads the routing key and its data string. It
 * hands the parsed data either to showMessageNotification, which posts a local notification
 * through NotificationHelper after an optional image download, or to handleLogout, which clears
 * the session. Image downloads run asynchronously, and pendingTargets holds each Picasso target
 * until its callback has run.
 */
package com.melmenex.b2c.nstoreb2c.receiver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.activities.MainActivity;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles incoming OneSignal messages through the OneSignal.NotificationReceivedHandler callback. It acts only for a logged-in user
 * and routes on the "key" field found under payload.additionalData.
 */
public class OneSignalBroadcastReceiver implements OneSignal.NotificationReceivedHandler {

    private static final Logger logger = new Logger();

    /**
     * Picasso keeps only a weak reference to a Target, so without this strong reference a target
     * could be collected before its callback runs, and the notification would never appear. Each
     * target removes itself when loading succeeds or fails. The set is synchronized because it is
     * static and shared by every download.
     */
    private static final Set<Target> pendingTargets = Collections.synchronizedSet(new HashSet<Target>());

    @Override
    public void notificationReceived(Context context, OSNotification notification) {

        logger.info("OneSignal notificationReceived!!!!!! : "+ notification.toJSONObject());

        AppPreferences appPreferences = new AppPreferences(context);

        // Messages that arrive while logged out are dropped without being parsed.
        boolean isLoggedIn = appPreferences.isLoggedIn();
        if (isLoggedIn) {
            try {
                JSONObject customJSON = notification.toJSONObject();
                logger.info("BrightApp - OneSignal Receiver customJSON additionalData: " + customJSON);
                if (customJSON.has("payload")) {

                    // The payload field is read as a string and parsed again. If that string is
                    // empty, customJSON stays the whole notification object, and additionalData is
                    // looked up there instead.
                    String containString = JsonUtils.getString(customJSON, "payload");
                    if (!TextUtils.isEmpty(containString))
                        customJSON = JsonUtils.parseObject(containString);

                    if (customJSON != null && customJSON.has("additionalData")) {
                        JSONObject findJSONObj = JsonUtils.parseObject(customJSON.getJSONObject("additionalData").toString());
                        String responseScreen = JsonUtils.getString(findJSONObj, "key");
                        if (!TextUtils.isEmpty(responseScreen)) {
                            logger.info("Response Screen Key received : " + responseScreen);

                            if (findJSONObj.has("data")) {
                                String response = JsonUtils.getString(findJSONObj, "data");
                                logger.info("Data : " + response);

                                // Routing needs both a non-empty key and a data field. Any key
                                // other than msg or logout, or a missing data field, falls through
                                // with no action.
                                switch (responseScreen) {
                                    case "msg":
                                        showMessageNotification(context, JsonUtils.parseObject(response));
                                        break;
                                    case "logout":
                                        handleLogout(context, JsonUtils.parseObject(response));
                                        break;
                                }
                            }
                        }
                    }

                } else {
                    logger.info("BrightApp - Sorry the content does not contains response Screen key detail.");
                }

            } catch (NullPointerException | JSONException e) {
                // A malformed field, or a null returned from a parse, ends handling of this
                // message; only NullPointerException and JSONException are caught here.
                e.printStackTrace();
                logger.debug("Exception occurred! Something went wrong while receiving Onesignal push message. " + e.getMessage());
            }
        }
    }

    /**
     * Posts a notification only when both title and msg are present. With an imageurl, the post
     * waits for the image download and falls back to no picture if the download fails; without
     * one, it posts at once. An empty productid makes NotificationHelper open the home screen
     * instead of the product screen.
     */
    private void showMessageNotification(Context context, JSONObject messageBody) {

        if (messageBody == null)
            return;

        if (context == null) {
            return;
        }
        String title = JsonUtils.getString(messageBody, "title");
        String message = JsonUtils.getString(messageBody, "msg");
        String imageUrl = JsonUtils.getString(messageBody, "imageurl");
        String productId = JsonUtils.getString(messageBody, "productid");
        logger.info("Onesignal received Message : " + message);
        logger.info("Onesignal received product Id : " + productId);
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(imageUrl)) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    pendingTargets.remove(this);
                    Log.i("Image Download", "bitmap loaded Success");
                    NotificationHelper.getInstance().showNotification(context, MainActivity.class.getSimpleName(), title, message, bitmap, productId);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    pendingTargets.remove(this);
                    NotificationHelper.getInstance().showNotification(context, MainActivity.class.getSimpleName(), title, message, null, productId);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // Added before the load starts, so the target is already held if Picasso calls back
            // immediately.
            pendingTargets.add(target);
            Picasso.with(context).load(imageUrl).into(target);
        } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            NotificationHelper.getInstance().showNotification(context, MainActivity.class.getSimpleName(), title, message, null,productId);
        }
    }

    /**
     * Clears the stored session for a logout push. The message is only logged, and no notification
     * is shown.
     */
    private void handleLogout(Context context, JSONObject messageBody) {

        if (messageBody == null)
            return;

        if (context == null) {
            return;
        }
        String title = JsonUtils.getString(messageBody, "title");
        String message = JsonUtils.getString(messageBody, "msg");

        logger.info("Onesignal received Message : " + message);


        DialogHelper.clearSessionData(context, "Logout");
        // ensureLoggedIn runs only when an activity is on screen, on fresh preferences read after
        // clearSessionData.
        if (App.isActivityVisible()) {
            AppPreferences user_Preferences = new AppPreferences(context);
            user_Preferences.ensureLoggedIn();
        }


    }

}
