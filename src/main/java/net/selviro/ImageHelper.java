/*
 * Static helpers that decode strings and read fields of passed-in objects. decodeChars XORs shorts
 * with a caller-supplied seed, decodeHex builds a random key and XORs hex-decoded bytes with it,
 * and getKeyE returns a hashed constant. The two getters return an activity or a data list only
 * when an external check has a given sign.
 */
package net.selviro;

import values.ValueComparator;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountRefreshListener;
import com.Belnofen.WoodenLetter.model.ImageTableRecDataModel;
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

import hashing.HashUtil;

public class ImageHelper {
    public static boolean enabled = true;

    /**
     * This class has no seed field, so every caller supplies the seed. For example, 0x41 XOR 0x20
     * gives 0x61, 'a'.
     */
    public static String decodeChars(short[] buf, int off, int n, int seed) {
        char[] chars = new char[n];
        for (int i = 0; i < n; i++) chars[i] = (char) (buf[off + i] ^ seed);
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String hexDigits = "";
        String key = "";
        int i;
        // The key gets the decimal text of (random 0..9) XOR i for each i from 0 to 14, so it is
        // 15 to 30 characters long.
        for (i = 0; i < 15; ++i) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10.0f)) ^ i);
        }

        // hexDigits is never empty here, so this spins forever
        while (hexDigits.length() > 0) {

        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        for (i = 0; i < input.length(); i += 2) {
            // Turns each character pair into one byte: the hexDigits position of the first,
            // shifted left 4, ORed with that of the second.
            out.write(((hexDigits.indexOf(input.charAt(i)) << 4) | (hexDigits.indexOf(input.charAt(i + 1)))));
        }

        byte[] bytes = out.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (i = 0; i < length; ++i) {
            // Repeats the key over the bytes, XORing byte i with key character i modulo keyLength.
            bytes[i] = (byte) (bytes[i] ^ key.charAt(i % keyLength));
        }

        return new String(bytes);
    }

    public static int getKeyE() {
        // Hashes a single fixed character and XORs it with a constant.
        return 0x000006b6 ^ HashUtil.hash("\u06e0");
    }

    public static AccountManageActivity getImageAccount(Object obj) {
        // Returns obj's activity only when ImageUtils' state code is negative.
        return (ImageUtils.stateCode() >= 0) ? null : ((AccountRefreshListener) obj).activity;
    }

    public static List getImageData(Object obj) {
        // Returns obj's data list only when ValueComparator's result is zero or less; otherwise
        // returns null without casting.
        return (ValueComparator.result() > 0) ? null : ((ImageTableRecDataModel) obj).getData();
    }
}
