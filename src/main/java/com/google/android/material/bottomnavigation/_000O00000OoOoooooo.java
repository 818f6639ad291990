/*
 * Static helpers that each act only when a state value from another class is negative. One has a
 * PaidShowApi parse a response string into a BaseShowApiModel. Another builds a c0_2 from its
 * c0_2.a_2 builder through b(). Two more decode text, and a public int field starts at -5.
 */
package com.google.android.material.bottomnavigation;

import com.Belnofen.WoodenLetter.model.BaseShowApiModel;
import com.Belnofen.WoodenLetter.services.showapi.PaidShowApi;
import com.Belnofen.WoodenLetter.wxapi.WxUtils;

import java.io.ByteArrayOutputStream;

import okhttp3.c0_2;

import org.json.alipay.oOOOo000;

import hashing.HashUtil;

public class _000O00000OoOoooooo {

    public static int oOOOO0O0 = -5;
    //region 解码
    public static String _0000O000000o0OOOo00o(short[] chars, int offset, int length, int key){
        // XORs length shorts from offset with key, so 0x44 with key 0x05 gives 0x41.
        char[] result = new char[length];
        for(int i=0;i<length;i++){
            result[i]=(char)(chars[offset+i]^key);
        }
        return new String(result);
    }

    public static String _0ooo0OoO0(String str) {
        String xor_keys = "";
        String hex_chars = "";
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            int c = i ^ ((int) (Math.random() * 10));
            xor_keys += c;
        }
        while (hex_chars.length() > 0) {
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(str.length() / 2);
        // Turns each character pair into one byte, high nibble first: "4a" becomes 74. An odd
        // length throws.
        for (int j = 0; j < str.length(); j++) {
            char c1 = str.charAt(j);
            j++;
            char c2 = str.charAt(j);
            stream.write(hex_chars.indexOf(c1) << 4 | hex_chars.indexOf(c2));
        }
        byte[] buff = stream.toByteArray();
        int len = buff.length;
        int keylength = xor_keys.length();
        for (int j = 0; j < len; j++) {
            buff[j] ^= xor_keys.charAt(j % keylength);
        }
        return new String(buff);
    }
    //endregion
    public static int _0000O000000oooOOooO() {
        // A constant XOR-ed with HashUtil.hash of the empty string.
        return 0xffe5589c ^ HashUtil.hash("");
    }

    public static BaseShowApiModel _0000O000000ooo0OOo0O(Object o, Object o2) {
        // A non-negative state returns null; otherwise o2 must be the String handed to parseModel.
        if (oOOOo000._0000O000000oO0O0Oo() >= 0) return null;
        PaidShowApi paidShowApi = (PaidShowApi) o;
        return paidShowApi.parseModel((String) o2);

    }

    public static c0_2 _0o0OOoOO0(Object o) {
        // Null unless the WxUtils state is negative, in which case the result is the builder's b()
        // output.
        if (WxUtils.getState() >= 0) return null;
        c0_2.a_2 dialogAbuilder = (c0_2.a_2) o;
        return dialogAbuilder.b();
    }
}
