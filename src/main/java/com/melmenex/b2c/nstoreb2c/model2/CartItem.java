package com.melmenex.b2c.nstoreb2c.model2;

/**
 * A product review as the review list and the saved "today_review" map hold it: item name is the
 * reviewer, quantity the rating, unit the date, code the review text, note the author's user id
 * and price the rating id.
 */
public class CartItem {
    private String itemName;
    private String itemCode;
    private String itemNote;
    private String itemPrice;
    private String itemUnit;
    private int quantity;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemNote() {
        return itemNote;
    }

    public void setItemNote(String itemNote) {
        this.itemNote = itemNote;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
