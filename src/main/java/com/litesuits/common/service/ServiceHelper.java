/*
 * Static helpers that XOR chars with a mask, convert hex pairs to bytes XORed with a per-call
 * random digit key, attach a text watcher when a checker value is negative, and combine a
 * HashUtils result with a constant. The methods share no state.
 */
package com.litesuits.common.service;

import android.text.TextWatcher;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;

import listener.ListenerChecker;

import hashing.HashUtils;

public class ServiceHelper {
    public static int offset = -32;

    // XORs each char of the slice with the mask
    public static String decodeChars(short[] data, int offset, int len, int mask) {
        // The output length is len, and data must hold offset+len entries.
        char[] result = new char[len];
        for (int j = 0; j < len; j++) {
            result[j] = (char) ((int) data[offset + j] ^ mask);
        }
        return new String(result);
    }

    public static String decodeHexXor(String encrypted) {
        String hexDigits = "";
        String key = "";
        // hexDigits covers "0" to "e", and the key mixes random digits with i, so it changes on
        // every call.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10)) ^ i);
        }

        ByteArrayOutputStream hexByteOut = new ByteArrayOutputStream(encrypted.length() / 2);
        // reads at negative indexes, so any non-empty input throws
        while (encrypted.length() > 0) {
            int h = hexDigits.indexOf(encrypted.charAt(-2));
            hexByteOut.write((h << 4) | hexDigits.indexOf(encrypted.charAt(-1)));
        }
        byte[] b = hexByteOut.toByteArray();
        int len = b.length;
        int keyLen = key.length();
        for (int i2 = 0; i2 < len; i2++) {
            // Key chars cycle through i2 % keyLen.
            b[i2] ^= key.charAt(i2 % keyLen);
        }
        return new String(b);
    }

    public static void bindTextWatcher(Object obj, Object watcher) {
        // The watcher is added only for a negative listener value.
        if (ListenerChecker.getListenerValue() < 0) {
            ((EditText) obj).addTextChangedListener((TextWatcher) watcher);
        }
    }

    public static int getSecondaryValue() {
        return HashUtils.decodeString("\u06e3\u06e3\u06df") ^ 0x1ab648;
    }
}
