/*
 * Shows one of four server-fed lists in one RecyclerView, and onCreate picks the mode from the
 * intent extras. A progress dialog opens first, and each request callback dismisses it before it
 * fills the screen. In the "vpd" mode, a GET response gives location lines and a district spinner,
 * and the spinner callbacks rebuild the list filtered by district. The "vpl" or empty mode posts
 * contact and store identifiers to get pickup location strings; in the empty mode, tapping a row
 * returns its opening, closing and leave values to the caller. The delivery point and service
 * location modes turn store records into AddressInfo objects, each shown by its own adapter.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.adapters.ServiceLocationAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.DeliveryPointAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.AddressInfo;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.CryptoUtils;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own spinner listener, so a district choice in the "vpd" mode can rebuild the
 * list from the fields below.
 */
public class ViewProDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    private Toolbar toolbar;
    /**
     * Display lines for the string list, filled by the "vpd" and pickup responses and read by the
     * spinner callbacks and LocationAdapter. Entries are only ever appended, never cleared.
     */
    ArrayList<String> locationNames = new ArrayList<String>();
    /**
     * Records for the delivery point and service location modes. Each successful response replaces
     * this list with a new one instead of appending to it.
     */
    ArrayList<AddressInfo> storeDetails = new ArrayList<>();
    /**
     * The adapter currently on screen in the string modes. It is replaced on every spinner change,
     * so it always wraps the list being shown.
     */
    LocationAdapter farmerDetailsAdapter;
    RecyclerView farmersRecycleview;
    /**
     * Opened at the start of onCreate and closed by whichever request callback or no-network
     * branch runs.
     */
    public ProgressDialog progressDialog;
    private ApiClient apiClient;
    private AppPreferences sessionManager;
    private Spinner spinner;

    /**
     * A set, so each district appears only once in the spinner however many locations share it.
     * Its order is fixed later by sorting.
     */
    Set<String> districts = new HashSet<String>();
    private TextView toolbarTitle;
    /**
     * Mode key. It stays empty when the intent carries neither extra, and that selects the pickup
     * mode with clickable rows.
     */
    private String fromPage = "";


    final DialogHelper errorHandler = new DialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_pro_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbarTitle = (TextView)findViewById(R.id.toolbar_title);

        // Only the title colour depends on this shared request code; nothing else on the screen
        // changes with it.
        if(ApiEndpoints.requestCodeOne == 10218){
            toolbarTitle.setTextColor(this.getResources().getColor(R.color.colorPrimary));
        }


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The listener is attached before any adapter exists. The spinner only receives items in
        // the "vpd" mode.
        spinner = (Spinner)findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        farmersRecycleview = (RecyclerView)findViewById(R.id.farmerlist);
        apiClient = ApiClient.getInstance(this);
        // Supplies the store id and contact number that every request below sends.
        sessionManager = new AppPreferences(this);




        // The dialog is shown before the mode is chosen, so every branch below has to dismiss or
        // cancel it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        final Intent intent = getIntent();

        // "frommenu" is read first, and a "frompage" extra below overrides it when present.
        // getString with a default keeps the current value when the key is absent, so an intent
        // carrying only "frommenu" = "vpd" runs in mode "vpd".
        if(intent.getStringExtra("frommenu") != null){
            fromPage = intent.getStringExtra("frommenu");
        }

        Bundle extras = intent.getExtras();

        if (extras != null) {
            fromPage = extras.getString("frompage", fromPage);
        }

        // Modes are compared ignoring case, so "VPD" behaves the same as "vpd".
        if(fromPage.equalsIgnoreCase("vpd")){
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                // The store id is appended to the URL, and an empty JSON object goes as the body
                // of this GET.
                apiClient.sendJsonRequest(Request.Method.GET, ApiEndpoints.potentialSuppliersUrl+sessionManager.getStoreIdValue(), new JSONObject(), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        progressDialog.dismiss();
                        try {

                                // Each entry supplies a "text" line for the list and a "district"
                                // for the spinner. A missing key throws, which ends the loop but
                                // keeps the entries already read.
                                JSONArray responseArray = response.getJSONArray("data");
                                for (int i = 0; i < responseArray.length(); i++)
                                {
                                    JSONObject jsonObject = responseArray.getJSONObject(i);
                                    locationNames.add(jsonObject.getString("text"));
                                    // Districts of zero or one character are skipped, so a blank
                                    // district never becomes a spinner option.
                                    if(jsonObject.getString("district").length() > 1){
                                        districts.add(jsonObject.getString("district"));
                                    }

                                }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The spinner is built even after a parse error. "Show All Details" always
                        // comes first, and onItemSelected checks for that exact text to show the
                        // unfiltered list. The districts follow in sorted order, so
                        // {"Pune","Agra"} gives "Show All Details", "Agra", "Pune".
                        List<String> listItems = new ArrayList<String>();
                        listItems.add("Show All Details");
                        List<String> list = new ArrayList<String>(districts);
                        Collections.sort(list);
                        listItems.addAll(list);

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, listItems);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // In this mode, the RecyclerView gets an adapter only from the spinner
                        // callbacks that follow once this adapter is set.
                        spinner.setAdapter(adapter);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        // A failed request sets no adapter, so both the list and the spinner stay
                        // empty.
                        Toast.makeText(getApplicationContext(), "Something went wrong, Kindly try after sometime",Toast.LENGTH_LONG).show();
                    }
                });}
            else{
                // No request is sent, so the list stays empty; the dialog is cancelled here
                // because no callback will close it.
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                Toast.makeText(this, " No Internet connection, Try again later", Toast.LENGTH_SHORT).show();
            }

        } else if(fromPage.equalsIgnoreCase("vpl") || fromPage.equalsIgnoreCase("")){
            // This branch also runs when no mode extra was given, and only in that case are the
            // rows clickable; see bindItem.
            toolbarTitle.setText("Pickup Locations");
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                // The district filter has no role in this mode, so the spinner is hidden.
                spinner.setVisibility(View.GONE);
                JSONObject jsonBody;
                jsonBody = new JSONObject();
                // The token is the contact number and store id joined by a comma and encrypted by
                // CryptoUtils. It is sent alongside the same two values in plain form.
                String encrypt = CryptoUtils.encrypt(sessionManager.getContactNo() + "," + sessionManager.getStoreIdValue(), "YOUR_TOKEN_KEY");

                try {
                    jsonBody.put("contactnumber", sessionManager.getContactNo());
                    jsonBody.put("token", encrypt);
                    jsonBody.put("storeid",sessionManager.getStoreIdValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Session headers are built by CommonUtils.buildSessionJson for this activity, and
                // the body carries the three fields above.
                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getPickupLocationUrl, jsonBody,CommonUtils.buildSessionJson(ViewProDetails.this),  new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        progressDialog.dismiss();

                        try {
                            String status = response.getString("status");
                            String statusMessage = response.getString("statusmessage");
                            // status is trimmed and compared ignoring case, so " success " still
                            // counts. Both status and statusmessage must be present, or getString
                            // throws and nothing is added.
                            if (status.trim().equalsIgnoreCase("Success")) {
                                for (int i = 0; i < response.getJSONArray("pickuplocations").length(); i++) {
                                    // Each pickup location is stored in its string form. bindItem
                                    // later splits these strings on line breaks to find the
                                    // Opening, Closing and Leave values.
                                    locationNames.add(response.getJSONArray("pickuplocations").get(i).toString());
                                }
                            } else if (status.trim().equalsIgnoreCase("Failure")) {
                                // These three messages raise the showAlertAndLogout alert. Any
                                // other failure acts only when statuscode is 5; otherwise the list
                                // simply shows nothing new.
                                if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user.")) {
                                    errorHandler.showAlertAndLogout(ViewProDetails.this, statusMessage);
                                } else {
                                    if (response.has("statuscode")) {
                                        if (response.getInt("statuscode") == 5) {
                                            errorHandler.showInvalidVersionDialog(ViewProDetails.this);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The adapter is set after every outcome, including a failure or parse
                        // error, and shows whatever lines have been collected.
                        farmerDetailsAdapter = new LocationAdapter(getApplicationContext(), locationNames);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        farmersRecycleview.setLayoutManager(layoutManager);
                        farmersRecycleview.setAdapter(farmerDetailsAdapter);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong, Kindly try after sometime", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                Toast.makeText(this, " No Internet connection, Try again later", Toast.LENGTH_SHORT).show();
            }
        } else if(fromPage.equalsIgnoreCase(getString(R.string.deliveryPoint))){
            // The mode is matched against a string resource rather than a literal key.
            toolbarTitle.setText("Delivery Point Locations");
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                spinner.setVisibility(View.GONE);
                JSONObject jsonBody = new JSONObject();

                try {
                    // Only the store id goes in the body; session data travels in the headers.
                    jsonBody.put("storeid",sessionManager.getStoreIdValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }



                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getDeliveryPointsUrl, jsonBody, CommonUtils.buildSessionJson(ViewProDetails.this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String status = response.getString("status");
                            String statusMessage = response.getString("statusmessage");
                            if (status.trim().equalsIgnoreCase("Success")) {
                                JSONArray jsonArray = response.getJSONArray("data");

                                // A fresh list is made for each response. Every field read below
                                // is required, so one missing key throws and drops the remaining
                                // records but keeps those already added.
                                storeDetails = new ArrayList<>();
                                for(int i = 0; i< jsonArray.length(); i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    AddressInfo addressInfo = new AddressInfo();
                                    addressInfo.setStoreName(jsonObject.getString("store_name"));
                                    addressInfo.setAddress1(jsonObject.getString("address1"));
                                    addressInfo.setAddress2(jsonObject.getString("address2"));
                                    addressInfo.setAddress3(jsonObject.getString("address3"));
                                    addressInfo.setCity(jsonObject.getString("city"));
                                    addressInfo.setState(jsonObject.getString("state"));
                                    addressInfo.setPincode(jsonObject.getString("pincode"));
                                    addressInfo.setContactPerson(jsonObject.getString("contact_person"));
                                    addressInfo.setEmail(jsonObject.getString("email"));
                                    addressInfo.setPhone(jsonObject.getString("phone"));
                                    addressInfo.setOpening(jsonObject.getString("opening"));
                                    addressInfo.setClosing(jsonObject.getString("closing"));
                                    addressInfo.setLeaveType(jsonObject.getString("leave_type"));
                                    addressInfo.setCountry(jsonObject.getString("country"));

                                    storeDetails.add(addressInfo);

                                }

                            } else if (status.trim().equalsIgnoreCase("Failure")) {
                                // Failure handling matches the pickup mode: these messages log
                                // out, statuscode 5 shows the showInvalidVersionDialog dialog, and
                                // anything else is ignored.
                                if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user.")) {
                                    errorHandler.showAlertAndLogout(ViewProDetails.this, statusMessage);
                                } else {
                                    if (response.has("statuscode")) {
                                        if (response.getInt("statuscode") == 5) {
                                            errorHandler.showInvalidVersionDialog(ViewProDetails.this);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Built after every outcome, so a failure shows whatever storeDetails
                        // holds, which is the initial empty list unless an earlier success
                        // replaced it.
                        DeliveryPointAdapter deliveryPointAdapter = new DeliveryPointAdapter(ViewProDetails.this, storeDetails);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        farmersRecycleview.setLayoutManager(layoutManager);
                        farmersRecycleview.setAdapter(deliveryPointAdapter);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong, Kindly try after sometime", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                Toast.makeText(this, " No Internet connection, Try again later", Toast.LENGTH_SHORT).show();
            }
        }else if(fromPage.equalsIgnoreCase(getString(R.string.serviceLocation))) {
            // Sends the same request shape as the delivery point mode, but to a different URL and
            // with a different adapter.
            toolbarTitle.setText("Service Locations");
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                spinner.setVisibility(View.GONE);
                JSONObject jsonBody = new JSONObject();

                try {
                    jsonBody.put("storeid", sessionManager.getStoreIdValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getServiceableAreasUrl, jsonBody,CommonUtils.buildSessionJson(ViewProDetails.this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            String status = response.getString("status");
                            String statusMessage = response.getString("statusmessage");
                            if (status.trim().equalsIgnoreCase("Success")) {
                                JSONArray jsonArray = response.getJSONArray("data");

                                // Parsed exactly like the delivery point records, including losing
                                // the remaining records if one key is missing.
                                storeDetails = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    AddressInfo addressInfo = new AddressInfo();
                                    addressInfo.setStoreName(jsonObject.getString("store_name"));
                                    addressInfo.setAddress1(jsonObject.getString("address1"));
                                    addressInfo.setAddress2(jsonObject.getString("address2"));
                                    addressInfo.setAddress3(jsonObject.getString("address3"));
                                    addressInfo.setCity(jsonObject.getString("city"));
                                    addressInfo.setState(jsonObject.getString("state"));
                                    addressInfo.setPincode(jsonObject.getString("pincode"));
                                    addressInfo.setContactPerson(jsonObject.getString("contact_person"));
                                    addressInfo.setEmail(jsonObject.getString("email"));
                                    addressInfo.setPhone(jsonObject.getString("phone"));
                                    addressInfo.setOpening(jsonObject.getString("opening"));
                                    addressInfo.setClosing(jsonObject.getString("closing"));
                                    addressInfo.setLeaveType(jsonObject.getString("leave_type"));
                                    addressInfo.setCountry(jsonObject.getString("country"));

                                    storeDetails.add(addressInfo);

                                }
                            } else if (status.trim().equalsIgnoreCase("Failure")) {
                                if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user.")) {
                                    errorHandler.showAlertAndLogout(ViewProDetails.this, statusMessage);
                                } else {
                                    if (response.has("statuscode")) {
                                        if (response.getInt("statuscode") == 5) {
                                            errorHandler.showInvalidVersionDialog(ViewProDetails.this);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Like the delivery point branch, the adapter is set even when the status
                        // was a failure.
                        ServiceLocationAdapter serviceLocationAdapter = new ServiceLocationAdapter(ViewProDetails.this, storeDetails);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        farmersRecycleview.setLayoutManager(layoutManager);
                        farmersRecycleview.setAdapter(serviceLocationAdapter);


                    }

                    @Override
                    public void onError(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong, Kindly try after sometime", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                Toast.makeText(this, " No Internet connection, Try again later", Toast.LENGTH_SHORT).show();

            }
        }


    }
    @Override
    public void onBackPressed() {
        // Leaving without tapping a row sets no result, so the caller receives the default
        // cancelled result.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The toolbar up arrow takes the same path as the back button.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The selection is read from the spinner instead of the position argument. "Show All
        // Details" restores the full locationNames list.
        if (spinner.getSelectedItem().toString().equals("Show All Details"))
        {
            farmerDetailsAdapter = new LocationAdapter(getApplicationContext(), locationNames);
        }
        else
        {
            // Filtering builds a new list, so locationNames itself never changes and choosing
            // "Show All Details" can always bring it back.
            ArrayList<String> filteredValues = new ArrayList<>();
            for (int i = 0; i < locationNames.size(); i++)
            {
                // A line matches if it contains the district exactly as written, all lowercase, or
                // all uppercase. With "Pune", lines containing "Pune", "pune" or "PUNE" match, but
                // "pUne" does not.
                if (locationNames.get(i).contains(spinner.getSelectedItem().toString())|| locationNames.get(i).contains(spinner.getSelectedItem().toString().toLowerCase())|| locationNames.get(i).contains(spinner.getSelectedItem().toString().toUpperCase()))
                {
                    filteredValues.add(locationNames.get(i));
                }
            }
            farmerDetailsAdapter = new LocationAdapter(getApplicationContext(), filteredValues);
        }

        // A new layout manager is created with every adapter swap.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        farmersRecycleview.setLayoutManager(layoutManager);
        farmersRecycleview.setAdapter(farmerDetailsAdapter);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        // When nothing is selected, the unfiltered list is shown.
        farmerDetailsAdapter = new LocationAdapter(getApplicationContext(), locationNames);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        farmersRecycleview.setLayoutManager(layoutManager);
        farmersRecycleview.setAdapter(farmerDetailsAdapter);
    }


    /**
     * Adapter for the string rows in the "vpd" and pickup modes. It reads the activity's fromPage
     * to decide whether tapping a row returns a result.
     */
    private class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ItemViewHolder> {

        private ArrayList<String> items = new ArrayList<String>();
        private Context context;

        public LocationAdapter(Context context, ArrayList<String> items)
        {
            super();
            // Holds the given list reference, so the rows follow that exact list.
            this.items = items;
            this.context = context;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return inflateItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder viewHolder, int position)
        {
            bindItem(viewHolder, position);
        }

        public ItemViewHolder inflateItemView(ViewGroup parent, int viewType)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Each row is inflated from activity_farmerdetails with attachToRoot false, because
            // the RecyclerView attaches rows itself.
            View itemView = inflater.inflate(R.layout.activity_farmerdetails, parent, false);
            return new ItemViewHolder(itemView);
        }

        public void bindItem(ItemViewHolder itemViewHolder, final int position)
        {
            // The title shows the whole location string, including its line breaks.
            itemViewHolder.title.setText(items.get(position));

            // A listener is set on every row, but it only acts when fromPage is empty.
            itemViewHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only an activity opened without a mode extra returns a result on tap; in the
                    // "vpd" and "vpl" modes a tap does nothing.
                    if(fromPage.equalsIgnoreCase("")) {

                        Intent intent = new Intent();
                        String location = items.get(position);
                        if (!TextUtils.isEmpty(location)) {
                            // For "Store A\nOpening: 09:30\nClosing: 18:00\nLeave: Sunday", the
                            // result is storeOpening "09:30", storeClosing "18:00" and storeLeave
                            // "Sunday".
                            String[] split = location.split("\n");
                            String openingValue = extractField(split, "Opening");
                            String closingValue = extractField(split, "Closing");
                            String leaveDays = extractField(split, "Leave");

                            // Empty values are left out of the intent, so the caller has to cope
                            // with any of the three keys being absent.
                            if (!TextUtils.isEmpty(openingValue))
                                intent.putExtra("storeOpening", openingValue);

                            if (!TextUtils.isEmpty(closingValue))
                                intent.putExtra("storeClosing", closingValue);

                            if (!TextUtils.isEmpty(leaveDays))
                                intent.putExtra("storeLeave", leaveDays);
                        }
                        // position indexes items, which in this mode is the full locationNames
                        // list, since the spinner is hidden and never filters it.
                        intent.putExtra("position", position);
                        // -1 is Activity.RESULT_OK, and the activity closes right after sending
                        // it.
                        setResult(-1, intent);
                        finish();
                    }
                }
            });
        }

        // Returns the text after the first colon of the first line containing the key
        private String extractField(String[] values, String keyValue){
            // Key matching is case-sensitive and uses the first line that contains the key
            // anywhere in it. Two colon-separated parts give the trimmed second part. Three parts
            // rejoin a time, so "Opening: 09:30" splits into "Opening", " 09" and "30" and gives
            // "09:30". A line with no colon or more colons is passed over, and the search moves
            // on.
            for(String str: values){
                if(str.contains(keyValue)){
                    String[] split = str.split(":");
                    if(split != null && split.length == 2){
                        return  split[1].trim();
                    } else if(split != null && split.length == 3){
                        return  split[1].trim()+":"+split[2];
                    }

                }
            }
            // An empty string here is what bindItem treats as "leave this extra out".
            return "";
        }

        @Override
        public int getItemCount()
        {
            // The count follows the list this adapter was given, so a filtered adapter reports
            // only the matching lines.
            return items.size();
        }


        /**
         * The holder looks up the title TextView once per inflated row, so binding does not search
         * the view tree again.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder
        {
            private TextView title;

            public ItemViewHolder(View itemView)
            {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.farmerdetails);
            }

        }
    }

}
