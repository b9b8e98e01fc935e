/*
 * Stand-in for the PayU custom browser's PayUWebViewClient, NOT the real library: a plain WebViewClient.
 */
package com.payu.custombrowser;

import android.webkit.WebViewClient;

import com.payu.magicretry.MagicRetryFragment;

public class PayUWebViewClient extends WebViewClient {

    public PayUWebViewClient(Bank bank, String merchantKey) {
    }

    public PayUWebViewClient(Bank bank, MagicRetryFragment magicRetryFragment, String merchantKey) {
    }
}
