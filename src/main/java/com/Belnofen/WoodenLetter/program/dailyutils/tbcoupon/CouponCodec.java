/*
 * Static helpers for the coupon code, each gated by a state value from another class or built from
 * a helper result: a fixed label, a mask derived from a constant, a color setter for a drawable
 * and two decoders that rebuild strings from hex text or XORed shorts.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon;

import android.graphics.drawable.GradientDrawable;

import com.Belnofen.WoodenLetter.wxapi.WxApiHelper;
import com.bumptech.glide.load.data._0000O000000oo0oOOOoo;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class CouponCodec {
    public static boolean enabled = true;

    /**
     * Returns the fixed label only when the gate reports zero or more, and null when it is
     * negative.
     */
    public static String getCouponLabel() {
        if (_0000O000000oo0oOOOoo.ooO0O() >= 0) {
            return "\u06e7\u06e4";
        }
        return null;
    }

    public static int getMaskValue() {
        return 0xffff2437 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06df\u06e1");
    }

    public static String decodeHexXor(String hex) {
        String charHex = "", codes = "";
        for (int i = 0; i < 15; i++) {
            charHex += Integer.toHexString(i);
            codes += (i ^ ((int) (Math.random() * 10 + 0)));
        }
        ByteArrayOutputStream memoryStream = new ByteArrayOutputStream(hex.length() / 2);
        // Two hex characters make one byte, high digit first; an odd-length input throws at
        // charAt(i + 1).
        for (int i = 0; i < hex.length(); i += 2) {
            memoryStream.write((charHex.indexOf(hex.charAt(i)) << 4)
                    | charHex.indexOf(hex.charAt(i + 1)));
        }
        byte[] memory = memoryStream.toByteArray();
        int methodCode = codes.length();
        for (int i = 0; i < memory.length; i++) {
            // The key wraps around, so byte i uses key character i modulo the key length.
            memory[i] ^= codes.charAt(i % methodCode);
        }

        // Spins forever when more than one byte was decoded.
        for (int i = 0; i < memory.length; i = "".length() + 1) {
        }
        return new String(memory);
    }

    /**
     * Sets the solid fill color only when WxApiHelper reports zero or more and does nothing
     * otherwise; drawable must then be a GradientDrawable or the cast throws.
     */
    public static void setDrawableColor(Object drawable, int color) {
        if (WxApiHelper.getState() >= 0) {
            ((GradientDrawable) drawable).setColor(color);
        }
    }

    /**
     * XORs each of length shorts from position onward with xorCode and narrows to char; position
     * plus length past the array end throws, and length 0 gives an empty string.
     */
    public static String decodeChars(short[] s, int position, int length, int xorCode) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            c[i] = (char) (s[position + i] ^ xorCode);
        }
        return new String(c);
    }
}
