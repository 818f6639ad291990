/*
 * Static helpers: a short-array XOR decoder, a hex-pair decoder with a random digit key, and a
 * constant XORed with another class's result. The remaining helpers delete a file, hide a progress
 * bar, or set a view holder's text, each only after a sign check on a value from another class.
 */
package androidx.documentfile.provider;

import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomappbar._000O00000Oo0OOoOoo0;
import com.google.android.material.internal._000O00000Oo0o0O00oo;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.tencent.mm.opensdk.diffdev.a._0000O000000o00O0oO0;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class _0000O000000o0o0oOO0O {
    /**
     * Public mutable static with no reads in this class.
     */
    public static int _0000O000000oo0ooOO0O = 8;

    // util methods
    public static String _0000O000000o0OOo0oOO(short[] input, int start, int length, int xorMask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (input[start + i] ^ xorMask);
        }
        return new String(chars);
    }

    // Hex-decodes the input and XORs it with a randomly generated digit key.
    public static String _0000O000000o0OOOo0oo(String input) {
        int index = 0;
        String t = "";
        String key = "";
        // Gives t the digits "0" to "e" and key 15 random entries, each a digit XORed with ch.
        for (int ch = 0; ch < 15; ch++) {
            t += Integer.toHexString(ch);
            key += (int) (Math.random() * 10) ^ ch;
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream(input.length() / 2);
        // Consecutive character pairs map to nibbles by their position in t; for example, "1b"
        // yields 0x1b. An odd-length input throws on the second character.
        for (int ch = 0; ch < input.length(); ch += 2) {
            result.write((t.indexOf(input.charAt(ch)) << 4 | t.indexOf(input.charAt(ch + 1))));
        }
        byte[] tt = result.toByteArray();
        // Key characters are reused cyclically via i % tl.
        for (int i = 0, len = tt.length, tl = key.length(); i < len; i++) {
            tt[i] = (byte) (tt[i] ^ key.charAt(i % tl));
        }
        for (; index < tt.length; index = "".length() + 1) {
        }
        return new String(tt);
    }

    /**
     * false covers both a failed check and a failed delete, so callers cannot tell the two apart.
     */
    public static boolean _000O00000Oo0Oo0OOo(Object file) {
        if (_0000O000000o00O0oO0._0Oo0oO00() > 0) {
            return ((File) file).delete();
        }
        return false;
    }

    /**
     * When the check is not positive, the call returns without touching progressBar.
     */
    public static void _0o00Oooo0(Object progressBar) {
        if (_000O00000Oo0OOoOoo0._0000O000000ooOOO0Ooo() > 0) {
            ((ContentLoadingProgressBar) progressBar).hide();
        }
    }

    public static int _0ooOooOo0_2() {
        return 0xffe545f5 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * setText's own return value is passed through, and null is returned when the check fails.
     */
    public static BaseViewHolder o00OooOo(Object holder, int viewId, Object text) {
        if (_000O00000Oo0o0O00oo._0OoO0OO() < 0) {
            return ((BaseViewHolder) holder).setText(viewId, (CharSequence) text);
        }
        return null;
    }
}
