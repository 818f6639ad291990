/*
 * Static helpers: an XOR decoder for short arrays, a hex decoder, a derived key and two calls
 * gated on static flags from other classes, each returning null when its flag test fails. The
 * methods share no state.
 */
package com.afollestad.materialdialogs.internal.button;

import com.Belnofen.WoodenLetter.services.CoroutineStateMachines;

import state.StateFlags;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.d_2;

import values.ValueFlags;

import keys.BuildConfig;

public class ooO0Oo0O {
    public static int _0000O000000oo0Ooooo_2 = -641;

    /**
     * Each output char is buffer[offset + j] ^ keyMask. Indices must stay inside buffer, and len 0
     * yields "".
     */
    public static String _0o00oooO0(short[] buffer, int offset, int len, int keyMask) {
        char[] output = new char[len];
        int j = 0;
        while (j < len) {
            output[j] = (char) (buffer[offset + j] ^ keyMask);
            j++;
        }
        return new String(output);
    }

    public static String _000O00000Oo0O0o0O0o(String hex) {
        String s = "";
        String m = "";

        // s becomes the lowercase hex digits for 0 through 14, and m gets random decimal text on
        // each call.
        for (int i = 0; i < 15; i++) {
            s += Integer.toHexString(i);
            m += (i ^ (int) (Math.random() * 10));
        }

        // s is never empty here, so this loop never ends
        String buf = s;
        while (buf.length() > 0) {
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            baos.write((s.indexOf(hex.charAt(i)) << 4 | s.indexOf(hex.charAt(i + 1))));
        }

        byte[] b = baos.toByteArray();

        int len = b.length;
        int mLen = m.length();
        for (int i = 0; i < len; i++) {
            b[i] = (byte) ((int) b[i] ^ m.charAt(i % mLen));
        }

        String result = new String(b);
        return result;
    }

    public static int _0000O000000o0oOoO0oo0() {
        // The result is the constant XORed with BuildConfig.seed, read at call time.
        return 0xfffffccd ^ BuildConfig.seed;
    }

    public static int _0oOoO0Ooo(Object obj) {
        // A null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static Object o0OOoo0O(Object continuation, Object methodConsumer) {
        // execute runs on the cast continuation only when StateFlags reports a negative flag.
        return StateFlags.getFlag() < 0 ? ((CoroutineStateMachines) continuation).execute((d_2) methodConsumer) : null;
    }

    public static String oooO0O0o() {
        // Returns "" when ValueFlags is zero or positive, otherwise null.
        return ValueFlags.getFlag() >= 0 ? "" : null;
    }
}
