/*
 * Builds and shows the app's pop-up dialogs: confirmations, alerts, product pictures, share and
 * gallery views, commission and subscription details. It also runs the order-confirmation and
 * logout flow that some of these dialogs start. Each show method that goes ahead stores its new
 * Dialog in the single static currentDialog, so dismissDialog, isDialogShowing and
 * setDialogCancelable act on whichever dialog was built last, across all instances. Order
 * submission runs confirmAndSubmitOrder, then the add-order request, then retryWithSession or
 * showAlertAndLogout, and ends in performLogout, which either returns to the login screen or logs
 * in again with stored credentials. Every show method casts the context to AppCompatActivity and
 * shows nothing when that activity is finishing.
 */
package com.melmenex.b2c.nstoreb2c.dialogs2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.CatalogOrder_Activity;
import com.melmenex.b2c.nstoreb2c.activities.LoginActivity_new;
import com.melmenex.b2c.nstoreb2c.activities.subscription.SubscriptionItem;
import com.melmenex.b2c.nstoreb2c.adapters.ProductImageAdapter;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.services.ProductsFromServer;
import com.melmenex.b2c.nstoreb2c.services.SocketServices;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.LoginHelper;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.TouchImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are needed for the order and logout flow, which keeps per-instance state in the fields
 * below; most dialog builders are static and need no instance.
 */
public class DialogHelper {

    /**
     * Shared by every instance and every static method, and overwritten by each show method. A
     * dialog one caller holds here can be replaced by another caller's dialog before it is
     * dismissed.
     */
    static Dialog currentDialog = null;
    private static final Logger logger = new Logger();
    /**
     * Set by confirmAndSubmitOrder so its anonymous callbacks can reach the database, client and
     * customer id.
     */
    private DatabaseHelper database;
    private ApiClient apiClient;
    private String customerId;
    private Context context;
    /**
     * Becomes true on the first successful logout response in retryWithSession and is never reset,
     * so performLogout runs from there at most once per instance.
     */
    private boolean sessionRetried = false;
    
    /**
     * Leaves currentDialog untouched, so the dialog methods then act on whatever dialog was last
     * built by any caller.
     */
    public DialogHelper() {
    }

    /**
     * @param context The context to use for dialogs
     */
    public DialogHelper(Context context) {
        this.context = context;
        // Builds a styled dialog but does not show it. From then on dismissDialog and
        // setDialogCancelable target this new, unshown dialog instead of the one built before.
        currentDialog = new Dialog(context, R.style.AlertDialogCustom);
    }

