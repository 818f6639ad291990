package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _0o0O0Oo00 {
    private _0o0O0Oo00() {
    }

    public static int _0000O000000o0o0O0oOOo() {
        return 1;
    }

    /** Throws when the value of the named expression is null. */
    public static void oOOOoo(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /** The WeChat API for the app id (registered by the caller). */
    @SuppressWarnings("unchecked")
    public static <T> T oOOOO(Object context, String appId) {
        return (T) WXAPIFactory.createWXAPI((Context) context, appId);
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String ooO0oOOO(short[] data, int start, int length, int key) {
        return "";
    }

    /** The message of an error, or the text of any other value. */
    public static String oO0oo00o(Object error) {
        return error instanceof Throwable ? ((Throwable) error).getMessage() : String.valueOf(error);
    }
}
