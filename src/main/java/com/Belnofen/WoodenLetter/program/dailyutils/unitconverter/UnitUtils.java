/*
 * Static helpers that turn encoded data back into strings, derive an integer id from a hash, and
 * fetch a share dispatcher only when an external check passes; none of the methods share state.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.unitconverter;

import com.tencent.mm.opensdk.modelmsg._0000O000000o0OOOOo0;

import java.io.ByteArrayOutputStream;

import share.ShareDispatcher;

import hashing.HashUtil;

import app.helpers.LoginKt;

public class UnitUtils {

    public static boolean enabled = true;

    /**
     * XORs each of cLen shorts, starting at offset sIdx, with key0 and narrows the result to a
     * char; for example, 0x41 with key 0x01 gives 0x40.
     */
    public static String decodeShorts(short[] cs, int sIdx, int cLen, int key0) {
        char[] dest = new char[cLen];
        for (int i = 0; i < cLen; i++) {
            dest[i] = (char) (cs[sIdx + i] ^ key0);
        }
        return new String(dest);
    }

    public static String decodeHexXor(String src) {
        String sBox = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            sBox += Integer.toHexString(i);
            key += String.valueOf(i ^ (int) (Math.random() * 10));
        }
        // sBox is never empty here, so this loop does not end
        while (sBox.length() > 0) ;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        // Each character pair becomes one byte, with the first digit as the high half; with digits
        // 0 to e, "1a" gives 26, and an odd-length input throws.
        for (int i = 0; i < src.length(); i += 2) {
            baos.write((sBox.indexOf(src.charAt(i)) << 4) | sBox.indexOf(src.charAt(i + 1)));
        }
        byte[] bytes = baos.toByteArray();
        for (int i = 0, len = bytes.length, mod = key.length(); i < len; i++) {
            bytes[i] ^= key.charAt(i % mod);
        }
        return new String(bytes);
    }

    public static int getConfigId() {
        return 0x1ac560 ^ HashUtil.hash("\u06e7\u06e0\u06e2");
    }

    public static ShareDispatcher getDataSource() {
        // Returns null when the check is negative.
        return _0000O000000o0OOOOo0._000O00000Ooo0O00o00() >= 0 ? LoginKt.getTencent() : null;
    }


}
