/*
 * Static helpers that decode strings, forward a synonym query, and derive a flag from a static
 * field in another class. The synonym query is guarded by an account flag and otherwise returns
 * null. The hex decoder reads digit pairs into bytes and XORs them with a key of random-derived
 * digits that is regenerated on each call.
 */
package android.os;

import com.Belnofen.WoodenLetter.services.CoroutineStateMachines;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.d_2;

import org.apache.mina.filter.executor._0000O000000oooOOooO;

import app.dialog.AccountDialogs;

public class _000O00000Ooo00OoO00 {
  
  public static int baseValue = (-187);

  
  public static String decodeXorHex(String hexData) {
    int i = 0;
    String hexDigits = "";
    String key = "";
    for (int digit = 0; digit < 15; digit++) {
      hexDigits = hexDigits + Integer.toHexString(digit);
      key = key + ((int) (Math.random() * 10) ^ digit);
    }
    while (hexDigits.length() > 0) {}
    ByteArrayOutputStream out = new ByteArrayOutputStream(hexData.length() / 2);
    // Reads two chars per byte, the first as the high nibble; hexData must have an even length or
    // charAt(pos + 1) throws.
    for (int pos = 0; pos < hexData.length(); pos += 2) {
      out.write(hexDigits.indexOf(hexData.charAt(pos)) << 4 | hexDigits.indexOf(hexData.charAt(pos + 1)));
    }
    byte[] bytes = out.toByteArray();
    int length = bytes.length;
    int keyLength = key.length();
    // The key wraps around: with a 17-char key, byte 20 is XORed with key char 3.
    for (; i < length; i++) {
      bytes[i] ^= key.charAt(i % keyLength);
    }
    return new String(bytes);
  }

  
  // XORs each char of the given range with the key
  public static String decodeChars(short[] chars, int offset, int length, int key) {
    // The key is applied to every char in the range; offset plus length beyond the array throws
    // ArrayIndexOutOfBoundsException.
    char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      result[i] = (char) (chars[offset + i] ^ key);
    }
    return new String(result);
  }


  
  public static Object querySynonymsSafe(Object dao, Object word, boolean forceRefresh, Object continuation) {
    // Passes the call through only when the account flag is zero or more, returning querySynonyms'
    // result, which may be a suspension marker or a value; a negative flag returns null.
    if (AccountDialogs.getAccountFlag() >= 0) {
      return ((CoroutineStateMachines)dao).querySynonyms((String)word, forceRefresh, (d_2) continuation);
    }
    return null;
  }

  
  public static int getFlagValue() {
    return _0000O000000oooOOooO._0000O000000o0OOO0OoO ^ 0x000002c6;
  }
  
  public static int hashOf(Object value) {
    // A null value throws NullPointerException.
    return value.hashCode();
  }
}
