/*
 * A mutable bean with a no-argument constructor and a plain getter and setter for nearly every
 * field, so a reader can fill it one value at a time and leave the rest at Java defaults: null for
 * String and Double, 0 for int and double, false for boolean. Nothing is checked or derived inside
 * it except setValueFromFlag, which maps a boolean onto isValue. Every field is a primitive,
 * String or boxed Double, so default Java serialization covers the whole object with no custom
 * hooks.
 */
package com.melmenex.b2c.nstoreb2c.model2;

import java.io.Serializable;

/**
 * One row of the local catalogue table `item`. ItemDaoImpl binds and reads it column by column; the
 * uom, type, min, max and incr values come from the joined uom_details row when read.
 */
public class ItemDetail implements Serializable {
    private String itemCode;
    private int count;
    private int uomId;
    private int cardCount;
    /**
     * The only public field; it is also read and written through getQty and setQty, so a direct
     * assignment and the setter change the same value.
     */
    public int qty;
    /**
     * Stored as given; no method here computes it from qty and price, so a caller that changes
     * either must set it again.
     */
    private double total;
    private String itemName;
    private String productId;
    private String description;
    private String image;
    private String category;
    private double price;
    /**
     * An int while price and mrpPrice are doubles, so a fractional amount must be cast before
     * setPurchasedPrice and loses its fraction, for example 49.99 becomes 49.
     */
    private int purchasedPrice;
    private boolean added;
    /**
     * setValueFromFlag writes only 0 or 1, while setIsValue stores any int unchanged, so values
     * other than 0 and 1 can only come from the latter.
     */
    private int isValue;
    private String videoLink;
    private String rate;
    private String review;
    /**
     * These boxed Doubles, and distance below, start as null rather than 0.0 and stay null until
     * set; unboxing one in arithmetic or in a double assignment throws NullPointerException, so
     * callers must check before using them.
     */
    private Double bv;
    private Double dp;
    private Double indianPv;
    private Double gstPercentage;
    private Double discount;
    private String category2;
    private String category3;
    private String category4;
    private int deliveryPurchaseDuration;
    /**
     * A String, not a boolean, so whatever text is stored is returned as is; no parsing happens
     * here.
     */
    private String isSubscribable;
    private String subscriptionCutOffTime;
    /**
     * An int flag that the bean gives no meaning to; it reads 0 when never set.
     */
    private int displayInApp;
    /**
     * A primitive boolean, so an object that was never marked reads false, the same as one
     * explicitly marked unavailable.
     */
    private boolean stockAvailable;
    private String productImages;
    private Double distance;
    /**
     * A primitive double, unlike the boxed dp and bv, so an unset value reads 0.0 and cannot be
     * told apart from a real zero.
     */
    private double mrpPrice;
    private int newItem;
    private double commission;
    private String uom;
    private String type;
    /**
     * The min, max and incr bounds are plain doubles with no check that min is at most max or that
     * incr is positive; all three read 0.0 on an object whose values were never set.
     */
    private double min;
    private double max;
    private double incr;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPurchasedPrice() {
        return purchasedPrice;
    }

    public void setPurchasedPrice(int purchasedPrice) {
        this.purchasedPrice = purchasedPrice;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public int getIsValue() {
        return isValue;
    }

    public void setIsValue(int isValue) {
        this.isValue = isValue;
    }

    /**
     * Sets isValue from a flag: 1 for true, 0 for false.
     */
    public void setValueFromFlag(boolean flag) {
        // Unlike setIsValue, this cannot store anything outside 0 and 1, so calling it after
        // setIsValue(5) resets the value to 1 or 0.
        this.isValue = flag ? 1 : 0;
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

    public Double getDp() {
        return dp;
    }

    public void setDp(Double dp) {
        this.dp = dp;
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

    public int getDeliveryPurchaseDuration() {
        return deliveryPurchaseDuration;
    }

    public void setDeliveryPurchaseDuration(int deliveryPurchaseDuration) {
        this.deliveryPurchaseDuration = deliveryPurchaseDuration;
    }

    public String getIsSubscribable() {
        return isSubscribable;
    }

    public void setIsSubscribable(String isSubscribable) {
        this.isSubscribable = isSubscribable;
    }

    public String getSubscriptionCutOffTime() {
        return subscriptionCutOffTime;
    }

    public void setSubscriptionCutOffTime(String subscriptionCutOffTime) {
        this.subscriptionCutOffTime = subscriptionCutOffTime;
    }

    public int getDisplayInApp() {
        return displayInApp;
    }

    public void setDisplayInApp(int displayInApp) {
        this.displayInApp = displayInApp;
    }

    public boolean isStockAvailable() {
        return stockAvailable;
    }

    public void setStockAvailable(boolean stockAvailable) {
        this.stockAvailable = stockAvailable;
    }

    public String getProductImages() {
        return productImages;
    }

    public void setProductImages(String productImages) {
        this.productImages = productImages;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public double getMrpPrice() {
        return mrpPrice;
    }

    public void setMrpPrice(double mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public int getNewItem() {
        return newItem;
    }

    public void setNewItem(int newItem) {
        this.newItem = newItem;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

    public double getIncr() {
        return incr;
    }

    public void setIncr(double incr) {
        this.incr = incr;
    }
}
