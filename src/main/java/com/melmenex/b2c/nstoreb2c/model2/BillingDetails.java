package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One billed line of a checkout: the product, its quantity, prices and GST.
 */
public class BillingDetails {
    private String productId;
    private String itemName;
    private int qty;
    private double price;
    private double distributorPrice;
    private double gstPercentage;
    private double gstValue;

    /** The bill line of a cart line; the GST is on top of the price. */
    public BillingDetails(CartItem2 line) {
        productId = line.getItemCode();
        itemName = line.getItemName();
        qty = line.getQuantity();
        price = line.getPrice() == null ? 0 : line.getPrice();
        distributorPrice = line.getDistributorPrice();
        gstPercentage = line.getGstPercentage() == null ? 0 : line.getGstPercentage();
        gstValue = price * qty * gstPercentage / 100;
    }

    public String getProductId() {
        return productId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getQty() {
        return qty;
    }

    public double getPrice() {
        return price;
    }

    public double getDistributorPrice() {
        return distributorPrice;
    }

    public double getGstPercentage() {
        return gstPercentage;
    }

    public double getGstValue() {
        return gstValue;
    }
}
