/*
 * Static helpers that decode XORed text or forward one call on a cast Object argument only when a
 * guard value has the needed sign, returning null when it does not. buildWithVerifier sets an
 * OkHttp hostname verifier, openSettings refreshes a RedeemMemberFragment through its static
 * method, and boxLong boxes a primitive long. decodeChars, decodeString and getSeed follow the
 * same decoding and seeding pattern as the sibling helper classes.
 */
package com.Belnofen.WoodenLetter.program.calculator;

import checks.CheckHolder;

import com.Belnofen.WoodenLetter.activitys.user.RedeemMemberFragment;
import com.alipay.tscenter.biz.rpc.report.general.oo0O;

import flags.FlagHolder;

import hashing.HashUtils;

import java.io.ByteArrayOutputStream;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;

public class CalculatorSecureHelper {
    public static int offset = -50;

    /**
     * Reads len shorts starting at index i and XORs each with xor; i + len beyond the array length
     * throws.
     */
    public static String decodeChars(short[] encoded, int i, int len, int xor) {
        char[] chars = new char[len];
        int count = 0;
        while (count < len) {
            chars[count] = (char) (encoded[i + count] ^ xor);
            count++;
        }
        return new String(chars);
    }

    public static String decodeString(String encoded) {
        String decoded = "";
        String noiseStr = "";
        int i;
        for (i = 0; i < 15; i++) {
            decoded += Integer.toHexString(i);
            noiseStr += (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        // the negative indexes make charAt throw for any non-empty input
        while (encoded.length() > 0) {
            out.write((decoded.indexOf(encoded.charAt(-2)) << 4 | decoded.indexOf(encoded.charAt(-1))));
        }
        byte[] bytes = out.toByteArray();
        int noiseLength = bytes.length;
        int mainLoopIterations = noiseStr.length();
        for (i = 0; i < noiseLength; i++) {
            bytes[i] ^= noiseStr.charAt(i % mainLoopIterations);
        }
        return new String(bytes);
    }

    /**
     * Despite its name, the argument is cast to RedeemMemberFragment and passed to
     * refreshButtonStatic.
     */
    public static void openSettings(Object activity) {
        if (FlagHolder.getValue() > 0) {
            RedeemMemberFragment.refreshButtonStatic((RedeemMemberFragment) activity);
        }
    }

    public static int getSeed() {
        return 0x1AAB50 ^ HashUtils.hash("\u06e0\u06e5\u06e3");
    }

    /**
     * Returns the builder that OkHttp's hostnameVerifier call gives back, so chained calls
     * continue on it; when the guard value is positive the verifier is not set and null is
     * returned.
     */
    public static OkHttpClient.Builder buildWithVerifier(Object builderObj, Object hostnameVerifier) {
        if (oo0O._0000O000000o0O00ooo0() <= 0) {
            return ((OkHttpClient.Builder) builderObj).hostnameVerifier((HostnameVerifier) hostnameVerifier);
        }

        return null;
    }

    /**
     * Autoboxing turns the long into a Long only when CheckHolder.getValue() is positive;
     * otherwise callers get null.
     */
    public static Long boxLong(long value) {
        if (CheckHolder.getValue() > 0) {
            return value;
        }

        return null;
    }
}
