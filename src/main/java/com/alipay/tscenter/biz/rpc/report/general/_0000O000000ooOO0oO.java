/*
 * Static helpers that build text from a short array by XOR with a mask, derive an int by XOR with
 * a value from _0OoOo0O0.oO0oo0Oo, and turn hex text into bytes. The rest read a List element, the
 * recyclerView field of a RecyclerViewState, or HttpUtils.getDefaultConfig(). Each of these is
 * returned only when a static method of another class passes a sign check, otherwise null.
 */
package com.alipay.tscenter.biz.rpc.report.general;

import androidx.recyclerview.widget.RecyclerView;

import binding.RecyclerViewState;

import com.Belnofen.WoodenLetter.program.transcodeutils.TranscodeHelper;
import com.Belnofen.WoodenLetter.services.HttpUtils;
import com.alipay.android.phone.mrpc.core.a._0000O000000o0Oo0O000;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;
import java.util.List;

import okhttp3.a0_2;

import util.ListHelper;

public class _0000O000000ooOO0oO {

    public static int _00Oo0ooo = -48;

    /**
     * Each char is buffer[offset + i] XOR mask; offset + length must stay within buffer.
     */
    public static String _0000O000000o0OOoOOOO(short[] buffer, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (buffer[offset + i] ^ mask);
        }
        return new String(result);
    }


    public static Object _0000O000000o0o00oOO0o(Object view, int recyclerview) {
        // The element is read only when getCount() is zero or less; an index outside the list
        // throws IndexOutOfBoundsException.
        return ListHelper.getCount() <= 0 ? ((List) view).get(recyclerview) : null;
    }

    public static String _0000O000000oo00oO000(String hexString) {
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
            // Each pass consumes two hex chars as one byte, so "1a" gives (1 << 4) | 10 = 26.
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

    public static RecyclerView _0o0o0oo(Object binding) {
        // Yields the recyclerView field only when oOOO000() is negative, else null.
        return _0000O000000o0Oo0O000.oOOO000() < 0 ? ((RecyclerViewState)binding).recyclerView : null;
    }

    public static int o0O0o0oO() {
        // Returns the fixed constant XORed with whatever oO0oo0Oo yields for its three-char
        // argument.
        return 0xffe54584 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e4\u06e4\u06e5");
    }

    public static a0_2 oO0000o() {
        // The shared config is returned only when getStatus() is zero or more.
        return TranscodeHelper.getStatus() >= 0 ? HttpUtils.getDefaultConfig() : null;
    }
}
