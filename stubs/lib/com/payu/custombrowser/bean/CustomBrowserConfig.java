/*
 * Stand-in for the PayU custom browser's CustomBrowserConfig, NOT the real library. The stand-in browser opens no
 * page, so the display options are accepted and have no effect.
 */
package com.payu.custombrowser.bean;

public class CustomBrowserConfig {

    private final String transactionId;

    public CustomBrowserConfig(String merchantKey, String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setViewPortWideEnable(boolean enable) {
    }

    public void setAutoApprove(boolean autoApprove) {
    }

    public void setAutoSelectOTP(boolean autoSelectOTP) {
    }

    public void setDisableBackButtonDialog(boolean disable) {
    }

    public void setStoreOneClickHash(int storeOneClickHash) {
    }

    public void setMerchantSMSPermission(boolean permission) {
    }

    public void setmagicRetry(boolean enable) {
    }

    public void setPostURL(String postUrl) {
    }

    public void setPayuPostData(String postData) {
    }
}
