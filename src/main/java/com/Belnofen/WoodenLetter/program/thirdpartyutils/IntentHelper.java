/*
 * Static helpers that decode strings and read values from user-account and view-model objects
 * behind sign checks on static gate values. decodeShorts and decodeHexXor convert encoded input to
 * text. getLifecycleOwner, getIntent and checkEnabled each return null or false unless their gate
 * allows the cast-and-read. getFlagConstant XORs a static base flag with a fixed mask. keyOffset
 * is assigned in the static block and is not read by these methods.
 */
package com.Belnofen.WoodenLetter.program.thirdpartyutils;

import android.content.Intent;
import android.text._0O0o0Oo0;

import androidx.lifecycle.x_2;

import app.decoder.StringCodecD;

import com.Belnofen.WoodenLetter.activitys.user.IntentClickListener;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;
import com.Belnofen.WoodenLetter.activitys.user.util.UserAccountStore;

import intentflag.IntentFlagSource;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.jmx._0000O000000oO0O0O0;

public class IntentHelper {
  public static int keyOffset;

  static {
    keyOffset = -864;
  }

  /**
   * Output char i is encoded[offset + i] ^ seed. For example, 0x66 with seed 7 gives 0x61.
   */
  public static String decodeShorts(short[] encoded, int offset, int count, int seed) {
    char[] result = new char[count];
    for (int i = 0; i < count; i++) {
      result[i] = (char) (encoded[offset + i] ^ seed);
    }
    return new String(result);
  }

  /**
   * A gate of zero or below returns null. A positive gate casts the argument to MemberSubViewModel
   * and returns its getAccountData() result.
   */
  public static x_2 getLifecycleOwner(Object fragment) {
    if (_0O0o0Oo0._0000O000000oooOoO0oO() <= 0) {
      return null;
    }
    return ((MemberSubViewModel) fragment).getAccountData();
  }

  /**
   * Hex pairs are mapped to bytes by the positions of their characters in decodedKey, as high and
   * low nibbles. Each byte is XORed with keyString at index modulo its length. Odd-length input
   * throws on charAt(j + 1).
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
   * The condition is inverted compared with the other gates: only a negative mask reaches the
   * intent field of the IntentClickListener, and zero or above returns null.
   */
  public static Intent getIntent(Object handler) {
    if (StringCodecD.getMask() >= 0) {
      return null;
    }
    return ((IntentClickListener) handler).intent;
  }

  /**
   * 0xfffffeb7 is -329, so a base flag of 0 yields -329. XORing again restores the base.
   */
  public static int getFlagConstant() {
    return 0xfffffeb7 ^ IntentFlagSource.baseFlag;
  }

  public static int hashOf(Object obj) {
    return obj.hashCode();
  }

  /**
   * A negative gate returns false. Zero or above asks the UserAccountStore whether it has stored
   * data.
   */
  public static boolean checkEnabled(Object file) {
    if (_0000O000000oO0O0O0._0000O000000ooo0000o0() < 0) {
      return false;
    }
    return ((UserAccountStore) file).hasStoredData();
  }
}
