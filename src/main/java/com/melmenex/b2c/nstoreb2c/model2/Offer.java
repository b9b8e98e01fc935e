/*
 * A read-only value object that Gson fills by reflection from a reply whose keys are the
 * snake_case names in the annotations, leaving any absent key at the field's default. The implicit
 * no-argument constructor means the initial "" for comments survives when the key is missing, and
 * numbers missing from the reply read 0. Only usageCount can be changed after parsing, through its
 * setter.
 */
package com.melmenex.b2c.nstoreb2c.model2;

import com.google.gson.annotations.SerializedName;

/**
 * One store offer from the getOffers reply, read by gson. Dates are "yyyyMMdd". usageCount is
 * given a colour by StandardOffersActivity for the card banner.
 */
public class Offer {
    @SerializedName("offer_key")
    private int offerKey;
    @SerializedName("offer_name")
    private String offerName;
    @SerializedName("offer_code")
    private String offerCode;
    @SerializedName("discount_percent")
    private double discountPercent;
    @SerializedName("discount_amount")
    private double discountAmount;
    @SerializedName("min_purchase_amount")
    private double minPurchaseAmount;
    @SerializedName("single_use")
    private int singleUse;
    @SerializedName("comments")
    private String comments = "";
    @SerializedName("valid_from")
    private String validFrom;
    @SerializedName("valid_to")
    private String validTo;
    @SerializedName("unit_display_name")
    private String unitDisplayName;
    /**
     * The one mutable field: setUsageCount overwrites the parsed count in place, so anything
     * reading the object afterwards sees the new value, not the reply's.
     */
    @SerializedName("usage_count")
    private int usageCount;

    public int getOfferKey() {
        return offerKey;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getMinPurchaseAmount() {
        return minPurchaseAmount;
    }

    public int getSingleUse() {
        return singleUse;
    }

    public String getComments() {
        return comments;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getUnitDisplayName() {
        return unitDisplayName;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }
}
