/*
 * Static helpers that wrap single calls behind integer gates: an iterator's hasNext, the
 * application Context, and a member-result handler. Alongside these, the class XORs a slice of
 * shorts into text, decodes hex pairs, derives a key from a field, and forwards hashCode. Each
 * gate reads a different class, and when a gate fails the helper returns false, returns null, or
 * does nothing.
 */
package org.apache.log4j.or.jms;

import android.content.Context;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QrCodeUtils;
import app.install.AppUtils;
import com.litesuits.common.assist._0000O000000oooO0oOO;
import com.yalantis.ucrop.callback.ooOOoo0O;

import it.sephiroth.android.library.imagezoom._0000O000000oO000OOO;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import membership.Result;

public class o0oooOO0 {
  public static int _000O00000Ooo00OOOo = 536;

  /**
   * XORs each short from offset on with key and keeps 16 bits per char. Len 0 yields an empty
   * string.
   */
  public static String _0000O000000ooooooOo0(short[] S, int offset, int len, int key) {
    char[] s = new char[len];
    for (int i = 0; i < len; ++i) {
      s[i] = (char) ((int) S[offset + i] ^ key);
    }
    return new String(s);
  }

  public static boolean _0000O000000o00OOo00o0(Object o) {
    boolean hasNext;
    // Reports false without touching the iterator when the gate is negative. The cast throws if o
    // is not an Iterator.
    if (_0000O000000oooO0oOO._0000O000000ooooooo0o() >= 0) {
      hasNext = ((Iterator) o).hasNext();
    } else {
      hasNext = false;
    }
    return hasNext;
  }

  public static String _0000O000000o0Oo0OO_2(String string) {
    String code = "";
    String key = "";
    // Build the hex digit table and a random key
    for (int i = 0; i < 0xf; i++) {
      // The table holds 0 to e, so a digit's index equals its value.
      code += Integer.toHexString(i);
      // Entries are random digits XORed with i, one or two characters each.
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

  public static int o0Oo00o() {
    int key = ooOOoo0O._0000O000000oo00O0OO0;
    // The constant has its top bit set, so any non-negative field comes back negative; a field of
    // 0x80 gives 0xfffffdff, which is -513.
    key ^= 0xfffffd7f;
    return key;
  }

  public static Context _0000O000000ooo0O00oO() {
    android.content.Context context;
    // The gate must be strictly positive to get a Context; a value of 0 returns null.
    if (_0000O000000oO000OOO._00O0oOOo() > 0) {
      context = AppUtils.getAppContext();
    } else {
      context = null;
    }
    return context;
  }

  public static int _00Oo0o00(Object o) {
    // Throws NullPointerException when o is null.
    int hashCode = o.hashCode();
    return hashCode;
  }

  public static void _0ooO00oOo(Object o, Object o1) {
    // The handler runs only when the request code is zero or more; otherwise the call does
    // nothing. Both casts throw on objects of the wrong type.
    if (QrCodeUtils.getRequestCode() >= 0) {
      MemberSubActivity.processMemberResult((com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity) o, (Result) o1);
    }
  }
}
