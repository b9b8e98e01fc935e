/*
 * Imports products from a CSV file into the local product table on a background thread. It then
 * reports the outcome through a toast and a 0 or 1 progress value passed to the IndexConverter
 * listener. doInBackground calls runImport, which calls importFile with the path given to the
 * constructor. importFile finds the header line by looking for letters and maps known header
 * spellings to the product, price, gst and quantity columns. It then parses the file with Commons
 * CSV and saves each row that passes the checks. The header scan and the row loop share column
 * names and flags held in fields, so each instance is meant for one import.
 */
package com.melmenex.b2c.nstoreb2c.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.callbacks.IndexConverter;
import com.melmenex.b2c.nstoreb2c.model2.ProductItem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

@SuppressWarnings("ALL")
public class CsvImportTask extends AsyncTask {


    /**
     * Holds the 0-based index, among non-blank lines, of the header line. It is static, so every
     * instance shares it, and each importFile call resets it to 0.
     */
    private static int dataStartRow;
    /**
     * Stays empty on success, which showMessage treats as nothing to show. It holds a localized
     * text when columns are missing or the file cannot be read, and runImport returns it.
     */
    private String errorMessage = "";
    /**
     * There are three readers on the same file because each pass starts from the beginning.
     * firstReader checks line one, secondReader searches later lines for the header when line one
     * has no letters, and csvReader feeds the parser.
     */
    private FileReader firstReader = null;
    private FileReader secondReader = null;
    private FileReader csvReader = null;
    private CSVParser parser = null;
    Context context;
    /**
     * Header text exactly as written in the file, with spaces kept, because CSVRecord.get looks
     * columns up by these names.
     */
    private String productColumn = "";
    private String priceColumn = "";
    private String gstColumn = "";
    private String qtyColumn = "";
    private BufferedReader lineReader = null;
    private String filePath;
    /**
     * Set when a matching header is seen. All four must be true before any product is cleared or
     * saved.
     */
    private boolean hasProductColumn = false;
    private boolean hasPriceColumn = false;
    private boolean hasGstColumn = false;
    private boolean hasQtyColumn = false;
    private IndexConverter listener;

    /**
     * Counts the rows saved by this import.
     */
    int importedCount = 0;

    @Override
    protected Object doInBackground(Object[] params) {
        // execute() hands an Object[]; its values are not used, because the path comes from the
        // constructor.
        return runImport();
    }

