/*
 * Sends JSON requests through Volley and reports each result to a caller-supplied callback. A
 * single ApiClient from getInstance passes every request to the shared RequestQueueManager under
 * the tag json_obj_req, so all of its requests can be cancelled together by that tag. Each send
 * method builds a JsonObjectRequest, wires the success and error listeners to the callback, sets a
 * retry policy and enqueues the request. The callback therefore runs later, never before the
 * method returns.
 */
package com.melmenex.b2c.nstoreb2c.search;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Set once by getInstance and never reset, so the context from the first call is kept for the
     * life of the process; later context arguments are ignored.
     */
    private static ApiClient instance;
    private static Logger logger=new Logger();
    private RequestQueueManager queueManager;
    private Context context;
    // private constructor so the class is only created through getInstance
    private ApiClient(Context context) {
        this.context = context;
        // RequestQueueManager is itself a singleton, so this client shares one Volley queue with
        // every other user of that manager.
        queueManager = RequestQueueManager.getInstance(context);
    }

    // returns the shared instance, creating it on first use
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public void sendJsonRequest(int requestMethod,final String url, final JSONObject body, final JsonCallback callback) {
        logger.log("log for url "+url);
        // body must be non-null, because toString is called here before any request is built.
        logger.log("log for jsonobject : "+body.toString());

        JsonObjectRequest request = new JsonObjectRequest(requestMethod, url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                logger.log("log for url "+url);
                logger.log("log for jsonobject : "+body.toString());
                // Volley calls this after parsing the reply into a JSONObject; url and body are
                // logged a second time before the callback runs.
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        // With a multiplier of 1, Volley's DefaultRetryPolicy grows each timeout by its own
        // length, so 8000 ms with 2 retries gives three attempts waiting 8000, 16000 and 32000 ms.
        final float BACKOFF_MULT = 1f;

        //Defining socket policy here
        request.setRetryPolicy(new DefaultRetryPolicy(
                8000,2,
                BACKOFF_MULT));

        queueManager.addToQueue(request, "json_obj_req"); // setting tag
    }



    /// headers attached to the request
    public void sendJsonRequestWithHeaders(int requestMethod, final String url, final JSONObject body, final JSONObject headers, final JsonCallback callback) {
        JsonObjectRequest request = new JsonObjectRequest(requestMethod, url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        }) {

            //This is for Headers If You Needed
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                try {
                    // Called by Volley when the request is sent; headers must be non-null, and a
                    // JSONException while reading it makes this return null instead of a map.
                    return toHeaderMap(headers);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Volley calls this on a worker thread before the listener runs; a non-empty
                // Set-Cookie value is passed to setAwseldId on a new SessionManager built from the
                // kept context.
                String cookies = response.headers.get("Set-Cookie");
                if (cookies != null && !cookies.isEmpty()) {
                    SessionManager sessionManager=new SessionManager(context);
                    sessionManager.setAwseldId(cookies);
                }

                // JSON parsing is left to JsonObjectRequest after the header check, so the cookie
                // is saved even if the body then fails to parse.
                return super.parseNetworkResponse(response);
            }
        };

        // With 5000 ms, 1 retry and multiplier 1, the two attempts wait 5000 and 10000 ms.
        final float BACKOFF_MULT = 1f;

        //Defining socket policy here
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,1,
                BACKOFF_MULT));
        queueManager.addToQueue(request, "json_obj_req"); // setting tag
    }

    /**
     * Copies each key of obj into a new map, reading its value with getString;
     * RequestQueueManager.toHeaderMap has the same code.
     */
    public static HashMap<String, String> toHeaderMap(JSONObject obj) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        Iterator<?> keys = obj.keys();
        while (keys.hasNext()){
            String key = (String)keys.next();
            map.put(key, obj.getString(key));
        }
        return map;
    }

    public interface JsonCallback {
        void onSuccess(JSONObject response);
        void onError(VolleyError error);
    }

    public interface JsonPinCallback {
        void onSuccess(JSONObject response,String lastId);
        void onError(VolleyError error,String lastId);
    }

    public void verifyPin(int requestMethod, String url, final JSONObject body, final String lastId, final JsonPinCallback callback) {
        logger.log("url for verify pin : "+url);
        logger.log("jsonObject for verify pin : "+body);
        logger.log("lastid for verify pin : "+lastId);

        JsonObjectRequest request = new JsonObjectRequest(requestMethod, url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // lastId is captured when the request is built and is handed back unchanged on
                // both success and error.
                callback.onSuccess(response, lastId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error, lastId);
            }
        });

        //Defining socket policy here
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,1,
                1f));

        // Uses the same 5000 ms, one-retry policy as sendJsonRequestWithHeaders and the same
        // shared tag.
        queueManager.addToQueue(request, "json_obj_req"); // setting tag
    }
}
