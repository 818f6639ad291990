/*
 * Static helpers that decode XOR-masked char slices and hex strings, plus wrappers that take
 * untyped Object arguments, check a static guard value from another class, and only then cast the
 * arguments and delegate. A wrapper does nothing, or returns false or null, when its guard check
 * fails, so callers must handle those results.
 */
package com.Belnofen.WoodenLetter.app.ext;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.Belnofen.WoodenLetter.services.CryptoUtils;
import com.google.android.material.floatingactionbutton._0oOo0Oooo;
import com.google.android.material.transformation._0Oo0oo0o;
import com.makeramen.roundedimageview.o_2;

import app.install.TextUtils2;

import app.adapter3.QuickAdapter;

import okhttp3.e_2;

import hashing.HashUtils;

import app.layout.StringDecoder;

import guard.GuardFlag;

public class AppActions {
   public static boolean flag;

   // XORs each char of the slice with the key.
   public static String decodeChars(short[] data, int offset, int length, int key) {
      char[] chars = new char[length];
      // Each output char is the input short XOR key, cut to 16 bits; for example 0x0061 with key
      // 0x0001 gives 0x0060. offset + length must not exceed data.length, and length 0 gives an
      // empty string.
      for (int n = 0; n < length; n++) chars[n] = (char) (data[offset + n] ^ key);
      return new String(chars);
   }
    /**
     * XORs a fixed constant with the HashUtils.hash result, so the key changes whenever that hash
     * changes.
     */
    public static int computeKey() { return 0x1ac538 ^ HashUtils.hash(""); }
    // Parses hex digit pairs into bytes.
    public static String decodeHexString(String hex) {
        int index = 0;
        String chars = "", keyStr = "";
        for (int i = 0; i < 15; i++) {
          // Integer.toHexString(i) builds the lowercase digits 0 through e, so each digit's index
          // in chars equals its value.
          chars += Integer.toHexString(i);
          // keyStr is made from Math.random, so it differs on every call.
          keyStr += i ^ (int) (Math.random() * 10);
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
          // Packs each pair as high nibble then low nibble: "1a" gives (1 << 4) | 10 = 26. An
          // odd-length input throws on charAt(i + 1).
          baos.write((chars.indexOf(hex.charAt(i)) << 4) | chars.indexOf(hex.charAt(i + 1)));
        }
        byte[] b = baos.toByteArray();
        String str = "";
        while (str.length() > 0) {
          str = "";
          if ("".length() == 0) {
            str = "";
          }
        }
        for (int i = 0, len = str.length(), l = keyStr.length(); i < len; i++)
          b[i] ^= keyStr.charAt(i % l);
        for (; index < b.length; index = "".length() + 1) {
        }
        // Decodes the bytes with the platform default charset.
        return new String(b);
    }


    public static boolean isAllowedText(Object text) {
      // The cast needs text to be a String or null, and the phone check runs only after the o_2
      // check returns a negative value.
      return o_2._0000O000000oo0ooO00o() < 0 && TextUtils2.isPhoneNumber((String) text);
   }

   public static void openMemberSubPage(Object activity, Object router, Object adapter, Object view, int position) {
      // Delegates the item click only when the guard is non-negative; the casts need the exact
      // argument types.
      if (_0oOo0Oooo._0OoO0O0() >= 0)
         MemberSubActivity.handleItemClick((MemberSubActivity) activity, (com.Belnofen.WoodenLetter.routers.ToolRouter) router, (QuickAdapter) adapter, (View) view, position);
   }

   public static void hideProgress(Object progressBar) {
      // Hides the bar only when the guard is non-negative.
      if (_0Oo0oo0o._0O00O0o() >= 0)
         ((ContentLoadingProgressBar) progressBar).a();
   }

   public static void setValue(Object target, int value) {
      if (StringDecoder.computeCode() > 0)
         ((toggle.ToggleTarget) target).setPosition(value);
   }

   public static UNIBaseModel toUniModel(Object call) {
      // Returns null when the guard is negative, so callers must check for null before using the
      // model.
      return GuardFlag.getValue() >= 0 ? CryptoUtils.parseModel((e_2) call) : null;
   }
}
