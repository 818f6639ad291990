/*
 * Provides static helpers that turn a slice of a short array into a string by XOR with a key, and
 * that parse pairs of hex characters into bytes. Other helpers XOR a constant with
 * ActivityFlags.flags, choose between b_2.c() and null based on a call into the ucrop class, and
 * pass a model to a callback when PbState.getState() is negative. The methods do not call one
 * another, so they need no particular call order.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid;

import com.Belnofen.WoodenLetter.activitys.ActivityFlags;
import com.Belnofen.WoodenLetter.model.BaseShowApiModel;
import com.yalantis.ucrop._0000O000000oooOoO000;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.intrinsics.b_2;

import pb.PbState;

public class NineGridUtils {

    public static int seed = -46;

    /* XORs each value of the given range with the key and returns the resulting characters */
    public static String decode(short[] data, int offset, int length, int key) {
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            cArr[i] = (char) (data[offset + i] ^ key);
        }
        return new String(cArr);
    }

    public static int hashOf(Object obj) {
        // A null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static String decodeHex(String hex) {
        int index = 0;
        String digits = "";
        String mask = "";
        for (int i = 0; i < 15; i++) {
            // The finished digits string holds the hex digits for 0 through 14 in lowercase, so
            // indexOf gives each digit's value.
            digits = new StringBuffer().append(digits).append(Integer.toHexString(i)).toString();
            mask = new StringBuffer().append(mask).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // An odd-length input makes charAt(i + 1) throw; the pair "4a" writes 4 << 4 | 10, which
        // is 74.
        for (int i = 0; i < hex.length(); i += 2) {
            byteArrayOutputStream.write(digits.indexOf(hex.charAt(i)) << 4 | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int maskLength = mask.length();
        while (length > 0) {
            byteArray[-1] ^= mask.charAt(-1 % maskLength);
        }
        for (; index < byteArray.length; index = "".length() + 1) {}
        return new String(byteArray);
    }

    public static int mixFlags() {
        // For example, flags 1 gives 124, and flags 125 gives 0.
        return 125 ^ ActivityFlags.flags;
    }

    public static Object getMarker() {
        // Returns b_2.c() only when the ucrop call returns a positive value, and null otherwise.
        return _0000O000000oooOoO000._000O00000Ooo00O00o0() > 0 ? b_2.c() : null;
    }

    public static void deliverResult(Object callback, Object model) {
        // The callback runs only for a negative state; arguments of other types throw
        // ClassCastException at the casts.
        if (PbState.getState() < 0) {
            ((com.Belnofen.WoodenLetter.services.showapi.ShowApiClient.Callback) callback).onResult((BaseShowApiModel) model);
        }
    }
}
