/*
 * Static helpers that forward a call on a cast argument, derive a flag value, or build strings
 * from encoded data. Each forwarding method first reads a static value from another class and
 * returns null unless that value passes its sign test, so callers must handle null. Two decoders
 * turn data into strings: one XORs short values with an int key, the other reads hex digit pairs
 * into bytes and XORs them against a key built inside the method. No state is shared between the
 * methods.
 */
package android.net.ssl;

import com.Belnofen.WoodenLetter.app.widget.StringDecoder;
import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.Belnofen.WoodenLetter.program.otherutils.ellefen.ElleFenHelper;
import com.Belnofen.WoodenLetter.services.QueryBuilder;
import com.Belnofen.WoodenLetter.services.showapi.AbstractShowApi;

import checks.SignCheck;

import java.io.ByteArrayOutputStream;

import masks.MaskValues;

public class _0000O000000o00ooo000 {
  
  public static int baseOffset = (-209);

  
  /**
   * Casts qb to QueryBuilder and key and value to String, so arguments of another type throw
   * ClassCastException; returns null whenever getXorKey is negative.
   */
  public static QueryBuilder buildQuery(Object qb, Object key, Object value) {
    if (ElleFenHelper.getXorKey() >= 0) {
      return ((QueryBuilder)qb).add((String)key, (String)value);
    }
    return null;
  }

  
  public static String extractSign(Object orderInfo) {
    // The test passes only for a negative state, so zero or positive returns null without touching
    // orderInfo.
    if (SignCheck.getState() < 0) {
      return ((AliPayOrderModel.Info)orderInfo).sign;
    }
    return null;
  }

  
  public static int getFlagConstant() {
    return MaskValues.mask ^ 0x46;
  }

  
  public static String decodeXorHex(String hexData) {
    int i = 0;
    String hexDigits = "";
    String key = "";
    // Builds the digit alphabet from Integer.toHexString of 0 to 14, and a key from the decimal
    // text of each index XORed with a fresh random digit, so the key changes from call to call.
    for (int digit = 0; digit < 15; digit++) {
      hexDigits = hexDigits + Integer.toHexString(digit);
      key = key + ((int) (Math.random() * 10) ^ digit);
    }
    // An empty hexData skips the loop below and the method returns an empty string.
    ByteArrayOutputStream out = new ByteArrayOutputStream(hexData.length() / 2);
    while (hexData.length() > 0) {
      out.write(hexDigits.indexOf(hexData.charAt(-2)) << 4 | hexDigits.indexOf(hexData.charAt(-1)));
    }
    byte[] bytes = out.toByteArray();
    int length = bytes.length;
    int keyLength = key.length();
    // The key repeats over longer data because each byte uses the key char at its index modulo the
    // key length.
    for (; i < length; i++) {
      bytes[i] ^= key.charAt(i % keyLength);
    }
    return new String(bytes);
  }

  
  public static AbstractShowApi.Callback extractCallback(Object apiClient) {
    if (StringDecoder.getKeyOffset() >= 0) {
      return AbstractShowApi.extractHandler((AbstractShowApi)apiClient);
    }
    return null;
  }

  
  // XORs each char of the given range with the key
  public static String decodeChars(short[] chars, int offset, int length, int key) {
    // Requires offset plus length to lie within chars, otherwise ArrayIndexOutOfBoundsException;
    // for example 0x48 with key 0x20 yields 0x68, which is 'h'.
    char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      result[i] = (char) (chars[offset + i] ^ key);
    }
    return new String(result);
  }
  
  public static int hashOf(Object value) {
    // A null value throws NullPointerException.
    return value.hashCode();
  }
}
