/*
 * Binds cart items to rows showing name, unit price, quantity and image, with a progress row for
 * null entries, and keeps a local cart table in step with taps. Plus and minus change
 * ItemDetail.qty in place, write it through DatabaseHelper.insertOrUpdateItem and notify the
 * CartChangeListener. Removing an item at its lowest allowed quantity goes through a confirmation
 * and a POST to the delete-order endpoint, and the response handler then clears the row locally
 * through removeCartItem. The constructor reads the logged-in contact number, the price key, and
 * the quantity step and minimum once. setUpdateListener must be called before any quantity tap,
 * because the listener is used without a null check.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.squareup.picasso.Picasso;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.FullscreenImageFragment;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductCartAdapter extends RecyclerView.Adapter {

    private CartChangeListener updateListener;
    private LayoutInflater inflater;
    private ArrayList<ItemDetail> products;
    private final int ITEM_VIEW_TYPE = 0;
    private final int PROGRESS_VIEW_TYPE = 1;
    boolean loading;
    /**
     * Static, so every instance shares it, and each constructor call overwrites it with the key
     * for the current login. It is passed to getItemRate for every row.
     */
    private static String priceKey;
    private DatabaseHelper cartDatabase;
    private Context context;
    /**
     * Both stay 0 when their preference cannot be parsed. A step of 0 or 1 makes plus and minus
     * move by a single unit.
     */
    private int quantityStep;
    private int minQuantity;
    private AppPreferences prefs;
    private Logger logger = new Logger();
    private String contactNumber;
    /**
     * Gives at least one integer digit, exactly two decimals and no grouping: 0.5 gives 0.50 and
     * 1234.5 gives 1234.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");
    private ApiClient apiClient;
    final DialogHelper dialogHelper = new DialogHelper();


    public ProductCartAdapter(ArrayList<ItemDetail> products, Context context) {
        this.products = new ArrayList<>();
        this.products = products;
        this.context = context;
        cartDatabase = new DatabaseHelper(context);
        apiClient = ApiClient.getInstance(context);
        UserDetails userDetails = cartDatabase.getLogin(new AppPreferences(context).getContactNo());
        contactNumber = userDetails.getContactNumber();
        priceKey = cartDatabase.getLoginDetail(contactNumber);
        prefs = new AppPreferences(context);
        inflater = LayoutInflater.from(context);
        // Each preference string is parsed as a double and truncated, so 2.0 and 2.9 both give 2.
        // If the step fails to parse, the minimum is never reached and both keep 0.
        try {
            quantityStep = (int) Double.parseDouble(prefs.getUnitIncrement());
            minQuantity = (int) Double.parseDouble(prefs.getDefaultUnitCount());
        } catch (NumberFormatException ex) {
            //do nothing
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == ITEM_VIEW_TYPE) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_cart_viewall, viewGroup, false);
            vh = new ProductViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prograss_bar, viewGroup, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    /**
     * loading decides whether progress rows show their spinner. The list is taken by reference and
     * every row is rebound.
     */
    public void setProductsWithLoading(boolean loading, ArrayList<ItemDetail> products) {
        this.loading = loading;
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * products must be non-null, because its size is read here.
     */
    public void setProducts(ArrayList<ItemDetail> products) {

        this.products = products;
        if (products.size() < 1) {
            notifyItemRangeChanged(0, products.size());
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rcvh, final int position) {
        if (rcvh instanceof ProductViewHolder) {
            final ItemDetail product = products.get(position);
            // The login is looked up again on every bind. The add and remove handlers therefore
            // write under the contact number that is current when the row is bound.
            String contactNum = new AppPreferences(context).getContactNo();
            final UserDetails userDetails = cartDatabase.getLogin(contactNum);
            String itemName = product.getItemName();
            // A null or empty name shows as an empty string. Any other name is lower-cased and
            // then passed through CommonUtils.capitalizeWords.
            if (TextUtils.isEmpty(itemName)) {
                itemName = "";
            } else {
                itemName = CommonUtils.capitalizeWords(itemName.toLowerCase());
            }
            final ProductViewHolder productViewHolder = (ProductViewHolder) rcvh;
            productViewHolder.nameText.setText(itemName);

            // The rate for this item under priceKey is formatted by priceFormat into the
            // rupee_value string, so a rate of 45.5 shows as 45.50 inside that template.
            double rate = DatabaseHelper.getItemRate(priceKey, product);
            productViewHolder.priceText.setText(context.getString(R.string.rupee_value, priceFormat.format(rate)));
            productViewHolder.quantityText.setText(String.valueOf(product.getQty()));


            productViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context,Item_Based_activity_With_Type.class);
                    i.putExtra("productid",product.getItemCode());
                    // NEW_TASK lets startActivity succeed even when context is not an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });


            productViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // With a step above 1, a quantity under the minimum jumps straight to the minimum,
                // and any other quantity adds the step. For example, with step 5 and minimum 10, a
                // quantity of 3 becomes 10 and a quantity of 10 becomes 15. With any other step a
                // tap adds one.
                if (quantityStep > 1) {
                    if (product.qty < minQuantity) {
                        product.qty = minQuantity;
                    } else {
                        product.qty += quantityStep;
                    }
                } else {
                    product.qty += 1;
                }
                boolean isSuccess = cartDatabase.insertOrUpdateItem(userDetails.getContactNumber(), product.getItemCode(),
                        product.getQty(), product.getUomId(), product.getDeliveryPurchaseDuration(), product.getDisplayInApp());
                // The listener hears only about writes that succeeded, while the quantity text
                // shows the new value either way.
                if (isSuccess) {
                    updateListener.onCartChanged();
                }

                productViewHolder.quantityText.setText(String.valueOf(product.qty));
                }
            });

            productViewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Above the minimum, a tap subtracts the step, or 1 for a step of 0 or 1 (step 5:
                // 15 → 10). At exactly the minimum, or 1 when it is 0, deletion needs a connection
                // and a confirmation. A quantity between 0 and the minimum is left as it is.
                if (product.qty > 0) {
                    if (product.qty > Math.max(minQuantity, 1)) {
                        product.qty -= quantityStep > 1 ? quantityStep : 1;

                        // Unlike the add path, this path notifies the listener and rebinds the
                        // whole list whatever the write returned.
                        cartDatabase.insertOrUpdateItem(userDetails.getContactNumber(), product.getItemCode(),
                                product.getQty(), product.getUomId(), product.getDeliveryPurchaseDuration(), product.getDisplayInApp());
                        updateListener.onCartChanged();
                        notifyDataSetChanged();
                    } else if (product.qty == Math.max(minQuantity, 1)) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            final DialogHelper confirmDialog = new DialogHelper();
                            DialogHelper.showTwoButtonDialog(context, "Confirm Delete", "Do you want to Delete this Item ?",
                                    "ok", "Cancel", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Quantity 0 is what makes syncCartItem post the
                                            // deletion. The row is cleared locally only from the
                                            // response handler.
                                            product.qty = 0;
                                            syncCartItem(product, product.getQty(), product.getItemCode(), position);
                                            confirmDialog.dismissDialog();

                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.dismissDialog();
                                        }
                                    });
                        } else {
                            Toast.makeText(context, "You are not online!!!!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                }
            });
            String url = product.getImage();
            logger.log("Pdt Image Url : " + url);
            // An image already saved under the .Products folder of external storage is loaded from
            // that file. Any other non-empty URL is fetched over the network, with the launcher
            // icon as placeholder and error image.
            if (!TextUtils.isEmpty(url)) {
                logger.log("Image Url : " + url);
                CommonUtils.createExternalDirectory(".Products");
                String extPdtPath = CommonUtils.getProductsFilePath(url);
                if (CommonUtils.existsInExternalStorage(extPdtPath)) {
                    Picasso.with(context).load(new File(Environment.getExternalStorageDirectory()
                            .getPath() + "/" + extPdtPath)).into(productViewHolder.productImage);
                } else {
                    logger.log("Fire Image Url : " + url);
                    Picasso.with(context).load(url)
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(productViewHolder.productImage);
                }
            } else {
                // Cancelling first stops a request that an earlier row started for this recycled
                // view from later replacing the placeholder.
                Picasso.with(context).cancelRequest(productViewHolder.productImage);
                Drawable placeholder = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
                productViewHolder.productImage.setImageDrawable(placeholder);
            }

            productViewHolder.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // url is the one captured for this bind, so the full-screen view shows this
                    // row's image. replaceFragment needs context to be an AppCompatActivity whose
                    // layout holds coordinate_layout.
                    if (!TextUtils.isEmpty(url)) {

                        FullscreenImageFragment fullscreenImageFragment = FullscreenImageFragment.newInstance(url);
                        replaceFragment(context, R.id.coordinate_layout, fullscreenImageFragment);
                    }
                }
            });
        } else {
            // With loading false the progress row shows an indeterminate spinner, and with loading
            // true it is hidden.
            if (!loading) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) rcvh;
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) rcvh).progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in products marks the place where the progress row goes.
        return (products.get(position) != null) ? ITEM_VIEW_TYPE : PROGRESS_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    /**
     * Builds the delete request body for one item and posts it only when the device is online and
     * qty is 0. For any other qty it builds the body and sends nothing. The qty value in the body
     * is read from product.qty, not from the argument.
     */
    private void syncCartItem(ItemDetail product, int qty, String itemCode, final int position) {

        String deviceId;
        int quantity;
        String contactNum = new AppPreferences(context).getContactNo();
        UserDetails userDetails = cartDatabase.getLogin(contactNum);
        String contactNumber = userDetails.getContactNumber();
        String storeId = userDetails.getStoreId();
        deviceId = itemCode;
        quantity = product.qty;
        // The plain token text joins item code, contact number and store id with commas, in that
        // order, before CryptoUtils.encrypt is applied.
        String query = deviceId + "," + contactNumber + "," + storeId;
        String key = "YOUR_TOKEN_KEY";
        String encrypted = CryptoUtils.encrypt(query, key);
        Map<Object, Object> dataMap = new HashMap<>();
        dataMap.put("productid", deviceId);
        dataMap.put("qty", quantity);
        dataMap.put("contactnumber", contactNumber);
        dataMap.put("storeid", storeId);
        dataMap.put("token", encrypted);

        if (NetworkUtils.isNetworkAvailable(context)) {
            if (qty == 0) {
                postCartItem(product, dataMap, position);
            }
        }
    }

    /**
     * Sends dataMap as a JSON body with the session headers from CommonUtils.buildSessionJson.
     * position is the one captured when the row was bound, and it is handed on unchanged to
     * removeCartItem.
     */
    private void postCartItem(final ItemDetail product, Map<Object, Object> dataMap, final int position) {
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.deleteOrderUrl,
                new JSONObject(dataMap), CommonUtils.buildSessionJson(context), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // On a non-success status the item is still removed once the local cart has been cleared
                            if (response.getString("status").equalsIgnoreCase("Success")
                                    || cartDatabase.insertOrUpdateItem(contactNumber, product.getItemCode(),
                                    0, product.getUomId(), product.getDeliveryPurchaseDuration(), product.getDisplayInApp())) {
                                removeCartItem(position);
                            } else {
                                // Reached only when the status is not Success and the local write
                                // of quantity 0 also returned false.
                                if (response.getString("status").equalsIgnoreCase("Failure")) {
                                    String message = response.getString("statusmessage");
                                    // These three messages end the session through
                                    // showAlertAndLogout. Any other failure shows the
                                    // invalid-version dialog when statuscode is 5, shows nothing
                                    // for another statuscode, and shows a toast when there is no
                                    // statuscode.
                                    if (message.equalsIgnoreCase("Session Expired.") || message.equalsIgnoreCase("User does not exist") || message.equalsIgnoreCase("Not an active user.")) {
                                        dialogHelper.showAlertAndLogout(context, message);
                                    } else {
                                        if (response.has("statuscode")) {
                                            int statuscode = response.getInt("statuscode");
                                            if (statuscode == 5) {
                                                dialogHelper.showInvalidVersionDialog(context);
                                            }
                                        } else {
                                            Toast.makeText(context, "Item does not delete", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            // A reply missing status, or a Failure reply without statusmessage,
                            // ends here and is only logged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                });
    }

    /**
     * Writes quantity 0 under the constructor's contactNumber, notifies the listener, then calls
     * notifyItemChanged(position). position must still index this item in products.
     */
    public void removeCartItem(int position) {
        ItemDetail product = products.get(position);
        cartDatabase.insertOrUpdateItem(contactNumber, product.getItemCode(),
                0, product.getUomId(), product.getDeliveryPurchaseDuration(), product.getDisplayInApp());
        updateListener.onCartChanged();
        // The item stays in products, and only its row is rebound with whatever quantity the item
        // now holds.
        notifyItemChanged(position);
    }

    public void setUpdateListener(CartChangeListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Looks up the row views once per inflated item, so binding does not search the layout again.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView nameText, removeButton, quantityText, addButton, priceText;
        LinearLayout contentLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.image1);
            nameText = (TextView) itemView.findViewById(R.id.name1);
            priceText = (TextView) itemView.findViewById(R.id.price1);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.lay_content);
            addButton = (TextView) itemView.findViewById(R.id.add);
            removeButton = (TextView) itemView.findViewById(R.id.remove);
            quantityText = (TextView) itemView.findViewById(R.id.textnumber);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Notified after quantity writes to the cart table: on add only when the write succeeded, and
     * otherwise unconditionally.
     */
    public interface CartChangeListener {
        void onCartChanged();
    }

    /**
     * Swaps fragment into layoutId of the hosting activity and records the change on the back
     * stack, so Back returns to the previous content. context must be an AppCompatActivity or the
     * cast throws.
     */
    protected void replaceFragment(Context context, int layoutId, Fragment fragment) {
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack((String) null);
        transaction.replace(layoutId, fragment);
        transaction.commit();

    }
}
