/*
 * Lists products under a single header row in a RecyclerView. Position 0 is always the header, and
 * every later position maps to the product one index lower in the list. getItemCount,
 * getItemViewType and getItem must therefore agree on that offset. View type 0 builds a
 * HeaderViewHolder with nothing to bind, and type 1 builds a ProductViewHolder that is filled from
 * the ProductItem's fields.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.ProductItem;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ProductItem> items;
    Context context;

    public ProductListAdapter(Context context, ArrayList<ProductItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        View v;

        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.product_list_item, parent, false);
                vh = new ProductViewHolder(v);
                break;

            case 0:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.product_header_list, parent, false);
                vh = new HeaderViewHolder(v);
                break;

            default:
                // getItemViewType only produces 0 and 1, so any other value is an error.
                throw new RuntimeException("No match for " + viewType + ".");
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Header rows fail this check and stay as they were inflated.
        if (viewHolder instanceof ProductViewHolder) {

            ProductItem product = getItem(position);
            Log.e("in adapter", product.getProductName());

            ProductViewHolder holder = (ProductViewHolder) viewHolder;
            // Each text field is set only when its value is non-null, while the GST percentage is
            // always written through String.valueOf.
            if (product.getProductName() != null) {
                holder.nameView.setText(product.getProductName());
            }
            if (product.getProductCode() != null) {
                holder.codeView.setText(product.getProductCode());
            }
            if (product.getPurchasePrice() != null) {
                holder.mrpView.setText(product.getPurchasePrice());
            }
            if (product.getQuantity() != null) {
                holder.qtyView.setText(product.getQuantity());
            }
            holder.gstView.setText(String.valueOf(product.getGstPercentage()));
        }
    }

    // One extra row for the header
    @Override
    public int getItemCount() {
        // An empty list still gives a count of 1, so the header is shown on its own.
        return items.size() + 1;
    }


    private ProductItem getItem(int position) {
        // Skips past the header: with three products the count is 4 and position 2 reads
        // items.get(1). Position 0 would ask for index -1, so only product rows call this.
        return (ProductItem) items.get(position - 1);
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 returns type 0 for the header, and every other position returns type 1.
        if (isHeaderPosition(position)) {
            return 0;
        }
        return 1;
    }


    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView codeView;
        TextView mrpView;
        TextView qtyView;
        TextView gstView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txtProductName);
            codeView = (TextView) itemView.findViewById(R.id.txtProductCode);
            mrpView = (TextView) itemView.findViewById(R.id.txtProductMrp);
            qtyView = (TextView) itemView.findViewById(R.id.txtProductQty);
            gstView = (TextView) itemView.findViewById(R.id.txtProductgst);
        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * The header layout has no fields to bind, so this holder only wraps its view.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


}
