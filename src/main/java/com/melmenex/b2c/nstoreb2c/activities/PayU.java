/*
 * Runs a payment in an in-app WebView. It reads the gateway settings from the intent's "param" map
 * and the stored user's details, then builds a transaction id, a JSON product description and a
 * SHA-512 request hash. It then loads a self-submitting HTML form that POSTs everything to the
 * payment URL. The page reports back through the JavaScript bridge registered as "PayUMoney",
 * whose methods hop to the main thread through mHandler before setting the activity result and
 * finishing. Back presses walk the WebView history first and, at its start, ask the user to
 * confirm cancelling. The fields filled in onCreate are shared by the hash, the posted form and
 * the bridge's success check.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayU extends AppCompatActivity {

    private static Logger logger = new Logger();

    private AppPreferences profileLoader;

    /**
     * Runs after onCreate, so the user lookup there happens before this login check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        profileLoader = new AppPreferences(this);
        profileLoader.ensureLoggedIn();

    }

    private WebView webView;
    /**
     * Gateway values copied from the intent map in onCreate; salt is used only inside the request
     * hash and is not posted.
     */
    String merchantKey;
    String salt;
    String paymentUrl;
    String amount;
    String formPostUrl = "";
    String transactionId = "";
    String productInfo = "";
    String firstName = "";
    String email = "";
    private String successUrl = "";
    private String failureUrl = "";
    private String phone = "";
    /**
     * Hex SHA-512 of the pipe-joined request values and salt, posted as the "hash" field.
     */
    private String hash = "";


    /**
     * Created on the main thread with the activity. Bridge callbacks arrive on a WebView
     * background thread, so they post their UI work through it.
     */
    Handler mHandler = new Handler();

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before any content view is set, which happens later in
        // this method.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        String email_phone = new AppPreferences(this).getContactNo();

        DatabaseHelper databaseHelper = new DatabaseHelper(PayU.this);

        // The stored contact number selects the user row whose names, email and phone go into the
        // request.
        UserDetails userDetails = databaseHelper.getLogin(email_phone);

        String defaultFullName = CommonUtils.joinAndCapitalize(userDetails.getFirstName(),userDetails.getLastName());



        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy");
        // Today's date as day/month/year, sent as the CompletionDate payment identifier.
        final String completionDate = simpleDateFormat2.format(Calendar.getInstance().getTimeInMillis());



        // The caller must pass a serializable map under "param", and all nine keys read below must
        // be present, since toString on a missing value throws NullPointerException.
        @SuppressWarnings("unchecked")
        Map<String, String> mapParams = (Map<String, String>) getIntent()
                .getSerializableExtra("param");


        merchantKey = mapParams.get("key").toString();
        salt = mapParams.get("salt").toString();
        paymentUrl = mapParams.get("paymenturl").toString();
        amount = mapParams.get("total").toString();
        productInfo = mapParams.get("productinfo").toString();
        email = mapParams.get("email").toString();
        successUrl = mapParams.get("surl").toString();
        failureUrl = mapParams.get("furl").toString();
        phone = mapParams.get("conduct").toString();


        // The stored user's first name, email and phone replace the intent values, so the hash and
        // the form both use the database details.
        firstName = userDetails.getFirstName();
        email = userDetails.getEmail();
        phone = userDetails.getContactNumber();


        logger.log("merchant_key: " + merchantKey);

        logger.log("base_url: " + paymentUrl);

        logger.log("amount: " + amount);
        logger.log("productInfo: " + productInfo);
        logger.log("emailId: " + email);
        logger.log("SUCCESS_URL: " + successUrl);
        logger.log("FAILED_URL: " + failureUrl);
        logger.log("phone: " + phone);


        webView = new WebView(this);

        setContentView(webView);



        // Hashes a random int joined with the current Unix seconds using SHA-256 and keeps the
        // first 20 of the 64 hex characters as the transaction id.
        transactionId = hashWithAlgorithm("SHA-256", Integer.toString(new Random().nextInt())+((System.currentTimeMillis()/1000))).substring(0, 20);

        // Builds the product JSON: one payment part carries the user's full name, the product text
        // and the amount. An identifiers array holds the completion date and the transaction id,
        // nested in a second object on the same root.
        JSONObject paymentIdentifiersList = new JSONObject();

        JSONArray paymentPartsArray = new JSONArray();

        JSONObject paymentPartsOne = new JSONObject();

        JSONObject paymentIdentifiers = new JSONObject();

        JSONArray paymentIdentifiersArray = new JSONArray();

        JSONObject paymentIdentifiersOne = new JSONObject();

        JSONObject paymentIdentifiersTwo = new JSONObject();

        try {

            paymentPartsOne.put("name", defaultFullName);
            paymentPartsOne.put("description", productInfo);
            paymentPartsOne.put("value", amount);
            paymentPartsOne.put("isRequired", "true");
            paymentPartsOne.put("settlementEvent", "EmailConfirmation");


            paymentPartsArray.put(paymentPartsOne);

            paymentIdentifiersList.put("paymentParts", paymentPartsArray);


            paymentIdentifiersOne.put("field", "CompletionDate");
            paymentIdentifiersOne.put("value", completionDate);

            paymentIdentifiersArray.put(paymentIdentifiersOne);

            paymentIdentifiersTwo.put("field", "TxnId");
            paymentIdentifiersTwo.put("value", transactionId);

            paymentIdentifiersArray.put(paymentIdentifiersTwo);

            paymentIdentifiers.put("paymentIdentifiers", paymentIdentifiersArray);

            paymentIdentifiersList.put("", paymentIdentifiers);




        }

        catch (JSONException e) {
            e.printStackTrace();
        }

        // productInfo is replaced by the JSON text before the hash is built, so the hashed value
        // and the posted productinfo field are the same string.
        productInfo = paymentIdentifiersList.toString();
        Log.e("TAG", paymentIdentifiersList.toString());


        // Joins key, txnid, amount, productinfo, firstname and email with pipes, then ten empty
        // slots and the salt. Changing any of these values after this line would make the hash
        // disagree with the posted form.
        String finalString = merchantKey + "|" + transactionId + "|" + amount + "|" + productInfo
                + "|" + firstName + "|" + email + "|||||||||||" + salt;
        hash = sha512Hex(finalString);


        formPostUrl = paymentUrl;


        // Console messages from the loaded pages are logged, and tagged as success or failure
        // status when their source is the success or failure URL.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                String url = consoleMessage.sourceId();
                String message = consoleMessage.message();
                int line_number = consoleMessage.lineNumber();

                logger.log("OriensB2C PayUCheck " + message + " -- From line " + line_number + " of "+ url);

                if(TextUtils.equals(url,successUrl))
                    logger.log("OriensB2C Success Status : " + message);
                else if(TextUtils.equals(url,failureUrl))
                    logger.log("OriensB2C Failure Status : " + message);

                return super.onConsoleMessage(consoleMessage);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {


                logger.log("onReceivedError : description : " + description);
                logger.log("onReceivedError : failingUrl : " + failingUrl);


            }


            // Builds a message for the specific certificate problem; the dialog's only button
            // cancels the request through the handler.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(PayU.this);

                String message = "SSL Certificate error.";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }





                alertDialog.setTitle("SSL Certificate Error");
                alertDialog.setMessage(message);




                alertDialog.setNegativeButton("cancel", (dialog, which) -> {
                    handler.cancel();

                });



                alertDialog.create().show();




            }




            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String failingUrl) {

                logger.log("shouldOverrideUrlLoading : Url : " + failingUrl);

                return super.shouldOverrideUrlLoading(view, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                logger.log("onPageFinished : Url : " + url);


                super.onPageFinished(view, url);

            }
        });

        // JavaScript must be enabled for the form's onload submit and for the bridge calls;
        // history and cache are cleared before the first load.
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setCacheMode(2);
        webView.getSettings().setDomStorageEnabled(true);
        webView.clearHistory();
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);

        // Page scripts call the bridge's methods through the global name PayUMoney.
        webView.addJavascriptInterface(new PayUJsBridge(getApplicationContext()), "PayUMoney");

        // Form fields posted to the gateway; the address fields and udf1 to udf5 go as empty
        // strings, in line with the empty slots in the hash string.
        Map<String,String>mapParams2 = new HashMap<>();
        mapParams2.put("key", merchantKey);
        mapParams2.put("hash", hash);
        mapParams2.put("txnid", transactionId);
        mapParams2.put("amount", amount);
        mapParams2.put("firstname", firstName);
        mapParams2.put("lastname", userDetails.getLastName());
        mapParams2.put("email",email);
        mapParams2.put("phone", phone);
        mapParams2.put("productinfo", productInfo);
        mapParams2.put("surl", successUrl);
        mapParams2.put("furl", failureUrl);

        mapParams2.put("address1", "");
        mapParams2.put("address2", "");
        mapParams2.put("city", "");
        mapParams2.put("state", "");
        mapParams2.put("country", "");
        mapParams2.put("zipcode", "");

        mapParams2.put("udf1", "");
        mapParams2.put("udf2", "");
        mapParams2.put("udf3", "");
        mapParams2.put("udf4", "");
        mapParams2.put("udf5", "");



        // The hidden inputs appear in HashMap iteration order, which is unspecified.
        loadPostForm(webView, formPostUrl, mapParams2.entrySet());

    }

    /**
     * Steps back through the WebView history first. At the first page it clears webView and asks
     * for cancellation, and a later press with webView null uses the default back handling. With
     * webView null, the success callback also returns early.
     */
    @Override
    public void onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                webView = null;
                cancelTransaction();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Only the OK action is handled here: it sets RESULT_CANCELED and finishes, then shows the
     * toast and dismisses the dialog.
     */
    private void cancelTransaction() {

        DialogHelper messenger = new DialogHelper();

        messenger.showActionDialog(this,"Cancel Transaction","Are you sure to cancel this transaction?","OK","Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent resultIntent = new Intent();
                setResult(RESULT_CANCELED, resultIntent);
                finish();
                Toast.makeText(getApplicationContext(),"Transaction Cancelled",Toast.LENGTH_LONG).show();


                messenger.dismissDialog();

            }
        });
    }

    /**
     * Masks each digest byte to 0–255 and hex-encodes it, adding a leading zero when needed: byte
     * -1 gives "ff" and byte 10 gives "0a", for 128 lowercase hex characters. If SHA-512 is
     * unavailable it returns an empty string. getBytes uses the platform charset.
     */
    private String sha512Hex(String str) {
        byte[] buffer = str.getBytes();
        StringBuffer hexStr = new StringBuffer();
        try {
            MessageDigest mdSha512 = MessageDigest.getInstance("SHA-512");
            mdSha512.reset();
            mdSha512.update(buffer);
            byte[] digest = mdSha512.digest();
            for (int i = 0; i < digest.length; i++) {
                int value = digest[i] & 0xff;

                String hex = Integer.toHexString(value);
                if (hex.length() == 1) {
                    hexStr.append("0");
                }
                hexStr.append(hex);

            }
            return hexStr.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return hexStr.toString();
    }

    /**
     * Wraps the inputs in a form that posts to url, inside a body whose onload submits it, so
     * loading the HTML with loadData sends the POST as soon as the page is parsed.
     */
    public void loadPostForm(WebView webView, String url,
                             Collection<Map.Entry<String, String>> postData) {
        String postTemplate = "<html><head></head><body onload='form1.submit()'>%s</body></html>";
        String inputTemplate = "<form id='form1' action='%s' method='%s'>%s</form>";
        String html;
        StringBuilder sbForm = new StringBuilder();
        for (Map.Entry<String, String> entry : postData) {
            String format = String.format(
                    "<input name='%s' type='hidden' value='%s' />",
                    attributeValue(entry.getKey()), attributeValue(entry.getValue()));
            sbForm.append(format);
        }
        String inputs = String.format(inputTemplate, url, "post",
                sbForm.toString());
        html = String.format(postTemplate, inputs);
        webView.loadData(html, "text/html", "utf-8");

    }

    /**
     * Escapes a value for a single-quoted attribute without '#', which loadData would take as the
     * start of a fragment; null stays "null".
     */
    private static String attributeValue(String value) {
        return String.valueOf(value).replace("&", "&amp;").replace("'", "&apos;")
                .replace("<", "&lt;").replace(">", "&gt;");
    }


    public class PayUJsBridge {
        Context context;

        PayUJsBridge(Context context) {
            this.context = context;
        }

        /**
         * Logs the payment id and posts a check that runs on the main thread, where the WebView's
         * current URL can be read.
         */
        @JavascriptInterface
        public void success(long id, final String paymentId) {
            logger.log("Success paymentId " + paymentId);
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    // Only the merchant's success page may report a payment.
                    if (webView == null || webView.getUrl() == null || !webView.getUrl().startsWith(successUrl)) {
                        return;
                    }
                    mHandler = null;
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("paymentId", paymentId);
                    setResult(RESULT_OK, resultIntent);
                    Toast.makeText(getApplicationContext(),"Transaction Success",Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }

        /**
         * Reports a gateway failure as RESULT_CANCELED without extras; the id and error are only
         * logged.
         */
        @JavascriptInterface
        public void failure(final String id, final String error) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    logger.log("Failure Id " + id + ", Failure Error : " + error);
                    Intent resultIntent = new Intent();
                    setResult(RESULT_CANCELED, resultIntent);
                    finish();
                    Toast.makeText(getApplicationContext(),"Cancel payment",Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Delegates to the one-argument failure with an empty string.
         */
        @JavascriptInterface
        public void failure() {
            failure("");
        }

        /**
         * Returns the raw params string under the "params" extra with result code -2, which
         * differs from the other failure path.
         */
        @JavascriptInterface
        public void failure(final String params) {
            logger.log("Failure Params : " + params);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("params", params);
                    setResult(-2, resultIntent);
                    finish();
                    Toast.makeText(getApplicationContext(), "Transaction Cancelled", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Uses the same hex encoding as sha512Hex but accepts any MessageDigest algorithm name; an
     * unknown name yields an empty string.
     */
    public  String hashWithAlgorithm(String hashType,String str){

        byte[] buffer = str.getBytes();
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(hashType);
            messageDigest.reset();
            messageDigest.update(buffer);
            byte[] messageDigestLocal = messageDigest.digest();
            for (int i = 0; i < messageDigestLocal.length; i++) {
                String hex = Integer.toHexString(0xff & messageDigestLocal[i]);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
        }catch (NoSuchAlgorithmException nsae){

        }
        return hexString.toString();


    }


}
