/*
 * Lists invoice lines, one InvoiceItem per row, showing name, quantity, unit price and line
 * amount. It uses the same display_items_layout, two-decimal format and rupee_value resource as
 * the cart list. The price shown is the discounted rate, and the line amount is that rate times
 * the quantity.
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
import com.melmenex.b2c.nstoreb2c.model.InvoiceItem;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvoiceItemAdapter extends RecyclerView.Adapter {

    private List<InvoiceItem> items = new ArrayList<>();
    private Context context;
    /**
     * The pattern gives at least one integer digit and exactly two decimals with no grouping, so 7
     * prints as 7.00 and 1234.567 prints as 1234.57.
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InvoiceItemHolder) holder, position);
    }

    public class InvoiceItemHolder extends RecyclerView.ViewHolder {

        TextView nameView, amountView, qtyView, priceView;

        public InvoiceItemHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.txt_items);
            this.amountView = (TextView) view.findViewById(R.id.txt_amount);
            this.qtyView = (TextView) view.findViewById(R.id.txt_qty);
            this.priceView = (TextView) view.findViewById(R.id.txt_price);

        }

    }

    /**
     * The caller's list is kept by reference; the context is only used to read string resources.
     */
    public InvoiceItemAdapter(List<InvoiceItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public InvoiceItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.display_items_layout, parent, false);
        return new InvoiceItemAdapter.InvoiceItemHolder(itemView);
    }

    public void bindItem(InvoiceItemAdapter.InvoiceItemHolder holder, int position) {

        InvoiceItem item = items.get(position);
        String name = item.getProductName();
        name = TextUtils.isEmpty(name) ? "" : CommonUtils.capitalizeWords(name.toLowerCase());
        // The unit price shown is the discounted rate rounded to two places, not the plain rate.
        double rate = CommonUtils.roundDouble(item.getDiscountedRate(), 2);
        double gstVal = item.getGstValue();
        double gstPer = item.getGstPercentage();
        int qty = item.getQty();

        holder.nameView.setText(name);
        holder.qtyView.setText("Qty : " + String.valueOf(qty));
        holder.priceView.setText("Price : "+context.getString(R.string.rupee_value, priceFormat.format(rate)));

        // The amount multiplies the unrounded discounted rate by qty and then rounds; for example,
        // 99.5 times 3 gives 298.50.
        double amount = CommonUtils.roundDouble(item.getDiscountedRate() * qty, 2);
        holder.amountView.setText(context.getString(R.string.rupee_value, priceFormat.format(amount)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
