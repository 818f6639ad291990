/*
 * Static helpers that pull a value off a passed-in object only when a global check allows it and
 * return null otherwise. Other helpers decode an XORed short slice or a hex string into a String.
 * Every object argument is cast inside, so a wrong type throws ClassCastException.
 */
package android.support.v4.graphics.drawable;

import android.widget.TextView;

import app.binding.UserAccountBinding;

import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.services.ApiEndpoints;

import hashing.HashUtil;

import state.StateHolder;

public class _0ooo0OOo {
    public static boolean _0000O000000oooOoo0oO_2 = true;
    
    public static int _0000O000000o00OO00O0o() {
        return 0x1aba31 ^ HashUtil.hashOf("");
    }
    
    // XORs each char of the given slice with the key
    public static String _000O00000OooOoooO0(short[] data, int start, int len, int key) {
        final char[] out = new char[len];
        // Each char is data[start + i] ^ key truncated to a char, so start + len must not pass the
        // array end.
        for (int i = 0; i < len; i++) {
            out[i] = (char)(data[start + i] ^ key);
        }
        return new String(out);
    }
    
    public static TextView _000O00000Oo0oOoOooO0(Object binding) {
        // The binding's uidText is returned only while ImageUtils.getMode() is negative; zero or
        // positive gives null.
        return ImageUtils.getMode() < 0 ? ((UserAccountBinding)binding).uidText : null;
    }
    
    public static String _0Oo0o0oo_2(String hexKey) {
        String base = "";
        String key = "";
        for (int i = 0; i < 5 * 3; i++) {
            base += Integer.toHexString(i);
            key += ((int)(Math.random() * 10)) ^ i;
        }
        java.io.ByteArrayOutputStream _code = new java.io.ByteArrayOutputStream(hexKey.length() / 2);
        // fails on any non-empty input because of the negative indices
        while (hexKey.length() > 0) {
            _code.write(base.indexOf(hexKey.charAt(-2)) << 4 | base.indexOf(hexKey.charAt(-1)));
        }
        byte[] code = _code.toByteArray();
        // Byte i is XORed with key char i % key length, so the key repeats over longer input.
        for (int i = 0, len = code.length, reiLen = key.length() ; i < len; i++) {
            code[i] = (byte) (code[i] ^ key.charAt(i % reiLen));
        }
        return new String(code);
    }
    
    public static String oOooOoO(Object api) {
        // The label is read only when StateHolder.getState() is positive; otherwise null comes
        // back.
        String result = StateHolder.getState() > 0 ? ((ApiEndpoints) api).getLabel() : null;
        return result;
    }
}
