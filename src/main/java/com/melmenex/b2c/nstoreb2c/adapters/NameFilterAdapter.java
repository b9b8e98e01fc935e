/*
 * Shows list rows that display each item's name with its first letter capitalized, from a list of
 * ItemDetail objects held by reference. getView builds and fills a row only when no recycled view
 * is passed. Because view types are per position, a recycled row already shows its own position's
 * text, so the else branch only reads the holder back from the tag.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.util.List;

public class NameFilterAdapter extends BaseAdapter {

    private Activity activity;
    private List<ItemDetail> nameItems;
    private static LayoutInflater inflater = null;

    public NameFilterAdapter(Activity a, List<ItemDetail> nameItems) {
        activity = a;
        this.nameItems = nameItems;
    }

    public int getCount() {
        return nameItems.size();
    }

    public Object getItem(int position) {
        return getItemAt(position);
    }

    // Each position has its own view type, so a recycled row always belongs to the same item
    public int getViewTypeCount() {
        // Math.max keeps the count at one or more for an empty list, since ListView rejects a view
        // type count below one; for example, 0 items gives 1.
        return Math.max(1, getCount());
    }

    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public int getItemViewType(int position) {
        return position;
    }

    public ItemDetail getItemAt(int position) {
        return nameItems.get(position);
    }

    public static class NameFilterViewHolder {
        private TextView nameText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        NameFilterViewHolder viewHolder = new NameFilterViewHolder();

        if (convertView == null) {
            // The inflater is a static field, so all instances share it, and it is reassigned on
            // every new row.
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.namefilter_adapter, parent, false);
            rowView.setTag(viewHolder);

            viewHolder.nameText = (TextView) rowView.findViewById(R.id.txt_namefilter);


            String name = nameItems.get(position).getItemName();

            // A null or empty name leaves the text view with whatever text the layout gives it.
            if (!TextUtils.isEmpty(name)) {
                viewHolder.nameText.setText(CommonUtils.capitalizeFirst(name));
            }
        } else {
            viewHolder = (NameFilterViewHolder) rowView.getTag();
        }
        return rowView;
    }
}
