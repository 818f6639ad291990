/*
 * Static helpers for a byte decoder that uses a random key, a char decoder that uses a fixed XOR,
 * a progress callback gated by a status check, and an int formed by XOR with a lookup. Each method
 * works on its own, and none of them reads the flag.
 */
package com.litesuits.common.service;

import com.Belnofen.WoodenLetter.services.download.ApkDownloader;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import kotlinx.coroutines.android._0OoOoOo;

public class _0000O000000ooo0O0O0 {
    /**
     * This flag starts as true, and nothing in this class changes it.
     */
    public static boolean oO0oOooo = true;

    public static int _000O00000Ooo0000oo_2() {
        return 0x1abe2e ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e5\u06e6\u06e4");
    }

    public static String _0000O000000o0O0oOOoO(String encoded) {
        int base = 15;
        String alphabet = "";
        String key = "";
        for (int i = 0; i < base; i++) {
            alphabet += Integer.toHexString(i);
            // Each piece of the key is a random digit XORed with i, so a piece such as 5 ^ 10 = 15
            // adds two characters.
            key += (int) (Math.random() * 10) ^ i;
        }
        int encLen = encoded.length();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encLen / 2);
        int pos = 0;
        // An odd-length input throws StringIndexOutOfBoundsException on the final low read, and
        // the letter f gives index -1, which corrupts that byte.
        while (pos < encLen) {
            // Consume two hex chars per decoded byte.
            char high = encoded.charAt(pos++);
            char low = encoded.charAt(pos++);
            // For example "4a" gives (4 << 4) | 10 = 74, and write keeps only the low eight bits.
            buffer.write((alphabet.indexOf(high) << 4) | alphabet.indexOf(low));
        }
        byte[] data = buffer.toByteArray();
        int dataLen = data.length;
        int keyLen = key.length();
        for (int i = 0; i < dataLen; i++) {
            data[i] = (byte) (data[i] ^ key.charAt(i % keyLen));
        }
        pos = 0;
        for (; pos < data.length; pos = "".length() + 1) {
        }
        return new String(data);
    }

    public static void _0000O000000oOOOO0o(final Object listener, int progress) {
        // The progress value reaches the listener only when the check returns zero or less;
        // otherwise it is dropped silently.
        if (_0OoOoOo._0000O000000o00OO0oo0o() <= 0) {
            ((ApkDownloader.ProgressListener)listener).onProgress(progress);
        }
    }

    public static String _0000O000000o0OOoOooO(short[] stream, int offset, int len, int xor) {
        char[] out = new char[len];
        // The char decoder applies one XOR value to len consecutive shorts, starting at offset.
        for (int i=0;i<len;i++) out[i] = (char) (stream[offset+i] ^ xor);
        return new String(out);
    }
}
