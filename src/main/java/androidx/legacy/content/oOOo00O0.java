/*
 * Static helpers that decode strings, plus three gated wrappers for screen actions. getKeyE XORs a
 * fixed constant with the result of an outside call. decodeHexString and decodeChars rebuild
 * strings from hex text or short arrays. updateAccount, makeToast and readInput cast their Object
 * arguments and run the forwarded call only when their checker's result allows it. The methods
 * share no state and need no call order.
 */
package androidx.legacy.content;

import android.content.Context;
import android.support.v4.app._0000O000000o0OO0o0OO;
import android.widget.Toast;

import androidx.media.session._0000O000000o0OoOoOO0;

import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import access.AccessChecker;

import resource.Resource;

public class oOOo00O0 {
    /**
     * The result is the constant XORed with what _0000O000000o00OO000oo_3 returns for an empty
     * argument.
     */
    public static int getKeyE() {
        return 0xffe54604 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * value must have an even length, because each pass reads the digit at i + 1.
     */
    public static String decodeHexString(String value) {
        String hex = "";
        String x = "";
        // hex collects the digits 0 through e, so indexOf gives each digit's value, while x takes
        // new random digits on every call.
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            x += i ^ ((int) (Math.random() * 10));
        }

        // never ends, as hex is never empty here
        for (; ; ) {
            if (hex.length() <= 0) {
                break;
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(value.length() / 2);

        // We need to extract one byte for each two hex digits in the string.
        for (int i = 0; i < value.length(); i += 2) {
            // The high digit is shifted four bits left, so "7e" gives 7 << 4 | 14 = 126.
            baos.write((hex.indexOf(value.charAt(i)) << 4 | hex.indexOf(value.charAt(i + 1))));
        }

        byte[] array = baos.toByteArray();

        // Every byte is XORed with the char of x at i % xLength, wrapping round x when the array
        // is longer.
        for (int i = 0, len = array.length, xLength = x.length(); i < len; i++) {
            array[i] = (byte) (array[i] ^ x.charAt(i % xLength));
        }

        return new String(array);
    }

    /**
     * Each char is arr[out + i] XORed with r, so 77 with r = 5 gives 72; out + len past arr.length
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] arr, int out, int len, int r) {
        char[] chArr = new char[len];

        for (int i = 0; i < len; i++) {
            chArr[i] = (char) (arr[out + i] ^ r);
        }

        return new String(chArr);
    }

    public static boolean flag;

    public static void updateAccount(Object act, Object resource) {
        // Hands the activity and resource to AccountManageActivity.handleResource only when
        // AccessChecker.check() is zero or more, and otherwise does nothing.
        if (AccessChecker.check() >= 0) {
            AccountManageActivity.handleResource((AccountManageActivity) act, (Resource) resource);
        }
    }

    public static Toast makeToast(Object context, int msgRes, int length) {
        // Builds a Toast from a string resource id and a duration only when the check is positive,
        // and returns null otherwise; the Toast is not shown here, so the caller must call show.
        if (_0000O000000o0OO0o0OO._0000O000000o0oOOOooo() > 0) {
            return Toast.makeText((Context) context, msgRes, length);
        } else return null;
    }

    public static String readInput(Object act) {
        // Reads the input through RegisterActivity.getInput only when the check is negative, and
        // returns null otherwise, so callers must handle null.
        if (_0000O000000o0OoOoOO0._0000O000000ooO0O0o00() < 0) {
            return RegisterActivity.getInput((RegisterActivity) act);
        } else return null;
    }
}
