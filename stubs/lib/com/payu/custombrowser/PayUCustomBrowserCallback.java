/*
 * Stand-in for the PayU custom browser's PayUCustomBrowserCallback, NOT the real library: the callbacks the app
 * overrides, each doing nothing by default.
 */
package com.payu.custombrowser;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.payu.magicretry.MagicRetryFragment;

public abstract class PayUCustomBrowserCallback {

    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    public void onPaymentTerminate() {
    }

    public void onCBErrorReceived(int code, String errorMessage) {
    }

    public void setCBProperties(WebView webView, Bank bank) {
    }

    public void onBackApprove() {
    }

    public void onBackDismiss() {
    }

    public void onBackButton(AlertDialog.Builder alertDialogBuilder) {
    }

    public void initializeMagicRetry(Bank bank, WebView webView, MagicRetryFragment magicRetryFragment) {
    }
}
