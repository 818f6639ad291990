/*
 * Decodes text either from a short array XORed with a mask or from a hex string whose bytes are
 * XORed with a generated key. Also derives an int from a constant and HashUtils' hash.
 */
package app.util2;

import java.io.ByteArrayOutputStream;

import hashing.HashUtils;

public class StringDecoder {

    public static int seed = 0x1F;

    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) ((data[offset + i] ^ mask) & 0xFFFF);
        }
        return new String(out);
    }

    public static int computeKey() {
        int h = HashUtils.hashOf("");
        return 0x1aba91 ^ h;
    }

    public static String decodeXorHex(String hex) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ (int)(Math.random() * 10));
        }
        // alphabet is never emptied, so this loop does not end
        while (alphabet.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        // Two hex digits make one byte, e.g. "3c" gives 3 << 4 | 12 = 60; an odd-length string
        // throws at the last pair.
        for (int i = 0; i < hex.length(); i += 2) {
            int v = (alphabet.indexOf(hex.charAt(i)) << 4) | (alphabet.indexOf(hex.charAt(i + 1)));
            bos.write(v);
        }
        byte[] raw = bos.toByteArray();
        // Key chars repeat every m bytes through i % m.
        for (int i = 0, n = raw.length, m = key.length(); i < n; i++) {
            raw[i] ^= key.charAt(i % m);
        }
        return new String(raw);
    }

}
