/*
 * Imports products from the first sheet of an .xlsx workbook into the local product table on a
 * background thread, then writes the workbook back to external storage. runImport calls
 * readWorkbook with the constructor's Uri. readWorkbook copies the content to a file path from
 * CommonUtils, opens it with Apache POI and scans cells for header names. It then validates and
 * saves each row below the product header. markErrorCell gives the first invalid row a red error
 * cell, using the workbook and sheet fields that readWorkbook sets first. The result text goes to
 * a toast in onPostExecute, and 0 or 1 goes to the IndexConverter listener.
 */
package com.melmenex.b2c.nstoreb2c.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.callbacks.IndexConverter;
import com.melmenex.b2c.nstoreb2c.model2.ProductItem;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

@SuppressWarnings("ALL")
public class ExcelImportTask extends AsyncTask {

    private Context context = null;
    /**
     * Either the completed text after the write-back or an error text. It stays empty only when
     * nothing was set, and then showMessage shows no toast.
     */
    private String resultMessage = "";

    int importedCount = 0;

    private Uri fileUri;
    private IndexConverter listener;
    /**
     * Set by readWorkbook and used by markErrorCell. Bad cells are therefore marked in the same
     * in-memory workbook that is later written out.
     */
    private XSSFSheet sheet;
    private XSSFWorkbook workbook;

