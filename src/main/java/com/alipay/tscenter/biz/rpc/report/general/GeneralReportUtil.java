/*
 * Static helpers for decoding text and for two gated checks on login data. decodeShortChars turns
 * a range of shorts into chars by XOR. decodeHexXor sets up a hex-digit table and a random digit
 * key, then reads the input into bytes and XORs them with that key. getAccountInfo and
 * isValidString each consult an external checker before touching their argument. getXorKeyC mixes
 * a fixed constant with a checksum.
 */
package com.alipay.tscenter.biz.rpc.report.general;

import com.Belnofen.WoodenLetter.activitys.user.LoginClickListener;
import com.Belnofen.WoodenLetter.activitys.user.InputDialogFragment;
import com.litesuits.common.data.cipher._0000O000000o0O0oo0o0;

import app.install.TextUtils2;

import java.io.ByteArrayOutputStream;

import checks.ListenerChecker;

import hashing.HashUtils;

public class GeneralReportUtil {
    public static int keyOffset = -48;

    // XORs each short of the range with the key and returns the resulting characters.
    public static String decodeShortChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        int index;
        for(index = 0; index < length; ++index) {
            // Example: key 0x20 and short 0x61 give 0x41 ('A'). Indexes past the end of data throw
            // ArrayIndexOutOfBoundsException.
            chars[index] = ((char)(key ^ data[offset + index]));
        }

        return new String(chars);
    }

    // Decodes a hex string and XORs the bytes with a random digit key.
    public static String decodeHexXor(String val) {
        String hexDigits = "";
        String key = "";
        int length = 15;
        int index;
        for(index = 0; index < length; ++index) {
            hexDigits = hexDigits + Integer.toHexString(index);
            // The key is 15 decimal numbers, each a random digit XORed with its index, so it
            // differs on every call.
            key = key + (((int)(Math.random() * 10)) ^ index);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(val.length() / 2);
        while(val.length() > 0) {
            stream.write(hexDigits.indexOf(val.charAt(-2)) << 4 | hexDigits.indexOf(val.charAt(-1)));
        }

        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        length = key.length();
        for(index = 0; index < byteCount; ++index) {
            // Byte i is XORed with key's character at i modulo the key length, so the key repeats
            // over longer input.
            bytes[index] ^= key.charAt(index % length);
        }

        return new String(bytes);
    }

    public static InputDialogFragment getAccountInfo(Object activity) {
        // Returns the callback field of activity, cast to LoginClickListener, only when
        // ListenerChecker.check() is negative, and null otherwise.
        return ListenerChecker.check() < 0 ? ((LoginClickListener)activity).callback : null;
    }

    public static boolean isValidString(Object value) {
        // Yields false without casting value unless the gate is positive; only then is value cast
        // to String and passed to TextUtils2.isEmail.
        return _0000O000000o0O0oo0o0.o0o00() > 0 ? TextUtils2.isEmail((String)value) : false;
    }

    public static int getXorKeyC() {
        return 0xFFE5493D ^ HashUtils.checksum("");
    }
}
