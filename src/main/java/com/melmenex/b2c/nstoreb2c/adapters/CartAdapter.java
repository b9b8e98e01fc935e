/*
 * Shows cart items in a RecyclerView as cells half the screen wide, each with name, unit, price,
 * image, stock state and quantity controls. Quantity changes from the row's plus and minus buttons
 * or from the full-screen quantity popup are written to the local DatabaseHelper cart through
 * insertOrUpdateItem. After a write, the registered CartChangeListener is told and the row is
 * re-bound. Taking an item to zero goes through syncCartItem, which posts an encrypted token to
 * deleteOrderUrl and, on success or on a zero-quantity local write, clears the row with
 * removeItem. setListener has to be called before any quantity change, because listener is used
 * without a null check.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.squareup.picasso.Picasso;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.Item_Based_activity_With_Type;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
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

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Logger logger;
    /**
     * This is the caller's own list, not a copy: the constructor and setItems keep the reference,
     * so qty changes made here show up in the caller's ItemDetail objects.
     */
    private ArrayList<ItemDetail> items;
    /**
     * This field is static, so each new adapter's constructor overwrites it for every instance;
     * DatabaseHelper.getItemRate uses it to choose which rate of an item to show.
     */
    private static String pricingKey;
    /**
     * Gives at least one integer digit and exactly two decimals, e.g. 5 becomes "5.00" and 12.5
     * becomes "12.50".
     */
    private DecimalFormat priceFormat;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Local cart store. It is recreated in onBindViewHolder if null and replaced each time the
     * quantity popup opens.
     */
    private DatabaseHelper cartDatabase;
    /**
     * Told after cart writes; the plus button and updateQuantity notify it only when
     * insertOrUpdateItem returns true.
     */
    private CartChangeListener listener;
    /**
     * Replaced on every showQuantityDialog call, so it only ever refers to this adapter's most
     * recently opened quantity popup.
     */
    private Dialog quantityDialog;
    /**
     * Contact number read once at construction. removeItem and postCartUpdate use it as the cart
     * key, while the row buttons use the contact of the login row fetched during binding.
     */
    private String phoneNumber;
    /**
     * Overwritten on every bind with the logged-in user's store id; syncCartItem reads it for both
     * the request body and the token.
     */
    public String storeId;
    private ApiClient apiClient;

    /**
     * Both are parsed as doubles and truncated, so "2.5" becomes 2; if parsing fails they stay 0,
     * and then both row buttons move by one.
     */
    private int qtyStep, minQty;
    private AppPreferences sessionPrefs;

    /**
     * Shared helper for the logout and invalid-version dialogs raised from postCartUpdate
     * responses.
     */
    final DialogHelper dialogHelper = new DialogHelper();
    /**
     * Stays empty unless the color config map is present; the button tinting is skipped while it
     * is empty.
     */
    String themeColor = "";

    public CartAdapter(Context context, ArrayList<ItemDetail> items) {
        this.logger = new Logger();
        this.items = new ArrayList<>();
        this.priceFormat = new DecimalFormat("########0.00");
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.cartDatabase = new DatabaseHelper(context);
        this.phoneNumber = new AppPreferences(context).getContactNo();
        // Looks up the pricing key for the stored contact in the local login table.
        this.pricingKey = cartDatabase.getLoginDetail(phoneNumber);
        this.apiClient = ApiClient.getInstance(context);
        this.sessionPrefs = new AppPreferences(context);
        // These settings are optional: an exception is swallowed, leaving the failing field, and
        // minQty if qtyStep failed first, at 0.
        try {
            qtyStep = (int) Double.parseDouble(sessionPrefs.getUnitIncrement());
            minQty = (int) Double.parseDouble(sessionPrefs.getDefaultUnitCount());
        }catch (Exception e){}
        // The theme colour comes from the config map entry under colorPrimaryKey.
        Map<String,String> colorMap=sessionPrefs.getColorConfig();
        if (colorMap!=null)
            themeColor=colorMap.get(sessionPrefs.colorPrimaryKey);
    }

    /**
     * There is only one view type, so every row is an ItemViewHolder built from
     * itemlist_container.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.itemlist_container, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Binds one cart item and wires its listeners. The click handlers capture item, position and
     * the login row u from this bind, so they act on the data as it was when the row was last
     * bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final ItemDetail item = this.items.get(position);
        final String contact = new AppPreferences(this.context).getContactNo();
        if (this.cartDatabase == null) {
            this.cartDatabase = new DatabaseHelper(this.context);
        }
        // Reads the login row for the current contact on every bind. Its store id feeds storeId,
        // and its contact number is the key for the row button writes.
        UserDetails u = cartDatabase.getLogin(contact);
        this.storeId = u.getStoreId();

        String name = item.getItemName();
        // When requestCodeOne is 10450 the name is shown as stored. Otherwise it is lower-cased
        // and passed to capitalizeWords, and a null or empty name becomes "".
        if (ApiEndpoints.requestCodeOne != 10450) {
            if (TextUtils.isEmpty(name)) {
                name = "";
            } else {
                name = CommonUtils.capitalizeWords(name.toLowerCase());
            }
        }

        viewHolder.nameText.setText(name);
        // The name is only a placeholder here: the branches below either overwrite the unit text
        // or hide the view.
        viewHolder.unitText.setText(name);
        // In this branch the unit line appears only when uom contains "g". It reads incr (pack count)
        // + "*" + uom, with an incr of 1.0 shown as "1": incr 2.0 and "500g" give
        // "2.0*500g", and incr 1.0 gives "1*500g".
        if (ApiEndpoints.requestCodeOne == 10282 || item.getUomId() == 12) {
            if (item.getUom().contains("g")) {
                viewHolder.unitText.setVisibility(View.VISIBLE);
                if(item.getIncr()==1.0) {
                    viewHolder.unitText.setText("1*" + item.getUom());
                } else {
                    viewHolder.unitText.setText(item.getIncr() + "*" + item.getUom());
                }
            } else {
                viewHolder.unitText.setVisibility(View.GONE);
            }
        }else{
            viewHolder.unitText.setText(item.getUom());
            viewHolder.unitText.setVisibility(View.VISIBLE);
        }
        // Rate for this item under pricingKey, formatted with priceFormat and placed into the
        // rupee_value string.
        double rate = DatabaseHelper.getItemRate(pricingKey, item);
        viewHolder.priceText.setText(this.context.getString(R.string.rupee_value, this.priceFormat.format(rate)));

        // Colours and background are reset on every bind because holders are reused across items.
        viewHolder.nameText.setTextColor(Color.BLACK);
        viewHolder.priceText.setTextColor(Color.BLACK);
        viewHolder.clickableArea.setBackgroundColor(Color.TRANSPARENT);

        // Both branches set every flag, so a recycled holder never keeps a sold-out state from
        // another item; out-of-stock rows get a translucent white overlay and disabled controls.
        if (!item.isStockAvailable()) {
            viewHolder.soldOutLayout.setVisibility(View.VISIBLE);
            viewHolder.wholeLayout.setBackgroundColor(Color.parseColor("#8fffffff"));
            viewHolder.nameText.setEnabled(false);
            viewHolder.priceText.setEnabled(false);
            viewHolder.itemImage.setEnabled(false);
            viewHolder.addButton.setEnabled(false);
            viewHolder.removeButton.setEnabled(false);
            viewHolder.quantityText.setEnabled(false);
        } else {
            viewHolder.soldOutLayout.setVisibility(View.GONE);
            viewHolder.wholeLayout.setBackgroundColor(Color.parseColor("#00000000"));
            viewHolder.nameText.setEnabled(true);
            viewHolder.priceText.setEnabled(true);
            viewHolder.itemImage.setEnabled(true);
            viewHolder.addButton.setEnabled(true);
            viewHolder.removeButton.setEnabled(true);
            viewHolder.quantityText.setEnabled(true);
        }

        // Name and price both open the product screen with the item code as "productid".
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Item_Based_activity_With_Type.class);
                intent.putExtra("productid", item.getItemCode());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        viewHolder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Item_Based_activity_With_Type.class);
                intent.putExtra("productid", item.getItemCode());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        // Tapping the quantity opens the editing popup. showQuantityDialog casts its context to
        // AppCompatActivity, so this adapter needs an activity context for that path.
        viewHolder.quantityText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showQuantityDialog(context, contact, item, position);
            }
        });

        try {
            viewHolder.quantityText.setText(String.valueOf(item.getQty()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When qtyStep is above one, a quantity below minQty jumps to minQty and later taps add
        // qtyStep. For example, with step 5 and minimum 10, taps give 0 → 10 → 15; with step 0 or
        // 1, each tap adds one.
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getQty() < 999) {
                    if (qtyStep > 1) {
                        if (item.qty < minQty)
                            item.qty = minQty;
                        else
                            item.qty += qtyStep;
                    } else
                        item.qty++;

                    // The row is re-bound even if the write reports false, but the listener is
                    // notified only on true.
                    boolean inserted = cartDatabase.insertOrUpdateItem(u.getContactNumber(), item.getItemCode(), item.getQty(), item.getUomId(), item.getDeliveryPurchaseDuration(), item.getDisplayInApp());
                    if (inserted) {
                        listener.onCartChanged();
                    }
                    notifyItemChanged(position);
                } else
                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();

            }
        });

        viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Above minQty the quantity drops by qtyStep, or by one when qtyStep is 0 or 1.
                // At exactly minQty, or 1 when minQty is 0, a delete is
                // confirmed. Between 1 and minQty-1, nothing happens.
                if (item.qty > 0) {
                    // Example with minQty 10 and qtyStep 5: 20 → 15 → 10, and a tap at 10 asks to
                    // delete instead of going lower.
                    if (item.qty > Math.max(minQty, 1)) {
                        item.qty -= qtyStep > 1 ? qtyStep : 1;
                        // Here the listener is called whatever the write returns, and the whole
                        // list is re-bound, not just this row.
                        cartDatabase.insertOrUpdateItem(u.getContactNumber(), item.getItemCode(), item.getQty(), item.getUomId(), item.getDeliveryPurchaseDuration(), item.getDisplayInApp());
                        listener.onCartChanged();
                        notifyDataSetChanged();
                    } else if (item.qty == Math.max(minQty, 1)) {
                        // Deleting needs a connection, because the server call happens right away;
                        // offline, the quantity is left unchanged.
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            final DialogHelper dialog = new DialogHelper();
                            DialogHelper.showTwoButtonDialog(context, "Confirm Delete", "Do you want to Delete this Item ?", "ok", "Cancel", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The quantity is zeroed first because syncCartItem posts only
                                    // when the quantity it receives is 0.
                                    item.qty = 0;
                                    syncCartItem(item, item.getQty(), item.getItemCode(), position);
                                    dialog.dismissDialog();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissDialog();
                                }
                            });
                        } else
                            Toast.makeText(context, "You are not online!!!!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        String imageUrl = item.getImage();
        this.logger.log("Pdt Image Url : " + imageUrl);
        // The gallery list comes from productImages split on commas, with surrounding spaces
        // dropped and empty entries removed, e.g. "a.jpg , b.jpg" gives two entries and opens the
        // gallery. One entry opens a single full-screen picture. An empty value, or the literal
        // "null", falls back to the main image URL.
        viewHolder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper imageDialog = new DialogHelper();
                imageDialog.setDialogCancelable(true);
                ArrayList<String> tempList = new ArrayList<String>();
                if (!TextUtils.isEmpty(item.getProductImages()) && !item.getProductImages().equals("null")) {
                    tempList = new ArrayList<String>(Arrays.asList(item.getProductImages().split("\\s*,\\s*")));        // this line will split comma
                    tempList.removeAll(Arrays.asList(null, ""));
                }
                if (tempList.size() > 1 && !item.getProductImages().equals("null")){
                    imageDialog.showImageGallery(context,tempList);
                }else if (tempList.size() == 1 && !item.getProductImages().equals("null")){
                    DialogHelper.showFullScreenPicture(context,tempList.get(0));
                }else {
                    DialogHelper.showFullScreenPicture(context,imageUrl);
                }
            }
        });
        // An image already saved under the external .Products directory is loaded from the file;
        // otherwise it is fetched from the URL, with the launcher icon as placeholder and error
        // image.
        if (!TextUtils.isEmpty(imageUrl)) {
            logger.log("Image Url : " + imageUrl);
            CommonUtils.createExternalDirectory(".Products");
            String filePath = CommonUtils.getProductsFilePath(imageUrl);
            logger.log("Image filePath : " + filePath);
            if (CommonUtils.existsInExternalStorage(filePath)){
                Picasso.with(this.context).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath)).into(viewHolder.itemImage);
            }else{
                logger.log("Fire Image Url : " + imageUrl);
                Picasso.with(this.context).load(imageUrl).noFade().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(viewHolder.itemImage);
            }
        } else {
            // Cancelling first stops an earlier Picasso load for a recycled holder from replacing
            // the placeholder later.
            Picasso.with(this.context).cancelRequest(viewHolder.itemImage);
            Drawable placeHolder = ContextCompat.getDrawable(this.context, R.mipmap.ic_launcher);
            viewHolder.itemImage.setImageDrawable(placeHolder);
        }

        // Buttons are tinted only when a color config exists, ApiEndpoints.isOffline is true and
        // themeColor is non-empty.
        this.sessionPrefs = new AppPreferences(this.context);
        if ( sessionPrefs.getColorConfig()!=null) {
            if (ApiEndpoints.isOffline) {
                if (!this.themeColor.equalsIgnoreCase("")) {
                    viewHolder.addButton.getBackground().setColorFilter(Color.parseColor(this.themeColor), PorterDuff.Mode.SRC);
                    viewHolder.removeButton.getBackground().setColorFilter(Color.parseColor(this.themeColor), PorterDuff.Mode.SRC);
                }
            }
        }
    }

    /**
     * Used by the popup's Update button: it stores the new quantity under the given contact,
     * notifies the listener only if the write returns true, and re-binds just this row.
     */
    public void updateQuantity(String contact, int position, ItemDetail item, int quantity) {
        item.setQty(quantity);
        boolean inserted = cartDatabase.insertOrUpdateItem(contact, item.getItemCode(), item.getQty(), item.getUomId(), item.getDeliveryPurchaseDuration(), item.getDisplayInApp());
        if (inserted) {
            listener.onCartChanged();
        }
        notifyItemChanged(position);
    }

    /**
     * Sends the quantity from item.qty, not the argument i; i only decides whether a request is
     * made. The token encrypts "itemCode,phoneNumber,storeId", e.g. "P1,98xxxx,7". Nothing is
     * posted unless the network is up and i is 0, so a non-zero i builds the parameters and
     * returns.
     */
    private void syncCartItem(ItemDetail item, int i, String products, final int position) {
        int itemQty = item.qty;
        String singleParamToEncrypt = products + "," + phoneNumber + "," + storeId;
        String tempString = CryptoUtils.encrypt(singleParamToEncrypt, "ENCRYPTION_KEY_PLACEHOLDER");
        Map<Object, Object> params = new HashMap<Object, Object>();
        params.put("productid", products);
        params.put("qty", itemQty);
        params.put("contactnumber", phoneNumber);
        params.put("storeid", storeId);
        params.put("token", tempString);
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (i == 0) {
                postCartUpdate(item, params, position);
            }
        }
    }

    private void postCartUpdate(final ItemDetail item, Map<Object, Object> params, final int position) {
        // The body is the params map as JSON, and the session headers come from buildSessionJson.
        this.apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.deleteOrderUrl, new JSONObject(params), CommonUtils.buildSessionJson(this.context), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // statusmessage is read before status, so a response without it throws
                    // JSONException and is only printed.
                    String message = result.getString("statusmessage");
                    if (result.getString("status").equalsIgnoreCase("Success")) {
                        // removeItem writes a zero quantity locally as well, so the server and the
                        // local cart agree.
                        removeItem(position);
                    } else {
                        // Even when the server does not report success, the item is zeroed
                        // locally, and if that write reports true the row is cleared as though the
                        // delete had worked.
                        boolean inserted = cartDatabase.insertOrUpdateItem(phoneNumber, item.getItemCode(), 0, item.getUomId(), item.getDeliveryPurchaseDuration(), item.getDisplayInApp());
                        if (inserted) {
                            removeItem(position);
                        } else {
                            if (result.getString("status").equalsIgnoreCase("Failure")) {
                                // These three messages lead to the logout alert, and statuscode 5
                                // leads to the version dialog. A Failure with any other statuscode
                                // shows nothing; only a Failure without statuscode shows the
                                // toast.
                                if (message.equalsIgnoreCase("Session Expired.") || message.equalsIgnoreCase("User does not exist") || message.equalsIgnoreCase("Not an active user.")) {
                                    dialogHelper.showAlertAndLogout(context, message);
                                } else {
                                    if (result.has("statuscode")) {
                                        if (result.getInt("statuscode") == 5) {
                                            dialogHelper.showInvalidVersionDialog(context);
                                        }
                                    } else {
                                        Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Zeroes the item in the local cart and re-binds the row but leaves it in items. The size
     * check only guards an empty list, so position still has to be in range.
     */
    public void removeItem(int position) {
        ItemDetail item = null;
        if (items != null && items.size() > 0) {
            item = this.items.get(position);
        }
        if (item != null) {
            cartDatabase.insertOrUpdateItem(phoneNumber, item.getItemCode(), 0, item.getUomId(), item.getDeliveryPurchaseDuration(), item.getDisplayInApp());
            listener.onCartChanged();
        }
        notifyItemChanged(position);
    }

    /**
     * Both branches end in a full refresh. For an empty list the range call covers zero items, so
     * the refresh alone updates the view.
     */
    public void setItems(ArrayList<ItemDetail> items) {
        this.items = items;
        if (items.size() < 1) {
            notifyItemRangeChanged(0, items.size());
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * items must be non-null, since its size is read directly.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setListener(CartChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a full-screen popup for typing a quantity. The Dialog is created even when the
     * activity is finishing, but it is only filled and shown while the activity is alive. Called
     * on the UI thread, runOnUiThread runs the block at once, so the content is in place before
     * show().
     */
    public void showQuantityDialog(final Context mContext, final String contact, final ItemDetail item, final int position) {

        quantityDialog = new Dialog(mContext, R.style.AlertDialogCustom_FullScreen);
        AppCompatActivity act = ((AppCompatActivity) mContext);
        if (!act.isFinishing()) {
            act.runOnUiThread(new Runnable() {
                public void run() {
                    quantityDialog.setContentView(R.layout.adapter_qty_popup);
                    quantityDialog.setCancelable(true);

                    final ImageView itemImage = quantityDialog.findViewById(R.id.item_image);
                    final TextView title = quantityDialog.findViewById(R.id.item_name);
                    final TextView rate = quantityDialog.findViewById(R.id.item_price);

                    final EditText quantity = (EditText) quantityDialog.findViewById(R.id.txtquantity);
                    final TextView unitValue = (TextView) quantityDialog.findViewById(R.id.unitvalue);
                    final LinearLayout layUnitValue = (LinearLayout) quantityDialog.findViewById(R.id.lay_unitvalue);
                    Button addQty = (Button) quantityDialog.findViewById(R.id.add_qty);
                    Button removeQty = (Button) quantityDialog.findViewById(R.id.remove_qty);
                    Button btnCancel = (Button) quantityDialog.findViewById(R.id.btnCancel);
                    Button btnUpdate = (Button) quantityDialog.findViewById(R.id.btnUpdate);

                    // Uses the same tint conditions as the row buttons, applied to all four popup
                    // buttons.
                    sessionPrefs = new AppPreferences(mContext);
                    if ( sessionPrefs.getColorConfig()!=null) {
                        if (ApiEndpoints.isOffline) {
                            if (!themeColor.equalsIgnoreCase("")) {
                                addQty.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                                removeQty.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                                btnCancel.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                                btnUpdate.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                            }
                        }
                    }

                    // The title follows the same naming rule as the row.
                    String name = item.getItemName();
                    if (ApiEndpoints.requestCodeOne != 10450) {
                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        } else {
                            name = CommonUtils.capitalizeWords(name.toLowerCase());
                        }
                    }
                    title.setText(name);
                    unitValue.setText(name);
                    // A non-gram unit in this branch hides both the value and its container; the
                    // popup is rebuilt on every call, so nothing stays hidden for the next item.
                    if (ApiEndpoints.requestCodeOne == 10282 || item.getUomId() == 12) {
                        if (item.getUom().contains("g")) {
                            if(item.getIncr()==1.0) {
                                unitValue.setText("1*" + item.getUom());
                            } else {
                                unitValue.setText(item.getIncr() + "*" + item.getUom());
                            }
                        } else {
                            unitValue.setVisibility(View.GONE);
                            layUnitValue.setVisibility(View.GONE);
                        }
                    }else{
                        // Outside the special branch, the unit reads incr, a space, then
                        // uom, e.g. "2.0 500g", or "1 500g" when incr is 1.0.
                        if(item.getIncr()==1.0) {
                            unitValue.setText("1 " + item.getUom());
                        } else {
                            unitValue.setText(item.getIncr() + " " + item.getUom());
                        }
                    }

                    // Replaces the adapter's cart helper with one made from the popup's context;
                    // the rate lookup itself is static.
                    cartDatabase = new DatabaseHelper(mContext);
                    double i = DatabaseHelper.getItemRate(pricingKey, item);
                    rate.setText(mContext.getString(R.string.rupee_value, priceFormat.format(i)));
                    title.setTextColor(Color.BLACK);
                    rate.setTextColor(Color.BLACK);
                    quantity.setText(String.valueOf(item.getQty()));
                    // Moves the cursor to the end of the prefilled number so typing adds to it.
                    quantity.setSelection(quantity.getText().length());

                    String imageUrl = item.getImage();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        logger.log("Image Url : " + imageUrl);
                        CommonUtils.createExternalDirectory(".Products");
                        String filePath = CommonUtils.getProductsFilePath(imageUrl);
                        logger.log("Image filePath : " + filePath);
                        if (CommonUtils.existsInExternalStorage(filePath)) {
                            Picasso.with(mContext).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath)).into(itemImage);
                        } else {
                            logger.log("Fire Image Url : " + imageUrl);
                            Picasso.with(mContext).load(imageUrl).noFade().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(itemImage);
                        }
                    } else {
                        Drawable placeHolder = ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher);
                        itemImage.setImageDrawable(placeHolder);
                    }
                    // Adds one to the typed value whatever qtyStep is; nothing is saved until
                    // Update.
                    addQty.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (!quantity.getText().toString().isEmpty() && !quantity.getText().toString().trim().equalsIgnoreCase("")) {
                                if (Double.parseDouble(quantity.getText().toString().trim()) < 999.0) {
                                    int qty = Integer.parseInt(quantity.getText().toString().trim()) + 1;
                                    quantity.setText(String.valueOf(qty));
                                    quantity.setSelection(quantity.getText().toString().length());
                                    addQty.requestFocus();
                                } else
                                    Toast.makeText(mContext, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Takes one off while the value is above 0, so "1" becomes "0" and "0" stays.
                    removeQty.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (!quantity.getText().toString().isEmpty() && !quantity.getText().toString().trim().equalsIgnoreCase("")) {
                                if (Double.parseDouble(quantity.getText().toString().trim()) > 0) {
                                    int qty = Integer.parseInt(quantity.getText().toString().trim()) - 1;
                                    quantity.setText(String.valueOf(qty));
                                    quantity.setSelection(quantity.getText().toString().length());
                                    removeQty.requestFocus();
                                }
                            }
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            quantityDialog.dismiss();
                        }
                    });
                    // A value above 0 and below 1000 is truncated and saved, e.g. "12.7" saves 12.
                    // A value of 1000 or more clears the field with a toast. Zero or less triggers
                    // a delete, which is posted only when online, and the popup closes either way.
                    btnUpdate.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (!quantity.getText().toString().isEmpty() && !quantity.getText().toString().trim().equalsIgnoreCase("")) {
                                if (Double.parseDouble(quantity.getText().toString().trim()) > 0 && Double.parseDouble(quantity.getText().toString().trim()) < 1000.0) {
                                    Double qty1 = Double.parseDouble(quantity.getText().toString().trim());
                                    int qty = qty1.intValue();
                                    updateQuantity(contact, position, item, qty);
                                    quantityDialog.dismiss();
                                } else if (Double.parseDouble(quantity.getText().toString().trim()) >= 1000.0) {
                                    Toast.makeText(mContext, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                                    quantity.setText("");
                                } else {
                                    item.qty = 0;
                                    syncCartItem(item, item.getQty(), item.getItemCode(), position);
                                    quantityDialog.dismiss();
                                }
                            } else {
                                Toast.makeText(mContext, "Enter the quantity to update", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
            quantityDialog.show();
        }
    }

    /**
     * Implemented by the host and called after local cart writes.
     */
    public interface CartChangeListener {
        void onCartChanged();
    }

    /**
     * Holds one cell's views and forces the cell to half the screen width.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView priceText;
        TextView quantityText;
        TextView addButton;
        TextView removeButton;
        ImageView itemImage;
        RelativeLayout recyclerItem;
        TextView unitText;
        RelativeLayout clickableArea;
        LinearLayout contentLayout, soldOutLayout;
        FrameLayout wholeLayout;
        Handler handler = new Handler();
        /**
         * Cached per holder, so each new holder reads the display size once.
         */
        int cachedWidth=0;

        public ItemViewHolder(View itemView) {
            super(itemView);
            recyclerItem = (RelativeLayout) itemView.findViewById(R.id.lin_recycler);
            // Half the display width, e.g. 1080 px gives 540 px, which fits two cells across.
            recyclerItem.getLayoutParams().width = (getScreenWidth(itemView.getContext()) / 2);

            itemImage = (ImageView) itemView.findViewById(R.id.item_image);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.lay_content);
            nameText = itemView.findViewById(R.id.item_name);
            priceText = itemView.findViewById(R.id.item_price);
            addButton = itemView.findViewById(R.id.add);
            removeButton = itemView.findViewById(R.id.remove);
            quantityText = itemView.findViewById(R.id.textnumber);
            unitText = itemView.findViewById(R.id.unitvalue);
            // Found with the same id as recyclerItem, so both fields refer to one layout.
            clickableArea = itemView.findViewById(R.id.lin_recycler);
            soldOutLayout = itemView.findViewById(R.id.laySoldOut);
            wholeLayout = itemView.findViewById(R.id.lay_whole);
        }

        /**
         * Returns the default display width in pixels, read on the first call and reused after
         * that.
         */
        public int getScreenWidth(Context context){
            if(cachedWidth==0) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                cachedWidth=size.x;
            }
            return cachedWidth;
        }

    }

}
