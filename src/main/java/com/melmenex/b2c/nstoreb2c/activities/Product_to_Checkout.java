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

/**
 * Checkout of a subscription: shows the product, quantity, frequency, dates, deliveries, payment
 * type and total handed over in subscriptionDetails by AddSubscribers or
 * SubscriptionDetailsActivity (extra "frompage" = "subscription"), and places the order with
 * addSubscriptionOrderUrl. The details keep the request fields under other names: frequency =
 * product_qty, endDate = sub_start_date, quantity = sub_end_date, price = sub_type, status =
 * sub_amt, paymentType = no_of_deliveries_reqd, lastDelivery = sub_amt_paid, nextDelivery =
 * sub_amt_pending, email = sub_master_ref, notes = del_frequency, filterIds = days of the week,
 * skipIds = months.
 */
public class Product_to_Checkout extends AppCompatActivity {
    public static boolean isFromSubscription;
    public static SubscriptionDetails subscriptionDetails;

    private SubscriptionDetails details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_to_checkout);
        setTitle("Checkout");
        details = subscriptionDetails;

        ItemDetail product = new DatabaseHelper(this).getProductWithPrice(details.getCode());
        ((TextView) findViewById(R.id.txt_product_name)).setText(product != null ? product.getItemName() : details.getCode());
        ((TextView) findViewById(R.id.txt_quantity)).setText("Quantity per delivery : " + details.getFrequency());
        ((TextView) findViewById(R.id.txt_frequency)).setText("Frequency : " + details.getNotes());
        ((TextView) findViewById(R.id.txt_dates)).setText("From " + details.getEndDate() + " to " + details.getQuantity());
        ((TextView) findViewById(R.id.txt_deliveries)).setText("Deliveries : " + details.getPaymentType());
        ((TextView) findViewById(R.id.txt_payment_type)).setText("Payment : " + details.getPrice());
        ((TextView) findViewById(R.id.txt_total)).setText(getString(R.string.rupee_value, details.getStatus()));
    }

    /**
     * Posts the subscription order. On Success the subscription screen is closed through the
     * "finish_activity" broadcast and this screen finishes.
     */
    public void placeOrder(View view) {
        AppPreferences prefs = new AppPreferences(this);
        String contactNo = prefs.getContactNo();
        UserDetails user = new DatabaseHelper(this).getLogin(contactNo);
        JSONObject request = new JSONObject();
        try {
            request.put("unit_key", String.valueOf(ApiEndpoints.requestCodeOne));
            request.put("mi_key", details.getCode());
            request.put("product_qty", details.getFrequency());
            request.put("sub_start_date", details.getEndDate());
            request.put("sub_end_date", details.getQuantity());
            request.put("del_frequency", details.getNotes());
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
            request.put("no_of_deliveries_completed", "0");
            request.put("sub_master_ref", details.getEmail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(this).sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.addSubscriptionOrderUrl, request,
                CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        String status = response.optString("status");
                        String statusMessage = response.optString("statusmessage");
                        if (status.equalsIgnoreCase("Success")) {
                            isFromSubscription = false;
                            subscriptionDetails = null;
                            Toast.makeText(Product_to_Checkout.this, statusMessage, Toast.LENGTH_SHORT).show();
                            sendBroadcast(new Intent("finish_activity"));
                            finish();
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
                        Toast.makeText(Product_to_Checkout.this, "Could not place the order, please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
