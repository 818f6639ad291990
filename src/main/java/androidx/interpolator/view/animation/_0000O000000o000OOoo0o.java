/*
 * Static helpers that rebuild strings from encoded input, plus wrappers that cast Object arguments
 * and forward them. getKeyB XORs a fixed constant with the result of an outside call.
 * decodeHexString and decodeChars decode their input into strings. saveList and getData run their
 * forwarded step only when their checker's result allows it. The methods share no state and need
 * no call order.
 */
package androidx.interpolator.view.animation;

import time.TimeUtils;

import com.Belnofen.WoodenLetter.model.ArticleAbstractResultModel;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;
import java.util.List;

import model.ModelChecker;

import app.ui.SpHelper;

public class _0000O000000o000OOoo0o {
    /**
     * The result is the constant XORed with what _0000O000000o00OO000oo_3 returns for an empty
     * argument.
     */
    public static int getKeyB() {
        return 0x1ab213 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * value must have an even length, or charAt(i + 1) throws StringIndexOutOfBoundsException on
     * the last digit.
     */
    public static String decodeHexString(String value) {
        int pos = 0;
        String hex = "";
        String x = "";
        // hex collects the digits 0 through e, so indexOf gives each digit's value, while x takes
        // new random digits on each call.
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            x += i ^ ((int) (Math.random() * 10));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(value.length() / 2);

        // We need to extract one byte for each two hex digits in the string.
        for (int i = 0; i < value.length(); i += 2) {
            // The high digit is shifted four bits left and ORed with the low one, so "7e" gives 7
            // << 4 | 14 = 126.
            baos.write((hex.indexOf(value.charAt(i)) << 4 | hex.indexOf(value.charAt(i + 1))));
        }
        byte[] array = baos.toByteArray();

        String junk = "";
        for (; ; ) {
            if (junk.length() > 0) {
                junk = "";
            } else {
                if (true) {
                    junk = "";
                    break;
                }
            }
        }
        int junkLength = junk.length();
        int xLength = x.length();
        // junk is always empty here, so no byte is changed
        for (int i = 0; i < junkLength; i++) {
            array[i] = (byte) (array[i] ^ x.charAt(i % xLength));
        }

        // never ends once the array holds more than one byte
        for (; pos < array.length; pos = "".length() + 1) {
        }

        return new String(array);
    }

    /**
     * Each char is arr[out + i] XORed with r and cut to 16 bits, so 77 with r = 5 gives 72; out +
     * len must not pass arr.length.
     */
    public static String decodeChars(short[] arr, int out, int len, int r) {
        char[] chArr = new char[len];

        for (int i = 0; i < len; i++) {
            chArr[i] = (char) (arr[out + i] ^ r);
        }

        return new String(chArr);
    }

    public static boolean enabled;

    public static void saveList(Object sp, Object key, Object gson) {
        // Stores the list under key through SpHelper.putList only when TimeUtils.check() is zero
        // or less, and sp and gson must be an SpHelper and a List or a cast throws
        // ClassCastException.
        if (TimeUtils.check() <= 0) ((SpHelper) sp).putList((String) key, (List) gson);
    }

    public static ArticleAbstractResultModel.DataDTO getData(Object resp) {
        // Gives the data field of the result model when ModelChecker.check() is positive and null
        // otherwise, so callers must handle null.
        if (ModelChecker.check() > 0) {
            return ((ArticleAbstractResultModel) resp).data;
        } else return null;
    }
}
