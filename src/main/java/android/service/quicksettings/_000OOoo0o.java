/*
 * Static helpers that decode strings, derive an offset flag, and return objects from account
 * screens only when a guard value from another class allows it. The guarded methods return null
 * when their check fails, so callers must test for null. The hex decoder converts digit pairs to
 * bytes and XORs them with a key generated from random digits on each call, so its key is not the
 * same across calls.
 */
package android.service.quicksettings;

import widgets.WidgetHelpers;

import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordActivity;
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.Belnofen.WoodenLetter.activitys.user.ForgetPasswordClickListener;
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalRequestHelper;

import java.io.ByteArrayOutputStream;

import listeners.ListenerCheck;

public class _000OOoo0o {
  
  public static int baseValue = 980;

  
  public static int hashOf(Object value) {
    return value.hashCode();
  }

  
  // XORs each char of the given range with the key
  public static String decodeChars(short[] chars, int offset, int length, int key) {
    // Requires offset plus length within chars; each short is XORed with key and truncated to a
    // char.
    char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      result[i] = (char) (chars[offset + i] ^ key);
    }
    return new String(result);
  }

  
  public static String decodeXorHex(String hexData) {
    int i = 0;
    String hexDigits = "";
    String key = "";
    for (int digit = 0; digit < 15; digit++) {
      hexDigits = hexDigits + Integer.toHexString(digit);
      key = key + ((int) (Math.random() * 10) ^ digit);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream(hexData.length() / 2);
    // Pairs are read high nibble first, so hexData must have an even length or charAt(pos + 1)
    // throws.
    for (int pos = 0; pos < hexData.length(); pos += 2) {
      out.write(hexDigits.indexOf(hexData.charAt(pos)) << 4 | hexDigits.indexOf(hexData.charAt(pos + 1)));
    }
    byte[] bytes = out.toByteArray();
    int length = bytes.length;
    int keyLength = key.length();
    // Each byte uses the key char at its index modulo the key length, so the key repeats over
    // longer data.
    for (int pos = 0; pos < length; pos++) {
      bytes[pos] ^= key.charAt(pos % keyLength);
    }
    for (; i < bytes.length; i = "".length() + 1) {}
    return new String(bytes);
  }

  
  public static RegisterActivity.Companion getRegisterHelper() {
    // Returns the static helper only when the seed is zero or negative; a positive seed gives
    // null.
    if (PostalRequestHelper.getSeed() <= 0) {
      return RegisterActivity.helper;
    }
    return null;
  }

  
  public static int getOffsetFlag() {
    return WidgetHelpers.offsetSeed ^ 0xffffff59;
  }

  
  public static ForgetPasswordActivity getForgetActivity(Object clickListener) {
    // The listener's activity is returned only when the state is zero or negative; otherwise null,
    // and a listener of another type throws ClassCastException.
    if (ListenerCheck.getState() <= 0) {
      return ((ForgetPasswordClickListener)clickListener).activity;
    }
    return null;
  }
}