    @Override
    protected Object doInBackground(Object[] params) {
        // execute() hands an Object[], and the import reads its file from the constructor.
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

    public ExcelImportTask(Context context, Uri fileUri, IndexConverter listener) {

        this.context = context;
        this.fileUri = fileUri;
        this.listener = listener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    //run task

    protected String runImport(String... params) {

        // readWorkbook's return value is dropped, because on every path it returns resultMessage
        // itself.
        readWorkbook(fileUri);

        return resultMessage;

    }

    //Show message

    protected void showMessage(String message) {
        super.onPostExecute(message);
        if (message != null && !message.isEmpty()) {

            Log.e("msg", message);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Header positions are kept as 0-based cell indexes. productRow is the row where the product
     * header was found, and data rows are read from the row after it.
     */
    private String readWorkbook(Uri fileUri) {


        int productRow = 0;
        int productColumn = 0;
        int priceColumn = 0;
        int gstColumn = 0;
        int qtyColumn = 0;


        boolean hasProductColumn = false;
        boolean hasPriceColumn = false;
        boolean hasGstColumn = false;
        boolean hasQtyColumn = false;
        String fileName = null;
        FileInputStream fileInputStream = null;

        try {
            fileName = new CommonUtils().copyUriToFile(fileUri, context);
            File file = new File(fileName);
            fileInputStream = new FileInputStream(file);
            // A file that is not an OOXML package ends in one of the catches below instead of
            // reaching the scan.
            XSSFWorkbook workbook = new XSSFWorkbook(OPCPackage.open(fileInputStream));


            this.workbook = workbook;
            sheet = workbook.getSheetAt(0);
            XSSFRow row = sheet.getRow(sheet.getFirstRowNum());
            // A first sheet with no rows is reported the same way as missing columns.
            if (row == null) {
                resultMessage = context.getString(R.string.mandatory_missing);
                publishProgress(new Integer[]{0});
                return resultMessage;
            }
            // Only the first row sets how many columns are scanned, and getLastCellNum is one
            // past the last index.
            int columnCount = row.getLastCellNum();
            // One past the last row index, so rows after empty rows are still read.
            int rowCount = sheet.getLastRowNum() + 1;

            Log.e("row count", "" + rowCount);
            Log.e("column count", "" + columnCount);
            // header scan stops as soon as both the gst and the qty columns are known
            headerScan:
            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < columnCount; j++) {

                    // A null row skips straight to the next row instead of trying each of its
                    // cells.
                    XSSFRow row1 = sheet.getRow(i);
                    // A missing row or cell within the scanned area is skipped.
                    if (row1 == null) {
                        continue headerScan;
                    }
                    Cell cell = row1.getCell(j);
                    if (cell == null) {
                        continue;
                    }
                    try {
                        switch (cell.getCellType()) {
                            case Cell.CELL_TYPE_NUMERIC:
                                cell.getNumericCellValue();

                                break;
                            case Cell.CELL_TYPE_STRING:
                                // Only string cells are compared. Spaces are removed and case is
                                // ignored, so 'Item Name' matches 'itemname'.
                                String text = cell.getStringCellValue();
                                String replace = text.replace(" ", "");
                                String textValue = replace.toLowerCase();
                                Log.e("column", textValue);


                                if (textValue.equalsIgnoreCase("productname")
                                        || textValue.equalsIgnoreCase("product")
                                        || textValue.equalsIgnoreCase("itemname")) {
                                    // Only this header's row is kept. Price, gst and qty are read
                                    // from the rows below it, whichever row their own headers were
                                    // found in.
                                    productRow = i;
                                    productColumn = j;
                                    hasProductColumn = true;

                                }
                                if (textValue.equalsIgnoreCase("price")
                                        || textValue.equalsIgnoreCase("itemprice")
                                        || textValue.equalsIgnoreCase("mrp")
                                        || textValue.equalsIgnoreCase("retailprice")) {
                                    priceColumn = j;
                                    hasPriceColumn = true;

                                }

                                if (textValue.equalsIgnoreCase("gst")
                                        || textValue.equalsIgnoreCase("gstpercentage")
                                        || textValue.equalsIgnoreCase("gst%")) {
                                    gstColumn = j;
                                    hasGstColumn = true;
                                    // The scan runs row by row, left to right, and stops once gst
                                    // and qty are both known. Product or price headers later in
                                    // that order are not seen, which leads to mandatory_missing.
                                    if (hasQtyColumn) {
                                        break headerScan;
                                    }

                                }
                                if (textValue.equalsIgnoreCase("qty")
                                        || textValue.equalsIgnoreCase("quantity")
                                        || textValue.equalsIgnoreCase("productquantity")
                                        || textValue.equalsIgnoreCase("itemquantity")) {
                                    qtyColumn = j;
                                    hasQtyColumn = true;
                                    if (hasGstColumn) {
                                        break headerScan;
                                    }


                                }

                                break;

                            case Cell.CELL_TYPE_BLANK:

                                break;

                        }
                    } catch (NullPointerException e) {
                        // A NullPointerException during the scan ends the import. The result is
                        // mandatory_missing if any header is still unknown, and cannot_read
                        // otherwise; progress 0 is published in both cases.
                        String msg = e.getMessage();
                        Log.e("msg", e.getMessage());
                        if (!hasProductColumn || !hasPriceColumn || !hasGstColumn || !hasQtyColumn) {
                            resultMessage = context.getString(R.string.mandatory_missing);
                            publishProgress(new Integer[]{0});
                        } else {
                            publishProgress(new Integer[]{0});
                            resultMessage = context.getString(R.string.cannot_read);
                            return resultMessage;
                        }
                        return resultMessage;


                    }


                }


            }
            if (hasProductColumn && hasPriceColumn && hasGstColumn && hasQtyColumn) {

                DatabaseHelper mHelper = new DatabaseHelper(context);
                // Existing products are cleared before any row is checked, so a stop partway
                // leaves only the rows saved before it.
                mHelper.clearMyProducts();
                int id = 0;
                // Ids start from 100000 when the helper's count is zero, otherwise from that count
                // plus one. id is incremented before each save, so the first product gets 100001
                // in the zero case.
                if (mHelper.countBanners() == 0) {
                    id = 100000;
                } else {
                    id = mHelper.getBannerCount() + 1;

                }

                // Data rows run from just below the product header to the last row. A null row is
                // skipped, not treated as an error.
                for (int r = productRow + 1; r < rowCount; r++) {


                    Log.e("position", "row of " + r + " and column is " + productColumn);
                    XSSFRow row2 = sheet.getRow(r);
                    String name = null;
                    double price = 0.0;
                    double gst = 0.0;
                    double qty = 0.0;
                    if (row2 != null) {
                        // A missing or blank name cell gives an empty name. A numeric or formula
                        // name cell leaves name null. Both cases are rejected below as
                        // product_error.
                        Cell cell2 = row2.getCell(productColumn, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
                        if (cell2 != null) {
                            if (cell2.getCellType() == Cell.CELL_TYPE_BLANK) {
                                name = "";
                            } else if (cell2.getCellType() == Cell.CELL_TYPE_STRING) {
                                name = cell2.getStringCellValue();
                            }
                        } else {
                            name = "";
                        }

                        // Price, gst and qty stay 0.0 unless their cell is numeric, so a price
                        // typed as the text '120' counts as a zero price and fails the check.
                        Cell priceCell = row2.getCell(priceColumn, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
                        if (priceCell != null) {

                            if (priceCell.getCellType() == Cell.CELL_TYPE_BLANK) {


                            } else {
                                if (priceCell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                                    price = priceCell.getNumericCellValue();

                                }
                            }

                        }

                        // gst is not checked below, so a missing or non-numeric gst is saved as
                        // 0.0.
                        Cell gstCell = row2.getCell(gstColumn, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
                        if (gstCell != null) {

                            if (gstCell.getCellType() == Cell.CELL_TYPE_BLANK) {

                            } else {
                                if (gstCell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                                    gst = gstCell.getNumericCellValue();

                                } else {
                                    int type = gstCell.getCellType();

                                }
                            }

                        }

                        Cell qtyCell = row2.getCell(qtyColumn, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
                        if (qtyCell != null) {

                            if (qtyCell.getCellType() == Cell.CELL_TYPE_BLANK) {


                            } else {
                                if (qtyCell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                                    qty = qtyCell.getNumericCellValue();

                                } else {
                                    int type = qtyCell.getCellType();

                                }
                            }

                        }

                        // Checks run in the order name, then price, then qty. The first failure
                        // marks that cell and stops the loop; rows saved earlier stay saved.
                        if (name != null) {


                            if (!name.isEmpty() && cell2 != null) {

                                if (price != 0 && priceCell != null) {

                                    // A quantity of zero fails the same way as a missing or text
                                    // quantity.
                                    if (qty != 0 && qtyCell != null) {


                                        importedCount += 1;

                                        id++;

                                        // Quantity is stored as the text of a double, so a cell
                                        // holding 3 becomes '3.0'.
                                        mHelper.saveMyProduct(new ProductItem(id, name, price, gst,String.valueOf(qty)));

                                    }else {
                                        markErrorCell(context.getString(R.string.qty_error), r, qtyColumn);
                                        break;
                                    }


                                } else {

                                    markErrorCell(context.getString(R.string.price_error), r, priceColumn);
                                    break;
                                }

                            } else {
                                markErrorCell(context.getString(R.string.product_error), r, productColumn);
                                break;


                            }


                        } else {
                            markErrorCell(context.getString(R.string.product_error), r, productColumn);
                            break;

                        }


                    }



                }

                // 1 is published as soon as the row loop ends, before the write-back, so a failed
                // write later publishes 0 after it.
                publishProgress(new Integer[]{1});

                fileInputStream.close();
                String filePath = fileUri.toString();
                // The output path is the Uri text after 'external_storage', appended to the
                // external storage directory. For '.../external_storage/Download/p.xlsx' the
                // marked-up workbook overwrites the external storage directory's /Download/p.xlsx.
                // A Uri without that text gives cannot_write.
                if (filePath.contains("external_storage")) {

                    filePath = filePath.split("external_storage")[1];
                    if (filePath != null) {

                        filePath = Environment.getExternalStorageDirectory().getPath() + filePath;
                        Log.e("path", filePath);

                        File file1 = new File(filePath);
                        FileOutputStream outputStream = new FileOutputStream(file1);
                        workbook.write(outputStream);
                        workbook.close();
                        outputStream.close();

                        resultMessage = context.getString(R.string.completed);
                        Log.e("file", "File operation completed");
                    }


                } else {

                    Log.e("write", "not storage");
                    resultMessage = context.getString(R.string.cannot_write);
                    publishProgress(new Integer[]{0});
                }


            } else {

                // Reached when a header is missing; nothing was cleared or saved.
                if (!hasProductColumn || !hasPriceColumn || !hasGstColumn || !hasQtyColumn) {

                    resultMessage = context.getString(R.string.mandatory_missing);
                    publishProgress(new Integer[]{0});
                }

            }


        } catch (InvalidFormatException formatEx) {
            // The file is not a readable workbook.
            Log.e("invalid", "Invalid type");
            formatEx.printStackTrace();
            resultMessage = context.getString(R.string.cannot_read);
            publishProgress(new Integer[]{0});


        } catch (IOException ex) {
            ex.printStackTrace();
            Log.e("write", "in Execption");
            // Any IOException from opening, reading or writing the file is reported as
            // cannot_write with progress 0.
            resultMessage = context.getString(R.string.cannot_write);
            publishProgress(new Integer[]{0});

        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (this.workbook != null) {
                    this.workbook.close();
                }
            } catch (IOException closeEx) {
                closeEx.printStackTrace();
            }
        }

        return resultMessage;
    }
    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
        listener.toIndex(values[0]);
    }
    /**
     * Writes the error text into the given cell of the in-memory sheet with a solid red fill and a
     * bold white 13 pt font. It creates the row if absent, and createCell replaces the cell, so
     * the message takes the place of the bad value. A new font and style are made on each call.
     * readWorkbook calls this at most once per import, because its loop breaks right after the
     * call. The change reaches the file only through readWorkbook's write-back.
     */
    private void markErrorCell(String error, int row, int column) {

        XSSFFont font = workbook.createFont();
        font.setFontHeightInPoints((short) 13);
        font.setColor(IndexedColors.WHITE.getIndex());
        font.setBold(true);
        font.setItalic(false);

        CellStyle style = workbook.createCellStyle();
        style.setFillForegroundColor(IndexedColors.RED.getIndex());
        style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        style.setFont(font);


        XSSFRow row3 = sheet.getRow(row);
        if (row3 == null) {
            row3 = sheet.createRow(row);
        }


        Cell cel = row3.createCell(column);

        cel.setCellStyle(style);

        cel.setCellValue(error);
        Log.e("cell index", cel.getRowIndex() + " column " + cel.getColumnIndex());

    }

}
