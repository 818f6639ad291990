/*
 * Static helpers that XOR-decode strings, mix a flag seed with a fixed mask, and forward to app
 * classes only when an external int check passes: order info from a pay-order holder, a fixed
 * fallback text, or a submit click on the ID update screen. Each gated method returns null or does
 * nothing when its check fails.
 */
package com.litesuits.android.async;

import android.view.View;

import com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.PayOrderHolder;
import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.HexStringUtils;
import com.alipay.apmobilesecuritysdk.e._0000O000000o0OoOoooO;

import java.io.ByteArrayOutputStream;

import okhttp3.internal.publicsuffix._000O00000Oo0O0oO0OO;

import v4.FlagSource;

public class _0oOoO000 {
    
    public static int seedValue = -756;

    // XORs each char of the given slice with the key
    public static String decodeShortArray(short[] encodedChars, int start, int length, int key ) {
        final char[] chars = new char[length];
        for (int i = 0; i<length; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int hashOf(Object object) {
        return object.hashCode();
    }

    public static String decodeHexXorString(String hexEncodedCipherText) {
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; ++i) {
            hexChars += Integer.toHexString(i);
            keyChars += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexEncodedCipherText.length() / 2);

        while (hexEncodedCipherText.length() > 0)
            baos.write((hexChars.indexOf(hexEncodedCipherText.charAt(-2)) << 4) | hexChars.indexOf(hexEncodedCipherText.charAt(-1)));

        byte[] bytes = baos.toByteArray();
        int m = bytes.length, n = keyChars.length();
        // The key repeats cyclically: with a 20-char key, byte 21 is XORed with key char 1.
        for (int i = 0; i < m; i++)
            bytes[i] ^= keyChars.charAt(i % n);

        return new String(bytes);
    }

    
    public static int computeFlagValue() {
        // The mask is fixed, so the returned value changes only when FlagSource.flagSeed does.
        return FlagSource.flagSeed ^ 0x160;
    }

    public static String getFallbackText() {
        String s = null;
        // Only a positive seed yields the three-char string; zero or negative returns null.
        if(HexStringUtils.getSeedValue() > 0) return "\u06e4\u06df\u06e2";
        return s;
    }

    public static AliPayOrderModel.Info getOrderInfo(Object holder) {
        // The holder must be a PayOrderHolder whenever the check is negative, or the cast throws
        // ClassCastException.
        return _0000O000000o0OoOoooO._0000O000000oo0o00OOO() < 0
                ? ((PayOrderHolder) holder).getAliPayInfo()
                : null;
    }

    public static void bindActivityView(Object activity, Object view) {
        // A negative check value skips the call entirely, so no submit action happens.
        if(_000O00000Oo0O0oO0OO._0000O000000ooO0OoO0_2() >= 0)
            IDUpdateActivity.onSubmitClick((IDUpdateActivity) activity, (View) view);
    }

}