    @Override
    protected void onPostExecute(Object o) {
        showMessage((String) o);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Integer[]) values);
    }

    public CsvImportTask(Context context, String filePath, IndexConverter listener) {
        this.context = context;
        this.filePath = filePath;
        this.listener = listener;
    }

    /**
     * Runs the whole import for one file: header detection, column mapping, parsing and saving. It
     * sends 0 or 1 through publishProgress and turns failures into a message instead of throwing
     * them.
     */
    public String importFile(String filePath) {

        String message = null;


        try {
            firstReader = new FileReader(filePath);
            secondReader = new FileReader(filePath);
            csvReader = new FileReader(filePath);

            lineReader = new BufferedReader(firstReader);
            String lineText = null;
            String[] headerRow = null;
            lineText = lineReader.readLine();

            // A line counts as a header candidate if it holds at least one ASCII letter. A first
            // line of only digits, commas and symbols sends the search on to later lines.
            Pattern pattern = Pattern.compile("[a-zA-Z]");
            Matcher matcher = pattern.matcher(lineText);
            dataStartRow = 0;

            if (matcher.find() == false) {

                // The first reader has already consumed line one, so the search restarts on
                // secondReader from the file's first line.
                firstReader.close();
                lineReader.close();
                String[] headers = null;

                lineReader = new BufferedReader(secondReader);
                String line = lineReader.readLine();

                // every line with letters is checked for column names until both gst and qty are found
                headerSearch:
                while (line != null) {

                    Matcher letterMatcher = pattern.matcher(line);

                    if (letterMatcher.find() && line != null) {

                        if (!line.isEmpty()) {


                            // A plain split on commas, so each name is the raw text between two
                            // commas.
                            headers = line.split(",");
                            headerRow = headers;

                            for (int column = 0; column < headers.length; column++) {

                                // Removing spaces lets 'Product Name' or 'Item Quantity' match the
                                // one-word spellings below. columnOld keeps the original text for
                                // looking up records.
                                String columnText = headers[column].replace(" ", "").toLowerCase();
                                String columnOld = headers[column];

                                if (columnText.equalsIgnoreCase("productname")
                                        || columnText.equalsIgnoreCase("product")
                                        || columnText.equalsIgnoreCase("itemname")) {
                                    productColumn = columnOld;
                                    hasProductColumn = true;

                                }
                                if (columnText.equalsIgnoreCase("price")
                                        || columnText.equalsIgnoreCase("itemprice")
                                        || columnText.equalsIgnoreCase("mrp")
                                        || columnText.equalsIgnoreCase("retailprice")
                                        || columnText.equalsIgnoreCase("purchasePrice")) {
                                    priceColumn = columnOld;
                                    hasPriceColumn = true;

                                }
                                if (columnText.equalsIgnoreCase("gst")
                                        || columnText.equalsIgnoreCase("gstpercentage")
                                        || columnText.equalsIgnoreCase("gst%")) {
                                    gstColumn = columnOld;
                                    hasGstColumn = true;
                                    // The search ends as soon as gst and qty are both known, even
                                    // partway through a line. Columns to the right of that point
                                    // are not examined, so a product or price header placed after
                                    // them stays unmatched.
                                    if (hasQtyColumn) {

                                        secondReader.close();
                                        lineReader.close();
                                        Log.e("run", "gst run");
                                        break headerSearch;
                                    }

                                }
                                if (columnText.equalsIgnoreCase("qty")
                                        || columnText.equalsIgnoreCase("quantity")
                                        || columnText.equalsIgnoreCase("productquantity")
                                        || columnText.equalsIgnoreCase("itemquantity")) {
                                    qtyColumn = columnOld;
                                    hasQtyColumn = true;
                                    if (hasGstColumn) {
                                        secondReader.close();
                                        lineReader.close();
                                        break headerSearch;
                                    }

                                }


                            }

                        }
                    }
                    // This is not reached on the break, so dataStartRow ends as the header line's
                    // 0-based index, not counting blank lines, which the parser skips. For example,
                    // two number-only lines followed by the header give 2.
                    if (!line.isEmpty()) {
                        dataStartRow++;
                    }
                    line = lineReader.readLine();

                }

            } else {


                // Line one has letters, so it is the header and dataStartRow stays 0. The break
                // below leaves only this for loop.
                String[] headers = lineText.split(",");
                headerRow = headers;

                for (int column = 0; column < headers.length; column++) {

                    String columnText = headers[column].replace(" ", "").toLowerCase();
                    String columnOld = headers[column];

                    if (columnText.equalsIgnoreCase("productname")
                            || columnText.equalsIgnoreCase("product")
                            || columnText.equalsIgnoreCase("itemname")) {
                        productColumn = columnOld;
                        hasProductColumn = true;

                    }
                    if (columnText.equalsIgnoreCase("price")
                            || columnText.equalsIgnoreCase("itemprice")
                            || columnText.equalsIgnoreCase("mrp")
                            || columnText.equalsIgnoreCase("retailprice")
                            || columnText.equalsIgnoreCase("purchasePrice")) {
                        priceColumn = columnOld;
                        hasPriceColumn = true;

                    }
                    if (columnText.equalsIgnoreCase("gst")
                            || columnText.equalsIgnoreCase("gstpercentage")
                            || columnText.equalsIgnoreCase("gst%")) {
                        gstColumn = columnOld;
                        hasGstColumn = true;
                        if (hasQtyColumn) {

                            secondReader.close();
                            firstReader.close();
                            lineReader.close();
                            break;
                        }

                    }
                    if (columnText.equalsIgnoreCase("qty")
                            || columnText.equalsIgnoreCase("quantity")
                            || columnText.equalsIgnoreCase("productquantity")
                            || columnText.equalsIgnoreCase("itemquantity")) {
                        qtyColumn = columnOld;
                        hasQtyColumn = true;
                        if (hasGstColumn) {
                            secondReader.close();
                            firstReader.close();
                            lineReader.close();
                            break;
                        }

                    }


                }

            }
            String[] mHeaders = headerRow;

            // The names are given from mHeaders and not read by the parser, so the header line and any lines
            // above it are also returned as records. The loop below skips them by starting after
            // dataStartRow.
            CSVFormat format = CSVFormat.DEFAULT.withHeader(mHeaders).withAllowMissingColumnNames();

            // csvReader has not been read yet, so the parser sees the file from its first line,
            // including any lines above the header.
            parser = new CSVParser(csvReader, format);


            if (parser != null) {
                // All records are loaded into a list so the loop can start at the index just after
                // the header record.
                List<CSVRecord> records = parser.getRecords();


                CSVRecord record;
                // find() succeeds on any run of digits anywhere in the value, so it only screens
                // out values with no digit. parseDouble then needs the whole value to be a number;
                // for '12 kg' it throws, and the import ends in the general catch as cannot_read.
                Pattern pricePatter = Pattern.compile("[0-9]+(\\.){0,1}[0-9]*");
                // The leading \d alternative matches any single digit, so the gst and quantity
                // patterns accept exactly the values the price pattern accepts.
                Pattern gstPatter = Pattern.compile("\\d|[0-9]+(\\.){0,1}[0-9]*");
                Pattern quantityPattern = Pattern.compile("\\d|[0-9]+(\\.){0,1}[0-9]*");
                int id;
                if (hasProductColumn && hasPriceColumn && hasGstColumn && hasQtyColumn) {
                    DatabaseHelper mHelper = new DatabaseHelper(context);
                    // Existing products are cleared before the first row is read. An import that
                    // stops partway therefore leaves only the rows before the bad one.
                    mHelper.clearMyProducts();
                    // Ids continue from the helper's count, or from 10000 when it reports zero. id
                    // is incremented before each save, so in that case the first product gets
                    // 10001 and the second 10002.
                    if (mHelper.countBanners() == 0) {
                        id = 10000;
                    } else {
                        id = mHelper.getBannerCount() + 1;

                    }
                    // import stops at the first row with an invalid value
                    for (int x = dataStartRow + 1; x < records.size(); x++) {
                        record = records.get(x);

                        String username = record.get(productColumn);
                        Matcher priceMatcher = pricePatter.matcher(record.get(priceColumn));
                        if (priceMatcher.find()) {
                            double price = Double.parseDouble(record.get(priceColumn));

                            Matcher gstMatcher = gstPatter.matcher(record.get(gstColumn));
                            if (gstMatcher.find()) {
                                double gst = Double.parseDouble(record.get(gstColumn));
                                Matcher qtyMatcher = quantityPattern.matcher(record.get(qtyColumn));
                                if (qtyMatcher.find()) {
                                    double qty = Double.parseDouble(record.get(qtyColumn));
                                    id++;
                                    importedCount++;
                                    // Quantity is stored as the text of a double, so a cell
                                    // holding 5 is saved as '5.0'.
                                    mHelper.saveMyProduct(new ProductItem(id, username, price, gst, String.valueOf(qty)));
                                    Log.e("product", username + " of price is " + price + " of gst is " + gst);
                                } else {
                                    Log.e("error", "Error in gst");
                                    break;

                                }
                            } else {
                                Log.e("error", "Error in gst");
                                break;
                            }
                        } else {
                            Log.e("error", "Error in price");
                            break;


                        }


                    }

                    // 1 is published once the loop ends, whether every row was saved or the loop
                    // stopped at an invalid one. errorMessage is still empty here, so no toast
                    // follows.
                    publishProgress(new Integer[]{1});
                    message = errorMessage;

                } else {

                    if (hasProductColumn && hasPriceColumn && hasGstColumn && hasQtyColumn) {

                    } else {

                        // This is reached when any of the four headers was not found; nothing has
                        // been cleared or saved.
                        errorMessage = context.getString(R.string.mandatory_missing);
                        publishProgress(new Integer[]{0});
                        message = errorMessage;
                    }

                }


            } else {
                publishProgress(new Integer[]{0});
                throw new InvalidFormatException("Invalid file format");

            }


        } catch (InvalidFormatException invalidFormat) {

            message = invalidFormat.getMessage();
            errorMessage = message;
        } catch (Exception e) {

            e.printStackTrace();
            // Any other failure reports cannot_read with progress 0. This covers a missing file, a
            // read error, or a value that parseDouble rejects.
            errorMessage = context.getString(R.string.cannot_read);
            publishProgress(new Integer[]{0});
            message = errorMessage;
        } finally {
            try {
                if (firstReader != null) {
                    firstReader.close();
                }
                if (secondReader != null) {
                    secondReader.close();
                }
                if (csvReader != null) {
                    csvReader.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (parser != null) {
                    parser.close();

                }
            } catch (IOException e) {
                e.printStackTrace();

                // A failure while closing the parser replaces whatever result was set with
                // cannot_read and returns straight from finally.
                errorMessage = context.getString(R.string.cannot_read);
                publishProgress(new Integer[]{0});
                return errorMessage;

            }
        }


        return message;
    }
    /**
     * Returns errorMessage instead of importFile's own result. Both carry the same text on every
     * failure path, and errorMessage stays empty on success.
     */
    protected String runImport(String... params) {
        importFile(filePath);
        return errorMessage;
    }

    protected void showMessage(String message) {
        super.onPostExecute(message);
        // Null or empty means success here, so a completed CSV import shows no toast.
        if (message != null && !message.isEmpty()) {

            Log.e("msg", message);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
        // Only the first value is forwarded to the listener: 1 after the row loop ran, 0 on
        // failure.
        listener.toIndex(values[0]);
    }
}
