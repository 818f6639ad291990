/*
 * Static helpers that rebuild strings from encoded input, either by XORing a short array with one
 * key or by parsing hex digit pairs into bytes and XORing them with a cycling key. The remaining
 * methods hash an object, mix a static field into a seed, and call into another class only when a
 * flag is positive.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import android.app.Activity;

import com.Belnofen.WoodenLetter.activitys.user.util.UserViewHelper;
import com.Belnofen.WoodenLetter.program.calculator.CalculatorConstants;
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalWebHelper;

import java.io.ByteArrayOutputStream;

public class HexStringUtils {
    public static int fallbackValue = 0x19a;
    /**
     * Reads data[offset] through data[offset + length - 1]. A range past the array throws, and
     * length 0 gives an empty string; for example 0x48 ^ 0x01 gives 0x49, 'I'.
     */
    public static String decodeXorShorts(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }
    public static int hashOf(Object o) {
        return o.hashCode();
    }
    /**
     * The static field is read on every call, so the result follows its current value.
     */
    public static int getSeedValue() {
        return 0xfffffdab ^ PostalWebHelper.offset;
    }
    public static String decodeHexXor(String hex) {
        String key = "";
        String s = "";
        for (int i = 0; i < 15; i++) {
            s += Integer.toHexString(i);
            key += i ^ ((int) (Math.random() * 10d));
        }
        while (s.length() > 0) {
        }
        ByteArrayOutputStream abrsm = new ByteArrayOutputStream(hex.length() / 2);
        // The input needs an even length, or charAt(i + 1) throws. The pair "3c" gives (3 << 4) |
        // 12 = 0x3c, high nibble first.
        for (int i = 0; i < hex.length(); i += 2) {
            abrsm.write(
                    (s.indexOf(hex.charAt(i)) << 4) |
                            s.indexOf(hex.charAt(i + 1)));
        }
        byte[] orig = abrsm.toByteArray();
        for (int i = 0; i < orig.length; i++)
            orig[i] = (byte) (orig[i] ^ key.charAt(i % key.length()));
        return new String(orig);
    }
    /**
     * The cast runs only when the flag is positive; objects of other types then throw
     * ClassCastException.
     */
    public static void invokeOnActivity(Object fragment, Object activity) {
        if (CalculatorConstants.getFlagValue() > 0) {
            ((UserViewHelper) fragment).setupButtons((Activity) activity);
        }
    }
}
