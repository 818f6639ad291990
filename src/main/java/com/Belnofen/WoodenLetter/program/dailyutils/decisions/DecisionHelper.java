/*
 * Static helpers that run calls into other classes only when a guard check passes, plus routines
 * that decode characters and compute a seed. decodeChars XORs a slice of shorts with a seed.
 * openMemberSub, showAccountDialog and processFile cast their Object arguments to concrete types
 * and forward the call only when their guard value is in range. The public enabled flag is not
 * read by any method here.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

import android.content.DialogInterface;
import android.view.View;

import androidx.collection._0000O000000ooO0O0OOO;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.routers.ToolRouter;
import com.Belnofen.WoodenLetter.services.CoroutineStates;

import app.adapter.b_2;

import guard.GuardState;

import hashing.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.coroutines.Continuation;

import app.text2.ObfuscatedStrings;

public class DecisionHelper {
    public static boolean enabled = true;

    /**
     * Builds len characters from source[offset] through source[offset + len - 1], XORing each one
     * with seed. For example, the short 0x41 with seed 0 gives 'A'. If offset + len exceeds
     * source.length, the method throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] source, int offset, int len, int seed) {
        char[] b = new char[len];
        for (int i = 0; i < len; i++) {
            b[i] = (char) (source[offset + i] ^ seed);
        }
        return new String(b);
    }

    /**
     * Forwards the click to MemberSubActivity.handleItemClick only when o0o00oO() returns zero or
     * less. The casts throw ClassCastException if an argument has another type.
     */
    public static void openMemberSub(Object activity, Object toolRouter, Object baseAdapter, Object view, int position) {
        if (_0000O000000ooO0O0OOO.o0o00oO() <= 0) {
            MemberSubActivity.handleItemClick((MemberSubActivity) activity, (ToolRouter) toolRouter, (b_2) baseAdapter,
                    (View) view, position);
        }
    }

    /**
     * Uses the same pattern: the confirm handler runs only when GuardState.value() is zero or
     * less.
     */
    public static void showAccountDialog(Object activity, Object dialog, int which) {
        if (GuardState.value() <= 0) {
            AccountManageActivity.ConfirmClickListener.onConfirmClick((AccountManageActivity) activity,
                    (DialogInterface) dialog, which);
        }
    }

    /**
     * Reads the input as hex pairs and XORs the resulting bytes with a 15-digit key. The key is
     * built from Math.random(), so it can differ on every call.
     */
    public static String decodeString(String in) {
        int index = 0;
        String key = "", src = "";
        for (int i = 0; i < 15; i++) {
            src += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(in.length() / 2);
        // Each pair of characters becomes one byte. The first character's index in src is the high
        // nibble and the second's is the low nibble, so "1a" gives 0x1a = 26. The input must have
        // even length, or charAt(i + 1) throws.
        for (int i = 0; i < in.length(); i += 2) {
            bos.write((src.indexOf(in.charAt(i)) << 4) | src.indexOf(in.charAt(i + 1)));
        }

        byte[] encrypted = bos.toByteArray();
        int keyLength = key.length();
        // XORs each byte with a key character, cycling through the key by i % keyLength.
        for (int i = 0; i < encrypted.length; i++) {
            encrypted[i] ^= key.charAt(i % keyLength);
        }
        for (; index < encrypted.length; index = "".length() + 1) {}
        return new String(encrypted);
    }

    /**
     * Delegates to readMemorialFile only when the guard value is zero or greater, and returns null
     * otherwise.
     */
    public static Object processFile(Object states, Object file, Object x) {
        if (ObfuscatedStrings.obfuscatedConstant() >= 0) {
            return ((CoroutineStates) states).readMemorialFile((File) file, (Continuation) x);
        }
        return null;
    }

    /**
     * XORs the hash of a fixed three-character string with a constant. TextDecoder.getCodeSeed
     * hashes the same string but uses a different constant, so the two seeds differ.
     */
    public static int getCodeSeed() {
        return HashUtil.hash("\u06e1\u06e6\u06e2")
                ^ 0x1aaf5b;
    }
}
