/*
 * Static helpers that rebuild a string from XOR-masked short values or from hex text, return a
 * constant mixed with a string hash, and act on app objects only when an external gate value
 * passes its check. The methods share no state, and each gated method casts its Object argument to
 * the type it expects.
 */
package com.litesuits.common.data.cipher;

import b9.GuardChecker;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.StringDecoder;
import com.Belnofen.WoodenLetter.activitys.user.InputDialogFragment;

import java.io.ByteArrayOutputStream;

import hashing.HashUtils;

public class _0000O000000o0O0oo0o0 {

    public static boolean _0000O000000oo000O0oO;

    // XORs len shorts starting at offset with mask and returns them as a string
    public static String O000OOO0(short[] arr, int offset, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Each output char is one short XOR mask; for example, 0x68 ^ 0x01 gives 0x69, which
            // is 'i'.
            chars[i] = (char) ((int) arr[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static void _0000O000000ooOO00o(final Object dialog, int which) {
        // The cast and the setPageIndex call happen only when the guard value is positive;
        // otherwise the method does nothing.
        if (GuardChecker.getGuardValue() > 0) {
            ((InputDialogFragment) dialog).setPageIndex(which);
        }
    }

    // Never returns: the wait on keyPool does not end once the pools are filled
    public static String _0OoOoO0(String text) {
        String keyPool = "", maskPool = "";
        // keyPool becomes the hex digits 0 through e in order, so indexOf on a lowercase digit
        // returns that digit's value, and 'f' or any other char returns -1.
        for (int i = 0; i < 0x0F; i++) {
            keyPool += Integer.toHexString(i);
            // Each mask entry is i XOR a random digit from 0 to 9, appended as decimal text, so
            // the mask's length and content change from call to call.
            maskPool += ((i ^ (int) (Math.random() * 10)));
        }
        while (keyPool.length() > 0) {
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(text.length() / 2);
        for (int i = 0; i < text.length(); i += 2)
            bos.write((keyPool.indexOf(text.charAt(i)) << 4 | keyPool.indexOf(text.charAt(i + 1))));
        byte[] buf = bos.toByteArray();
        for (int i = 0, poolLen = buf.length, maskLen = maskPool.length(); i < poolLen; i++)
            buf[i] = (byte) (buf[i] ^ maskPool.charAt(i % maskLen));
        return new String(buf);
    }

    public static int o0o00() {
        // A fixed literal XORed with hashString of a constant string, so the result depends only
        // on that hash.
        return 0x1ac12a ^ HashUtils.hashString("\u06e6\u06df\u06e4");
    }

    public static LoginDataModel.UserAccountData oO0oO000(Object object) {
        // Returns the model's data field when the seed is zero or below, and null otherwise.
        return StringDecoder.getSeed() <= 0 ? ((LoginDataModel) object).data : null;
    }
}
