/*
 * Static helpers. Most of them check a counter from another utility first and return null, false
 * or nothing when it fails; otherwise they return a fixed string, a key, or the result of a call
 * on a cast argument. Two methods turn encoded data back into text by XOR.
 */
package com.Belnofen.WoodenLetter.program.devicetools;

import androidx.databinding.oO0o;

import com.Belnofen.WoodenLetter.app.dialog.DialogUtil;
import com.Belnofen.WoodenLetter.app.dialog.DialogView;
import com.Belnofen.WoodenLetter.model.CaptchaResult;
import com.Belnofen.WoodenLetter.program.textutils.TextUtil;
import com.Belnofen.WoodenLetter.util.bidimap.BidiMapUtil;
import com.alipay.android.phone.mrpc.core.oO00o00O;

import score.ScoreUtil;

import level.LevelUtil;

import java.io.ByteArrayOutputStream;

import text.NullText;

import error.ErrorUtil;

import net.NetUtil;

public class DeviceToolsUtil {

    public static boolean enabled = true;

    /**
     * Gives null while NetUtil.netState() is positive, and the shared NullText.EMPTY otherwise.
     */
    public static NullText getFallback() {
        if (NetUtil.netState() > 0) {
            return null;
        }
        return NullText.EMPTY;
    }

    public static int getKey() {
        // Result depends on what BidiMapUtil.codeOf returns for the given string.
        return 0x1ac528 ^ BidiMapUtil.codeOf("\u06e7\u06e2\u06e1");
    }

    public static String getLabel() {
        if (TextUtil.textState() >= 0) {
            return null;
        }
        return "\u06e0\u06e5\u06df";
    }

    public static String getTitle() {
        if (oO0o._0OOoOo0() <= 0) {
            return null;
        }
        return "\u06e3\u06e2\u06e8";
    }

    public static String getSubtitle() {
        if (ScoreUtil.currentScore() < 0) {
            return null;
        }
        return "\u06e8\u06e5\u06e3";
    }

    /**
     * Each short from data[start] onward is XORed with key and narrowed to a char; for example,
     * 0x48 with key 0x20 gives 0x68.
     */
    public static String decodeXorChars(short[] data, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    // hex-decodes the input, then XORs it with a randomly built key
    public static String decodeHexString(String encoded) {
        String k1 = "";
        String k2 = "";
        // k1 ends up as the fifteen hex digits 0 to e, without f. k2 is each random digit XORed
        // with i, written in decimal, so it is 15 to 30 characters long.
        for (int i = 0; i < 15; i++) {
            char c = Integer.toHexString(i).charAt(0);
            k1 += c;
            k2 += (int) Math.floor(Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        // Each pair of characters becomes one byte: in "3a", '3' is at index 3 and 'a' at 10,
        // giving 0x3A.
        for (int i = 0; i < encoded.length(); i += 2)
            baos.write((k1.indexOf(encoded.charAt(i)) << 4 | k1.indexOf(encoded.charAt(i + 1))));
        byte[] decoded = baos.toByteArray();

        // j wraps around k2, so each byte is XORed with the char code of one k2 digit.
        for (int i = 0, j = 0; i < decoded.length; i++, j++, j %= k2.length())
            decoded[i] ^= k2.charAt(j);
        return new String(decoded);
    }

    /**
     * target must be a DialogView, or the cast throws ClassCastException.
     */
    public static void showDialog(Object target) {
        if (oO0o._0OOoOo0() <= 0) {
            return;
        }
        ((DialogView) target).show();
    }

    public static boolean isCaptchaPassed(Object target) {
        if (LevelUtil.currentLevel() > 0) {
            return false;
        }
        return ((CaptchaResult) target).isPass();
    }

    public static String getMessage() {
        if (DialogUtil.dialogState() >= 0) {
            return null;
        }
        return "\u06e4";
    }

    public static String getDescription() {
        if (ErrorUtil.errorState() >= 0) {
            return null;
        }
        return "\u06e4\u06e8\u06e1";
    }

    /**
     * subSequence throws when start or end fall outside the text or start exceeds end.
     */
    public static CharSequence sliceText(Object target, int start, int end) {
        if (oO00o00O.o0OOo0O0() <= 0) {
            return null;
        }
        return ((CharSequence) target).subSequence(start, end);
    }
}
