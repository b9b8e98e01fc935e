/*
 * Shows a product's reviews in a RecyclerView and lets the signed-in author edit or delete their
 * own review through a POST to the rating endpoint. Each CartItem carries one review: the name
 * shown as user name, quantity as the star rating, unit as the date, code as the review text, note
 * as the author's user id and price as the rating id sent to the server. A null entry in the list
 * stands for a loading row at the end, added and removed by the caller around paging. The rating
 * and reviewText fields are shared by all rows and are read by postReviewChange when a request is
 * built.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model2.CartItem;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.ui_utils.CustomRatingBar;
import com.melmenex.b2c.nstoreb2c.ui_utils.ReadMoreTextView;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType; a null list entry maps to the loading type,
     * anything else to a review row.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeLoading = 1;
    /**
     * True from the moment addLoadingItem appends its null row until the caller calls setLoaded;
     * while true, binding the last position asks the listener for more data.
     */
    private boolean loading = false;

    private Context context;
    private ArrayList<CartItem> reviews;
    private ReviewAdapter.OnLoadMoreListener listener;
    private String productId = null;
    /**
     * Shared across every row: overwritten on each bind, by a rating bar click in edit mode and by
     * the update button, so it holds whichever row touched it last.
     */
    private int rating = 0;
    private String reviewText;

    /**
     * The list is stored without copying, so later adds, removes and replacements in this adapter
     * change the caller's list too.
     */
    public ReviewAdapter(Context context, ArrayList<CartItem> reviews, String productID) {

        this.context = context;
        this.reviews = reviews;
        this.productId = productID;
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        CustomRatingBar ratingBar;
        ReadMoreTextView reviewBody;
        TextView userName, date;
        LinearLayout editLayout, reviewLayout;
        ImageView editButton, deleteButton;
        EditText reviewEdit;
        Button cancelButton, updateButton;

        public ReviewViewHolder(View view) {
            super(view);
            profileImage = view.findViewById(R.id.imgprofile);
            ratingBar = view.findViewById(R.id.item_rating);
            reviewBody = view.findViewById(R.id.read_more_review);
            userName = view.findViewById(R.id.txtUserName);
            date = view.findViewById(R.id.txtDate);
            editLayout = view.findViewById(R.id.layEditing);
            editButton = view.findViewById(R.id.imgEditRate);
            deleteButton = view.findViewById(R.id.imgDeleteRate);
            reviewLayout = view.findViewById(R.id.lin_review);
            reviewEdit = view.findViewById(R.id.editReview);
            cancelButton = view.findViewById(R.id.btnCancel);
            updateButton = view.findViewById(R.id.btnUpdate);

        }
    }

    /**
     * Inflates a review row for type 0 and a progress row for any other type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        if (viewType == viewTypeItem) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_rating_row, parent, false);
            vh = new ReviewViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_loading_item, parent, false);
            vh = new LoadingViewHolder(v);
        }

        return vh;
    }

    /**
     * Binding a review row resets its view state and wires cancel, update, edit and delete
     * handlers that capture this bind's position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == viewTypeItem) {
            final CartItem item= reviews.get(position);
            ReviewViewHolder vh = (ReviewViewHolder) holder;
            vh.userName.setText(item.getItemName());
            vh.ratingBar.setRating(0);
            vh.ratingBar.setRating(item.getQuantity());
            vh.ratingBar.setIndicator(false);

            Drawable avatar = CommonUtils.createInitialsAvatar(item.getItemName());
            vh.profileImage.setImageDrawable(avatar);
            vh.date.setText(item.getItemUnit());

            // Review text must be non-null here; an empty string hides the body instead of showing
            // a blank line.
            if (!item.getItemCode().isEmpty()) {
                vh.reviewBody.setText(item.getItemCode());
                vh.reviewBody.setTrimLines(3);
                vh.reviewBody.setVisibility(View.VISIBLE);
            } else {
                vh.reviewBody.setVisibility(View.GONE);
            }
            // Cancel leaves edit mode by hiding the edit layout and restoring the stored rating
            // and text from the list entry at the captured position.
            vh.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    (( ReviewViewHolder) holder).reviewLayout.setVisibility(View.GONE);
                    (( ReviewViewHolder) holder).ratingBar.setRating(reviews.get(position).getQuantity());
                    (( ReviewViewHolder) holder).ratingBar.setIndicator(false);
                    (( ReviewViewHolder) holder).reviewBody.setVisibility(View.VISIBLE);
                    (( ReviewViewHolder) holder).reviewBody.setText(reviews.get(position).getItemCode());
                }
            });
            vh.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reviewText = (((ReviewViewHolder) holder).reviewEdit.getText().toString());
                    rating = ((ReviewViewHolder) holder).ratingBar.getRating();
                    // If the bar shows no rating, the stored rating is sent in its place.
                    if (rating == 0) {
                        rating = item.getQuantity();
                    }
                    postReviewChange(1, position, ((ReviewViewHolder) holder));
                }
            });

            // Every bind overwrites the shared values with this row's current bar and edit field
            // contents, so they reflect the last bound row until the user acts on one.
            rating = vh.ratingBar.getRating();
            reviewText = vh.reviewEdit.getText().toString();

            final String existingUserId = new SessionManager(context).getUserId();
            // Only rows whose author id matches the session user id, ignoring case, get the edit
            // and delete controls.
            if (existingUserId.equalsIgnoreCase(item.getItemNote())) {
                vh.editLayout.setVisibility(View.VISIBLE);
                vh.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(0, position,(ReviewViewHolder) holder);
                    }
                });
                vh.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showConfirmDialog(1, position, ((ReviewViewHolder) holder));
                    }
                });
            } else {
                vh.editLayout.setVisibility(View.GONE);
            }

        } else if (holder.getItemViewType() == viewTypeLoading) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
        // Reaching the last position while loading is set triggers onLoadMore; with ten reviews
        // plus the null loading row, binding position 10 fires it. The listener must be set before
        // addLoadingItem, since it is called without a null check.
        if (position == (reviews.size() - 1) && loading) {
            listener.onLoadMore();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (reviews.get(position) == null) {
            return viewTypeLoading;
        }
        return viewTypeItem;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Appends a page and refreshes the whole list; the loading row should be removed first or it
     * stays in the middle.
     */
    public void addReviews(ArrayList<CartItem> reviews) {
        this.reviews.addAll(reviews);
        notifyDataSetChanged();
    }

    /**
     * Removes the last entry, assumed to be the null loading row; for 11 entries it removes index
     * 10 and, after removal, notifies position 10. An empty list throws here.
     */
    public void removeLoadingItem() {
        this.reviews.remove(reviews.size() - 1);
        notifyItemRemoved(reviews.size());
    }

    public void setLoaded() {
        loading = false;
    }

    /**
     * Posted to a Handler created on the calling thread, so the flag, the null row and the insert
     * notice run on a later pass of that thread's message queue rather than inside the current
     * call.
     */
    public void addLoadingItem() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loading = true;
                reviews.add(null);
                notifyItemInserted(reviews.size() - 1);
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Type 0 asks to delete and type 1 to edit; OK deletes through postReviewChange or opens the
     * editor through enterEditMode, and Cancel only closes the dialog.
     */
    public void showConfirmDialog(final int type, final int position, final ReviewViewHolder holder) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertEditingDialog);
        builder.setTitle("Alert");
        if (type == 0) {
            builder.setMessage("Do you want to Delete this review?");
        } else {
            builder.setMessage("Do you want to edit this review?");
        }

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
                    enterEditMode(holder, position);
                } else if (type == 0) {
                    postReviewChange(0, position, holder);
                }
            }
        });
        builder.setNegativeButton("Cancel",  new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Builds the form for a delete (type 0) or update (type 1) of the review at position and
     * applies the change locally once the server replies with status "success".
     */
    public void postReviewChange(final int type, final int position, final ReviewViewHolder holder) {
        final CartItem review = reviews.get(position);
        // Snapshots of the shared rating and text, so the local update uses what was sent even if
        // another row changes the shared fields before the reply arrives.
        final int sentRating = rating;
        final String sentText = reviewText;
        final String contactNo = new AppPreferences(context).getContactNo();
        // get profile information
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        // The store id comes from the stored login for the saved contact number.
        String websiteId = dbHelper.getLogin(contactNo).getStoreId();
        SessionManager session = new SessionManager(context);
        // Prepare the parameters (body)
        Map<String, String> params = new HashMap<>();
        params.put("storeId", websiteId);
        params.put("userId", session.getUserId());
        params.put("productId", productId);
        // The rating is sent for deletes as well; the rating id from the item's price field
        // identifies the review on the server.
        params.put("rating", String.valueOf(rating));
        params.put("ratingId", review.getItemPrice());
        // Deletes send the stored review text, updates send the text from the edit field.
        if (type == 0) {
            params.put("process", "delete");
            params.put("review", review.getItemCode());
        } else {
            params.put("process", "update");
            params.put("review", reviewText);
        }
        // The session data is sent as request headers through the app's Volley-based client, and
        // the callback handles the reply.
        ApiClient.getInstance(context)
                .sendJsonRequestWithHeaders(
                        Request.Method.POST,
                        ApiEndpoints.createRatingUrl,
                        new JSONObject(params),
                        CommonUtils.buildSessionJson(context),
                        new ApiClient.JsonCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    String status = response.getString("status");
                                    // Any other status leaves the list, the saved review and the
                                    // row unchanged, and a reply without a status field only
                                    // prints the JSONException.
                                    if (status.equalsIgnoreCase("success")) {
                                        if (type == 0) {
                                            Log.e("review position", String.valueOf(position));
                                            // Removing drops the cached review for this product
                                            // and shifts later rows up; position still refers to
                                            // the bind-time index.
                                            new AppPreferences(context).removeTodayReview(productId);
                                            reviews.remove(position);
                                            notifyItemRemoved(position);
                                            notifyDataSetChanged();
                                        } else if (type == 1) {
                                            // The replacement keeps the id, author and name of the
                                            // old entry but takes the sent rating and text and
                                            // today's date as dd/MM/yyyy.
                                            CartItem updateReview = new CartItem();
                                            updateReview.setItemPrice(review.getItemPrice());
                                            updateReview.setItemNote(review.getItemNote());
                                            updateReview.setQuantity(sentRating);
                                            updateReview.setItemCode(sentText);
                                            updateReview.setItemName(review.getItemName());
                                            updateReview.setItemUnit(CommonUtils.formatCurrentDate("dd/MM/yyyy"));

                                            // The product's saved review is removed and then
                                            // rewritten so the cache matches the updated entry.
                                            AppPreferences pref = new AppPreferences(context);
                                            pref.removeTodayReview(productId);
                                            pref.putTodayReview(updateReview, productId);

                                            // The list entry is replaced and the bound holder
                                            // updated directly, leaving edit mode without a notify
                                            // call.
                                            reviews.set(position, updateReview);
                                            holder.ratingBar.setRating(sentRating);
                                            holder.reviewBody.setText(sentText);
                                            holder.ratingBar.setIndicator(false);
                                            holder.reviewLayout.setVisibility(View.GONE);
                                            holder.reviewBody.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(VolleyError error) { }
                        }

                );
    }

    /**
     * Switches the row into edit mode, showing the edit layout, setting the bar's indicator flag
     * to true and filling the bar and edit field from the stored review.
     */
    public void enterEditMode(final ReviewViewHolder holder,  final  int position) {
        final  CartItem item = reviews.get(position);
        holder.reviewLayout.setVisibility(View.VISIBLE);
        holder.ratingBar.setIndicator(true);
        holder.ratingBar.setRating(item.getQuantity());
        holder.reviewBody.setVisibility(View.GONE);
        holder.reviewEdit.setText(item.getItemCode());
        // Each rating tap copies the bar's value into the shared rating field, which the update
        // button reads.
        holder.ratingBar.setOnClickRatingListener(new CustomRatingBar.OnClickRatingListener() {
            @Override
            public void onClickRating() {
                rating = holder.ratingBar.getRating();
                Log.i("Rating value", String.valueOf(holder.ratingBar.getRating()));
            }
        });
    }
}
