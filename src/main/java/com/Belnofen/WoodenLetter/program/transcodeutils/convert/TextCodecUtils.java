/*
 * Static helpers that either forward to other classes while a flag getter allows it or rebuild
 * strings from encoded input. Flag-guarded wrappers return an empty string, join an iterable
 * through another class, or pass an object to a checker, and fall back to null or do nothing
 * otherwise. The decoders XOR a short array with one key, or turn hex pairs into bytes.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import com.Belnofen.WoodenLetter.app.dialog.StringHelper;

import java.io.ByteArrayOutputStream;

import kotlin.collections.o_2;

import config.FlagConfig;

import app.ui3.FragmentHelper;

import seed.SeedHolder;

import rx.functions.OneArgFunction;

import errors.ExceptionMapper;

public class TextCodecUtils {
    public static int decoyOffset = 0xfffffe80;
    public static int getSeedValue() {
        return 0xfffffced ^ SeedHolder.seed;
    }
    public static int hashOf(Object o) {
        return o.hashCode();
    }
    /**
     * The flag must be non-negative to get ""; a negative flag yields null.
     */
    public static String emptyOrNull() {
        return StringHelper.getFlagValue() >= 0 ? "" : null;
    }
    /**
     * Each argument is cast to the type the callee takes before forwarding. A mismatched type
     * throws ClassCastException, and a negative flag returns null without calling.
     */
    public static String joinIterables(Object list, Object separator, Object prefix, Object postfix, int limit, Object truncated, Object transform, int mask, Object marker) {
        return FlagConfig.getFlagValue() >= 0
                ? o_2.b0((Iterable<?>) list, (CharSequence) separator, (CharSequence) prefix, (CharSequence) postfix, limit, (CharSequence) truncated, (OneArgFunction) transform, mask, marker)
                : null;
    }
    /**
     * The key is XORed into every short from data[offset] onward. Length 0 returns an empty
     * string.
     */
    public static String decodeXorShorts(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int k = 0; k < length; k++) {
            out[k] = (char) (data[offset + k] ^ key);
        }
        return new String(out);
    }
    public static String decodeHexXor(String payload) {
        // Keeps "0123456789abcde", so the index of each digit equals its value.
        String hex = "0123456789abcdef".substring(0, 15);
        String key = "";
        for (int i = 0; i < hex.length(); i++) {
            key += i ^ ((int) (Math.random() * 10d));
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(payload.length() / 2);
        // Each pair gives (high << 4) | low, for example "a1" = 0xa1. ByteArrayOutputStream.write
        // keeps only the low eight bits of that int.
        for (int j = 0; j < payload.length(); j += 2) {
            bo.write(
                    (hex.indexOf(payload.charAt(j)) << 4) |
                            hex.indexOf(payload.charAt(j + 1)));
        }
        byte[] encrypted = bo.toByteArray();
        String temp = "";
        while (temp.length() > 0) {
            temp = "";
            if ("".length() == 0) {
                temp = "";
            }
        }
        // The key is applied only over the length of the empty temp string.
        for (int k = 0; k < temp.length(); k++)
            encrypted[k] = (byte) (encrypted[k] ^ key.charAt(k % key.length()));
        for (int i = 0; i < encrypted.length; i = "".length() + 1) {}
        return new String(encrypted);
    }
    /**
     * The object is passed on only when the mask is positive; otherwise the call does nothing.
     */
    public static void reportObject(Object o) {
        if (FragmentHelper.getFlagMask() > 0) ExceptionMapper.check(o);
    }
}
