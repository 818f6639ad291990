/*
 * Static helpers that turn encoded data into strings and gate two view lookups on external status
 * checks. decodeShorts XORs each short with a key such as the one getXorKey derives from a hash,
 * while decodeHexString parses hex pairs into bytes and XORs them with digit text built on each
 * call.
 */
package org.apache.ftpserver.main;

import android.text.TextWatcher;
import android.widget.EditText;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountDialogFragment;
import com.alipay.apmobilesecuritysdk.e._0000O000000oo0O0o0Oo;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

import settings.SettingsChecker;

public class ViewStringHelper {
    public static boolean active;

    /**
     * The result is the hash of a fixed two-character string XORed with a constant, so it depends
     * only on HashUtil.hash.
     */
    public static int getXorKey() {
        return HashUtil.hash("\u06e7\u06df") ^ 0xdcdf;
    }

    public static void addTextWatcher(Object view, Object watcher) {
        // Registers the watcher only when the status is negative and otherwise does nothing; both
        // casts throw ClassCastException for other types.
        if (SettingsChecker.getStatus() < 0) {
            ((EditText) view).addTextChangedListener((TextWatcher) watcher);
        }
    }

    public static ShapeableImageView findShapeableImageView(Object object) {
        // Returns the fragment's avatar view only when the check is positive, and null otherwise.
        if (_0000O000000oo0O0o0Oo._000O00000Oo0o00OOO0o() > 0) {
            return AccountDialogFragment.getAvatarView((AccountDialogFragment) object);
        }
        return null;
    }

    public static String decodeShorts(short[] shortArray, int offset, int count, int xorKey) {
        char[] chars = new char[count];
        // Reads shortArray[offset] through shortArray[offset+count-1]; for example 0x61 ^ 0x20
        // gives 0x41, which is 'A'.
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (shortArray[offset + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static String decodeHexString(String hexString) {
        String seed = "";
        String indices = "";
        int i = 0;
        // seed becomes the hex digits for 0 to 14, and indices becomes fifteen decimal numbers,
        // each i XORed with a random 0-9, so the XOR text changes between calls.
        while (i < 15) {
            seed = seed + Integer.toHexString(i);
            indices = indices + (i ^ (int) (Math.random() * 10));
            i++;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(hexString.length() / 2);
        // Each character pair becomes one byte, so "1a" gives 1<<4 | 10 = 26; an odd length throws
        // at charAt(i+1).
        for (i = 0; i < hexString.length(); i += 2) {
            output.write((seed.indexOf(hexString.charAt(i)) << 4 | seed.indexOf(hexString.charAt(i + 1))));
        }

        byte[] data = output.toByteArray();
        int length = data.length;
        int xorLength = indices.length();
        // XORs byte i with the indices character at i modulo the length of indices.
        for (i = 0; i < length; i++) {
            data[i] = (byte) (data[i] ^ indices.charAt(i % xorLength));
        }

        // never ends once data holds two or more bytes
        for (i = 0; i < data.length; i = "".length() + 1) {
        }

        return new String(data);
    }
}
