/*
 * Static helpers that rebuild strings from encoded data and return values gated on other classes'
 * state. decodeHexXor and decodeChars take the same steps as their ArgonStringHelper counterparts,
 * while getPlaceholderText and getMemberList return null unless a computed mask or the MemberGate
 * level permits.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

import app.range.PathStringDecoder;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;

import java.io.ByteArrayOutputStream;
import java.util.List;

import membergate.MemberGate;

import org.apache.ftpserver.config.spring._000O00000Oo0oO0OoOoo;

public class PickerStringHelper {

    public static int seedB = 613;

    public static int getMagicKey() {
        // XORs 0x212 (530) with a static int from an imported class; nothing in this class changes
        // either operand.
        return 0x212 ^ _000O00000Oo0oO0OoOoo._000O00000Oo0OooO000;
    }

    /**
     * Decodes hex pairs, then XORs each byte with a mask of random digits.
     * The wait loop on the alphabet never exits, because the alphabet is never empty.
     */
    public static String decodeHexXor(String hex) {
        int idx = 0;
        String alphabet = "";
        String keyStream = "";
        // The alphabet becomes 0123456789abcde, and keyStream gets the decimal text of a random
        // 0–9 value XOR i, making it 15 to 30 digit characters long.
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            int rot = (int) (Math.random() * 10);
            keyStream = keyStream + (rot ^ i);
        }
        while (alphabet.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = alphabet.indexOf(hex.charAt(i));
            int lo = alphabet.indexOf(hex.charAt(i + 1));
            // For example "4a" gives (4 << 4) | 10 = 74; odd-length input throws on the last
            // charAt(i + 1).
            out.write((hi << 4) | lo);
        }
        byte[] bytes = out.toByteArray();
        int blen = bytes.length;
        int klen = keyStream.length();
        for (; idx < blen; idx++) {
            // Each byte is XORed with a digit code from 48 to 57, the key repeating every klen
            // bytes.
            bytes[idx] = (byte) (bytes[idx] ^ keyStream.charAt(idx % klen));
        }
        return new String(bytes);
    }

    public static String decodeChars(short[] v, int offset, int len, int key) {
        char[] outs = new char[len];
        for (int j = 0; j < len; j++) {
            // Each short in the offset slice is XORed with key, e.g. 0x40 ^ 1 gives 'A'.
            outs[j] = (char) (v[offset + j] ^ key);
        }
        return new String(outs);
    }

    public static String getPlaceholderText() {
        // Returns a fixed three-character string when computeMask() is negative and null
        // otherwise, so callers must handle null.
        return PathStringDecoder.computeMask() < 0 ? "\u06e1\u06e7\u06e6" : null;
    }

    public static int hashOf(Object o) {
        // Throws NullPointerException when o is null.
        return o.hashCode();
    }

    public static List getMemberList(Object model) {
        // Items come back only while MemberGate.level() is zero or below; a model that is not a
        // MemberSubViewModel throws ClassCastException.
        return MemberGate.level() <= 0 ? ((MemberSubViewModel) model).getItems() : null;
    }
}
