/*
 * Static helpers with no shared state: XOR decoding of a short-array slice with an int key, a hex
 * alphabet and random digit key for masking bytes, a fixed three-char string returned only under a
 * negative external check, and a constant XORed with an external lookup result.
 */
package androidx.navigation.fragment;

import androidx.cardview._00ooo0000;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class _0000O000000oo0ooo0o0 {
    public static int o0oOoOO = 88;

    // XORs a slice of the array with the key and returns it as text
    public static String _0000O000000o000OOO00(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static String _0000O000000o0O00OoOO(String str) {
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            // Builds the alphabet 0123456789abcde, whose index gives each hex digit's value.
            hexDigits = hexDigits + Integer.toHexString(i);
            keyDigits = keyDigits + ((int) (Math.random() * 10.0d) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // charAt(-2) throws for any non-empty input
        while (str.length() > 0) {
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(-2)) << 4) | hexDigits.indexOf(str.charAt(-1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();
        for (int i = 0; i < byteCount; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyDigits.charAt(i % keyLength));
        }
        return new String(bytes);
    }

    public static String _0000O000000o0oO0000() {
        // Returns the fixed string only when the external value is negative; zero or positive
        // yields null.
        return _00ooo0000.o000OOo() < 0 ? "\u06e5\u06e0\u06e3" : null;
    }

    public static int _000O00000Oo0OoO() {
        // The result is the constant XORed with the lookup value for this three-char string.
        return 0x1abdb6 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e5\u06e0\u06e4");
    }
}
