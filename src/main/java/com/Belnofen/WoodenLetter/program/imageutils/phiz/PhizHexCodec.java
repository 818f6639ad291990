/*
 * Static helpers that rebuild text: one XORs each short of an array slice with a single key, and
 * another maps hex digits to bytes and XORs them with a key string drawn fresh from Math.random on
 * each call. The other methods cast their arguments and forward them to app classes only when an
 * external static check passes.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import android.view.View;

import androidx.cardview._00ooo0000;

import com.Belnofen.WoodenLetter.activitys.user.AvatarPickerDialog;
import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordActivity;
import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordNavListener;
import com.Belnofen.WoodenLetter.ui.categories.CategoryDataHelper;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class PhizHexCodec {
    public static int offsetValue = -24;

    public static String decodeShortChars(short[] encoded, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(result);
    }

    public static String hexXorDecodeAlt(String hexStr) {
        String table = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            // Each key entry is i XOR a random digit from 0 to 9, written in decimal, so it has
            // one or two digits and the whole key is 15 to 30 chars long. Because the key is never
            // empty, the modulo below never divides by zero.
            key = key + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexStr.length() / 2);
        // any non-empty input fails at the negative index
        while (hexStr.length() > 0) {
            baos.write(table.indexOf(hexStr.charAt(-2)) << 4 | table.indexOf(hexStr.charAt(-1)));
        }
        byte[] byteArray = baos.toByteArray();
        int keyLen = byteArray.length;
        int keyLen2 = key.length();
        for (int i = 0; i < keyLen; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ ((byte) key.charAt(i % keyLen2)));
        }
        return new String(byteArray);
    }

    public static int hashSeedC() {
        return _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("") ^ 0xffe545ae;
    }

    public static void applyTheme(Object o1, Object o2) {
        if (_00ooo0000.o000OOo() <= 0) {
            AvatarPickerDialog.onActionViewClick((AvatarPickerDialog) o1, (View) o2);
        }
    }

    public static ForgetPasswordActivity asForgetPassword(Object o) {
        // Returns the listener's activity field only when the check is positive; otherwise it
        // returns null without casting the argument.
        if (CategoryDataHelper.getMagicNumber() > 0) {
            ForgetPasswordNavListener listener = (ForgetPasswordNavListener) o;
            return listener.activity;
        }
        return null;
    }
}
