/*
 * Shows the signed-in user's orders in an expandable list with pull-to-refresh, a text filter and
 * a date filter. onCreate sets up the views, then onRefresh posts the contact number and store id
 * to the order-list endpoint. On success the orders are sorted newest first and one detail request
 * is sent per order, which fills orderDetailsMap keyed by order id. When the reply for the last
 * order in the list arrives, the adapter is refreshed and the spinner stops. The orders list and
 * orderDetailsMap are shared with OrderListAdapter, and the two filters always start from the full
 * orders list.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.OrderListAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model.SaleOrder;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderDetail;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderListResponse;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderResponse;
import com.melmenex.b2c.nstoreb2c.model2.CancelRequest;
import com.melmenex.b2c.nstoreb2c.model2.CanceledOrdersResponse;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the date field and as the swipe-to-refresh listener,
 * so both gestures are handled by methods of this class.
 */
public class MyOrdersActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final Logger logger = new Logger();
    private ExpandableListView ordersList;
    /**
     * Public and static, so the value outlives this instance and other classes can read it; holds
     * the position of the last expanded group and starts at -1 before any group is opened.
     */
    public static int selectedGroup = -1;
    private OrderListAdapter adapter;

    private SwipeRefreshLayout swipeRefresh;
    private CoordinatorLayout snackbarParent;
    private CoordinatorLayout coordinatorLayout;
    private DatabaseHelper session;
    private AppPreferences preferences;
    private ApiClient apiManager;
    private ArrayList items = new ArrayList();

    /**
     * The full, unfiltered order list; requestOrderList replaces it with each successful load, and
     * both filters build their subsets from it, so it must never hold a filtered view.
     */
    private ArrayList<SaleOrder> orders = new ArrayList<SaleOrder>();
    // currently stores detailed order details

    private Map<String, SaleOrderDetail> orderDetailsMap = new HashMap<String, SaleOrderDetail>();
    /**
     * Built in initViews with today's year, month and day, so the picker opens on today;
     * showDatePicker builds an unstyled one only if this is still null.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Last picked date as dd-MM-yyyy text, written by dateSetListener before the future-date
     * check.
     */
    private String selectedDate = "";
    /**
     * The year, month and day fields are filled by setTodayDate; month is 0-based as Calendar
     * returns it, which is what DatePickerDialog expects.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private SimpleDateFormat dateFormat;
    private EditText statusEditText;
    private EditText dateEditText;

    /**
     * Shared dialog helper for the logout alert and the invalid-version dialog shown by
     * requestOrderList.
     */
    final DialogHelper orderActions = new DialogHelper();
    /**
     * Pattern the order dates must match for sorting; a date string in any other form makes the
     * comparator treat the pair as equal.
     */
    private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Static, so it stays reachable after the activity is gone; replaced with the parsed body of
     * every successful canceled-invoice reply, whatever its status.
     */
    public static CanceledOrdersResponse pendingOrderResponse = new CanceledOrdersResponse();
    /**
     * Reset to an empty list at the start of each canceled-invoice reply and filled only when
     * status is 1 and the list is non-empty.
     */
    private List<CancelRequest> pendingOrders = new ArrayList<>();


    /**
     * Runs every time the activity becomes visible, so the login check also happens when returning
     * from another screen, not only on creation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        preferences = new AppPreferences(this);
        preferences.ensureLoggedIn();
    }

    /**
     * session, apiManager and preferences must be set before initViews, because initViews reads
     * the login detail through them and sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_order_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // When ApiEndpoints.requestCodeOne equals this value, the toolbar title and the back arrow
        // are tinted with colorPrimary.
        if(ApiEndpoints.requestCodeOne == 10218){
            ((TextView) findViewById(R.id.toolbar_title)).setTextColor(getColor(R.color.colorPrimary));
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        }

        session = new DatabaseHelper(this);
        apiManager = ApiClient.getInstance(this);
        preferences = new AppPreferences(this);

        initViews();
        // Shows the spinner before the first load; it is hidden by updateOrderList, by an empty
        // result, or by an error callback.
        swipeRefresh.setRefreshing(true);
        onRefresh();

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The switch-store item stays visible only when ApiEndpoints.isOffline is true.
        if (!ApiEndpoints.isOffline) menu.findItem(R.id.switchstore).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // If no rationale is due, a missing storage permission shows a snackbar with a
            // settings action; with the permission granted, a screenshot is taken and the ticket
            // screen opens only when the capture reports success. If a rationale is due, a granted
            // permission falls through to the superclass handler instead.
            case R.id.help:
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!PermissionUtils.hasStoragePermission()) {
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(snackbarParent, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionUtils.openAppSettings(MyOrdersActivity.this);
                            }
                        });
                        return false;
                    }
                    if (ViewUtils2.captureScreenshot(getWindow().getDecorView().getRootView(), this))
                        launchTicketScreen();
                    return true;
                }

                if (!PermissionUtils.hasStoragePermission()) {
                    SnackbarUtils.dismissSnackbar();
                    SnackbarUtils.showSnackbar(snackbarParent, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionUtils.openAppSettings(MyOrdersActivity.this);
                        }
                    });
                    return false;
                }

                return super.onOptionsItemSelected(item);
            case R.id.switchstore:
                openStoreSwitch("Switch Store");
                return true;
            // Calls onBackPressed and then finish explicitly, so the activity is closed even if
            // the back handling does not close it.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the ticket screen with a flag saying a screenshot was captured and the label of this
     * screen.
     */
    private void launchTicketScreen() {
        Intent intent = new Intent(this, Ticket_Activity.class);
        intent.putExtra("captured", true);
        intent.putExtra("screen", "My Order");
        startActivity(intent);
    }


    private void initViews() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.orderlistParent);
        // snackbarParent and coordinatorLayout point to the same view; the first is used for
        // permission snackbars and the second for the no-internet snackbar.
        snackbarParent=((CoordinatorLayout) findViewById(R.id.orderlistParent));
        statusEditText = (EditText) findViewById(R.id.et_orderlist_status);
        dateEditText = (EditText) findViewById(R.id.et_Date);
        dateEditText.setOnClickListener(this);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_to_refresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.loginBackground);
        swipeRefresh.setOnRefreshListener(this);
        ordersList = (ExpandableListView) findViewById(R.id.orderlist_recycle);
        // Keeps at most one group expanded: opening a group collapses every other one and records
        // its position in selectedGroup.
        ordersList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                selectedGroup = groupPosition;
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        ordersList.collapseGroup(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // When the stored login detail equals "vso" in any case, the hint widens to name, phone
        // and status, matching the wider search done by filterByText.
        String vendorCode = session.getLoginDetail(preferences.getContactNo());
        if (vendorCode.equalsIgnoreCase("vso")) {
            statusEditText.setHint("Name / Phone / Status");
        }

        // The adapter gets the current list and map objects; later loads reassign orders, so new
        // data reaches the adapter through updateData in updateOrderList.
        adapter = new OrderListAdapter(this, orders, orderDetailsMap);
        ordersList.setAdapter(adapter);
        // Called for its side effect of filling year, month and day before the dialog is built;
        // the returned string is not used.
        setTodayDate();
        datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialog, dateSetListener, year, month, day);

        // Typing a status first clears the date field, which fires the date watcher with empty
        // text and restores the full list; the text filter then runs on the full list, so the two
        // filters never combine.
        statusEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dateEditText.setText(null);
                String text = s.toString();
                filterByText(text);
            }
        });
        // An empty date, including the one set by the status watcher or a rejected future date,
        // restores the full list.
        dateEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filterByDate(text);
            }
        });
        // The canceled-invoice request is sent once per view setup; its result is kept only in
        // pendingOrderResponse and pendingOrders.
        requestPendingOrders(buildOrderListRequest());


    }

    /**
     * Accepts only today or an earlier day. Today is formatted to dd-MM-yyyy and parsed back,
     * which drops the time of day, so the comparison works per day: picking today gives two equal
     * midnight values and is accepted, while picking tomorrow gives a later value and is rejected
     * with a toast.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // The Date(int, int, int) constructor takes the year minus 1900 and a 0-based month,
            // the same month base DatePicker passes in.
            Date pickerDate = new Date(year - 1900, month, day);
            dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            selectedDate = dateFormat.format(pickerDate);
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

            Calendar todayCal = Calendar.getInstance();
            SimpleDateFormat sdf = dateFormat;
            String todayDateStr = sdf.format(todayCal.getTime());
            Date todayDat = null;
            Date selectedDat = null;
            //parse today date string back to Date object
            try {
                todayDat = sdf.parse(todayDateStr);
                selectedDat = sdf.parse(selectedDate);
            } catch (ParseException e) {
            }
            if (selectedDat.before(todayDat) || selectedDat.equals(todayDat)) {
                dateEditText.setText(selectedDate);
                if (TextUtils.isEmpty(selectedDate)) dateEditText.setText(null);
            } else {
                dateEditText.setText(null);
                //future date can not be selected
                Toast.makeText(MyOrdersActivity.this, getResources().getString(R.string.err_entered_future_dt), Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Builds the canceled-invoice request: userId is sent as text by string concatenation, and
     * storeId is read from the login-details map under preferences.storeIdKey. On a JSONException
     * the error is only printed and the partly filled object is still returned; the preferences
     * field is also replaced with one built on the application context.
     */
    public JSONObject buildOrderListRequest() {
        preferences = new AppPreferences(getApplicationContext());
        Map<String, String> storeDetailsJson = preferences.getLoginDetails();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", ""+sessionManager.getUserId());
            jsonObject.put("storeId", storeDetailsJson.get(preferences.storeIdKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sent without session headers, unlike requestOrderList. Success is a numeric status of 1; any
     * other status, an empty body, or a null or empty canceled-order list leaves pendingOrders
     * empty. The success path never touches the spinner, while the error path stops it.
     */
    private void requestPendingOrders(JSONObject jsonInput) {
        String URL = ApiEndpoints.canceledInvoiceUrl;
        logger.log("url: " + URL);
        logger.log("input: " + jsonInput);
        logger.log("header: " + CommonUtils.buildSessionJson(getApplicationContext()));

        apiManager.sendJsonRequest(Request.Method.POST, URL, jsonInput, new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        logger.log("response" + response);
                        Log.i("My Orders ", "" + response);
                        pendingOrderResponse = new Gson().fromJson(response.toString(), CanceledOrdersResponse.class);
                        pendingOrders = new ArrayList<>();
                        try {
                            // getInt throws JSONException when status is missing or not numeric;
                            // that is caught below and only printed, with pendingOrders left
                            // empty.
                            int status = response.getInt("status");
                            String statusmesage = "";
                            if (response.has("statusmessage")) {
                                statusmesage = response.getString("statusmessage");
                            }
                            if (status == 1) {
                                if (response != null) {

                                    if (response.length() != 0) {
                                        CanceledOrdersResponse obj = new Gson().fromJson(response.toString(), CanceledOrdersResponse.class);
                                        if (obj.getCanceledOrders() != null) {
                                            if (obj.getCanceledOrders().size() > 0) {
                                                pendingOrders = obj.getCanceledOrders();
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
        );
    }

    /**
     * Turns the dd-MM-yyyy field text into yyyy-MM-dd and keeps the orders whose date string
     * contains it, which matches the date part at the start of a yyyy-MM-dd HH:mm:ss.SSS order
     * date. Only the adapter receives the subset; orders itself is not changed.
     */
    private void filterByDate(String date) {
        if (TextUtils.isEmpty(date)) {
            adapter.updateOrders(orders);
        } else {
            ArrayList<SaleOrder> dateFilteredList = new ArrayList<>();
            SimpleDateFormat sFormat = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat aFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat nFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String datsTimeApp = null;
            try {
                Date dat = sFormat.parse(date);
                datsTimeApp = aFormat.format(dat);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            for (SaleOrder order : orders) {
                if (order.getOrderDate().contains(datsTimeApp)) {
                    dateFilteredList.add(order);
                }
                applyThemeColors();
            }
            adapter.updateOrders(dateFilteredList);
        }
    }

    /**
     * For a non-"vso" login, keeps orders whose status contains the query, ignoring case. For
     * "vso", every detail entry is scanned for each order. An entry with both a delivery name and
     * a phone matches on name, on a phone starting with the query, or on the order's status, and
     * adds the order only if its payment transaction reference equals the order's. An entry
     * lacking a name or phone adds the order if the status alone matches. Each break adds an order
     * at most once.
     */
    private void filterByText(String statusorname) {
        if (statusorname == null || TextUtils.isEmpty(statusorname)) {
            adapter.updateOrders(orders);
        } else {
            ArrayList<SaleOrder> statusFilteredList = new ArrayList<>();
            for (SaleOrder order : orders) {
                String name_s = order.getOrderStatus().toLowerCase();
                if (!session.getLoginDetail(preferences.getContactNo()).equalsIgnoreCase("vso")) {
                    if (name_s.contains(statusorname.toLowerCase())) {
                        statusFilteredList.add(order);
                    }
                    continue;
                }
                Iterator it = orderDetailsMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    SaleOrderDetail so = (SaleOrderDetail) pair.getValue();
                    if (so.getDeliveryName() != null && so.getDeliveryPhone() != null
                            && session.getLoginDetail(preferences.getContactNo()).equalsIgnoreCase("vso")) {
                        // The name is tested both lowercased against the raw query and raw against
                        // the raw query. For a delivery name "Ab", the query "ab" matches through
                        // the first test and "Ab" through the fourth, but "AB" matches neither.
                        if (so.getDeliveryName().toLowerCase().contains(statusorname)
                                || so.getDeliveryPhone().startsWith(statusorname)
                                || name_s.contains(statusorname.toLowerCase())
                                || so.getDeliveryName().contains(statusorname)
                                ) {
                            if (so.getPaymentTransactionRefNo().equals(order.getPaymentTransactionRefNo())) {
                                statusFilteredList.add(order);
                                break;
                            }
                        }
                    } else if (name_s.contains(statusorname.toLowerCase())) {
                        statusFilteredList.add(order);
                        break;
                    }
                }
            }
            adapter.updateOrders(statusFilteredList);
        }
    }

    /**
     * Loads only when a network is reported available; otherwise it stops the spinner, which both
     * the swipe and onCreate turned on, and shows a snackbar.
     */
    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            requestOrderList(buildStoreRequest());
        } else {
            swipeRefresh.setRefreshing(false);
            SnackbarUtils.showSnackbar(coordinatorLayout, getString(R.string.no_internet));
        }
    }

    /**
     * Posts the store request with session headers. A status of "Success" or "Failure" is compared
     * trimmed and ignoring case. On success with data, the spinner stays on until the detail reply
     * for the last order arrives. An empty body or empty data stops it at once.
     */
    private void requestOrderList(JSONObject jsonInput) {
        String URL = ApiEndpoints.getMyOrderUrl;
        logger.log("url: " + URL);
        logger.log("input: " + jsonInput);
        logger.log("header: " + CommonUtils.buildSessionJson(MyOrdersActivity.this));
        apiManager.sendJsonRequestWithHeaders(Request.Method.POST, URL, jsonInput, CommonUtils.buildSessionJson(MyOrdersActivity.this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        logger.log("response" + response);
                        Log.i("My Orders ", "" + response);

                        try {
                            String statusmsg = "";
                            String status = response.getString("status");
                            if (response.has("statusmessage")) {
                                statusmsg = response.getString("statusmessage");
                            }
                            if (status.trim().equalsIgnoreCase("Success")) {

                                if (response != null && response.length() != 0) {
                                    SaleOrderListResponse obj = new Gson().fromJson(response.toString(), SaleOrderListResponse.class);
                                    if (obj.getData() != null) {
                                        if (obj.getData().size() > 0) {
                                            // Replacing orders here also changes which id
                                            // getLastOrderNumber returns, so it must happen before
                                            // the detail requests go out.
                                            orders = sortOrdersByDate(obj.getData());
                                            // Each detail request carries its order id as ord_no,
                                            // and the same id comes back in the callback, where it
                                            // keys orderDetailsMap.
                                            for (SaleOrder order : orders) {
                                                String orderNo = order.getOrderId();
                                                JSONObject jsonInput = new JSONObject();
                                                try {
                                                    jsonInput.put("ord_no", orderNo);
                                                    requestOrderDetails(jsonInput, orderNo, order);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            swipeRefresh.setRefreshing(false);
                                        }
                                    }
                                } else {
                                    swipeRefresh.setRefreshing(false);
                                }
                            } else if (status.trim().equalsIgnoreCase("Failure")) {

                                // These three messages lead to the logout alert. Otherwise a
                                // statuscode of 5 opens the invalid-version dialog, any other
                                // statuscode shows the message as a toast, and "No order Found"
                                // stops the spinner and shows a toast.
                                if (statusmsg.equalsIgnoreCase("Session Expired.")
                                        || statusmsg.equalsIgnoreCase("User does not exist")
                                        || statusmsg.equalsIgnoreCase("Not an active user.")) {
                                    orderActions.showAlertAndLogout(MyOrdersActivity.this, statusmsg);
                                } else if (response.has("statuscode")) {
                                    int statuscode = response.getInt("statuscode");
                                    swipeRefresh.setRefreshing(false);
                                    if (statuscode == 5) {

                                        orderActions.showInvalidVersionDialog(MyOrdersActivity.this);
                                    } else {
                                        Toast.makeText(MyOrdersActivity.this, statusmsg, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (statusmsg.equalsIgnoreCase("No order Found")) {
                                    swipeRefresh.setRefreshing(false);
                                    Toast.makeText(MyOrdersActivity.this, statusmsg, Toast.LENGTH_SHORT).show();
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        swipeRefresh.setRefreshing(false);
                    }
                }

        );
    }


    /**
     * Sorts the given list in place and returns that same list. Comparing second with first gives
     * newest first: for order times 10:00:00.000 and 09:00:00.000 on the same day, compare returns
     * negative, so the 10:00 order comes first. A parse failure returns 0, so that pair keeps no
     * defined order.
     */
    private ArrayList<SaleOrder> sortOrdersByDate(ArrayList<SaleOrder> list) {
        Collections.sort(list, new Comparator() {

            public int compare(Object o1, Object o2) {
                return compareOrderDates((SaleOrder) o1, (SaleOrder) o2);
            }

            public int compareOrderDates(SaleOrder order1, SaleOrder order2) {
                try {
                    String date1 = order1.getOrderDate();
                    String date2 = order2.getOrderDate();
                    Date first = timestampFormat.parse(date1);
                    Date second = timestampFormat.parse(date2);
                    return second.compareTo(first);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }

        });
        return list;
    }

    /**
     * Sent through verifyPin with the order number as the id echoed back to the callback. A reply
     * with a sale order stores it under that id and, when its detail-item list is non-empty,
     * copies its status onto the list entry; any exception there is swallowed. A success with a
     * body, an empty reply, or an error for the last order's id all call updateOrderList. Every
     * callback also notifies the adapter, so details that arrive after that point still show.
     */
    private void requestOrderDetails(JSONObject jsonInput, final String orderNo, final SaleOrder order) {
        String URL = ApiEndpoints.getDeepOrderDetailsUrl;
        logger.log("input: " + jsonInput);
        logger.log("url: " + URL);
        apiManager.verifyPin(Request.Method.POST, URL, jsonInput, orderNo, new ApiClient.JsonPinCallback() {
            @Override
            public void onSuccess(JSONObject response, String id) {
                logger.log("Response: " + response);
                if (response != null && response.length() != 0) {
                    SaleOrderResponse obj = new Gson().fromJson(response.toString(), SaleOrderResponse.class);
                    if (obj.getSaleOrder() != null) {
                        orderDetailsMap.put(id, obj.getSaleOrder());
                        try{
                        if (obj.getSaleOrder().getDi().size() > 0) {
                            order.setOrderStatus(obj.getSaleOrder().getOrderStatus());
                        }
                        }catch (Exception e){
                        }
                    }
                    if (TextUtils.equals(id, getLastOrderNumber(orders))) {

                        updateOrderList(orders, orderDetailsMap);
                    }
                } else if (TextUtils.equals(id, getLastOrderNumber(orders))) {
                    updateOrderList(orders, orderDetailsMap);
                } else {
                    // An empty reply for any order other than the last stops the spinner early,
                    // while the other detail requests may still be running.
                    swipeRefresh.setRefreshing(false);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(VolleyError error, String id) {
                if (TextUtils.equals(id, getLastOrderNumber(orders))) {
                    updateOrderList(orders, orderDetailsMap);
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the id of the final entry, which is the oldest order after sorting, or an empty
     * string for a null or empty list.
     */
    private String getLastOrderNumber(List<SaleOrder> orders) {
        if (orders != null && orders.size() > 0)
            return orders.get(orders.size() - 1).getOrderId();
        return "";
    }

    /**
     * Creates the adapter only if none exists; otherwise it hands the new list and map to
     * updateData. The spinner is stopped even when the list is empty.
     */
    private void updateOrderList(ArrayList<SaleOrder> orders, Map<String, SaleOrderDetail> details) {
        if (orders.size() > 0) {
            if (adapter == null) {
                adapter = new OrderListAdapter(this, orders, details);
                ordersList.setAdapter(adapter);
                Log.e("sale order size", "" + adapter.getGroupCount());

            } else {

                adapter.updateData(orders, details);
            }
        }

        swipeRefresh.setRefreshing(false);

    }

    /**
     * Builds the order-list request from the contact stored in DatabaseHelper and the store id
     * from the login details. The key here is "storeid", while buildOrderListRequest uses
     * "storeId".
     */
    public JSONObject buildStoreRequest() {
        String contactnumber = session.getLoggedInContact();
        preferences = new AppPreferences(this);
        Map<String, String> storeDetailsJson = preferences.getLoginDetails();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contactnumber", "" + contactnumber);
            jsonObject.put("storeid", storeDetailsJson.get(preferences.storeIdKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onClick(View v) {
        // The date field opens the picker on click, so dates are entered only through the dialog
        // and its range check.
        if (v.getId() == R.id.et_Date) showDatePicker();
    }

    /**
     * Fills year, month and day from the current time as a side effect and returns today as
     * dd-MM-yyyy.
     */
    private String setTodayDate() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String strDate = sdf.format(c.getTime());
        if (TextUtils.isEmpty(strDate)) {
            return "";
        }
        return strDate;
    }

    public void showDatePicker() {
        // Uses the status field's window token to close the keyboard that may be open from typing
        // a filter before the picker appears.
        hideKeyboard(statusEditText);
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);
        }
        datePickerDialog.show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts switching the store, using the given title.
     */

    private void openStoreSwitch(String title) {
        // Uses a new DialogHelper rather than the orderActions field, passing the menu's title to
        // confirmAndSubmitOrder.
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.confirmAndSubmitOrder(this, title);
    }

}
