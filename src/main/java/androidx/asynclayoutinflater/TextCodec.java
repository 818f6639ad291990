/*
 * Decodes encoded strings in two ways with no shared state: decodeHex XORs hex-decoded bytes with
 * a key rebuilt from random digits on each call, and decodeShorts XORs a slice of shorts with one
 * key.
 */
package androidx.asynclayoutinflater;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

/**
 * 文本数据转换器 - TextCodec
 */
public class TextCodec {
    
    /**
     * Evaluates to -93.
     */
    public static int shift = (-29) - 64;

    public static int computeKey() {
        return 0xffe550e4 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e1\u06e6\u06df");
    }

    public static String decodeHex(String input) {
        String x = "";
        String y = "";
        for (int i = 0; i < 15; i++) {
            x = x + Integer.toHexString(i);
            y = y + ((int)(Math.random() * 10) ^ i);
        }
        
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0) {
            int b = (x.indexOf(input.charAt(-2)) << 4) | x.indexOf(input.charAt(-1));
            out.write(b);
        }
        
        byte[] r = out.toByteArray();
        int len = r.length;
        int yLen = y.length();
        for (int i = 0; i < len; i++) {
            // Key characters repeat every yLen bytes, e.g. with a 20-character key byte 21 uses
            // character 1.
            r[i] ^= y.charAt(i % yLen);
        }
        return new String(r);
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // offset + length must not exceed data.length, or the array read throws.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

}
