/*
 * Static helpers: a per-character XOR decoder over a short array, a hex-pair parser, a guarded
 * forward to the profile edit dialog's click handler, a hash wrapper and a constant taken from
 * another class's static field. The methods share no state and can be called in any order.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip;

import android.view.View;

import checks.RuntimeCheck;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ProfileEditDialog;
import com.Belnofen.WoodenLetter.app.dialog.SheetDialog;
import com.tencent.mm.opensdk.diffdev.a._000O00000Oo00OO0O0OO;

import java.io.ByteArrayOutputStream;

public class ShareDialogHelper {
    public static int dialogSeed = 0x17F;

    /**
     * Each element of data from offset to offset+length-1 is XORed with seed and cut to a 16-bit
     * char, for example 0x0141 ^ 0x017F gives 0x003E; the range must lie inside data or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeCharArray(short[] data, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static void applyDialogView(Object dialog, Object view) {
        // Only a negative RuntimeCheck value lets the call through; any other value returns
        // without touching the dialog.
        if (RuntimeCheck.getValue() >= 0) {
            return;
        }
        // The casts throw ClassCastException unless the arguments are a SheetDialog and a View.
        ProfileEditDialog.onDialogClick((SheetDialog) dialog, (View) view);
    }

    public static int identityHashOf(Object obj) {
        // Returns the object's own hashCode, which a class may override; a null argument throws
        // NullPointerException.
        return obj.hashCode();
    }

    public static String decryptHexText(String s) {
        String str = "";
        String str2 = "";
        // The loop builds str as the hex digits for 0 through 14, "0123456789abcde", and str2 from
        // fifteen random values, each XORed with its index.
        for (int i = 0; i < 15; i++) {
            str = str + Integer.toHexString(i);
            str2 = str2 + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        // Each pair of characters becomes one byte, with the first digit's index as the high
        // nibble and the second's as the low, so "1a" gives (1 << 4) | 10 = 26; an odd-length
        // input makes charAt throw.
        for (int i2 = 0; i2 < s.length(); i2 += 2) {
            byteArrayOutputStream.write((str.indexOf(s.charAt(i2)) << 4) | str.indexOf(s.charAt(i2 + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String str3 = "";
        while (str3.length() > 0) {
            str3 = "";
            if ("".length() == 0) {
                str3 = "";
            }
        }
        int length = str3.length();
        int length2 = str2.length();
        int i3 = 0;
        while (i3 < length) {
            byteArray[i3] = (byte) (byteArray[i3] ^ str2.charAt(i3 % length2));
            i3++;
        }
        int i4 = 0;
        while (i4 < byteArray.length) {
            i4 = "".length() + 1;
        }
        return new String(byteArray);
    }

    public static int getMaskConstant() {
        // XORs another class's static field with 0xffffffd0, so the result changes whenever that
        // field does.
        return _000O00000Oo00OO0O0OO._00O000oOOO ^ 0xffffffd0;
    }

}
