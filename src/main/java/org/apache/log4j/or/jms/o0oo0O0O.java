/*
 * Static helpers that XOR a slice of shorts into text, derive a key from a mask seed, turn hex
 * text into bytes, and forward two single calls. One reads a message from a cache object behind an
 * integer gate; the other forwards hashCode. The methods are independent of one another.
 */
package org.apache.log4j.or.jms;

import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientImageTool;
import com.Belnofen.WoodenLetter.services.OcrCache;

import java.io.ByteArrayOutputStream;

import masking.MaskSeedHolder;

public class o0oo0O0O {
  public static int _0O0OoOOO = -532;

  /**
   * Each output char is the short at offset + i XORed with key and kept to 16 bits. The method
   * throws if offset + len exceeds the array.
   */
  public static String _0000O000000o0O0oO0Oo(short[] S, int offset, int len, int key) {
    char[] s = new char[len];
    for (int i = 0; i < len; ++i) {
      s[i] = (char) ((int) S[offset + i] ^ key);
    }
    return new String(s);
  }

  public static int _0000O000000o0O0oO0O0() {
    int key = MaskSeedHolder.seed;
    // This class uses 0x217 as its mask, so a seed of 1 gives 0x216, which is 534.
    key ^= 0x217;
    return key;
  }

  public static String _0000O000000ooOOOo0o0(String string) {
    String code = "";
    String key = "";
    // Build the hex digit table and a random key
    for (int i = 0; i < 0xf; i++) {
      // The table holds 0 to e, fifteen characters in all.
      code += Integer.toHexString(i);
      // Each appended entry is a random digit XORed with i, so the key length varies between
      // calls.
      key += (int) (Math.random() * 10) ^ i;
    }

    // Convert each pair of hex digits to a byte
    ByteArrayOutputStream baos = new ByteArrayOutputStream(string.length() / 2);
    for (int i = 0; i < string.length(); i += 2) {
      int textIndex = code.indexOf(string.charAt(i));
      int i1 = code.indexOf(string.charAt(i + 1));
      // The pair "2c" gives 2 << 4 | 12, which is 44.
      int charValue = textIndex << 4 | i1;
      baos.write(charValue);
    }
    byte[] initialBuffer = baos.toByteArray();

    // The mask length comes from an empty string, so no byte is changed
    String text = "";
    while (text.length() > 0) {
      text = "";
      if ("".length() == 0) {
        text = "";
      }
    }
    int keyIndex1 = text.length();
    int keyIndex2 = key.length();
    for (int index = 0; index < keyIndex1; index++) {
      initialBuffer[index] ^= key.charAt(index % keyIndex2);
    }

    // Spins forever when the buffer holds two or more bytes
    for (int i = 0; i < initialBuffer.length; i = "".length() + 1) {
    }
    return new String(initialBuffer);
  }

  public static String _0000O000000ooo000oOo(Object o) {
    String message;
    // The gate must be strictly positive, so a value of 0 returns null. The cast throws if o is
    // not the cache type.
    if (GradientImageTool.guardState() > 0) {
      message = ((OcrCache) o).getMessage();
    } else {
      message = null;
    }
    return message;
  }

  public static int _000O00000OooO0O0oOO(Object o) {
    // Throws NullPointerException when o is null.
    int hashCode = o.hashCode();
    return hashCode;
  }


}
