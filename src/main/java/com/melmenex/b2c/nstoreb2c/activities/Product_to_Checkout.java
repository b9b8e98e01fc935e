/*
 * Runs the subscription order as a chain of server calls, each wrapped in a Step, so that the next
 * action starts only when the previous reply is a success. The details come from a static field
 * read once in onCreate, and the order id from the first reply is kept in orderId for every later
 * call and across recreation. The prepaid branch leaves the chain for the payment screen and
 * resumes in onActivityResult, while the postpaid branch goes straight to saveSalesOrder. Both
 * branches end in the same place: the statics are cleared, the broadcast is sent and the screen
 * finishes.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.PaymentActivity;
import com.melmenex.b2c.nstoreb2c.activities.subscription.SubscriptionDetails;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Checkout of a subscription: shows the product, quantity, frequency, dates, deliveries, payment
 * type and total handed over in subscriptionDetails by AddSubscribers or
 * SubscriptionDetailsActivity (extra "frompage" = "subscription"), and places the order with
 * addSubscriptionOrderUrl. The details keep the request fields under other names: frequency =
 * product_qty, endDate = sub_start_date, quantity = sub_end_date, price = sub_type, status =
 * sub_amt, paymentType = no_of_deliveries_reqd, lastDelivery = sub_amt_paid, nextDelivery =
 * sub_amt_pending, email = sub_master_ref, notes = del_frequency, filterIds = days of the week,
 * skipIds = months. The other subscription endpoints follow it: payment details, payment processing
 * and order deletion for a prepaid order, then the sales order and the subscription itself.
 */
public class Product_to_Checkout extends AppCompatActivity {
    /**
     * Only reset here, once the subscription has been stored.
     */
    public static boolean isFromSubscription;
    /**
     * Copied into details in onCreate, so clearing it at the end does not empty the fields this
     * screen uses; it must be set before the screen starts, because onCreate reads from it
     * straight away.
     */
    public static SubscriptionDetails subscriptionDetails;

    /**
     * Tags the payment screen launch, so onActivityResult ignores results from any other request.
     */
    private static final int PAYMENT_REQUEST = 7100;

