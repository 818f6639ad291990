/*
 * Static helpers. bindContentView sets an activity's content through data binding only when
 * _0000O000000o00O00oOO0O.oOO0oo0O() returns zero or more, and otherwise returns null. decodeChars
 * and decodeHexString rebuild strings from XOR-ed shorts and hex text. computeKey XORs
 * HashUtil.hash with a constant.
 */
package com.Belnofen.WoodenLetter.app.dialog;

import android.app.Activity;

import androidx.appcompat._0000O000000o00O00oOO0O;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class DialogStringDecoder {
    public static boolean initialized=false;

    /**
     * The Object argument is cast to Activity, so callers must pass an Activity. A negative check
     * result yields null instead of a binding.
     */
    public static ViewDataBinding bindContentView(Object o, int id) {
        if (_0000O000000o00O00oOO0O.oOO0oo0O()>=0){
            return DataBindingUtil.setContentView((Activity)o,id);
        }else {
            return null;
        }

    }

    public static int computeKey() {
        return HashUtil.hash("")^0xffe55892;
    }

    /**
     * end is a count: chars[i] comes from shorts[start + i] XOR key. For example, start 1 and end
     * 2 reads indices 1 and 2.
     */
    public static String decodeChars(short[] shorts, int start, int end, int key) {
        char [] chars=new char[end];
        for (int i = 0; i < end; i++) {
            chars[i]=(char)(shorts[start+i]^key);
        }

        return new String(chars);
    }

    public static String decodeHexString(String encoded) {
        String nibbles ="";
        String key ="";
        for (int i = 0; i < 15; i++) {
            nibbles = new StringBuffer().append(nibbles).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(Double.valueOf(Math.random() * 10.0d).intValue()^i).toString();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            bos.write((nibbles.indexOf(encoded.charAt(-2)) << 4) | nibbles.indexOf(encoded.charAt(-1)));
        }
        byte[] bytes = bos.toByteArray();
        // Each byte is XOR-ed with the key character at the same position modulo the key length,
        // so the key repeats across long input.
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bytes[i2] = (byte) (bytes[i2] ^ key.charAt(i2 % key.length()));
        }
        return new String(bytes);
    }
}
