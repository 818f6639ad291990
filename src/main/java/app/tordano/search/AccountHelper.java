/*
 * Static helpers that decode strings and read fields of passed-in objects. decodeChars XORs shorts
 * with a seed. decodeHex builds a random key and turns hex pairs into key-XORed bytes. getKeyB
 * gives a hashed constant. Two getters cast their argument and return one of its fields only when
 * an external static check has a given sign.
 */
package app.tordano.search;

import com.Belnofen.WoodenLetter.activitys.user.AccountDeleteFragment;
import com.Belnofen.WoodenLetter.activitys.user.ActionClickListener;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountChangeObserver;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;

import java.io.ByteArrayOutputStream;

import app.session.SessionHelper;

import app.util7.StringHelper;

import hashing.HashUtil;

public class AccountHelper {
    public static int seed = 74;

    /**
     * XORs each of the n shorts from off with the seed argument. For example, 0x2B with seed 74
     * (0x4A) gives 0x61, 'a'.
     */
    public static String decodeChars(short[] buf, int off, int n, int seed) {
        char[] chars = new char[n];
        for (int i = 0; i < n; i++) chars[i] = (char) (buf[off + i] ^ seed);
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String hexDigits = "";
        String key = "";
        int i;
        // Each key entry is (random 0..9) XOR i, written in decimal, so entries take one or two
        // characters. For example, 9 XOR 3 = 10 adds "10", so the key holds 15 to 30 characters.
        for(i = 0; i < 15; ++i) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int)(Math.random() * 10.0f)) ^ i);
        }

        // hexDigits is never empty here, so this spins forever
        while(hexDigits.length() > 0) {
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Looks up both characters of each pair by position in hexDigits: high nibble first, low
        // nibble second.
        for(i = 0; i < input.length(); i += 2) {
            out.write(hexDigits.indexOf(input.charAt(i)) << 4 | hexDigits.indexOf(input.charAt(i + 1)));
        }

        byte[] bytes = out.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        // Key character i modulo keyLength is XORed into byte i and truncated back to a byte.
        for(i = 0; i < length; ++i) {
            bytes[i] = (byte)(bytes[i] ^ key.charAt(i % keyLength));
        }

        return new String(bytes);
    }

    public static int getKeyB() {
        // Hashes a fixed three-character string and XORs it with a constant.
        return 0x1ac23d ^ HashUtil.hash("\u06e6" + "\u06e8" + "\u06df");
    }

    public static AccountDeleteFragment getUserField(Object obj) {
        // Casts obj and reads its target only when SessionHelper's mask is negative; otherwise it
        // returns null without casting.
        return (SessionHelper.getKeyMask() < 0) ? ((ActionClickListener) obj).target : null;
    }

    public static AccountManageActivity getAccountActivity(Object obj) {
        // Returns obj's activity field only when StringHelper's key is zero or more.
        return (StringHelper.computeKey() >= 0) ? ((AccountChangeObserver) obj).activity : null;
    }

}
