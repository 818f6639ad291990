/*
 * Static helpers that rebuild strings from encoded data and forward single calls to other classes
 * behind a numeric check. One routine XORs a slice of a short array with a mask; another reads hex
 * digit pairs and XORs the bytes with a generated key. The other methods cast their Object
 * arguments to the expected types and make one call or field read, returning null when the check
 * fails, so callers must handle null.
 */
package com.google.android.material.internal;

import androidx.appcompat.app.AlertDialog;

import cn.lanrofen.view.ViewFlags;

import com.Belnofen.WoodenLetter.ActivityHolder;
import com.Belnofen.WoodenLetter.activitys.user.AvatarPickerDialog;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.DialogButtonClickListener;
import com.Belnofen.WoodenLetter.program.imageutils.watermark.MiscHelper;
import com.Belnofen.WoodenLetter.routers.Router;
import com.Belnofen.WoodenLetter.services.ApiService;
import com.google.android.material.radiobutton._000O00000Oo00O00oO0;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.comm.util._0000O000000ooooo00OO;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

public class _000O00000Oo0o00O00oo {

    public static boolean _0000O000000ooo0O00 = true;

    /**
     * Builds a string of len chars from buf[offset] to buf[offset+len-1], each XORed with mask and
     * narrowed to a char; for example, element 0x61 with mask 0x20 gives 0x41, 'A'. offset+len
     * must not pass the array end.
     */
    public static String _0000O000000o00OOoOO(short[] buf, int offset, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (buf[offset + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * Reads str as hex digit pairs, one byte per pair, then XORs byte i with key character i
     * modulo the key length.
     */
    public static String _0000O000000o0Oo0ooOO(String str) {
        String arrays = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            arrays += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }
        while (arrays.length() > 0) {
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // A pair's first digit gives the high four bits. For example, "3a" gives (3 << 4) | 10
            // = 58.
            byteArrayOutputStream.write((arrays.indexOf(str.charAt(i)) << 4) | arrays.indexOf(str.charAt(i + 1)));
        }
        byte[] raw = byteArrayOutputStream.toByteArray();
        int num1 = raw.length;
        int num2 = key.length();
        for (int i = 0; i < num1; ++i) {
            raw[i] = (byte) (raw[i] ^ key.charAt(i % num2));
        }
        return new String(raw);
    }

    /**
     * Calls ApiService.sendRequest only when the check is zero or below. A wrong argument type
     * throws ClassCastException.
     */
    public static Object _0000O000000o0ooo0o0Oo(Object param1, Object param2, Object param3, boolean param4, Object param5, Object param6, int param7, Object param8){
        return (_0000O000000ooooo00OO._0000O000000ooO0o0O00() <= 0)?ApiService.sendRequest((ApiService) param1, (String) param2, (String) param3, param4, (String) param5, (Continuation) param6, param7, (Object) param8):null;
    }

    public static ActivityHolder _0000O000000ooOoOo000(Object param1){
        return (_000O00000Oo00O00oO0._000O00000Oo00OoOOO0o() > 0)?((ActivityHolder.ActivityStack) param1).getHolder():null;
    }

    /**
     * Layers an SSL socket over an existing socket for the given host and port; param5 sets
     * whether closing it also closes the underlying socket.
     */
    public static java.net.Socket _000O00000Oo0OooO000(Object param1, Object param2, Object param3, int param4, boolean param5) throws java.io.IOException{
        return (Router.getState() >= 0)?((javax.net.ssl.SSLSocketFactory) param1).createSocket((java.net.Socket) param2, (String) param3, param4, param5):null;
    }

    public static AlertDialog _0oOoO000_2(Object param1){
        return (MiscHelper.getFlagMask() <= 0)?((DialogButtonClickListener) param1).dialog:null;
    }

    public static String oO0OO00O(Object param1){
        return (ViewFlags.getFlags() > 0)?AvatarPickerDialog.getInputText((AvatarPickerDialog) param1):null;
    }

    /**
     * The result is this constant XORed with the helper's value for the string argument.
     */
    public static int oOooO0o0() {
        return 0xFFE54D5F ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e2\u06e2\u06e5");
    }
}
