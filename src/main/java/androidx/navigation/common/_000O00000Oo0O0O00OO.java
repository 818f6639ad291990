/*
 * Static helpers. One builds a string by XORing short codes with a key. One turns hex text into
 * bytes and XORs them with a generated key. One mixes a constant by XOR with another class's
 * result. Two wrappers check a state value before casting their Object arguments and delegating:
 * one forwards a view click to a static handler on an activity class, and the other reads a
 * boolean extra from an Intent.
 */
package androidx.navigation.common;

import android.content.Intent;
import android.view.View;

import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordActivity;
import com.Belnofen.WoodenLetter.ui.web.WebHelper;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.litesuits.android.view._0000O000000oooO0;

import java.io.ByteArrayOutputStream;

public class _000O00000Oo0O0O00OO {

    public static boolean _0000O000000ooOOooo0 = true;
    // XORs each code with the key to build a string
    public static String _000O00000Oo00Oo00(short[] codes, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; ++i) chars[i] = (char) (key ^ codes[offset + i]);
        return new String(chars);
    }
    public static void _000O00000Ooo00OoOo0(Object instance, Object view) {
        // The click is forwarded only when the checked value is zero or more. Otherwise nothing
        // happens.
        if (_0000O000000oooO0.oo000o00() >= 0) {
            ForgetPasswordActivity.onViewClicked((ForgetPasswordActivity) instance, (View) view);
        }
    }

    public static int _000O00000Ooo0Oo00o0() {
        return 0x1ac1b5 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    /**
     * The extra is read only for a negative web state. In every other case the result is false,
     * whatever defaultValue holds.
     */
    public static boolean _000oOo0oo(Object instance, Object name, boolean defaultValue) {
        if (WebHelper.getWebState() < 0) {
            return ((Intent) instance).getBooleanExtra(((String) name), defaultValue);
        }
        return false;
    }

    public static String o00O0O00(String text) {
        StringBuilder src = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 15; ++i) {
            // src ends up as the hex digits 0 through e. builder collects the decimal text of i
            // XOR a random digit from 0 to 9, so the key can differ from one call to the next.
            src.append(Integer.toHexString(i));
            int key = ((int) (Math.random() * 10));
            builder.append("" + (i ^ key));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);
        while (text.length() > 0) {
            int highIndex = src.indexOf("" + text.charAt(-2));
            int lowIndex = src.indexOf("" + text.charAt(-1));
            int bval = highIndex << 4 | lowIndex;
            baos.write(bval);
        }

        byte[] buf = baos.toByteArray();
        int L = buf.length;
        String key = builder.toString();

        int kl = key.length();
        for (int i = 0; i < L; i++) {
            buf[i] ^= key.charAt(i % kl);
        }

        return new String(buf);
    }
}
