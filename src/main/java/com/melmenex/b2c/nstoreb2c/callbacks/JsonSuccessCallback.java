/*
 * Callback that hands one JSONObject to onJsonSuccess, like JsonResponseCallback.
 */
package com.melmenex.b2c.nstoreb2c.callbacks;

import org.json.JSONObject;

public interface JsonSuccessCallback {
    void onJsonSuccess(JSONObject response);
}
