/*
 * Lets a user bulk-import products from a CSV or Excel sheet, review the rows the server sends
 * back, and then save them. onCreate asks for storage permissions and opens a dialog that offers a
 * template download or a file pick. A picked file goes to CsvImportTask or ExcelImportTask, which
 * report back through toPosition or toIndex. Status 1 runs uploadFile, which posts the rows in the
 * local product table under a generated file id and keeps the file_id the server returns;
 * fetchProducts then reloads that table and the list from the server. The save button runs
 * submitProducts, which posts the table to the save endpoint, records categories, starts
 * ProductsFromServer and closes the screen.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.ProductListAdapter;
import com.melmenex.b2c.nstoreb2c.callbacks.IndexConverter;
import com.melmenex.b2c.nstoreb2c.device.DeviceInfo;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.model2.ProductDetails;
import com.melmenex.b2c.nstoreb2c.model2.ProductItem;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.search.ByteArrayRequest;
import com.melmenex.b2c.nstoreb2c.search.RequestQueueManager;
import com.melmenex.b2c.nstoreb2c.services.ProductsFromServer;
import com.melmenex.b2c.nstoreb2c.tasks.CsvImportTask;
import com.melmenex.b2c.nstoreb2c.tasks.ExcelImportTask;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the IndexConverter handed to both import tasks, so their finished or failed status
 * arrives in toPosition or toIndex on this activity.
 */
