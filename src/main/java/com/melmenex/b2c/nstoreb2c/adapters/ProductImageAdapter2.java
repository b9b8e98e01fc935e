/*
 * Shows product variant images and outlines the one that is selected, reporting the tapped image's
 * item code to a listener. An image already stored under the products folder is loaded from there.
 * Otherwise Picasso downloads it on the main thread, saves it as a PNG at that path so later binds
 * hit the stored file, and then shows it. Before any tap, the outlined row follows selectedValue,
 * or the first row when selectedValue is empty. After a tap, selectedPosition alone decides, and
 * the whole list is rebound.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.util.ArrayList;

public class ProductImageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    ArrayList<ItemDetail> items = new ArrayList<ItemDetail>();
    /**
     * -1 means no image has been tapped yet; any other value is the adapter position of the last
     * tap and overrides selectedValue.
     */
    public int selectedPosition = -1;
    /**
     * Item-code fragment that picks the initial outline; it is matched with String.contains
     * against each item's code.
     */
    String selectedValue = "";
    ImageClickListener2 listener;

    public ProductImageAdapter2(Context context, ArrayList<ItemDetail> items, String selectedValue, ImageClickListener2 listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedValue = selectedValue;

    }

    /**
     * Receives the item code of the image the user tapped.
     */
    public interface ImageClickListener2 {
        void onImageSelected(String code);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_image_variant_layout, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        try {
            if (!TextUtils.isEmpty(items.get(position).getImage())) {
                // Ensures the products folder exists before the stored-file check below and before
                // saveBitmapAsPng writes into it.
                CommonUtils.createExternalDirectory(".Products");
                String imageAbsPath = items.get(position).getImage();
                // The stored-file path is derived from the image URL, so the same URL always maps
                // to the same stored PNG.
                String path = CommonUtils.getProductsFilePath(imageAbsPath);
                if (CommonUtils.existsInExternalStorage(path)) {
                    CommonUtils.loadImage(context, items.get(position).getImage(), ((ImageViewHolder) holder).productImage);


                } else {
                    // Not cached yet: download it, save it under the products folder and show it
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

                    // Picasso requires into() to be called on the main thread, so the request is
                    // posted to the main looper rather than run inline.
                    Runnable myRunnable = new Runnable() {

                        @Override
                        public void run() {
                            String url = items.get(position).getImage();
                            // Picasso holds targets weakly, so this target is also stored as the
                            // image view's tag to keep it alive until a callback fires.
                            Target target = new Target() {
                                @Override
                                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                    Log.i("Image Download", "bitmap loaded Success");
                                    try {
                                        // Saving first means the next bind of this URL finds the
                                        // file and takes the loadImage branch instead of
                                        // downloading again.
                                        CommonUtils.saveBitmapAsPng(bitmap, path);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        Log.e("Exception", ex.getLocalizedMessage());
                                    } finally {
                                        // This runs in finally, so the image is still shown even
                                        // when saving the PNG throws; a null bitmap falls back to
                                        // the app logo.
                                        try {
                                            if (bitmap == null) {
                                                ((ImageViewHolder) holder).productImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                                                        R.drawable.app_logo));
                                            } else {
                                                if (!bitmap.isRecycled()) {
                                                    // A mutable copy is shown instead of the bitmap
                                                    // Picasso delivered, and a recycled bitmap is
                                                    // skipped entirely.
                                                    Bitmap viewBitmap = bitmap.copy(bitmap.getConfig(), true);
                                                    ((ImageViewHolder) holder).productImage.setImageBitmap(viewBitmap);
                                                }
                                            }
                                        } catch (Exception eInner) {
                                            eInner.printStackTrace();
                                        }
                                    }
                                }

                                // Shows the error drawable, which is the app logo configured
                                // below.
                                @Override
                                public void onBitmapFailed(Drawable errorDrawable) {
                                    ((ImageViewHolder) holder).productImage.setImageDrawable(errorDrawable);
                                }

                                // Shows the app-logo placeholder while the download is in
                                // progress.
                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {
                                    ((ImageViewHolder) holder).productImage.setImageDrawable(placeHolderDrawable);
                                }

                            };
                            ((ImageViewHolder) holder).productImage.setTag(target);
                            Picasso.with(context).load(url).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(target);

                        }
                    };
                    // Nothing here cancels the posted work, so a recycled holder can receive an
                    // image meant for an earlier position.
                    mainHandler.post(myRunnable);
                }

            } else {
                // Rows without an image URL show the app logo and skip any download.
                Drawable d = ContextCompat.getDrawable(context, R.drawable.app_logo);
                imageViewHolder.productImage.setImageDrawable(d);
            }

            // Default selection: before any tap, with an empty selectedValue, only row 0 is
            // outlined.
            if (selectedPosition == -1 && position == 0 && TextUtils.isEmpty(selectedValue)) {
                // setBackground needs API 16; older devices use the deprecated
                // setBackgroundDrawable with the same drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    imageViewHolder.productImage.setBackground(ContextCompat.getDrawable(context, R.drawable.reg_edittext_error));
                } else {
                    imageViewHolder.productImage.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.reg_edittext_error));
                }
            } else {
                // After a click only selectedPosition is outlined. Before that this is a substring
                // match on the item code, and an empty selectedValue outlines nothing here.
                if (selectedPosition != -1 ? position != selectedPosition
                        : (TextUtils.isEmpty(selectedValue) || !items.get(position).getItemCode().contains(selectedValue))) {
                    // Normal border for rows that are not selected.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        imageViewHolder.productImage.setBackground(ContextCompat.getDrawable(context, R.drawable.reg_edittextbg_normal));
                    } else {
                        imageViewHolder.productImage.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.reg_edittextbg_normal));
                    }
                } else {
                    // Highlight border; for example, with selectedValue "AB1" and codes "AB10" and
                    // "XY2", only "AB10" is outlined until the user taps.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        imageViewHolder.productImage.setBackground(ContextCompat.getDrawable(context, R.drawable.reg_edittext_error));
                    } else {
                        imageViewHolder.productImage.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.reg_edittext_error));
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception while binding is swallowed, leaving the row with whatever image and
            // background it had before.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView productImage;

        public ImageViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.img_product);

            View.OnClickListener onclickVariantsListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // laid out, so such taps are ignored.
                    int clickedPosition = getAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Stored before notifyDataSetChanged so every row rebinds against the new
                    // position; for example, tapping row 2 outlines only row 2.
                    selectedPosition = clickedPosition;
                    listener.onImageSelected(items.get(selectedPosition).getItemCode());
                    notifyDataSetChanged();
                }
            };

            // Both the row and the image carry the listener, so a tap on either selects the
            // variant.
            itemView.setOnClickListener(onclickVariantsListener);
            productImage.setOnClickListener(onclickVariantsListener);

        }
    }
}
