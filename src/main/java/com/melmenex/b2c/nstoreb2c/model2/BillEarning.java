package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One bill on the My Earning list: its date, the bill amount and the points earned on it (the
 * amounts as text, as the server's numbers were read), with a description line.
 */
public class BillEarning {
    public String billAmount;
    public String earningAmount;
    private String billDate;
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
