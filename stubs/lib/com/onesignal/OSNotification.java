/*
 * Stand-in for the OneSignal SDK's OSNotification, NOT the real library: a push message as JSON
 * ({"payload": {"additionalData": {...}}, ...}).
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    private final JSONObject json;

    public OSNotification(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJSONObject() {
        return json;
    }
}
