/*
 * Runs one payment inside the PayU custom browser library. onCreate reads merchant settings and
 * order fields from the launching intent's "param" map and looks up the user's name in the local
 * database. It then signs these fields with a salted SHA-512 hash and builds a form-encoded POST
 * body. The callback object posts that body to the payment URL when the library hands it a
 * WebView, and reuses the body for retries. Outcomes come back through the same callback, which
 * finishes the activity: RESULT_OK with response extras on success, RESULT_CANCELED with extras on
 * failure, and no result data on termination or back approval.
 */
package com.melmenex.b2c.nstoreb2c;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.CustomBrowser;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.PayUWebChromeClient;
import com.payu.custombrowser.PayUWebViewClient;
import com.payu.custombrowser.bean.CustomBrowserConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PaymentActivity extends FragmentActivity {

    private String phone;
    String productInfo, txnId, amount, email, firstName;
    private static Logger logger = new Logger();

    /**
     * The salt goes into the hash input in onCreate and is never placed in the posted form.
     */
    String salt, merchantKey, baseUrl, paymentUrl;
    private String successUrl, failureUrl;

    /**
     * Computed once in onCreate and sent as the last form field. Its input is key, txnId, amount,
     * productInfo, firstName, email, then eleven pipes (ten empty fields) and the salt. Changing
     * any of those in the post without recomputing makes the two disagree.
     */
    private String hash;
    private AppPreferences sessionStore;

    @Override
    protected void onStart() {
        super.onStart();
        sessionStore = new AppPreferences(PaymentActivity.this);
        sessionStore.ensureLoggedIn();
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before any content is added to the window, so it stays right
        // after super.onCreate.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        // The name comes from the local login record keyed by the stored contact number, not from
        // the intent. If getLogin returns null, the getFirstName call throws NullPointerException.
        String phone_number = new AppPreferences(PaymentActivity.this).getContactNo();
        DatabaseHelper db = new DatabaseHelper(PaymentActivity.this);

        UserDetails userDetails = db.getLogin(phone_number);
        // This one firstName value feeds both the hash input and the firstname form field, which
        // keeps the two consistent.
        firstName = CommonUtils.joinAndCapitalize(userDetails.getFirstName(), userDetails.getLastName());

        final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Long tsLong = Calendar.getInstance().getTimeInMillis();
        String ts = formatter.format(tsLong);


        // The intent must carry a Serializable map under "param". key, salt, paymenturl, surl and
        // furl are dereferenced with toString(), so a missing one throws NullPointerException. A
        // missing total, productinfo, email or conduct stays null and becomes the text "null"
        // wherever it is concatenated or encoded.
        Map<String, String> params = (Map<String, String>) getIntent().getSerializableExtra("param");
        merchantKey = params.get("key").toString();
        salt = params.get("salt").toString();
        paymentUrl = params.get("paymenturl").toString();
        successUrl = params.get("surl").toString();
        failureUrl = params.get("furl").toString();
        amount = params.get("total");
        productInfo = params.get("productinfo");
        email = params.get("email");
        phone = params.get("conduct");
        // A millisecond count as decimal digits. It needs no form encoding, and the same value is
        // the transaction id given to CustomBrowserConfig.
        txnId = System.currentTimeMillis() + "";
        String user_credentials = merchantKey + ":buyer@shop.example";

        logger.log("merchant_key: " + merchantKey);
        logger.log("amount: " + amount);
        logger.log("productInfo: " + productInfo);
        logger.log("emailId: " + this.email);
        logger.log("base_url: " + paymentUrl);
        logger.log("SUCCESS_URL: " + successUrl);
        logger.log("FAILED_URL: " + failureUrl);
        logger.log("phone: " + phone);

        logger.log("txnid: " + txnId);
        logger.log("user_credentials: " + user_credentials);


        // SHA-512 over the pipe-separated payment fields, ending with the salt
        hash = sha512(
                merchantKey + "|" + txnId + "|" + amount + "|" + productInfo + "|" + firstName + "|" + this.email + "|||||||||||" + salt
        );

        baseUrl = paymentUrl;

        // Values that may hold spaces or symbols go through formEncode. txnid is digits and the
        // hash is lowercase hex, so both are sent raw. The resulting body is plain ASCII, so
        // getBytes() in setCBProperties yields the same bytes under any default charset.
        final String postData = "&txnid=" + txnId
                + "&device_type=1"
                + "&ismobileview=1"
                + "&productinfo=" + formEncode(productInfo)
                + "&user_credentials=" + formEncode(user_credentials)
                + "&key=" + formEncode(merchantKey)
                + "&instrument_type=Deviceinfo"
                + "&surl=" + formEncode(successUrl)
                + "&furl=" + formEncode(failureUrl)
                + "&instrument_id=7dd17561243c202"
                + "&firstname=" + formEncode(firstName)
                + "&email=" + formEncode(email)
                + "&phone=" + formEncode(phone)
                + "&amount=" + formEncode(amount)
                + "&hash=" + hash;

        // The library drives the payment through these callbacks after addCustomBrowser. They read
        // the final local postData and the merchantKey and paymentUrl fields.
        final PayUCustomBrowserCallback payUCustomBrowserCallback = new PayUCustomBrowserCallback() {

            @Override
            public void setCBProperties(final WebView webview, Bank bank) {
                // Both clients are built from the library-supplied Bank and are set before
                // postUrl, so the first page load already goes through them.
                webview.setWebChromeClient(new PayUWebChromeClient(bank));

                webview.setWebViewClient(new PayUWebViewClient(bank, merchantKey));

                // postUrl sends postData as an application/x-www-form-urlencoded POST body to the
                // payment URL.
                webview.postUrl(paymentUrl, postData.getBytes());
            }

            @Override
            public void onCBErrorReceived(int errorCode, String errorMessage) {
            }

            @Override
            public void onPaymentTerminate() {
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data,
                // which is how it tells termination or back approval apart from an explicit
                // failure.
                finish();
            }

            @Override
            public void onPaymentSuccess(String merchantResponse, String payUResponse) {
                Intent intent = new Intent();
                // The library response goes under cb_result and the merchant response under
                // cb_payu_response. Callers must read the extras by these same string resources.
                intent.putExtra(getString(R.string.cb_result), payUResponse);
                intent.putExtra(getString(R.string.cb_payu_response), merchantResponse);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onPaymentFailure(String merchantResponse, String payUResponse) {
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.cb_result), payUResponse);
                intent.putExtra(getString(R.string.cb_payu_response), merchantResponse);
                // Same extras as success but with RESULT_CANCELED, so the caller separates failure
                // from termination by the presence of data.
                setResult(RESULT_CANCELED, intent);
                finish();
            }

            @Override
            public void onBackApprove() {
                finish();

            }

            @Override
            public void onBackDismiss() {
                super.onBackDismiss();
            }

            @Override
            public void initializeMagicRetry(Bank bank, WebView webview, com.payu.magicretry.MagicRetryFragment mMagicRetry) {
                // Retry gets its own web view client tied to the retry fragment. The map keyed by
                // payment URL holds the same postData, so a retried load can post the identical,
                // identically hashed body.
                webview.setWebViewClient(new PayUWebViewClient(bank, mMagicRetry, ""));

                Map<String, String> additionalParams = new HashMap<String, String>();
                additionalParams.put(paymentUrl, postData);

                bank.setMagicRetry(additionalParams);
            }


            @Override
            public void onBackButton(AlertDialog.Builder builder) {
                super.onBackButton(builder);
            }

        };


        // Keyed by the merchant key and the same txnId that was hashed and posted.
        CustomBrowserConfig customBrowserConfig = new CustomBrowserConfig(merchantKey, txnId);
        customBrowserConfig.setViewPortWideEnable(false);
        customBrowserConfig.setAutoApprove(false);
        customBrowserConfig.setAutoSelectOTP(false);
        customBrowserConfig.setDisableBackButtonDialog(false);
        customBrowserConfig.setStoreOneClickHash(1);

        customBrowserConfig.setMerchantSMSPermission(false);

        customBrowserConfig.setmagicRetry(true);
        CustomBrowser customBrowser = new CustomBrowser();
        // Hands control to the library. Nothing follows in onCreate, and results arrive through
        // the callback above.
        customBrowser.addCustomBrowser(PaymentActivity.this, customBrowserConfig, payUCustomBrowserCallback);

    }

    /**
     * Hashes the string's bytes in the default charset and returns 128 lowercase hex characters,
     * two per digest byte. Masking with 0xFF turns a byte of -1 into 255, printed "ff"; a byte of
     * 0x0A prints as "a" and is padded to "0a". If SHA-512 is unavailable, the catch leaves the
     * buffer empty and an empty string is returned.
     */
    private String sha512(String input) {
        byte[] input1 = input.getBytes();
        StringBuffer chaine = new StringBuffer();
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-512");
            mDigest.reset();
            mDigest.update(input1);
            byte[] digest = mDigest.digest();

            for (int i = 0; i < digest.length; i++) {
                String hex = Integer.toHexString(0xFF & digest[i]);

                if (hex.length() == 1)
                    chaine.append("0");
                chaine.append(hex);
            }
        } catch (NoSuchAlgorithmException nsae) {

        }
        return chaine.toString();
    }

    /**
     * Form-encodes as UTF-8, so "a b&c" becomes "a+b%26c", and String.valueOf turns null into the
     * text "null". UTF-8 is a charset every Java platform must support, so the RuntimeException
     * wrap only satisfies the checked exception.
     */
    private static String formEncode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
