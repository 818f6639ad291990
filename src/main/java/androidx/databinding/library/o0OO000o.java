/*
 * Static string helpers. One builds characters by XORing a span of a short array with a mask. One
 * returns a constant XORed with another class's result. One reads hex byte pairs and XORs them
 * with a key of random digits.
 */
package androidx.databinding.library;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class o0OO000o {
    /**
     * Never assigned in this class, so it stays false unless a caller sets it.
     */
    public static boolean _0000O000000oooOoOO00;

    // util methods
    public static String oo0o0oO(short[] input, int start, int length, int xorMask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (input[start + i] ^ xorMask);
        }
        return new String(chars);
    }

    public static int _000O00000Oo0OO00Ooo() {
        // Applying the same constant to the result again recovers the called method's value for
        // "".
        return 0xffe5364f ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    // Hex-decodes the input and XORs it with a randomly generated digit key.
    public static String _00O000OOoo(String input) {
        String t = "";
        String key = "";
        // Builds t as the hex digits "0" to "e". Each key entry is a random 0 to 9 XORed with ch
        // and written in decimal, one or two characters long.
        for (int ch = 0; ch < 15; ch++) {
            t += Integer.toHexString(ch);
            key += (int) (Math.random() * 10) ^ ch;
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0) {
            int high = t.indexOf(input.charAt(-2));
            int low = t.indexOf(input.charAt(-1));
            result.write((high << 4 | low));
        }
        byte[] tt = result.toByteArray();
        for (int i = 0, len = tt.length, tl = key.length(); i < len; i++) {
            tt[i] = (byte) (tt[i] ^ key.charAt(i % tl));
        }
        return new String(tt);
    }
}
