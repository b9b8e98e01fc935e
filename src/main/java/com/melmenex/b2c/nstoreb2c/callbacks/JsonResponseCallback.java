/*
 * Callback that receives one JSONObject response through onJsonSuccess.
 */
package com.melmenex.b2c.nstoreb2c.callbacks;

import org.json.JSONObject;

public interface JsonResponseCallback {
    void onJsonSuccess(JSONObject response);
}
