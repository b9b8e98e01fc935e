package com.melmenex.b2c.nstoreb2c.model2;

import java.util.ArrayList;
import java.util.List;

/**
 * The item codes the last user-status reply named out of stock, shared app-wide.
 */
public class OutOfStockCache {
    private static OutOfStockCache instance;

    private List<String> outOfStockItems = new ArrayList<>();
    private boolean updated;

    public static synchronized OutOfStockCache getInstance() {
        if (instance == null) {
            instance = new OutOfStockCache();
        }
        return instance;
    }

    public void setItems(List<String> items) {
        outOfStockItems = items == null ? new ArrayList<String>() : items;
    }

    public List<String> getOutOfStockItems() {
        return outOfStockItems;
    }

    /** Whether a status reply has filled the list since the app started. */
    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
