/*
 * Binds a list of ItemDetail products into RecyclerView rows that show name, unit label, price,
 * MRP savings, image and cart controls, and keeps a local cart table in step with taps on those
 * rows. The constructors read the logged-in user's contact number and price configuration from
 * DatabaseHelper, and the quantity step and minimum from AppPreferences. onBindViewHolder uses
 * those values to compute the shown price and to drive the add, remove and buy-now clicks, which
 * write through insertOrUpdateItem and report to the CartListener set by setListener. Dropping an
 * item to zero goes through deleteItem, which posts a delete request whose reply clears the row
 * through removeItem. The full-screen dialog from showQuantityDialog lets the user type a
 * quantity, which updateQuantity then stores.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.squareup.picasso.Picasso;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.Item_Based_activity_With_Type;
import com.melmenex.b2c.nstoreb2c.activities.View_All_Activity;
import com.melmenex.b2c.nstoreb2c.activities.subscription.AddSubscribers;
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
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The declared holder type is the generic RecyclerView.ViewHolder, but onCreateViewHolder only
 * creates ItemViewHolder and onBindViewHolder casts every holder back to it.
 */
public class ViewAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Receives onCartChanged after cart writes and onItemSelected from the share button. Click
     * handlers call it without a null check, so setListener has to run before any row can be
     * tapped.
     */
    private CartListener listener;
    private View_All_Activity activity;
    /**
     * Local store for login rows and cart quantities; showQuantityDialog replaces this reference
     * with a new DatabaseHelper each time it builds its dialog.
     */
    private DatabaseHelper cartDb;
    private ApiClient apiClient;
    private Context context;
    private AppPreferences prefs;
    private Logger logger = new Logger();
    /**
     * The constructors and update methods keep the caller's list by reference, so quantities
     * changed through ItemDetail.qty in the click handlers are also seen by whoever passed the
     * list in.
     */
    private ArrayList<ItemDetail> items = new ArrayList<ItemDetail>();
    /**
     * Static, so every adapter instance shares the value read by the most recent constructor. It
     * selects which rate getItemRate returns for an item and is passed on to onItemSelected.
     */
    private static String priceConfig;
    /**
     * Contact number taken from the login row in the constructor; removeItem and sendDeleteRequest
     * write cart rows under it.
     */
    private String contactNumber;
    /**
     * Keeps exactly two decimals and at least one integer digit: 5 formats as 5.00, 0.5 as 0.50
     * and 1234.5 as 1234.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");
    /**
     * Used only by sendDeleteRequest for its logout and version dialogs; the row and dialog
     * handlers build their own DialogHelper instances.
     */
    final com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper dialogHelper = new com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper();
    /**
     * qtyStep is the amount added per tap when it is above 1, and minQty the quantity the add
     * button jumps to first in that case. A preference that fails to parse leaves that field, and
     * any not yet set, at 0.
     */
    private int qtyStep,minQty;

    /**
     * Each adapter holds only one dialog reference at a time. Opening another
     * quantity dialog replaces the one that the cancel and update buttons dismiss.
     */
    private Dialog qtyDialog;

    /**
     * When true, name and price taps do not open the detail page and buy-now opens AddSubscribers
     * instead of adding to the cart; the quantity controls start hidden but an in-stock item with
     * a quantity above 0 shows them again.
     */
    private Boolean subscriptionMode = false;

    /**
     * Callback into the hosting screen for cart changes and item sharing.
     */
    public interface CartListener {
        void onCartChanged();

        void onItemSelected(ItemDetail detail,String priceConfig);
    }

    /**
     * getLogin is keyed by the saved contact, while getLoginDetail is keyed by the login row's own
     * contact number, so the price configuration follows whatever the login table holds. The theme
     * color is looked up under colorPrimaryKey only when a color map exists; otherwise themeColor
     * stays null and no tinting happens.
     */
    public ViewAllAdapter(ArrayList<ItemDetail> results, Context context, View_All_Activity activity, Boolean subscriptionMode) {
        this.activity = activity;
        items = results;
        this.context = context;
        cartDb = new DatabaseHelper(context);
        apiClient = ApiClient.getInstance(context);

        AppPreferences preferences = new AppPreferences(context);
        String contact = preferences.getContactNo();

        UserDetails details = cartDb.getLogin(contact);
        contactNumber = details.getContactNumber();
        priceConfig = cartDb.getLoginDetail(contactNumber);

        prefs = new AppPreferences(context);
        inflater = LayoutInflater.from(context);

        this.subscriptionMode = subscriptionMode;

        // The preferences hold decimal strings; the int cast truncates toward zero, so "2.0" gives
        // 2 and "2.9" also gives 2.
        try {
            qtyStep = (int) Double.parseDouble(prefs.getUnitIncrement());
            minQty = (int) Double.parseDouble(prefs.getDefaultUnitCount());
        } catch (Exception e) {
        }

        Map<String, String> colorConfig = prefs.getColorConfig();

        if (colorConfig != null) {
            themeColor = colorConfig.get(prefs.colorPrimaryKey);
        }
    }

    /**
     * Same setup as the four-argument constructor, except that subscriptionMode keeps its default
     * of false, so rows behave as normal cart rows.
     */
    public ViewAllAdapter(ArrayList<ItemDetail> results, Context context, View_All_Activity activity) {
        this.activity = activity;
        items = results;
        this.context = context;
        cartDb = new DatabaseHelper(context);
        apiClient = ApiClient.getInstance(context);

        AppPreferences preferences = new AppPreferences(context);
        String contact = preferences.getContactNo();

        UserDetails details = cartDb.getLogin(contact);
        contactNumber = details.getContactNumber();
        priceConfig = cartDb.getLoginDetail(contactNumber);

        prefs = new AppPreferences(context);
        inflater = LayoutInflater.from(context);

        try {
            qtyStep = (int) Double.parseDouble(prefs.getUnitIncrement());
            minQty = (int) Double.parseDouble(prefs.getDefaultUnitCount());
        } catch (Exception e) {
        }

        Map<String, String> colorConfig = prefs.getColorConfig();

        if (colorConfig != null) {
            themeColor = colorConfig.get(prefs.colorPrimaryKey);
        }
    }

    /**
     * Must be called before rows are shown, since add, remove, buy-now, share and the delete reply
     * all call the listener directly.
     */
    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View itemView = inflater.inflate(R.layout.activity_viewall_new, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Replaces the list and rebinds every row; the animated flag is not read.
     */
    public void updateItems(boolean animated,ArrayList<ItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and rebinds every row. For an empty list the range notification covers
     * zero items, so notifyDataSetChanged is what refreshes the view in both branches.
     */
    public void replaceItems(ArrayList<ItemDetail> items) {
        this.items = items;
        if(items.size()<1){
            notifyItemRangeChanged(0, items.size());
            notifyDataSetChanged();
        }
        else {
            notifyDataSetChanged();
        }

    }

    /**
     * Color string from the color config, parsed with Color.parseColor only when it is non-empty
     * and the app is in offline mode.
     */
    String themeColor;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int i) {

        final ItemViewHolder holder = (ItemViewHolder) holder1;

        final ItemDetail element = items.get(i);

        AppPreferences preferences = new AppPreferences(context);
        String contact = preferences.getContactNo();
        // Supplies the contact number under which the add, remove and buy-now handlers write the
        // cart, and the user type for the commission check.
        final UserDetails details = cartDb.getLogin(contact);

        String itemName = element.getItemName();
        // For this request code the name is shown exactly as received; for any other it is
        // lowercased and passed to capitalizeWords, and an empty or null name is shown as an empty
        // string.
        if(ApiEndpoints.requestCodeOne != 10450){
            if (TextUtils.isEmpty(itemName)) {
                itemName = "";
            } else {
                itemName = CommonUtils.capitalizeWords(itemName.toLowerCase());
            }
        }
        holder.nameText.setText(itemName);

        Log.e("item code", element.getItemCode());

        if (subscriptionMode) {
            holder.controlsLayout.setVisibility(View.GONE);
        } else {
            holder.controlsLayout.setVisibility(View.VISIBLE);
        }

        if (!element.isStockAvailable()) {
            Log.e("stock of" + element.getItemName(), String.valueOf(false));
        }
        // Out-of-stock rows hide buy-now and the controls, show the sold-out label, gray the texts
        // and disable the buttons. The else branch sets each of these back, because a recycled
        // holder may still carry the state of a different item.
        if (!element.isStockAvailable()) {
            holder.buyNowLayout.setVisibility(View.GONE);
            holder.soldOutText.setVisibility(View.VISIBLE);
            holder.controlsLayout.setVisibility(View.GONE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.nameText.setEnabled(false);
            holder.unitText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.priceText.setEnabled(false);
            holder.addButton.setEnabled(false);
            holder.removeButton.setEnabled(false);
            holder.quantityText.setEnabled(false);
        } else {
            // In stock, a quantity above 0 shows the plus and minus controls with the count, and 0
            // shows the buy-now button instead; this overrides the subscription-mode visibility
            // set just above.
            if(items.get(i).getQty() > 0){
                holder.controlsLayout.setVisibility(View.VISIBLE);
                holder.buyNowLayout.setVisibility(View.GONE);
                holder.quantityText.setText(String.valueOf(element.getQty()));
            }else{
                holder.buyNowLayout.setVisibility(View.VISIBLE);
                holder.controlsLayout.setVisibility(View.GONE);
            }
            holder.soldOutText.setVisibility(View.GONE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.nameText.setEnabled(true);
            holder.unitText.setTextColor(context.getResources().getColor(R.color.black));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.black));
            holder.priceText.setEnabled(true);
            holder.addButton.setEnabled(true);
            holder.removeButton.setEnabled(true);

            holder.quantityText.setEnabled(true);
        }

        // When requestCodeOne is 10282 or uomId is 12, the label is shown only if getUom
        // contains "g", and is written as count*text. Otherwise it is written as "count text". A
        // getIncr of 1.0 prints as "1". Any other value prints as a Java double, so 3.0 with text
        // D gives "3.0*D".
        if (ApiEndpoints.requestCodeOne == 10282 || element.getUomId() == 12) {
            if (element.getUom().contains("g")) {
                if(element.getIncr()==1.0){
                    holder.unitText.setText("1*" + element.getUom());
                }
                else {
                    holder.unitText.setText(element.getIncr() + "*" + element.getUom());
                }
            } else {
                holder.unitText.setVisibility(View.GONE);
            }
        } else {
            if(element.getIncr()==1.0) {
                holder.unitText.setText("1" + " " + element.getUom());
            }
            else {
                holder.unitText.setText(element.getIncr() + " " + element.getUom());
            }
        }
        // The same effective rate feeds the price text, the MRP savings figures and the commission
        // base further down.
        double effectivePrice = DatabaseHelper.getItemRate(priceConfig, element);

        // rupee_value is a string resource taking the formatted number, so a rate of 45.5 is
        // inserted as 45.50.
        holder.priceText.setText(context.getString(R.string.rupee_value, priceFormat.format(effectivePrice)));

        holder.quantityText.setText(String.valueOf(element.getQty()));

        if (!subscriptionMode) {
            // Opens the item detail screen with the item code under the productid extra.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity.
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Item_Based_activity_With_Type.class);
                    intent.putExtra("productid", element.getItemCode());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            holder.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Item_Based_activity_With_Type.class);
                    intent.putExtra("productid", element.getItemCode());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }

        // Opens the typed-quantity dialog for this item; the contact passed on is the raw saved
        // contact from preferences, not the login row's contact number.
        holder.quantityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuantityDialog(context, contact, element, i);
            }
        });

        prefs = new AppPreferences(context);

        {
            // Buttons are tinted only when a color config exists and the app is in offline mode;
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            if (prefs.getColorConfig() != null && ApiEndpoints.isOffline) {
                if(!TextUtils.isEmpty(themeColor)) {
                    holder.addButton.getBackground().setTint(Color.parseColor(themeColor));
                    holder.removeButton.getBackground().setTint(Color.parseColor(themeColor));

                    // SRC mode replaces the drawable's own color entirely with the theme color
                    // rather than blending it.
                    holder.buyNowText.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                }
            }
        }

        try {
            holder.quantityText.setText(String.valueOf(items.get(i).getQty()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Raises the quantity while it is below 999. With a step above 1, a quantity below minQty
        // jumps straight to minQty and later taps add the step, so with minimum 10 and step 5 the
        // count goes 0, 10, 15. With a step of 0 or 1 each tap adds 1.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (element.getQty() < 999) {
                    if (qtyStep > 1) {
                        if (element.qty < minQty) {
                            element.qty = minQty;
                        } else {
                            element.qty += qtyStep;
                        }
                    } else {
                        element.qty = element.qty + 1;
                    }

                    // The listener is told only when the database write reports success; the count
                    // on screen is updated either way.
                    if (cartDb.insertOrUpdateItem(details.getContactNumber(), element.getItemCode(), element.getQty(),element.getUomId(),element.getDeliveryPurchaseDuration(),element.getDisplayInApp())) {
                        listener.onCartChanged();
                    }

                    holder.quantityText.setText(String.valueOf(element.qty));
                } else {
                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Above minQty, one step (one when the step is 0 or 1) is subtracted and the whole
                // list is redrawn. At exactly minQty, or 1 when minQty is 0, the user is asked to
                // confirm and the item is deleted on the server, but only when online. Between 0
                // and minQty nothing happens. With min 10 and step 5: 15 goes to 10, then 10
                // prompts for deletion.
                if (element.qty > 0) {
                    if (element.qty > Math.max(minQty, 1)) {
                        // notifyDataSetChanged rebinds every row, which also refreshes this row's
                        // count from element.qty.
                        element.qty = element.qty - (qtyStep > 1 ? qtyStep : 1);
                        cartDb.insertOrUpdateItem(details.getContactNumber(), element.getItemCode(), element.getQty(),element.getUomId(),element.getDeliveryPurchaseDuration(),element.getDisplayInApp());
                        listener.onCartChanged();
                        notifyDataSetChanged();
                    }
                    else if(element.qty == Math.max(minQty, 1)) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            DialogHelper dialog = new DialogHelper();
                            dialog.showTwoButtonDialog(context, "Confirm Delete",
                                    "Do you want to Delete this Item ?", "ok", "Cancel",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // qty is zeroed first because deleteItem sends
                                            // element.qty as the requested quantity and only sends
                                            // anything when the qty argument is 0.
                                            element.qty = 0;
                                            deleteItem(element,element.getQty(),element.getItemCode(),i);
                                            dialog.dismissDialog();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismissDialog();
                                        }
                                    });
                        }
                        else {
                            Toast.makeText(context,"You are not online!!!!",Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        // In subscription mode the item is passed whole as a Serializable extra, so the cast
        // requires ItemDetail to implement Serializable. Otherwise the tap adds exactly 1, without
        // qtyStep or minQty, and notifyItemChanged rebinds this row so the controls showing 1
        // replace buy-now.
        holder.buyNowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscriptionMode) {
                    Intent intent = new Intent(context, AddSubscribers.class);
                    intent.putExtra("itemlist", (Serializable) items.get(i));
                    context.startActivity(intent);
                } else {
                    element.qty = element.qty + 1;

                    if (cartDb.insertOrUpdateItem(details.getContactNumber(), element.getItemCode(), element.getQty(),element.getUomId(),element.getDeliveryPurchaseDuration(),element.getDisplayInApp())) {
                        holder.buyNowLayout.setVisibility(View.GONE);
                        listener.onCartChanged();
                    }
                    notifyItemChanged(i);
                }
            }
        });

        // A copy cached under the external .Products directory is loaded from disk when present;
        // otherwise the URL is fetched with the launcher icon as placeholder and error image. With
        // no URL, any pending Picasso load into this recycled view is cancelled first, so a late
        // result cannot replace the icon.
        String imageLoc = element.getImage();
        logger.log("Pdt Image Url : " + imageLoc);
        if (!TextUtils.isEmpty(imageLoc)) {
            logger.log("Image Url : " + imageLoc);
            CommonUtils.createExternalDirectory(".Products");
            String filePath = CommonUtils.getProductsFilePath(imageLoc);
            if (CommonUtils.existsInExternalStorage(filePath)) {
                Picasso.with(context).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath)).into(holder.productImage);
            } else {
                logger.log("Fire Image Url : " + imageLoc);
                Picasso.with(context).load(imageLoc).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.productImage);
            }
        } else {
            Picasso.with(context).cancelRequest(holder.productImage);
            Drawable img = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
            holder.productImage.setImageDrawable(img);
        }


        final String productImg = imageLoc;
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper dialogHelper = new DialogHelper();
                dialogHelper.setDialogCancelable(true);
                ArrayList<String> img = new ArrayList<>();

                // The product images field is a comma-separated list, and the regex also drops
                // spaces around commas, so "a.jpg , b.jpg" gives [a.jpg, b.jpg]; empty entries are
                // removed. The literal text "null" is treated as no list.
                if (!TextUtils.isEmpty(element.getProductImages()) && !element.getProductImages().equals("null")) {
                    img = new ArrayList<>(Arrays.asList(element.getProductImages().split("\\s*,\\s*")));
                    img.removeAll(Arrays.asList(null, ""));
                }

                // Two or more images open a gallery, exactly one is shown full screen, and with
                // none the row's main image URL is shown full screen instead, even if it is empty.
                if (img.size() > 1 && !element.getProductImages().equals("null")) {
                    dialogHelper.showImageGallery(context, img);
                } else if (img.size() == 1 && !element.getProductImages().equals("null")) {
                    dialogHelper.showFullScreenPicture(context, img.get(0));
                } else {
                    dialogHelper.showFullScreenPicture(context, productImg);
                }
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the item and the shared price configuration to the hosting screen.
                listener.onItemSelected(element,priceConfig);
            }
        });

        // Savings appear only when MRP is above the effective price. With MRP 120 and price 90,
        // the save text is 30.00 and the percentage is (30 / 120) * 100 = 25.00.
        if (element.getMrpPrice() > effectivePrice) {
            double saveAmount = element.getMrpPrice() - effectivePrice;
            double savePercent = ((element.getMrpPrice() - effectivePrice) / element.getMrpPrice()) * 100;
            holder.mrpText.setText("" + context.getString(R.string.rupee_value, priceFormat.format(element.getMrpPrice())));
            holder.mrpLayout.setVisibility(View.VISIBLE);

            holder.saveText.setText(context.getString(R.string.rupee_value, priceFormat.format(saveAmount))+" ( "+priceFormat.format(savePercent)+" % ) ");
            holder.saveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mrpLayout.setVisibility(View.GONE);
            holder.saveLayout.setVisibility(View.GONE);
        }

        // Only a flag value of exactly 1 shows the badge; this request code uses a different badge
        // drawable.
        if (element.getNewItem() == 1) {
            holder.newBadge.setVisibility(View.VISIBLE);
            if(ApiEndpoints.requestCodeOne == 10450) {
                Picasso.with(context).load(R.drawable.new_product1).into(holder.newBadge);
            }
            else {
                Picasso.with(context).load(R.drawable.new_product).into(holder.newBadge);
            }
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

        // Commission is offered only to users whose type is vso in any letter case, with the VSO
        // preference set to 1, outside one fixed package name, and only for items whose commission
        // is above 0.
        if (details.getUserType().equalsIgnoreCase("vso") && prefs.getIsVso() == 1 && !context.getPackageName().equalsIgnoreCase("com.melmenex.b2c.nlitecustomer") ) {
            if (element.getCommission() > 0) {
                holder.commissionText.setVisibility(View.VISIBLE);

                double rupeePrice = effectivePrice;

                holder.commissionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With GST-inclusive pricing the commission is computed on the price without GST
                        double commissionBase = rupeePrice;
                        if (prefs.getGstInclusiveValue() == 1) {
                            // Removes GST from an inclusive price: 118 with 18 percent GST gives
                            // 11800 / 118 = 100.
                            commissionBase = (rupeePrice * 100) / (100 + element.getGstPercentage());
                        }

                        // Commission is a percentage of that base, so a base of 100 at 5 percent
                        // earns 5.00.
                        final double commission = (commissionBase * element.getCommission()) / 100;

                        String contentText = "You will earn " + context.getString(R.string.rupee_value, priceFormat.format(commission)) + " ( " + element.getCommission() + "% )  for this product";
                        final DialogHelper dialogHelper = new DialogHelper();
                        dialogHelper.showCommissionDialog(context, contentText);
                    }
                });
            } else {
                holder.commissionText.setVisibility(View.GONE);
            }
        } else {
            holder.commissionText.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the quantity exactly as given, with no step, minimum or cap applied, under the given
     * contact. The listener is told only on a successful write, and just the one row is rebound.
     */
    public void updateQuantity(String contact, final int position, final ItemDetail itemDetail, int quantity) {
        Log.d("TAG", "ADD FUNCTIONALITY");

        itemDetail.setQty(quantity);
        if (cartDb.insertOrUpdateItem(contact, itemDetail.getItemCode(), itemDetail.getQty(),itemDetail.getUomId(),itemDetail.getDeliveryPurchaseDuration(),itemDetail.getDisplayInApp())) {
            listener.onCartChanged();
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        Log.d("checksize", "" + items.size());
        return items.size();
    }

    /**
     * context must be an AppCompatActivity, since it is cast to one to reach isFinishing and
     * runOnUiThread, and nothing is shown for a finishing activity. Called from a click on the UI
     * thread, runOnUiThread runs the Runnable at once, so the content and listeners are in place
     * before show.
     */
    public void showQuantityDialog(final Context context, final String contact, final ItemDetail detail, final int position) {
        // Replaces the qtyDialog field before the finishing check, so the cancel and update
        // handlers dismiss whichever dialog was built last.
        qtyDialog = new Dialog(context, R.style.AlertDialogCustom_FullScreen);
       final AppCompatActivity runnableActivity = (AppCompatActivity) context;

        if(!runnableActivity.isFinishing()) {
            runnableActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    qtyDialog.setContentView(R.layout.adapter_qty_popup);
                    qtyDialog.setCancelable(true);

                    ImageView productImageView = qtyDialog.findViewById(R.id.item_image);
                    TextView itemNameText = qtyDialog.findViewById(R.id.item_name);
                    TextView itemPriceText = qtyDialog.findViewById(R.id.item_price);
                    final EditText quantityText = qtyDialog.findViewById(R.id.txtquantity);
                    TextView unitText = qtyDialog.findViewById(R.id.unitvalue);
                    LinearLayout uvLayout = qtyDialog.findViewById(R.id.lay_unitvalue);


                    final Button addButton = qtyDialog.findViewById(R.id.add_qty);
                    final Button removeButton = qtyDialog.findViewById(R.id.remove_qty);

                    Button cancelBtn = qtyDialog.findViewById(R.id.btnCancel);
                    Button updateBtn = qtyDialog.findViewById(R.id.btnUpdate);

                    prefs = new AppPreferences(context);
                    {
                        // Same offline-only tinting rule as the row buttons, applied to the four
                        // dialog buttons.
                        if (prefs.getColorConfig() != null && ApiEndpoints.isOffline) {
                            if(!TextUtils.isEmpty(themeColor)) {
                                addButton.getBackground().setTint(Color.parseColor(themeColor));
                                removeButton.getBackground().setTint(Color.parseColor(themeColor));
                                cancelBtn.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                                updateBtn.getBackground().setColorFilter(Color.parseColor(themeColor), PorterDuff.Mode.SRC);
                            }
                        }
                    }
                    String itemName = detail.getItemName();
                    // Same name rule as the row: unchanged for this request code, otherwise
                    // lowercased and word-capitalized.
                    if(ApiEndpoints.requestCodeOne != 10450) {
                        if (TextUtils.isEmpty(itemName)) {
                            itemName = "";
                        } else {
                            itemName = CommonUtils.capitalizeWords(itemName.toLowerCase());
                        }
                    }
                    itemNameText.setText(itemName);
                    // Starts with the item name; the branches below overwrite it with the unit
                    // label, or hide it together with its surrounding layout.
                    unitText.setText(itemName);

                    if (ApiEndpoints.requestCodeOne == 10282 || detail.getUomId() == 12) {
                        if (detail.getUom().contains("g")) {
                            if(detail.getIncr()==1.0) {
                                unitText.setText("1*" + detail.getUom());
                            }
                            else {
                                unitText.setText(detail.getIncr() + "*" + detail.getUom());
                            }

                        } else {
                            unitText.setVisibility(View.GONE);
                            uvLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if(detail.getIncr()==1.0) {
                            unitText.setText("1" + " " + detail.getUom());
                        }
                        else {
                            unitText.setText(detail.getIncr() + " " + detail.getUom());
                        }
                    }

                    cartDb = new DatabaseHelper(context);

                    // The same static rate lookup as in onBindViewHolder, here reached through the
                    // instance.
                    double effectivePrice = cartDb.getItemRate(priceConfig, detail);

                    itemPriceText.setText(context.getString(R.string.rupee_value, priceFormat.format(effectivePrice)));

                    itemNameText.setTextColor(Color.BLACK);
                    itemPriceText.setTextColor(Color.BLACK);

                    quantityText.setText(String.valueOf(detail.getQty()));
                    // Moves the cursor to the end of the prefilled count so typing continues after
                    // it.
                    quantityText.setSelection(quantityText.getText().length());

                    String imageLoc = detail.getImage();
                    if (!TextUtils.isEmpty(imageLoc)) {
                        logger.log("Image Url : " + imageLoc);
                        CommonUtils.createExternalDirectory(".Products");
                        String filePath = CommonUtils.getProductsFilePath(imageLoc);
                        logger.log("Image filePath : " + filePath);
                        if (CommonUtils.existsInExternalStorage(filePath)) {
                            Picasso.with(context).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath)).into(productImageView);
                        } else {
                            logger.log("Fire Image Url : " + imageLoc);
                            Picasso.with(context).load(imageLoc).noFade().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(productImageView);
                        }
                    } else {
                        Drawable img = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
                        productImageView.setImageDrawable(img);
                    }

                    // Dialog buttons step by exactly 1, unlike the row buttons that use qtyStep;
                    // nothing is saved until Update is pressed, and an empty field makes the tap
                    // do nothing.
                    addButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!quantityText.getText().toString().isEmpty() && !quantityText.getText().toString().trim().equalsIgnoreCase("")) {
                                if (Double.parseDouble(quantityText.getText().toString().trim()) < 999) {
                                    int quantity = Integer.parseInt(quantityText.getText().toString().trim()) + 1;
                                    quantityText.setText(String.valueOf(quantity));
                                    quantityText.setSelection(quantityText.getText().toString().length());
                                    addButton.requestFocus();
                                } else {
                                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    // Decreases by 1 only while the parsed value is above 0, so this button never
                    // takes the field below 0.
                    removeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!quantityText.getText().toString().isEmpty() && !quantityText.getText().toString().trim().equalsIgnoreCase("") && Double.parseDouble(quantityText.getText().toString().trim()) > 0) {
                                int quantity = Integer.parseInt(quantityText.getText().toString().trim()) - 1;
                                quantityText.setText(String.valueOf(quantity));
                                quantityText.setSelection(quantityText.getText().toString().length());
                                removeButton.requestFocus();
                            }
                        }
                    });

                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            qtyDialog.dismiss();
                        }
                    });

                    // Values above 0 and below 1000 are truncated to int and saved, so 12.7 saves
                    // 12. Values of 1000 or more clear the field with a warning. Zero or less
                    // zeroes the item and requests its deletion, which deleteItem sends only when
                    // online.
                    updateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!quantityText.getText().toString().isEmpty() && !quantityText.getText().toString().trim().equalsIgnoreCase("")) {
                                if (Double.parseDouble(quantityText.getText().toString().trim()) > 0 && Double.parseDouble(quantityText.getText().toString().trim()) < 1000) {
                                    int quantity = Double.valueOf(Double.parseDouble(quantityText.getText().toString().trim())).intValue();
                                    updateQuantity(contact, position, detail, quantity);
                                    qtyDialog.dismiss();
                                }else if (Double.parseDouble(quantityText.getText().toString().trim()) >= 1000) {
                                    Toast.makeText(context, "Maximum allowed qty is 999", Toast.LENGTH_SHORT).show();
                                    quantityText.setText("");
                                }else{
                                    detail.qty = 0;
                                    deleteItem(detail,detail.getQty(),detail.getItemCode(),position);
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

    /**
     * Finds each row view once when the holder is created, so binding only sets values. For this
     * request code the MRP label is changed to the market-price wording.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView nameText;
        public TextView priceText;
        public TextView buyNowText;
        public TextView quantityText;

        public TextView unitText;
        LinearLayout addButton,removeButton;
        public TextView soldOutText;
        LinearLayout buyNowLayout, controlsLayout,contentLayout;
        ConstraintLayout rootLayout;
        Handler handler = new Handler();

        TextView mrpText,saveText,commissionText,mrpLabel;
        LinearLayout mrpLayout,saveLayout;
        public ImageView shareButton;
        ImageView newBadge;


        public ItemViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.image1);
            nameText = (TextView) itemView.findViewById(R.id.name1);
            shareButton = itemView.findViewById(R.id.img_share);
            priceText = (TextView) itemView.findViewById(R.id.price1);
            contentLayout = (LinearLayout) this.itemView.findViewById(R.id.lay_content);
            controlsLayout = (LinearLayout) this.itemView.findViewById(R.id.lay);
            buyNowLayout = itemView.findViewById(R.id.tv_buy_now);
            // The buy-now text is looked up inside the buy-now layout, and its background is what
            // the theme color tints.
            buyNowText = buyNowLayout.findViewById(R.id.txtaddbtn);
            soldOutText = (TextView) this.itemView.findViewById(R.id.tv_sold_out);


            addButton = itemView.findViewById(R.id.add);
            removeButton = itemView.findViewById(R.id.remove);
            quantityText = (TextView) itemView.findViewById(R.id.textnumber);
            unitText = (TextView) itemView.findViewById(R.id.unitvalue);
            rootLayout = itemView.findViewById(R.id.lin_recycler);

            mrpText = itemView.findViewById(R.id.tv_mrp_price);
            mrpLayout = itemView.findViewById(R.id.li_mrp_price);
            mrpLabel = itemView.findViewById(R.id.txt_lablemrp);

            saveText = itemView.findViewById(R.id.tv_save_price);
            saveLayout = itemView.findViewById(R.id.li_save_price);
            newBadge = itemView.findViewById(R.id.img_new_product);
            commissionText = itemView.findViewById(R.id.tv_commission);

            if (ApiEndpoints.requestCodeOne == 10450) {
                mrpLabel.setText("Mkt. Price :");
            }
        }

    }

   /**
    * Writes quantity 0 for the item at position under the adapter's contact number, notifies the
    * listener and rebinds that row. The item stays in the list; the rebound row reads the item's
    * own qty, which both delete paths set to 0 beforehand.
    */
   public void removeItem(int position){
        ItemDetail i = items.get(position);
       cartDb.insertOrUpdateItem(contactNumber, i.getItemCode(), 0, i.getUomId(),i.getDeliveryPurchaseDuration(),i.getDisplayInApp());
       listener.onCartChanged();
       notifyItemChanged(position);
   }

    /**
     * Posts the parameters as JSON to the delete-order endpoint with session headers. A Success
     * status clears the row; otherwise the local cart row is set to 0 anyway, and if that write
     * succeeds the row is cleared too. Only when that local write fails is the status message
     * examined for logout, invalid-version or a toast.
     */
    private void sendDeleteRequest(final ItemDetail element, final  Map<Object, Object> params, final int position) {
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.deleteOrderUrl, new JSONObject(params), CommonUtils.buildSessionJson(context), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // A reply without a status field makes getString throw JSONException, which is
                    // caught below, so no row is changed.
                    String status = jsonObject.getString("status");

                    if (status.equalsIgnoreCase("Success")) {
                        removeItem(position);
                    } else if (cartDb.insertOrUpdateItem(contactNumber, element.getItemCode(), 0, element.getUomId(),element.getDeliveryPurchaseDuration(),element.getDisplayInApp())) {
                        removeItem(position);
                    }else {
                        if (status.equalsIgnoreCase("Failure")) {
                            String statusMessage = jsonObject.getString("statusmessage");
                            // These three server messages end the session through
                            // showAlertAndLogout.
                            if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") ||
                                    statusMessage.equalsIgnoreCase("Not an active user.")) {
                                dialogHelper.showAlertAndLogout(context, statusMessage);
                            } else {
                                // With a statuscode present, only code 5 produces a dialog; a
                                // failure without statuscode shows the toast.
                                if(jsonObject.has("statuscode")) {
                                    if (jsonObject.getInt("statuscode") == 5) {
                                        dialogHelper.showInvalidVersionDialog(context);
                                    }
                                }else {
                                    Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();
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

            }
        });
    }

    /**
     * Builds the delete parameters from the current login row: product id, the item's own qty
     * field, contact number, store id and an encrypted token. The request is sent only when online
     * and the qty argument is 0; both callers zero element.qty and then pass it, so both values
     * are 0.
     */
    private void deleteItem(final ItemDetail element, final int qty, String itemCode, final int position) {
        Map<Object, Object> params = new HashMap<>();
        final AppPreferences prefs = new AppPreferences(context);
        final String contact = prefs.getContactNo();
        final UserDetails details = cartDb.getLogin(contact);
        String contactNumber = details.getContactNumber();
        String storeId = details.getStoreId();
        int quantity = element.qty;
        final String value = itemCode + "," + contactNumber + "," + storeId;

        // Request token: product id, contact number and store id encrypted with the shared key
        String encryptedString = CryptoUtils.encrypt(value, "TOKEN_SECRET_KEY");
        params.put("productid", itemCode);
        params.put("qty", quantity);
        params.put("contactnumber", contactNumber);
        params.put("storeid", storeId);
        params.put("token", encryptedString);

        // When offline nothing is sent, so the server and local cart rows keep their quantity
        // while element.qty is already 0 in memory.
        if(NetworkUtils.isNetworkAvailable(context)) {
            if (qty == 0) {
                sendDeleteRequest(element, params, position);
            }
        }
    }
}
