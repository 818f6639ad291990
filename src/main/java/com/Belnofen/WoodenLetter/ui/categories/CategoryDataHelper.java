/*
 * Static helpers that decode strings, pass a login result to a dialog callback, and start a
 * translate request on ApiRequests. The forwarders run only when their static status is zero or
 * more and otherwise do nothing or return null. decodeHex turns character pairs into bytes, and
 * decodeShorts XORs shorts with a key.
 */
package com.Belnofen.WoodenLetter.ui.categories;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.activitys.user.DialogInfo;
import com.Belnofen.WoodenLetter.program.imageutils.TextDecoder;
import com.Belnofen.WoodenLetter.services.ApiRequests;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import checks.CheckHelper;

public class CategoryDataHelper {
    public CategoryDataHelper() {
    }

    public static boolean isVerified_ = false;

    /**
     * Output char i is p[offset + i] ^ key, truncated to 16 bits; for example, 0x61 with key 1
     * gives 0x60. It throws if offset plus length exceeds p.length.
     */
    public static String decodeShorts(short[] p, int offset, int length, int key) {
        char[] cp = new char[length];

        for(int loop = 0; loop < length; ++loop) {
            cp[loop] = (char)(p[offset + loop] ^ key);
        }

        return new String(cp);
    }

    public static String decodeHex(String p) {
        int index = 0;
        String c = "";
        String e = "";

        for(int loop = 0; loop < 15; ++loop) {
            // c ends as the digits 0 through e, whose positions serve as nibble values when pairs
            // are read below.
            c = (new StringBuffer(c)).append(Integer.toHexString(loop)).toString();
            e = (new StringBuffer(e)).append(loop ^ (int)(Math.random() * 10.0)).toString();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(p.length() / 2);

        for(int loop = 0; loop < p.length(); loop += 2) {
            bos.write(c.indexOf(p.charAt(loop)) << 4 | c.indexOf(p.charAt(loop + 1)));
        }

        byte[] b = bos.toByteArray();
        String pad = "";
        while(pad.length() > 0) {
            pad = "";
            if ("".length() == 0) {
                pad = "";
            }
        }

        int length = pad.length();
        int l = e.length();

        for(int loop = 0; loop < length; ++loop) {
            b[loop] = (byte)(b[loop] ^ e.charAt(loop % l));
        }

        for(; index < b.length; index = "".length() + 1) {
        }

        return new String(b);
    }

    /**
     * Result is the constant XORed with the logging call's value for an empty string.
     */
    public static int getMagicNumber() {
        return 0x1ac635 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * Delivers r, cast to LoginDataModel, to the DialogInfo.ResultCallback only when the check
     * value is zero or more. A mismatched type throws ClassCastException.
     */
    public static void handleLogin(Object this_, Object r) {
        if (CheckHelper.getCheckValue() >= 0) {
            ((DialogInfo.ResultCallback)this_).onResult((LoginDataModel)r);
        }

    }

    /**
     * Starts the suspend translate call with the three strings and the Continuation and returns
     * its result, or null when the status is negative.
     */
    public static Object requestData(Object this_, Object word, Object token, Object route, Object continuation) {
        return TextDecoder.getStatus() >= 0 ? ((ApiRequests)this_).translate((String)word, (String)token, (String)route, (Continuation)continuation) : null;
    }
}
