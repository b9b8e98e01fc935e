/*
 * Shows a list of earnings in a RecyclerView, one row per BillEarning. The bill and earning
 * amounts arrive as strings; they are parsed to doubles at bind time and then formatted with two
 * decimals. setItems swaps in a new list and redraws every row.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.BillEarning;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyEarningAdapter extends RecyclerView.Adapter<MyEarningAdapter.MyEarningViewHolder> {
    private List<BillEarning> items;
    /**
     * Gives at least one integer digit and exactly two decimals: 5.5 shows "5.50", 0 shows "0.00"
     * and 1234.567 shows "1234.57".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00");
    private Context context;

    public MyEarningAdapter(Context context, ArrayList<BillEarning> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public MyEarningAdapter.MyEarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_myearninglayout, parent, false);
        return new MyEarningAdapter.MyEarningViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyEarningAdapter.MyEarningViewHolder viewHolder, int position) {
        BillEarning earning = new BillEarning();
        earning = items.get(position);


        // A null or empty amount string stays 0 and shows "0.00". A non-numeric string makes
        // Double.parseDouble throw NumberFormatException.
        double bilamount = 0;
        double eaMount = 0;
        if (earning.billAmount != null && earning.billAmount.length() > 0)
            bilamount = Double.parseDouble(earning.billAmount);
        if (earning.earningAmount != null && earning.earningAmount.length() > 0)
            eaMount = Double.parseDouble(earning.earningAmount);

        // String.valueOf turns a null date or description into the text "null".
        viewHolder.dateView.setText(String.valueOf(earning.getBillDate()));
        viewHolder.amountView.setText(priceFormat.format(bilamount));
        viewHolder.pointView.setText(priceFormat.format(eaMount));
        viewHolder.descriptionView.setText(String.valueOf(earning.getDescription()));

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class MyEarningViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView pointView;
        TextView descriptionView;
        TextView amountView;

        public MyEarningViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.date_myearning);

            amountView = (TextView) itemView.findViewById(R.id.amount_myearning);
            pointView = (TextView) itemView.findViewById(R.id.point_myearning);
            descriptionView = (TextView) itemView.findViewById(R.id.description_myearning);
        }
    }

    /**
     * The adapter keeps the given list object itself. notifyDataSetChanged rebinds all rows,
     * because no finer-grained change is reported.
     */
    public void setItems(ArrayList<BillEarning> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
