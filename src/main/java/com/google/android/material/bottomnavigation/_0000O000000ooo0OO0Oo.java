/*
 * Static helpers, most gated on a state value from another class. When the gate passes they act on
 * an Object argument cast to a concrete type: clearing loading on a ForgetPasswordActivity,
 * reading the emailLayout from a FormBinding2, calling c() on a c0_2.a_2 builder, or setting a
 * GradientDrawable's corner radii. When it fails they return null or do nothing. Two more helpers
 * decode text, one by XOR with a key and one from hex pairs.
 */
package com.google.android.material.bottomnavigation;

import android.graphics.drawable.GradientDrawable;

import androidx.viewpager.widget.oo0Oo0;

import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordActivity;
import com.google.android.material.radiobutton._0000O000000oO0OO;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.FormBinding2;

import app.ui.views.ViewHelper;

import io.reactivex.internal.operators.observable._0000O000000oooO0Oo0;

import java.io.ByteArrayOutputStream;

import kotlinx.coroutines.internal.oOoo0oOO;

import okhttp3.c0_2;

import hashing.HashUtil;

public class _0000O000000ooo0OO0Oo {

    public static boolean _0oooOooo0 = false;

    //region 解码
    public static String _00O00oO0(short[] chars, int offset, int length, int key){
        // Each char is the input short at offset+i XOR-ed with key.
        char[] result = new char[length];
        for(int i=0;i<length;i++){
            result[i]=(char)(chars[offset+i]^key);
        }
        return new String(result);
    }

    public static String _000O00000Oo0OOo00oo(String str) {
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
        // Each pair of characters forms one byte, high nibble first; "4a" yields 74. Odd-length
        // input throws on the second charAt.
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
    public static String _0000O000000oooOoOoO0() {
        // Returns an empty string for a state of zero or less, null above it.
        if (oo0Oo0._000O00000OooOOo0OOo() <= 0)
            return "";
        return null;
    }

    public static int _0000O000000o0O00oO0o0() {
        // A fixed constant XOR-ed with the hash of the empty string.
        return 0xdc85 ^ HashUtil.hash("");
    }


    public static void _0O0oO00(Object o) {
        // clearLoading is called only when the state is non-negative.
        if (ViewHelper.getState() >= 0) {
            ForgetPasswordActivity mActivity = (ForgetPasswordActivity) o;
            mActivity.clearLoading();
        }
    }

    public static TextInputLayout _000O00000Oo00O0OO0oO_2(Object o) {
        // A negative state returns null before the cast; otherwise o must be a FormBinding2.
        if (oOoo0oOO._000O00000Oo00Oo0o00O_2() < 0) return null;
        FormBinding2 formBinding = (FormBinding2) o;
        return formBinding.emailLayout;
    }

    public static c0_2.a_2 o0oOoOOO(Object o) {
        // Returns the builder's c() result for a state of zero or less, else null.
        if (_0000O000000oO0OO._0000O000000oo000oo0o() <= 0) {
            c0_2.a_2 mABuilder = (c0_2.a_2) o;
            return mABuilder.c();
        }
        return null;
    }

    public static void OOO0OO(Object o, Object o2) {
        // setCornerRadii expects the eight radii as x,y pairs for the four corners, so o2 must be
        // a float[] of that length and the call runs only when the state is negative.
        if (_0000O000000oooO0Oo0.oO000oO() < 0) {
            GradientDrawable mGradientDrawable = (GradientDrawable) o;
            mGradientDrawable.setCornerRadii((float[]) o2);
        }
    }
}
