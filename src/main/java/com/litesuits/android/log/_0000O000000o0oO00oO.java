/*
 * Wraps casts and calls on Object arguments behind sign tests on static state values read from
 * several other classes. Depending on each test, a getter either gives its real value or a
 * fallback of 0 or null, and the void calls run or are skipped. parseLongValue, saveToken and
 * showDialog change or read state outside this class. One method gives an int from a fixed
 * constant XORed with a value computed from a short string, and two decoders convert short arrays
 * or hex text into strings.
 */
package com.litesuits.android.log;

import com.Belnofen.WoodenLetter.activitys.user.util.UserSessionManager;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.Belnofen.WoodenLetter.model.ArticleAbstractResultModel;
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.WxShareHelper;
import com.a.welrator.rt._0000O000000oo00o0oO;
import com.alipay.apmobilesecuritysdk.face._0000O000000o0o0OooO0O;
import com.litesuits.common.service._0000O000000o0OOoOooO;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import app.media.TextDecoder;

import java.io.ByteArrayOutputStream;

import lb.c0_2;
import lb.r0_2;

public class _0000O000000o0oO00oO {

    public static boolean enabled = true;

    public static long parseLongValue(Object obj) {
        // Parses only when the hash is zero or above, and non-numeric text throws
        // NumberFormatException. A negative hash gives 0, the same as parsing "0".
        if (TextDecoder.hash() >= 0) {
            return Long.parseLong((String) obj);
        }
        return 0;
    }

    public static ArticleAbstractResultModel.DataDTO getData(Object obj) {
        // The data field is read only when the magic value is zero or above. Otherwise null comes
        // back.
        if (WxShareHelper.getMagicValue() >= 0) {
            return ((ArticleAbstractResultModel) obj).data;
        }
        return null;
    }

    public static void bindMessage(Object obj, Object obj2) {
        // The token is saved only when the state is zero or below, and obj2 must be a String.
        if (_0000O000000o0OOoOooO.o000Oooo() <= 0) {
            ((UserSessionManager) obj).saveToken((String) obj2);
        }
    }

    public static void showDialog(Object obj) {
        // The dialog is shown only on a positive state.
        if (_0000O000000o0o0OooO0O.oO0oOOOo() > 0) {
            ((AppDialog) obj).show();
        }
    }

    public static c0_2 getDefaultFactory() {
        // Gives r0_2.b() on a state of zero or below, and null on a positive one.
        if (_0000O000000oo00o0oO.oO0oOOoo() <= 0) {
            return r0_2.b();
        }
        return null;
    }

    public static int getSeedValue() {
        // The seed is the constant XORed with the computed value.
        return 0x1abe4a ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e5\u06e6\u06e4");
    }

    // XORs each char of the given slice with the key
    public static String decodeChars(short[] src, int start, int len, int key) {
        // Needs start + len within src. Each entry is XORed with key.
        char[] dest = new char[len];
        for (int i = 0; i < len; i++)
            dest[i] = (char) (src[start + i] ^ key);
        return new String(dest);
    }

    public static String decodeHexString(String str) {
        String chars = "";
        String keys = "";
        int len = 16 - 1;
        // Builds hex digits 0-e and a random key text.
        for (int i = 0; i < len; i++) {
            chars += Integer.toHexString(i);
            keys += (int) (Math.random() * 10) ^ i;
        }
        // chars is never empty, so this never returns
        while (chars.length() > 0) ;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Each hex pair becomes one byte, for example "1a" gives 26.
        for (int i = 0; i < str.length(); i += 2) {
            bos.write((chars.indexOf(str.charAt(i)) << 4) | chars.indexOf(str.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int len2 = data.length;
        int len3 = keys.length();
        // The XOR key cycles through the chars of keys.
        for (int i = 0; i < len2; i++) {
            data[i] ^= keys.charAt(i % len3);
        }
        return new String(data);
    }
}
