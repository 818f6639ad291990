/*
 * Static helpers: a gated fixed label, a gated StringBuilder-to-String cast, an XOR mask getter,
 * and the same pair of XOR text decoders, which take short slices or hex digit pairs.
 */
package com.litesuits.common.assist;

import com.google.android.material.behavior._000O00000OoooOOoOoO;

import guard.LabelGate;

import java.io.ByteArrayOutputStream;

import app.payment.ViewTextCodec;

public class TextCodecB {

    public static int seedD = 512;

    public static int getFlagMask() {
        // The external field is XORed with 0xfffffe5f, so its high bits are flipped.
        return 0xfffffe5f ^ _000O00000OoooOOoOoO._0000O000000ooOOo0OOO;
    }

    public static String getLabel() {
        // Returns null unless LabelGate's value is positive; otherwise the same literal is
        // returned each time.
        if(LabelGate.getGateValue() <= 0) return null;
        return "\u06e4\u06e1";
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Char i is the low 16 bits of encrypted[offset + i] ^ mask.
     */
    public static String decodeShorts(short[] encrypted, int offset, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encrypted[offset + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * Each pair of input chars becomes one byte through digit indices in the built alphabet;
     * odd-length input throws at the final pair.
     */
    public static String decodeHexString(String encrypted) {
        String chars = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            chars += Integer.toHexString(i);
            keys += ((int)(Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encrypted.length() / 2);
        for (int i = 0; i < encrypted.length(); i += 2) {
            char c1 = encrypted.charAt(i);
            char c2 = encrypted.charAt(i + 1);
            int b = (chars.indexOf(c1) << 4) | chars.indexOf(c2);
            bos.write(b);
        }
        byte[] array = bos.toByteArray();

        int len = array.length, klen = keys.length();
        // The key repeats: byte i is XORed with keys.charAt(i % klen).
        for (int i = 0; i < len; i++) array[i] ^= keys.charAt(i % klen);

        // never ends once the array holds two or more bytes
        for (int pos = 0; pos < array.length; pos = "".length() + 1) {}

        return new String(array);
    }

    public static String toStringOf(Object obj) {
        // Returns null unless the key mask is positive; obj must then be a StringBuilder, or the
        // cast throws.
        if(ViewTextCodec.getKeyMask() <= 0) return null;
        return ((StringBuilder) obj).toString();
    }

}
