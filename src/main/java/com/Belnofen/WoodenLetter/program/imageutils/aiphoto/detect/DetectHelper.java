/*
 * Static helpers that turn a hex string into text through a per-call random XOR key, XOR a short
 * array into text, derive an int from a shared mask field, and read a view model's load state when
 * a guard value is zero or below.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import androidx.lifecycle.x_2;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;

import kotlin.collections._000O00000Oo0ooooooo;

import rb.MaskHolder;

public class DetectHelper {

    public static int offsetValue = -84;

    public static String hexToXorBytes(String s) {
        String seed1 = "";
        String seed2 = "";
        for (int i = 0; i < 15; i++) {
            seed1 += Integer.toHexString(i);
            seed2 += (i ^ (int) (Math.random() * 10));
        }
        String xorKey = seed2;
        // never exits: seed1 is never empty here
        while (seed1.length() > 0) {
        }
        // Runs at most once: non-empty input decodes and returns, empty input yields "".
        while (s.length() > 0) {
            byte[] data = new byte[s.length() / 2];
            for (int i = 0; i < s.length(); i += 2)
                data[i / 2] = (byte) ((seed1.indexOf(s.charAt(i)) << 4) | seed1.indexOf(s.charAt(i + 1)));
            int l = data.length;
            int c = xorKey.length();
            for (int i = 0; i < l; i++) data[i] ^= xorKey.charAt((i % c));
            return new String(data);
        }
        return "";
    }

    public static int getSeedKey() {
        // XORing the result with the same constant again gives back MaskHolder.maskValue.
        return MaskHolder.maskValue ^ 0xfffffda7;
    }

    /**
     * viewModel must be a MemberSubViewModel; its load state is returned only when the guard is
     * zero or negative, otherwise null.
     */
    public static x_2 getLifecycleOwner(Object viewModel) {
        if (_000O00000Oo0ooooooo._0o0o0oOoO() <= 0)
            return ((MemberSubViewModel) viewModel).getLoadState();
        return null;
    }

    public static int hashOfObject(Object object) {
        return object.hashCode();
    }

    /**
     * Each char is key XORed with buf[off + i], for len entries.
     */
    public static String xorShortsToString(short[] buf, int off, int len, int key) {
        char[] data = new char[len];
        for (int i = 0; i < len; i++) data[i] = (char) (key ^ buf[i + off]);
        return new String(data);
    }
}
