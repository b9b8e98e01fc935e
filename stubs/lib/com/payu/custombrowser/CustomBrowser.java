/*
 * Stand-in for the PayU custom browser (com.payu.custombrowser.CustomBrowser), NOT the real library, which no
 * registry serves. As a billing stand-in it answers unpaid: it opens no payment page and reports every payment as
 * failed through the callback, unless a test's own call has set {@link #answerPaid}.
 */
package com.payu.custombrowser;

import android.app.Activity;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CustomBrowser {

    /** Test-only switch, set by a test's own call and by nothing in the app: payments then answer paid. */
    public static boolean answerPaid;

    /** Reports the payment as failed: {"status":"failure","txnid":..,"error_Message":..}, no merchant response. */
    public void addCustomBrowser(Activity activity, CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        Map<String, String> reply = new HashMap<>();
        if (answerPaid) {
            reply.put("status", "success");
            reply.put("txnid", config.getTransactionId());
            callback.onPaymentSuccess(new JSONObject(reply).toString(), "");
            return;
        }
        reply.put("status", "failure");
        reply.put("txnid", config.getTransactionId());
        reply.put("error_Message", "Online payment is not available");
        callback.onPaymentFailure(new JSONObject(reply).toString(), "");
    }
}
