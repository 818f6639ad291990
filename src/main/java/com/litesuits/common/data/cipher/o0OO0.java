/*
 * Static helpers that turn XOR-masked short values or hex text into strings, return a constant
 * mixed with a string hash, and read members of app objects only when a provider or session value
 * passes its check. The methods keep no shared state, and the getters return null when their check
 * fails.
 */
package com.litesuits.common.data.cipher;

import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordActivity;
import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordTapListener;
import com.Belnofen.WoodenLetter.services.ApiConfig;

import java.io.ByteArrayOutputStream;

import o5.SessionChecker;

import app.provider.ProviderHelper;

import hashing.HashUtils;

public class o0OO0 {

    public static boolean _0000O000000o00O000oooo;

    // XORs len shorts starting at offset with mask and returns them as a string
    public static String _0OO0OOo(short[] arr, int offset, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Char i is arr[offset + i] XOR mask, so arr must hold at least offset + len entries.
            chars[i] = (char) ((int) arr[offset + i] ^ mask);
        }
        return new String(chars);
    }

    // Decodes hex pairs, then fails on a negative index whenever any byte was decoded
    public static String _0000O000000o0O0ooo0O(String text) {
        String keyPool = "", maskPool = "";
        // keyPool holds the hex digits 0 to e, so indexOf gives a digit's value; maskPool is
        // random decimal text built anew on every call.
        for (int i = 0; i < 0x0F; i++) {
            keyPool += Integer.toHexString(i);
            maskPool += ((i ^ (int) (Math.random() * 10)));
        }
        // The capacity is a size hint of one byte for every two input chars.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(text.length() / 2);
        for (int i = 0; i < text.length(); i += 2)
            bos.write((keyPool.indexOf(text.charAt(i)) << 4 | keyPool.indexOf(text.charAt(i + 1))));
        byte[] buf = bos.toByteArray();
        int poolLen = buf.length, maskLen = maskPool.length();
        while (poolLen > 0)
            buf[-1] ^= maskPool.charAt(-1 % maskLen);
        for (int i = 0; i < buf.length; i = "".length() + 1) {
        }
        // new String(buf) decodes the bytes with the platform default charset.
        return new String(buf);
    }

    public static int _0oOo0OO() {
        // A fixed literal XORed with hashString of a constant, so the value changes only if that
        // hash does.
        return 0x1ac12b ^ HashUtils.hashString("\u06e6\u06e0\u06e1");
    }

    public static ForgetPasswordActivity oO0oO0O0(Object object) {
        // Returns the listener's activity field when the provider value is zero or more, and null
        // otherwise.
        return ProviderHelper.getProviderValue() >= 0 ? ((ForgetPasswordTapListener) object).activity : null;
    }

    public static String oOO0oOOo(Object object) {
        // Returns the ApiConfig's service text only when the session check is positive, and null
        // otherwise.
        return SessionChecker.checkValue() > 0 ? ((ApiConfig) object).getServiceText() : null;
    }
}
