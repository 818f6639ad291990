/*
 * Static helpers that either rebuild strings by XOR or pass one call through to another class only
 * when a guard value passes a sign test, returning null or doing nothing otherwise. The methods
 * are independent: none calls another, and they keep no state between calls.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.zhihu.matisse.internal.ui.widget._000O00000Ooo00OOO00;

import java.io.ByteArrayOutputStream;

import titleguard.TitleGuard;

public class DialogHelper {
    public static int key = -58;

    /**
     * Each output char is the short at offset plus its index, XORed with key and cut to 16 bits;
     * for example data {0x41} with key 1 gives "@". The key parameter shadows the static field of
     * the same name. A range past the end of data throws ArrayIndexOutOfBoundsException, and a
     * negative length throws NegativeArraySizeException.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        int index = 0;

        while(true) {
            int charCount = chars.length;
            if (index >= charCount) {
                return new String(chars);
            }

            chars[index] = (char)(data[offset + index] ^ key);
            ++index;
        }
    }

    /**
     * Sets the title only when TitleGuard.check() returns zero or more. Otherwise the builder is
     * left untouched and null comes back, so a caller chaining on the result must handle null.
     */
    public static AlertDialog.Builder setDialogTitle(Object builder, int titleId) {
        return TitleGuard.check() >= 0 ? ((AlertDialog.Builder)builder).setTitle(titleId) : null;
    }

    /**
     * The result is the hash of the given string XORed with a fixed constant, so it changes only
     * when that hash changes.
     */
    public static int getFlagMask() {
        int hash = _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
        return 0x1ac91e ^ hash;
    }

    /**
     * Forwards to RegisterActivity.onHelpClick only when the guard value is negative. The casts
     * run only on that path, so wrong argument types throw ClassCastException there and nowhere
     * else.
     */
    public static void openRegister(Object activity, Object intent, Object view) {
        if (_000O00000Ooo00OOO00._0000O000000o00oOoO0O() < 0) {
            RegisterActivity.onHelpClick((RegisterActivity)activity, (Intent)intent, (View)view);
        }

    }

    public static String decodeHexXor(String hex) {
        int index = 0;
        String hexDigits = "";
        String randomDigits = "";
        // hexDigits ends as the fifteen lowercase digits 0 to e. Each randomDigits entry is a
        // random value from 0 to 9 XORed with the loop position and appended in decimal, so it
        // takes one or two characters and the whole string differs between calls.
        for (int digit = 0; digit < 15; digit++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
            randomDigits = new StringBuffer().append(randomDigits).append((int) (Math.random() * 10) ^ digit).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        // negative indexes throw for any non-empty input
        while (hex.length() > 0) {
            stream.write(hexDigits.indexOf(hex.charAt(-2)) << 4 | hexDigits.indexOf(hex.charAt(-1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int randomLength = randomDigits.length();
        // Each byte is XORed with the char code found in randomDigits at its position modulo that
        // string's length, so the same input can give different output on each call.
        for (; index < length; index++) {
            bytes[index] ^= randomDigits.charAt(index % randomLength);
        }
        return new String(bytes);
    }
}
