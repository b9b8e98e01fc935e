package com.melmenex.b2c.nstoreb2c.model2;

/**
 * Two texts kept together: a KYC document's name and its image path (or "Uploaded"). Stored in
 * prefs as gson.
 */
public class TextPair {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
