/*
 * Static helpers that rebuild strings from XOR-encoded short arrays or hex text. Small wrappers
 * return a service item's title or a download task's id only while a flag getter is positive, and
 * give a null or 0 fallback otherwise. A seed is derived by XORing a constant with a static field,
 * and an object's hash is passed through.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import androidx.constraintlayout.widget._000O00000Ooo000o00O;

import com.Belnofen.WoodenLetter.services.ApiConfig;
import com.Belnofen.WoodenLetter.services.download.DownloadHelper;
import com.litesuits.common.io.stream.O0000000;

import app.frame.ActivityHelpers;

import java.io.ByteArrayOutputStream;

public class ServiceTextUtils {
    public static int decoyValue = 145;
    /**
     * Each short is XORed with key and cast to a char. The indexes run from offset to offset +
     * length - 1, so a range outside data throws.
     */
    public static String decodeXorShortArray(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }
    /**
     * Returns null whenever the flag is zero or negative, so callers must handle a missing title.
     */
    public static String getItemTitle(Object o) {
        return O0000000._000O00000OooO00o00o() > 0 ? ((ApiConfig.ServiceItem) o).getTitle() : null;
    }
    public static String decodeHexXor(String hex) {
        String key = "";
        String usp = "";
        for (int i = 0; i < 15; i++) {
            usp += Integer.toHexString(i);
            key += i ^ ((int) (Math.random() * 10d));
        }
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of digits becomes one byte, and each digit's value is its position in usp. An
        // odd-length input throws on charAt(i + 1).
        for (int i = 0; i < hex.length(); i += 2) {
            arrayOutputStream.write(
                    (usp.indexOf(hex.charAt(i)) << 4) |
                            usp.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = arrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {}
        return new String(bytes);
    }
    public static int getSeedValue() {
        return 0xffffff51 ^ _000O00000Ooo000o00O._0000O000000o0ooo0O00;
    }
    /**
     * Returns 0L when the flag is not positive, so 0 also stands for "no id".
     */
    public static long getTaskId(Object o) {
        return ActivityHelpers.getFlagValue() > 0 ? DownloadHelper.getId((DownloadHelper) o) : 0L;
    }
    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object o) {
        return o.hashCode();
    }
}
