/*
 * Shows OrderRecord entries as supplier rows and reports a tap on the image area to the hosting
 * context through OnSupplierClickListener, passing along the mode given at construction. Each bind
 * maps the record's customer name to the supplier name, its invoice number and payment mode to the
 * other two labels, and its remarks to an image URL. The image comes from a file under external
 * storage when one is present, otherwise from the network through Picasso; rows with no URL get
 * the launcher icon.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.OrderRecord;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SupplierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private Logger logger = new Logger();
    private ArrayList<OrderRecord> suppliers = new ArrayList<>();
    private OnSupplierClickListener listener;
    /**
     * The adapter never reads mode itself; it only hands mode back as the flag argument of
     * onSupplierClick.
     */
    private int mode = -1;

    public SupplierAdapter(Context context, ArrayList<OrderRecord> suppliers, int mode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.suppliers = suppliers;
        // The context must implement OnSupplierClickListener; otherwise this cast throws
        // ClassCastException and the adapter is not built.
        this.listener = (OnSupplierClickListener) context;
        this.mode = mode;
    }

    static class SupplierViewHolder extends RecyclerView.ViewHolder {
        public ImageView supplierImage;
        public TextView supplierNameText, ratingText, supplierKeyText;
        public LinearLayout hitAreaLayout;

        public SupplierViewHolder(View itemView) {
            super(itemView);
            supplierImage = (ImageView) itemView.findViewById(R.id.ivSupplierImage);
            supplierNameText = (TextView) itemView.findViewById(R.id.txtSupplierName);
            ratingText = (TextView) itemView.findViewById(R.id.txtSupplierRating);
            supplierKeyText = (TextView) itemView.findViewById(R.id.txtSupplierkey);

            hitAreaLayout = (LinearLayout) itemView.findViewById(R.id.layHitareaImage);
        }
    }

    public interface OnSupplierClickListener {
        /**
         * flag receives the adapter's mode, unchanged, on every call.
         */
        public void onSupplierClick(OrderRecord order, int flag);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_supplierselection_rowitem, parent, false);
        SupplierViewHolder viewHolder = new SupplierViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SupplierViewHolder viewHolder = (SupplierViewHolder) holder;
        // The record is final so the click listener below can capture it; a tap reports the record
        // bound at this time, not a later one at the same index.
        final OrderRecord order = suppliers.get(position);

        String supplierName = order.getCustomerName();
        // A null or empty name writes an empty string, which clears any name left from a recycled
        // row; any other name is lower-cased before capitalizeWords.
        if (!TextUtils.isEmpty(supplierName)) {
            viewHolder.supplierNameText.setText(CommonUtils.capitalizeWords(supplierName.toLowerCase()));
        } else {
            viewHolder.supplierNameText.setText("");
        }

        // The remarks field serves as the image URL and is logged before the empty check, so a
        // null shows as "null" in the log.
        String imageUrl = order.getRemarks();
        logger.log("Pdt Image Url : " + imageUrl);

        viewHolder.ratingText.setText(order.getInvoiceNumber());

        viewHolder.supplierKeyText.setText( order.getPaymentMode());

        viewHolder.hitAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSupplierClick(order, mode);
            }
        });

        if (!TextUtils.isEmpty(imageUrl)) {
            logger.log("Image Url : " + imageUrl);
            CommonUtils.createExternalDirectory(".Products");
            String filePath = CommonUtils.getProductsFilePath(imageUrl);
            logger.log("Image filePath : " + filePath);
            // Load the cached copy from external storage when present, otherwise fetch it from the URL
            if (CommonUtils.existsInExternalStorage(filePath)) {
                Picasso.with(context)
                        .load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath))
                        .into(viewHolder.supplierImage);
            } else {
                logger.log("Fire Image Url : " + imageUrl);
                Picasso.with(context)
                        .load(imageUrl)
                        .noFade()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.drawable.appicon)
                        .into(viewHolder.supplierImage);
            }
        } else {
            // Cancelling first stops a load still running for a recycled row from overwriting the
            // default icon.
            Picasso.with(context).cancelRequest(viewHolder.supplierImage);
            Drawable image = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
            viewHolder.supplierImage.setImageDrawable(image);
        }
    }

    @Override
    public int getItemCount() {
        // The list is used as given with no null check, so a null list throws here.
        return suppliers.size();
    }
}
