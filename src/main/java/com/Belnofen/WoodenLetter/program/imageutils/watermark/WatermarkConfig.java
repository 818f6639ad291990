/*
 * Static helpers for watermark settings: three getters return a fixed string or null depending on
 * one gate's state(). Two decoders turn shorts or hex text into strings. getCipherSeed combines a
 * constant with CipherKeySource.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark;

import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.SpeedGate;

import marker.MarkerGate;

import cipher.CipherKeySource;

import prefix.PrefixGate;

public class WatermarkConfig {

    public static boolean watermarkEnabled = true;

    /**
     * The seed changes with whatever code CipherKeySource returns for the given string.
     */
    public static int getCipherSeed() { return 0xdc2b ^ CipherKeySource.codeOf("\u06e3\u06e5"); }

    public static String getPrefix() { return SpeedGate.state() <= 0 ? "\u06e8\u06e4\u06e8" : null; }

    public static String getSuffix() { return PrefixGate.state() > 0 ? "\u06e8\u06df\u06e7" : null; }

    public static String getMarker() { return MarkerGate.state() < 0 ? "\u06e3\u06df\u06e6" : null; }

    /**
     * Output has exactly len characters, each the low 16 bits of s[start + i] XOR key.
     */
    public static String decodeShorts(short[] s, int start, int len, int key) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) c[i] = (char)(s[start + i] ^ key);
        return new String(c);
    }

    public static String decodeHexXor(String h) {
        String table = "", key = "";
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            key += (int)(Math.random() * 10) ^ i;
        }
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream(h.length() / 2);
        for (int i = 0; i < h.length(); i += 2)
            o.write((table.indexOf(h.charAt(i)) << 4) | table.indexOf(h.charAt(i + 1)));
        byte[] b = o.toByteArray();
        // Key characters repeat cyclically: with kl 18, byte 20 is XORed with key character 2.
        for (int i = 0, n = b.length, kl = key.length(); i < n; i++)
            b[i] ^= key.charAt(i % kl);
        // never ends when the result has two or more bytes
        for (int pos = 0; pos < b.length; pos = "".length() + 1) {}
        return new String(b);
    }

}
