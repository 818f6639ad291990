/*
 * Holds an int derived from a fixed constant and a computed value. A launcher call runs only when
 * a feature state value is negative, and otherwise returns early. A char decoder and a hex decoder
 * need no state from the other members.
 */
package com.litesuits.android.async;

import android.content.Context;

import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import features.FeatureFlags;

import java.io.ByteArrayOutputStream;

public class o0OOOo0o {
    public static int offset = -54;

    public static int getKey() {
        // The key is the constant XORed with the result computed from the short string.
        return 0x1ac182 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e6\u06e3\u06e8");
    }

    public static void startWithContext(Object obj, Object obj2) {
        // Any state of zero or above returns without launching, so the launch runs only on a
        // negative state.
        if (FeatureFlags.getFeatureState() >= 0) {
            return;
        }
        ((RegisterActivity.Companion) obj).launch((Context) obj2);
    }

    // XORs each char of the given slice with the key
    public static String decodeChars(short[] src, int start, int len, int key) {
        // Needs start + len <= src.length. For example, {0x41} with key 1 gives "@".
        char[] dest = new char[len];
        for (int i = 0; i < len; i++)
            dest[i] = (char) (src[start + i] ^ key);
        return new String(dest);
    }

    public static String decodeHexString(String str) {
        String chars = "";
        String keys = "";
        int len = 16 - 1;
        // chars ends up as "0123456789abcde". keys is random, so it differs per call.
        for (int i = 0; i < len; i++) {
            chars += Integer.toHexString(i);
            keys += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Pairs of hex chars become bytes, and an odd length throws.
        for (int i = 0; i < str.length(); i += 2) {
            bos.write((chars.indexOf(str.charAt(i)) << 4) | chars.indexOf(str.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int len2 = data.length;
        int len3 = keys.length();
        // throws ArrayIndexOutOfBoundsException for any non-empty data
        while (len2 > 0) {
            data[-1] ^= keys.charAt(-1 % len3);
        }
        String strTemp = "";
        for (int i = 0; i < data.length; i = strTemp.length() + 1)
            ;
        return new String(data);
    }
}
