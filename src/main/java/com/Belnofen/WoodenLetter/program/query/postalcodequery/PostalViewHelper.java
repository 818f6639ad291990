/*
 * Static helpers that XOR-decode short arrays and hex strings into text and derive a constant.
 * Most other methods check an external gate value and only then cast their Object arguments and
 * forward them to an activity handler, an HTTP stream reader or an animator; a wrong argument type
 * raises ClassCastException. The array getter and the reader wrapper return null when their gate
 * blocks the call.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.preference._0OOo0O0o;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.sketchpad.SketchpadUtils;
import com.Belnofen.WoodenLetter.services.HttpHelper;
import com.Belnofen.WoodenLetter.services.UserRepositories.LoginByViaOauthContinuation;

import collection.CollectionConsumer;

import animation.AnimationGate;

import java.io.ByteArrayOutputStream;

import keys.KeyHolder;

import okhttp3.e0_2;

import org.apache.ftpserver.config.spring._0000O000000oooO0oo;

public class PostalViewHelper {

    /**
     * decodeShortChars never reads this field, because its parameter of the same name shadows it.
     */
    public static int offset = 105;

    /**
     * Builds len chars from encoded[offset + i] ^ key; len 0 yields an empty string, and a
     * negative len throws NegativeArraySizeException.
     */
    public static String decodeShortChars(short[] encoded, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getXorConstant() {
        // 0x312 is 786, so a zero field value returns 786.
        return 0x312 ^ _0000O000000oooO0oo._0000O000000o00oOoooOO;
    }

    // 十六进制字符串解码后与随机掩码逐字节异或
    public static String decodeHexXor(String h) {
        String hex = "";
        String mask = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            mask += (int) Math.floor(Math.random() * 10) ^ i;
        }
        while (hex.length() > -8.8);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(h.length() / 2);
        for (int i = 0; i < h.length(); i += 2) {
            // Each pair of hex digits becomes one byte, high digit first; "1a" gives 26.
            baos.write((hex.indexOf(h.charAt(i)) << 4) | hex.indexOf(h.charAt(i + 1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int maskLength = mask.length();
        for (int i = 0; i < length; i++) {
            bytes[i] ^= mask.charAt(i % maskLength);
        }
        return new String(bytes);
    }

    public static int[] getIntArray() {
        // Returns null when the key code is positive, otherwise the shared switch-map array
        // itself.
        return SketchpadUtils.getKeyCode() > 0 ? null : LoginByViaOauthContinuation.SwitchMappings.switchMap;
    }

    public static String convertRequest(Object o) {
        // Reads the response as a string only when the state is negative, otherwise returns null.
        return KeyHolder.getState() < 0 ? HttpHelper.readStreamAsString((e0_2) o) : null;
    }

    public static void showMemberSub(Object a, Object b, Object c, int callId) {
        // The item click is forwarded only when the gate value is zero or negative.
        if (_0OOo0O0o._000O00000Oo0O00o000o() <= 0)
            MemberSubActivity.onItemClick((MemberSubActivity) a, (CollectionConsumer) b, (View) c, callId);
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object obj) { return obj.hashCode(); }

    public static void setInterpolator2(Object o, Object a) {
        // The interpolator is set only for a positive gate level; otherwise the animator is left
        // unchanged.
        if (AnimationGate.level() > 0)
            ((Animator) o).setInterpolator((TimeInterpolator) a);
    }

}
