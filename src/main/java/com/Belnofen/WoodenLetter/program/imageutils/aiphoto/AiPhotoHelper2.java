/*
 * Holds static helpers: two text decoders matching those in TextDecoder, a gated read of a View's
 * visibility, and an integer derived from an external call.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

import android.view.View;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import display.DisplayGate;

public class AiPhotoHelper2 {

    public static int key = -26;

    public static String decodeShorts(final short[] arr, final int offset, final int len, final int xorKey) {
        final char[] sbuffer = new char[len];
        for (int i = 0; i < sbuffer.length; i++)
            sbuffer[i] = (char) (arr[offset + i] ^ xorKey);
        return new String(sbuffer);
    }

    public static String decodeString(final String str) {
        String tab1 = "";
        String tab2 = "";
        for (int i = 0; i < 15; i++) {
            tab1 += Integer.toHexString(i);
            tab2 += (i ^ (int) (Math.random() * 10));
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream(str.length() / 2);
        while (tab1.length() > 0) {
        }
        // Each pair of characters becomes one byte, with the first digit's index as the high
        // nibble; "1a" gives 1 << 4 | 10 = 26.
        for (int i = 0; i < str.length(); i += 2) {
            final int tmp1 = (tab1.indexOf(str.charAt(i)) << 4);
            final int tmp2 = tab1.indexOf(str.charAt(i + 1));
            final int tmp = tmp1 | tmp2;
            bytes.write(tmp);
        }
        final byte[] input = bytes.toByteArray();
        int i = 0;
        final int keyLen = tab2.length();
        for (final byte b : input) {
            // i is post-incremented, so input[i - 1] is the byte just read, and the key cycles
            // through tab2.
            final byte key = (byte) tab2.charAt(i++ % keyLen);
            input[i - 1] = (byte) (b ^ key);
        }
        return new String(input);
    }

    /**
     * Returns the view's visibility only when DisplayGate.flag() is zero or more, otherwise 0, the
     * value of View.VISIBLE; a non-View argument throws ClassCastException.
     */
    public static int visibilityOf(Object view) {
        return DisplayGate.flag() >= 0 ? ((View) view).getVisibility() : 0;
    }

    public static int magicNumber() {
        return 0x1ac60a ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }
}
