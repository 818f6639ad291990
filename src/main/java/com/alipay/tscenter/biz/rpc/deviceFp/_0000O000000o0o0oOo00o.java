/*
 * Static helpers that build text from a short array by XOR with a mask, derive an int by XOR with
 * a value from _0OoOo0O0.oO0oo0Oo, and turn hex text into bytes XORed with a random digit key. Two
 * more methods pass an object to a UI call, each only when a check on another class's static
 * method holds: one sets the logged-in state on an AccountManageActivity, the other looks up a
 * TextInputLayout.
 */
package com.alipay.tscenter.biz.rpc.deviceFp;

import androidx.constraintlayout.motion.widget._0000O000000o0Oo0O0OO;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.google.android.material.bottomappbar._0O00oooO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

import ui.TextInputHelper;

public class _0000O000000o0o0oOo00o {
    public static boolean _0000O000000o0O00o00Oo = true;

    /**
     * Each char is buffer[offset + i] XOR mask; negative length throws NegativeArraySizeException.
     */
    public static String _0000O000000ooo0000oO(short[] buffer, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (buffer[offset + i] ^ mask);
        }
        return new String(result);
    }

    public static int _0000O000000oo00OOOO() {
        // Returns the fixed constant XORed with whatever oO0oo0Oo yields for its three-char
        // argument.
        return 0xffe539ef ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e7\u06e7\u06e8");
    }

    public static String ooOoO00(String hexString) {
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
        // One byte comes from every two hex chars, so half the input length is enough capacity.
        ByteArrayOutputStream b = new ByteArrayOutputStream(hexString.length() / 2);

        while (m < hexString.length()) {
            // m moves ahead before reading, so chars m - 2 and m - 1 form one byte, high digit
            // first: "1a" gives (1 << 4) | 10 = 26; input must have even length or charAt throws.
            m += nv;
            b.write((v1.indexOf(hexString.charAt(m - 2)) << 4)
                | v1.indexOf(hexString.charAt(m - 1)));
        }

        byte[] dbytes = b.toByteArray();
        // Byte q is XORed with key char q % len2, so the random key repeats across the output.
        for (int q = 0, len = dbytes.length, len2 = v2.length(); q < len; q++) {
            dbytes[q] ^= v2.charAt(q % len2);
        }
        // never ends once the buffer holds more than one byte
        for (int q = 0; q < dbytes.length; q = "".length() + 1) {}

        return new String(dbytes);
    }
    /**
     * setLoggedInState runs only when O0() returns zero or less; otherwise nothing happens.
     */
    public static void _0000O000000ooOo0O000(Object close) {
        if (_0000O000000o0Oo0O0OO.O0() <= 0) {
            ((AccountManageActivity)close).setLoggedInState();
        }
    }
    /**
     * Yields null whenever o0o0OoOO() is zero or more; view must be a TextInputEditText.
     */
    public static TextInputLayout _0Oo000oO(Object view) {
        return _0O00oooO.o0o0OoOO() < 0 ? TextInputHelper.getTextInputLayout((TextInputEditText)view) : null;
    }
}
