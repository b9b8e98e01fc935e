/*
 * Shows KYC document slots. Each slot is a TextPair whose first value is the label and whose
 * second value is the image state: "Uploaded", a file path, or empty. bindItem shortens long
 * labels, picks an image from the state, and wires the row and its remove control. Tapping the row
 * passes its position to the ImageRemoveListener given by the host. Remove asks for confirmation
 * and then removeImage blanks that slot's state.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.squareup.picasso.Picasso;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.TextPair;

import java.io.File;
import java.util.ArrayList;

public class KycImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<TextPair> images;
    /**
     * Supplied by the host and called with the row position when the row container is tapped.
     */
    private ImageRemoveListener removeListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((KycImageHolder) holder, position);
    }

    class KycImageHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView imageText, removeView;
        private LinearLayout layoutContainer;

        public KycImageHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_img);
            this.imageText = (TextView) view.findViewById(R.id.image_text);
            this.layoutContainer = (LinearLayout) view.findViewById(R.id.layout);
            this.removeView = (TextView) view.findViewById(R.id.tv_removeimage);

        }
    }

    /**
     * The Activity is stored as the context for Picasso, toasts and the confirm dialog.
     */
    public KycImageAdapter(Activity context, ArrayList<TextPair> images, ImageRemoveListener removeListener) {
        this.context = context;
        this.images = images;
        this.removeListener = removeListener;
    }

    public KycImageHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kyc_image_listitem, parent, false);
        return new KycImageHolder(itemView);
    }

    // Every row gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Because each position is its own type, RecyclerView never reuses a holder across
        // positions and inflates a fresh holder for each position.
        return position;
    }

    public void bindItem(final KycImageHolder holder, final int position) {

        // Labels longer than 25 characters are cut to their first 23 plus "...", so a 30-character
        // label shows as 26 characters.
        if (images.get(position).getFirst().length() > 25) {
            holder.imageText.setText((images.get(position).getFirst().substring(0, 23) + "..."));
        } else {
            holder.imageText.setText(images.get(position).getFirst());
        }

        Uri uri = null;
        // A null state sets no image. "Uploaded", in any case, shows the uploaded icon, disables
        // the container so its click listener does not fire, and hides remove.
        if (images.get(position).getSecond() != null) {
            if (images.get(position).getSecond().equalsIgnoreCase("Uploaded")) {
                Picasso.with(context).load(R.drawable.uploaded)
                        .into(holder.imageView);
                holder.layoutContainer.setEnabled(false);
                holder.removeView.setVisibility(View.GONE);

            } else {
                // Any other state is treated as a file path. A non-empty path shows the generic
                // attached icon, and an empty one loads the Uri of that empty path; both are 80 by
                // 80 with the plus icon as placeholder and error image.
                uri = Uri.fromFile(new File(images.get(position).getSecond()));
                if (!images.get(position).getSecond().equalsIgnoreCase("")) {
                    Picasso.with(context).load(R.drawable.attached)
                            .resize(80, 80)
                            .noFade()
                            .placeholder(R.drawable.ic_image_plus)
                            .error(R.drawable.ic_image_plus)
                            .into(holder.imageView);
                } else {
                    Picasso.with(context).load(uri)
                            .resize(80, 80)
                            .noFade()
                            .placeholder(R.drawable.ic_image_plus)
                            .error(R.drawable.ic_image_plus)
                            .into(holder.imageView);
                }
            }
        }

        // The listener captures the bound position, not the holder's current position.
        holder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeListener.onRemove(position);
            }
        });


        holder.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty state only shows a toast; any other state asks for confirmation before
                // removeImage runs.
                if (images.get(position).getSecond().equalsIgnoreCase("")) {
                    Toast.makeText(context, "No image to delete", Toast.LENGTH_SHORT).show();
                } else {
                    final DialogHelper dialogHelper = new DialogHelper();
                    DialogHelper.showTwoButtonDialog(context, "Confirm Delete", "Do you want to Delete this Image ?", "ok", "Cancel", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeImage(position);
                            dialogHelper.dismissDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogHelper.dismissDialog();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Implemented by the host, which receives the tapped row's position.
     */
    public interface ImageRemoveListener {
        public void onRemove(int position);
    }

    /**
     * Only the state is set to an empty string and no file is deleted; on the next bind the row
     * takes the empty-path branch. If the list is non-empty, position must be in range.
     */
    public void removeImage(int position) {
        TextPair imageItem = null;

        if (images != null && images.size() > 0) {
            imageItem = images.get(position);
        }

        if (imageItem != null) {
            images.get(position).setSecond("");
            notifyItemChanged(position);
        }
        // This rebinds every row, which also happens when the list is empty.
        notifyDataSetChanged();
    }
}
