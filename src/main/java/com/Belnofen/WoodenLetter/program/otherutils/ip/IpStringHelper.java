/*
 * Static helpers that build strings from encoded data, derive a key from IpConstants.offsetMask,
 * and set a TextView's colour behind a check. decodeChars XORs a slice of shorts with an offset to
 * form characters. decryptString turns hex pairs into bytes and XORs them with a digit string
 * drawn at random on each call. The helpers share no fields.
 */
package com.Belnofen.WoodenLetter.program.otherutils.ip;

import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.io.ByteArrayOutputStream;

import offsets.IpConstants;

import app.log.ExceptionHelper;

public class IpStringHelper {
    public static int offsetValue = 653;

    public static String decryptString(String cipherText) {
        String base = "";
        String mapping = "";
        for (int i = 0; i < 15; i++) {
            base += Integer.toHexString(i);
            mapping += i ^ (int)(Math.random() * 10);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(cipherText.length() / 2);
        // Negative indexes: any non-empty input throws StringIndexOutOfBoundsException
        while (cipherText.length() > 0) {
            output.write(base.indexOf(cipherText.charAt(-2)) << 4 | base.indexOf(cipherText.charAt(-1)));
        }
        byte[] bytes = output.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            // Cycles through mapping's characters by index modulo its length, so each byte is
            // XORed with a digit's character code.
            bytes[i] = (byte) (bytes[i] ^ mapping.charAt(i % mapping.length()));
        }
        return new String(bytes);
    }

    public static int getOffsetKey() {
        // Reads IpConstants.offsetMask on each call, so the key follows that field.
        return 0xfffffcd7 ^ IpConstants.offsetMask;
    }

    /**
     * Each short from start onward is XORed with offset and narrowed to a char; length zero
     * returns an empty string.
     */
    public static String decodeChars(short[] source, int start, int length, int offset) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (source[start + i] ^ offset);
        }
        return new String(result);
    }

    public static int hashOf(Object o) {
        // Delegates to o.hashCode(); a null o throws NullPointerException.
        return o.hashCode();
    }

    public static void setTextColorIfEnabled(Object view, @ColorInt int color) {
        // The cast to TextView happens only when ExceptionHelper.getKeyOffset() is positive;
        // otherwise the view is left as it is.
        if (ExceptionHelper.getKeyOffset() > 0) {
            ((TextView) view).setTextColor(color);
        }
    }

}
