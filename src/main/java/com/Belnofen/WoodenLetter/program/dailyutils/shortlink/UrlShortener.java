/*
 * Shortens a URL by sending it, UTF-8 percent-encoded, in a GET to a shortening service and
 * reading the "url_short" field of the first object in the returned JSON array. Set the long URL
 * with the chainable setter before calling shorten; caught failures are logged and yield null.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.shortlink;

import android.util.Log;

import com.Belnofen.WoodenLetter.services.HttpClientFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.util4.DebugLog;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlShortener {
    private String longUrl;

    public String shorten() {
        OkHttpClient client = HttpClientFactory.getClient();
        Request request = null;
        try {
            // URLEncoder form-encodes, so a space becomes "+", e.g. "a b" is sent as "a+b".
            request = new Request.Builder().url("https://shortlink.example/api/v2/url_shortener.php?long=" + URLEncoder.encode(longUrl, "utf-8")).get().build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Response response = null;
        try {
            // execute is synchronous and blocks the calling thread until the response or an
            // IOException arrives.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // request failed, nothing to parse
        if (response == null) {
            return null;
        }
        String result = null;
        String resultS = null;
        try {
            resultS = response.body().string();
            DebugLog.log(resultS + "");
            // A body that is not an array, or an empty array, throws JSONException, so null is
            // returned.
            JSONArray jsonArray = new JSONArray(resultS);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            result = jsonObject.getString("url_short");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            DebugLog.log(resultS + "");
            Log.e("wtr", e.toString());
        }
        return result;
    }

    /**
     * Returns this so calls chain, e.g. new UrlShortener().setLongUrl(url).shorten().
     */
    public UrlShortener setLongUrl(String longUrl) {
        this.longUrl = longUrl;
        return this;
    }
}
