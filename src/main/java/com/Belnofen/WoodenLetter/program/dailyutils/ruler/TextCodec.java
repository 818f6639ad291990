/*
 * Static helpers that turn XOR-masked data into strings and wrap casts to an Android Message, a
 * closable response and a JSONObject. Each wrapper does its cast and call only when a check in
 * another class passes. Otherwise it returns null or does nothing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.os.Message;

import checks.RuntimeCheck;

import app.helper.AnimationHelper;

import java.io.ByteArrayOutputStream;

import okhttp3.e0_2;

import org.apache.log4j.lf5.util._0000O000000ooo00OO;
import org.apache.mina.filter.codec.o000OoOo;
import org.json.JSONException;
import org.json.JSONObject;

public class TextCodec {
    public static int sOffset = 497;

    public static String decodeChars(short[] input, int offset, int length, int index) {
        char[] data = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with index and cast to char, which keeps the low 16 bits. For
            // example, 0x61 ^ 0x20 gives 0x41, which is 'A'. The sum offset + length must not
            // exceed input.length.
            data[i] = (char) (input[offset + i] ^ (index));
        }
        return new String(data);
    }

    public static int getMask() {
        return 0xfffffdb8 ^ o000OoOo.Oo0o0OO;
    }

    public static int hashOf(Object in) {
        return in.hashCode();
    }

    public static Object getMessagePayload(Object message) {
        // Throws ClassCastException if message is not a Message. When getState() is zero or less,
        // the result is null.
        return RuntimeCheck.getState() > 0 ? ((Message) message).obj : null;
    }

    public static void closeQuietly(Object response) {
        if (_0000O000000ooo00OO._0000O000000o00OOOo0oO() >= 0) {
            ((e0_2) response).close();
        }
    }

    public static JSONObject getChildObject(Object parentObject, Object object) throws JSONException {
        return AnimationHelper.getKeyOffset() < 0 ? ((JSONObject) parentObject).getJSONObject((String) object) : null;
    }

    public static String decodeString(String input) {
        String str = "";
        String key = "";
        for (int i = 0; i < 0xf; i++) {
            str += Integer.toHexString(i);
            key += i ^ ((int) (Math.random() * 10));
        }
        int len = input.length();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(len / 0x2);
        while (input.length() > 0) {
            baos.write((str.indexOf(input.charAt(-2)) << 4) | str.indexOf(input.charAt(-1)));
        }
        byte[] bytes = baos.toByteArray();
        int aSize = bytes.length;
        int keyLength = key.length();
        for (int i = 0; i < aSize; i++) {
            // The key repeats across the bytes, so byte i is XORed with key.charAt(i % keyLength).
            bytes[i] ^= key.charAt(i % keyLength);
        }
        return new String(bytes);
    }

}
