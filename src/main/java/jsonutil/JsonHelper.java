package jsonutil;

import org.json.JSONObject;

/** Reads values from org.json objects. */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** The string under the key, or null when the key is missing or holds null. */
    public static String readString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }
}
