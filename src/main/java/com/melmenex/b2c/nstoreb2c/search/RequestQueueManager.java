/*
 * Owns one Volley RequestQueue, created lazily, and adds tagged requests to it. getInstance
 * returns the shared manager and keeps the context from its first call.
 */
package com.melmenex.b2c.nstoreb2c.search;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestQueueManager {
    private static RequestQueueManager instance;
    private RequestQueue requestQueue;
    private Context context;

    /**
     * The constructor is public, so code can build a second manager with its own queue instead of
     * calling getInstance.
     */
    public RequestQueueManager(Context context) {
        this.context = context;

    }

    // returns the shared instance, creating it on first use
    public static RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue==null){
            // Created on first use from the stored context; Volley.newRequestQueue also starts the
            // queue's worker threads.
            requestQueue= Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    // method to add a request to our queue
    public <T> void addToQueue(Request<T> request, String tag) {
        // assigning tag to request
        request.setTag(TextUtils.isEmpty(tag)?"VolleyRequest":tag);
        // The tag set above falls back to VolleyRequest when tag is null or empty, because
        // TextUtils.isEmpty treats null as empty.
        getRequestQueue().add(request);
    }

    public static HashMap<String, String> toHeaderMap(JSONObject obj) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        Iterator<?> keys = obj.keys();
        while (keys.hasNext()){
            String key = (String)keys.next();
            map.put(key, obj.getString(key));
        }
        return map;
    }
}
