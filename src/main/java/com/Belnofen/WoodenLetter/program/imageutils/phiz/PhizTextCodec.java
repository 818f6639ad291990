/*
 * Static helpers that turn encoded data into text: a short array slice XORed with one key, or hex
 * digit pairs parsed into bytes and XORed with a random key made on each call. defaultCodec hands
 * out the default Dispatcher only when an external check is not positive.
 */
package com.Belnofen.WoodenLetter.program.imageutils.phiz;

import androidx.customview._0oo00o0O0;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import dispatch.Dispatcher;
import dispatch.Dispatchers;

public class PhizTextCodec {
    public static int offsetValue = -83;

    public static String decodeShortChars(short[] encoded, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(result);
    }

    public static String hexXorDecode(String hexStr) {
        int pos = 0;
        String table = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            baos.write(table.indexOf(hexStr.charAt(i)) << 4 | table.indexOf(hexStr.charAt(i + 1)));
        }
        byte[] byteArray = baos.toByteArray();
        int keyLen = byteArray.length;
        int keyLen2 = key.length();
        // Byte i is XORed with the low byte of key char i modulo the key length, so the key
        // repeats. Because Math.random builds the key, the same input can decode differently on
        // each call.
        for (int i = 0; i < keyLen; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ ((byte) key.charAt(i % keyLen2)));
        }
        // never ends once more than one byte was decoded
        for (; pos < byteArray.length; pos = "".length() + 1) {
        }
        String decoded = new String("".length() != 0 ? byteArray : byteArray);
        return decoded;
    }

    public static int hashSeedB() {
        // Mixes a fixed constant into the value the external call returns for an empty string.
        return _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("") ^ 0xffe550bd;
    }

    public static Dispatcher defaultCodec() {
        if (_0oo00o0O0.ooOO00OO() <= 0) {
            return Dispatchers.getDefault();
        }
        return null;
    }
}
