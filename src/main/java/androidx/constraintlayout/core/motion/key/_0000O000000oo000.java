/*
 * Static helpers that each do one small step. One helper turns a short array into text by XOR-ing
 * each element with a key. One turns hex text into bytes. One builds an int from a hash. Three
 * take a loosely typed Object, cast it and pass it to an application or library method only when a
 * static check returns a value in range. Otherwise those three return null. The helpers keep no
 * shared state between calls.
 */
package androidx.constraintlayout.core.motion.key;

import com.Belnofen.WoodenLetter.services.RequestParser;
import com.google.android.material.textfield.TextInputLayout;

import app.text2.ObfuscatedStrings;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import checks.StateCheck;

import okhttp3.t_2;

import hashing.HashUtil;

import app.helpers.ViewKt;

import app.util6.DialogHelper;

public class _0000O000000oo000 {
    public static int _000O00000Oo0O00OoO = 54;

    // Each character is the matching short XOR-ed with the key
    public static String o0OoO0(short[] shorts, int offset, int length, int key) {
        // Reads shorts[offset] through shorts[offset + length - 1]; a range past the array end
        // throws, and length 0 gives an empty string. For example, with key 3 the short 0x44 gives
        // 0x47, the character G.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * A positive code from DialogHelper.computeCode() short-circuits to null; otherwise value must
     * be a TextInputLayout or the cast throws ClassCastException.
     */
    public static String _0000O000000oo0OoO0Oo(Object value) {
        if (DialogHelper.computeCode() > 0) {
            return null;
        }
        return ViewKt.getInputText((TextInputLayout) value);
    }

    /**
     * Zero counts as passing here, since the test is >= 0 rather than > 0.
     */
    public static String _0000O000000oooOooO0o(Object value) {
        if (StateCheck.getState() >= 0) {
            return RequestParser.encodeBase64Body((t_2) value);
        }
        return null;
    }

    /**
     * The result depends on what HashUtil.hash returns for the fixed three-character string.
     */
    public static int _000O00000OoooO0OoO0() {
        return 0xFFE539FE ^ HashUtil.hash("\u06e7\u06e8\u06e4");
    }

    public static Object ooO0O0Oo(Object value) {
        // The entry's value is returned only for a positive constant; value must be a Map.Entry or
        // the cast throws.
        if (ObfuscatedStrings.obfuscatedConstant() > 0) {
            return ((Map.Entry) value).getValue();
        }
        return null;
    }

    // Parses hex pairs into bytes; any non-empty result fails on the negative index
    public static String oooO00o(String input) {
        // digits becomes 0 to e in order, so indexOf maps a hex character to its value, as a to
        // 10. seed appends i XOR a random 0 to 9 in decimal, as 3 XOR 5 giving 6, so it differs
        // between calls.
        String digits = "";
        String seed = "";
        for (int i = 0; i < 15; i++) {
            digits += Integer.toHexString(i);
            seed += ((i) ^ (int) (Math.random() * 10));
        }
        // The capacity is half the input length because each pair of characters becomes one byte.
        ByteArrayOutputStream ous = new ByteArrayOutputStream(input.length() / 2);
        // The first character of a pair gives the high four bits and the second the low four, so
        // 3a gives 3 << 4 | 10 = 58. An odd-length input throws on charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2)
            ous.write((digits.indexOf(input.charAt(i)) << 4 | digits.indexOf(input.charAt(i + 1))));
        byte[] bte = ous.toByteArray();
        while (bte.length > 0) {
            bte[-1] ^= seed.charAt(-1 % seed.length());
        }
        for (int i = 0; i < bte.length; i = "".length() + 1) {
        }
        // The bytes are read with the platform's default charset.
        return new String(bte);
    }
}
