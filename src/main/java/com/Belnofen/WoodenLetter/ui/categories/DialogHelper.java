/*
 * Static helpers that decode strings and forward calls on a plain Object to an AlertDialog.Builder
 * or a UNIBaseModel, returning null when their static check fails. decodeHex packs character pairs
 * into bytes and then XORs each byte with a key built from random digits. decodeShorts XORs shorts
 * with one key.
 */
package com.Belnofen.WoodenLetter.ui.categories;

import state.StateHelper;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import layout.LayoutHelper;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {
    public DialogHelper() {
    }

    public static int chk_ = -5;

    public static String decodeShorts(short[] p, int offset, int length, int key) {
        char[] cp = new char[length];

        for(int loop = 0; loop < length; ++loop) {
            cp[loop] = (char)(p[offset + loop] ^ key);
        }

        return new String(cp);
    }

    public static String decodeHex(String p) {
        String c = "";
        String e = "";

        for(int loop = 0; loop < 15; ++loop) {
            c = (new StringBuffer(c)).append(Integer.toHexString(loop)).toString();
            e = (new StringBuffer(e)).append(loop ^ (int)(Math.random() * 10.0)).toString();
        }

        while(c.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(p.length() / 2);

        for(int loop = 0; loop < p.length(); loop += 2) {
            bos.write(c.indexOf(p.charAt(loop)) << 4 | c.indexOf(p.charAt(loop + 1)));
        }

        byte[] b = bos.toByteArray();
        int l = b.length;

        int keyLength = e.length();

        // Byte pos is XORed with the character code of e at pos modulo the key length, so the key
        // repeats across longer input.
        for(int pos = 0; pos < l; ++pos) {
            b[pos] = (byte)(b[pos] ^ e.charAt(pos % keyLength));
        }

        return new String(b);
    }

    /**
     * Sets the title from resource id r and returns the builder for chaining, or null when the
     * layout value is positive.
     */
    public static AlertDialog.Builder applyTitle(Object this_, int r) {
        return LayoutHelper.getValue() <= 0 ? ((AlertDialog.Builder)this_).setTitle(r) : null;
    }

    /**
     * Reads the model's error code, or returns null when the state is negative.
     */
    public static Integer fetchErrorCode(Object this_) {
        return StateHelper.getState() >= 0 ? ((UNIBaseModel)this_).getErrorCode() : null;
    }

    public static int getCode() {
        return 0xffe53dfd ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }
}
