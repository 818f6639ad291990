/*
 * Groups static helpers that share no state with each other. decodeChars XORs a slice of shorts
 * into a string, with the same code as StringHelper's. getUserLevelOrZero and getLocaleLanguage
 * cast their Object argument and read one value, but only when a guard flag from another class is
 * positive; otherwise they return 0 or null. getHashMask XORs a constant with a string hash, and
 * decodeHex turns hex-digit pairs into bytes.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import androidx.dynamicanimation.AnimationGuard;

import com.Belnofen.WoodenLetter.activitys.user.util.UserSessionStore;

import guard.LevelGuard;

import hashing.HashUtil;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class AppManagerHelper {
    public static int seed = 0xffffffab;

    /**
     * Each output char is encoded[start + i] XOR key in the low 16 bits, so 0x40 with key 1 gives
     * 'A'. A slice running past the array throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] encoded, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int getUserLevelOrZero(Object userSessionStore) {
        // A flag of 0 or less returns 0 before any cast, so any object is accepted then; a
        // positive flag requires a UserSessionStore.
        if (LevelGuard.getFlag() <= 0) {
            return 0;
        }
        return ((UserSessionStore) userSessionStore).getLevel();
    }

    public static String decodeHex(String encoded) {
        String cipherKey = "";
        String randomKey = "";
        for (int index = 0; index < 15; index++) {
            cipherKey += Integer.toHexString(index);
            randomKey += (index ^ (int) (Math.random() * 10));
        }
        int encodedLength = encoded.length();
        int keyLength = randomKey.length();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encodedLength / 2);
        for (int charIndex = 0; charIndex < encoded.length(); charIndex += 2) {
            int firstByte = cipherKey.indexOf(encoded.charAt(charIndex));
            int secondByte = cipherKey.indexOf(encoded.charAt(charIndex + 1));
            outputStream.write((firstByte << 4) | secondByte);
        }
        byte[] decodedBytes = outputStream.toByteArray();
        int length = decodedBytes.length;
        while (length > 0) {
            decodedBytes[-1] ^= randomKey.charAt(-1 % keyLength);
        }
        for (int index = 0; index < decodedBytes.length; index = "".length() + 1) {
        }
        return new String(decodedBytes);
    }

    public static int getHashMask() {
        int hashedKey = HashUtil.computeHash("\u06e0\u06df\u06e6");
        // The result is the hash of the fixed string XOR-ed with 0xffe55511, and it is recomputed
        // on every call.
        return 0xffe55511 ^ hashedKey;
    }

    public static String getLocaleLanguage(Object locale) {
        // Returns null unless the guard flag is positive; only then is the argument cast to
        // Locale.
        if (AnimationGuard.getFlag() <= 0) {
            return null;
        }
        return ((Locale) locale).getLanguage();
    }
}
