/*
 * Stand-in for the PayU custom browser's PayUWebChromeClient, NOT the real library: a plain WebChromeClient.
 */
package com.payu.custombrowser;

import android.webkit.WebChromeClient;

public class PayUWebChromeClient extends WebChromeClient {

    public PayUWebChromeClient(Bank bank) {
    }
}
