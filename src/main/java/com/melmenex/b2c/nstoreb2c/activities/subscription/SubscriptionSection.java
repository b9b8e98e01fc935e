/*
 * Pairs a section title with its SubscriptionItems; the constructor keeps the caller's list
 * itself, replacing the empty list the field starts with.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import java.util.ArrayList;

public class SubscriptionSection {
    private String title;
    private ArrayList<SubscriptionItem> items = new ArrayList<>();

    public SubscriptionSection(String title, ArrayList<SubscriptionItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<SubscriptionItem> getItems() {
        return items;
    }
}
