/*
 * Static helpers that either perform one UI action or return a value, only when a check in another
 * class returns a negative number. When the check is zero or positive, they do nothing or return
 * null. The action helpers take Object parameters and cast them, so a wrong argument type fails
 * with ClassCastException. The class also carries the same short-array and hex-text decoders as
 * its sibling helpers.
 */
package com.Belnofen.WoodenLetter.program.filetools;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;

import app.log.PayOrderHelper;

import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.Belnofen.WoodenLetter.app.dialog.BaseDialog;

import java.io.ByteArrayOutputStream;

import checks.CheckHelper;

import kotlinx.coroutines.sync.oOO0ooo0;

import app.widget.TextViewHelper;

import hashing.HashUtil;

public class UiHelper {
    public static boolean debugEnabled;

    /**
     * A negative offset, or a slice running past the array end, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeShorts(short[] codes, int offset, int length, int key) {

        char[] valueChars = new char[length];
        for (int i = 0; i < length; i++) {
            valueChars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(valueChars);
    }

    public static void startCheckedAnimation(Object checkedView, Object animation) {
        // Casts checkedView to CheckBox and animation to Animation only when
        // TextViewHelper.computeKey() is negative; otherwise neither is touched.
        if ((TextViewHelper.computeKey() < 0)) {
            ((CheckBox) checkedView).startAnimation((Animation) animation);
        }
    }

    public static int getMagicNumber() {
        final String magicText = "\u06e4\u06df\u06e5";
        final int magicSeed = 0x1ab99b;
        // The result is the fixed seed XORed with HashUtil.hash of the fixed text.
        return magicSeed ^ HashUtil.hash(magicText);
    }

    public static BaseDialog showDialogOption(Object activityHost, final int optionResId, Object onOptionClickListener) {
        // Passes optionResId and the listener to setPositiveButtonRes and returns that call's
        // result. Returns null when PayOrderHelper.getKeyMask3() is zero or more.
        if ((PayOrderHelper.getKeyMask3() < 0)) {
            return ((BaseDialog) activityHost).setPositiveButtonRes(optionResId, (DialogInterface.OnClickListener) onOptionClickListener);
        } else {
            return null;
        }
    }

    public static void showLoginView(Object activityHost, Object view) {
        if (CheckHelper.getCheckValue() < 0) {
            // Forwards to LoginActivity.onLoginClick, so activityHost must be a LoginActivity and
            // view a View.
            LoginActivity.onLoginClick((LoginActivity) activityHost, (View) view);
        }
    }

    public static String getDefaultLabel() {
        // Returns the fixed string only when the check is negative, else null.
        return (oOO0ooo0._000O00000Oo0oO0OOoo() < 0) ? "\u06e1\u06e1" : null;
    }

    public static String decodeHexText(String encodedHex) {
        int index = 0;
        String seedChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            seedChars += Integer.toHexString(i);
            keyChars += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(encodedHex.length() / 2);
        // Example: the pair "1c" gives (1 << 4) | 12 = 28.
        for (int i = 0; i < encodedHex.length(); i += 2) {
            int hi = seedChars.indexOf(encodedHex.charAt(i)) << 4;
            int lo = seedChars.indexOf(encodedHex.charAt(i + 1));
            byteStream.write(hi | lo);
        }
        byte[] dataBytes = byteStream.toByteArray();
        int length = dataBytes.length;
        int keyLength = keyChars.length();
        for (int i = 0; i < length; i++) {
            // The key text repeats through i % keyLength, so data longer than the key wraps around
            // to its start.
            dataBytes[i] = (byte) (dataBytes[i] ^ keyChars.charAt(i % keyLength));
        }
        // index is reset to 1 on each pass, so this only ends for fewer than two bytes
        for (; index < dataBytes.length; index = "".length() + 1) {
        }
        return new String(dataBytes);
    }
}
