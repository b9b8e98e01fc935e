/*
 * Static helpers that check whether location can be used and send the user to the settings that
 * change it. isLocationEnabled reads the system location setting, isLocationPermissionGranted
 * checks the coarse-location permission, and isLocationReady combines the two. AddressMapFragment
 * uses isLocationReady to decide whether to build a LocationTracker and turn on the my-location
 * layer. showLocationDialog and openLocationSettings start settings screens for result, with
 * request code 45, from an AppCompatActivity.
 */
package com.melmenex.b2c.nstoreb2c.location;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;

public class LocationUtils {
    private static Logger logger = new Logger();

    /**
     * From KitKat on, any LOCATION_MODE other than OFF counts as enabled, and OFF is the default
     * when the setting is unset. Earlier versions count a non-empty list of allowed providers.
     * Reads through the application context, so it takes no argument.
     */
    public static boolean isLocationEnabled() {
        ContentResolver contentResolver = App.getAppContext().getContentResolver();
        int locationMode;
        String locationProviders;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            return (locationMode != Settings.Secure.LOCATION_MODE_OFF);
        } else {
            locationProviders = android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * The dialog is not cancelable, so only its buttons close it. The context must be an
     * AppCompatActivity, since both buttons cast it. Request code 45 is shared with
     * openLocationSettings, so results arrive in the same handler.
     */
    public static void showLocationDialog(final Context context) {
        logger.debug("Show Dialog for Enable Device Location");
        // The layout must provide img_status, message, save and dismiss; a missing view throws
        // inside the try, and that exception is swallowed.
        final android.app.Dialog dialog = new android.app.Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        try {
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.alertview_special);

            ImageView img = (ImageView) dialog.findViewById(R.id.img_status);
            // The icon is loaded with the application context, not the dialog's context.
            img.setImageDrawable(getDrawableCompat(App.getAppContext(), R.mipmap.ic_location));
            TextView title = (TextView) dialog.findViewById(R.id.message);
            Button btn1 = (Button) dialog.findViewById(R.id.save);
            btn1.setVisibility(View.VISIBLE);
            Button btn2 = (Button) dialog.findViewById(R.id.dismiss);
            title.setText(Html.fromHtml("To maintain XPress Proximity, allow the app to access this device location. Tap Settings -> Permissions, and turn Location on."));
            btn2.setText("CANCEL");
            btn1.setText("SETTINGS");

            // SETTINGS opens the system location source screen for result, then closes the dialog.
            btn1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ((AppCompatActivity) context).startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 45);
                    dialog.dismiss();
                }
            });
            // CANCEL closes the dialog and, if location is still off, shows a snackbar whose
            // SETTINGS action opens the same screen. The activity window must contain
            // coordinate_layout to anchor the snackbar.
            btn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!isLocationEnabled()) {
                        SnackbarUtils.showSnackbar(((AppCompatActivity) context).getWindow().getDecorView().findViewById(R.id.coordinate_layout), "Allow app to access device location.", "SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((AppCompatActivity) context).startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 45);
                            }
                        });
                    }
                }
            });
            // Show keyboard
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface arg) {
                    InputMethodManager keyboard = (InputMethodManager)
                            context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Asks for the soft keyboard on the message view once the dialog is showing.
                    keyboard.showSoftInput(title, 1);
                }
            });
            dialog.show();
        } catch (Exception ignored) {
            // Any failure during setup is swallowed; the dialog is dismissed only if it was
            // already showing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Opens this app's details screen, where permissions can be granted, rather than the location
     * source screen; it uses the same request code 45 as the dialog.
     */
    public static void openLocationSettings(final Context context) {
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        ((AppCompatActivity) context).startActivityForResult(i, 45);
    }

    /**
     * From KitKat on, only ACCESS_COARSE_LOCATION is checked; earlier versions use the same
     * allowed-providers test as isLocationEnabled. A null context throws IllegalArgumentException.
     */
    public static boolean isLocationPermissionGranted(Context activity) {
        if (activity != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                int permissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    permissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
                }

                return permissionStatus == PackageManager.PERMISSION_GRANTED;

            } else {
                String locationProviders = android.provider.Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                return !TextUtils.isEmpty(locationProviders);
            }
        } else {
            throw new IllegalArgumentException("Activity context is null");
        }
    }

    /**
     * isLocationEnabled runs first and short-circuits. With location off this returns false
     * without checking permission, even for a null context that would otherwise throw.
     */
    public static boolean isLocationReady(Context activity) {
        return (isLocationEnabled() && isLocationPermissionGranted(activity));
    }

    /**
     * From Lollipop on, uses ContextCompat.getDrawable; earlier versions call
     * Resources.getDrawable with no theme.
     */
    public static final Drawable getDrawableCompat(Context context, int id) {
        final int version = android.os.Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }
}
