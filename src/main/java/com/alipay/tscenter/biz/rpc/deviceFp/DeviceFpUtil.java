/*
 * Static helpers for turning encoded data into text, plus one gated call into the account screen.
 * decodeShortChars maps XORed shorts to chars. decodeHexXor builds a fresh digit key on every
 * call, reads hex pairs into bytes and XORs the bytes with that key. getXorKeyA mixes a fixed
 * constant with a checksum. openAccountManage forwards to AccountManageActivity.onAccountUpdate
 * only when an external gate reports a positive value.
 */
package com.alipay.tscenter.biz.rpc.deviceFp;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.google.android.material.progressindicator._0oo0oO0oO;

import java.io.ByteArrayOutputStream;

import hashing.HashUtils;

import app.functional.AccountChecker;

public class DeviceFpUtil {
    public static int decodeKey = -28;

    // XORs each short of the range with the key and returns the resulting characters.
    public static String decodeShortChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        int index;
        for(index = 0; index < length; ++index) {
            chars[index] = ((char)(key ^ data[offset + index]));
        }

        return new String(chars);
    }

    public static void openAccountManage(Object context, Object userInfo) {
        if (_0oo0oO0oO._0000O000000ooo0O00oo() > 0) {
            // Both arguments are cast only inside the guarded branch, so a zero or negative gate
            // value does nothing, and wrong argument types fail there with ClassCastException.
            AccountManageActivity.onAccountUpdate((AccountManageActivity)context, (AccountChecker)userInfo);
        }
    }

    public static int getXorKeyA() {
        // XOR with HashUtils.checksum(""), so the result changes only if that checksum does.
        return 0x1ABDEE ^ HashUtils.checksum("");
    }

    // Decodes a hex string and XORs the bytes with a random digit key.
    public static String decodeHexXor(String val) {
        int index;
        String hexDigits = "";
        String key = "";
        int length = 15;
        for (index = 0; index < length; ++index) {
            hexDigits = hexDigits + Integer.toHexString(index);
            // Each of the 15 key entries is a random digit 0..9 XORed with the index 0..14,
            // written in decimal. For example, digit 7 at index 9 appends "14", so both the key
            // text and its length vary from call to call.
            key = key + (((int)(Math.random() * 10)) ^ index);
        }

        while (hexDigits.length() > 0) {
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(val.length() / 2);
        for (index = 0; index < val.length(); index += 2) {
            stream.write(hexDigits.indexOf(val.charAt(index)) << 4 | hexDigits.indexOf(val.charAt(index + 1)));
        }

        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        length = key.length();
        for (index = 0; index < byteCount; ++index) {
            // Byte i is XORed with the character code of key at i modulo the key length; if key
            // starts with "1", byte 0 is XORed with 0x31.
            bytes[index] ^= key.charAt(index % length);
        }

        return new String(bytes);
    }
}
