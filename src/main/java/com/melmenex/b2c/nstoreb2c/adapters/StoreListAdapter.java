/*
 * Lists stores as rows showing the upper-cased name with the city, the unit type, comments, an
 * open or closed label and an icon. Tapping the title or the image area of an open store writes
 * the store id to a static request field and to AppPreferences, then starts a login through
 * LoginHelper with the category and sub-category given at construction; a closed store only shows
 * a toast. Icons come from a file under external storage when one exists for the URL; otherwise
 * Picasso fetches them from the network.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.StoreDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.LoginHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<StoreDetails> stores;
    private final int limit = 100;
    private String prefix = "";
    private int defaultTextColor;
    /**
     * address is a field, not a local, and each bind resets it before writing the unit type into
     * it.
     */
    String address;
    DecimalFormat distanceFormat = new DecimalFormat("########.##");
    private boolean isEnabled = false;
    private double latitude = 0.0, longitude = 0.0;
    private AppPreferences storeManager;
    String category, subCategory;

    public StoreListAdapter(Activity a, ArrayList<StoreDetails> stores, String latitude, String longitude, String category, String subCategory) {
        activity = a;
        this.stores = stores;
        defaultTextColor = ContextCompat.getColor(a, R.color.ed_text);
        // A null latitude or longitude keeps the 0.0 default; a non-numeric string makes
        // parseDouble throw NumberFormatException, so construction fails.
        if (latitude != null)
            this.latitude = Double.parseDouble(latitude);
        if (longitude != null)
            this.longitude = Double.parseDouble(longitude);
        storeManager = new AppPreferences(activity);
        this.category = category;
        this.subCategory = subCategory;
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero, so no row is bound.
        return stores != null ? stores.size() : 0;
    }

    static class StoreListViewHolder extends RecyclerView.ViewHolder {

        TextView openStatusText, commentsText, storeTypeText;
        TextView titleText;
        ImageView storeImageView;
        LinearLayout rowLayout, row1Layout, storeImageLayout, titleLayout;

        public StoreListViewHolder(View itemView) {
            super(itemView);
            openStatusText = (TextView) itemView.findViewById(R.id.txtStoreOpenStatus);
            commentsText = (TextView) itemView.findViewById(R.id.txtComments);
            storeTypeText = (TextView) itemView.findViewById(R.id.txtTypeOfStore);
            titleText = (TextView) itemView.findViewById(R.id.txtStoreTitle);
            storeImageView = (ImageView) itemView.findViewById(R.id.ivStoreImage);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.layStorelistmain);
            row1Layout = (LinearLayout) itemView.findViewById(R.id.layRow1);
            storeImageLayout = (LinearLayout) itemView.findViewById(R.id.layStoreImage);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.layTitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.storelist_rowitem, parent, false);
        return new StoreListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        StoreListViewHolder viewHolder = (StoreListViewHolder) holder;
        // getName must be non-null because it is trimmed before the check. A blank name gives an
        // empty title, so a store named "  " in Pune shows " - Pune".
        String title = !stores.get(position).getName().trim().isEmpty() ? stores.get(position).getName().toUpperCase() : "";
        String area = title.concat(" - " + stores.get(position).getCity());
        viewHolder.titleText.setText(area);
        address = "";
        // The unit type is lower-cased before capitalizeWords; a null or blank type writes an
        // empty string, which also clears text left from a recycled row.
        if (stores.get(position).getUnitType() != null && !stores.get(position).getUnitType().toString().trim().isEmpty()) {
            address = CommonUtils.capitalizeWords(stores.get(position).getUnitType().toLowerCase());
        }
        viewHolder.storeTypeText.setText(address);
        viewHolder.commentsText.setText(stores.get(position).getComments());
        

        // Only a status of exactly 1 counts as open; any other value, such as 0 or 2, shows Closed
        // in red.
        if (stores.get(position).getStoreActiveStatus() == 1) {
            viewHolder.openStatusText.setText("Open Now");
            viewHolder.openStatusText.setTextColor(Color.parseColor("#4b6c09"));
        } else {
            viewHolder.openStatusText.setText("Closed");
            viewHolder.openStatusText.setTextColor(Color.RED);
        }

       final String imageUrl = stores.get(position).getStoreIcon();
        if (!TextUtils.isEmpty(imageUrl)) {
            Log.d("Image Url : ", imageUrl);

            // The .Products directory is made if needed, then the URL is mapped to a file path
            // under it, which is checked for a local copy.
            CommonUtils.createExternalDirectory(".Products");
            String filePath = CommonUtils.getProductsFilePath(imageUrl);
            Log.d("Image file path : ", filePath);

            // Load the cached copy from external storage when present, otherwise fetch it from the URL
            if (CommonUtils.existsInExternalStorage(filePath)) {
                // The File joins the external storage root with the path from getProductsFilePath,
                // so that path must be relative to the storage root.
                Picasso.with(activity)
                        .load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath))
                        .into(viewHolder.storeImageView);
            } else {
                Picasso.with(activity)
                        .load(imageUrl)
                        .noFade()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(viewHolder.storeImageView);
            }
        } else {
            // Cancelling any pending Picasso request stops an earlier load for a recycled row from
            // replacing the default icon set next.
            Picasso.with(activity).cancelRequest(viewHolder.storeImageView);
            Drawable image = ContextCompat.getDrawable(activity, R.mipmap.ic_launcher);
            viewHolder.storeImageView.setImageDrawable(image);
        }




        // The click listeners capture the position passed to this bind, so a tap reads the store
        // at that index in the list as it is when tapped.
        viewHolder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(stores.get(position).getStoreActiveStatus() == 1) {
                    String storeId = stores.get(position).getStoreCode();
                    // Integer.valueOf throws NumberFormatException if the store code is not a
                    // whole number, which ends the tap before the id is saved or the login starts.
                    ApiEndpoints.requestCodeOne = Integer.valueOf(storeId);
                    storeManager.setStoreId(storeId);
                    LoginHelper userLoginTask = new LoginHelper(activity);
                    // The store id is written to both the static field and preferences before the
                    // login starts.
                    userLoginTask.login(category, subCategory, storeId, "");
                } else {
                    Toast.makeText(activity, "Store is closed",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The image area repeats the title's handler, so either part of the row opens the same
        // store.
        viewHolder.storeImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(stores.get(position).getStoreActiveStatus() == 1) {
                    String storeId = stores.get(position).getStoreCode();
                    ApiEndpoints.requestCodeOne = Integer.valueOf(storeId);
                    storeManager.setStoreId(storeId);
                    LoginHelper userLoginTask = new LoginHelper(activity);
                    userLoginTask.login(category, subCategory, storeId, "");
                } else {
                    Toast.makeText(activity, "Store is closed",Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
}
