/*
 * Utility methods for a storefront Android app: input validation (names, GSTIN with a base-36
 * check character), string and date formatting, initials and letter avatars, bitmap encoding and
 * saving under external storage, image loading through Picasso with a local product-image cache,
 * and sharing images, text and a PDF catalog through WhatsApp intents. The capture methods write a
 * view's drawing to a JPEG under external storage and hand its path to the share methods, which
 * restore the hidden root view afterwards. Catalog download keeps the target file and a lazily
 * built Volley queue in static fields, so the response listener writes to whatever catalogFile
 * holds when the response arrives.
 */
package com.melmenex.b2c.nstoreb2c.utils;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.melmenex.b2c.bookslounge.R;
import com.squareup.picasso.Picasso;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.device.DeviceInfo;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.search.ByteArrayRequest;
import com.melmenex.b2c.nstoreb2c.search.RequestQueueManager;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static int retryCount;
    public static int pendingCount;
    /**
     * Target of the catalog download. It is set before the request is queued and read by the
     * response listener, so a second download started before the first response arrives redirects
     * where the first response is written.
     */
    public static File catalogFile;
    /**
     * Created on the first catalog download from the application context, so the queue never keeps
     * an Activity alive, and reused for every later download.
     */
    private static RequestQueue catalogRequestQueue;
    /**
     * Starts empty; shuffleTwoDigitNumbers replaces it with a new list, so code holding the old
     * reference keeps the old order.
     */
    public static ArrayList<Integer> twoDigitNumbers = new ArrayList<>();

    /**
     * The whole name must start and end with an ASCII letter or digit, with only letters, digits
     * and spaces in between: "Ab 1" and "A" match, while " Ab", "Ab " and "Jo-Ann" do not.
     */
    public static boolean isValidName(String name) {
        String nameRegex = "^[a-zA-Z0-9](?:[a-zA-Z0-9 ]*[a-zA-Z0-9])?$";
        Pattern p = Pattern.compile(nameRegex);
        Matcher m = p.matcher(name);
        // return true if the name matched the regex
        return m.matches();
    }


    /**
     * Builds a round TextDrawable showing the whole alphabet string, but only if some word in it
     * starts with an ASCII letter; for "42" nothing matches and null is returned, so callers must
     * handle null.
     */
    public static TextDrawable createLetterDrawable(String alphabet, float textSize, int bgColor, int textColor) {
        TextDrawable drawable = null;
        String initialRegex = "((^| )[A-Za-z])";
        Pattern pattern = Pattern.compile(initialRegex);
        Matcher matcher = pattern.matcher(alphabet);

        if (matcher.find()) {
            drawable = TextDrawable.builder().beginConfig()
                    .textColor(textColor)
                    .useFont(Typeface.DEFAULT_BOLD)
                    .fontSize(textSize)
                    .bold()
                    .endConfig()
                    .buildRound(alphabet, bgColor);
        }
        return drawable;
    }

    /**
     * Returns "#" both for empty arguments and for unparsable input, e.g. ("2020-01-05",
     * "yyyy-MM-dd", "dd/MM") gives "05/01", while a string that doesn't fit inputPattern gives
     * "#". Both formats use the default locale.
     */
    public static String parseAndFormatDate(String dateStr, String inputPattern,
                                            String outputPattern) {
        if (TextUtils.isEmpty(dateStr) ||
                TextUtils.isEmpty(inputPattern) ||
                TextUtils.isEmpty(outputPattern)) {
            return "#";
        }

        final SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = null;
        try {
            date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "#";
    }

    /**
     * Joins with one space only when both parts are present, then title-cases each
     * whitespace-separated word: ("ann", "lee") gives "Ann Lee", ("", "lee") gives "Lee", and two
     * empty parts give "".
     */
    public static String joinAndCapitalize(String first, String last) {
        String full = "";
        if (!TextUtils.isEmpty(first)) {
            if (!TextUtils.isEmpty(last)) {
                full = full.concat(first).concat(" ").concat(last);
            } else {
                full = first;
            }

        } else if (!TextUtils.isEmpty(last)) {
            full = last;
        }
        if (!TextUtils.isEmpty(full)) {
            full = capitalizeWords(full);
        } else {
            full = "";
        }
        return full;
    }

    /**
     * Collects the first letter of each word that begins with an ASCII letter, upper-cased, and
     * keeps at most two: "john ronald smith" yields "JRS", cut to "JR"; "x" yields "X"; a null
     * name ends up as "" through the caught exception.
     */
    public static String getInitials(String name) {
        String initials = "";

        try {
            String initialRegex = "((^| )[A-Za-z])";
            Pattern pattern = Pattern.compile(initialRegex);
            Matcher matcher = pattern.matcher(name);
            while (matcher.find()) {
                initials = initials + matcher.group().trim().toUpperCase();
            }
            // Strings shorter than two are returned as they are, so one-word names give a single
            // initial.
            if (initials.length() >= 2) {
                initials = initials.substring(0, 2);
            }
        } catch (NullPointerException e) {
            initials = "";
        }
        return initials;
    }

    /**
     * Representation of capitalized words from given {@link String}.
     *
     * @param src source
     * @return capitalized transformed string
     */
    public static String capitalizeWords(final String src) {
        // The cast passes an explicit null array, which isDelimiter treats as "split on
        // whitespace"; calling the varargs method with no arguments would instead pass an empty
        // array and return src unchanged.
        return capitalizeWordsWithDelimiters(src, (char[]) null);
    }

    /**
     * Upper-cases (title case) the first non-delimiter character after each delimiter and at the
     * start, leaving every other character as it is: with delimiters '-' the input "a-b c" becomes
     * "A-B c", and with null delimiters "hello   world" becomes "Hello   World".
     */
    public static String capitalizeWordsWithDelimiters(final String src, final char... delimiters) {

        // -1 marks the null array (whitespace mode); 0 marks an empty array, for which nothing can
        // split words, so src is returned unchanged.
        final int delimLen = (delimiters == null ? -1 : delimiters.length);
        if (TextUtils.isEmpty(src) || delimLen == 0) {
            return src;
        }

        final char[] buffer = src.toCharArray();
        boolean capitalizeNext = true;

        for (int i = 0; i < buffer.length; i++) {
            final char ch = buffer[i];

            if (isDelimiter(ch, delimiters)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        } // end of for
        return new String(buffer);
    }

    /**
     * Determine if given character is a delimiter.
     *
     * @param ch         character to check.
     * @param delimiters list of delimiters
     * @return {@code true} is character is a delimiter, otherwise {@code false}.
     */
    private static boolean isDelimiter(final char ch, final char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }

        for (final char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }

    /**
     * Derives the cache path relative to the external storage root from the file name Android
     * guesses from the URL, e.g. ".Products/a.png" for a URL ending in "/a.png"; returns null when
     * no name can be guessed.
     */
    public static String getProductsFilePath(String url) {
        String imageName = URLUtil.guessFileName(url, null, null);
        return (TextUtils.isEmpty(imageName) ? null : (new String(".Products").concat(File.separator).concat(imageName)));
    }

    /**
     * Same derivation as getProductsFilePath but under "Oriens/Camera".
     */
    public static String getCameraFilePath(String url) {
        String imageName = URLUtil.guessFileName(url, null, null);
        return (TextUtils.isEmpty(imageName) ? null : (new String("Oriens/Camera").concat(File.separator).concat(imageName)));
    }

    /**
     * path is relative to the external storage root, as produced by getProductsFilePath or
     * getCameraFilePath.
     */
    public static boolean existsInExternalStorage(String path) {
        File externalFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + path);
        return externalFile.exists();
    }

    public static boolean existsInCameraFolder(String url) {
        // Takes everything after the last '/'; with no '/' lastIndexOf gives -1, so the whole
        // string is used as the name.
        String imageName = url.substring(url.lastIndexOf("/") + 1, url.length());
        File file = new File(Environment.getExternalStorageDirectory(), "Oriens/Camera/" + imageName);
        return file.exists();
    }

    /**
     * True if the folder under the external storage root already existed or mkdirs created it,
     * including missing parents; false only when creation fails.
     */
    public static boolean createExternalDirectory(String packageName) {
        boolean createdOrExists = false;
        File fileDir = new File(Environment.getExternalStorageDirectory() + File.separator + packageName);
        if (fileDir.exists()) {
            createdOrExists = true;
        } else {
            createdOrExists = fileDir.mkdirs();
        }
        return createdOrExists;

    }

    /**
     * Overwrites the file at the path relative to external storage; the parent folder must already
     * exist, otherwise createNewFile throws. The quality 100 is ignored for PNG, which is
     * lossless.
     */
    public static void saveBitmapAsPng(Bitmap bitmap, String path) throws IOException {
        File externalFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + path);
        Log.i("File Path ", externalFile.getPath());
        if (!externalFile.exists()) {
            externalFile.createNewFile();
        }
        FileOutputStream fOut = new FileOutputStream(externalFile);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        fOut.flush();
        fOut.close();
    }

    /**
     * Below Lollipop falls back to the deprecated Resources.getDrawable, which ignores the theme.
     */
    public static final Drawable getDrawableCompat(Context context, int resId) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ContextCompat.getDrawable(context, resId);
        }
        return context.getResources().getDrawable(resId);
    }

    /**
     * Base64.DEFAULT inserts line breaks in the output, so receivers must accept wrapped Base64.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encoded;
    }


    /**
     * Any decoding failure, including malformed Base64, returns null; BitmapFactory also returns
     * null when the bytes are not an image.
     */
    public static Bitmap decodeBase64ToBitmap(String base64String) {
        try {
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            return decodedByte;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static double roundDouble(double doubleValue, int roundTo) {
        // BigDecimal(double) takes the exact binary value before rounding half up: 3.14159 with
        // roundTo 2 gives 3.14, but 1.005 is stored slightly below 1.005 and gives 1.0.
        BigDecimal bigValue = new BigDecimal(doubleValue);
        bigValue = bigValue.setScale(roundTo, BigDecimal.ROUND_HALF_UP);
        return bigValue.doubleValue();
    }

    /**
     * Street lines are joined by spaces, the place names by ", " and the pincode by " - ": ("12
     * Main St", "", "", "Pune", "", "MH", "411001") gives "12 Main St, Pune, MH - 411001".
     */
    public static String formatAddress(String addressLine1, String addressLine2,
                                       String addressLine3, String cityName,
                                       String districtName, String provinceName,
                                       String pincode) {
        String address = "";

        if (!TextUtils.isEmpty(addressLine1)) {
            address = address.concat(addressLine1);
        }
        if (!TextUtils.isEmpty(addressLine2)) {
            address = address.concat(" ").concat(addressLine2);
        }
        if (!TextUtils.isEmpty(addressLine3)) {
            address = address.concat(" ").concat(addressLine3);
        }
        // Without any street line the result is "", even when city, district, province or pincode
        // are given.
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        if (!TextUtils.isEmpty(cityName)) {
            address = address.concat(", ").concat(cityName);
        }
        if (!TextUtils.isEmpty(districtName)) {
            address = address.concat(", ").concat(districtName);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            address = address.concat(", ").concat(provinceName);
        }
        if (!TextUtils.isEmpty(pincode)) {
            address = address.concat(" - ").concat(pincode);
        }
        return address;
    }

    /**
     * Picks one of the 12 listed offer colors with equal probability; a new Random per call means
     * repeated calls may return the same color.
     */
    public static int getRandomOfferColor(Context context) {
        List<Integer> colors = new ArrayList<>();
        colors.add(context.getResources().getColor(R.color.offerBlueGrey));
        colors.add(context.getResources().getColor(R.color.offerAmber));
        colors.add(context.getResources().getColor(R.color.offerDeepOrange));
        colors.add(context.getResources().getColor(R.color.offerOrange));
        colors.add(context.getResources().getColor(R.color.offerLightGreen));
        colors.add(context.getResources().getColor(R.color.offerLightIndigo));
        colors.add(context.getResources().getColor(R.color.offerTeal));
        colors.add(context.getResources().getColor(R.color.offerRed));
        colors.add(context.getResources().getColor(R.color.offerPinks));
        colors.add(context.getResources().getColor(R.color.offerPurple));
        colors.add(context.getResources().getColor(R.color.offerIndigo));
        colors.add(context.getResources().getColor(R.color.offerBrown));
        Random random = new Random();
        return colors.get(random.nextInt(colors.size()));
    }

    /**
     * Maps a single letter A to Y, trimmed and case-insensitive, to a fixed color; null keeps the
     * first default, and any other value, including "", "Z" or a two-letter string, takes the
     * final else color. Several letters share the same color.
     */
    public static int getGradeColor(String grade) {
        int colorCode = Color.parseColor("#4dc3a9");
        if (grade != null) {
            String gradeName = grade.trim();
            if (gradeName.equalsIgnoreCase("A")) {
                //Yellow
                colorCode = Color.parseColor("#ffc423");
            } else if (gradeName.equalsIgnoreCase("B")) {
                //Green
                colorCode = Color.parseColor("#92d266");
            } else if (gradeName.equalsIgnoreCase("C")) {
                //Red
                colorCode = Color.parseColor("#dd3d5b");
            } else if (gradeName.equalsIgnoreCase("D")) {
                //Orange
                colorCode = Color.parseColor("#ff8149");
            } else if (gradeName.equalsIgnoreCase("E")) {
                //teal
                colorCode = Color.parseColor("#4dc3a9");
            } else if (gradeName.equalsIgnoreCase("F")) {
                //Blue
                colorCode = Color.parseColor("#50b1dc");
            } else if (gradeName.equalsIgnoreCase("G")) {
                //pink
                colorCode = Color.parseColor("#b31271");
            } else if (gradeName.equalsIgnoreCase("H")) {
                colorCode = Color.parseColor("#ffa423");
            } else if (gradeName.equalsIgnoreCase("I")) {
                colorCode = Color.parseColor("#0CD5F6");
            } else if (gradeName.equalsIgnoreCase("J")) {
                colorCode = Color.parseColor("#AE8567");
            } else if (gradeName.equalsIgnoreCase("K")) {
                colorCode = Color.parseColor("#721155");
            } else if (gradeName.equalsIgnoreCase("L")) {
                colorCode = Color.parseColor("#140C56");
            } else if (gradeName.equalsIgnoreCase("M")) {
                colorCode = Color.parseColor("#F7E1A0");
            } else if (gradeName.equalsIgnoreCase("N")) {
                colorCode = Color.parseColor("#1693A5");
            } else if (gradeName.equalsIgnoreCase("O")) {
                colorCode = Color.parseColor("#E80C7A");
            } else if (gradeName.equalsIgnoreCase("P")) {
                colorCode = Color.parseColor("#b31271");
            } else if (gradeName.equalsIgnoreCase("Q")) {
                colorCode = Color.parseColor("#E82C0C");
            } else if (gradeName.equalsIgnoreCase("R")) {
                colorCode = Color.parseColor("#19526c");
            } else if (gradeName.equalsIgnoreCase("S")) {
                colorCode = Color.parseColor("#ffc423");
            } else if (gradeName.equalsIgnoreCase("T")) {
                colorCode = Color.parseColor("#92d266");
            } else if (gradeName.equalsIgnoreCase("U")) {
                colorCode = Color.parseColor("#dd3d5b");
            } else if (gradeName.equalsIgnoreCase("V")) {
                colorCode = Color.parseColor("#ff8149");
            } else if (gradeName.equalsIgnoreCase("W")) {
                colorCode = Color.parseColor("#4dc3a9");
            } else if (gradeName.equalsIgnoreCase("X")) {
                colorCode = Color.parseColor("#50b1dc");
            } else if (gradeName.equalsIgnoreCase("Y")) {
                colorCode = Color.parseColor("#b31271");
            } else {
                colorCode = Color.parseColor("#ffa423");
            }

        }
        return colorCode;

    }

    /**
     * Builds the version-check payload from the session user id, trimmed app version, device name
     * and device id; any exception is only printed, so the returned JSON may hold just the fields
     * put before the failure.
     */
    public static JSONObject buildVersionControlJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", new SessionManager(App.getInstance()).getUserId());
            json.put("app_version", getAppVersion());
            json.put("device_name", DeviceInfo.getDeviceName());
            json.put("device_id", App.getInstance().getImei());
            json.put("device_type", "android");
            json.put("Accept", "http/https");

            System.out.println("----------version_contorl------------"+json.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * store_id is sent as a string form of ApiEndpoints.requestCodeOne; like
     * buildVersionControlJson, a failure leaves a partially filled object rather than throwing.
     */
    public static JSONObject buildSessionJson(Context context) {
        JSONObject sessionJson = new JSONObject();
        try {
            SessionManager sessionManager = new SessionManager(context);
            sessionJson.put("user_id", sessionManager.getUserId());
            sessionJson.put("app_version", getAppVersion());
            sessionJson.put("session_id", sessionManager.getSessionId());
            sessionJson.put("store_id", String.valueOf(ApiEndpoints.requestCodeOne));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sessionJson;
    }

    public static String getAppVersion() {
        String appVersion = "";
        try {
            appVersion = App.getInstance().getVersionName();
            // Drops the last character of the version name, e.g. "1.4.2b" becomes "1.4.2"; if the
            // name can't be found the result stays "".
            appVersion = appVersion.substring(0, appVersion.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    public static void shuffleTwoDigitNumbers() {
        // Refills with the 90 values 10 to 99 and shuffles them into a random order.
        twoDigitNumbers = new ArrayList<>();
        for (int i = 10; i <= 99; i++) {
            Integer n = new Integer(i);
            twoDigitNumbers.add(n);
        }
        Collections.shuffle(twoDigitNumbers);
    }

    /**
     * Sends the image at imagePath (parsed as a URI) straight to WhatsApp without a chooser; a
     * null context or empty path returns without touching rootView.
     */
    public static void shareImageToWhatsApp(Context context, String imagePath, String shareText, View rootView) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        Uri imageUri = Uri.parse(imagePath);
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(whatsappIntent);
            // rootView is made visible on success and on failure alike, undoing the hiding done by
            // captureViewToFile.
            rootView.setVisibility(View.VISIBLE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders view into a JPEG at <external>/IdoroImages/<fileType>.jpg, e.g. fileType "offer"
     * gives ".../IdoroImages/offer.jpg", and returns that path, or "" when the folder can't be
     * made or writing fails.
     */
    public static String captureViewToFile(Context context, View view, View root, String fileName, String fileType) {
        boolean createdOrExists = ensureExternalDirectory("IdoroImages");
        if (createdOrExists) {
            String imagePath = Environment.getExternalStorageDirectory().toString().concat(File.separator)
                    .concat("IdoroImages").concat(File.separator + fileType).concat(".jpg");
            // root is hidden before drawing and is not shown again here; the share methods set it
            // visible later.
            root.setVisibility(View.GONE);
            view.setDrawingCacheEnabled(true);
            // The view must already be measured: a width or height of 0 makes createBitmap throw.
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
            view.setDrawingCacheEnabled(false);

            if (b == null) {
                return "";
            }
            File f = new File(imagePath);

            FileOutputStream stream = null;

            try {
                stream = new FileOutputStream(f);
                b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                return imagePath;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }

    }

    /**
     * Writes the view's drawing to <external>/ProductImages/<fileName>.jpg and, only when writing
     * succeeds, shares it through shareContent with view itself as the root to reveal on failure.
     * Errors are printed and nothing is shared.
     */
    public static void shareProductImage(Context context, View view, String fileName, String msg, String type) {
        boolean created = CommonUtils.createExternalDirectory("ProductImages");
        if (created) {
            String imagePath = Environment.getExternalStorageDirectory().toString().concat(File.separator)
                    .concat("ProductImages").concat(File.separator + fileName).concat(".jpg");
            view.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(b);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
            view.setDrawingCacheEnabled(false);
            File f = new File(imagePath);

            FileOutputStream stream = null;

            try {
                stream = new FileOutputStream(f);
                b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                shareContent(context, imagePath, "share image", view, msg, type);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offers text and image together to WhatsApp through a chooser titled shareTitle, "share" when
     * empty; a null context or empty path returns silently.
     */
    public static void shareContent(Context context, String imagePath, String shareTitle, View root, String msg, String type) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = "share";
        }
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        Uri imageUri = Uri.parse(imagePath);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, msg);
        whatsappIntent.setType("text/plain");
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // This second setType replaces "text/plain", so the intent goes out as image/jpeg carrying
        // both EXTRA_TEXT and EXTRA_STREAM.
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.setPackage("com.whatsapp");
        // Checks for a handling activity first instead of catching ActivityNotFoundException; root
        // is made visible only on the not-installed branch.
        if (whatsappIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(whatsappIntent, shareTitle));
        } else {
            root.setVisibility(View.VISIBLE);
            Toast.makeText(context, "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same behaviour as createExternalDirectory: true if the folder exists or mkdirs succeeds.
     */
    public static boolean ensureExternalDirectory(String packageName) {
        boolean createdOrExists = false;
        File fileDir = new File(Environment.getExternalStorageDirectory() + File.separator + packageName);
        if (fileDir.exists()) {
            createdOrExists = true;
        } else {
            createdOrExists = fileDir.mkdirs();
        }
        return createdOrExists;
    }

    /**
     * Calendar.add rolls over month and year, so the last day of a month gives the first of the
     * next; formatted as yyyy-MM-dd in the default time zone.
     */
    public static String getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        Date tomorrow = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(tomorrow);
    }

    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today);
    }

    /**
     * Reads AUTO_TIME from Settings.Global on API 17 and later and Settings.System before; a
     * missing setting counts as 0, so the result is false.
     */
    public static boolean isAutoTimeEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getInt(context
                    .getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
        } else {
            return Settings.System.getInt(context
                    .getContentResolver(), Settings.System.AUTO_TIME, 0) == 1;
        }
    }

    /**
     * format must be a valid SimpleDateFormat pattern, otherwise the constructor throws.
     */
    public static String formatCurrentDate(String format) {
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(today);
    }

    /**
     * Avatar text is the at most two initials of name, and its color comes from getGradeColor
     * applied to those initials.
     */
    public static Drawable createInitialsAvatar(String name) {
        String nameFormat = CommonUtils.getInitials(name);
        int colorCode = CommonUtils.getGradeColor(nameFormat);
        Drawable drawable = TextDrawable.builder().beginConfig()
                .textColor(Color.WHITE)
                .useFont(Typeface.SANS_SERIF)
                .fontSize(40.0F)
                .bold()
                .endConfig()
                .buildRound(nameFormat, colorCode);
        return drawable;
    }

    /**
     * Inserts the bitmap into the MediaStore images collection with the title "Title" and returns
     * the content URI string that the call reports, parsed to a Uri.
     */
    public static Uri saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    public static String encodeBitmapToJpegBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 15 trades image detail for a much smaller payload than encodeBitmapToBase64; the
        // byte count is logged before encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 15, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Log.e("Bit", "" + byteArray.length);
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encoded;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy, so changes to it show wherever the
            // drawable is used.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        final int width = drawable.getIntrinsicWidth();

        final int height = drawable.getIntrinsicHeight();

        // Drawables without an intrinsic size are rendered at 96x96
        final Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? 96 : width,
                height > 0 ? height : 96, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Empty url shows the app logo; a file already cached at .Products/<name> under external
     * storage is loaded from disk; otherwise the URL is fetched with the logo as placeholder and
     * error image.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {

        if (TextUtils.isEmpty(url)) {
            Picasso.with(context).load(R.drawable.app_logo).into(imageView);
            return;
        }
        String itemImageUrl = CommonUtils.getProductsFilePath(url);
        String imageName = URLUtil.guessFileName(url, null, null);
        if (CommonUtils.existsInExternalStorage(itemImageUrl)) {
            File filePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + itemImageUrl);
            // Only this one file name is scaled to 800x640 before display; every other cached file
            // loads at its own size.
            if (TextUtils.equals(imageName, "20110.jpg")) {
                Picasso.with(context)
                        .load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + itemImageUrl))
                        .resize(800, 640)
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(new File(Environment.getExternalStorageDirectory().getPath() + "/" + itemImageUrl))
                        .into(imageView);
            }
        } else {
            Log.i("Image Url : ", url);
            imageName = URLUtil.guessFileName(url, null, null);
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.drawable.app_logo)
                    .error(R.drawable.app_logo)
                    .into(imageView);
        }
    }

    /**
     * Shows a progress dialog, POSTs to ApiEndpoints.shareCatalogUrl, writes the returned bytes to
     * catalogFile and shares the PDF through WhatsApp. The dialog is dismissed on request errors,
     * on file errors and when queueing throws.
     */
    public static void downloadProductCatalog(final Context context) {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Please wait...");
        progress.show();
        String userName = "demostore";
        String fileName = String.valueOf(userName) + "_Product_Catalog.pdf";
        // The file name is fixed by the hard-coded user name, so every download overwrites the
        // same PDF at the external storage root.
        catalogFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + fileName);
        try {
            Log.e("Product Batch URL  : ", ApiEndpoints.shareCatalogUrl);
            Log.e("input data : ", buildCatalogParams().toString());
            // The request carries the catalog params converted by RequestQueueManager.toHeaderMap
            // together with the session JSON; the listeners run later on Volley's delivery thread.
            ByteArrayRequest useRequest = new ByteArrayRequest(Request.Method.POST, ApiEndpoints.shareCatalogUrl, new Response.Listener<byte[]>() {

                @Override
                public void onResponse(byte[] bytes) {
                    saveCatalog(bytes);
                }

                public void saveCatalog(byte[] bytes) {
                    FileOutputStream outStream = null;
                    Log.i("status", "success" + bytes);
                    // Deleting first means the file written is always freshly created rather than
                    // appended to or partly overwritten.
                    if (catalogFile.exists()) {
                        catalogFile.delete();
                    }
                    try {
                        if (!catalogFile.exists()) {
                            catalogFile.createNewFile();
                            outStream = new FileOutputStream(catalogFile);
                            outStream.write(bytes);//file download code
                            Log.i("File Download", "File complete.");
                            progress.dismiss();
                            sharePdfFile(catalogFile, context);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } finally {
                        if (outStream != null) {
                            try {
                                outStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError errorListener) {
                    errorListener.printStackTrace();
                    if (progress != null) {
                        progress.dismiss();
                    }
                }
            }, RequestQueueManager.toHeaderMap(buildCatalogParams()), buildSessionJson(context));
            // All calls share one request queue.
            if (catalogRequestQueue == null) {
                // Uses the application context so the long-lived static queue never holds the
                // calling Activity.
                catalogRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
            }
            RequestQueue requestQueue = catalogRequestQueue;
            requestQueue.add(useRequest);
        } catch (Exception e) {
            progress.dismiss();
        }
    }

    /**
     * Unlike parseAndFormatDate, any failure, including null input or a bad pattern, returns ""
     * rather than "#".
     */
    public static String reformatDate(String dateStr, String from, String to) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat(from);
            Date date = inputFormat.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat(to, Locale.getDefault());
            return outputFormat.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Does nothing when the file is missing; otherwise shares it as application/pdf to WhatsApp
     * through a chooser, or shows a toast when WhatsApp can't handle it.
     */
    private static void sharePdfFile(final File pdfFile, Context context) {
        if (pdfFile.exists()) {
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Product catalog");
            whatsappIntent.setType("application/pdf");
            whatsappIntent.setPackage("com.whatsapp");
            Uri pdfUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pdfUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
            } else {
                pdfUri = Uri.fromFile(pdfFile);
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            }
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            if (whatsappIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(Intent.createChooser(whatsappIntent, "Product catalog"));
            } else {
                Toast.makeText(context, "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * unit_key mirrors ApiEndpoints.requestCodeOne; the logo URL is picked for two specific store
     * codes and a default covers all others.
     */
    private static JSONObject buildCatalogParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("unit_key", String.valueOf(ApiEndpoints.requestCodeOne));
            params.put("store_name", "                  ");
            if (ApiEndpoints.requestCodeOne == 10281) {
                params.put("logo", "https://assets.example/10281/store_logo_a.png");
            } else if (ApiEndpoints.requestCodeOne == 10282) {
                params.put("logo", "https://assets.example/10282/store_logo_b.png");
            } else {
                params.put("logo", "https://assets.example/10293/catalog/default_logo");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * True only for MEDIA_MOUNTED; read-only mounts and every other state count as not mounted.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Copies the content behind fileUri into the app's files directory under its display name and
     * returns the copy's path; when the provider returns no cursor the URI's own path is returned
     * instead.
     */
    public static String copyUriToFile(Uri fileUri, Context context) {

        Cursor returnCursor =
                context.getContentResolver().query(fileUri, null, null, null, null);

        if (returnCursor != null) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            // getName strips any directory parts from the provider-supplied display name, e.g.
            // "a/b/report.pdf" becomes "report.pdf".
            String fileName = new File(returnCursor.getString(nameIndex)).getName();
            String fileSize = (Long.toString(returnCursor.getLong(sizeIndex)));
            returnCursor.close();

            File file = new File(context.getFilesDir(), fileName);
            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                String baseDir = context.getFilesDir().getCanonicalPath() + File.separator;
                // Rejects names whose canonical path would leave the files directory; the thrown
                // IOException lands in the catch below like any other copy error.
                if (!file.getCanonicalPath().startsWith(baseDir)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                inputStream = context.getContentResolver().openInputStream(fileUri);
                outputStream = new FileOutputStream(file);
                int read = 0;
                // The buffer is sized from available(), capped at 1 MB, and is reused for every
                // read until read returns -1.
                int maxBufferSize = Math.min(inputStream.available(), 1024 * 1024);
                // available() may report 0; a zero-length buffer would never reach end of stream
                if (maxBufferSize <= 0) {
                    maxBufferSize = 1024 * 1024;
                }
                byte[] buffers = new byte[maxBufferSize];
                while ((read = inputStream.read(buffers)) != -1) {
                    outputStream.write(buffers, 0, read);
                }

                Log.e("File Size", "Size " + file.length());
                inputStream.close();
                outputStream.close();

                Log.e("File Path", "Path " + file.getPath());
                Log.e("File Size", "Size " + file.length());
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
            } finally {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }

            // The path is returned even when the copy failed above, so the file may be missing or
            // only partly written.
            return file.getPath();
        }else{
            return fileUri.getPath();
        }

    }

    /**
     * Close errors are swallowed so that both streams are closed even if the first close fails.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * delimiters is a regular expression, and String.split drops trailing empty strings:
     * ("a,b,,c,,", ",") gives [a, b, "", c]. The ArrayList copy can grow, unlike the fixed-size
     * Arrays.asList view.
     */
    public static ArrayList<String> splitToList(String input, String delimiters) {
        String[] parts = input.split(delimiters);
        List<String> tArr = Arrays.asList(parts);
        return new ArrayList<>(tArr);
    }

    /**
     * Sends msg as plain text to WhatsApp through a chooser titled "Share with", or shows a toast
     * when the package isn't installed.
     */
    public static void shareTextToWhatsApp(Context context, String msg) {

        if (isPackageInstalled(context,"com.whatsapp")) {

            PackageManager pkManager = context.getPackageManager();

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            android.content.pm.PackageInfo info;
            try {
                info = pkManager.getPackageInfo ("com.whatsapp",PackageManager.GET_META_DATA);
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_TEXT,msg);

                context.startActivity (Intent.createChooser (shareIntent, "Share with"));

            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Installed means the package manager can return info for the name; a NameNotFoundException
     * maps to false.
     */
    public static boolean isPackageInstalled(Context context,String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The loop keeps overwriting accountName, so the last saved account is returned, or "" when
     * there are none.
     */
    public static String getLastAccountName(Context context) {
        ArrayList<String> accounts = new SavedAccounts(context).getAccounts();
        String accountName = "";
        for (String account : accounts) {
            accountName = account;
        }
        return accountName;
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged, e.g. "apple" gives
     * "Apple"; word needs at least one character.
     */
    public static String capitalizeFirst(String word) {
        String capitalizedWord = word.substring(0, 1).toUpperCase() + word.substring(1);
        return capitalizedWord;
    }

    /**
     * First checks the trimmed 15-character layout, then confirms that the last character equals
     * the check character computed from the first 14.
     */
    public static boolean isValidGstin(String gstin) throws Exception {
        // Two digits, five letters, four digits, one letter, one character from 1-9 or a letter, a
        // literal upper-case Z, and one final letter or digit.
        final String gstinRx = "[0-9]{2}[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9A-Za-z]{1}[Z]{1}[0-9a-zA-Z]{1}";
        if (matchesPattern(gstin, gstinRx)) {
            return hasValidCheckDigit(gstin);
        } else {
            return false;
        }
    }

    private static boolean matchesPattern(String str, String pattern){
        str = str.trim();
        return str.matches(pattern);
    }

    private static boolean hasValidCheckDigit(String gstin) throws Exception {
        // Rebuilds the whole GSTIN from everything but the last character and compares it with the
        // trimmed input, so the check character must match exactly, in upper case.
        String newGstin = computeCheckDigit(gstin.substring(0, gstin.length() - 1));
        return gstin.trim().equals(newGstin);
    }

    // Appends the check character computed with alternating factors 2 and 1 over the base-36 code points
    private static String computeCheckDigit(String id) throws Exception {
        if (id == null) {
            throw new Exception("GSTIN supplied for checkdigit calculation is null");
        }
        String factor = "";
        String gstinCodePoint = "";
        int sum = 0;

        final String VALIDCHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        final char[] charArray = (VALIDCHARS).toCharArray();
        final char[] idChars = id.trim().toUpperCase().toCharArray();
        final int mod = charArray.length;
        char cpChar;
        // Walks from the rightmost character; characters outside 0-9 and A-Z keep codePoint -1.
        for (int i = idChars.length - 1; i >= 0; i--) {
            int codePoint = -1;
            for (int ii = 0; ii < charArray.length; ii++) {
                if (charArray[ii] == idChars[i]) {
                    codePoint = ii;
                }
            }
            // factor starts as "", so the rightmost character gets factor 2, the next 1, then 2
            // again, alternating leftwards.
            int digit = factor.equals("2") ? 1 : 2;
            factor = digit + "";
            int product = codePoint * Integer.parseInt(factor);
            // Adds the product's base-36 quotient and remainder, e.g. 'Z' (35) with factor 2 gives
            // 70, which adds 1 + 34 = 35.
            sum += (product / mod) + (product % mod);
        }
        // Picks the character that brings the sum up to a multiple of 36: for id "A1", '1' adds
        // 1*2 = 2 and 'A' adds 10*1 = 10, sum 12, index (36 - 12) % 36 = 24, giving "A1O".
        cpChar = charArray[(mod - (sum % mod)) % mod];
        gstinCodePoint = id + cpChar;
        return gstinCodePoint;
    }
}
