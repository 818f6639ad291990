/*
 * Static helpers that forward to other app classes only when an external gate value passes a sign
 * check, and otherwise return null or do nothing. They also build strings from encoded input:
 * decodeChars XORs a slice of shorts into chars, and decodeHexXor turns pairs of hex digits into
 * bytes. putJson works with sneakyThrow so that JSON's checked exception can escape without a
 * throws clause. The only state is the public static mask field.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import android.graphics.drawable.Drawable;
import android.view.inputmethod.oO0o0o;

import androidx.fragment.app._000O00000Ooo00o0000;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.model.ConfigFlags;

import accountgate.AccountGate;

import tokengate.TokenGate;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class IdiomHelper {
    public static int mask = 680;
    /**
     * Returns 1006 XORed with the field read from oO0o0o, so the result changes whenever that
     * field does.
     */
    public static int xorFlag() {
        return 1006 ^ oO0o0o._00OOOoo0o;
    }


    // XORs each char of the given slice with the key.
    public static String decodeChars(short[] src, int offset, int length, int key) {
        // Each output char is src[offset + i] XOR key, so 104 with key 1 gives char 105. A length
        // of 0 yields an empty string, and a slice that runs past src throws
        // ArrayIndexOutOfBoundsException.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (src[offset + i] ^ key);
        return new String(out);
    }

    public static void callAccountManage(Object data, Object idiom) {
        // The cast and forward happen only for a negative gate value, and a data argument of the
        // wrong type throws ClassCastException.
        if (AccountGate.value() < 0) {
            AccountManageActivity.onQueryResult(((AccountManageActivity) data), ((String) idiom));
        }
    }

    public static int hashOf(Object str) {
        return str.hashCode();
    }

    public static String getAuthToken2(Object data) {
        // Any gate value of zero or below gives null instead of the token.
        if (TokenGate.value() > 0) {
            return ((AccountDataModel.AccountData) data).getAuthToken();
        }
        return null;
    }

    public static Drawable mutateDrawable(Object draw) {
        // Only a negative gate value returns null; zero or above returns the mutated drawable.
        if (_000O00000Ooo00o0000._0000O000000oooO00oOO() >= 0) {
            return ((Drawable) draw).mutate();
        }
        return null;
    }


    public static JSONObject putJson(Object obj, Object key, Object value) {
        try {
            if (ConfigFlags.value() >= 0) {
                // JSONObject.put returns the same object, so the result can be chained, and any
                // JSONException it raises reaches the catch and is rethrown unchanged.
                return ((JSONObject) obj).put(((String) key), value);
            }
            return null;
        } catch (Throwable e) {
            // rethrows the checked JSONException without declaring it
            throw sneakyThrow(e);
        }
    }

    // Turns a hex string into bytes; the XOR key part is always empty.
    public static String decodeHexXor(String s) {
        int pos = 0;
        String hexDigits = "";
        String key = "";
        // Builds a lowercase digit table for the values 0 to 14, and alongside it a key of random
        // digits, each XORed with the loop index.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            // Each pair of chars becomes one byte: the high digit shifted left four bits, ORed
            // with the low digit, so "4a" gives 4 << 4 | 10 = 74. Input of odd length makes
            // charAt(i + 1) throw.
            out.write((hexDigits.indexOf(s.charAt(i)) << 4 | hexDigits.indexOf(s.charAt(i + 1))));
        }
        byte[] buf = out.toByteArray();
        String data = "";
        while (data.length() > 0) {
            data = "";
            if ("".length() == 0) {
                data = "";
            }
        }
        int dataLength = data.length();
        int keyLength = key.length();
        for (int i = 0; i < dataLength; i++) {
            buf[i] ^= key.charAt(i % keyLength);
        }
        for (; pos < buf.length; pos = "".length() + 1) {
        }
        // The bytes are turned into text with the platform default charset.
        return new String(buf);
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception passes the
     * compiler unchecked; the return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
