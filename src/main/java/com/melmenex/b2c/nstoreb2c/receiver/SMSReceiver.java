/*
 * Receives SMS Retriever broadcasts from Google Play services and passes the first plausible
 * one-time code in the message to a registered OtpListener. The listener must be set before the
 * broadcast arrives, because a message received without one is not parsed.
 */
package com.melmenex.b2c.nstoreb2c.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

public class SMSReceiver extends BroadcastReceiver {
    private Logger        logger   = new Logger();

    private OtpListener listener;
    public void setListener(OtpListener listener) {
        this.listener = listener;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
       logger.debug("***********SMS Receiver WAKED**************");
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

            // Status code 0 means the SMS was retrieved successfully
            if (status.getStatusCode() == 0) {
                // Get SMS message contents
                String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                logger.debug("SMS message received");
                // Extract one-time code from the message
                if(listener != null) {
                    // The message is split on single spaces, and each token must be digits only,
                    // so a code with punctuation attached, such as 48213. at a sentence end, is
                    // not matched. For "Your code is 48213 valid" the first all-digit token of
                    // four or more characters, 48213, is taken.
                    String[] splitMsg = message.split(" ");// Split by space and find the otp Code
                    String otp = "";
                    for (String splitStr : splitMsg) {
                        if (splitStr.matches("[0-9]+")) {//Matches only number
                            if (splitStr.length() > 3) {//Assuming that otp length > 3
                                otp = splitStr;
                                break;
                            }
                        }
                    }
                    logger.debug("Result OTP found : " + !otp.isEmpty());
                    if(otp.length()>=4)
                    listener.onOtpReceived(otp);
                }
            }
        }

    }

    /**
     * Implemented by the screen that waits for the code; it is called with a digit string of at
     * least four characters.
     */
    public interface OtpListener {

        public void onOtpReceived(String otp);

    }
}
