package app.holder2;

import java.io.IOException;

import okhttp3.o00000O_2;
import okhttp3.o0000Ooo_2;

/**
 * Wraps one response. Result code and size are read once at construction; the body text is read on
 * first request.
 */
public final class OkHttpResponse implements HttpResponse {

    public final o00000O_2 response;
    public final int requestSize;
    public String body = null;
    public final int responseSize;
    public final int resultCode;

    public OkHttpResponse(o00000O_2 response, int requestSize) {
        this.response = response;
        this.requestSize = requestSize;
        this.resultCode = response.Oooo;
        o0000Ooo_2 body = response.OoooO0O;
        // A missing body gives size 0. The cast narrows the value to int.
        this.responseSize = body != null ? (int) body.OooO0o0() : 0;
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
        // The body is read at most once and cached. A missing body or null text becomes "", so
        // later calls still skip the read.
        if (body == null) {
            o0000Ooo_2 responseBody = response.OoooO0O;
            if (responseBody != null) {
                body = responseBody.OooOOOO();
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
