/*
 * Static helpers that cast untyped arguments to concrete types and forward one call each. Every
 * forwarding method first reads a static value from another class and returns null when that value
 * is outside its required range. The remaining methods compute an int key and turn short or hex
 * input into strings.
 */
package com.Belnofen.WoodenLetter.ui.adapter;

import com.Belnofen.WoodenLetter.activitys.user.OwnerActivity;
import com.Belnofen.WoodenLetter.activitys.user.OwnerShareClickListener;
import com.Belnofen.WoodenLetter.services.ContinuationStates;
import com.Belnofen.WoodenLetter.services.showapi.BaseShowApi;
import com.alipay.apmobilesecuritysdk.otherid._0O0OOooO;
import com.google.android.material.bottomappbar._0O00oooO;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import counters.CounterHelper;

import gates.GateSource;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

public class ServiceCallHelper {

    /**
     * Casts the three arguments to ContinuationStates, String and Continuation and forwards them
     * to request. It runs only when CounterHelper.current() is positive and otherwise returns
     * null. An argument of another type throws ClassCastException.
     */
    public static Object invokeRequest(Object obj1, Object obj2, Object obj3) {
        if (CounterHelper.current() <= 0) {
            return null;
        }
        return ((ContinuationStates) obj1).request((String) obj2, (Continuation) obj3);
    }

    public static BaseShowApi.ResultListener wrapCallback(Object object) {
        if (GateSource.current() <= 0) {
            return null;
        }
        return BaseShowApi.getResultListener((BaseShowApi) object);
    }

    /**
     * The test is the reverse of the neighbouring helpers: it forwards to fetch only when the
     * value is zero or below, and otherwise returns null.
     */
    public static Object invokeWithContinuation(Object object1, Object object2) {
        if (_0O00oooO.o0o0OoOO() <= 0) {
            return ((ContinuationStates) object1).fetch((Continuation) object2);
        }
        return null;
    }

    /**
     * Returns the listener's activity field when the value is zero or more, so a zero value still
     * passes.
     */
    public static OwnerActivity getUserProfile(Object object) {
        if (_0O0OOooO.OooOo0o() >= 0) {
            return ((OwnerShareClickListener) object).activity;
        }
        return null;
    }

    public static boolean enabled;

    /**
     * The result depends on what oO0oo0Oo returns for an empty string, XORed with the fixed
     * constant.
     */
    public static int computeKey() {
        return 0xFFE548CC ^ _0OoOo0O0.oO0oo0Oo((Object) "");
    }

    // XORs l chars of a, starting at s, with k.
    public static String decodeChars(short[] a, int s, int l, int k) {
        // Fills d from its end back to its start, reading a[s] through a[s+l-1], so s+l must not
        // exceed a.length. For example, a={0x41,0x43}, s=0, l=2 and k=1 give d[1]=0x42 and
        // d[0]=0x40.
        char[] d = new char[l];
        while (true) {
            if (l > 0) {
                d[--l] = (char) (k ^ a[s + l]);
            } else {
                return new String(d);
            }
        }
    }

    public static String decodeHexString(String input) {
        String charKey = "";
        String byteKey = "";
        // The 15 passes make charKey "0123456789abcde". Each pass appends a random digit XORed
        // with i, and that value can have two digits (7^10 appends "13"), so byteKey's length
        // varies from call to call.
        for (int i = 0; i < 15; i++) {
            charKey += Integer.toHexString(i);
            byteKey += ((((int) (Math.random() * 10)) ^ i));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0) {
            baos.write((charKey.indexOf(input.charAt(-2)) << 4 | charKey.indexOf(input.charAt(-1))));
        }
        byte[] data = baos.toByteArray();
        int len = data.length;
        int key_len = byteKey.length();
        // Each byte is XORed with the char code of byteKey, which repeats when the data is longer
        // than the key.
        for (int i = 0; i < len; i++) {
            data[i] ^= byteKey.charAt(i % key_len);
        }
        return new String(data);
    }
}
