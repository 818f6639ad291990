/*
 * Builder that collects options for RelationshipEngine and delivers the answer to a QueryCallback.
 * Each setter records its value in the options map, which execute reads, and also adds an entry to
 * a Headers.Builder. Call setText before setSex, because setSex with -1 inspects the text. execute
 * runs synchronously on the calling thread and invokes the callback once.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative;

import android.app.Activity;
import android.net.Uri;

import relationship.QueryCallback;
import relationship.RelationshipEngine;

import java.util.HashMap;

import okhttp3.Headers;

public class RelationshipQuery {

    private final HashMap<String, Object> options = new HashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final Activity activity;
    private String text;
    private QueryCallback callback;

    private RelationshipQuery(Activity activity) {
        this.activity = activity;
    }

    /**
     * Wraps a fixed answer as a body with code 0, without setting a message.
     */
    private RelationshipBody buildBody(String result) {
        RelationshipBody body = new RelationshipBody();
        body.setCode(0);
        body.setResult(result);
        return body;
    }

    public static RelationshipQuery create(Activity activity) {
        return new RelationshipQuery(activity);
    }

    public RelationshipQuery setCallback(QueryCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Mode 0 means default forward, 1 means default reversed and 2 means chain without reverse.
     * Any other value stores neither key, so execute passes null for type and reverse.
     */
    public RelationshipQuery setQueryMode(int mode) {
        if (mode == 0) {
            setType("default").setReverse(false);
        } else if (mode == 1) {
            setType("default").setReverse(true);
        } else if (mode == 2) {
            setReverse(false).setType("chain");
        }
        return this;
    }

    public void execute() {
        RelationshipBody body;
        // These two same-sex spouse chains get a fixed reply instead of an engine call.
        if (text.equals("老婆的老婆") || text.equals("老公的老公")) {
            body = buildBody("是男是女不重要，是你就好");
        } else {
            // Reads back the values the setters stored. The text passed here is the same string
            // that setText stored.
            String result = RelationshipEngine.INSTANCE.query((String) options.get("text"),
                    (Integer) options.get("sex"),
                    (String) options.get("type"),
                    (Boolean) options.get("reverse"));
            body = new RelationshipBody();
            body.setCode(0);
            body.setMsg("success");
            body.setResult(result);
        }
        callback.onQueryResult(body);
    }

    public RelationshipQuery setReverse(boolean reverse) {
        headers.add("reverse", String.valueOf(reverse));
        options.put("reverse", reverse);
        return this;
    }

    /**
     * A gender of -1 means unknown. It becomes 0 when the text starts with 老公 and 1 otherwise; for
     * example, text beginning 老公的 gives 0. setText must run first, or text is null and startsWith
     * throws.
     */
    RelationshipQuery setSex(int gender) {
        int elegantGender;
        if (gender == -1) {
            if (text.startsWith("老公")) elegantGender = 0;
            else elegantGender = 1;
        } else {
            elegantGender = gender;
        }
        headers.add("sex", String.valueOf(elegantGender));
        options.put("sex", elegantGender);
        return this;
    }

    public RelationshipQuery setType(String type) {
        headers.add("type", type);
        options.put("type", type);
        return this;
    }

    public RelationshipQuery setText(String text) {
        // The header value is URI-encoded, while the options map keeps the raw text for the
        // engine.
        headers.add("value", Uri.encode(text));
        options.put("text", text);
        this.text = text;
        return this;
    }
}
