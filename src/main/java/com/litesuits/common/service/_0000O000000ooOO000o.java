/*
 * Static helpers that each run a status check from another class and, depending on its sign,
 * either cast the passed object and return one of its members or return null, along with a byte
 * decoder, a char decoder and an int formed by XOR. None of the methods reads or writes the public
 * static flag, so calls can happen in any order.
 */
package com.litesuits.common.service;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;

import binding.PageBinding;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageViewModel;
import com.Belnofen.WoodenLetter.model.WechatOrderModel;
import com.alipay.tscenter.biz.rpc.report.general._0o0oO000O;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import sign.SignUtils;

import network.NetworkChecker;

import java.io.ByteArrayOutputStream;

import account.AccountState;

import order.OrderUtils;

import appinfo.AppInfo;

public class _0000O000000ooOO000o {
    public static boolean _0000O000000ooOOoOOOo;

    /**
     * The owner is cast to PageBinding only when the network status is negative, so a wrong type
     * throws ClassCastException in that case and goes unnoticed otherwise.
     */
    public static AppCompatEditText _0000O000000o0oOo(final Object owner) {
        return NetworkChecker.getStatus() < 0 ? ((PageBinding) owner).editText : null;
    }

    public static int _0000O000000oo00OOooo() {
        // The lookup result is XORed with a fixed constant, so equal lookup results always give
        // equal return values.
        return 0xffe554d0 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e0\u06e5\u06e1");
    }

    public static MutableLiveData _0000O000000oo00OooOO(final Object owner) {
        return SignUtils.getSignState() >= 0 ? ((AccountManageViewModel) owner).getFlagStatus() : null;
    }

    public static AccountState _0000O000000oooOOo0o0() {
        // The return is either AccountState.DEFAULT or null, never any other state.
        return _0o0oO000O._0000O000000ooo0oO0() <= 0 ? AccountState.DEFAULT : null;
    }

    public static String _0OoO00o(String encoded) {
        int base = 15;
        String alphabet = "";
        String key = "";
        // The alphabet becomes the fifteen digits 0 to e, without f; each key piece is a random
        // digit 0 to 9 XORed with i, written in decimal, so the key is 15 to 30 characters long
        // and differs between calls.
        for (int i = 0; i < base; i++) {
            alphabet += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        int encLen = encoded.length();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encLen / 2);
        while (encoded.length() > 0) {
            buffer.write((alphabet.indexOf(encoded.charAt(-2)) << 4) | alphabet.indexOf(encoded.charAt(-1)));
        }
        byte[] data = buffer.toByteArray();
        int dataLen = data.length;
        int keyLen = key.length();
        // Each byte is XORed with a key character's char code, cycling through the key; for
        // example the byte 74 against key char '4' (52) gives 126.
        for (int i = 0; i < dataLen; i++) {
            data[i] = (byte) (data[i] ^ key.charAt(i % keyLen));
        }
        // The bytes are turned into text with the platform default charset.
        return new String(data);
    }

    public static String oOOoOO0o() {
        return AppInfo.getVersionCode() > 0 ? "\u06e2\u06e3\u06e1" : null;
    }

    public static WechatOrderModel.Info ooO0oO00(final Object owner) {
        return OrderUtils.getOrderStatus() >= 0 ? ((WechatOrderModel) owner).getData() : null;
    }

    /**
     * Each output char is one short XORed with xor, for example 100 ^ 1 = 101; offset plus len
     * beyond the array throws ArrayIndexOutOfBoundsException.
     */
    public static String _0000O000000oo0oOoOo(short[] stream, int offset, int len, int xor) {
        char[] out = new char[len];
        for (int i=0;i<len;i++) out[i] = (char) (stream[offset+i] ^ xor);
        return new String(out);
    }
}
