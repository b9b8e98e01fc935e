package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One bill of the myearning reply: its date, the bill amount and the points earned on it. The two
 * amounts are public because MyEarningAdapter reads them directly.
 */
public class BillEarning {
    private String billDate;
    public String billAmount;
    public String earningAmount;
    private String description;

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public void setEarningAmount(String earningAmount) {
        this.earningAmount = earningAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