    private SubscriptionDetails details;
    /**
     * The server's id for the order being placed; every later call sends it, and it is kept in the
     * instance state so that a screen recreated while the payment screen is open still has it.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_to_checkout);
        setTitle("Checkout");
        details = subscriptionDetails;
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("order_id");
        }

        // The name comes from the local catalogue; an unknown code is shown as the code itself.
        ItemDetail product = new DatabaseHelper(this).getProductWithPrice(details.getCode());
        ((TextView) findViewById(R.id.txt_product_name)).setText(product != null ? product.getItemName() : details.getCode());
        ((TextView) findViewById(R.id.txt_quantity)).setText("Quantity per delivery : " + details.getFrequency());
        ((TextView) findViewById(R.id.txt_frequency)).setText("Frequency : " + details.getNotes());
        ((TextView) findViewById(R.id.txt_dates)).setText("From " + details.getEndDate() + " to " + details.getQuantity());
        ((TextView) findViewById(R.id.txt_deliveries)).setText("Deliveries : " + details.getPaymentType());
        ((TextView) findViewById(R.id.txt_payment_type)).setText("Payment : " + details.getPrice());
        ((TextView) findViewById(R.id.txt_total)).setText(getString(R.string.rupee_value, details.getStatus()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as the restore in onCreate.
        outState.putString("order_id", orderId);
    }

    /**
     * Places the subscription order. A postpaid order is saved and becomes a subscription at once; a
     * prepaid one goes to the payment screen first (PaymentActivity, with the server's payment details).
     * Once stored, the subscription screen is closed through the "finish_activity" broadcast and this
     * screen finishes.
     */
    public void placeOrder(View view) {
        AppPreferences prefs = new AppPreferences(this);
        String contactNo = prefs.getContactNo();
        // May be null, in which case cust_name is sent empty.
        UserDetails user = new DatabaseHelper(this).getLogin(contactNo);
        JSONObject request = new JSONObject();
        try {
            request.put("unit_key", String.valueOf(ApiEndpoints.requestCodeOne));
            request.put("mi_key", details.getCode());
            request.put("product_qty", details.getFrequency());
            request.put("sub_start_date", details.getEndDate());
            request.put("sub_end_date", details.getQuantity());
            request.put("del_frequency", details.getNotes());
            // The weekday and month lists are optional: when null, the key is left out rather than
            // sent as an empty array.
            if (details.getFilterIds() != null) {
                request.put("days_of_the_week", new JSONArray(details.getFilterIds()));
            }
            if (details.getSkipIds() != null) {
                request.put("months", new JSONArray(details.getSkipIds()));
            }
            request.put("sub_type", details.getPrice());
            request.put("user_id", new SessionManager(getApplicationContext()).getUserId());
            request.put("cust_mobile", contactNo);
            request.put("cust_name", user != null ? user.getFirstName() : "");
            request.put("sub_amt", details.getStatus());
            request.put("no_of_deliveries_reqd", details.getPaymentType());
            request.put("sub_amt_paid", details.getLastDelivery());
            request.put("sub_amt_pending", details.getNextDelivery());
            // A new order starts with no deliveries completed.
            request.put("no_of_deliveries_completed", "0");
            request.put("sub_master_ref", details.getEmail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(Request.Method.POST, ApiEndpoints.addSubscriptionOrderUrl, request, new Step() {
            @Override
            void onDone(JSONObject response) {
                // optString gives "" when the reply has no "order_id", and every later call then
                // sends that empty id.
                orderId = response.optString("order_id");
                // Case-sensitive match; any other payment type, including null, takes the postpaid
                // path.
                if ("Prepaid".equals(details.getPrice())) {
                    send(Request.Method.POST, ApiEndpoints.getSubscriptionPaymentDetailsUrl, orderJson(), new Step() {
                        @Override
                        void onDone(JSONObject payment) {
                            HashMap<String, String> param = new HashMap<>();
                            // The gateway key, salt and payment URL are copied from the reply; any
                            // that are missing become "".
                            for (String key : new String[]{"key", "salt", "paymenturl"}) {
                                param.put(key, payment.optString(key));
                            }
                            // Success and failure both return to the same processing URL;
                            // "order_id=" is appended to the endpoint string with no separator
                            // added here.
                            param.put("surl", ApiEndpoints.processSubscriptionPaymentUrl + "order_id=" + orderId);
                            param.put("furl", param.get("surl"));
                            // The result comes back to onActivityResult under PAYMENT_REQUEST.
                            startActivityForResult(new Intent(Product_to_Checkout.this, PaymentActivity.class)
                                    .putExtra("param", param), PAYMENT_REQUEST);
                        }
                    });
                } else {
                    // Postpaid orders skip payment: they have no bill key and their collection is
                    // pending.
                    saveSalesOrder("", "postpaid", "pending");
                }
            }
        });
    }

    /**
     * The payment screen's answer: a paid order is processed and saved; an unpaid one is deleted and the
     * gateway's message shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PAYMENT_REQUEST) {
            return;
        }
        JSONObject reply;
        try {
            // Any failure here, such as a missing result Intent, a missing extra or text that is
            // not JSON, leaves an empty reply, so txnid and the error message read as "".
            reply = new JSONObject(data.getStringExtra(getString(R.string.cb_payu_response)));
        } catch (Exception e) {
            reply = new JSONObject();
        }
        final String txnId = reply.optString("txnid");
        // Only RESULT_OK counts as paid; the payment is confirmed with a GET carrying the order
        // id, the transaction id and the status, and then the sale is saved as online and paid.
        if (resultCode == RESULT_OK) {
            send(Request.Method.GET, ApiEndpoints.processSubscriptionPaymentUrl + "order_id=" + orderId + "&txnid="
                    + txnId + "&status=success", null, new Step() {
                @Override
                void onDone(JSONObject response) {
                    saveSalesOrder(txnId, "online", "paid");
                }
            });
        } else {
            // The order is deleted without waiting for the reply: the failure toast is shown at
            // once, and a successful delete reply does nothing further.
            send(Request.Method.POST, ApiEndpoints.deleteSubscriptionOrderUrl, orderJson(), new Step() {
                @Override
                void onDone(JSONObject response) {
                }
            });
            Toast.makeText(this, "Payment failed: " + reply.optString("error_Message"), Toast.LENGTH_SHORT).show();
        }
    }

    /** Saves how the order is collected, then turns it into a subscription and closes the subscription screens. */
    private void saveSalesOrder(String txnId, String collectionType, String collectionStatus) {
        // A fresh body each time, holding the store request code and the current orderId.
        JSONObject salesOrder = orderJson();
        try {
            // Empty for postpaid orders; the gateway's transaction id for paid ones.
            salesOrder.put("bill_key", txnId);
            salesOrder.put("collection_type", collectionType);
            salesOrder.put("collection_status", collectionStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(Request.Method.POST, ApiEndpoints.saveSubscriptionSalesOrderDetailsUrl, salesOrder, new Step() {
            @Override
            void onDone(JSONObject response) {
                // The subscription is added only after the sales order is saved; a failure at
                // either call stops the chain there and leaves this screen open.
                send(Request.Method.POST, ApiEndpoints.addProductSubscriptionUrl, orderJson(), new Step() {
                    @Override
                    void onDone(JSONObject response) {
                        // Cleared so that a later checkout cannot reuse this order's details.
                        isFromSubscription = false;
                        subscriptionDetails = null;
                        Toast.makeText(Product_to_Checkout.this, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("finish_activity"));
                        finish();
                    }
                });
            }
        });
    }

    private JSONObject orderJson() {
        JSONObject order = new JSONObject();
        try {
            order.put("unit_key", String.valueOf(ApiEndpoints.requestCodeOne));
            // org.json removes a key that is put with a null value, so before an order exists this
            // body has no "order_id" at all.
            order.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return order;
    }

    private void send(int method, String url, JSONObject body, Step step) {
        // The Step is the callback, so its status handling applies to every call made here.
        ApiClient.getInstance(this).sendJsonRequestWithHeaders(method, url, body, CommonUtils.buildSessionJson(this), step);
    }

    /**
     * One call of the checkout: a reply with status "Success" (or 1) goes on to onDone; otherwise an expired
     * session logs out, an old version asks for the update, and any other message is shown.
     */
    private abstract class Step implements ApiClient.JsonCallback {
        /**
         * Runs only for a successful reply; each step starts the next call from here.
         */
        abstract void onDone(JSONObject response);

        @Override
        public void onSuccess(JSONObject response) {
            String status = response.optString("status");
            // The message falls back to "msg", and then to "" if neither key is present.
            String statusMessage = response.optString("statusmessage", response.optString("msg"));
            if (status.equalsIgnoreCase("Success") || status.equals("1")) {
                onDone(response);
            } else if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user.")) {
                new DialogHelper().showAlertAndLogout(Product_to_Checkout.this, statusMessage);
            } else if (response.optInt("statuscode") == 5) {
                new DialogHelper().showInvalidVersionDialog(Product_to_Checkout.this);
            } else {
                Toast.makeText(Product_to_Checkout.this, statusMessage, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(VolleyError error) {
            // A request error from any call, the order deletion included, shows this same message.
            Toast.makeText(Product_to_Checkout.this, "Could not place the order, please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
