/*
 * Adapts a JSONObject to ActionHandler by looking up the nested object under the String key passed
 * to invoke.
 */
package app.home.tiles;

import blocks.ActionHandler;

import org.json.JSONObject;

public final class JsonLookup implements ActionHandler {
    public final int mode;
    public final JSONObject json;

    public JsonLookup(JSONObject jsonObject, int v) {
        this.mode = v;
        this.json = jsonObject;
    }

    @Override
    public final Object invoke(Object object0) {
        try {
            // Mode 0 returns the nested object's conflict flag, which is false when absent. Other
            // modes return the nested object itself. A missing or non-object key makes
            // getJSONObject throw JSONException, which is rethrown unchecked.
            switch(this.mode) {
                case 0: {
                    return this.json.getJSONObject(((String)object0)).optBoolean("conflict");
                }
                default: {
                    return this.json.getJSONObject(((String)object0));
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
