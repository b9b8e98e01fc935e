/*
 * Binds the SubscriptionItems of one section into RecyclerView rows and turns taps on a row's
 * buttons into SubscriptionActionListener calls. The section name picks one of two layouts: for
 * "Skipped Delivery" a row shows the next delivery date and reason, otherwise the customer name,
 * code, frequency, quantity, date range and payment method. The item's active, paused or skipped
 * flag then decides which action buttons show. SubscriptionSectionAdapter creates one of these per
 * section, passing the section title as sectionName.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;

import java.util.ArrayList;

public class SubscriptionItemAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction, so every row of one adapter goes through the same branch of bindItem.
     */
    private String sectionName;
    private Context context;
    private ArrayList<SubscriptionItem> items;
    private ArrayList<String> tags = new ArrayList<String>();
    private SubscriptionActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        return createItemViewHolder(viewGroup, itemType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((SubscriptionItemViewHolder) viewHolder, position);
    }

    public SubscriptionItemAdapter(String sectionName, SubscriptionActionListener listener, Activity activity,
                                   ArrayList<SubscriptionItem> items) {
        this.sectionName = sectionName;
        this.items = items;
        this.context = activity;
        this.listener = listener;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; index is not
     * used.
     */
    public SubscriptionItemViewHolder createItemViewHolder(ViewGroup parent, int index) {
        SubscriptionItemViewHolder subscriptionItemViewHolder;
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.sub_customerview_listitem, parent, false);
        subscriptionItemViewHolder = new SubscriptionItemViewHolder(view);
        return subscriptionItemViewHolder;
    }

    class SubscriptionItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView phoneText;
        private TextView reasonText;
        private ImageView addButton;
        private TextView freqText;
        private TextView deliveriesLabel;
        private ImageView cancelButton;
        private TextView deliveriesValueText;
        private ImageView cancelDeliveryButton;
        private TextView toDateText, paymentText;
        private LinearLayout parentLayout;
        private RelativeLayout codeLayout;
        private LinearLayout imageLayout;
        private LinearLayout bottomLayout;
        private LinearLayout reasonLayout;

        public SubscriptionItemViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.customer_name);
            deliveriesValueText = (TextView) itemView.findViewById(R.id.no_of_deliveries_value_text);
            phoneText = (TextView) itemView.findViewById(R.id.myCustomerPhone);
            reasonText = (TextView) itemView.findViewById(R.id.reason_text);
            addButton = (ImageView) itemView.findViewById(R.id.add_btn);
            cancelButton = (ImageView) itemView.findViewById(R.id.cancel_btn);
            cancelDeliveryButton = (ImageView) itemView.findViewById(R.id.cancel_delivery_btn);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
            imageLayout = (LinearLayout) itemView.findViewById(R.id.img_layout);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.bottom_layout);
            reasonLayout = (LinearLayout) itemView.findViewById(R.id.reason_layout);
            codeLayout = (RelativeLayout) itemView.findViewById(R.id.code_layout);

            freqText = (TextView) itemView.findViewById(R.id.freq_text);
            deliveriesLabel = (TextView) itemView.findViewById(R.id.no_of_deliveries_label);
            toDateText = (TextView) itemView.findViewById(R.id.to_date_text);
            paymentText = (TextView) itemView.findViewById(R.id.payment_text);
        }
    }

    public void bindItem(final SubscriptionItemViewHolder holder, final int position) {

        // Matched case-insensitively against the section title. The views hidden here are not made
        // visible again by the else branch, which holds because sectionName never changes for this
        // adapter.
        if (sectionName.equalsIgnoreCase("Skipped Delivery")) {
            holder.imageLayout.setVisibility(View.GONE);
            holder.phoneText.setVisibility(View.GONE);
            holder.deliveriesValueText.setVisibility(View.GONE);
            holder.freqText.setVisibility(View.GONE);
            holder.deliveriesLabel.setVisibility(View.GONE);
            holder.codeLayout.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.reasonLayout.setVisibility(View.VISIBLE);
            // A missing reason shows as "Reason: null" because of string concatenation.
            holder.reasonText.setText("Reason: " + items.get(position).getReason());
            holder.nameText.setText("" + items.get(position).getNextDelivery());
        } else {
            holder.reasonLayout.setVisibility(View.GONE);
            // Requires a non-null customer name. Names over 15 characters are cut: a 20-character
            // name shows its first 15 characters plus "...", 18 characters in all.
            if (items.get(position).getCustomerName().length() > 15) {
                holder.nameText.setText(items.get(position).getCustomerName().substring(0, 15) + "...");
            } else {
                holder.nameText.setText("" + items.get(position).getCustomerName());
            }

            // Each value gets a label prefix; a null value appears as the text "null".
            holder.phoneText.setText("Code: " + items.get(position).getCode());
            holder.freqText.setText("Freq: " + items.get(position).getFrequency());
            holder.deliveriesValueText.setText("Qty: " + items.get(position).getQuantity());
            holder.deliveriesLabel.setText("From: " + items.get(position).getFromDate());
            holder.toDateText.setText("To: " + items.get(position).getToDate());
            holder.paymentText.setText("" + items.get(position).getPaymentMethod());
        }

        // Checked in order, so active wins over paused and paused over skipped. Active shows all
        // three buttons, paused only cancel, skipped only the skip toggle. If no flag is set
        // nothing changes, and the buttons keep the visibility from the layout or an earlier bind.
        if (items.get(position).isActive()) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelDeliveryButton.setVisibility(View.VISIBLE);
        } else if (items.get(position).isPaused()) {
            holder.addButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelDeliveryButton.setVisibility(View.GONE);
        } else if (items.get(position).isSkipped()) {
            holder.addButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.cancelDeliveryButton.setVisibility(View.VISIBLE);
        }

        // These listeners capture the bound position and look the item up when tapped, so they act
        // on whatever items holds at that index at that moment.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sectionName.equalsIgnoreCase("Skipped Delivery")) {
                    // Tapping toggles the name. Text of 16 or more trimmed characters without
                    // "..." is taken as the full name and gets cut; anything else is replaced by
                    // the full name.
                    if (holder.nameText.getText().toString().trim().length()
                            >= 16 && !holder.nameText.getText().toString().trim().contains("...")) {
                        holder.nameText.setText((items.get(position).getCustomerName()).
                                substring(0, 15) + "...");
                    } else {
                        holder.nameText.setText("" + items.get(position).getCustomerName());
                    }
                }
            }
        });

        // Reads isSkipped at click time, so the same button unskips a skipped item and skips any
        // other.
        holder.cancelDeliveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.get(position).isSkipped())
                    listener.onUnskip(items.get(position));
                else
                    listener.onSkip(items.get(position));
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdd(items.get(position));
            }
        });

        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(items.get(position));
            }
        });

        // Rows of the skipped-delivery section ignore taps on the row body.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sectionName.equalsIgnoreCase("Skipped Delivery")) {
                    listener.onItemClick(items.get(position));
                }
            }
        });
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for the same
     * position, and onCreateViewHolder receives the position as itemType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // items is the caller's list, not a copy; changes to it show only after the adapter is
        // notified.
        return this.items.size();
    }

}
