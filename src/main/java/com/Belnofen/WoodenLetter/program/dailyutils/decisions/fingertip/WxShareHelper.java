/*
 * Static helpers that cast Object arguments to RecyclerView or share-API types and forward a call
 * only when a static check passes, next to an XOR character decoder, a hex-pair decoder and two
 * small value helpers. The methods share no state.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip;

import androidx.recyclerview.widget.RecyclerView;

import flags.SdkFlags;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi._000O00000Ooo0oOOo;

import java.io.ByteArrayOutputStream;

import kotlinx.coroutines.internal._000O00000Ooo0OOOo0;

public class WxShareHelper {
    public static int xorSeed = 0x3A6;

    /**
     * Each short from offset for length elements is XORed with seed and cast to char; the range
     * must fit inside data.
     */
    public static String decodeShortChars(short[] data, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static int getFlagMask() {
        // XORs a static field of another class with 0x72.
        return _000O00000Ooo0OOOo0.oO0O000 ^ 0x72;
    }

    public static boolean sendWxRequest(Object api, Object req) {
        // sendReq is called and its result returned only when SdkFlags.getLevel() is positive;
        // otherwise nothing is sent and false is returned.
        if (SdkFlags.getLevel() > 0) {
            return ((IWXAPI) api).sendReq((BaseReq) req);
        }
        return false;
    }

    public static String decryptHexString(String hexString) {
        String str = "";
        String str2 = "";
        for (int i = 0; i < 15; i++) {
            str = str + Integer.toHexString(i);
            str2 = str2 + (((int) (Math.random() * 10.0d)) ^ i);
        }
        while (str.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hexString.length() / 2);
        for (int i2 = 0; i2 < hexString.length(); i2 += 2) {
            // Each hex pair maps to one byte through its digits' positions in str, high nibble
            // first.
            byteArrayOutputStream.write((str.indexOf(hexString.charAt(i2)) << 4) | str.indexOf(hexString.charAt(i2 + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int length2 = str2.length();
        // Every byte is XORed with a character of str2, cycling with i3 % length2, for example
        // byte 26 with '3' (51) gives 41; str2 comes from Math.random, so the output differs
        // between calls.
        for (int i3 = 0; i3 < length; i3++) {
            byteArray[i3] = (byte) (byteArray[i3] ^ str2.charAt(i3 % length2));
        }
        return new String(byteArray);
    }

    public static void setRecyclerLayoutManager(Object recyclerView, Object layoutManager) {
        // The layout manager is set only when the check returns zero or more.
        if (_000O00000Ooo0oOOo._000O00000Oo00OoOO0o() >= 0) {
            ((RecyclerView) recyclerView).setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        }
    }

    public static int hashOf(Object obj) {
        // Returns hashCode; a null argument throws NullPointerException.
        return obj.hashCode();
    }

}
