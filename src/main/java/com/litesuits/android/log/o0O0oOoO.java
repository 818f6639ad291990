/*
 * Holds static helpers: a text rebuild from shorts, a constant XOR-ed with a hash, three guarded
 * adapters, and a hex decoder with a per-call random key. The adapters cast their Object arguments
 * and, only when a value from another class passes a sign test, call into a chain object, report a
 * model to a paid-API success callback, or set a view group's visibility. When the test fails they
 * return null or do nothing.
 */
package com.litesuits.android.log;

import android.view.ViewGroup;

import androidx.core.view.inputmethod._000O00000OooO00ooOo;
import androidx.lifecycle.livedata.core._0000O000000oo0Ooo00;

import com.Belnofen.WoodenLetter.model.BaseShowApiModel;
import com.Belnofen.WoodenLetter.services.showapi.PaidShowApi;
import com.qq.e.ads.cfg._0o0Oooo0O;

import java.io.ByteArrayOutputStream;

import okhttp3.c0_2;
import okhttp3.x_2;

import hashing.HashUtil;

public class o0O0oOoO {
    public static boolean _0000O000000oo00OoO00 = true;

    // Rebuilds a string by XOR-ing each short of the slice with the key.
    public static String _000O00000Oo0O00OOOo_2(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The result has exactly length characters, and each one is the key XOR-ed with the
            // matching short, cut to 16 bits.
            chars[i] = (char) (key ^ data[offset + i]);
        }
        return new String(chars);
    }
    public static int _000O00000OooO0() {
        // The outcome rests only on the hash of the fixed text.
        return 0x1ac96c ^ HashUtil.hash("\u06e8\u06e2\u06e7");
    }
    public static c0_2 _0000O000000o0o0oOO000(Object chain) {
        // The chain's result is returned only for a positive value, and null otherwise.
        if (_0o0Oooo0O._0000O000000oo0O00OOo() > 0) {
            return ((x_2.a_2) chain).b();
        }
        return null;
    }
    public static void oOOOoo0(Object callback, Object baseShowApiModel) {
        // The callback receives the model only when the value is zero or below, and nothing is
        // reported otherwise.
        if (_000O00000OooO00ooOo._0000O000000ooOOO0oO0() <= 0) {
            ((PaidShowApi.Callback) callback).onSuccess((BaseShowApiModel) baseShowApiModel);
        }
    }

    public static String _0000O000000oo000OO00_2(String encoded) {
        String hexDigits = "";
        String keyDigits = hexDigits;
        for (int i = 0; i < 15; i++) {
            // Fifteen passes build the digit table for 0 to 14 and a key of random decimal chunks
            // that differs between calls.
            hexDigits = hexDigits + Integer.toHexString(i);
            StringBuilder sb = new StringBuilder();
            sb.append(keyDigits);
            sb.append(((int) (Math.random() * 10.0d)) ^ i);
            keyDigits = sb.toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Two characters make one byte, high nibble first, and an odd input length throws at
            // charAt(i + 1).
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

    public static void _0000O000000ooO0oo0O0(Object viewGroup, int visibility) {
        // The visibility value is passed through unchanged, so callers supply a constant such as
        // View.VISIBLE or View.GONE; a non-negative guard value skips the call.
        if (_0000O000000oo0Ooo00._000O00000Oo0oO00O0O() < 0) {
            ((ViewGroup) viewGroup).setVisibility(visibility);
        }
    }
}
