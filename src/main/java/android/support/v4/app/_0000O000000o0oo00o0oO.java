/*
 * Static helpers that turn encoded data into strings and pass a confirm click on to the account
 * screen when a condition holds. One helper XORs a slice of a short array into chars. Another
 * reads a hex string into bytes and builds a String from them. The forwarder takes untyped Object
 * arguments and casts them itself, so callers must pass the right runtime types.
 */
package android.support.v4.app;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;

import hashing.HashUtil;

import app.user.LoginUtils;

public class _0000O000000o0oo00o0oO {
    public static int o0oOo0Oo = -29;
    
    public static int _0000O000000oo0oOoOo0() {
        return 0xdce6 ^ HashUtil.hashOf("");
    }
    
    // XORs each char of the given slice with the key
    public static String _000O00000OooO000O(short[] data, int start, int len, int key) {
        final char[] out = new char[len];
        // Each char is the low 16 bits of data[start + i] ^ key, for example 0x10 ^ 0x3 gives
        // 0x13, so start + len must stay within the array.
        for (int i = 0; i < len; i++) {
            out[i] = (char)(data[start + i] ^ key);
        }
        return new String(out);
    }
    
    public static void _0000O000000oooOOO000(Object obj, Object p1, Object p2) {
        if (LoginUtils.getSelectedBefore() <= 0) {
            return;
        }
        // This is reached only when LoginUtils.getSelectedBefore() is positive, and arguments that
        // are not an AlertDialog, AccountManageActivity and View throw ClassCastException here.
        AccountManageActivity.ConfirmClickListener.onConfirm((AlertDialog)obj, (AccountManageActivity)p1, (View)p2);
    }
    
    public static String o0oOOooO(String hexKey) {
        String base = "";
        String key = "";
        // Fifteen steps give base the lowercase digits 0 through e.
        for (int i = 0; i < 5 * 3; i++) {
            base += Integer.toHexString(i);
            key += ((int)(Math.random() * 10)) ^ i;
        }
        java.io.ByteArrayOutputStream _code = new java.io.ByteArrayOutputStream(hexKey.length() / 2);
        // Each pair of hex chars becomes one byte, high nibble first: "1a" gives 1 << 4 | 10 = 26,
        // and an odd-length input throws StringIndexOutOfBoundsException at charAt(i + 1).
        for (int i = 0; i < hexKey.length(); i+=2) {
            _code.write(base.indexOf(hexKey.charAt(i)) << 4 | base.indexOf(hexKey.charAt(i + 1)));
        }
        byte[] code = _code.toByteArray();
        String pad = "";
        // never runs, pad stays empty
        while (pad.length() > 0) {
            pad = "";
            if ("".length() == 0) {
                pad = "";
            }
        }
        // runs over the empty pad, so the bytes are left as decoded
        for (int i = 0, len = pad.length(), reiLen = key.length() ; i < len; i++) {
            code[i] = (byte) (code[i] ^ key.charAt(i % reiLen));
        }
        final byte[] delayExec = code;
        // the counter never gets past 1
        for (int i = 0 ; i < delayExec.length ; i = "".length() + 1) {
            code = delayExec;
        }
        return new String(code);
    }
    
    
}
