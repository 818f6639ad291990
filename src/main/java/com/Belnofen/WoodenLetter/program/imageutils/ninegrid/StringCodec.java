/*
 * Static helpers: a decoder that XORs shorts, a constant made from a hash XOR a salt, a flag-gated
 * getter for an auth token, and a hex-pair decoder whose bytes are XORed with a digit key built at
 * random. No method uses another method's state.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid;

import config.ConfigFlags;

import cn.lanrofen.databinding.model.LoginDataModel;

import java.io.ByteArrayOutputStream;

import hashing.HashUtils;

public class StringCodec {
	public static int defaultSize = 8;

	public static String xorShortsToString(short[] array, int startIndex, int length, int xorKey) {
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			// The same per-element XOR as the short-array helper: one key for every element, with
			// the result cut to 16 bits.
			result[i] = (char) (array[startIndex + i] ^ xorKey);
		}
		return new String(result);
	}

	public static int getMagicValue() {
		int seedHash = HashUtils.hash("");
		int salt = 0x1ac5ff;
		// XORing the result with 0x1ac5ff again recovers the hash.
		return seedHash ^ salt;
	}

	public static String getAuthToken(Object obj) {
		// Returns the token only while the flag is zero or less, and null for any positive flag;
		// obj must be a UserAccountData or the cast throws ClassCastException.
		if (ConfigFlags.getFlag() <= 0) {
			LoginDataModel.UserAccountData chat = (LoginDataModel.UserAccountData) obj;
			return chat.authToken;
		}
		return null;
	}

	public static String decodeHexXor(String encoded) {
		StringBuilder cipher = new StringBuilder();
		StringBuilder key = new StringBuilder();

		for (int i = 0; i < 15; i++) {
			cipher.append(Integer.toHexString(i));
			// Each step appends the decimal text of i XOR a random digit from 0 to 9, so the key
			// has at least 15 characters and differs between calls; for example, i = 12 with 3
			// appends "15".
			key.append(i ^ (int) (Math.random() * 10));
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
		while (encoded.length() > 0) {
			int high = cipher.indexOf(String.valueOf(encoded.charAt(-2)));
			int low = cipher.indexOf(String.valueOf(encoded.charAt(-1)));
			baos.write((high << 4) | low);
		}

		byte[] bytes = baos.toByteArray();
		int keyLen = key.length();
		for (int i = 0, len = bytes.length; i < len; i++) {
			// Byte i is XORed with the character code of key digit i mod keyLen, cycling through
			// the key.
			bytes[i] ^= key.charAt(i % keyLen);
		}
		return new String(bytes);
	}
}
