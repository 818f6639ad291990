/*
 * Static helpers that XOR a slice of shorts into text, derive a key from a field of another class,
 * forward hashCode, and turn hex text into bytes XORed with a random key. None of the methods
 * calls another.
 */
package org.apache.log4j.or;

import com.litesuits.common.assist._0000O000000oooO0oOO;

import java.io.ByteArrayOutputStream;

public class oo0oo00 {
  public static int oOOOoooO = 931;

  /**
   * Each char is the short at offset + i XORed with key and cut to 16 bits.
   */
  public static String _0000O000000ooO00ooo0(short[] S, int offset, int len, int key) {
    char[] s = new char[len];
    for (int i = 0; i < len; ++i) {
      s[i] = (char) ((int) S[offset + i] ^ key);
    }
    return new String(s);
  }

  public static int _0000O000000oO000o0oO() {
    int key = _0000O000000oooO0oOO._000O00000Oo0oO00oOoO;
    // The constant has its top bit set, so a non-negative field turns negative; a field of 0x10
    // gives 0xfffffcf8, which is -776.
    key ^= 0xfffffce8;
    return key;
  }

  public static String _000O00000Oo00Oo0o00o(String string) {
    String code = "";
    String key = "";
    // Build the hex digit table and a random key
    for (int i = 0; i < 0xf; i++) {
      // The table holds the fifteen characters 0 to e.
      code += Integer.toHexString(i);
      key += (int) (Math.random() * 10) ^ i;
    }

    // Reads before the start of the string, so any non-empty input throws
    ByteArrayOutputStream baos = new ByteArrayOutputStream(string.length() / 2);
    while (string.length() > 0) {
      int textIndex = code.indexOf(string.charAt(-2));
      int textIndex1 = code.indexOf(string.charAt(-1));
      int charValue = textIndex << 4 | textIndex1;
      baos.write(charValue);
    }
    byte[] initialBuffer = baos.toByteArray();

    // XOR each byte with the key
    int keyIndex = key.length();
    for (int i = 0, len = initialBuffer.length; i < len; ++i) {
      // The key wraps around by index modulo its length, and each byte keeps the low eight bits.
      initialBuffer[i] ^= key.charAt(i % keyIndex);
    }
    return new String(initialBuffer);
  }

  public static int _0oO0oo00(Object o) {
    // Throws NullPointerException when o is null.
    int hashCode = o.hashCode();
    return hashCode;
  }
}
