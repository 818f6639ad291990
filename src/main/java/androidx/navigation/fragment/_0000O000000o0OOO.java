/*
 * Static helpers with no shared state. One XORs a slice of a short array with an int key to build
 * a string, one XORs a fixed constant with the int an external lookup returns for a two-char
 * string, and one builds a hex alphabet and a random decimal key before turning hex pairs into
 * key-masked bytes.
 */
package androidx.navigation.fragment;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class _0000O000000o0OOO {
    public static int _0O00OoOO0 = 94;

    // XORs a slice of the array with the key and returns it as text
    public static String _0000O000000oo0ooO00_2(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each short is XORed with the key and cast to a 16-bit char, e.g. 0x61 ^ 0x03 gives
            // 0x62, the char b; offset + length must stay within the array.
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int _0000O000000o0OO0o0() {
        return 0xffff230b ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e8\u06e0");
    }

    public static String _0000O000000o0OO0o0o0(String str) {
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // A draw of 0 to 9 is XORed with i and appended in decimal, e.g. draw 3 with i = 12
            // gives 15, so the key is at least 15 chars and differs between calls.
            keyDigits = keyDigits + ((int) (Math.random() * 10.0d) ^ i);
        }
        // hexDigits is never empty, so this never exits
        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        int position = 0;
        while (position < str.length()) {
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(position)) << 4) | hexDigits.indexOf(str.charAt(position + 1)));
            position += 2;
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int byteCount = bytes.length;
        int keyLength = keyDigits.length();
        for (int i = 0; i < byteCount; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyDigits.charAt(i % keyLength));
        }
        return new String(bytes);
    }
}
