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

/**
 * Lists delivery points. Tapping one returns it to the hosting activity as the selection result
 * and closes that activity.
 */
public class DeliveryPointAdapter extends RecyclerView.Adapter {

    private ArrayList<AddressInfo> deliveryPoints = new ArrayList<>();
    private Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DeliveryPointHolder) holder, position);
    }

    /**
     * The caller's list is held, not copied, so later changes to it show after a notify call.
     */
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
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_point_locations, parent, false);
        return new DeliveryPointHolder(itemView);
    }

    public void bindItem(DeliveryPointHolder holder, int position) {

        // A null entry binds nothing and leaves the holder as it was.
        final AddressInfo point = deliveryPoints.get(position);
        if (point != null) {

            // Getters feed views by this wiring, not by matching names: line1 fills the store
            // name, country fills the pincode view, phone fills the contact person view, email
            // fills the phone view and mobile fills the mail view.
            holder.storeNameView.setText(point.getLine1());
            holder.address1View.setText(point.getLine2());
            holder.address2View.setText(point.getLine3());
            holder.cityView.setText(point.getCity());
            holder.stateView.setText(point.getState());
            holder.pincodeView.setText(point.getCountry());

            // Phone is hidden when it is null or empty.
            if(point.getPhone() != null && !point.getPhone().isEmpty()){
                holder.contactPersonView.setText(point.getPhone());
            }else {
                holder.contactPersonView.setVisibility(View.GONE);
            }

            // For these fields the text "null", in any case, also counts as missing. Each getter
            // must return non-null, because isEmpty runs first.
            if(!point.getEmail().isEmpty() && !point.getEmail().equalsIgnoreCase("null")){
                holder.phoneView.setText(point.getEmail());
            }else {
                holder.phoneView.setVisibility(View.GONE);
            }

            if(!point.getMobile().isEmpty() && !point.getMobile().equalsIgnoreCase("null")){
                holder.mailIdView.setText(point.getMobile());
            }else {
                holder.mailIdView.setVisibility(View.GONE);
            }

            // Latitude and longitude are shown with opening and closing labels, e.g. "Opening : "
            // followed by the value.
            if(!point.getLatitude().isEmpty() && !point.getLatitude().equalsIgnoreCase("null")){
                holder.storeOpenView.setText("Opening : " + point.getLatitude());
            }else {
                holder.storeOpenView.setVisibility(View.GONE);
            }

            if(!point.getLongitude().isEmpty() && !point.getLongitude().equalsIgnoreCase("null")){
                holder.storeCloseView.setText("Closing : " + point.getLongitude());
            }else {
                holder.storeCloseView.setVisibility(View.GONE);
            }

            if(!point.getType().isEmpty() && !point.getType().equalsIgnoreCase("null")){
                holder.storeLeaveView.setText("Leave : " + point.getType());
            }else {
                holder.storeLeaveView.setVisibility(View.GONE);
            }

            // Returns the chosen delivery point as JSON to the calling activity
            holder.deliveryPointLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("DeliveryPoint", new Gson().toJson(point));
                    // The result must be set before finish so that it reaches the caller. The
                    // caller reads the extra "DeliveryPoint" and parses it as AddressInfo JSON.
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
