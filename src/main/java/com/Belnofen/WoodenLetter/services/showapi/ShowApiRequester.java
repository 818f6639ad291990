/*
 * The setters fill route, params and listener in any order and return this for chaining. post
 * serializes route and params when it builds the request. The listener is read only when the
 * answer arrives, so a listener set after post is the one called.
 */
package com.Belnofen.WoodenLetter.services.showapi;

import androidx.annotation.NonNull;

import com.Belnofen.WoodenLetter.services.ApiClient2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls a ShowAPI route through the app's ShowAPI proxy: the parameters go as JSON, and the
 * listener gets the "data" object of a code-200 answer, or the message of any failure. The
 * listener runs on OkHttp's worker thread.
 */
public final class ShowApiRequester {
    private String route;
    /**
     * Putting a key again replaces its earlier value.
     */
    private final JSONObject params = new JSONObject();
    private ShowApiCallback listener;

    /** The ShowAPI route, for example "950-1". */
    public ShowApiRequester setUrl(String route) {
        this.route = route;
        return this;
    }

    public ShowApiRequester addParam(String key, String value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // Wrapped as unchecked so the builder chain needs no try block.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public ShowApiRequester setListener(ShowApiCallback listener) {
        this.listener = listener;
        return this;
    }

    public ShowApiRequester setParams(ShowApiCallback listener) {
        return setListener(listener);
    }

    /** Sends the request without waiting for the answer. */
    public void post() {
        FormBody body = new FormBody.Builder()
                .add("params", params.toString())
                .add("method", "POST")
                .add("path", String.valueOf(route))
                .add("original", "false")
                .build();
        Request request = new Request.Builder().url("https://api.example/app/showapi").post(body).build();
        ApiClient2.INSTANCE.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Reached on connection errors and cancellation. getMessage may be null, so the
                // listener receives the text "null" instead.
                if (listener != null) listener.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String text;
                // The body is read and closed before the null-listener check, so the response is
                // always released.
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    if (listener != null) listener.onError(String.valueOf(e.getMessage()));
                    return;
                }
                if (listener == null) return;
                try {
                    JSONObject root = new JSONObject(text);
                    // optInt returns 0 for a missing or non-numeric code, which takes the error
                    // branch. A code-200 answer without "data" makes getJSONObject throw, so
                    // {"code":200} ends in onError.
                    if (root.optInt("code") == 200) {
                        listener.onResult(root.getJSONObject("data"));
                    } else {
                        // optString gives an empty string when there is no message.
                        listener.onError(root.optString("message"));
                    }
                } catch (JSONException e) {
                    listener.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
