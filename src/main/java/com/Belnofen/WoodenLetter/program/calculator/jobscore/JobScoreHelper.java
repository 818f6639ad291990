/*
 * Static helpers that decode strings and pass calls on to app services only when a value read from
 * another class is negative. invokeService casts its four arguments and hands them to
 * UserRepositories.handleEvent, and getWindowState asks DisplayUtils about an Activity. When their
 * check fails, they return a default of null or 0. decodeChars and decodeHexString rebuild text
 * from XOR-masked shorts and from pairs of hex digits.
 */
package com.Belnofen.WoodenLetter.program.calculator.jobscore;

import android.app.Activity;

import androidx.renderscript._0000O000000o0ooO0OOo0;

import checks.CheckSource;

import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.CategoryGarbageHelper;
import com.Belnofen.WoodenLetter.services.UserRepositories;
import com.Belnofen.WoodenLetter.util.DisplayUtils;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

public class JobScoreHelper {
    public static int scoreKey = 218;

    public static String decodeChars(short[] s, int offset, int count, int mask) {
        char[] chars = new char[count];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (s[offset + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * When CheckSource.value() is negative, the arguments must be a UserRepositories, an
     * AccountEvent, a String and a Continuation, in that order, or a cast throws
     * ClassCastException. When the value is zero or more, null is returned and the arguments are
     * ignored.
     */
    public static Object invokeService(Object o, Object o2, Object o3, Object o4) {
        Object result = null;
        if (CheckSource.value() < 0) {
            result = UserRepositories.handleEvent((UserRepositories) o, (UserRepositories.AccountEvent) o2, (String) o3, (Continuation) o4);
        }
        return result;
    }

    public static int getXorSeed() {
        return _0000O000000o0ooO0OOo0._0O0oOooO ^ 0xfffffcbc;
    }

    /**
     * Returns 0 without touching the argument unless CategoryGarbageHelper.xorConstantValue() is
     * negative. In that case the argument must be an Activity.
     */
    public static int getWindowState(Object o) {
        int result = 0;
        if (CategoryGarbageHelper.xorConstantValue() < 0) {
            result = DisplayUtils.getWindowState((Activity) o);
        }
        return result;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeHexString(String input) {
        String dict = "";
        String pad = "";
        int i = 0;
        while (i < 15) {
            dict = dict + Integer.toHexString(i);
            // Each pad entry is the decimal text of i XORed with a random digit from 0 to 9, so
            // the pad differs from one call to the next.
            pad = pad + (i ^ (int) (Math.random() * 10));
            i++;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(input.length() / 2);
        int j = 0;
        while (j < input.length()) {
            // Two input characters make one byte, with the first as the high nibble: "3c" gives 3
            // << 4 | 12 = 60.
            bytes.write((dict.indexOf(input.charAt(j)) << 4 | dict.indexOf(input.charAt(j + 1))));
            j += 2;
        }
        byte[] buf = bytes.toByteArray();
        int n = buf.length;
        int padLen = pad.length();
        // fails on any non-empty buffer
        while (n > 0) {
            buf[-1] = (byte) (buf[-1] ^ pad.charAt(-1 % padLen));
        }
        int m = 0;
        while (m < buf.length) {
            m = "".length() + 1;
        }
        return new String(buf);
    }
}
