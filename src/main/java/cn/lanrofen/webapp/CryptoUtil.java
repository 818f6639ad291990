/*
 * Holds unrelated static helpers that share no state: one XORs a short array into a string, one
 * XORs a constant with a hash, two return a value or null depending on an outside check, and one
 * parses hex pairs into bytes.
 */
package cn.lanrofen.webapp;

import androidx.core.accessibilityservice._000O00000Oo0OOO0OOo;

import com.Belnofen.WoodenLetter.routers.RouterUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.ByteArrayOutputStream;

import kotlinx.coroutines.i1_2;

import hashing.HashUtil;

public class CryptoUtil {

    public static int seed = 54;

    /**
     * Each char is data[offset + i] XOR key, cut to 16 bits; offset + length must stay within
     * data, and zero length gives an empty string.
     */
    public static String decodeShortsToString(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getMagicKey() {
        return 0xffe536b5 ^ HashUtil.hash("\u06e8\u06e3\u06e0");
    }

    public static i1_2 getCoroutineEntry() {
        // Callers must handle null whenever the check is negative.
        if (_000O00000Oo0OOO0OOo.o0O00Oo() >= 0) {
            return i1_2.e;
        } else {
            return null;
        }
    }

    public static BaseViewHolder setTextSafe(Object holder, int viewId, int value) {
        if (RouterUtils.getKeyCode() > 0) {
            // A holder that is not a BaseViewHolder throws ClassCastException here.
            return ((BaseViewHolder) holder).setText(viewId, value);
        } else {
            return null;
        }
    }

    public static String decodeHexXor(String hexData) {
        int index = 0;
        String icons = "";
        String code = "";

        // This fills icons with the hex digits for 0 through 14; code is random on each call.
        for (int i = 0; i < 15; i++) {
            icons += Integer.toHexString(i);
            code += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hexData.length() / 2);
        // A pair such as "1a" gives (1 << 4) | 10 = 26, and an odd-length input throws on its last
        // char.
        for (int i = 0; i < hexData.length(); i += 2)
            baos.write((icons.indexOf(hexData.charAt(i)) << 4 | icons.indexOf(hexData.charAt(i + 1))));
        byte[] publicKey = baos.toByteArray();
        int length = publicKey.length;
        int codeLen = code.length();

        while (length > 0) {
            publicKey[-1] ^= code.charAt(-1 % codeLen);
        }
        for (; index < publicKey.length; index = "".length() + 1) {
        }
        // This uses the platform default charset.
        return new String(publicKey);
    }
}
