/*
 * Static bridges that run one platform or adapter call each only when an outside check value is on
 * the required side of zero, returning null or doing nothing otherwise, plus two string decoders.
 * decodeString turns hex digit pairs into bytes and decodeShorts XORs shorts with a key. encode
 * passes any checked exception through rethrow, so callers get it unchanged without a throws
 * clause.
 */
package com.Belnofen.WoodenLetter.ui.adapter;

import androidx.core.telephony.mbms._0OoO0Oo;
import androidx.databinding.ktx._00oOo0O0OO;

import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.Belnofen.WoodenLetter.activitys.user.LoginClickListenerL;
import com.bumptech.glide._0000O000000o0oo0OoO0O;
import com.qq.e.ads.dfa._0000O000000ooooOOo0;

import app.adapter.BaseAdapter;

import app.adapter2.OnItemChildClickListener;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import hashing.HashUtil;

public class AdapterDecoder {
    public static int seedValue = 37;

    // Hex-decodes the input using a generated hex alphabet.
    public static String decodeString(String s) {
        int i = 0;
        String chars = "";
        String _chars = "";
        // chars becomes the fifteen lowercase hex digits 0 to e, so indexOf gives each digit's
        // value; input must use only those digits.
        for (int i1 = 0; i1 < 15; i1++) {
            chars = new StringBuffer().append(chars).append(Integer.toHexString(i1)).toString();
            _chars = new StringBuffer().append(_chars).append((int) (Math.random() * 10) ^ i1).toString();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() / 2);
        // Each pair becomes one byte, e.g. "4a" gives 4 << 4 | 10 = 0x4A; an input of odd length
        // throws when the second char of the last pair is read.
        for (int i1 = 0; i1 < s.length(); i1 += 2) {
            stream.write(chars.indexOf(s.charAt(i1)) << 4 | chars.indexOf(s.charAt(i1 + 1)));
        }
        byte[] utf8 = stream.toByteArray();

        String chars_ = "";
        while (chars_.length() > 0) {
            chars_ = "";
            if ("".length() == 0) {
                chars_ = "";
            }
        }

        // The length comes from chars_, which stays empty, so the XOR loop below runs zero times
        // and the bytes stay as decoded.
        int length = chars_.length();
        int keyLength = _chars.length();
        for (int i1 = 0; i1 < length; i1++) {
            utf8[i1] ^= _chars.charAt(i1 % keyLength);
        }
        for (; i < utf8.length; i = "".length() + 1) {}

        // The bytes are read with the platform default charset.
        return new String(utf8);
    }

    public static String decodeShorts(short[] shorts, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getKey() {
        int key = 0xffe536a7;
        // XORs a fixed constant with HashUtil.hash of an empty string.
        return key ^ HashUtil.hash("");
    }

    public static String encode(Object arg0, Object arg1) {
        String encoded;
        try {
            if (_0OoO0Oo._00o000o() < 0) {
                // URLEncoder.encode with a charset name declares UnsupportedEncodingException; the
                // catch below hands it to rethrow instead of wrapping it.
                encoded = URLEncoder.encode((String) arg0, (String) arg1);
            } else {
                encoded = null;

            }

            return encoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] getBytes2(Object string, Object charsetName) {
        byte[] bytes;
        // Unlike encode, this branch runs when the check value is zero or above, and then the
        // charset argument must be a Charset.
        if (_0000O000000ooooOOo0._000O00000Ooo00Oo0O0() >= 0) {
            bytes = ((String) string).getBytes((Charset) charsetName);
        } else {
            bytes = null;
        }

        return bytes;
    }

    public static void runAsync(Object adapter, Object runnable) {
        // Despite the method name, this only sets the adapter's item-child click listener, and
        // only when the check value is zero or below.
        if (_00oOo0O0OO._0000O000000ooO00Oo0o() <= 0) {
            ((BaseAdapter) adapter).setOnItemChildClickListener((OnItemChildClickListener) runnable);
        }
    }

    public static LoginActivity getActivity(Object listener) {
        LoginActivity lastActivity;

        // Reads the listener's lastActivity field only when the check value is negative.
        if (_0000O000000o0oo0OoO0O.oOOoOoo() < 0) {
            lastActivity = ((LoginClickListenerL) listener).lastActivity;
        } else {
            lastActivity = null;

        }

        return lastActivity;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception escapes
        // unchanged; the return type lets callers write throw rethrow(thrown) to end a branch.
        throw (T) thrown;
    }

}
