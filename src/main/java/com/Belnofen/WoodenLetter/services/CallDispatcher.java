/*
 * Adapts a Kotlin one-argument function to receive an okhttp3 Request.Builder and pass it, with
 * the stored handler and tag, to one of two request-configuring helpers chosen by code, returning
 * Unit.
 */
package com.Belnofen.WoodenLetter.services;

public final class CallDispatcher implements kotlin.jvm.functions.Function1<Object, Object> {
    public final UserRepositories.ChannelType handler;
    public final String tag;
    /**
     * Read only by the switch in invoke to choose the helper.
     */
    public final int code;

    public CallDispatcher(UserRepositories.ChannelType handler, String method, int code) {
        this.code = code;
        this.handler = handler;
        this.tag = method;
    }

    @Override
    public final Object invoke(Object obj) {
        // only one dispatch id goes to the alternate request builder, all others share the default one
        switch ((code^0xffffebe3)*5253+2033^0x2e78){
            case -27033960:
                // Throws ClassCastException if obj is not a Request.Builder.
                obj = ((okhttp3.Request.Builder) (obj));
                ConnectOauthAction.Companion.buildOauthRequest(handler, tag, ((okhttp3.Request.Builder) (obj)));
                return kotlin.Unit.INSTANCE;
        }
        obj = ((okhttp3.Request.Builder) (obj));
        // Any helper result is discarded; callers always get Unit.
        UserRepositories.LoginByViaAction.INSTANCE.configureRequest(handler, tag, ((okhttp3.Request.Builder) (obj)));
        return kotlin.Unit.INSTANCE;
    }
}
