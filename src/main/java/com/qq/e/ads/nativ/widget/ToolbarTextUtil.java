/*
 * Static helpers that decode strings and forward calls to an ApiEndpoints item, a Toolbar and a
 * String, each forward gated on a value read from another class. decodeShortSpan XORs a slice of
 * shorts with one key, while decodeHexString parses hex pairs into bytes and hands them back as a
 * string.
 */
package com.qq.e.ads.nativ.widget;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.services.ApiEndpoints;
import com.tencent.mm.opensdk.modelmsg.o0oooOO;

import java.io.ByteArrayOutputStream;

import morse.MorseGate;

import hashing.HashUtil;

import counter.CountGate;

public class ToolbarTextUtil {
    public static String decodeShortSpan(short[] src, int start, int length, int key) {
        char[] out = new char[length];
        for(int i = 0;i < length;i ++) {
            // Only src[start] through src[start + length - 1] are read, and a length of 0 gives an
            // empty string.
            out[i] = (char)(src[start + i] ^ key);
        }
        return new String(out);
    }
    public static int getSeed() {
        // The hash of the two-character string is XOR-ed with a constant and cut to 32 bits by the
        // cast.
        return (int) (HashUtil.hash("\u06e7\u06e7") ^ 0xFFFF2342L) ;
    }
    public static String getItemName(Object item) {
        // A positive count returns the item's endpoint, with item cast to ApiEndpoints; otherwise
        // the result is null.
        if (MorseGate.getCount() > 0) {
            return ((ApiEndpoints) item).getEndpoint();
        }
        return null;
    }
    public static boolean titleEnabled = true;
    public static void setToolbarTitle(Object toolbar, int resId) {
        // Only a gate value of exactly zero sets the title from the resource id.
        if (o0oooOO._0oO0ooOoO() == 0) {
            ((Toolbar) toolbar).setTitle(resId);
        }
    }
    public static String decodeHexString(String input) {
        String CHARS = "";
        String K = "";
        for(int i = 0; i < 15; i++) {
            CHARS += Integer.toHexString(i);
            K += i ^ (int)(Math.random() * 10) ;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() >> 1);
        for(int i = 0;i  < input.length(); i +=2) {
            int c1 = CHARS.indexOf(input.charAt(i));
            int c2 = CHARS.indexOf(input.charAt(i + 1));
            // Two hex digits make one byte, so "1c" gives 1 << 4 | 12 = 28.
            c1 = ((c1 << 4) | c2);
            bos.write(c1);
        }
        byte[] cs = bos.toByteArray();
        String state = "";
        // state starts empty, so this loop body never runs.
        while (state.length() > 0) {
            state = "";
            if ("".length() == 0) {
                state = "";
            }
        }
        // the XOR length comes from the empty state string, so no byte is changed
        int len = state.length();
        int keyLen = K.length();
        for(int i = 0; i < len; i++) {
            cs[i] = ((byte) (cs[i] ^ K.charAt(i % keyLen)));
        }
        for (int pos = 0; pos < cs.length; pos = "".length() + 1) {
        }
        return new String(cs);
    }

    public static boolean isEmptyString(Object text) {
        // A positive count returns isEmpty of text cast to String, so a null text throws
        // NullPointerException; otherwise the result is false.
        if (CountGate.getCount() > 0) {
            return ((String) text).isEmpty();
        }
        return false;
    }

}
