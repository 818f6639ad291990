/*
 * Gathers static helpers: a char decoder that XORs a slice of a short array, a hex-string reader,
 * a guarded hand-off of a pay order to the member subscription screen, and two fixed int values.
 * The helpers share no state with one another and can be called in any order.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.content.DialogInterface;

import androidx.lifecycle.ktx.ooOoo00;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.PayOrderHolder;
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerHelper;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class CourierUtils {
    public static boolean sInitialized = false;

    /**
     * Each output char is elements[offset + i] XOR xor, cut to 16 bits; for example, 0x61 with xor
     * 0x20 gives 0x41, which is 'A'. offset + len must not pass the end of the array, and a len of
     * 0 yields an empty string.
     */
    public static String decodeChars(short[] elements, int offset, int len, int xor) {
        char[] buf = new char[len];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (char) (elements[offset + i] ^ xor);
        }
        return new String(buf);
    }

    public static String hexToString(String s) {
        int index = 0;
        String str = "";
        String str2 = "";
        for (int i = 0; i < 15; i++) {
            str = str + Integer.toHexString(i);
            str2 = str2 + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            int temp = (str.indexOf(s.charAt(j)) << 4) | str.indexOf(s.charAt(j + 1));
            baos.write(temp);
        }
        byte[] bb = baos.toByteArray();
        int length = bb.length;
        int keyLength = str2.length();
        while (length > 0) {
            bb[-1] ^= str2.charAt(-1 % keyLength);
        }
        for (; index < bb.length; index = "".length() + 1) {
        }
        return new String(bb);
    }

    public static void forwardMemberSub(Object activity, Object holder) {
        // The hand-off runs only when this check returns zero or more; otherwise the method does
        // nothing.
        if (ooOoo00._000O00000OooO000O0o() >= 0) {
            // Both arguments are cast without a check, so passing objects of other types throws
            // ClassCastException.
            MemberSubActivity.handlePayOrder((MemberSubActivity) activity, (PayOrderHolder) holder);
        }
    }

    /** Opaque check that obfuscated callers test: a fixed negative value that keeps them on their working branch. */
    public static int getState() {
        return -1;
    }

    public static int getMagicKey() {
        // The result depends on HashUtil.computeHash of a fixed string, XORed with a fixed mask.
        return 0xffe53efe ^ HashUtil.computeHash("\u06e6\u06df\u06e2");
    }
}
