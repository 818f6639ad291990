/*
 * Static helpers that turn encoded data into strings, and that forward a call to an app object
 * only when an outside check value falls in a given range. decodeShorts XORs a slice of a short
 * array into characters, and decodeHex turns a hex string into bytes. The two forwarding methods
 * return null when their check fails. debugEnabled is public static state.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery;

import com.Belnofen.WoodenLetter.model.ProductsInfoModel;

import app.indicator.ItemDecoder;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

import guard.GuardCheck;

public class PostalCodeHelper {

    public static boolean debugEnabled;

    /**
     * Reads len shorts starting at index seed, XORs each with shift and casts it to char; for
     * example, a value of 7 with shift 3 gives char code 4. seed + len must not pass data.length,
     * or the loop throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] data, int seed, int len, int shift) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[seed + i] ^ shift);
        }
        return new String(chars);
    }

    public static int getMagicNumber() {
        // XORs a fixed constant with the HashUtil hash of an empty string, so the result changes
        // only if that hash does.
        return 0x1ac633 ^ HashUtil.hash("");
    }

    public static StringBuilder appendValue(Object sb, int value) {
        // Appends value only when GuardCheck.guardValue() is negative, and then returns the same
        // builder; otherwise sb is left untouched and null comes back. sb must be a StringBuilder,
        // or the cast throws ClassCastException.
        return GuardCheck.guardValue() < 0 ? ((StringBuilder) sb).append(value) : null;
    }

    public static ProductsInfoModel.ProductsInfo.ExtrasDTO getExtras2(Object productsInfo) {
        // Returns the extras of the given ProductsInfo when ItemDecoder.checkValue() is zero or
        // below, and null otherwise.
        return ItemDecoder.checkValue() <= 0 ? ((ProductsInfoModel.ProductsInfo) productsInfo).getExtras() : null;
    }

    // Decodes pairs of hex digits into bytes
    public static String decodeHex(String hex) {
        int index = 0;
        String keys = "";
        String values = "";
        // keys collects the lowercase hex digits 0 to e, so indexOf on a digit gives its value.
        // values joins the decimal text of i XOR a random digit from 0 to 9, so it differs on each
        // call.
        for (int i = 0; i < 15; i++) {
            keys = keys + Integer.toHexString(i);
            values = values + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Each pair of chars becomes one byte: the high digit is shifted left four and ORed
            // with the low digit, so "4a" gives 4*16+10 = 74. The input needs an even length,
            // since charAt(i + 1) throws on a trailing single char.
            baos.write((keys.indexOf(hex.charAt(i)) << 4) | keys.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = baos.toByteArray();
        // substring(0, 0) is empty, so the while loop never runs and shortKeyLen is 0. The XOR
        // loop then does no work, and the bytes stay as decoded.
        String shortValues = values.substring(0, 0);
        while (shortValues.length() > 0) {
            shortValues = shortValues + keys.substring(0, 0);
            shortValues = shortValues.substring(0, shortValues.length() - 1);
        }
        int shortKeyLen = shortValues.length();
        int valueLen = values.length();
        for (int i = 0; i < shortKeyLen; i++) {
            bytes[i] ^= values.charAt(i % valueLen);
        }
        // index never passes 1, so this only ends for at most one byte
        for (; index < bytes.length; index = "".length() + 1) {
        }
        // Bytes are turned into text with the platform default charset.
        return new String(bytes);
    }
}
