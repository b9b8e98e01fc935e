package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.MyEarningAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.BillEarning;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's bill earnings (date, bill amount, points) from the server, with
 * pull-to-refresh.
 */
public class MyEarning extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private AppPreferences userPrefs;
    private ApiClient apiClient;
    private AppPreferences prefs;

    private DatabaseHelper addressStore;
    private MyEarningAdapter earningsAdapter;
    private ArrayList<BillEarning> earnings;
    private RecyclerView recyclerView;
    private CoordinatorLayout coordinateLayout;
    SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;


    @Override
    protected void onStart() {
        super.onStart();
        prefs = new AppPreferences(this);
        // Checked on every start so that the screen is also guarded when it returns to the
        // foreground.
        prefs.ensureLoggedIn();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myearning);
        addressStore = new DatabaseHelper(this);
        apiClient = ApiClient.getInstance(this);
        // The request starts before the views exist. The callback reads recyclerView and
        // swipeRefresh, which initViews sets when onCreate finishes.
        fetchEarnings();
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewearning);
        coordinateLayout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(earningsAdapter);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_to_refresh);
        swipeRefresh.setOnRefreshListener(this);

    }

    private void fetchEarnings() {
        userPrefs = new AppPreferences(this);
        Map<String, String> users = userPrefs.getLoginDetails();
        prefs = new AppPreferences(MyEarning.this);
        HashMap<Object, Object> body = new HashMap<>();
        body.put("contactnumber", userPrefs.getContactNo());
        // The store id is read from the login details map under storeIdKey. The HashMap is wrapped
        // in a JSONObject as the POST body.
        body.put("storeid", users.get(userPrefs.storeIdKey));
        requestEarnings(body);
    }

    private void requestEarnings(HashMap<Object, Object> body) {

        apiClient.sendJsonRequest(Request.Method.POST, ApiEndpoints.myEarningUrl, new JSONObject(body), new ApiClient.JsonCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Log.e("MyEarning", "onResponse" + response);

                earnings = new ArrayList<>();
                try {

                    String status = response.getString("status");
                    response.getString("statusmessage");
                    if (status.equalsIgnoreCase("Success")) {
                        JSONArray jsonarray = response.getJSONArray("data");

                        // Walks the array from the end, so the list shows the server's order
                        // reversed.
                        for (int i = jsonarray.length()-1; i >= 0; i--) {

                            JSONObject earningObject = jsonarray.getJSONObject(i);

                            BillEarning earning = new BillEarning();
                            earning.setBillDate(earningObject.getString("date"));
                            // Amounts become strings through String.valueOf(double), e.g. 150 is
                            // shown as "150.0".
                            earning.setBillAmount(String.valueOf(earningObject.getDouble("bill_amount")));
                            earning.setEarningAmount(String.valueOf(earningObject.getDouble("point")));
                            earning.setDescription("DP Price Applied");

                            // Entries with an empty date are skipped. A missing date, amount or
                            // point key throws instead and leaves the list unshown.
                            if (!"".equals(earningObject.getString("date"))) {
                                earnings.add(earning);
                            }
                        }

                        showEarnings(earnings);
                    } else {
                        Toast.makeText(getApplicationContext(), "No Points Earned", Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The spinner is stopped on every path, including a parse failure and a network
                // error.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(VolleyError error) {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void showEarnings(ArrayList<BillEarning> earnings) {
        // The adapter and the divider decoration are created once. Later refreshes only swap the
        // items, so dividers are not added again on each refresh.
        if (earningsAdapter == null) {
            earningsAdapter = new MyEarningAdapter(this, earnings);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration itemDecoration =
                    new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(earningsAdapter);
        } else {
            earningsAdapter.setItems(earnings);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Switch store is offered only when ApiEndpoints.isOffline is set.
        if (!ApiEndpoints.isOffline)
            menu.findItem(R.id.switchstore).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            case R.id.help:
                // Both branches require storage permission; without it a snackbar linking to app
                // settings is shown and false is returned. The ticket screen opens only when no
                // rationale is pending and the root view reports ready. With a rationale pending
                // and permission granted, the item goes to super.
                if(!ActivityCompat.shouldShowRequestPermissionRationale(MyEarning.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!PermissionUtils.hasStoragePermission()) {
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinateLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionUtils.openAppSettings(MyEarning.this);
                            }
                        });
                        return false;
                    }
                    final View activityRootView = getWindow().getDecorView().getRootView();
                    if (ViewUtils2.captureScreenshot(activityRootView, this)) {
                        openTicketScreen();
                    }
                    return true;
                }else{
                    if (!PermissionUtils.hasStoragePermission()) {
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinateLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionUtils.openAppSettings(MyEarning.this);
                            }
                        });
                        return false;
                    }
                }
                return super.onOptionsItemSelected(item);

            case R.id.switchstore:
                openStoreAction("Switch Store");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void openTicketScreen() {
        Intent ticketActivity = new Intent(this, Ticket_Activity.class);
        ticketActivity.putExtra("captured", true);
        ticketActivity.putExtra("screen", "My Earning");
        startActivity(ticketActivity);
    }


    private void openStoreAction(String title) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.confirmAndSubmitOrder(this, title);
    }

    @Override
    public void onRefresh() {
        // When offline, no request is made and the refresh spinner is stopped at once.
        if (NetworkUtils.isNetworkAvailable(this)) {
            swipeRefresh.setRefreshing(true);
            fetchEarnings();
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }
}
