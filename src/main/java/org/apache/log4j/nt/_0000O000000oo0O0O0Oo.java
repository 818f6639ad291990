/*
 * Static helpers of the same shape as its sibling classes: an XOR decoder for short arrays, a
 * hex-to-bytes routine that masks every byte, and wrappers that run an app call only when a check
 * on another class passes. When a check fails, the wrapper does nothing or returns a fixed value
 * instead.
 */
package org.apache.log4j.nt;

import androidx.exifinterface.media._0000O000000ooo0Ooo00;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

import app.share.ShareCodec;

public class _0000O000000oo0O0O0Oo {
    public static int _0000O000000ooo0OOOo() {
        return HashUtil.hash("") ^ 0x001AB201;
    }

    public static String _0000O000000ooO0000O0(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (values[offset + i] ^ key);
        return new String(out);
    }

    public static boolean _0000O000000o00O000Oo0 = true;

    public static String _000O00000Oo0OOo0000() {
        // Returns an empty string when ShareCodec.computeMask() is positive, and null otherwise.
        return ShareCodec.computeMask() > 0 ? "" : null;
    }

    public static String _000O00000Oo0o00O000O(String data) {
        String charsFixed = ""; String nonceFixed = "";
        for (int i=0;i<15;i++){ charsFixed+=Integer.toHexString(i); nonceFixed+=(i^((int)(Math.random()*10))); }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length()/2);
        for (int i=0;i<data.length(); i+=2) out.write(charsFixed.indexOf(data.charAt(i))<<4|charsFixed.indexOf(data.charAt(i+1)));
        byte[] encData = out.toByteArray();
        int enc = encData.length; int iterLen = nonceFixed.length();
        // Byte i is XORed with nonceFixed.charAt(i % iterLen); because nonceFixed is built from
        // Math.random digits, the same input can give different output from one call to the next.
        for (int i=0;i<enc;i++) encData[i]^= nonceFixed.charAt(i%iterLen);
        // i is set back to 1 on every pass
        for (int i=0;i<encData.length;i="".length()+1) {}
        return new String(encData);
    }

    public static void _0o0oOo00o(Object context) {
        // Once the check is positive, context must be an AccountManageActivity or the cast throws
        // ClassCastException.
        if (_0000O000000ooo0Ooo00._000O00000Oo00oo0oOoo() > 0) {
            AccountManageActivity.refreshAccount((AccountManageActivity) context);
        }
    }
}
