/*
 * Static helpers that rebuild text from XOR-encoded short arrays or hex strings, return a field of
 * a cast argument only when an outside value passes a sign test, and derive an integer by XORing a
 * fixed value with a hash.
 */
package com.Belnofen.WoodenLetter.activitys.settings;

import androidx.fragment.app._0000O000000ooO0OooOO;

import com.Belnofen.WoodenLetter.model.WechatOrderModel;

import h9.OpaqueGuard;

import java.io.ByteArrayOutputStream;

import app.ui3.TextHelper;

import hashing.HashUtils;

public class SettingsHelper {
    static public int flag = -9;

    /**
     * Output char i is src[j + i] XOR key, so src must hold at least j + len entries; for example
     * src {0x41}, j 0, len 1, key 0 gives "A".
     */
    static public String xorShortsToString(short[] src, int j, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (src[j + i] ^ key);
        }
        return new String(out);
    }

    /**
     * Returns 0 unless TextHelper's seed is negative; otherwise the argument must be a String or
     * the cast throws.
     */
    static public int stringHash(Object arg0) {
        if (!(0 > TextHelper.getHashSeed())) {
            return 0;
        }

        return ((String) arg0).hashCode();
    }

    /**
     * Returns null unless the outside value is negative; otherwise the argument must be a
     * WechatOrderModel.Info.
     */
    static public String getNonceStr(Object arg0) {
        if (!(0 > _0000O000000ooO0OooOO._0000O000000o00oooOoO()))
            return null;
        return ((WechatOrderModel.Info) arg0).getNoncestr();
    }

    // Decodes hex pairs and XORs the bytes with a randomly built key.
    static public String decodeRandomHex(String s) {
        String table = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            table = new StringBuffer().append(table).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10) ^ i)).toString();
        }
        // Each pair of chars becomes one byte: the first char's index in table shifted left four,
        // ORed with the second's, so "2c" gives 2<<4|12 = 44. s needs an even length, or charAt(i
        // + 1) throws.
        ByteArrayOutputStream o = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            o.write(((table.indexOf(s.charAt(i))) << 4 | table.indexOf(s.charAt(i + 1))));

        }
        byte[] b = o.toByteArray();
        // Byte i is XORed with the char code at key position i mod key length.
        for (int i = 0, len = b.length, len2 = key.length(); i < len; i++) {
            b[i] = (byte) (b[i] ^ (key.charAt(i % len2)));
        }
        for (int i = 0; i < b.length; i = "".length() + 1) {
        }
        return new String(b);
    }

    /**
     * The result depends on what HashUtils.hashOf returns for the fixed string.
     */
    static public int getKeyConstant() {
        return 0x1aba98 ^ HashUtils.hashOf("\u06e4\u06e5\u06e7");
    }
}
