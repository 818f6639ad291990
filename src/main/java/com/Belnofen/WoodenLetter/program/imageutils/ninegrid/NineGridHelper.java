/*
 * Static helpers that turn a slice of shorts into text by XOR with a key, parse hex text, and
 * forward a call to a typed object. Each forwarding method runs only when a check on a static
 * value passes, and otherwise returns null. The public enabled flag is the only state the class
 * holds.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.qq.e.ads.dfa._0O00oOo0;
import com.zhihu.matisse.internal.ui.widget.oOO0Oo0O;

import com.Belnofen.WoodenLetter.services.CoroutineStates;

import text.ProfileTextFormatter;

import app.crypto.CipherUtils;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import hashing.HashUtil;

public class NineGridHelper {

    public static boolean enabled = true;

    /**
     * Each char is buf[off + i] XOR key, narrowed to 16 bits; e.g. a short of 0x44 with key 5
     * gives 0x41, 'A'. An ArrayIndexOutOfBoundsException is thrown if off + len is past the end of
     * buf.
     */
    public static String xorShortsToString(short[] buf, int off, int len, int key) {
        char[] ret = new char[len];
        for (int i = 0; i < len; i++)
            ret[i] = (char) (buf[off + i] ^ key);
        return new String(ret);
    }

    public static int getMagicCode() {
        // The result is this constant XORed with HashUtil's hash of a fixed string, so it changes
        // whenever that hash changes.
        return 0xdbda ^ HashUtil.hash("\u06df\u06e8");
    }

    public static EditText getEditText2(Object o) {
        // The cast and the call to getEditText run only when the static check is negative; if o is
        // not a TextInputLayout, that branch throws ClassCastException.
        if (_0O00oOo0._000O00000Oooo0OooO() < 0) {
            TextInputLayout textInputLayout = (TextInputLayout) o;
            return textInputLayout.getEditText();
        }
        return null;
    }

    /**
     * The first loop builds a lookup string of hex digits and a key that is rebuilt at random on
     * every call.
     */
    public static String hexToString(String hex) {
        String hexDigits = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * (10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        // Two characters make one byte: the first character's place in the lookup string is the
        // high nibble and the second's is the low nibble, so hex must have an even length or
        // charAt(i + 1) throws.
        for (int i = 0; i < hex.length(); i += 2)
            baos.write((hexDigits.indexOf(hex.charAt(i)) << 4 | hexDigits.indexOf(hex.charAt(i + 1))));
        byte[] decrypted = baos.toByteArray();
        int length = decrypted.length;
        int keyLength = key.length();
        while (length > 0)
            decrypted[-1] ^= key.charAt(-1 % keyLength);
        for (int i = 0; i < decrypted.length; i = "".length() + 1) {
        }
        return new String(decrypted);
    }

    public static String invokeWithString(Object o1, Object o2) {
        // Forwards o2, cast to String, to the formatter's format only when the static check is
        // zero or less; otherwise returns null.
        if (oOO0Oo0O._0O00OOoO() <= 0) {
            ProfileTextFormatter formatter = (ProfileTextFormatter) o1;
            return formatter.format((String) o2);
        }
        return null;
    }

    public static Object invokeWithContinuation(Object o1, Object o2, Object o3) {
        // Passes the String key and the Continuation to fetchCouplet only when the seed is
        // negative; otherwise returns null.
        if (CipherUtils.getSeed() < 0) {
            CoroutineStates api = (CoroutineStates) o1;
            return api.fetchCouplet((String) o2, (Continuation) o3);
        }
        return null;
    }
}
