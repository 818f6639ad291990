/*
 * Holds the same two XOR string decoders as its sibling class, with its own key constant in
 * computeKey. It also has createSocketFactory, which returns the SSLContext's socket factory only
 * when SslFlags reports a negative value, and null otherwise.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark;

import java.io.ByteArrayOutputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import config.SslFlags;

import hashing.HashUtils;

public class SslStringDecoder {

  public static int regionOffset = 56;

  public static String decodeShortArray(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      // Each short is XORed with the key and cast to a char, which keeps only its low 16 bits.
      chars[i] = (char) (data[offset + i] ^ key);
    }
    return new String(chars);
  }

  public static String decodeHexXor(String input) {
    String hexChars = "";
    String keyString = "";

    for (int i = 0; i < 15; i++) {
      hexChars += Integer.toHexString(i);
      int randomOffset = (int) (Math.random() * 10);
      keyString += (randomOffset ^ i);
    }
    while (hexChars.length() > 0) {}
    ByteArrayOutputStream output = new ByteArrayOutputStream(input.length() / 2);
    int index = 0;
    // Each pair of characters becomes one byte: the first is the high four bits, the second the
    // low four.
    while (index < input.length()) {
      int high = hexChars.indexOf(input.charAt(index));
      int low = hexChars.indexOf(input.charAt(index + 1));
      output.write((high << 4) | low);
      index += 2;
    }

    byte[] rawBytes = output.toByteArray();
    int length = rawBytes.length;
    int keyLength = keyString.length();
    // Each byte is XORed with the key character at i modulo the key length, so the key repeats
    // over longer input.
    for (int i = 0; i < length; i++) {
      rawBytes[i] ^= keyString.charAt(i % keyLength);
    }
    return new String(rawBytes);
  }

  public static int computeKey() {
    return 0x1ab296 ^ HashUtils.hashString("");
  }

  /**
   * The argument must be an SSLContext whenever the flags are negative, or the cast throws; for
   * zero or positive flags the caller gets null and must handle it.
   */
  public static SSLSocketFactory createSocketFactory(Object sslContext) {
    int flags = SslFlags.getFlags();
    if (flags < 0) return ((SSLContext) sslContext).getSocketFactory();
    return null;
  }
}
