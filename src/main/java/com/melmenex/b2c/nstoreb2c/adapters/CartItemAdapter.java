/*
 * Lists the sale order items in the cart, one SaleOrderItem per row, showing name, quantity, unit
 * price and line amount. onCreateViewHolder and onBindViewHolder hand off to createItemHolder and
 * bindItem. Prices are rounded to two places with CommonUtils and printed through the rupee_value
 * string resource.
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
import com.melmenex.b2c.nstoreb2c.model.SaleOrderItem;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartItemAdapter extends RecyclerView.Adapter {

    private List<SaleOrderItem> items = new ArrayList<>();
    private Context context;
    /**
     * The pattern always prints two decimals and at least one integer digit, with no grouping:
     * 1234.5 prints as 1234.50 and 0.5 as 0.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CartItemHolder) holder, position);
    }

    public class CartItemHolder extends RecyclerView.ViewHolder {

        TextView nameView, amountView, qtyView, priceView;

        public CartItemHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.txt_items);
            this.amountView = (TextView) view.findViewById(R.id.txt_amount);
            this.qtyView = (TextView) view.findViewById(R.id.txt_qty);
            this.priceView = (TextView) view.findViewById(R.id.txt_price);

        }

    }

    /**
     * The list reference is kept, not copied; the context is only used to read string resources.
     */
    public CartItemAdapter(List<SaleOrderItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public CartItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context makes the row match the RecyclerView's theme;
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_items_layout, parent, false);
        return new CartItemAdapter.CartItemHolder(itemView);
    }

    public void bindItem(CartItemAdapter.CartItemHolder holder, int position) {

        SaleOrderItem item = items.get(position);
        String name = item.getProductName();
        // A null or empty product name shows blank; otherwise the name is lower-cased and each
        // word is capitalized.
        name = TextUtils.isEmpty(name) ? "" : CommonUtils.capitalizeWords(name.toLowerCase());
        double rate = CommonUtils.roundDouble(item.getRate(), 2);
        int qty = item.getSoItemQty();

        holder.nameView.setText(name);
        holder.qtyView.setText("Qty : " + String.valueOf(qty));
        // The rupee_value resource wraps the two-decimal text, and a "Price : " label is put in
        // front of it.
        holder.priceView.setText("Price : "+context.getString(R.string.rupee_value, priceFormat.format(rate)));

        // The amount multiplies the unrounded rate by qty and then rounds; for example, a rate of
        // 12.5 and qty 4 give 50.00.
        double amount = CommonUtils.roundDouble(item.getRate() * qty, 2);
        holder.amountView.setText(context.getString(R.string.rupee_value, priceFormat.format(amount)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
