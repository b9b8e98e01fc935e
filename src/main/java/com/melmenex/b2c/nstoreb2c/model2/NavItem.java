package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One entry of the navigation drawer: icon, label and a count text (empty when none).
 */
public class NavItem {
    private int icon;
    private String label;
    private String count;

    public NavItem(int icon, String label, String count) {
        this.icon = icon;
        this.label = label;
        this.count = count;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
