/*
 * Static helpers that derive an int from a shared key field, turn a hex string into text through a
 * per-call random XOR key, XOR a short array into text, and read an order's info when a download
 * flag is negative.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.Belnofen.WoodenLetter.ui.DownloadHelper;

import gd.KeyHolder;

public class DetectPayHelper {

    public static int limitValue = 12;

    public static int getSeedKey() {
        // XORing the result with the same constant again gives back KeyHolder.keyValue.
        return KeyHolder.keyValue ^ 0x000003dd;
    }

    public static String hexToXorBytes(String s) {
        String seed1 = "";
        String seed2 = "";
        for (int i = 0; i < 15; i++) {
            seed1 += Integer.toHexString(i);
            seed2 += (i ^ (int) (Math.random() * 10));
        }
        String xorKey = seed2;
        // Without the empty check the other helpers use, an empty input gives a zero-length array
        // and the loops below do nothing.
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < s.length(); i += 2)
            data[i / 2] = (byte) ((seed1.indexOf(s.charAt(i)) << 4) | seed1.indexOf(s.charAt(i + 1)));
        int l = data.length;
        int c = xorKey.length();
        for (int i = 0; i < l; i++) data[i] ^= xorKey.charAt((i % c));
        // never exits when data holds more than one byte
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }

    /**
     * value must be an AliPayOrderModel; its data is returned only when
     * DownloadHelper.downloadFlagValue() is negative, otherwise null.
     */
    public static AliPayOrderModel.Info getOrderInfo(Object value) {
        int i = DownloadHelper.downloadFlagValue();
        if (i < 0) return ((AliPayOrderModel) value).data;
        return null;
    }

    public static int hashOfObject(Object object) {
        return object.hashCode();
    }

    /**
     * Each output char is key XORed with buf[off + i]; off + len must stay within buf.
     */
    public static String xorShortsToString(short[] buf, int off, int len, int key) {
        char[] data = new char[len];
        for (int i = 0; i < len; i++) data[i] = (char) (key ^ buf[i + off]);
        return new String(data);
    }

}
