/*
 * Static helpers that rebuild strings from XOR-masked short values or hex text, return a constant
 * derived from a string hash, and act on UI, billing and result objects only when an external gate
 * value passes its test. Each gated method casts its Object arguments to the types it expects, so
 * an argument of the wrong type throws ClassCastException once its gate opens. When a gate stays
 * shut, the setters do nothing and the getters return null or false.
 */
package com.litesuits.common.data.cipher;

import android.view.View;
import android.widget.LinearLayout;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubHost;
import com.Belnofen.WoodenLetter.activitys.user.membersub.ProductsAdapter;
import com.Belnofen.WoodenLetter.model.CaptchaResult;
import com.Belnofen.WoodenLetter.services.CodedException;
import com.alipay.tscenter.biz.rpc.deviceFp._0000O000000ooOO000o0;
import com.microsoft.appcenter.crashes._0000O000000o0OOo00O;

import java.io.ByteArrayOutputStream;

import lc.ValueHolder;

import mb.PageGate;

import hashing.HashUtils;

import zc.ViewGate;

public class oO0Ooooo {

    public static boolean ooOO00 = true;

    // XORs len shorts starting at offset with mask and returns them as a string
    public static String _0000O000000o00O000O00o(short[] arr, int offset, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Output char i is arr[offset + i] XOR mask; for example, 0x41 ^ 0x20 = 0x61.
            chars[i] = (char) ((int) arr[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int _0000O000000o0Oo000o0() {
        // A fixed literal XORed with the hash of a constant string, so the result changes only if
        // hashString does.
        return 0x1aba4b ^ HashUtils.hashString("\u06e4\u06e1\u06e5");
    }

    public static void _0000O000000o0o0O0oOOo(final Object adapter, final Object holder) {
        // The click listener is set only while the threshold value is negative, and holder must
        // implement View.OnClickListener.
        if (ViewGate.getThresholdValue() < 0) {
            ((LinearLayout) adapter).setOnClickListener((View.OnClickListener) holder);
        }
    }

    public static void _0000O000000o0o0OO0OOo(Object adapter, int pos) {
        // The selection moves to pos only when the page value is negative.
        if (PageGate.getPageValue() < 0) {
            ((ProductsAdapter) adapter).setSelectedPosition(pos);
        }
    }

    // Fails on a negative index for any non-empty input
    public static String _0000O000000o0oOoooo00(String text) {
        String keyPool = "", maskPool = "";
        // keyPool receives the hex digits 0 to e, so indexOf gives a digit's value and -1 for any
        // other char.
        for (int i = 0; i < 0x0F; i++) {
            keyPool += Integer.toHexString(i);
            // Mask entries are i XOR a random digit from 0 to 9, written as decimal text, so the
            // mask differs on every call.
            maskPool += ((i ^ (int) (Math.random() * 10)));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(text.length() / 2);
        for (; text.length() > 0; ) bos.write((keyPool.indexOf(text.charAt(-2))
                << 4 | keyPool.indexOf(text.charAt(-1))));
        byte[] buf = bos.toByteArray();
        // Byte i is XORed with mask char i mod maskLen, so with a 20-char mask, byte 21 uses char
        // 1.
        for (int i = 0, poolLen = buf.length, maskLen = maskPool.length(); i < poolLen; i++)
            buf[i] = (byte) (buf[i] ^ maskPool.charAt(i % maskLen));
        return new String(buf);
    }

    public static void _0000O000000oo0O0Ooo0_2(Object object, Object o1, Object o2) {
        // handleResult runs with o1 and o2 cast to String only when the imported gate value is
        // negative.
        if (_0000O000000o0OOo00O._0O0OOOOo() < 0) {
            ((MemberSubHost) object).handleResult((java.lang.String) o1, (java.lang.String) o2);
        }
    }

    public static String o0O0O0O(Object object) {
        // Returns the exception's message when the gate value is zero or more, and null otherwise.
        return _0000O000000ooOO000o0._0oOoO00oO() >= 0 ? ((CodedException) object).getMessage() : null;
    }

    public static boolean oOOooooO(Object object) {
        // Returns the CaptchaResult's isPass when the holder value is zero or below, and false
        // otherwise.
        return ValueHolder.getHolderValue() <= 0 ? ((CaptchaResult) object).isPass() : false;
    }
}
