/*
 * Draws a list of store locations as radio rows, with one shared selectedPosition marking which
 * row is checked. A tap stores its position, redraws every row so only that row shows as checked,
 * and then reports the location and position to the listener.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.StoreLocation;

import java.util.ArrayList;

/**
 * Lists nLite store locations in the login screen's location dialog. A tap marks the row as chosen
 * and hands the location to the listener.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    public interface LocationSelectionListener {
        void onLocationSelected(StoreLocation location, int position);
    }

    private LocationSelectionListener listener;
    private ArrayList<StoreLocation> locations;
    /**
     * -1 matches no row, so nothing is checked until the first tap.
     */
    private int selectedPosition = -1;

    public LocationAdapter(LocationSelectionListener listener, ArrayList<StoreLocation> locations) {
        this.listener = listener;
        this.locations = locations;
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        RadioButton nameRadio;
        TextView addressText;

        LocationViewHolder(View itemView) {
            super(itemView);
            nameRadio = (RadioButton) itemView.findViewById(R.id.rb_location_name);
            addressText = (TextView) itemView.findViewById(R.id.txt_location_address);
        }
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_list_item, parent, false);
        return new LocationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {
        final StoreLocation location = locations.get(position);
        holder.nameRadio.setText(location.getLocationName());
        holder.addressText.setText(location.getLocationAddress());
        // Set on every bind because rows are recycled; without it a reused view would keep the
        // checked state of an earlier row.
        holder.nameRadio.setChecked(position == selectedPosition);
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is stored here. notifyDataSetChanged then
                // rebinds every row, which unchecks the row chosen before.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onLocationSelected(location, position);
            }
        };
        holder.itemView.setOnClickListener(select);
        // The radio button takes its own clicks, so it needs the same listener for a tap on it to
        // select the row.
        holder.nameRadio.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return locations != null ? locations.size() : 0;
    }
}
