/*
 * Stand-in for the PayU custom browser (com.payu.custombrowser.CustomBrowser), NOT the real library, which no
 * registry serves. As a billing stand-in it answers unpaid: it opens no payment page and reports every payment as
 * failed through the callback. Only a test's own call to answerPaidForTests makes it report payments as paid.
 */
package com.payu.custombrowser;

import android.app.Activity;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CustomBrowser {

    private static boolean answerPaid;

    /** For tests only: whether the payments that follow are reported as paid. */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Reports the payment as failed: {"status":"failure","txnid":..,"error_Message":..}, no merchant response; or,
     * when a test asked for it, as paid: {"status":"success","txnid":..,"id":..,"mode":"CC"}.
     */
    public void addCustomBrowser(Activity activity, CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        Map<String, String> reply = new HashMap<>();
        reply.put("status", answerPaid ? "success" : "failure");
        reply.put("txnid", config.getTransactionId());
        if (answerPaid) {
            reply.put("id", "TEST" + config.getTransactionId());
            reply.put("mode", "CC");
            callback.onPaymentSuccess(new JSONObject(reply).toString(), "");
        } else {
            reply.put("error_Message", "Online payment is not available");
            callback.onPaymentFailure(new JSONObject(reply).toString(), "");
        }
    }
}
