/*
 * Static bridge methods that each read an int from a static call on another class, compare it with
 * zero, and then either leave early with null, false or no action, or cast their Object arguments
 * to concrete types and forward to a method or field of those objects. The comparison differs per
 * method (<= 0, < 0, >= 0), so each gate has to be read on its own. Two helpers turn encoded data
 * into strings: one parses hex pairs and XORs the bytes with a key built afresh from Math.random
 * on each call, the other XORs shorts with a key the caller supplies.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import androidx.fragment.app.m_2;
import androidx.fragment.app.w_2;

import app.selection.UiHelper;

import com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity;
import com.Belnofen.WoodenLetter.activitys.user.IdUpdateDialogClickListener;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity.AccountListener;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AdapterItemClickListener;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.BodyDetectHelper;
import javax.net.ssl.HttpsURLConnection;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import httpcall.HttpCallBuilder;

import java.io.ByteArrayOutputStream;

import javax.net.ssl.SSLSession;

import app.model.LegacyDecoder;

import app.util.ViewHelper;

import app.pay.util.HexXorDecoder;

import netguard.NetGuard;

public class ConvertAccessor {

    public static boolean enabled;

    public static String decodeHexString(String str) {
        int pos = 0;
        // After the loop hexChars holds the fifteen lowercase digits 0 through e, so indexOf on
        // one of them yields its nibble value.
        String hexChars = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            // Each key entry is a random digit 0-9 XORed with i, which gives 0 to 15 written in
            // decimal, so the key is 15 to 30 characters long and changes from call to call.
            xorKey += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Input is read two characters at a time, high nibble first; an odd length makes charAt(i
        // + 1) throw StringIndexOutOfBoundsException.
        for (int i = 0; i < str.length(); i += 2) {
            int high = hexChars.indexOf(str.charAt(i));
            int low = hexChars.indexOf(str.charAt(i + 1));
            // For example the pair "4a" gives high 4 and low 10, so (4 << 4) | 10 = 74, which is
            // 0x4a.
            int decoded = (high << 4) | low;
            bos.write(decoded);
        }
        byte[] decode = bos.toByteArray();
        int xl = decode.length; // 原数据长度
        int sl = xorKey.length();
        for (int i = 0; i < xl; i++) {
            // The key repeats cyclically, so byte i is XORed with key character i % sl.
            decode[i] ^= xorKey.charAt(i % sl);
        }
        for (; pos < decode.length; pos = "".length() + 1) {
        }
        return new String(decode);
    }



    public static void runUpdateCheck(Object target) {
        // Returns with no effect when hashSeed() is negative; a zero or positive seed lets the
        // call through.
        if (HexXorDecoder.hashSeed() < 0) return;
        // A target that is not a MemberSubViewModel throws ClassCastException here.
        MemberSubViewModel model = (MemberSubViewModel) target;

        model.fetchProviders();
    }

    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is sign-extended, XORed with key and cut to 16 bits, so data {0x41} with
            // key 1 gives '@'; offset + length past the array end throws.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Returns false with no check unless UiHelper.hash() is negative. Only then do host and
     * session reach the default hostname verifier.
     */
    public static boolean verifySslSession(Object host, Object session) {
        if (UiHelper.hash() >= 0) return false;
        String hostStr = (String) host;
        SSLSession sslSession = (SSLSession) session;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostStr, sslSession);
    }

    public static w_2 getFragmentManager(Object owner) {
        // A key of zero also returns null; only a positive key reaches the cast and the l() call.
        if (LegacyDecoder.getKey() <= 0) return null;
        m_2 fragment = (m_2) owner;
        w_2 childManager = fragment.l();
        return childManager;
    }

    public static int getKeyValue() {
        // The result is the constant XORed with whatever oO0oo0Oo returns for that string, so it
        // changes if either one changes.
        return 0xffff2447 ^ _0OoOo0O0.oO0oo0Oo((java.lang.Object) "\u06df\u06e6");
    }

    public static AccountListener getAccountManageState(Object obj) {
        // Only a positive flag reaches the field read; otherwise the caller gets null.
        if (BodyDetectHelper.getFlag() <= 0) return null;
        AdapterItemClickListener dialogClickListener = (AdapterItemClickListener) obj;
        AccountListener listener = dialogClickListener.listener;
        return listener;
    }

    public static IDUpdateActivity getIdUpdateActivity(Object dialogClickListener) {
        // Inverse gate: null for a zero or positive key, so only a negative key returns the
        // listener's activity field.
        if (ViewHelper.getMagicKey() >= 0) return null;
        IdUpdateDialogClickListener listener = (IdUpdateDialogClickListener) dialogClickListener;
        IDUpdateActivity activity = listener.activity;
        return activity;
    }

    public static okhttp3.n_2 buildHttpCall(long timeoutMs, Object clientObj, Object urlObj) {
        // Only a positive NetGuard flag lets the arguments be cast and the call be built by
        // HttpCallBuilder.build.
        if (NetGuard.getFlag() <= 0) return null;
        okhttp3.w_2 client = (okhttp3.w_2) clientObj;
        String url = (String) urlObj;
        okhttp3.n_2 call = HttpCallBuilder.build(timeoutMs, client, url);
        return call;
    }

}
