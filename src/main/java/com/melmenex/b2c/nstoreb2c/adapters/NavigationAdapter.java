/*
 * Drives the navigation drawer menu. Each NavItem becomes a row with an icon, a label and a
 * divider. Tapping a row closes the drawer through the hosting activity's NavigationListener and
 * then acts on the row's label text. Most labels start another activity or open a URL stored in
 * AppPreferences. "Share Catalog" is handed back to the listener, "Logout" asks for confirmation
 * through DialogHelper, and "FAQ" and "Legal" open documents. "Order from Catalog" builds a
 * catalog link, shortens it with a GET request through ApiClient and shares the result. The
 * constructor requires the activity to implement NavigationListener and may remove one entry from
 * the list it is given.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.BankDetailActivity;
import com.melmenex.b2c.nstoreb2c.activities.MainActivity;
import com.melmenex.b2c.nstoreb2c.activities.MoreFeaturesActivity;
import com.melmenex.b2c.nstoreb2c.activities.MyOrdersActivity;
import com.melmenex.b2c.nstoreb2c.activities.ProductBulkUploadActivity;
import com.melmenex.b2c.nstoreb2c.activities.ProfileActivity;
import com.melmenex.b2c.nstoreb2c.activities.Ticket_Activity;
import com.melmenex.b2c.nstoreb2c.activities.ViewProDetails;
import com.melmenex.b2c.nstoreb2c.activities.WalletActivity;
import com.melmenex.b2c.nstoreb2c.activities.offers.StandardOffersActivity;
import com.melmenex.b2c.nstoreb2c.activities.subscription.AddSubscribers;
import com.melmenex.b2c.nstoreb2c.activities.subscription.SubscriptionDetailsActivity;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.NavItem;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {
    private List<NavItem> items;
    private Activity activity;
    NavigationListener listener;
    DatabaseHelper catalogDb;
    SessionManager userSession;
    private AppPreferences prefs;
    private String pendingUrl = null;
    private ApiClient apiClient;

    public NavigationAdapter(Activity activity, List<NavItem> items) {
        this.activity = activity;
        // The hosting activity must implement NavigationListener; otherwise this cast throws
        // ClassCastException.
        listener = (NavigationListener) activity;
        prefs = new AppPreferences(activity);
        userSession = new SessionManager(activity);
        catalogDb = new DatabaseHelper(activity);
        apiClient = ApiClient.getInstance(activity);
        // Without the FAQ flag the second-to-last menu entry is dropped
        if (prefs.getFaq() != 1) {

            Log.e("fffffffff", "" + prefs.getFaq());
            // The list needs at least two entries here. Because the same list object is kept as
            // items below, the removal also changes the caller's list. With five entries, index 3
            // is removed and four remain.
            items.remove(items.size() - 2);

        }
        this.items = items;
    }

    @Override
    public NavigationAdapter.NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.navigation_items, null);
        return new NavigationAdapter.NavigationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NavigationAdapter.NavigationViewHolder viewHolder, final int position) {
        viewHolder.icon.setImageResource(items.get(position).getIcon());
        viewHolder.label.setText(items.get(position).getLabel());
        // Only the last row hides its divider. Each position has its own view type, so a holder is
        // only reused for the same position and its divider never needs to be shown again.
        if (position == items.size() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }
        // The handler captures the bound position. That position stays correct because each holder
        // serves only one position.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer closes before any action. This includes labels that match no case,
                // which then do nothing else.
                listener.closeDrawer();
                Log.d("name", items.get(position).getLabel());
                // Actions are chosen by exact label text. A label changed in the menu data without
                // a matching case here leaves that row doing nothing but closing the drawer.
                switch (items.get(position).getLabel()) {
                    case "Home":
                        // The simple class names are compared, so tapping Home on the main screen
                        // does nothing. From any other screen, MainActivity starts and
                        // finishAffinity finishes this activity and those below it in its task,
                        // which leaves the main screen at the root.
                        if (!activity.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finishAffinity();
                        }
                        break;

                    case "My Profile":

                        Intent intent = new Intent(activity, ProfileActivity.class);
                        activity.startActivity(intent);
                        break;

                    case "Ask Help":

                        Intent intentAskHelp = new Intent(activity, Ticket_Activity.class);
                        activity.startActivity(intentAskHelp);
                        break;
                    case "View Pickup Locations":

                        Intent intent1 = new Intent(activity, ViewProDetails.class);
                        intent1.putExtra("frommenu", "vpl");
                        activity.startActivity(intent1);
                        break;
                    case "My Earnings":

                        Intent wallet_Intent = new Intent(activity, WalletActivity.class);
                        activity.startActivity(wallet_Intent);
                        break;
                    case "My Offers":
                        Intent offerintent = new Intent(activity, StandardOffersActivity.class);
                        activity.startActivity(offerintent);
                        break;
                    case "My Orders":
                        Intent orderIntent = new Intent(activity, MyOrdersActivity.class);
                        activity.startActivity(orderIntent);
                        break;
                    case "My Bank Details & KYC":

                        Intent bankDetailsIntent = new Intent(activity, BankDetailActivity.class);
                        activity.startActivity(bankDetailsIntent);
                        break;
                    case "Logout":
                        logout(activity);
                        break;
                    case "Start Subscription":

                        Intent subscriber = new Intent(activity, AddSubscribers.class);
                        activity.startActivity(subscriber);
                        break;
                    case "Subscription Details":

                        Intent view_subcriber = new Intent(activity, SubscriptionDetailsActivity.class);
                        activity.startActivity(view_subcriber);
                        break;
                    case "Tutorial Videos":

                        AppPreferences appPrefs = new AppPreferences(activity);
                        // The tutorial, webinar and form links are read from AppPreferences at tap
                        // time and handed to whichever app handles ACTION_VIEW for that URI.
                        Intent intenttuts = new Intent(Intent.ACTION_VIEW, Uri.parse(appPrefs.getTutorialUrl()));
                        activity.startActivity(intenttuts);

                        break;
                    case "Webinar Videos":

                        AppPreferences appPrefnew = new AppPreferences(activity);
                        Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(appPrefnew.getWebinarUrl()));
                        activity.startActivity(intentWeb);

                        break;
                    case "Collect Data":

                        AppPreferences appPrefold = new AppPreferences(activity);
                        Intent intentfrom = new Intent(Intent.ACTION_VIEW, Uri.parse(appPrefold.getFormUrl()));
                        activity.startActivity(intentfrom);

                        break;


                    case "More":

                        Intent intentMore = new Intent(activity, MoreFeaturesActivity.class);
                        activity.startActivity(intentMore);

                        break;
                    case "Share Catalog":

                        // The hosting activity does the sharing through its listener.
                        listener.shareCatalog();
                        break;
                    case "Order from Catalog":
                        AppPreferences appPref = new AppPreferences(activity);

                        final DialogHelper dialog = new DialogHelper();
                        dialog.setDialogCancelable(true);
                        // The link is only built inside the popup's click handler, after the
                        // dialog has been dismissed.
                        dialog.showCatalogOrderPopup(activity, "Order from Catalog", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismissDialog();

                                // The link carries the session user id as sender, the stored
                                // contact number as cm and the first name from the local login
                                // record as cn.
                                String sender = userSession.getUserId();
                                String customerCode = new AppPreferences(activity).getContactNo();
                                UserDetails user = catalogDb.getLogin(customerCode);

                                String urlOne = "https://live-store.example/";
                                // The parameters follow "?" with a leading "&", so the query reads
                                // "?&sender=...&cm=...&cn=...". Each value is appended without
                                // being encoded on its own.
                                String urlTwo = new String()
                                        .concat(urlOne)
                                        .concat("m/")
                                        .concat(ApiEndpoints.requestCodeOne + "?")
                                        .concat("&sender=" + sender)
                                        .concat("&cm=" + customerCode)
                                        .concat("&cn=" + user.getFirstName());

                                String encodedUrl = "";
                                try {
                                    // Encoding the whole catalog URL turns its "?", "&" and "="
                                    // into percent escapes. It then travels as the shortener's
                                    // single q parameter instead of splitting into the shortener's
                                    // own parameters. If encoding throws, encodedUrl stays empty
                                    // and q is sent empty.
                                    encodedUrl = URLEncoder.encode(urlTwo, "UTF-8");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The catalog link is shortened before it is shared
                                String shortLinkUrl = "https://live-store.example/url/shortener";
                                String catalogURL = shortLinkUrl
                                        .concat("?q=")
                                        .concat(encodedUrl);

                                // The request is a GET carrying an empty JSON object, and only the
                                // response's data.short_url is used.
                                apiClient.sendJsonRequest(Request.Method.GET,
                                        catalogURL,
                                        new JSONObject(),
                                        new ApiClient.JsonCallback() {
                                            @Override
                                            public void onSuccess(JSONObject response) {
                                                // If "data" or "short_url" is missing, or parsing
                                                // fails, nothing is shared and a message is shown.
                                                String url = "";
                                                Log.d("RESPONSE: ", response.toString());
                                                try {
                                                    if (response.has("data")) {
                                                        JSONObject dataObject = response.getJSONObject("data");
                                                        if (dataObject.has("short_url")) {
                                                            url = dataObject.getString("short_url");
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (TextUtils.isEmpty(url)) {
                                                    Toast.makeText(activity, "Unable to share the catalog link", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    CommonUtils.shareTextToWhatsApp(activity, url);
                                                }
                                            }

                                            @Override
                                            public void onError(VolleyError error) {
                                                // On a request error nothing is shared and a
                                                // message is shown.
                                                error.printStackTrace();
                                                Toast.makeText(activity, "Unable to share the catalog link", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                            }
                        });

                        break;

                    case "Upload My Products":

                        Intent intentUpload = new Intent(activity, ProductBulkUploadActivity.class);
                        activity.startActivity(intentUpload);
                        break;

                    case "FAQ":

                        // The FAQ document is fetched remotely, so the network is checked first;
                        // without a connection only a toast appears.
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            // ApiEndpoints.requestCodeOne forms a folder in the path, so a
                            // different request code points at a different FAQ file.
                            String pdfLink = "https://assets-bucket.example/FAQ/" + ApiEndpoints.requestCodeOne + "/bookslounge.pdf";
                            openPdf(pdfLink);
                        } else {
                            Toast.makeText(activity, "Check the Internet Connection!!!!", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case "Legal":
                        String url = "";

                        // One request code gets a fixed privacy page; every other code uses the
                        // privacy_policy_link string resource.
                        if (ApiEndpoints.requestCodeOne == 10055) {
                            url = "http://www.privacy-page.example/privacy.html";

                        } else {
                            url = activity.getString(R.string.privacy_policy_link);
                        }
                        // When the URL is empty, nothing is opened.
                        if (!TextUtils.isEmpty(url)) {
                            Intent in = new Intent(Intent.ACTION_VIEW);
                            in.setData(Uri.parse(url));
                            activity.startActivity(in);
                        }

                        break;

                }
            }
        });
    }

    /**
     * Patterns.WEB_URL makes the choice: a matching link is passed straight to any app that views
     * application/pdf, and any other link is treated as the name of an asset.
     */
    private void openPdf(String pdfLink) {

        // Non-URL links name a bundled asset, which is copied out and opened through the FileProvider
        if (!Patterns.WEB_URL.matcher(pdfLink).matches()) {
            AssetManager assetManager = activity.getAssets();
            // The copy is stored under the external storage root in Android/data/<package> and is
            // named by the link, so a later call finds it and skips the copy.
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + activity.getPackageName(), pdfLink);
            Log.e("file path", file.getAbsolutePath());
            // An existing file is reused as it is and is not compared with the asset.
            if (file.exists()) {
            } else {
                try (InputStream in = assetManager.open(pdfLink);
                     OutputStream out = new FileOutputStream(file)) {
                    // The asset is copied in 1024-byte chunks until read returns -1.
                    // Try-with-resources closes both streams whether or not the copy fails.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);

                    }

                    out.flush();
                } catch (Exception e) {
                    // A failed copy is only logged, and the viewer is still started for the file.
                    Log.e("tag", e.getMessage());
                }
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile throws IllegalArgumentException when the authority or the file's
            // directory is not configured for the app's FileProvider. The read-permission flag set
            // above lets the receiving viewer open the returned content URI.
            Uri contentUri = FileProvider.getUriForFile(activity.getBaseContext(), "com.melmenex.b2c.bookslounge.provider", file);
            intent.setDataAndType(contentUri, "application/pdf");

            activity.startActivity(intent);
        } else {

            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri pdfUri = Uri.parse(pdfLink);
            intent1.setDataAndType(pdfUri, "application/pdf");
            activity.startActivity(intent1);
        }
    }

    private void logout(Activity activity) {
        // Logout only shows a confirmation through DialogHelper.confirmAndSubmitOrder with the
        // text "Logout"; what follows the confirmation is up to that helper.
        DialogHelper helper = new DialogHelper();
        helper.confirmAndSubmitOrder(activity, "Logout");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NavigationViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        private RelativeLayout container;
        private View divider;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.navigation_layout);
            icon = (ImageView) itemView.findViewById(R.id.imageView_navigation_icons);
            label = (TextView) itemView.findViewById(R.id.textView_navigation_items);
            divider = (View) itemView.findViewById(R.id.navigation_dividr_view);
        }
    }

    // Each row gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Returning the position means RecyclerView never recycles a holder from one row into
        // another. This keeps the per-row divider state and the captured click position correct
        // without any reset.
        return position;
    }

    /**
     * Implemented by the hosting activity. closeDrawer is called on every tap before the action;
     * shareCatalog is called only for "Share Catalog".
     */
    public interface NavigationListener {
        void closeDrawer();

        void shareCatalog();
    }
}
