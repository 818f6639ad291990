/*
 * Static helpers that pass one call each through to a login service, a list, an account's oauth
 * list or a time unit, but only when an external guard value passes a sign test. When the test
 * fails they return null or zero instead. The same XOR string decoders used by the other helper
 * classes sit alongside them, and no method depends on another.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark;

import androidx.legacy.content.oOOo00O0;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.services.ApiService;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.comm.pi._0000O000000o00O000O0OO;

import listguard.ListGuard;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import oauthguard.OauthGuard;

public class MiscHelper {
    public static boolean enabled = true;

    /**
     * Works like the other decodeShorts: each char is the short at offset plus its index, XORed
     * with key, and a range past the end of data throws.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        int index = 0;

        while(true) {
            int charCount = chars.length;
            if (index >= charCount) {
                return new String(chars);
            }

            chars[index] = (char)(data[offset + index] ^ key);
            ++index;
        }
    }

    /**
     * Calls ApiService.login with the two strings and the coroutine continuation only when the
     * guard value is zero or negative. Otherwise the service is never called and null is returned.
     * When it is called, whatever login returns is passed back unchanged.
     */
    public static Object callLoginService(Object service, Object first, Object second, Object continuation) {
        return oOOo00O0._000O00000Oo00O0000o0() <= 0 ? ((ApiService)service).login((String)first, (String)second, (Continuation)continuation) : null;
    }

    /**
     * Gives the real size only when ListGuard.check() is negative and 0 otherwise, so a result of
     * 0 does not prove the list is empty.
     */
    public static int listSize(Object list) {
        int size;
        if (ListGuard.check() < 0) {
            size = ((List)list).size();
        } else {
            size = 0;
        }

        return size;
    }

    /**
     * The hash of the given string XORed with a constant whose upper sixteen bits are all set.
     */
    public static int getFlagMask() {
        int hash = _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
        return 0xffff233f ^ hash;
    }

    /**
     * Returns TimeUnit.MILLISECONDS when the guard is zero or more, and null otherwise.
     */
    public static TimeUnit getMillisUnit() {
        return _0000O000000o00O000O0OO._0O0oo0o() >= 0 ? TimeUnit.MILLISECONDS : null;
    }

    public static String decodeHexXor(String hex) {
        int index = 0;
        String hexDigits = "";
        String randomDigits = "";
        for (int digit = 0; digit < 15; digit++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
            randomDigits = new StringBuffer().append(randomDigits).append((int) (Math.random() * 10) ^ digit).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        // Reads the input two characters at a time, high nibble first. An odd-length input throws
        // StringIndexOutOfBoundsException on its last pair.
        for (int pos = 0; pos < hex.length(); pos += 2) {
            stream.write(hexDigits.indexOf(hex.charAt(pos)) << 4 | hexDigits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] bytes = stream.toByteArray();
        String mask = "";
        while (mask.length() > 0) {
            mask = "";
            if ("".length() == 0) {
                mask = "";
            }
        }
        int maskLength = mask.length();
        int randomLength = randomDigits.length();
        for (int pos = 0; pos < maskLength; pos++) {
            bytes[pos] ^= randomDigits.charAt(pos % randomLength);
        }
        // never ends once two or more bytes were decoded
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    /**
     * Returns the account's oauthList field itself, not a copy, when OauthGuard.check() is
     * positive, and null otherwise.
     */
    public static List getOauthList(Object accountData) {
        int state = OauthGuard.check();
        List result;
        if (state > 0) {
            result = ((LoginDataModel.UserAccountData)accountData).oauthList;
        } else {
            result = null;
        }

        return result;
    }
}
