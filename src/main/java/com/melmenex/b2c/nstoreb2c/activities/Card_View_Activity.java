/*
 * Builds a checkout from the local cart table: CartAdapter2 shows the rows against suppliers
 * fetched from the server, and showBill works out subtotal, tax and total. The delivery, offer and
 * attachment choices are kept in fields that placeOrder copies into the order request. Every
 * server call goes through post, which only hands a Success reply to the caller's callback.
 * Picking a place opens another screen for a result, and onActivityResult sends each return by
 * request code to setHomeDelivery, setPickupLocation or setDeliveryPlace. A placed order either
 * ends at once or runs requestPayment and then finishPayment, and both paths end in showResult.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.PaymentActivity;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CustomerAddressActivity;
import com.melmenex.b2c.nstoreb2c.adapters.AttachmentImageAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.CartAdapter2;
import com.melmenex.b2c.nstoreb2c.adapters.CheckoutAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.SupplierAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.AddressInfo;
import com.melmenex.b2c.nstoreb2c.model2.BillingDetails;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.ImageItem;
import com.melmenex.b2c.nstoreb2c.model2.OrderRecord;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.CryptoUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The cart and checkout: the cart rows with their suppliers, the bill, an offer code, the delivery
 * or pickup choice, attached photos and the payment mode. Placing the order posts it; cash on
 * delivery ends on PaymentTransactionStatus, online payment goes through the payment screen the
 * payment details name first. Callers start it for a result and reload their lists and cart badge
 * when it returns.
 */
public class Card_View_Activity extends AppCompatActivity implements SupplierAdapter.OnSupplierClickListener, CartAdapter2.CartChangeListener {

    /** AttachmentImageAdapter starts ImageAttachmentActivity with this request code. */
    private static final int ATTACHMENT_REQUEST = 5000;
    /**
     * onActivityResult tells the returns apart only by these codes. They must stay distinct from
     * each other and from ATTACHMENT_REQUEST.
     */
    private static final int PICKUP_REQUEST = 5001, DELIVERY_POINT_REQUEST = 5002, SERVICE_AREA_REQUEST = 5003,
            ADDRESS_REQUEST = 5004, PAYMENT_REQUEST = 5005;

