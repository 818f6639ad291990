/*
 * Static helpers that rebuild strings from encoded input and forward one repository call when a
 * check value allows it. decodeShorts XORs each short with a key. decodeString builds two
 * fifteen-step helper strings, reads the input into a byte stream and XORs those bytes with the
 * second string before making a String. invokeLoad casts both arguments and calls load only when
 * Guard.value() is negative.
 */
package com.Belnofen.WoodenLetter.services.showapi;

import androidx.appcompat.content.res._0oOo0o0;
import androidx.core.view.inputmethod._0000O000000oo0ooooo;
import androidx.drawerlayout._0000O000000ooooOoooO;
import androidx.viewpager2.widget.O000oo00;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubRepositories;
import com.Belnofen.WoodenLetter.wxapi.WxUtils;
import com.google.gson.internal._000O00000Oo0ooO0o0O0;
import com.litesuits.android.async._000O00000Oooo000ooO;
import com.qq.e.comm._000O00000Oo0oOo0OoO;

import io.github.selnovio.coloredshadow._0Ooo0ooO;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.d_2;

import org.apache.log4j.or.jms._0000O000000ooOOooOO;

import guard.Guard;

import hashing.HashUtil;

import text.StringDecoder;

public class ShowApiDecoder {
    public static int limit = 30;
    /**
     * Each output char is shorts[offset + i] XOR key, cut to 16 bits, e.g. 0x61 with key 0 gives
     * 'a'; offset..offset+len-1 must lie inside the array or an index exception is thrown.
     */
    public static String decodeShorts(short[] shorts, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char)(shorts[offset + i] ^ key);
        }
        return new String(chars);
    }public static int getKey() {
        String s = "";
        int key = 0x1abdd3;
        return key ^ HashUtil.hash(s);
    }

    // Hex-decodes the input and XORs the bytes with a randomly built key.
    public static String decodeString(String s) {
        int i = 0;
        String chars = _0Ooo0ooO._0000O000000ooooOOOoo();
        String _chars = _0Ooo0ooO._0000O000000ooooOOOoo();
        // Fifteen rounds, one per index 0 to 14, extend both strings; the second also takes a
        // scaled value XORed with the round index.
        for (int i1 = 0; i1 < 15; i1++) {
            chars = _000O00000Oooo000ooO._0000O000000o0oO00(_0oOo0o0._000O00000Oo0OOOOooo(_0oOo0o0._000O00000Oo0OOOOooo(new StringBuffer(),
                    chars), _000O00000Oo0oOo0OoO._000O00000Oo0o00o0ooO(i1)));
            _chars = _000O00000Oooo000ooO._0000O000000o0oO00(WxUtils.append(_0oOo0o0._000O00000Oo0OOOOooo(new StringBuffer(),
                    _chars), (int) (_000O00000Oo0ooO0o0O0._00Oo0Oooo() * 10) ^ i1));
        }

        // Sized for one byte per two input characters.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(StringDecoder.length(s) / 2);
        while (StringDecoder.length(s) > 0) {
            // Each written value takes the first looked-up position as the high four bits and the
            // second as the low four bits.
            O000oo00._000O00000OooOOoooO(stream,
                    _0000O000000ooooOoooO._000O00000Oo0oOoO00Oo(chars, _0000O000000oo0ooooo._0ooo000O0(s, -2)) << 4
                    | _0000O000000ooooOoooO._000O00000Oo0oOoO00Oo(chars, _0000O000000oo0ooooo._0ooo000O0(s, -1)));
        }

        byte[] utf8 = _0000O000000ooOOooOO.ooOoOO0o(stream);
        int length = utf8.length;
        int keyLength = StringDecoder.length(_chars);
        for (; i < length; i++) {
            // The key repeats cyclically through i % keyLength, so a key string of length zero
            // would divide by zero.
            utf8[i] ^= _0000O000000oo0ooooo._0ooo000O0(_chars, i % keyLength);
        }

        // The bytes are read with the platform default charset.
        return new String(utf8);
    }

    public static Object invokeLoad(Object repository, Object continuation) {
        // Casts happen only in the negative branch, so with any other check value null is returned
        // and the arguments are never touched.
        return Guard.value() < 0 ? ((MemberSubRepositories) repository).load((d_2) continuation) : null;
    }
}
