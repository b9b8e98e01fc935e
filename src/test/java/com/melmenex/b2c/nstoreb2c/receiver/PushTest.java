/*
 * Sends push messages through the OneSignal stub's receive call into the handler the app
 * registered. It then checks the notifications posted to Robolectric's NotificationManager and the
 * intents they open. Each test first starts the stub server, logs a user in and grants the
 * notification permission, and only then pushes. A plain message opens a product or the home
 * screen. A logout message clears the login and stops later messages from being shown.
 */
package com.melmenex.b2c.nstoreb2c.receiver;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.Item_Based_activity_With_Type;
import com.melmenex.b2c.nstoreb2c.activities.LoginActivity_new;
import com.melmenex.b2c.nstoreb2c.activities.MainActivity;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: push messages, handed on by the push service to the handler the app registered. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The Robolectric application is shared by every helper, so the notification and
     * started-activity shadows all come from one place.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A push as the push service hands it on: {payload: {additionalData: {key, data: "<json>"}}}. */
    private static OSNotification push(String key, String... fields) throws JSONException {
        // The fields alternate between names and values: push("msg", "title", "T") gives data
        // {"title":"T"}.
        JSONObject data = new JSONObject();
        for (int i = 0; i < fields.length; i += 2) {
            data.put(fields[i], fields[i + 1]);
        }
        // The data object goes in as a JSON string inside additionalData, not as a nested object.
        JSONObject additional = new JSONObject().put("key", key).put("data", data.toString());
        return new OSNotification(new JSONObject().put("payload", new JSONObject().put("additionalData", additional)));
    }

    /** The notification showing with the title, or null. */
    private Notification shown(String title) {
        // Returns the first notification posted with a matching title; the logout test relies on
        // null when nothing matches.
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (title.equals(shadowOf(n).getContentTitle())) {
                return n;
            }
        }
        return null;
    }

    private static Intent opens(Notification notification) {
        // The shadow of the PendingIntent gives back the Intent it wraps, that is, what tapping
        // the notification would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageShowsANotificationThatOpensItsProductOrElseHome() throws Exception {
        server();
        logIn("9876543210", "1234");
        // The permission is granted before any push, so that notifications can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        OneSignal.receive(push("msg", "title", "Back in stock", "msg", "The Silent River is back", "productid", "1001"));
        Notification product = shown("Back in stock");
        assertEquals("The Silent River is back", shadowOf(product).getContentText());
        assertEquals(Item_Based_activity_With_Type.class.getName(), opens(product).getComponent().getClassName());
        // A message carrying productid opens that product's screen with the id passed as an extra;
        // one without it opens MainActivity.
        assertEquals("1001", opens(product).getStringExtra("productid"));

        OneSignal.receive(push("msg", "title", "Weekend sale", "msg", "Books at 20% off"));
        assertEquals(MainActivity.class.getName(), opens(shown("Weekend sale")).getComponent().getClassName());
    }

    @Test
    public void aLogoutMessageLogsTheUserOutAndLaterMessagesAreDropped() throws Exception {
        server();
        logIn("9876543210", "1234");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Clears the queue of activities the login started, so the next started activity read
        // below is the one the logout caused.
        shadowOf(app).clearNextStartedActivities();

        OneSignal.receive(push("logout", "title", "Logged out", "msg", "Your account was signed in elsewhere"));
        assertFalse(new AppPreferences(app).isLoggedIn());
        // Logout clears both the login preference and the stored login row for that number.
        assertNull(new DatabaseHelper(app).getLogin("9876543210"));
        assertEquals(LoginActivity_new.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        OneSignal.receive(push("msg", "title", "Weekend sale", "msg", "Books at 20% off"));
        // Once logged out, a normal message posts no notification.
        assertNull(shown("Weekend sale"));
    }
}
