/*
 * Static helpers, most of which read a state value from another class before acting. When the
 * check passes, they cast an Object argument to a concrete type and read a field or call a method
 * on it. When it fails, they return an empty string, null, false or 0, or do nothing. Two further
 * helpers turn encoded input back into strings. None of them keep state between calls.
 */
package com.google.android.material.bottomappbar;

import android.app.Activity;
import android.content.Intent;

import flags.FeatureFlags;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.model.RedeemMemberResultModel;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridHelper;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback;

import app.binding.ObservableHolder;

import core.support.Result2;

import checks.ConfigChecker;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.chainsaw.ooOoo00O;

import hashing.HashUtil;

import prefs.PrefsHelper;

import network.NetworkState;

public class _0000O000000o0oOOo {
    // Decodes chars that were XOR-ed with the given key.
    public static String _0000O000000o0OOOo0O(short[] chars, int offset, int length, int key){
        // Each output char is the input short XOR-ed with key, starting at offset; for example
        // 0x44 with key 0x05 gives char 0x41.
        char[] result = new char[length];
        for(int i=0;i<length;i++){
            result[i]=(char)(chars[offset+i]^key);
        }
        return new String(result);
    }

    public static String oOoo0O0() {
        // Returns an empty string when the prefs state is negative and null otherwise.
        if (PrefsHelper.getState() < 0)
            return "";
        return null;
    }

    public static int _0o0OooO() {
        // A fixed constant XOR-ed with HashUtil.hash of the empty string, so the result only
        // changes if that hash does.
        return 0x1ab27c ^ HashUtil.hash("");
    }

    // Decodes a hex string into bytes.
    public static String _000O00000Ooo0o0OOOO(String str) {
        int pos = 0;
        String xor_keys = "";
        String hex_chars = "";
        // hex_chars gets the lowercase digits for 0 through 14, and indexOf on it turns each
        // character into its nibble value.
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            int c = i ^ ((int) (Math.random() * 10));
            xor_keys += c;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(str.length() / 2);
        // Reads two characters per step, first as the high nibble and second as the low; "4a"
        // gives 4 << 4 | 10 = 74. An odd-length input makes the second charAt throw
        // StringIndexOutOfBoundsException.
        for (int j = 0; j < str.length(); j++) {
            char c1 = str.charAt(j);
            j++;
            char c2 = str.charAt(j);
            stream.write(hex_chars.indexOf(c1) << 4 | hex_chars.indexOf(c2));
        }
        byte[] buff = stream.toByteArray();
        String mask = "";
        while (mask.length() > 0) {
            mask = "";
            if ("".length() == 0) {
                mask = "";
            }
        }
        int len = mask.length();
        int keylength = xor_keys.length();
        for (int j = 0; j < len; j++) {
            buff[j] ^= xor_keys.charAt(j % keylength);
        }
        for (; pos < buff.length; pos = "".length() + 1) {
        }
        // The bytes are turned into text with the platform default charset.
        return new String(buff);
    }

    public static boolean _000O00000Oo0OO0OOoO(Object o) {
        // Only a negative network state lets Result2 judge the object; otherwise the answer is
        // false.
        if (NetworkState.getState() < 0)
            return Result2.isValid(o);
        return false;
    }


    public static ObservableHolder _0000O000000oo0oo0000(Object o) {
        // Returns null when the state is negative; otherwise o must be an AccountManageActivity,
        // or the cast throws ClassCastException.
        if (ooOoo00O._0000O000000o0o0O0O0() < 0) return null;
        AccountManageActivity mActivity = (AccountManageActivity) o;
        return mActivity.observableHolder;
    }

    public static void _0000O000000o00O000O0Oo(Object o, Object str) {
        // Only at a state of zero or less does str reach the callback's onError; both casts fail
        // if the arguments have other types.
        if (ConfigChecker.getState() <= 0) {
            ShowApiCallback callback = (ShowApiCallback) o;
            callback.onError((String) str);
        }
    }

    public static int _0000O000000ooOOO0o0 = -4;

    public static int _0OOoo00O(Object data) {
        // Gives the redeemed day count when the state is non-negative, else 0.
        if (NineGridHelper.getState() >= 0) {
            RedeemMemberResultModel.ResultData mResultData = (RedeemMemberResultModel.ResultData) data;
            return mResultData.days;
        }
        return 0;
    }

    public static Intent _0000O000000oo0o000Oo(Object activity) {
        // The activity's launch Intent is returned only for a positive flag state; otherwise the
        // result is null.
        if (FeatureFlags.getState() > 0) {
            Activity act = (Activity) activity;
            return act.getIntent();
        }
        return null;
    }
}
