/*
 * Plain data holder for one unit of measure: an integer id, a name, a type and three double
 * bounds, each read and written through its own getter and setter with no checks or conversion.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One unit of measure: a row of the `uom_details` table, which the item queries join on uomid.
 */
public class UnitOfMeasure {
    private int uomId; // column uomid
    private String uom;
    private String type;
    /**
     * min, max and incr are stored exactly as set; nothing here checks that min is at most max or
     * that incr is positive, and all three read 0.0 until set.
     */
    private double min;
    private double max;
    private double incr;

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public double getIncr() {
        return incr;
    }

    public void setIncr(double incr) {
        this.incr = incr;
    }
}
