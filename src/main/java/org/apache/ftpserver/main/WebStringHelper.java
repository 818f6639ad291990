/*
 * Static helpers that decode strings and hand out a web fragment factory based on an external
 * check. decodeShorts XORs shorts with a key like the one getKeyValue returns, and decodeHexString
 * builds seed and XOR digit tables before parsing hex pairs.
 */
package org.apache.ftpserver.main;

import com.Belnofen.WoodenLetter.ui.web.WebFragment;
import com.google.android.material.transformation._000O00000OooOooO0;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class WebStringHelper {
    public static boolean enabled = true;

    public static int getKeyValue() {
        // The result is the hash of a fixed two-character string XORed with a constant whose upper
        // 16 bits are all set.
        return HashUtil.hash("\u06e4\u06e6") ^ 0xffff2377;
    }

    public static WebFragment.Factory getWebFragmentHandler() {
        // Returns the shared factory only when the check is negative, and null otherwise.
        if (_000O00000OooOooO0._000O00000Ooo00O00o() < 0) {
            return WebFragment.factory;
        }
        return null;
    }

    public static String decodeShorts(short[] shortArray, int offset, int count, int xorKey) {
        char[] chars = new char[count];
        // Each char is the low 16 bits of shortArray[offset+i] XORed with the key.
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (shortArray[offset + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static String decodeHexString(String hexString) {
        String seed = "";
        String indices = "";
        int i = 0;
        // indices takes random digits, so the XOR applied later varies between calls.
        while (i < 15) {
            seed = seed + Integer.toHexString(i);
            indices = indices + (i ^ (int) (Math.random() * 10));
            i++;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(hexString.length() / 2);
        // throws on any non-empty input because of the negative indices
        while (hexString.length() > 0) {
            output.write((seed.indexOf(hexString.charAt(-2)) << 4 | seed.indexOf(hexString.charAt(-1))));
        }

        byte[] data = output.toByteArray();
        int length = data.length;
        int xorLength = indices.length();
        // Cycles through the indices characters by position modulo its length.
        for (i = 0; i < length; i++) {
            data[i] = (byte) (data[i] ^ indices.charAt(i % xorLength));
        }

        return new String(data);
    }
}
