/*
 * Mutable holder for one cart line, carrying the product's catalogue data, stock figures and
 * supplier details alongside the cart's own item code, contact number and quantity. It has no
 * logic: each getter returns its field as stored. BillingDetails reads the item code, name,
 * quantity, price, distributor price and GST percentage from it to build a bill line, so those six
 * accessors feed checkout.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One row of the `cart_item` table: a product in a contact's local cart, keyed by item code.
 * The item code and cart quantity are public fields because CartItemDaoImpl reads and writes them directly.
 */
public class CartItem2 {
    /**
     * cartItemCode is reached through getItemCode and setItemCode, not accessors named after it,
     * so a search for the field name misses those uses.
     */
    public String cartItemCode; // column cart_itemcode
    private String cartContactNo; // column cart_contact_no
    /**
     * cartQty is likewise exposed as getQuantity and setQuantity; BillingDetails copies it as the
     * bill line's quantity.
     */
    public int cartQty; // column cart_qty
    private String itemName; // column itemname
    /**
     * price is a boxed Double that can be null; BillingDetails treats null as 0, so a line without
     * a price bills at zero.
     */
    private Double price;
    private String image;
    private String videoLink; // column videolink
    private String rate;
    private String review;
    /**
     * bv, indianPv, discount and total are also boxed and may be null, while min, max and incr are
     * primitives that default to 0.0; unboxing the boxed ones needs a null check.
     */
    private Double bv;
    /**
     * uomId is an int while uom below holds text, and nothing here keeps the two consistent.
     */
    private int uomId; // column uomid
    private String category2;
    private String category3;
    private String category4;
    /**
     * availableQuantity and requestedQuantity are separate ints; nothing here checks that the cart
     * quantity stays within either.
     */
    private int availableQuantity; // column avilableqty
    private String orderId; // column orderid
    private int requestedQuantity; // column reqqty
    /**
     * displayInApp and isRoutingEnabled are ints rather than booleans, stored as given with no
     * range check.
     */
    private int displayInApp; // column display_in_app
    private String stockStatus; // column stockstatus
    private int deliveryPurchaseDuration; // column delivery_purchase_duration
    private String type;
    /**
     * min and max are stored as given; nothing here checks that min does not exceed max.
     */
    private double min;
    private double max;
    private String uom;
    private Double indianPv; // column indian_pv
    /**
     * BillingDetails replaces a null percentage with 0 and adds GST on top of the price: price
     * 200, quantity 3 and rate 18 give 200 × 3 × 18 / 100 = 108.
     */
    private Double gstPercentage; // column gst_percentage
    private Double discount;
    private Double total;
    private double incr;
    /**
     * The supplier fields are all strings, including supplierRate, so any arithmetic on the rate
     * must parse it first.
     */
    private String supKey; // column sup_key
    private String supName; // column sup_name
    private String supplierItemCode; // column supplier_item_code
    private String supplierRate; // column supplier_rate
    private String supplyCapability; // column supply_capability
    private int deliveryInDays;
    private int isRoutingEnabled;
    private String supplierImagePath;
    /**
     * distributorPrice starts at 0.0 and changes only through setDistributorPrice; BillingDetails
     * copies it unchanged into the bill line.
     */
    private double distributorPrice; // no column

    /**
     * Getters and setters do no validation or copying; each one reads or writes its field as is.
     */
    public String getItemCode() {
        return cartItemCode;
    }

    public void setItemCode(String cartItemCode) {
        this.cartItemCode = cartItemCode;
    }

    public String getCartContactNo() {
        return cartContactNo;
    }

    public void setCartContactNo(String cartContactNo) {
        this.cartContactNo = cartContactNo;
    }

    public int getQuantity() {
        return cartQty;
    }

    public void setQuantity(int cartQty) {
        this.cartQty = cartQty;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public Double getBv() {
        return bv;
    }

    public void setBv(Double bv) {
        this.bv = bv;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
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

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRequestedQuantity() {
        return requestedQuantity;
    }

    public void setRequestedQuantity(int requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
    }

    public int getDisplayInApp() {
        return displayInApp;
    }

    public void setDisplayInApp(int displayInApp) {
        this.displayInApp = displayInApp;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public int getDeliveryPurchaseDuration() {
        return deliveryPurchaseDuration;
    }

    public void setDeliveryPurchaseDuration(int deliveryPurchaseDuration) {
        this.deliveryPurchaseDuration = deliveryPurchaseDuration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public Double getIndianPv() {
        return indianPv;
    }

    public void setIndianPv(Double indianPv) {
        this.indianPv = indianPv;
    }

    public Double getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(Double gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    /**
     * total is stored as given; nothing in this class derives it from price, quantity, discount or
     * GST, so callers must keep it in step.
     */
    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public double getIncr() {
        return incr;
    }

    public void setIncr(double incr) {
        this.incr = incr;
    }

    public String getSupKey() {
        return supKey;
    }

    public void setSupKey(String supKey) {
        this.supKey = supKey;
    }

    public String getSupName() {
        return supName;
    }

    public void setSupName(String supName) {
        this.supName = supName;
    }

    public String getSupplierItemCode() {
        return supplierItemCode;
    }

    public void setSupplierItemCode(String supplierItemCode) {
        this.supplierItemCode = supplierItemCode;
    }

    public String getSupplierRate() {
        return supplierRate;
    }

    public void setSupplierRate(String supplierRate) {
        this.supplierRate = supplierRate;
    }

    public String getSupplyCapability() {
        return supplyCapability;
    }

    public void setSupplyCapability(String supplyCapability) {
        this.supplyCapability = supplyCapability;
    }

    public int getDeliveryInDays() {
        return deliveryInDays;
    }

    public void setDeliveryInDays(int deliveryInDays) {
        this.deliveryInDays = deliveryInDays;
    }

    public int getIsRoutingEnabled() {
        return isRoutingEnabled;
    }

    public void setIsRoutingEnabled(int isRoutingEnabled) {
        this.isRoutingEnabled = isRoutingEnabled;
    }

    public String getSupplierImagePath() {
        return supplierImagePath;
    }

    public void setSupplierImagePath(String supplierImagePath) {
        this.supplierImagePath = supplierImagePath;
    }

    public double getDistributorPrice() {
        return distributorPrice;
    }

    public void setDistributorPrice(double distributorPrice) {
        this.distributorPrice = distributorPrice;
    }
}
