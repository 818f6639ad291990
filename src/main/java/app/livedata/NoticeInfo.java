/*
 * Parses a JSON notice response into public fields for title, texts, an optional id, an optional
 * subtitle and optional button intents, with success telling whether the notice can be used.
 */
package app.livedata;

import android.content.Intent;

import com.Belnofen.WoodenLetter.util.WoodUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeInfo {
    public String message;
    public String title;
    public int id;
    public Intent negativeIntent;
    public String negativeText;
    public Intent positiveIntent;
    public String positiveText;
    public String subTitle;
    public boolean success;

    /**
     * success starts true and becomes false when code is non-zero. A parse error or a missing
     * required key is caught and sets success to false, with fields only partly set.
     */
    public static NoticeInfo fromJson(String str) {
        NoticeInfo info = new NoticeInfo();
        info.success = true;
        info.id = 0;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Any non-zero code ends parsing at once, leaving every text and intent null.
            if (jSONObject.getInt("code") != 0) {
                info.success = false;
                return info;
            }
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            // title, message and positive are required; a missing one throws and is caught below,
            // so data with only title and message gives success false with those two set.
            info.title = jSONObject2.getString("title");
            info.message = jSONObject2.getString("message");
            info.positiveText = jSONObject2.getString("positive");
            if (jSONObject2.has("id")) {
                // id stays 0 when absent; a non-numeric id throws and marks the whole notice
                // failed.
                info.id = jSONObject2.getInt("id");
            }
            if (jSONObject2.has("sub_title")) {
                info.subTitle = jSONObject2.getString("sub_title");
            }
            if (jSONObject2.has("positive_intent")) {
                // Both intents are built from nested JSON objects by WoodUtils.
                info.positiveIntent = WoodUtils.createIntentFromJson(jSONObject2.getJSONObject("positive_intent"));
            }
            if (jSONObject2.has("negative")) {
                info.negativeText = jSONObject2.getString("negative");
            }
            if (jSONObject2.has("negative_intent")) {
                info.negativeIntent = WoodUtils.createIntentFromJson(jSONObject2.getJSONObject("negative_intent"));
            }
        } catch (JSONException e) {
            info.success = false;
            e.printStackTrace();
        }
        return info;
    }
}
