/*
 * Shows a strip of product image thumbnails and tracks which one is selected. Each bind loads the
 * image from a stored copy when one exists, or else from its URL with Picasso, and then outlines
 * the selected thumbnail. A tap stores the new selectedPosition, reports that image's URL to the
 * OnImageClickListener and rebinds every row so that the outline moves.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.util.ArrayList;

public class ProductImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<String> imageUrls = new ArrayList<String>();
    OnImageClickListener listener;
    /**
     * The value -1 means nothing has been tapped yet; in that case the first thumbnail is drawn as
     * selected.
     */
    public int selectedPosition = -1;

    private Context context;

    public ProductImageAdapter(Context context, ArrayList<String> imageUrls, OnImageClickListener listener) {

        this.context = context;
        this.imageUrls = imageUrls;
        this.listener = listener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.product_image_layout, parent, false);
        return new ProductImageAdapter.ImageViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        try {
            // This runs on every bind, before the stored-copy check.
            CommonUtils.createExternalDirectory(".Products");

            // Use the stored copy when present, otherwise load from the URL
            if (CommonUtils.existsInExternalStorage(CommonUtils.getProductsFilePath(imageUrls.get(position)))) {
                CommonUtils.loadImage(context, imageUrls.get(position), ((ImageViewHolder) holder).imageView);

            } else {
                // The Picasso load is posted to the main looper, so it starts after this bind
                // returns. The appicon drawable shows while the image loads and stays if loading
                // fails.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        String imagePath = imageUrls.get(position);
                        Log.i("Fire Image Url : ", imagePath);
                        Picasso.with(context)
                                .load(imagePath)
                                .placeholder(R.drawable.appicon)
                                .error(R.drawable.appicon)
                                .into(((ImageViewHolder) holder).imageView);
                    }
                });

            }

            // With selectedPosition at -1, position 0 gets editshape and every other row falls
            // into the second branch. After row 2 is tapped, only row 2 gets editshape, and rows
            // 0, 1 and 3 get edittextbackground.
            if (selectedPosition == -1 && position == 0) {
                imageHolder.imageView.setBackground(context.getResources().getDrawable(R.drawable.editshape));
            } else if (position != selectedPosition) {
                imageHolder.imageView.setBackground(context.getResources().getDrawable(R.drawable.edittextbackground));
            } else {
                imageHolder.imageView.setBackground(context.getResources().getDrawable(R.drawable.editshape));
            }
        } catch (Exception e) {
            // Any failure during binding is only printed, so the row is left partly bound.
            e.printStackTrace();

        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }


    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_product);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Clicks that arrive while a row is being removed, or before it has been laid
                    // out, are ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    listener.onImageClick(imageUrls.get(selectedPosition));
                    // A full refresh is needed because both the previously selected row and the
                    // newly selected row must redraw their outlines.
                    ProductImageAdapter.this.notifyDataSetChanged();
                }
            };

            this.itemView.setOnClickListener(clickListener);
            imageView.setOnClickListener(clickListener);
        }
    }

    public static interface OnImageClickListener {

        public void onImageClick(String imageUrl);
    }

}
