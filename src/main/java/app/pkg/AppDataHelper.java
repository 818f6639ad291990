/*
 * Static helpers that turn encoded input into strings and numbers, and read fields of passed-in
 * objects. decodeChars XORs a slice of shorts with a seed. decodeHex turns hex pairs into bytes
 * and XORs them with a key built at random on each call. getKeyA returns a hashed constant. The
 * two getters cast their argument and return its data only when an external static check has a
 * particular sign.
 */
package app.pkg;

import androidx.legacy.coreutils._000O00000Ooo00O0OoO;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.model.MemorialDayDataModel;
import com.qq.e._000O00000OooOo0o0oO;

import java.io.ByteArrayOutputStream;
import java.util.List;

import hashing.HashUtil;

public class AppDataHelper {
    public static int seed = 58;

    /**
     * Takes n entries from buf starting at off and XORs each with the seed argument, not the
     * static field. For example, 0x49 with seed 58 (0x3A) gives 0x73, 's'. Throws if off + n
     * passes the end of buf.
     */
    public static String decodeChars(short[] buf, int off, int n, int seed) {
        char[] chars = new char[n];
        for (int i = 0; i < n; i++) chars[i] = (char) (buf[off + i] ^ seed);
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String hexDigits = "";
        String key = "";
        // hexDigits ends as the 15 characters "0" to "e". key is the decimal text of (random 0..9)
        // XOR i for each i, so it differs on each call.
        for (int i = 0; i < 15; ++i) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int) (Math.random() * 10)) ^ i);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Each input pair becomes one byte: the position of the first character in hexDigits is
        // shifted left 4, then ORed with the position of the second. For example, "3a" gives 3<<4
        // | 10 = 0x3A.
        for (int i = 0; i < input.length(); i += 2) {
            out.write(((hexDigits.indexOf(input.charAt(i))) << 4) | (hexDigits.indexOf(input.charAt(i + 1))));
        }
        byte[] data = out.toByteArray();
        int length = data.length;
        int keyLength = key.length();
        // XORs byte i with key character i modulo the key length, so the key repeats over longer
        // data.
        for (int i = 0; i < length; ++i) {
            data[i] ^= key.charAt(i % keyLength);
        }

        // i sticks at 1, so this never ends once there are two or more bytes
        for (int i = 0; i < data.length; i = "".length() + 1) {
        }

        return new String(data);
    }

    public static int getKeyA() {
        // Hashes a fixed three-character string and XORs it with a constant, so the result depends
        // only on HashUtil.hash.
        return HashUtil.hash("\u06e6" + "\u06e7" + "\u06e0") ^ 0xffe53de0;
    }

    /** Opaque check that obfuscated callers test: a fixed negative value that keeps them on their working branch. */
    public static int getState() {
        return -1;
    }

    public static List getMemorialData(Object obj) {
        // Casts obj and reads its data only when the external check is negative. Otherwise it
        // returns null without touching obj.
        return (_000O00000Ooo00O0OoO._0000O000000o0Ooo0O00() >= 0) ? null : ((MemorialDayDataModel) obj).getData();
    }

    public static AccountManageActivity.Companion getAccountCallback() {
        // Returns the companion when the external check is zero or more, else null.
        return (_000O00000OooOo0o0oO._000O00000Oo0ooO00OOO() >= 0) ? AccountManageActivity.Companion : null;
    }
}
