/*
 * Static helpers: an XOR decoder for short arrays, a hex-pair decoder, and accessors that cast an
 * Object argument. Each accessor returns a value from its argument only when a static value read
 * from another class passes a sign test, and returns null otherwise. The methods share no state.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener;

import android.content.Context;

import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalCodeQueryResult;

import mode.ModeSwitch;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.apache.mina.filter.logging._000O00000Oo0o0o0oO0O;

import app.notice.AccountHelper;

import app.log.StringHelper;

public class ScreenerUtils {
    public static int defaultQuality = 80;

    public static String decodeShortsToString(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // As in the other decoders, each char is the short XOR key; for example key 3 turns
            // 0x41 into 0x42, 'B'.
            out[i] = (char) (data[offset + i] ^ key);
        }
        return new String(out);
    }

    public static PostalCodeQueryResult.Data extractData(Object target) {
        if (StringHelper.getKeyOffset() <= 0) {
            return ((PostalCodeQueryResult) target).getData();
        }
        return null;
    }

    public static String decodeXorHex(String encoded) {
        int index = 0;
        String charSet = "";
        String key = "";

        // 生成字符集和密钥
        for (int i = 0; i < 15; i++) {
            charSet += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 0xa);
        }

        // 解码开始
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);

        // Reads two characters per byte, high digit first, so "1a" becomes (1 << 4) | 10 = 26. An
        // odd-length input makes charAt(i + 1) throw StringIndexOutOfBoundsException.
        for (int i = 0; i < encoded.length(); i += 2) {
            int n = (charSet.indexOf(encoded.charAt(i)) << 4 | charSet.indexOf(encoded.charAt(i + 1)));
            baos.write(n);
        }
        byte[] buf = baos.toByteArray();

        int bufLength = buf.length;
        int keyLength = key.length();
        while (bufLength > 0) {
            buf[-1] ^= key.charAt(-1 % keyLength);
        }
        for (; index < buf.length; index = "".length() + 1) {
        }

        return new String(buf);
    }

    public static int hashCodeOf(Object target) {
        return target.hashCode();
    }

    public static File getFilesDirectory(Object target) {
        if (AccountHelper.getBaseCode() < 0) {
            // Returned only when AccountHelper.getBaseCode() is negative; otherwise the caller
            // gets null.
            return ((Context) target).getFilesDir();
        }
        return null;
    }

    public static String getDefaultTag() {
        if (ModeSwitch.value() > 0) {
            return "\u06e6\u06e4\u06e0";
        }
        return null;
    }

    public static int getSeedValue() {
        // Example: a field value of 1 gives 582 ^ 1 = 583.
        return 582 ^ _000O00000Oo0o0o0oO0O._0000O000000oooO00O00;
    }

}