public class ProductBulkUploadActivity extends BaseActivity
        implements View.OnClickListener, IndexConverter {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply every view id looked up below, because each view is used later
        // without a null check.
        setContentView(R.layout.activity_product_bulk_upload);

        toolbar = findViewById(R.id.productToolbar);
        // The toolbar must be the support action bar before getSupportActionBar is called on the
        // next lines, or that call would have no bar to return.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //set back button icon color
        if (ApiEndpoints.requestCodeOne == 10218) {

            // The up arrow is tinted with colorPrimary only when requestCodeOne equals 10218; in
            // every other case the toolbar keeps its default icon colour.
            Drawable upArrow = toolbar.getNavigationIcon();
            upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        }
        sortButton = findViewById(R.id.btnUploadProduct);
        errorText = findViewById(R.id.txtError);
        // categoryStore supplies the user key that generateFileId appends to each upload's file
        // id.
        categoryStore = new AppPreferences(getApplicationContext());

        // errorText starts hidden, and nothing else in this class makes it visible again.
        errorText.setVisibility(View.GONE);
        sortButton.setOnClickListener(this);

        productsRecycler = findViewById(R.id.recycleViewProducts);
        saveLayout = findViewById(R.id.laySave);
        // The save row stays hidden until fetchProducts has filled the list with rows from the
        // server.
        saveLayout.setVisibility(View.GONE);
        saveButton = findViewById(R.id.btnSaveProduct);
        saveButton.setOnClickListener(this);

        progressBar = findViewById(R.id.progressProduct);
        progressBar.setVisibility(View.GONE);
        apiClient = ApiClient.getInstance(this);
        // databaseHelper holds the product table that the import tasks fill, uploadFile and
        // submitProducts read, and fetchProducts replaces.
        databaseHelper= new DatabaseHelper(getApplicationContext());

        // Read and write are requested separately with codes 101 and 102, which
        // onRequestPermissionsResult matches to pick its toast.
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        }
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 102)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
        }
        // The dialog opens on every start, so the screen always begins with the choice between
        // downloading the template and picking a file.
        showUploadDialog();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btnUploadProduct:

                // The picker opens only when both permissions are held; otherwise the tap does
                // nothing, and the permissions must be granted through the dialog or at start.
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 102)) {
                    openFilePicker();
                }

                break;


            case R.id.btnSaveProduct:
                // The spinner is shown before the request is built, and submitProducts hides it
                // again on bad data or on a server error.
                progressBar.setVisibility(View.VISIBLE);
                submitProducts();

        }

    }
    private void openFilePicker() {
        if (CommonUtils.isExternalStorageMounted()) {


            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The FileProvider URI for the app's external Documents folder is set as the intent
            // data, and the app's own package gets read and write grants on it first.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.melmenex.b2c.bookslounge.provider",
                    getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));

            getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            intent.setDataAndType(uri, "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            try {
                // Request code 100 is the one onActivityResult checks. With no app able to handle
                // the chooser, only a toast appears and the upload button stays as it was.
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 100);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "Please install a File Manager.",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "External storage not available", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 100:
                if (resultCode == RESULT_OK) {

                    Log.e("on file", "exit file folder");
                    // When the picker returns without a URI, the else branch below reopens the
                    // upload dialog, so the user is not left on an empty screen.
                    if (data.getData() != null) {


                        Uri uri = data.getData();

                        // selectedFileUri keeps the picked URI as a string so
                        // DeviceInfo.getFileExtension can read an extension from it.
                        selectedFileUri = uri.toString();
                        ContentResolver cR = getApplicationContext().getContentResolver();
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        // The MIME type reported by the content resolver is turned into an
                        // extension. It is only consulted when the URI string yields no csv, xlsx
                        // or xls extension.
                        String type = mime.getExtensionFromMimeType(cR.getType(uri));

                        String fileExt = DeviceInfo.getFileExtension(selectedFileUri);

                        // The spinner replaces the upload button while the import task runs;
                        // toPosition or toIndex restores the button if the task reports status 0.
                        progressBar.setVisibility(View.VISIBLE);
                        sortButton.setVisibility(View.GONE);
                        if (fileExt.toLowerCase().equalsIgnoreCase("csv")) {
                            // The CSV task gets a file path resolved through DeviceInfo.getPath,
                            // while the Excel task below receives the content URI itself.
                            CsvImportTask csvImportTask = new CsvImportTask(getApplicationContext(),DeviceInfo.getPath(uri,getApplicationContext()),this);
                            csvImportTask.execute();
                        } else if (fileExt.toLowerCase().equalsIgnoreCase("xlsx") || fileExt.toLowerCase().equalsIgnoreCase("xls")) {
                            ExcelImportTask excelImport = new ExcelImportTask(getApplicationContext(), uri,this);
                            excelImport.execute();

                        } else {
                            // A null MIME extension or any type other than csv, xlsx or xls undoes
                            // the spinner, shows the upload button again and reports an invalid
                            // format.
                            if (type != null) {
                                if (type.toLowerCase().equalsIgnoreCase("csv")) {
                                    CsvImportTask csvImportTask = new CsvImportTask(getApplicationContext(),DeviceInfo.getPath(uri,getApplicationContext()),this);
                                    csvImportTask.execute();

                                } else if (type.toLowerCase().equalsIgnoreCase("xlsx") || type.toLowerCase().equalsIgnoreCase("xls")) {
                                    ExcelImportTask excelImport = new ExcelImportTask(getApplicationContext(), uri,this);
                                    excelImport.execute();

                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    sortButton.setVisibility(View.VISIBLE);
                                    Toast.makeText(getApplicationContext(), "Invalid File format", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                sortButton.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), "Invalid File format", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                    else {
                        showUploadDialog();
                    }

                }else {
                    // A cancelled pick also reopens the dialog, because the dialog was dismissed
                    // before the picker was launched.
                    showUploadDialog();
                }


                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only toasts are shown for the grant or denial; the picker or download is not restarted,
        // so the user has to tap again after granting.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(getApplicationContext(), "read Permission Granted", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(getApplicationContext(), "Read Permission Denied", Toast.LENGTH_SHORT).show();

            }

        } else if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(getApplicationContext(), "write Permission Granted", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getApplicationContext(), "write Permission Denied", Toast.LENGTH_SHORT).show();


            }

        }
    }

    // requestCode is not used by the check itself
    public boolean hasPermission(String permission, int requestCode) {
        // Any result other than PERMISSION_DENIED counts as held, so the method returns true
        // exactly when checkSelfPermission reports PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_DENIED;
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // The template queue is created lazily by downloadTemplate. Stopping it here and clearing
        // the field keeps its dispatchers from outliving the activity, and a later download would
        // build a new queue.
        if (templateQueue != null) {
            templateQueue.stop();
            templateQueue = null;
        }
        super.onDestroy();
    }


    public void fetchProducts(){

        JSONObject request = new JSONObject();
        JSONObject header = new JSONObject();
        try {
            // "set" is sent as a string, and "and_conditions" narrows the fetch to the rows stored
            // under the current fileId.
            request.put("set",String.valueOf(160));
            header.put("file_id",fileId);
            Log.e("file id is",fileId);
            request.put("and_conditions",header);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("file id",fileId);
        // fileId must already hold the id returned by uploadFile's request, which is the only
        // caller; with the initial "" the condition matches no upload.
        apiClient.sendJsonRequestWithHeaders(1,ApiEndpoints.fetchAllRecordsUrl, request, CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject data) {

                Log.e("fetch products",data.toString());
                if(data.has("status")){
                    try {
                        // Only status 1 changes anything. Any other status, or a reply without
                        // "status", leaves the local table and the screen as they were.
                        if(data.getInt("status")==1){
                            // The table is emptied before parsing so that, after saveMyProducts,
                            // it holds exactly the rows the server returned for this file.
                            databaseHelper.clearMyProducts();
                            JSONArray jsonArray = data.getJSONArray("data");
                            bulkProducts = new ArrayList<>();
                            for(int i=0; i<jsonArray.length(); i++){
                                JSONObject object = jsonArray.getJSONObject(i);
                                ProductItem item = new ProductItem();
                                // Each missing key becomes "" (gst_percentage becomes 0), so later
                                // reads never meet an absent field. For example, a row without
                                // product_code is stored as "", which Integer.parseInt rejects in
                                // submitProducts and so stops the save with "Invalid product
                                // data".
                                if(object.has("product_code")){
                                    item.setProductCode(object.getString("product_code"));
                                }else {
                                    item.setProductCode("");
                                }
                                if(object.has("product_name")){
                                    item.setProductName(object.getString("product_name"));
                                }else {
                                    item.setProductName("");
                                }
                                if(object.has("quantity")){
                                    item.setQuantity(object.getString("quantity"));
                                }else {
                                    item.setQuantity("");
                                }
                                if(object.has("file_id")){
                                    item.setFileId(object.getString("file_id"));
                                }else {
                                    item.setFileId("");
                                }
                                if(object.has("purchase_price")){
                                    item.setPurchasePrice(object.getString("purchase_price"));
                                }else {
                                    item.setPurchasePrice("");
                                }
                                if(object.has("del_pur_duration")){
                                    item.setDelPurDuration(object.getString("del_pur_duration"));
                                }else {
                                    item.setDelPurDuration("");
                                }
                                if(object.has("gst_percentage")){
                                    item.setGstPercentage(object.getInt("gst_percentage"));
                                }else {
                                    item.setGstPercentage(0);
                                }
                                if(object.has("hsn_code")){
                                    item.setHsnCode(object.getString("hsn_code"));
                                }else {
                                    item.setHsnCode("");
                                }
                                if(object.has("mrp")){
                                    item.setMrp(object.getString("mrp"));
                                }else {
                                    item.setMrp("");
                                }
                                if(object.has("category1")){
                                    item.setCategory1(object.getString("category1"));
                                }else {
                                    item.setCategory1("");
                                }
                                if(object.has("category2")){
                                    item.setCategory2(object.getString("category2"));
                                }else {
                                    item.setCategory2("");
                                }
                                if(object.has("category3")){
                                    item.setCategory3(object.getString("category3"));
                                }else {
                                    item.setCategory3("");
                                }
                                if(object.has("category4")){
                                    item.setCategory4(object.getString("category4"));
                                }else {
                                    item.setCategory4("");
                                }
                                if(object.has("error_msg")){
                                    item.setErrorMsg(object.getString("error_msg"));
                                }else {
                                    item.setErrorMsg("");
                                }
                                if(object.has("short_name")){
                                    item.setShortName(object.getString("short_name"));
                                }else {
                                    item.setShortName("");
                                }
                                if(object.has("unit_key")){
                                    item.setUnitKey(object.getString("unit_key"));
                                }else {
                                    item.setUnitKey("");
                                }
                                if(object.has("pm_key")){
                                    item.setPmKey(object.getString("pm_key"));
                                }else {
                                    item.setPmKey("");
                                }
                                if(object.has("rate")){
                                    item.setRate(object.getString("rate"));
                                }else {
                                    item.setRate("");
                                }
                                bulkProducts.add(item);
                            }

                            // Writing the parsed rows back means submitProducts sends the server's
                            // version of each row, not the one the import task read from the file.
                            databaseHelper.saveMyProducts(bulkProducts);
                            Log.e("list array",String.valueOf(bulkProducts.size()));
                            productAdapter = new ProductListAdapter(getApplicationContext(),bulkProducts);
                            // The upload button gives way to the list, and the save row appears so
                            // the reviewed rows can be submitted.
                            sortButton.setVisibility(View.GONE);

                            productsRecycler.setAdapter(productAdapter);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            productsRecycler.setLayoutManager(linearLayoutManager);

                            saveLayout.setVisibility(View.VISIBLE);

                            progressBar.setVisibility(View.GONE);



                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The upload button is shown again, with the error text as a toast, only when the
                // error carries a non-empty message; otherwise the screen is left unchanged.
                if(error.getMessage()!=null && !error.getMessage().isEmpty()) {
                    sortButton.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }


    private void submitProducts() {
        // The rows come from the local table that fetchProducts last filled, not from the
        // bulkProducts list on screen.
        ArrayList<ProductItem> productList = databaseHelper.getMyProducts( );
        JSONObject dataObject;
        JSONArray jsonArray = new JSONArray();
        JSONObject requestObject = new JSONObject();
        JSONObject extraObject = new JSONObject();
        ArrayList<String> catList = new ArrayList<>();

        Context context = getApplicationContext();
        SessionManager sessionManager= new SessionManager(context);
        // products is rebuilt on each call and is read by the success callback, which hands it to
        // databaseHelper.saveBanners.
        products = new ArrayList<>();
        // catList keeps each distinct category2 once, in first-seen order, for the Category rows;
        // listy holds the same values as a set for the preferences map. For example, rows with
        // category2 "A", "B", "A" give catList [A, B] and listy {A, B}.
        Set<String> listy = new HashSet<String>();

        try {
            for(int i=0; i<productList.size(); i++){
                ProductItem item = productList.get(i);
                // Every stored product code must parse as an int and every purchase price as a
                // double. Otherwise the submit stops with a message before anything is sent.
                int productCode = Integer.parseInt(item.getProductCode());
                String productName = (item.getProductName());
                double purchasePrice = Double.parseDouble(item.getPurchasePrice());
                double gst = item.getGstPercentage();
                String quantity = item.getQuantity();
                String productFileId = item.getFileId();
                String userId = sessionManager.getUserId();
                // ProductDetails takes the row's own file id and the session user, while the JSON
                // built below uses the activity's fileId for file_id.
                ProductDetails products1 =new ProductDetails(productCode,productName,purchasePrice,gst,quantity,productFileId,userId);
                products.add(products1);

                dataObject = new JSONObject();
                dataObject.put("product_code",item.getProductCode());
                Log.e("product code",item.getProductCode());

                dataObject.put("product_name",item.getProductName());
                dataObject.put("category1",item.getCategory1());
                dataObject.put("category2",item.getCategory2());
                if (!catList.contains(item.getCategory2())) {
                    catList.add(item.getCategory2());
                    listy.add(item.getCategory2());
                }
                dataObject.put("category3",item.getCategory3());
                dataObject.put("category4",item.getCategory4());
                dataObject.put("del_pur_duration",item.getDelPurDuration());
                dataObject.put("error_msg",item.getErrorMsg());
                // Each row is stamped with the activity's fileId, the server-assigned id that
                // uploadFile stored before fetchProducts ran.
                dataObject.put("file_id",fileId);
                dataObject.put("gst_percentage",item.getGstPercentage());
                dataObject.put("hsn_code",item.getHsnCode());
                dataObject.put("mrp",item.getMrp());
                dataObject.put("pm_key",item.getPmKey());
                dataObject.put("purchase_price",item.getPurchasePrice());
                dataObject.put("quantity",item.getQuantity());
                dataObject.put("rate",item.getRate());
                dataObject.put("short_name",item.getShortName());
                dataObject.put("unit_key",item.getUnitKey());
                // Rows in this request carry the user as "b2cuser_id", while uploadFile's rows use
                // "user_id".
                dataObject.put("b2cuser_id",sessionManager.getUserId());

                jsonArray.put(dataObject);
            }

            requestObject.put("data",jsonArray);
            requestObject.put("type", "nstore");
            // The header JSON carries the unit key from requestCodeOne together with the session's
            // user id and session id.
            extraObject.put("unit_key", String.valueOf(ApiEndpoints.requestCodeOne));
            extraObject.put("'Content-Type'","application/json");
            extraObject.put("user_id",sessionManager.getUserId());
            extraObject.put("user_key",sessionManager.getUserId());

            extraObject.put("session_id",sessionManager.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Invalid product data", Toast.LENGTH_SHORT).show();
            return;
        }
        apiClient.sendJsonRequestWithHeaders(1, ApiEndpoints.saveProductUrl, requestObject, extraObject, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject data) {

                Log.e("data",data.toString());
                // The spinner stays on while local data is saved, since the activity closes at the
                // end of this callback.
                progressBar.setVisibility(View.VISIBLE);

                databaseHelper.saveBanners(ProductBulkUploadActivity.this.products);

                ArrayList<Category> categories = new ArrayList<>();
                AppPreferences appPreferences = new AppPreferences(getApplicationContext());
                HashMap<String,Set<String>> categoryMap = new HashMap<>();
                // Existing category2 sets are copied, then the "My Products" entry is replaced
                // (not merged) with the categories of this submission.
                for (Map.Entry<String,Set<String>> entry : appPreferences.getCat2Map().entrySet()){
                    categoryMap.put(entry.getKey(),entry.getValue());
                }
                categoryMap.put("My Products",listy);
                appPreferences.setCat2Map(categoryMap);
                // One Category per distinct category2 is put under "My Products", with an empty
                // path.
                for(int j=0; j<catList.size(); j++){
                    Category category = new Category();
                    category.setCategory("My Products");
                    category.setCategory2(catList.get(j));
                    category.setCategoryPath("");
                    categories.add(category);
                    databaseHelper.saveTickets(categories);
                }
                // ProductsFromServer is started once the save succeeds, and then the screen
                // closes.
                Intent intent = new Intent(ProductBulkUploadActivity.this, ProductsFromServer.class);
                startService(intent);

                Toast.makeText(getApplicationContext(), "Data uploded sucessfully", Toast.LENGTH_SHORT).show();

                finish();

            }

            @Override
            public void onError(VolleyError error) {
                // On failure the screen stays open with the reviewed list, so the save can be
                // tapped again.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callback from an import task. Status 0 hides the progress bar and shows the upload button, and
     * status 1 starts uploadFile. Any other status does nothing. The return value is always 0.
     */
    @Override
    public int toPosition(int status) {
        Log.e("main csv screen","handle error");
        Log.e("status of upload", String.valueOf(status));

        if (status==0){
            progressBar.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
        }else if (status==1){
            // uploadFile does not take rows from the task; it reads whatever the task left in
            // databaseHelper's product table.
            uploadFile();

        }

        return 0;


    }
    /**
     * Same handling as toPosition: 0 stops the spinner and restores the upload button, and 1 uploads
     * the imported rows. The return value is always 0.
     */
    @Override
    public int toIndex(int status) {
        Log.e("main screen","handle error");
        Log.e("status of upload", String.valueOf(status));

        if (status==0){
            progressBar.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
        }else if (status==1){
            uploadFile();
        }

        return 0;
    }
    public void uploadFile(){
        // An empty table, for example after a file with no data rows, skips the request, shows
        // "Empty data file" and restores the upload button.
        ArrayList<ProductItem> products = databaseHelper.getMyProducts();


        if(products.size()!=0){
            JSONObject dataObject;
            JSONArray jsonArray = new JSONArray();
            JSONObject requestObject = new JSONObject();
            JSONObject extraObject = new JSONObject();
            ArrayList<String> catList = new ArrayList<>();
            Set<String> listy = new HashSet<>();
            // A new id is made for each upload. It is sent as file_name and as every row's
            // file_id, and it is replaced by the server's file_id on success.
            fileId = generateFileId();

            try {
                SessionManager sessionManager = new SessionManager(getApplicationContext());
                for(int i=0; i<products.size(); i++){
                    ProductItem item = products.get(i);
                    dataObject = new JSONObject();
                    dataObject.put("product_code",item.getProductCode());
                    Log.e("product code",item.getProductCode());
                    dataObject.put("product_name",item.getProductName());
                    dataObject.put("category1",item.getCategory1());
                    dataObject.put("category2",item.getCategory2());
                    if (!catList.contains(item.getCategory2())) {
                        catList.add(item.getCategory2());
                        listy.add(item.getCategory2());
                    }
                    dataObject.put("category3",item.getCategory3());
                    dataObject.put("category4",item.getCategory4());
                    dataObject.put("del_pur_duration",item.getDelPurDuration());
                    dataObject.put("error_msg",item.getErrorMsg());
                    dataObject.put("file_id",fileId);
                    dataObject.put("gst_percentage",item.getGstPercentage());
                    dataObject.put("hsn_code",item.getHsnCode());
                    dataObject.put("mrp",item.getMrp());
                    dataObject.put("pm_key",item.getPmKey());
                    dataObject.put("purchase_price",item.getPurchasePrice());
                    dataObject.put("quantity",item.getQuantity());
                    dataObject.put("rate",item.getRate());
                    dataObject.put("short_name",item.getShortName());
                    dataObject.put("unit_key",item.getUnitKey());
                    dataObject.put("user_id",sessionManager.getUserId());
                    jsonArray.put(dataObject);
                }

                requestObject.put("data",jsonArray);
                requestObject.put("type", "nstore");
                requestObject.put("file_name",fileId);
                extraObject.put("unit_key",  String.valueOf(ApiEndpoints.requestCodeOne));
                extraObject.put("'Content-Type'","application/json");
                extraObject.put("user_id",sessionManager.getUserId());
                extraObject.put("user_key",sessionManager.getUserId());
                extraObject.put("session_id",sessionManager.getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The rows go to the B2C save endpoint; submitProducts later sends the reviewed rows
            // to a different endpoint.
            apiClient.sendJsonRequestWithHeaders(1, ApiEndpoints.saveProductFromB2cUrl, requestObject, extraObject, new ApiClient.JsonCallback() {
                @Override
                public void onSuccess(JSONObject data) {

                    Log.e("data",data.toString());

                    progressBar.setVisibility(View.GONE);
                    try {
                        // Only status 1 continues to fetchProducts. Any other status just hides
                        // the spinner, so the upload button stays hidden.
                        if(data.getInt("status")==1){

                            // The server's file_id overwrites the generated one, and fetchProducts
                            // and submitProducts both rely on this value.
                            fileId = data.getString("file_id");

                            Toast.makeText(ProductBulkUploadActivity.this, "File upload Sucessfully", Toast.LENGTH_SHORT).show();
                            fetchProducts();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            Toast.makeText(getApplicationContext(), "Empty data file", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            sortButton.setVisibility(View.VISIBLE);
        }

    }

    public String generateFileId() {
        Calendar c = Calendar.getInstance();
        // "MMhhmmss" gives month, 12-hour hour, minutes and seconds. For example, 2:05:09 in March
        // becomes "03020509", then requestCodeOne (say 10218) and the user key are appended:
        // "0302050910218" followed by the key.
        SimpleDateFormat df = new SimpleDateFormat("MMhhmmss");
        String formattedDate = df.format(c.getTime());
        String Key = formattedDate+ApiEndpoints.requestCodeOne + categoryStore.getUserKey();
        Log.i("fieldId",Key);
        return Key;
    }

    private void downloadTemplate() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            progressBar.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.GONE);
            // Both spinners run during the download: this screen's bar here, and the dialog's
            // spinner, which the caller in showUploadDialog already made visible.
            progressBar.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();

            // The template is written to the root of external storage under a fixed name. The file
            // is final so the response callback can capture it.
            final File templateFile = new File(Environment.getExternalStorageDirectory().getPath() + "/ProductuploadTemplete.xlsx");

            try {

                // The request is a POST with a header map built from an empty JSON object and the
                // session JSON; its byte response is written to the template file.
                ByteArrayRequest byteRequest1 = new ByteArrayRequest(
                        Request.Method.POST, ApiEndpoints.downloadExcelTemplateUrl,
                        new Response.Listener<byte[]>() {
                            @Override
                            public void onResponse(byte[] response) {
                                writeTemplate(response);

                            }

                            void writeTemplate(byte[] data) {

                                // Any earlier template is deleted first, so normally createNewFile
                                // runs and the file holds only this response.
                                if (templateFile.exists()) {
                                    templateFile.delete();
                                }

                                FileOutputStream fos = null;
                                try {
                                    if (!templateFile.exists()) {
                                        templateFile.createNewFile();

                                        fos = new FileOutputStream(templateFile);
                                        fos.write(data);
                                        Log.e("File Download", "File complete.");
                                        Toast.makeText(getApplicationContext(), "Product Template Download Completed to " + templateFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();

                                    } else {
                                        // This branch runs only when the delete above left the
                                        // file in place, and the FileOutputStream then overwrites
                                        // it.
                                        fos = new FileOutputStream(templateFile);
                                        fos.write(data);
                                        Log.e("File Download", "File complete.");
                                        Toast.makeText(getApplicationContext(), "Product Template Download completed to " + templateFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                    }


                                    // The dialog spinner is hidden after a successful write. A failed
                                    // request or write also hides it and restores the upload button.
                                    downloadProgress.setVisibility(View.GONE);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    onTemplateFailed();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    onTemplateFailed();
                                } finally {
                                    // The stream is closed whether or not the write succeeded, and
                                    // a failure on close is only logged.
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // A failed request gets the same recovery as a failed write: spinners
                        // hidden, upload button back, failure toast.
                        onTemplateFailed();
                    }
                }, RequestQueueManager.toHeaderMap(jsonObject), CommonUtils.buildSessionJson(getApplicationContext())); // Request header json

                // One queue is made on first use, reused for later downloads, and stopped in
                // onDestroy.
                if (templateQueue == null) {
                    templateQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack());
                }
                templateQueue.add(byteRequest1);

            } catch (Exception e) {
                // This catches failures while building or queuing the request, such as from
                // toHeaderMap, not failures of the download itself.
                Toast.makeText(this, "Server Error", Toast.LENGTH_SHORT).show();
                downloadProgress.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this, "No Internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets both spinners and shows the upload button again, so the user can retry from this
     * screen.
     */
    private void onTemplateFailed() {
        downloadProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        sortButton.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), "Template download failed", Toast.LENGTH_SHORT).show();
    }

    public void showUploadDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.new_product_upload_dialog, null);
        // downloadProgress is replaced each time the dialog is built, so downloadTemplate and
        // onTemplateFailed always act on the spinner of the most recent dialog.
        downloadProgress = dialogView.findViewById(R.id.progressDownload);
        downloadProgress.setVisibility(View.GONE);
        TextView termsAndConditions = dialogView.findViewById(R.id.txtTermsAndConditions);
        termsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OpenPdfActivity.class);
                startActivity(intent);
            }
        });

        dialogBuilder.setView(dialogView);

        uploadDialog = dialogBuilder.create();
        // Back presses and outside touches do not dismiss the dialog; it closes only through the
        // close icon, which also finishes the activity, or through the upload button.
        uploadDialog.setCancelable(false);
        uploadDialog.show();

        ImageView close = dialogView.findViewById(R.id.imgCloseDialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDialog.cancel();
                finish();

            }
        });


        // This button is looked up in the dialog's own view, so it is separate from the activity's
        // sortButton even though both use the same id.
        Button uploadTemplate = dialogView.findViewById(R.id.btnUploadProduct);
        uploadTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 102)) {
                    // The dialog is dismissed before the picker opens; onActivityResult shows a
                    // new one if the pick is cancelled or returns nothing.
                    uploadDialog.cancel();

                    openFilePicker();
                } else {
                    // Missing permissions are requested here and the picker is not opened; after
                    // granting, the user taps upload again.
                    if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101)) {
                        ActivityCompat.requestPermissions(ProductBulkUploadActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                    }
                    if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 102)) {
                        ActivityCompat.requestPermissions(ProductBulkUploadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                    }
                }
            }
        });

        TextView termsText = dialogView.findViewById(R.id.txtDownloadTemplate);
        // The terms text is rendered from an HTML string resource, and tapping it opens
        // OpenPdfActivity.
        termsAndConditions.setText(Html.fromHtml(getResources().getString(R.string.txt_template_termsAndConditions)));
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only read permission is checked before the download; downloadTemplate itself
                // then checks the network.
                if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 101)) {
                    ActivityCompat.requestPermissions(ProductBulkUploadActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);

                } else {
                    downloadProgress.setVisibility(View.VISIBLE);
                    downloadTemplate();

                }

            }
        });


    }

    /**
     * Read by generateFileId for the user key that ends every generated file id.
     */
    AppPreferences categoryStore;
    TextView errorText;

    private ApiClient apiClient;

    AlertDialog uploadDialog;
    LinearLayout saveLayout;
    DatabaseHelper databaseHelper;
    /**
     * String form of the last picked URI, from which onActivityResult reads the extension.
     */
    String selectedFileUri;
    RecyclerView productsRecycler;
    Button saveButton;
    ProgressBar progressBar;
    ProductListAdapter productAdapter;
    /**
     * ProductDetails built by submitProducts and saved by its success callback.
     */
    ArrayList<ProductDetails> products;
    /**
     * Spinner inside the currently shown upload dialog, reassigned by showUploadDialog.
     */
    ProgressBar downloadProgress;
    byte[] fileBytes = null;
    /**
     * Volley queue for template downloads, created in downloadTemplate and stopped in onDestroy.
     */
    private RequestQueue templateQueue;
    /**
     * Starts empty. uploadFile sets it to a generated id and then to the server's file_id, and
     * fetchProducts and submitProducts read it.
     */
    String fileId="";
    /**
     * Rows parsed by fetchProducts and shown through productAdapter.
     */
    ArrayList<ProductItem> bulkProducts;
}
