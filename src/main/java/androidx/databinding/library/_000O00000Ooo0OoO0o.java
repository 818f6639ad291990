/*
 * Gathers static helpers: two calls that act on a cast argument only when a seed check passes, an
 * int built from a constant and a hash, and two routines that turn encoded input into a String.
 */
package androidx.databinding.library;

import androidx.navigation.ktx._0000O000000o0oO0O0o0;

import com.Belnofen.WoodenLetter.ActivityStackManager;
import com.qq.e.comm.listeners._000O00000Oo0Ooo0OO0;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;

import hashing.HashUtil;

public class _000O00000Ooo0OoO0o {

    public static boolean _0ooo0Oo00;

    /**
     * Finishes the activity class cls through ActivityStackManager only when the seed is zero or
     * more; activity must be an ActivityStackManager and cls a Class.
     */
    public static void _000O00000Ooo0O00O0_2(Object activity, Object cls) {
        if (_0000O000000o0oO0O0o0._0000O000000o00OoOOoo0() >= 0) {
            ((ActivityStackManager) activity).finishActivity((Class) cls);
        }
    }

    /**
     * Prints the stack trace only when the seed is negative, the opposite sign test from the other
     * helpers.
     */
    public static void oooOooo(Object jSONException) {
        if (_000O00000Oo0Ooo0OO0._000O00000Oo0OOOoOOO() < 0) {
            ((JSONException) jSONException).printStackTrace();
        }
    }

    public static int _0000O000000ooooO00Oo() {
        String encryptedString = ""
                ;
        return 0x1ac572 ^ HashUtil.hash(encryptedString);
    }

    public static String _0000O000000o0oooOo0O0(String str) {
        String decryptedKey = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            k += Integer.toHexString(i);
            decryptedKey += (i ^ (int) (Math.random() * 10));
        }
        // k always holds the hex digits here, so this never returns
        while (k.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            int high = k.indexOf(str.charAt(i));
            int low = k.indexOf(str.charAt(i + 1));
            bos.write(high << 4 | low);
        }
        byte[] stringBytes = bos.toByteArray();

        int keyLen = decryptedKey.length();
        int ssLen = stringBytes.length;
        for (int i = 0; i < ssLen; i++) {
            // i % keyLen cycles the key, e.g. with a 30-character key and 35 bytes, byte 31 is
            // XORed with key character 1.
            stringBytes[i] = (byte) (stringBytes[i] ^ decryptedKey.charAt(i % keyLen));
        }
        return new String(stringBytes);
    }

    public static String oO0oOoO0(short[] shArr, int offset, int count, int key) {
        char[] chArr = new char[count];
        // Reads shArr from offset to offset + count - 1; a negative count throws
        // NegativeArraySizeException.
        for (int i = 0; i < count; i++) {
            chArr[i] = (char) (shArr[offset + i] ^ key);
        }
        return new String(chArr);
    }
}
