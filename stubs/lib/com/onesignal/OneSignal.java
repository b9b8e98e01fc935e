/*
 * Stand-in for the OneSignal push SDK (com.onesignal.OneSignal, SDK-3 style calls), NOT the real library,
 * which no registry serves. It talks to no server: the device id is made locally, tags and the subscription
 * flag are kept in memory, and a push arrives only when {@link #receive} is called (as the push service would),
 * which hands it to the handler the app registered at init.
 */
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneSignal {

    private static final String userId = UUID.randomUUID().toString();
    private static final Map<String, String> tags = new HashMap<>();
    private static boolean subscribed = true;
    private static Context appContext;
    private static NotificationReceivedHandler receivedHandler;

    /** Receives the push user id and the push registration id (null: no push registration). */
    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    /** Receives a push message that arrived. */
    public interface NotificationReceivedHandler {
        void notificationReceived(Context context, OSNotification notification);
    }

    /** Set-up started by the app's Application class; {@link Builder#init()} ends it. */
    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private NotificationReceivedHandler handler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            appContext = context;
            receivedHandler = handler;
        }
    }

    /** A push message arrives: it goes to the registered handler, as the push service would hand it on. */
    public static void receive(OSNotification notification) {
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(appContext, notification);
        }
    }

    /** Answers at once with this device's local id; there is no push registration. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        handler.idsAvailable(userId, null);
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }
}
