/*
 * Static helpers that turn encoded short arrays and hex text back into strings, and that forward a
 * call or field read to an app or Android object only after a numeric check from another class
 * passes. Each forwarding method takes its target as Object and casts it to the type it needs, so
 * a wrong type fails with a ClassCastException once the check passes.
 */
package com.Belnofen.WoodenLetter.program.imageutils;

import android.widget.TextView;

import com.Belnofen.WoodenLetter.activitys.user.InputDialogFragment;
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.tencent.mm.opensdk.modelpay._0000O000000ooOoOOO0o;

import java.io.ByteArrayOutputStream;

import app.media.NetworkHelper;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import hashing.HashUtils;

import flags.FlagCheck;

public class ImageUtils {
    /**
     * Builds a string of length chars by XOR-ing each short of enc, starting at offset, with key;
     * offset plus length must stay within enc or the loop throws an index exception.
     */
    public static String decodeShortsXor(short[] enc, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) result[i] = (char) (enc[offset + i] ^ key);
        return new String(result);
    }

    public static String decodeHexXor(String input) {
        String hexTable = "";
        String xorTable = "";

        // Fills the table with hex digits 0 through e, one per index, so indexOf on a character
        // gives that digit's value.
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            xorTable += (i ^ ((int) (Math.random() * 10)));
        }

        // Capacity is half the input length because each output byte comes from two hex
        // characters.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2)
            baos.write((hexTable.indexOf(input.charAt(i)) << 4 | hexTable.indexOf(input.charAt(i + 1))));

        byte[] bytes = baos.toByteArray();
        String xorKey = "";
        while (xorKey.length() > 0) xorKey = "";
        if (xorKey.length() == 0) xorKey = "";

        int keyLen = xorKey.length();
        int xorLen = xorTable.length();
        for (int i = 0; i < keyLen; i++) bytes[i] = (byte) (bytes[i] ^ xorTable.charAt(i % xorLen));
        for (int i = 0; i < bytes.length; i = xorKey.length() + 1) ;
        return new String(bytes);
    }

    public static int getCode() {
        return 0x1aaf04 ^ HashUtils.hash("");
    }

    /**
     * Calls setEnabled on target as an InputDialogFragment only when FlagCheck reports a negative
     * value; otherwise nothing happens.
     */
    public static void applyFlag(Object target, boolean flag) {
        if (FlagCheck.getFlag() < 0) {
            ((InputDialogFragment) target).setEnabled(flag);
        }
    }

    /**
     * Returns the progressBar field of target as a RegisterActivity when the check is zero or
     * more, and null otherwise.
     */
    public static MaterialProgressBar getProgressBar(Object target) {
        if (_0000O000000ooOoOOO0o._0000O000000ooO0oOOoO() >= 0) {
            return ((RegisterActivity) target).progressBar;
        }
        return null;
    }

    /**
     * Sets text on target as a TextView from a resource id when NetworkHelper's seed is zero or
     * more.
     */
    public static void setTextResource(Object target, int resource) {
        if (NetworkHelper.getSeed() >= 0) {
            ((TextView) target).setText(resource);
        }
    }

    public static boolean enabled = true;
}
