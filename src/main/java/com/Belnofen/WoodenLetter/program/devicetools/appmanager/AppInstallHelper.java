/*
 * Static helpers, most of which forward to another component only when a state value from a
 * separate class passes a sign test. When the test fails they return null or zero, or do nothing.
 * Their arguments arrive as Object and are cast to the target types only when the call goes
 * through. The file also holds two string-decoding routines and a key derived by XOR.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager;

import checks.CaptchaCheck;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Belnofen.WoodenLetter.activitys.user.CaptchaActivity;
import com.Belnofen.WoodenLetter.activitys.user.util.DialogHelper;
import com.Belnofen.WoodenLetter.app.dialog.ActivityDialog;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoHelper2;
import com.Belnofen.WoodenLetter.services.ApiRequests;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.davemorrissey.labs.subscaleview._0000O000000ooooOOoO;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.comm.pi._0000O000000o00O000O0OO;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.coroutines.Continuation;

import values.ValueHelper;

import misc.RequestCheck;

import okhttp3.u_2;

public class AppInstallHelper {
    public static int flagValue = 61;

    // XOR-decodes a slice of the array into a string
    public static String decodeShorts(short[] shorts, int offset, int length, int seed) {
        // Requires offset + length <= shorts.length; each short is XORed with seed and narrowed to
        // a char.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (shorts[offset + i] ^ seed);
        return new String(chars);
    }

    public static void showInstallDialog(Object dialog, Object activity, Object copyText) {
        // Shows the dialog only when AiPhotoHelper2.state() is positive. The arguments must be an
        // ActivityDialog, an Activity and a View.
        if (AiPhotoHelper2.state() > 0) {
            DialogHelper.showDialog((ActivityDialog) dialog, (Activity) activity, (View) copyText);
        }
    }

    public static long getFileLength(Object file) {
        // Returns 0 instead of the file length when the check value is not positive.
        return _0000O000000o00O000O0OO._0O0oo0o() > 0 ? ((File) file).length() : 0L;
    }

    public static int getConfigKey() {
        // The result is the fixed constant XORed with whatever that call returns for an empty
        // string.
        return 0xffe554c7 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    public static String decodeHexToString(String encoded) {
        int index = 0;
        String bigStr = "";
        String key = "";
        // Builds a lookup string of hex digits, in which a character's index is its nibble value,
        // plus a key that differs on every call.
        for (int i = 0; i < 0xf; i++) {
            bigStr += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Each pair of characters becomes one byte made from a high and a low nibble: for
            // example "4a" gives (4 << 4) | 10 = 74. The input must therefore have an even length.
            out.write(bigStr.indexOf(encoded.charAt(i)) << 4 | bigStr.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = out.toByteArray();
        String keyStr = "";
        String validateStr = "";
        while (validateStr.length() > keyStr.length()) {
            keyStr = "";
            if (keyStr.length() == keyStr.length()) {
                keyStr = "";
            }
        }
        int byteLen = keyStr.length();
        int keyLen = key.length();
        for (int i = 0; i < byteLen; i++) {
            bytes[i] ^= key.charAt(i % keyLen);
        }
        for (; index < bytes.length; index = "".length() + 1) ;
        return new String(bytes);
    }

    public static String parseCaptchaResult(Object companion, Object intent) {
        // Returns null unless CaptchaCheck.state() is positive.
        return CaptchaCheck.state() > 0 ? ((CaptchaActivity.Companion) companion).extractString((Intent) intent) : null;
    }

    public static Object fetchData(Object api, Object url, Object listener) {
        // Returns null unless the check is positive; otherwise returns whatever the suspend call
        // returns through the given Continuation.
        return _0000O000000ooooOOoO.o0o0Oo0o() > 0
                ? ((ApiRequests) api).fetchTodayInHistory((String) url, (Continuation) listener) : null;
    }

    public static File getDownloadedFile(Object task) {
        // Unlike the helpers above, this one needs a negative state value before it returns the
        // task's file.
        return ValueHelper.state() < 0 ? ((DownloadTask) task).getFile() : null;
    }

    public static u_2.a_2 buildRequest(Object builder, Object url, Object tag) {
        // Also needs a negative state value; otherwise null is returned and the builder is left
        // untouched.
        return RequestCheck.state() < 0 ? ((u_2.a_2) builder).a((String) url, (String) tag) : null;
    }
}
