package f.f.b;

import com.google.gson.Gson;

/** Gson under its short name: i parses JSON text into the given class. */
public final class e_2 {
    private final Gson gson = new Gson();

    public <T> T i(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
