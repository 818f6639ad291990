/*
 * Adapts a callback to request building: each instance holds a key, path, token and boolean flag,
 * and when invoked passes them with the cast argument to one of two static builders, picked by the
 * constructor used.
 */
package com.Belnofen.WoodenLetter.services;

public final class RequestHandler implements CallbackHolder.Callback {
    public final int mode;
    public final boolean secure;
    public final String key;
    public final String path;
    public final String token;

    public RequestHandler(final boolean isPost, final String key, final String path,final String token) {
        // Only the parameter order tells the two constructors apart; this boolean-first one
        // selects mode 0.
        this.mode = 0x0;
        this.secure = isPost;
        this.key = key;
        this.path = path;
        this.token = token;
    }
    public RequestHandler(final String key, final String path, final boolean isPost, final String token) {
        this.mode = 0x1;
        this.key = key;
        this.path = path;
        this.secure = isPost;
        this.token = token;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Mode 0 (boolean-first constructor) uses the secondary builder, any other mode the primary one.
        if (mode == 0x0) {
            // The cast throws ClassCastException if obj has another type.
            return RequestBuilders$Secondary.build(key, path, secure, token, (okhttp3.o000OOo_2) obj);
        }
        return RequestBuilders$Primary.build(key, path, secure, token, (okhttp3.o000OOo_2) obj);
    }
}
