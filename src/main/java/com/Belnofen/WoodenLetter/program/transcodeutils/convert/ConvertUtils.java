/*
 * Static helpers: a decoder that XORs an array of shorts into a String, and several methods that
 * act on their argument only when an external level check passes, returning null or doing nothing
 * otherwise. Callers pass untyped Objects that are cast inside, so a wrong type fails with
 * ClassCastException only when the check passes.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import android.app.Activity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.internal.observers._000O00000Oo00OOO0O0O;

import it.sephiroth.android.library.imagezoom._0000O000000oo0O00O0O;

import java.io.ByteArrayOutputStream;

import share.ShareCallback;
import share.ShareDispatcher;

import activitygate.ActivityGate;

import hashing.HashUtil;

import app.helpers.LoginKt;

public class ConvertUtils {
    public static boolean enabled;

    /**
     * Reads encoded[offset] through encoded[offset + length - 1] and XORs each with key, keeping
     * the low 16 bits as a char; for example 0x0061 with key 0x0003 gives 0x0062. A range past the
     * array end throws ArrayIndexOutOfBoundsException, and a negative length throws
     * NegativeArraySizeException.
     */
    public static String decodeXorShorts(short[] encoded, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(result);
    }

    public static int getKeyCode() {
        return 0xdc0a ^ HashUtil.hash("");
    }

    /**
     * Returns an empty string when the level is zero or below and null otherwise, so callers must
     * handle null.
     */
    public static String getEmptyText() {
        return _0000O000000oo0O00O0O.o00Ooo0() <= 0 ? "" : null;
    }

    /**
     * When the level is above zero the holder is left untouched and null comes back instead of the
     * holder.
     */
    public static BaseViewHolder setHolderVisible(Object target, int resId, boolean visible) {
        return ActivityGate.level() <= 0 ? ((BaseViewHolder) target).setVisible(resId, visible) : null;
    }

    public static String decodeHexXor(String encoded) {
        String table = "";
        String padding = "";
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            padding = padding + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            // negative indexes throw for any non-empty input
            char high = encoded.charAt(-2);
            char low = encoded.charAt(-1);
            byte value = (byte) (table.indexOf(high) << 4 | table.indexOf(low));
            baos.write(value);
        }
        byte[] bytes = baos.toByteArray();
        for (int i = 0, j = bytes.length, k = padding.length(); i < j; i++) {
            bytes[i] ^= padding.charAt(i % k);
        }
        return new String(bytes);
    }

    /**
     * Hands the three arguments, cast to their types, to the login helper only when the check
     * returns zero or more; otherwise nothing happens.
     */
    public static void runConversion(Object target, Object activityObj, Object callbackObj) {
        if (_000O00000Oo00OOO0O0O._000O00000Oo000O000ooo0() >= 0) {
            ShareDispatcher activity = (ShareDispatcher) target;
            LoginKt.loginQq(
                    activity,
                    (Activity) activityObj,
                    (ShareCallback) callbackObj
            );
        }
    }
}
