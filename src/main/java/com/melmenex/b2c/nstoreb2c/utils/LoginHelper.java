/*
 * Signs a user in through three chained server calls and then opens the main screen. login posts
 * the credentials and device details, stores the returned user and session ids, and then either
 * opens the group store list or calls fetchUserStatus. fetchUserStatus saves the profile,
 * catalogue, categories, pickup and delivery schedules and store settings into DatabaseHelper,
 * AppPreferences and the "userInfo" shared preferences, then calls syncCart. syncCart merges the
 * server cart into the local database and then calls goToMain, which starts MainActivity and
 * finishes the calling activity. The loadingDialog opened by login stays up across the whole chain
 * and is dismissed on failures or once the cart step ends.
 */
package com.melmenex.b2c.nstoreb2c.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.BuildConfig;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.GroupStoreListDisplayActivity;
import com.melmenex.b2c.nstoreb2c.activities.MainActivity;
import com.melmenex.b2c.nstoreb2c.device.DeviceInfo;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.BannerDetail;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.StoreDetails;
import com.melmenex.b2c.nstoreb2c.model2.UnitOfMeasure;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every toast, dialog, preference store and started activity uses the activity passed to the
 * constructor, and a successful chain finishes that activity in goToMain or in the group store
 * switch route.
 */
public class LoginHelper {
    /**
     * A single static logger shared by every instance, with the same "LoginActivityNew" tag the
     * Log calls use, so all output from this class appears under one tag.
     */
    private static Logger logger = new Logger("LoginActivityNew");
    /**
     * Shows the logout alert for the three session messages and the invalid version dialog for
     * statuscode 5, in the login, user status and cart handlers alike.
     */
    private final DialogHelper sessionHandler = new DialogHelper();
    Activity activity;
    /**
     * Set from the user status response before syncCart is started. goToMain later reads lastName
     * and firstName from these fields when it saves the login details.
     */
    String contactNumber;
    String lastName;
    String firstName;
    /**
     * Replaced with a new empty list on each successful user status response before any banner is
     * added, so it never mixes banners from two responses.
     */
    List<BannerDetail> banners = new ArrayList<>();
    /**
     * Only ever appended to in this class. It starts empty for each new LoginHelper, and its whole
     * content is passed to saveProducts after the item loop.
     */
    ArrayList<ItemDetail> items = new ArrayList<>();
    /**
     * Filled from categorydetail and passed whole to saveTickets. Like items, it is never cleared
     * in this class.
     */
    ArrayList<Category> categories = new ArrayList<>();

    /**
     * Created once in the constructor from the "userInfo" preferences. fetchUserStatus writes the
     * profile keys through it and commits them in one go.
     */
    SharedPreferences.Editor userPrefsEditor;
    SharedPreferences userPrefs;

    /**
     * Local database that receives the user record, banners, unit of measure list, products and
     * cart rows during the chain.
     */
    DatabaseHelper dataStore;
    private boolean isFirstLogin = true;
    /**
     * Holds most of the server configuration: schedules, colours, payment modes, store details,
     * limits and the login details saved in goToMain.
     */
    private AppPreferences appSettings;
    String sessionToken;
    private ApiClient requestClient;

    /**
     * Receives the logged-in flag and the user and session ids from the login response, and the
     * group store flag when the account has group stores.
     */
    SessionManager sessionManager;
    /**
     * Every request in this file goes through this client, and each one reports back through a
     * JsonCallback with onSuccess or onError.
     */
    private ApiClient apiClient;

    /**
     * Public and static, so each new LoginHelper replaces it with a dialog bound to its own
     * activity. This file only creates it and never shows it.
     */
    public static ProgressDialog sharedDialog;

    /**
     * Created anew by each login call and shared by the later steps. Every dismiss checks for null
     * and isShowing, because the group store route cancels it before fetchUserStatus runs and
     * several failure paths leave it open.
     */
    ProgressDialog loadingDialog;



    /**
     * Only sets up local helpers and preferences for the given activity; no request is sent until
     * login is called.
     */
    public LoginHelper(Activity activity) {
        this.activity = activity;
        this.apiClient = ApiClient.getInstance(activity);
        sessionManager = new SessionManager(activity);
        dataStore = new DatabaseHelper(activity);
        // Mode 0 is Context.MODE_PRIVATE, so the "userInfo" file is private to the app. The editor
        // taken here is reused for every later write.
        userPrefs = activity.getSharedPreferences("userInfo", 0);
        userPrefsEditor = userPrefs.edit();
        appSettings = new AppPreferences(activity);
        sharedDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
        this.requestClient = ApiClient.getInstance(activity);
    }

    /**
     * Starts the chain and returns at once; the outcome arrives in the callback. mode is only
     * compared with "switch", which decides where an account with group stores goes next.
     */
    public void login(final String mobileNumber, final String password, final String source, final String mode) {
        // Without a network, only a toast is shown. No dialog is opened and no later step runs.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Device model, the IMEI held by App and the OS version go into the request together
            // with the credentials.
            String modelNumber = DeviceInfo.getModel();
            String imeicheck = App.getInstance().getImei();
            String osversion = DeviceInfo.getOsVersion();

            HashMap<String, String> params = new HashMap<>();
            params.put("mobile_number", mobileNumber);
            params.put("password", password);
            params.put("imei", imeicheck);
            params.put("model", modelNumber);
            params.put("os", osversion);
            params.put("network", "");
            params.put("ip_address", "ip_address");
            // The store id comes from the static ApiEndpoints.requestCodeOne, not from anything
            // the user entered.
            params.put("store_id", String.valueOf(ApiEndpoints.requestCodeOne));
            // Any package name containing "vso" sends "vso" and every other package sends
            // "customer". fetchUserStatus applies the same rule.
            if (activity.getPackageName().contains("vso")) {
                params.put("appType", "vso");
            } else {
                params.put("appType", "customer");
            }


            // setCanceledOnTouchOutside(false) keeps a stray tap from closing the dialog while the
            // request is in flight.
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("Logging In.....");
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);

