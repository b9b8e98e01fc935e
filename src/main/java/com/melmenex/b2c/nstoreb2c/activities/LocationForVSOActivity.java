/*
 * Lets a user who is signing up pick a store location from a list loaded from the server, then
 * sends an invite request flagged as a new signup for that location. onCreate reads the contact
 * details from the launching intent. initViews wires the spinner and save button, and
 * fetchLocations fills the spinner with a prompt at index 0 followed by the locations sorted by
 * city. The spinner listener stores selectedPosition, and saveLocation maps it back into locations
 * by subtracting one to skip the prompt. A successful invite opens the login screen with the phone
 * number and finishes this activity.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.StoreLocation;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationForVSOActivity extends AppCompatActivity {

    AppCompatSpinner spinnerLocations;
    Button saveButton;
    ArrayAdapter<String> locationAdapter;
    private ApiClient apiClient;
    /**
     * Replaced by a fresh list on each successful fetch, then sorted in place, so its order
     * matches locationNames from index 1 on.
     */
    ArrayList<StoreLocation> locations = new ArrayList<>();
    /**
     * onCreate overwrites these defaults with getStringExtra, which yields null for an absent
     * extra.
     */
    String mobile = "", firstName = "", city = "", state = "", pincode = "";
    int selectedLocationId = -1;
    /**
     * Stays -1 until the spinner reports a selection. Index 0 is the prompt entry, so only values
     * above 0 name a real location.
     */
    int selectedPosition = -1;
    /**
     * Entry n is the label of locations.get(n - 1), because index 0 holds the prompt text.
     */
    ArrayList<String> locationNames = new ArrayList<>();
    final DialogHelper sessionManager = new DialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_for_vso);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.mobile = getIntent().getStringExtra("mobile");
        this.firstName = getIntent().getStringExtra("fname");
        this.city = getIntent().getStringExtra("city");
        this.state = getIntent().getStringExtra("state");
        this.pincode = getIntent().getStringExtra("pincode");
        // initViews must run before fetchLocations, because the fetch callback uses apiClient and
        // spinnerLocations, which initViews assigns.
        initViews();
        fetchLocations();
    }

    private void initViews() {
        apiClient = ApiClient.getInstance(this);
        spinnerLocations = (AppCompatSpinner) findViewById(R.id.spinner_locations_vso);
        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLocation();
            }
        });
        spinnerLocations.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                // saveLocation reads this later to find the chosen location.
                LocationForVSOActivity.this.selectedPosition = position;
                spinnerLocations.setSelection(position);
                Log.e("location", locationNames.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void fetchLocations() {
        JSONObject header = new JSONObject();
        try {
            header.put("Content-Type", "application/json");
            header.put("app_version", CommonUtils.getAppVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // GET with an empty JSON body. The headers carry the app version, which the server can
        // reject with statuscode 5, handled below.
        apiClient.sendJsonRequestWithHeaders(Request.Method.GET, ApiEndpoints.getNLiteLocationsUrl, new JSONObject(), header, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d("RESPONSE: ", response.toString());
                String message = "";
                try {
                    if (response.has("statusmessage"))
                        message = response.getString("statusmessage");
                    // Only a "Success" status builds the list. A missing "status" key throws a
                    // JSONException, which the catch below only logs.
                    if (response.getString("status").equalsIgnoreCase("Success")) {
                        if (response.has("data")) {
                            JSONArray json_card_infos = response.getJSONArray("data");

                            locations = new ArrayList<>();
                            for (int i = 0; i < json_card_infos.length(); i++) {
                                JSONObject jsonObject = json_card_infos.getJSONObject(i);
                                Gson gson = new Gson();
                                StoreLocation cardData = gson.fromJson(jsonObject.toString(), StoreLocation.class);
                                locations.add(cardData);
                            }

                            ArrayList<StoreLocation> tempList = new ArrayList<>();
                            tempList.addAll(sortLocations(locations));
                            locations.clear();
                            locations.addAll(tempList);
                            // The prompt is added only when at least one location arrived. With an
                            // empty "data" array the spinner gets an adapter with no entries.
                            if (locations.size() > 0) {
                                locationNames.add("Select your nLite Location");
                            }
                            for (int n = 0; n < locations.size(); n++) {
                                // A location with city "Pune" and state "Maharashtra" becomes the
                                // label "Pune , Maharashtra".
                                locationNames.add(locations.get(n).getCity().concat(" , ").concat(locations.get(n).getState()));
                            }

                            // The adapter is bound directly to locationNames, so the spinner shows
                            // whatever that list holds when the adapter is set.
                            locationAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, locationNames);
                            locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerLocations.setAdapter(locationAdapter);
                        }

                    } else if (response.getString("status").equals("Failure")) {
                        // The three session messages lead to an alert and logout. Otherwise
                        // statuscode 5 shows the version dialog, and any other failure shows
                        // nothing.
                        if (message.equalsIgnoreCase("Session Expired.") || message.equalsIgnoreCase("User does not exist") ||
                                message.equalsIgnoreCase("Not an active user.")) {
                            sessionManager.showAlertAndLogout(LocationForVSOActivity.this, message);
                        } else if (response.has("statuscode") && response.getInt("statuscode") == 5) {
                            sessionManager.showInvalidVersionDialog(LocationForVSOActivity.this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network errors are only logged, and the spinner keeps whatever it held before.
                error.printStackTrace();
            }
        });
    }

    private void saveLocation() {
        // Position 0 is the prompt and -1 means no selection yet, so both fall to the "Select"
        // toast at the end.
        if (selectedPosition > 0) {
            // Example: selectedPosition 3 picks locations.get(2), the third location in city
            // order.
            selectedLocationId = locations.get(selectedPosition - 1).getLocationId();
            firstName = firstName.trim();
            Map<String, Object> contactData = new HashMap<>();
            contactData.put("customer_phone", mobile);
            contactData.put("first_name", firstName);
            contactData.put("city", city);
            contactData.put("state", state);
            contactData.put("pincode", pincode);
            // senderid is sent as a fixed literal, while parentsenderid carries the chosen
            // location's store id.
            contactData.put("senderid", "12345");
            contactData.put("parentsenderid", locations.get(selectedPosition - 1).getStoreId());
            // The store type depends on whether the installed package name contains "vso".
            if (getApplicationContext().getPackageName().contains("vso")) {
                contactData.put("storeType", "vso");
            } else {
                contactData.put("storeType", "customer");
            }
            contactData.put("is_new_signup", true);
            contactData.put("nlite_store_location_id", selectedLocationId);

            // The connectivity check comes before the POST, so an offline device gets a toast and
            // no request.
            if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.inviteUserUrl,
                        new JSONObject(contactData), CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    if (response.getString("status").equalsIgnoreCase("Success")) {
                                        String message = response.getString("statusmessage");
                                        Toast toast = Toast.makeText(LocationForVSOActivity.this, message, Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();

                                        // FLAG_ACTIVITY_CLEAR_TOP plus finish keeps the user from
                                        // returning to this screen. The phone number is passed on
                                        // as "mobileNo".
                                        Intent intent = new Intent(LocationForVSOActivity.this, LoginActivity_new.class);
                                        intent.putExtra("mobileNo", mobile);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    } else if (response.getString("status").equals("Failure")) {
                                        // When statuscode is present, only 5 is acted on. A
                                        // failure without statuscode shows its statusmessage
                                        // instead.
                                        if (response.has("statuscode")) {
                                            if (response.getInt("statuscode") == 5) {
                                                sessionManager.showInvalidVersionDialog(LocationForVSOActivity.this);
                                            }
                                        } else {
                                            String message = response.getString("statusmessage");
                                            Toast toast = Toast.makeText(LocationForVSOActivity.this, message, Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                Toast.makeText(LocationForVSOActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(LocationForVSOActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Select your nLite Location", Toast.LENGTH_SHORT).show();
        }
    }

    private ArrayList<StoreLocation> sortLocations(ArrayList<StoreLocation> list) {
        // Sorts by city name with String.compareTo, which is case-sensitive. For example,
        // "Zirakpur" sorts before "agra" because uppercase letters have lower code points.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareLocations((StoreLocation) o1, (StoreLocation) o2);
            }

            public int compareLocations(StoreLocation first, StoreLocation second) {
                int compareValue = 0;
                // If a city is null, the exception is logged and 0 is returned, so the pair counts
                // as equal. Collections.sort is stable, so equal cities keep their server order.
                try {
                    compareValue = first.getCity().compareTo(second.getCity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return compareValue;
            }
        });

        // The argument list itself is sorted and returned, not a copy.
        return list;
    }

}
