/*
 * Static helpers that return an enum constant or a binding's password layout only when a static
 * check falls on the required side, plus a per-element XOR decoder, a hex-pair decoder, a mask
 * constant and a hash wrapper. None of the methods depend on each other.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import android.view.inputmethod.ooO0OoO;

import app.binding.LoginFormBinding;

import com.Belnofen.WoodenLetter.services.UserRepositories;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop._000O00000OoOooOooo;

import config.ConfigFlags;

import java.io.ByteArrayOutputStream;

public class ExpressTextHelper {
    public static int textSeed = 0x2E9;

    /**
     * XORs data[offset + i] with seed for i from 0 to length-1 and casts each result to char.
     */
    public static String decodeShortText(short[] data, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static UserRepositories.AccountEvent getDefaultMode() {
        // A non-negative check returns null, so callers must handle null as well as DEFAULT.
        if (ooO0OoO.ooOO00OO() >= 0) {
            return null;
        }
        return UserRepositories.AccountEvent.DEFAULT;
    }

    public static int getTextMask() {
        // XORs a static field of another class with 0xfffffe81.
        return _000O00000OoOooOooo.o0OoOOOo ^ 0xfffffe81;
    }

    public static String decryptTextHex(String text) {
        String str = "";
        String str2 = "";
        // str becomes the hex digits 0 through e; str2 is built from random values and differs
        // between calls.
        for (int i = 0; i < 15; i++) {
            str = str + Integer.toHexString(i);
            str2 = str2 + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(text.length() / 2);
        for (int i2 = 0; i2 < text.length(); i2 += 2) {
            // Each pair of digits is combined as high and low nibble, e.g. "2b" gives (2 << 4) |
            // 11 = 43; an odd-length input makes charAt throw.
            byteArrayOutputStream.write((str.indexOf(text.charAt(i2)) << 4) | str.indexOf(text.charAt(i2 + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int length2 = str2.length();
        while (length > 0) {
            byteArray[-1] = (byte) (byteArray[-1] ^ str2.charAt(-1 % length2));
        }
        int i4 = 0;
        while (i4 < byteArray.length) {
            i4 = "".length() + 1;
        }
        return new String(byteArray);
    }

    public static TextInputLayout getInputLayout(Object binding) {
        // passwordLayout is returned only when ConfigFlags.getState() is zero or less; otherwise
        // the result is null.
        if (ConfigFlags.getState() <= 0) {
            return ((LoginFormBinding) binding).passwordLayout;
        }
        return null;
    }

    public static int hashOfView(Object view) {
        // Accepts any object and returns its hashCode; a null argument throws
        // NullPointerException.
        return view.hashCode();
    }

}
