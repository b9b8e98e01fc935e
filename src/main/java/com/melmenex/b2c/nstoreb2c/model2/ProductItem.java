/*
 * A mutable bean for one sheet row, with two ways to build it: an empty constructor for filling
 * field by field through setters, and a five-value constructor that converts numeric cells into
 * the stored forms. Most values are kept as text, while gstPercentage alone is an int, so the GST
 * value is narrowed on the way in. Fields the five-value constructor does not take, such as pmKey,
 * fileId, mrp and errorMsg, stay null until set.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * A product row parsed from an uploaded CSV or Excel sheet: a row of the `temp_my_products` table.
 */
public class ProductItem {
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
    /**
     * An int, unlike the other numeric columns kept as String, so a fractional GST rate cannot be
     * held here; it defaults to 0 on an object built with the empty constructor.
     */
    private int gstPercentage; // column gst_percentage
    private String quantity;
    private String shortName; // column short_name
    private String errorMsg; // column error_msg

    /**
     * Leaves every String field null and gstPercentage at 0, for callers that assign each value
     * through the setters.
     */
    public ProductItem() {
    }

    /** One row of an imported CSV or Excel sheet. */
    public ProductItem(int productCode, String productName, double purchasePrice, double gstPercentage, String quantity) {
        // String.valueOf on an int gives the plain decimal digits, for example 1042 becomes
        // "1042"; a negative code keeps its minus sign.
        this.productCode = String.valueOf(productCode);
        this.productName = productName;
        // String.valueOf on a double always includes a decimal part, so 120 becomes "120.0" and
        // 12.5 becomes "12.5"; very large or small values switch to exponent form such as "1.0E7".
        this.purchasePrice = String.valueOf(purchasePrice);
        // The cast drops the fraction toward zero, so 12.9 becomes 12 and 18.0 becomes 18; NaN
        // becomes 0 and values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
        this.gstPercentage = (int) gstPercentage;
        this.quantity = quantity;
    }

    public String getPmKey() {
        return pmKey;
    }

    public void setPmKey(String pmKey) {
        this.pmKey = pmKey;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCategory1() {
        return category1;
    }

    public void setCategory1(String category1) {
        this.category1 = category1;
    }

    public String getCategory2() {
        return category2;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public String getCategory3() {
        return category3;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    public String getCategory4() {
        return category4;
    }

    public void setCategory4(String category4) {
        this.category4 = category4;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getDelPurDuration() {
        return delPurDuration;
    }

    public void setDelPurDuration(String delPurDuration) {
        this.delPurDuration = delPurDuration;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public int getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(int gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
