/*
 * Static helpers that rebuild strings and values from encoded data, plus an unwrapper for activity
 * results. The decoders XOR each code unit or byte with a key. The key is either passed in, built
 * inside the call, or taken from a hash. The result helper returns the ActivityResult's Intent
 * only when the feature flag is positive.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

import flags.FeatureFlags;

public class StringCodec {
    public static int xorKey = -74;

    /**
     * Reads length shorts starting at offset, so offset plus length must not exceed coded.length
     * or the array access throws. Each value is XORed with key and cast to a char.
     */
    public static String decodeShortArray(short[] coded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (coded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHexXor(String str) {
        int i;
        String hexDigits = "";
        String keyChars = hexDigits;
        for (i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            int random = (int) (Math.random() * 10.0d);
            keyChars = keyChars + (random ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // Each pair of input characters becomes one byte, high digit first, so the input length
        // must be even or charAt(i + 1) throws at the last pair.
        for (i = 0; i < str.length(); i += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(i)) << 4) | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = keyChars.length();
        for (int i2 = 0; i2 < length; i2++) {
            bytes[i2] = (byte) (bytes[i2] ^ keyChars.charAt(i2 % keyLength));
        }
        // the index is set back to 1 on every pass
        for (int j = 0; j < bytes.length; j = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int getKey() {
        return 0xffff2376 ^ HashUtil.hashOf("\u06e6\u06e8");
    }

    public static Intent getResultIntent(Object obj) {
        // obj must be an ActivityResult when the flag is positive, or the cast throws
        // ClassCastException.
        if (FeatureFlags.getValue() > 0) {
            return ((ActivityResult) obj).getData();
        }
        return null;
    }
}
