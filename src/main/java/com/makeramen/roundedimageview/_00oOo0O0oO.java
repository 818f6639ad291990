package com.makeramen.roundedimageview;

import android.util.Patterns;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Helper of obfuscated code: constants that its checks compare with zero,
 * and the small calls that it makes. It hides and decodes nothing.
 */
public final class _00oOo0O0oO {
    private _00oOo0O0oO() {
    }

    public static int _0000O000000ooOOooO0O() {
        return 0;
    }

    public static int _0OOO0o0o() {
        return 0;
    }

    public static int _0ooo0o00o() {
        return 0;
    }

    public static int o0OO00O() {
        return -1;
    }

    /** Stands for a decoder of hidden text: decodes nothing and gives empty text. */
    public static String _0000O000000o0o0oOOOO0(short[] data, int start, int length, int key) {
        return "";
    }

    /** The message of an error, or the text of any other value. */
    public static String o00O0OoO(Object error) {
        return error instanceof Throwable ? ((Throwable) error).getMessage() : String.valueOf(error);
    }

    /** True for an e-mail address. */
    public static boolean _0000O000000o0o0oO0OOo(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** Makes the request a POST of the body. */
    public static Request.Builder _0000O000000oo0Oo(Object builder, Object body) {
        return ((Request.Builder) builder).post((RequestBody) body);
    }
}
