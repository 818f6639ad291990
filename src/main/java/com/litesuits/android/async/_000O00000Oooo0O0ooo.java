/*
 * Holds static helpers of the same shape: a hex decoder with a per-call random key, a routine that
 * rebuilds text from shorts, a constant XOR-ed with a hash, and four guarded adapters. Each
 * adapter casts its Object arguments to a session store, a download task and HTTP response, a
 * lifecycle owner or an order info, and uses them only when a flag or counter from another class
 * passes its sign test. Otherwise it returns false or null, or does nothing.
 */
package com.litesuits.android.async;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.Belnofen.WoodenLetter.activitys.user.util.UserSessionStore;
import com.Belnofen.WoodenLetter.model.WechatOrderModel;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.Belnofen.WoodenLetter.ui.categories.CategoryDecoder;

import status.StatusFlag;

import java.io.ByteArrayOutputStream;

import okhttp3.Response;

import level.LevelFlag;

import hashing.HashUtil;

import counters.CounterHelper;

public class _000O00000Oooo0O0ooo {
    public static boolean oOOoOOOO = true;

    public static String o0OOO0O0(String encoded) {
        String hexDigits = "";
        String keyDigits = hexDigits;
        // The table becomes the digit characters for 0 to 14, and the key gets one random decimal
        // chunk per pass, so two calls on the same input need not agree.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            StringBuilder sb = new StringBuilder();
            sb.append(keyDigits);
            sb.append(((int) (Math.random() * 10.0d)) ^ i);
            keyDigits = sb.toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        // Negative indexes throw for any non-empty input.
        while (encoded.length() > 0) {
            byteArrayOutputStream.write((hexDigits.indexOf(encoded.charAt(-2)) * 16) | hexDigits.indexOf(encoded.charAt(-1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int keyLength = keyDigits.length();
        for (int i = 0; i < length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ keyDigits.charAt(i % keyLength));
        }
        return new String(byteArray);
    }

    // Rebuilds a string by XOR-ing each short of the slice with the key.
    public static String _0000O000000ooOo00Oo0(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits survive the cast to char, and reading past the end of data
            // throws.
            chars[i] = (char) (key ^ data[offset + i]);
        }
        return new String(chars);
    }

    public static int _0oOo0OOo() {
        // The result depends only on what HashUtil.hash returns for the fixed text.
        return 0xffe5508d ^ HashUtil.hash("\u06e1\u06e5\u06e2");
    }

    public static boolean _0000O000000o00O000Ooo0(Object sessionStore) {
        // A negative flag value makes this report false without touching the store.
        if (StatusFlag.getValue() >= 0) {
            return ((UserSessionStore) sessionStore).isActive();
        }
        return false;
    }

    public static void _000O00000Oo0Ooo000O(Object downloadTask, Object response) {
        // The response is handed to the task only when the level value is negative.
        if (LevelFlag.getValue() < 0) {
            DownloadTask.handleResponse((DownloadTask) downloadTask, (Response) response);
        }
    }

    public static LifecycleCoroutineScope _00O0OOoO0(Object owner) {
        // The owner's lifecycle-bound coroutine scope is returned only for a positive count, and
        // null otherwise.
        if (CounterHelper.getCount() > 0) {
            return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) owner);
        }
        return null;
    }

    public static String _0ooOoOOOO(Object info) {
        // The package field of the order info is read only when the key is zero or below.
        if (CategoryDecoder.getKey() <= 0) {
            return ((WechatOrderModel.Info) info).getPackageX();
        }
        return null;
    }
}
