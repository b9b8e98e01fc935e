package com.melmenex.b2c.nstoreb2c.model2;

import java.util.ArrayList;

/**
 * The item codes the last user-status reply marked not to display in the app ("non_display_in_app"),
 * shown as unavailable in the cart.
 */
public class ItemCache {
    private static ItemCache instance;

    private ArrayList<String> unavailableItemCodes = new ArrayList<>();

    public static synchronized ItemCache getInstance() {
        if (instance == null) {
            instance = new ItemCache();
        }
        return instance;
    }

    public void setNonDisplayInApp(ArrayList<String> itemCodes) {
        unavailableItemCodes = itemCodes == null ? new ArrayList<String>() : itemCodes;
    }

    public ArrayList<String> getUnavailableItemCodes() {
        return unavailableItemCodes;
    }
}
