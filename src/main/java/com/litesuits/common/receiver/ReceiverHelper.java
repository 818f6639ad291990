/*
 * Static helpers that cast Object arguments to concrete Android, network, download or model types
 * and forward one call or field read. Each forwarding method first compares a value from a
 * separate checker class with zero; when the check fails it returns null or does nothing. Two
 * further methods transform input, either by XORing chars with a mask or by turning hex pairs into
 * bytes and XORing them with a per-call digit key. The methods share no state.
 */
package com.litesuits.common.receiver;

import session.SessionChecker;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.Belnofen.WoodenLetter.program.dailyutils.sketchpad.SketchpadUtils;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.google.android.material.snackbar.o0O00OO;
import com.makeramen.roundedimageview.oOO0o0oO;

import state.StateChecker;

import java.io.ByteArrayOutputStream;
import java.io.File;

import files.FileChecker;

import click.ClickChecker;

import share.ShareButtonHelper;

import app.binding.EditorFormBinding;

import okhttp3.c0_2;

import hashing.HashUtils;

public class ReceiverHelper {
    public static boolean isEnabled = true;

    // XORs each char of the slice with the mask
    public static String decodeChars(short[] data, int offset, int len, int mask) {
        // The result has exactly len chars, so data must hold at least offset+len entries or an
        // ArrayIndexOutOfBoundsException is thrown; with mask 1, the value 0x42 becomes 0x43,
        // which is 'C'.
        char[] result = new char[len];
        for (int j = 0; j < len; j++) {
            result[j] = (char) ((int) data[offset + j] ^ mask);
        }
        return new String(result);
    }

    public static int getCodeValue() {
        return HashUtils.decodeString("\u06e3\u06e6\u06df") ^ 0x1ab6d6;
    }

    // Decodes a hex string and XORs the bytes with a random digit key
    public static String decodeHexXor(String encrypted) {
        int index = 0;
        String hexDigits = "";
        String key = "";
        // hexDigits ends up as "0" through "e" (15 chars), and the key appends each random 0–9
        // value XORed with i in decimal, so it has at least 15 chars and differs on every call.
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10)) ^ i);
        }
        // never exits: the hex digit string is never empty
        while (hexDigits.length() > 0) {}
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encrypted.length() / 2);
        // Each pair of chars becomes one byte, the first giving the high nibble and the second the
        // low one, so "1a" becomes 0x1a = 26; an odd-length input throws at charAt(j + 1).
        for (int j = 0; j < encrypted.length(); j += 2) {
            stream.write(hexDigits.indexOf(encrypted.charAt(j)) << 4 | hexDigits.indexOf(encrypted.charAt(j + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (; index < length; index++) {
            // The key repeats through index % keyLength, so byte 20 with a 15-char key uses key
            // char 5.
            bytes[index] ^= key.charAt(index % keyLength);
        }
        return new String(bytes);
    }

    public static void applyToView(Object im) {
        // A positive seed skips the call entirely.
        if (SketchpadUtils.getHashSeed() > 0) {
            return;
        }
        ShareButtonHelper.apply((View) im);
    }

    public static c0_2.a_2 castToResponseBuilder(Object obj) {
        if (StateChecker.getStateValue() > 0) {
            return null;
        }
        return ((c0_2.a_2) obj).c();
    }

    public static void startDownload(Object obj, Object file) {
        // The file is set only when the checker value is negative; otherwise the call is a no-op.
        if (FileChecker.getFileValue() < 0) {
            ((DownloadTask) obj).setFile((File) file);
        }
    }

    public static void invokeRegisterUpdate(Object obj) {
        if (SessionChecker.getSessionValue() < 0) {
            RegisterActivity.initRegisterState((RegisterActivity) obj);
        }
    }

    public static void bindClickListener(Object obj, Object listener) {
        if (ClickChecker.getClickValue() < 0) {
            ((ImageView) obj).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static AppCompatEditText getEditText(Object obj) {
        // This method returns null when the value is zero or below, unlike the other gates, which
        // block only on positive or non-negative values.
        if (oOO0o0oO._0000O000000o0OoO00O() <= 0) {
            return null;
        }
        return ((EditorFormBinding) obj).nameInput;
    }

    public static AliPayOrderModel.Info getOrderInfo(Object obj) {
        if (o0O00OO._0o0ooO0() > 0) {
            return null;
        }
        return ((AliPayOrderModel) obj).data;
    }
}
