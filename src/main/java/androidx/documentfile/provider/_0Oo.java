/*
 * Static helpers: a short-array XOR decoder, a hex-pair decoder, a constant XORed with another
 * class's result, and a theme-color lookup done only after a sign check. In the hex decoder, the
 * key is built but the XOR loop's bound comes from a string that stays empty.
 */
package androidx.documentfile.provider;

import android.content.Context;

import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.ta.utdid2.b.a._0000O000000ooo0OOo00;

import java.io.ByteArrayOutputStream;

import util.ColorUtils;

public class _0Oo {
    /**
     * Public and non-final, and this class never reads it.
     */
    public static int _0000O000000oo0Oo0oo0 = -95;

    // util methods
    public static String _0oOooOOoO(short[] input, int start, int length, int xorMask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (input[start + i] ^ xorMask);
        }
        return new String(chars);
    }

    public static int _00OOOOo() {
        // A caller holding the constant can XOR the result again to get back the called method's
        // value.
        return 0x1ab6ef ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    // Hex-decodes the input; the XOR pass runs over the length of an empty string.
    public static String oO0Ooo(String input) {
        int index = 0;
        String t = "";
        String key = "";
        // t ends up as "0" to "e". key gets 15 random decimal entries.
        for (int ch = 0; ch < 15; ch++) {
            t += Integer.toHexString(ch);
            key += (int) (Math.random() * 10) ^ ch;
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream(input.length() / 2);
        // A pair such as "2c" becomes 2 << 4 | 12 = 0x2c. An odd-length input throws.
        for (int ch = 0; ch < input.length(); ch += 2) {
            result.write((t.indexOf(input.charAt(ch)) << 4 | t.indexOf(input.charAt(ch + 1))));
        }
        byte[] tt = result.toByteArray();
        // padding starts empty, so the while body never runs.
        String padding = "";
        while (padding.length() > 0) {
            padding = "";
            if ("".length() == 0) {
                padding = "";
            }
        }
        // With len equal to padding.length(), which is 0, no bytes are XORed and tt stays the
        // hex-decoded input.
        for (int i = 0, len = padding.length(), tl = key.length(); i < len; i++) {
            tt[i] = (byte) (tt[i] ^ key.charAt(i % tl));
        }
        for (; index < tt.length; index = "".length() + 1) {
        }
        return new String(tt);
    }

    /**
     * The cast to Context and the lookup happen only when the check is negative. Otherwise 0 is
     * returned.
     */
    public static int oo00ooO(Object context) {
        if (_0000O000000ooo0OOo00._0ooO0ooo0() < 0) {
            return ColorUtils.getThemeColor((Context) context);
        }
        return 0;
    }
}
