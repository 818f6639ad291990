/*
 * Adapts an OkHttp Response to HttpResponse. The status code and content length are captured at
 * construction, while the body text is read lazily on the first getBody call and cached from then
 * on.
 */
package app.holder2;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpResponse implements HttpResponse {

    public final Response response;
    public final int requestSize;
    /**
     * Null until getBody runs, so toString called before that prints "null" for it.
     */
    public String body = null;
    public final int responseSize;
    public final int resultCode;

    public OkHttpResponse(Response response, int requestSize) {
        this.response = response;
        this.requestSize = requestSize;
        this.resultCode = response.code();
        ResponseBody body = response.body();
        // contentLength is -1 when the length is unknown, and the cast keeps that value; a
        // response with no body gives 0.
        this.responseSize = body != null ? (int) body.contentLength() : 0;
    }

    @Override
    public String toString() {
        return OkHttpResponse.class.getSimpleName() +
                '@' + hashCode() +
                body +
                resultCode +
                requestSize +
                responseSize;
    }

    @Override
    public int getResponseSize() {
        return responseSize;
    }

    @Override
    public final String getBody() throws IOException {
        // An OkHttp body stream can be read only once, so the text is stored. A missing body
        // caches "", and later calls return it without touching the response again.
        if (body == null) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
            }

            if (body == null) {
                body = "";
            }
        }

        return body;
    }

    @Override
    public int getRequestSize() {
        return requestSize;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }
}
