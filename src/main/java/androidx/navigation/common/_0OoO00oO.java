/*
 * Static helpers. One builds a string by XORing short codes with a key. One combines a constant by
 * XOR with another class's result. One turns hex text into bytes. A wrapper sets a swipe-refresh
 * layout's color scheme only when a checked state is zero or below.
 */
package androidx.navigation.common;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import yyydjk.com.library._000O00000Oo00OOOoOO;

public class _0OoO00oO {
    public static int oo00OoO0 = -58;

    // XORs each code with the key to build a string
    public static String _000O00000Oo0OOoOOo0(short[] codes, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) chars[i] = (char) (key ^ codes[offset + i]);
        return new String(chars);
    }

    public static int _0000O000000oo0Oo0o0o() {
        // The constant is XORed with the value returned for an empty string. Because the constant
        // has its top bit set, the int result may be negative.
        return 0xffe53df7 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    public static String _000O00000Oo0Ooo0oOo(String text) {
        int cursor = 0;
        StringBuilder src = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 15; ++i) {
            src.append(Integer.toHexString(i));
            int key = ((int) (Math.random() * 10));
            builder.append("" + (i ^ key));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);
        // each pair of hex digits becomes one byte
        for (int pos = 0; pos < text.length(); pos += 2) {
            int highIndex = src.indexOf("" + text.charAt(pos));
            int lowIndex = src.indexOf("" + text.charAt(pos + 1));
            // Two indices combine into one byte: the high digit is shifted four places and the low
            // digit is OR'ed in. So "c3" gives 12 and 3, then 0xc3, or 195. ByteArrayOutputStream
            // keeps only the low eight bits.
            int bval = highIndex << 4 | lowIndex;
            baos.write(bval);
        }

        byte[] buf = baos.toByteArray();
        int L = buf.length;
        String key = builder.toString();

        int kl = key.length();
        while (L > 0) {
            buf[-1] ^= key.charAt(-1 % kl);
        }
        for (; cursor < buf.length; cursor = "".length() + 1) {
        }
        return new String(buf);
    }

    public static void o0OoO000(Object binder, Object colors) {
        // binder must be a SwipeRefreshLayout and colors an int array, or the casts throw
        // ClassCastException. Nothing is set when the checked value is positive.
        if (_000O00000Oo00OOOoOO._0O0OoooO() <= 0) {
            ((SwipeRefreshLayout) binder).setColorSchemeColors((int[]) colors);
        }
    }
}
