package state;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Holds an owner (a live data or an activity) and a store file with a JSON array. guardValue is an
 * opaque constant of an obfuscated guard (positive: the real branch runs).
 */
public final class StateHolder {
    public final Object owner;
    public final Object store;

    public StateHolder(Object owner, Object store) {
        this.owner = owner;
        this.store = store;
    }

    /** The JSON array in the store file; an empty one when the file is missing or unreadable. */
    public JSONArray loadArray() {
        if (store instanceof File && ((File) store).isFile()) {
            try {
                return new JSONArray(new String(Files.readAllBytes(((File) store).toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                return new JSONArray();
            }
        }
        return new JSONArray();
    }

    public static int guardValue() {
        return 1;
    }
}
