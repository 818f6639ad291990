/*
 * Static helpers that each pass one call through to a screen, model or download class, but only
 * when a separate integer check is in range; otherwise they return null or skip the call. The
 * parameters are typed Object and cast inside, so a wrong argument type surfaces only when the
 * check passes. Two string helpers turn encoded input back into text: one XORs shorts with a key,
 * and one reads hex pairs and XORs the bytes with a repeating key. The xorKey field is not read by
 * any method here.
 */
package org.apache.ftpserver.ftpletcontainer.impl;

import android.app.Activity;
import android.view._00Oo0OoO;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubResultObserver;
import com.Belnofen.WoodenLetter.model.Chinese2PinyinDataModel;
import com.Belnofen.WoodenLetter.services.download.DownloadHelper;
import com.Belnofen.WoodenLetter.util.DisplayUtils;

import verify.VerifyState;

import it.sephiroth.android.library.imagezoom._0000O000000o0OOOoooo;

import java.io.ByteArrayOutputStream;

import runtime.RuntimeState;

import app.payment.HexDecoder;

import app.ui3.FragmentHelper;

import probe.ProbeState;

public class oOo00Ooo {

    public static int xorKey = 0xFFFFFCCF;

    // Rebuilds a string by XOR-ing each short with the given key.
    public static String decodeShortArray(short[] input, int offset, int length, int xor) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with the key and narrowed to a char; offset+length must not pass
            // the end of input.
            result[i] = (char) ((input[offset + i]) ^ xor);
        }
        return new String(result);
    }

    public static int getXorValue() {
        return 0xbe ^ _00Oo0OoO._000O00000Oo0OoOo00o;
    }

    public static void handleActivity(Object activity) {
        // The keyboard is hidden only when HexDecoder.getMaskValue() is positive; zero or negative
        // skips the call.
        if (HexDecoder.getMaskValue() > 0) {
            DisplayUtils.hideKeyboard((Activity) activity);
        }
    }

    public static MemberSubActivity getMemberSubActivity(Object observer) {
        // Returns the observer's activity field only for a positive check, else null.
        if (_0000O000000o0OOOoooo._0000O000000o0O0OOoOO() > 0) {
            return ((MemberSubResultObserver) observer).activity;
        }
        return null;
    }

    public static DownloadHelper.DownloadTask getDownloadTask(Object helper) {
        // The task lookup runs for any non-negative FragmentHelper.getFlagMask(); negative values
        // give null.
        if (FragmentHelper.getFlagMask() >= 0) {
            return DownloadHelper.getTask((DownloadHelper) helper);
        }
        return null;
    }

    public static Chinese2PinyinDataModel.DataDTO getPinyinData(Object model) {
        // Reads the data field only when ProbeState.read() is zero or negative; positive values
        // give null.
        if (ProbeState.read() <= 0) {
            return ((Chinese2PinyinDataModel) model).data;
        }
        return null;
    }

    public static AccountManageActivity.AccountManageState getAccountManageRecord(Object activity) {
        // Delegates to AccountManageActivity.getHelper only when RuntimeState.check() is at most
        // zero.
        if (RuntimeState.check() <= 0) {
            return AccountManageActivity.getHelper((AccountManageActivity) activity);
        }
        return null;
    }

    public static String getTitleText() {
        // Returns the fixed literal only when VerifyState.code() is at most zero, else null.
        if (VerifyState.code() <= 0) {
            return "\u06e7\u06e7\u06e8";
        }
        return null;
    }

    public static int hashOf(Object obj) {
        // A null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static String decodeHexXor(String s) {
        String hex = "";
        String xor = "";

        // hex holds the digits 0 through e. Each xor entry is i XORed with a random 0 to 9,
        // written in decimal, so the key length varies from call to call.
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            xor = xor + (i ^ (int) (Math.random() * 10));
        }
        while (hex.length() > 0) {}
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);

        // Each pair of characters gives one byte: the first character's position in hex is the
        // high four bits and the second's is the low four; "1a" gives (1<<4)|10 = 26. An
        // odd-length s throws at charAt(i+1).
        for (int i = 0; i < s.length(); i += 2) {
            int pos1 = hex.indexOf(s.charAt(i));
            int pos2 = hex.indexOf(s.charAt(i + 1));
            baos.write((pos1 << 4) | pos2);
        }

        byte[] chars = baos.toByteArray();

        byte[] secretBytes = chars;
        int size = secretBytes.length;
        int xorLength = xor.length();
        // The key cycles by i mod its length; with a 16-character key, byte 16 uses character 0
        // again.
        for (int i = 0; i < size; i++) {
            secretBytes[i] ^= xor.charAt(i % xorLength);
        }
        return new String(secretBytes);
    }
}
