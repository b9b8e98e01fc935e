/*
 * Hands a prepared payment to the PayU CustomBrowser library. It takes the post URL and
 * ampersand-separated key=value post data from the intent and pulls the merchant key, transaction
 * id and payment mode out of that data. It passes these with a callback to CustomBrowser. The
 * callback turns the library's success and failure reports into RESULT_OK or RESULT_CANCELED, with
 * the merchant and PayU responses as extras, then finishes. A failure to start the browser also
 * ends with RESULT_CANCELED.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.CustomBrowser;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.PayUWebViewClient;
import com.payu.custombrowser.bean.CustomBrowserConfig;

import java.util.HashMap;

public class PayUActivity extends AppCompatActivity {
	private static final String TAG = "com.melmenex.b2c.nstoreb2c.activities.PayUActivity";
	private String url;
	private String postData;
	/**
	 * Set when the post data's pg value is "NB"; it enables the wide viewport.
	 */
	private boolean netBankingSelected;
	private boolean paymentSucceeded;
	private String payuResponse;
	private Logger logger = new Logger();
	private String udf1;
	/**
	 * Both stay null if the post data lacks a txnid or key pair, and are then passed to
	 * CustomBrowserConfig as null.
	 */
	private String txnId = null;
	private String merchantKey = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

		this.url = getIntent().getExtras().getString("url");
		this.postData = getIntent().getExtras().getString("postData");
		this.udf1 = getIntent().getExtras().getString("udf1");
		logger.log("Udf1 : " + this.udf1);
		// Splits on & and then =, so "key=abc&pg=NB&udf2=" gives merchantKey "abc" and
		// netBankingSelected true. "udf2=" splits to one part and is skipped. Values are taken as
		// written, without URL decoding, and only the text up to a second = is kept.
		String[] singleParams = this.postData.split("&");
		for(String aParam : singleParams){
			String[] pair = aParam.split("=");
			if(pair.length < 2){
				continue;
			}

			String key = pair[0];
			String value = pair[1];

			switch(key){
			case "pg":
				if(value.contentEquals("NB")){
					  this.netBankingSelected = true;

				}
				break;
			case "txnid":
				this.txnId = value;
				break;
			case "key":
				this.merchantKey = value;
				break;
			default:
				break;
			}
		}

	    /**
	     * CustomBrowser Callback Object.
	     */
	    PayUCustomBrowserCallback customBrowser = new PayUCustomBrowserCallback() {

			private boolean backApproved;

	        // Returns RESULT_CANCELED with both responses under the cb_result and cb_payu_response
	        // string-resource keys.
	        @Override
			public void onPaymentFailure(String payuResponse, String merchantResponse) {

				logger.log("PayU Response(failure) - payuResponse : " +payuResponse);
				logger.log("PayU Response(failure) - merchantResponse : " +merchantResponse);

				PayUActivity.this.paymentSucceeded = false;
				PayUActivity.this.payuResponse = payuResponse;
	            Intent resultIntent = new Intent();
	            resultIntent.putExtra(getString(R.string.cb_result), merchantResponse);
	            resultIntent.putExtra(getString(R.string.cb_payu_response), payuResponse);
	            setResult(RESULT_CANCELED, resultIntent);
	            finish();
	        }

			// Unless backApproved is set, finishes without setting a result here, so the caller
			// sees the last result set, or RESULT_CANCELED by default.
			@Override
			public void onPaymentTerminate() {

				logger.log("++++++++++++++ PayU Response success onPaymentTerminate +++++++++++++++++");

				if(! this.backApproved) {
					PayUActivity.this.finish();
				}

		}

			// Mirrors the failure path with RESULT_OK and the same two extras.
			@Override
			public void onPaymentSuccess(String payuResponse, String merchantResponse) {

				logger.log("++++++++++++++ PayU Response success received +++++++++++++++++");

				logger.log("Success -- payuResponse" +payuResponse);
				logger.log("Success -- merchantResponse" +merchantResponse);


				PayUActivity.this.paymentSucceeded = true;
	            Intent resultIntent = new Intent();
	            resultIntent.putExtra(getString(R.string.cb_result), merchantResponse);
				resultIntent.putExtra(getString(R.string.cb_payu_response), payuResponse);
	            setResult(RESULT_OK, resultIntent);
				finish();
			}

			@Override
			public void onCBErrorReceived(int errorCode, String errMsg) {




				logger.log("+++++++++++++++++++++ PayU Response(CBErrorReceived) started. ++++++++++++++++++++++");
				logger.log("PayU Response(CBErrorReceived) -  code : " + errorCode + " Err msg " +errMsg);
	        }

			// Installs PayU's own chrome and web clients for the bank page; the web client needs
			// the merchant key parsed from the post data.
			@Override
			public void setCBProperties(WebView webView, Bank bank) {

				logger.log("+++++++++++++++++++++ PayU Response(CBProperties) called. ++++++++++++++++++++++");
				webView.setWebChromeClient(new com.payu.custombrowser.PayUWebChromeClient(bank));
				webView.setWebViewClient(new com.payu.custombrowser.PayUWebViewClient(bank, PayUActivity.this.merchantKey));
			}


			// Ends the activity with RESULT_CANCELED and no extras once the user confirms leaving
			// the payment.
			@Override
			public void onBackApprove() {

				logger.log("++++++++++++++++++++++++++ PayU BackScreen called ++++++++++++++++++++++++++ ");

				Intent resultIntent = new Intent();
				setResult(RESULT_CANCELED, resultIntent);
				finish();

			}

			@Override
			public void onBackDismiss() {

				logger.log("++++++++++++++++++++++++++ PayU onBackDismiss called ++++++++++++++++++++++++++ ");

				super.onBackDismiss();



			}


			@Override
			public void onBackButton(final AlertDialog.Builder alertDialog) {
				logger.log("++++++++++++++++++++++++++ PayU onBackButton called ++++++++++++++++++++++++++ ");


				super.onBackButton(alertDialog);




			}



			// Replaces the web client with one that drives the retry fragment, and gives the bank
			// an empty retry map.
			@Override
			public void initializeMagicRetry(Bank bank, WebView webView, com.payu.magicretry.MagicRetryFragment mMagicRetryFragment) {
				webView.setWebViewClient(new PayUWebViewClient(bank, mMagicRetryFragment, merchantKey));
				bank.setMagicRetry(new HashMap<>());

			}



        };

        try {
            // Configures the browser and starts it; netBankingSelected decides the wide viewport,
            // and the post URL and raw post data are forwarded unchanged.
            CustomBrowserConfig browserConfig = new CustomBrowserConfig(merchantKey, txnId);
            browserConfig.setViewPortWideEnable(netBankingSelected);
			browserConfig.setAutoApprove(true);
			browserConfig.setAutoSelectOTP(true);
			browserConfig.setDisableBackButtonDialog(false);
			browserConfig.setStoreOneClickHash(1);
			browserConfig.setMerchantSMSPermission(true);
            browserConfig.setmagicRetry(true);
            browserConfig.setPostURL(url);
            browserConfig.setPayuPostData(postData);
			new CustomBrowser().addCustomBrowser(this, browserConfig, customBrowser);


        } catch (Exception e) {
            e.printStackTrace();
			setResult(RESULT_CANCELED, new Intent());
			finish();
        }
	}

	@Override
	protected void onResume() {
	    super.onResume();
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}


}
