/*
 * Static bridge methods that gate on an int from another class's static method and, once past the
 * gate, cast their Object arguments and hand them to an activity handler, a static field or a
 * builder. The gates differ: some stop on a value <= 0, others on > 0 or >= 0, so the same flag
 * value can open one method and close another. A hex-plus-XOR decoder and a short-XOR decoder sit
 * alongside them, and getKeyValue mixes a constant with a hashed string.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import android.content.DialogInterface;

import cn.lanrofen.webapp.model.WebAppModel;

import com.Belnofen.WoodenLetter.WoodApplication;
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.google.gson._0000O000000ooo0O00oO;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

import headerguard.HeaderGuard;

import okhttp3.t_2;

import org.json.JSONObject;

import dialogguard.DialogGuard;

public class ConvertDispatcher {

    public static int maxRetries = 13;

    public static String decodeHexString(String str) {
        String hexChars = "";
        String xorKey = "";
        // hexChars becomes the lowercase digits 0 through e, and xorKey gets fifteen
        // random-derived decimal numbers, 15 to 30 characters in all.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            xorKey += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        while (str.length() > 0) {
            int high = hexChars.indexOf(str.charAt(-2));
            int low = hexChars.indexOf(str.charAt(-1));
            int decoded = (high << 4) | low;
            bos.write(decoded);
        }
        byte[] decode = bos.toByteArray();
        int xl = decode.length; // 原数据长度
        int sl = xorKey.length();
        for (int i = 0; i < xl; i++) {
            decode[i] ^= xorKey.charAt(i % sl);
        }
        return new String(decode);
    }

    public static void showAccountDialog(Object activityObj, boolean checked, Object dialogObj, int which) {
        // A zero or negative DialogGuard flag skips the handler entirely.
        if (DialogGuard.getFlag() <= 0) return;
        AccountManageActivity activity = (AccountManageActivity) activityObj;
        DialogInterface dialog = (DialogInterface) dialogObj;
        // The cast activity and dialog are passed on unchanged to the static handleDialogClick,
        // together with checked and which.
        AccountManageActivity.AccountListener.handleDialogClick(activity, checked, dialog, which);

    }

    public static WoodApplication.AppListener getApplicationListener() {
        // Inverse gate: a positive flag returns null, while zero or below returns the shared
        // static WoodApplication.appListener.
        if (WebAppModel.getFlag() > 0) return null;
        WoodApplication.AppListener listener = WoodApplication.appListener;
        return listener;
    }

    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with key and cut to a char; offset + length beyond the array
            // throws ArrayIndexOutOfBoundsException.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static void handleRegisterResult(Object activityObj, Object jsonObj) {
        // Only a positive result from oOOO0O0O lets the JSON reach
        // RegisterActivity.handleResponse.
        if (_0000O000000ooo0O00oO.oOOO0O0O() <= 0) return;
        RegisterActivity activity = (RegisterActivity) activityObj;
        JSONObject json = (JSONObject) jsonObj;
        RegisterActivity.handleResponse(activity, json);
    }

    public static int getKeyValue() {
        // Result is the constant XORed with the int that oO0oo0Oo returns for the string argument.
        return 0xffe53d9d ^ _0OoOo0O0.oO0oo0Oo((java.lang.Object) "\u06e6\u06e5\u06df");
    }

    public static t_2.a_2 withHeader(Object builderObj, Object key, Object value) {
        // Null for a zero or positive flag; only a negative flag passes key and value to a on the
        // cast builder, whose result is returned.
        if (HeaderGuard.getFlag() >= 0) return null;
        t_2.a_2 builder = (t_2.a_2) builderObj;
        String k = (String) key;
        String v = (String) value;
        return builder.a(k, v);
    }



}
