/*
 * Static helpers of the same shape as the article helpers: XOR decoding of short slices and of hex
 * text. Guarded accessors cast an Object argument, then store payment order info, read a
 * listener's dialog field or return a media type constant. Each accessor acts only when a guard
 * value read from another class passes its test. When the test fails, the setter does nothing and
 * the getters return null.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts;

import androidx.core.ktx._0000O000000o0OOOO0o0;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageDialogClickListener;
import com.Belnofen.WoodenLetter.activitys.user.membersub.PaymentResult;
import com.Belnofen.WoodenLetter.app.dialog.ActivityDialog;
import com.Belnofen.WoodenLetter.model.WechatOrderModel;
import com.Belnofen.WoodenLetter.program.devicetools.metaldetector.MetalDetectorHelper;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import okhttp3.z_2;

import check.OrderCheck;

public class TtsHelper {

    // Rebuilds a string by XOR-ing each short of the slice with the key
    public static String decodeShorts(short[] ec, int off, int len, int key) {
        // The slice from off to off+len must fit in ec. Each output char is the low 16 bits of
        // short XOR key.
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char)(ec[i+off] ^ key);
        }

        return new String(result);
    }

    public static int getKeyValue() {
        // The helper's result, XOR-ed with a fixed mask, gives the key value.
        return _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e5\u06e2") ^ 0xffff2353;
    }

    public static int offset = -4;

    public static String decodeHexString(String encoded) {
        String hexDigits = "";
        String key = "";
        // hexDigits ends as the 15 characters "0123456789abcde". The key is built from n XOR a
        // random digit from 0 to 9, written as decimal text.
        for (int n = 0; n < 15; n++) {
            hexDigits = hexDigits + Integer.toHexString(n);
            key = key + (n ^ (int)(Math.random() * 10.0D));
        }

        while (hexDigits.length() > 0) {
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(
                encoded.length() / 2);
        int j;
        // Two hex characters make one byte: the first is the high nibble, the second the low. For
        // example, "4a" gives 4<<4 | 10 = 74. An odd-length input makes charAt(n + 1) throw
        // StringIndexOutOfBoundsException.
        for (int n = 0; n < encoded.length(); n += 2) {
            output.write(((String) hexDigits).indexOf(encoded
                    .charAt(n)) << 4 | ((String) hexDigits).indexOf(encoded.charAt(n + 1)));
        }

        byte[] bytes = output.toByteArray();
        j = bytes.length;
        int k = ((String) key).length();
        // XOR with the key cycles through the key's characters by i mod k.
        for (int i = 0; i < j; i++) {
            bytes[i] = ((byte) (bytes[i] ^ ((String) key).charAt(i % k)));
        }

        return new String(bytes);
    }

    public static void applyOrderInfo(Object PaymentResult, Object info) {
        // Zero or below lets the info be stored. The info argument must be a
        // WechatOrderModel.Info.
        if (OrderCheck.getGuard() <= 0)
            ((PaymentResult)PaymentResult).setWechatInfo((WechatOrderModel.Info)info);
    }

    public static ActivityDialog getDialog(Object AccountManageDialogClickListener) {
        // Zero or above returns the listener's dialog field; otherwise the result is null.
        if (MetalDetectorHelper.getGuard() >= 0)
            return ((AccountManageDialogClickListener)AccountManageDialogClickListener).dialog;
        return null;
    }

    public static z_2.a_2 getMediaType() {
        // z_2.g is returned only when the check is zero or above.
        if (_0000O000000o0OOOO0o0._0oOoOooOO() >= 0)
            return z_2.g;

        return null;
    }
}
