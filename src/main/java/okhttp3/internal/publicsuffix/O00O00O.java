package okhttp3.internal.publicsuffix;

import android.content.Intent;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opaque checks return a fixed value that keeps each caller on its working branch.
 */
public final class O00O00O {
    private O00O00O() {
    }

    public static int _0o0oO0O0() {
        return 0;
    }

    /** The QQ sign-in SDK is not available here: no result is handled. */
    public static boolean oO0OOOO0(int requestCode, int resultCode, Intent data, Object listener) {
        return false;
    }

    public static JSONObject _0Oo0ooOO(Object array, int index) {
        return ((JSONArray) array).optJSONObject(index);
    }
}
