/*
 * Shows the shopping cart as a RecyclerView list: each row pairs a CartItem2 with the product and
 * login rows that DatabaseHelper looks up afresh on every bind, plus the supplier OrderRecords
 * whose order id matches the item code. Binding fills the price, unit, MRP saving, supplier,
 * availability and commission views and wires the row's click handlers. The plus and minus buttons
 * move cartQty in steps read from AppPreferences, save the row through DatabaseHelper and tell the
 * CartChangeListener. Deleting confirms with the user, posts to the delete endpoint through
 * ApiClient, then removeItemAt writes quantity 0 and drops the entry from the list. updateItem
 * copies a chosen supplier onto a row.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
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

import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CartAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Primary colour from the colour config, used to tint the plus and minus buttons; stays null
     * when the preferences return no colour map.
     */
    String themeColor;
    SupplierAdapter supplierAdapter;
    /**
     * Static, so it holds the last supplier dialog opened from any adapter instance.
     */
    public static Dialog supplierDialog;
    private Logger logger;
    private Context context;
    /**
     * After construction or setItems this is the caller's own list object, so removeItemAt and
     * updateItem change the caller's list as well.
     */
    private ArrayList<CartItem2> items = new ArrayList<>();
    private CartChangeListener listener;
    private LayoutInflater inflater;
    private String sessionId;
    private AppPreferences preferences;
    /**
     * Two decimals and no grouping separators, so 5 prints as "5.00" and 1234.5 as "1234.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");
    private DatabaseHelper database;
    private ApiClient requestManager;
    /**
     * minQty is the amount added or removed per press once it is above 1, and qtyStep is the first
     * quantity set and the floor before delete is offered; both stay 0 until the constructor
     * parses them.
     */
    private int minQty, qtyStep;
    /**
     * Static and reassigned by every constructor, so all instances price items for the store of
     * the most recently built adapter.
     */
    private static String storeName;

    final DialogHelper dialogs;

    /**
     * Every supplier offer for the cart, across all items; rows pick theirs by comparing
     * getOrderId with the item code, ignoring case.
     */
    ArrayList<OrderRecord> suppliers = new ArrayList<>();

    /**
     * Needs an Activity because it starts activities and shows dialogs; the session id is the
     * stored contact number, which is also the key for the login lookups here and in the binds.
     */
    public CartAdapter2(ArrayList<CartItem2> items, ArrayList<OrderRecord> supplierList, Activity context, CartChangeListener listener) {
        this.logger = new Logger();
        this.dialogs = new DialogHelper();
        this.items = items;
        this.suppliers = supplierList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.database = new DatabaseHelper(context);
        requestManager = ApiClient.getInstance(context);
        preferences = new AppPreferences(context);
        this.sessionId = preferences.getContactNo();
        this.listener = listener;

        // Read once here and fed to DatabaseHelper.getCartItemPrice for every row's price.
        storeName = database.getLoginDetail(sessionId);

        preferences = new AppPreferences(context);
        // Values are parsed as doubles and truncated, so "2.5" becomes 2. If a parse throws, that
        // field and any after it keep 0: with minQty 0 each plus press adds 1, and with qtyStep 0
        // the minus button never reaches the confirm-delete case.
        try {
            minQty = (int) Double.parseDouble(preferences.getUnitIncrement());
            qtyStep = (int) Double.parseDouble(preferences.getDefaultUnitCount());
        } catch (NumberFormatException e) {
        }
        // A missing colour map leaves themeColor null, and the tint step at the end of each bind
        // then does nothing.
        Map<String, String> mapThemeColor = preferences.getColorConfig();
        if (mapThemeColor != null)
            themeColor = mapThemeColor.get(preferences.colorPrimaryKey);
    }

    //set items into adapter
    public void setItems(ArrayList<CartItem2> items) {
        // Replaces the backing list and redraws every row, because nothing here tracks which rows
        // changed.
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItem(OrderRecord orderRecord, int itemPos) {
        // The supplier record's fields go into the cart item's supplier fields by this fixed
        // mapping. Binding reads them back the same way: a usable getSupKey marks a chosen
        // supplier, getSupName is its name, getSupplierRate is the rating text and getSupplierImagePath
        // is the image URL. Change both sides together.
        items.get(itemPos).setSupKey(orderRecord.getPaymentMode());
        items.get(itemPos).setSupName(orderRecord.getCustomerName());
        items.get(itemPos).setSupplierItemCode(orderRecord.getDeliveryAddress());
        items.get(itemPos).setSupplierRate(orderRecord.getInvoiceNumber());
        items.get(itemPos).setSupplyCapability(orderRecord.getDeliveryStatus());
        items.get(itemPos).setDeliveryInDays(orderRecord.getTotalItems());
        items.get(itemPos).setIsRoutingEnabled(orderRecord.getTotalQuantity());
        items.get(itemPos).setSupplierImagePath(orderRecord.getRemarks());
        // Saves the whole cart row with its new supplier fields, then redraws every row so the
        // supplier views show the new choice.
        database.saveCartItem(items.get(itemPos));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is an activity_cart_view_layout, and CartViewHolder looks up all of its child
        // views once.
        View view = inflater.inflate(R.layout.activity_cart_view_layout, parent, false);
        return new CartViewHolder(view);
    }

    /**
     * Recycled holders keep what earlier binds set, so each view needs a value or visibility on
     * every path, or it shows another item's state. The click listeners capture this item and
     * position and are replaced on each bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartViewHolder viewHolder = (CartViewHolder) holder;
        final CartItem2 item = items.get(position);
        // The product and login rows come from the database on every bind; product and userDetails
        // are read without null checks below.
        final ItemDetail product = database.getProductWithPrice(item.getItemCode());
        final UserDetails userDetails = database.getLogin(sessionId);

        // An out-of-stock product shows the sold-out layout, greys the text and disables both
        // quantity buttons; the in-stock branch reverses these so a recycled row doesn't stay
        // greyed.
        if (product.isStockAvailable() == false) {
            viewHolder.soldOutLayout.setVisibility(View.VISIBLE);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.gray));
            viewHolder.nameText.setEnabled(false);
            viewHolder.unitText.setTextColor(context.getResources().getColor(R.color.gray));
            viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.gray));
            viewHolder.priceText.setEnabled(false);
            viewHolder.addButton.setEnabled(false);
            viewHolder.removeButton.setEnabled(false);
        } else {
            viewHolder.soldOutLayout.setVisibility(View.GONE);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.nameText.setClickable(true);
            viewHolder.unitText.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.priceText.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.priceText.setEnabled(true);
            viewHolder.addButton.setEnabled(true);
            viewHolder.removeButton.setEnabled(true);
        }

        //Item Name
        String itemName = item.getItemName();
        // Outside requestCodeOne 10450 the name is lowercased and passed to
        // CommonUtils.capitalizeWords, and an empty name becomes ""; under 10450 the stored name
        // is shown as it is.
        if (ApiEndpoints.requestCodeOne != 10450) {
            if (TextUtils.isEmpty(itemName)) {
                itemName = "";
            } else {
                itemName = CommonUtils.capitalizeWords(itemName.toLowerCase());
            }
        }
        viewHolder.nameText.setText(itemName);

        // When requestCodeOne is 10282 or the item's UOM id is 12, a unit containing "g" is shown
        // with its increment, so increment 1.0 and unit "kg" give "1*kg". Other units hide both
        // the unit text and the supplier-name line.
        if (ApiEndpoints.requestCodeOne == 10282 || item.getUomId() == 12) {
            if (product.getUom().contains("g")) {

                if (product.getIncr() == 1.0) {
                    viewHolder.unitText.setText("1*" + product.getUom());
                } else {
                    viewHolder.unitText.setText(product.getIncr() + "*" + product.getUom());
                }

            } else {
                viewHolder.unitText.setVisibility(View.GONE);
                viewHolder.leftSupplierNameText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.unitText.setText(product.getUom());
        }

        // The row price comes from the cart pricing lookup for the stored store name. The same
        // value is reused below for the MRP saving and the commission.
        double itemRate = DatabaseHelper.getCartItemPrice(storeName, item);
        viewHolder.priceText.setText(context.getString(R.string.rupee_value, priceFormat.format(itemRate)));

        if (ApiEndpoints.requestCodeOne == 10450) {
            viewHolder.mrpLabelText.setText("Mkt. Price :");
        }
        // supplier views follow the first matching supplier, or the last one checked if none matches
        for (OrderRecord orderRecord : suppliers) {
            // With an empty supplier list this loop never runs, and the four supplier views keep
            // whatever visibility the recycled holder had.
            if (!orderRecord.getOrderId().equalsIgnoreCase(product.getItemCode())) {
                viewHolder.chooseSupplierText.setVisibility(View.GONE);
                viewHolder.leftSupplierNameText.setVisibility(View.GONE);
                viewHolder.leftSupplierLayout.setVisibility(View.GONE);
                viewHolder.chosenSupplierLayout.setVisibility(View.GONE);
                continue;
            }
            viewHolder.chooseSupplierText.setVisibility(View.VISIBLE);
            viewHolder.leftSupplierNameText.setVisibility(View.VISIBLE);
            viewHolder.leftSupplierLayout.setVisibility(View.VISIBLE);
            viewHolder.chosenSupplierLayout.setVisibility(View.VISIBLE);
            break;
        }
        // Joins the names of every matching supplier with ",  ", so two matches named A and B give
        // "A,  B"; with no match the line reads "Supplier(s) : " followed by an empty bold part.
        StringBuilder supplierNames = new StringBuilder("");
        for (OrderRecord orderRecord : suppliers) {
            if (orderRecord.getOrderId().equalsIgnoreCase(product.getItemCode())) {
                if (supplierNames.toString().isEmpty()) {
                    supplierNames.append(orderRecord.getCustomerName());
                } else {
                    supplierNames.append(",  " + orderRecord.getCustomerName());
                }
                // The chosen-supplier text is set only when at least one supplier matches and the
                // item has a supplier name; otherwise the holder's earlier text stays.
                if (!TextUtils.isEmpty(item.getSupName())) {
                    String selectedSup = "Chosen Supplier : <b>" + item.getSupName() + "</b>";
                    viewHolder.chosenSupplierText.setText(Html.fromHtml(selectedSup));
                }
            }
        }

        String availsupp = "Supplier(s) : <b>" + supplierNames.toString() + "</b>";
        viewHolder.leftSupplierNameText.setText(Html.fromHtml(availsupp));

        //display Selected Suplier Data in Cartdetails screen .........................................
        if (!TextUtils.isEmpty(items.get(position).getSupKey()) && !items.get(position).getSupKey().equalsIgnoreCase("null") && !items.get(position).getSupKey().equalsIgnoreCase("undefined")) {
            // Reached when the supplier key is non-empty and is not the literal text "null" or
            // "undefined", which is the rule updateItem's mapping depends on.
            viewHolder.supplierInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.supplierNameText.setText(items.get(position).getSupName());
            for (OrderRecord orderRecord : suppliers) {
                if (orderRecord.getPaymentMode().equalsIgnoreCase(items.get(position).getSupKey())) {
                    break;
                }
            }
            viewHolder.supplierRatingText.setText(items.get(position).getSupplierRate());
            String itemImage = items.get(position).getSupplierImagePath();
            if (!TextUtils.isEmpty(itemImage)) {
                Log.i("Image Url : ", itemImage);
                CommonUtils.createExternalDirectory(".Products");
                String filePath = CommonUtils.getProductsFilePath(itemImage);
                // A copy already saved under the external-storage products folder is loaded from
                // disk; otherwise the URL is fetched, and the launcher icon is shown if that
                // fails.
                if (CommonUtils.existsInExternalStorage(filePath)) {
                    Picasso.with(context).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath)).into(viewHolder.supplierImage);
                } else {
                    Picasso.with(context).load(itemImage).error(R.mipmap.ic_launcher).into(viewHolder.supplierImage);
                }

            } else {
                // Cancelling any pending load stops an earlier item's image from arriving in this
                // recycled view after the placeholder is set.
                Picasso.with(context).cancelRequest(viewHolder.supplierImage);
                Drawable placeholder = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
                viewHolder.supplierImage.setImageDrawable(placeholder);
            }
        } else {
            viewHolder.supplierInfoLayout.setVisibility(View.GONE);
        }

        Log.i("displayin app", "*****************************");
        Log.i("displayin app", product.getDisplayInApp() + "  item code--->" + product.getItemCode());

        // items listed in the cache are shown as not available
        ItemCache itemCache = ItemCache.getInstance();

        Log.i("displayin data", itemCache.getUnavailableItemCodes() + "");

        // Whether an item is unavailable comes from the in-memory ItemCache, not from the product
        // row. An unavailable item also loses the choose-supplier link, even if a matching
        // supplier made it visible above.
        if (itemCache.getUnavailableItemCodes().contains(product.getItemCode())) {
            viewHolder.unavailableText.setVisibility(View.VISIBLE);
            viewHolder.chooseSupplierText.setVisibility(View.GONE);
        } else {
            viewHolder.unavailableText.setVisibility(View.GONE);
        }

        // The quantity shown is getQuantity, while the buttons below change the cartQty field
        // directly.
        viewHolder.quantityText.setText(String.valueOf(item.getQuantity()));

        //View dialog when click on supplier text -------------->
        viewHolder.chooseSupplierText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the dialog's list from only the suppliers whose order id matches this
                // row's item code, ignoring case.
                ArrayList<OrderRecord> newsupplier = new ArrayList<>();
                for (OrderRecord orderRecord : suppliers) {
                    if (orderRecord.getOrderId().equalsIgnoreCase(items.get(position).getItemCode())) {
                        newsupplier.add(orderRecord);
                    }
                }

                // The metrics object is never filled from a display, so height and width are 0
                // here. The final size comes from lp1, which is applied after show().
                DisplayMetrics metrics = new DisplayMetrics();
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                supplierDialog = new Dialog(context, R.style.AlertDialogCustom);
                supplierDialog.getWindow().setLayout(width, 200);
                supplierDialog.setContentView(R.layout.supplier_imagelist);
                supplierDialog.setTitle("Supplier Details");
                WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
                lp1.copyFrom(supplierDialog.getWindow().getAttributes());
                lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
                RecyclerView recyclerView = (RecyclerView) supplierDialog.findViewById(R.id.supplierDetailsRecycler);
                LinearLayoutManager manager = manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                // SupplierAdapter gets this row's position along with the filtered suppliers.
                supplierAdapter = new SupplierAdapter(context, newsupplier, position);
                recyclerView.setAdapter(supplierAdapter);
                supplierDialog.show();
                supplierDialog.getWindow().setAttributes(lp1);
            }
        });
        //end -------------------->

        //product name clicked
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name or the price opens the product screen with the item code as
                // "productid"; NEW_TASK is added because the start goes through the adapter's
                // Context.
                Intent i = new Intent(context, com.melmenex.b2c.nstoreb2c.activities.Item_Based_activity_With_Type.class);
                i.putExtra("productid", item.getItemCode());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });

        viewHolder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, com.melmenex.b2c.nstoreb2c.activities.Item_Based_activity_With_Type.class);
                i.putExtra("productid", item.getItemCode());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });

        //qty increase
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 999 cap is checked against getQuantity before the step. With minQty 5 and
                // qtyStep 10, presses take cartQty from 0 to 10, then 15, then 20; with minQty of
                // 1 or less each press adds 1.
                if (item.getQuantity() < 999) {
                    if (minQty > 1) {
                        if (item.cartQty < qtyStep) {
                            item.cartQty = qtyStep;
                        } else {
                            item.cartQty += minQty;
                        }
                    } else {
                        item.cartQty++;
                    }

                    // Saves the full row, supplier fields included, with the new quantity, then
                    // records the quantity against the product, so the change lasts past this
                    // screen.
                    database.insertOrUpdateItemFull(sessionId, item.getItemCode(), item.getQuantity(), item.getUomId(), item.getDeliveryPurchaseDuration(),
                            item.getDisplayInApp(), item.getSupKey(), item.getSupName(), item.getSupplierItemCode(),
                            item.getSupplierRate(), item.getSupplyCapability(), item.getDeliveryInDays(), item.getIsRoutingEnabled(), item.getSupplierImagePath());
                    database.updateProductCategory(item.getItemCode(), item.getQuantity());
                    listener.onCartChanged();
                    notifyDataSetChanged();
                    // The listener is told first so the cart totals refresh, then the rows are
                    // redrawn.
                    notifyItemChanged(position);
                } else {
                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Qty decrease
        viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going down by minQty is allowed only while cartQty is above qtyStep, so with
                // minQty 5 and qtyStep 10 the count goes 20, 15, 10. At exactly qtyStep the next
                // press asks to delete instead.
                if (item.cartQty > 0) {

                    if (item.cartQty > qtyStep) {
                        item.cartQty -= minQty;
                        database.insertOrUpdateItemFull(sessionId, item.getItemCode(), item.getQuantity(), item.getUomId(), item.getDeliveryPurchaseDuration(),
                                item.getDisplayInApp(), item.getSupKey(), item.getSupName(), item.getSupplierItemCode(),
                                item.getSupplierRate(), item.getSupplyCapability(), item.getDeliveryInDays(), item.getIsRoutingEnabled(), item.getSupplierImagePath());
                        listener.onCartChanged();

                        notifyDataSetChanged();
                    } else if (item.cartQty == qtyStep) {
                        // Deleting needs the server call, so the confirm dialog is shown only when
                        // the network is available; otherwise a toast is shown and the quantity is
                        // left as it is.
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            final DialogHelper dialogs = new DialogHelper();
                            dialogs.showTwoButtonDialog(context, "Confirm Delete", "Do you want to Delete this Item ?", "ok", "Cancel", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // cartQty is set to 0 before deleteItem, because deleteItem
                                    // sends the delete request only when the item's quantity is
                                    // zero.
                                    item.cartQty = 0;
                                    deleteItem(item, position);
                                    dialogs.dismissDialog();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismissDialog();
                                }
                            });
                        } else {
                            Toast.makeText(context, "You are not online!!!!",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        //delete
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An item with a quantity above 0 goes through the same online check and confirm
                // dialog as the minus button; an item already at 0 or below goes straight to
                // deleteItem without asking.
                if (item.cartQty > 0) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        final DialogHelper dialogs = new DialogHelper();
                        dialogs.showTwoButtonDialog(context, "Confirm Delete", "Do you want to Delete this Item ?", "ok", "Cancel", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                item.cartQty = 0;
                                deleteItem(item, position);
                                dialogs.dismissDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogs.dismissDialog();
                            }
                        });
                    } else {
                        Toast.makeText(context, "You are not online!!!!",
                                Toast.LENGTH_LONG).show();
                    }

                } else {
                    deleteItem(item, position);
                }
            }
        });

        // The item image is logged before the empty check, and the click handler below falls back
        // to it when the product has no gallery.
        String itemImage = item.getImage();
        Log.i("Pdt Image Url : ", itemImage);
        if (!TextUtils.isEmpty(itemImage)) {
            Log.i("Image Url : ", itemImage);
            CommonUtils.createExternalDirectory(".Products");
            String filePath = CommonUtils.getProductsFilePath(itemImage);
            // Same order as the supplier image: a file under external storage first, then the URL
            // with the launcher icon as placeholder and error image.
            if (CommonUtils.existsInExternalStorage(filePath)) {
                Picasso.with(context).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath)).into(viewHolder.productImage);
            } else {
                logger.log("Fire Image Url : " + itemImage);
                Picasso.with(context).load(itemImage).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(viewHolder.productImage);
            }

        } else {
            Picasso.with(context).cancelRequest(viewHolder.productImage);
            Drawable placeholder = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
            viewHolder.productImage.setImageDrawable(placeholder);
        }

        viewHolder.productImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final DialogHelper dialogs = new DialogHelper();
                dialogs.setDialogCancelable(true);
                ArrayList<String> images = new ArrayList<>();
                // The product's image list is a comma-separated string, split with spaces around
                // commas removed, so "a.jpg , b.jpg" gives two entries. Empty entries are dropped,
                // and the literal text "null" counts as no images.
                if (!TextUtils.isEmpty(product.getProductImages()) && !product.getProductImages().equals("null")) {
                    images = new ArrayList<>(Arrays.asList(product.getProductImages().split("\\s*,\\s*")));
                    images.removeAll(Arrays.asList(null, ""));
                }
                // Two or more images open the gallery, exactly one opens the full-screen viewer,
                // and none shows the cart item's own image.
                if (images.size() > 1 && !product.getProductImages().equals("null"))
                    dialogs.showImageGallery(context, images);
                else if (images.size() == 1 && !product.getProductImages().equals("null"))
                    DialogHelper.showFullScreenPicture(context, images.get(0));

                else
                    DialogHelper.showFullScreenPicture(context, itemImage);

            }
        });
        // MRP and saving are shown only when MRP is above the row price. With MRP 200 and price
        // 150 the saving is 50.00 and the discount (50 / 200 * 100) is 25.00 %.
        if (product.getMrpPrice() > itemRate) {
            double savePrice = product.getMrpPrice() - itemRate;
            double discount = savePrice / product.getMrpPrice() * 100;
            viewHolder.mrpText.setText("" + context.getString(R.string.rupee_value, priceFormat.format(product.getMrpPrice())));
            viewHolder.mrpLayout.setVisibility(View.VISIBLE);
            viewHolder.savePriceText.setText(context.getString(R.string.rupee_value, priceFormat.format(savePrice)) + " ( " + priceFormat.format(discount) + " % ) ");
            viewHolder.savePriceLayout.setVisibility(View.VISIBLE);

        } else {
            viewHolder.mrpLayout.setVisibility(View.GONE);
            viewHolder.savePriceLayout.setVisibility(View.GONE);
        }

        // The new-product badge uses a different drawable when requestCodeOne is 10450.
        if (product.getNewItem() == 1) {
            viewHolder.newProductImage.setVisibility(View.VISIBLE);
            if (ApiEndpoints.requestCodeOne == 10450) {
                Picasso.with(context).load(R.drawable.new_product1).into(viewHolder.newProductImage);
            } else {
                Picasso.with(context).load(R.drawable.new_product).into(viewHolder.newProductImage);
            }
        } else {
            viewHolder.newProductImage.setVisibility(View.GONE);
        }

        // The commission link needs three things: the user type is "vso", the VSO preference is 1,
        // and the app's package name is not the one listed. A product with no positive commission
        // hides the link.
        if (userDetails.getUserType().equalsIgnoreCase("vso") && preferences.getIsVso() == 1 && !context.getPackageName().equalsIgnoreCase("com.melmenex.b2c.nlitecustomer")) {
            if (product.getCommission() > 0) {
                viewHolder.commissionText.setVisibility(View.VISIBLE);
                final double price = itemRate;
                viewHolder.commissionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        double amount;
                        // With GST-inclusive pricing the tax is taken out before the commission is
                        // worked out: price 118 at 18% gives 118 * 100 / 118 = 100, and a 5%
                        // commission on that is 5.00.
                        if (preferences.getGstInclusiveValue() == 1) {
                            amount = price * 100.00 / (item.getGstPercentage() + 100.00);
                        } else {
                            amount = price;
                        }
                        double commission = amount * product.getCommission() / 100;
                        String msg = "You will earn " + context.getString(R.string.rupee_value, priceFormat.format(commission)) + " ( " + product.getCommission() + "% )  for this product";
                        DialogHelper dialogHelper = new DialogHelper();
                        dialogHelper.showCommissionDialog(context, msg);
                    }
                });
            } else {
                viewHolder.commissionText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.commissionText.setVisibility(View.GONE);
        }

        preferences = new AppPreferences(context);
        // Tinting happens only in offline mode with a colour config and a non-empty theme colour.
        // Color.parseColor throws IllegalArgumentException on text it can't read as a colour.
        if (preferences.getColorConfig() != null && ApiEndpoints.isOffline && !TextUtils.isEmpty((themeColor))) {
            viewHolder.addButton.getBackground().setTint(Color.parseColor(themeColor));
            viewHolder.removeButton.getBackground().setTint(Color.parseColor(themeColor));
        }
    }


    /**
     * Builds the delete request from the logged-in user's mobile number and store id, which are
     * looked up again from the stored contact number.
     */
    public void deleteItem(final CartItem2 item, final int position) {
        String contactNumber = new AppPreferences(context).getContactNo();
        UserDetails userDetails = database.getLogin(contactNumber);
        final String mobileNumber = userDetails.getContactNumber();
        final String storeId = userDetails.getStoreId();

        // Read after the callers set cartQty to 0, so the quantity sent matches the item's cartQty
        // at that moment.
        final int qty = item.cartQty;

        // The token is the encrypted join of item code, mobile number and store id with commas,
        // sent next to the same values in plain form.
        String value = item.getItemCode() + "," + mobileNumber + "," + storeId;
        String token = CryptoUtils.encrypt(value, "YOUR_TOKEN_KEY");

        Map<Object, Object> deleteRequest = new HashMap<>();
        deleteRequest.put("productid", item.getItemCode());
        deleteRequest.put("qty", (int) (qty));
        deleteRequest.put("contactnumber", mobileNumber);
        deleteRequest.put("storeid", storeId);
        deleteRequest.put("token", token);

        // Nothing is sent unless getQuantity reports zero, so a call for an item with any other
        // quantity does nothing.
        if (item.getQuantity() == 0)
            requestDelete(item, deleteRequest, position);


    }

    private void requestDelete(final CartItem2 item, Map<Object, Object> data, final int position) {

        // Posts the request as JSON with the session headers from CommonUtils, and the outcome
        // arrives later in one of the two callbacks.
        requestManager.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.deleteOrderUrl, new JSONObject(data), CommonUtils.buildSessionJson(context), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseJson) {
                try {
                    String statusMessage = responseJson.getString("statusmessage");
                    // Because of the short-circuit, the local zero-quantity write runs only when
                    // the status is not "Success", and a true result from it still leads to
                    // removeItemAt.
                    if (responseJson.getString("status").equalsIgnoreCase("Success") || database.insertOrUpdateItemFull(sessionId, item.getItemCode(), 0, item.getUomId(), item.getDeliveryPurchaseDuration(),
                            item.getDisplayInApp(), item.getSupKey(), item.getSupName(), item.getSupplierItemCode(),
                            item.getSupplierRate(), item.getSupplyCapability(), item.getDeliveryInDays(), item.getIsRoutingEnabled(), item.getSupplierImagePath())) {
                        removeItemAt(position);
                    } else {
                        if (responseJson.getString("status").equalsIgnoreCase("Failure")) {
                            // These three session messages end in the alert-and-logout dialog; any
                            // other failure message falls through to the status-code checks.
                            if (statusMessage.equalsIgnoreCase("Session Expired.") ||
                                    statusMessage.equalsIgnoreCase("User does not exist")
                                    || statusMessage.equalsIgnoreCase("Not an active user.")) {

                                dialogs.showAlertAndLogout(context, statusMessage);
                            } else {
                                // Status code 5 shows the invalid-version dialog, and other codes
                                // show nothing. Only a response without a statuscode shows the
                                // "does not delete" toast.
                                if (responseJson.has("statuscode")) {
                                    if (responseJson.getInt("statuscode") == 5) {
                                        dialogs.showInvalidVersionDialog(context);
                                    }
                                } else {
                                    Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A response missing "status" or "statusmessage" ends here with only a stack
                    // trace, and the row stays in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError errorResponse) {

                // A network or HTTP error leaves the list and the stored row as they were.
                Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Saves the row with quantity 0 and tells the listener before removing the entry, so the
     * listener still sees the list with the item in it. The position must still point at the same
     * item when this runs.
     */
    public void removeItemAt(int position) {
        CartItem2 item = items.get(position);
        database.insertOrUpdateItemFull(sessionId, item.getItemCode(), 0, item.getUomId(), item.getDeliveryPurchaseDuration(),
                item.getDisplayInApp(), item.getSupKey(), item.getSupName(), item.getSupplierItemCode(),
                item.getSupplierRate(), item.getSupplyCapability(), item.getDeliveryInDays(), item.getIsRoutingEnabled(), item.getSupplierImagePath());
        listener.onCartChanged();
        items.remove(position);
    }


    @Override
    public int getItemCount() {
        // Counts the list last given by the constructor or setItems, so removals in removeItemAt
        // change the count.
        return this.items.size();
    }

    /**
     * Called after every quantity change and removal so the screen that owns the adapter can redo
     * its totals.
     */
    public interface CartChangeListener {
        void onCartChanged();
    }

    /**
     * CartViewHolder - Inner class
     */
    class CartViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds references to every child view of the row layout, found once per holder so binds
         * don't search the view tree.
         */
        public ImageView productImage;
        public TextView nameText, priceText;
        public TextView addButton, removeButton, quantityText;
        public ImageView deleteButton;
        RelativeLayout contentLayout;
        public TextView unitText, unavailableText, chooseSupplierText, supplierNameText, leftSupplierNameText, chosenSupplierText, supplierRatingText;
        LinearLayout supplierInfoLayout, leftSupplierLayout, chosenSupplierLayout, soldOutLayout;
        public ImageView supplierImage, newProductImage;
        TextView mrpText, mrpLabelText, savePriceText, commissionText;
        LinearLayout mrpLayout, savePriceLayout;

        /**
         * Each lookup casts to a fixed view type, so the row layout must use those types for these
         * ids or construction fails with a ClassCastException.
         */
        public CartViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.image2);
            nameText = (TextView) itemView.findViewById(R.id.name1);
            priceText = (TextView) itemView.findViewById(R.id.price1);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.lay_content);
            addButton = (TextView) itemView.findViewById(R.id.add);
            removeButton = (TextView) itemView.findViewById(R.id.remove);
            quantityText = (TextView) itemView.findViewById(R.id.textnumber);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete);
            unitText = (TextView) itemView.findViewById(R.id.unitvalue);
            unavailableText = (TextView) itemView.findViewById(R.id.product_not_available);
            chooseSupplierText = (TextView) itemView.findViewById(R.id.txtChooseSupplier);
            supplierInfoLayout = (LinearLayout) itemView.findViewById(R.id.layoutSuuplierInfo);
            supplierNameText = (TextView) itemView.findViewById(R.id.txtSupplierName);
            leftSupplierNameText = (TextView) itemView.findViewById(R.id.txtSupNameOnLeft);
            chosenSupplierText = (TextView) itemView.findViewById(R.id.txtChoosenSupName);
            leftSupplierLayout = (LinearLayout) itemView.findViewById(R.id.laySupDataLeft);
            chosenSupplierLayout = (LinearLayout) itemView.findViewById(R.id.laychoosenSupDataLeft);
            supplierRatingText = (TextView) itemView.findViewById(R.id.txtSupplierRating);
            supplierImage = (ImageView) itemView.findViewById(R.id.ivSupplierImage);
            soldOutLayout = (LinearLayout) itemView.findViewById(R.id.laySoldOut);
            mrpText = (TextView) itemView.findViewById(R.id.tv_mrp_price);
            mrpLayout = (LinearLayout) itemView.findViewById(R.id.li_mrp_price);
            mrpLabelText = (TextView) itemView.findViewById(R.id.txt_lablemrp);
            savePriceText = (TextView) itemView.findViewById(R.id.tv_save_price);
            savePriceLayout = (LinearLayout) itemView.findViewById(R.id.li_save_price);
            newProductImage = (ImageView) itemView.findViewById(R.id.img_new_product);
            commissionText = (TextView) itemView.findViewById(R.id.tv_commission);
        }
    }


}
