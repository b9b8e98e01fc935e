/*
 * Shows ImageItems one per row in a zoomable TouchImageView. Each bind loads the image by the same
 * rule as the attachment list: a copy found in external storage through CommonUtils is used before
 * the network URL. An empty image string shows the plus icon instead.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.ImageItem;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ZoomedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private Logger logger = new Logger();
    /**
     * The constructor replaces this default with the caller's list, not a copy.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    /**
     * The inflater is built once from this context and reused for every row.
     */
    public ZoomedImageAdapter(Context context, ArrayList<ImageItem> images) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.images = images;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.layout_zoomedimagerow, parent, false);
        ZoomedImageHolder holder = new ZoomedImageHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ZoomedImageHolder evh = (ZoomedImageHolder) holder;
        String imageUrl = images.get(position).getImage();
        logger.log("Pdt Image Url : " + imageUrl);
        evh.hitArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        if (!TextUtils.isEmpty(imageUrl)) {
            logger.log("Image Url : " + imageUrl);
            // The .Products folder is created before the cached-file check, and the URL is mapped
            // to a path under external storage.
            CommonUtils.createExternalDirectory(".Products");
            String filePath = CommonUtils.getCameraFilePath(imageUrl);
            logger.log("Image filePath : " + filePath);
            // Prefer the locally cached copy, otherwise load from the URL
            if (CommonUtils.existsInCameraFolder(filePath)) {
                // The local path is built by joining the external storage root and filePath with a
                // slash; this load sets no placeholder or error image.
                Picasso.with(context)
                        .load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath))
                        .into(evh.image);
            } else {
                logger.log("Fire Image Url : " + imageUrl);
                // With no local copy, the network URL is fetched without a fade, and the plus icon
                // serves as both placeholder and error image.
                Picasso.with(context)
                        .load(imageUrl)
                        .noFade()
                        .placeholder(R.drawable.ic_image_plus)
                        .error(R.drawable.ic_image_plus)
                        .into(evh.image);
            }
        } else {
            // Cancelling the pending request stops a load started for this recycled view's earlier
            // row from later replacing the plus icon.
            Picasso.with(context).cancelRequest(evh.image);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_image_plus);
            evh.image.setImageDrawable(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Holds the zoomable image and the hit area, looked up once per inflated row; the view with id
     * img_attachment in layout_zoomedimagerow must be a TouchImageView or the cast throws.
     */
    static class ZoomedImageHolder extends RecyclerView.ViewHolder {
        public TouchImageView image;
        public LinearLayout hitArea;

        public ZoomedImageHolder(View itemView) {
            super(itemView);
            image = (TouchImageView) itemView.findViewById(R.id.img_attachment);
            hitArea = (LinearLayout) itemView.findViewById(R.id.layHitZoomedImageArea);

        }
    }
}
