/*
 * Shows the locally stored customer addresses of one type as a RecyclerView list and handles the
 * actions on each row. The constructor loads the rows from DatabaseHelper once, and binding turns
 * each row into a name, one joined address line and a default marker. Tapping a row reports
 * "assign" to the listener, and the row's popup menu reports "edit" or starts a delete. A delete
 * goes through a confirmation dialog, then posts the address with is_active set to 0 to the
 * update-address endpoint. The local row and list item are removed only when the server answers
 * "Success"; some failure messages lead to a logout alert or a version dialog instead.
 */
package com.melmenex.b2c.nstoreb2c.activities.customerAddressData;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    OnAddressActionListener listener;
    /**
     * Address type used both to load the rows and in confirmDelete, where it is passed again to a
     * new adapter.
     */
    public String type;
    /**
     * Filled once in the constructor; within this class the only later change is the removal in
     * confirmDelete after a successful server reply.
     */
    ArrayList<CustomerAddress> addresses;




    /**
     * The rows are read from the database on the calling thread before the adapter is attached, so
     * getItemCount can be answered at once.
     */
    public AddressAdapter(Context context,String type,OnAddressActionListener listener) {

        DatabaseHelper databaseHelper  = new DatabaseHelper(context);
        this.addresses = databaseHelper.getProductVariants(type);

        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.customer_address_recycler, parent, false);
        RecyclerView.ViewHolder vh = new AddressViewHolder(v);
        return vh;

    }

    /**
     * Address lines that are empty get no comma, but city, state and pincode are always appended.
     * For example, address1 "12 Main St", an empty address2, address3 "Block B", city "Pune",
     * state "MH" and pincode "411001" give "12 Main St,Block B,Pune, MH, 411001".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddressViewHolder addressVH = (AddressViewHolder) holder;


        String addr1="",addr2="",addr3="";
        String city="",state="",pincode="";

        city = addresses.get(position).getCity();
        state = addresses.get(position).getState();
        pincode = addresses.get(position).getPincode();

        if(!TextUtils.isEmpty(addresses.get(position).getAddress1()))
            addr1 = addresses.get(position).getAddress1().concat(",");
        if(!TextUtils.isEmpty(addresses.get(position).getAddress2()))
            addr2 = addresses.get(position).getAddress2().concat(",");
        if(!TextUtils.isEmpty(addresses.get(position).getAddress3()))
            addr3 = addresses.get(position).getAddress3().concat(",");

        // The marker is shown only for a default address that is not of type "billing". Both
        // branches set the visibility explicitly because a recycled holder keeps the previous
        // row's state.
        if(addresses.get(position).getIsDefault() == 1) {
            if(!addresses.get(position).getAddressType().equalsIgnoreCase("billing")) {
                addressVH.defaultText.setVisibility(View.VISIBLE);
            }
            else
                addressVH.defaultText.setVisibility(View.GONE);
        }   else {
            addressVH.defaultText.setVisibility(View.GONE);
        }




        addressVH.typeText.setText(""+addresses.get(position).getName());


        addressVH.addressText.setText(""+
                addr1.concat(addr2).concat(addr3)
                        .concat(city)
                        .concat(", "+state)
                        .concat(", "+pincode));

        // A new popup is built on each tap, and it uses the position captured when this row was
        // bound.
        addressVH.optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(context, addressVH.optionsButton);
                popup.inflate(R.menu.popup_menu_address);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // A default non-billing address cannot be deleted and only shows a toast.
                        // Default billing addresses and all non-default ones go to the
                        // confirmation dialog.
                        switch (item.getItemId()) {
                            case R.id.delete_item:
                                if(addresses.get(position).getIsDefault() == 1) {
                                    if(addresses.get(position).getAddressType().equalsIgnoreCase("billing")) {
                                        confirmDelete(addresses.get(position),position);
                                    } else {
                                        Toast.makeText(context, "Deletion not allowed for default address", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    confirmDelete(addresses.get(position),position);
                                }
                                break;
                            case R.id.edit_item:
                                listener.onAddressAction(addresses.get(position), "edit");
                                break;

                        }

                        // Returns false for every item, so the click is never reported as
                        // consumed.
                        return false;
                    }
                });

                popup.show();
            }
        });

        // Replaces the row's click listener on every bind, so a recycled view reports the address
        // it now shows.
        addressVH.bindSelectListener(addresses.get(position),listener);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }


    /**
     * To handle when an action is chosen for an item in the list
     */
    public interface OnAddressActionListener {
        /**
         * Within this document, action is "edit" from the popup menu or "assign" from a row tap.
         */
        void onAddressAction(CustomerAddress item,String action);
    }



    /**
     * ViewHolder class
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder
    {
        public TextView typeText;
        public TextView addressText;
        public TextView defaultText;
        public TextView optionsButton;



        public AddressViewHolder(View view) {
            super(view);
            typeText = (TextView)view.findViewById(R.id.tvCusAddressType);
            addressText = (TextView)view.findViewById(R.id.tvCusAddress);
            defaultText = (TextView)view.findViewById(R.id.tvIsDefault);
            // itemView is the view that was passed to super, so this lookup searches the same row
            // layout.
            optionsButton = (TextView)itemView.findViewById(R.id.textViewOptions);
        }

        /**
         * The address is captured when the row is bound, and a later tap on the row hands that
         * same object to the listener.
         */
        public void bindSelectListener(final CustomerAddress addressItem, final OnAddressActionListener listener)
        {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listener.onAddressAction(addressItem,"assign");
                }
            });
        }



    }

    /**
     * The dialog's OK handler first sets the address's isActive to 0, so buildDeleteParams sends
     * is_active 0. It then posts that body with the session JSON as headers. Cancel does nothing
     * else here.
     */
    public void confirmDelete(final CustomerAddress address, final int position) {
        final DialogHelper dialogHelper = new DialogHelper();
        DialogHelper.showActionDialog(context, "Confirm Delete", "Are you sure want to Delete?",
                "OK", "Cancel", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        address.setIsActive(0);
                        JSONObject jsonObject = buildDeleteParams(address);
                        JSONObject sessionJson = CommonUtils.buildSessionJson(context);

                        ApiClient.getInstance(context).sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.updateAddressUrl, jsonObject, sessionJson, new ApiClient.JsonCallback() {
                            @Override
                            public void onSuccess(JSONObject json) {
                                try {
                                    String statusMsg = null;
                                    String status = null;
                                    // getString throws if either key is missing. The catch below
                                    // then only prints the stack trace, and the list is left
                                    // unchanged.
                                    status = json.getString("status");
                                    statusMsg = json.getString("statusmessage");
                                    // Only on Success are the local row, the matching list item
                                    // and the displayed rows updated, in that order.
                                    if (status.trim().equalsIgnoreCase("Success")) {

                                        DatabaseHelper dbHelper = new DatabaseHelper(context);
                                        dbHelper.deleteProductVariant(address);
                                        addresses.remove(address);
                                        // Rebinding every row renews the click listeners, so the
                                        // positions they captured match the list after the
                                        // removal.
                                        notifyDataSetChanged();
                                        new AddressAdapter(context, type,
                                                listener);

                                        dialogHelper.dismissDialog();
                                    } else if (status.trim().equalsIgnoreCase("Failure")) {

                                        // These exact messages are compared case-insensitively and
                                        // lead to an alert followed by logout.
                                        if (statusMsg.equalsIgnoreCase("Session Expired.")
                                                || statusMsg.equalsIgnoreCase("User does not exist") || statusMsg.equalsIgnoreCase("Not an active user.")) {

                                            dialogHelper.showAlertAndLogout(context, statusMsg);
                                        } else if (json.has("statuscode") && json.getInt("statuscode") == 5) {
                                            dialogHelper.showInvalidVersionDialog(context);
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(VolleyError error) {
                                // On a network error, only a toast is shown and the dialog is
                                // dismissed. The database row stays, while the in-memory address
                                // keeps the isActive value of 0 set above.
                                Toast.makeText(context, "There is some internet problem.Try again after sometimes.", Toast.LENGTH_SHORT).show();
                                dialogHelper.dismissDialog();
                            }
                        });
                    }
                });
    }

    /**
     * Builds the request body by copying every address field, then adding the contact number and
     * store id from the login row. That login row is found by the contact number stored in
     * AppPreferences. When no login row exists, both values are null; org.json's put with a null
     * value removes the key, so contactnumber and store_id are left out of the body.
     */
    public JSONObject buildDeleteParams(CustomerAddress address) {
        JSONObject jsonObject = new JSONObject();
        JSONObject paramsObj = new JSONObject();

        try {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            AppPreferences sessionHelper = new AppPreferences(context);
            UserDetails loginDetails = dbHelper.getLogin(sessionHelper.getContactNo());


            String contactNo = loginDetails != null?loginDetails.getContactNumber():null;
            String storeId = loginDetails != null?loginDetails.getStoreId():null;

            paramsObj.put("addr_id", address.getAddressId());
            paramsObj.put("name", address.getName());
            paramsObj.put("phone", address.getPhone());
            paramsObj.put("addr1", address.getAddress1());
            paramsObj.put("addr2", address.getAddress2());
            paramsObj.put("addr3", address.getAddress3());
            paramsObj.put("city", address.getCity());
            paramsObj.put("state", address.getState());
            paramsObj.put("country", address.getCountry());
            paramsObj.put("pincode", address.getPincode());
            paramsObj.put("is_default", address.getIsDefault());
            paramsObj.put("is_active", address.getIsActive());

            paramsObj.put("contactnumber", contactNo);
            paramsObj.put("store_id",storeId);



            Log.d("mobile", jsonObject.toString());


        } catch (JSONException e) {
            // On a JSONException the keys already put stay in the object, and that partly filled
            // object is still returned.
            e.printStackTrace();
        }

        return paramsObj;
    }


}
