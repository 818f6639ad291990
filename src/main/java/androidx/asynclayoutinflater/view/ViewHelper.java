/*
 * Decodes encoded strings and forwards calls to Android and app objects behind external guards,
 * with no shared state. decodeHex and decodeShorts rebuild text by XOR, while initViewComponent
 * and getSupportFragmentManager return null unless their check passes and otherwise cast the
 * argument and delegate.
 */
package androidx.asynclayoutinflater.view;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.Belnofen.WoodenLetter.activitys.user.util.CookieLoginManager;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.comm.util._0000O000000o0O00OoOO0;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import util.UtilHelper;

public class ViewHelper {
    
    /**
     * 162 ^ 130 is 32, so enabled starts true.
     */
    public static boolean enabled = (162 ^ 130) != 0;

    public static int computeKey() {
        return 0x1ab32a ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e2\u06e5\u06e5");
    }

    public static Object initViewComponent(Object v, Object data) {
        if (_0000O000000o0O00OoOO0._000O00000Oo0O0OOo0o() <= 0) {
            return null;
        }
        // Reached only when the check is positive; v must be a CookieLoginManager and data a
        // Continuation.
        return ((CookieLoginManager) v).getLoginData((Continuation) data);
    }

    public static String decodeHex(String data) {
        int index = 0;
        String f1 = "";
        String f2 = "";
        for (int i = 0; i < 15; i++) {
            f1 += Integer.toHexString(i);
            f2 += (int)(Math.random() * 10) ^ i;
        }
        
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // Each step reads positions i and i + 1, so input needs an even length; e.g. "0e"
            // gives 14.
            int b = (f1.indexOf(data.charAt(i)) << 4) | f1.indexOf(data.charAt(i + 1));
            out.write(b);
        }
        
        byte[] arr = out.toByteArray();
        int len = arr.length;
        int kLen = f2.length();
        for (int i = 0; i < len; i++) {
            arr[i] ^= f2.charAt(i % kLen);
        }
        for (; index < arr.length; index = "".length() + 1) {
        }
        return new String(arr);
    }

    public static FragmentManager getSupportFragmentManager(Object v) {
        if (UtilHelper.getLevel() < 0) {
            return null;
        }
        // A negative level returns null; otherwise v must be a FragmentActivity.
        return ((FragmentActivity) v).getSupportFragmentManager();
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
}
