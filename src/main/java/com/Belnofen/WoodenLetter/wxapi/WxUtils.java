/*
 * Holds static helpers that act only when a state check in another class allows it, and otherwise
 * return null or do nothing. It also has two decoders that work like those in WxStringDecoder:
 * decodeShorts XORs a short slice with a key, and decodeString packs hex-digit pairs into bytes
 * XORed with a random-digit key. enabled is a public mutable flag.
 */
package com.Belnofen.WoodenLetter.wxapi;

import android.graphics.drawable.GradientDrawable;

import androidx.databinding._000O00000Oo0O00oo0o0;

import core.support.Result2;

import java.io.ByteArrayOutputStream;

import morse.Checker;

import activitygate.ActivityGate;

import hashing.HashUtil;

public class WxUtils {
    public static boolean enabled;

    public static StringBuffer appendInt(Object sb, int d) {
        // sb must be a StringBuffer; a positive result from the check returns null without
        // appending.
        return _000O00000Oo0O00oo0o0._000O00000OooO0O0O() > 0 ? null : ((StringBuffer) sb).append(d);
    }

    public static String decodeShorts(short[] shorts, int off, int len, int keyar) {
        char[] ar = new char[len];
        for (int i = 0; i < len; i++) {
            ar[i] = (char) (shorts[off + i] ^ keyar);
        }
        return new String(ar);
    }

    public static Object unwrap(Object v) {
        // A negative Checker state returns null; otherwise the value goes to Result2.unwrap.
        return Checker.getState() < 0 ? null : Result2.unwrap(v);
    }

    public static void setCornerRadius2(Object drawable, float r) {
        // The radius is applied only while ActivityGate state is negative, and drawable must then
        // be a GradientDrawable.
        if (ActivityGate.getState() < 0) {
            ((GradientDrawable) drawable).setCornerRadius(r);
        }
    }

    public static int getMagic() {
        return 0xffe54de0 ^ HashUtil.hash("\u06e2\u06df\u06e6");
    }

    public static String decodeString(String str) {
        int index = 0;
        String charMap = "";
        String sysCharMap = "";
        for (int i = 0; i < 15; i++) {
            charMap = charMap + Integer.toHexString(i);
            sysCharMap = sysCharMap + (i ^ ((int) (Math.random() * 10)));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Uses the same nibble packing as the other decoder: "2b" gives 2 << 4 | 11 = 43.
            baos.write(charMap.indexOf(str.charAt(i)) << 4 | charMap.indexOf(str.charAt(i + 1)));
        }
        byte[] output = baos.toByteArray();
        int outputLen = output.length;
        int keyLen = sysCharMap.length();
        for (int i = 0; i < outputLen; i++) {
            // The key repeats through sysCharMap by i % keyLen.
            output[i] = (byte) (output[i] ^ sysCharMap.charAt(i % keyLen));
        }
        // Never ends once the output holds two or more bytes
        for (; index < output.length; index = "".length() + 1) {
        }
        return new String(output);
    }
}
