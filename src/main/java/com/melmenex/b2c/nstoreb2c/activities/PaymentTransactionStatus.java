/*
 * Shows the outcome of a placed order and its payment. It fills the summary, totals, item list,
 * delivery panel and billing panel from intent extras, then refines the status labels from a
 * server status check. onCreate calls bindViews, which finds every view, wires the collapsible
 * headers and reads up to four extras in a fixed order: "So", "diData", "diDataDetails", then
 * "paymentstatus". Each later block overwrites text set by an earlier one. The parsed order and
 * orderId are held in fields that bindDeliveryDetails, bindBillingDetails and
 * requestTransactionStatus read afterwards. The status request's asynchronous callbacks hide the
 * loader and set the final status and note text.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.adapters.CartItemAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.InvoiceItemAdapter;
import com.melmenex.b2c.nstoreb2c.model.Invoice;
import com.melmenex.b2c.nstoreb2c.model.InvoiceItem;
import com.melmenex.b2c.nstoreb2c.model.OrderTotals;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderDetail;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderItem;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen serves several entry points. Which sections get filled depends only on which extras
 * are present. More than one block can run in a single onCreate, so the last block to write a
 * TextView decides what it shows.
 */
public class PaymentTransactionStatus extends BaseActivity {
    /**
     * A single static logger is shared by all instances and used to trace the status request and
     * its response.
     */
    private static final Logger logger = new Logger();
    /**
     * Parsed from the "So" extra with Gson. It stays null when that extra is absent or holds the
     * text "null", and the bind methods and the orders toggle check for that before reading it.
     */
    SaleOrderDetail order;
    /**
     * Parsed from the "diData" extra. After onCreate it only decides the wording of the orders
     * toggle label, where a non-null invoice takes precedence over the order.
     */
    Invoice invoice;
    /**
     * Taken from order.getSoData(). When it is null but the order has items, the totals are
     * derived from the item list instead.
     */
    OrderTotals amountDetails;
    InvoiceItemAdapter orderItemAdapter;
    CartItemAdapter productAdapter;
    LinearLayout igstLayout;
    TextView igstText,deliveryChargeText;
    private TextView orderNumberText, orderDateText, amountText, referrerNumberText, payModeStatusText, payHeaderText,versionText, statusText2,noteText,shippingStatusText,shippingPartnerText,shippingDateText,shippingAssignmentText,externalInvoiceText;
    /**
     * orderId first holds the order's external number and is replaced by the payment response's
     * "txnid" when a "paymentstatus" extra is present. requestTransactionStatus sends whatever
     * value it holds at call time.
     */
    private String orderId,paymentId, addedOn, paymentMode, transactionFee, paymentStatus, firstName, phone;
    private ImageView progressImage,showOrdersIcon,deliveryIcon,billingIcon;
    private ApiClient requestManager;
    private TextView progressText,deliveryNameText,deliveryAddressText,deliveryAddress1Text,deliveryAddress2Text
            ,deliveryCityText,deliveryStateText,deliveryCountryText,deliveryPincodeText,deliveryMobileText,viewDeliveryText,deliveryDateText,deliveryTimeText;
    private RelativeLayout headerLayout2;
    private TextView orderStatusText,customerNameText,customerPhoneText,viewOrdersText;
    private LinearLayout shippingStatusLayout,shippingDetailsLayout,customerDetailsLayout,itemDetailsLayout,
                        discountLayout,offerAmountLayout,loyaltyLayout,cessAmountLayout,
                        deliveryHeaderLayout,deliveryDetailsLayout,subscriptionDetailsLayout;
    /**
     * Gives at least one integer digit, exactly two decimals and no grouping separators, so 0.5
     * becomes "0.50" and 1234.567 becomes "1234.57".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");
    /**
     * itemsTotal accumulates quantity times rate over the order's items in bindViews.
     * adjustmentAmount keeps its initial 0, so the fallback tax formula reduces to payment minus
     * itemsTotal.
     */
    double itemsTotal = 0, extraAmount = 0, adjustmentAmount = 0;
    /**
     * Parsed from the order's delivery-count strings. The subscription panel is shown only while
     * requiredDeliveryCount is above zero.
     */
    private int requiredDeliveryCount = 0,completedDeliveryCount = 0;
    /**
     * Filled from the "total_delivery_charges" extra when present and otherwise stays 0. It is
     * shown only in the soData totals path.
     */
    double deliveryCharges = 0;
    RecyclerView productDetailsList;
    TextView subtotalText,offerAmountText,discountText,cgstText,sgstText,totalText,loyaltyText,cessAmountText,requiredDeliveryText,completedDeliveryText;
    LinearLayout viewOrdersLayout,viewTotalsLayout;
    /**
     * Starts false, so the first tap on the orders header expands the item list.
     */
    private boolean orderDetailsExpanded;
    /**
     * True means the next tap on the delivery header will show the details panel rather than hide
     * it.
     */
    private boolean deliveryExpanded;
    /**
     * Same meaning as deliveryExpanded, for the billing panel.
     */
    private boolean billingExpanded;
    /**
     * Preferences used here for the billing-view switch. The totals blocks create their own local
     * AppPreferences on the application context for the store state.
     */
    private AppPreferences sessionManager;
    /**
     * Filled only from the "paymentstatus" JSON response and used to fill the delivery and billing
     * panels in that block.
     */
    private String deliveryType, deliveryName, deliveryAddress1,deliveryAddress2, deliveryAddress3, deliveryCity,deliveryState, deliveryPinCode, deliveryContactNo,comments,deliveryCountry, deliveryDate, deliveryTime;
    private LinearLayout billingHeaderLayout, billingDetailsLayout;
    private TextView billingNameText,billingAddressText,billingAddress1Text2,billingAddress2Text
            ,billingCityText,billingStateText,billingCountryText,billingPincodeText,billingMobileText;
    private String billingName, billingAddress1,billingAddress2, billingAddress3, billingCity,billingState,
                billingCountry, billingPincode, billingContactNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the layout and action bar can be set up on a created
        // activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_transaction_status);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just been called, so the action bar exists and the Up arrow can
        // be enabled.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // When ApiEndpoints.requestCodeOne equals 10218, the toolbar title and navigation icon are
        // tinted with the primary colour. The same check later relabels a lone delivery date as a
        // service date.
        if (ApiEndpoints.requestCodeOne == 10218){
            ((TextView)findViewById(R.id.toolbar_title)).setTextColor(getResources().getColor(R.color.colorPrimary));
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        // bindViews must run before the two bind methods. It finds every view those methods write
        // to and parses order from the "So" extra, so in the opposite order order would still be
        // null and both methods would return without doing anything.
        bindViews();
        // Runs after bindViews has filled the delivery panel from any payment response, so when
        // order is present its values replace those texts.
        bindDeliveryDetails();
        bindBillingDetails();
    }



