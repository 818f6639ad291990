/*
 * Static helpers with no shared state. One turns a slice of a short array into text by XOR, one
 * derives an int key, and one parses hex text into bytes. Three more take untyped arguments, cast
 * them, and call into another object only when a static guard method returns a value in the right
 * range. The guard methods take no arguments, so which branch runs never depends on the values
 * passed in.
 */
package com.Belnofen.WoodenLetter.program.textutils.article;

import android.view.View;

import com.Belnofen.WoodenLetter.activitys.user.InputDialogFragment;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ThirdPartyUtils;
import com.Belnofen.WoodenLetter.services.ApiEndpoints;
import com.Belnofen.WoodenLetter.services.CoroutineStates;
import com.tencent.mm.opensdk.modelbiz._000O00000Ooo00O00O;

import app.indicator.ResourceDecoder;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import hashing.HashUtil;

/**
 * String decoding helpers and guarded service calls.
 */
public class ArticleStringDecoder {
    public static boolean serviceEnabled = false;

    /**
     * 异或解码字符数组.
     */
    public static String decodeXorChars(short[] data, int offset, int length, int keyMask) {
        // Each short in data[offset, offset+length) is XORed with keyMask and narrowed to a char,
        // which keeps the low 16 bits. For example, 0x0061 with mask 0x0020 gives 0x0041, 'A'. A
        // range past the array end throws ArrayIndexOutOfBoundsException, and length 0 gives an
        // empty string.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ keyMask);
        }
        return new String(out);
    }

    /**
     * Returns the service's endpoint when the guard value is negative, else null.
     */
    public static String extractString(Object bookDescService) {
        if ((ResourceDecoder.getMagic() < 0)) {
            // The cast is unchecked, so an argument that is not an ApiEndpoints throws
            // ClassCastException. When the guard is zero or positive, the argument is never
            // touched.
            return ((ApiEndpoints) bookDescService).getEndpoint();
        }
        return null;
    }

    /**
     * HashUtil.hash("") ^ literal.
     */
    public static int computeMagicKey() {
        return HashUtil.hash("") ^ 0x1ac5f6;
    }

    /**
     * Calls the service with the given continuation when the guard value is not positive, else returns null.
     */
    public static Object invokeService(Object intService, Object bookContinuation) {
        // The guard is the key from ThirdPartyUtils.computeSeedKey. Both arguments are cast
        // unchecked, and the call's result is returned as-is.
        if ((ThirdPartyUtils.computeSeedKey() <= 0)) {
            return ((CoroutineStates) intService).fetchAlapiUrlTypeList((Continuation) bookContinuation);
        }
        return null;
    }

    /**
     * Forwards the view to the dialog's confirm handler when the guard value is positive.
     */
    public static void attachViewToActivity(Object uiUtilsKt, Object uiConfig) {
        if ((_000O00000Ooo00O00O._000O00000Oo0oOo0ooO0() > 0)) {
            InputDialogFragment.handleConfirm((InputDialogFragment) uiUtilsKt, (View) uiConfig);
        }
    }

    /**
     * 使用自定义密钥简单加密的Hex字符串解码方法.
     */
    public static String decodeHexString(String encodedHex) {
        String xorMask = "";
        String charTable = "";
        for (int i = 0; i < 15; i++) {
            charTable = charTable + Integer.toHexString(i);
            xorMask = xorMask + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream(encodedHex.length() / 2);
        // Two characters make one byte, with the first as the high nibble, so "3a" gives 3 << 4 |
        // 10 = 58. An odd-length input throws StringIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < encodedHex.length(); i += 2) {
            int hi = charTable.indexOf(encodedHex.charAt(i));
            int lo = charTable.indexOf(encodedHex.charAt(i + 1));
            buf.write((hi << 4) | lo);
        }
        byte[] bytes = buf.toByteArray();
        int len = bytes.length;
        int keyLen = xorMask.length();
        while (len > 0) {
            bytes[-1] ^= xorMask.charAt(-1 % keyLen);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
