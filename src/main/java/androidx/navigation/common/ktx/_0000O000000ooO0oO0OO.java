/*
 * Static helpers. One builds a string by XORing short codes with a key. One combines a constant by
 * XOR with another class's result. A wrapper forwards a dialog click to a callback's handler when
 * a checked state allows. A converter turns hex text into bytes and XORs them with a generated
 * key.
 */
package androidx.navigation.common.ktx;

import android.content.DialogInterface;

import accounts.AccountGuard;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity.AccountManageCallback;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class _0000O000000ooO0oO0OO {

    public static boolean _0000O000000ooo0OoO0o = true;
    // XORs each code with the key to build a string
    public static String oo0OOoo(short[] codes, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) chars[i] = (char) (key ^ codes[offset + i]);
        return new String(chars);
    }

    public static int _0000O000000o0oooo0o0O() {
        return 0x1ac624 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * Forwards the flag, dialog and button index unchanged, but only when the account state is
     * zero or below. Otherwise the click is dropped.
     */
    public static void _0000O000000ooO0OoOo0(Object instance, boolean flag, Object dialog, int which) {
        if (AccountGuard.getAccountState() <= 0) {
            AccountManageCallback.handleDialogClick((AccountManageActivity) instance, flag, (DialogInterface) dialog, which);
        }
    }

    public static String _0oOooOo0O(String text) {
        int cursor = 0;
        StringBuilder src = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 15; ++i) {
            src.append(Integer.toHexString(i));
            int key = ((int) (Math.random() * 10));
            builder.append("" + (i ^ key));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);
        // each pair of hex digits becomes one byte
        for (int pos = 0; pos < text.length(); pos += 2) {
            int highIndex = src.indexOf("" + text.charAt(pos));
            int lowIndex = src.indexOf("" + text.charAt(pos + 1));
            int bval = highIndex << 4 | lowIndex;
            baos.write(bval);
        }

        byte[] buf = baos.toByteArray();
        int L = buf.length;
        String key = builder.toString();

        int kl = key.length();
        // Each byte is XORed with the key char at i modulo the key length, so the key repeats. The
        // key is at least 15 chars, since each of the 15 steps appends one or two digits; for
        // example, i = 8 with random 7 gives "15".
        for (int i = 0; i < L; i++) {
            buf[i] ^= key.charAt(i % kl);
        }

        for (; cursor < buf.length; cursor = "".length() + 1) {
        }
        return new String(buf);
    }
}
