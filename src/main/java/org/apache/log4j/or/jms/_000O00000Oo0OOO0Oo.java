/*
 * Static helpers that XOR a slice of shorts into text, derive a key from a seed field, forward
 * hashCode, and turn hex text into bytes XORed with a random key. The methods do not call one
 * another; the seed comes from another class.
 */
package org.apache.log4j.or.jms;

import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectPayHelper;

import java.io.ByteArrayOutputStream;

public class _000O00000Oo0OOO0Oo {
  public static int _0oOoOOOo0 = -369;

  /**
   * Each output char is the short at offset + i XORed with key and cut to 16 bits. A len of 0
   * gives an empty string.
   */
  public static String _000O00000Ooo0oOoOoO(short[] S, int offset, int len, int key) {
    char[] s = new char[len];
    for (int i = 0; i < len; ++i) {
      s[i] = (char) ((int) S[offset + i] ^ key);
    }
    return new String(s);
  }

  public static int _00o0OOoooo() {
    int key = DetectPayHelper.keySeed;
    // A seed of 1 gives 0x266, which is 614.
    key ^= 0x267;
    return key;
  }

  public static int _0Ooo0OoO(Object o) {
    // Throws NullPointerException when o is null.
    int hashCode = o.hashCode();
    return hashCode;
  }

  public static String oo0Oo0Oo(String string) {
    String code = "";
    String key = "";
    // Build the hex digit table and a random key
    for (int i = 0; i < 0xf; i++) {
      // The table spans 0 to e, so a digit's index equals its value.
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
      // The key repeats from its start. With an eight-character key, byte 9 uses key character 1.
      // Each byte keeps the low eight bits of the XOR.
      initialBuffer[i] ^= key.charAt(i % keyIndex);
    }
    return new String(initialBuffer);
  }
}
