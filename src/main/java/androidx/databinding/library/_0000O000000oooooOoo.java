/*
 * Static helpers that turn encoded data into strings, plus pass-throughs that call a method on an
 * argument cast to a concrete type. One decoder XORs each short of an array with a mask. Another
 * reads the input as hex byte pairs and XORs each byte with a key rebuilt from random digits on
 * every call. Each pass-through first checks the sign of a value read from another class, and
 * returns null when the check fails.
 */
package androidx.databinding.library;

import app.text.ContentDecoder;

import android.view.LayoutInflater;

import binding.InputHolder;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.app.ext.AppExtensions;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiCalculatorUtils;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;

public class _0000O000000oooooOoo {
    /**
     * Public and non-final, so any caller can reassign it.
     */
    public static int ooOO00o0 = -90;

    // util methods
    public static String _0000O000000oo000O(short[] input, int start, int length, int xorMask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (input[start + i] ^ xorMask);
        }
        return new String(chars);
    }

    /**
     * The argument is cast to LayoutInflater only on the negative branch, so an argument of the
     * wrong type throws ClassCastException only there.
     */
    public static InputHolder _0000O000000o0O0OoOO0(Object inflater) {
        if (ContentDecoder.getMask() < 0) {
            return InputHolder.inflate((LayoutInflater) inflater);
        }
        return null;
    }

    /**
     * XOR is its own inverse, so XORing the result with the same constant gives back the value the
     * called method returns for an empty string.
     */
    public static int _0000O000000o0Oo000() {
        return 0xffe55881 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    public static String _000O00000Oo0O00ooo00(Object source) {
        if (AppExtensions.getCheckValue() < 0) {
            return ((MediaType) source).type();
        }
        return null;
    }

    // Hex-decodes the input and XORs it with a randomly generated digit key.
    public static String _00O000Ooo(String input) {
        String t = "";
        String key = "";
        // t collects the lowercase hex digits for 0 to 14. Each key entry is a random digit from 0
        // to 9 XORed with ch, which gives a value from 0 to 15 appended in decimal, so key is 15
        // to 30 characters long.
        for (int ch = 0; ch < 15; ch++) {
            t += Integer.toHexString(ch);
            key += (int) (Math.random() * 10) ^ ch;
        }
        while (t.length() > 0) {
        }
        // Each pair of input characters becomes one byte, with the high nibble taken from the
        // first character's index in t and the low nibble from the second's. For example, "4a"
        // gives 4 << 4 | 10 = 0x4a. An odd-length input makes charAt(ch + 1) throw.
        ByteArrayOutputStream result = new ByteArrayOutputStream(input.length() / 2);
        for (int ch = 0; ch < input.length(); ch += 2) {
            result.write((t.indexOf(input.charAt(ch)) << 4 | t.indexOf(input.charAt(ch + 1))));
        }
        byte[] tt = result.toByteArray();
        // Byte i is XORed with the key character at i mod the key length, so the key repeats over
        // longer input.
        for (int i = 0, len = tt.length, tl = key.length(); i < len; i++) {
            tt[i] = (byte) (tt[i] ^ key.charAt(i % tl));
        }
        // The bytes are decoded with the platform's default charset.
        return new String(tt);
    }

    /**
     * The check is <= 0 rather than < 0, so a zero value also returns the avatar field.
     */
    public static String ooOOO0oO(Object userInfo) {
        if (BmiCalculatorUtils.getMagicValue() <= 0) {
            return ((LoginDataModel.UserAccountData.UserInfoDTO) userInfo).avatar;
        }
        return null;
    }
}