    /**
     * The right button only dismisses. The left button runs the caller's listener, which must
     * dismiss the dialog itself if it should close. An empty title hides the title view, and
     * message is parsed as HTML.
     */
    public static void showActionDialog(final Context context, final String title, final String message,
                                        final String left_button_text, final String right_button_text,
                                        final View.OnClickListener clickListener) {

        // The dialog is created before the finishing check, so currentDialog is replaced even when
        // nothing ends up shown.
        currentDialog = new Dialog(context, R.style.AlertDialogCustom);
        // Throws ClassCastException when context is not an AppCompatActivity, for example an
        // application context.
        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {
            // When already on the UI thread, runOnUiThread runs the Runnable at once, so the
            // content and listeners are in place before show() below.
            checkActivity.runOnUiThread(new Runnable() {
                public void run() {
                    currentDialog.setContentView(R.layout.dialog_action);
                    final TextView tv_title = (TextView) currentDialog.findViewById(R.id.title_text);
                    final TextView tv_message = (TextView) currentDialog.findViewById(R.id.notification_text);
                    final Button btn_left = (Button) currentDialog.findViewById(R.id.primary_action);
                    final Button btn_right = (Button) currentDialog.findViewById(R.id.secondary_action);

                    if (!TextUtils.isEmpty(title)) {
                        tv_title.setText(title);
                    } else {
                        tv_title.setVisibility(View.GONE);
                    }
                    // Html.fromHtml renders simple tags, so a message such as "<b>2</b> items"
                    // shows the number in bold.
                    tv_message.setText(Html.fromHtml(message));
                    btn_left.setText(left_button_text);
                    btn_right.setText(right_button_text);
                    btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currentDialog.dismiss();
                        }
                    });

                    // The dialog stays open after this click unless the listener closes it, for
                    // example through dismissDialog.
                    btn_left.setOnClickListener(clickListener);

                    // Registered before show() below, so it fires for this showing and asks the
                    // input method to show the keyboard for the title view.
                    currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(tv_title, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });
                }
            });

            currentDialog.show();
        }
    }

    /**
     * Uses the same layout as showActionDialog, but both buttons run caller listeners, so neither
     * button closes the dialog by itself.
     */
    public static void showTwoButtonDialog(final Context context, final String title, final String message,
                                           final String left_button_text, final String right_button_text,
                                           final View.OnClickListener leftButtonClickListener,
                                           final View.OnClickListener rightButtonClickListener) {

        // A new dialog replaces currentDialog on every call, even when the activity is finishing
        // and nothing is shown.
        currentDialog = new Dialog(context, R.style.AlertDialogCustom);
        // title must not be null, because it is compared here before the empty-title check below.
        // Only "Confirm Reorder", in any letter case, lets Back or an outside tap cancel the
        // dialog. With any other title the buttons are the only way out.
        if (title.equalsIgnoreCase("Confirm Reorder")){
            currentDialog.setCancelable(true);
        }else {
            currentDialog.setCancelable(false);
        }

        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {
            checkActivity.runOnUiThread(new Runnable() {
                public void run() {
                    currentDialog.setContentView(R.layout.dialog_action);
                    final TextView tv_title = (TextView) currentDialog.findViewById(R.id.title_text);
                    final TextView tv_message = (TextView) currentDialog.findViewById(R.id.notification_text);
                    final Button btn_left = (Button) currentDialog.findViewById(R.id.primary_action);
                    final Button btn_right = (Button) currentDialog.findViewById(R.id.secondary_action);

                    if (!TextUtils.isEmpty(title)) {
                        tv_title.setText(title);
                    } else {
                        tv_title.setVisibility(View.GONE);
                    }
                    tv_message.setText(Html.fromHtml(message));
                    btn_left.setText(left_button_text);
                    btn_right.setText(right_button_text);

                    btn_left.setOnClickListener(leftButtonClickListener);
                    btn_right.setOnClickListener(rightButtonClickListener);

                    currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(tv_title, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });
                }
            });

            currentDialog.show();
        }
    }

    /**
     * Cannot be cancelled with Back or an outside tap, so the caller's listener must dismiss it or
     * the dialog stays up.
     */
    public static void showSingleButtonDialog(final Context context, final String title, final String message,
                                              final String left_button_text,
                                              final View.OnClickListener clickListener) {

        currentDialog = new Dialog(context, R.style.AlertDialogCustom);
        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {
            checkActivity.runOnUiThread(new Runnable() {
                public void run() {
                    currentDialog.setContentView(R.layout.dialog_action_single);
                    currentDialog.setCancelable(false);
                    final TextView tv_title = (TextView) currentDialog.findViewById(R.id.title_text);
                    final TextView tv_message = (TextView) currentDialog.findViewById(R.id.notification_text);
                    final Button btn_left = (Button) currentDialog.findViewById(R.id.primary_action);

                    if (!TextUtils.isEmpty(title)) {
                        tv_title.setText(title);
                    } else {
                        tv_title.setVisibility(View.GONE);
                    }
                    tv_message.setText(Html.fromHtml(message));
                    btn_left.setText(left_button_text);

                    btn_left.setOnClickListener(clickListener);

                    currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(tv_title, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });

                }
            });

            currentDialog.show();
        }
    }

    /**
     * Shows a product picture on a transparent full-screen dialog; a tap on the frame or Back
     * closes it.
     */
    public static void showFullScreenPicture(final Context context, final String imgUrl) {
        currentDialog = new Dialog(context, R.style.AlertDialogCustom_FullScreen);
        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {

            checkActivity.runOnUiThread(new Runnable() {
                public void run() {

                    // With a transparent window background only the layout's own frame and the
                    // picture are visible.
                    currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    currentDialog.setContentView(R.layout.dialog_product_picture);

                    currentDialog.setCancelable(true);
                    LinearLayout linear_content_frame = (LinearLayout) currentDialog.findViewById(R.id.content_frame);
                    ImageView img_pdt = (ImageView) currentDialog.findViewById(R.id.pdt_pic);

                    linear_content_frame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currentDialog.dismiss();
                        }
                    });


                    // An empty or null URL skips both lookups and shows the app logo.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Prefer a locally stored copy of the product image when one exists
                        String filePath = CommonUtils.getProductsFilePath(imgUrl);
                        // The local copy lives under the external storage root, at the path
                        // derived from the URL. When that copy exists it is loaded from disk and
                        // the network URL is not requested.
                        if (CommonUtils.existsInExternalStorage(filePath)) {
                            Picasso.with(context).load(
                                    new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath)).into(img_pdt);
                        } else {

                            String imgUrlToLoad = imgUrl;
                            if (ApiEndpoints.requestCodeOne == 10052) {
                                imgUrlToLoad = imgUrl;
                            }
                            logger.log("Fire Image Url : " + imgUrlToLoad);
                            // Picasso shows the app logo while loading and keeps it if the request
                            // fails.
                            Picasso.with(context).load(imgUrlToLoad).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(img_pdt);

                        }
                    } else {
                        Picasso.with(context).load(R.drawable.app_logo).into(img_pdt);
                    }

                }
            });

            currentDialog.show();
        }
    }


    /**
     * imgUrl carries Base64 image data that is decoded once, before any dialog is built. If
     * decoding gives null, nothing is created or shown and currentDialog keeps its previous
     * dialog.
     */
    public static void showBitmapDialog(final Context context, final String imgUrl) {

        logger.log("Bitmap String : " + imgUrl);
        final Bitmap bitmap = CommonUtils.decodeBase64ToBitmap(imgUrl);
        if (bitmap != null) {
            // getByteCount reports the bitmap's pixel memory; for example, a 1000x1000 ARGB_8888
            // image logs 4000000.
            logger.log("Bitmap Byte : " + bitmap.getByteCount());
            currentDialog = new Dialog(context, R.style.AlertDialogCustom);
            AppCompatActivity checkActivity = (AppCompatActivity) context;
            if (!checkActivity.isFinishing()) {
                checkActivity.runOnUiThread(new Runnable() {
                    public void run() {

                        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        currentDialog.setContentView(R.layout.dialog_product_picture);

                        LinearLayout linear_content_frame = (LinearLayout) currentDialog.findViewById(R.id.content_frame);
                        ImageView img_pdt = (ImageView) currentDialog.findViewById(R.id.pdt_pic);

                        linear_content_frame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The bitmap is recycled right after a tap dismisses the dialog,
                                // so it must not be drawn or reused after that.
                                currentDialog.dismiss();
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            }
                        });

                        if (bitmap != null) {
                            img_pdt.setImageBitmap(bitmap);
                        }
                    }
                });

                if (bitmap != null) {
                    currentDialog.show();
                }
            }
        }
    }

    /**
     * Adds one so_item line (product, quantity, chosen supplier) for each cart line with a
     * quantity above zero, and returns the order id the lines carry ("" when none does).
     */
    public static String putOrderItems(ArrayList<CartItem2> cartItems, JSONArray so_items) {
        // Keeps the last non-empty order id seen; if lines carry "A" and then "B", the result is
        // "B".
        String orderId = "";
        for (int i = 0; i < cartItems.size(); i++) {
            JSONObject order_item = new JSONObject();
            // A JSONException drops only the current line and the loop goes on, because the object
            // is added to so_items only after every field is set.
            try {

                // Lines with a quantity of zero or below add nothing, and their order id is
                // ignored.
                if (cartItems.get(i).getQuantity() > 0) {
                    // accumulate on a fresh object stores a plain value, the same as put.
                    order_item.accumulate("productid", cartItems.get(i).getItemCode());
                    order_item.accumulate("qty", cartItems.get(i).getQuantity());
                    JSONArray supplierDetArray = new JSONArray();
                    JSONObject supplierDetails = new JSONObject();
                    // The supplier fields are read from the cart row. sup_key and
                    // supplierCode both take getSupKey, and the two numeric fields are sent
                    // as strings.
                    supplierDetails.put("sup_key", cartItems.get(i).getSupKey());
                    supplierDetails.put("sup_name", cartItems.get(i).getSupName());
                    supplierDetails.put("item_code", cartItems.get(i).getSupplierItemCode());
                    supplierDetails.put("supply_capability", cartItems.get(i).getSupplyCapability());
                    supplierDetails.put("delivery_in_days", "" + cartItems.get(i).getDeliveryInDays());
                    supplierDetails.put("is_routing_enabled", "" + cartItems.get(i).getIsRoutingEnabled());
                    // supplierDetails is always a one-element array holding this line's supplier.
                    supplierDetArray.put(supplierDetails);
                    order_item.put("supplierDetails", supplierDetArray);
                    order_item.put("supplierCode", cartItems.get(i).getSupKey());
                    so_items.put(order_item);
                    if (cartItems.get(i).getOrderId() != null && !cartItems.get(i).getOrderId().equals("")) {
                        orderId = cartItems.get(i).getOrderId();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }


    /**
     * Gathers the customer's priced cart lines and login, builds the add-order payload, and posts
     * it when the user taps "ok". After the click, every path ends in retryWithSession except
     * three: the session alerts, a failure carrying statuscode, and a response missing status or
     * statusmessage.
     */
    public void confirmAndSubmitOrder(final Context context, final String msg) {
        // Kept in fields rather than locals so the anonymous callbacks below can read them.
        database = new DatabaseHelper(context);
        apiClient = ApiClient.getInstance(context);
        customerId = new AppPreferences(context).getContactNo();
        // The stored contact number serves as the customer id for the cart lookup.
        final ArrayList<CartItem2> cartItems = database.getCartItemsWithPrice(customerId);

        final String contactNumber = new AppPreferences(context).getContactNo();
        final UserDetails userDetails = database.getLogin(contactNumber);
        // The password is read from the login row now and carried through the callbacks, so
        // performLogout can log in again with it after clearSessionData has run.
        final String pass = userDetails.getPassword();
        final JSONArray so_items = new JSONArray();
        // Fills so_items from the cart and takes the order id the lines carry, or "" when none
        // does.
        String orderId = putOrderItems(cartItems, so_items);

        final JSONObject params = new JSONObject();
        // The payload is built once, before the dialog, so cart changes after this point are not
        // sent. A JSONException leaves params holding only the keys added before it.
        try {

            params.put("contactnumber", userDetails.getContactNumber());
            params.put("so_item", so_items);
            params.put("storeid", ApiEndpoints.requestCodeOne);
            params.put("version_code", 64);
            params.put("orderid",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without a network the user gets a toast and no dialog is shown.
        if (NetworkUtils.isNetworkAvailable(context)) {

            // msg is spliced into both texts; for example, "Order" gives the title "Confirm Order"
            // and the question "Are you sure want to Order?".
            showActionDialog(context,
                    "Confirm " + msg,
                    "Are you sure want to " + msg + "?",
                    "ok",
                    "Cancel",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With no orderable lines the request is skipped and the flow goes
                            // straight to retryWithSession.
                            if (so_items.length() > 0) {
                                // buildSessionJson supplies the session headers that the server
                                // checks for this request.
                                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.addOrderUrl, params, CommonUtils.buildSessionJson(context), new ApiClient.JsonCallback() {
                                    @Override
                                    public void onSuccess(JSONObject response) {

                                        System.out.println("------response-----------" + response.toString());
                                        try {
                                            // Both keys must be present. A missing one throws a
                                            // JSONException, which the catch below only prints,
                                            // and the flow stops there.
                                            String status = response.getString("status");
                                            String statusMessage = response.getString("statusmessage");
                                            // The status is trimmed and matched in any letter
                                            // case, so " success " counts as Success.
                                            if (status.trim().equalsIgnoreCase("Success")) {
                                                retryWithSession(context, msg, customerId, pass, "");
                                            } else if (status.trim().equalsIgnoreCase("Failure")) {
                                                // These three messages are compared whole, ignoring
                                                // case. Each one shows an alert whose Ok button
                                                // clears stored data and returns to the login
                                                // screen.
                                                if ((statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user."))) {
                                                    showAlertAndLogout(context, statusMessage);
                                                } else {

                                                    // A failure carrying statuscode 5 shows the update
                                                    // prompt. A failure with any other statuscode does
                                                    // nothing more, and one without statuscode goes on
                                                    // to retryWithSession.
                                                    if(response.has("statuscode")){
                                                        if(response.getInt("statuscode")==5){
                                                            showInvalidVersionDialog(context);
                                                        }
                                                    }else{
                                                    retryWithSession(context, msg, customerId, pass, "");
                                                    }
                                                }
                                            } else {
                                                // A status other than Success or Failure is handled
                                                // the same way as Success.
                                                retryWithSession(context, msg, customerId, pass, "");

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(VolleyError error) {
                                        // A network or server error also moves on to
                                        // retryWithSession, so the logout request is tried next.
                                        retryWithSession(context, msg, customerId, pass, "");
                                    }
                                });
                            } else {
                                retryWithSession(context, msg, customerId, pass, "");
                            }

                        }
                    });
        } else {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * caller "LoginActivity" skips clearing stored data. logout_msg "Logout", in any case, returns
     * to the login screen, and any other value logs in again with the given number and password.
     * context must be an Activity on both paths.
     */
    public void performLogout(final Context context, String logout_msg, String contactNumber, String pass, String caller) {

        AppPreferences appPreferences = new AppPreferences(context);

        // caller is compared with equalsIgnoreCase, so it must not be null; an empty caller clears
        // the data.
        if (!caller.equalsIgnoreCase("LoginActivity")) {
            clearSessionData(context, logout_msg);
        }

        // The socket is disconnected and closed, and its service stopped, only when the app holds
        // a socket.
        if (App.getInstance().getSocket() != null) {
            Log.e("called", "logout socket");
            App.getInstance().getSocket().disconnect();
            App.getInstance().getSocket().close();
            context.stopService(new Intent(context, SocketServices.class));
        }

        if (logout_msg.equalsIgnoreCase("Logout")) {
            // These flags start the login screen in a new task with the activities above it
            // cleared and keep it out of recents; the current activity is then finished.
            Intent intent = new Intent(context, LoginActivity_new.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            final Activity c = (Activity) context;
            LoginHelper loginHelper = new LoginHelper(c);
            // Logs in again with the caller's number and password. On the confirmAndSubmitOrder
            // path these were read before clearSessionData ran.
            loginHelper.login(contactNumber, pass, "10102", "switch");

        }
    }

    /**
     * Stops the product service and wipes the database, login data and color settings. Only
     * logout_msg "Logout" also clears SessionManager, so any other value keeps those values.
     */
    public static void clearSessionData(Context ctx, String logout_msg) {
        ctx.stopService(new Intent(ctx, ProductsFromServer.class));
        DatabaseHelper database = new DatabaseHelper(ctx);
        database.clearAllData();
        AppPreferences appPreferences = new AppPreferences(ctx);
        appPreferences.clearLoginData();
        appPreferences.clearColorConfig();
        if (logout_msg.equalsIgnoreCase("Logout")) {

            SessionManager sessionManager = new SessionManager(ctx);
            sessionManager.clearAll();
        }

    }

    /**
     * Shows statusMessage in a non-cancelable alert; Ok clears stored data and returns to the
     * login screen.
     */
    public void showAlertAndLogout(final Context context, String statusMessage) {
        // The helper has no context, so this call changes the dialog already held in
        // currentDialog, before showSingleButtonDialog replaces it with the alert.
        final DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.setDialogCancelable(false);

        showSingleButtonDialog(context, "Alert", statusMessage, "Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At click time currentDialog holds the alert, unless another dialog has been
                // shown since; in that case that later dialog is dismissed instead.
                dialogHelper.dismissDialog();
                // The empty caller makes clearSessionData run. The empty number and password are
                // not read on the Logout path.
                performLogout(context, "Logout", "", "", "");
            }
        });

    }

    /**
     * Shows a non-cancelable update prompt whose Ok button follows the same logout path as
     * showAlertAndLogout.
     */
    public void showInvalidVersionDialog(final Context context) {
        final DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.setDialogCancelable(false);

        showSingleButtonDialog(context, "Invalid version", "Version not supported.Kindly update the app", "Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogHelper.dismissDialog();
                performLogout(context, "Logout", "", "", "");
            }
        });

    }

    /**
     * The SMS option is hidden at once. The WhatsApp option runs the caller's listener, which does
     * not close the dialog by itself.
     */
    public void showCatalogOrderPopup(final Context context, final String title,
                                      final View.OnClickListener clickListener) {

        currentDialog = new Dialog(context, R.style.AlertDialogCustom);
        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {
            checkActivity.runOnUiThread(new Runnable() {
                public void run() {
                    currentDialog.setContentView(R.layout.order_from_catalog_popup);
                    final TextView tv_title = (TextView) currentDialog.findViewById(R.id.title);
                    final TextView send_sms_text = (TextView) currentDialog.findViewById(R.id.send_sms_text);
                    send_sms_text.setVisibility(View.GONE);
                    final TextView send_whatsapp_text = (TextView) currentDialog.findViewById(R.id.send_whatsapp_text);
                    send_whatsapp_text.setOnClickListener(clickListener);

                    currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {

                        }
                    });
                    // Fires only while the SMS text is visible. It closes the dialog and brings
                    // the catalog order screen forward, reusing an existing instance of it in the
                    // task when there is one.
                    send_sms_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currentDialog.dismiss();
                            Intent in = new Intent(context, CatalogOrder_Activity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            context.startActivity(in);
                        }
                    });
                }
            });

            currentDialog.show();
        }
    }

    // Calls the logout endpoint once, then logs out locally or switches the session
    public void retryWithSession(final Context context, final String msg, final String customerId, final String pass, final String caller_msg) {

        final ApiClient apiClient = ApiClient.getInstance(context);
        if (NetworkUtils.isNetworkAvailable(context)) {


            // Posts an empty body with the session headers; the response content is not read.
            apiClient.sendJsonRequestWithHeaders(Request.Method.POST,
                    ApiEndpoints.logoutUrl,
                    new JSONObject(), CommonUtils.buildSessionJson(context), new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    // Only the first success on this instance acts. Later ones, for example from a
                    // second confirmAndSubmitOrder on the same helper, are ignored because the
                    // flag is never reset.
                    if (!sessionRetried) {
                        sessionRetried = true;
                        // The logout or re-login starts before dismissal, and dismissDialog closes
                        // whatever dialog currentDialog holds at that moment.
                        performLogout(context, msg, customerId, pass, caller_msg);
                        dismissDialog();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // An error only shows a toast. The flag stays false, so a later call on this
                    // instance can still act.
                    Toast.makeText(context, "Error in network conection,Please try after some time.", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts on the shared static dialog, so it changes the last dialog any caller built, not one
     * tied to this instance.
     */
    public void setDialogCancelable(boolean value) {
        if (currentDialog != null) {
            currentDialog.setCancelable(value);
        }
    }

    /**
     * Does nothing when no dialog was built or the current one is already hidden.
     */
    public void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        return currentDialog != null && currentDialog.isShowing();
    }

    /**
     * Shows the product's name, price after discount, image and description in a card, which the
     * user can share with an optional note.
     */
    public static void showProductShareDialog(final Context context, final ItemDetail itemDetail, final String discount) {
        currentDialog = new Dialog(context, R.style.AlertDialogCustom_FullScreen);
        // requestWindowFeature has to come before setContentView, which the Runnable below calls.
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {
            checkActivity.runOnUiThread(new Runnable() {
                public void run() {
                    currentDialog.setContentView(R.layout.custom_product_viewcontact_layout);
                    currentDialog.setCancelable(true);
                    // The pattern keeps at least one integer digit and exactly two decimals,
                    // without grouping; for example, 1234.5 shows as "1234.50" and 0.5 as "0.50".
                    DecimalFormat twoDForm = new DecimalFormat("########0.00");
                    final EditText edt_commands = (EditText) currentDialog.findViewById(R.id.edt_commands);
                    final TextView tv_pdt_name = (TextView) currentDialog.findViewById(R.id.tv_product_name);
                    final TextView tv_pdt_price = (TextView) currentDialog.findViewById(R.id.tv_price);
                    final TextView tv_pdt_pv = (TextView) currentDialog.findViewById(R.id.tv_pv);
                    final TextView tv_pdt_desc = (TextView) currentDialog.findViewById(R.id.tv_description);
                    final ImageView img_pdt = (ImageView) currentDialog.findViewById(R.id.img_product);
                    final CardView cardView = (CardView) currentDialog.findViewById(R.id.card_parent_layout);

                    tv_pdt_name.setText(itemDetail.getItemName());
                    // The rate comes from DatabaseHelper.getItemRate, using the discount string
                    // passed in.
                    double rate = DatabaseHelper.getItemRate(discount, itemDetail);
                    tv_pdt_price.setText(context.getString(R.string.rupee_value, twoDForm.format(rate)));

                    CommonUtils.loadImage(context, itemDetail.getImage(), img_pdt);

                    // A description of "NA", in any letter case, means no description and blanks
                    // the view.
                    if (itemDetail.getDescription().equalsIgnoreCase("NA") || itemDetail.getDescription().equalsIgnoreCase(null)) {
                        tv_pdt_desc.setText("");
                    } else {
                        // API 24 and later use the overload with mode flags; earlier versions only
                        // have the one-argument form.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv_pdt_desc.setText(Html.fromHtml(itemDetail.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            tv_pdt_desc.setText(Html.fromHtml(itemDetail.getDescription()));
                        }
                    }

                    TextView tv_cancel = (TextView) currentDialog.findViewById(R.id.tv_cancel);
                    TextView tv_send = (TextView) currentDialog.findViewById(R.id.tv_send);
                    // One store code relabels the send button; every other code keeps the layout's
                    // text.
                    if(ApiEndpoints.requestCodeOne==10281){
                        tv_send.setText("Share on WhatsApp");
                    }
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            currentDialog.dismiss();
                        }
                    });

                    tv_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String msg = "";
                            // An empty note is passed on as "".
                            if (!TextUtils.isEmpty(edt_commands.getText().toString())) {
                                msg = edt_commands.getText().toString();
                            }

                            // The card view itself is what gets shared, so the shared image
                            // matches the dialog on screen, together with the note and the item
                            // code.
                            CommonUtils.shareProductImage(context, cardView, "offers", msg, itemDetail.getItemCode());

                            currentDialog.dismiss();
                        }
                    });
                }
            });

            currentDialog.show();
        }
    }

    /**
     * images must hold at least one entry, because the first one is loaded into the large view
     * straight away. Tapping a thumbnail loads that image into the same view.
     */
    public void showImageGallery(final Context context, final ArrayList<String> images) {
        currentDialog = new Dialog(context, R.style.AlertDialogCustom_FullScreen);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.setCancelable(true);
        // This background is replaced by a transparent one inside the Runnable, which runs after
        // this line, so the transparent one is what shows.
        currentDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {
            checkActivity.runOnUiThread(new Runnable() {
                public void run() {
                    currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    currentDialog.setContentView(R.layout.activity_product_image_view);
                    RecyclerView recyclerView = (RecyclerView) currentDialog.findViewById(R.id.simpleGallery);
                    final TouchImageView selectedImage = (TouchImageView) currentDialog.findViewById(R.id.selectedImageView);
                    CommonUtils.loadImage(context, images.get(0), selectedImage);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    ProductImageAdapter productImageAdapter = new ProductImageAdapter(context, images, new ProductImageAdapter.OnImageClickListener() {
                        @Override
                        public void onImageClick(String imageUrl) {

                            CommonUtils.loadImage(context, imageUrl, selectedImage);

                        }
                    });
                    // The horizontal layout manager lays the thumbnails out in one scrolling row
                    // under the selected image.
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(productImageAdapter);
                }
            });

            currentDialog.show();
        }
    }

    /**
     * Non-cancelable, so the button is the only way to close it.
     */
    public static void showCommissionDialog(final Context context, final String amount) {

        currentDialog = new Dialog(context, R.style.AlertDialogCustom);
        currentDialog.setCancelable(false);

        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {
            checkActivity.runOnUiThread(new Runnable() {
                public void run() {
                    currentDialog.setContentView(R.layout.dialog_commission);
                    final Button btn_left = (Button) currentDialog.findViewById(R.id.primary_action);
                    final TextView tv_commission = (TextView)currentDialog.findViewById(R.id.tv_amount);
                    // Concatenating with "" shows a null amount as the text "null".
                    tv_commission.setText("" + amount);
                    btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentDialog.dismiss();

                        }
                    });
                }
            });

            currentDialog.show();
        }
    }

    /**
     * Fills a detail popup from a SubscriptionItem, shows it, and then sets its window width.
     */
    public static void showSubscriptionDetails(final Context context, final SubscriptionItem qitem) {
        Window window = null;
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        currentDialog = new Dialog(context, R.style.AlertDialogCustom);
        AppCompatActivity checkActivity = (AppCompatActivity) context;
        if (!checkActivity.isFinishing()) {
            checkActivity.runOnUiThread(new Runnable() {
                public void run() {
                    currentDialog.setContentView(R.layout.subscription_details_popup);

                    final TextView tv_title = (TextView) currentDialog.findViewById(R.id.title_text);
                    final EditText edt_address = (EditText) currentDialog.findViewById(R.id.edt_address);
                    final EditText edt_name = (EditText) currentDialog.findViewById(R.id.edt_name);
                    final EditText edt_cmts = (EditText) currentDialog.findViewById(R.id.edt_comments);
                    final EditText edt_email = (EditText) currentDialog.findViewById(R.id.edt_email);
                    final EditText edt_mobile = (EditText) currentDialog.findViewById(R.id.edt_mobile);

                    final TextView u_item_code = (TextView) currentDialog.findViewById(R.id.u_item_code);
                    final TextView short_desc = (TextView) currentDialog.findViewById(R.id.short_desc);
                    final TextView qty = (TextView) currentDialog.findViewById(R.id.qty);
                    final TextView price = (TextView) currentDialog.findViewById(R.id.price);
                    final TextView mode = (TextView) currentDialog.findViewById(R.id.mode);
                    final TextView totalamt = (TextView) currentDialog.findViewById(R.id.totalamt);
                    final TextView start_date = (TextView) currentDialog.findViewById(R.id.start_date);
                    final TextView end_date = (TextView) currentDialog.findViewById(R.id.end_date);
                    final TextView sub_id_text = (TextView) currentDialog.findViewById(R.id.sub_id_text);
                    final RecyclerView product_list = (RecyclerView) currentDialog.findViewById(R.id.product_list);
                    final LinearLayout required_delivery_layout =
                            (LinearLayout) currentDialog.findViewById(R.id.required_delivery_layout);
                    final LinearLayout completed_delivery_layout =
                            (LinearLayout) currentDialog.findViewById(R.id.completed_delivery_layout);

                    final TextView required_delivery = (TextView) currentDialog.findViewById(R.id.required_delivery);
                    final TextView completed_delivery = (TextView) currentDialog.findViewById(R.id.completed_delivery);

                    // Both delivery rows are made visible up front; the branch below only changes
                    // their text.
                    required_delivery_layout.setVisibility(View.VISIBLE);
                    completed_delivery_layout.setVisibility(View.VISIBLE);
                        // Each label is filled from the getter written beside it; for example, a
                        // getCustomerName of "Milk" shows "Product Name : Milk".
                        u_item_code.setText("Product Name : "+qitem.getCustomerName());
                        short_desc.setText(qitem.getStatus());
                        edt_name.setText(qitem.getStatus());
                        // getFrequency must not be null. "Daily" lists the weekdays missing from
                        // getId, "monthly" lists the months missing from getType, both matched in
                        // any letter case, and any other frequency shows only its name.
                        if(qitem.getFrequency().equalsIgnoreCase("Daily")){
                            price.setText("Frequency: "+qitem.getFrequency() +"  "+describeWeekdays(qitem.getId()));
                        }else if(qitem.getFrequency().equalsIgnoreCase("monthly")){
                            String str = qitem.getType().toString();
                            Log.d("TAG","mon "+str);
                            price.setText("Frequency: "+qitem.getFrequency() +"  "+describeMonths(str));
                        }else{
                            price.setText("Frequency: "+qitem.getFrequency());
                        }

                        mode.setText("Price : "+qitem.getOrderNo());
                        start_date.setText("Sub ID: "+qitem.getSubtotal());

                    // A skipped item hides the total and shows the cancelled count and reason
                    // instead of the required and completed counts.
                    if (qitem.isSkipped()){
                        sub_id_text.setVisibility(View.GONE);
                        required_delivery.setText("No.of Cancelled delivery: "+qitem.getDiscount());
                        completed_delivery.setText("Reason: "+qitem.getDiscountCode());
                    }else{
                        sub_id_text.setText("Tot.Amt : "+qitem.getDeliveryDay());
                        required_delivery.setText("No.of required delivery: "+qitem.getStartDate());
                        completed_delivery.setText("No.of completed delivery: "+qitem.getEndDate());
                    }

                    currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(tv_title, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });

                }
            });

            currentDialog.show();
            // The window's current attributes are copied, changed and applied after show().
            window = currentDialog.getWindow();
            wlp.copyFrom(window.getAttributes());
            // The width is 90 percent of CommonUtils.pendingCount, taken as pixels, in integer
            // math; for example, 1080 gives 972 and 1085 gives 976.
            int width = (CommonUtils.pendingCount * 90) / 100;
            wlp.width = width;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    // Lists the weekdays (0 = Sunday .. 6 = Saturday) missing from the selection
    private static String describeWeekdays(String dayArray) {
        // Starts as the marker "All days", which the first missing day replaces; each later
        // missing day appends ", DAY". For example, "0,2,4" gives "Except MON, WED, FRI, SAT".
        String weekDaystr = "All days";
        // Digits are matched as substrings, so a digit anywhere counts as selected; for example,
        // "10" marks both Sunday and Monday.
        if (!dayArray.contains("0")) {
            if (weekDaystr.contains("All days")) {
                weekDaystr = "SUN";
            } else {
                weekDaystr = weekDaystr + ", SUN";
            }
        }
        if (!dayArray.contains("1")) {
            if (weekDaystr.contains("All days")) {
                weekDaystr = "MON";
            } else {
                weekDaystr = weekDaystr + ", MON";
            }
        }
        if (!dayArray.contains("2")) {
            if (weekDaystr.contains("All days")) {
                weekDaystr = "TUE";
            } else {
                weekDaystr = weekDaystr + ", TUE";
            }
        }
        if (!dayArray.contains("3")) {
            if (weekDaystr.contains("All days")) {
                weekDaystr = "WED";
            } else {
                weekDaystr = weekDaystr + ", WED";
            }
        }
        if (!dayArray.contains("4")) {
            if (weekDaystr.contains("All days")) {
                weekDaystr = "THU";
            } else {
                weekDaystr = weekDaystr + ", THU";
            }
        }
        if (!dayArray.contains("5")) {
            if (weekDaystr.contains("All days")) {
                weekDaystr = "FRI";
            } else {
                weekDaystr = weekDaystr + ", FRI";
            }
        }
        if (!dayArray.contains("6")) {
            if (weekDaystr.contains("All days")) {
                weekDaystr = "SAT";
            } else {
                weekDaystr = weekDaystr + ", SAT";
            }
        }
        // The marker survives only when all seven digits were found. An empty selection reaches
        // here with all seven days listed.
        if (weekDaystr.equalsIgnoreCase("All days")) {
            return weekDaystr;
        } else {
            return "Except " + weekDaystr;
        }
    }

    // True when a run of digits in the selection equals the given month number
    public static boolean containsMonth(String selection, int month) {
        // Splits on runs of non-digits and drops leading zeros, so "01,12" matches months 1 and 12
        // but not 2. An empty selection matches nothing, and a part made only of zeros matches no
        // month.
        for (String part : selection.split("\\D+")) {
            if (part.replaceFirst("^0+", "").equals(String.valueOf(month))) {
                return true;
            }
        }
        return false;
    }

    // Lists the months (1 = January .. 12 = December) missing from the selection
    private static String describeMonths(String dayArray) {
        String monthstr = "All Months";
        // January and February must appear as whole numbers, the rest are matched by substring.
        // For example, "1,2,3,4,5,6" gives "Except JUL, AUG, SEP,
        // OCT, NOV, DEC", and an empty string lists all twelve months.
        if (!containsMonth(dayArray, 1)) {
            if (monthstr.contains("All Months")) {
                monthstr = "JAN";
            } else {
                monthstr = monthstr + " JAN";
            }
        }
        if (!containsMonth(dayArray, 2)) {
            if (monthstr.contains("All Months")) {
                monthstr = "FEB";
            } else {
                monthstr = monthstr + ", FEB";
            }
        }
        if (!dayArray.contains("3")) {
            if (monthstr.contains("All Months")) {
                monthstr = "MAR";
            } else {
                monthstr = monthstr + ", MAR";
            }
        }
        if (!dayArray.contains("4")) {
            if (monthstr.contains("All Months")) {
                monthstr = "APR";
            } else {
                monthstr = monthstr + ", APR";
            }
        }
        if (!dayArray.contains("5")) {
            if (monthstr.contains("All Months")) {
                monthstr = "MAY";
            } else {
                monthstr = monthstr + ", MAY";
            }
        }
        if (!dayArray.contains("6")) {
            if (monthstr.contains("All Months")) {
                monthstr = "JUN";
            } else {
                monthstr = monthstr + ", JUN";
            }
        }
        if (!dayArray.contains("7")) {
            if (monthstr.contains("All Months")) {
                monthstr = "JUL";
            } else {
                monthstr = monthstr + ", JUL";
            }
        }
        if (!dayArray.contains("8")) {
            if (monthstr.contains("All Months")) {
                monthstr = "AUG";
            } else {
                monthstr = monthstr + ", AUG";
            }
        }
        if (!dayArray.contains("9")) {
            if (monthstr.contains("All Months")) {
                monthstr = "SEP";
            } else {
                monthstr = monthstr + ", SEP";
            }
        }
        // "10", "11" and "12" are matched as substrings, so a selection of "110" counts as both
        // October and November.
        if (!dayArray.contains("10")) {
            if (monthstr.contains("All Months")) {
                monthstr = "OCT";
            } else {
                monthstr = monthstr + ", OCT";
            }
        }
        if (!dayArray.contains("11")) {
            if (monthstr.contains("All Months")) {
                monthstr = "NOV";
            } else {
                monthstr = monthstr + ", NOV";
            }
        }
        if (!dayArray.contains("12")) {
            if (monthstr.contains("All Months")) {
                monthstr = "DEC";
            } else {
                monthstr = monthstr + ", DEC";
            }
        }

        // The marker survives only when all twelve months were found.
        if (monthstr.equalsIgnoreCase("All Months")) {
            return monthstr;
        } else {
            return "Except " + monthstr;
        }
    }

}
