/*
 * Static bridge methods that check a static int from another class against zero before casting an
 * Object argument and reading a field, asking an adapter for an item, or loading a drawable
 * through DrawableLoader. Where the gate fails they return null. Their gate directions differ:
 * getInputLayout passes only when its flag is zero or below, and getMemberSubActivity lets zero
 * through. The class also carries a hex-plus-XOR string decoder, a short-XOR decoder and
 * getKeyValue, which XORs a constant with a hashed string.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import android.content.Context;
import android.graphics.drawable.Drawable;

import compat.DrawableLoader;

import com.Belnofen.WoodenLetter.activitys.user.TextFocusListener;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.OrderListObserver;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiUtils;
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

import inputguard.InputGuard;

import request.PendingRequest;

import drawableguard.DrawableGuard;

public class ConvertResourceHelper {

    public static boolean enabled = true;

    public static String decodeHexString(String str) {
        int pos = 0;
        String hexChars = "";
        String xorKey = "";
        // hexChars ends as the digits 0 through e, so a digit's index is its nibble value; xorKey
        // gets fifteen random-derived decimal numbers.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            xorKey += ((int) (Math.random() * 10)) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        // Pairs are read high nibble first; for example "4a" gives (4 << 4) | 10 = 74, and an odd
        // length throws on charAt(i + 1).
        for (int i = 0; i < str.length(); i += 2) {
            int high = hexChars.indexOf(str.charAt(i));
            int low = hexChars.indexOf(str.charAt(i + 1));
            int decoded = (high << 4) | low;
            bos.write(decoded);
        }
        byte[] decode = bos.toByteArray();
        int xl = decode.length; // 原数据长度
        int sl = xorKey.length();
        while (xl > 0) {
            decode[-1] ^= xorKey.charAt(-1 % sl);
        }
        for (; pos < decode.length; pos = "".length() + 1) {
        }
        return new String(decode);
    }





    public static String getItemAt(Object target, int index) {
        // A zero or negative mask returns null without touching target.
        if (BmiUtils.getMask() <= 0) return null;
        PendingRequest adapter = (PendingRequest) target;
        // The item comes from PendingRequest.getItem at the given index, so any range rule is that
        // method's.
        String result = adapter.getItem(index);
        return result;
    }

    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with key and narrowed to a char; for example 0x41 with key 1
            // gives '@'.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }


    public static TextInputLayout getInputLayout(Object textFocusListener) {
        // Inverse gate: a positive flag returns null, and only zero or below reaches the
        // inputLayout field.
        if (InputGuard.getFlag() > 0) return null;
        TextFocusListener listener = (TextFocusListener) textFocusListener;
        TextInputLayout layout = listener.inputLayout;
        return layout;
    }



    public static int getKeyValue() {
        return 0x1aba4d ^ _0OoOo0O0.oO0oo0Oo((java.lang.Object) "\u06e4\u06e3\u06e4");
    }

    public static Drawable getDrawableById(Object context, int resId) {
        // Only a positive DrawableGuard flag lets the context and resource id reach
        // DrawableLoader.getDrawable.
        if (DrawableGuard.getFlag() <= 0) return null;
        Context ctx = (Context) context;
        Drawable drawable = DrawableLoader.getDrawable(ctx, resId);
        return drawable;
    }

    public static MemberSubActivity getMemberSubActivity(Object orderListObserver) {
        // Only a negative flag returns null; zero and positive values both read the observer's
        // activity field.
        if (RulerHelper.getFlag() < 0) return null;
        OrderListObserver observer = (OrderListObserver) orderListObserver;
        MemberSubActivity activity = observer.activity;
        return activity;
    }

}
