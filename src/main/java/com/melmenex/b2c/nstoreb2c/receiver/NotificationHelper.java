/*
 * Posts one system notification per call for an incoming push message. Callers use the single
 * instance from getInstance and pass the texts, an optional picture and an optional product id.
 * showNotification builds a tap intent for either the product screen or the home screen and wraps
 * it in a PendingIntent. It then styles the notification as text or picture and, on Android O and
 * later, registers the channel from createChannel before posting. The current time serves as the
 * notification id, request code and timestamp, so calls made at different milliseconds post
 * separate notifications rather than replacing each other.
 */
package com.melmenex.b2c.nstoreb2c.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.Item_Based_activity_With_Type;
import com.melmenex.b2c.nstoreb2c.activities.MainActivity;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

public class NotificationHelper {

    private static Logger logger = new Logger("Shop Notification");

    /**
     * Created when the class loads, and the private constructor keeps it the only instance; it
     * holds no per-call state.
     */
    private static final NotificationHelper instance = new NotificationHelper();

    public static NotificationHelper getInstance(){
        return instance;
    }

    private NotificationHelper() {

    }

    public void showNotification(Context context,String screenTitle, String title, String message,Bitmap bitmap, String productId ){

        // One clock reading feeds three values below: the shown timestamp and, cast to int, both
        // the notification id and the PendingIntent request code.
        long notificationId = System.currentTimeMillis();

        if(!TextUtils.isEmpty(screenTitle))
         logger.info("Notification response Screen : " + screenTitle);
        // Open the product screen when a product id is given, otherwise the home screen
        Intent intent;
        if(productId != null && !TextUtils.isEmpty(productId)){
             intent = new Intent(context, Item_Based_activity_With_Type.class);
            intent.putExtra("productid",productId );
        }
        else
        intent = new Intent(context, MainActivity.class);

        logger.info("One notification generate to : " + MainActivity.class.getSimpleName());
        intent.setAction("DSB");
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("respScreen", screenTitle);
        intent.putExtra("notification_id", notificationId);
        // Needed because the activity is started from a notification rather than from within an
        // existing activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Each notification gets its own request code. With FLAG_UPDATE_CURRENT, a shared code would
        // let a later intent with the same target and action replace the extras of an earlier one.
        int reqCode = (int) notificationId;


        PendingIntent pendingIntent = PendingIntent.getActivity(context, reqCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Decoded again on every call and used as the large icon, separate from any picture passed
        // in.
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        String CHANNEL_ID = "Payment Received Notification";
        // This id must match the channel registered through createChannel, because on Android O
        // and later a notification posted to a channel that does not exist is not shown.
        // Auto-cancel removes the notification once it is tapped, and the shared group key lets
        // the system bundle these notifications together.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,CHANNEL_ID)
                .setChannelId("Payment Received Notification")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(logoBitmap)
                .setContentTitle((CharSequence) title)
                .setContentText((CharSequence) message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(1)
                .setGroup("Payment Received Notification")
                .setOnlyAlertOnce(true)
               .setWhen(notificationId);

        // Big text style without an image, big picture style with one
        if (bitmap == null) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title)
                    .bigText(message);
            mBuilder.setStyle(bigTextStyle);
        } else {
            mBuilder.setStyle(
                    new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .setSummaryText(message)
            );
        }

        // Priority only governs display before Android O; from O onward the channel importance set
        // in createChannel applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.setPriority(Notification.PRIORITY_MAX);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setCategory("msg");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Registration runs before every post. Creating a channel whose id already exists
            // keeps the importance, light and vibration settings it was first created with.
            notificationManager.createNotificationChannel(createChannel(CHANNEL_ID));

            notificationManager.notify((int)notificationId, mBuilder.build());

        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify((int)notificationId, mBuilder.build());
        }

        logger.info("Notification Sent. ");

    }

    /**
     * Builds the channel used on Android O and later. The vibration array alternates off and on
     * durations in milliseconds, starting with a 100 ms pause before the first 200 ms buzz. These
     * settings apply only when the channel is first created on a device, so changing them here
     * does not alter a channel already registered there.
     */
    private NotificationChannel createChannel(String channelID){
        CharSequence name = "Payment Received";
        String description = name.toString();
        int importance = NotificationManager.IMPORTANCE_MAX;
        NotificationChannel channel = new NotificationChannel(channelID, name, importance);

        channel.setDescription(description);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        return channel;
    }

}
