/*
 * Static helpers that share no state. One builds a string by XORing a range of short codes with a
 * key. One turns hex text into bytes. One mixes a constant by XOR with another class's result.
 * Three wrappers each check a state value from a helper class, then cast an Object argument and
 * delegate: reading a file as text, returning a holder's item list, or setting a view holder's
 * visibility. When the check fails, they return null.
 */
package androidx.navigation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import app.common.DialogHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import files.FileUtils2;

import guard.AdapterGuard;

import app.loader.AppHelpers;

import model.ListHolder;

public class _0o0O0OoOO {

    public static int _000O00000Oo00O00O0OOo() {
        // The result is 0x1aaec0 XORed with whatever the called method returns for an empty
        // string, so it changes only when that return value does.
        return 0x1aaec0 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    public static String _000O00000Oo00OOO00O0(Object invoker) {
        // The file is read only when the dialog state is positive. Zero or below gives null, and a
        // non-File argument throws ClassCastException.
        if (DialogHelper.getDialogState() > 0) {
            return FileUtils2.readText((File) invoker);
        }
        return null;
    }

    public static List _000O00O00oO_2(Object instance) {
        // The check runs the other way from the one above: the list comes back only when the
        // loader state is zero or below.
        if (AppHelpers.getLoaderState() <= 0) {
            return ((ListHolder) instance).items;
        }
        return null;
    }

    public static boolean _00OOOoo;

    // XORs each code with the key to build a string
    public static String ooOOooO0(short[] codes, int offset, int len, int key) {
        char[] chars = new char[len];
        // Each char is the low 16 bits of key XOR codes[offset + i]; for example, key 0x41 and
        // code 0x20 give 0x61, 'a'. If offset + len runs past the array, it throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < len; ++i) chars[i] = (char) (key ^ codes[offset + i]);
        return new String(chars);
    }

    public static BaseViewHolder _000O00000Oo00O000o0O0(Object self, int resId, boolean value) {
        // Only a strictly negative adapter state lets the call through. Otherwise null is returned
        // instead of the holder.
        if (AdapterGuard.getAdapterState() < 0) {
            return ((BaseViewHolder) self).setGone(resId, value);
        }
        return null;
    }

    public static String _0000O000000ooO0o0O0O(String text) {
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
            // src holds the fifteen digits 0 through e, so indexOf maps each hex digit to its
            // value. For "1a", the high index is 1 and the low index is 10, giving 0x1a, or 26.
            // Text of odd length throws at charAt(pos + 1).
            int highIndex = src.indexOf("" + text.charAt(pos));
            int lowIndex = src.indexOf("" + text.charAt(pos + 1));
            int bval = highIndex << 4 | lowIndex;
            baos.write(bval);
        }

        byte[] buf = baos.toByteArray();
        String str = "";
        while (str.length() > 0) {
            str = "";
            if ("".length() == 0) {
                str = "";
            }
        }
        int L = str.length();
        String key = builder.toString();
        int kl = key.length();
        for (int i = 0; i < L; i++) {
            buf[i] ^= key.charAt(i % kl);
        }
        for (; cursor < buf.length; cursor = "".length() + 1) {
        }
        return new String(buf);
    }
}
