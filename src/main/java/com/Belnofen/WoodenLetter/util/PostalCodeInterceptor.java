/*
 * OkHttp interceptor that lets the request proceed, then rebuilds the response so that its body is
 * wrapped in a ProgressResponseBody tied to the postal-code CallbackHandler. The caller therefore
 * reads the body through that wrapper.
 */
package com.Belnofen.WoodenLetter.util;

import app.progress.ProgressResponseBody;

import http.ExceptionModel;

import okhttp3.o00000O0_2;
import okhttp3.o00000O_2;
import okhttp3.o00oO0o_2;
import okhttp3.oo000o_2;

public final class PostalCodeInterceptor implements o00oO0o_2 {
    public final com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler postalCodeQuery;

    public PostalCodeInterceptor(com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler postalCodeQuery) {
        this.postalCodeQuery = postalCodeQuery;
    }

    @Override
    public final o00000O_2 OooO00o(oo000o_2 interceptorChain) {
        ExceptionModel chain = (ExceptionModel) interceptorChain;
        o00000O_2 response = chain.proceed(chain.request);
        o00000O0_2 builder = response.OooOOO0();
        // The OooO0oO field of the value from OooOOO0 receives the wrapped OoooO0O body before
        // OooO00o produces the returned response.
        builder.OooO0oO = new ProgressResponseBody(response.OoooO0O, this.postalCodeQuery);
        return builder.OooO00o();
    }
}
