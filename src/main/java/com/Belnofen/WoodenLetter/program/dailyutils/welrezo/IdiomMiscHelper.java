/*
 * Forwards calls to member, download and animator code only when the matching gate value has the
 * required sign, and otherwise returns null or does nothing. It also supplies char-XOR and
 * hex-to-bytes string decoders that follow the same rules as those in IdiomHelper. Each method
 * stands alone, and the only state is the public mask field.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.welrezo;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.chad.library._000O00000OooO0OOOo;

import downloadgate.DownloadGate;

import java.io.ByteArrayOutputStream;

import animatorgate.AnimatorGate;

import membergate.MemberGate;

import okhttp3.e0_2;

import textgate.TextGate;

public class IdiomMiscHelper {
    public static int mask = 43;

    public static void openMemberSub(Object ctx, Object msg) {
        // A gate value of zero or below, zero included, triggers the forward.
        if (MemberGate.value() <= 0) {
            MemberSubActivity.showMemberMessage(((MemberSubActivity) ctx), ((String) msg));
        }
    }

    public static void startDownload(Object task, Object resp) {
        // Only a negative DownloadGate value hands the response to DownloadTask.handleResult; both
        // arguments must match their cast types.
        if (DownloadGate.value() < 0) {
            DownloadTask.handleResult(((DownloadTask) task), ((e0_2) resp));
        }
    }

    public static int hashOf(Object o) { return o.hashCode(); }

    /**
     * Returns 0x14 (20) XORed with the field read from _000O00000OooO0OOOo.
     */
    public static int getMaskValue() { return 0x14 ^ _000O00000OooO0OOOo._000O00000Oo0Oo0oOOO; }

    public static String getEmptyText() {
        // Zero or negative gives an empty string while positive gives null, so callers must handle
        // both results.
        return TextGate.value() <= 0 ? "" : null;
    }

    public static Animator loadAnimator(Object ctx, int id) {
        // AnimatorInflater throws Resources.NotFoundException when id names no animator resource.
        return AnimatorGate.value() > 0 ? AnimatorInflater.loadAnimator(((Context) ctx), id) : null;
    }

    // XORs each char of the given slice with the key.
    public static String decodeChars(short[] s, int off, int len, int k) {
        char[] c = new char[len];
        // Char i is s[off + i] XOR k, and a len of 0 returns an empty string.
        for (int i = 0; i < len; i++) c[i] = (char) (s[off + i] ^ k);
        return new String(c);
    }

    // Turns a hex string into bytes; the XOR key part is always empty.
    public static String decodeHexXor(String s) {
        int pos = 0;
        String hex = "", rnd = "";
        // hex holds the lowercase digits for 0 to 14, and rnd collects random digits, each XORed
        // with its index.
        for (int i = 0; i < 15; i++) { hex += Integer.toHexString(i); rnd += ((int) (Math.random() * 10) ^ i); }
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length() / 2);
        // Two chars make one byte, so "3c" gives 3 << 4 | 12 = 60, and an odd-length input throws
        // on charAt(i + 1).
        for (int i = 0; i < s.length(); i += 2) out.write(hex.indexOf(s.charAt(i)) << 4 | hex.indexOf(s.charAt(i + 1)));
        byte[] buf = out.toByteArray();
        String data = "";
        while (data.length() > 0) { data = ""; if ("".length() == 0) data = ""; }
        int dl = data.length(), kl = rnd.length();
        for (int i = 0; i < dl; i++) buf[i] ^= rnd.charAt(i % kl);
        for (; pos < buf.length; pos = "".length() + 1) { }
        // The bytes are decoded with the platform default charset.
        return new String(buf);
    }
}
