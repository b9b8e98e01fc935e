/*
 * Lists delivery points for the user to pick from, one AddressInfo per row. bindItem always fills
 * the store name, address lines, city, state and pincode. The contact, phone, email, opening,
 * closing and leave fields are shown only when they hold text, and the word "null" in any case
 * counts as no text. Tapping a row turns its AddressInfo into JSON with Gson, returns it as the
 * host activity's result under "DeliveryPoint", and finishes that activity, so the host is meant
 * to be started for result.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.AddressInfo;

import java.util.ArrayList;

public class DeliveryPointAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list itself in place of this empty default.
     */
    private ArrayList<AddressInfo> deliveryPoints = new ArrayList<>();
    /**
     * The screen that receives the picked point as its result and is then finished.
     */
    private Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DeliveryPointHolder) holder, position);
    }

    public DeliveryPointAdapter(Activity activity, ArrayList<AddressInfo> deliveryPoints){
        this.deliveryPoints = deliveryPoints;
        this.activity = activity;
    }

    public class DeliveryPointHolder extends RecyclerView.ViewHolder {

        private TextView storeNameView, address1View, address2View, cityView,
                stateView, pincodeView, contactPersonView, phoneView, mailIdView,
                storeOpenView, storeCloseView, storeLeaveView;
        private LinearLayout deliveryPointLayout;

        public DeliveryPointHolder(View view) {
            super(view);
            this.storeNameView = (TextView) view.findViewById(R.id.txtStoreName);
            this.address1View = (TextView) view.findViewById(R.id.txtAddress1);
            this.address2View = (TextView) view.findViewById(R.id.txtAddress2);
            this.cityView = (TextView) view.findViewById(R.id.txtCity);
            this.stateView = (TextView) view.findViewById(R.id.txtState);
            this.pincodeView = (TextView) view.findViewById(R.id.txtPincode);
            this.contactPersonView = (TextView) view.findViewById(R.id.txtContactPerson);
            this.phoneView = (TextView) view.findViewById(R.id.txtPhone);
            this.mailIdView = (TextView) view.findViewById(R.id.txtMailId);
            this.storeOpenView = (TextView) view.findViewById(R.id.txtStoreOpen);
            this.storeCloseView = (TextView) view.findViewById(R.id.txtStoreClose);
            this.storeLeaveView = (TextView) view.findViewById(R.id.txtStoreLeave);
            this.deliveryPointLayout = (LinearLayout) view.findViewById(R.id.layDeliveryPointDetails);

        }

    }

    public DeliveryPointHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_point_locations, parent, false);
        return new DeliveryPointHolder(itemView);
    }

    public void bindItem(DeliveryPointHolder holder, int position) {

        final AddressInfo point = deliveryPoints.get(position);
        // A null entry binds nothing, so the row's views and click listener are left untouched.
        if (point != null) {

            // Each field fills the view of the same name.
            holder.storeNameView.setText(point.getStoreName());
            holder.address1View.setText(point.getAddress1());
            holder.address2View.setText(point.getAddress2());
            holder.cityView.setText(point.getCity());
            holder.stateView.setText(point.getState());
            holder.pincodeView.setText(point.getPincode());

            // Contact person is the one optional field that is checked for null; the empty case
            // hides the view.
            if(point.getContactPerson() != null && !point.getContactPerson().isEmpty()){
                holder.contactPersonView.setText(point.getContactPerson());
                holder.contactPersonView.setVisibility(View.VISIBLE);
            }else {
                holder.contactPersonView.setVisibility(View.GONE);
            }

            // getPhone() must be non-null here because isEmpty is called on it directly; a value
            // such as "NULL" hides the view just like an empty string does.
            if(!point.getPhone().isEmpty() && !point.getPhone().equalsIgnoreCase("null")){
                holder.phoneView.setText(point.getPhone());
                // The view is set back to VISIBLE whenever there is a value, because a recycled
                // holder may have been hidden by an earlier row.
                holder.phoneView.setVisibility(View.VISIBLE);
            }else {
                holder.phoneView.setVisibility(View.GONE);
            }

            // The email follows the same rule as the phone: it must be non-null, and empty or
            // "null" text hides the view.
            if(!point.getEmail().isEmpty() && !point.getEmail().equalsIgnoreCase("null")){
                holder.mailIdView.setText(point.getEmail());
                holder.mailIdView.setVisibility(View.VISIBLE);
            }else {
                holder.mailIdView.setVisibility(View.GONE);
            }

            // Opening, closing and leave are shown with their labels, e.g. "Opening : "
            // followed by the value.
            if(!point.getOpening().isEmpty() && !point.getOpening().equalsIgnoreCase("null")){
                holder.storeOpenView.setText("Opening : " + point.getOpening());
                holder.storeOpenView.setVisibility(View.VISIBLE);
            }else {
                holder.storeOpenView.setVisibility(View.GONE);
            }

            // Each of the three checks calls getOpening, getClosing or getLeaveType without a null
            // check, so these getters must not return null.
            if(!point.getClosing().isEmpty() && !point.getClosing().equalsIgnoreCase("null")){
                holder.storeCloseView.setText("Closing : " + point.getClosing());
                holder.storeCloseView.setVisibility(View.VISIBLE);
            }else {
                holder.storeCloseView.setVisibility(View.GONE);
            }

            if(!point.getLeaveType().isEmpty() && !point.getLeaveType().equalsIgnoreCase("null")){
                holder.storeLeaveView.setText("Leave : " + point.getLeaveType());
                holder.storeLeaveView.setVisibility(View.VISIBLE);
            }else {
                holder.storeLeaveView.setVisibility(View.GONE);
            }

            // Returns the chosen delivery point as JSON to the calling activity
            holder.deliveryPointLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The point is sent as a JSON string, so the receiver has to parse it back
                    // into an AddressInfo with Gson.
                    intent.putExtra("DeliveryPoint", new Gson().toJson(point));
                    // The result is set before finish so that it reaches the calling activity.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return deliveryPoints.size();
    }
}
