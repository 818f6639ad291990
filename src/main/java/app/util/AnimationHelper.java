/*
 * Static helpers that cast an Object argument and act on it only when a named helper's state() is
 * in a set range. startAnimator starts an Animator and isListEmpty tests a List. decodeShorts and
 * decodeHexXor turn encoded data into strings by XOR, and getSeedKey combines a constant with an
 * external value.
 */
package app.util;

import android.animation.Animator;

import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerUtils;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import counters.CounterHelper;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class AnimationHelper {
    public static boolean enabled = true;

    public static int getSeedKey() {
        // XORs a fixed constant with the value that _0OoOo0O0.oO0oo0Oo returns for an empty
        // string.
        return 0xffe53703 ^ _0OoOo0O0.oO0oo0Oo((Object) "");
    }

    // XORs each short of the slice with the key
    public static String decodeShorts(short[] data, int start, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // For example, a short of 0x0041 with key 0x0003 gives the char 0x0042.
            buffer[i] = (char) (data[start + i] ^ key);
        }
        return new String(buffer);
    }

    public static void startAnimator(Object data) {
        // data is cast and started only when CounterHelper.state() is zero or more; otherwise
        // nothing happens and data is never cast.
        if (CounterHelper.state() >= 0) {
            ((Animator) data).start();
        }
    }

    public static boolean isListEmpty(Object obj) {
        // Returns false whenever RulerUtils.state() is positive, so a false result does not prove
        // that the list has items.
        boolean res = RulerUtils.state() <= 0 ? ((List) obj).isEmpty() : false;
        return res;
    }

    /**
     * Same steps as the other decodeHexXor methods: hex pairs become bytes, and each byte is XORed
     * cyclically with a key string of decimal digits.
     */
    public static String decodeHexXor(String input) {
        String XorStr = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            XorStr += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(input.length() / 2);
        for (; input.length() > 0; ) {
            byteOut.write(
                    XorStr.indexOf(input.charAt(-2)) << 4 |
                            XorStr.indexOf(input.charAt(-1))
            );
        }
        byte[] encryptedBytes = byteOut.toByteArray();
        int bytesLen = encryptedBytes.length;
        int xorK = xorKey.length();
        for (int j = 0; j < bytesLen; j++) {
            encryptedBytes[j] = (byte) (encryptedBytes[j]
                    ^ xorKey.charAt(j % xorK));
        }
        return new String(encryptedBytes);
    }
}
