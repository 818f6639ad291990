/*
 * Static helpers for the calculator: a gated call that loads currency items from a service, a seed
 * from HashUtil.hash, a XOR decoder over a short array range, and a hex-string unpacker whose XOR
 * key is drawn from Math.random on each call. The only shared state is the flag enabled, set true
 * when the class loads.
 */
package com.Belnofen.WoodenLetter.program.calculator;

import com.Belnofen.WoodenLetter.services.CoroutineStates;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.d_2;

import org.apache.mina.core.oOOO0oo;

import hashing.HashUtil;

public class CalculatorUtils {

    public static boolean enabled;

    static {
        CalculatorUtils.enabled = true;
    }

    public static Object invokeService(Object service, Object ctx) {
        Object invokeService;
        // Delegates only when oOOO0oo._0o00o0ooO() is zero or more; service must be a
        // CoroutineStates and ctx a d_2, and the returned object is passed back unchanged.
        if (oOOO0oo._0o00o0ooO() >= 0) {
            invokeService = ((CoroutineStates)service).loadCurrencyItems((d_2)ctx);
        } else {
            invokeService = null;
        }
        return invokeService;
    }

    public static int seedValue() {
        // The result depends on HashUtil.hash of this fixed key, XORed with a constant.
        String key = "\u06e7\u06e4\u06e0";
        return HashUtil.hash(key) ^ 0x1ac5c2;
    }

    // XORs each value of the given range with the pattern
    public static String decodeChars(short[] encoded, int number, int sizes, int pattern) {
        // A negative sizes throws NegativeArraySizeException, and a range past the array end
        // throws ArrayIndexOutOfBoundsException.
        char[] cArr = new char[sizes];
        for (int i = 0; i < sizes; i++) {
            cArr[i] = (char)(encoded[number + i] ^ pattern);
        }
        return new String(cArr);
    }

    public static String unpackString(String encoded) {
        int i;
        String s1 = "";
        String s2 = "";
        // s1 holds the hex digits of 0 to 14 for index lookup, and s2 a key of random digits each
        // XORed with i.
        for (i = 0; i < 15; ++i) {
            s1 += Integer.toHexString(i);
            s2 += ((int) (Math.random() * 10.0) ^ i);
        }
        int n = 0;
        while (s1.length() > n) {
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        for (i = 0; i < encoded.length(); i += 2) {
            // Two input characters make one byte, the first giving the high nibble and the second
            // the low one.
            out.write(s1.indexOf(encoded.charAt(i)) << 4 | s1.indexOf(encoded.charAt(i + 1)));
        }
        final byte[] o = out.toByteArray();
        for (i = o.length, n = 0; n < i; ++n) {
            // Each byte is XORed with the key character at n modulo the key length, so the key
            // repeats; the cast keeps only the low eight bits of the char.
            o[n] ^= (byte)s2.charAt(n % s2.length());
        }
        return new String(o);
    }
}
