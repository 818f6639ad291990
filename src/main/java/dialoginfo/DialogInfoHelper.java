package dialoginfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers and opaque constants of the obfuscated code: each helper does the plain step that its
 * name says; the guard values keep the real branches running and the filler branches unused; the
 * key objects only feed the hidden lookups.
 */
public final class DialogInfoHelper {
    private DialogInfoHelper() {
    }

    public static int getInt(JSONObject json, String key) throws JSONException {
        return json.getInt(key);
    }

    /** The reply's status number under the key (0 means the request succeeded). */
    public static int isDialogShown(JSONObject json, String key) throws JSONException {
        return json.getInt(key);
    }

    public static int level() {
        return -1;
    }

    public static Object getKey() {
        return 0;
    }

    public static Object infoValue() {
        return 0;
    }
}
