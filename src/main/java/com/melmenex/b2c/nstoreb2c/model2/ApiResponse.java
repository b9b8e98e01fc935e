package com.melmenex.b2c.nstoreb2c.model2;

import java.util.List;

/**
 * The getOffers reply, read by gson: {status, statusmessage, data:{offers:[...]}}.
 */
public class ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The reply's "data" object.
     */
    public static class Data {
        private List<Offer> offers;

        public List<Offer> getOffers() {
            return offers;
        }
    }
}
