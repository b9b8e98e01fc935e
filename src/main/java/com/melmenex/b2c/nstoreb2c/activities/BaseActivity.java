/*
 * Base screen for the app's activities. It holds protected view fields that subclasses fill in,
 * recolours whichever of them are set from a colour map stored in AppPreferences, and loads logo
 * images from local storage or the network. It also handles back presses and bottom-navigation
 * taps by replacing the current screen with MainActivity, MyProfile, MyOrdersActivity or
 * Ticket_Activity, and reports each resume and pause to App. A ServiceConnection, once connected,
 * forwards JSON from SocketServices to the single static dataListener, and onDestroy unbinds only
 * if that connection was made.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.squareup.picasso.Picasso;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.callbacks.JsonResponseCallback;
import com.melmenex.b2c.nstoreb2c.callbacks.JsonSuccessCallback;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.services.SocketServices;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity implements JsonResponseCallback {

    protected Toolbar toolbar;
    protected NavigationView navigationView;
    protected CoordinatorLayout coordinatorRoot;

    /**
     * These view references stay null until a subclass assigns them. applyThemeColors skips every
     * null one, so a subclass only needs to assign the views its own layout contains, and must do
     * so before calling applyThemeColors.
     */
    protected ImageView cartIcon, menuIcon, profileIcon,
            homeIcon, infoIcon, helpIcon, supportIcon,
            settingsIcon, backIcon, mailIcon, chatIcon,
            ordersIcon, callIcon, shareIcon;

    protected RelativeLayout searchBar;

    protected Button addToCartButton, buyNowButton, placeOrderButton,
            checkoutButton, applyCouponButton, priceButton,
            reviewButton, shareButton, sizeButton,
            colorButton, filterButton, sortButton, loginButton, applyButton,
            rememberButton;

    protected TextView priceText, descriptionText, detailText,
            badgeText, headerBarText, footerBarText,
            statusText, countText, offerText,
            couponText, rateText, stockText, tagText, labelText, bannerDetailText,
            titleText, subtitleText, bannerTitleText, bannerSubText;

    protected LinearLayout headerLayout, footerLayout, toolbarContainer,
            bannerLayout;

    protected CheckBox termsCheckBox;
    protected View divider;
    /**
     * Replaced with a new AppPreferences on every applyThemeColors call; the key names used for
     * the colour map are read from it.
     */
    private AppPreferences themeConfig;
    /**
     * Static, so one listener is shared by every BaseActivity instance and outlives any single
     * screen; whichever instance called setDataListener last receives all socket responses.
     */
    public static JsonSuccessCallback dataListener;
    /**
     * Becomes true only in onServiceConnected and returns to false in onDestroy after unbinding,
     * so unbindService is never called for a connection that was not made.
     */
    boolean serviceBound = false;
    /**
     * Null until onServiceConnected runs, and set back to null in onServiceDisconnected.
     */
    SocketServices socketService;

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Writes the static field, so calling this on any instance replaces the listener for all
     * screens.
     */
    public void setDataListener(JsonSuccessCallback dataListener) {
        BaseActivity.dataListener = dataListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On MainActivity back behaves as usual. Elsewhere it starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and finishes this screen, so the activities above an existing
     * MainActivity in the task are cleared instead of just this one being popped.
     */
    @Override
    public void onBackPressed() {
        if (MainActivity.class.isInstance(this)) {
            super.onBackPressed();
            return;
        }
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Recolours the assigned views from the stored colour map. Each of five keys drives its own
     * group of views, and each group is applied only when its colour string is non-empty.
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException otherwise, and nothing here catches it. Call after the subclass has
     * set its view fields, or those views keep their layout colours.
     */
    protected void applyThemeColors() {
        themeConfig = new AppPreferences(BaseActivity.this);
        Map<String, String> keyValues = themeConfig.getColorConfig();
        // A null map means no colours are stored, so every view and logo keeps its layout
        // defaults.
        if (keyValues != null) {
            // Any key missing from the map yields null, which TextUtils.isEmpty treats like an
            // empty string, so that group is skipped.
            String navBgColor = keyValues.get(themeConfig.colorPrimaryKey);
            String actionTextColor = keyValues.get(themeConfig.colorPrimaryDarkKey);
            String imageBgColor = keyValues.get(themeConfig.colorAccentKey);
            String imageBgColor1 = keyValues.get(themeConfig.darkBlueKey);
            String textColor = keyValues.get(themeConfig.colorHighlightKey);
            if (!TextUtils.isEmpty(navBgColor)) {
                if (toolbar != null)
                    toolbar.setBackgroundColor(Color.parseColor(navBgColor));
            }
            if (!TextUtils.isEmpty(actionTextColor)) {
                if(navigationView!=null){
                    // The navigation header is found by the R.id.header id inside the
                    // NavigationView and gets the colorPrimaryDarkKey colour; the divider further
                    // down uses the same colour.
                    View headerView = navigationView.findViewById(R.id.header);
                    headerView.setBackgroundColor(Color.parseColor(actionTextColor));
                }
            }

            // The colorAccentKey colour is the widest group: it tints the search, cart, menu and
            // back icons, fills most buttons and badge-like text backgrounds, and sets text colour
            // on the title, subtitle, price, description and detail texts.
            if (!TextUtils.isEmpty(imageBgColor)) {
                if (searchBar != null) {
                    ImageView searchIcon = searchBar.findViewById(R.id.search_icon);
                    ImageViewCompat.setImageTintList(searchIcon, ColorStateList.valueOf(Color.parseColor(imageBgColor)));
                }

                if (cartIcon != null) {
                    ImageViewCompat.setImageTintList(cartIcon, ColorStateList.valueOf(Color.parseColor(imageBgColor)));
                }

                if (menuIcon != null) {
                    ImageViewCompat.setImageTintList(menuIcon, ColorStateList.valueOf(Color.parseColor(imageBgColor)));
                }

                if (addToCartButton != null) {
                    // PorterDuff.Mode.SRC draws the filter colour in place of the drawable's own
                    // pixels, so the button's background drawable shows the theme colour rather
                    // than its original one.
                    addToCartButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (buyNowButton != null) {
                    buyNowButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }
                if (termsCheckBox != null) {
                    termsCheckBox.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (placeOrderButton != null) {
                    placeOrderButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (checkoutButton != null) {
                    checkoutButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (applyCouponButton != null) {
                    applyCouponButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (priceButton != null) {
                    // Unlike the other buttons, priceButton gets the accent as its text colour,
                    // and its background is left unchanged.
                    priceButton.setTextColor(Color.parseColor(imageBgColor));
                }

                if (reviewButton != null) {
                    reviewButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (shareButton != null) {
                    shareButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (sizeButton != null) {
                    sizeButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (colorButton != null) {
                    colorButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (filterButton != null) {
                    filterButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (sortButton != null) {
                    sortButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (loginButton != null) {
                    loginButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (titleText != null) {
                    titleText.setTextColor(Color.parseColor(imageBgColor));
                }

                if (subtitleText != null) {
                    subtitleText.setTextColor(Color.parseColor(imageBgColor));
                }

                if (priceText != null) {
                    priceText.setTextColor(Color.parseColor(imageBgColor));
                }

                if (descriptionText != null) {
                    descriptionText.setTextColor(Color.parseColor(imageBgColor));
                }

                if (detailText != null) {
                    detailText.setTextColor(Color.parseColor(imageBgColor));
                }

                if (bannerLayout != null) {
                    bannerLayout.setBackgroundColor(Color.parseColor(imageBgColor));
                }

                if (toolbarContainer != null) {
                    toolbarContainer.setBackgroundColor(Color.parseColor(imageBgColor));
                }

                if (backIcon != null) {
                    ImageViewCompat.setImageTintList(backIcon, ColorStateList.valueOf(Color.parseColor(imageBgColor)));
                }

                if (applyButton != null) {
                    applyButton.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (badgeText != null) {
                    badgeText.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (headerBarText != null) {
                    headerBarText.setBackgroundColor(Color.parseColor(imageBgColor));
                }

                if (footerBarText != null) {
                    footerBarText.setBackgroundColor(Color.parseColor(imageBgColor));
                }

                if (statusText != null) {
                    statusText.setBackgroundColor(Color.parseColor(imageBgColor));
                }

                if (countText != null) {
                    countText.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (offerText != null) {
                    offerText.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (couponText != null) {
                    couponText.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (rateText != null) {
                    rateText.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (stockText != null) {
                    stockText.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (tagText != null) {
                    tagText.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }

                if (labelText != null) {
                    labelText.getBackground().setColorFilter(Color.parseColor(imageBgColor), PorterDuff.Mode.SRC);
                }
            }

            // The darkBlueKey colour is used only for the header and footer layout backgrounds.
            if (!TextUtils.isEmpty(imageBgColor1)) {
                if (headerLayout != null) {
                    headerLayout.setBackgroundColor(Color.parseColor(imageBgColor1));
                }

                if (footerLayout != null) {
                    footerLayout.setBackgroundColor(Color.parseColor(imageBgColor1));
                }
            }

            if (!TextUtils.isEmpty(actionTextColor)) {
                if (divider != null) {
                    divider.setBackgroundColor(Color.parseColor(actionTextColor));
                }
            }

            // The colorHighlightKey colour tints the profile, home, orders, help, support, call,
            // mail, chat, share, info and settings icons, fills the coordinator root and banner
            // title and subtitle backgrounds, and is the text colour of bannerDetailText.
            if (!TextUtils.isEmpty(textColor)) {
                if (profileIcon != null) {
                    ImageViewCompat.setImageTintList(profileIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (homeIcon != null) {
                    ImageViewCompat.setImageTintList(homeIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (ordersIcon != null) {
                    ImageViewCompat.setImageTintList(ordersIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (helpIcon != null) {
                    ImageViewCompat.setImageTintList(helpIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (supportIcon != null) {
                    ImageViewCompat.setImageTintList(supportIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (callIcon != null) {
                    ImageViewCompat.setImageTintList(callIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (mailIcon != null) {
                    ImageViewCompat.setImageTintList(mailIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (chatIcon != null) {
                    ImageViewCompat.setImageTintList(chatIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (shareIcon != null) {
                    ImageViewCompat.setImageTintList(shareIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (infoIcon != null) {
                    ImageViewCompat.setImageTintList(infoIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (settingsIcon != null) {
                    ImageViewCompat.setImageTintList(settingsIcon, ColorStateList.valueOf(Color.parseColor(textColor)));
                }

                if (coordinatorRoot != null) {
                    coordinatorRoot.setBackgroundColor(Color.parseColor(textColor));
                }

                if (bannerSubText != null) {
                    bannerSubText.setBackgroundColor(Color.parseColor(textColor));
                }

                if (bannerTitleText != null) {
                    bannerTitleText.setBackgroundColor(Color.parseColor(textColor));
                }

                if (bannerDetailText != null) {
                    bannerDetailText.setTextColor(Color.parseColor(textColor));
                }
            }

            // The toolbar logo is looked up by R.id.img_logo inside the toolbar, so a toolbar
            // layout without that view is left alone.
            String logoUrl = keyValues.get(themeConfig.icon1Key);
            if (!TextUtils.isEmpty(logoUrl)) {
                if (toolbar != null) {
                    ImageView ivLogo = toolbar.findViewById(R.id.img_logo);
                    if (ivLogo != null) {
                        loadImage(ivLogo, logoUrl);
                    }
                }
            }

            // The navigation header image reads the same icon1Key value as the toolbar logo, so
            // both show the same picture.
            String navImageUrl = keyValues.get(themeConfig.icon1Key);
            if (!TextUtils.isEmpty(navImageUrl)) {
                if (navigationView != null) {
                    ImageView navLogo = navigationView.findViewById(R.id.imageView);
                    if (navLogo != null) {
                        loadImage(navLogo, navImageUrl);
                    }
                }
            }
        }
    }

    /**
     * Shows imgUrl in img, preferring a copy already saved under external storage. CommonUtils
     * maps the URL to a relative path; if that file exists it is loaded from disk, otherwise the
     * URL is fetched. An empty URL shows the launcher icon instead.
     */
    private void loadImage(ImageView img, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            Log.i("Image Url : ", imgUrl);

            // Ensures the ".Products" directory exists under external storage before the path
            // derived from the URL is checked.
            CommonUtils.createExternalDirectory(".Products");
            String localPath = CommonUtils.getProductsFilePath(imgUrl);

            if (CommonUtils.existsInExternalStorage(localPath)) {
                // The relative path from getProductsFilePath is joined to the external storage
                // root with "/" to form the full file path.
                Picasso.with(this).load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + localPath)).into(img);
            } else {
                // noFade skips the fade-in, fit scales the image to the ImageView's measured size,
                // noPlaceholder leaves the current image in place while loading, and a failed
                // download shows the launcher icon.
                Picasso.with(this).load(imgUrl)
                        .noFade()
                        .fit()
                        .noPlaceholder()
                        .error(R.mipmap.ic_launcher)
                        .into(img);
            }
        } else {
            img.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every subclass reports each resume and pause to App through these two overrides, so a
        // subclass overriding them must call super.
        App.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.activityPaused();
    }
    /**
     * Shared bottom-navigation handler. For each of the four item ids it starts the matching
     * screen and finishes the current one, unless the current screen already is that screen.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener menuListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()){
                case R.id.home:
                    // isAssignableFrom is true when the current class is MainActivity or one of
                    // its superclasses, so tapping Home on MainActivity does nothing and no
                    // duplicate is started.
                    if(!BaseActivity.this.getClass().isAssignableFrom(MainActivity.class)){
                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                        // Finishing after startActivity replaces the current screen instead of
                        // stacking the new one on top of it.
                        finish();
                    }
                    break;
                case R.id.myprofile:
                    if(!BaseActivity.this.getClass().isAssignableFrom(MyProfile.class)){
                        startActivity(new Intent(getBaseContext(), MyProfile.class));
                        finish();
                    }
                    break;
                case R.id.ordList:
                    if(!BaseActivity.this.getClass().isAssignableFrom(MyOrdersActivity.class)){
                        startActivity(new Intent(getBaseContext(), MyOrdersActivity.class));
                        finish();
                    }
                    break;
                case R.id.ticket:
                    if(!BaseActivity.this.getClass().isAssignableFrom(Ticket_Activity.class)){
                        startActivity(new Intent(getBaseContext(), Ticket_Activity.class));
                        finish();
                    }
                    break;

            }
            // Returning false tells BottomNavigationView not to show the tapped item as selected.
            return false;
        }
    };

    /**
     * On connect, marks the service as bound, takes the SocketServices instance from its
     * LocalBinder and installs a callback that forwards every JSON response to the static
     * dataListener. The activity's own onJsonSuccess is not called on this path.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;

            SocketServices.LocalBinder myBinder = (SocketServices.LocalBinder) service;
            socketService = myBinder.getService();

            socketService.setResponseCallback(new JsonResponseCallback() {
                @Override
                public void onJsonSuccess(JSONObject response) {
                    Log.e("data from baseactivity1", response.toString());
                    // With no listener set, responses from the socket service are logged and
                    // dropped.
                    if (BaseActivity.dataListener != null) {
                        BaseActivity.dataListener.onJsonSuccess(response);
                    }
                }

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared; serviceBound stays true, so onDestroy still
            // unbinds.
            socketService = null;
        }
    };

    /**
     * Empty default; subclasses override it to handle JSON responses given to them as a
     * JsonResponseCallback.
     */
    @Override
    public void onJsonSuccess(JSONObject response) {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when onServiceConnected never ran, since serviceBound is then still false.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

}
