/*
 * Shows a list of AddressInfo records as pickable service locations and hands the tapped one back
 * to the hosting activity as its result. onCreateViewHolder and onBindViewHolder delegate to
 * createLocationViewHolder and bindLocation, which inflate the row, fill the text fields and wire
 * the tap. Binding first fills each field and hides optional ones whose value is empty or the text
 * "null", then hides every field except the first address line. A tap turns the bound record into
 * JSON, sets it as the RESULT_OK data and finishes the activity.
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

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.AddressInfo;

import java.util.ArrayList;

public class ServiceLocationAdapter extends RecyclerView.Adapter {

    /**
     * The empty list set here is replaced by the constructor's argument, which is kept by
     * reference.
     */
    private ArrayList<AddressInfo> locations = new ArrayList<>();
    private Activity activity;

    public ServiceLocationAdapter(Activity activity, ArrayList<AddressInfo> arrayList) {
        this.locations = arrayList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLocationViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds ServiceLocationViewHolder
        // instances.
        bindLocation((ServiceLocationViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public ServiceLocationViewHolder createLocationViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_service_locations, parent, false);
        ServiceLocationViewHolder vh = new ServiceLocationViewHolder(v);
        return vh;
    }

    public void bindLocation(ServiceLocationViewHolder vh, int position) {

        // A null entry skips all binding, so the row keeps whatever text, visibility and click
        // listener it had before.
        final AddressInfo location = locations.get(position);
        if (location != null) {
            vh.storeNameText.setText(location.getStoreName());
            vh.address1Text.setText(location.getAddress1());
            vh.address2Text.setText(location.getAddress2());
            vh.cityText.setText(location.getCity());
            vh.stateText.setText(location.getState());
            vh.pincodeText.setText(location.getPincode());
            // The contact person is checked for null before isEmpty. The getters below are called straight
            // away, so they must not return null.
            if(location.getContactPerson()!=null && !location.getContactPerson().isEmpty()) {
                vh.contactPersonText.setText(location.getContactPerson());
            } else {
                vh.contactPersonText.setVisibility(View.GONE);
            }

            // Phone, email, opening, closing and leave values count as absent when empty or equal
            // to "null" in any letter case; for example, "NULL" hides the phone view just as ""
            // does.
            if(!location.getPhone().isEmpty() && !location.getPhone().equalsIgnoreCase("null")) {
                vh.phoneText.setText(location.getPhone());
            } else {
                vh.phoneText.setVisibility(View.GONE);
            }

            if(!location.getEmail().isEmpty() && !location.getEmail().equalsIgnoreCase("null")) {
                vh.mailIdText.setText(location.getEmail());
            } else {
                vh.mailIdText.setVisibility(View.GONE);
            }

            if(!location.getOpening().isEmpty() && !location.getOpening().equalsIgnoreCase("null") ) {
                // The label is added here, so a value of "9:00" shows as "Opening : 9:00".
                vh.storeOpenText.setText("Opening : " + location.getOpening());
            } else {
                vh.storeOpenText.setVisibility(View.GONE);
            }

            if(!location.getClosing().isEmpty() && !location.getClosing().equalsIgnoreCase("null")) {
                vh.storeCloseText.setText("Closing : "+location.getClosing());
            } else {
                vh.storeCloseText.setVisibility(View.GONE);
            }

            if(!location.getLeaveType().isEmpty() && !location.getLeaveType().equalsIgnoreCase("null")) {
                vh.storeLeaveText.setText("Leave : " + location.getLeaveType());
            } else {
                vh.storeLeaveText.setVisibility(View.GONE);
            }

            // These calls run after the checks above, so every field except address1Text ends up
            // GONE whatever its value. The text set above stays in the views but is not shown, and
            // nothing in this method sets a view back to VISIBLE.
            vh.storeNameText.setVisibility(View.GONE);
            vh.address2Text.setVisibility(View.GONE);
            vh.cityText.setVisibility(View.GONE);
            vh.stateText.setVisibility(View.GONE);
            vh.pincodeText.setVisibility(View.GONE);
            vh.contactPersonText.setVisibility(View.GONE);
            vh.phoneText.setVisibility(View.GONE);
            vh.mailIdText.setVisibility(View.GONE);
            vh.storeOpenText.setVisibility(View.GONE);
            vh.storeCloseText.setVisibility(View.GONE);
            vh.storeLeaveText.setVisibility(View.GONE);


            // The listener is replaced on each bind and captures the final location, so a tap
            // returns the record bound last to this row.
            vh.deliveryPointLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent returnIntent = new Intent();
                    // Gson writes the whole AddressInfo as JSON under the extra key
                    // "ServiceLocation"; the receiver must parse it back into a matching class.
                    returnIntent.putExtra("ServiceLocation", new com.google.gson.Gson().toJson(location));
                    activity.setResult(Activity.RESULT_OK,returnIntent);
                    // finish runs right after setResult, so the result is delivered to the
                    // activity that started this one when this one closes.
                    activity.finish();
                }
            });

        }
    }

    /**
     * Looks up all row views once per holder, so binding avoids repeated findViewById calls; an id
     * missing from layout_service_locations leaves its field null.
     */
    public class ServiceLocationViewHolder extends RecyclerView.ViewHolder {

        private TextView storeNameText, address1Text, address2Text, cityText, stateText, pincodeText, contactPersonText, phoneText,
                mailIdText, storeOpenText, storeCloseText, storeLeaveText;

        private LinearLayout deliveryPointLayout;

        public ServiceLocationViewHolder(View rootView) {
            super(rootView);

            storeNameText = (TextView) rootView.findViewById(R.id.txtStoreName);
            address1Text = (TextView) rootView.findViewById(R.id.txtAddress1);
            address2Text = (TextView) rootView.findViewById(R.id.txtAddress2);
            cityText = (TextView) rootView.findViewById(R.id.txtCity);
            stateText = (TextView) rootView.findViewById(R.id.txtState);
            pincodeText = (TextView) rootView.findViewById(R.id.txtPincode);
            contactPersonText = (TextView) rootView.findViewById(R.id.txtContactPerson);
            phoneText = (TextView) rootView.findViewById(R.id.txtPhone);
            mailIdText = (TextView) rootView.findViewById(R.id.txtMailId);
            storeOpenText = (TextView) rootView.findViewById(R.id.txtStoreOpen);
            storeCloseText= (TextView) rootView.findViewById(R.id.txtStoreClose);
            storeLeaveText = (TextView) rootView.findViewById(R.id.txtStoreLeave);

            deliveryPointLayout = (LinearLayout) rootView.findViewById(R.id.layDeliveryPointDetails);

        }
    }
}
