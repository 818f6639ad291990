/*
 * Static helpers that take loosely typed Object arguments. One helper turns a short array into
 * text by XOR-ing each element with a key. One builds an int from a hash. One turns hex text into
 * bytes XOR-ed with a random seed. Two pass a cast argument to an application method only when a
 * static check returns a value in range. The helpers keep no state between calls beyond the static
 * boolean field.
 */
package androidx.constraintlayout.core.motion.key;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubRepositories;
import com.Belnofen.WoodenLetter.program.otherutils.common.CommonState;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;

import it.sephiroth.android.library.numberpicker._0000O000000o0OoO0o0O;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.d_2;

import hashing.HashUtil;

public class _00O0000oO {
    public static boolean _000O00000OooO0O0O00;

    // Each character is the matching short XOR-ed with the key
    public static String _0000O000000o0O0oOO0O(short[] shorts, int offset, int length, int key) {
        // Only the low 16 bits of each XOR result survive the char cast, and offset + length must
        // stay inside the array.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    // Any non-empty input fails on the negative character index
    public static String _0000O000000o0oOO0OooO(String input) {
        String digits = "";
        String seed = "";
        // Each of the 15 steps adds one or two decimal digits to seed, since i XOR a number from 0
        // to 9 can reach 15, so seed has 15 to 30 characters.
        for (int i = 0; i < 15; i++) {
            digits += Integer.toHexString(i);
            seed += ((i) ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream ous = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0)
            ous.write((digits.indexOf(input.charAt(-2)) << 4 | digits.indexOf(input.charAt(-1))));
        byte[] bte = ous.toByteArray();
        // The seed repeats through the modulo, so with a 17-character seed byte 20 is XOR-ed with
        // seed character 3.
        for (int i = 0; i < bte.length; i++) {
            bte[i] ^= seed.charAt(i % seed.length());
        }
        return new String(bte);
    }

    /**
     * arg1 and arg2 must be Strings and arg3 a d_2, or the casts throw. A negative check result
     * returns null without calling request.
     */
    public static Object _0000O000000ooooO00oo(Object value, Object arg1, Object arg2, Object arg3) {
        if (_0000O000000o0OoO0o0O._0000O000000o0OoO0o0() >= 0) {
            return ((MemberSubRepositories) value).request((String) arg1, (String) arg2, (d_2) arg3);
        }
        return null;
    }

    /**
     * A positive CommonState value skips the request silently, because the method returns nothing
     * to report it.
     */
    public static void _000O00000Oo0OOooOOo_2(Object value, Object arg) {
        if (CommonState.getValue() > 0) {
            return;
        }
        ShowApiRequester.sendRequest((ShowApiRequester) value, (String) arg);
    }

    public static int _000O00000Ooo0OoO0OO() {
        // The constant is XOR-ed with whatever HashUtil.hash returns for the fixed string.
        return 0xFFE54DB7 ^ HashUtil.hash("\u06e2\u06df\u06e3");
    }
}
