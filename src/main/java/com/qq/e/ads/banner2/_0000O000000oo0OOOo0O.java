/*
 * Static helpers that each run one action only when an outside integer check passes: reading an
 * ActivityDialogClickListener's dialog, setting a RecyclerView's layout manager, calling F0 on a
 * j_2, or returning a fixed string. Two helpers turn encoded data into text, one by XORing a slice
 * of a short array with a key, the other by decoding hex and XORing it with a key built at random
 * on each call. The methods share no state.
 */
package com.qq.e.ads.banner2;

import androidx.core.view.inputmethod._0000O000000oo0ooooo;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.activitys.user.util.ActivityDialogClickListener;
import com.Belnofen.WoodenLetter.app.dialog.BottomSheetDialogView;
import com.Belnofen.WoodenLetter.program.otherutils.common.CommonFlags;
import com.bumptech.glide.j_2;
import com.ut.device._0000O000000o0Oo00oO0;

import java.io.ByteArrayOutputStream;

import org.apache.ftpserver.message._000O00000OoOooOoo0;

import hashing.HashUtil;

public class _0000O000000oo0OOOo0O {
    public static int _00OOoOO = 30;

    /**
     * When the check is non-negative, obj is cast and its dialog field returned, so a wrong type
     * throws ClassCastException; otherwise the result is null.
     */
    public static BottomSheetDialogView _0O00oo000(Object obj) {
        if (_0000O000000oo0ooooo._0000O000000o0OoO00oo() >= 0) {
            return ((ActivityDialogClickListener) obj).dialog;
        }
        return null;
    }

    /**
     * A failing check leaves the RecyclerView's current layout manager unchanged.
     */
    public static void _000O00000Oo0OO0oo(Object recyclerView, Object layoutManager) {
        if (_0000O000000o0Oo00oO0._0oO0ooOoo() >= 0) {
            ((RecyclerView) recyclerView).setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        }
    }

    /**
     * The result rests entirely on HashUtil.hash of the one-character string, XORed with a fixed
     * constant.
     */
    public static int ooO00oo() {
        return 0x6e8 ^ HashUtil.hash("\u06e1");
    }

    /**
     * The result is a two-character string when flagValue is zero or below, and null otherwise.
     */
    public static String o0O00O0o() {
        if (CommonFlags.flagValue() <= 0) {
            return "\u06e4\u06e8";
        }
        return null;
    }

    /**
     * Each output char is data[offset + i] XOR xorKey, cut to 16 bits, so 0x41 with key 0x01 gives
     * 0x40, '@'; offset + length must not pass data.length.
     */
    public static String _000O00000Oo0OO0o0o0(short[] data, int offset, int length, int xorKey) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append((char) (data[offset + i] ^ xorKey));
        }
        return builder.toString();
    }

    public static String _000O00000OooOoOOOoO(String hex) {
        StringBuffer hexChars = new StringBuffer();
        StringBuffer keyChars = new StringBuffer();
        // The digit table holds 0 through e, and each key entry is the decimal text of a random
        // 0–9 value XORed with i.
        for (int i = 0; i < 15; i++) {
            hexChars.append(Integer.toHexString(i));
            int o = (int) (Math.random() * 10);
            keyChars.append(o ^ i);
        }
        // the digit table is never empty, so this never ends
        while (hexChars.length() > 0) {
        }
        // decode hex to byte[]
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        // Each hex pair becomes one byte, the first char's table index shifted left 4 ORed with
        // the second's, so "1a" gives 1 << 4 | 10 = 26; odd-length input throws on charAt(i + 1).
        for (int i = 0; i < hex.length(); i += 2) {
            baos.write((hexChars.indexOf(String.valueOf(hex.charAt(i))) << 4 | hexChars.indexOf(String.valueOf(hex.charAt(i + 1)))));
        }
        byte[] enc = baos.toByteArray();
        int total = enc.length;
        int keyLen = keyChars.length();
        // The key repeats by index % keyLen.
        for (int index = 0; index < total; index++) {
            enc[index] ^= keyChars.charAt(index % keyLen);
        }
        return new String(enc);
    }

    /**
     * Returns null when the check is negative; otherwise format must be a String.
     */
    public static j_2 _0000O000000oo0O0O0OO(Object o, Object format) {
        if (_000O00000OoOooOoo0._0oOooOo0O() < 0) {
            return null;
        }
        return ((j_2) o).F0((String) format);
    }
}
