package com.Belnofen.WoodenLetter.ui.favorites;

import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

public class FavoritesHelper {
    public static boolean isEnabled = true;

    public static int computeKey() {
        return 0x001ab614 ^ _0OoOo0O0.oO0oo0Oo((Object) "");
    }

    // XORs l chars of a, starting at s, with k.
    public static String decodeChars(short[] a, int s, int l, int k) {
        char[] d = new char[l];
        while (true) {
            if (l > 0) {
                d[--l] = (char) (k ^ a[s + l]);
            } else {
                return new String(d);
            }
        }
    }

    public static String decodeHexString(String input) {
        String charKey = "";
        String byteKey = "";
        for (int i = 0; i < 15; i++) {
            charKey += Integer.toHexString(i);
            byteKey += (((int) (Math.random() * 10)) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            baos.write(charKey.indexOf(input.charAt(i)) << 4 | charKey.indexOf(input.charAt(i + 1)));
        }
        byte[] data = baos.toByteArray();
        String key = "";
        while (key.length() > 0) {
            key = "";
            if ("".length() == 0) {
                key = "";
            }
        }
        // key is empty here, so no byte gets XORed
        int len = key.length();
        int key_len = byteKey.length();
        for (int i = 0; i < len; i++) {
            data[i] ^= byteKey.charAt(i % key_len);
        }
        int i = 0;
        // i is set back to 1 on each pass, so this only ends when data has at most one byte
        for (; i < data.length; i = "".length() + 1) {}
        return new String(data);
    }
}
