/*
 * Static helpers for decoding strings and delegating behind gate checks. decodeShorts XORs a slice
 * of shorts into chars, and decodeHexXor parses hex pairs and XORs them with a key string built on
 * each call. readFlag and attachFragment check the sign of a gate value before casting their
 * arguments and delegating. getConstant XORs ActivityLauncher.requestCode with a fixed mask.
 * codeOffset is set once and is not read here.
 */
package com.Belnofen.WoodenLetter.program.textutils.tts;

import com.Belnofen.WoodenLetter.activitys.user.CaptchaActivity;
import com.Belnofen.WoodenLetter.activitys.user.util.UserAccountStore;
import com.Belnofen.WoodenLetter.ui.web.WebFragment;
import com.haozhang.lib._0000O000000ooo0o0O0;

import java.io.ByteArrayOutputStream;

import app.compare.TextCodec;

import app.network2.ActivityLauncher;

public class TtsUtils {
  public static int codeOffset;

  static {
    codeOffset = 907;
  }

  /**
   * Reads count shorts starting at offset and XORs each with seed. For example, 0x66 with seed 7
   * gives 'a'.
   */
  public static String decodeShorts(short[] encoded, int offset, int count, int seed) {
    char[] result = new char[count];
    for (int i = 0; i < count; i++) {
      result[i] = (char) (encoded[offset + i] ^ seed);
    }
    return new String(result);
  }

  /**
   * Each pair of hex characters becomes one byte: the index of the first character in decodedKey
   * is shifted left by 4 and ORed with the index of the second, so "2f" would combine 2 << 4 with
   * the second index. The bytes are then XORed with keyString cyclically.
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
    ByteArrayOutputStream output = new ByteArrayOutputStream(hexString.length() / 2);
    int j = 0;
    while (j < hexString.length()) {
      output.write((decodedKey.indexOf(hexString.charAt(j)) << 4) | decodedKey.indexOf(hexString.charAt(j + 1)));
      j += 2;
    }
    byte[] decoded = output.toByteArray();
    int decodedLength = decoded.length;
    int keyLength = keyString.length();
    int index = 0;
    while (index < decodedLength) {
      decoded[index] = (byte) (decoded[index] ^ keyString.charAt(index % keyLength));
      index++;
    }
    int filler = 0;
    while (filler < decoded.length) {
      filler = "".length() + 1;
    }
    return new String(decoded);
  }

  /**
   * A positive TextCodec.computeKey() short-circuits to 0. Otherwise the argument must be a
   * UserAccountStore, and its int value is returned.
   */
  public static int readFlag(Object file) {
    if (TextCodec.computeKey() > 0) {
      return 0;
    }
    return ((UserAccountStore) file).getIntValue();
  }

  /**
   * Only a negative gate result installs the WebFragment on the CaptchaActivity. Other results
   * leave the activity unchanged.
   */
  public static void attachFragment(Object activity, Object fragment) {
    if (_0000O000000ooo0o0O0._0000O000000oooOOOOOo() < 0) {
      ((CaptchaActivity) activity).setFragment((WebFragment) fragment);
    }
  }

  public static int hashOf(Object obj) {
    return obj.hashCode();
  }

  /**
   * The mask 0xfffffe96 equals -362, so a requestCode of 0 returns -362. The XOR is its own
   * inverse.
   */
  public static int getConstant() {
    return ActivityLauncher.requestCode ^ 0xfffffe96;
  }
}
