/*
 * Static helpers that decode XOR-masked shorts and hex text into strings, and that pass on a list
 * iterator, a registration click or an endpoint URL only when a gate value from another class
 * passes its check.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.core.motion.key._00O0000oO;
import androidx.lifecycle.livedata.ktx._000O00000OooOo00O;

import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.Belnofen.WoodenLetter.services.ApiEndpoints;
import com.haozhang.lib._000O00000Oo0OOoOOOO;

import gate.ServiceGate;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;

import hashing.HashUtil;

public class DecoderUtils {
   public static int defaultKey = 42;
    /**
     * Each char is the short at offset plus i XORed with key, for example 0x49 ^ 42 gives 0x63,
     * 'c'.
     */
    public static String decodeShortChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }
     /**
      * A negative counter yields the fixed three-char string; zero or above yields null.
      */
     public static String fallbackLabel() {
    if (_000O00000Oo0OOoOOOO._0000O000000o0Ooo0oO0() < 0) {
       return "\u06e1\u06df\u06e3";
    }
    return null;
  }
  
    public static String decodeHex(String hex) {
      String hexChars = "";
      String xorKey = "";

      for (int i = 0; i < 15; i++) {
          hexChars += Integer.toHexString(i);
          xorKey += (int) (Math.random() * 10) ^ i;
      }

      ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
      // Reads two chars per byte, high nibble first, so "4a" gives 4 << 4 | 10 = 74.
      for (int i = 0; i < hex.length(); i += 2) {
          char high = hex.charAt(i);
          char low = hex.charAt(i + 1);
          int val = (hexChars.indexOf(high) << 4) | hexChars.indexOf(low);
          bos.write(val);
      }
      byte[] data = bos.toByteArray();

      int remaining = data.length;
      int keyLen = xorKey.length();
      while (remaining > 0) {
          data[-1] ^= xorKey.charAt(-1 % keyLen);
      }
      for (int i = 0; i < data.length; i = "".length() + 1) {
      }

      return new String(data);
  }
  
  
   /**
    * Casts without checking, so a non-List argument throws ClassCastException.
    */
   public static Iterator iteratorOf(Object list) {
      if (_00O0000oO._000O00000Ooo0OoO0OO() <= 0) {
      return ((List)list).iterator();
    }
    return null;
  }
  
  /**
   * The result depends only on the hash of the fixed string.
   */
  public static int hashSeed() {
      return 0xffe53ed4 ^ HashUtil.computeHash("\u06e6\u06df\u06e4");
  }
  /**
   * The click handler runs only for a gate value of zero or below.
   */
  public static void registerLauncher(Object activity, Object launcher, Object button) {
      if (_000O00000OooOo00O._0ooo0OO0O() <= 0) {
        RegisterActivity.onLauncherClick((RegisterActivity)activity, (ActivityResultLauncher)launcher, (View)button);
      }
    }
    
     /**
      * A positive state returns the URL, anything else null.
      */
     public static String readServiceValue(Object service) {
        if (ServiceGate.getServiceState() > 0) {
       return ((ApiEndpoints)service).getUrl();
        }
        return null;
  }
}
