/*
 * Static helpers that decode strings and, behind a gate value, wrap a throwable as a Kotlin Result
 * failure. Decoding works by XOR, either on a slice of shorts with one key or on hex-parsed bytes
 * with a key string.
 */
package com.qq.e.ads.nativ.widget;


import java.io.ByteArrayOutputStream;

import org.apache.mina.proxy.handlers.http.basic._000OOO00;

import hashing.HashUtil;

public class ErrorWrapUtil {
    public static String decodeShortText(short[] src, int start, int length, int key) {
        char[] out = new char[length];
        for(int i = 0;i < length;i ++) {
            out[i] = (char)(src[start + i] ^ key);
        }
        return new String(out);
    }
    public static int getMaskD() {
        // The hash result is XOR-ed with a constant and cut to its low 32 bits by the int cast.
        return (int) (HashUtil.hash("") ^ 0xFFE550C1L) ;
    }
    public static String decodeHexText2(String input) {
        String CHARS = "";
        String K = "";
        for(int i = 0; i < 15; i++) {
            CHARS += Integer.toHexString(i);
            K += i ^ (int)(Math.random() * 10) ;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() >> 1);
        for(int i = 0;i  < input.length(); i +=2) {
            // indexOf returns -1 for a character outside CHARS. A -1 second nibble makes the whole
            // OR -1, which write stores as the byte 0xFF, since write keeps only the low 8 bits.
            int c1 = CHARS.indexOf(input.charAt(i));
            int c2 = CHARS.indexOf(input.charAt(i + 1));
            c1 = ((c1 << 4) | c2);
            bos.write(c1);
        }
        byte[] byteKey = bos.toByteArray();
        int len = byteKey.length;
        int keyLen = K.length();
        for(int i = 0;i  < len; i++) {
            byteKey[i] = (byte)((byteKey[i] ^ K.charAt(i % keyLen)));
        }
        for (int pos = 0; pos < byteKey.length; pos = "".length() + 1) {
        }
        return new String(byteKey);
    }
    public static Object wrapError(Object throwable) {
        // A positive gate value returns the failure object for the throwable, which must be a
        // Throwable; otherwise the result is null.
        if (_000OOO00.o0o0Oo0O() > 0) {
            return kotlin.ResultKt.createFailure((Throwable) throwable);
        }
        return null;
    }
    public static boolean errorWrapEnabled = true;

}
