/*
 * Renders one checkout row per BillingDetails entry, showing a serial number, a description, the
 * quantity, the unit price and the line amount. The constructor stores the list and looks up the
 * user type for the contact number held in AppPreferences. bindItem combines each billing line
 * with the product record that DatabaseHelper returns for its product id. That record's increment,
 * unit and unit id shape the description and the displayed quantity. The line amount comes from
 * DatabaseHelper.getPriceSummary with the stored user type, so it can differ from the unit price
 * shown beside it. checkoutItems, userType and taxInclusive are static, so each new adapter
 * overwrites the values that every instance reads.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model2.BillingDetails;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CheckoutAdapter extends RecyclerView.Adapter {

    private static final Logger logger = new Logger();
    /**
     * Set by each constructor from the login detail of the current contact number, and later
     * passed to getPriceSummary to price every row.
     */
    private static String userType;
    private static ArrayList<CartItem2> cartLines = new ArrayList<>();
    /**
     * Replaced wholesale by the constructor; getItemCount and bindItem both read this list, so its
     * size bounds every bound position.
     */
    private static List<BillingDetails> checkoutItems = new ArrayList<>();
    private static boolean taxInclusive;
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");
    private DatabaseHelper session;

    private Context context;
    private ApiClient cartManager;

    /**
     * Reads the user type once, at construction, so a login change after this point is not
     * reflected until a new adapter is built.
     */
    public CheckoutAdapter(List<BillingDetails> checkoutItem, boolean isGST, Context mcontext) {
        checkoutItems = checkoutItem;
        taxInclusive = isGST;
        context = mcontext;
        session = new DatabaseHelper(mcontext);
        cartManager = ApiClient.getInstance(mcontext);
        AppPreferences appPreferences = new AppPreferences(context);
        String customerNo = appPreferences.getContactNo();
        userType = session.getLoginDetail(customerNo);
        logger.log("userType : " + userType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCheckoutViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CheckoutViewHolder) holder, position);
    }

    public CheckoutViewHolder createCheckoutViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_checkout_adapter, parent, false);
        return new CheckoutViewHolder(view);
    }

    public void bindItem(CheckoutViewHolder holder, int position) {

        BillingDetails cartLine = checkoutItems.get(position);

        // The numeric product id is turned into a string key for the local lookup, and the result
        // is used below without a null check.
        ItemDetail product = session.getProductWithPrice("" + cartLine.getProductId());

        String productName = cartLine.getItemName();
        // Unless requestCodeOne is 10450, names are lowercased and then capitalised word by word;
        // a null or empty name becomes "".
        if (ApiEndpoints.requestCodeOne != 10450) {
            productName = TextUtils.isEmpty(productName) ? "" : CommonUtils.capitalizeWords(productName.toLowerCase());
        }

        double price = CommonUtils.roundDouble(cartLine.getPrice(), 2);
        double gstValue = cartLine.getGstValue();
        double gstpercentage = cartLine.getGstPercentage();
        int qty = cartLine.getQty();

        holder.serialText.setText(position + 1 + "");
        // With an increment of 1.0 the description is, for example, "Tea 1 pkt"; with 0.5 it is
        // "Tea 0.5 pkt", using Java's default double-to-string form.
        if (product.getIncr() == 1.0) {
            holder.descriptionText.setText("" + productName + " 1 " + product.getUom());
        } else {
            holder.descriptionText.setText("" + productName + " " + product.getIncr() + " " + product.getUom());
        }
        // This overrides the text set just above, dropping the unit label when requestCodeOne is
        // 10282 or the product's unit id is 12.
        if (ApiEndpoints.requestCodeOne == 10282 || product.getUomId() == 12) {
            if (product.getIncr() == 1.0) {
                holder.descriptionText.setText("" + productName);
            } else {
                holder.descriptionText.setText("" + productName + " " + product.getIncr());
            }

        }
        // Displayed quantity is the count times the increment; for example, qty 3 with increment
        // 0.5 shows "1.5".
        holder.quantityText.setText(String.valueOf(qty * product.getIncr()));
        holder.priceText.setText(context.getString(R.string.rupee_value, String.format("%.2f", price)));
        // The amount uses the user-type price from getPriceSummary rather than the displayed
        // price; for example, qty 3 at 45.5 gives 136.5, shown as "136.50".
        double priceValue = DatabaseHelper.getPriceSummary(userType, cartLine);
        double totalPrice = CommonUtils.roundDouble(qty * priceValue, 2);

        logger.log("price : " + priceValue);
        logger.log("Qty : " + qty);
        logger.log("GstValue : " + gstValue);
        logger.log("Gstpercentage : " + gstpercentage);

        holder.amountText.setText(context.getString(R.string.rupee_value, String.format("%.2f", totalPrice)));

    }

    @Override
    public int getItemCount() {
        return checkoutItems.size();
    }

    /**
     * Caches the five TextViews of a row so that binding does not repeat the findViewById lookups.
     */
    public class CheckoutViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionText, serialText, quantityText, priceText, amountText;

        public CheckoutViewHolder(View v) {
            super(v);
            descriptionText = (TextView) v.findViewById(R.id.description1);
            serialText = (TextView) v.findViewById(R.id.no);
            quantityText = (TextView) v.findViewById(R.id.qty1);
            priceText = (TextView) v.findViewById(R.id.price1);
            amountText = (TextView) v.findViewById(R.id.amount1);
        }

    }

}
