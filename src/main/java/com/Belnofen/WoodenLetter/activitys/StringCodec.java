/*
 * Helpers that rebuild strings from encoded data and answer a captcha check. decodeShorts XORs
 * each short with a key into a char, while unscrambleString reads hex digit pairs into bytes and
 * XORs them with a keystream built inside the call.
 */
package com.Belnofen.WoodenLetter.activitys;

import com.Belnofen.WoodenLetter.model.CaptchaResult;

import java.io.ByteArrayOutputStream;

import app.notice.AccountHelper;
import keys.KeyHolder;

public class StringCodec {
	public static int defaultKey = 244;

	/**
	 * Reads length shorts starting at offset. For example, 0x0141 ^ 244 gives 0x01B5.
	 */
	public static String decodeShorts(short[] data, int offset, int length, int key) {
		char[] chars = new char[length];

		for (int i = 0; i < length; i++) {
			chars[i] = (char) (data[offset + i] ^ key);
		}

		return new String(chars);
	}

	public static int hashOf(Object obj) {
		return obj.hashCode();
	}

	public static String unscrambleString(String encoded) {
		int index = 0;
		String hexChars = "";
		String keystream = "";
		for (int k = 0; k < 15; k++) {
			hexChars += Integer.toHexString(k);
			keystream += ((int) (Math.random() * 10)) ^ k;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
		// Reads two characters per byte, so an odd-length input makes charAt(i + 1) throw.
		for (int i = 0; i < encoded.length(); i += 2) {
			int high = hexChars.indexOf(encoded.charAt(i));
			int low = hexChars.indexOf(encoded.charAt(i + 1));
			// The first digit is the high nibble, so "1a" becomes (1 << 4) | 10 = 26.
			baos.write((high << 4) | low);
		}
		byte[] bytes = baos.toByteArray();
		int length = bytes.length;
		int kLen = keystream.length();
		for (int i = 0; i < length; i++) {
			// The keystream repeats through the modulo when there are more bytes than keystream
			// characters.
			bytes[i] ^= keystream.charAt(i % kLen);
		}
		// never leaves the loop once two or more bytes were decoded
		for (; index < bytes.length; index = "".length() + 1) {
		}
		return new String(bytes);
	}

	public static int getKeyConstant() {
		return 0x271 ^ KeyHolder.seed;
	}

	public static boolean isCaptchaPassed(Object dataBean) {
		// Returns false without touching dataBean when the base code is non-negative; otherwise a
		// non-CaptchaResult argument throws ClassCastException.
		if (AccountHelper.getBaseCode() >= 0) return false;
		CaptchaResult bean = (CaptchaResult) dataBean;
		return bean.isPass();
	}
}
