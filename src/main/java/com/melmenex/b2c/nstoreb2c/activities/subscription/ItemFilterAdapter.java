/*
 * Feeds an AdapterView with one text row per ItemDetail, showing its item name, and reports taps
 * by row position. getView inflates a row only when no recycled view is offered, keeps the row's
 * TextView in an ItemFilterViewHolder stored as the view's tag, and reuses that holder on later
 * binds. The OnItemSelectedListener given to the constructor receives the tapped position, which
 * the caller can turn back into an item through getFilterItem.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.List;

public class ItemFilterAdapter extends BaseAdapter {
    /**
     * Static, so all instances share it; it is reassigned from the activity each time a new row is
     * inflated.
     */
    private static LayoutInflater inflater = null;
    /**
     * The constructor always overwrites the initial -1 with its position argument.
     */
    private int selectedPosition = -1;
    private Activity activity;
    private List<ItemDetail> items;
    private OnItemSelectedListener listener;

    @Override
    public Object getItem(int position) {
        // Delegates to getFilterItem, so both return the same ItemDetail and both throw
        // IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return getFilterItem(position);
    }

    public ItemFilterAdapter(Activity activity, List<ItemDetail> items, int position,
                             OnItemSelectedListener listener) {
        this.activity = activity;
        this.items = items;
        this.selectedPosition = position;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Requires the list given to the constructor to be non-null; it is used directly, not
        // copied.
        return items.size();
    }

    public ItemDetail getFilterItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemFilterViewHolder sectionViewHolder;
        if (convertView == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.itemfilter_adapter,
                    parent, false);
            sectionViewHolder = new ItemFilterViewHolder();
            convertView.setTag(sectionViewHolder);
            sectionViewHolder.label = (TextView) convertView
                    .findViewById(R.id.lv_itemfilter);
        } else {
            sectionViewHolder = (ItemFilterViewHolder) convertView.getTag();
        }

        // Concatenating with "" turns a null item name into the text "null" instead of failing.
        sectionViewHolder.label.setText("" + items.get(position).getItemName());

        // Set on every bind, replacing the previous listener, so a recycled row reports its
        // current position rather than the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });

        return convertView;
    }

    public static class ItemFilterViewHolder {
        private TextView label;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
