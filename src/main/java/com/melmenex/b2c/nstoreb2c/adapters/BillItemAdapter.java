/*
 * Fills a ListView with the lines of an invoice, one row per InvoiceItem in the list given to the
 * constructor. getView inflates a row layout chosen by viewMode and the HSN display preference,
 * and keeps the row's TextViews in a BillRowHolder stored as the view's tag. On every call it
 * looks the line's item code up through DatabaseHelper to decide how the description and quantity
 * are shown. Lines whose code is missing from the catalog show the stored name and raw quantity.
 * Only viewMode 1 with the HSN setting at 1 adds the product-code and HSN columns.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model.InvoiceItem;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillItemAdapter extends BaseAdapter {
    int serial = 0;
    private static LayoutInflater inflater = null;
    private Activity activity;
    private List<InvoiceItem> lines = new ArrayList<>();
    private DatabaseHelper catalogDb;
    private static String companyCode;
    private String userCode;
    private AppPreferences prefs;
    /**
     * Only the value 1 can select the HSN layout; any other value uses the plain bill row.
     */
    private int viewMode = 0;

    public BillItemAdapter(Activity activity, List<InvoiceItem> lines, int viewMode) {
        this.activity = activity;
        this.lines = lines;
        catalogDb = new DatabaseHelper(activity);
        // The contact number saved in preferences is the key for the login lookup on the next
        // line.
        userCode = new AppPreferences(activity).getContactNo();
        companyCode = catalogDb.getLoginDetail(userCode);
        prefs = new AppPreferences(activity);
        this.viewMode = viewMode;
    }

    public int getCount() {
        return lines.size();
    }

    public Object getItem(int position) {
        return lines.get(position);
    }

    /**
     * Row ids are just positions, so a row's id changes when lines are inserted or removed above
     * it.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the view lookups so a recycled row skips findViewById; codeView and hsnView stay null
     * unless the HSN layout was inflated.
     */
    private static class BillRowHolder {
        public TextView serialView;
        public TextView descriptionView;
        public TextView priceView;
        public TextView quantityView;
        public TextView amountView, codeView, hsnView;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        BillItemAdapter.BillRowHolder holder;
        // Only a fresh row is inflated and wired. A recycled convertView already carries its
        // holder as a tag, and its layout was chosen when it was first created.
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (viewMode == 1) {
                if (prefs.getHsnDisplayConfig() == 1) {
                    vi = inflater.inflate(R.layout.ist_bill_hsn_adapter, parent, false);
                    holder = new BillItemAdapter.BillRowHolder();
                    vi.setTag(holder);
                    holder.hsnView = vi.findViewById(R.id.billhsncode);
                    holder.codeView = vi.findViewById(R.id.billProductCode);
                } else {
                    vi = inflater.inflate(R.layout.ist_new_bill_row, parent, false);
                    holder = new BillItemAdapter.BillRowHolder();
                    vi.setTag(holder);
                }
            } else {
                vi = inflater.inflate(R.layout.ist_new_bill_row, parent, false);
                holder = new BillItemAdapter.BillRowHolder();
                vi.setTag(holder);
            }

            // These five ids are looked up in whichever layout was inflated, so both bill row
            // layouts must define them.
            holder.serialView = vi.findViewById(R.id.billSNo);
            holder.descriptionView = vi.findViewById(R.id.billdescription);
            holder.priceView = vi.findViewById(R.id.billPrice);
            holder.quantityView = vi.findViewById(R.id.billqty);
            holder.amountView = vi.findViewById(R.id.billAmount);
        } else {
            holder = (BillItemAdapter.BillRowHolder) vi.getTag();
        }


        // The pattern pads to at least two integer digits and rounds to two decimals: 5.5 shows
        // "05.50" and 123.456 shows "123.46".
        DecimalFormat priceFormat = new DecimalFormat("#00.00");
        // Serial numbers are 1-based, so position 0 shows "1".
        serial = position + 1;
        String itemcode = lines.get(position).getUItemCode();
        // Each bound row makes one database lookup; a null result means the code is not in the
        // catalog and selects the plain branch below.
        ItemDetail product = catalogDb.getProductWithPrice(itemcode);
        if (product != null) {
            holder.serialView.setText(serial + "");
            // For a catalog product, getIncr is shown in the description and multiplies the
            // quantity, so qty 3 with getIncr 2 shows "6".
            if (product.getIncr() == 1) {
                holder.descriptionView.setText(lines.get(position).getProductName() + " " + "1" + " " + product.getUom());
            } else {
                holder.descriptionView.setText(lines.get(position).getProductName() + " " + product.getIncr() + " " + product.getUom());
            }
            holder.priceView.setText(priceFormat.format(lines.get(position).getDiscountedRate()) + "");
            holder.quantityView.setText((lines.get(position).getQty() * product.getIncr()) + "");
            holder.amountView.setText(priceFormat.format(lines.get(position).getItemTotal()) + "");
        } else {
            holder.serialView.setText(serial + "");
            holder.descriptionView.setText(lines.get(position).getProductName());
            holder.priceView.setText(priceFormat.format(lines.get(position).getDiscountedRate()) + "");
            holder.quantityView.setText(lines.get(position).getQty() + "");
            holder.amountView.setText(priceFormat.format(lines.get(position).getItemTotal()) + "");
        }
        // The same condition that chose the HSN layout guards these columns, which only that
        // layout defines. A null code or HSN number leaves that column's text unchanged.
        if (viewMode == 1 && prefs.getHsnDisplayConfig() == 1) {
            if (lines.get(position).getUItemCode() != null) {
                holder.codeView.setText(lines.get(position).getUItemCode());
            }
            if (lines.get(position).getHsnNo() != null) {
                holder.hsnView.setText(lines.get(position).getHsnNo());
            }
        }
        return vi;
    }
}
