/*
 * Downloads the store's product catalogue page by page and saves it to the local database.
 * onHandleIntent sets up the database helper, API client and preferences, then fetchProducts posts
 * one page request for the logged-in contact number and store id. The success callback turns each
 * returned item into an ItemDetail and sets its stock, discount and ownership flags. It then saves
 * the page, applies the out-of-stock list and notifies the static listener. The finally block
 * requests the next page while the end limit has not passed the server's total count, so
 * startLimit and endLimit carry paging state between calls on the same service instance.
 */
package com.melmenex.b2c.nstoreb2c.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.MainActivity;
import com.melmenex.b2c.nstoreb2c.callbacks.CompletionCallback;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.ProductDetails;
import com.melmenex.b2c.nstoreb2c.model2.OutOfStockCache;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductsFromServer extends IntentService {

    private  ApiClient volleyManager;
    private AppPreferences userPreferences;
    private DatabaseHelper databaseHelper;
    /**
     * Paging window, inclusive at both ends. The starting pair of 1 and 1 means no page has been
     * requested yet, and fetchProducts advances both values before each request.
     */
    private int startLimit = 1;
    private int endLimit =1;
    final DialogHelper dialogHelper = new DialogHelper();
    /**
     * Static, so one listener is shared by every instance. It is called after each successfully
     * saved page, not once at the end.
     */
    static CompletionCallback listener;

    public ProductsFromServer() {
        super("com.example.b2c.shop");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {

        // fetchProducts reads all three of these, so they are set before it runs on each intent.
        databaseHelper = new DatabaseHelper(this);
        volleyManager = ApiClient.getInstance(this);
        userPreferences = new AppPreferences(this);

        fetchProducts();


    }

    @Override
    public void onStart(Intent i, int startId) {
        super.onStart(i, startId);

    }

    private void fetchProducts() {

        try {



            String contactNm = new AppPreferences(this).getContactNo();


            UserDetails userDetails = databaseHelper.getLogin(contactNm);
            // Without a stored login for the saved contact number, no request is sent and paging
            // never starts.
            if (userDetails == null)
                return;
            String contactNumber = userDetails.getContactNumber();

            String storeId = "";
            // When the endpoint code is 104, the store id comes from preferences; any other code
            // is itself sent as the store id, so 10052 becomes "10052".
            if (ApiEndpoints.requestCodeOne == 104)
                storeId = new AppPreferences(this).getStoreIdValue();
            else
                storeId = "" + ApiEndpoints.requestCodeOne;

            Map<String, Object> param = new HashMap<>();
            param.put("contactnumber", contactNumber);
            param.put("storeid", storeId);
            // Worked sequence: the first call requests items 1 to 500, the next 501 to 1000, then
            // 1001 to 1500, each window being 500 items wide.
            if(startLimit == 1 && endLimit ==1)
                endLimit = 500;
            else {
                startLimit =endLimit+1;
                endLimit = endLimit + 500;
            }
            param.put("stlimit", startLimit);
            param.put("endlimit", endLimit);
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())){

                volleyManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getAllTrendingUrl, new JSONObject(param), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {

                        try {

                            String status = response.getString("status");
                            String statusMessage = "";
                            if (response.has("statusmessage"))
                                statusMessage = response.getString("statusmessage");

                            // The status comparison trims and ignores case. Any status other than
                            // Success or Failure is ignored here, though the finally block may
                            // still request the next page.
                            if (status.trim().equalsIgnoreCase("Success")) {

                                int isGstInclusive = 0;
                                if(response.has("is_gst_included"))
                                    isGstInclusive = response.getInt("is_gst_included");

                                // A missing is_gst_included flag is stored as 0.
                                userPreferences.setGstInclusive(isGstInclusive);

                                JSONArray productObj = JsonUtils.getJsonArray(response, "data");

                                List<ItemDetail> items = new ArrayList<>();

                                for (int i = 0; i < productObj.length(); i++) {
                                    // Fields read with plain get calls are required. If any of
                                    // them is missing or has the wrong type, the exception skips
                                    // the remaining items, this page's product list is not saved,
                                    // and the listener is not called.
                                    JSONObject contact = productObj.getJSONObject(i);

                                    ItemDetail itemDetail = new ItemDetail();


                                    itemDetail.setItemName(contact.getString("itemname"));
                                    itemDetail.setItemCode(contact.getString("itemcode"));
                                    itemDetail.setDescription(contact.getString("description"));
                                    itemDetail.setImage(contact.getString("image"));
                                    itemDetail.setCategory(contact.getString("category"));
                                    itemDetail.setCategory2(contact.getString("category2"));
                                    itemDetail.setCategory3(contact.getString("category3"));
                                    itemDetail.setCategory4(contact.getString("category4"));

                                    // delivery_purchase_duration is read only for these two
                                    // endpoint codes, so other stores' responses may omit it.
                                    if(ApiEndpoints.requestCodeOne == 10052 || ApiEndpoints.requestCodeOne == 10282)
                                    itemDetail.setDeliveryPurchaseDuration(contact.getInt("delivery_purchase_duration"));
                                    itemDetail.setPrice(contact.getDouble("price"));
                                    itemDetail.setQty(contact.getInt("qty"));

                                    if (contact.getInt("qty") > 0) {
                                        itemDetail.setAdded(true);
                                    }

                                    if(contact.has("uomid")){
                                        itemDetail.setUomId(contact.getInt("uomid"));
                                    }
                                    // Any local record matching the item code sets the flag, and a
                                    // count of zero clears it.
                                    int count = databaseHelper.countProductsByCategory(contact.getString("itemcode"));
                                    if (count != 0) {
                                        itemDetail.setValueFromFlag(true);
                                    } else {
                                        itemDetail.setValueFromFlag(false);
                                    }
                                    if (contact.has("product_images")) {
                                        itemDetail.setProductImages(contact.getString("product_images"));
                                    }

                                    itemDetail.setVideoLink(contact.getString("videolink"));

                                    itemDetail.setRate(contact.getString("rate"));
                                    itemDetail.setReview(contact.getString("review"));
                                    itemDetail.setBv(contact.getDouble("bv"));
                                    itemDetail.setDp(contact.getDouble("dp"));
                                    itemDetail.setIndianPv(contact.getDouble("indian_pv"));
                                    itemDetail.setGstPercentage(contact.getDouble("gst_percentage"));
                                    if (contact.has("mrp_price")) {
                                        itemDetail.setMrpPrice(contact.getDouble("mrp_price"));
                                    }
                                    itemDetail.setDiscount(contact.getDouble("discount"));
                                    // The discount read from the response is always overwritten by
                                    // a percentage computed from MRP and price: MRP 200 and price
                                    // 150 give (200 - 150) / 200 * 100 = 25. When MRP is not above
                                    // price, the discount becomes 0.
                                    if (itemDetail.getMrpPrice() > itemDetail.getPrice())
                                        itemDetail.setDiscount((itemDetail.getMrpPrice() - itemDetail.getPrice()) / itemDetail.getMrpPrice() * 100);
                                    else
                                        itemDetail.setDiscount(0.0);

                                   if(contact.has("subscription_cut_off_time")){
                                       itemDetail.setSubscriptionCutOffTime(contact.getString("subscription_cut_off_time"));
                                   }
                                    if(contact.has("is_subscribable")){
                                        itemDetail.setIsSubscribable(contact.getString("is_subscribable"));
                                    }
                                    if(contact.has("display_in_app"))
                                        itemDetail.setDisplayInApp(contact.getInt("display_in_app"));

                                    OutOfStockCache sessionManager = OutOfStockCache.getInstance();
                                    // The item ends up unavailable if its code appears anywhere in
                                    // the out-of-stock list, and available otherwise. With the
                                    // list [A, B], item B is set true at A, then false at B, where
                                    // the loop stops.
                                    if(sessionManager.getOutOfStockItems().size()==0){
                                        itemDetail.setStockAvailable(true);
                                    }
                                    else
                                    {
                                        for(int in=0;in<sessionManager.getOutOfStockItems().size();in++){
                                            String cItemCode = (String) sessionManager.getOutOfStockItems().get(in);
                                            if(contact.getString("itemcode").equals(cItemCode)){
                                                itemDetail.setStockAvailable(false);
                                                break;
                                            }
                                            else
                                            {
                                                itemDetail.setStockAvailable(true);
                                            }
                                        }
                                    }
                                    if(contact.has("new_item"))
                                        itemDetail.setNewItem(contact.getInt("new_item"));
                                    if(contact.has("commission"))
                                        itemDetail.setCommission(contact.getDouble("commission"));
                                    // Items without user_id, and items whose category is not My
                                    // Products in any letter case, are always kept. A My Products
                                    // item is saved through saveBanner whoever owns it, but it
                                    // enters the product list only when its user_id matches the
                                    // session's user id.
                                    if(contact.has("user_id")){
                                        String iCategory = contact.getString("category");
                                        String iUserId = contact.getString("user_id");
                                        if(iCategory.equalsIgnoreCase("My Products")){
                                            SessionManager userSession = new SessionManager(ProductsFromServer.this);
                                             // itemcode is read here as an int, so a non-numeric
                                             // code throws and ends processing of the page.
                                             ProductDetails productDetails = new ProductDetails(contact.getInt("itemcode"),
                                                    contact.getString("itemname"),
                                                    contact.getDouble("price"),
                                                    contact.getDouble("gst_percentage"),
                                                    contact.getString("qty"),
                                                    "",
                                                    iUserId);
                                                new DatabaseHelper(getApplicationContext()).saveBanner(productDetails);

                                            if(iUserId.equalsIgnoreCase(userSession.getUserId())){
                                                items.add(itemDetail);
                                            }
                                        }else {
                                            items.add(itemDetail);
                                        }
                                    }else {
                                        items.add(itemDetail);
                                    }

                                }
                                // The out-of-stock update runs after saveProductList, so it also
                                // covers rows from this page, and it is skipped unless the cache
                                // reports isUpdated.
                                databaseHelper.saveProductList(items);
                                OutOfStockCache sessionManager = OutOfStockCache.getInstance();
                                if (sessionManager.isUpdated()) {
                                    Log.e("from product", "server");
                                    databaseHelper.setProductsActive(false, sessionManager.getOutOfStockItems());
                                    databaseHelper.setProductsInactive(true, sessionManager.getOutOfStockItems());

                                }

                                if (listener != null) {
                                    listener.onComplete();
                                }
                            } else if (status.trim().equalsIgnoreCase("Failure")) {

                                // These three server messages, compared ignoring case, log the
                                // user out with an alert. Otherwise a statuscode of 5 shows the
                                // version dialog, and any other code is ignored.
                                if (statusMessage.equalsIgnoreCase("Session Expired.") ||
                                        statusMessage.equalsIgnoreCase("User does not exist") ||
                                        statusMessage.equalsIgnoreCase("Not an active user.")) {
                                    dialogHelper.showAlertAndLogout(ProductsFromServer.this, statusMessage);
                                } else if (response.has("statuscode")) {
                                    int serverStatusCode = response.getInt("statuscode");
                                    if (serverStatusCode == 5) {
                                        dialogHelper.showInvalidVersionDialog(ProductsFromServer.this);
                                    }
                                }

                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Request the next page while more products remain on the server
                            try {
                                // Runs after success, failure and parse errors alike. With a
                                // totalcount of 1200, the pages end at 500, 1000 and 1500; 1500
                                // exceeds 1200, so the third page is the last. A response without
                                // totalcount throws here, and paging stops.
                                if(endLimit <= response.getInt("totalcount")) {
                                    Log.e("sam product details", "Startlimit :" + startLimit + " -- end limit :" + endLimit);
                                    fetchProducts();
                                }
                            }catch(Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        Log.i("Product","************Product successfully inserted*************");
                        // The progress dialog is cancelled after every page, whether it succeeded
                        // or not.
                        if(MainActivity.progressDialog != null){
                            MainActivity.progressDialog.cancel();
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        error.printStackTrace();
                        // A network error ends paging, and no further page is requested.
                        if(MainActivity.progressDialog != null){
                            MainActivity.progressDialog.cancel();
                        }



                    }
                });
            }
            else{
                // Without a network connection nothing is requested, and paging stops after this
                // message.
                Toast.makeText(this,"No Internet connection",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while preparing the request is only logged, so the service ends
            // without fetching.
            Log.d("Exception ", e.toString());
        }
    }
    /**
     * Assigns the static field, so a listener set through any instance applies to all of them.
     */
    public void setListener(CompletionCallback listner) {
        this.listener = listner;
    }
}
