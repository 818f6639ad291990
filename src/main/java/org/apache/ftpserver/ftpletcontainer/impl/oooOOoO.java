/*
 * Static helpers that forward to membership-screen, view-model and TextView calls only when a
 * separate integer check is in range, and return null or skip the call otherwise. Arguments are
 * typed Object and cast at the call, so type errors appear only on the passing branch.
 * decodeShortArray XORs shorts into characters. decodeHexXor turns hex pairs into bytes and XORs
 * them with a cycling key. xorKeyThree is not read by any method here.
 */
package org.apache.ftpserver.ftpletcontainer.impl;

import android.text.method.MovementMethod;
import android.widget.TextView;

import androidx.fragment.app._000O00000Ooo00o0000;
import androidx.lifecycle.x_2;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;
import com.Belnofen.WoodenLetter.activitys.user.membersub.PayOrderHolder;
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientImage;

import verify.VerifyFlags;

import features.FeatureFlags;

import java.io.ByteArrayOutputStream;

import guard.RuntimeGuard;

public class oooOOoO {

    public static int xorKeyThree = 0xFFFFFCC0;

    // Rebuilds a string by XOR-ing each short with the given key.
    public static String decodeShortArray(short[] input, int offset, int length, int xor) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with the key and narrowed to a char, and input must hold
            // offset+length entries.
            result[i] = (char) ((input[offset + i]) ^ xor);
        }
        return new String(result);
    }

    public static int getXorValue() {
        return 0x372 ^ GradientImage.mask;
    }

    public static void bindMemberSub(Object activity, Object payOrderHolder) {
        // processMemberOrder runs only when VerifyFlags.flag() is negative; otherwise the call is
        // skipped.
        if (VerifyFlags.flag() < 0) {
            MemberSubActivity.processMemberOrder((MemberSubActivity) activity, (PayOrderHolder) payOrderHolder);
        }
    }

    public static void setTextMovementMethod(Object textView, Object movementMethod) {
        // The movement method is applied only for a positive check value.
        if (_000O00000Ooo00o0000._0000O000000oooO00oOO() > 0) {
            ((TextView) textView).setMovementMethod((MovementMethod) movementMethod);
        }
    }

    public static String getLabelText() {
        // Any non-negative RuntimeGuard.guard() returns the literal; negative returns null.
        if (RuntimeGuard.guard() >= 0) {
            return "\u06df\u06e1\u06e6";
        }
        return null;
    }

    public static x_2 getViewModel(Object model) {
        // Returns the member list only when FeatureFlags.mode() is at most zero, else null.
        if (FeatureFlags.mode() <= 0) {
            return ((MemberSubViewModel) model).getMemberList();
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

        // hex becomes 0 through e, fifteen characters. The key xor appends i XORed with a random
        // digit, in decimal; i=14 with digit 1 appends "15".
        for (int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            xor = xor + (i ^ (int) (Math.random() * 10));
        }
        while (hex.length() > 0) {}
        ByteArrayOutputStream baos = new ByteArrayOutputStream(s.length() / 2);

        // Two characters make one byte, high nibble first; "2b" gives (2<<4)|11 = 43. s needs an
        // even length.
        for (int i = 0; i < s.length(); i += 2) {
            int pos1 = hex.indexOf(s.charAt(i));
            int pos2 = hex.indexOf(s.charAt(i + 1));
            baos.write((pos1 << 4) | pos2);
        }

        byte[] chars = baos.toByteArray();

        byte[] secretBytes = chars;
        int size = secretBytes.length;
        int xorLength = xor.length();
        // The key repeats by i mod its length across all decoded bytes.
        for (int i = 0; i < size; i++) {
            secretBytes[i] ^= xor.charAt(i % xorLength);
        }
        return new String(secretBytes);
    }
}
