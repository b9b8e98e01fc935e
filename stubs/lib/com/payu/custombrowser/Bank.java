/*
 * Stand-in for the PayU custom browser's Bank, NOT the real library (no registry serves it).
 */
package com.payu.custombrowser;

import java.util.Map;

public class Bank {

    private Map<String, String> magicRetryUrls;

    /** Keeps the url-to-postData map that a retry would post again. */
    public void setMagicRetry(Map<String, String> urls) {
        magicRetryUrls = urls;
    }
}
