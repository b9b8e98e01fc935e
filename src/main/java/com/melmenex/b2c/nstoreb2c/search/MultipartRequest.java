/*
 * Volley request that builds a multipart/form-data body by hand and passes the raw NetworkResponse
 * to its listener. Subclasses supply the text fields by overriding getParams and the files by
 * overriding getFileParams. Volley asks for the content type and the body, and both use the same
 * per-request boundary. getBody writes every text part first, then every file part, then the
 * closing boundary. The response is cached according to its headers and delivered to the listener
 * unparsed.
 */
package com.melmenex.b2c.nstoreb2c.search;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Volley request that posts a multipart/form-data body: the text fields from getParams and the
 * files from getFileParams, each file under its form name. It hands back the raw response.
 */
public class MultipartRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> listener;
    /**
     * The boundary is fixed once per request object, so the Content-Type header and the body
     * delimiters always match. Its value comes from the creation time in milliseconds.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Files to send, keyed by form field name. None by default.
     */
    protected Map<String, FilePart> getFileParams() throws AuthFailureError {
        // Returning null makes getBody send only the text fields followed by the closing boundary.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Each text part is a boundary line, a Content-Disposition header, a blank line, then
            // the value; a null value is written as an empty string.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(out, "--" + boundary + "\r\n");
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                    write(out, (entry.getValue() == null ? "" : entry.getValue()) + "\r\n");
                }
            }
            Map<String, FilePart> files = getFileParams();
            if (files != null) {
                for (Map.Entry<String, FilePart> entry : files.entrySet()) {
                    FilePart file = entry.getValue();
                    write(out, "--" + boundary + "\r\n");
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getFileName() + "\"\r\n");
                    // Every file is labelled application/octet-stream regardless of its name or
                    // content.
                    write(out, "Content-Type: application/octet-stream\r\n\r\n");
                    // The file bytes are written raw, not UTF-8 encoded, unlike the header text
                    // around them.
                    out.write(file.getContent());
                    write(out, "\r\n");
                }
            }
            // The closing delimiter (boundary plus "--") is written even when there are no parts
            // at all.
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // On an IOException the bytes written so far are still returned, so the body can end
            // without its closing boundary.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is always reported as a success here; Volley handles HTTP error codes
        // before this point.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file of the body: its file name and bytes.
     */
    public static class FilePart {
        private final String fileName;
        private final byte[] content;

        public FilePart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }
    }
}
