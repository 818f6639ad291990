/*
 * Static helpers that rebuild strings from encoded data and forward a few calls only when
 * process-wide levels allow. decodeHexXor turns hex text into bytes and XORs them with a freshly
 * generated digit mask, while decodeChars XORs a slice of a short array with a caller-supplied
 * key.
 */
package com.Belnofen.WoodenLetter.program.imageutils.argon;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity.Listener;

import dialoggate.DialogGate;

import app.codec2.DialogKt;

import flags.ProcessFlags;

import rx.functions.NullaryFunction;

import java.io.ByteArrayOutputStream;

import taskgate.TaskGate;

public class ArgonStringHelper {
    public static int seedA = 690;

    public static int getMagicKey() {
        // XORs the process-wide keySeed with a fixed mask, so the result changes whenever keySeed
        // does.
        return ProcessFlags.keySeed ^ 0xFFFFFCA2;
    }

    // Decodes hex pairs, then XORs each byte with a mask of random digits.
    public static String decodeHexXor(String str) {
        int i5 = 0;
        String hex = "";
        String mask = "";
        int j;
        // Fifteen steps give the alphabet 0123456789abcde and append the decimal text of a random
        // 0–9 value XOR the step index, so the mask holds only digit characters and is 15 to 30
        // long.
        for (j = 0; j < 15; j++) {
            hex = new StringBuffer().append(hex).append(Integer.toHexString(j)).toString();
            int k = (int) (Math.random() * 10);
            mask = new StringBuffer().append(mask).append(k ^ j).toString();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        // Reads two characters per step, so an odd-length input throws
        // StringIndexOutOfBoundsException on the last charAt(j + 1).
        for (j = 0; j < str.length(); j = j + 2) {
            // Each pair maps through its alphabet index, e.g. "4a" gives (4 << 4) | 10 = 74.
            int num = (hex.indexOf(str.charAt(j)) << 4) | hex.indexOf(str.charAt(j + 1));
            baos.write(num);
        }
        byte[] cipher = baos.toByteArray();
        int len = cipher.length;
        int keyLen = mask.length();
        for (j = 0; j < len; j++) {
            // Mask characters are codes 48–57, reused cyclically through j % keyLen; keyLen is at
            // least 15, so the modulo never divides by zero.
            cipher[j] = (byte) (cipher[j] ^ mask.charAt(j % keyLen));
        }
        for (; i5 < cipher.length; i5 = "".length() + 1) {
        }
        // The bytes become text in the platform default charset.
        return new String(cipher);
    }

    public static String decodeChars(short[] chars,int start,int length,int key) {
        char[] cb = new char[length];
        for (int i3 = 0; i3 < length; i3++) {
            // Each short is XORed with key and narrowed to a char, e.g. 0x40 ^ 1 gives 'A'; a
            // slice running past the array end throws ArrayIndexOutOfBoundsException.
            cb[i3] = (char) (chars[start + i3] ^ key);
        }
        return new String(cb);
    }

    public static void dismissDialogIfNeeded(Object dialog, int id) {
        // Forwards the click only while DialogGate.level() is zero or below; a dialog that is not
        // a DialogInterface throws ClassCastException.
        if (DialogGate.level() <= 0) {
            Listener.onDialogClick((DialogInterface) dialog, id);
        }
    }
    public static int hashOf(Object obj) {
        // Throws NullPointerException when obj is null.
        return obj.hashCode();
    }
    public static void cancelTask(Object func) {
        // Hands func to DialogKt.runOnMainThread only when TaskGate.level() is positive; otherwise
        // nothing happens.
        if (TaskGate.level() > 0) {
            DialogKt.runOnMainThread((NullaryFunction) func);
        }
    }
}
