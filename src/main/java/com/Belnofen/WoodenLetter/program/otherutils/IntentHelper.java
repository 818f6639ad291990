/*
 * Static helpers that add a String extra to an Intent or read a listener's activity field, each
 * only when an external guard value passes a sign test. They return null when the test fails. XOR
 * string decoders and a hash-based int sit alongside them, and no method calls another.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

import android.content.Intent;

import androidx.coordinatorlayout.widget._0O00oo0OO;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageSecondClickListener;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsHelper;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class IntentHelper {
    public static boolean debugMode = false;

    /**
     * Each char is the short at offset plus its index, XORed with key; reading past the end of
     * data throws ArrayIndexOutOfBoundsException.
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
     * Adds the String extra only when TtsHelper.getKeyValue() is negative, and then returns the
     * same intent that putExtra hands back. Otherwise the intent is left unchanged and null is
     * returned.
     */
    public static Intent putIntentExtra(Object intent, Object name, Object value) {
        return TtsHelper.getKeyValue() < 0 ? ((Intent)intent).putExtra((String)name, (String)value) : null;
    }

    public static String decodeHexXor(String hex) {
        int index = 0;
        String hexDigits = "";
        String randomDigits = "";
        for (int digit = 0; digit < 15; digit++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
            randomDigits = new StringBuffer().append(randomDigits).append((int) (Math.random() * 10) ^ digit).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        // Two characters make one byte, with the first as the high nibble. An odd-length input
        // throws on its final pair.
        for (int pos = 0; pos < hex.length(); pos += 2) {
            stream.write(hexDigits.indexOf(hex.charAt(pos)) << 4 | hexDigits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int randomLength = randomDigits.length();
        // The key is randomDigits, built afresh on each call, so each byte is XORed with a char
        // code that can differ from one call to the next.
        for (int pos = 0; pos < length; pos++) {
            bytes[pos] ^= randomDigits.charAt(pos % randomLength);
        }
        // never ends once two or more bytes were decoded
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    /**
     * The branch runs the other way from the other guards in this class: a positive guard value
     * yields null, and zero or less reads the listener's activity field.
     */
    public static AccountManageActivity getAccountActivity(Object listener) {
        int state = _0O00oo0OO._0000O000000ooooOooO0();
        AccountManageActivity result;
        if (state > 0) {
            result = null;
        } else {
            result = ((AccountManageSecondClickListener)listener).activity;
        }

        return result;
    }

    /**
     * Unlike the other getFlagMask methods, this one hashes a two-character string before XORing
     * the result with its constant.
     */
    public static int getFlagMask() {
        int hash = _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06df\u06df");
        return 0xffff2433 ^ hash;
    }
}
