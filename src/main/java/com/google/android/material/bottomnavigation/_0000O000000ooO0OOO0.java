/*
 * Static helpers that gate calls on a state value from another class. One starts a WeChat login
 * through LoginKt with the given IWXAPI. Another forwards a cancel click to
 * ForgetPasswordActivity. Two more decode text: one by XOR with a key, one by reading hex pairs. A
 * public boolean flag starts as true.
 */
package com.google.android.material.bottomnavigation;

import android.view.View;

import androidx.lifecycle.viewmodel.oooO;

import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordActivity;
import com.qq.e.comm.managers.status._0000O000000oo0O0OO0;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

import app.helpers.LoginKt;

public class _0000O000000ooO0OOO0 {
    public static boolean _0000O000000ooOO00oo0 = true;

    // Decodes chars that were XOR-ed with the given key.
    public static String _000O00000Oo0oO00O00(short[] chars, int offset, int length, int key){
        // Builds length chars from chars[offset..offset+length), XOR-ing each with key; for
        // example 0x44 with key 0x05 gives 0x41.
        char[] result = new char[length];
        for(int i=0;i<length;i++){
            result[i]=(char)(chars[offset+i]^key);
        }
        return new String(result);
    }

    // Decodes a hex string into bytes.
    public static String _0000O000000o0ooo000Oo(String str) {
        int pos = 0;
        String xor_keys = "";
        String hex_chars = "";
        // hex_chars holds the lowercase digits for 0 through 14; their positions serve as nibble
        // values.
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            int c = i ^ ((int) (Math.random() * 10));
            xor_keys += c;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(str.length() / 2);
        // Consumes the input two characters per step: "4a" becomes 4 << 4 | 10 = 74. Odd lengths
        // throw on the second charAt.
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
        return new String(buff);
    }


    public static int oO00OOo0() {
        // A constant XOR-ed with HashUtil.hash of the empty string.
        return 0xffe54544 ^ HashUtil.hash("");
    }

    public static void o000o0Oo(Object o) {
        // The login runs only when the state is positive, and o must be an IWXAPI.
        if (oooO._000O00000OooOoOoo0O() > 0) {
            IWXAPI api = (IWXAPI) o;
            LoginKt.login(api);
        }
    }

    public static void _0000O000000oo0OOoO0o(Object activity, Object clickView) {
        // The static onCancelClick receives both the activity and the clicked view, and runs only
        // when the state is zero or less.
        if (_0000O000000oo0O0OO0._000O00000Ooo0OOoOo() <= 0) {
            ForgetPasswordActivity resetPasswordActivity = (ForgetPasswordActivity) activity;
            View view = (View) clickView;
            ForgetPasswordActivity.onCancelClick(resetPasswordActivity, view);
        }
    }
}
