/*
 * Static helpers in two groups: a decoder that XORs a short array into text, a hex decoder, and
 * thin wrappers that cast an Object argument and make one call on it only when a static flag from
 * another class passes a sign test. The methods share no state; the public seed field is not read
 * in this class.
 */
package com.Belnofen.WoodenLetter.wxapi;

import android.content.Context;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.activitys.user.membersub.UiState;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.SynonymDataModel;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectHelper;
import com.Belnofen.WoodenLetter.services.showapi.StringDecoder;
import com.Belnofen.WoodenLetter.util.DisplayUtils;

import consumers.CollectionConsumer;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.List;

import config.ConfigFlags;

import org.apache.mina.proxy.filter._000O00000Oo0OOoOOO;
import org.chromium.support_lib_boundary._0OOo0OO0;

import errors.ExceptionMapper;

import app.notice.AccountHelper;

import settings.Settings2;

public class WxHelperUtils {
    public static int seed = -415;

    /**
     * Each short in data[offset, offset + length) is XORed with keyOffset and kept as a 16-bit
     * char; for example, 0x41 with key 0x03 gives 0x42. A range past the array end throws
     * ArrayIndexOutOfBoundsException, and length 0 gives an empty string.
     */
    public static String decodeShortXor(short[] data, int offset, int length, int keyOffset) {
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            result[i] = (char) (data[offset + i] ^ keyOffset);
            i++;
        }
        return new String(result);
    }

    public static String decodeHexXor(String hexInput) {
        String hexAlphabet = "";
        String keyStream = "";
        // The alphabet is Integer.toHexString of 0 through 14, so each character's index equals
        // its nibble value; keyStream is rebuilt from random digits on each call.
        for (int i = 0; i < 15; i++) {
            hexAlphabet += Integer.toHexString(i);
            keyStream += (i ^ (int) (Math.random() * 10));
        }
        String selector1 = "";
        int selector2 = 0;
        while (selector1.length() > selector2) {
            selector1 = "";
            if ("".length() == selector2) {
                selector1 = "";
            }
        }
        // The input is read two characters at a time, high nibble first: "1a" gives 1 << 4 | 10 =
        // 26. An odd-length input throws StringIndexOutOfBoundsException at charAt(j + 1).
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexInput.length() / 2);
        for (int j = 0; j < hexInput.length(); j += 2) {
            baos.write(hexAlphabet.indexOf(hexInput.charAt(j)) << 4 | hexAlphabet.indexOf(hexInput.charAt(j + 1)));
        }
        byte[] decodedBytes = baos.toByteArray();

        // selector1 is still empty here, so xorCount is 0 and the bytes stay as hex-decoded.
        int xorCount = selector1.length();
        int keyLen = keyStream.length();
        for (int i = 0; i < xorCount; i++) {
            decodedBytes[i] = (byte) ((int) decodedBytes[i] ^ keyStream.charAt(i % keyLen));
        }
        // never ends once the array holds two or more bytes
        int idx = 0;
        for (; idx < decodedBytes.length; idx = "".length() + 1) {
        }
        // The bytes are turned into text with the platform default charset.
        return new String(decodedBytes);
    }

    /**
     * Each wrapper below casts its argument and makes a call only when its flag test holds.
     * Otherwise it returns null (0 for dpToPx), and addItems does nothing.
     */
    public static Integer extractUid(Object profile) {
        return _0OOo0OO0._0OO00o0O() > 0 ? ((AccountDataModel.AccountData.Profile) profile).getUid() : null;
    }

    public static String extractMemberName(Object uiState) {
        return ConfigFlags.getFlag() >= 0 ? ((UiState) uiState).getPayload() : null;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int dpToPx(Object context, float dp) {
        return StringDecoder.getFlag() < 0 ? DisplayUtils.dpToPx((Context) context, dp) : 0;
    }

    public static Object mapException(Object throwable) {
        return DetectHelper.getSeedKey() <= 0 ? ExceptionMapper.map((Throwable) throwable) : null;
    }

    public static List extractSynonyms(Object dataModel) {
        return Settings2.getFlag() < 0 ? ((SynonymDataModel) dataModel).getData() : null;
    }

    public static void addItems(Object collection, Object content) {
        if (_000O00000Oo0OOoOOO._0000O000000ooO0oOo00() <= 0) {
            ((CollectionConsumer) collection).showToastOnUiThread((Collection) content);
        }
    }

    public static int getFlagMask() {
        // The constant is XORed with AccountHelper.offsetKey as it stands at call time.
        return 0x233 ^ AccountHelper.offsetKey;
    }
}
