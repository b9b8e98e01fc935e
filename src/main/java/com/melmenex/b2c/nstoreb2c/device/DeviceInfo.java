package com.melmenex.b2c.nstoreb2c.device;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

/**
 * Device facts sent with logins, and small checks on user input and picked files.
 */
public class DeviceInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The maker and model, e.g. "Google Pixel 6". */
    public static String getDeviceName() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /** An Indian pincode: six digits, the first not zero. */
    public static boolean isValidPincode(String pincode) {
        return pincode != null && pincode.matches("[1-9][0-9]{5}");
    }

    /** The extension at the end of a file name or URI text, without the dot ("" when none). */
    public static String getFileExtension(String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (extension == null || extension.isEmpty()) {
            int dot = fileName.lastIndexOf('.');
            extension = dot >= 0 ? fileName.substring(dot + 1) : "";
        }
        return extension;
    }

    /** A readable file path for a picked document: a file URI's own path, else a copy in the app's files. */
    public static String getPath(Uri uri, Context context) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return CommonUtils.copyUriToFile(uri, context);
    }
}
