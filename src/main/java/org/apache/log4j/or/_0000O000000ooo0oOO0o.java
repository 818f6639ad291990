/*
 * Static helpers that rebuild text from stored numbers and wrap single calls behind an integer
 * gate. One method XORs a slice of shorts into a string. Another derives a key from a seed held in
 * another class. A third turns hex digit pairs into bytes. The rest forward to hashCode or fetch a
 * Context.
 */
package org.apache.log4j.or;

import android.content.Context;

import com.Belnofen.WoodenLetter.WoodApplication;

import guarding.RuntimeGuard;

import java.io.ByteArrayOutputStream;

import seeding.KeySeedHolder;

public class _0000O000000ooo0oOO0o {
  public static int ooO0OOoo = -59;

  /**
   * Reads len shorts starting at offset and XORs each with key, keeping the low 16 bits as a char;
   * for example 0x0048 with key 0x0001 gives 0x0049. It throws if offset + len runs past the
   * array.
   */
  public static String _000O00000Oo0o000oO00(short[] S, int offset, int len, int key) {
    char[] s = new char[len];
    for (int i = 0; i < len; ++i) {
      s[i] = (char) ((int) S[offset + i] ^ key);
    }
    return new String(s);
  }

  public static int _0000O000000o0oOoOooOo() {
    int key = KeySeedHolder.seed;
    // A seed of 1 gives 0x266, which is 614.
    key ^= 0x267;
    return key;
  }

  public static String _000O00000Oo0OOoo0OO(String string) {
    String code = "";
    String key = "";
    // Build the hex digit table and a random key
    for (int i = 0; i < 0xf; i++) {
      // The loop stops at 14, so the table holds the fifteen characters 0 to e, and each digit's
      // index equals its value.
      code += Integer.toHexString(i);
      // Each step appends a random digit from 0 to 9 XORed with i, written in decimal. An entry
      // can be one or two characters, so the key length differs between calls.
      key += (int) (Math.random() * 10) ^ i;
    }

    // Convert each pair of hex digits to a byte
    ByteArrayOutputStream baos = new ByteArrayOutputStream(string.length() / 2);
    for (int i = 0; i < string.length(); i += 2) {
      int textIndex = code.indexOf(string.charAt(i));
      int i1 = code.indexOf(string.charAt(i + 1));
      // The pair "a1" gives indexes 10 and 1, and 10 << 4 | 1 is 161. An odd-length input throws
      // at charAt(i + 1).
      int charValue = textIndex << 4 | i1;
      baos.write(charValue);
    }
    byte[] initialBuffer = baos.toByteArray();

    // Always indexes -1, so a non-empty buffer throws
    int length = initialBuffer.length;
    int keyIndex = key.length();
    while (length > 0) {
      initialBuffer[-1] ^= key.charAt(-1 % keyIndex);
    }
    for (int i = 0; i < initialBuffer.length; i = "".length() + 1) {
    }
    return new String(initialBuffer);
  }

  public static int _000O00000Ooo00O0O0O(Object o) {
    // Throws NullPointerException when o is null.
    int hashCode = o.hashCode();
    return hashCode;
  }


  public static Context ooooOo0O(Object choose) {
    android.content.Context context;
    // The application instance is read only when the gate value is zero or more; otherwise the
    // method returns null. The cast throws if choose is not the companion type.
    if (RuntimeGuard.state() >= 0) {
      context = ((WoodApplication.Companion2) choose).getInstance();
    } else {
      context = null;
    }
    return context;
  }


}
