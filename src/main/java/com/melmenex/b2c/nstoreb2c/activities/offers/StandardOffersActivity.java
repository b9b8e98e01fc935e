/*
 * Shows the logged-in customer's offers for the current store, loaded from the server. onCreate,
 * onResume and pull-to-refresh each build a JSON body from the saved contact and store id and post
 * it through ApiClient. The success callback empties the shared offers list, refills it from the
 * parsed ApiResponse and rebuilds the adapter around it. Failure responses can open a logout
 * dialog or an outdated-version dialog. The options menu adds a help action that captures a
 * screenshot before opening the ticket screen, and a store switcher shown only in offline mode.
 */
package com.melmenex.b2c.nstoreb2c.activities.offers;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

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
import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.BaseActivity;
import com.melmenex.b2c.nstoreb2c.activities.Ticket_Activity;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ApiResponse;
import com.melmenex.b2c.nstoreb2c.model2.Offer;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StandardOffersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    String[] offerTitles = new String[] { "Summer Sale", "Special Offers"};
    String[] offerCodes = new String[] { "ABCD1", "ABCD2"};
    Double[] minPurchases = new Double[] {150.0, 250.0};
    Double[] maxDiscounts = new Double[] {2000.0, 3000.0};
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Shared with each OffersAdapter this screen creates, so clearing or filling it here changes
     * what the attached adapter shows.
     */
    ArrayList<Offer> offers = new ArrayList<Offer>();
    RecyclerView offersRecycler;
    OffersAdapter offersAdapter;
    CoordinatorLayout coordinatorLayout;
    private AppPreferences storeSession;
    private DatabaseHelper userSession;
    private SwipeRefreshLayout refreshLayout;
    private ApiClient apiClient;
    /**
     * A single instance for the screen lets the callback check whether its dialog is already
     * showing before it opens another.
     */
    final DialogHelper sessionHandler = new DialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ist_store_offers);
        apiClient=ApiClient.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // When the shared request code holds this value, the toolbar's up arrow is tinted with the
        // primary color.
        if(ApiEndpoints.requestCodeOne == 10218){

            Drawable navIcon = toolbar.getNavigationIcon();
            navIcon.setColorFilter
                    (getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }

        userSession = new DatabaseHelper(this);
        initViews();
        // Started by hand because the first load is not triggered by a swipe; the callbacks in
        // fetchOffers turn it off again.
        refreshLayout.setRefreshing(true);
        JSONObject json=buildOffersRequest();
        fetchOffers(json);
    }

    @Override
    protected void onStart() {
        super.onStart();

        storeSession = new AppPreferences(this);
        // Recreates the preferences and calls ensureLoggedIn on every start, including each return
        // to this screen.
        storeSession.ensureLoggedIn();
    }

    private void initViews() {
        offersRecycler = findViewById(R.id.storeOfferRecycler);
        refreshLayout = findViewById(R.id.swipe_to_refresh);
        coordinatorLayout = findViewById(R.id.coorlayout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.loginBackground);
        // Registering this activity as the listener routes each swipe to onRefresh.
        refreshLayout.setOnRefreshListener(this);
        applyThemeColors();

    }

    /**
     * Called after each successful non-empty load, so a new adapter is made each time while the
     * list object stays the same.
     */
    private void setupRecyclerView(ArrayList<Offer> offers) {
        offersAdapter = new OffersAdapter(this, offers);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        offersRecycler.setLayoutManager(mLayoutManager);
        offersRecycler.setItemAnimator(new DefaultItemAnimator());

        // add divider space between values to recycler view.
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(offersRecycler.getContext(),
                ((LinearLayoutManager)mLayoutManager).getOrientation());
        // Keeps repeated loads from stacking a second divider on the same RecyclerView.
        if (offersRecycler.getItemDecorationCount() == 0) {
            offersRecycler.addItemDecoration(dividerItemDecoration);
        }
        offersRecycler.setAdapter(offersAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Store switching appears only when ApiEndpoints is in offline mode; otherwise the item
        // inflated from the shared menu is hidden.
        if (!ApiEndpoints.isOffline) {
            MenuItem menuItem = menu.findItem(R.id.switchstore);
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){

        switch (menuItem.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                finish();
                return true;

            // Help needs storage access for the screenshot. If the system would not show a
            // rationale and permission is missing, a snackbar links to the app settings and false
            // is returned. With permission granted, the ticket screen opens only when the capture
            // succeeds. When a rationale would be shown, a missing permission gets the same
            // snackbar, and a granted one falls through to the base class handling.
            case R.id.help:
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    if (!PermissionUtils.hasStoragePermission()) {
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.",
                                "APP SETTINGS", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionUtils.openAppSettings(StandardOffersActivity.this);
                                    }
                                });
                        return false;
                    }else if ((ViewUtils2.captureScreenshot(getWindow().getDecorView().getRootView(), this))) {
                        openTicketScreen();
                    }
                    return true;
                } else {
                    if (!PermissionUtils.hasStoragePermission()) {
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.",
                                "APP SETTINGS", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionUtils.openAppSettings(StandardOffersActivity.this);
                                    }
                                });
                        return false;
                    }
                    return super.onOptionsItemSelected(menuItem);
                }

            case R.id.switchstore:
                showStoreSwitcher("Switch Store");
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void openTicketScreen() {
        // The extras mark that a screenshot was taken and name this screen as its source.
        Intent i = new Intent(this, Ticket_Activity.class);
        i.putExtra("captured", true);
        i.putExtra("screen", "My Offers");
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, so the list is refreshed without
        // a manual swipe.
        JSONObject json=buildOffersRequest();
        fetchOffers(json);
    }

    public JSONObject buildOffersRequest()
    {
        String phoneNumber = userSession.getLoggedInContact();
        // Created here as well because onCreate calls this method before onStart has assigned
        // storeSession.
        storeSession = new AppPreferences(this);
        Map<String, String> user = storeSession.getLoginDetails();
        JSONObject json=new JSONObject();
        try {
            json.put("contactnumber",""+phoneNumber);
            json.put("storeid",user.get(storeSession.storeIdKey));
            // Sent as "0" on every call, since no other index is tracked on this screen.
            json.put("lastIndex","0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }

    @Override
    public void onRefresh() {
        // Without a network the request is skipped, and the spinner started by the swipe gesture
        // is stopped so it does not keep spinning.
        if (NetworkUtils.isNetworkAvailable(this)) {
            JSONObject json=buildOffersRequest();
            fetchOffers(json);
        } else {
            refreshLayout.setRefreshing(false);
            SnackbarUtils.showSnackbar(coordinatorLayout, getString(R.string.no_internet));
        }
    }

    private void fetchOffers(JSONObject offerJson)
    {

        String offersurl= ApiEndpoints.getOffersUrl;
        // The session JSON from CommonUtils goes as request headers, separate from the body built
        // in buildOffersRequest.
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, offersurl, offerJson, CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // The list is emptied and the current adapter notified before the status is read.
                // Old offers therefore disappear even when the response is a failure or carries no
                // offers.
                offers.clear();
                if (offersAdapter != null) {
                    offersAdapter.notifyDataSetChanged();
                }
                Log.i("My offers ",""+result);
                try {

                    String resultStatus=  result.getString("status");
                    String errorMessage= result.getString("statusmessage");
                    // The status is compared trimmed and case-insensitively. On "Success", Gson
                    // parses the whole response into ApiResponse to reach the offer list.
                    if(resultStatus.trim().equalsIgnoreCase("Success")){
                        if(result!=null && result.length()!=0){
                            Gson gson=new Gson();
                            ApiResponse response=gson.fromJson(result.toString(), ApiResponse.class);
                            if(response.getData()!=null){
                                if (response.getData().getOffers().size()>0){
                                    List<Offer> pDataList=response.getData().getOffers();
                                    Log.d("Size of Offers", String.valueOf(pDataList.size()));
                                    for(int k=0;k<pDataList.size();k++)
                                    {
                                        // Each offer gets a random color stored in its usage count
                                        // field, which OffersAdapter uses as the card banner
                                        // background. A new color is picked on every load.
                                        pDataList.get(k).setUsageCount(CommonUtils.getRandomOfferColor(StandardOffersActivity.this));
                                        offers.add(pDataList.get(k));
                                    }
                                    refreshLayout.setRefreshing(false);
                                    // The adapter is recreated around the refilled list only when
                                    // at least one offer arrived; with none, the list stays empty
                                    // and a toast reports it.
                                    setupRecyclerView(offers);
                                }else{
                                    refreshLayout.setRefreshing(false);
                                    Toast.makeText(StandardOffersActivity.this, "No offers found",Toast.LENGTH_SHORT).show();
                                }

                            }
                        }else{
                            refreshLayout.setRefreshing(false);
                        }

                    }
                    else if(resultStatus.trim().equalsIgnoreCase("Failure")){
                        refreshLayout.setRefreshing(false);
                        // These three messages end the session, so the user is logged out through
                        // a dialog. The isDialogShowing check keeps overlapping responses from
                        // stacking dialogs.
                        if (errorMessage.equalsIgnoreCase("Session Expired.") || errorMessage.equalsIgnoreCase("User does not exist") || errorMessage.equalsIgnoreCase("Not an active user.")) {
                            if (!sessionHandler.isDialogShowing())
                                sessionHandler.showAlertAndLogout(StandardOffersActivity.this, errorMessage);
                        } else {
                            // Other failures with status code 5 open the invalid version dialog;
                            // any remaining failure only stops the spinner.
                            if (result.has("statuscode") && result.getInt("statuscode") == 5) {
                                if (!sessionHandler.isDialogShowing())
                                    sessionHandler.showInvalidVersionDialog(StandardOffersActivity.this);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing status or statusmessage key lands here, since getString throws
                    // JSONException for absent keys.
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(VolleyError error) {
                // Network or HTTP errors only stop the spinner, and the offers already shown are
                // left in place.
                refreshLayout.setRefreshing(false);
            }
        });

    }

    private void showStoreSwitcher(String title) {
        new DialogHelper().confirmAndSubmitOrder(this, title);
    }
}
