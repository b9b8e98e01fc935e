/*
 * Mutable holder of one banner row with no logic. The field names differ from the column names
 * noted beside them, so any mapping to or from the table must use the column spelling.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One home-screen banner: a row of the `banner` table.
 */
public class BannerDetail {
    /**
     * id is a primitive int, so a banner never given one reads as 0.
     */
    private int id;
    private String bannerName; // column banenrName
    private String activityName;
    private String externalUrl; // column extrenalURL
    private String bannerUrl; // column bannerURL

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
