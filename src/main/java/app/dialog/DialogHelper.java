/*
 * Static helpers that decode text from short arrays or hex strings, or call through to a color
 * lookup, a toggle target, a dialog builder or an API repository. Each call-through acts only when
 * its gate's counter passes the check; otherwise it does nothing or returns null or 0. Arguments
 * come in as Object and are cast inside, so a wrong type throws ClassCastException at the call.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.extensions.AppContextKt;

import com.Belnofen.WoodenLetter.services.ApiRepository;
import com.google.android.material.button._0oO0OO0;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.d_2;

import hashing.HashUtils;

import alerts.DialogGate;

import config.ConfigGate;

import service.ServiceGate;

import toggle.ToggleTarget;

public class DialogHelper {

    public static boolean debugMode;

    /**
     * XORs each short with mask and keeps the low 16 bits as a char, e.g. 0x0041 ^ 0x0003 gives
     * 0x0042, 'B'; offset+length must not pass the end of data.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) ((data[offset + i] ^ mask) & 0xFFFF);
        }
        return new String(out);
    }

    public static int resolveValue(int resId) {
        if (_0oO0OO0._0000O000000o0o0ooo0oO() > 0) {
            return AppContextKt.getColorCompat(resId);
        }
        return 0;
    }

    public static void setFlagOn(Object target, boolean flag) {
        if (ConfigGate.getSeed() <= 0) {
            ((ToggleTarget) target).setFlag(flag);
        }
    }

    public static AlertDialog.Builder createDialogButton(Object builder, int whichButton, Object listener) {
        if (DialogGate.getSeed() < 0) {
            // The first argument of setNegativeButton is the button's text resource, so
            // whichButton is used as a text id; returns the builder for chaining.
            return ((AlertDialog.Builder) builder).setNegativeButton(whichButton, (DialogInterface.OnClickListener) listener);
        }
        return null;
    }

    public static int computeKey() {
        int h = HashUtils.hashOf("");
        // The result is the constant XORed with HashUtils' hash of an empty string.
        return 0xFFE53ABA ^ h;
    }

    public static String decodeXorHex(String hex) {
        int index = 0;
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ (int)(Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Each pair of hex digits becomes one byte, high digit first, e.g. "4a" gives 4 << 4 |
            // 10 = 74.
            int v = (alphabet.indexOf(hex.charAt(i)) << 4) | (alphabet.indexOf(hex.charAt(i + 1)));
            bos.write(v);
        }
        byte[] raw = bos.toByteArray();
        for (int i = 0, n = raw.length, m = key.length(); i < n; i++) {
            raw[i] ^= key.charAt(i % m);
        }
        // does not end once two or more bytes were decoded
        for (; index < raw.length; index = "".length() + 1) {
        }
        return new String(raw);
    }

    public static Object requestService(Object repo, Object param, Object continuation) {
        if (ServiceGate.getSeed() >= 0) {
            return ((ApiRepository) repo).query((String) param, (d_2) continuation);
        }
        return null;
    }

}