    private DatabaseHelper dataStore;
    private AppPreferences preferences;
    private ApiClient apiClient;
    private String contactNumber;
    private UserDetails userDetails;
    /**
     * This list object is shared with CartAdapter2. After onCreate it is only changed in place,
     * with clear, so the adapter keeps seeing it.
     */
    private ArrayList<CartItem2> cartItems = new ArrayList<>();
    /**
     * Shared with CartAdapter2. loadSuppliers refills this same object instead of replacing it.
     */
    private ArrayList<OrderRecord> suppliers = new ArrayList<>();
    private CartAdapter2 cartAdapter;
    /**
     * One slot per title in imageIdsToAttach, added only when file attachment is on. Otherwise it
     * stays empty.
     */
    private ArrayList<ImageItem> attachments = new ArrayList<>();
    private RecyclerView checkoutList;
    /**
     * showBill recomputes subTotal and tax. deliveryCharge and offerAmount come from server
     * replies. total() combines all four.
     */
    private double subTotal, tax, deliveryCharge, offerAmount;
    /**
     * An empty code means no offer is applied. onCartChanged re-checks only a non-empty code.
     */
    private String offerCode = "";
    /**
     * The delivery choice: its type (@string/delivery or @string/pickup), the place (home, pickup, deliverypoint or
     * servicearea) and its name and address.
     */
    private String deliveryType, deliveryPlace, deliveryName = "", deliveryPhone = "";
    private String[] deliveryAddress = {"", "", "", "", "", "", ""};
    /**
     * Set from the addOrder reply. requestPayment, finishPayment and showResult all send or show
     * it.
     */
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_view);
        dataStore = new DatabaseHelper(this);
        preferences = new AppPreferences(this);
        apiClient = ApiClient.getInstance(this);
        contactNumber = preferences.getContactNo();
        // The stored login for this contact. Its fields give the profile delivery address and
        // every billing field.
        userDetails = dataStore.getLogin(contactNumber);

        RecyclerView cartList = findViewById(R.id.cart_list);
        cartList.setLayoutManager(new LinearLayoutManager(this));
        cartItems = dataStore.getCartItemsWithPrice(contactNumber);
        cartAdapter = new CartAdapter2(cartItems, suppliers, this, this);
        cartList.setAdapter(cartAdapter);
        checkoutList = findViewById(R.id.checkout_list);
        checkoutList.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.btn_clear_cart).setOnClickListener(v -> clearCart());
        // The offer is checked with the trimmed text of the code field.
        findViewById(R.id.btn_apply_offer).setOnClickListener(v -> verifyOffer(((EditText) findViewById(R.id.et_offer_code)).getText().toString().trim()));
        findViewById(R.id.btn_place_order).setOnClickListener(v -> placeOrder());
        // Reopens the picker for the place now checked. For home this opens the address list, not
        // the profile address.
        findViewById(R.id.btn_change_delivery).setOnClickListener(v -> chooseDelivery(((RadioGroup) findViewById(R.id.rg_delivery)).getCheckedRadioButtonId()));
        ((RadioGroup) findViewById(R.id.rg_delivery)).setOnCheckedChangeListener((group, id) -> {
            // The listener also fires when code calls check(). Comparing with placeChoice() skips
            // a radio that already matches the kept place, so setHomeDelivery and the revert in
            // onActivityResult don't open a picker. Picking home by hand goes back to the profile
            // address.
            if (id == R.id.rb_home_delivery && id != placeChoice()) {
                setProfileDelivery();
            } else if (id != placeChoice()) {
                chooseDelivery(id);
            }
        });
        // Starts as home delivery to the profile address, which also asks for the delivery charge.
        setProfileDelivery();
        showPaymentModes();

        // With attachments off, attachments stays empty and reloadAttachments sets an adapter with
        // no rows.
        if (preferences.getFileAttachment() == 1) {
            findViewById(R.id.lay_attachments).setVisibility(View.VISIBLE);
            for (String title : getResources().getStringArray(R.array.imageIdsToAttach)) {
                ImageItem slot = new ImageItem();
                slot.setImageTitle(title);
                attachments.add(slot);
            }
            ((RecyclerView) findViewById(R.id.attachment_list)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        reloadAttachments();
        showBill();
        // Runs after the adapter exists, so the reply can refresh it.
        loadSuppliers();
    }

    /**
     * Fills each attachment slot with the photo ImageAttachmentActivity saved for it (the slot's
     * title and a two-digit number), or empties it; AttachmentImageAdapter calls it after a removal.
     */
    public void reloadAttachments() {
        // Only the top level of external storage is scanned. If listFiles returns null, the loop
        // guard skips it and every slot stays empty.
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        for (ImageItem slot : attachments) {
            // Cleared first so a slot whose photo was removed shows empty.
            slot.setImage("");
            for (int i = 0; files != null && i < files.length; i++) {
                // Pattern.quote matches the title literally, followed by exactly two digits and
                // ".jpg". So title T matches "T07.jpg" but not "T7.jpg". If several files match,
                // the last one listed wins.
                if (files[i].getName().matches(java.util.regex.Pattern.quote(slot.getImageTitle()) + "\\d{2}\\.jpg")) {
                    slot.setImage(files[i].getAbsolutePath());
                }
            }
        }
        // New rows each time: the adapter hides an empty slot's title and remove control and never shows them again.
        ((RecyclerView) findViewById(R.id.attachment_list)).setAdapter(new AttachmentImageAdapter(this, attachments));
    }

    /** The bill anew; the server works the home delivery charge and an applied offer out again for the new amount. */
    @Override
    public void onCartChanged() {
        // CartAdapter2 drops a removed row from its list after this call, so the list is redrawn afterwards.
        findViewById(R.id.cart_list).post(() -> {
            cartAdapter.notifyDataSetChanged();
            showBill();
            // Only the home charge depends on the amount. The charge for a delivery point or
            // service area is not asked again.
            if ("home".equals(deliveryPlace)) {
                askDeliveryCharge();
            }
            // Checks the kept offer against the new subtotal. If the check fails, onError clears
            // the offer.
            if (!offerCode.isEmpty()) {
                verifyOffer(offerCode);
            }
        });
    }

    @Override
    public void onSupplierClick(OrderRecord order, int position) {
        // CartAdapter2 applies the chosen supplier to that row. Its static dialog is closed only
        // if one is open.
        cartAdapter.updateItem(order, position);
        if (CartAdapter2.supplierDialog != null) {
            CartAdapter2.supplierDialog.dismiss();
        }
    }

    /** The bill lines and totals of the cart as it is now; an empty cart says so. */
    private void showBill() {
        // The lines come from the database, not from cartItems, so the bill follows the saved
        // quantities.
        ArrayList<BillingDetails> lines = new ArrayList<>();
        subTotal = 0;
        tax = 0;
        String userType = dataStore.getLoginDetail(contactNumber);
        for (CartItem2 item : dataStore.getCartItemsWithPrice(contactNumber)) {
            // Rows with zero quantity stay off the bill and out of the totals.
            if (item.getQuantity() > 0) {
                BillingDetails line = new BillingDetails(item);
                lines.add(line);
                double amount = line.getQty() * DatabaseHelper.getPriceSummary(userType, line);
                // Tax example at 18%: with inclusive prices, an amount of 118 gives 118 −
                // 118×100/118 = 18. With exclusive prices, an amount of 100 gives 100×18/100 = 18.
                subTotal += amount;
                // With GST-inclusive prices the tax is already in the amount.
                tax += preferences.getGstInclusiveValue() == 1 ? amount - amount * 100 / (100 + line.getGstPercentage())
                        : amount * line.getGstPercentage() / 100;
            }
        }
        // CheckoutAdapter is told whether prices already include GST.
        checkoutList.setAdapter(new CheckoutAdapter(lines, preferences.getGstInclusiveValue() == 1, this));
        // An empty bill shows the empty-cart message and hides the whole checkout block.
        findViewById(R.id.tv_cart_empty).setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.lay_checkout).setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_subtotal)).setText(getString(R.string.cart_subtotal, money(subTotal)));
        ((TextView) findViewById(R.id.tv_tax)).setText(getString(R.string.cart_tax, money(tax)));
        ((TextView) findViewById(R.id.tv_delivery_charge)).setText(getString(R.string.cart_delivery_charge, money(deliveryCharge)));
        ((TextView) findViewById(R.id.tv_offer_amount)).setText(getString(R.string.cart_offer_amount, money(offerAmount)));
        ((TextView) findViewById(R.id.tv_cart_total)).setText(getString(R.string.cart_total, money(total())));
    }

    private double total() {
        // Inclusive tax is already in subTotal, so it is not added again. Example: subtotal 500,
        // exclusive tax 90, delivery 40 and offer 50 give 580. An offer larger than the rest gives
        // 0, not a negative total.
        double total = subTotal + (preferences.getGstInclusiveValue() == 1 ? 0 : tax) + deliveryCharge - offerAmount;
        return CommonUtils.roundDouble(Math.max(total, 0), 2);
    }

    private String money(double amount) {
        // Two decimals, formatted in the device's default locale.
        return getString(R.string.rupee_value, String.format("%.2f", amount));
    }

    /** The session fields every cart call carries: contact, store and the contact's token. */
    private JSONObject request() {
        // A new object on each call, so fields one call adds never reach another.
        JSONObject body = new JSONObject();
        try {
            body.put("contactnumber", contactNumber);
            // A string here. placeOrder overwrites it with the number.
            body.put("storeid", String.valueOf(ApiEndpoints.requestCodeOne));
            // The token is derived from the contact number by CryptoUtils.encrypt.
            body.put("token", CryptoUtils.encrypt(contactNumber, "TOKEN_SECRET_KEY"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /** Posts to the url with the session headers; a Success reply goes to onSuccess, any other shows its message. */
    private void post(String url, JSONObject body, final ApiClient.JsonCallback onSuccess) {
        // The session headers come from CommonUtils.buildSessionJson.
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, url, body, CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                String message = JsonUtils.getString(response, "statusmessage");
                // Only a "Success" status, in any letter case, reaches the caller's onSuccess.
                if (JsonUtils.getString(response, "status").equalsIgnoreCase("Success")) {
                    onSuccess.onSuccess(response);
                } else if (message.equalsIgnoreCase("Session Expired.") || message.equalsIgnoreCase("User does not exist")
                        || message.equalsIgnoreCase("Not an active user.")) {
                    // These three messages lead to the logout dialog. The caller's callback then
                    // gets neither onSuccess nor onError.
                    new DialogHelper().showAlertAndLogout(Card_View_Activity.this, message);
                } else {
                    // A server refusal calls onError with null. A network failure passes the
                    // VolleyError instead.
                    onSuccess.onError(null);
                    Toast.makeText(Card_View_Activity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // onError runs before the offline toast, so callers such as verifyOffer undo their
                // state on a network failure too.
                onSuccess.onError(error);
                Toast.makeText(Card_View_Activity.this, "You are not online!!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Small form of ApiClient.JsonCallback for the calls that do nothing more on a failure. */
    private abstract static class OnSuccess implements ApiClient.JsonCallback {
        /**
         * Empty on purpose. post has already shown a toast or the logout dialog.
         */
        @Override
        public void onError(VolleyError error) {
        }
    }

    private void loadSuppliers() {
        JSONObject body = request();
        try {
            JSONArray codes = new JSONArray();
            for (CartItem2 item : cartItems) {
                // Sends the item code of every cart row, including rows with zero quantity.
                codes.put(item.getItemCode());
            }
            body.put("productids", codes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiEndpoints.getSuppliersUrl, body, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject response) {
                // Clear and addAll keep the list object CartAdapter2 holds.
                suppliers.clear();
                // Gson maps the "data" array to OrderRecord objects through the TypeToken's
                // generic type.
                suppliers.addAll(new Gson().<ArrayList<OrderRecord>>fromJson(JsonUtils.getJsonArray(response, "data").toString(),
                        new TypeToken<ArrayList<OrderRecord>>() {
                        }.getType()));
                cartAdapter.notifyDataSetChanged();
            }
        });
    }

    private void clearCart() {
        post(ApiEndpoints.clearCartUrl, request(), new OnSuccess() {
            @Override
            public void onSuccess(JSONObject response) {
                // The local cart is emptied only after the server confirms.
                dataStore.updateStockStatus(contactNumber, "deleteall");
                // Cleared in place, so the adapter's list becomes empty too.
                cartItems.clear();
                cartAdapter.notifyDataSetChanged();
                showBill();
            }
        });
    }

    private void verifyOffer(final String code) {
        JSONObject body = request();
        try {
            body.put("offercode", code);
            // The offer is checked against subTotal, before tax, delivery and any earlier offer.
            body.put("amount", subTotal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiEndpoints.verifyOfferUrl, body, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The code is kept only on success, so later cart changes re-check only an
                // accepted code.
                offerCode = code;
                offerAmount = response.optDouble("offer_amount", 0);
                ((TextView) findViewById(R.id.tv_offer_message)).setText(JsonUtils.getString(response, "statusmessage"));
                showBill();
            }

            @Override
            public void onError(VolleyError error) {
                // Any failure, from the server or the network, removes the offer and its amount
                // from the bill.
                offerCode = "";
                offerAmount = 0;
                ((TextView) findViewById(R.id.tv_offer_message)).setText("");
                showBill();
            }
        });
    }

    /** Opens the screen that picks the place for the delivery choice. */
    private void chooseDelivery(int choice) {
        // Home opens the customer's address list. The other places open ViewProDetails: pickup
        // with no extra, the other two with a "frompage" that names the list.
        if (choice == R.id.rb_home_delivery) {
            startActivityForResult(new Intent(this, CustomerAddressActivity.class).putExtra("type", "delivery"), ADDRESS_REQUEST);
        } else if (choice == R.id.rb_pickup) {
            startActivityForResult(new Intent(this, ViewProDetails.class), PICKUP_REQUEST);
        } else if (choice == R.id.rb_delivery_point) {
            startActivityForResult(new Intent(this, ViewProDetails.class).putExtra("frompage", getString(R.string.deliveryPoint)), DELIVERY_POINT_REQUEST);
        } else if (choice == R.id.rb_service_area) {
            startActivityForResult(new Intent(this, ViewProDetails.class).putExtra("frompage", getString(R.string.serviceLocation)), SERVICE_AREA_REQUEST);
        }
    }

    /** Home delivery to the customer's own address. */
    private void setProfileDelivery() {
        // The profile's name, contact and nine address-related fields. setDelivery turns null
        // address parts into "".
        setHomeDelivery(userDetails.getFirstName() + " " + userDetails.getLastName(), userDetails.getContactNumber(),
                userDetails.getAddress(), userDetails.getAddress2(), userDetails.getAddress3(), userDetails.getCity(),
                userDetails.getState(), userDetails.getCountry(), userDetails.getPincode());
    }

    private void setHomeDelivery(String name, String phone, String... address) {
        // setDelivery sets the charge back to 0 before askDeliveryCharge asks again.
        setDelivery(getString(R.string.delivery), "home", name, phone, address);
        ((RadioGroup) findViewById(R.id.rg_delivery)).check(R.id.rb_home_delivery);
        askDeliveryCharge();
    }

    /** The charge for delivering the cart's amount to the home address's pincode. */
    private void askDeliveryCharge() {
        JSONObject body = request();
        try {
            // Index 6 of deliveryAddress is the pincode.
            body.put("pincode", deliveryAddress[6]);
            body.put("amount", subTotal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiEndpoints.getDeliveryPriceUrl, body, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject response) {
                // A reply without the field counts as no charge.
                deliveryCharge = response.optDouble("delivery_charge", 0);
                showBill();
            }
        });
    }

    /** The radio button of the delivery place kept. */
    private int placeChoice() {
        // This order must match the place names on the next line.
        int[] choices = {R.id.rb_home_delivery, R.id.rb_pickup, R.id.rb_delivery_point, R.id.rb_service_area};
        // indexOf gives −1 for a null or unknown place, and Math.max turns that into 0, which is
        // home. Example: "deliverypoint" is index 2, so rb_delivery_point.
        return choices[Math.max(0, java.util.Arrays.asList("home", "pickup", "deliverypoint", "servicearea").indexOf(deliveryPlace))];
    }

    /** Keeps the choice and shows it; address is line 1-3, city, state, country and pincode. */
    private void setDelivery(String type, String place, String name, String phone, String... address) {
        deliveryType = type;
        deliveryPlace = place;
        // A null name or phone is kept as "", so later sends and display never hold null.
        deliveryName = name == null ? "" : name;
        deliveryPhone = phone == null ? "" : phone;
        StringBuilder text = new StringBuilder(deliveryName);
        for (int i = 0; i < deliveryAddress.length; i++) {
            // Parts not passed, or passed as null, become "". For example, a pickup passes one
            // part, so parts 2 to 7 are cleared.
            deliveryAddress[i] = i < address.length && address[i] != null ? address[i] : "";
            if (!deliveryAddress[i].isEmpty()) {
                // The text starts with the name, and a comma goes only between non-empty parts.
                text.append(text.length() == 0 ? "" : ", ").append(deliveryAddress[i]);
            }
        }
        ((TextView) findViewById(R.id.tv_delivery_details)).setText(text);
        // Cleared so an old place's charge is never kept. Each caller asks for the new charge when
        // one applies.
        deliveryCharge = 0;
        showBill();
    }

    /** A delivery point or serviceable area: the store's address, and the charge for delivering there. */
    private void setDeliveryPlace(AddressInfo place, String deliveryType, String type) {
        setDelivery(deliveryType, type, place.getStoreName(), place.getPhone(), place.getAddress1(), place.getAddress2(),
                place.getAddress3(), place.getCity(), place.getState(), place.getCountry(), place.getPincode());
        JSONObject body = request();
        try {
            // The server prices the charge by place type only, either deliverypoint or
            // servicearea.
            body.put("delivery_place", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiEndpoints.getDacChargesUrl, body, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject response) {
                // A missing "dac_charge" counts as 0.
                deliveryCharge = response.optDouble("dac_charge", 0);
                showBill();
            }
        });
    }

    /** The pickup location at the position the list returned; its first line is its name. */
    private void setPickupLocation(final int position) {
        // Fetches the whole list again and takes the entry at the position the picker returned.
        post(ApiEndpoints.getPickupLocationUrl, request(), new OnSuccess() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray locations = JsonUtils.getJsonArray(response, "pickuplocations");
                // A position beyond the list is ignored, and the earlier choice stays.
                if (position < locations.length()) {
                    String[] lines = locations.optString(position).split("\n");
                    setDelivery(getString(R.string.pickup), "pickup", lines[0], "", lines.length > 1 ? lines[1] : "");
                }
            }
        });
    }

    /** The payment modes the store allows (the "payment_mode" config); cash on delivery when none is set. */
    private void showPaymentModes() {
        // With no config, only cash is offered.
        boolean cash = true, online = false;
        try {
            if (preferences.getPaymentMode() != null) {
                JSONArray modes = new JSONArray(preferences.getPaymentMode());
                // Once config exists, cash is offered only if it is listed with a true status.
                cash = false;
                for (int i = 0; i < modes.length(); i++) {
                    JSONObject mode = modes.getJSONObject(i);
                    // Mode names are compared ignoring letter case. Duplicate entries only add
                    // modes, never take one away.
                    cash |= mode.optString("name").equalsIgnoreCase("cash") && mode.optBoolean("status");
                    online |= mode.optString("name").equalsIgnoreCase("online") && mode.optBoolean("status");
                }
            }
        } catch (JSONException e) {
            // If the config cannot be parsed, the defaults set before parsing stay.
            e.printStackTrace();
        }
        findViewById(R.id.rb_cash).setVisibility(cash ? View.VISIBLE : View.GONE);
        findViewById(R.id.rb_online).setVisibility(online ? View.VISIBLE : View.GONE);
        ((RadioGroup) findViewById(R.id.rg_payment)).check(cash ? R.id.rb_cash : R.id.rb_online);
    }

    private void placeOrder() {
        // The minimum is checked against subTotal, before tax, delivery and offer.
        double limit = Double.parseDouble(preferences.getOrderLimit());
        if (subTotal < limit) {
            Toast.makeText(this, getString(R.string.cart_minimum, money(limit)), Toast.LENGTH_LONG).show();
            return;
        }
        // Online only when its radio is checked. Any other state is sent as cash.
        final boolean online = ((RadioGroup) findViewById(R.id.rg_payment)).getCheckedRadioButtonId() == R.id.rb_online;
        JSONObject body = request();
        JSONArray soItems = new JSONArray();
        // DialogHelper.putOrderItems fills soItems from the saved cart and returns the order id
        // sent below.
        String cartOrderId = DialogHelper.putOrderItems(dataStore.getCartItemsWithPrice(contactNumber), soItems);
        // With no items to send, nothing is posted and nothing is shown.
        if (soItems.length() == 0) {
            return;
        }
        try {
            body.put("so_item", soItems);
            // Replaces the string storeid from request() with the number.
            body.put("storeid", ApiEndpoints.requestCodeOne);
            body.put("version_code", 64);
            body.put("orderid", cartOrderId);
            body.put("payment_mode", online ? "online" : "cash");
            body.put("offercode", offerCode);
            body.put("delivery_type", deliveryType);
            body.put("delivery_place", deliveryPlace);
            body.put("delivery_name", deliveryName);
            body.put("delivery_phone", deliveryPhone);
            // The keys follow the deliveryAddress order, so index 6 goes to del_addr_pincode.
            String[] keys = {"del_addr1", "del_addr2", "del_addr3", "del_addr_city", "del_addr_state", "del_addr_country", "del_addr_pincode"};
            for (int i = 0; i < keys.length; i++) {
                body.put(keys[i], deliveryAddress[i]);
            }
            // Billing always uses the profile, whatever delivery place is chosen.
            body.put("billing_name", userDetails.getFirstName() + " " + userDetails.getLastName());
            body.put("billing_contact", userDetails.getContactNumber());
            body.put("billing_addr1", userDetails.getAddress());
            body.put("billing_addr2", userDetails.getAddress2());
            body.put("billing_addr3", userDetails.getAddress3());
            body.put("billing_addr_city", userDetails.getCity());
            body.put("billing_addr_state", userDetails.getState());
            body.put("billing_country", userDetails.getCountry());
            body.put("billing_addr_pincode", userDetails.getPincode());
            // Only the file names of filled slots are sent, joined by commas. With no photos the
            // value is "".
            ArrayList<String> files = new ArrayList<>();
            for (ImageItem slot : attachments) {
                if (!slot.getImage().isEmpty()) {
                    files.add(new File(slot.getImage()).getName());
                }
            }
            body.put("attachment", TextUtils.join(",", files));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiEndpoints.addOrderUrl, body, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject response) {
                // Kept for requestPayment, finishPayment and showResult.
                orderId = JsonUtils.getString(response, "orderid");
                if (online) {
                    // For online payment the cart is cleared later, in finishPayment, and only if
                    // the payment succeeds.
                    requestPayment();
                } else {
                    // Cash on delivery counts as done: the cart is cleared and the success screen
                    // opens.
                    dataStore.updateStockStatus(contactNumber, "deleteall");
                    showResult("success", "cash on delivery", "");
                }
            }
        });
    }

    /** Asks for the order's payment details and opens the payment screen they name. */
    private void requestPayment() {
        JSONObject body = request();
        try {
            body.put("orderid", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiEndpoints.getPaymentDetailUrl, body, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject response) {
                HashMap<String, String> param = new HashMap<>();
                // Every reply field is copied as a string into the map the payment screens get.
                for (Iterator<String> keys = response.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    param.put(key, response.optString(key));
                }
                Intent payment;
                String page = JsonUtils.getString(response, "page");
                // The reply's "page" picks the screen: "PayUActivity" gets a URL with the order id
                // and the post data, "PayU" opens PayU, and any other value opens PaymentActivity.
                // All use PAYMENT_REQUEST, so the result reaches finishPayment.
                if (page.equals("PayUActivity")) {
                    payment = new Intent(Card_View_Activity.this, PayUActivity.class).putExtra("url", ApiEndpoints.paymentProcessUrl + "orderid=" + orderId)
                            .putExtra("postData", JsonUtils.getString(response, "postData")).putExtra("udf1", orderId);
                } else {
                    payment = new Intent(Card_View_Activity.this, page.equals("PayU") ? PayU.class : PaymentActivity.class).putExtra("param", param);
                }
                startActivityForResult(payment, PAYMENT_REQUEST);
            }
        });
    }

    /** Tells the server how the payment ended: paid updates the order, anything else reverts the payment. */
    private void finishPayment(final boolean paid, String payuResponse) {
        JSONObject body = request();
        final JSONObject reply = new JSONObject();
        try {
            // When there is a gateway reply string, it is parsed and kept under "payu" for the
            // reply handler.
            if (!TextUtils.isEmpty(payuResponse)) {
                reply.put("payu", new JSONObject(payuResponse));
            }
            body.put("orderid", orderId);
            body.put("payment_status", paid ? "paid" : "failure");
            body.put("payment_response", reply.optJSONObject("payu"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A paid result updates the order. Any other result goes to the revert-payment call
        // instead.
        post(paid ? ApiEndpoints.updateOrderUrl : ApiEndpoints.revertPaymentUrl, body, new OnSuccess() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject payu = reply.optJSONObject("payu");
                // Uses the payment id from "id", falls back to "mihpayid", and is "" without a
                // gateway reply.
                String paymentId = payu == null ? "" : payu.optString("id", payu.optString("mihpayid"));
                if (paid) {
                    dataStore.updateStockStatus(contactNumber, "deleteall");
                } else {
                    // The cart stays for a retry, which posts the same order again.
                    for (CartItem2 item : dataStore.getCartItemsWithPrice(contactNumber)) {
                        // Each cart row is stamped with this order's id and saved back.
                        item.setOrderId(orderId);
                        dataStore.saveCartItem(item);
                    }
                }
                // The mode is taken from the gateway reply when there is one, else "online".
                showResult(paid ? "success" : "failure", payu == null ? "online" : payu.optString("mode", "online"), paymentId);
            }
        });
    }

    /** Opens PaymentTransactionStatus with the order and delivery as a payment reply. */
    private void showResult(String status, String mode, String paymentId) {
        JSONObject result = new JSONObject();
        try {
            result.put("txnid", orderId);
            result.put("id", paymentId);
            // The device's current local time.
            result.put("addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            result.put("mode", mode);
            // The total as the bill stands when this screen opens.
            result.put("transaction_fee", String.valueOf(total()));
            result.put("status", status);
            result.put("firstname", userDetails.getFirstName());
            result.put("phone", userDetails.getContactNumber());
            result.put("Delivery_type", deliveryType);
            result.put("DeliveryName", deliveryName);
            result.put("DeliveryContactNo", deliveryPhone);
            String[] keys = {"DeliveryAddress1", "DeliveryAddress2", "DeliveryAddress3", "DeliveryCity", "DeliveryState", "DeliveryCountry", "DeliveryPinCode"};
            for (int i = 0; i < keys.length; i++) {
                result.put(keys[i], deliveryAddress[i]);
            }
            // Sent blank because no date, time or comment is collected here.
            result.put("DelAndPickupDate", "");
            result.put("DelAndPickupTime", "");
            result.put("Comments", "");
            result.put("BillingName", userDetails.getFirstName() + " " + userDetails.getLastName());
            result.put("BillingAddress1", userDetails.getAddress());
            result.put("BillingAddress2", userDetails.getAddress2());
            result.put("BillingAddress3", userDetails.getAddress3());
            result.put("BillingCity", userDetails.getCity());
            result.put("BillingState", userDetails.getState());
            result.put("BillingCountry", userDetails.getCountry());
            result.put("BillingPincode", userDetails.getPincode());
            result.put("BillingContactNo", userDetails.getContactNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is set before finish, so the caller reloads its lists and cart badge.
        startActivity(new Intent(this, PaymentTransactionStatus.class).putExtra("paymentstatus", result.toString()));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Attachments are reloaded whatever the result, because a photo may have been saved or
        // not.
        if (requestCode == ATTACHMENT_REQUEST) {
            reloadAttachments();
        } else if (requestCode == PAYMENT_REQUEST) {
            // Only RESULT_OK counts as paid. Any other result, including going back, is sent as a
            // failure.
            finishPayment(resultCode == RESULT_OK, data == null ? null : data.getStringExtra(getString(R.string.cb_payu_response)));
        } else if (resultCode != RESULT_OK || data == null) {
            // Nothing picked: the choice shown goes back to the place kept.
            ((RadioGroup) findViewById(R.id.rg_delivery)).check(placeChoice());
        } else if (requestCode == ADDRESS_REQUEST && data.getSerializableExtra("customerAddressData") != null) {
            // A picked address becomes home delivery to that address, with its own charge.
            CustomerAddress address = (CustomerAddress) data.getSerializableExtra("customerAddressData");
            setHomeDelivery(address.getName(), address.getPhone(), address.getAddress1(), address.getAddress2(), address.getAddress3(),
                    address.getCity(), address.getState(), address.getCountry(), address.getPincode());
        } else if (requestCode == PICKUP_REQUEST) {
            // A missing position means the first pickup location.
            setPickupLocation(data.getIntExtra("position", 0));
        } else if (requestCode == DELIVERY_POINT_REQUEST && data.getStringExtra("DeliveryPoint") != null) {
            // A delivery point is typed as pickup and a service area as delivery. The JSON extra
            // is mapped to AddressInfo.
            setDeliveryPlace(new Gson().fromJson(data.getStringExtra("DeliveryPoint"), AddressInfo.class), getString(R.string.pickup), "deliverypoint");
        } else if (requestCode == SERVICE_AREA_REQUEST && data.getStringExtra("ServiceLocation") != null) {
            setDeliveryPlace(new Gson().fromJson(data.getStringExtra("ServiceLocation"), AddressInfo.class), getString(R.string.delivery), "servicearea");
        }
    }

    @Override
    public void onBackPressed() {
        // Going back also reports RESULT_OK, so the caller always refreshes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