    /**
     * Fills the delivery panel from order. The delivery type is compared in lower case with the
     * localized pickup, delivery and shipping strings to choose the header text and the date and
     * time labels, and nothing happens when order is null.
     */
    private void bindDeliveryDetails() {
        if (order != null){
            deliveryNameText.setText(Html.fromHtml("<b>Name : </b>" +  order.getDeliveryName()));
            // An empty first line hides the view. The text is still set below, but setting text
            // does not make the view visible again.
            if (order.getDelAddr1().isEmpty()) {
                deliveryAddressText.setVisibility(View.GONE);
            }
            deliveryAddressText.setText(Html.fromHtml("<b>Address : </b>" +  order.getDelAddr1()));
            // The second and third address lines are shown only when they are non-empty and are
            // not the literal text "null". Otherwise the view is hidden.
            if (!(order.getDelAddr2().isEmpty()) && (order.getDelAddr2() != null) && !(order.getDelAddr2().toLowerCase().equalsIgnoreCase("null"))) {
                deliveryAddress1Text.setText(order.getDelAddr2());
            } else {
                deliveryAddress1Text.setVisibility(View.GONE);
            }
            if (!(order.getDelAddr3().isEmpty()) && (order.getDelAddr3() != null) && !(order.getDelAddr3().toLowerCase().equalsIgnoreCase("null"))) {
                deliveryAddress2Text.setText(order.getDelAddr3());
            } else {
                deliveryAddress2Text.setVisibility(View.GONE);
            }
            deliveryCityText.setText(order.getDelAddrCity());
            deliveryStateText.setText(order.getDelAddrState());
            deliveryCountryText.setText(order.getDelAddrCountry());
            deliveryPincodeText.setText(order.getDelAddrPincode());
            deliveryMobileText.setText(Html.fromHtml("<b>Mobile Number : </b>" +  order.getDeliveryPhone()));
            // For a pickup order the header reads "<pickup> <details>" and the billing header is
            // hidden, because a pickup shows no billing panel.
            if (order.getDeliveryType().toLowerCase().equals(getResources().getString(R.string.pickup).toLowerCase())) {
                viewDeliveryText.setText(getString(R.string.pickup) + " " + getString(R.string.details));
                billingHeaderLayout.setVisibility(View.GONE);
                // With both date and time, each is shown with a bold label. With only one, that
                // one is shown bare without a label and the other is hidden. With neither, both
                // are hidden.
                if ((!order.getRequestedPickupDate().isEmpty() && !order.getRequestedPickupTime().isEmpty())){
                    deliveryDateText.setVisibility(View.VISIBLE);
                    deliveryTimeText.setVisibility(View.VISIBLE);
                    deliveryDateText.setText(Html.fromHtml("<b>Pickup Date : </b>" +  order.getRequestedPickupDate()));
                    deliveryTimeText.setText(Html.fromHtml("<b>Pickup Time : </b>" +  order.getRequestedPickupTime()));
                } else {
                    if ((order.getRequestedPickupDate().isEmpty())){
                        deliveryDateText.setVisibility(View.GONE);
                    } else {
                        deliveryDateText.setText(order.getRequestedPickupDate());
                    }
                    if ((order.getRequestedPickupTime().isEmpty())){
                        deliveryTimeText.setVisibility(View.GONE);
                    } else {
                        deliveryTimeText.setText(order.getRequestedPickupTime());
                    }
                }
            } else if (order.getDeliveryType().toLowerCase().equals(getResources().getString(R.string.delivery).toLowerCase()) ||
                        order.getDeliveryType().toLowerCase().equals(getResources().getString(R.string.shipping).toLowerCase())){
                viewDeliveryText.setText(getString(R.string.delivery) + " " + getString(R.string.details));
                if ((!order.getRequestedDeliveryDate().isEmpty() && !order.getRequestedDeliveryTime().isEmpty())){
                    deliveryDateText.setVisibility(View.VISIBLE);
                    deliveryTimeText.setVisibility(View.VISIBLE);
                    deliveryDateText.setText(Html.fromHtml("<b>Delivery Date : </b>" +  order.getRequestedDeliveryDate()));
                    deliveryTimeText.setText(Html.fromHtml("<b>Delivery Time : </b>" +  order.getRequestedDeliveryTime()));
                } else {
                    if ((order.getRequestedDeliveryDate().isEmpty())){
                        deliveryDateText.setVisibility(View.GONE);
                    } else {
                        deliveryDateText.setText(order.getRequestedDeliveryDate());
                        // When requestCodeOne equals 10218 and only the date is present, the bare
                        // date is replaced by a "Service Date" label.
                        if (ApiEndpoints.requestCodeOne == 10218){
                            deliveryDateText.setText(Html.fromHtml("<b>Service Date : </b>" +  order.getRequestedDeliveryDate()));
                        }
                    }
                    if ((order.getRequestedDeliveryTime().isEmpty())){
                        deliveryTimeText.setVisibility(View.GONE);
                    } else {
                        deliveryTimeText.setText(order.getRequestedDeliveryTime());
                    }
                }
            } else {
                deliveryDateText.setVisibility(View.GONE);
                deliveryTimeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the billing panel from order. Each optional part is hidden when it is null, empty or
     * the literal text "null", and nothing happens when order is null.
     */
    private void bindBillingDetails() {
        if (order != null){
            // A null name takes the outer else, so the inner test only needs to reject empty and
            // "null" text.
            if ((order.getBillingName()) != null){
                if (!(order.getBillingName().isEmpty()) && (order.getBillingName() != null) && !(order.getBillingName().toLowerCase().equalsIgnoreCase("null"))){
                    billingNameText.setText(Html.fromHtml("<b>Name : </b>" +  order.getBillingName()));
                } else {
                    billingNameText.setVisibility(View.GONE);
                }
            } else {
                billingNameText.setVisibility(View.GONE);
            }
            // As with delivery, an empty first line is hidden, yet its labelled text is still set.
            if (order.getBillingAddr1().isEmpty()) {
                billingAddressText.setVisibility(View.GONE);
            }
            billingAddressText.setText(Html.fromHtml("<b>Address : </b>" +  order.getBillingAddr1()));
            if (!(order.getBillingAddr2().isEmpty()) && (order.getBillingAddr2() != null) && !(order.getBillingAddr2().toLowerCase().equalsIgnoreCase("null"))) {
                billingAddress1Text2.setText(order.getBillingAddr2());
            } else {
                billingAddress1Text2.setVisibility(View.GONE);
            }
            if (!(order.getBillingAddr3().isEmpty()) && (order.getBillingAddr3() != null) && !(order.getBillingAddr3().toLowerCase().equalsIgnoreCase("null"))) {
                billingAddress2Text.setText(order.getBillingAddr3());
            } else {
                billingAddress2Text.setVisibility(View.GONE);
            }
            billingCityText.setText(order.getBillingAddrCity());
            billingStateText.setText(order.getBillingAddrState());
            billingCountryText.setText(order.getBillingCountry());
            billingPincodeText.setText(order.getBillingAddrPincode());
            // The contact number is shown with a bold label only when it is present, non-empty and
            // not "null".
            if ((order.getBillingContact()) != null){
                if (!(order.getBillingContact().isEmpty()) && (order.getBillingContact() != null) && !(order.getBillingContact().toLowerCase().equalsIgnoreCase("null"))){
                    billingMobileText.setText(Html.fromHtml("<b>Mobile Number : </b>" +  order.getBillingContact()));
                } else {
                    billingMobileText.setVisibility(View.GONE);
                }
            } else {
                billingMobileText.setVisibility(View.GONE);
            }
            // A null contact hides the whole clickable billing header. This adds to the pickup
            // rule and the billing-view switch, and no code here shows the header again once it is
            // hidden.
            if ((order.getBillingContact()) == null){
                billingHeaderLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When opened with a "myorder" extra, the screen only finishes and returns to its caller. Any
     * other extras start MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above
     * an existing MainActivity, and then finish this one. With no extras at all nothing happens
     * and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("myorder") != null) {
                finish();
            } else {
                startActivity(new Intent(PaymentTransactionStatus.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's Up arrow goes through the same back logic, so both exits behave alike.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the views and wires the three collapsible headers. It then reads the intent extras in
     * the fixed order "So", "diData", "diDataDetails", "paymentstatus", and each block may
     * overwrite labels set earlier. getIntent().getExtras() is dereferenced directly, so the
     * screen expects to be started with extras.
     */
    private void bindViews() {
        sessionManager = new AppPreferences(PaymentTransactionStatus.this);
        // Shared request client used by requestTransactionStatus to send the status POST.
        requestManager = ApiClient.getInstance(PaymentTransactionStatus.this);
        orderNumberText = findViewById(R.id.ordernumber);
        orderDateText = findViewById(R.id.orderdate);
        amountText = findViewById(R.id.amount);
        referrerNumberText = findViewById(R.id.referrernumber);
        payModeStatusText = findViewById(R.id.paymodestatus);
        progressImage = findViewById(R.id.progressbar);
        payHeaderText = findViewById(R.id.payheader);
        versionText = findViewById(R.id.version);
        statusText2 = findViewById(R.id.statustxt);
        shippingStatusText = findViewById(R.id.shipping_status);
        shippingPartnerText = findViewById(R.id.tv_shipping_partner_name);
        shippingDateText = findViewById(R.id.tv_shipping_date);
        shippingAssignmentText = findViewById(R.id.tv_shipping_assignment_number);
        externalInvoiceText = findViewById(R.id.tv_external_invoice_number);
        noteText = findViewById(R.id.notemsg);
        progressText = findViewById(R.id.progress_text);
        shippingDetailsLayout = findViewById(R.id.lay_shipping_details);
        itemDetailsLayout = findViewById(R.id.li_item_details);
        productDetailsList = findViewById(R.id.productDetailsList);
        shippingStatusLayout = findViewById(R.id.lay_shipping_status);
        headerLayout2 = findViewById(R.id.relheader3);
        orderStatusText = findViewById(R.id.ord_status);
        customerNameText = findViewById(R.id.txt_cusName);
        customerPhoneText = findViewById(R.id.txt_cusPhone);
        customerDetailsLayout = findViewById(R.id.li_cusDetails);
        itemDetailsLayout = findViewById(R.id.li_item_details);
        productDetailsList = findViewById(R.id.productDetailsList);
        subtotalText = findViewById(R.id.txt_subtotal);
        offerAmountText = findViewById(R.id.txt_offeramount);
        discountText = findViewById(R.id.txt_discount);
        cgstText = findViewById(R.id.txt_cgst);
        sgstText = findViewById(R.id.txt_sgst);
        totalText = findViewById(R.id.txt_total);
        offerAmountLayout = findViewById(R.id.lt_offerAmount);
        discountLayout = findViewById(R.id.lt_discount);
        loyaltyLayout = findViewById(R.id.lt_loyalty);
        cessAmountLayout = findViewById(R.id.li_cess_amount);
        cessAmountText = findViewById(R.id.tv_cess_amount);
        loyaltyText = findViewById(R.id.txt_loyalty);
        viewOrdersText = findViewById(R.id.txt_view_orders);
        showOrdersIcon = findViewById(R.id.img_showOrders);
        viewOrdersLayout = findViewById(R.id.li_view_orders);
        viewTotalsLayout = findViewById(R.id.li_view_totals);
        // Delivery Header
        deliveryHeaderLayout = findViewById(R.id.li_view_delivery);
        deliveryDetailsLayout = findViewById(R.id.lt_delivery);
        deliveryNameText = findViewById(R.id.txt_delivery_name);
        deliveryAddressText = findViewById(R.id.txt_delivery_address);
        deliveryAddress1Text = findViewById(R.id.txt_delivery_address1);
        deliveryAddress2Text = findViewById(R.id.txt_delivery_address2);
        deliveryCityText = findViewById(R.id.txt_delivery_city);
        deliveryStateText = findViewById(R.id.txt_delivery_state);
        deliveryCountryText = findViewById(R.id.txt_delivery_country);
        deliveryPincodeText = findViewById(R.id.txt_delivery_pincode);
        deliveryMobileText = findViewById(R.id.txt_delivery_mob);
        deliveryIcon = findViewById(R.id.img_delivery);
        subscriptionDetailsLayout = findViewById(R.id.subscription_detail_layout);
        requiredDeliveryText = findViewById(R.id.required_delivery_text);
        completedDeliveryText = findViewById(R.id.completed_delivery_text);
        igstText = findViewById(R.id.txt_igst);
        deliveryChargeText = findViewById(R.id.tv_del_charge);
        igstLayout = findViewById(R.id.lay_igst);
        viewDeliveryText = findViewById(R.id.txt_view_delivery);
        deliveryTimeText = findViewById(R.id.txt_delivery_time);
        deliveryDateText = findViewById(R.id.txt_delivery_date);

        // Billing Header
        billingHeaderLayout = findViewById(R.id.li_view_billing);
        billingIcon = findViewById(R.id.img_billing);
        billingDetailsLayout = findViewById(R.id.lt_billing);
        billingNameText = findViewById(R.id.txt_billing_name);
        billingAddressText = findViewById(R.id.txt_billing_address);
        billingAddress1Text2 = findViewById(R.id.txt_billing_address1);
        billingAddress2Text = findViewById(R.id.txt_billing_address2);
        billingCityText = findViewById(R.id.txt_billing_city);
        billingStateText = findViewById(R.id.txt_billing_state);
        billingCountryText = findViewById(R.id.txt_billing_country);
        billingPincodeText = findViewById(R.id.txt_billing_pincode);
        billingMobileText = findViewById(R.id.txt_billing_mob);

        // Both headers start visible, and the later rules may hide them: the billing-view switch,
        // a pickup order or a missing billing contact.
        deliveryHeaderLayout.setVisibility(View.VISIBLE);
        billingHeaderLayout.setVisibility(View.VISIBLE);
        // Both flags start true with a down chevron. In the listeners a true flag makes the next
        // tap show the panel and clear the flag, and a false flag makes it hide the panel, set the
        // flag and show an up chevron. The first tap therefore shows the panel and the second
        // hides it.
        deliveryExpanded = true;
        billingExpanded = true;
        deliveryIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_down));
        billingIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_down));
        // Delivery Header
        deliveryHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliveryExpanded) {
                    deliveryExpanded = false;
                    deliveryDetailsLayout.setVisibility(View.VISIBLE);
                    deliveryIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_down));
                } else {
                    deliveryExpanded = true;
                    deliveryDetailsLayout.setVisibility(View.GONE);
                    deliveryIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_up));
                }
            }
        });
        // Billing Header
        billingHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (billingExpanded) {
                    billingExpanded = false;
                    billingDetailsLayout.setVisibility(View.VISIBLE);
                    billingIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_down));
                } else {
                    billingExpanded = true;
                    billingDetailsLayout.setVisibility(View.GONE);
                    billingIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_up));
                }
            }
        });
        // A billing-view setting of 0 hides the billing header for the whole visit. Later code in
        // this class only ever hides it further.
        if (sessionManager.getBillingViewConfig() == 0) {
            billingHeaderLayout.setVisibility(View.GONE);
        }
        // Toggles the item list. On each tap it rereads the delivery counts from order so the
        // subscription panel reflects the parsed order.
        viewOrdersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both counts must be non-null before parsing. A non-numeric string would throw
                // NumberFormatException from Integer.valueOf.
                if (order != null && order.getNoOfDeliveriesReqd() != null && order.getNoOfDeliveriesCompleted() != null){
                    requiredDeliveryCount = Integer.valueOf(order.getNoOfDeliveriesReqd());
                    completedDeliveryCount = Integer.valueOf(order.getNoOfDeliveriesCompleted());
                }
                // Collapsing hides both the item list and the subscription panel. The label is
                // then reset to its "show" wording, with the invoice wording taking precedence
                // over the order wording.
                if (orderDetailsExpanded) {
                    orderDetailsExpanded = false;
                    itemDetailsLayout.setVisibility(View.GONE);
                    subscriptionDetailsLayout.setVisibility(View.GONE);
                    showOrdersIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_down));
                    if (invoice != null) {
                        viewOrdersText.setText("Show Invoice Detail");
                    } else if (order != null) {
                        viewOrdersText.setText("View Order");
                    }
                } else {
                    showOrdersIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_up));
                    orderDetailsExpanded = true;
                    itemDetailsLayout.setVisibility(View.VISIBLE);
                    // For example, 4 required and 1 completed deliveries show the panel with " 4"
                    // and " 1". A required count of 0 keeps the panel hidden.
                    if (requiredDeliveryCount > 0){
                        subscriptionDetailsLayout.setVisibility(View.VISIBLE);
                        requiredDeliveryText.setText(" " + requiredDeliveryCount);
                        completedDeliveryText.setText(" " + completedDeliveryCount);
                    } else {
                        subscriptionDetailsLayout.setVisibility(View.GONE);
                    }
                    if (invoice != null) {
                        viewOrdersText.setText("Invoice Detail");
                    } else if (order != null) {
                        viewOrdersText.setText("Order Detail");
                    }
                }
            }
        });
        showAppVersion();
        // Picasso loads the animated loader drawable into the progress image. It stays visible
        // until a status result or a pending/failure payment hides it.
        Picasso.with(this).load(R.drawable.loader).into(progressImage);
        applyThemeColors();

        // The "So" extra may be missing or the text "null". get() returns an Object, so
        // equals("null") matches only when the extra is that exact string.
        if (getIntent().getExtras().get("So") != null && !getIntent().getExtras().get("So").equals("null")) {
            if (getIntent().getExtras().get("total_delivery_charges") != null){
                // getDouble reads the stored double. This value is displayed only in the soData
                // totals branch below.
                deliveryCharges = getIntent().getExtras().getDouble("total_delivery_charges");
            }
            String s = getIntent().getStringExtra("So");
            // Gson maps the order JSON onto SaleOrderDetail. Malformed JSON would throw here,
            // since this block catches no Gson exception.
            order = new Gson().fromJson(s, SaleOrderDetail.class);
            // Only the required count is null-checked. Both counts are parsed here as well as on
            // each tap of the orders header.
            if (order.getNoOfDeliveriesReqd() != null){
                requiredDeliveryCount = Integer.valueOf(order.getNoOfDeliveriesReqd());
                completedDeliveryCount = Integer.valueOf(order.getNoOfDeliveriesCompleted());
            }
            List<SaleOrderItem> list = order.getSoItems();
            String ordDate = order.getOrdDate();
            // Turns the yyyyMMdd order date into MMM,dd/yyyy text, which the code below parses
            // back and reformats as dd-MMM-yyyy.
            String formatDate = CommonUtils.parseAndFormatDate(ordDate, "yyyyMMdd", "MMM,dd/yyyy");
            orderNumberText.setText(order.getExternalOrderNo());
            String ordTime = order.getOrdTime();
            try {
                // "H:mm" accepts one- or two-digit 24-hour times such as 9:30 or 14:05. An
                // unparsable time jumps to the outer catch and leaves the date view as laid out.
                Date _24HourDt = new SimpleDateFormat("H:mm").parse(ordTime);
                System.out.println(_24HourDt);
                System.out.println(new SimpleDateFormat("K:mm a").format(_24HourDt));
                // This pattern must stay identical to the output pattern passed to
                // parseAndFormatDate above, because that string is parsed back here. "h:mm a"
                // gives an hour from 1 to 12, so 14:05 shows as 2:05 PM.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM,dd/yyyy");
                // Stays null when the reparse fails, in which case the view shows the text "null"
                // followed by the time.
                String date = null;
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
                try {
                    date = sdf1.format(sdf.parse(formatDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                orderDateText.setText(date + " " + new SimpleDateFormat("h:mm a").format(_24HourDt));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Cash and credit payments have no gateway reference, so "NA" is shown. Every other
            // mode shows the stored transaction reference.
            if (order.getPaymentMode().equalsIgnoreCase("cash") || order.getPaymentMode().equalsIgnoreCase("credit")){
                referrerNumberText.setText("NA");
            } else {
                referrerNumberText.setText(order.getPaymentTransactionRefNo());
            }
            // Only cash on delivery gets a fixed capitalized label. Any other mode is shown
            // exactly as stored.
            if (order.getPaymentMode().equalsIgnoreCase("cash on delivery")){
                payModeStatusText.setText("Cash on Delivery");
            } else {
                payModeStatusText.setText(order.getPaymentMode());
            }
            statusText2.setText(CommonUtils.capitalizeWords(order.getPaymentStatus()));
            orderStatusText.setText(CommonUtils.capitalizeWords(order.getOrderStatus()));
            // Only a payment status of "Pending" gets the pending background. Every other status,
            // including failures, gets the success background until the status request responds.
            if (CommonUtils.capitalizeWords(order.getPaymentStatus()).equalsIgnoreCase("Pending")) {
                statusText2.setBackgroundResource(R.drawable.pending_button);
            } else {
                statusText2.setBackgroundResource(R.drawable.success_button);
            }
            customerNameText.setText(CommonUtils.capitalizeWords(order.getCusName()));
            customerPhoneText.setText(CommonUtils.capitalizeWords(order.getCusPhone()));
            noteText.setVisibility(View.GONE);
            // The external order number becomes the key for the status request. If a payment
            // response is present, its txnid replaces this key and triggers a second request
            // later.
            orderId = order.getExternalOrderNo();
            // The request is asynchronous. Its callbacks run after onCreate finishes and overwrite
            // the status labels and note set here.
            requestTransactionStatus();
            if (list != null) {
                // Sums quantity times rate. For example, 2 × 150 plus 1 × 99.5 gives 399.50, which
                // the fallback branch uses as the subtotal.
                for (SaleOrderItem oi : list) {
                    itemsTotal += (oi.getSoItemQty() * oi.getRate());
                }
            }
            // When the order carries its own totals, they are shown directly. Otherwise the branch
            // further down derives the totals from the item sum.
            amountDetails = order.getSoData();
            if (amountDetails != null) {
                amountText.setText("Price : " + priceFormat.format(amountDetails.getPaymentAmount()));
                offerAmountText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getOfferAmount())));
                payHeaderText.setText("Order Received");
                viewOrdersLayout.setVisibility(View.VISIBLE);
                showOrdersIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_down));
                viewOrdersText.setText("View Order");
                subtotalText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getSubTotal())));
                cgstText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getCgstAmount())));
                sgstText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getSgstAmount())));
                // The tax and total rows set here are written again by the state check below,
                // which decides between the CGST/SGST and IGST rows.
                totalText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getPaymentAmount())));

                // Deliveries outside the store's state show the combined tax as IGST
                AppPreferences sessionManager = new AppPreferences(getApplicationContext());
                // Spaces are removed and case is ignored before comparing, so "Tamil Nadu" and
                // "tamilnadu" count as the same state and keep CGST and SGST.
                if (!order.getDelAddrState().replace(" ","").toLowerCase().equalsIgnoreCase(sessionManager.getStoreState().replace(" ","").toLowerCase())) {
                    cgstText.setText(getString(R.string.rupee_value, "0.00"));
                    sgstText.setText(getString(R.string.rupee_value, "0.00"));
                    // IGST is the sum of the two halves. For example, CGST 9.00 plus SGST 9.00
                    // shows IGST 18.00 while both halves show 0.00.
                    double igst = amountDetails.getSgstAmount() + amountDetails.getCgstAmount();
                    igstText.setText(getString(R.string.rupee_value, priceFormat.format(igst)));
                    deliveryChargeText.setText(getString(R.string.rupee_value, priceFormat.format(deliveryCharges)));
                    totalText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getPaymentAmount())));
                }else {
                    cgstText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getCgstAmount())));
                    sgstText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getSgstAmount())));
                    igstText.setText(getString(R.string.rupee_value, "0.00"));
                    deliveryChargeText.setText(getString(R.string.rupee_value, priceFormat.format(deliveryCharges)));
                    totalText.setText(getString(R.string.rupee_value, priceFormat.format(amountDetails.getPaymentAmount())));
                }

                // The item list is bound even when the toggle is collapsed. The header only
                // changes its visibility.
                if (list != null)
                    setupProductList(list);
            } else if (list != null) {
                amountText.setText("Price : " + priceFormat.format(order.getPaymentAmount()));
                payHeaderText.setText("Order Received");
                viewOrdersLayout.setVisibility(View.VISIBLE);
                showOrdersIcon.setImageDrawable(getResources().getDrawable(R.drawable.chevron_down));
                viewOrdersText.setText("View Order");
                subtotalText.setText(getString(R.string.rupee_value, priceFormat.format(itemsTotal)));
                // The tax is whatever the payment exceeds the item sum by. For example, a payment
                // of 472 over items worth 400 gives a tax of 72, shown as 36.00 CGST and 36.00
                // SGST.
                double tax = order.getPaymentAmount() - (itemsTotal - (adjustmentAmount));
                cgstText.setText(getString(R.string.rupee_value, priceFormat.format(tax / 2)));
                sgstText.setText(getString(R.string.rupee_value, priceFormat.format(tax / 2)));
                totalText.setText(getString(R.string.rupee_value, priceFormat.format(order.getPaymentAmount())));
                AppPreferences sessionManager = new AppPreferences(getApplicationContext());
                if (!order.getDelAddrState().replace(" ","").toLowerCase().equalsIgnoreCase(sessionManager.getStoreState().replace(" ","").toLowerCase())) {
                    cgstText.setText(getString(R.string.rupee_value, "0.00"));
                    sgstText.setText(getString(R.string.rupee_value, "0.00"));
                    // For an out-of-state delivery, the whole derived tax is shown as IGST instead
                    // of being split.
                    double igst = tax;
                    igstText.setText(getString(R.string.rupee_value, priceFormat.format(igst)));
                }else {
                    cgstText.setText(getString(R.string.rupee_value, priceFormat.format(tax / 2)));
                    sgstText.setText(getString(R.string.rupee_value, priceFormat.format(tax / 2)));
                    igstText.setText(getString(R.string.rupee_value, "0.00"));
                }
                setupProductList(list);
            }
        }
        // Invoice totals replace any order totals set above, and this block also reads order's
        // delivery state.
        if (getIntent().getExtras().get("diData") != null) {
            String diData = getIntent().getStringExtra("diData");
            invoice = new Gson().fromJson(diData, Invoice.class);
            subtotalText.setText(getString(R.string.rupee_value, priceFormat.format(invoice.getSubTotal())));
            // Concatenating a number never yields an empty string, so only the > 0 test decides.
            // An offer of zero or less leaves the row's visibility unchanged.
            if (!TextUtils.isEmpty("" + invoice.getOfferAmount()) && invoice.getOfferAmount() > 0) {
                offerAmountLayout.setVisibility(View.VISIBLE);
                offerAmountText.setText(getString(R.string.rupee_value, priceFormat.format(invoice.getOfferAmount())));
            }
            if (!TextUtils.isEmpty("" + invoice.getDiscountAmount()) && invoice.getDiscountAmount() > 0) {
                discountLayout.setVisibility(View.VISIBLE);
                discountText.setText(getString(R.string.rupee_value, priceFormat.format(invoice.getDiscountAmount())));
            }
            // The invoice holds a single GST amount, which is split evenly. For example, 50
            // becomes 25.00 CGST and 25.00 SGST.
            cgstText.setText(getString(R.string.rupee_value, priceFormat.format(invoice.getGstAmount() / 2)));
            sgstText.setText(getString(R.string.rupee_value, priceFormat.format(invoice.getGstAmount() / 2)));
            totalText.setText(getString(R.string.rupee_value, priceFormat.format(invoice.getTotalAmount())));
            // The state check below reads order, so this block relies on "So" having been
            // parsed.
            AppPreferences sessionManager = new AppPreferences(getApplicationContext());
            if (!order.getDelAddrState().replace(" ","").toLowerCase().equalsIgnoreCase(sessionManager.getStoreState().replace(" ","").toLowerCase())) {
                cgstText.setText(getString(R.string.rupee_value, "0.00"));
                sgstText.setText(getString(R.string.rupee_value, "0.00"));
                // Out of state, the full invoice GST is shown as IGST.
                double igst = invoice.getGstAmount();
                igstText.setText(getString(R.string.rupee_value, priceFormat.format(igst)));
            }else {
                cgstText.setText(getString(R.string.rupee_value, priceFormat.format(invoice.getGstAmount() / 2)));
                sgstText.setText(getString(R.string.rupee_value, priceFormat.format(invoice.getGstAmount() / 2)));
                igstText.setText(getString(R.string.rupee_value, "0.00"));
            }
            // The shipping status block is shown only when invoice data is present.
            shippingStatusLayout.setVisibility(View.VISIBLE);
        }
        // An ArrayList of InvoiceItem passed as a Serializable. Its adapter replaces any
        // sale-order item list bound earlier, because this block runs later.
        if (getIntent().getSerializableExtra("diDataDetails") != null) {
            viewOrdersLayout.setVisibility(View.VISIBLE);
            viewOrdersText.setText("Show Invoice Detail");
            setupOrderItems((ArrayList<InvoiceItem>)getIntent().getSerializableExtra("diDataDetails"));
        }
        // Carries the payment response as a JSON string. Its fields override the order number,
        // date, amount, reference, customer and address texts set earlier.
        if (getIntent().getExtras().get("paymentstatus") != null) {
            try {
                // Malformed JSON is caught below and leaves the earlier texts in place. Any field
                // read before the failure would already have been applied.
                JSONObject response = new JSONObject(getIntent().getExtras().get("paymentstatus").toString());
                orderId = JsonUtils.getString(response, "txnid");
                paymentId = JsonUtils.getString(response, "id");
                addedOn = JsonUtils.getString(response, "addedon");
                paymentMode = JsonUtils.getString(response, "mode");
                transactionFee = JsonUtils.getString(response, "transaction_fee");
                paymentStatus = JsonUtils.getString(response, "status");
                firstName = JsonUtils.getString(response, "firstname");
                phone = JsonUtils.getString(response, "phone");
                deliveryType = JsonUtils.getString(response, "Delivery_type");
                deliveryAddress1 = JsonUtils.getString(response, "DeliveryAddress1");
                deliveryAddress2 = JsonUtils.getString(response, "DeliveryAddress2");
                deliveryAddress3 = JsonUtils.getString(response, "DeliveryAddress3");
                deliveryName = JsonUtils.getString(response, "DeliveryName");
                deliveryCity = JsonUtils.getString(response, "DeliveryCity");
                deliveryContactNo = JsonUtils.getString(response, "DeliveryContactNo");
                comments = JsonUtils.getString(response, "Comments");
                deliveryPinCode = JsonUtils.getString(response, "DeliveryPinCode");
                deliveryState = JsonUtils.getString(response, "DeliveryState");
                deliveryCountry = JsonUtils.getString(response, "DeliveryCountry");
                deliveryDate = JsonUtils.getString(response, "DelAndPickupDate");
                deliveryTime = JsonUtils.getString(response, "DelAndPickupTime");

                billingName = JsonUtils.getString(response, "BillingName");
                billingAddress1 = JsonUtils.getString(response, "BillingAddress1");
                billingAddress2 = JsonUtils.getString(response, "BillingAddress2");
                billingAddress3 = JsonUtils.getString(response, "BillingAddress3");
                billingCity = JsonUtils.getString(response, "BillingCity");
                billingState = JsonUtils.getString(response, "BillingState");
                billingCountry = JsonUtils.getString(response, "BillingCountry");
                billingPincode = JsonUtils.getString(response, "BillingPincode");
                billingContactNo = JsonUtils.getString(response, "BillingContactNo");

                // Name and phone are replaced only when non-empty, so values taken from the order
                // survive a response without them.
                if (!TextUtils.isEmpty(firstName)) {
                    customerNameText.setText(CommonUtils.capitalizeWords(firstName));
                }
                if (!TextUtils.isEmpty(phone)) {
                    customerPhoneText.setText(CommonUtils.capitalizeWords(phone));
                }
                // Converts the response's yyyy-MM-dd HH:mm:ss timestamp into dd-MMM-yyyy h:mm a,
                // so 18:40:00 shows as 6:40 PM. On a parse failure dateTime stays null, and
                // TextView shows null as empty text.
                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateTime = null;
                SimpleDateFormat sdfs1 = new SimpleDateFormat("dd-MMM-yyyy h:mm a");
                try {
                    dateTime = sdfs1.format(sdfs.parse(addedOn));
                }catch (ParseException e){
                    e.printStackTrace();
                }
                orderNumberText.setText(orderId);
                orderDateText.setText(dateTime);
                // The transaction fee is shown as the price. A non-numeric value throws
                // NumberFormatException, which the JSONException handler around this block does
                // not catch.
                amountText.setText("Price : " + priceFormat.format(Double.parseDouble(transactionFee)));
                referrerNumberText.setText(paymentId);
                // The bold labels default to delivery wording. A pickup switches them to pickup
                // wording, and any other type blanks them.
                String bold1 = "<b>"+"Delivery Date : "+"</b>";
                String bold2 = "<b>"+"Delivery Time : "+"</b>";
                deliveryAddressText.setText(Html.fromHtml("<b>Address : </b>" + deliveryAddress1));
                // An empty second or third line hides its view, but the text is still assigned and
                // the view stays hidden.
                if (deliveryAddress2.isEmpty()){
                    deliveryAddress1Text.setVisibility(View.GONE);
                }
                deliveryAddress1Text.setText(deliveryAddress2);
                if (deliveryAddress3.isEmpty()){
                    deliveryAddress2Text.setVisibility(View.GONE);
                }
                deliveryAddress2Text.setText(deliveryAddress3);
                deliveryCityText.setText(deliveryCity);
                deliveryStateText.setText(deliveryState);
                deliveryCountryText.setText(deliveryCountry);
                deliveryPincodeText.setText(deliveryPinCode);
                deliveryMobileText.setText(Html.fromHtml("<b>Mobile Number : </b>" + deliveryContactNo));
                // A pickup labels the name as the store name and hides the billing header,
                // mirroring bindDeliveryDetails.
                if (deliveryType.toLowerCase().equals(getResources().getString(R.string.pickup).toLowerCase())) {
                    viewDeliveryText.setText(getString(R.string.pickup) + " " + getString(R.string.details));
                    deliveryNameText.setText(Html.fromHtml("<b>Store Name : </b>" + deliveryName));
                    billingHeaderLayout.setVisibility(View.GONE);
                    if (deliveryAddress1.isEmpty()){
                        deliveryAddressText.setVisibility(View.GONE);
                    }
                    bold1 = "<b>"+"Pickup Date : "+"</b>";
                    bold2 = "<b>"+"Pickup Time : "+"</b>";
                }
                else if (deliveryType.toLowerCase().equals(getResources().getString(R.string.delivery).toLowerCase())) {
                    viewDeliveryText.setText(getString(R.string.delivery) + " " + getString(R.string.details));
                    deliveryNameText.setText(Html.fromHtml("<b>Name : </b>" + deliveryName));
                    if (deliveryAddress1.isEmpty()){
                        deliveryAddressText.setVisibility(View.GONE);
                    }
                }else {
                    deliveryDateText.setVisibility(View.GONE);
                    deliveryTimeText.setVisibility(View.GONE);
                    bold1 = "";
                    bold2 = "";
                }
                // A missing date or time hides both views, whatever the delivery type.
                if (deliveryDate == null || deliveryTime == null){
                    deliveryDateText.setVisibility(View.GONE);
                    deliveryTimeText.setVisibility(View.GONE);
                } else {
                    // With both values, each is shown with its label. With one, that one is shown
                    // bare and the other is hidden.
                    if ((!deliveryDate.isEmpty() && !deliveryTime.isEmpty())){
                        deliveryDateText.setVisibility(View.VISIBLE);
                        deliveryTimeText.setVisibility(View.VISIBLE);
                        deliveryDateText.setText(Html.fromHtml(bold1 +  deliveryDate));
                        deliveryTimeText.setText(Html.fromHtml(bold2 +  deliveryTime));
                    } else {
                        if ((deliveryDate.isEmpty())){
                            deliveryDateText.setVisibility(View.GONE);
                        } else {
                            deliveryDateText.setText(deliveryDate);
                        }
                        if ((deliveryTime.isEmpty())){
                            deliveryTimeText.setVisibility(View.GONE);
                        } else {
                            deliveryTimeText.setText(deliveryTime);
                        }
                    }
                }
                //Billing
                billingNameText.setText(Html.fromHtml("<b>Name : </b>" + billingName));
                billingAddressText.setText(Html.fromHtml("<b>Address : </b>" + billingAddress1));
                if (billingAddress2 == null || billingAddress2.isEmpty()){
                    billingAddress1Text2.setVisibility(View.GONE);
                }else {
                    billingAddress1Text2.setText(billingAddress2);
                }
                if (billingAddress3 == null || billingAddress3.isEmpty()){
                    billingAddress2Text.setVisibility(View.GONE);
                }
                else {
                    billingAddress2Text.setText(billingAddress3);
                }
                if (billingCity == null || billingCity.isEmpty()){
                    billingCityText.setVisibility(View.GONE);
                }else {
                    billingCityText.setText(billingCity);
                }
                if (billingState == null || billingState.isEmpty()){
                    billingStateText.setVisibility(View.GONE);
                }else {
                    billingStateText.setText(billingState);
                }
                if (billingCountry == null || billingCountry.isEmpty()){
                    billingCountryText.setVisibility(View.GONE);
                }else {
                    billingCountryText.setText(billingCountry);
                }
                if (billingPincode == null || billingPincode.isEmpty()){
                    billingPincodeText.setVisibility(View.GONE);
                }else {
                    billingPincodeText.setText(billingPincode);
                }
                if (billingContactNo == null || billingContactNo.isEmpty()){
                    billingMobileText.setVisibility(View.GONE);
                }else {
                    billingMobileText.setText(Html.fromHtml("<b>Mobile Number : </b>" + billingContactNo));
                }

                // Maps the gateway's short codes CC, DC and NB to readable names and keeps UPI,
                // EMI and IVR as they are. Any other value goes through capitalizeWords.
                if (paymentMode != null && paymentMode.equalsIgnoreCase("CC")) {
                    paymentMode = "Credit Card";
                } else if (paymentMode != null && paymentMode.equalsIgnoreCase("DC")) {
                    paymentMode = "Debit Card";
                } else if (paymentMode != null && paymentMode.equalsIgnoreCase("NB")) {
                    paymentMode = "NetBanking";
                } else if (paymentMode != null && paymentMode.equalsIgnoreCase("UPI")) {
                    paymentMode = "UPI";
                } else if (paymentMode != null && paymentMode.equalsIgnoreCase("EMI")) {
                    paymentMode = "EMI";
                } else if (paymentMode != null && paymentMode.equalsIgnoreCase("IVR")) {
                    paymentMode = "IVR";
                } else if (paymentMode != null && paymentMode.equalsIgnoreCase("IVR")) {
                    paymentMode = "IVR";
                } else {
                    paymentMode = CommonUtils.capitalizeWords(paymentMode);
                }
                // On success the server status is requested again, this time keyed by the
                // response's txnid, and its callback later writes the final labels.
                if (paymentStatus.equalsIgnoreCase("success")) {
                    payHeaderText.setText("Order Received");
                    if (paymentMode.equalsIgnoreCase("cash on delivery")) {
                        payModeStatusText.setText("Cash on Delivery");
                    } else {
                        payModeStatusText.setText(paymentMode);
                    }
                    statusText2.setText(CommonUtils.capitalizeWords(paymentStatus));
                    noteText.setVisibility(View.GONE);
                    requestTransactionStatus();
                } else if (paymentStatus.equalsIgnoreCase("pending") || paymentStatus.equalsIgnoreCase("failure")) {
                    // Pending shows as "pending." with a trailing period and failure shows as
                    // "failed", for both the payment and the order status.
                    String status = paymentStatus.equalsIgnoreCase("pending") ? "pending." : "failed";
                    String orderStatus = paymentStatus.equalsIgnoreCase("pending") ? "pending." : "failed";
                    payHeaderText.setText("Order Received");
                    statusText2.setText(CommonUtils.capitalizeWords(status));
                    orderStatusText.setText(CommonUtils.capitalizeWords(orderStatus));
                    // Both badges first get the failure background. A pending payment then gives
                    // the payment badge the pending background instead.
                    orderStatusText.setBackground(getResources().getDrawable(R.drawable.status_failure));
                    statusText2.setBackground(getResources().getDrawable(R.drawable.status_failure));
                    if (paymentStatus.equalsIgnoreCase("pending")) {
                        statusText2.setBackgroundResource(R.drawable.pending_button);
                    }
                    // This branch sends no status request, so it hides the loader and header
                    // itself and shows a note explaining the outcome. A status other than success,
                    // pending or failure changes none of these views.
                    progressImage.setVisibility(View.GONE);
                    headerLayout2.setVisibility(View.GONE);
                    noteText.setVisibility(View.VISIBLE);
                    noteText.setText(paymentStatus.equalsIgnoreCase("pending") ? "Note : Your order will be processed shortly and will updated in 'My Order'." : "Note : Your order was failed. You can retry same order through your cart.");
                    orderNumberText.setTextColor(getResources().getColor(R.color.red));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts {"orderid": orderId} to the order-status URL. Every outcome hides the loader, progress
     * text and header and shows a note, and only an outer "status" of success marks the order as
     * successful.
     */
    private void requestTransactionStatus() {
        JSONObject Jso = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null orderId sends an empty
            // object.
            Jso.put("orderid", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logger.log("Transaction Jso : " + Jso);
        logger.log("Transaction Jso : " + ApiEndpoints.orderStatusUrl);
        requestManager.sendJsonRequest(
                Request.Method.POST, ApiEndpoints.orderStatusUrl, Jso, new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        logger.log("Transaction Jso response : " + response);
                        // The payment status is read before the outer status check, because the
                        // success branch needs it to pick the label and background.
                        String status = JsonUtils.getString(response, "paymentStatus");
                        if (JsonUtils.getString(response, "status").equalsIgnoreCase("success")) {
                            progressImage.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            headerLayout2.setVisibility(View.GONE);
                            noteText.setVisibility(View.VISIBLE);
                            // The server's "completed" is shown as Success. Any other payment
                            // status is shown capitalized as received.
                            if (status.equalsIgnoreCase("completed")){
                                statusText2.setText(CommonUtils.capitalizeWords("Success"));
                            } else {
                                statusText2.setText(CommonUtils.capitalizeWords(status));
                            }
                            // A successful lookup always marks the order itself as Success,
                            // whatever the payment status says.
                            orderStatusText.setText(CommonUtils.capitalizeWords("success"));
                            // Only "Pending" gets the pending background. Every other payment
                            // status gets the success background.
                            if (status.equalsIgnoreCase("Pending")) {
                                statusText2.setBackgroundResource(R.drawable.pending_button);
                            } else {
                                statusText2.setBackgroundResource(R.drawable.success_button);
                            }
                            noteText.setText("Note : Your order is placed Successfully. You can check order status in 'My Orders'. ");
                        } else {
                            progressImage.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            headerLayout2.setVisibility(View.GONE);
                            noteText.setVisibility(View.VISIBLE);
                            orderStatusText.setText(CommonUtils.capitalizeWords("pending"));
                            orderStatusText.setBackground(getResources().getDrawable(R.drawable.status_failure));
                            orderNumberText.setTextColor(getResources().getColor(R.color.red));
                            noteText.setText("Note : Your order will be processed shortly and will updated in 'My Order'.");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressImage.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                        headerLayout2.setVisibility(View.GONE);
                        noteText.setVisibility(View.VISIBLE);
                        orderStatusText.setText(CommonUtils.capitalizeWords("pending"));
                        orderStatusText.setBackground(getResources().getDrawable(R.drawable.status_failure));
                        orderNumberText.setTextColor(getResources().getColor(R.color.red));
                        noteText.setText("Note : Your order will be processed shortly and will updated in 'My Order'.");
                    }
                });
    }

    /**
     * Binds invoice lines to the shared item list, replacing any adapter and layout manager set
     * earlier.
     */
    private void setupOrderItems(List<InvoiceItem> items) {
        orderItemAdapter = new InvoiceItemAdapter(items, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        productDetailsList.setLayoutManager(layoutManager);
        productDetailsList.setAdapter(orderItemAdapter);
    }


    /**
     * Binds sale-order lines through the cart-item adapter onto the same list, so whichever setup
     * method runs last decides what the list shows.
     */
    private void setupProductList(List<SaleOrderItem> products){
        productAdapter = new CartItemAdapter(products, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        productDetailsList.setLayoutManager(layoutManager);
        productDetailsList.setAdapter(productAdapter);
    }

    /**
     * Shows the app name, then " V ", then the installed versionName. Looking up the running app's
     * own package should succeed, and if it does not the label is left unchanged.
     */
    private void showAppVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText(getString(R.string.app_name).concat(" V ").concat(version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
