/*
 * A Volley request that hands back the raw response body as a byte array instead of parsing it. It
 * sends headers converted from a JSONObject and keeps the response headers for the caller to read
 * afterwards.
 */
package com.melmenex.b2c.nstoreb2c.search;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ByteArrayRequest extends Request<byte[]>{
    /**
     * Set in parseNetworkResponse on a Volley worker thread; null until a response has been
     * parsed.
     */
    public  Map<String, String> responseHeaders ;
    private final Response.Listener<byte[]> listener;
    private Map<String,String> params;
    private JSONObject jsonHeaders;

    @Override
    protected void deliverResponse(byte[] response) {
        notifyResponse(response);
    }

    public ByteArrayRequest(int method, String mUrl ,Response.Listener<byte[]> listener, Response.ErrorListener errorListener, HashMap<String, String> params, JSONObject mHeaders) {
        super(method, mUrl, errorListener);
        // this request would never use cache.
        setShouldCache(false);
        this.listener = listener;
        this.params=params;
        this.jsonHeaders = mHeaders;
    }

    @Override
    protected  Map<String,String> getParams() throws AuthFailureError {
        // Volley builds a form-encoded body from this map; a null or empty map gives no body.
        return params;
    }

    /**
     * Request headers, converts data into header map.
     *
     * @return request headers map, or null if the headers could not be read
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        try {
            // jsonHeaders must be non-null, because the conversion reads its keys.
            return RequestQueueManager.toHeaderMap(jsonHeaders);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void notifyResponse(byte[] response){
        listener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {

        responseHeaders = response.headers;

        // Cache headers are still parsed, but setShouldCache(false) stops Volley from storing the
        // entry.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

}
