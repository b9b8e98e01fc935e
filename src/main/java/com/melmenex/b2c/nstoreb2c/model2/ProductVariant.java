package com.melmenex.b2c.nstoreb2c.model2;

import com.google.gson.annotations.SerializedName;

/**
 * One variant of a product group: a row of the `product_variant` table, read from the server's
 * variant list under the same names.
 */
public class ProductVariant {
    @SerializedName("id")
    private int variantId; // column id
    @SerializedName("group_Id")
    private String groupId; // column group_Id
    @SerializedName("group_code")
    private String groupCode; // column group_code
    @SerializedName("u_item_code")
    private String uItemCode; // column u_item_code
    @SerializedName("variant_type")
    private String variantType; // column variant_type
    @SerializedName("varient_value")
    private String variantValue; // column varient_value
    @SerializedName("varient_desc")
    private String variantDesc; // column varient_desc

    public int getVariantId() {
        return variantId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getUItemCode() {
        return uItemCode;
    }

    public String getVariantType() {
        return variantType;
    }

    public String getVariantValue() {
        return variantValue;
    }

    public String getVariantDesc() {
        return variantDesc;
    }
}
