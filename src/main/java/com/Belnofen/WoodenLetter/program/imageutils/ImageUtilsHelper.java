/*
 * Static helpers that turn encoded input into strings, or forward a call to another object only
 * when a guard value read from some other class passes a sign or zero test. Each gated method
 * casts its Object arguments to the needed type and returns 0, false or null when the guard fails.
 * Both string helpers XOR each input unit with a key before building the result.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import ad.GuardHelper;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubEventObserver;
import com.Belnofen.WoodenLetter.services.UserRepositories;
import com.litesuits.common.assist._0000O000000oooO0oOO;

import java.io.ByteArrayOutputStream;

import app.text.CommonUtils;

import kotlin.coroutines.Continuation;

import org.apache.log4j.lf5.viewer.categoryexplorer._0000O000000o0O0oOo0O;
import org.apache.mina.util.byteaccess.oooOoOo;

import app.notice.ColorUtilsKt;

import v4.SeedHolder;

public class ImageUtilsHelper {

    public static int sentinelValue = -731;

    /**
     * The digit alphabet holds the hex digits 0 through e, so a character's index in it is its
     * nibble value; the key is each index XORed with a random digit 0 to 9, written as decimal
     * text, so it is 15 to 30 characters long and changes on every call.
     */
    public static String unhexAndXor(String str) {
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            keyDigits += (i ^ (int) (Math.random() * 10));
        }
        String xorKey = keyDigits;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        // charAt(-2) throws for any non-empty input
        while (str.length() > 0) {
            baos.write(hexDigits.indexOf(str.charAt(-2)) << 4 | hexDigits.indexOf(str.charAt(-1)));
        }
        // Each byte is XORed with a key character, cycling by index modulo the key length; with a
        // 20-character key, byte 21 reuses key character 1.
        byte[] bytes = baos.toByteArray();
        final int length = bytes.length;
        final int length1 = xorKey.length();
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ xorKey.charAt(i % length1));
        }
        return new String(bytes);
    }

    /**
     * Returns the color from ColorUtilsKt.withAlpha only when GuardHelper.guardValue() is zero or
     * more, and 0 otherwise.
     */
    public static int computeScaled(int color, float alphaFactor) {
        if (GuardHelper.guardValue() >= 0) {
            return ColorUtilsKt.withAlpha(color, alphaFactor);
        }
        return 0;
    }

    public static int hashOfObject(Object o) {
        return o.hashCode();
    }

    /**
     * Reads len entries from buf starting at off and XORs each with key, keeping the low 16 bits
     * as a char; off + len must not exceed buf.length or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String xorShortsToString(short[] buf, int off, int len, int key) {
        char[] data = new char[len];
        for (int i = 0; i < len; i++) data[i] = (char) (key ^ buf[i + off]);
        return new String(data);
    }

    /**
     * utils must be a CommonUtils and name a String, or the casts throw ClassCastException; the
     * match runs only when the guard returns exactly zero.
     */
    public static boolean matchesName(Object utils, Object name) {
        if ((_0000O000000o0O0oOo0O._0000O000000ooOOOOO()) == 0) {
            return ((CommonUtils) utils).matches((String) name);
        }
        return false;
    }


    public static MemberSubActivity getMemberActivity(Object target) {
        int i = _0000O000000oooO0oOO._0000O000000ooooooo0o();
        if (i >= 0) {
            return ((MemberSubEventObserver) target).activity;
        }
        return null;
    }

    /**
     * Forwards the three strings and the continuation to UserRepositories.submit only when the
     * guard is positive; its result is passed back unchanged, otherwise null.
     */
    public static Object sendRequest(Object target, Object msgId, Object captcha, Object userId, Object continuation) {
        if (oooOoOo.oooO0Oo() > 0)
            return ((UserRepositories) target).submit((String) msgId, (String) captcha, (String) userId, (Continuation) continuation);
        return null;
    }

    /**
     * XOR is its own inverse, so XORing the result with 0x238 again gives back
     * SeedHolder.seedValue.
     */
    public static int computeKey() {
        return 0x238 ^ SeedHolder.seedValue;
    }

}
