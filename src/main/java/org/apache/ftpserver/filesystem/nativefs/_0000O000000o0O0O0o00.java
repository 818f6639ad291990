/*
 * Static helpers that each run an app or Android call, or read a value, only when a check on
 * another class's getter passes, and return null or do nothing when it fails. Object arguments are
 * cast to the needed type, so a wrong type throws ClassCastException.
 */
package org.apache.ftpserver.filesystem.nativefs;

import com.Belnofen.WoodenLetter.activitys.user.ButtonStateActivity;
import com.Belnofen.WoodenLetter.activitys.user.SecondaryClickListener;
import com.Belnofen.WoodenLetter.util.AndroidUtil;
import com.yalantis.ucrop.callback._00ooo0oOoO;

import settings.Settings;

import session.SessionState;

import text.TextFlags;

import org.apache.mina.proxy.handlers.socks._0000O000000ooo00Ooo;

public class _0000O000000o0O0O0o00 {

    public static int _0000O000000o00Oo0OoO = 260;
    
    // Decodes a char run by XOR-ing each element with the key.
    public static String _0O0o0O0o(short[] chars, int offset, int length, int key) {
    	// Reads chars[offset] through chars[offset + length - 1]; a range past the array throws
    	// ArrayIndexOutOfBoundsException, and a negative length throws NegativeArraySizeException.
    	char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(result);
    }

	public static ButtonStateActivity _0000O000000o00oOo0O(Object $instance) {
		// Returns the host field of a SecondaryClickListener when the state is zero or more,
		// otherwise null.
		ButtonStateActivity host = SessionState.getState() >= 0 ? ((SecondaryClickListener) $instance).host : null;
		return host;
	}

	// Decodes a hex string and XORs its bytes with a randomly built key.
	public static String _0000O000000oo0OOO0oo(String s) {
		String h = "", ks = "";
		for (int i = 0; i < 15; i++)
			h += Integer.toHexString(i);
		// The key holds the decimal text of i XOR a random digit from 0 to 9, so each entry takes
		// one or two characters and the key length varies between calls.
		for (int i = 0; i < 15; i++)
			ks += i ^ ((int) (Math.random() * 10));
		// Never exits: h is never emptied.
		while (h.length() > 0)
			;
		java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream(s.length() / 2);
		// Each pair of characters gives one byte, the first as the high nibble: "1a" gives 1 << 4
		// | 10 = 26.
		for (int i = 0; i < s.length(); i += 2) {
			int a = h.indexOf(s.charAt(i));
			int b = h.indexOf(s.charAt(i + 1));
			buffer.write((a << 4) | b);
		}
		byte[] pb = buffer.toByteArray();
		for (int i = 0, length = pb.length, mod = ks.length(); i < length; i++) {
			// The key repeats: with a 20-character key, byte 20 uses key character 0.
			pb[i] ^= ks.charAt(i % mod);
		}
		return new String(pb);
	}

	public static void _000O00000Oo0Ooo0oOo(Object $instance, int i) {
		// Applies colour i as the drawable's tint only when the level is positive.
		if (Settings.getLevel() > 0) {
			((android.graphics.drawable.Drawable) $instance).setTint(i);
		}
	}
	public static String o0OoOO0o() {
		String text = _00ooo0oOoO._0000O000000ooOOOoOo() < 0 ? "\u06e3\u06e3\u06e7" : null;
		return text;
	}

	public static int oOooo0o0(Object value) {
		// A null value throws NullPointerException.
		int r = value.hashCode();
		return r;
	}
	public static int ooOO00o() {
		// Flips the bits of TextFlags.flags that are set in the constant.
		int flags = 0xfffffe2e ^ TextFlags.flags;
		return flags;
	}

	public static void oooO0oOo(Object $instance, Object $message) {
		if (_0000O000000ooo00Ooo.o00OoOO0() >= 0) {
			AndroidUtil.showMessage((android.content.Context) $instance, (String) $message);
		}
	}
}
