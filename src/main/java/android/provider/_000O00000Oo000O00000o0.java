/*
 * Static helpers that forward calls on a response, an adapter, a dialog listener and a gradient
 * drawable, and decode strings. Each forwarder reads a check value from another class first; when
 * it fails, object-returning methods give null, the count gives 0, and the corner update does
 * nothing. Arguments arrive as Object and are cast inside, so a wrong type throws
 * ClassCastException. The decoders share no state with the forwarders.
 */
package android.provider;

import android.app.Activity;
import android.app._0ooOooOo0;
import android.graphics.drawable.GradientDrawable;

import androidx.activity.o0oo0o00;
import androidx.fragment.app.p0_2;

import com.Belnofen.WoodenLetter.activitys.user.util.DialogClickListener;
import com.bratetor.broad.BroadCheck;

import it.sephiroth.android.library.imagezoom._0000O000000o0OOOoooo;

import java.io.ByteArrayOutputStream;

import okhttp3.e0_2;
import okhttp3.f0_2;

import session.store.StringUtils;

public class _000O00000Oo000O00000o0 {
  
  public static int baseOffset = (-957);

  
  public static f0_2 getBody(Object response) {
    // Returns the response body from a() only when the flag mask is zero or more; otherwise null.
    if (StringUtils.getFlagMask() >= 0) {
      return ((e0_2)response).a();
    }
    return null;
  }
  
  public static int hashOf(Object value) {
    return value.hashCode();
  }

  
  public static int getTransitionFlag() {
    return o0oo0o00._0000O000000oooO0oOO_2 ^ 0xfffffe22;
  }

  
  public static int getItemCount(Object adapter) {
    // Because the return type is int, a failed check reports 0 items instead of null, which
    // callers cannot tell apart from an empty adapter.
    if (BroadCheck.getState() >= 0) {
      return ((p0_2)adapter).j();
    } else {
      return 0;
    }
  }

  
  public static Activity getDialogActivity(Object dialogClickListener) {
    // The activity field is read only when the check is strictly positive; zero gives null.
    if (_0ooOooOo0._000O00000Oo0O0oOO0() > 0) {
      return ((DialogClickListener)dialogClickListener).activity;
    }
    return null;
  }

  
  public static void applyCornerRadii(Object drawable, Object radii) {
    // GradientDrawable.setCornerRadii expects eight floats, an x and y radius per corner, so radii
    // must be a float[] of that shape.
    if (_0000O000000o0OOOoooo._0000O000000o0O0OOoOO() >= 0) {
      ((GradientDrawable)drawable).setCornerRadii((float[]) radii);
    }
  }

  
  // XORs each char of the given range with the key
  public static String decodeChars(short[] chars, int offset, int length, int key) {
    // For example, shorts 0x48 and 0x49 with key 0x20 become "hi".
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
    // Each hex pair becomes one byte; an odd-length string throws on the missing second char.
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
}
