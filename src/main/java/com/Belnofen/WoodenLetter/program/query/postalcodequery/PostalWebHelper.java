/*
 * Static helpers that XOR-decode short arrays and hex strings into text and derive a constant from
 * a web gate mask. The other methods forward calls to a web fragment, a toast helper, an account
 * screen handler or an OkHttp builder. Each one checks its own gate value first and casts its
 * Object arguments only when the check passes. applyInterceptor returns null instead of a builder
 * when its gate blocks the call.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.fragment.app._000O00000Ooo00o0000;
import androidx.savedstate._0o0O00oOO;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.services.UserRepositories;
import com.Belnofen.WoodenLetter.ui.web.WebFragment;
import com.google.android.material.progressindicator._000O00000Oo0OO0o0OO;

import network.NetworkGate;

import web.WebGate;

import java.io.ByteArrayOutputStream;

import toast.ToastUtils;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

public class PostalWebHelper {

    /**
     * Evaluates to -59. The parameter of the same name in decodeShortChars shadows it.
     */
    public static int offset = 108 - 167;

    /**
     * Each char is encoded[offset + i] ^ key; 70 ^ 7 = 65, which is 'A'. Indices past the array
     * end throw ArrayIndexOutOfBoundsException.
     */
    public static String decodeShortChars(short[] encoded, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int hashOf(Object obj) { return obj.hashCode(); }

    public static int getXorConstant() {
        // 0x11d is 285, so a zero mask returns 285.
        return 0x11d ^ WebGate.mask;
    }

    public static void setProgressBar(Object fragment, Object progressBar) {
        // The progress bar is attached only when the gate value is zero or positive.
        if (_0o0O00oOO._0oo00o0() >= 0)
            ((WebFragment) fragment).setProgressBar((ProgressBar) progressBar);
    }

    public static void initWithContext(Object view, Object a, int msg) {
        // Shows message msg with the given context only when the gate value is positive.
        if (_000O00000Ooo00o0000._0000O000000oooO00oOO() > 0)
            ((ToastUtils) view).show((Context) a, msg);
    }

    // 十六进制字符串解码后与随机掩码逐字节异或
    public static String decodeHexXor(String h) {
        int i = 0;
        String hex = "";
        String mask = "";
        for (int j = 0; j < 15; j++) {
            hex += Integer.toHexString(j);
            mask += (int) Math.floor(Math.random() * 10) ^ j;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(h.length() / 2);
        // Two hex characters form each byte, high digit first; an odd-length input throws
        // StringIndexOutOfBoundsException on the missing second digit.
        for (int j = 0; j < h.length(); j += 2) {
            baos.write((hex.indexOf(h.charAt(j)) << 4) | hex.indexOf(h.charAt(j + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int maskLength = mask.length();
        for (int j = 0; j < length; j++) {
            bytes[j] ^= mask.charAt(j % maskLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        return new String(bytes);
    }

    public static void openAccountManage(Object o, Object a) {
        // The event is delivered to the account screen only when the gate value is negative.
        if (_000O00000Oo0OO0o0OO._0OOOo0oo() < 0)
            AccountManageActivity.onServiceEvent((AccountManageActivity) o, (UserRepositories.AccountEvent) a);
    }

    public static OkHttpClient.Builder applyInterceptor(Object o, Object a) {
        // A positive network level yields null, so a caller chaining on the result would throw
        // NullPointerException.
        return NetworkGate.level() > 0 ? null : ((OkHttpClient.Builder) o).addInterceptor((Interceptor) a);
    }

}
