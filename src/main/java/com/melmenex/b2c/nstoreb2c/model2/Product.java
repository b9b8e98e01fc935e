package com.melmenex.b2c.nstoreb2c.model2;

import java.io.Serializable;

/**
 * One wallet row handed from WalletActivity to WalletDetailActivity in a Bundle. The texts carry
 * wallet data: name = date, price = customer name, number = amount, title = credit amount or
 * offer type, description = debit amount, quantity = claim status, image = balance amount,
 * status = order id, category = "No" or "Yes".
 */
public class Product implements Serializable {
    private String name;
    private String price;
    private String number;
    private String title;
    private String description;
    private String quantity;
    private String image;
    private String status;
    private String category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
