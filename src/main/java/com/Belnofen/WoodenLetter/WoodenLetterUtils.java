/*
 * Static helpers. decodeShorts and unscrambleHex decode short arrays and digit-pair strings the
 * same way as CryptoUtils. Each getter calls a static int method from another class, compares the
 * result with zero, and then returns a literal, a constant mixed by XOR, or a field or getter read
 * from an object cast to a known type, or else null. Nothing in the shown code reads magicValue.
 */
package com.Belnofen.WoodenLetter;

import androidx.appcompat.text._0000O000000oo00oo00O;
import androidx.preference._0000O000000ooOO0o0oo;

import utils.UtilsHolder;

import binding.PageBinding;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubUpdateObserver;
import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.Belnofen.WoodenLetter.model.WechatOrderModel;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizDecoder;
import com.alipay.apmobilesecuritysdk.common.oo0oOoO0;
import com.google.android.material.card.MaterialCardView;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import config.ConfigUtils;

public class WoodenLetterUtils {
    public static int magicValue = 66;

    /**
     * The same XOR as in CryptoUtils. Only the low 16 bits of key reach each char, and offset +
     * length must stay inside shorts.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String unscrambleHex(String scrambled) {
        StringBuffer sb = new StringBuffer();
        StringBuffer sbKey = new StringBuffer();
        // the key digits are drawn at random on every call
        for (int i = 0; i < 15; i++) {
            sb.append(Integer.toHexString(i));
            int referen = (int) (Math.random() * 10);
            sbKey.append(referen ^ i);
        }
        final String strBase = sb.toString();
        final String key = sbKey.toString();

        // Odd-length input throws on charAt(i + 1); each pair packs to (high << 4) | low, so "2b"
        // gives 43.
        java.io.ByteArrayOutputStream os = new java.io.ByteArrayOutputStream(scrambled.length() / 2);

        for (int i = 0; i < scrambled.length(); i += 2) {
            os.write((strBase.indexOf(scrambled.charAt(i)) << 4) | strBase.indexOf(scrambled.charAt(i + 1)));
        }
        byte[] raw = os.toByteArray();
        int keyLen = key.length();
        for (int i = 0, l = raw.length; i < l; i++) {
            raw[i] ^= key.charAt(i % keyLen);
        }
        // the index never gets past 1, so this does not end when raw holds two or more bytes
        for (int i = 0; i < raw.length; i = "".length() + 1) {
        }
        return new String(raw);
    }

    /**
     * The result depends only on the int returned by the call; XOR with the constant is
     * reversible, so equal calls give equal codes.
     */
    public static int getFlagCode() {
        return 0x1abe79 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e5\u06e4\u06e0");
    }

    /**
     * Returns the fixed literal when the check is zero or more, and null otherwise.
     */
    public static String getDefaultLabel() {
        String label = null;
        if (_0000O000000oo00oo00O.oOoOoo0O() >= 0) {
            label = "\u06e2\u06e7\u06e5";
        }
        return label;
    }

    /**
     * order must be an AliPayOrderModel.Info when the check passes, or the cast throws
     * ClassCastException; a negative check returns null.
     */
    public static String getBizContent(Object order) {
        String bizContent = null;
        if (oo0oOoO0._000O00000Oo0OOOoOoO() >= 0) {
            bizContent = ((AliPayOrderModel.Info) order).bizContent;
        }
        return bizContent;
    }

    /**
     * binding must be a PageBinding when gateValue() is zero or more; otherwise null is returned
     * without the cast.
     */
    public static MaterialCardView getCardView(Object binding) {
        MaterialCardView cardView = null;
        if (UtilsHolder.gateValue() >= 0) {
            cardView = ((PageBinding) binding).cardView;
        }
        return cardView;
    }

    /**
     * The test is inverted compared with the other getters: the activity field is read only when
     * hashSeedA() is negative, and any other value returns null.
     */
    public static MemberSubActivity getMemberSubActivity(Object updateObserver) {
        return PhizDecoder.hashSeedA() < 0 ? ((MemberSubUpdateObserver) updateObserver).activity : null;
    }

    /**
     * A result of zero or less returns the literal, and a positive result returns null.
     */
    public static String getPlaceholderText() {
        return _0000O000000ooOO0o0oo.oO000O00() <= 0 ? "\u06e5\u06e6\u06e8" : null;
    }

    /**
     * Uses a strict > 0, so a check result of exactly 0 returns null, unlike the >= 0 tests in the
     * other getters.
     */
    public static String getWechatNonceStr(Object order) {
        String noncestr = null;
        if (ConfigUtils.checkValue() > 0) {
            noncestr = ((WechatOrderModel.Info) order).getNoncestr();
        }
        return noncestr;
    }
}
