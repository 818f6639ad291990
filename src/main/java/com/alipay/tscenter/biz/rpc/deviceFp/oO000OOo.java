/*
 * Static helpers that build text from a short array by XOR with a mask, derive an int by XOR with
 * a value from _0OoOo0O0.oO0oo0Oo, and turn hex text into bytes. Other methods pass their
 * arguments, cast to concrete types, to a number conversion, BigDecimal.stripTrailingZeros,
 * AccountListener.onItemClick or ContinuationStates.fetchBiliBiliData. Each of these runs only
 * when a static method of another helper class passes a sign check, and otherwise returns a
 * fallback (0.0F or null) or does nothing.
 */
package com.alipay.tscenter.biz.rpc.deviceFp;

import android.view.View;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.app.dialog.InfoDialog;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifHelper;
import com.Belnofen.WoodenLetter.services.ContinuationStates;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import app.files.FileHelpers;

import helper.AppHelper;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import kotlin.coroutines.Continuation;

import model.AccountEntry;

import number.NumberHelper;

public class oO000OOo {
    public static int _0000O000000oo0O00OoO = 7;

    /**
     * Each char is buffer[offset + i] XOR mask, so mask 0 copies the values unchanged.
     */
    public static String _0000O000000o0OoOooO(short[] buffer, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (buffer[offset + i] ^ mask);
        }
        return new String(result);
    }

    /**
     * Any Number works, so Integer 3 gives 3.0F; a non-Number throws ClassCastException.
     */
    public static float _0000O000000o0O00o000O(Object value) {
        return AppHelper.getMode() >= 0 ? ((Number) value).floatValue() : 0.0F;
    }

    /**
     * stripTrailingZeros turns 1.500 into 1.5 and 100 into 1E+2; a negative getLevel() yields
     * null.
     */
    public static BigDecimal _0000O000000o0o0oOOoO0(Object value) {
        return NumberHelper.getLevel() >= 0 ? ((BigDecimal) value).stripTrailingZeros() : null;
    }

    public static String _0000O000000ooo0OoO_2(String hexString) {
        int nv = 2;
        int j = 0;
        String v1 = "", v2 = "";

        // v2 is a random key, so the decoded text differs on every call
        while (j < 0x0f) {
            v1 += Integer.toHexString(j);
            v2 += (int) (Math.random() * 10) ^ j;
            j = -~j;
        }

        int m = 0;
        ByteArrayOutputStream b = new ByteArrayOutputStream(hexString.length() / 2);

        while (m < hexString.length()) {
            // Chars m - 2 and m - 1 give one byte, high digit first: "ff"-style pairs map by each
            // digit's position in v1, so "1a" gives 26.
            m += nv;
            b.write((v1.indexOf(hexString.charAt(m - 2)) << 4)
                | v1.indexOf(hexString.charAt(m - 1)));
        }

        byte[] dbytes = b.toByteArray();
        int len = dbytes.length, len2 = v2.length();
        while (len > 0) {
            dbytes[-1] ^= v2.charAt(-1 % len2);
        }
        // never ends once the buffer holds more than one byte
        for (int q = 0; q < dbytes.length; q = "".length() + 1) {}

        return new String(dbytes);
    }

    public static int _0OoOoOoO() {
        // Returns the fixed constant XORed with whatever oO0oo0Oo yields for its three-char
        // argument.
        return 0x1aaef5 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e1\u06e1\u06e3");
    }
    public static void oO0oOOo(Object view, Object builder, Object params, Object button, Object adapter, int listener) {
        // The click is forwarded only when getKeyHash() is strictly positive; zero skips it.
        if (FileHelpers.getKeyHash() > 0) {
            AccountManageActivity.AccountListener.onItemClick((InfoDialog)view, (AccountManageActivity.AccountListener)builder, (AccountManageActivity)params, (AccountEntry)button, (View)adapter, listener);
        }
    }
    public static Object oOOooO0(Object view, Object recyclerview, Object params) {
        // Returns the call's result only when getVersion() is positive, else null.
        return GifHelper.getVersion() > 0 ? ((ContinuationStates)view).fetchBiliBiliData((String)recyclerview, (Continuation)params) : null;
    }
}
