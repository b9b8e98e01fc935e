/*
 * Shows cart items as RecyclerView rows and turns row taps into cart changes. bindItem fills each
 * row from an ItemDetail, choosing the sold-out, buy-now or quantity layout, and its handlers
 * change item.qty, write it through DatabaseHelper.insertOrUpdateItem, call the CartListener and
 * rebind rows. Dropping an item to zero goes through syncWithServer and postCartUpdate, which post
 * a delete request and then call removeItem to zero the stored quantity. showQuantityDialog opens
 * a full-screen editor whose update button leads to addItem or to that same delete path.
 * setListener has to be called before any tap, since the handlers call the listener without a null
 * check.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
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
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CartAdapter3 extends RecyclerView.Adapter<CartAdapter3.CartItemViewHolder>{

    /**
     * Used for resources, Picasso and starting activities. showQuantityDialog casts it to
     * AppCompatActivity, so the dialog path needs an activity context.
     */
    private Context context;
    /**
     * The caller's list is kept as passed, not copied, so the handlers change qty on the caller's
     * ItemDetail objects directly.
     */
    private ArrayList<ItemDetail> items = new ArrayList<>();
    private CartListener listener;
    private DatabaseHelper cartDb;
    private String userId;
    /**
     * Static, so all instances share it, and each constructor overwrites it with the login detail
     * for the current contact number. DatabaseHelper.getItemRate uses it to pick the price, and it
     * is handed to openProduct.
     */
    private static String pricingKey;
    private ApiClient apiClient;
    private Logger logger = new Logger();
    /**
     * Only this adapter's latest quantity dialog is tracked. Each showQuantityDialog call
     * replaces it, and the cancel and update handlers dismiss whichever dialog was created last.
     */
    private Dialog qtyDialog ;
    /**
     * At least one integer digit and exactly two decimals: 5 becomes "5.00", 0.5 becomes "0.50"
     * and 1234.567 becomes "1234.57".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");
    private AppPreferences prefs;
    final DialogHelper dialogs = new DialogHelper();
    /**
     * Parsed from preferences as doubles and truncated, so "2.5" gives 2. qtyStep above 1 turns on
     * stepped adding and removing, and minQty is the first quantity added and the floor before a
     * delete.
     */
    private int qtyStep, minQty;
    /**
     * Primary color from the color config. It stays null when there is no config, and tinting is
     * then skipped.
     */
    String themeColor;


    /**
     * onCartChanged fires after a stored quantity changes. openProduct fires from the share image
     * with the shared pricingKey.
     */
    public interface CartListener {
        void onCartChanged();
        void openProduct(ItemDetail item, String pricingKey);

    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder cartItemViewHolder, int i) {
        bindItem(cartItemViewHolder,i);
    }

    /**
     * cartDb must be created before pricingKey is read, because the key comes from the login row
     * for the stored contact number.
     */
    public CartAdapter3(Context context, ArrayList<ItemDetail> items) {
        this.context = context;
        this.items = items;
        cartDb = new DatabaseHelper(context);
        apiClient = ApiClient.getInstance(context);
        userId= new AppPreferences(context).getContactNo();
        pricingKey = cartDb.getLoginDetail(userId);

        prefs = new AppPreferences(context);
        try {
            // Both parse before either is assigned, so a bad increment leaves both values at zero
            // even if the default count is valid.
            qtyStep = (int) Double.parseDouble(prefs.getUnitIncrement());
            minQty = (int) Double.parseDouble(prefs.getDefaultUnitCount());
        } catch (Exception e) {
            // values stay 0
        }

        /*** Theme Color**/
        Map<String, String> colorMap = prefs.getColorConfig();
        // getColorConfig may return null, and the lookup is skipped then.
        if (colorMap != null) {
            themeColor= colorMap.get(prefs.colorPrimaryKey);
        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public CartItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_viewall_new, parent, false);
        return new CartItemViewHolder(view);

    }

    /**
     * Replaces the whole list and rebinds every row. There is no per-item diff.
     */
    public void setItems(ArrayList<ItemDetail> items) {
        this.items = items;
      notifyDataSetChanged();
    }

    /**
     * Holders are recycled, so each stock-dependent property is set on both branches of the stock
     * check, where a previous row's state could otherwise carry over.
     */
    public void bindItem(CartItemViewHolder holder, final int position) {
        final ItemDetail item = items.get(position);


        String nameEdit=item.getItemName();

        // Under request code 10450 the raw name is shown as it is. Otherwise a name such as "FRESH
        // MILK" is lowercased to "fresh milk" and passed to CommonUtils.capitalizeWords, and an
        // empty name becomes "".
        if(ApiEndpoints.requestCodeOne!=10450) {
            if (TextUtils.isEmpty(nameEdit)) {
                nameEdit = "";
            } else {

                nameEdit = CommonUtils.capitalizeWords(nameEdit.toLowerCase());
            }
        }



        holder.nameText.setText(nameEdit);

        // Item In Stock / Out of Stock
        if (!item.isStockAvailable()) {
            // Sold-out rows hide both the buy-now and quantity layouts, grey the text and disable
            // the stepper.
            holder.buyNowLayout.setVisibility(View.GONE);
            holder.soldOutText.setVisibility(View.VISIBLE);

            holder.qtyLayout.setVisibility(View.GONE);

            holder.nameText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.nameText.setEnabled(false);
            holder.unitText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.priceText.setEnabled(false);

            holder.addLayout.setEnabled(false);
            holder.removeLayout.setEnabled(false);
            holder.qtyText.setEnabled(false);
        }

        else {
            // Item In Stock

            if (items.get(position).getQty() > 0) {
                holder.qtyLayout.setVisibility(View.VISIBLE);
                holder.buyNowLayout.setVisibility(View.GONE);

                holder.qtyText.setText(String.valueOf(item.getQty()));

            } else {
                holder.buyNowLayout.setVisibility(View.VISIBLE);

                holder.qtyLayout.setVisibility(View.GONE);
            }
            holder.soldOutText.setVisibility(View.GONE);

            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.nameText.setClickable(true);
            holder.unitText.setTextColor(context.getResources().getColor(R.color.black));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.black));
            holder.priceText.setEnabled(true);

            holder.addLayout.setEnabled(true);
            holder.removeLayout.setEnabled(true);
            holder.qtyText.setEnabled(true);
        }

        // Under request code 10282 or UOM id 12, a unit containing "g" is shown as increment*unit
        // (increment 5 and unit "g" give "5*g"), and any other unit is hidden. All other items
        // show the unit text alone.
        if(ApiEndpoints.requestCodeOne==10282 || item.getUomId()==12)
        {
            if (item.getUom().contains("g")) {
                if (item.getIncr() == 1) {
                    holder.unitText.setText("1" + "*" + item.getUom());
                } else {
                    holder.unitText.setText(item.getIncr() + "*" + item.getUom());
                }
            }
            else
            {
                holder.unitText.setVisibility(View.GONE);

            }
        }
        else{

            holder.unitText.setText(item.getUom());
        }

        // Rate depends on the shared pricingKey. The formatted number goes into the rupee_value
        // string resource.
        double price = DatabaseHelper.getItemRate(pricingKey, item);
        holder.priceText.setText(context.getString(R.string.rupee_value,priceFormat.format(price)));
        try {
            holder.qtyText.setText(String.valueOf(item.getQty()));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The login is read once per bind. The add, remove and buy-now handlers use its contact
        // number as the cart owner.
        final String contact = new AppPreferences(context).getContactNo();
        final UserDetails user = cartDb.getLogin(contact);

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an
                // activity. The product screen gets the item code and category.
                Intent intent = new Intent(context, Item_Based_activity_With_Type.class);
                intent.putExtra("productid", item.getItemCode());
                intent.putExtra("value", item.getCategory());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        holder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Item_Based_activity_With_Type.class);
                intent.putExtra("productid", item.getItemCode());
                intent.putExtra("value", item.getCategory());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        holder.qtyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The contact number becomes the userId that addItem later writes under.
                showQuantityDialog(context,contact, item, position);
            }
        });

        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 999 limit is checked on the value before the increase. With step 6 and
                // minQty 12, taps go 0 to 12, then 18 and 24. With step 0 or 1 each tap adds one.
                if (item.getQty() < 999) {

                    if (qtyStep > 1) {
                        if (item.qty < minQty) {
                            item.qty = minQty; // jump to minimum quantity
                        } else {
                            item.qty += qtyStep; // increase by step
                        }
                    } else {
                        item.qty++;
                    }



                    // onCartChanged fires only when the write reports success, but the row is
                    // rebound in either case so the new count shows.
                    boolean added = cartDb.insertOrUpdateItem(user.getContactNumber(), item.getItemCode(),item.getQty(),item.getUomId(),item.getDeliveryPurchaseDuration(),item.getDisplayInApp());
                    if (added) {
                        listener.onCartChanged();
                    }

                    notifyItemChanged(position);
                }
                else {
                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.removeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Above minQty one step is taken off (one when the step is 0 or 1), so with step 6,
                // 12 becomes 6. At exactly minQty, or 1 when minQty is 0, the next tap asks to
                // delete. Deleting goes through the server, so it needs a network.
                if (item.qty > 0) {

                    if (item.qty > Math.max(minQty, 1)) {
                        // Stored and announced without checking the write result.
                        // notifyDataSetChanged rebinds every row, not just this one.
                        item.qty -= qtyStep > 1 ? qtyStep : 1;
                        cartDb.insertOrUpdateItem(user.getContactNumber(), item.getItemCode(),item.getQty(),item.getUomId(),item.getDeliveryPurchaseDuration(),item.getDisplayInApp());
                        listener.onCartChanged();
                        notifyDataSetChanged();
                    }
                    else if (item.qty == Math.max(minQty, 1)) {
                        // remove item when <minCount
                        if(NetworkUtils.isNetworkAvailable(context)) {
                            // The dialog itself is shown through the static
                            // DialogHelper.showTwoButtonDialog, and both buttons call
                            // dismissDialog on this separate instance.
                            final DialogHelper confirmDialog = new DialogHelper();
                            DialogHelper.showTwoButtonDialog(context, "Confirm Delete", "Do you want to Delete this Item ?", "ok", "Cancel",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // qty is set to zero first because syncWithServer
                                            // posts the delete only when the quantity passed in is
                                            // 0.
                                            item.qty = 0;
                                            syncWithServer(item, item.getQty(), item.getItemCode(),position);
                                            confirmDialog.dismissDialog();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.dismissDialog();
                                        }
                                    });
                        }
                        else
                        {
                            Toast.makeText(context, "You are not online!!!!",Toast.LENGTH_LONG).show();
                        }
                    }
                }

            }
        });

        holder.buyNowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds exactly one, ignoring qtyStep and minQty, so 0 becomes 1. On success
                // buy-now is hidden at once, and the rebind then shows the stepper because qty is
                // now positive.
                item.qty++;
                boolean added = cartDb.insertOrUpdateItem(user.getContactNumber(), item.getItemCode(),item.getQty(),item.getUomId(),item.getDeliveryPurchaseDuration(),item.getDisplayInApp());
                if (added) {
                    holder.buyNowLayout.setVisibility(View.GONE);
                    listener.onCartChanged();
                }

                notifyItemChanged(position);

            }
        });

        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handling is left to the listener, along with the shared pricing key.
                listener.openProduct(item, pricingKey);
            }
        });

        final String path = item.getImage();
        // Read from the database for the gallery list used in the image tap handler below.
        final ItemDetail product = cartDb.getProductWithPrice(item.getItemCode());
        logger.debug("Pdt Image Url : " + path);

        // A cached copy under the external ".Products" folder is loaded when present. Otherwise
        // the URL is fetched, with the launcher icon as both placeholder and error image.
        if (!TextUtils.isEmpty(path)) {
            logger.debug("Image Url : " + path);

            CommonUtils.createExternalDirectory(".Products");

            final String filePath = CommonUtils.getProductsFilePath(path);

            if (CommonUtils.existsInExternalStorage(filePath)) {
                Picasso.with(context).load(new File(Environment.getExternalStorageDirectory().getPath() +"/"+ filePath)).into(holder.image);

            }
            else {
                logger.debug("Fire Image Url : " + path);

                Picasso.with(context).load(path).noFade().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.image);
            }

        }
        else {
            // Cancelling any pending Picasso load keeps a recycled holder from later receiving the
            // image of the row it showed before.
            Picasso.with(context).cancelRequest(holder.image);
            Drawable drawable = ContextCompat.getDrawable(context,R.mipmap.ic_launcher);
            holder.image.setImageDrawable(drawable);

        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final DialogHelper dialog = new DialogHelper();
                dialog.setDialogCancelable(true);

                ArrayList<String> productImages = new ArrayList<>();
                // The gallery list comes from the database product record and is split on commas
                // with surrounding spaces trimmed, so "a.jpg , b.jpg" gives two entries. The
                // item's own field being the text "null" suppresses it.
                if(!TextUtils.isEmpty(product.getProductImages()) && !item.getProductImages().equals("null")){
                    productImages= new ArrayList<String>(Arrays.asList(product.getProductImages().split("\\s*,\\s*")));

                    // remove null and empty entries
                    productImages.removeAll(Arrays.asList(null, ""));
                }


                // Two or more images open a gallery and one opens full screen. With none, the
                // row's own image path is shown full screen.
                if(productImages.size()>1 && !item.getProductImages().equals("null")){
                    dialog.showImageGallery(context, productImages);
                }
                else if(productImages.size()==1 && !item.getProductImages().equals("null")){

                    DialogHelper.showFullScreenPicture(context, productImages.get(0));
                }

                else {

                    DialogHelper.showFullScreenPicture(context,  path);
                }
            }
        });


        // Savings show only when MRP is above the rate. MRP 120 and price 100 give save 20,
        // formatted "20.00", and percent 20/120*100, formatted "16.67".
        if (item.getMrpPrice() > price) {
            double save = item.getMrpPrice() - price;
            double savePercent = (save/ item.getMrpPrice()) * 100;
            holder.mrpText.setText("" + context.getString(R.string.rupee_value,priceFormat.format(item.getMrpPrice())));
            holder.mrpLayout.setVisibility(View.VISIBLE);

            holder.saveText.setText(context.getString(R.string.rupee_value,priceFormat.format(save)) + " " + "( " +priceFormat.format(savePercent)+" % ) ");
            holder.saveLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.mrpLayout.setVisibility(View.GONE);
            holder.saveLayout.setVisibility(View.GONE);
        }

        // A newItem value of 1 shows the badge. The drawable depends on the request code.
        if(item.getNewItem()==1){
            holder.newBadge.setVisibility(View.VISIBLE);

            if(ApiEndpoints.requestCodeOne== 10450) {
                Picasso.with(context).load(R.drawable.new_product1).into(holder.newBadge);
            }

            else {
                Picasso.with(context).load(R.drawable.new_product).into(holder.newBadge);
            }

        }
        else{
            holder.newBadge.setVisibility(View.GONE);
        }

        /*** Commission***/
        if (user.getUserType().equalsIgnoreCase("vso") && prefs.getIsVso()==1 && !context.getPackageName().equalsIgnoreCase("com.melmenex.b2c.nlitecustomer")) {
            // Only users of type vso with the VSO preference set to 1, outside the excluded
            // package, see commission, and only for items with a positive commission.
            if(item.getCommission()>0) {
                holder.commissionText.setVisibility(View.VISIBLE);
                // A final copy so the anonymous listener can capture the bound price.
                final double priceCopy = price;
                holder.commissionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*** Commission Variables ***/
                        String commisionDialogContent;
                        Double commisionAmount;
                        double productPriceDetail;

                        /*** CALCULATION ***/
                        productPriceDetail = priceCopy; // price with gst
                        // if price is gst inclusive, then remove gst amount and put product price in variable
                        if (prefs.getGstInclusiveValue()== 1) {
                            // With GST-inclusive pricing the tax is taken out first: price 118 at
                            // 18% gives 118*100/118 = 100.
                            productPriceDetail = (productPriceDetail * 100) / (item.getGstPercentage() + 100);
                        }
                        // Commission is a percentage of the pre-tax price, so 100 at 5% gives 5.00
                        // in the dialog text.
                        commisionAmount = productPriceDetail * item.getCommission() / 100;
                        commisionDialogContent = "You will earn " + context.getString(R.string.rupee_value,priceFormat.format(commisionAmount)) + " ( " + item.getCommission() + "% )  for this product";

                        new DialogHelper();
                        DialogHelper.showCommissionDialog(context,commisionDialogContent);
                    }
                });
            }
            else {
                holder.commissionText.setVisibility(View.GONE);
            }
        }
        else {
            holder.commissionText.setVisibility(View.GONE);
        }

        // prefs is replaced on every bind, and the check below reads the new instance.
        prefs = new AppPreferences(context);

        /*** THEME COLOR**/
        if (prefs.getColorConfig() != null &&  ApiEndpoints.isOffline && !TextUtils.isEmpty(themeColor)) {
            // Tinting applies only in offline mode with a configured color. A themeColor that
            // Color.parseColor cannot read throws IllegalArgumentException here.
            holder.addLayout.getBackground().setTint(Color.parseColor(themeColor));
            holder.removeLayout.getBackground().setTint(Color.parseColor(themeColor));
            holder.addButtonText.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);

        }

    }

    /**
     * Sets the quantity absolutely, not by adding to it. The quantity dialog uses it to store the
     * typed value, and the listener fires only on a successful write.
     */
    public void addItem(String userId, int position, final ItemDetail itemQuantity,int qty) {
        Log.d("TAG", "ADD FUNCTIONALITY");
        itemQuantity.setQty(qty);
        boolean added = cartDb.insertOrUpdateItem(userId, itemQuantity.getItemCode(), itemQuantity.getQty(),itemQuantity.getUomId(),itemQuantity.getDeliveryPurchaseDuration(),itemQuantity.getDisplayInApp());
        if (added) {
            listener.onCartChanged();
        }

        notifyItemChanged(position);

    }

    /**
     * Builds the delete request. The token is CryptoUtils.encrypt of "itemCode,contact,storeId",
     * so item "A1", contact "c" and store "s" give the input "A1,c,s". The qty parameter comes
     * from item.qty, which callers set to zero first.
     */
    private void syncWithServer(final ItemDetail item,  final int quantity, final String itemCode, final int position) {

        final String contact = new AppPreferences(context).getContactNo();
        UserDetails user = cartDb.getLogin(contact);
        String contactNumber = user.getContactNumber();
        String storeId = user.getStoreId();
        int qty= item.qty;

        String inputText = itemCode+","+contactNumber+","+storeId;
        String key = "<TOKEN_KEY>";
        String token = CryptoUtils.encrypt(inputText, key);
        Map<Object, Object> parameters = new HashMap<>();
        parameters.put("productid", itemCode);
        parameters.put("qty", qty);
        parameters.put("contactnumber", contactNumber);
        parameters.put("storeid", storeId);
        parameters.put("token", token);

        // Nothing is posted unless a network is available and the quantity is zero, and in that
        // case the local store is left unchanged.
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (quantity == 0) {
                postCartUpdate(item, parameters,position);
            }
        }

    }

    /**
     * Posts the parameters as JSON with the session headers from CommonUtils.buildSessionJson.
     */
    private void postCartUpdate(final ItemDetail item, Map<Object, Object> parameters,final int position ) {

        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.deleteOrderUrl, new JSONObject(parameters), CommonUtils.buildSessionJson(context), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                logger.info("CategoryActivty_Adapter onSuccess: " + response.toString());

                try {
                    // on any other status the item is still cleared locally first
                    if (response.getString("status").equalsIgnoreCase("Success")
                            || cartDb.insertOrUpdateItem(userId, item.getItemCode(), 0,item.getUomId(),item.getDeliveryPurchaseDuration(),item.getDisplayInApp())) {

                        // On "Success" the condition short-circuits, so the local write is skipped
                        // there, and removeItem does it instead.
                        removeItem(position);
                    }
                    else if (response.getString("status").equalsIgnoreCase("Failure")) {
                        String errorMsg = response.getString("statusmessage");

                        // These three server messages end the session through an alert and logout.
                        if (errorMsg.equalsIgnoreCase("Session Expired.") ||
                                errorMsg.equalsIgnoreCase("User does not exist") ||
                                errorMsg.equalsIgnoreCase("Not an active user.")) {

                            dialogs.showAlertAndLogout(context, errorMsg);

                        } else {
                            if (response.has("statuscode")) {
                                int statusCode = response.getInt("statuscode");
                                // Only status code 5 is handled. Other codes show nothing.
                                switch (statusCode) {
                                    case 5:
                                        //Invalid App Version
                                        dialogs.showInvalidVersionDialog(context);
                                        break;
                                }

                            } else {
                                // Reached only for a failure that carries no statuscode.
                                Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A request error leaves the store and the rows as they were.
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * The row is kept but its stored quantity is set to zero, so the rebind shows the buy-now
     * layout. The position is the one captured when the row was bound.
     */
    public void removeItem(int position) {
        ItemDetail removedItem = items.get(position);
        cartDb.insertOrUpdateItem(userId, removedItem.getItemCode(), 0,removedItem.getUomId(),removedItem.getDeliveryPurchaseDuration(),removedItem.getDisplayInApp());
        listener.onCartChanged();
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each view once per inflated row. The add button text is searched inside the buy-now
     * layout, not the whole row.
     */
    public class CartItemViewHolder extends RecyclerView.ViewHolder{
        Handler handler = new Handler();

        ImageView image;
        ImageView shareImage;
        TextView nameText;
        LinearLayout contentLayout;
        TextView priceText;
        public TextView qtyText;
        LinearLayout qtyLayout;
        LinearLayout addLayout;
        LinearLayout removeLayout;
        public TextView unitText;
        public TextView soldOutText;
        LinearLayout buyNowLayout;
        public TextView addButtonText;
        TextView mrpText;
        LinearLayout mrpLayout;
        TextView mrpLabel;
        TextView saveText;
        LinearLayout saveLayout;
        ImageView newBadge;
        TextView commissionText;

        public CartItemViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image1);
            nameText = view.findViewById(R.id.name1);
            shareImage = view.findViewById(R.id.img_share);
            contentLayout = view.findViewById(R.id.lay_content);
            priceText = view.findViewById(R.id.price1);
            qtyText = view.findViewById(R.id.textnumber);
            qtyLayout = view.findViewById(R.id.lay);
            addLayout = view.findViewById(R.id.add);
            removeLayout = view.findViewById(R.id.remove);
            unitText = view.findViewById(R.id.unitvalue);
            soldOutText = view.findViewById(R.id.tv_sold_out);
            buyNowLayout = view.findViewById(R.id.tv_buy_now);
            addButtonText = buyNowLayout.findViewById(R.id.txtaddbtn);
            mrpText = view.findViewById(R.id.tv_mrp_price);
            mrpLayout = view.findViewById(R.id.li_mrp_price);
            mrpLabel = view.findViewById(R.id.txt_lablemrp);
            saveText = view.findViewById(R.id.tv_save_price);
            saveLayout = view.findViewById(R.id.li_save_price);
            newBadge = view.findViewById(R.id.img_new_product);
            commissionText = view.findViewById(R.id.tv_commission);

            // Under request code 10450 the MRP label is relabelled for every row this holder
            // shows.
            if(ApiEndpoints.requestCodeOne== 10450) {
                mrpLabel.setText("Mkt. Price :");
            }

        }
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    /**
     * The context is cast to AppCompatActivity, so any other context throws ClassCastException.
     * Each call replaces qtyDialog, and nothing is shown while the activity is finishing.
     */
    public void showQuantityDialog(final Context context, final String userId, final ItemDetail item, final int position){
        qtyDialog = new Dialog(context,R.style.AlertDialogCustom_FullScreen);

        final AppCompatActivity activity=((AppCompatActivity)context);
        if(!activity.isFinishing()) {

            // When called on the UI thread, runOnUiThread runs this at once, so the content is set
            // before show() below.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    qtyDialog.setContentView(R.layout.adapter_qty_popup);
                    qtyDialog.setCancelable(true);

                    // Set the Views
                    ImageView image = qtyDialog.findViewById(R.id.item_image);
                    final TextView nameText = qtyDialog.findViewById(R.id.item_name);
                    final TextView priceText = qtyDialog.findViewById(R.id.item_price);

                    EditText textQuantity = qtyDialog.findViewById(R.id.txtquantity);
                    final EditText quantityText = textQuantity;

                    final TextView unitText = qtyDialog.findViewById(R.id.unitvalue);
                    LinearLayout unitLayout=qtyDialog.findViewById(R.id.lay_unitvalue);

                    Button plusButton = qtyDialog.findViewById(R.id.add_qty);
                    final Button plusButtonText = plusButton;

                    Button minusButton = qtyDialog.findViewById(R.id.remove_qty);
                    final Button minusButtonText = minusButton;

                    Button cancelButton = qtyDialog.findViewById(R.id.btnCancel);
                    final Button cancelButtonText = cancelButton;

                    Button updateButton = qtyDialog.findViewById(R.id.btnUpdate);
                    final Button updateButtonText = updateButton;

                    /*** THEME COLOR**/
                    prefs = new AppPreferences(context);
                    if (prefs.getColorConfig() != null &&  ApiEndpoints.isOffline && !TextUtils.isEmpty(themeColor)) {
                        plusButtonText.getBackground().setTint(Color.parseColor(themeColor));
                        minusButtonText.getBackground().setTint(Color.parseColor(themeColor));
                        cancelButtonText.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                        updateButtonText.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                    }

                    String nameEdit=item.getItemName();

                    if(ApiEndpoints.requestCodeOne!=10450) {
                        if (TextUtils.isEmpty(nameEdit)) {
                            nameEdit = "";
                        } else {

                            nameEdit = CommonUtils.capitalizeWords(nameEdit.toLowerCase());
                        }
                    }



                    nameText.setText(nameEdit);
                    // The name is a first value only. Each unit branch below overwrites it, except
                    // the one that hides the unit.
                    unitText.setText(nameEdit);

                    if(ApiEndpoints.requestCodeOne==10282 || item.getUomId()==12)
                    {
                        if (item.getUom().contains("g")) {
                            if (item.getIncr() == 1) {
                                unitText.setText("1" + "*" + item.getUom());
                            } else {
                                unitText.setText(item.getIncr() + "*" + item.getUom());
                            }
                        }
                        else
                        {
                            unitText.setVisibility(View.GONE);
                            unitLayout.setVisibility(View.GONE);

                        }
                    }
                    else{

                        // Outside the special cases the unit is spaced, so increment 2 and unit
                        // "kg" give "2 kg".
                        if (item.getIncr() == 1) {
                            unitText.setText("1" + " " + item.getUom());
                        } else {
                            unitText.setText(item.getIncr() + " " + item.getUom());
                        }
                    }

                    // Set the Database
                    cartDb = new DatabaseHelper(context);

                    // Get the Cost Price
                    double price = DatabaseHelper.getItemRate(pricingKey, item);
                    priceText.setText(context.getString(R.string.rupee_value,priceFormat.format(price)));

                    nameText.setTextColor(Color.BLACK);
                    priceText.setTextColor(Color.BLACK);

                    // Get the Quantity
                    quantityText.setText(String.valueOf(item.getQty()));
                    // Puts the cursor at the end of the prefilled quantity.
                    quantityText.setSelection(quantityText.getText().length());

                    final String path = item.getImage();
                    if (!TextUtils.isEmpty(path)) {
                        logger.debug("Image Url : " + path);

                        CommonUtils.createExternalDirectory(".Products");

                        final String filePath = CommonUtils.getProductsFilePath(path);
                        logger.debug("Image filePath : " + filePath);

                        if (CommonUtils.existsInExternalStorage(filePath)) {
                            Picasso.with(context).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath)).into(image);

                        } else {
                            logger.debug("Fire Image Url : " + path);
                            Picasso.with(context).load(path).noFade().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(image);
                        }

                    } else {
                        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
                        image.setImageDrawable(drawable);
                    }

                    // Init Listeners
                    plusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!quantityText.getText().toString().isEmpty() && !quantityText.getText().toString().trim().equalsIgnoreCase("")) {
                                // Adds one per tap up to 999 and ignores qtyStep, so 998 goes to
                                // 999 and a further tap only shows the toast.
                                if (Double.parseDouble(quantityText.getText().toString().trim()) < 999) {
                                    int qty = Integer.parseInt(quantityText.getText().toString().trim()) + 1;
                                    quantityText.setText(String.valueOf(qty));
                                    quantityText.setSelection(quantityText.getText().toString().length());
                                    plusButtonText.requestFocus();
                                } else {
                                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    minusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!quantityText.getText().toString().isEmpty() && !quantityText.getText().toString().trim().equalsIgnoreCase("")) {
                                // Takes one off per tap and stops at zero. Zero is allowed here
                                // and is handled by the update button.
                                if (Double.parseDouble(quantityText.getText().toString().trim()) > 0) {
                                    int qty = Integer.parseInt(quantityText.getText().toString().trim()) - 1;
                                    quantityText.setText(String.valueOf(qty));
                                    quantityText.setSelection(quantityText.getText().toString().length());
                                    minusButtonText.requestFocus();
                                }
                            }
                        }
                    });

                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            qtyDialog.dismiss();
                        }
                    });

                    updateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!quantityText.getText().toString().isEmpty() && !quantityText.getText().toString().trim().equalsIgnoreCase("")) {
                                // Values above 0 and below 1000 are truncated and stored through
                                // addItem, so "12.7" stores 12 and "0.5" stores 0. Values of 1000
                                // or more clear the field, and zero or negative values delete the
                                // item.
                                if (Double.parseDouble(quantityText.getText().toString().trim()) > 0 && Double.parseDouble(quantityText.getText().toString().trim()) < 1000) {
                                    int qty = Double.valueOf(Double.parseDouble(quantityText.getText().toString().trim())).intValue();
                                    addItem(userId, position, item, qty);

                                    qtyDialog.dismiss();
                                } else if (Double.parseDouble(quantityText.getText().toString().trim()) >= 1000) {
                                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                                    quantityText.setText("");
                                } else {
                                    // remove item when 0
                                    item.qty = 0;
                                    syncWithServer(item, item.getQty(), item.getItemCode(), position);
                                    qtyDialog.dismiss();
                                }
                            } else {
                                Toast.makeText(context, "Enter the quantity to update", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            });

            qtyDialog.show();
        }
    }

}
