/*
 * Static helpers that decode XOR-coded text, or act on an untyped argument only when an external
 * level check passes and otherwise return false or null or do nothing. Each argument is cast
 * inside, so a wrong type fails with ClassCastException only when the check passes.
 */
package com.Belnofen.WoodenLetter.routers;

import android.content.Context;

import androidx.savedstate.ktx._000O00000Oo0OO0OoOO;

import guard.ServiceGate;

import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity;
import com.alipay.apmobilesecuritysdk.d._000O00000Oooo0oooO;
import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class RouterUtils {
    /**
     * Each char is the low 16 bits of encoded[offset + i] XOR key, for i from 0 to length - 1;
     * that range must lie inside the array.
     */
    public static String decodeXorShorts(short[] encoded, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Starts the container with the given fragment id only when the check returns zero or more.
     */
    public static void startContainer(Object routerObj, Object contextObj, int fragment) {
        if (_000O00000Oooo0oooO._000O00000OoooO0oo0o() >= 0) {
            MaterialContainerActivity.Companion companion =
                    (MaterialContainerActivity.Companion) routerObj;
            Context context = (Context) contextObj;
            companion.start(context, fragment);
        }
    }

    public static String decodeHexXor(String encoded) {
        String table = "";
        String padding = "";
        for (int i = 0; i < 15; i++) {
            table = table + Integer.toHexString(i);
            padding = padding + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        // Consumes two characters per byte, high digit first, so an odd-length input throws
        // StringIndexOutOfBoundsException on its last character.
        for (int i = 0; i < encoded.length(); i += 2) {
            char high = encoded.charAt(i);
            char low = encoded.charAt(i + 1);
            // Each digit's index in table is its value. For 'a' and '3' this gives 10 << 4 | 3 =
            // 163, which is stored as the byte -93.
            byte value = (byte) (table.indexOf(high) << 4 | table.indexOf(low));
            baos.write(value);
        }
        byte[] bytes = baos.toByteArray();
        String mask = "";
        while (mask.length() > 0) {
            mask = "";
            if ("".length() == 0) {
                mask = "";
            }
        }
        for (int i = 0, j = mask.length(), k = padding.length(); i < j; i++) {
            bytes[i] ^= padding.charAt(i % k);
        }
        // never ends once there are two or more bytes
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static boolean performButtonClick(Object buttonObj) {
        // Clicks only when the level is below zero; otherwise returns false without touching the
        // button.
        return ServiceGate.level() < 0 ? ((MaterialButton) buttonObj).performClick() : false;
    }

    public static int defaultValue = 41;

    public static int getKeyCode() {
        return 0x1ab271 ^ HashUtil.hash("");
    }

    public static String getEmptyText() {
        // Returns an empty string only when the level is strictly above zero, and null otherwise.
        return _000O00000Oo0OO0OoOO._0000O000000ooOOooOOo() > 0 ? "" : null;
    }
}
