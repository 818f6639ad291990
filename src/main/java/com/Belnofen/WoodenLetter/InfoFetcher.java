/*
 * Requests the v2 info endpoint with the stored gid and the app version as query parameters, and
 * wraps the outcome in an InfoResult. fetch sends the request through the shared client from
 * HttpClientFactory, then calls only one of the two setters: setError when the call throws or
 * returns no body, otherwise setBody.
 */
package com.Belnofen.WoodenLetter;

import com.Belnofen.WoodenLetter.activitys.user.util.UserSessionStore;
import com.Belnofen.WoodenLetter.services.HttpClientFactory;

import app.util4.AppContext;
import util.QueryBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches remote API data and handles the response.
 */
public final class InfoFetcher {

    /**
     * Fetches the v2 info endpoint and returns the result.
     */
    public final InfoResult fetch() {
        OkHttpClient client = HttpClientFactory.getClient();

        // Nothing is inserted between the path and the built query: build()'s string is
        // concatenated exactly as returned.
        QueryBuilder urlBuilder = new QueryBuilder<>()
                .add("gid", String.valueOf(UserSessionStore.Companion.getStoredInt()))
                .add("version", String.valueOf(AppContext.getVersion(AppContext.getContext())));

        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.i("https://www.info-host.example/api/v2/info" + urlBuilder.build());
        reqBuilder.c();

        InfoResult result = new InfoResult();

        Response res;
        // Any exception from sending becomes its toString() text in the error field instead of
        // propagating, so callers check getError() rather than catching.
        try {
            res = client.v(reqBuilder.b()).l();
        } catch (Exception e) {
            result.setError(e.toString());
            return result;
        }

        ResponseBody body = res.e();
        // With no body there is nothing to read, so fetch returns with a fixed message.
        if (body == null) {
            result.setError("response body is null");
            return result;
        }

        // The text is read before close(). If reading throws, the exception leaves fetch, unlike
        // the send failure above.
        result.setBody(body.q());
        body.close();

        return result;
    }

    // ── Result envelope ──

    public static final class InfoResult {
        /**
         * Stays null unless fetch reaches setBody; getError() is the signal that distinguishes
         * failure.
         */
        private String body;
        private String error;

        public final String getBody() { return body; }
        public final void setBody(String b) { body = b; }
        public final void setError(String e) { error = e; }
        public final String getError() { return error; }
    }
}
