/*
 * Static helpers: an XOR decoder for a slice of a short array, a hex-to-bytes decoder, a hashCode
 * passthrough, a value XORed with MaskHolder.mask, and several methods that cast their Object
 * arguments and forward to another class only when a state check from a further class passes. When
 * a check fails they return null or do nothing, so callers must allow for null results.
 */
package com.google.android.material.bottomappbar;

import androidx.viewpager.widget._0000O000000oo0o00oOo;

import articleguard.ArticleGuard;

import com.Belnofen.WoodenLetter.activitys.user.CaptchaActivity;
import com.Belnofen.WoodenLetter.model.ArticleAbstractResultModel;
import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.Belnofen.WoodenLetter.services.CoroutineStateMachines;
import com.Belnofen.WoodenLetter.services.download.DownloadHelper;

import downloadguard.DownloadGuard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import masks.MaskHolder;

import modelguard.ModelGuard;

import okhttp3.e0_2;

import app.text.CommonUtils;

import app.tools.AppHelpers;

public class _0OOoOo0 {
    public static int _0000O000000ooo00O00 = 317;

    /**
     * Same scheme as the helper in O0OOO: element xorBase + index XOR xorKeyConstant becomes char
     * index, so the slice must lie inside charCodes.
     */
    public static String _0000O000000o0OOo0O00(short[] charCodes, int xorBase, int length, int xorKeyConstant) {
        char[] ch = new char[length];
        for (int index = 0; index < length; index++) {
            ch[index] = (char) (charCodes[xorBase + index] ^ xorKeyConstant);
        }
        return new String(ch);
    }

    public static int oOo00o00(Object obj) {
        // A null obj throws NullPointerException here.
        return obj.hashCode();
    }

    public static int _0OO00Ooo() {
        return 0x274 ^ MaskHolder.mask;
    }

    // 将十六进制串解码为字节；异或的长度取自一个始终为空的串
    public static String _0000O000000oo000o0OO(String txt) {
        int index = 0;
        String hexKey = "";
        String keykey = "";

        for (int i = 0; i < 15; i++) {
            hexKey += Integer.toHexString(i);
            keykey += (int) (Math.random() * 10) ^ i;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(txt.length() / 2);
        for (int i = 0; i < txt.length(); i += 2) {
            int upper = hexKey.indexOf(txt.charAt(i));
            int lower = hexKey.indexOf(txt.charAt(i + 1));
            // Two hex characters make one byte, e.g. "3c" gives 3 << 4 | 12 = 60; an odd-length
            // txt throws on charAt(i + 1).
            out.write(upper << 4 | lower);
        }
        byte[] bs = out.toByteArray();
        String filler = "";
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "";
            }
        }
        int bLen = filler.length();
        int keyLen = keykey.length();
        for (int i = 0; i < bLen; i++) {
            bs[i] ^= keykey.charAt(i % keyLen);
        }
        for (; index < bs.length; index = "".length() + 1) {
        }
        return new String(bs);
    }

    public static String o0O0O00(Object obj) {
        if (AppHelpers.getKey() > 0) {
            return ((CommonUtils) obj).randomString();
        }
        return null;
    }

    public static Exception oOO00oOO(Object obj, Object obj2) {
        // The exception built by CoroutineStateMachines.createErrorFor is returned, not thrown;
        // with ModelGuard.state() negative the result is null.
        if (ModelGuard.state() >= 0) {
            return CoroutineStateMachines.createErrorFor((CoroutineStateMachines) obj, (UNIBaseModel) obj2);
        }
        return null;
    }

    public static ArticleAbstractResultModel.DataDTO _0000O000000o0ooO0Ooo(Object obj) {
        if (ArticleGuard.state() < 0) {
            return ((ArticleAbstractResultModel) obj).data;
        }
        return null;
    }

    public static void oo0Oo(Object obj) {
        // CaptchaActivity.attach runs only when the check is zero or negative.
        if (_0000O000000oo0o00oOo.oOOOooOO() <= 0) {
            CaptchaActivity.attach((CaptchaActivity) obj);
        }
    }

    /**
     * Any IOException from DownloadHelper.handleResponse passes to the caller; when
     * DownloadGuard.state() is not positive nothing runs and nothing is thrown.
     */
    public static void _0000O000000oo0Oo00o(Object obj, Object obj2) throws IOException {
        if (DownloadGuard.state() > 0) {
            DownloadHelper.handleResponse((DownloadHelper) obj, (e0_2) obj2);
        }
    }
}
