/*
 * XOR decoder for short arrays, a hex-to-bytes routine with a random per-call mask, and a wrapper
 * that returns a Set's iterator only when ViewHelper.getHashCode() is non-negative.
 */
package org.apache.log4j.or.jms;

import app.ui.views.ViewHelper;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Set;

import hashing.HashUtil;

public class _000O00000OoooOOOoO0 {
    public static int _0000O000000o00O000OOoo() {
        return HashUtil.hash("") ^ 0xFFFF2348;
    }

    public static String _0000O000000o0O0Ooo0o(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (values[offset + i] ^ key);
        return new String(out);
    }

    public static Iterator _0000O000000o0o0OooOOO(Object set) {
        // Returns a raw Iterator, so element types are lost and callers must cast; a negative hash
        // code gives null.
        return ViewHelper.getHashCode() >= 0 ? ((Set) set).iterator() : null;
    }

    public static String _0000O000000ooooO0o0o(String data) {
        String charsFixed = ""; String nonceFixed = "";
        for (int i=0;i<15;i++){ charsFixed+=Integer.toHexString(i); nonceFixed+=(i^((int)(Math.random()*10))); }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length()/2);
        for (int i=0;i<data.length(); i+=2) out.write(charsFixed.indexOf(data.charAt(i))<<4|charsFixed.indexOf(data.charAt(i+1)));
        byte[] encData = out.toByteArray();
        int enc = encData.length; int iterLen = nonceFixed.length();
        // Byte i is XORed with nonceFixed.charAt(i % iterLen), and nonceFixed comes from
        // Math.random, so output varies between calls.
        for (int i=0;i<enc;i++) encData[i]^= nonceFixed.charAt(i%iterLen);
        // i is set back to 1 on every pass
        for (int i=0;i<encData.length;i="".length()+1) {}
        return new String(encData);
    }

    public static int _000O00000Ooo0O00O0_2 = -32;
}
