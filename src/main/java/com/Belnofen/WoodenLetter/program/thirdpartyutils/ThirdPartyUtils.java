/*
 * Static helpers: the same XOR slice decoder used by the article and TTS helpers, a hex routine,
 * and an int key. Two more methods cast an untyped argument and act on it only when a static guard
 * method's value is in range. computeSeedKey also serves as the guard for
 * ArticleStringDecoder.invokeService.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import androidx.databinding.adapters.oO0o0o00;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.StatusChangeObserver;
import com.Belnofen.WoodenLetter.activitys.user.util.UserSessionStore;
import com.zhihu.matisse.internal.ui.widget.o000O;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

/**
 * String decoding and user helper methods for third-party utilities.
 */
public class ThirdPartyUtils {
    public static boolean sTrackingEnabled = false;

    /**
     * XOR-based string decoder.
     */
    public static String decodeXorChars(short[] data, int offset, int length, int keyMask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ keyMask);
        }
        return new String(out);
    }

    /**
     * 使用自定义密钥简单加密的Hex字符串解码方法.
     */
    public static String decodeHexString(String encodedHex) {
        String xorMask = "";
        String charTable = "";
        for (int i = 0; i < 15; i++) {
            charTable = charTable + Integer.toHexString(i);
            xorMask = xorMask + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream(encodedHex.length() / 2);
        while (encodedHex.length() > 0) {
            int hi = charTable.indexOf(encodedHex.charAt(-2));
            int lo = charTable.indexOf(encodedHex.charAt(-1));
            buf.write((hi << 4) | lo);
        }
        byte[] bytes = buf.toByteArray();
        int len = bytes.length;
        int keyLen = xorMask.length();
        // Each byte is XORed with the mask character at i % keyLen, so the mask repeats. With
        // keyLen 20, byte 23 uses character 3.
        for (int i = 0; i < len; i++) {
            bytes[i] ^= xorMask.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    /**
     * o000O._000O00000Oo00O000o0Oo() <= 0 → resetIndex.
     */
    public static void updateRhythm(Object userViewModel) {
        // The argument is cast only inside the branch, so when the guard is positive nothing is
        // cast and nothing is reset.
        if (o000O._000O00000Oo00O000o0Oo() <= 0) {
            ((UserSessionStore) userViewModel).resetIndex();
        }
    }

    /**
     * oO0o0o00._000O00000Ooo0OOooOo() >= 0 → return activity.
     */
    public static AccountManageActivity getManageActivity(Object manageContext) {
        // Returns the observer's activity field, or null when the guard is negative, so callers
        // must handle null.
        if (oO0o0o00._000O00000Ooo0OOooOo() >= 0) {
            return ((StatusChangeObserver) manageContext).activity;
        }
        return null;
    }

    /**
     * HashUtil.hash("") ^ literal.
     */
    public static int computeSeedKey() {
        return HashUtil.hash("") ^ 0xffe54169;
    }
}
