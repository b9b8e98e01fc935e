package com.melmenex.b2c.nstoreb2c.utils;

import com.melmenex.b2c.nstoreb2c.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Lenient JSON readers: a missing or null value gives the default ("", 0, 0.0 or null) instead of
 * an exception.
 */
public class JsonUtils {

    public static String getString(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }

    public static int getInt(JSONObject object, String key) {
        if (object == null || object.isNull(key)) {
            return 0;
        }
        return object.optInt(key, 0);
    }

    public static double getDouble(JSONObject object, String key) {
        if (object == null || object.isNull(key)) {
            return 0.0;
        }
        return object.optDouble(key, 0.0);
    }

    public static JSONArray getJsonArray(JSONObject object, String key) {
        return object == null ? null : object.optJSONArray(key);
    }

    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    /** Parses text into an object, or gives null when it is not a JSON object. */
    public static JSONObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Reads an asset file as text, or gives "" when it cannot be read. */
    public static String readJsonFile(String fileName) {
        try (InputStream in = App.getAppContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
