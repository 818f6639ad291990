/*
 * Wraps casts and calls on Object arguments behind sign tests on static state values read from
 * other classes. When a test fails, the methods fall back to 0, null or no action. One method
 * gives an int from a fixed constant XORed with a value computed from a short string. A char
 * decoder and a hex decoder stand on their own.
 */
package com.litesuits.android.async;

import androidx.activity.result.c_2;

import bindings.CardLayoutBinding;

import com.google.android.material.card.MaterialCardView;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;
import com.tencent.mm.opensdk.modelpay.oooOOo00;

import java.io.ByteArrayOutputStream;

import timers.TimerHelper;

public class _0000O000000o00Oo0O0oO {
    public static int timeout = 20;

    public static long getCurrentTime() {
        // Gives wall-clock milliseconds only when the state is positive. Otherwise it gives 0,
        // which callers cannot tell apart from a real reading.
        if (oooOOo00.o0o000Oo() > 0) {
            return System.currentTimeMillis();
        }
        return 0;
    }

    public static void notifyResult(Object obj, Object obj2) {
        // Forwards obj2 to a() on obj, cast to c_2, only when the state is zero or above.
        if (_0OoOo0O0.oo0O0o0o() >= 0) {
            ((c_2) obj).a(obj2);
        }
    }

    public static int getFlag() {
        // The constant is XORed with the call's result, so the flag follows that result.
        return 0x1aae92 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e1\u06df\u06e8");
    }

    public static MaterialCardView getCardView(Object obj) {
        // The card view is read only when the timer state is negative.
        if (TimerHelper.getTimerState() >= 0) {
            return null;
        }
        return ((CardLayoutBinding) obj).cardView;
    }

    // XORs each char of the given slice with the key
    public static String decodeChars(short[] src, int start, int len, int key) {
        // src must hold start + len entries. Each short is XORed with key and cut down to a char.
        char[] dest = new char[len];
        for (int i = 0; i < len; i++)
            dest[i] = (char) (src[start + i] ^ key);
        return new String(dest);
    }

    public static String decodeHexString(String str) {
        String chars = "";
        String keys = "";
        int len = 16 - 1;
        // Builds fifteen hex digit chars, with no 'f', and a key text of random digits XORed with
        // i.
        for (int i = 0; i < len; i++) {
            chars += Integer.toHexString(i);
            keys += (int) (Math.random() * 10) ^ i;
        }
        // chars is never empty, so this never returns
        while (chars.length() > 0) ;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Two hex chars make one byte: "1a" gives 26.
        for (int i = 0; i < str.length(); i += 2) {
            bos.write((chars.indexOf(str.charAt(i)) << 4) | chars.indexOf(str.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int len2 = data.length;
        int len3 = keys.length();
        // Each byte is XORed with a key char, cycling through keys.
        for (int i = 0; i < len2; i++) {
            data[i] ^= keys.charAt(i % len3);
        }
        return new String(data);
    }
}
