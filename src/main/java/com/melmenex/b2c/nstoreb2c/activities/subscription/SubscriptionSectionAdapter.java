/*
 * Lays out a RecyclerView of titled sections, each holding its own nested RecyclerView of
 * subscription rows. bindSection sets the header, then either hands the section's items to a fresh
 * SubscriptionItemAdapter, which gets the title as its section name and the shared
 * SubscriptionActionListener, or, for an empty section, clears the nested list and shows a "No
 * <title>" message.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;

import java.util.ArrayList;

public class SubscriptionSectionAdapter extends RecyclerView.Adapter {
    private ArrayList<SubscriptionSection> sections;
    private SubscriptionActionListener listener;
    private Context context;
    private Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        return createSectionViewHolder(viewGroup, itemType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSection((SectionViewHolder) viewHolder, position);
    }

    public SubscriptionSectionAdapter(SubscriptionActionListener listener, Activity activity, ArrayList<SubscriptionSection> sections) {
        this.sections = sections;
        this.context = activity;
        this.listener = listener;
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        private TextView headerText;
        private TextView descriptionText;
        private RecyclerView productRecyclerView;

        public SectionViewHolder(View itemView) {
            super(itemView);

            headerText = (TextView) itemView.findViewById(R.id.header_text);
            descriptionText = (TextView) itemView.findViewById(R.id.description_text);
            productRecyclerView = (RecyclerView) itemView.findViewById(R.id.product_recyclerview);
        }
    }

    public SectionViewHolder createSectionViewHolder(ViewGroup parent, int index) {
        SectionViewHolder sectionViewHolder;
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.sub_customer_sectionlayout_listitem, parent, false);
        sectionViewHolder = new SectionViewHolder(view);
        return sectionViewHolder;
    }

    @Override
    public int getItemCount() {
        // One outer row per section; sections must be non-null.
        return this.sections.size();
    }

    public void bindSection(SectionViewHolder holder, int index) {
        SubscriptionSection section = sections.get(index);

        holder.headerText.setText("" + section.getTitle());
        holder.headerText.setBackgroundResource(R.color.colorPrimary);

        // Nested scrolling is turned off for the inner list, which sits inside the scrolling outer
        // list.
        holder.productRecyclerView.setHasFixedSize(true);
        holder.productRecyclerView.setNestedScrollingEnabled(false);

        // Requires a non-null item list; a section counts as empty only when it has zero items.
        if (section.getItems().size() > 0) {
            holder.descriptionText.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);

            holder.productRecyclerView.setLayoutManager(linearLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    holder.productRecyclerView.getContext(),
                    linearLayoutManager.getOrientation());
            // A recycled holder already carries the divider from its last bind; removing every
            // decoration first keeps it at exactly one instead of adding another each time.
            while (holder.productRecyclerView.getItemDecorationCount() > 0) {
                holder.productRecyclerView.removeItemDecorationAt(0);
            }
            holder.productRecyclerView.addItemDecoration(dividerItemDecoration);

            // A new adapter is built on every bind, so the inner list always reflects the current
            // contents of section.getItems().
            SubscriptionItemAdapter productViewAdapter = new SubscriptionItemAdapter(section.getTitle(),
                    listener, activity, section.getItems());
            holder.productRecyclerView.setAdapter(productViewAdapter);

        } else {
            // Setting the adapter to null drops rows left from an earlier non-empty section bound
            // to this holder; an empty section titled "Skipped Delivery" reads "No Skipped
            // Delivery".
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.productRecyclerView.setAdapter(null);
            holder.descriptionText.setText("No " + section.getTitle());
        }
    }
}
