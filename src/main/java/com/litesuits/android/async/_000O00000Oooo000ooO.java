/*
 * Holds static helpers: a hex-pair decoder that XORs bytes with a key built from random digits on
 * each call, a routine that rebuilds text from a slice of shorts, a constant-from-hash method, and
 * three methods that cast an Object argument and use it only when a value read from another class
 * passes a sign test. When the test fails, the guarded methods return null or do nothing.
 */
package com.litesuits.android.async;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.motion.widget._000O00000Oo0oo0OOooO;
import androidx.documentfile.provider._000O00000Ooo00oOOo0;

import com.Belnofen.WoodenLetter.services.ApiEndpoints;

import state.StateFlag;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class _000O00000Oooo000ooO {
    public static boolean _000O00000Oo00O000OoOo;

    public static String oO0OO00(String encoded) {
        String hexDigits = "";
        String keyDigits = hexDigits;
        // Fifteen passes leave hexDigits as the digit characters for 0 to 14, so indexOf gives
        // each digit's value, and add to keyDigits the decimal text of a random 0–9 value XOR-ed
        // with the pass index, so the key differs between calls.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            StringBuilder sb = new StringBuilder();
            sb.append(keyDigits);
            sb.append(((int) (Math.random() * 10.0d)) ^ i);
            keyDigits = sb.toString();
        }
        // Spins forever: the digit table is never empty here.
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        // Two characters make one byte, high nibble first: "1a" gives 1*16 | 10 = 26, and an odd
        // length throws at charAt(i + 1).
        for (int i = 0; i < encoded.length(); i += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(encoded.charAt(i)) * 16) | hexDigits.indexOf(encoded.charAt(i + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int keyLength = keyDigits.length();
        for (int i = 0; i < length; i++) {
            // Key characters repeat through i % keyLength, and the XOR result is cut to its low
            // eight bits.
            byteArray[i] = (byte) (byteArray[i] ^ keyDigits.charAt(i % keyLength));
        }
        return new String(byteArray);
    }

    // Rebuilds a string by XOR-ing each short of the slice with the key.
    public static String _000O00000Oooo0O0OO(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each offset + i must lie inside data, or the read throws; for example key 0x41 with
            // a short of 0 gives 'A'.
            chars[i] = (char) (key ^ data[offset + i]);
        }
        return new String(chars);
    }

    public static int _000O00000Ooo0OOoOO() {
        return 0x1ac8d3 ^ HashUtil.hash("\u06e8\u06e0\u06e7");
    }

    public static String _0000O000000o0oO00(Object buffer) {
        // The cast happens only after the check passes, so a wrong argument type throws only on
        // that path.
        if (_000O00000Oo0oo0OOooO._000O00000OoooO0o00o() >= 0) {
            return ((StringBuffer) buffer).toString();
        }
        return null;
    }

    public static void _0000O000000ooO0oo0O0(Object dialog) {
        // The dialog is dismissed only when the value is zero or below.
        if (_000O00000Ooo00oOOo0._0000O000000oooOoOOO0() <= 0) {
            ((AppCompatDialog) dialog).dismiss();
        }
    }

    public static String ooOOoOO(Object apiEndpoints) {
        if (StateFlag.getValue() >= 0) {
            return ((ApiEndpoints) apiEndpoints).getText();
        }
        return null;
    }
}
