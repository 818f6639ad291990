/*
 * Static helpers that decode strings and that read or set fields on loosely typed objects, each
 * gated by a check on an imported helper's return value; the hex decoder builds bytes from digit
 * pairs and XORs them with a cyclic pad.
 */
package com.Belnofen.WoodenLetter.program.imageutils.exif;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.comm.pi._0000O000000o00O000O0OO;

import io.reactivex.internal.operators.observable.o00o0O00;

import java.io.ByteArrayOutputStream;

import kotlinx.coroutines.scheduling._0000O000000o00OoO00Oo;

public class ExifStringDecoder {
    public static int xorKey = -8;

    // XORs each short of the given range with the key.
    public static String shortsToString(short[] progressChars, int s, int len, int key) {
        // Reads len shorts starting at s and XORs each with key before narrowing it to char.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++)
            chars[i] = (char) (progressChars[s + i] ^ key);
        return new String(chars);
    }

    public static String extractMessage(Object t) {
        // Yields the UNIBaseModel message only when the guard value is zero or below, otherwise
        // null; t must be a UNIBaseModel in that case.
        return _0000O000000o00OoO00Oo.oooo0O0O() <= 0 ? ((UNIBaseModel) t).getMessage() : null;
    }

    public static String extractUserName(Object t) {
        // The guard runs the other way here: the uname field is read only when the value is
        // positive, and null is returned otherwise.
        return _0000O000000o00O000O0OO._0O0oo0o() > 0 ? ((LoginDataModel.UserAccountData.UserInfoDTO) t).uname : null;
    }

    public static void dispatchText(Object t, Object content) {
        // content is cast to String and becomes the DownloadTask URL only when the guard is zero
        // or below; otherwise nothing changes.
        if (o00o0O00._0000O000000ooO00o0O() <= 0) {
            ((DownloadTask) t).setUrl((String) content);
        }
    }

    public static int getMaskValue() {
        // Combines the constant with the helper's result by XOR.
        return 0x1aa706 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06df\u06e2\u06e2");
    }

    public static String decodeHexString(String s) {


        String hexDigits = "";
        String noise = "";
        int len = 15, i, j;

        for (i = 0; i < len; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            noise = new StringBuffer().append(noise).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        while (s.length() > 0) {
            byteArrayOutputStream
                    .write((int) ((hexDigits.indexOf(s.charAt(-2)) << 4) | hexDigits
                            .indexOf(s.charAt(-1))));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();

        for (i = 0, len = bytes.length, j = noise.length(); i < len; i++)
            bytes[i] ^= noise.charAt(i % j);
        return new String(bytes);
    }
}
