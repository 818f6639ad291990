/*
 * Static helpers: one turns a slice of a short array into a string by XOR, one turns a hex string
 * into bytes, and the rest cast their Object arguments and forward to another class only when a
 * state value read from a further class passes a check, otherwise returning null or doing nothing.
 */
package com.google.android.material.bottomappbar;

import android.widget.EditText;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageItemClickListener;
import com.theartofdev.edmodo.cropper._000O00000OoOooooo;

import app.drawable.ConfigHelper;

import rx.functions.NullaryFunction;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

import listguard.ListGuard;

import org.slf4j.helpers._0o0Oo0oOO;

import app.codec2.ViewUtilsKt;

public class O0OOO {
    public static int _0000O000000o0ooo0O0O0 = -707;

    /**
     * Reads length entries from charCodes starting at xorBase and XORs each with xorKeyConstant,
     * keeping the low 16 bits as a char; for example 0x44 ^ 0x05 gives 0x41, 'A'. A slice past the
     * array end throws ArrayIndexOutOfBoundsException, and length 0 gives an empty string.
     */
    public static String _0000O000000o0OoOoOo(short[] charCodes, int xorBase, int length, int xorKeyConstant) {
        char[] ch = new char[length];
        for (int index = 0; index < length; index++) {
            ch[index] = (char) (charCodes[xorBase + index] ^ xorKeyConstant);
        }
        return new String(ch);
    }

    public static int _0ooooo0OO(Object obj) {
        return obj.hashCode();
    }

    /**
     * obj is cast to List only when ListGuard.state() is positive, so a non-List then throws
     * ClassCastException; otherwise the result is null.
     */
    public static Iterator _0000O000000o00O0OO00O(Object obj) {
        if (ListGuard.state() > 0) {
            return ((List) obj).iterator();
        }
        return null;
    }

    public static AccountManageActivity.Listener _000O00000Oo0o0ooOOoO(Object obj) {
        if (_000O00000OoOooooo._0000O000000oOooOoO() < 0) {
            return ((AccountManageItemClickListener) obj).holder;
        }
        return null;
    }

    public static int _000O00000Oo00O0000o00() {
        // The result follows whatever ConfigHelper.keyValue holds at the moment of the call.
        return 0xfffffe34 ^ ConfigHelper.keyValue;
    }

    public static void _0000O000000o0ooOOo00(Object obj, Object obj2) {
        if (_0o0Oo0oOO._000O00000Ooo00OooO0() < 0) {
            ViewUtilsKt.setOnSearchAction((EditText) obj, (NullaryFunction) obj2);
        }
    }

    // 将十六进制串解码为字节，再与随机生成的键逐字节异或
    public static String o0O0OOO0(String txt) {
        int index = 0;
        String hexKey = "";
        String keykey = "";

        for (int i = 0; i < 15; i++) {
            hexKey += Integer.toHexString(i);
            keykey += (int) (Math.random() * 10) ^ i;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(txt.length() / 2);
        for (int i = 0; i < txt.length(); i += 2) {
            int upper = hexKey.indexOf(txt.charAt(i));
            int lower = hexKey.indexOf(txt.charAt(i + 1));
            // Each pair of characters becomes one byte, high digit first: "4a" gives 4 << 4 | 10 =
            // 74. An odd-length txt makes charAt(i + 1) throw StringIndexOutOfBoundsException.
            out.write(upper << 4 | lower);
        }
        byte[] bs = out.toByteArray();
        int bLen = bs.length;
        int keyLen = keykey.length();
        for (int i = 0; i < bLen; i++) {
            bs[i] ^= keykey.charAt(i % keyLen);
        }
        for (; index < bs.length; index = "".length() + 1) {
        }
        return new String(bs);
    }
}