            // The password is left out of the logged input
            JSONObject loggedInput = new JSONObject(params);
            // The request itself is built again from params at the call below, so removing the key
            // here only affects the log line.
            loggedInput.remove("password");
            Log.e("LoginActivityNew", "login input: " + loggedInput);
            Log.i("LoginActivityNew", ApiEndpoints.loginUrl);
            // No session exists yet, so this request carries the version control header JSON.
            // fetchUserStatus and syncCart send the session header JSON instead.
            apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.loginUrl, new JSONObject(params), CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {

                    logger.log("login Response : " + jsonObject);
                    try {
                        // status is required, and a missing key goes to the JSONException handler.
                        // statusmessage is optional and stays "" when absent, which is why the
                        // failure toast falls back to a fixed text.
                        final String status = jsonObject.getString("status");
                        String statusMsg = "";
                        if (jsonObject.has("statusmessage")) {
                            statusMsg = jsonObject.getString("statusmessage");
                        }
                        // The status is trimmed, so " Success " matches. The comparison is
                        // case-sensitive here, while the user status and cart handlers match
                        // "Failure" ignoring case.
                        if (status.trim().equals("Success")) {
                            //Store the user and session ID in SessionManager
                            final String userId = jsonObject.getString("user_id");
                            String sessionId = jsonObject.getString("session_id");
                            // The login flag and ids are stored before any branch is taken, so
                            // they are in place on the group store route too, even though that
                            // route skips the user status step.
                            sessionManager.setLoggedIn(true);
                            sessionManager.setUserSession(userId, sessionId);

                            // Three routes follow: no groupStores key, an empty array, and a
                            // non-empty array. Only the last one can leave this chain for the
                            // store list screen.
                            if (jsonObject.has("groupStores")) {
                                JSONArray groupStores = jsonObject.getJSONArray("groupStores");

                                // The static list is replaced even when the array is empty, so
                                // stores from an earlier sign-in are dropped. An empty list is
                                // never saved to appSettings, though.
                                ApiEndpoints.items = new ArrayList<StoreDetails>();

                                if (groupStores.length() > 0) {

                                    for (int i = 0; i < groupStores.length(); i++) {

                                        // Each entry has its own try, so a bad entry is logged and
                                        // skipped while the others are kept. With three entries
                                        // where the second lacks "city", the list ends with two
                                        // stores.
                                        try {

                                            JSONObject object = groupStores.getJSONObject(i);

                                            StoreDetails details = new StoreDetails();
                                            details.setName(object.getString("name"));
                                            details.setStoreCode(object.getString("unit_key"));
                                            // activeStatus arrives as a string and is parsed to an
                                            // int, so "1" becomes 1.
                                            details.setStoreActiveStatus(Integer.parseInt(object.getString("activeStatus")));
                                            details.setStoreIcon(object.getString("store_icon"));
                                            details.setCity(object.getString("city"));
                                            details.setState(object.getString("state"));
                                            details.setUnitType(object.getString("unit_type"));
                                            details.setPincode(object.getString("pincode"));
                                            ApiEndpoints.items.add(details);
                                        } catch (JSONException e) {
                                            Log.d("Exception in groupdata", e.toString());
                                        }

                                    }

                                    // The dialog is cancelled before either route. On the
                                    // non-switch route, fetchUserStatus then runs with no dialog
                                    // on screen.
                                    loadingDialog.cancel();
                                    // The group store list and both "true" flags are saved only
                                    // when at least one entry was sent, even if every entry failed
                                    // to parse.
                                    appSettings.setGroupStores(ApiEndpoints.items);
                                    sessionManager.setGroupStoreList("true");
                                    appSettings.setGroupOfStoreList("true");
                                    // ApiEndpoints.isOffline is set true only on this route; no
                                    // other path in this file touches it.
                                    ApiEndpoints.isOffline = true;

                                    // "switch" is matched ignoring case. Any other mode, including
                                    // null-free values such as "login", goes on to
                                    // fetchUserStatus.
                                    if (mode.equalsIgnoreCase("switch")) {
                                        // The mobile number and password ride along as the
                                        // "mobileNo" and "pinNo" extras for the store list screen.
                                        Intent switchIntent = new Intent(activity, GroupStoreListDisplayActivity.class);
                                        switchIntent.putExtra("mobileNo", mobileNumber);
                                        switchIntent.putExtra("pinNo", password);
                                        // The clear top, new task and exclude from recents flags
                                        // are set before start. The current activity is then
                                        // finished, so this route skips the user status, cart and
                                        // main screen steps.
                                        switchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        switchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        switchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                        activity.startActivity(switchIntent);
                                        activity.finish();
                                    } else {
                                        fetchUserStatus(mobileNumber, password);
                                    }

                                } else {
                                    // An empty groupStores array is handled like a response
                                    // without the key.
                                    fetchUserStatus(mobileNumber, password);
                                }

                            } else {
                                fetchUserStatus(mobileNumber, password);
                            }

                        } else if (status.trim().equals("Failure")) {

                            // On a "Failure" status, three exact messages (case ignored, with the
                            // trailing period in "Session Expired.") lead to a logout alert.
                            // Otherwise statuscode 5 shows the version dialog, any other
                            // statuscode shows a toast, and no statuscode shows "Invalid PIN". A
                            // status that is neither value does nothing and leaves the dialog up.
                            if (statusMsg.equalsIgnoreCase("Session Expired.") || statusMsg.equalsIgnoreCase("User does not exist") || statusMsg.equalsIgnoreCase("Not an active user.")) {
                                sessionHandler.showAlertAndLogout(activity, statusMsg);
                            } else if (jsonObject.has("statuscode")) {
                                // This branch and the logout branch leave the loading dialog as it
                                // is; only the two toast branches dismiss it.
                                if (jsonObject.getInt("statuscode") == 5) {
                                    sessionHandler.showInvalidVersionDialog(activity);
                                } else {
                                    if (loadingDialog != null && loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    // Uses the server message when it has text and "Login failed"
                                    // when statusmessage was absent or empty.
                                    Toast.makeText(activity, TextUtils.isEmpty(statusMsg) ? "Login failed" : statusMsg, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A failure with no statuscode and none of the three messages is
                                // reported as a wrong PIN, centred on screen.
                                isFirstLogin = true;
                                Toast toast = Toast.makeText(activity, "Invalid PIN", Toast.LENGTH_SHORT);
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }


                        }
                    } catch (JSONException e) {
                        // Any missing or mistyped required key in the response ends up here: the
                        // dialog is dismissed and a generic retry toast is shown.
                        Log.d("Error ", e.toString());
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        Toast.makeText(activity, "Login failed. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A network or HTTP error only dismisses the dialog; the user gets no message
                    // on this path.
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();

                }
            });
        } else {
            // The same toast text is used by fetchUserStatus when it finds no network.
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The second step, reached only from login after a "Success" status. It sends the credentials
     * again with an encrypted token, stores everything the response carries, and calls syncCart.
     * Its failure handling mirrors login's, and a missing required key abandons the rest of the
     * parsing.
     */
    private void fetchUserStatus(final String mobileNumber, final String password) {

        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The token encrypts the mobile number and password joined by a comma, so mobile
            // "5550001111" with password "1234" encrypts "5550001111,1234". syncCart encrypts the
            // mobile number alone.
            String tokens = (CryptoUtils.encrypt(mobileNumber + "," + password, "TOKEN_SECRET_KEY"));

            HashMap<String, String> params = new HashMap<>();
            params.put("username", mobileNumber);
            params.put("password", password);
            params.put("token", tokens);
            // Tells the server which screen made the request; here it is always "login".
            params.put("current_screen", "login");
            if (activity.getPackageName().contains("vso")) {
                params.put("appType", "vso");
            } else {
                params.put("appType", "customer");
            }

            Log.e("LoginActivityNew", "Header" + CommonUtils.buildSessionJson(activity));
            // Password and token are left out of the logged params
            JSONObject loggedParams = new JSONObject(params);
            loggedParams.remove("password");
            loggedParams.remove("token");
            Log.e("LoginActivityNew", "getuserstatus Params: " + loggedParams);
            Log.e("LoginActivityNew", ApiEndpoints.getUserStatusUrl);

            // The session header JSON is built at call time, after login has stored the user and
            // session ids in SessionManager.
            apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getUserStatusUrl, new JSONObject(params), CommonUtils.buildSessionJson(activity), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    logger.log("User Status Response : " + jsonObject);
                    Log.e("User Status Response :", ""+jsonObject);
                    try {
                        // Unlike login, statusmessage is required here, so a response without it
                        // goes straight to the JSONException handler.
                        String status = jsonObject.getString("status");
                        String statusMessage = jsonObject.getString("statusmessage");

                        if (status.trim().equals("Success")) {

                            // Read as an int and saved as a string, so 500 is stored as "500".
                            // When the key is absent, the stored limit stays as it was.
                            if (jsonObject.has("minimum_purchase_amount")) {
                                int minimumPurchase = jsonObject.getInt("minimum_purchase_amount");
                                appSettings.setOrderLimit(String.valueOf(minimumPurchase));
                            }

                            // faq is stored only when the key is present and not JSON null;
                            // otherwise the earlier value remains.
                            if (jsonObject.has("faq") && !jsonObject.isNull("faq")) {
                                int faq=  jsonObject.getInt("faq");
                                appSettings.setFaq(faq);
                                Log.e( "fffffffff",appSettings.getFaq()+"");

                            }

                            // Both date display flags are written only when their keys are
                            // present.
                            if (jsonObject.has("display_pickup_date_config")) {
                                int config = jsonObject.getInt("display_pickup_date_config");
                                appSettings.setPickupDateConfig(config);
                            }
                            if (jsonObject.has("display_delivery_date_config")) {
                                int config = jsonObject.getInt("display_delivery_date_config");
                                appSettings.setDisplayDeliveryDateConfig(config);
                            }
                            //Retrieve the user details into a pojo class
                            UserDetails userDetails = new UserDetails();
                            // From here, firstname, dp_price_threshold, lastname, contactnumber,
                            // email, the three address lines, storeid, city, pincode, point,
                            // state, country and user_type are all required. One missing key
                            // throws, skips everything below (schedules, catalogue, cart, main
                            // screen) and shows the retry toast. Settings already saved above are
                            // kept.
                            firstName = jsonObject.getString("firstname");
                            String dp_price_threshold= jsonObject.getString("dp_price_threshold");
                            lastName = jsonObject.getString("lastname");
                            contactNumber = jsonObject.getString("contactnumber");
                            String email = jsonObject.getString("email");
                            String address = jsonObject.getString("address");
                            String address2 = jsonObject.getString("address2");
                            String address3 = jsonObject.getString("address3");
                            String storeId = jsonObject.getString("storeid");
                            String city = jsonObject.getString("city");
                            String pincode = jsonObject.getString("pincode");
                            // The value of "point" is discarded. Reading it only makes the key
                            // required, as a missing key throws like the others.
                            jsonObject.getString("point");
                            String state = jsonObject.getString("state");
                            String country = jsonObject.getString("country");
                            String userType = jsonObject.getString("user_type");
                            // These profile fields are optional and become "" when their key is
                            // missing.
                            String gender = jsonObject.has("gender") ? jsonObject.getString("gender") : "";
                            String dateOfBirth = jsonObject.has("date_of_birth") ? jsonObject.getString("date_of_birth") : "";
                            String maritalStatus = jsonObject.has("marital_status") ? jsonObject.getString("marital_status") : "";
                            String secContactNumber = jsonObject.has("sec_contact_number") ? jsonObject.getString("sec_contact_number") : "";
                            String whatsappNumber = jsonObject.has("whatsapp_number") ? jsonObject.getString("whatsapp_number") : "";
                            String haveTwoWheeler = jsonObject.has("have_a_two_wheeler") ? jsonObject.getString("have_a_two_wheeler") : "";
                            String haveSmartPhone = jsonObject.has("have_a_smart_phone") ? jsonObject.getString("have_a_smart_phone") : "";
                            String education = jsonObject.has("user_education") ? jsonObject.getString("user_education") : "";
                            String profession = jsonObject.has("user_profession") ? jsonObject.getString("user_profession") : "";
                            // Latitude and longitude fall back to 0 when the key is missing or
                            // JSON null, so a user without a location is stored at 0, 0.
                            double latitude = jsonObject.has("latitude") && !jsonObject.isNull("latitude") ? jsonObject.getDouble("latitude") : 0;
                            double longitude = jsonObject.has("longitude") && !jsonObject.isNull("longitude") ? jsonObject.getDouble("longitude") : 0;

                            // The user type goes to appSettings as well as into the UserDetails
                            // record saved below.
                            appSettings.setUserType(userType);
                            userDetails.setFirstName(firstName);
                            userDetails.setDpPriceThreshold(dp_price_threshold);
                            userDetails.setLastName(lastName);
                            // The password passed into this method is stored with the rest of the
                            // profile in the record saved by saveLogin.
                            userDetails.setPassword(password);
                            userDetails.setContactNumber(contactNumber);
                            userDetails.setStoreId(storeId);
                            userDetails.setEmail(email);
                            userDetails.setAddress(address);
                            userDetails.setAddress2(address2);
                            userDetails.setAddress3(address3);
                            userDetails.setCity(city);
                            userDetails.setPincode(pincode);
                            userDetails.setState(state);
                            userDetails.setCountry(country);
                            userDetails.setUserType(userType);
                            userDetails.setLatitude(latitude);
                            userDetails.setLongitude(longitude);
                            userDetails.setGender(gender);
                            userDetails.setDateOfBirth(dateOfBirth);
                            userDetails.setMaritalStatus(maritalStatus);
                            userDetails.setSecContactNumber(secContactNumber);
                            userDetails.setWhatsappNumber(whatsappNumber);
                            userDetails.setHaveTwoWheeler(haveTwoWheeler);
                            userDetails.setHaveSmartPhone(haveSmartPhone);
                            userDetails.setEducation(education);
                            userDetails.setProfession(profession);
                            // The profile is saved before the schedules and catalogue are parsed,
                            // so a later parse error still leaves this record in the database.
                            dataStore.saveLogin(userDetails);
                            //get Pickup Data time Config
                            if (!jsonObject.isNull("pickup_config_date_time") && jsonObject.has("pickup_config_date_time")) {
                                JSONObject object = jsonObject.getJSONObject("pickup_config_date_time");
                                // Keys are java.util.Calendar day constants such as
                                // Calendar.MONDAY; each value lists the time slots for that day as
                                // strings.
                                HashMap<Integer, ArrayList<String>> holidays = new HashMap<>();

                                // Each day block follows the same rule. The day is read only when
                                // its three-letter upper-case key exists, and an entry is added
                                // only when the day's status is 1.
                                if (object.has("FRI")) {
                                    JSONObject friday = object.getJSONObject("FRI");
                                    if (friday.has("status")) {
                                        // A day with a status other than 1, or with no status key,
                                        // gets no entry. A day with status 1 but no time_slots
                                        // gets an empty list.
                                        if (friday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (friday.has("time_slots")) {
                                                JSONArray timeSlots = friday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    // A missing "from" or "to" becomes "", so a slot
                                                    // with only "to" of "12:00" is stored as "TO12:00".
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");
                                                    // from "09:00" and to "12:00" give "09:00TO12:00".
                                                    // The literal "TO" joins the two halves, so any
                                                    // reader of the stored map must split on it.
                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            // A later put for the same day would replace this
                                            // list, but each day key is read only once per
                                            // schedule.
                                            holidays.put(Calendar.FRIDAY, row);
                                        }
                                    }
                                }
                                // The day blocks do not depend on each other. The order FRI, MON,
                                // SAT, SUN, THU, TUE, WED has no effect on the result, because
                                // each block writes only its own Calendar key.
                                if (object.has("MON")) {
                                    JSONObject monday = object.getJSONObject("MON");
                                    if (monday.has("status")) {
                                        if (monday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (monday.has("time_slots")) {
                                                JSONArray timeSlots = monday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            holidays.put(Calendar.MONDAY, row);
                                        }
                                    }
                                }
                                if (object.has("SAT")) {
                                    JSONObject saturday = object.getJSONObject("SAT");
                                    if (saturday.has("status")) {
                                        if (saturday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (saturday.has("time_slots")) {
                                                JSONArray timeSlots = saturday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            holidays.put(Calendar.SATURDAY, row);
                                        }
                                    }
                                }
                                if (object.has("SUN")) {
                                    JSONObject sunday = object.getJSONObject("SUN");
                                    if (sunday.has("status")) {
                                        if (sunday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (sunday.has("time_slots")) {
                                                JSONArray timeSlots = sunday.getJSONArray("time_slots");

                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            holidays.put(Calendar.SUNDAY, row);
                                        }
                                    }
                                }
                                if (object.has("THU")) {
                                    JSONObject thursday = object.getJSONObject("THU");
                                    if (thursday.has("status")) {
                                        if (thursday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (thursday.has("time_slots")) {
                                                JSONArray timeSlots = thursday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");


                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            holidays.put(Calendar.THURSDAY, row);
                                        }
                                    }
                                }
                                if (object.has("TUE")) {
                                    JSONObject tuesday = object.getJSONObject("TUE");
                                    if (tuesday.has("status")) {
                                        if (tuesday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (tuesday.has("time_slots")) {
                                                JSONArray timeSlots = tuesday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            holidays.put(Calendar.TUESDAY, row);
                                        }
                                    }
                                }
                                if (object.has("WED")) {
                                    JSONObject wednesday = object.getJSONObject("WED");
                                    if (wednesday.has("status")) {
                                        if (wednesday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (wednesday.has("time_slots")) {
                                                JSONArray timeSlots = wednesday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            holidays.put(Calendar.WEDNESDAY, row);
                                        }
                                    }
                                }
                                // The map is stored even when empty, which happens when no day has
                                // status 1, so it replaces any earlier pickup schedule.
                                appSettings.setPickupRest(holidays);
                            }
                            //get Delivery Data time Config
                            if (!jsonObject.isNull("delivery_config_date_time") && jsonObject.has("delivery_config_date_time")) {
                                JSONObject object = jsonObject.getJSONObject("delivery_config_date_time");
                                HashMap<Integer, ArrayList<String>> deliveryholidays = new HashMap<>();
                                if (object.has("FRI")) {
                                    JSONObject friday = object.getJSONObject("FRI");
                                    if (friday.has("status")) {
                                        if (friday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (friday.has("time_slots")) {
                                                JSONArray timeSlots = friday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            deliveryholidays.put(Calendar.FRIDAY, row);
                                        }
                                    }
                                }
                                // Same handling as the Friday block above, but for the "MON" key
                                // and Calendar.MONDAY.
                                if (object.has("MON")) {
                                    JSONObject monday = object.getJSONObject("MON");
                                    if (monday.has("status")) {
                                        if (monday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (monday.has("time_slots")) {
                                                JSONArray timeSlots = monday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }

                                            deliveryholidays.put(Calendar.MONDAY, row);
                                        }
                                    }
                                }
                                if (object.has("SAT")) {
                                    JSONObject saturday = object.getJSONObject("SAT");
                                    if (saturday.has("status")) {
                                        if (saturday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (saturday.has("time_slots")) {
                                                JSONArray timeSlots = saturday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }

                                            deliveryholidays.put(Calendar.SATURDAY, row);
                                        }
                                    }
                                }
                                if (object.has("SUN")) {
                                    JSONObject sunday = object.getJSONObject("SUN");
                                    if (sunday.has("status")) {
                                        if (sunday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (sunday.has("time_slots")) {
                                                JSONArray timeSlots = sunday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            deliveryholidays.put(Calendar.SUNDAY, row);
                                        }
                                    }
                                }
                                if (object.has("THU")) {
                                    JSONObject thursday = object.getJSONObject("THU");
                                    if (thursday.has("status")) {
                                        if (thursday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (thursday.has("time_slots")) {
                                                JSONArray timeSlots = thursday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            deliveryholidays.put(Calendar.THURSDAY, row);
                                        }
                                    }
                                }
                                if (object.has("TUE")) {
                                    JSONObject tuesday = object.getJSONObject("TUE");
                                    if (tuesday.has("status")) {
                                        if (tuesday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (tuesday.has("time_slots")) {
                                                JSONArray timeSlots = tuesday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            deliveryholidays.put(Calendar.TUESDAY, row);
                                        }
                                    }
                                }
                                if (object.has("WED")) {
                                    JSONObject wednesday = object.getJSONObject("WED");
                                    if (wednesday.has("status")) {
                                        if (wednesday.getInt("status") == 1) {
                                            ArrayList<String> row = new ArrayList<>();
                                            if (wednesday.has("time_slots")) {
                                                JSONArray timeSlots = wednesday.getJSONArray("time_slots");
                                                for (int j = 0; j < timeSlots.length(); j++) {
                                                    JSONObject fromToTime = timeSlots.getJSONObject(j);
                                                    String from = "", to = "";
                                                    if (fromToTime.has("from"))
                                                        from = fromToTime.getString("from");
                                                    if (fromToTime.has("to"))
                                                        to = fromToTime.getString("to");

                                                    String makeRow = from + "TO" + to;
                                                    row.add(makeRow);
                                                }
                                            }
                                            deliveryholidays.put(Calendar.WEDNESDAY, row);
                                        }
                                    }
                                }
                                // Like the pickup map, it is saved even when empty and so replaces
                                // the previous delivery schedule.
                                appSettings.setDeliveryPickupRest(deliveryholidays);
                            }
                            //Set store id for use across the app
                            appSettings.setStoreId(storeId);

                            //Retrieve banner details into a list and save in the database
                            JSONArray bannerDetails = null;

                            // Without the key, bannerDetails stays null. The banners list is still
                            // reset, but nothing is saved, so the database is not touched for
                            // banners.
                            if (jsonObject.has("bannerdetail")) {
                                bannerDetails = jsonObject.getJSONArray("bannerdetail");
                            }
                            banners = new ArrayList<>();
                            if (bannerDetails != null && bannerDetails.length() != 0) {
                                for (int i = 0; i < bannerDetails.length(); i++) {
                                    JSONObject banner = bannerDetails.getJSONObject(i);
                                    BannerDetail bannerDetail = new BannerDetail();
                                    bannerDetail.setBannerName(banner.getString("bannername"));
                                    bannerDetail.setActivityName(banner.getString("activityname"));
                                    // Each banner needs all four keys, read exactly as spelled,
                                    // including "extrenalurl". A missing one aborts the rest of
                                    // this method.
                                    bannerDetail.setExternalUrl(banner.getString("extrenalurl"));
                                    bannerDetail.setBannerUrl(banner.getString("bannerurl"));
                                    banners.add(bannerDetail);
                                }
                                // The parsed banners are passed to saveCategories, and only when
                                // at least one banner was sent.
                                dataStore.saveCategories(banners);
                            }
                            // The block runs only when "uomdetail" exists and holds at least one
                            // entry. Every entry needs uomid, uom, type, min, max and incr.
                            if (jsonObject.has("uomdetail") && jsonObject.getJSONArray("uomdetail") != null && jsonObject.getJSONArray("uomdetail").length() != 0) {
                                ArrayList<UnitOfMeasure> customerDetail = new ArrayList<>();
                                JSONArray UomDetails = null;
                                if (jsonObject.has("uomdetail")) {
                                    UomDetails = jsonObject.getJSONArray("uomdetail");
                                }
                                for (int i = 0; i < UomDetails.length(); i++) {
                                    UnitOfMeasure unitOfMeasure = new UnitOfMeasure();
                                    JSONObject uomDetails = UomDetails.getJSONObject(i);
                                    int uomId = uomDetails.getInt("uomid");
                                    unitOfMeasure.setUomId(uomId);
                                    String uom = uomDetails.getString("uom");
                                    unitOfMeasure.setUom(uom);
                                    String type = uomDetails.getString("type");
                                    unitOfMeasure.setType(type);
                                    double min = uomDetails.getDouble("min");
                                    unitOfMeasure.setMin(min);
                                    double max = uomDetails.getDouble("max");
                                    unitOfMeasure.setMax(max);
                                    double incr = uomDetails.getDouble("incr");
                                    unitOfMeasure.setIncr(incr);
                                    customerDetail.add(unitOfMeasure);
                                    // This call is inside the loop, so it runs once per entry with
                                    // the list so far. With three entries it is called three
                                    // times, with lists of one, two and three units.
                                    dataStore.saveCustomerAddresses(customerDetail);
                                }
                            }
                            //Save all items in the items array
                            JSONArray itemDetails = null;
                            // Without "itemdetail", itemDetails stays null and both the loop and
                            // saveProducts are skipped.
                            if (jsonObject.has("itemdetail")) {
                                itemDetails = jsonObject.getJSONArray("itemdetail");
                            }
                            Log.e("LoginActivityNew", "login item details : : " + itemDetails);
                            if(itemDetails!=null)
                            if (itemDetails.length() != 0) {
                                // Each item needs itemname, itemcode, description, image,
                                // category, price, qty, videolink, rate, review, bv, dp,
                                // indian_pv, gst_percentage, discount and category2 to category4.
                                // One missing key stops the loop, and none of this response's
                                // items are saved.
                                for (int i = 0; i < itemDetails.length(); i++) {
                                    JSONObject itemObject = itemDetails.getJSONObject(i);
                                    ItemDetail itemDetail = new ItemDetail();
                                    itemDetail.setItemName(itemObject.getString("itemname"));
                                    itemDetail.setItemCode(itemObject.getString("itemcode"));
                                    itemDetail.setDescription(itemObject.getString("description"));
                                    itemDetail.setImage(itemObject.getString("image"));
                                    itemDetail.setCategory(itemObject.getString("category"));
                                    itemDetail.setPrice(itemObject.getDouble("price"));
                                    // The same "price" key is read again with getInt, which
                                    // truncates the value, so a price of 49.9 is stored as 49 for
                                    // the purchased price while the price itself stays 49.9.
                                    itemDetail.setPurchasedPrice((itemObject.getInt("price")));
                                    itemDetail.setQty(itemObject.getInt("qty"));
                                    if (itemObject.has("product_images"))
                                        itemDetail.setProductImages(itemObject.getString("product_images"));
                                    itemDetail.setVideoLink(itemObject.getString("videolink"));
                                    itemDetail.setRate(itemObject.getString("rate"));
                                    itemDetail.setReview(itemObject.getString("review"));
                                    itemDetail.setBv(itemObject.getDouble("bv"));
                                    itemDetail.setDp(itemObject.getDouble("dp"));
                                    itemDetail.setIndianPv(itemObject.getDouble("indian_pv"));
                                    itemDetail.setGstPercentage(itemObject.getDouble("gst_percentage"));
                                    itemDetail.setDiscount(itemObject.getDouble("discount"));
                                    itemDetail.setCategory2(itemObject.getString("category2"));
                                    itemDetail.setCategory3(itemObject.getString("category3"));
                                    itemDetail.setCategory4(itemObject.getString("category4"));

                                    // delivery_purchase_duration is read, and then required, only
                                    // when the build flavor is "betamart" or the request store
                                    // code is 10282. For every other build it is not read at all.
                                    if (BuildConfig.FLAVOR.contentEquals("betamart") || ApiEndpoints.requestCodeOne == 10282) {
                                        itemDetail.setDeliveryPurchaseDuration(itemObject.getInt("delivery_purchase_duration"));
                                    }
                                    if (itemObject.has("uomid")) {
                                        itemDetail.setUomId(itemObject.getInt("uomid"));
                                    }
                                    // An item with a quantity above zero is marked as added; 0 or
                                    // a negative quantity leaves the flag at its default.
                                    if (itemObject.getInt("qty") > 0) {
                                        itemDetail.setAdded(true);
                                    }
                                    if (itemObject.has("subscription_cut_off_time")) {
                                        String time = itemObject.getString("subscription_cut_off_time");
                                        itemDetail.setSubscriptionCutOffTime(time);
                                    }
                                    if (itemObject.has("is_subscribable")) {
                                        itemDetail.setIsSubscribable(itemObject.getString("is_subscribable"));
                                    }
                                    if (itemObject.has("display_in_app"))
                                        itemDetail.setDisplayInApp(itemObject.getInt("display_in_app"));

                                    // Every item parsed from this response gets the value-from
                                    // flag set to true.
                                    itemDetail.setValueFromFlag(true);
                                    if (itemObject.has("mrp_price")) {
                                        itemDetail.setMrpPrice(itemObject.getDouble("mrp_price"));
                                    }
                                    // Items go into the items field, which is passed whole to
                                    // saveProducts once the loop finishes.
                                    items.add(itemDetail);
                                }
                                /*
                                 * Save items into db
                                 * */
                                dataStore.saveProducts(items);
                            }
                            //Retrieve category details
                            JSONArray categoryDetails = null;
                            // Without the key, categoryDetails stays null and the category list,
                            // the category2 map and saveTickets are all skipped.
                            if (jsonObject.has("categorydetail")) {
                                categoryDetails = jsonObject.getJSONArray("categorydetail");
                            }
                            Log.e("LoginActivityNew", "login category details : : " + categoryDetails);
                            logger.log("login category details : : " + categoryDetails);

                            if (categoryDetails != null && categoryDetails.length() != 0) {
                                for (int i = 0; i < categoryDetails.length(); i++) {
                                    JSONObject category = categoryDetails.getJSONObject(i);
                                    String categoryName = JsonUtils.getString(category, "category_name");
                                    String categoryPath = JsonUtils.getString(category, "category_path");
                                    String category2 = JsonUtils.getString(category, "category2");
                                    String category3 = JsonUtils.getString(category, "category3");
                                    String category4 = JsonUtils.getString(category, "category4");

                                    Category category1 = new Category();
                                    category1.setCategory(categoryName);
                                    category1.setCategoryPath(categoryPath);
                                    // A row with an empty category2 gets "All " plus its category
                                    // name, so a category "Books" with no category2 gets "All
                                    // Books".
                                    if (!TextUtils.isEmpty(category2)) {
                                        category1.setCategory2(category2);
                                    } else {
                                        category1.setCategory2("All ".concat(categoryName));
                                    }

                                    category1.setCategory3(category3);
                                    category1.setCategory4(category4);

                                    categories.add(category1);
                                }

                                // A second pass groups the category2 values by category name. With
                                // rows (Books, Fiction), (Books, empty) and (Toys, Cars), the map
                                // becomes Books to {Fiction, All Books} and Toys to {Cars}.
                                ArrayList<Category> categorySlave = new ArrayList<>();
                                HashMap<String, Set<String>> cat2Map = new HashMap<>();
                                for (int i = 0; i < categoryDetails.length(); i++) {
                                    JSONObject category = categoryDetails.getJSONObject(i);
                                    String categoryName = JsonUtils.getString(category, "category_name");
                                    String categoryPath = JsonUtils.getString(category, "category_path");

                                    Category category1 = new Category();
                                    category1.setCategory(categoryName);
                                    category1.setCategoryPath(categoryPath);
                                    categorySlave.add(category1);
                                    Set<String> cat2List = new HashSet<>();

                                    // Collect every category2 value that belongs to this category name
                                    for (int j = 0; j < categoryDetails.length(); j++) {
                                        // For each row, every row is scanned again, so the work
                                        // grows with the square of the row count. The empty
                                        // category2 fallback matches the one used in the first
                                        // pass.
                                        JSONObject object = categoryDetails.getJSONObject(j);
                                        if (TextUtils.equals(JsonUtils.getString(object, "category_name"), categoryName)) {
                                            String category2 = JsonUtils.getString(object, "category2");
                                            if (TextUtils.isEmpty(category2)) {
                                                category2 = "All ".concat(categoryName);
                                            }
                                            cat2List.add(category2);
                                        }
                                    }
                                    // A name that appears on several rows is put again with the
                                    // same set, so each name keeps one entry.
                                    cat2Map.put(categoryName, cat2List);
                                }
                                logger.log("category2 SIZE : " + cat2Map.size());
                                // The category2 map goes to appSettings while the flat category
                                // list goes to the database through saveTickets.
                                appSettings.setCat2Map(cat2Map);
                                dataStore.saveTickets(categories);
                            }

                            // app_config is optional; without it, no colour setting is written and
                            // the stored colours stay as they were.
                            JSONObject jsonAppConfig = null;
                            if (jsonObject.has("app_config")) {
                                jsonAppConfig = jsonObject.getJSONObject("app_config");
                            }
                            if (jsonAppConfig != null) {
                                String icon1 = "";
                                String icon2 = "";
                                String icon3 = "";
                                String colorPrimary = "";
                                String colorPrimaryDark = "";
                                String darkblue = "";
                                String colorAccent = "";
                                String color_highlight = "";
                                String logindarkblue = "";
                                String colorPrimaryLight = "";
                                String offerColor1 = "";
                                String offerColor2 = "";
                                String offerColor3 = "";

                                try {

                                    Log.d("app_config", jsonAppConfig.toString());

                                    // isNull is also true for absent keys, so any missing or null
                                    // colour or icon stays "".
                                    if (!jsonAppConfig.isNull("icon1")) {
                                        icon1 = jsonAppConfig.getString("icon1");
                                    }
                                    if (!jsonAppConfig.isNull("icon2")) {
                                        icon2 = jsonAppConfig.getString("icon2");
                                    }

                                    if (!jsonAppConfig.isNull("icon3")) {
                                        icon3 = jsonAppConfig.getString("icon3");
                                    }

                                    if (!jsonAppConfig.isNull("colorPrimary")) {
                                        colorPrimary = jsonAppConfig.getString("colorPrimary");
                                    }
                                    if (!jsonAppConfig.isNull("colorPrimaryDark")) {
                                        colorPrimaryDark = jsonAppConfig.getString("colorPrimaryDark");
                                    }
                                    if (!jsonAppConfig.isNull("darkblue")) {
                                        darkblue = jsonAppConfig.getString("darkblue");
                                    }
                                    if (!jsonAppConfig.isNull("colorAccent")) {
                                        colorAccent = jsonAppConfig.getString("colorAccent");
                                    }
                                    if (!jsonAppConfig.isNull("color_highlight")) {
                                        color_highlight = jsonAppConfig.getString("color_highlight");
                                    }
                                    if (!jsonAppConfig.isNull("logindarkblue")) {
                                        logindarkblue = jsonAppConfig.getString("logindarkblue");
                                    }
                                    if (!jsonAppConfig.isNull("colorPrimaryLight")) {
                                        colorPrimaryLight = jsonAppConfig.getString("colorPrimaryLight");
                                    }
                                    if (!jsonAppConfig.isNull("offerColor1")) {
                                        offerColor1 = jsonAppConfig.getString("offerColor1");
                                    }
                                    if (!jsonAppConfig.isNull("offerColor2")) {
                                        offerColor2 = jsonAppConfig.getString("offerColor2");
                                    }

                                    if (!jsonAppConfig.isNull("offerColor3")) {
                                        offerColor3 = jsonAppConfig.getString("offerColor3");
                                    }

                                    // All thirteen values are saved together in this fixed order,
                                    // with "" for every value the server left out.
                                    appSettings.saveColorConfig(icon1, icon2, icon3, colorPrimary, colorPrimaryDark, darkblue, colorAccent, color_highlight, logindarkblue, colorPrimaryLight, offerColor1, offerColor2, offerColor3);

                                } catch (JSONException e) {
                                    // A parse error here shows the exception text in a toast and
                                    // skips saveColorConfig. Since it is caught locally, parsing
                                    // then goes on with "config".
                                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();

                                }
                            }
//config
                            JSONObject jsonConfig = null;
                            if (jsonObject.has("config")) {
                                jsonConfig = jsonObject.getJSONObject("config");
                            }


//unit increment
                            if (jsonConfig != null) {
                            // When "config" exists, both unit_increment and default_unit_count are
                            // required, and a missing one aborts the rest of the method.
                            String unitIncrement = jsonConfig.getString("unit_increment");
                            String defaultUnitCount = jsonConfig.getString("default_unit_count");
                            Log.e("LoginActivityNew", "config details: : " + unitIncrement + " :" + defaultUnitCount);
                            logger.log("config details : : " + unitIncrement + " :" + defaultUnitCount);
                            appSettings.setUnitIncrement(unitIncrement);
                            appSettings.setDefaultUnitCount(defaultUnitCount);
                            }


                            // Both settings are written every time and default to 0, so a response
                            // without these keys resets them to 0.
                            int fileAttachment = 0;
                            int maxFileSize = 0;

                            if (jsonObject.has("fileAttachment")) {
                                fileAttachment = jsonObject.getInt("fileAttachment");
                            }

                            if (jsonObject.has("fileSize")) {
                                maxFileSize = jsonObject.getInt("fileSize");
                            }

                            appSettings.setFileAttachment(fileAttachment);
                            appSettings.setFileSize(maxFileSize);

                            // Written every time with a default of 0, so an absent key clears a
                            // value stored by an earlier sign-in.
                            int isBillingPhoneSms = jsonObject.has("billing_phone_sms") ? jsonObject.getInt("billing_phone_sms") : 0;
                            appSettings.setSmsForBillingPhone(isBillingPhoneSms);

                            // The "location_on_map" value defaults to 0 and is written on every
                            // successful response.
                            int isGstMandatory = jsonObject.has("location_on_map") ? jsonObject.getInt("location_on_map") : 0;
                            appSettings.setLocationOnMap(isGstMandatory);

                            // Allowed cities are saved only when at least one is sent. Unlike
                            // locations and pincodes below, nothing is removed when the list is
                            // missing or empty.
                            JSONArray allowed_cities = JsonUtils.getJsonArray(jsonObject, "allowedCities");
                            if (allowed_cities != null && allowed_cities.length() != 0) {
                                appSettings.setAllowedCity(allowed_cities);
                            }

                            // A missing or empty list removes the stored location restriction
                            // rather than leaving the old one in place.
                            JSONArray allowedLocation = JsonUtils.getJsonArray(jsonObject, "allowed_location");
                            if (allowedLocation != null && allowedLocation.length() != 0) {
                                appSettings.setAllowedLocation(allowedLocation);
                            } else {
                                appSettings.removeAllowedLocationConfig();
                            }


                            // Follows the location rule: a non-empty list is stored, and anything
                            // else removes the stored pincode restriction.
                            JSONArray allowedPincode = JsonUtils.getJsonArray(jsonObject, "allowed_pincode");
                            if (allowedPincode != null && allowedPincode.length() != 0) {
                                appSettings.setAllowedPincode(allowedPincode);
                            } else {
                                appSettings.removeAllowedPincodeConfig();
                            }

                            // Both flags default to 0 and are written on every successful
                            // response.
                            int zoneBasedDeliveryPrice = jsonObject.has("zone_based_delivery_charge") ? jsonObject.getInt("zone_based_delivery_charge") : 0;
                            appSettings.setZoneBasedDeliveryPrice(zoneBasedDeliveryPrice);

                            int ifVso = jsonObject.has("is_vso") ? jsonObject.getInt("is_vso") : 0;
                            appSettings.setIsVso(ifVso);


                            // Payment modes come from the "config" object, not from the top level.
                            // The loop condition also checks for null, so a missing array produces
                            // an empty result.
                            JSONArray paymentMode = JsonUtils.getJsonArray(jsonConfig, "payment_mode");
                            JSONArray editedPaymentMode = new JSONArray();

                            for (int i = 0; paymentMode != null && i < paymentMode.length(); i++) {
                                JSONObject jsonObject1 = JsonUtils.getJsonObject(paymentMode, i);
                                String name = JsonUtils.getString(jsonObject1, "name");
                                // Each mode is rebuilt with only its name and boolean status; any
                                // other keys the server sends are dropped. A status that is not a
                                // boolean throws and aborts the rest of the method.
                                boolean paymentStatus = jsonObject1.getBoolean("status");
                                JSONObject object = new JSONObject();
                                object.put("name", name);
                                object.put("status", paymentStatus);
                                editedPaymentMode.put(object);

                            }
                            logger.log("Edited PaymentMode : " + editedPaymentMode);

                            // Stored only when at least one mode was parsed, so an empty or
                            // missing list keeps the earlier stored modes.
                            if (editedPaymentMode.length() != 0) {
                                appSettings.setPaymentMode(editedPaymentMode);
                            }

                            // This local variable hides the firstName field, which was already set
                            // earlier from the same key. The field that goToMain reads is not
                            // changed here.
                            String firstName = jsonObject.getString("firstname");
                            String prefLastName = jsonObject.getString("lastname");
                            String prefEmail = jsonObject.getString("email");
                            String contact = jsonObject.getString("contactnumber");
                            String prefAddress = jsonObject.getString("address");
                            String prefStoreId = jsonObject.getString("storeid");
                            String user_status = jsonObject.getString("status");
                            String success_status = jsonObject.getString("statusmessage");

                            //Create a user log in shared preferences
                            userPrefsEditor.putString("firstname", firstName);
                            // The status and message are stored under the keys "Success" and
                            // "Login Success", which is where readers of "userInfo" must look for
                            // them.
                            userPrefsEditor.putString("lastname", prefLastName);
                            userPrefsEditor.putString("email", prefEmail);
                            userPrefsEditor.putString("contactnumber", contact);
                            userPrefsEditor.putString("address", prefAddress);
                            userPrefsEditor.putString("storeid", prefStoreId);
                            userPrefsEditor.putString("Success", user_status);
                            userPrefsEditor.putString("Login Success", success_status);
                            logger.log("categoryDetails Arraylist size : " + categories);
                            // commit writes synchronously on the calling thread, so these keys are
                            // on disk before the store settings and cart step.
                            userPrefsEditor.commit();


                            String storeName = JsonUtils.getString(jsonObject, "storename");
                            String storeDisplayName = JsonUtils.getString(jsonObject, "storeDisplayName");
                            String storeemail = JsonUtils.getString(jsonObject, "storeemail");
                            String storecontact = JsonUtils.getString(jsonObject, "storecontact");
                            String storea1 = JsonUtils.getString(jsonObject, "storeaddr1");
                            String storea2 = JsonUtils.getString(jsonObject, "storeaddr2");
                            String storea3 = JsonUtils.getString(jsonObject, "storeaddr3");
                            String storecity = JsonUtils.getString(jsonObject, "storecity");
                            String storestate = JsonUtils.getString(jsonObject, "storestate");
                            String storepincode = JsonUtils.getString(jsonObject, "storepincode");
                            String storecountry = JsonUtils.getString(jsonObject, "storecountry");
                            // The seven store address parts are combined by
                            // CommonUtils.formatAddress before the empty check below.
                            String storeAddress = CommonUtils.formatAddress(storea1, storea2, storea3, storecity, storestate, storecountry, storepincode);
                            String storeGstNo = JsonUtils.getString(jsonObject, "store_gst_tin_number");
                            String vpa = JsonUtils.getString(jsonObject, "vpa");

                            // Each store detail is saved only when it has text, so an empty or
                            // missing value keeps what an earlier sign-in stored.
                            if (!TextUtils.isEmpty(storeName)) {
                                appSettings.setStoreName(storeName);
                            }
                            if (!TextUtils.isEmpty(storeAddress)) {
                                appSettings.setStoreAddress(storeAddress);
                            }
                            if (!TextUtils.isEmpty(storeemail)) {
                                appSettings.setStoreEmail(storeemail);
                            }
                            if (!TextUtils.isEmpty(storecontact)) {
                                appSettings.setStorePhone(storecontact);
                            }
                            if (!TextUtils.isEmpty(storeGstNo)) {
                                appSettings.setStoreGst(storeGstNo);
                            }
                            if (!TextUtils.isEmpty(storestate)) {
                                appSettings.setStoreState(storestate);
                            }
                            if (!TextUtils.isEmpty(storeDisplayName)) {
                                appSettings.setStoreDisplayName(storeDisplayName);
                            }
                            // Unlike the store details above, the vpa is written on every
                            // successful response, even when empty.
                            appSettings.setVpa(vpa);


                            // The last step of a successful response passes the mobile number, the
                            // password, the sessionToken field and the store id from this response
                            // to the cart step.
                            syncCart(mobileNumber, password, sessionToken, prefStoreId);

                        } else if (status.trim().equalsIgnoreCase("Failure")) {
                            // Failure handling matches login's, except that "Failure" is matched
                            // here ignoring case and statusmessage is always present.
                            if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user.")) {
                                sessionHandler.showAlertAndLogout(activity, statusMessage);
                            } else if (jsonObject.has("statuscode")) {
                                if (jsonObject.getInt("statuscode") == 5) {
                                    sessionHandler.showInvalidVersionDialog(activity);
                                } else {
                                    if (loadingDialog != null && loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    Toast.makeText(activity, TextUtils.isEmpty(statusMessage) ? "Login failed" : statusMessage, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                isFirstLogin = true;
                                Toast toast = Toast.makeText(activity, "Invalid PIN", Toast.LENGTH_SHORT);
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                        // Read after both branches. On success, syncCart has already been started,
                        // so a missing smsHeader then only dismisses the dialog and shows the
                        // retry toast while the cart request goes on.
                        String smsHeader = jsonObject.getString("smsHeader");
                        appSettings.setSmsHeader(smsHeader);

                    } catch (JSONException e) {
                        // Any missing or mistyped required key above lands here; everything saved
                        // before that point is kept.
                        Log.d("Error ", e.toString());
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        Toast.makeText(activity, "Login failed. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A request error only dismisses the dialog. No toast is shown and the chain
                    // stops here.
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();


                }
            });
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The last network step. It pulls the server-side cart for the user and store, merges each
     * active line into the local database, and then opens the main screen through goToMain unless
     * the server ended the session.
     */
    private void syncCart(final String objMobileNumber, final String pin, final String token, final String storeId) {
        // Only the mobile number is encrypted here, unlike the user status token, which also
        // includes the password.
        final String tokens = (CryptoUtils.encrypt(objMobileNumber, "TOKEN_SECRET_KEY"));

        Map<String, String> param = new HashMap<>();
        param.put("contactnumber", objMobileNumber);
        param.put("token", tokens);
        param.put("storeid", storeId);

        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.viewCartUrl, new JSONObject(param), CommonUtils.buildSessionJson(activity), new ApiClient.JsonCallback() {
            // These fields belong to this one callback, so loggedOut is set only by this request's
            // own logout branch and is read in its finally block.
            String status = "";
            String statusMessage = "";
            boolean loggedOut = false;

            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.e("LoginActivityNew", "jsonObjectttttttttttttttttttttt cart " + jsonObject);
                try {

                    status = jsonObject.getString("status");
                    statusMessage = jsonObject.getString("statusmessage");
                    // On success, "data" is required; a missing array goes to the catch block, and
                    // the main screen still opens.
                    if (status.equalsIgnoreCase("Success")) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject object = dataArray.getJSONObject(i);

                            // A line without a status counts as active (1). Lines with any other
                            // status are skipped and not stored locally.
                            int itemStatus = 1;
                            if (object.has("status")) {
                                itemStatus = JsonUtils.getInt(object, "status");

                            }

                            if (itemStatus == 1) {
                                // The product is saved under the mobile number first, so the cart
                                // row written next refers to a product that is already stored.
                                ItemDetail itemDetail = parseItem(object);

                                dataStore.saveProduct(objMobileNumber, itemDetail);

                                CartItem2 cartItem = parseCartItem(object);
                                // The stored quantity is the cart quantity plus the requested
                                // quantity, so a qty of 2 with a requested quantity of 1 is stored
                                // as 3.
                                int cartQuantity = cartItem.getQuantity() + cartItem.getRequestedQuantity();


                                // Inserts or updates the cart row keyed by mobile number and item
                                // code, with its quantity, unit of measure, delivery duration and
                                // display flag.
                                dataStore.insertOrUpdateItem(objMobileNumber, cartItem.getItemCode(),
                                        cartQuantity, cartItem.getUomId(), cartItem.getDeliveryPurchaseDuration(), cartItem.getDisplayInApp());


                                // The sup_key is stored in a separate update after the row exists.
                                // parseCartItem sets it only when the response has that key.
                                dataStore.updateCartRecord(objMobileNumber, cartItem.getItemCode(), cartItem.getSupKey());
                            }

                        }
                    } else if (status.trim().equalsIgnoreCase("Failure")) {
                        // Only these three messages mark the user as logged out, which stops the
                        // finally block from opening the main screen.
                        if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user.")) {
                            loggedOut = true;
                            sessionHandler.showAlertAndLogout(activity, statusMessage);
                        } else if (jsonObject.has("statuscode")) {
                            // Statuscode 5 shows the version dialog, but loggedOut stays false, so
                            // goToMain still runs in the finally block.
                            if (jsonObject.getInt("statuscode") == 5) {
                                sessionHandler.showInvalidVersionDialog(activity);
                            }
                        }
                    }
                    // Dismissing here and again in finally is harmless, because each dismiss
                    // checks isShowing first.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } finally {
                    // The finally block runs for success, failure and JSON errors alike, so the
                    // main screen opens in every case except the logout messages.
                    if (!loggedOut)
                        goToMain(objMobileNumber, pin, token);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }


            }

            @Override
            public void onError(VolleyError error) {
                // A failed cart request still opens the main screen. The dialog is not dismissed
                // here, but goToMain finishes the activity that owns it.
                goToMain(objMobileNumber, pin, token);
            }
        });


    }

    /**
     * Maps one cart line to an ItemDetail through JsonUtils. "productid" fills both the product id
     * and the item code, so the stored product is found by the same code as its cart row.
     */
    private ItemDetail parseItem(JSONObject jsonObject) {

        ItemDetail itemDetail = new ItemDetail();
        itemDetail.setProductId(JsonUtils.getString(jsonObject, "productid"));
        itemDetail.setItemCode(JsonUtils.getString(jsonObject, "productid"));
        itemDetail.setItemName(JsonUtils.getString(jsonObject, "itemname"));
        itemDetail.setDescription(JsonUtils.getString(jsonObject, "description"));
        itemDetail.setCategory(JsonUtils.getString(jsonObject, "category"));
        itemDetail.setCategory2(JsonUtils.getString(jsonObject, "category2"));
        itemDetail.setCategory3(JsonUtils.getString(jsonObject, "category3"));
        itemDetail.setCategory4(JsonUtils.getString(jsonObject, "category4"));
        itemDetail.setDeliveryPurchaseDuration(JsonUtils.getInt(jsonObject, "delivery_purchase_duration"));
        itemDetail.setImage(JsonUtils.getString(jsonObject, "image"));
        itemDetail.setTotal(JsonUtils.getDouble(jsonObject, "total"));
        itemDetail.setPrice(JsonUtils.getDouble(jsonObject, "price"));
        itemDetail.setDp(JsonUtils.getDouble(jsonObject, "dp"));
        itemDetail.setQty(JsonUtils.getInt(jsonObject, "qty"));
        itemDetail.setUomId(JsonUtils.getInt(jsonObject, "uomid"));
        return itemDetail;
    }

    /**
     * Maps one cart line to a CartItem2. "qty" becomes the quantity, "dp" the distributor price,
     * and the size and colour keys (sup_key, sup_name) are set only when present.
     */
    private CartItem2 parseCartItem(JSONObject jsonObject) {
        CartItem2 cartItem = new CartItem2();
        cartItem.setItemCode(JsonUtils.getString(jsonObject, "productid"));
        cartItem.setItemCode(JsonUtils.getString(jsonObject, "productid"));
        cartItem.setItemName(JsonUtils.getString(jsonObject, "itemname"));
        cartItem.setCategory2(JsonUtils.getString(jsonObject, "category2"));
        cartItem.setCategory3(JsonUtils.getString(jsonObject, "category3"));
        cartItem.setCategory4(JsonUtils.getString(jsonObject, "category4"));
        cartItem.setDeliveryPurchaseDuration(JsonUtils.getInt(jsonObject, "delivery_purchase_duration"));
        cartItem.setImage(JsonUtils.getString(jsonObject, "image"));
        cartItem.setTotal(JsonUtils.getDouble(jsonObject, "total"));
        cartItem.setPrice(JsonUtils.getDouble(jsonObject, "price"));
        cartItem.setDistributorPrice(JsonUtils.getDouble(jsonObject, "dp"));
        cartItem.setQuantity(JsonUtils.getInt(jsonObject, "qty"));
        cartItem.setUomId(JsonUtils.getInt(jsonObject, "uomid"));
        if (jsonObject.has("sup_key")) {
            String selectedSize = JsonUtils.getString(jsonObject, "sup_key");
            cartItem.setSupKey(selectedSize);

        }
        if (jsonObject.has("sup_name")) {
            String selectedColor = JsonUtils.getString(jsonObject, "sup_name");
            cartItem.setSupName(selectedColor);
        }

        return cartItem;
    }

    /**
     * The end of the chain. It saves the login details, toggles the soft keyboard, starts
     * MainActivity and finishes the current activity. It relies on firstName and lastName having
     * been set by fetchUserStatus.
     */
    private void goToMain(final String objMobileNumber, final String pin, String token) {
        String first_name = firstName;
        String lastname = lastName;
        String password = pin;
        String mobilenum = objMobileNumber;

        // The password arrives as pin and the token as passed in by syncCart; both are saved with
        // the user's names through saveLoginDetails.
        appSettings.saveLoginDetails(first_name, lastname, password, mobilenum, token);

        isFirstLogin = false;
        // toggleSoftInput flips the keyboard's current state rather than only hiding it.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        final Intent obj = new Intent(activity, MainActivity.class);
        // MainActivity receives "Loginseq" set to "firsttime" to mark that it was opened straight
        // after sign-in.
        obj.putExtra("Loginseq", "firsttime");
        // setFlags replaces any flags with FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in
        // the task is brought forward and the activities above it are cleared.
        obj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(obj);
        // Finishing the calling activity means a back press from the main screen does not return
        // to the sign-in screen.
        activity.finish();
    }
}
