/*
 * Static helpers that rebuild strings from encoded input, plus wrappers that forward a call only
 * when a checker method allows it. getKeyC XORs a fixed constant with the result of an outside
 * call. decodeHexString and decodeChars turn hex text or short arrays into strings. loadProducts
 * and getBodyText cast their Object arguments before forwarding and return null when their check
 * fails. The methods share no state, so they can be called in any order.
 */
package androidx.legacy.content;

import androidx.lifecycle.process.ooOOO0oo;
import androidx.navigation.fragment.ktx._0000O000000ooO0oo0oo;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberDataRepository;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import okhttp3.g0_2;

public class _0000O000000ooO0o000O {
    /**
     * The result is the constant XORed with what _0000O000000o00OO000oo_3 returns for an empty
     * argument.
     */
    public static int getKeyC() {
        return 56523 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * value needs an even count of hex digits, since every pass reads both charAt(i) and charAt(i
     * + 1).
     */
    public static String decodeHexString(String value) {
        int pos = 0;
        String hex = "";
        String x = "";
        // After fifteen passes hex reads 0 through e, so a digit's position in hex is its value.
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            x += i ^ ((int) (Math.random() * 10));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(value.length() / 2);

        // We need to extract one byte for each two hex digits in the string.
        for (int i = 0; i < value.length(); i += 2) {
            // One byte comes from each digit pair, the high nibble first, so "2c" gives 2 << 4 |
            // 12 = 44.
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

        // The bytes are decoded with the platform default charset.
        return new String(array);
    }

    /**
     * Each char is the short at arr[out + i] XORed with r, so 77 with r = 5 gives 72; a negative
     * len throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] arr, int out, int len, int r) {
        char[] chArr = new char[len];

        for (int i = 0; i < len; i++) {
            chArr[i] = (char) (arr[out + i] ^ r);
        }

        return new String(chArr);
    }

    public static boolean ready = true;

    /**
     * When ooOOO0oo._0000O000000o0OOO0o() is positive, passes completion as the Continuation to
     * MemberDataRepository.load and returns its Object result unchanged; otherwise it returns
     * null.
     */
    public static Object loadProducts(Object memberDataRepository, Object completion) {
        if (ooOOO0oo._0000O000000o0OOO0o() > 0) {
            return ((MemberDataRepository) memberDataRepository).load((Continuation) completion);
        } else return null;
    }

    public static String getBodyText(Object body) {
        // Gives the result of v() on body, cast to g0_2, only when _00o0o0o0O0() is zero or less,
        // and null otherwise.
        if (_0000O000000ooO0oo0oo._00o0o0o0O0() <= 0) return ((g0_2) body).v();
        else return null;
    }
}
