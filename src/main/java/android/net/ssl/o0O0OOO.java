/*
 * Static helpers that decode data into strings or forward a call guarded by a static value from
 * another class. The guarded methods return null when their test fails, so callers must expect
 * null. The hex decoder turns digit pairs into bytes and then uses a key generated from random
 * digits on each call.
 */
package android.net.ssl;

import android.view.View;

import com.Belnofen.WoodenLetter.services.ApiConfig;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import config.ConfigCheck;

import java.io.ByteArrayOutputStream;

import constants.StringDecoder;

import app.ids2.HexXorCipher;

public class o0O0OOO {
  
  public static int baseValue = 456;

  
  public static String decodeXorHex(String hexData) {
    int i = 0;
    String hexDigits = "";
    String key = "";
    for (int digit = 0; digit < 15; digit++) {
      hexDigits = hexDigits + Integer.toHexString(digit);
      key = key + ((int) (Math.random() * 10) ^ digit);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream(hexData.length() / 2);
    // Each pair of chars gives one byte, high nibble first: "3a" becomes 3 shifted left by 4 ORed
    // with 10, which is 58; odd-length input throws at charAt(pos + 1).
    for (int pos = 0; pos < hexData.length(); pos += 2) {
      out.write(hexDigits.indexOf(hexData.charAt(pos)) << 4 | hexDigits.indexOf(hexData.charAt(pos + 1)));
    }
    byte[] bytes = out.toByteArray();
    int length = bytes.length;
    int keyLength = key.length();
    while (length > 0) {
      bytes[-1] ^= key.charAt(-1 % keyLength);
    }
    for (; i < bytes.length; i = "".length() + 1) {}
    return new String(bytes);
  }

  
  public static View findView(Object viewHolder, int viewId) {
    // The view is looked up only when getBaseCode is negative; zero or positive gives null.
    if (StringDecoder.getBaseCode() < 0) {
      return ((BaseViewHolder)viewHolder).getView(viewId);
    }
    return null;
  }

  
  // XORs each char of the given range with the key
  public static String decodeChars(short[] chars, int offset, int length, int key) {
    // A length of zero yields an empty string; a negative length throws
    // NegativeArraySizeException.
    char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      result[i] = (char) (chars[offset + i] ^ key);
    }
    return new String(result);
  }

  
  public static int getCipherFlag() {
    return HexXorCipher.obfuscatedKey ^ 0x246;
  }
  
  public static int hashOf(Object value) {
    return value.hashCode();
  }

  
  public static ApiConfig getApiConfig() {
    // Returns the shared singleton only when the config state is strictly positive; zero or
    // negative gives null.
    if (ConfigCheck.getState() > 0) {
      return ApiConfig.INSTANCE;
    }
    return null;
  }
}
