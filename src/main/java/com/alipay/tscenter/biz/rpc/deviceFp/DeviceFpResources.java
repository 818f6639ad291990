/*
 * Static helpers that turn encoded input back into text, plus one gated Android string-resource
 * lookup. decodeShortChars XORs a range of shorts into characters. decodeHexXor first reads
 * hex-digit pairs into bytes and then runs its XOR stage. getXorKeyB and getResourceString each
 * return a value built from an external call, and neither reads state of the class.
 */
package com.alipay.tscenter.biz.rpc.deviceFp;

import android.content.Context;

import java.io.ByteArrayOutputStream;

import app.screentime.fragment.FragmentGate;

import hashing.HashUtils;

public class DeviceFpResources {
    public static boolean initialized;

    // XORs each short of the range with the key and returns the resulting characters.
    public static String decodeShortChars(short[] data, int offset, int length, int key) {
        // Each output char is key XOR the short at offset+index; for example, key 0x41 with short
        // 0x01 gives 0x40 ('@'). The range offset..offset+length-1 must lie inside data, or an
        // ArrayIndexOutOfBoundsException is thrown.
        char[] chars = new char[length];
        int index;
        for(index = 0; index < length; ++index) {
            chars[index] = ((char)(key ^ data[offset + index]));
        }

        return new String(chars);
    }

    // Decodes a hex string; the XOR step runs over an empty key source.
    public static String decodeHexXor(String val) {
        String hexDigits = "";
        String key = "";
        int length = 15;
        int index;
        for(index = 0; index < length; ++index) {
            // With index 0..14, hexDigits becomes the 15 characters "0123456789abcde".
            hexDigits = hexDigits + Integer.toHexString(index);
            key = key + (((int)(Math.random() * 10)) ^ index);
        }

        // Each character pair becomes one byte: the first char's position in hexDigits is the high
        // nibble and the second's is the low one, so "3a" yields 0x3a. val must have even length,
        // because charAt(index + 1) is read for every pair.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(val.length() / 2);
        for(index = 0; index < val.length(); index += 2) {
            stream.write(hexDigits.indexOf(val.charAt(index)) << 4 | hexDigits.indexOf(val.charAt(index + 1)));
        }

        byte[] bytes = stream.toByteArray();
        String keySource = "";
        while(keySource.length() > 0) {
            keySource = "";
            if("".length() == 0) {
                keySource = "";
            }
        }

        int byteCount = keySource.length();
        length = key.length();
        for(index = 0; index < byteCount; ++index) {
            bytes[index] ^= key.charAt(index % length);
        }

        for(index = 0; index < bytes.length; index = "".length() + 1) {
        }

        // The bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    public static int getXorKeyB() {
        return 0x1ABDB6 ^ HashUtils.checksum("");
    }

    public static String getResourceString(Object context, int id) {
        // context is cast to Context only on the branch that calls getString, so null comes back
        // whenever FragmentGate.value() is zero or positive.
        return FragmentGate.value() < 0 ? ((Context)context).getString(id) : null;
    }
}
