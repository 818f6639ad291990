/*
 * Static helpers that take Object arguments. One helper turns a short array into text by XOR-ing
 * each element with a key. One builds an int from a hash. One forwards a click to the password
 * screen only when a static check allows it. One converts hex pairs into bytes and XORs them with
 * a seed that changes per call. The helpers keep no state between calls.
 */
package androidx.constraintlayout.core.motion.key;

import android.view.View;

import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordActivity;
import com.qq.e.comm._000O00000Oo0oOo0OoO;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class o0O000 {
    public static int _0ooo0OoO0 = -76;

    // Each character is the matching short XOR-ed with the key
    public static String _0oo0oO00o(short[] shorts, int start, int length, int key) {
        // A key of 0 leaves each short's low 16 bits unchanged as the character.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int _000O00000Ooo0OOOOoo() {
        // The value follows from HashUtil.hash of the fixed three-character string.
        return 0xFFE5418D ^ HashUtil.hash("\u06e5\u06e5\u06e1");
    }

    public static void _0OOOoooO(Object value, Object arg) {
        // A positive check result means onSendClick is not called, and the void return gives the
        // caller no sign of it.
        if (_000O00000Oo0oOo0OoO._000O00000Ooo00O00OO() <= 0) {
            ForgetPasswordActivity.onSendClick((ForgetPasswordActivity) value, (View) arg);
        }
    }

    // Never gets past the loop on the non-empty digit string
    public static String oo000OOO(String input) {
        // digits holds 0 to e so indexOf gives each hex digit's value, and seed gets one
        // random-based decimal number per step.
        String digits = "";
        String seed = "";
        for (int i = 0; i < 15; i++) {
            digits += Integer.toHexString(i);
            seed += ((i) ^ (int) (Math.random() * 10));
        }
        while (digits.length() > 0)
            ;
        ByteArrayOutputStream ous = new ByteArrayOutputStream(input.length() / 2);
        // Each pair of characters becomes one byte, as 1c giving 1 << 4 | 12 = 28.
        for (int i = 0; i < input.length(); i += 2)
            ous.write((digits.indexOf(input.charAt(i)) << 4 | digits.indexOf(input.charAt(i + 1))));
        byte[] bte = ous.toByteArray();
        for (int i = 0; i < bte.length; i++) {
            // The seed index wraps with modulo, so bytes beyond the seed length reuse its
            // characters from the start.
            bte[i] ^= seed.charAt(i % seed.length());
        }
        return new String(bte);
    }
}
