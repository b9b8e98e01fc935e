/*
 * Mutable holder of one category row. Every field is text and starts null, and no logic ties the
 * path string to the three lower levels.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One category path: a row of the `category` table, keyed by the top category.
 */
public class Category {
    private String category;
    private String categoryPath; // column category_path
    /**
     * category2 to category4 hold the lower levels as separate fields; CartItem2 has fields with
     * the same three names.
     */
    private String category2;
    private String category3;
    private String category4;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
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
}
