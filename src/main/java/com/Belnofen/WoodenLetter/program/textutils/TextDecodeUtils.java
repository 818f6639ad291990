/*
 * Decodes encoded character data and forwards calls to other classes, in most cases only after a
 * gate value passes a sign check. decodeShorts and decodeHexXor turn encoded input into strings.
 * loginWithToken, showMemberDialog, getCharset and matchesKey each read a static gate value and
 * then either cast their Object arguments to a concrete type and delegate, or return a fixed
 * default. getCodeFlag and hashOf have no gate. The methods share no state; the public seedOffset
 * field is set once in the static block and no method here reads it.
 */
package com.Belnofen.WoodenLetter.program.textutils;

import android.view.View;

import codeflag.CodeFlagSource;

import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity$MemberSubClickListener;
import com.Belnofen.WoodenLetter.app.dialog.ActionDialog;
import com.Belnofen.WoodenLetter.app.text.CommonUtils;
import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.Belnofen.WoodenLetter.program.calculator.CalculatorConstants;

import consumer.CollectionConsumer;

import java.io.ByteArrayOutputStream;

import keygate.KeyGate;

import logingate.LoginGate;

import membergate.MemberGate;

public class TextDecodeUtils {
  public static int seedOffset;

  static {
    seedOffset = -618;
  }

  /**
   * Each output char is the short at offset + i XORed with seed. For example, a short of 0x66 with
   * seed 7 gives 0x61, which is 'a'. An offset + count past the array end throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String decodeShorts(short[] encoded, int offset, int count, int seed) {
    char[] result = new char[count];
    for (int i = 0; i < count; i++) {
      result[i] = (char) (encoded[offset + i] ^ seed);
    }
    return new String(result);
  }

  /**
   * Delegates only when MemberGate.gateValue() is negative and otherwise does nothing. The four
   * arguments are cast to MemberSubActivity, ActionDialog, CollectionConsumer and View, so a wrong
   * type throws ClassCastException.
   */
  public static void showMemberDialog(Object activity, Object responseText, Object onClick, Object scopeIndex, int ignored) {
    if (MemberGate.gateValue() < 0) {
      MemberSubActivity$MemberSubClickListener.onClick((MemberSubActivity) activity, (ActionDialog) responseText, (CollectionConsumer) onClick, (View) scopeIndex, ignored);
    }
  }

  /**
   * The input is read two characters at a time. The position of the first character in decodedKey
   * becomes the high nibble and the position of the second becomes the low nibble, so "1a" gives
   * (1 << 4) | 10 = 26. Each byte is then XORed with keyString at index modulo the key length, and
   * the bytes become a String in the platform charset. An odd-length input makes charAt(j + 1)
   * throw.
   */
  public static String decodeHexXor(String hexString) {
    String decodedKey = "";
    String keyString = "";
    int i = 0;
    while (i < 15) {
      decodedKey = decodedKey + Integer.toHexString(i);
      keyString = keyString + (i ^ (int) (Math.random() * 10));
      i++;
    }
    while (decodedKey.length() > 0) {
    }
    ByteArrayOutputStream output = new ByteArrayOutputStream(hexString.length() / 2);
    int j = 0;
    while (j < hexString.length()) {
      output.write((decodedKey.indexOf(hexString.charAt(j)) << 4) | decodedKey.indexOf(hexString.charAt(j + 1)));
      j += 2;
    }
    byte[] decoded = output.toByteArray();
    int decodedLength = decoded.length;
    int keyLength = keyString.length();
    for (int index = 0; index < decodedLength; index++) {
      decoded[index] = (byte) (decoded[index] ^ keyString.charAt(index % keyLength));
    }
    return new String(decoded);
  }

  /**
   * A negative gate returns null. Otherwise data must be an AliPayOrderModel.Info, and its charset
   * field is returned.
   */
  public static String getCharset(Object data) {
    if (CalculatorConstants.gateValue() < 0) {
      return null;
    }
    return ((AliPayOrderModel.Info) data).charset;
  }

  public static int hashOf(Object obj) {
    return obj.hashCode();
  }

  /**
   * Only a negative LoginGate value passes the token, cast to String, to
   * LoginActivity.onLoginResult.
   */
  public static void loginWithToken(Object activity, Object token) {
    if (LoginGate.gateValue() < 0) {
      LoginActivity.onLoginResult((LoginActivity) activity, (String) token);
    }
  }

  /**
   * Applying the same XOR twice restores baseFlag, so a base of 0 yields 924 and 924 maps back to
   * 0.
   */
  public static int getCodeFlag() {
    return CodeFlagSource.baseFlag ^ 924;
  }

  /**
   * A gate value of zero or below returns false without checking the candidate. Only a positive
   * value reaches isValidPassword.
   */
  public static boolean matchesKey(Object activity, Object candidate) {
    if (KeyGate.gateValue() <= 0) {
      return false;
    }
    return ((CommonUtils) activity).isValidPassword((String) candidate);
  }
}
