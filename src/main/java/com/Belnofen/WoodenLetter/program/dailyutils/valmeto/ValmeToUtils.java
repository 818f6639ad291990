/*
 * Static helpers with no shared state. Two decoders turn a short slice or a hex string into text,
 * and getKeyCode XORs 0x44 with an external static field. The other methods each cast their
 * arguments and make one platform or app call behind an external state check. When the check
 * fails, they return 0f or null, or do nothing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.valmeto;

import android.content.res.Resources;

import androidx.media._0Oo0OO00;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ProfileEditDialog;
import com.alipay.android.phone.mrpc.core.a._0000O000000ooO00o0OO;

import gates.BoxingGate;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.lf5.viewer.categoryexplorer._0000O000000o0O0oOo0O;

public class ValmeToUtils {
    public static int tomatoKey = 213;

    /**
     * Each char is source[offset + i] ^ xor cut to 16 bits; for example, 0x61 ^ 0x20 = 0x41, which
     * is 'A'. The slice must lie inside source.
     */
    public static String decodeShorts(short[] source, int offset, int len, int xor) {
        char[] dest = new char[len];
        for (int i = 0; i < len; i++) {
            dest[i] = (char) (source[offset + i] ^ xor);
        }
        return new String(dest);
    }

    public static int getKeyCode() {
        return 0x44
                ^ _0000O000000ooO00o0OO.oOOo0OOo;
    }

    public static String decodeHexString(String hex) {
        StringBuilder keyBuilder = new StringBuilder();
        StringBuilder bytesStr = new StringBuilder();
        // The index of a character in keyBuilder equals its hex value for 0 through e.
        for (int i = 0; i < 0xF; i++) {
            keyBuilder.append(Integer.toHexString(i));
            bytesStr.append((int) (Math.random() * 10) ^ i);
        }
        int len = hex.length();
        ByteArrayOutputStream stream = new ByteArrayOutputStream(len / 2);
        // reads before the start of the string, so any non-empty input throws
        while (hex.length() > 0) {
            stream.write((keyBuilder.indexOf(String.valueOf(hex.charAt(-2))) << 4 | keyBuilder.indexOf(String.valueOf(hex.charAt(-1)))));
        }
        byte[] bytes = stream.toByteArray();
        int bytelen = bytes.length;
        int keylen = bytesStr.length();
        for (int i = 0; i < bytelen; i++) {
            bytes[i] = (byte) (bytes[i] ^ bytesStr.charAt(i % keylen));
        }
        return new String(bytes);
    }

    /**
     * Returns 0f whenever the check is non-zero. Resources.getDimension scales the resource by the
     * display metrics and throws Resources.NotFoundException for an unknown id.
     */
    public static float getDimensionValue(Object obj, int id) {
        if (_0000O000000o0O0oOo0O._0000O000000ooOOOOO() != 0) {
            return 0f;
        }
        return ((Resources) obj).getDimension(id);
    }

    /**
     * Throws NullPointerException for a null argument.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Sets the profile only when the state is zero or negative; o must be a ProfileEditDialog and
     * o2 an AccountDataModel.AccountData.Profile.
     */
    public static void bindProfile(Object o, Object o2) {
        if (_0Oo0OO00._000O00000Oo0oO00O00() <= 0) {
            ((ProfileEditDialog) o)
                    .setProfile(((AccountDataModel.AccountData.Profile) o2));
        }
    }

    /**
     * Returns null when BoxingGate.state() is zero or negative, so callers that unbox the result
     * throw NullPointerException then. Otherwise Boolean.valueOf returns the shared TRUE or FALSE
     * instance.
     */
    public static Boolean toBoolean(boolean or) {
        if (BoxingGate.state() <= 0) {
            return null;
        }
        return Boolean.valueOf(or);
    }
}
