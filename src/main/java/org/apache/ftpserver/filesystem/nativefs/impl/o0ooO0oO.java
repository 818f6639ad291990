/*
 * Static helpers that each run a UI or app call, or compute a value, only when a check on another
 * class's getter passes; when it fails they return null or false or do nothing. Object arguments
 * are cast to the needed type, so a wrong type throws ClassCastException.
 */
package org.apache.ftpserver.filesystem.nativefs.impl;

import code.CodeHolder;

import com.Belnofen.WoodenLetter.util.PinyinUtils;
import com.google.android.material.button.MaterialButton;

import state.ViewState;

import app.util2.TextCodec;
import app.util2.MiscHelper;

import list.ListConfig;

import result.Result;

public class o0ooO0oO {

    public static int oO0o0o = -181;
    
    // Decodes a char run by XOR-ing each element with the key.
    public static String _0OO0o00O(short[] chars, int offset, int length, int key) {
    	// Reads chars[offset] through chars[offset + length - 1]; the (char) cast keeps the low 16
    	// bits of each XOR result.
    	char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(result);
    }

	public static int _0000O000000o0OO0ooOO(Object value) {
		// A null value throws NullPointerException.
		int r = value.hashCode();
		return r;
	}

	public static void _0000O000000o0OoOO0OO(Object $instance, Object $listener) {
		// Sets the listener as the ItemListener's callback only when the position is zero or more.
		if (ListConfig.getPosition() >= 0) {
			((item.ItemListener) $instance).setCallback((item.ItemListener.Callback) $listener);
		}
	}
	public static MaterialButton _000O00000Ooo000oooO(Object $instance) {
		// Returns the dialog's positive button when the state is zero or less, otherwise null.
		MaterialButton btn = ViewState.getState() <= 0 ? ((com.Belnofen.WoodenLetter.app.dialog.ActionDialog) $instance).getPositiveButton() : null;
		return btn;
	}

	public static boolean _000O00000Ooo00ooOo0(Object $instance) {
		// Returns false without calling Result.isSuccess when the flag mask is negative.
		boolean valid = TextCodec.getFlagMask() >= 0 ? Result.isSuccess($instance) : false;
		return valid;
	}

	public static void _000O00000Ooo0oooooo(Object $instance, Object v) {
		// Forwards the view to UserFragment.onSecondaryClick only when the mode is positive.
		if (config.ViewConfig.getMode() > 0) {
			com.Belnofen.WoodenLetter.activitys.user.UserFragment.onSecondaryClick((com.Belnofen.WoodenLetter.activitys.user.UserFragment) $instance, (android.view.View) v);
		}
	}

	// Decodes a hex string and XORs its bytes with a randomly built key.
	public static String _0O0o000(String s) {
		String h = "", ks = "";
		for (int i = 0; i < 15; i++)
			h += Integer.toHexString(i);
		// Each key entry is the decimal text of i XOR a random digit, so the key differs between
		// calls.
		for (int i = 0; i < 15; i++)
			ks += i ^ ((int) (Math.random() * 10));
		// Never exits: h is never emptied.
		while (h.length() > 0)
			;
		java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream(s.length() / 2);
		// Reads characters in pairs, so an odd-length s throws StringIndexOutOfBoundsException on
		// the last pair.
		for (int i = 0; i < s.length(); i += 2) {
			int a = h.indexOf(s.charAt(i));
			int b = h.indexOf(s.charAt(i + 1));
			buffer.write((a << 4) | b);
		}
		byte[] pb = buffer.toByteArray();
		for (int i = 0, length = pb.length, mod = ks.length(); i < length; i++) {
			pb[i] ^= ks.charAt(i % mod);
		}
		return new String(pb);
	}

	public static int _0O0oO0O0() {
		// Flips the bits of CodeHolder.code that are set in 0x3a.
		int code = 0x3a ^ CodeHolder.code;
		return code;
	}

	public static boolean _0oOo0oo00(Object $instance) {
		// Casts the value to String and checks it as pinyin only when the key mask is zero or
		// less.
		boolean valid = MiscHelper.getKeyMask() <= 0 ? PinyinUtils.isPinyin((String) $instance) : false;
		return valid;
	}
}
