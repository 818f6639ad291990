/*
 * Static helpers that rebuild strings, set an observable flag and derive an int, each guarded by a
 * numeric check on another class. A short-array XOR routine and a hex-pair routine rebuild text.
 * The other methods return null or skip their action when their check fails.
 */
package com.google.android.material.internal;

import androidx.constraintlayout.helper.widget.oo0000O0;
import androidx.databinding.ObservableBoolean;
import androidx.vectordrawable._0ooo00;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class _000O00000Oo0o0O00oo {

    public static boolean _0000O000000o00oOoooOO = true;

    /**
     * Same scheme: char i is buf[offset+i] XOR mask, so len 0 gives an empty string.
     */
    public static String _0000O000000o0ooo0O0o0(short[] buf, int offset, int len, int mask) {
        char[] chains = new char[len];
        for (int i = 0; i < len; i++) {
            chains[i] = (char) (buf[offset + i] ^ mask);
        }
        return new String(chains);
    }

    /**
     * Calls set only when the check is positive. Otherwise the value stays unchanged and no
     * observers are notified.
     */
    public static void _0000O000000o00OOO00o(Object observeObject, boolean value) {
        if (_0ooo00._0oOo0ooO() > 0) {
            ((ObservableBoolean) observeObject).set(value);
        }
    }

    /**
     * Returns the fixed string only when the check is negative, otherwise null.
     */
    public static String _0000O000000o0oOOoO00O_2() {
        if (oo0000O0._0OO00oOO() < 0) {
            return "\u06e3\u06e8\u06e2";
        }
        return null;
    }

    public static String _000O00000OoOoooo00(String str) {
        String arrays = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            arrays += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        while (str.length() > 0) {
            byteArrayOutputStream.write((arrays.indexOf(str.charAt(-2)) << 4) | arrays.indexOf(str.charAt(-1)));
        }
        byte[] raw = byteArrayOutputStream.toByteArray();
        int num1 = raw.length;
        int num2 = key.length();
        for (int i = 0; i < num1; ++i) {
            raw[i] = (byte) (raw[i] ^ key.charAt(i % num2));
        }
        return new String(raw);
    }

    /**
     * The result is this constant XORed with the helper's value for the string argument.
     */
    public static int _0OoO0OO() {
        return 0xFFFF23DD ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e0\u06e0");
    }
}
