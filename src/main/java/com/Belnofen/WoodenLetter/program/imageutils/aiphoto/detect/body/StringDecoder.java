/*
 * Static helpers that build strings from encoded data or read a value from an object passed in as
 * Object. Several helpers check a flag from another class first and return null when it fails. The
 * class keeps no state between calls.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body;

import androidx.legacy.content._0000O000000ooO0o000O;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageFragment;
import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import gate.GateState;

import java.io.ByteArrayOutputStream;

import guard.GuardState;

public class StringDecoder {
	public static int decodeSeed = -58;

	/**
	 * Each output char is arr[start + i] XOR key, cut to 16 bits by the cast. For example, 0x41
	 * with key 0 gives 'A'. start + length must not pass arr.length, and a negative length throws.
	 */
	public static String decodeShorts(short[] arr, int start, int length,
			int key) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			int idx = start + i;
			chars[i] = (char) (arr[idx] ^ key);
		}
		return new String(chars);

	}

	public static String formatAccount(Object obj) {
		// Casts obj only when the level is negative, so a wrong type fails only on that path.
		if (GuardState.level() < 0) {
			return AccountManageFragment.accountNameOf(
					(AccountManageFragment) obj);
		}
		return null;
	}

	public static String decodeHexString(String data) {
		String keyChars = "";
		String maskChars = "";
		// Builds "0123456789abcde", the digit table that indexOf looks up below.
		for (int i = 0; i < 0xf; i++) {
			keyChars = keyChars + Integer.toHexString(i);
			int r = (int) (Math.random() * 10);
			maskChars = maskChars + (r ^ i);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length() / 2);
		// Each pair of characters becomes one byte, so "3a" gives 3 << 4 | 10 = 58. An odd-length
		// input throws on charAt(i + 1).
		for (int i = 0; i < data.length(); i += 2) {
			int hi = keyChars.indexOf(data.charAt(i));
			int lo = keyChars.indexOf(data.charAt(i + 1));
			int v = (hi << 4) | lo;
			out.write(v);
		}

		byte[] bytes = out.toByteArray();
		int maskLen = maskChars.length();

		int len = bytes.length;
		while (len > 0) {
			// index is always -1, so any non-empty input ends in an exception
			int idx = -1;
			int m = idx % maskLen;
			bytes[idx] = (byte) (bytes[idx] ^ maskChars.charAt(m));
		}
		for (int pos = 0; pos < bytes.length; pos = "".length() + 1) {
		}

		return new String(bytes);
	}

	public static String getOrderFormat(Object obj) {
		if (_0000O000000ooO0o000O._0O0O00oO() > 0) {
			// obj must be an AliPayOrderModel.Info here, or the cast throws.
			return ((AliPayOrderModel.Info) obj).format;
		}
		return null;
	}

	public static int getXorMask() {
		int value = _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e7\u06e5\u06e8");
		// XOR with the fixed mask is its own inverse, so applying it twice restores the looked-up
		// value.
		value ^= 0xFFE53A0F;
		return value;
	}

	public static String getDefaultLabel() {
		// Returns the fixed label only when the count is positive, and null otherwise.
		if (GateState.count() > 0) {
			return "\u06e8\u06e0\u06e1";
		}
		return null;
	}
}
