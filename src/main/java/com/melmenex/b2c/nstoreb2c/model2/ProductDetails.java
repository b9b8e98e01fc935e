package com.melmenex.b2c.nstoreb2c.model2;

/**
 * A seller product as the server holds it: a row of the `my_products` table, keyed by product code.
 */
public class ProductDetails {
    private String pmKey; // column pm_key
    private String fileId; // column file_id
    private String unitKey; // column unit_key
    private String productCode; // column product_code
    private String productName; // column product_name
    private String category1;
    private String category2;
    private String category3;
    private String category4;
    private String mrp;
    private String rate;
    private String purchasePrice; // column purchase_price
    private String delPurDuration; // column del_pur_duration
    private String hsnCode; // column hsn_code
    private String gstPercentage; // column gst_percentage
    private String quantity;
    private String shortName; // column short_name
    private String errorMsg; // column error_msg
    private String userId; // column user_id

    /** A product of the seller's own list, as the server or the upload screen gives it. */
    public ProductDetails(int productCode, String productName, double purchasePrice, double gstPercentage,
                          String quantity, String fileId, String userId) {
        this.productCode = String.valueOf(productCode);
        this.productName = productName;
        this.purchasePrice = String.valueOf(purchasePrice);
        this.gstPercentage = String.valueOf(gstPercentage);
        this.quantity = quantity;
        this.fileId = fileId;
        this.userId = userId;
    }

    public String getPmKey() {
        return pmKey;
    }

    public String getFileId() {
        return fileId;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getCategory1() {
        return category1;
    }

    public String getCategory2() {
        return category2;
    }

    public String getCategory3() {
        return category3;
    }

    public String getCategory4() {
        return category4;
    }

    public String getMrp() {
        return mrp;
    }

    public String getRate() {
        return rate;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getDelPurDuration() {
        return delPurDuration;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getGstPercentage() {
        return gstPercentage;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getShortName() {
        return shortName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUserId() {
        return userId;
    }
}
