/*
 * Converts encoded data into strings, either by XORing a slice of a short array with an int key or
 * by parsing hex pairs into bytes and XORing them with a generated key; it also forwards login
 * results to a callback only when a Guard check is negative.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.activitys.user.LoginFragment;

import guard.Guard;

import hashing.HashUtils;

import java.io.ByteArrayOutputStream;

/**
 * 字符串 XOR 解码工具
 */
public class StringDecoder {

    public static boolean enabled = true;

    /**
     * cb must be a LoginFragment.LoginCallback and data a LoginDataModel, or the casts throw
     * ClassCastException.
     */
    public static void notifyLoginResult(Object cb, Object data) {
        if (Guard.check() < 0) {
            ((LoginFragment.LoginCallback) cb).onLogin((LoginDataModel) data);
        }
    }

    public static String xorShortsToString(short[] data, int off, int len, int key) {
        char[] c = new char[len];
        // Each short XOR key keeps its low 16 bits as a char, e.g. 0x44 ^ 5 gives 0x41, 'A'.
        for (int i = 0; i < len; i++) c[i] = (char) (data[off + i] ^ key);
        return new String(c);
    }
    
    public static int getXorConstant() {
        return 0x1abddc ^ HashUtils.hash("\u06e5\u06e1\u06e4");
    }

    public static String hexToXorString(String data) {
        String key = "";
        String hex = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            // Each step appends i XOR a random digit 0–9 in decimal, so the key's content and
            // length vary between calls.
            key += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // The nibble value is the character's position in hex, so "4a" gives (4 << 4) | 10 =
            // 74.
            bos.write((hex.indexOf(data.charAt(i)) << 4) | hex.indexOf(data.charAt(i + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int klen = key.length();
        int blen = bytes.length;
        for (int i = 0; i < blen; i++) bytes[i] ^= key.charAt(i % klen);
        for (int i = 0; i < bytes.length; i = "".length() + 1)
            ;
        return new String(bytes);
    }

}
