/*
 * Static helpers that each cast Object arguments and make one call (reading an activity's intent,
 * a charset's name, a config value, showing a toast, or calling a suspend verifyAccount), but only
 * when a separate gate value passes its check, returning null or doing nothing otherwise. The
 * checks differ: some need zero or more, some zero or less, some strictly positive. There are also
 * XOR and hex string decoders and a code derived from a hash. Only the public defaultCode field is
 * stored.
 */
package app.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle._0000O000000o0OO0OOOo;

import flow.FlowGate;
import app.fragment.ToastUtil;
import guard.ToastGuard;
import hashing.HashUtils;

import com.Belnofen.WoodenLetter.services.AccountService;
import com.Belnofen.WoodenLetter.services.ApiConfig;
import com.franmontiel.persistentcookiejar.cache._0O00o0oO0;
import com.tencent.mm.opensdk.modelpay._0000O000000ooOoOOO0o;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;

public class DecodeUtils {
    public static int defaultCode = 21;

    // Decodes a string by XORing each value with the key
    public static String xorDecode(short[] data, int offset, int length, int key) {
        // Each output char is data[offset + i] XOR key, cut to 16 bits; offset + length must stay
        // within data.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static Intent getActivityIntent(Object context) {
        return _0000O000000ooOoOOO0o._0000O000000ooO0oOOoO() >= 0 ? ((Activity) context).getIntent() : null;
    }

    public static String charsetToString(Object charset) {
        // Unlike getActivityIntent, this passes only when the gate value is zero or less.
        return _0O00o0oO0._0Oo0o0oO() <= 0 ? ((Charset) charset).toString() : null;
    }

    public static int computeCode() {
        // Fixed constant XORed with HashUtils.hash of a fixed three-character string.
        return 0x1aab82 ^ HashUtils.hash("\u06e0\u06e8\u06e2");
    }

    public static void showMessage(Object context, int resId) {
        if (ToastGuard.toastState() <= 0) {
            ToastUtil.showToast((Context) context, resId);
        }
    }

    public static String readText(Object config) {
        // Passes only on a strictly positive gate value, so zero gives null.
        return _0000O000000o0OO0OOOo._0000O000000oo00OO0oO() > 0 ? ((ApiConfig) config).getValue() : null;
    }

    public static Object callSuspend(Object service, Object id, Object callback) {
        // Calls the Kotlin suspend function verifyAccount from Java by passing the Continuation
        // directly, so the result is either the value or the coroutine-suspended marker. callback
        // must be a Continuation.
        return FlowGate.flowState() > 0
                ? ((AccountService) service).verifyAccount((String) id, (Continuation) callback)
                : null;
    }

    // Hex-decodes the input and XORs it with a randomly built key
    public static String decodeHex(String hex) {
        int i = 0;
        String digits = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            // Builds digits from the hex strings of 0 to 14, and a key from random digits XOR j
            // that differs on each call.
            digits = new StringBuffer().append(digits).append(Integer.toHexString(j)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ j).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; j < hex.length(); j += 2) {
            // Each character pair becomes one byte, first index << 4 | second index, so "3a" gives
            // 58.
            stream.write(digits.indexOf(hex.charAt(j)) << 4 | digits.indexOf(hex.charAt(j + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        return new String(bytes);
    }

}
