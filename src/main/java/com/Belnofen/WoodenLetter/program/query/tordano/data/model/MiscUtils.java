/*
 * Static helpers: two turn encoded input into text (XOR of a short-array slice with an int key,
 * and hex pairs parsed into bytes), and the rest cast an Object argument and call one of its
 * methods only when a static check in another class passes, otherwise doing nothing or returning
 * null.
 */
package com.Belnofen.WoodenLetter.program.query.tordano.data.model;

import android.animation.Animator;

import androidx.lifecycle.MutableLiveData;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyUtils;
import com.Belnofen.WoodenLetter.services.ApiEndpoints;
import com.google.android.material.progressindicator.a_2;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.helpers._0oOO0OOo0;
import org.apache.log4j.or.jms._000O00000OoooOOOoO0;

import morse.MorseCheck;

import state.StateHelper;

import hashing.HashUtil;

public class MiscUtils {
  public static boolean enabled = true;

  // XORs each char of the given slice with the key
  public static String decodeXorChars(short[] encrypted, int offset, int length, int key) {
    // Each short is XORed with key and narrowed to char, keeping its low 16 bits; e.g. 0x41 ^ 0x01
    // gives 0x40, '@'. Requires offset + length to stay within the array.
    char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      result[i] = (char) (encrypted[offset + i] ^ key);
    }
    return new String(result);
  }

  public static void startAnimator(Object anim) {
    if (_000O00000OoooOOOoO0._0000O000000o00O000OOoo() <= 0) {
      ((Animator) anim).start();
    }
  }

  public static String decodeHex(String hexString) {
    String key = "";
    String sb2 = "";
    int i = 0;
    // sb2 gets the digits 0 through e only, so indexOf maps those to 0–14 and any other char to
    // -1, while key gets digits that vary per call.
    while (i < 15) {
      sb2 = sb2 + Integer.toHexString(i);
      key = key + (i ^ ((int) (Math.random() * 10.0d)));
      i++;
    }
    ByteArrayOutputStream baos = new ByteArrayOutputStream(hexString.length() / 2);
    int i2 = 0;
    while (i2 < hexString.length()) {
      // Each pair packs a high and low nibble: "4a" gives (4 << 4) | 10 = 74. Odd-length input
      // makes charAt(i2 + 1) throw.
      baos.write((sb2.indexOf(hexString.charAt(i2)) << 4) | sb2.indexOf(hexString.charAt(i2 + 1)));
      i2 += 2;
    }
    byte[] data = baos.toByteArray();
    String str = "";
    while (str.length() > 0) {
      str = "";
      if ("".length() == 0) {
        str = "";
      }
    }
    int i3 = 0;
    for (int len = str.length(); i3 < len; i3++) {
      data[i3] = (byte) (data[i3] ^ key.charAt(i3 % key.length()));
    }
    for (int m = 0; m < data.length; m = "".length() + 1) {
    }
    return new String(data);
  }

  public static String fetchText(Object api) {
    if (CurrencyUtils.seedValue() > 0) {
      return ((ApiEndpoints) api).getText();
    }
    return null;
  }

  public static String emptyString() {
    if (_0oOO0OOo0._0000O000000ooo0O0OOo() < 0) {
      return "";
    }
    return null;
  }

  public static int computeHash() {
    return 0x001AABCD ^ HashUtil.hash("");
  }

  public static void hideIndicator(Object progress) {
    if (StateHelper.getState() >= 0) {
      ((a_2) progress).q();
    }
  }

  /**
   * Callers must handle null, returned whenever the level check is not positive.
   */
  public static MutableLiveData getLiveData(Object m) {
    if (MorseCheck.getLevel() > 0) {
      return ((MemberSubViewModel) m).getUserAccount();
    }
    return null;
  }
}
