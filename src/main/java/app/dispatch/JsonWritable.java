package app.dispatch;

import org.json.JSONException;
import org.json.JSONStringer;

/** Writes its fields into the JSON object that the stringer has open. */
public interface JsonWritable {
    void write(JSONStringer stringer) throws JSONException;
}
