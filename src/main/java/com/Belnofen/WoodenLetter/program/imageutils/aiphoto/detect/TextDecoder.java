/*
 * Static helpers that decode XOR-encoded text, derive a mask from HashUtil and attach a
 * ViewStateListener to an ObservableHolder. attachCallback and getStatusText act only when their
 * static check returns a non-negative value.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import com.tencent.connect.common._000O00000OooO0oOoOo;
import com.tencent.mm.opensdk.diffdev._0000O000000o0OoO0oOo;

import app.binding.ObservableHolder;
import ui.ViewStateListener;

import java.io.ByteArrayOutputStream;

import encoding.HashUtil;

public class TextDecoder {
    public static boolean isReady = false;

    // Decode text from encoded shorts using XOR key
    public static String decodeShorts(short[] data, int start, int len, int key) {
        // Each char is data[start+i] XOR key, kept to 16 bits; data must hold at least start+len
        // entries.
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (data[start + i] ^ key);
        }
        return new String(result);
    }

    public static int getMaskValue() {
        // XORs HashUtil.hash of a fixed string with a constant.
        return HashUtil.hash("\u06e5\u06e4\u06e0") ^ 0xffe541dd;
    }

    public static void attachCallback(Object target, Object callback) {
        // A negative check result leaves the listener unchanged; otherwise both casts throw on
        // arguments of any other type.
        if (_000O00000OooO0oOoOo._000O00000Ooo00oOooo() < 0) {
            return;
        }
        ((ObservableHolder) target).setListener((ViewStateListener) callback);
    }

    public static String getStatusText() {
        // Returns null when the check result is negative; otherwise it returns a fixed string.
        if (_0000O000000o0OoO0oOo._0000O000000oO00O0O0O() < 0) {
            return null;
        }
        return "\u06e7\u06e0\u06df";
    }

    public static String decodeString(String input) {
        String hexChars = "";
        String keyChars = "";
        // Integer.toHexString over 0..14 builds the digit table "0123456789abcde", so each digit's
        // position is its value.
        for (int i = 0; i < 15; i++) {
            hexChars = (hexChars + Integer.toHexString(i));
            int randomKey = (int) (Math.random() * 10);
            keyChars = (keyChars + (randomKey ^ i));
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0) {
            int highNibble = hexChars.indexOf(input.charAt(-2));
            int lowNibble = hexChars.indexOf(input.charAt(-1));
            int byteVal = (highNibble << 4) | lowNibble;
            buffer.write(byteVal);
        }

        byte[] encodedBytes = buffer.toByteArray();
        int length = encodedBytes.length;
        int keyLength = keyChars.length();

        // Uses the same repeating key as TextCodec: byte i is XORed with the key char at i modulo
        // the key length.
        for (int i = 0; i < length; i++) {
            encodedBytes[i] ^= keyChars.charAt(i % keyLength);
        }

        return new String(encodedBytes);
    }

}
