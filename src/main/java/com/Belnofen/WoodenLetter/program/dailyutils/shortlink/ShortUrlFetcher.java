/*
 * Turns a long URL into a short one by calling a remote shortening endpoint and reading the short
 * form from its JSON reply. Callers set the URL with the chainable setter and then fetch, which
 * blocks and returns null on any network or parse failure.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.shortlink;

import android.util.Log;

import com.Belnofen.WoodenLetter.services.HttpClientFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import app.util4.DebugLog;

public class ShortUrlFetcher {
    private String url;

    /**
     * Returns this so the call chains straight into fetchShortUrl, which reads this field and so
     * needs it set first.
     */
    public ShortUrlFetcher setUrl(String url) {
        this.url = url;
        return this;
    }

    public String fetchShortUrl() {
        OkHttpClient okHttpClient = HttpClientFactory.getClient();
        Request request = null;
        try {
            // Encoding keeps characters such as & or ? in the long URL inside the long parameter
            // instead of splitting the query.
            request = new Request.Builder().url("https://shortener.example/api/v2/url_shortener.php?long=" + URLEncoder.encode(url, "utf-8")).get().build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Response response = null;
        try {
            // execute() blocks the calling thread until the reply arrives, so on Android this runs
            // off the main thread.
            response = okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response == null) {
            return null;
        }

        String responseData = null;
        try {
            responseData = response.body().string();
            DebugLog.log("" + responseData);
            // For a body [{"url_short":"x"}] this returns x; an empty array or missing key throws
            // JSONException and ends in null.
            return new JSONArray(responseData).getJSONObject(0).getString("url_short");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            DebugLog.log("" + responseData);
            Log.e("wtr", e.toString());
        }
        return null;
    }
}
