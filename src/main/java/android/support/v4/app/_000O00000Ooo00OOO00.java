/*
 * Static helpers that decode data into strings and show a short toast when a condition holds. One
 * helper XORs a slice of a short array into chars. Another reads a hex string into bytes and
 * builds a String from them. The toast helper takes untyped Object arguments and casts them
 * itself.
 */
package android.support.v4.app;

import android.content.Context;

import hashing.HashUtil;

import okhttp3.oooO0O0;

import app.ui6.MessageUtils;

public class _000O00000Ooo00OOO00 {
    public static int _000O00000Oo00O0OooOO = -61;
    
    public static int _0o0Oo0oOO() {
        return 0x1ab9c4 ^ HashUtil.hashOf("");
    }
    
    // XORs each char of the given slice with the key
    public static String _000O00000Oo0oO0o00oo(short[] data, int start, int len, int key) {
        final char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // Char i is data[start + i] ^ key cut to 16 bits, so 0x21 ^ 0x1 gives 0x20.
            out[i] = (char)(data[start + i] ^ key);
        }
        return new String(out);
    }
    
    public static void _000O00000Ooo0OOOOO0(Object target, Object context, Object param) {
        // The toast is shown only when oooO0O0._000O00000Oo0OO0O0Oo() returns zero or less, and
        // target, context and param must be a MessageUtils, Context and String or the casts throw.
        if (oooO0O0._000O00000Oo0OO0O0Oo() > 0) {
            return;
        }
        ((MessageUtils) target).showShortToast((Context) context, (String) param);
    }
    
    public static String O000O0(String hexKey) {
        String base = "";
        String key = "";
        // base ends up holding the lowercase digits 0 through e, one per step.
        for (int i = 0; i < 5 * 3; i++) {
            base += Integer.toHexString(i);
            key += ((int)(Math.random() * 10)) ^ i;
        }
        java.io.ByteArrayOutputStream _code = new java.io.ByteArrayOutputStream(hexKey.length() / 2);
        for (int i = 0; i < hexKey.length(); i+=2) {
            // Two hex chars make one byte: "2b" gives 2 << 4 | 11 = 43.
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
