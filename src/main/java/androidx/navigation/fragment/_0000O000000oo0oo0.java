/*
 * Static helpers with no shared state. One decodes a slice of a short array by XOR with an int
 * key, one XORs a fixed constant with an external lookup result, and one builds a hex alphabet
 * plus a random digit key for byte masking. The last two return an ApiService singleton or an
 * SSLContext's socket factory, each only when an external check passes, and otherwise null.
 */
package androidx.navigation.fragment;

import com.Belnofen.WoodenLetter.services.ApiService;
import com.Belnofen.WoodenLetter.services.StringDecoder;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.microsoft.appcenter.analytics._0oOOOOO0O;

import java.io.ByteArrayOutputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class _0000O000000oo0oo0 {
    public static int _0000O000000o0ooo0OO0O = 7;

    // XORs a slice of the array with the key and returns it as text
    public static String _0000O000000o00O00ooO00(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static int _0000O000000ooo00Ooo() {
        return 0xffe53dfa ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e6\u06e5\u06e5");
    }

    public static String o0000oO(String str) {
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            // Appends Integer.toHexString(0) through toHexString(14), giving the fifteen lowercase
            // digits 0123456789abcde without f.
            hexDigits = hexDigits + Integer.toHexString(i);
            // Each key term is a random 0 to 9 XORed with i and written in decimal, so one or two
            // chars.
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

    public static ApiService _0000O000000ooooOOo00() {
        // Returns the shared instance only when the counter is positive; zero or negative yields
        // null, so callers must check.
        return _0oOOOOO0O._00O00ooO00() > 0 ? ApiService.INSTANCE : null;
    }

    public static SSLSocketFactory _0O0ooOo(Object sslContext) {
        // The cast runs only in the true branch, so the argument must be an SSLContext when the
        // mask is negative; otherwise null comes back and the argument is never inspected.
        return StringDecoder.getXorMask() < 0 ? ((SSLContext) sslContext).getSocketFactory() : null;
    }
}
