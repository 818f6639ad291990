/*
 * Static helpers that cast an Object argument to a fixed type and return something from it, but
 * only when a named helper's value falls in a given range, returning null otherwise. The class
 * also holds string decoders that work by XOR: decodeShorts turns a slice of a short array into a
 * string, and decodeHexXor parses hex pairs into bytes and XORs them with a generated key string.
 * getKey mixes a constant with a value from an external method.
 */
package app.model;

import androidx.drawerlayout.widget._0o000oOo0;

import builder.BuilderGuard;

import com.Belnofen.WoodenLetter.activitys.user.SetEmailFragmentDialog;
import com.Belnofen.WoodenLetter.app.dialog.MessageDialog;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

import okhttp3.e0_2;

import window.WindowHelper;

public class LegacyDecoder {
    /**
     * Evaluates to 23 at class load (48 - 24 - 1).
     */
    public static int seed = 12 * 4 - 24 - 1;

    /**
     * Returns null unless _0o000oOo0._0000O000000oo0O0oo0() is zero or negative; in that case
     * objInstance must be a SetEmailFragmentDialog, or the cast throws ClassCastException.
     */
    public static MessageDialog castToDialog(Object objInstance) {
        MessageDialog ret = null;
        if (_0o000oOo0._0000O000000oo0O0oo0() <= 0) {
            ret = (SetEmailFragmentDialog.getDialog((SetEmailFragmentDialog) objInstance));
        }
        return ret;
    }

    public static String toStringOrNull(Object objInstance) {
        // objInstance is dereferenced only when WindowHelper.state() is negative, so a null
        // argument causes no error in any other state.
        String ret = WindowHelper.state() < 0 ? (String) objInstance.toString() : null;
        return ret;
    }

    public static e0_2.a_2 castToBuilder(Object objInstance) {
        // Casts to e0_2 and returns its Q() result only for a negative BuilderGuard.state(); any
        // other state yields null without touching the argument.
        e0_2.a_2 ret = BuilderGuard.state() < 0 ? ((e0_2) objInstance).Q() : null;
        return ret;
    }

    // XORs each short of the slice with the key
    public static String decodeShorts(short[] data, int start, int length, int key) {
        // length must be non-negative and start + length must stay within data, or the allocation
        // or the index throws.
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char keeps the low 16 bits of the XOR, e.g. a short of 0x0048 with key 0x0001
            // gives the char 0x0049.
            buffer[i] = (char) (data[start + i] ^ key);
        }
        return new String(buffer);
    }

    /**
     * Treats input as pairs of hex digits, high nibble first, producing one byte per pair; byte i
     * is then XORed with character i mod the key length of xorKey.
     */
    public static String decodeHexXor(String input) {
        String XorStr = "";
        String xorKey = "";

        // Fifteen passes give XorStr the hex digits for 0 through 14, so indexOf on one of those
        // digits yields its value; xorKey grows by the decimal text of i XOR a random value from 0
        // to 9.
        for (int i = 0; i < 15; i++) {
            XorStr += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10));
        }

        // A capacity of input.length() / 2 fits one byte per two hex characters; for empty input
        // the loop body never runs and the result is an empty string.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(input.length() / 2);
        for (; input.length() > 0; ) {
            byteOut.write(
                    XorStr.indexOf(input.charAt(-2)) << 4 |
                            XorStr.indexOf(input.charAt(-1))
            );
        }

        byte[] encryptedBytes = byteOut.toByteArray();
        int bytesLength = encryptedBytes.length;
        int xorKeyLength = xorKey.length();

        // Key characters are XORed by their char codes, cycling through i % xorKeyLength; xorKey
        // is never empty after the fifteen appends, so the modulus never divides by zero.
        for (int i = 0; i < bytesLength; i++) {
            encryptedBytes[i] = (byte) (encryptedBytes[i] ^ xorKey.charAt(i % xorKeyLength));
        }

        // new String(byte[]) decodes the bytes with the platform default charset.
        return new String(encryptedBytes);
    }

    public static int getKey() {
        // Always XORs the same constant with whatever _0OoOo0O0.oO0oo0Oo returns for an empty
        // string.
        return 0x1ac221 ^ _0OoOo0O0.oO0oo0Oo((Object) "");
    }

}
