/*
 * Shows one page of the address screen: the stored addresses of the type given in the fragment
 * arguments, with an add button and handling for row actions. onCreate reads the arguments,
 * onCreateView binds the views, and onResume builds a new adapter each time the page is shown
 * again. For the delivery page, binding may start address creation at once when the page's type is
 * the one the host selected and no address is stored. Creating and editing both open
 * CreateCustomerAddress with request code 5001, and onActivityResult passes the saved address on
 * as the host activity's result. Choosing a row returns that address to the host's caller and
 * closes the host.
 */
package com.melmenex.b2c.nstoreb2c.activities.customerAddressData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;

import java.util.ArrayList;

public class AddressListFragment extends Fragment implements View.OnClickListener, AddressAdapter.OnAddressActionListener {
    TextView addButton;
    RecyclerView recyclerView;
    private String type;
    /**
     * The type the host activity was opened with. It is compared with this page's own type so that
     * only the matching page starts automatic creation.
     */
    private String selectedType;

    DatabaseHelper dbHelper;
    AddressAdapter adapter;
    ArrayList<CustomerAddress> addresses = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dbHelper is created only when arguments exist, and later methods use type and dbHelper
        // without null checks. The fragment therefore expects arguments that include "type".
        if (getArguments() != null) {
            type = getArguments().getString("type");
            selectedType = getArguments().getString("selectedType");
            dbHelper = new DatabaseHelper(getContext());


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_customer_address, container, false);
        bindViews(view);

        if(type.equalsIgnoreCase("billing"))
            addButton.setText("Add Billing Address");
        else
            addButton.setText("Add Delivery Address");

        return view;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs again after returning from CreateCustomerAddress, so new or edited addresses appear
        // without any other refresh.
        loadAddresses(type);
    }

    public void bindViews(View v)
    {

        addButton = (TextView)v.findViewById(R.id.tv_add_shipping_address);
        addButton.setOnClickListener(this);

        recyclerView = (RecyclerView)v.findViewById(R.id.customer_address_recycler);
        // Only the delivery page may start creating an address automatically.
        if(type.equalsIgnoreCase("delivery")){
            createFirstAddressIfNeeded();
        }
    }

    public void loadAddresses(String type)
    {
        addresses.clear();

        addresses = dbHelper.getProductVariants(type);

        // The adapter loads its own list from the database for this type, so the new adapter shows
        // the current stored rows.
        adapter = new AddressAdapter(getContext(),type,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), mLayoutManager.getOrientation());
        // loadAddresses runs on every resume, so this check keeps one divider instead of adding
        // another each time.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);


    }

    /**
     * The host's pager may create both pages, so the selectedType check ensures that only the page
     * the host opened on starts creation. It does so only when no address of that type is stored.
     * Capitalising the first letter turns "delivery" into the title "Create Delivery Address".
     */
    private void createFirstAddressIfNeeded() {
        dbHelper =  new DatabaseHelper(getContext());
        addresses.clear();
        int count = dbHelper.countProductVariants(type);
        if(selectedType.equalsIgnoreCase(type) && count == 0) {
            String addressType = type.substring(0, 1).toUpperCase() + type.substring(1);
            Intent intent = new Intent(getContext(), CreateCustomerAddress.class);
            intent.putExtra("addressType", type);
            intent.putExtra("title","Create "+addressType+" Address");
            intent.putExtra("customerAddressData", new CustomerAddress());
            if (type.equalsIgnoreCase("delivery"))
                intent.putExtra("isDefault",true);
            startActivityForResult(intent, 5001);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();


        switch (id)
        {
            case R.id.tv_add_shipping_address:
            {
                // A count of 0 opens creation and, for delivery, passes isDefault true. A count of
                // 20 or more only shows the limit toast. Any count from 1 to 19 opens creation
                // without the isDefault extra.
                int count = dbHelper.countProductVariants(type);
                if(count == 0){
                    Intent intent = new Intent(getContext(), CreateCustomerAddress.class);
                    String addressType = type.substring(0,1).toUpperCase()+type.substring(1);
                    intent.putExtra("addressType",type);
                    intent.putExtra("title","Create "+addressType+" Address");
                    intent.putExtra("customerAddressData", new CustomerAddress());
                    if(type.equalsIgnoreCase("delivery"))
                        intent.putExtra("isDefault",true);
                    intent.putExtra("scrName","address screen");
                    startActivityForResult(intent, 5001);
                } else if(count >= 20){
                        Toast.makeText(getContext(),"You already reached your maximum address limit",Toast.LENGTH_SHORT).show();
                } else {
                        Intent intent = new Intent(getContext(), CreateCustomerAddress.class);
                        String addressType = type.substring(0,1).toUpperCase()+type.substring(1);
                        intent.putExtra("addressType",type);
                        intent.putExtra("title","Create "+addressType+" Address");
                        intent.putExtra("customerAddressData", new CustomerAddress());
                        intent.putExtra("scrName","address screen");
                        startActivityForResult(intent, 5001);
                }

                break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved address becomes the host activity's result, but the host is not finished here.
        if(requestCode == 5001 && resultCode == Activity.RESULT_OK)
        {
            Intent intent = new Intent();

            intent.putExtra("customerAddressData",(CustomerAddress)data.getSerializableExtra("customerAddressData"));
            getActivity().setResult(Activity.RESULT_OK,intent);
        }


        else if(requestCode == 5001 && resultCode == Activity.RESULT_CANCELED){
            getActivity().finish();
        }
    }

    @Override
    public void onAddressAction(CustomerAddress customerAddress, String action) {
        // Any action other than "edit" (the adapter sends "assign") returns the address as the
        // host's result and closes the host.
        if(action.equalsIgnoreCase("edit"))
        {
            Intent intent = new Intent(getContext(), CreateCustomerAddress.class);
            intent.putExtra("addressType", customerAddress.getAddressType());
            intent.putExtra("title","Edit Address");
            intent.putExtra("customerAddressData", customerAddress);
            intent.putExtra("scrName","address screen");
            startActivityForResult(intent, 5001);
        } else {
            Intent intent = new Intent();
            intent.putExtra("customerAddressData", customerAddress);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
