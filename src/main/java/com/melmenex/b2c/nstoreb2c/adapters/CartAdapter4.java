/*
 * A RecyclerView adapter that shows cart lines and lets the user change or remove them. Each bind
 * merges the passed ItemDetail (quantity, price, name) with a fresh DatabaseHelper row looked up
 * by item code (stock, MRP, images, new flag, commission). Add and remove buttons step the
 * quantity by values read from AppPreferences, write it through insertOrUpdateItem and notify the
 * CartListener. Removing a line at its minimum asks for confirmation, then deleteItem posts a
 * delete to the server, and sendDeleteRequest zeroes the local row through refreshItem.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.squareup.picasso.Picasso;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.Item_Based_activity_With_Type;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ItemCache;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.OrderRecord;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.CryptoUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every row is an ItemViewHolder, and the item list, preferences and database helper are shared by
 * all rows and their click handlers.
 */
public class CartAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; the setters replace it, and the supplier chooser reads
     * items.get(position) from whichever list is current when it is clicked.
     */
    private ArrayList<ItemDetail> items = new ArrayList<ItemDetail>();
    /**
     * Always two decimals with no grouping, so 5 becomes 5.00 and 1234.5 becomes 1234.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");
    private CartAdapter4.CartListener listener;
    private DatabaseHelper database;
    private ApiClient requestManager;
    private String contactNumber;
    /**
     * Static, so each new adapter overwrites the value seen by every instance.
     */
    private static String storeName;
    private Logger logger = new Logger();
    final DialogHelper dialogHelper = new DialogHelper();
    SupplierAdapter supplierAdapter;
    /**
     * Static and replaced with a new Dialog each time a supplier chooser is opened.
     */
    public static Dialog supplierDialog;
    /**
     * Filtered per row by comparing each record's order id with the row's item code.
     */
    ArrayList<OrderRecord> suppliers = new ArrayList<>();
    private String sessionKey;
    private AppPreferences prefs;
    /**
     * Set from preferences in the constructor and left at 0 if parsing fails, in which case add
     * and remove move by one.
     */
    private int incrementStep;
    /**
     * Lowest quantity a line is stepped to; with a step above one, an add on a smaller quantity
     * jumps straight to this value.
     */
    private int minQty;
    /**
     * Primary colour taken from the colour config and used to tint the add and remove buttons.
     */
    String  tintColor;



    /**
     * Called after quantity writes made from this adapter, so the host can react to cart changes.
     */
    public interface CartListener {
        void onCartChanged();
    }

    /**
     * Reads the logged-in contact number from preferences and uses it to look up the store name
     * and, later, the user row for each bind.
     */
    public CartAdapter4(ArrayList<ItemDetail> items, Activity context, CartAdapter4.CartListener listener) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        database = new DatabaseHelper(context);
        requestManager = ApiClient.getInstance(context);
        AppPreferences preferences = new AppPreferences(context);
        contactNumber = preferences.getContactNo();
        this.listener = listener;
        storeName = database.getLoginDetail(contactNumber);

        prefs = new AppPreferences(context);

        try {
            // Parsed as a double and truncated, so "2.5" gives a step of 2; if this throws, minQty
            // is not parsed either and both stay 0.
            incrementStep = (int) Double.parseDouble(prefs.getUnitIncrement());
            minQty = (int) Double.parseDouble(prefs.getDefaultUnitCount());
        } catch (NumberFormatException e) {

        }

        // tintColor stays null when no colour config exists, which turns off tinting in
        // onBindViewHolder.
        Map<String, String> colorMap = prefs.getColorConfig();
        if (colorMap != null) {
            tintColor = colorMap.get(prefs.colorPrimaryKey);
        }



    }

    /**
     * Replaces the list held by reference and redraws every row.
     */
    public void setItemsAndRefresh(boolean b, ArrayList<ItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<ItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout and holder type, so onBindViewHolder casts without
        // checking viewType.
        View view = inflater.inflate(R.layout.activity_searchfilter_viewall, parent, false);
        RecyclerView.ViewHolder holder = new ItemViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final ItemDetail item = items.get(position);
        // Looked up again on every bind, so stock and price details reflect the database at draw
        // time rather than the list entry.
        final ItemDetail databaseItem = database.getProductWithPrice(item.getItemCode());

        // Needed by the add and remove handlers for the contact number and by the user-type check
        // further down.
        UserDetails userDetails = database.getLogin(contactNumber);
        boolean isInStock = databaseItem.isStockAvailable();
        // Out-of-stock lines are greyed and their buttons and image disabled.
        if (!isInStock) {
            itemViewHolder.soldOutLayout.setVisibility(View.VISIBLE);
            itemViewHolder.wholeLayout.setBackgroundColor(Color.parseColor("#2fffffff"));
            itemViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.gray));
            itemViewHolder.nameView.setEnabled(false);
            itemViewHolder.unitView.setTextColor(context.getResources().getColor(R.color.gray));
            itemViewHolder.priceView.setTextColor(context.getResources().getColor(R.color.gray));
            itemViewHolder.priceView.setEnabled(false);
            itemViewHolder.addButton.setEnabled(false);
            itemViewHolder.removeButton.setEnabled(false);
            itemViewHolder.productImage.setEnabled(false);
        } else {
            // Every property the sold-out branch changes is reset here, because holders are reused
            // for other rows.
            itemViewHolder.soldOutLayout.setVisibility(View.GONE);
            itemViewHolder.wholeLayout.setBackgroundColor(Color.parseColor("#00000000"));
            itemViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            itemViewHolder.nameView.setClickable(true);
            itemViewHolder.unitView.setTextColor(context.getResources().getColor(R.color.black));
            itemViewHolder.priceView.setTextColor(context.getResources().getColor(R.color.black));
            itemViewHolder.priceView.setEnabled(true);
            itemViewHolder.addButton.setEnabled(true);
            itemViewHolder.removeButton.setEnabled(true);
            itemViewHolder.productImage.setEnabled(true);

        }

        String itemName = item.getItemName();
        // Except for store code 10450, the name is lowercased and passed through
        // CommonUtils.capitalizeWords; a null or empty name becomes "".
        if (ApiEndpoints.requestCodeOne!=10450) {
            itemName = (TextUtils.isEmpty(itemName)) ? "" :  CommonUtils.capitalizeWords(itemName.toLowerCase());
        }
        itemViewHolder.nameView.setText(itemName);
        itemViewHolder.unitView.setVisibility(View.GONE);
        double itemPrice = item.getPrice();
        // The rupee_value string wraps the formatted price, e.g. 49.5 is passed in as 49.50.
        itemViewHolder.priceView.setText(context.getString(R.string.rupee_value, priceFormat.format(itemPrice)));
        // Store code 10450 relabels the MRP field; the holder constructor applies the same label.
        if(ApiEndpoints.requestCodeOne==10450){
            itemViewHolder.mrpLabelView.setText("Mkt. Price :");
        }
        Log.i("displayin app", "*****************************");
        Log.i("displayin app", String.valueOf(databaseItem.getDisplayInApp()) + "  item code--->" + databaseItem.getItemCode());


        // Shared singleton holding codes of items that cannot be supplied, compared against the
        // database row's item code.
        ItemCache cartItem1 = ItemCache.getInstance();
        Log.i("displayin data", String.valueOf(cartItem1.getUnavailableItemCodes()));


        if (cartItem1.getUnavailableItemCodes().contains(databaseItem.getItemCode()) ) {


            // An unavailable line shows its notice and hides the supplier chooser.
            itemViewHolder.unavailableView.setVisibility(View.VISIBLE);
            itemViewHolder.chooseSupplierView.setVisibility(View.GONE);

        } else {

            itemViewHolder.unavailableView.setVisibility(View.GONE);

        }

        // Quantity is shown as a bare integer, e.g. 5.
        itemViewHolder.quantityView.setText("" + item.getQty());

        // Opens a horizontal list of the suppliers whose order id matches this row's item code,
        // ignoring case.
        itemViewHolder.chooseSupplierView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<OrderRecord> SuppliersByItem = new ArrayList<>();

                for (OrderRecord model : suppliers) {
                    if (model.getOrderId().equalsIgnoreCase(items.get(position).getItemCode())) {
                        SuppliersByItem.add(model);
                    }
                }

                DisplayMetrics metrics = new DisplayMetrics();
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;

                // Uses the custom dialog style and the supplier_imagelist layout, whose
                // RecyclerView is filled by a SupplierAdapter given the filtered list and row
                // position.
                supplierDialog = new Dialog(context, R.style.AlertDialogCustom);
                supplierDialog.getWindow().setLayout(width, 200);
                supplierDialog.setContentView(R.layout.supplier_imagelist);
                supplierDialog.setTitle("Supplier Details");
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(supplierDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                RecyclerView supplierRecycler = (RecyclerView) supplierDialog.findViewById(R.id.supplierDetailsRecycler);

                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                supplierRecycler.setLayoutManager(layoutManager);
                supplierAdapter = new SupplierAdapter(context, SuppliersByItem, position);
                supplierRecycler.setAdapter(supplierAdapter);
                supplierDialog.show();
                // The copied window attributes, set to full width and wrapped height, are applied
                // after show().
                supplierDialog.getWindow().setAttributes(lp);
            }
        });
        // Name, price and MRP block each open the product detail screen with the item code as the
        // productid extra.
        itemViewHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent nextScreenIntent = new Intent(context, Item_Based_activity_With_Type.class);
                nextScreenIntent.putExtra("productid", item.getItemCode());
                nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(nextScreenIntent);
            }
        });
        itemViewHolder.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextScreenIntent = new Intent(context, Item_Based_activity_With_Type.class);
                nextScreenIntent.putExtra("productid", item.getItemCode());
                nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(nextScreenIntent);
            }
        });

        itemViewHolder.mrpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextScreenIntent = new Intent(context, Item_Based_activity_With_Type.class);
                nextScreenIntent.putExtra("productid", item.getItemCode());
                nextScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(nextScreenIntent);
            }
        });
        // Only quantities below 999 can be raised; at 999 or more a toast is shown instead.
        itemViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getQty() < 999) {
                    // With minQty 3 and step 2, taps go 0 → 3 → 5 → 7; with a step of 0 or 1 each
                    // tap adds one.
                    if (incrementStep > 1) {
                        if (item.qty < minQty) {
                            item.qty = minQty;
                        } else {
                            item.qty += incrementStep;
                        }
                    } else {
                        item.qty++;
                    }



                    // The listener is told only when the write reports success, but this row is
                    // redrawn either way.
                    boolean success = database.insertOrUpdateItem(userDetails.getContactNumber(), item.getItemCode(), item.getQty(), item.getUomId(), item.getDeliveryPurchaseDuration(), item.getDisplayInApp());
                    if (success)
                        listener.onCartChanged();
                    notifyItemChanged(position);
                } else {
                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                }
            }
        });
        itemViewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With minQty 3 and step 2, taps go 7 → 5 → 3; a step of 0 or 1 takes off one. At
                // exactly minQty, or 1 when minQty is 0, a confirm dialog is shown instead. A
                // quantity between 0 and minQty matches neither branch and nothing happens.
                if (item.qty > 0) {
                    if (item.qty > Math.max(minQty, 1)) {
                        item.qty -= incrementStep > 1 ? incrementStep : 1;
                        // Written without checking the result, and the listener is told
                        // unconditionally.
                        database.insertOrUpdateItem(userDetails.getContactNumber(), item.getItemCode(), item.getQty(), item.getUomId(), item.getDeliveryPurchaseDuration(), item.getDisplayInApp());
                        listener.onCartChanged();
                        // Redraws every row, while the add handler redraws only this one.
                        notifyDataSetChanged();
                    } else if (item.qty == Math.max(minQty, 1)) {


                        // The confirm dialog is offered only when online, since confirming sends a
                        // delete request to the server.
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            final DialogHelper helper = new DialogHelper();
                            DialogHelper.showTwoButtonDialog(context, "Confirm Delete", "Do you want to Delete this Item ?", "ok", "Cancel", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Zeroed first so deleteItem receives 0 as qty, which is the
                                    // only value for which it sends a request.
                                    item.qty = 0;
                                    deleteItem(item, item.getQty(), item.getItemCode(), position);
                                    helper.dismissDialog();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    helper.dismissDialog();
                                }
                            });
                        } else {
                            Toast.makeText(context, "You are not online!!!!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });


        // A null distance is shown as "0 km".
        if (item.getDistance() != null)
            itemViewHolder.distanceView.setText(item.getDistance() + " km");

        else {
            itemViewHolder.distanceView.setText("0" + " km");

        }

        // The URL from the list item is used for the thumbnail and as the full-screen fallback
        // when the database row lists no images.
        final String imageUrl = item.getImage();
        Log.i("Pdt Image Url : ", imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            Log.i("Image Url : ", imageUrl);
            // A copy already saved under the .Products folder on external storage is loaded from
            // the file; otherwise the URL is loaded with the launcher icon as placeholder and
            // error image.
            CommonUtils.createExternalDirectory(".Products");
            String downloadedFileName = CommonUtils.getProductsFilePath(imageUrl);
            boolean exists = CommonUtils.existsInExternalStorage(downloadedFileName);
            if (exists) {
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + downloadedFileName);
                Picasso.with(context).load(file).into(itemViewHolder.productImage);
            } else {
                logger.log("Fire Image Url : " + imageUrl);
                Picasso.with(context).load(imageUrl).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(itemViewHolder.productImage);
            }
        } else {
            // Cancelling the pending Picasso load stops a recycled holder from receiving an
            // earlier row's image after the launcher icon is set.
            Picasso.with(context).cancelRequest(itemViewHolder.productImage);
            final Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
            itemViewHolder.productImage.setImageDrawable(drawable);
        }
        itemViewHolder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The database row's product images are a comma-separated list, split with
                // surrounding spaces removed; an empty value or the text "null" counts as none.
                final DialogHelper helper = new DialogHelper();
                helper.setDialogCancelable(true);
                ArrayList<String> strings = new ArrayList();
                if (!TextUtils.isEmpty(databaseItem.getProductImages()) && !databaseItem.getProductImages().equals("null")) {
                    strings = new ArrayList<>(Arrays.asList(databaseItem.getProductImages().split("\\s*,\\s*")));
                }                if (strings.size() > 1 && !databaseItem.getProductImages().equals("null")) {
                    helper.showImageGallery(context, strings);
                } else if (strings.size() == 1 && !databaseItem.getProductImages().equals("null")) {
                    DialogHelper.showFullScreenPicture(context, strings.get(0));
                } else {
                    DialogHelper.showFullScreenPicture(context, imageUrl);
                }


            }
        });

        // With MRP 120 and price 90, savings are 30 and the percentage (30 / 120) × 100 = 25,
        // shown as 25.00; if MRP is not above the price, both blocks are hidden.
        if (databaseItem.getMrpPrice() > itemPrice) {
            double savePrice = databaseItem.getMrpPrice() - itemPrice;
            double percentage = (savePrice / databaseItem.getMrpPrice()) * 100;

            itemViewHolder.mrpView.setText("" + context.getString(R.string.rupee_value, priceFormat.format(databaseItem.getMrpPrice())));
            itemViewHolder.mrpLayout.setVisibility(View.VISIBLE);

            itemViewHolder.savePriceView.setText(context.getString(R.string.rupee_value, priceFormat.format(savePrice)) + " ( " + priceFormat.format(percentage) + " % ) ");
            itemViewHolder.savePriceLayout.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.mrpLayout.setVisibility(View.GONE);
            itemViewHolder.savePriceLayout.setVisibility(View.GONE);
        }

        // New items show a badge, with a different drawable for store code 10450.
        if (databaseItem.getNewItem() == 1) {
            itemViewHolder.newProductImage.setVisibility(View.VISIBLE);
            if(ApiEndpoints.requestCodeOne==10450){
                Picasso.with(context).load(R.drawable.new_product1).into(itemViewHolder.newProductImage);
            }else{
                Picasso.with(context).load(R.drawable.new_product).into(itemViewHolder.newProductImage);
            }
        } else {
            itemViewHolder.newProductImage.setVisibility(View.GONE);
        }

        // Commission is shown only to users of type vso, with the isVso preference at 1, in apps
        // whose package name differs from the one tested here.
        if (
                userDetails.getUserType().equalsIgnoreCase("vso")
                        && prefs.getIsVso() == 1
                        && !context.getPackageName().equalsIgnoreCase("com.melmenex.b2c.nlitecustomer")) {
            if (databaseItem.getCommission() > 0) {
                itemViewHolder.commissionView.setVisibility(View.VISIBLE);
                // Copied into a local captured by the click listener below.
                double finalPrice = itemPrice;

                itemViewHolder.commissionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With GST-inclusive prices the commission is computed on the price without GST
                        double commAmount = (prefs.getGstInclusiveValue() == 1 ? finalPrice * 100.0 / (item.getGstPercentage() + 100.0) : finalPrice) * databaseItem.getCommission() / 100.0;
                        // With price 118, GST 18 and a 5% commission under inclusive pricing, 118
                        // × 100 / 118 = 100 and 100 × 5 / 100 gives 5.00.
                        final String commission = "You will earn " + context.getString(R.string.rupee_value, priceFormat.format(commAmount)) + " ( " + databaseItem.getCommission() + "% ) " + " for this product";
                        final DialogHelper helper = new DialogHelper();
                        helper.showCommissionDialog(context, commission);
                    }
                });
            } else {
                itemViewHolder.commissionView.setVisibility(View.GONE);
            }
        } else {
            itemViewHolder.commissionView.setVisibility(View.GONE);


        }  prefs = new AppPreferences(context);

        // Buttons are tinted only when a colour config exists, the offline flag is set and a
        // primary colour was found; otherwise they keep their layout background.
        if(prefs.getColorConfig()!=null){
            if(ApiEndpoints.isOffline){
                if(!TextUtils.isEmpty(tintColor)){
                    itemViewHolder.addButton.getBackground().setTint(Color.parseColor(tintColor));
                    itemViewHolder.removeButton.getBackground().setTint(Color.parseColor(tintColor));
                }
            }
        }

        // Distance is shown only when the virtual-unit preference is set.
        if (!prefs.isVirtualUnit()) {
            itemViewHolder.distanceView.setVisibility(View.GONE);
        } else {
            itemViewHolder.distanceView.setVisibility(View.VISIBLE);
        }



    }



    /**
     * Builds the server delete request for one product; qty is the quantity the caller passes,
     * while the qty parameter sent is read from the item itself.
     */
    private void deleteItem(ItemDetail item, int qty, String productId, int position) {
        int currentQty = item.qty;
        // The token encrypts product id, contact number and store code joined by commas, using
        // CryptoUtils with the given key string.
        String token = CryptoUtils.encrypt(productId + "," + contactNumber + "," + ApiEndpoints.requestCodeOne, "TOKEN_SECRET_KEY");
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("productid", productId);
        params.put("qty", currentQty);
        params.put("contactnumber", contactNumber);
        params.put("storeid", ApiEndpoints.requestCodeOne);
        params.put("token", token);

        // Only a removal (quantity zero) is sent to the server
        if (NetworkUtils.isNetworkAvailable(context) && qty == 0) {
            sendDeleteRequest(item, params, position);
        }
    }


    /**
     * Posts the parameters as JSON with session headers and, on the callback, either zeroes the
     * row locally or reports why the delete failed.
     */
    private void sendDeleteRequest(final ItemDetail item, Map<Object, Object> params, final int position) {


        requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.deleteOrderUrl, new JSONObject(params), CommonUtils.buildSessionJson(context), new ApiClient.JsonCallback() {

            @Override
            public void onSuccess(JSONObject reponse) {
                try {

                    // Read before the status is checked, so a response without statusmessage
                    // throws JSONException and is only printed.
                    String message = reponse.getString("statusmessage");
                    if (reponse.getString("status").equalsIgnoreCase("Success")) {
                        // On any status other than Success the row is still zeroed locally when
                        // the database write succeeds, and only if that write fails is the Failure
                        // status examined.
                        refreshItem(position);
                    } else if (database.insertOrUpdateItem(contactNumber, item.getItemCode(), 0, item.getUomId(), item.getDeliveryPurchaseDuration(), item.getDisplayInApp())) {
                        refreshItem(position);
                    } else if (reponse.getString("status").equalsIgnoreCase("Failure")) {
                        // These three messages end the session through an alert that logs the user
                        // out.
                        if (message.equalsIgnoreCase("Session Expired.") || message.equalsIgnoreCase("User does not exist") ||
                                message.equalsIgnoreCase("Not an active user.")) {
                            dialogHelper.showAlertAndLogout(context, message);
                        } else if (reponse.has("statuscode")) {
                            if (reponse.getInt("statuscode") == 5) {
                                dialogHelper.showInvalidVersionDialog(context);
                            }
                        } else {
                            Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError e) {
                // Network or server errors leave the local quantity unchanged and only show a
                // toast.
                Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Writes quantity 0 for the item at position, tells the listener and redraws that row; the
     * caller must pass a position still valid in the current list.
     */
    public void refreshItem(int position) {
        ItemDetail order = null;
        // On a null or empty list nothing is written and the listener is not called. notifyItemChanged(position)
        // still runs.
        if(items!=null && items.size()>0){
            order = items.get(position);
        }
        if(order!=null) {
            database.insertOrUpdateItem(contactNumber, order.getItemCode(), 0, order.getUomId(), order.getDeliveryPurchaseDuration(), order.getDisplayInApp());
            listener.onCartChanged();
        }
        notifyItemChanged(position);

    }






    @Override
    public int getItemCount() {
        // Counts the list held by reference, so replacing it through a setter changes the count at
        // once.
        return items.size();
    }

    /**
     * Caches the row's views by id once, so binding only sets their content and visibility.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView nameView;
        public TextView priceView;

        RelativeLayout contentLayout;

        public TextView addButton;
        public TextView removeButton;
        public TextView quantityView;
        public ImageView deleteImage;
        public TextView unitView;
        public TextView unavailableView;
        public TextView chooseSupplierView;
        LinearLayout supplierInfoLayout;
        public TextView supplierNameView;
        public TextView supplierNameLeftView;
        public TextView chosenSupplierView;
        LinearLayout supplierDataLayout;
        LinearLayout chosenSupplierLayout;
        public TextView supplierRatingView;
        public ImageView supplierImage;
        TextView mrpView;
        LinearLayout mrpLayout;
        TextView mrpLabelView;
        TextView savePriceView;
        LinearLayout savePriceLayout;
        ImageView newProductImage;
        TextView commissionView;
        TextView distanceView;
        LinearLayout soldOutLayout;
        FrameLayout wholeLayout;

        public ItemViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.image2);
            nameView = (TextView) view.findViewById(R.id.name1);
            priceView = (TextView) view.findViewById(R.id.price1);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.lay_content);
            addButton = (TextView) view.findViewById(R.id.add);
            removeButton = (TextView) view.findViewById(R.id.remove);
            quantityView = (TextView) view.findViewById(R.id.textnumber);
            deleteImage = (ImageView) view.findViewById(R.id.delete);
            unitView = (TextView) view.findViewById(R.id.unitvalue);
            unavailableView = (TextView) view.findViewById(R.id.product_not_available);
            chooseSupplierView = (TextView) view.findViewById(R.id.txtChooseSupplier);
            supplierInfoLayout = (LinearLayout) view.findViewById(R.id.layoutSuuplierInfo);

            supplierNameView = (TextView) view.findViewById(R.id.txtSupplierName);
            supplierNameLeftView = (TextView) view.findViewById(R.id.txtSupNameOnLeft);
            chosenSupplierView = (TextView) view.findViewById(R.id.txtChoosenSupName);
            supplierDataLayout = (LinearLayout) view.findViewById(R.id.laySupDataLeft);
            chosenSupplierLayout = (LinearLayout) view.findViewById(R.id.laychoosenSupDataLeft);
            supplierRatingView = (TextView) view.findViewById(R.id.txtSupplierRating);
            supplierImage = (ImageView) view.findViewById(R.id.ivSupplierImage);
            mrpView = (TextView) view.findViewById(R.id.tv_mrp_price);
            mrpLayout = (LinearLayout) view.findViewById(R.id.li_mrp_price);
            mrpLabelView = (TextView) view.findViewById(R.id.txt_lablemrp);
            savePriceView = (TextView) view.findViewById(R.id.tv_save_price);
            savePriceLayout = (LinearLayout) view.findViewById(R.id.li_save_price);
            newProductImage = (ImageView) view.findViewById(R.id.img_new_product);
            commissionView = (TextView) view.findViewById(R.id.tv_commission);
            // Store code 10450 relabels the MRP field when the holder is created as well as on
            // each bind.
            if(ApiEndpoints.requestCodeOne==10450){
                mrpLabelView.setText("Mkt. Price :");
            }
            distanceView = (TextView) view.findViewById(R.id.tv_distance);
            soldOutLayout = (LinearLayout) itemView.findViewById(R.id.laySoldOut);
            wholeLayout = (FrameLayout) itemView.findViewById(R.id.lay_whole);

        }
    }
}
