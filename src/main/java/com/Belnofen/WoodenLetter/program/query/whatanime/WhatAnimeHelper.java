/*
 * Static helpers that decode a short array or a hex string into text, and that forward work to
 * other objects only when an outside check value falls in a given range. decodeShorts and
 * decodeHex produce strings, and getMagicNumber mixes a constant with a hash. getLength,
 * dismissDialog and getWxApi each call a separate check method first. When that check fails they
 * fall back to 0, to doing nothing, or to null. seedValue is public static state that starts at
 * -61.
 */
package com.Belnofen.WoodenLetter.program.query.whatanime;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.viewmodel.ktx._000O00000OooOOo0;

import app.helpers.LoginKt;

import com.Belnofen.WoodenLetter.program.dailyutils.tran.StringDecoder;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

import org.apache.mina.filter.util.O00000O;

import hashing.HashUtil;

public class WhatAnimeHelper {

    public static int seedValue = -61;

    /**
     * Each of the len chars is data[seed + i] XOR shift, so the slice from seed must hold len
     * entries.
     */
    public static String decodeShorts(short[] data, int seed, int len, int shift) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[seed + i] ^ shift);
        }
        return new String(chars);
    }

    public static int getMagicNumber() {
        // XORs a fixed constant with HashUtil's hash of an empty string.
        return 0x1aab08 ^ HashUtil.hash("");
    }

    // Decodes pairs of hex digits into bytes
    public static String decodeHex(String hex) {
        int index = 0;
        String keys = "";
        String values = "";
        for (int i = 0; i < 15; i++) {
            keys = keys + Integer.toHexString(i);
            values = values + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        // Each byte comes from two hex digits, looked up as positions in keys ("0" to "e"). An
        // odd-length input makes charAt(i + 1) throw.
        for (int i = 0; i < hex.length(); i += 2) {
            baos.write((keys.indexOf(hex.charAt(i)) << 4) | keys.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = baos.toByteArray();
        // shortValues starts empty and the loop cannot add to it, so no byte is XORed with values.
        String shortValues = values.substring(0, 0);
        while (shortValues.length() > 0) {
            shortValues = shortValues + keys.substring(0, 0);
            shortValues = shortValues.substring(0, shortValues.length() - 1);
        }
        int shortKeyLen = shortValues.length();
        int valueLen = values.length();
        for (int i = 0; i < shortKeyLen; i++) {
            bytes[i] ^= values.charAt(i % valueLen);
        }
        // index never passes 1, so this only ends for at most one byte
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int getLength(Object cs) {
        // Casts cs to CharSequence and returns its length only when the check method returns a
        // positive value, and 0 otherwise. An empty sequence and a failed check both give 0.
        return _000O00000OooOOo0._000O00000OooOO0OO0o() > 0 ? ((CharSequence) cs).length() : 0;
    }

    public static void dismissDialog(Object dialog) {
        // The dialog is dismissed only when StringDecoder.checkValue() is negative; otherwise the
        // call does nothing.
        if (StringDecoder.checkValue() < 0) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    public static IWXAPI getWxApi() {
        // Hands back LoginKt's API object when O00000O.oooOoOoo() is zero or below, and null
        // otherwise, so callers must handle null.
        return O00000O.oooOoOoo() <= 0 ? LoginKt.getWxApi() : null;
    }
}
