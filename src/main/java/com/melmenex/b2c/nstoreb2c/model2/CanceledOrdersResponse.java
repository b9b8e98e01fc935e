package com.melmenex.b2c.nstoreb2c.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cancelled-invoice reply {status, statusmessage, canceledOrders}, read by gson.
 */
public class CanceledOrdersResponse {
    @SerializedName("canceledOrders")
    private List<CancelRequest> canceledOrders;

    public List<CancelRequest> getCanceledOrders() {
        return canceledOrders;
    }
}
