package com.Belnofen.WoodenLetter.program.textutils.tts;

import android.text.TextWatcher;
import android.widget.EditText;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageListener;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.alipay.apmobilesecuritysdk.e._0000O000000oo0o0000;
import com.google.android.material.button.o0oooooo;

import counters.CounterSource;

import flags.FlagSource;

import gates.GateSource;

import guards.GuardSource;

import java.io.ByteArrayOutputStream;

import keys.KeyTable;

import switches.SwitchSource;

/**
 * Static helpers that turn encoded data into strings, plus small methods that act only when a
 * value read from another class has a given sign. One decoder XORs each short in a slice of an
 * array with a single key. The other reads pairs of hex digits into bytes and XORs them with a
 * digit string built from random numbers on each call. The marker methods return a fixed short
 * string or null.
 */
public class TtsTextUtils {
    public static int stateValue = 53;

    /**
     * Requires start + count <= data.length, or the loop throws ArrayIndexOutOfBoundsException;
     * each short is XORed with key and narrowed to a char, e.g. 0x68 ^ 0x01 gives 'i'.
     */
    public static String decodeXorChars(short[] data, int start, int count, int key) {
        char[] charBuffer = new char[count];
        for (int i = 0; i < count; i++) {
            charBuffer[i] = (char) (data[start + i] ^ key);
        }
        return new String(charBuffer);
    }

    /**
     * Like the other marker methods, this returns a fixed three-character string when the outside
     * value is positive and null otherwise; counterMarker instead tests for a negative value.
     */
    public static String securityMarker() {
        return _0000O000000oo0o0000.oO000OoO() > 0 ? "\u06e4\u06e0\u06e5" : null;
    }

    public static int computeKey() {
        return 0x1aa767 ^ KeyTable.keyFor("\u06df\u06e3\u06e1");
    }

    public static String flagMarker() {
        return FlagSource.flagValue() > 0 ? "\u06e2\u06e1\u06e4" : null;
    }

    // Decodes hex pairs and XORs the bytes with a randomly built key; never returns while the hex alphabet is non-empty
    public static String deobfuscateHex(String s) {
        int charsLen = 0;
        String t0 = "";
        String t1 = "";
        // t0 ends as the fifteen digits 0 through e, with no 'f'; for each i, t1 gains the decimal
        // text of a random 0–9 XORed with i, which is one or two digits, so t1 differs between
        // calls.
        for (int i = 0; i < 15; ++i) {
            t0 = t0 + Integer.toHexString(i);
            t1 = t1 + ((int) (10 * Math.random()) ^ i);
        }
        while (t0.length() > 0) {}
        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            // Each character pair becomes one byte: "3a" gives 3 << 4 | 10 = 58. An odd-length s
            // makes charAt(i + 1) throw.
            stream.write(t0.indexOf(s.charAt(i)) << 4 | t0.indexOf(s.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int bytesLen = bytes.length;
        int t1Len = t1.length();
        for (; charsLen < bytesLen; charsLen++) {
            // t1 always has at least fifteen characters, so the modulo never divides by zero.
            bytes[charsLen] ^= t1.charAt(charsLen % t1Len);
        }
        return new String(bytes);
    }

    /**
     * obj must be an EditText and obj2 a TextWatcher, or the casts throw ClassCastException.
     */
    public static void addWatcher(Object obj, Object obj2) {
        if (SwitchSource.switchValue() >= 0) {
            ((EditText) obj).addTextChangedListener((TextWatcher) obj2);
        }
    }

    public static String gateMarker() {
        return GateSource.gateValue() > 0 ? "\u06df\u06e2\u06e5" : null;
    }

    public static String buttonMarker() {
        return o0oooooo.o0o00000() >= 0 ? "\u06e3\u06e6\u06e5" : null;
    }

    public static String counterMarker() {
        return CounterSource.counterValue() < 0 ? "\u06e7\u06df\u06e0" : null;
    }

    /**
     * obj must be an AccountManageListener; its dialog field is returned only when guardValue() is
     * zero or more.
     */
    public static AppDialog dialogOf(Object obj) {
        return GuardSource.guardValue() >= 0 ? ((AccountManageListener) obj).dialog : null;
    }

}
