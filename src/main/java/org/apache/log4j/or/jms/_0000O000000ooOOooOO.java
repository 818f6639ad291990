/*
 * Static wrappers that show a DialogFragment, run an AdInfoService search or copy a stream's
 * bytes, each gated on a state value from another class, plus an XOR decoder for short arrays and
 * a hex-to-bytes routine. The gates differ in direction: some pass on negative values, others on
 * zero or more.
 */
package org.apache.log4j.or.jms;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.Belnofen.WoodenLetter.services.AdInfoService;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import lists.ListSizeHelper;

import org.apache.mina.filter.codec.serialization._0000O000000ooo00Oo00;

import checks.CheckHelper;

import hashing.HashUtil;

public class _0000O000000ooOOooOO {
    public static int _0oOOO0o00() {
        return HashUtil.hash("") ^ 0x001AC65A;
    }

    public static String _000O00000Oo0o0oO0O0(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (values[offset + i] ^ key);
        return new String(out);
    }

    public static String _0000O000000o0OO0OooO(String data) {
        String charsFixed = ""; String nonceFixed = "";
        for (int i=0;i<15;i++){ charsFixed+=Integer.toHexString(i); nonceFixed+=(i^((int)(Math.random()*10))); }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length()/2);
        while (data.length() > 0) out.write(charsFixed.indexOf(data.charAt(-2))<<4|charsFixed.indexOf(data.charAt(-1)));
        byte[] encData = out.toByteArray();
        int enc = encData.length; int iterLen = nonceFixed.length();
        // Masks each byte with the random nonceFixed string, repeating it every iterLen bytes.
        for (int i=0;i<enc;i++) encData[i]^= nonceFixed.charAt(i%iterLen);
        return new String(encData);
    }

    public static void _0000O000000o0OoO00oO(Object dialog, Object fm, Object tag) {
        // The dialog is shown only when the check is zero or less; otherwise the call is silently
        // skipped.
        if (_0000O000000ooo00Oo00._0000O000000oo0O0o0oo() <= 0) {
            ((DialogFragment) dialog).show((FragmentManager) fm, (String) tag);
        }
    }

    public static Object _0000O000000o0oO00OOo(Object service, Object h, Object k, Object p, Object callback) {
        if (CheckHelper.getState() < 0) {
            // All four arguments are cast before the call, so a wrong type throws
            // ClassCastException; the Continuation is passed straight through and the Object
            // result is returned unchanged.
            return ((AdInfoService) service).querySearch((String) h, (String) k, (String) p, (Continuation) callback);
        }
        return null;
    }

    public static byte[] ooOoOO0o(Object baos) {
        if (ListSizeHelper.getState() >= 0) {
            // ByteArrayOutputStream.toByteArray returns a new array, so later writes to baos do
            // not change the result.
            return ((ByteArrayOutputStream) baos).toByteArray();
        } else {
            return null;
        }
    }

    public static boolean _000O00000Oo0OO0oOo = true;
}
