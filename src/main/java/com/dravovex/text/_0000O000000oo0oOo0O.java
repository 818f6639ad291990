/*
 * Wraps casts and calls on objects passed in as plain Object, each behind a sign test on a static
 * state value read from another class. When the test fails, getters return null and the refresh
 * call does nothing, so every caller must expect null. One method gives an int built from a fixed
 * constant XORed with a value computed from a short string. Two decoders turn arrays or hex text
 * into strings, and neither depends on the other members.
 */
package com.dravovex.text;

import android.support.v4.media.session._0000O000000o0oOooOo00;
import android.widget.Button;

import bindings.RegisterViewHolder;

import checks.CheckFlags;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.activitys.user.CaptchaActivity;
import com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import flags.SubscriptionFlags;

import guards.GuardFlags;

import java.io.ByteArrayOutputStream;

import sensors.SensorHelper;

public class _0000O000000oo0oOo0O {
    public static int seed = -87;

    public static Button getSubmitButton(Object obj) {
        // The button is read only when the state value is positive. Zero or below gives null, and
        // a non-matching obj throws ClassCastException.
        if (_0000O000000o0oOooOo00._0000O000000ooO0Ooo0() > 0) {
            return IDUpdateActivity.getSubmitButtonStatic((IDUpdateActivity) obj);
        }
        return null;
    }

    public static TextInputLayout getInputLayout(Object obj) {
        // This test is the reverse of the one above: a positive state gives null, and the field is
        // read only when the state is zero or below.
        if (SubscriptionFlags.getSubscriptionState() > 0) {
            return null;
        }
        return ((RegisterViewHolder) obj).textInputLayout;
    }

    public static Integer getUid(Object obj) {
        // The uid is read only when the guard state is negative. Otherwise null comes back, the
        // same value as an unset uid.
        if (GuardFlags.getGuardState() >= 0) {
            return null;
        }
        return ((LoginDataModel.UserAccountData.UserInfoDTO) obj).uid;
    }

    public static void refresh(Object obj) {
        // Nothing happens unless the sensor state is positive.
        if (SensorHelper.getSensorState() > 0) {
            ((MemberSubViewModel) obj).fetchUserInfo();
        }
    }

    public static CaptchaActivity.Companion getCaptchaListener() {
        if (CheckFlags.getCheckState() >= 0) {
            return null;
        }
        return CaptchaActivity.companion;
    }

    public static int getRequestCode() {
        // The result is the constant XORed with whatever the call returns, so it moves whenever
        // that call's result moves.
        return 0x1ac53b ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e7\u06e2\u06e1");
    }

    // XORs each char of the given slice with the key
    public static String decodeChars(short[] src, int start, int len, int key) {
        // Needs start + len <= src.length. For example, src {0x41, 0x42} with key 1 gives "@C".
        char[] dest = new char[len];
        for (int i = 0; i < len; i++)
            dest[i] = (char) (src[start + i] ^ key);
        return new String(dest);
    }

    public static String decodeHexString(String str) {
        String chars = "";
        String keys = "";
        int len = 16 - 1;
        // chars becomes "0123456789abcde", fifteen digits with no 'f'. keys gets the decimal text
        // of a random 0-9 digit XORed with i, so its length and content change on each call.
        for (int i = 0; i < len; i++) {
            chars += Integer.toHexString(i);
            keys += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Each pair maps to one byte: "1a" gives (1 << 4) | 10 = 26. An odd-length str throws at
        // charAt(i + 1).
        for (int i = 0; i < str.length(); i += 2) {
            bos.write((chars.indexOf(str.charAt(i)) << 4) | chars.indexOf(str.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int len2 = data.length;
        int len3 = keys.length();
        // Each byte is XORed with a key char, cycling through keys.
        for (int i = 0; i < len2; i++) {
            data[i] ^= keys.charAt(i % len3);
        }
        // spins forever once data holds more than one byte
        String strTemp = "";
        for (int i = 0; i < data.length; i = strTemp.length() + 1)
            ;
        // The bytes are read with the platform default charset.
        return new String(data);
    }
}
