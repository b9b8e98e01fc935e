/*
 * Shows a list of image attachment slots, each an ImageItem with a title and an image path or URL,
 * and lets the user fill, view or clear a slot. onBindViewHolder chooses visibility and click
 * behaviour from two things: whether the slot's image string is empty, and whether the host
 * activity's class name contains MyOrdersActivity. Images load through Picasso, and a copy found
 * in external storage by CommonUtils is used before the network URL. Clearing a slot goes through
 * a confirm dialog into removeImage, which empties the slot and asks the host Card_View_Activity
 * to reload its attachments.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.Attached_ImageRecyclerActivity;
import com.melmenex.b2c.nstoreb2c.activities.Card_View_Activity;
import com.melmenex.b2c.nstoreb2c.activities.FullscreenImageFragment;
import com.melmenex.b2c.nstoreb2c.activities.ImageAttachmentActivity;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ImageItem;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AttachmentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private Logger logger = new Logger();
    /**
     * The constructor replaces this default with the caller's own list, so removeImage's
     * setImage("") changes items the caller also holds.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Reassigned from context on every bind; the click listeners read it to check the host's class
     * name.
     */
    private Activity activity;

    /**
     * The inflater is built once from this context and reused for every row, so the context must
     * be the host Activity that the binding code later casts it to.
     */
    public AttachmentImageAdapter(Context context, ArrayList<ImageItem> images) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.images = images;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.layout_row_imagelist, parent, false);
        AttachmentImageHolder holder = new AttachmentImageHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AttachmentImageHolder evh = (AttachmentImageHolder) holder;
        ImageItem imageItem = images.get(position);
        String name = imageItem.getImageTitle();
        // A null or empty title shows as blank; otherwise the title is lower-cased and then
        // capitalized word by word by CommonUtils.
        name = TextUtils.isEmpty(name) ? "" : CommonUtils.capitalizeWords(name.toLowerCase());
        evh.titleView.setText(name);
        String imageUrl = images.get(position).getImage();
        logger.log("Pdt Image Url : " + imageUrl);
        // Binding throws ClassCastException if the adapter was built with a non-Activity context.
        activity = (Activity) context;
        // On the orders screen the remove control is hidden for every row, and the else branch
        // below keeps it hidden there even for filled slots.
        if (activity.getLocalClassName().contains("MyOrdersActivity")) {
            evh.removeView.setVisibility(View.GONE);
        }
        // An empty image string marks an unfilled slot with no title and nothing to remove;
        // getImage() must be non-null because equalsIgnoreCase is called on it.
        if (imageItem.getImage().equalsIgnoreCase("")) {
            evh.removeView.setVisibility(View.GONE);
            evh.titleView.setVisibility(View.GONE);
        } else {
            evh.titleView.setVisibility(View.VISIBLE);
            if (!activity.getLocalClassName().contains("MyOrdersActivity")) {
                evh.removeView.setVisibility(View.VISIBLE);
            }
        }
        // The listener captures the position passed to this bind, so it acts on the row as it was
        // bound, not on later moves.
        evh.removeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageItem.getImage().equalsIgnoreCase("")) {
                    Toast.makeText(context, "No image to delete", Toast.LENGTH_SHORT).show();
                } else {
                    final DialogHelper dialogHelper = new DialogHelper();
                    // Only the ok button calls removeImage; both buttons close the dialog.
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


        // Empty slot: pick an image; on orders: open the gallery; otherwise: show full screen
        evh.hitArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("imagename", imageItem.getImage());
                if (imageItem.getImage().equalsIgnoreCase("")) {
                    // The result comes back to the host with request code 5000, and the slot title
                    // and position tell it which slot the picked image belongs to; context must be
                    // an AppCompatActivity.
                    Intent attachment = new Intent(context, ImageAttachmentActivity.class);
                    attachment.putExtra("imageHolderName", imageItem.getImageTitle());
                    attachment.putExtra("position", position);
                    ((AppCompatActivity) context).startActivityForResult(attachment, 5000);
                } else if (activity.getLocalClassName().contains("MyOrdersActivity")) {
                    // The static attachment dialog held by OrderListAdapter is closed before the
                    // gallery opens; the whole list travels as a Serializable extra along with the
                    // tapped position, so ImageItem must be serializable.
                    OrderListAdapter.attachmentDialog.dismiss();
                    Intent intent = new Intent(context, Attached_ImageRecyclerActivity.class);
                    intent.putExtra("imageinfo", images);
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                } else {
                    // On other hosts the image opens full screen in place of the coordinate_layout
                    // container of the current activity.
                    FullscreenImageFragment fullscreenImageFragment = FullscreenImageFragment.newInstance(imageItem.getImage());
                    showFragment(context, R.id.coordinate_layout, fullscreenImageFragment);
                }

            }
        });

        // The .Products folder is created if needed, the URL is mapped to a camera-folder path,
        // and that file is loaded when it exists; otherwise the URL is fetched, with the plus icon
        // as placeholder and error image.
        if (!TextUtils.isEmpty(imageUrl)) {
            logger.log("Image Url : " + imageUrl);
            CommonUtils.createExternalDirectory(".Products");
            String filePath = CommonUtils.getCameraFilePath(imageUrl);
            logger.log("Image filePath : " + filePath);
            if (CommonUtils.existsInCameraFolder(filePath)) {
                Picasso.with(context)
                        .load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + filePath))
                        .into(evh.imageView);
            } else {
                logger.log("Fire Image Url : " + imageUrl);
                Picasso.with(context)
                        .load(imageUrl)
                        .noFade()
                        .placeholder(R.drawable.ic_image_plus)
                        .error(R.drawable.ic_image_plus)
                        .into(evh.imageView);
            }
        } else {
            // Cancelling a pending load stops a request started for this recycled view's earlier
            // row from later overwriting the plus icon.
            Picasso.with(context).cancelRequest(evh.imageView);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_image_plus);
            evh.imageView.setImageDrawable(drawable);
        }
    }

    /**
     * If the list is non-empty, position must be in range or get throws; an empty or null list
     * skips deletion but still refreshes and reloads the host.
     */
    public void removeImage(int position) {
        ImageItem imageItem = null;
        if (images != null && images.size() > 0) {
            imageItem = images.get(position);
        }
        if (imageItem != null) {
            File file = new File(imageItem.getImage());
            String filePath = file.getAbsolutePath();
            // The result of delete is not checked, so the slot is blanked whether or not the file
            // was removed.
            if (file.exists()) {
                file.delete();
            }
            // Let the media scanner know the file is gone
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            this.context.sendBroadcast(intent);
            // Blanking the image string turns the row back into an empty slot, which the next bind
            // shows with the plus icon and no title or remove control.
            images.get(position).setImage("");
            notifyItemChanged(position);
        }
        // This rebinds every row, and the following call requires the context to be a
        // Card_View_Activity.
        notifyDataSetChanged();
        ((Card_View_Activity) context).reloadAttachments();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Looks up the four row views once per inflated row, so a bind never has to search for them
     * again.
     */
    static class AttachmentImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView removeView;
        public LinearLayout hitArea;

        public AttachmentImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_attachment);
            titleView = (TextView) itemView.findViewById(R.id.tvImagetitle);
            removeView = (TextView) itemView.findViewById(R.id.tv_removeimage);
            hitArea = (LinearLayout) itemView.findViewById(R.id.layHitareaImage);

        }
    }

    /**
     * Replaces whatever fragment is in containerID and adds the transaction to the back stack, so
     * Back returns to the list; context must be an AppCompatActivity.
     */
    protected void showFragment(Context context, int containerID, Fragment fragment) {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(containerID, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }
}
