/*
 * Static helpers that each act only when an outside flag check passes: passing a result to
 * MemberSubActivity.onResult, putting a pair into a Map, or reading a MemberSubActivity's binding.
 * Two helpers turn encoded data into text, one by XORing a short array slice with a key, the other
 * by hex decoding with a random key. The public boolean field is not read here.
 */
package com.qq.e.ads.banner2;

import app.log.PayOrderHelper;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;

import app.binding.UserAccountBinding;

import core.support.Result2;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import app.ui.viewholder.HolderFlags;

import state.StateFlags;

import hashing.HashUtil;

public class _000O00000Ooo000OO {
    public static boolean _000O00000Oo0O0oO0o0 = true;

    public static void _0Oo0o0oo_2(Object o, Object resultCallback) {
        if (PayOrderHelper.getKeyMask3() < 0) {
            // The result is forwarded only when getKeyMask3 is negative.
            MemberSubActivity.onResult((MemberSubActivity) o, (Result2) resultCallback);
        }
    }

    public static Object oo0Oo00o(Object o, Object key, Object value) {
        if (StateFlags.flagValue() > 0) {
            return null;
        }
        // The value returned is the key's previous mapping from Map.put, so null can mean either a
        // skipped put or no earlier mapping.
        return ((Map) o).put(key, value);
    }

    /**
     * Works char by char: data {0x62} with key 0x03 gives 0x61, 'a'.
     */
    public static String _000O00000Oo0ooO0o0O0_2(short[] data, int offset, int length, int key) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append((char) (data[offset + i] ^ key));
        }
        return builder.toString();
    }

    public static String _000O00000Oo00O000oO00(String hex) {
        StringBuffer hexChars = new StringBuffer();
        StringBuffer keyChars = new StringBuffer();
        for (int i = 0; i < 15; i++) {
            hexChars.append(Integer.toHexString(i));
            int o = (int) (Math.random() * 10);
            keyChars.append(o ^ i);
        }
        // decode hex to byte[]
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // A pair such as "2b" yields 2 << 4 | 11 = 43.
            baos.write((hexChars.indexOf(String.valueOf(hex.charAt(i))) << 4 | hexChars.indexOf(String.valueOf(hex.charAt(i + 1)))));
        }
        byte[] enc = baos.toByteArray();
        int total = enc.length;
        int keyLen = keyChars.length();
        // any non-empty input fails here on the out-of-range index
        while (total > 0) {
            enc[-1] ^= keyChars.charAt(-1 % keyLen);
        }
        for (int index = 0; index < enc.length; index = "".length() + 1) {
        }
        // Bytes become text through the platform default charset.
        return new String(enc);
    }

    public static int _000O00000Oo0O00oO0Oo() {
        // The result rests on HashUtil.hash of the three-character string, XORed with a fixed
        // constant.
        return 0xffe53efc ^ HashUtil.hash("\u06e6\u06df\u06e7");
    }

    public static UserAccountBinding _000O00000OooO0oO0OO(Object o) {
        // A negative flag gives null without touching the activity.
        if (HolderFlags.flagValue() >= 0) {
            return MemberSubActivity.getBinding((MemberSubActivity) o);
        }
        return null;
    }
}
