/*
 * Broadcast receiver that takes the first run of digits from an incoming SMS and passes it as a
 * code to the static SmsCodeListener. The bodies of all PDUs are joined first, so a message split
 * into parts is searched as one text. Only the first digit run counts, and it must be at least
 * three digits long: in "code 12 is 4567" the match is "12", which is too short, so nothing is
 * sent. Any exception is caught and logged.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {
    private Logger logger = new Logger(SmsReceiver.class.getSimpleName());

    public interface SmsCodeListener {
        void onCodeReceived(String code);
    }

    /**
     * Static, so the listener last passed to setActivity receives every code, whichever screen
     * registered it.
     */
    public static SmsCodeListener activity;

    public static void setActivity(SmsCodeListener listener) {
        activity = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final Bundle bundle = intent.getExtras();
        try {
            // "pdus" holds one raw byte array for each part of the message, decoded below in
            // order.
            Object[] pdusObj = (Object[]) bundle.get("pdus");
            SmsMessage[] messages = new SmsMessage[pdusObj.length];
            String message = "";
            for (int i = 0; i < messages.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                message += messages[i].getMessageBody();
            }

            try {
                Pattern pattern = Pattern.compile("[0-9]+");
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    String matchedString = matcher.group(0); // get the matched string
                    if(matchedString.length()>=3){
                        logger.log("Sms Received Code");
                        activity.onCodeReceived(matchedString);
                    }
                }
            } catch (Throwable t) {
                logger.logError(t.getMessage());
            }


        } catch (Throwable e) {
            logger.logError(e.getMessage());
        }
    }
}
