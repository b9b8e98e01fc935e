package com.melmenex.b2c.nstoreb2c.activities.subscription;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.BaseActivity;
import com.melmenex.b2c.nstoreb2c.activities.Product_to_Checkout;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionDetailsActivity extends BaseActivity implements View.OnClickListener, SubscriptionActionListener {
    int quantity = 0;
    int itemCount = 0;
    public static SubscriptionDetails subscriptionRequest;
    private EditText searchEdit, dateEdit, quantityEdit, reasonEdit;
    private ImageView backImage, closeButton;
    private RadioGroup radioGroup;
    private RadioButton todayRadio, tomorrowRadio, weekRadio;
    private DialogHelper cartManager = null;
    private TextView fromDateText, toDateText, quantityText, plusText, minusText, noDeliveryText,
            cancelDeliveryText, addNewSubText, searchedProductText, customerNameText;
    private SwipeRefreshLayout customerRefresh, expandRefresh;
    private RecyclerView productRecycler;
    private ExpandableListView expandableList;
    private LinearLayout addSubLayout;
    private RelativeLayout searchProductLayout;
    private DatePickerDialog datePicker;
    private SubscriptionActionListener listener;
    private Context context;
    private ProgressDialog progressDialog;
    ArrayList<SubscriptionSection> subscriptionGroups = new ArrayList<>();
    ArrayList<SubscriptionItem> currentItems = new ArrayList<>();
    ArrayList<SubscriptionItem> skippedItems = new ArrayList<>();
    private String customerMobile = "", dateMode = "Today", subscriptionAmount = "", deliveryCount = "";
    private Activity activity;
    private ArrayList<String> dateOptions = new ArrayList<>();
    private boolean customerSelected = false;
    private ApiClient requestManager;
    private AppPreferences sessionStore;
    public DatabaseHelper dataStore;
    private SubscriptionItem selectedItem;
    private List<ItemDetail> productList;
    private TextWatcher mobileWatcher;
    ArrayList<Integer> dayNumbers = new ArrayList<>();
    ArrayList<SubscriptionItem> pendingItems = new ArrayList<>();
    private boolean hasSkipped;
    private ArrayList<String> skipDates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_customer_view);

        requestManager = ApiClient.getInstance(this);
        dataStore = new DatabaseHelper(this);
        sessionStore = new AppPreferences(this);

        progressDialog = new ProgressDialog(SubscriptionDetailsActivity.this, R.style.MyAlertDialogStyle);
        activity = this;
        context = SubscriptionDetailsActivity.this;
        listener = this;
        customerMobile = (new AppPreferences(context)).getContactNo();
        setupViews();
    }

    private void setupViews() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        CommonUtils.pendingCount = width;
        CommonUtils.retryCount = height;
        backImage = (ImageView) findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        radioGroup = (RadioGroup) findViewById(R.id.radiogrouppay);
        todayRadio = (RadioButton) findViewById(R.id.todaysub);
        tomorrowRadio = (RadioButton) findViewById(R.id.tomorrowsub);
        weekRadio = (RadioButton) findViewById(R.id.weeksub);
        searchEdit = (EditText) findViewById(R.id.search_text);
        dateEdit = (EditText) findViewById(R.id.date_text);
        productRecycler = (RecyclerView) findViewById(R.id.product_recyclerview);
        expandableList = (ExpandableListView) findViewById(R.id.expandable_list);
        customerRefresh = (SwipeRefreshLayout) findViewById(R.id.customer_refresh_layout);
        expandRefresh = (SwipeRefreshLayout) findViewById(R.id.expand_customer_refresh_layout);
        searchProductLayout = (RelativeLayout) findViewById(R.id.search_product_layout);
        searchedProductText = (TextView) findViewById(R.id.searched_product_text);
        addSubLayout = (LinearLayout) findViewById(R.id.add_new_sub_layout);
        closeButton = (ImageView) findViewById(R.id.close_btn);
        noDeliveryText = (TextView) findViewById(R.id.no_delivery_text);
        addNewSubText = (TextView) findViewById(R.id.add_new_sub_text);
        cancelDeliveryText = (TextView) findViewById(R.id.cancel_delivery_text);
        customerNameText = (TextView) findViewById(R.id.customer_name_text);
        noDeliveryText.setVisibility(View.GONE);
        dateEdit.setText(CommonUtils.getTodayDate());
        todayRadio.setChecked(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        productRecycler.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(productRecycler.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        productRecycler.addItemDecoration(itemDecoration);
        dateEdit.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        addNewSubText.setOnClickListener(this);
        cancelDeliveryText.setOnClickListener(this);
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showProgress();
            loadNoDeliveryDates();
        } else {
            Toast.makeText(SubscriptionDetailsActivity.this, "No Internet connection", Toast.LENGTH_SHORT).show();
        }
        customerRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            reload();
                        } else {
                            showToast("No Internet connection");
                        }
                    }
                }
        );
        expandRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            reload();
                        } else {
                            showToast("No Internet connection");
                        }
                    }
                }
        );
        mobileWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {
                    customerSelected = false;
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        loadNoDeliveryDates();
                    } else {
                        showToast("No Internet connection");
                    }
                }
            }
        };
        searchEdit.addTextChangedListener(mobileWatcher);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchEdit.clearFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    customerSelected = false;
                    if (searchEdit.getText().length() > 0) {
                        if (searchEdit.getText().length() == 10) {
                            loadNoDeliveryDates();
                        } else {
                            showToast("Please enter valid mobile number");
                        }
                    } else {
                        customerRefresh.setRefreshing(false);
                        noDeliveryText.setVisibility(View.VISIBLE);
                        searchProductLayout.setVisibility(View.GONE);
                        addSubLayout.setVisibility(View.GONE);
                        showToast("Please choose the customer");
                    }
                    return true;
                }
                return false;
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.todaysub:
                        dateMode = "Today";
                        dateEdit.setText(CommonUtils.getTodayDate());
                        reload();
                        break;
                    case R.id.tomorrowsub:
                        dateMode = "Tomorrow";
                        dateEdit.setText(CommonUtils.getTomorrowDate());
                        reload();
                        break;
                    case R.id.weeksub:
                        dateMode = "SelectDate";
                        reload();
                        break;
                }
            }
        });
        applyThemeColors();
    }

    private void reload() {
        searchEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        customerSelected = false;
        loadNoDeliveryDates();
    }

    private JSONObject buildHeaders() {
        JSONObject jsonObject = new JSONObject();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        try {
            jsonObject.put("unit_key", ApiEndpoints.requestCodeOne + "");
            jsonObject.put("session_id", sessionManager.getSessionId());
            jsonObject.put("user_id", sessionManager.getUserId());
            jsonObject.put("app_version", CommonUtils.getAppVersion());
            jsonObject.put("device_type", "android");
            jsonObject.put("Accept", "http/https");
            jsonObject.put("b2c", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Loads the skipped dates, then the subscriptions, whose sections show the skipped dates just
     * loaded.
     */
    private void loadNoDeliveryDates() {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            Log.e("TAG", "noDeliveryDateSubscription ");
            Log.e("getNoDeliveryLogJson ", " " + buildCustomerJson().toString());
            Log.e("url  ", " " + ApiEndpoints.getNoDeliveryDateUrl.toString());

            requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getNoDeliveryDateUrl, buildCustomerJson(), buildHeaders(), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    Log.e("subscription : ", "" + result.toString());

                    try {
                        if (result.getString("status").equalsIgnoreCase("1")) {
                            skippedItems = new ArrayList<>();
                            skipDates = new ArrayList<>();
                            JSONArray skipJsonArray = result.getJSONArray("data");
                            for (int i = 0; i < skipJsonArray.length(); i++) {
                                JSONObject json = (JSONObject) skipJsonArray.get(i);
                                SubscriptionItem item = new SubscriptionItem();
                                item.setNextDelivery(json.getString("date"));
                                item.setReasonValue(json.getString("reason"));
                                item.setUnitPrice(json.getString("cust_mobile"));
                                skippedItems.add(item);
                                skipDates.add(json.getString("date"));
                            }

                            if (skipDates.contains(dateEdit.getText().toString().trim())) {
                                cancelDeliveryText.setBackgroundResource(R.color.textgray);
                                hasSkipped = true;
                            } else {
                                cancelDeliveryText.setBackgroundResource(R.color.colorPrimary);
                                hasSkipped = false;
                            }
                        } else {
                            Toast.makeText(context, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loadSubscriptions();
                }

                @Override
                public void onError(VolleyError result) {
                    Log.e("errorrrr :", "" + result.toString());
                    loadSubscriptions();
                }
            });

        } else {
            Toast.makeText(activity, "Please check your network connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void submitClose(SubscriptionItem item) {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.closeSubscriptionUrl, buildCloseJson(item), buildHeaders(), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    Log.e("subscription : ", "" + result.toString());

                    try {
                        if (result.getInt("status") == 1) {
                            reload();
                        }
                        Toast.makeText(context, result.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError result) {
                    Log.e("errorrrr :", "" + result.toString());
                }
            });

        } else {
            Toast.makeText(activity, "Please check your network connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void confirmAdds(SubscriptionItem item) {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            calculateSubscription(item);
        } else {
            showToast("Please check your network connection");
        }
    }

    private void loadSubscriptions() {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            Log.e("subscription details: ", "" + buildSubscriptionJson(0).toString());
            requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getCustomerSubscriptionDetailsUrl, buildSubscriptionJson(0), buildHeaders(), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    Log.e("subscription : ", "" + result.toString());
                    SubscriptionItem item;
                    try {
                        if (result.getInt("status") == 1) {
                            subscriptionGroups = new ArrayList<>();
                            currentItems = new ArrayList<>();
                            JSONArray jsonArray = result.getJSONArray("subs");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = (JSONObject) jsonArray.get(i);
                                item = new SubscriptionItem();
                                item.setStartDate2(json.getString("product_short_desc"));
                                item.setEndDate2(json.getString("u_item_code"));
                                item.setReason(json.getString("product_qty"));
                                item.setPaymentMethod(json.getString("product_price"));
                                item.setUnitPrice(json.getString("cust_mobile"));
                                item.setStatus(json.getString("cust_name"));
                                item.setStartDate(json.getString("no_of_deliveries_reqd"));
                                item.setEndDate(json.getString("no_of_deliveries_completed"));
                                item.setSubtotal(json.getString("no_of_deliveries_canceled"));
                                item.setPhone(json.getString("sub_master_ref"));
                                item.setFrequency(json.getString("del_frequency"));
                                item.setNote(json.getString("sub_id"));
                                item.setDeliveryDay(json.getString("sub_amt"));
                                item.setFromDate(json.getString("sub_start_date"));
                                item.setToDate(json.getString("sub_end_date"));
                                item.setTotalValue(json.getString("mi_key"));
                                item.setProductNameValue(json.getString("cust_add"));
                                item.setTime(json.getString("cust_email"));

                                item.setEmailValue(json.getString("cust_tax_id"));
                                item.setReasonValue(json.getString("cust_comment"));
                                item.setDiscountCode(json.getString("sub_type"));
                                item.setAddress(json.getString("created_by"));

                                item.setProductName(json.getString("no_of_adds"));
                                item.setProductId(json.getString("no_of_cancels"));
                                item.setNextDelivery(json.getString("created_on"));
                                item.setId(json.getString("days_of_the_week"));
                                item.setType(json.getString("months"));
                                if (i == 0) {
                                    customerSelected = true;
                                    customerNameText.setText("" + (json.getString("cust_name")));
                                    searchedProductText.setText("Details of " +
                                            (json.getString("cust_name")) + " - Addr: " + (json.getString("cust_add")));
                                }

                                item.setActive(true);
                                item.setPaused(false);
                                item.setSkipped(false);
                                item.setCancelled(false);
                                currentItems.add(item);
                            }

                            subscriptionGroups.add(new SubscriptionSection("Main Subscription", currentItems));

                            JSONArray cancelArray = result.getJSONArray("cancels");
                            currentItems = new ArrayList<>();
                            for (int i = 0; i < cancelArray.length(); i++) {
                                JSONObject json = (JSONObject) cancelArray.get(i);
                                item = new SubscriptionItem();
                                item.setStartDate2(json.getString("product_short_desc"));
                                item.setEndDate2(json.getString("u_item_code"));
                                item.setReason(json.getString("product_qty"));
                                item.setPaymentMethod(json.getString("product_price"));
                                item.setUnitPrice(json.getString("cust_mobile"));
                                item.setStatus(json.getString("cust_name"));
                                item.setSubtotal(json.getString("no_of_deliveries"));
                                item.setFrequency(json.getString("del_frequency"));
                                item.setNote(json.getString("sub_id"));
                                item.setFromDate(json.getString("from_date"));
                                item.setToDate(json.getString("to_date"));
                                item.setTotalValue(json.getString("mi_key"));
                                item.setReasonValue(json.getString("reason"));
                                item.setDiscountCode(json.getString("sub_type"));
                                item.setAddress(json.getString("created_by"));
                                item.setNextDelivery(json.getString("created_on"));
                                item.setDiscountCodeValue(json.getString("reason"));
                                item.setId(json.getString("days_of_the_week"));
                                item.setType(json.getString("months"));
                                item.setActive(false);
                                item.setPaused(false);
                                item.setSkipped(true);
                                item.setCancelled(false);
                                currentItems.add(item);
                            }
                            subscriptionGroups.add(new SubscriptionSection("Cancelled Delivery", currentItems));
                            subscriptionGroups.add(new SubscriptionSection("Skipped Delivery", skippedItems));
                        } else {
                            Toast.makeText(context, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

                        customerRefresh.setRefreshing(false);
                        expandRefresh.setRefreshing(false);
                        if (subscriptionGroups.size() > 0) {
                            noDeliveryText.setVisibility(View.GONE);
                        } else {
                            noDeliveryText.setVisibility(View.VISIBLE);
                            addSubLayout.setVisibility(View.GONE);
                            searchProductLayout.setVisibility(View.GONE);
                            noDeliveryText.setText("There is no subscription for this customer on this date(" +
                                    dateEdit.getText().toString().trim() + ")");
                        }
                        addSubLayout.setVisibility(View.VISIBLE);
                        productRecycler.setVisibility(View.VISIBLE);
                        expandableList.setVisibility(View.GONE);
                        if (!customerSelected) {
                            addSubLayout.setVisibility(View.GONE);
                            searchedProductText.setText("");
                        }
                        hideProgress();
                        SubscriptionSectionAdapter adapter = new SubscriptionSectionAdapter(listener, activity, subscriptionGroups);
                        productRecycler.setAdapter(adapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideProgress();
                    }
                }

                @Override
                public void onError(VolleyError result) {
                    Log.e("errorrrr :", "" + result.toString());
                    hideProgress();
                }
            });

        } else {
            showToast("Please check your network connection");
        }
    }

    private void skipDelivery() {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.addNoDeliveryDateUrl, buildSkipJson(0), buildHeaders(), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    Log.e("subscription : ", "" + result.toString());

                    try {
                        if (result.getInt("status") == 1) {
                            Toast.makeText(context, "Skipped Successfully", Toast.LENGTH_SHORT).show();
                            reload();
                        } else {
                            Toast.makeText(context, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError result) {
                    Log.e("errorrrr :", "" + result.toString());
                }
            });

        } else {
            showToast("Please check your network connection");
        }
    }

    private void cancelDelivery() {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            Log.e("subscriptioncancel : ", "" +
                    buildCancelJson(selectedItem, 0).toString());
            requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.addSubscriptionCancelsUrl, buildCancelJson(selectedItem, 0), buildHeaders(), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    Log.e("subscription : ", "" + result.toString());

                    try {
                        if (result.getInt("status") == 1) {
                            reload();
                            Toast.makeText(context, "Cancelled Successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(VolleyError result) {
                    Log.e("errorrrr :", "" + result.toString());
                }
            });

        } else {
            Toast.makeText(activity, "Please check your network connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void removeCancelledDelivery() {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.removeSubscriptionCancelsUrl, buildCancelJson(selectedItem, 0), buildHeaders(), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    Log.e("subscription : ", "" + result.toString());

                    try {
                        if (result.getInt("status") == 1) {
                            reload();

                        } else {
                            Toast.makeText(context, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(VolleyError result) {
                    Log.e("errorrrr :", "" + result.toString());
                }
            });

        } else {
            Toast.makeText(activity, "Please check your network connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void unskipDelivery() {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.deactivateNoDeliveryDateUrl, buildSkipJson(1), buildHeaders(), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    Log.e("subscription : ", "" + result.toString());

                    try {
                        if (result.getInt("status") == 1) {
                            reload();
                        } else {
                            Toast.makeText(context, result.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onError(VolleyError result) {
                    Log.e("errorrrr :", "" + result.toString());
                }
            });

        } else {
            Toast.makeText(activity, "Please check your network connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private JSONObject buildCustomerJson() {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("unit_key", ApiEndpoints.requestCodeOne + "");
            dataObj.put("cust_mobile", customerMobile);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    private JSONObject buildSkipJson(int type) {
        JSONObject dataObj = new JSONObject();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        try {
            dataObj.put("unit_key", ApiEndpoints.requestCodeOne + "");
            dataObj.put("date", dateEdit.getText().toString().trim());
            dataObj.put("cust_mobile", customerMobile);
            dataObj.put("user_id", sessionManager.getUserId());
            if (type == 0) {
                dataObj.put("reason", reasonEdit.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    private JSONObject buildSubscriptionJson(int type) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("unit_key", ApiEndpoints.requestCodeOne + "");
            dataObj.put("date", dateEdit.getText().toString().trim());
            if (type == 0) {
                dataObj.put("cust_mobile", customerMobile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    @Override
    public void onItemClick(SubscriptionItem item) {

        if (cartManager == null) {
            cartManager = new DialogHelper(getApplicationContext());
        }
        hideProgress();
        if (!cartManager.isDialogShowing()) {
            cartManager.setDialogCancelable(true);
            DialogHelper.showSubscriptionDetails(activity, item);

        }
    }

    @Override
    public void onAdd(SubscriptionItem item) {
        selectedItem = new SubscriptionItem();
        selectedItem = item;
        productList = new ArrayList<>();
        productList = fetchProducts(item.getCode().trim());

        String today = CommonUtils.getTodayDate();

        if (Integer.parseInt(CommonUtils.parseAndFormatDate(dateEdit.getText().toString().trim(), "yyyy-MM-dd", "yyyyMMdd")) <=
                Integer.parseInt(CommonUtils.parseAndFormatDate(today, "yyyy-MM-dd", "yyyyMMdd"))) {
            if (currentHour() < parseCutOffHour(productList.get(0).getSubscriptionCutOffTime())) {
                showAddDialog(item);
            } else {
                showToast("Cut off time has been crossed for this product." +
                        "So, You can't add delivery today");
            }
        } else {
            showAddDialog(item);
        }
    }

    @Override
    public void onCancel(SubscriptionItem item) {
        selectedItem = new SubscriptionItem();
        selectedItem = item;
        productList = new ArrayList<>();
        productList = fetchProducts(item.getCode().trim());
        String message = "Are you sure want to cancel this product delivery on "
                + dateEdit.getText().toString().trim() + "?";
        String today = CommonUtils.getTodayDate();

        if (Integer.parseInt(CommonUtils.parseAndFormatDate(dateEdit.getText().toString().trim(), "yyyy-MM-dd", "yyyyMMdd")) <=
                Integer.parseInt(CommonUtils.parseAndFormatDate(today, "yyyy-MM-dd", "yyyyMMdd"))) {
            if (currentHour() < parseCutOffHour(productList.get(0).getSubscriptionCutOffTime())) {
                showConfirmDialog(message, "Cancel Delivery", "cancel");
            } else {
                showToast("Cut off time has been crossed for this product." +
                        "So,You can't cancel the delivery today");
            }
        } else {
            showConfirmDialog(message, "Cancel Delivery", "cancel");
        }
    }

    @Override
    public void onSkip(SubscriptionItem item) {
        selectedItem = new SubscriptionItem();
        selectedItem = item;
        productList = new ArrayList<>();
        productList = fetchProducts(item.getCode().trim());
        String today = CommonUtils.getTodayDate();
        if (Integer.parseInt(CommonUtils.parseAndFormatDate(dateEdit.getText().toString().trim(), "yyyy-MM-dd", "yyyyMMdd")) <=
                Integer.parseInt(CommonUtils.parseAndFormatDate(today, "yyyy-MM-dd", "yyyyMMdd"))) {
            if (currentHour() < parseCutOffHour(productList.get(0).getSubscriptionCutOffTime())) {
                showConfirmDialog("Are you sure want to close this subscription permanently?",
                        "Close Subscription", "cancel");
            } else {
                showToast("Cut off time has been crossed for this product." +
                        "So, You can't close this subscription today");
            }
        } else {
            showConfirmDialog("Are you sure want to close this subscription permanently?",
                    "Close Subscription", "cancel");
        }
    }

    @Override
    public void onUnskip(SubscriptionItem item) {
        selectedItem = new SubscriptionItem();
        selectedItem = item;
        String message = "Do you want this delivery again " +
                "which you have cancelled delivery on " + dateEdit.getText().toString().trim() + "?";
        productList = new ArrayList<>();
        productList = fetchProducts(item.getCode().trim());
        String today = CommonUtils.getTodayDate();
        if (Integer.parseInt(CommonUtils.parseAndFormatDate(dateEdit.getText().toString().trim(), "yyyy-MM-dd", "yyyyMMdd")) <=
                Integer.parseInt(CommonUtils.parseAndFormatDate(today, "yyyy-MM-dd", "yyyyMMdd"))) {
            if (currentHour() < parseCutOffHour(productList.get(0).getSubscriptionCutOffTime())) {
                showConfirmDialog(message, "Remove Cancelled Delivery", "cancel");
            } else {
                showToast("Cut off time has been crossed for this product." +
                        "So,You can't cancel the delivery today");
            }
        } else {
            showConfirmDialog(message, "Remove Cancelled Delivery", "cancel");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                searchProductLayout.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.date_text:
                showDatePicker(dateEdit);
                break;
            case R.id.add_new_sub_text:
                startActivity(new Intent(activity, AddSubscribers.class));
                break;
            case R.id.cancel_delivery_text:
                String today = CommonUtils.getTodayDate();
                if (Integer.parseInt(CommonUtils.parseAndFormatDate(dateEdit.getText().toString().trim(), "yyyy-MM-dd", "yyyyMMdd")) <=
                        Integer.parseInt(CommonUtils.parseAndFormatDate(today, "yyyy-MM-dd", "yyyyMMdd"))) {
                    if (currentHour() < 23) {
                        String message = "";
                        String type = "";
                        if (hasSkipped) {
                            message = "Do you want all skipped delivery on " + dateEdit.getText().
                                    toString().trim() + " again?";
                            type = "unSkip";
                        } else {
                            message = "Are sure want to skip all the delivery on " + dateEdit.getText().toString().trim() + "?";
                            type = "Skip";
                        }
                        showConfirmDialog(message, "Skip Delivery", type);
                    } else {
                        showToast("Cut off time has been crossed ." +
                                "So,You can't skip or unskip the delivery today");
                    }
                } else {
                    String message = "";
                    String type = "";
                    if (hasSkipped) {
                        message = "Do you want all skipped delivery on " + dateEdit.getText().toString().trim() + " again?";
                        type = "unSkip";
                    } else {
                        message = "Are sure want to skip the all the delivery on " + dateEdit.getText().toString().trim() + "?";
                        type = "Skip";
                    }
                    showConfirmDialog(message, "Skip Delivery", type);
                }
                break;
            case R.id.plus_text:
                quantity++;
                quantityText.setText("" + quantity);
                break;
            case R.id.minus_text:
                quantity--;
                if (quantity < 0) {
                    quantity = 0;
                    quantityText.setText("" + 0);
                } else {
                    quantityText.setText("" + quantity);
                }
                break;
        }
    }

    private void showDatePicker(final TextView text) {
        Calendar nextDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDate = cal.get(Calendar.DAY_OF_MONTH);
        datePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                monthOfYear += 1;
                String selectedDate = year + "-" + ((monthOfYear > 9) ? String.valueOf(monthOfYear) : "0" + String.valueOf(monthOfYear)) + "-" + ((dayOfMonth > 9) ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth));
                text.setText(selectedDate);
                reload();
            }
        }, mYear, mMonth, mDate);
        datePicker.getDatePicker().setMinDate(minDateMillis(nextDate));
        if(!dateMode.equalsIgnoreCase("SelectDate")){
            datePicker.getDatePicker().setMaxDate(maxDateMillis(currentDate));
        }
        datePicker.show();
    }

    private long minDateMillis(Calendar nextDate) {
        long minDate = 0;
        if (dateMode.equalsIgnoreCase("Today")) {
            nextDate.add(Calendar.DAY_OF_MONTH, 0);
            minDate = nextDate.getTimeInMillis();

        } else if (dateMode.equalsIgnoreCase("Tomorrow")) {
            nextDate.add(Calendar.DAY_OF_MONTH, 1);
            minDate = nextDate.getTimeInMillis();

        } else if (dateMode.equalsIgnoreCase("SelectDate")) {
            nextDate.add(Calendar.DAY_OF_MONTH, 0);
            minDate = nextDate.getTimeInMillis();
        }
        return minDate;
    }

    private long maxDateMillis(Calendar dateMax) {
        long maxDate = 0;
        if (dateMode.equalsIgnoreCase("Today")) {
            dateMax.add(Calendar.DAY_OF_MONTH, 0);
            maxDate = dateMax.getTimeInMillis();

        } else if (dateMode.equalsIgnoreCase("Tomorrow")) {
            dateMax.add(Calendar.DAY_OF_MONTH, 1);
            maxDate = dateMax.getTimeInMillis();

        } else if (dateMode.equalsIgnoreCase("SelectDate")) {
            maxDate = dateMax.getTimeInMillis();
        }
        return maxDate;
    }

    private void showSkipDialog() {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.cancel_subscription_popup);
        TextView shortDesc = (TextView) dialog.findViewById(R.id.short_desc);
        TextView title = (TextView) dialog.findViewById(R.id.title_text);
        LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edittext_layout);
        editLayout.setVisibility(View.GONE);
        editLayout.requestFocus();
        title.setText("Skip Delivery");
        shortDesc.setText("Enter the reason");
        reasonEdit = (EditText) dialog.findViewById(R.id.reason_edit);
        reasonEdit.setHint("Please enter the reason");
        Button button = (Button) dialog.findViewById(R.id.done);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateReason()) {
                    dialog.dismiss();
                    skipDelivery();
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(reasonEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    private List<ItemDetail> fetchProducts(String category) {
        List<ItemDetail> list = new ArrayList<>();
        list = dataStore.findProducts(category);
        return list;
    }

    private void showAddDialog(final SubscriptionItem item) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.add_subscription_popup);
        TextView shortDesc = (TextView) dialog.findViewById(R.id.short_desc);
        TextView title = (TextView) dialog.findViewById(R.id.title_text);
        quantityText = (TextView) dialog.findViewById(R.id.qty_text);
        plusText = (TextView) dialog.findViewById(R.id.plus_text);
        minusText = (TextView) dialog.findViewById(R.id.minus_text);
        fromDateText = (TextView) dialog.findViewById(R.id.adds_fromdate);
        toDateText = (TextView) dialog.findViewById(R.id.adds_todate);
        minusText.setOnClickListener(this);
        plusText.setOnClickListener(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = CommonUtils.getTodayDate();

        int selectedDate = Integer.parseInt(CommonUtils.parseAndFormatDate(dateEdit.getText().toString().trim(), "yyyy-MM-dd", "yyyyMMdd"));
        int todayDate = Integer.parseInt(CommonUtils.parseAndFormatDate(today, "yyyy-MM-dd", "yyyyMMdd"));
        toDateText.setText(item.getToDate());
        shortDesc.setText("" + item.getCustomerName());
        quantityText.setText(item.getQuantity());
        quantity = Integer.valueOf(item.getQuantity());
        LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edittext_layout);
        editLayout.setVisibility(View.VISIBLE);
        editLayout.requestFocus();
        productList = fetchProducts(item.getCode().trim());
        Double netValue = Double.parseDouble(selectedItem.getOrderNo()) * Double.parseDouble(selectedItem.getQuantity());
        Button button = (Button) dialog.findViewById(R.id.done);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        if (selectedDate <= todayDate) {
            if (currentHour() < parseCutOffHour(productList.get(0).getSubscriptionCutOffTime())) {
                fromDateText.setText(dateEdit.getText().toString());
            } else {
                fromDateText.setText(CommonUtils.getTomorrowDate());
                showToast("Cut off time has been crossed for this product." +
                        "So, Your can add delivery tomorrow only");
            }
        } else {
            fromDateText.setText(dateEdit.getText().toString());
        }

        fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDatePicker(fromDateText);
            }
        });
        toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDatePicker(toDateText);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateAddForm()) {
                    dialog.dismiss();
                    confirmAdds(item);
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(reasonEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    private boolean validateReason() {
        if (reasonEdit.getText().length() == 0) {
            Toast.makeText(context, "Please enter the reason", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean validateAddForm() {
        if (quantityText.getText().length() == 0) {
            Toast.makeText(context, "Please enter the Quantity", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Integer.valueOf(quantityText.getText().toString()) == 0) {
            Toast.makeText(context, "Please enter the valid Quantity", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (fromDateText.getText().toString().length() == 0) {
            Toast.makeText(context, "Please enter the from date", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (toDateText.getText().toString().length() == 0) {
            Toast.makeText(context, "Please enter the to date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showCancelDialog(SubscriptionItem item) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.cancel_subscription_popup);
        TextView shortDesc = (TextView) dialog.findViewById(R.id.short_desc);
        TextView orText = (TextView) dialog.findViewById(R.id.or_text);
        LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edittext_layout);
        toDateText = (TextView) dialog.findViewById(R.id.todate);
        shortDesc.setText(item.getCustomerName());
        fromDateText = (TextView) dialog.findViewById(R.id.fromdate);
        toDateText.setVisibility(View.GONE);
        fromDateText.setVisibility(View.GONE);
        orText.setVisibility(View.GONE);
        editLayout.requestFocus();
        quantityEdit = (EditText) dialog.findViewById(R.id.nooffre);
        reasonEdit = (EditText) dialog.findViewById(R.id.reason_edit);
        quantityEdit.setVisibility(View.GONE);
        Button button = (Button) dialog.findViewById(R.id.done);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reasonEdit.getText().length() > 0) {
                    dialog.dismiss();
                    cancelDelivery();
                } else {
                    Toast.makeText(context,
                            "Please Enter the Reason", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(quantityEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialog.show();
    }

    private JSONObject buildCancelJson(SubscriptionItem item, int type) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("unit_key", ApiEndpoints.requestCodeOne + "");
            dataObj.put("sub_id", item.getSubtotal());
            dataObj.put("mi_key", item.getCode());

            dataObj.put("from_date", dateEdit.getText().toString());
            dataObj.put("to_date", dateEdit.getText().toString());
            dataObj.put("user_id", item.getAddress());
            if (type == 0) {
                dataObj.put("reason", reasonEdit.getText().toString());
                dataObj.put("type", "cancels");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    private void showCloseDialog(SubscriptionItem item) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.cancel_subscription_popup);
        TextView shortDesc = (TextView) dialog.findViewById(R.id.short_desc);
        TextView title = (TextView) dialog.findViewById(R.id.title_text);
        LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edittext_layout);
        TextView orText = (TextView) dialog.findViewById(R.id.or_text);
        toDateText = (TextView) dialog.findViewById(R.id.todate);
        toDateText.setVisibility(View.GONE);
        orText.setVisibility(View.GONE);
        shortDesc.setText(item.getCustomerName());
        fromDateText = (TextView) dialog.findViewById(R.id.fromdate);
        fromDateText.setVisibility(View.GONE);
        editLayout.requestFocus();
        quantityEdit = (EditText) dialog.findViewById(R.id.nooffre);
        quantityEdit.setVisibility(View.GONE);
        reasonEdit = (EditText) dialog.findViewById(R.id.reason_edit);
        reasonEdit.setHint("Please give us the reason for close subscription");
        title.setText("Close Subscription");
        Button button = (Button) dialog.findViewById(R.id.done);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reasonEdit.getText().length() > 0) {
                    dialog.dismiss();
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        submitClose(item);
                    } else {
                        showToast("No Internet connection");
                    }
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(quantityEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    private JSONObject buildCloseJson(SubscriptionItem item) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("sub_id", item.getSubtotal());
            dataObj.put("close_date", dateEdit.getText().toString());
            dataObj.put("reason_for_closure", reasonEdit.getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    private void showAddDatePicker(final TextView text) {
        Calendar currentDate = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyyMMdd").format(currentDate.getTime());
        if (text.getId() == R.id.adds_todate) {
            try {
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                currentDate.setTime(sdf.parse(fromDateText.getText().toString()));
                currentDate.add(Calendar.DATE, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int date = currentDate.get(Calendar.HOUR_OF_DAY);
            currentDate = adjustStartDate(currentDate, selectedItem.getFromDate(),
                    productList.get(0).getSubscriptionCutOffTime());
            String endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentDate.getTime());
            if (Integer.parseInt(CommonUtils.parseAndFormatDate(endDate, "yyyy-MM-dd", "yyyyMMdd")) >
                    Integer.parseInt(CommonUtils.parseAndFormatDate(selectedItem.getToDate(), "yyyy-MM-dd", "yyyyMMdd"))) {
                Toast.makeText(context, "no adds", Toast.LENGTH_SHORT).show();
            }
        }
        Calendar cal = Calendar.getInstance();
        int mYear1 = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDate = cal.get(Calendar.DAY_OF_MONTH);
        datePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                monthOfYear += 1;
                String selectedDate = year + "-" + ((monthOfYear > 9) ? String.valueOf(monthOfYear) : "0" + String.valueOf(monthOfYear)) + "-" + ((dayOfMonth > 9) ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth));
                if (text.getId() == R.id.adds_fromdate) {
                    int selectedDate1 = Integer.parseInt(CommonUtils.parseAndFormatDate(selectedDate, "yyyy-MM-dd", "yyyyMMdd"));
                    if (toDateText.getText().toString().length() > 0) {
                        text.setText(selectedDate);
                        toDateText.setText("");
                    } else {
                        text.setText(selectedDate);
                    }
                }
                if (text.getId() == R.id.adds_todate) {
                    if (fromDateText.getText().toString().length() != 0) {
                        int selectedToDate = Integer.parseInt(CommonUtils.parseAndFormatDate(selectedDate, "yyyy-MM-dd", "yyyyMMdd"));
                        int selectedFromDate = Integer.parseInt(CommonUtils.parseAndFormatDate(fromDateText.getText().toString(), "yyyy-MM-dd", "yyyyMMSSdd"));
                        text.setText(selectedDate);
                    } else {
                        Toast.makeText(context, "Please enter From date", Toast.LENGTH_SHORT).show();
                        fromDateText.requestFocus();
                    }
                }
            }
        }, mYear1, mMonth, mDate);
        datePicker.getDatePicker().setMinDate(currentDate.getTimeInMillis());
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            currentDate.setTime(sdf.parse(selectedItem.getToDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
        datePicker.show();
    }

    private JSONObject buildSubscriptionAddJson(SubscriptionItem item, int type) {
        SubscriptionDetails request = new SubscriptionDetails();
        subscriptionRequest = new SubscriptionDetails();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        JSONObject dataObj = new JSONObject();
        try {
            request.setName(ApiEndpoints.requestCodeOne + "");
            request.setCode(item.getCode());
            request.setFrequency(quantityText.getText().toString().trim());
            request.setStartDate(item.getOrderNo());
            request.setEndDate(fromDateText.getText().toString());
            request.setQuantity(toDateText.getText().toString());
            request.setPrice(item.getPaymentMethod());
            request.setAddress(sessionManager.getUserId());
            request.setReason("");
            request.setStatus(subscriptionAmount);
            request.setPaymentType(deliveryCount);
            request.setPhone("0");

            dataObj.put("unit_key", ApiEndpoints.requestCodeOne + "");
            dataObj.put("mi_key", item.getCode());
            dataObj.put("product_qty", quantityText.getText().toString());
            dataObj.put("sub_start_date", fromDateText.getText().toString());
            dataObj.put("sub_end_date", toDateText.getText().toString());
            if (type == 0) {
                dataObj.put("sub_type", item.getPaymentMethod());
                dataObj.put("user_id", sessionManager.getUserId());
                dataObj.put("cust_mobile", item.getUnitPrice());
                dataObj.put("cust_name", item.getStatus());
                dataObj.put("cust_add", item.getNote());
                dataObj.put("cust_email", item.getTime());

                dataObj.put("cust_comment", item.getReason());
                dataObj.put("cust_tax_id", item.getEmail());
                dataObj.put("cut_off_time", "");
                dataObj.put("sub_amt", subscriptionAmount);
                dataObj.put("no_of_deliveries_reqd", deliveryCount);
                if (item.getPaymentMethod().equals("Prepaid")) {
                    request.setLastDelivery(subscriptionAmount);
                    request.setNextDelivery("0");
                    dataObj.put("sub_amt_paid", subscriptionAmount);
                    dataObj.put("sub_amt_pending", "0");
                } else {
                    dataObj.put("sub_amt_paid", "0");
                    dataObj.put("sub_amt_pending", subscriptionAmount);
                    request.setLastDelivery("0");
                    request.setNextDelivery(subscriptionAmount);
                }
                dataObj.put("no_of_deliveries_completed", "0");
                dataObj.put("sub_master_ref", item.getSubtotal());
                request.setSelected(true);
                request.setEmail(item.getSubtotal());
                dataObj.put("collection_ref_key", "");
                dataObj.put("collection_type", "");
                dataObj.put("collection_status", "");
                dataObj.put("entered_machine_ip", "");
            }
            if (item.getFrequency().equalsIgnoreCase("daily")) {
                dataObj.put("del_frequency", "Daily");
                request.setNotes("Daily");
                ArrayList<Integer> skipDates = new ArrayList<>();
                if (item.getId().contains("1")) {
                    skipDates.add(1);
                }
                if (item.getId().contains("2")) {
                    skipDates.add(2);
                }
                if (item.getId().contains("3")) {
                    skipDates.add(3);
                }
                if (item.getId().contains("4")) {
                    skipDates.add(4);
                }
                if (item.getId().contains("5")) {
                    skipDates.add(5);
                }
                if (item.getId().contains("6")) {
                    skipDates.add(6);
                }
                if (item.getId().contains("0")) {
                    skipDates.add(0);
                }
                request.setFilterIds(skipDates);
                dataObj.put("days_of_the_week", skipDates);
            } else if (item.getFrequency().equalsIgnoreCase("Weekly")) {
                request.setNotes("Weekly");
                dataObj.put("del_frequency", "Weekly");
            } else if (item.getFrequency().equalsIgnoreCase("Monthly")) {
                dataObj.put("del_frequency", "Monthly");
                ArrayList<Integer> skipDates = new ArrayList<>();
                if (DialogHelper.containsMonth(item.getType(), 1)) {
                    skipDates.add(1);
                }
                if (DialogHelper.containsMonth(item.getType(), 2)) {
                    skipDates.add(2);
                }
                if (item.getType().contains("3")) {
                    skipDates.add(3);
                }
                if (item.getType().contains("4")) {
                    skipDates.add(4);
                }
                if (item.getType().contains("5")) {
                    skipDates.add(5);
                }
                if (item.getType().contains("6")) {
                    skipDates.add(6);
                }
                if (item.getType().contains("7")) {
                    skipDates.add(7);
                }
                if (item.getType().contains("8")) {
                    skipDates.add(8);
                }
                if (item.getType().contains("9")) {
                    skipDates.add(9);
                }
                if (item.getType().contains("10")) {
                    skipDates.add(10);
                }
                if (item.getType().contains("11")) {
                    skipDates.add(11);
                }
                if (item.getType().contains("12")) {
                    skipDates.add(12);
                }
                dataObj.put("months", skipDates);
                request.setNotes("Monthly");
                request.setSkipIds(skipDates);
            } else if (item.getFrequency().equalsIgnoreCase("Annualy") || item.getFrequency().equalsIgnoreCase("Yearly")) {
                dataObj.put("del_frequency", "Yearly");
                request.setNotes("Yearly");
            }
            subscriptionRequest = request;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    private boolean hasDeliveries(String count) {
        if (Integer.valueOf(count) <= 0) {
            Toast.makeText(context, "Sorry! There is no deliveries " +
                    "between the selected date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showConfirmDialog(String message, String title, final String type) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.subscription_alert_dialog);
        TextView shortDesc = (TextView) dialog.findViewById(R.id.short_desc);
        TextView titleText = (TextView) dialog.findViewById(R.id.title_text);
        Button button = (Button) dialog.findViewById(R.id.done);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        shortDesc.setText(message);
        titleText.setText(title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (type.equalsIgnoreCase("skip")) {
                    showSkipDialog();
                } else if (type.equalsIgnoreCase("unskip")) {
                    unskipDelivery();
                } else if (title.equalsIgnoreCase("Cancel Delivery")) {
                    showCancelDialog(selectedItem);
                } else if (title.equalsIgnoreCase("Close Subscription")) {
                    showCloseDialog(selectedItem);
                } else if (title.equalsIgnoreCase("Remove Cancelled Delivery")) {
                    removeCancelledDelivery();
                }
            }
        });
        dialog.show();
    }

    // Earliest start date for adds: tomorrow (or the day after once today's cut-off hour has passed),
    // or the subscription's own start date if that lies in the future.
    private Calendar adjustStartDate(Calendar calendar, String fromDate, String time) {
        Date formattedFromDate = null;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = CommonUtils.getTodayDate();
        try {
            formattedFromDate = sdf.parse((fromDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (Integer.parseInt(CommonUtils.parseAndFormatDate(fromDate, "yyyy-MM-dd", "yyyyMMdd")) <=
                Integer.parseInt(CommonUtils.parseAndFormatDate(currentDate, "yyyy-MM-dd", "yyyyMMdd"))) {
            int date = productList.size() > 0 ? (currentHour() < parseCutOffHour(time) ? 1 : 2) : 1;
            calendar.add(Calendar.DATE, date);
        } else {
            calendar.setTime(formattedFromDate);
        }
        return calendar;
    }

    private int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    private int parseCutOffHour(String cutOffTime) {
        // An item without a cut-off time has none: every hour of the day is before it.
        if (cutOffTime == null || cutOffTime.equals("null"))
            return 24;
        return Integer.parseInt(cutOffTime.split(":")[0]);
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViews();
    }

    private void calculateSubscription(final SubscriptionItem item) {
        Log.d("TAG", "called subscription calculation :" + buildSubscriptionAddJson(item, 1).toString());
        requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.subscriptionDeliveryCalculationUrl, buildSubscriptionAddJson(item, 1), buildHeaders(), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                Log.e("subscription : ", "" + result.toString());

                try {
                    if (result.getString("status").equalsIgnoreCase("1")) {

                        subscriptionAmount = result.getDouble("total_cost") + "";
                        deliveryCount = result.getInt("total_del") + "";
                        if (hasDeliveries(deliveryCount)) {
                            buildSubscriptionAddJson(item, 0);
                            Product_to_Checkout.isFromSubscription = true;
                            Product_to_Checkout.subscriptionDetails = subscriptionRequest;
                            Intent intent = new Intent(SubscriptionDetailsActivity.this, Product_to_Checkout.class);
                            intent.putExtra("frompage", "subscription");
                            startActivity(intent);
                        }

                    } else if (result.getString("status").equals("0")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError result) {
                Log.e("errorrrr :", "" + result.toString());
            }
        });

    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Kindly wait.");
        } else {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
