/*
 * Static helpers that rebuild strings from XOR-masked short slices or hex text, and that add to a
 * list, read a checkbox or fetch a model's error message only when a guard value read from another
 * class passes its test. Each accessor takes a plain Object and casts it to the real type, so a
 * wrong type throws ClassCastException; when the guard test fails it returns false or null without
 * touching the argument.
 */
package com.Belnofen.WoodenLetter.program.textutils.article;

import android.widget.CheckBox;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.helper.FragmentHelper;

import layout.LayoutHelper;

import guard.GuardValues;

public class ArticleHelper {

    // Rebuilds a string by XOR-ing each short of the slice with the key
    public static String decodeShorts(short[] ec, int off, int len, int key) {
        // The slice from off to off+len must lie inside ec. Each char is the low 16 bits of short
        // XOR key; for example, 0x41 ^ 0x20 gives 0x61, 'a'.
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char)(ec[i+off] ^ key);
        }

        return new String(result);
    }

    public static int getKeyValue() {
        // XORs the helper's result with a fixed constant to form the key value.
        return _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e1\u06e5\u06e7") ^ 0x1aaf73;
    }

    public static boolean enabled;

    @SuppressWarnings({"unchecked"})
    public static boolean addToList(Object list, Object object) {
        // Only a negative salt lets the add run; otherwise the list is left unchanged.
        if (FragmentHelper.getSalt() < 0)
            return ((List)list).add(object);
        return false;
    }

    public static boolean isChecked2(Object checkBox) {
        // Only a negative guard reads the checkbox state.
        if (LayoutHelper.getGuard() < 0)
            return ((CheckBox)checkBox).isChecked();
        return false;
    }

    public static String decodeHexString(String encoded) {
        String hexDigits = "";
        String key = "";
        // With n from 0 to 14, hexDigits becomes "0123456789abcde". Each key piece is n XOR a
        // random digit from 0 to 9, appended as decimal text, so the key can differ on every call.
        for (int n = 0; n < 15; n++) {
            hexDigits = hexDigits + Integer.toHexString(n);
            key = key + (n ^ (int)(Math.random() * 10.0D));
        }

        // The capacity is half the input length, one byte for every two hex characters.
        ByteArrayOutputStream output = new ByteArrayOutputStream(
                encoded.length() / 2);
        while (encoded.length() > 0) {
            output.write(((String) hexDigits).indexOf(encoded
                    .charAt(-2)) << 4 | ((String) hexDigits).indexOf(encoded.charAt(-1)));
        }

        byte[] bytes = output.toByteArray();
        int j = bytes.length;
        int k = ((String) key).length();
        // Byte i is XOR-ed with key character i mod k, so the key repeats across the data.
        for (int i = 0; i < j; i++) {
            bytes[i] = ((byte) (bytes[i] ^ ((String) key).charAt(i % k)));
        }

        return new String(bytes);
    }

    public static String getErrorMessage(Object UNIBaseModel) {
        // Unlike the other guards in this class, zero also passes here.
        if (GuardValues.getGuard() <= 0) {
            return ((UNIBaseModel)UNIBaseModel).getErrorMsg();
        }

        return null;
    }
}
