/*
 * Static helpers that decode strings and act on payment and login objects. decodeChars XORs shorts
 * with a seed, and decodeHexAlt turns hex pairs into bytes XORed with a random key. The sign
 * getter and openLogin act on their arguments only when an external check has a given sign.
 * getKeyC returns a hashed constant.
 */
package app.tordano.search;

import android.view.View;

import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.Belnofen.WoodenLetter.model.AliPayOrderModel;

import java.io.ByteArrayOutputStream;

import app.util6.DialogHelper;

import hashing.HashUtil;

import gates.LoginGate;

public class PayHelper {
    public static int seed = 2;

    /**
     * XORs each of the n shorts from off with the seed argument. For example, 0x63 with seed 2
     * gives 0x61, 'a'.
     */
    public static String decodeChars(short[] buf, int off, int n, int seed) {
        char[] chars = new char[n];
        for (int i = 0; i < n; i++) chars[i] = (char) (buf[off + i] ^ seed);
        return new String(chars);
    }

    public static int getKeyC() {
        return 0xffe550b7 ^ HashUtil.hash("\u06e1" + "\u06e6" + "\u06e3");
    }

    /**
     * Reads the order info's sign only when DialogHelper's code is zero or less, else returns
     * null.
     */
    public static String getAliPaySign(Object obj) {
        return (DialogHelper.computeCode() <= 0) ? ((AliPayOrderModel.Info) obj).sign : null;
    }

    public static void openLogin(Object obj,Object obj2) {
        if (
                LoginGate.check() > 0) {
            // Runs only when LoginGate's check is positive. Both arguments must then be a
            // LoginActivity and a View, or the casts throw.
            LoginActivity.onForgotClick((LoginActivity) obj, (View) obj2);
        }
    }

    public static String decodeHexAlt(String input) {
        String hexDigits = "";
        String key = "";
        int i;
        // hexDigits becomes "0" to "e". The key is the decimal text of each (random 0..9) XOR i,
        // so its length and contents change per call.
        for(i = 0; i < 15; ++i) {
            hexDigits = hexDigits + Integer.toHexString(i);
            key = key + (((int)(Math.random() * 10.0f)) ^ i);
        }

        // hexDigits is never empty here, so this spins forever
        while(hexDigits.length() > 0) {
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Two characters make one byte: the position of the first in hexDigits times 16, plus the
        // position of the second.
        for(i = 0; i < input.length(); i += 2) {
            out.write(hexDigits.indexOf(input.charAt(i)) << 4 | hexDigits.indexOf(input.charAt(i + 1)));
        }

        byte[] bytes = out.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        // XORs byte i with key character i modulo the key length.
        for(i = 0; i < length; ++i) {
            bytes[i] = (byte)(bytes[i] ^ key.charAt(i % keyLength));
        }

        return new String(bytes);
    }
}
