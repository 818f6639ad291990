/*
 * Static helpers: most of them read a probe value from another class and, depending on its sign,
 * either return a fixed string, cast their Object arguments and forward a call (refresh, view
 * click, dialog title, iterator step), or return null or do nothing. The rest derive values by
 * XOR: an int mask, a hex string turned into bytes under a random repeating key, and a short array
 * turned into chars.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker;

import android.view.View;

import conditions.ConditionProbeA;

import com.Belnofen.WoodenLetter.activitys.user.UserActivity;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberView;
import com.Belnofen.WoodenLetter.app.dialog.InputDialog;
import com.Belnofen.WoodenLetter.model.CouponConfModel;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeChecker;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizChecker;
import com.bumptech.glide.oo00oOO0;
import com.tencent.tauth.oOO0ooo0;

import flags.FlagProbe;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import markers.MarkerProbe;

import lookup.StringKeyLookup;

import verifiers.VerifierProbe;

public class ColorPickerHelper {

    public static String resolveName() {
        if (MarkerProbe.probe() <= 0) return "\u06e2\u06e3\u06e5";
        return null;
    }

    public static int resolveCode() {
        // XOR with a fixed mask, so applying the same mask again restores the looked-up value.
        return 0xffe5459c ^ StringKeyLookup.lookup("\u06e4\u06e3\u06e5");
    }

    /**
     * Decodes a hex string and XORs the bytes with a randomly built key.
     */
    public static String hexToBytesXor(String hex) {
        String hexDigits = "";
        String xorKey = "";
        // After 15 rounds hexDigits is "0123456789abcde", and xorKey gains one number per round, a
        // random digit 0–9 XORed with i; for example, digit 3 at i=5 appends "6".
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append((((int) (Math.random() * 10)) ^ i)).toString();
        }
        while (hexDigits.length() > 0) {}
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // Each character pair makes one byte from the two characters' positions in hexDigits, so
        // "4a" gives 4<<4 | 10 = 74; an odd-length input makes charAt(i2 + 1) throw.
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            out.write((hexDigits.indexOf(hex.charAt(i2)) << 4) | hexDigits.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = out.toByteArray();
        int length = bytes.length;
        int xorLen = xorKey.length();
        // Key characters repeat with period xorLen, so longer inputs reuse the key from its start.
        for (int i3 = 0; i3 < length; i3++) {
            bytes[i3] = (byte) (bytes[i3] ^ xorKey.charAt(i3 % xorLen));
        }
        return new String(bytes);
    }

    public static String resolveCaption() {
        if (FaceMergeChecker.probe() < 0) return "\u06e1\u06e4\u06e3";
        return null;
    }

    public static String resolveLabel() {
        if (ConditionProbeA.probe() > 0) return "\u06e5\u06e4\u06e8";
        return null;
    }

    public static boolean enabled = true;

    public static String resolveTag() {
        if (oo00oOO0._0O0o0O0O() >= 0) return "\u06e3\u06e1\u06e3";
        return null;
    }

    public static String getExpireTime(Object result) {
        // Throws ClassCastException unless result is a CouponConfModel.ResultBean.
        if (oo00oOO0._0O0o0O0O() >= 0) return ((CouponConfModel.ResultBean) result).keyExpireTime;
        return null;
    }

    public static void runRefresh(Object activity) {
        if (FlagProbe.probe() > 0) ((MemberView) activity).refresh();
    }

    public static void launchUserView(Object activity, Object holder) {
        if (oOO0ooo0._0000O000000oOooooo() >= 0) UserActivity.handleViewClick((UserActivity) activity, (View) holder);
    }

    public static Object nextOrNull(Object iterator) {
        // Only a negative probe advances the iterator, which throws NoSuchElementException when
        // exhausted.
        if (PhizChecker.probe() >= 0) return null;
        return ((Iterator) iterator).next();
    }

    /**
     * Builds a string from {@code length} shorts starting at {@code start}, each XORed with {@code key}.
     */
    public static String xorShortsToString(short[] values, int start, int length, int key) {
        char[] cArr = new char[length];
        // Reads values[start] through values[start + length - 1]; each short XORed with key keeps
        // its low 16 bits, so 0x0068 with key 0x0001 gives 0x0069.
        for (int k = 0; k < length; k++) {
            cArr[k] = (char) (values[start + k] ^ key);
        }
        return new String(cArr);
    }

    public static InputDialog lookupEntry(Object dialogProvider, Object title) {
        // Returns null when the probe is zero or negative; otherwise provider must be an
        // InputDialog and title a String.
        if (VerifierProbe.probe() <= 0) return null;
        return ((InputDialog) dialogProvider).withTitle((String) title);
    }
}
