/*
 * Static helpers that decode strings and forward calls on a plain Object to a FragmentManager or a
 * ShowApiRequester. Each forwarder returns null when its static check is positive. decodeHex maps
 * each pair of characters to a byte, and decodeShorts XORs shorts with one key.
 */
package com.Belnofen.WoodenLetter.ui.adapter;

import androidx.core.content.o0o00OO0;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Belnofen.WoodenLetter.services.showapi.ShowApiListener;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.litesuits.common.service._0ooo0oOOO;

import java.io.ByteArrayOutputStream;

public class FragmentHelper {
    public static boolean isUsed = false;

    public static String decodeHex(String p) {
        int index = 0;
        String c = "";
        String e = "";

        // After fifteen steps c holds the lowercase digits 0 through e, and e holds the decimal
        // text of each step number XORed with a random value from 0 to 9.
        for(int loop = 0; loop < 15; ++loop) {
            c = (new StringBuffer(c)).append(Integer.toHexString(loop)).toString();
            e = (new StringBuffer(e)).append(loop ^ (int)(Math.random() * 10.0)).toString();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(p.length() / 2);

        for(int loop = 0; loop < p.length(); loop += 2) {
            // A pair such as "4a" gives 4 shifted left four bits OR 10, which is 74. An odd-length
            // p throws StringIndexOutOfBoundsException at charAt(loop + 1).
            bos.write(c.indexOf(p.charAt(loop)) << 4 | c.indexOf(p.charAt(loop + 1)));
        }

        byte[] b = bos.toByteArray();
        String pad = "";
        while(pad.length() > 0) {
            pad = "";
            if ("".length() == 0) {
                pad = "";
            }
        }

        int l = pad.length();

        int keyLength = e.length();

        for(int pos = 0; pos < l; ++pos) {
            b[pos] = (byte)(b[pos] ^ e.charAt(pos % keyLength));
        }

        for(; index < b.length; index = "".length() + 1) {
        }

        return new String(b);
    }

    /**
     * Each char is the short at offset plus its position XORed with key, keeping the low 16 bits.
     */
    public static String decodeShorts(short[] p, int offset, int length, int key) {
        char[] cp = new char[length];

        for(int loop = 0; loop < length; ++loop) {
            cp[loop] = (char)(p[offset + loop] ^ key);
        }

        return new String(cp);
    }

    /**
     * Constant XORed with whatever the logging call returns for an empty string.
     */
    public static int getMagicCode() {
        return 0xffe54243 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    public FragmentHelper() {
    }

    /**
     * Opens a new transaction on the cast FragmentManager, or returns null when the service check
     * is positive.
     */
    public static FragmentTransaction beginFragmentTransaction(Object this_) {
        return _0ooo0oOOO._0000O000000oO0oOOOO() <= 0 ? ((FragmentManager)this_).beginTransaction() : null;
    }

    /**
     * Returns the requester's listener via ShowApiRequester.getCallback, or null when the static
     * check is positive.
     */
    public static ShowApiListener getCallback(Object this_) {
        return o0o00OO0._0Oo0o0oO() <= 0 ? ShowApiRequester.getCallback((ShowApiRequester)this_) : null;
    }
}
