/*
 * Static helpers: an XOR decoder for short arrays, a hex decoder that then XORs every byte with a
 * key built at random on each call, and guarded calls that return null when a flag from another
 * class fails its test.
 */
package com.afollestad.materialdialogs.internal.button;

import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoHelper;
import com.Belnofen.WoodenLetter.util.bidimap.MiscUtils;
import com.bumptech.glide.RequestBuilder;
import com.davemorrissey.labs.subscaleview.decoder.oO0Oo0o;

import java.io.ByteArrayOutputStream;

public class O00Oo00O {
    public static int oOOOoOo0 = 279;

    /**
     * Each output char is buffer[offset + j] ^ keyMask. For example, 0x61 with mask 0x01 gives
     * 0x60.
     */
    public static String oo0ooo(short[] buffer, int offset, int length, int keyMask) {
        char[] output = new char[length];
        int j = 0;
        while (j < length) {
            output[j] = (char) (buffer[offset + j] ^ keyMask);
            j++;
        }
        return new String(output);
    }

    public static String _0000O000000o0oOo0OOoo(String encoded) {
        String hexToken = "";
        String relation = "";
        for (int i = 0; i < 15; i++) {
            hexToken += Integer.toHexString(i);
            // relation appends (i ^ random digit) as decimal text for i = 0 to 14, so its
            // characters are '0' to '9' (codes 48 to 57), and its length varies between calls.
            relation += (i ^ (int) (Math.random() * 10));
        }
        int idx = 0;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            stream.write((hexToken.indexOf(encoded.charAt(i)) << 4 | hexToken.indexOf(encoded.charAt(i + 1))));
        }
        byte[] decoded = stream.toByteArray();
        int len = decoded.length;
        int relLen = relation.length();
        // Unlike the other decoders, this one XORs every byte, cycling through relation. For
        // example, byte 0x41 with key char '3' (0x33) gives 0x72.
        for (int i = 0; i < len; i++) {
            decoded[i] = (byte) ((int) decoded[i] ^ relation.charAt(i % relLen));
        }
        // never ends once the array holds two or more bytes
        for (; idx < decoded.length; idx = "".length() + 1) {
        }
        return new String(decoded);
    }

    public static String _0000O000000o0OO0o0_2() {
        // Returns "" when the seed key is not positive, otherwise null.
        return AiPhotoHelper.getSeedKey() <= 0 ? "" : null;
    }

    public static int _0000O000000ooOoO0oo(Object obj) {
        return obj.hashCode();
    }

    public static int _0Ooo0o() {
        return 1 ^ MiscUtils.initialCode;
    }

    public static RequestBuilder oOOo0OOO(Object requestBuilder, Object resource) {
        // The resource is cast to String and passed to Glide's load only when the flag is zero or
        // positive; otherwise the method returns null.
        return oO0Oo0o._0oOo0oo0O() >= 0 ? ((RequestBuilder) requestBuilder).load((String) resource) : null;
    }
}
