/*
 * Holds static helpers: a hex-pair decoder with a per-call random digit key, a routine that
 * rebuilds text from a slice of shorts, a constant XOR-ed with a hash, and two guarded adapters.
 * One adapter applies a view action and the other forwards a view click to a dialog builder. Each
 * acts only when a value from another class passes its sign test.
 */
package com.litesuits.android.log;

import android.view.View;

import androidx.emoji2.text._000O00000OooOooo00O;
import androidx.lifecycle.ktx.oooooOo0;

import com.Belnofen.WoodenLetter.activitys.user.DialogBuilder;

import views.ViewAction;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class _0000O000000ooOOOooO0 {
    public static int _0000O000000ooooO0OoO = -54;

    public static String o0OO0o0o(String encoded) {
        String hexDigits = "";
        String keyDigits = hexDigits;
        for (int i = 0; i < 15; i++) {
            // The table becomes the digit characters for 0 to 14, while the key gathers one random
            // decimal chunk per pass.
            hexDigits = hexDigits + Integer.toHexString(i);
            StringBuilder sb = new StringBuilder();
            sb.append(keyDigits);
            sb.append(((int) (Math.random() * 10.0d)) ^ i);
            keyDigits = sb.toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        // Each pair of characters becomes one byte, high nibble first, so "0c" decodes to 12.
        for (int i = 0; i < encoded.length(); i += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(encoded.charAt(i)) * 16) | hexDigits.indexOf(encoded.charAt(i + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int keyLength = keyDigits.length();
        // The negative index throws for any non-empty result.
        while (length > 0) {
            byteArray[-1] ^= keyDigits.charAt(-1 % keyLength);
        }
        for (int i = 0; i < byteArray.length; i = "".length() + 1) {
        }
        return new String(byteArray);
    }

    // Rebuilds a string by XOR-ing each short of the slice with the key.
    public static String _0O0ooooo(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The key is XOR-ed into every element, and offset + length must not pass the end of
            // data.
            chars[i] = (char) (key ^ data[offset + i]);
        }
        return new String(chars);
    }

    public static int _0oOo0Ooo0() {
        return 0xffff233e ^ HashUtil.hash("\u06e5\u06e4");
    }

    public static void _000O00000Oo00O00oO0OO(Object view) {
        // The view action runs only when the value is zero or below.
        if (_000O00000OooOooo00O._0000O000000ooo0oooo() <= 0) {
            ViewAction.apply((View) view);
        }
    }

    public static void _0OOO(Object dialogBuilder, Object view) {
        // The click is forwarded only when the value is zero or above.
        if (oooooOo0._0O0o0OOo() >= 0) {
            DialogBuilder.handleViewClick((DialogBuilder) dialogBuilder, (View) view);
        }
    }
}
