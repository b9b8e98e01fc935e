/*
 * Lets the user pick or capture one photo, checks its compressed size against a limit from
 * AppPreferences, and saves it under a generated name before returning RESULT_OK. Storage
 * permission is checked first. Once it is granted, a dialog offers the camera or the gallery, and
 * the camera path also asks for the camera permission. Results arrive in onActivityResult, which
 * decodes the image into the bitmap field and, after a short delay, changes the main button label
 * from "Add New Picture" to "Done". The label itself is the state: pressing "Done" writes the
 * bitmap through ViewUtils2.renameImage and finishes the activity.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageAttachmentActivity extends BaseActivity {

    Context context;
    private EditText picDetails;
    private Button cancelPhotoButton;

    /**
     * Content URI the camera writes to; it is read in onActivityResult after the camera app
     * returns, so it is kept across recreation.
     */
    private Uri photoUri;
    /**
     * Last decoded image; null means no usable image, which the delayed check in onActivityResult
     * reports to the user.
     */
    private Bitmap bitmap;
    private AppPreferences appPreferences;
    private ApiClient sessionManager;
    private ArrayAdapter<CharSequence> spinnerAdapter;
    private String selectedOption;
    private List<String> imageNames = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Request code for the camera intent, compared in onActivityResult.
     */
    private int cameraRequestCode = 0;
    private int galleryRequestCode = 1;
    private ProgressDialog progressDialog;
    private ImageView imageView;


    /**
     * Must equal case 5 in onRequestPermissionsResult, which opens the camera once the permission
     * is granted.
     */
    static final Integer permissionRequestCode = 5;
    String imageHolderName;
    /**
     * Static, so its value outlives each instance; it is raised each time the photo options dialog
     * opens and is used as the index into CommonUtils.twoDigitNumbers when naming the saved file.
     */
    public static int imageCounter = 0;
    int position;

    private ArrayList<Boolean> selections = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagecapture_attach);

        context = this;
        // Restores the camera target URI when the activity is recreated, for example while the
        // camera app was in front.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        initViews();
        // Runs at every creation, so the options dialog appears at once when storage access is
        // already in place.
        checkPermissionsThenShow();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    private void initViews() {
        sessionManager = ApiClient.getInstance(this);
        appPreferences = new AppPreferences(this);
        // Base of the saved file name; position defaults to 0 when the caller sends none.
        imageHolderName = getIntent().getStringExtra("imageHolderName");
        position = getIntent().getIntExtra("position", 0);

        progressDialog = new ProgressDialog(this);
        checkoutButton = findViewById(R.id.takePhoto);
        cancelPhotoButton = findViewById(R.id.cancelPhoto);
        picDetails = findViewById(R.id.picdetails);

        checkoutButton.setText("Add New Picture");
        imageView = findViewById(R.id.imageView);


        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text decides the action, so any change to these two strings must match
                // every place the label is set.
                if (checkoutButton.getText().equals("Add New Picture")) {
                    checkPermissionsThenShow();
                } else if (checkoutButton.getText().equals("Done")) {
                    if (!PermissionUtils.hasStoragePermission()) {
                        requestStoragePermissions();
                    } else {

                        // A counter of 99 or more wraps to 0 before the lookup, keeping the index
                        // within 0 to 98.
                        if (imageCounter >= 99) {
                            imageCounter = 0;
                        }
                        // When the number list is empty, CommonUtils.shuffleTwoDigitNumbers is
                        // called before any index is read from it.
                        if (CommonUtils.twoDigitNumbers.size() == 0) {
                            CommonUtils.shuffleTwoDigitNumbers();
                        }
                        int twodigit = CommonUtils.twoDigitNumbers.get(imageCounter);
                        // Example: a holder name "IMG" and a drawn number 42 give the name
                        // "IMG42.jpg".
                        ViewUtils2.renameImage(bitmap, imageHolderName + twodigit + ".jpg");

                        imageHolderName.substring(imageHolderName.length() - 2, imageHolderName.length());

                        Intent intent = new Intent();
                        // The result intent carries no extras; the caller learns only that an
                        // image was saved.
                        ImageAttachmentActivity.this.setResult(Activity.RESULT_OK, intent);
                        ImageAttachmentActivity.this.finish();
                    }

                }
            }
        });
        cancelPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the preview and the label are reset, so the user must add a picture again
                // before "Done" comes back.
                imageView.setImageDrawable(null);
                checkoutButton.setText("Add New Picture");
            }
        });

        spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.imageIdsToAttach, android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.setDropDownViewResource(R.layout.picpickertype);
        applyThemeColors();

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        // Result codes other than OK and CANCELED are ignored.
        if (resultCode == RESULT_OK) {
            progressDialog.setMessage("Please wait Image is uploading!!");
            progressDialog.show();
            try {
                // A camera result is decoded from photoUri, the file handed to the camera, not
                // from the returned intent; the resolved path only has to be non-null.
                if (requestCode == cameraRequestCode) {
                    String imagePath = getImagePath(intent);
                    if (imagePath != null) {
                        photoUri.toString();
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);

                            imageView.setImageDrawable(bitmapDrawable);
                        } catch (IOException e) {
                            e.printStackTrace();
                            bitmap = null;
                        }
                    }
                } else if (requestCode == 101) {
                    // Gallery branch: the picked content URI is resolved to a file path through
                    // the DATA column so its extension can be checked before decoding.
                    try {
                        if (intent == null) {
                            Toast.makeText(this, "Select some other image", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Uri returnUri = intent.getData();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = ImageAttachmentActivity.this.getContentResolver().query(returnUri,
                                    filePathColumn, null, null, null);
                            String filePath;
                            try {
                                cursor.moveToFirst();
                                int column_index = cursor.getColumnIndex(filePathColumn[0]);
                                filePath = cursor.getString(column_index);
                            } finally {
                                cursor.close();
                            }
                            // The extension test is case-sensitive, so a file ending in ".JPG" is
                            // rejected and bitmap becomes null.
                            if (filePath.endsWith(".jpeg") || filePath.endsWith(".jpg") || filePath.endsWith(".png")) {
                                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), intent.getData());
                                imageView.setImageBitmap(bitmap);
                            } else {
                                Log.d("wrong format", filePath);
                                Toast.makeText(this, "Select someother image", Toast.LENGTH_SHORT).show();
                                bitmap = null;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure here, such as a null cursor or a missing column, leaves
                        // bitmap null so the delayed check shows the retry message.
                        e.printStackTrace();
                        bitmap = null;
                    }
                }
                // The 100 ms delay lets the progress dialog appear before the size check runs.
                // Both outcomes dismiss it and set the label, which decides what the main button
                // does next.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            progressDialog.dismiss();
                            Toast.makeText(ImageAttachmentActivity.this, "Select someother image", Toast.LENGTH_SHORT).show();
                            checkoutButton.setText("Add New Picture");
                        } else {
                            float length = getImageSizeMb(bitmap);
                            Log.d("TAG", "length" + length);
                            progressDialog.dismiss();
                            // Size is compared in megabytes with AppPreferences.getFileSize(); an
                            // image exactly at the limit is accepted.
                            if (length > appPreferences.getFileSize()) {
                                Toast.makeText(ImageAttachmentActivity.this, "Image is too large", Toast.LENGTH_SHORT).show();
                                checkoutButton.setText("Add New Picture");
                            } else {
                                checkoutButton.setText("Done");
                            }
                        }

                    }
                }, 100);


            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled picker or camera only dismisses the progress dialog; the previous bitmap
            // and label stay as they were.
            progressDialog.dismiss();
        }
    }

    /**
     * Measures the image re-encoded as JPEG at quality 70, not its file on disk. The byte count is
     * first divided by 1024 in whole numbers, so 1,572,864 bytes gives 1536 and then 1.5 MB, while
     * anything under 1024 bytes gives 0.
     */
    private float getImageSizeMb(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
        long imageSizeBytes = outputStream.toByteArray().length;
        float imageSizeMB = (imageSizeBytes / 1024) / 1024f;
        return imageSizeMB;
    }

    private Uri getProfilePhotoUri() {
        File profileDir = getExternalFilesDir("");
        if (profileDir != null) {
            File profilePic = new File(profileDir.getPath(), "profile.png");
            return Uri.fromFile(profilePic);
        }
        return null;
    }

    public String getImagePath(Intent intent) {
        return resolveImagePath(intent);
    }

    private String resolveImagePath(Intent intent) {

        // No intent, or an intent without a data URI, is treated as a camera result; the path
        // returned then is that of profile.png in the app's external files directory.
        boolean isCamera = intent == null || intent.getData() == null;
        if (isCamera) {
            return getProfilePhotoUri().getPath();
        } else {
            return getPathFromUri(intent.getData());
        }
    }

    private String getPathFromUri(Uri uri) {
        String[] projection = {android.provider.MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
            // column.
            int columnIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

    private void showPhotoOptions() {
        // Counts every opening of the dialog, including ones closed with Cancel.
        imageCounter += 1;
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (options[i].equals("Take Photo")) {
                    selectedOption = "Take Photo";
                    // Camera permission is asked for only at this point; when it is already held,
                    // requestPermission opens the camera at once.
                    requestPermission(Manifest.permission.CAMERA, permissionRequestCode);
                } else if (options[i].equals("Choose from Gallery")) {
                    selectedOption = "Choose from Gallery";
                    openGallery();
                } else if (options[i].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void openGallery() {
        String[] mimeTypes = {"image/jpeg", "image/png"};
        Intent intent = new Intent();
        // The single type plus EXTRA_MIME_TYPES limits the picker to JPEG and PNG where the picker
        // honours that extra; the result comes back under request code 101.
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 101);
    }

    private void openCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every capture goes to this one fixed file, so each new photo overwrites the last one.
        File directory = new File(Environment.getExternalStorageDirectory(), "MyPhoto.jpg");
        // The authority must match a FileProvider declared as the package name plus ".provider";
        // otherwise getUriForFile throws.
        photoUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", directory);
        if (photoUri != null)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    private void requestPermission(String permission, Integer requestPermission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestPermission);
            else
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestPermission);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty permissions array means the request was interrupted, so nothing is done.
        if (permissions.length == 0) {
            return;
        }
        // The current grant state of the first requested permission decides for every request
        // code; for code 200 that is WRITE_EXTERNAL_STORAGE.
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        } else {
            switch (requestCode) {
                case 5:
                    openCamera();
                    break;
                case 200:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showPhotoOptions();
                    } else {
                        Toast.makeText(this, "Storage permission was denied,Kindly enable it", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }


    private boolean hasReadPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermissions() {
        // Both storage permissions go in one request under code 200, and a grant leads to
        // showPhotoOptions.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                200);
    }

    private void checkPermissionsThenShow() {
        // Below Android 6.0 permissions are granted at install, so the dialog opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showPhotoOptions();
        } else if (hasWritePermission() && hasReadPermission()) {
            showPhotoOptions();
        } else {
            requestStoragePermissions();
        }
    }
}
