/*
 * Stand-in for the PayU custom browser (com.payu.custombrowser.CustomBrowser), NOT the real library, which no
 * registry serves. As a billing stand-in it answers unpaid: it opens no payment page and reports every payment as
 * failed through the callback.
 */
package com.payu.custombrowser;

import android.app.Activity;

import com.payu.custombrowser.bean.CustomBrowserConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CustomBrowser {

    /** Reports the payment as failed: {"status":"failure","txnid":..,"error_Message":..}, no merchant response. */
    public void addCustomBrowser(Activity activity, CustomBrowserConfig config, PayUCustomBrowserCallback callback) {
        Map<String, String> reply = new HashMap<>();
        reply.put("status", "failure");
        reply.put("txnid", config.getTransactionId());
        reply.put("error_Message", "Online payment is not available");
        callback.onPaymentFailure(new JSONObject(reply).toString(), "");
    }
}
