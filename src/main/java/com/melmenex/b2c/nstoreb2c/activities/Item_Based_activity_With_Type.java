/*
 * Every product change goes through showProduct, which records the code in productCode, binds the
 * local copy if the catalogue has one, and then starts up to five server calls whose replies each
 * update their own section. productCode is the shared marker that the detail, freebie and distance
 * replies compare against, so that replies for a product the user has since left are dropped. The
 * review list is guarded instead by comparing adapter instances. Cart quantities are read from and
 * written to the local database under the contact number from preferences, and every request goes
 * through post, which adds the session headers.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.ProductImageAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.ProductImageAdapter2;
import com.melmenex.b2c.nstoreb2c.adapters.ProductVariantAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.ReviewAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.CartItem;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.ProductVariant;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.ui_utils.CustomRatingBar;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail for the "productid" extra (the item code): images, name, price, MRP and saving,
 * description, the variants of its group, the items given free with it, its video, the quantity in
 * the cart with buttons that change it, and its reviews with a form to write one. The local
 * catalogue shows the product at once; the server's detail then replaces it. Choosing a variant
 * shows that variant's item.
 */
public class Item_Based_activity_With_Type extends AppCompatActivity
        implements ProductVariantAdapter.VariantClickListener, ProductImageAdapter2.ImageClickListener2 {

    /**
     * Sent as the "limit" of every review request; when paging stops is decided by the server's
     * "total", not by this size.
     */
    private static final int reviewPageSize = 10;

    private DatabaseHelper dataStore;
    /**
     * Null until the local catalogue or the server supplies the current item; changeCartQuantity
     * writes nothing while it is null.
     */
    private ItemDetail product;
    private String contactNo;
    /**
     * The code the screen currently shows; callbacks compare their captured code with it to ignore
     * replies for a product the user has moved away from.
     */
    private String productCode;
    private TextView quantityText;
    private ApiClient apiClient;
    private CustomRatingBar writeRating;
    private EditText reviewEdit;
    private ReviewAdapter reviewAdapter;
    /**
     * The list handed to the current ReviewAdapter; it is replaced, along with the adapter, on
     * every reloadReviews.
     */
    private ArrayList<CartItem> reviews;
    /**
     * The last review page received; it only advances when a page arrives, so a load-more request
     * asks for the page after the last one actually added.
     */
    private int reviewPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_based_with_type);
        dataStore = new DatabaseHelper(this);
        contactNo = new AppPreferences(this).getContactNo();
        apiClient = ApiClient.getInstance(this);
        // Must be found before showProduct runs, because bindProduct ends by writing the cart
        // quantity into it.
        quantityText = (TextView) findViewById(R.id.tv_cart_qty);
        writeRating = (CustomRatingBar) findViewById(R.id.rating_write);
        writeRating.setIndicator(true);
        reviewEdit = (EditText) findViewById(R.id.edt_review);
        // Layout managers are set once here; the adapters on these strips are replaced on each
        // product change.
        horizontal(R.id.rv_images);
        horizontal(R.id.rv_variants);
        horizontal(R.id.rv_variant_images);
        ((RecyclerView) findViewById(R.id.rv_reviews)).setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.btn_add_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons step the stored quantity by one; changeCartQuantity ignores a step
                // that would go below zero.
                changeCartQuantity(1);
            }
        });
        findViewById(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCartQuantity(-1);
            }
        });
        findViewById(R.id.btn_submit_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReview();
            }
        });
        findViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent video = new Intent(Item_Based_activity_With_Type.this, Product_Video_Activity.class);
                // Reads product at tap time, so after a variant switch the variant's code is sent;
                // note that the extra key contains a space.
                video.putExtra("product code", product.getItemCode());
                startActivity(video);
            }
        });
        // The first load; later loads come from the two selection callbacks below, which take the
        // same path.
        showProduct(getIntent().getStringExtra("productid"));
    }

    @Override
    public void onVariantSelected(String itemCode) {
        showProduct(itemCode);
    }

    @Override
    public void onImageSelected(String code) {
        showProduct(code);
    }

    /** Shows the item from the local catalogue, then asks the server for its detail and the rest. */
    private void showProduct(final String code) {
        // Set before any request, so every callback started below captures or compares against
        // this code.
        productCode = code;
        product = dataStore.getProduct(code);
        // An item missing from the local catalogue leaves the previous item's text on screen until
        // the server's reply arrives.
        if (product != null) {
            bindProduct();
        }
        // One body, keyed by "productid" and "storeid", is shared by the detail, variant, freebie
        // and distance requests.
        JSONObject body = productBody();
        post(ApiEndpoints.getProductDetailUrl, body, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                // A reply is applied only if its code is still the one shown; for example,
                // choosing variant B while A's detail is in flight drops A's reply, because
                // productCode is then B.
                if (isSuccess(response) && data != null && TextUtils.equals(code, productCode)) {
                    product = parseItem(data);
                    bindProduct();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        loadVariants(body);
        loadFreebies(body);
        loadDistance(body);
        // Reviews are rebuilt from page one for each product.
        reloadReviews();
    }

    private void reloadReviews() {
        // A fresh list and adapter each time, so a page still in flight for the old adapter is
        // discarded by the identity check in loadReviews.
        reviews = new ArrayList<>();
        reviewAdapter = new ReviewAdapter(this, reviews, productCode);
        reviewAdapter.setOnLoadMoreListener(new ReviewAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received.
                loadReviews(reviewPage + 1);
            }
        });
        // A deleted review of today's opens the form again.
        reviewAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showReviewForm();
            }
        });
        ((RecyclerView) findViewById(R.id.rv_reviews)).setAdapter(reviewAdapter);
        // Sets the form's visibility from preferences at once, rather than waiting for the first
        // page to arrive.
        showReviewForm();
        loadReviews(1);
    }

    private void bindProduct() {
        ((TextView) findViewById(R.id.tv_product_name)).setText(product.getItemName());
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.rupee_value, money(product.getPrice())));
        TextView mrpText = (TextView) findViewById(R.id.tv_mrp);
        TextView savingText = (TextView) findViewById(R.id.tv_saving);
        // Example: an MRP of 120 and a price of 100 show the MRP "120.00" struck through and a
        // saving of "20.00"; when the MRP is not above the price, both lines are hidden but still
        // filled in.
        boolean discounted = product.getMrpPrice() > product.getPrice();
        mrpText.setVisibility(discounted ? View.VISIBLE : View.GONE);
        savingText.setVisibility(discounted ? View.VISIBLE : View.GONE);
        mrpText.setText(getString(R.string.product_mrp, money(product.getMrpPrice())));
        // OR-ing adds the strike-through flag without clearing other flags, so binding again
        // leaves the text unchanged.
        mrpText.setPaintFlags(mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        savingText.setText(getString(R.string.product_saving, money(product.getMrpPrice() - product.getPrice())));
        ((TextView) findViewById(R.id.tv_description)).setText(Html.fromHtml(String.valueOf(product.getDescription())));
        findViewById(R.id.btn_video).setVisibility(TextUtils.isEmpty(product.getVideoLink()) ? View.GONE : View.VISIBLE);

        // The gallery list, as the list screens read it, or else the one image.
        ArrayList<String> images = new ArrayList<>();
        // The literal text "null" is treated as no gallery, just like an empty string.
        if (!TextUtils.isEmpty(product.getProductImages()) && !product.getProductImages().equals("null")) {
            // Splitting on commas with any surrounding spaces turns "a.jpg , b.jpg" into two
            // entries; split drops trailing empty pieces, and removeAll then drops empty ones left
            // elsewhere, such as the first piece of ",a.jpg".
            images.addAll(Arrays.asList(product.getProductImages().split("\\s*,\\s*")));
            images.removeAll(Arrays.asList(null, ""));
        }
        if (images.isEmpty()) {
            // Falls back to the single main image, so the strip always has at least one entry.
            images.add(product.getImage());
        }
        ((RecyclerView) findViewById(R.id.rv_images)).setAdapter(new ProductImageAdapter(this, images, new ProductImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(String imageUrl) {
                DialogHelper.showFullScreenPicture(Item_Based_activity_With_Type.this, imageUrl);
            }
        }));
        // The cart line is refreshed on every bind, so it follows the item now shown.
        showCartQuantity();
    }

    private void loadVariants(JSONObject body) {
        post(ApiEndpoints.getProductVariantUrl, body, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray data = JsonUtils.getJsonArray(response, "data");
                // The section appears only when the reply lists more than one entry; a failed
                // reply, or one with a single entry, hides it.
                boolean shown = isSuccess(response) && data != null && data.length() > 1;
                findViewById(R.id.lay_variants).setVisibility(shown ? View.VISIBLE : View.GONE);
                if (!shown) {
                    return;
                }
                // Gson maps the rows to ProductVariant for the variant list, while the loop below
                // builds ItemDetail rows from the same array for the image strip, so both lists
                // have the same order and length.
                List<ProductVariant> variants = new Gson().fromJson(data.toString(), new TypeToken<List<ProductVariant>>() {
                }.getType());
                ArrayList<ItemDetail> variantItems = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    ItemDetail variantItem = new ItemDetail();
                    variantItem.setItemCode(JsonUtils.getString(data.optJSONObject(i), "u_item_code"));
                    variantItem.setImage(JsonUtils.getString(data.optJSONObject(i), "image"));
                    variantItems.add(variantItem);
                }
                ((RecyclerView) findViewById(R.id.rv_variants)).setAdapter(
                        new ProductVariantAdapter(Item_Based_activity_With_Type.this, variants, Item_Based_activity_With_Type.this, productCode));
                ((RecyclerView) findViewById(R.id.rv_variant_images)).setAdapter(
                        new ProductImageAdapter2(Item_Based_activity_With_Type.this, variantItems, productCode, Item_Based_activity_With_Type.this));
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    private void loadFreebies(JSONObject body) {
        // Captured before the request, so a late reply for another product can be recognised and
        // ignored.
        final String code = productCode;
        post(ApiEndpoints.freebiesUrl, body, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (!TextUtils.equals(code, productCode)) {
                    return;
                }
                LinearLayout freebies = (LinearLayout) findViewById(R.id.lay_freebies);
                // The first child is the heading.
                freebies.removeViews(1, freebies.getChildCount() - 1);
                JSONArray data = JsonUtils.getJsonArray(response, "data");
                // The success check sits in the loop condition, so a failed reply adds no lines.
                for (int i = 0; isSuccess(response) && data != null && i < data.length(); i++) {
                    TextView line = new TextView(Item_Based_activity_With_Type.this);
                    line.setText(getString(R.string.product_freebie_line, JsonUtils.getInt(data.optJSONObject(i), "qty"),
                            JsonUtils.getString(data.optJSONObject(i), "itemname")));
                    freebies.addView(line);
                }
                // Old lines are cleared even when the new reply fails, which then hides the
                // section; for example, two freebies leave three children, so the section is
                // shown.
                freebies.setVisibility(freebies.getChildCount() > 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /** The distance to the user is shown for virtual units only, as the list screens show it. */
    private void loadDistance(JSONObject body) {
        final TextView distanceText = (TextView) findViewById(R.id.tv_distance);
        // Hidden first, so a previous product's distance does not stay on screen after a switch,
        // even for units that never request one.
        distanceText.setVisibility(View.GONE);
        if (!new AppPreferences(this).isVirtualUnit()) {
            return;
        }
        final String code = productCode;
        post(ApiEndpoints.getProductDistanceUrl, body, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (isSuccess(response) && response.has("distance") && TextUtils.equals(code, productCode)) {
                    // The distance is printed as Java prints a double; for example, 2.5 becomes
                    // "2.5".
                    distanceText.setText(getString(R.string.product_distance, String.valueOf(JsonUtils.getDouble(response, "distance"))));
                    distanceText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /** Adds one page of reviews; while more remain, the adapter's loading row asks for the next page. */
    private void loadReviews(final int page) {
        // Captured so that a reply arriving after reloadReviews has replaced the adapter is
        // ignored.
        final ReviewAdapter adapter = reviewAdapter;
        JSONObject body = reviewBody();
        try {
            // Page numbers start at 1.
            body.put("page", page);
            body.put("limit", reviewPageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiEndpoints.getProductReviewUrl, body, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (adapter != reviewAdapter || !isSuccess(response)) {
                    return;
                }
                // Only later pages have a loading row to remove; page one starts on an empty
                // adapter.
                if (page > 1) {
                    adapter.removeLoadingItem();
                    adapter.setLoaded();
                }
                JSONArray data = JsonUtils.getJsonArray(response, "data");
                ArrayList<CartItem> pageReviews = new ArrayList<>();
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject row = data.optJSONObject(i);
                    // Reviews reuse CartItem fields: the name holds the user name, the quantity
                    // the rating, the unit the date, the code the review text, the note the user
                    // id and the price the rating id. submitReview fills them the same way.
                    CartItem review = new CartItem();
                    review.setItemName(JsonUtils.getString(row, "user_name"));
                    review.setQuantity(JsonUtils.getInt(row, "rating"));
                    review.setItemUnit(JsonUtils.getString(row, "created_date"));
                    review.setItemCode(JsonUtils.getString(row, "review"));
                    review.setItemNote(JsonUtils.getString(row, "user_id"));
                    review.setItemPrice(JsonUtils.getString(row, "rating_id"));
                    pageReviews.add(review);
                }
                reviewPage = page;
                adapter.addReviews(pageReviews);
                // A loading row is added only while the list holds fewer reviews than the server's
                // "total"; for example, a total of 25 in pages of 10 asks again after pages 1 and
                // 2 but not after page 3.
                if (reviews.size() < JsonUtils.getInt(response, "total")) {
                    adapter.addLoadingItem();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /** The form is hidden while the user's review of today for this product stands. */
    private void showReviewForm() {
        // Any review stored for today under productCode hides the form.
        boolean reviewedToday = new AppPreferences(this).getTodayReview(productCode) != null;
        findViewById(R.id.lay_write_review).setVisibility(reviewedToday ? View.GONE : View.VISIBLE);
    }

    private void submitReview() {
        final int rating = writeRating.getRating();
        final String text = reviewEdit.getText().toString().trim();
        final String userId = new SessionManager(this).getUserId();
        JSONObject body = reviewBody();
        try {
            body.put("userId", userId);
            body.put("rating", String.valueOf(rating));
            body.put("ratingId", "");
            body.put("process", "create");
            body.put("review", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(ApiEndpoints.createRatingUrl, body, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (!isSuccess(response)) {
                    // Shows the server's "statusmessage"; the form keeps what the user entered.
                    Toast.makeText(Item_Based_activity_With_Type.this, JsonUtils.getString(response, "statusmessage"), Toast.LENGTH_SHORT).show();
                    return;
                }
                UserDetails user = dataStore.getLogin(contactNo);
                CartItem review = new CartItem();
                // The name comes from the local login record, and is blank if there is none.
                review.setItemName(user == null ? "" : CommonUtils.joinAndCapitalize(user.getFirstName(), user.getLastName()));
                review.setQuantity(rating);
                // The local copy is dated today, formatted as dd/MM/yyyy.
                review.setItemUnit(CommonUtils.formatCurrentDate("dd/MM/yyyy"));
                review.setItemCode(text);
                review.setItemNote(userId);
                review.setItemPrice(JsonUtils.getString(response, "rating_id"));
                // Stored before reloadReviews, so that its call to showReviewForm finds the review
                // and hides the form.
                new AppPreferences(Item_Based_activity_With_Type.this).putTodayReview(review, productCode);
                writeRating.setRating(0);
                reviewEdit.setText("");
                // Reloads from page one, so the new review is fetched along with the rest.
                reloadReviews();
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    private void changeCartQuantity(int step) {
        // Example: with 0 in the cart, Remove gives -1 and nothing is written; with 1 in the cart,
        // it writes 0.
        int quantity = cartQuantity() + step;
        if (product == null || quantity < 0) {
            return;
        }
        // Writes the new total count, not a change, together with the product's unit, delivery
        // duration and display flag, under the contact number from preferences.
        dataStore.insertOrUpdateItem(contactNo, product.getItemCode(), quantity,
                product.getUomId(), product.getDeliveryPurchaseDuration(), product.getDisplayInApp());
        showCartQuantity();
    }

    private int cartQuantity() {
        // Looked up by productCode, so it follows the code being shown even before product has
        // loaded.
        CartItem2 cartItem = dataStore.getCartItem(contactNo, productCode);
        return cartItem == null ? 0 : cartItem.getQuantity();
    }

    private void showCartQuantity() {
        quantityText.setText(getString(R.string.in_cart, cartQuantity()));
    }

    /** The item as the server's detail gives it, under the catalogue's names. */
    private ItemDetail parseItem(JSONObject data) {
        // Only these fields are filled; the rest of the new ItemDetail keeps what its constructor
        // gives it, and the result replaces the catalogue's copy entirely.
        ItemDetail item = new ItemDetail();
        item.setItemCode(JsonUtils.getString(data, "itemcode"));
        item.setItemName(JsonUtils.getString(data, "itemname"));
        item.setDescription(JsonUtils.getString(data, "description"));
        item.setImage(JsonUtils.getString(data, "image"));
        item.setProductImages(JsonUtils.getString(data, "product_images"));
        item.setCategory(JsonUtils.getString(data, "category"));
        item.setPrice(JsonUtils.getDouble(data, "price"));
        item.setMrpPrice(JsonUtils.getDouble(data, "mrp_price"));
        item.setVideoLink(JsonUtils.getString(data, "videolink"));
        item.setUomId(JsonUtils.getInt(data, "uomid"));
        item.setDisplayInApp(JsonUtils.getInt(data, "display_in_app"));
        item.setDeliveryPurchaseDuration(JsonUtils.getInt(data, "delivery_purchase_duration"));
        return item;
    }

    private JSONObject productBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("productid", productCode);
            // The store id here is the app's fixed request code, unlike the review calls, which
            // take it from the login record.
            body.put("storeid", String.valueOf(ApiEndpoints.requestCodeOne));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /** The names the review calls use, as ReviewAdapter sends them. */
    private JSONObject reviewBody() {
        JSONObject body = new JSONObject();
        UserDetails user = dataStore.getLogin(contactNo);
        try {
            // Without a login record, the store id is sent empty.
            body.put("storeId", user == null ? "" : user.getStoreId());
            body.put("productId", productCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private void post(String url, JSONObject body, ApiClient.JsonCallback callback) {
        // Every request carries session headers built from this context, and its reply goes to the
        // given callback.
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, url, body, CommonUtils.buildSessionJson(this), callback);
    }

    private static boolean isSuccess(JSONObject response) {
        // Case-insensitive, so "Success" and "SUCCESS" both count as success.
        return JsonUtils.getString(response, "status").equalsIgnoreCase("success");
    }

    private static String money(double amount) {
        // Two decimals; for example, 99.5 becomes "99.50".
        return String.format("%.2f", amount);
    }

    private void horizontal(int recyclerId) {
        ((RecyclerView) findViewById(recyclerId)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }
}
