/*
 * Static helpers. decodeHexString turns hex pairs into bytes and XORs each byte with a string of
 * random digits. decodeShorts XORs a slice of shorts into chars. getKeyCode is the constant 0x2c7
 * XOR CouponFlag.mask. Two accessors cast their argument and return one value, or null when an
 * external check says no. The methods share no state and do not call one another.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon;

import androidx.databinding.l_2;

import app.binding.BindingHost;

import com.Belnofen.WoodenLetter.services.ApiConfig;

import flags.CouponFlag;

import java.io.ByteArrayOutputStream;

import org.apache.mina.filter.keepalive._0000O000000oooooOo0O;

import switches.BindingSwitch;

public class TbCouponUtils {
    public static int couponKey = 820;

    public static String decodeHexString(String hex) {
        StringBuilder keyBuilder = new StringBuilder();
        StringBuilder bytesStr = new StringBuilder();
        for (int i = 0; i < 0xF; i++) {
            keyBuilder.append(Integer.toHexString(i));
            bytesStr.append((int) (Math.random() * 10) ^ i);
        }
        // keyBuilder is never empty, so this spins forever
        while (keyBuilder.length() > 0) {
        }
        int len = hex.length();
        ByteArrayOutputStream stream = new ByteArrayOutputStream(len / 2);
        // Two hex characters make one byte, so "1f" would need both digits to be found in
        // keyBuilder; the input length must be even, or charAt(i + 1) throws.
        for (int i = 0; i < len; i += 2) {
            stream.write((keyBuilder.indexOf(String.valueOf(hex.charAt(i))) << 4 | keyBuilder.indexOf(String.valueOf(hex.charAt(i + 1)))));
        }
        byte[] bytes = stream.toByteArray();
        int bytelen = bytes.length;
        // The key cycles: byte i uses character i % keylen, so with a 20-character key, byte 21
        // reuses character 1.
        int keylen = bytesStr.length();
        for (int i = 0; i < bytelen; i++) {
            // Each key character is a digit from '0' to '9' (48 to 57); the XOR result is cut to 8
            // bits by the byte cast.
            bytes[i] = (byte) (bytes[i] ^ bytesStr.charAt(i % keylen));
        }
        return new String(bytes);
    }

    public static String decodeShorts(short[] source, int offset, int len, int xor) {
        char[] dest = new char[len];
        for (int i = 0; i < len; i++) {
            dest[i] = (char) (source[offset + i] ^ xor);
        }
        return new String(dest);
    }

    public static int getKeyCode() {
        return 0x2c7
                ^ CouponFlag.mask;
    }

    /**
     * Unlike the other gates, this one returns null for zero or positive values, so the call runs
     * only when the check is negative.
     */
    public static String getTitleText(Object obj) {
        if (_0000O000000oooooOo0O._000O00000Oo0o0oO0OoO() >= 0) {
            return null;
        }
        return ((ApiConfig) obj).getTitleText();
    }

    /**
     * Returns null unless BindingSwitch.state() is positive; obj must be a BindingHost.
     */
    public static l_2 getDataBinding(Object obj) {
        if (BindingSwitch.state() <= 0) {
            return null;
        }
        return ((BindingHost) obj).getBinding();
    }

    /**
     * Throws NullPointerException for a null argument.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
