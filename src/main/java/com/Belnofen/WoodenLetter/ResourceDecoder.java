/*
 * Rebuilds strings from encoded data and hands back typed objects from untyped or external state.
 * decodeXorString XORs each short in a slice with a key; decodeHexString reads lowercase hex pairs
 * into bytes, then XORs them cyclically with a digit string built per call. The remaining methods
 * return a value only when a condition from another class holds.
 */
package com.Belnofen.WoodenLetter;

import com.google.android.material.button.MaterialButton;

import app.binding.LoginFormBinding;

import kotlinx.coroutines.b1_2;

import config.ThresholdConfig;

import org.apache.mina.handler.multiton._0000O000000oo0o00ooO;

import flags.FlagConstants;

import java.io.ByteArrayOutputStream;

public class ResourceDecoder {
	public static int salt = -162;

	/**
	 * With start 2 and dataLen 3, entries 2 to 4 are XORed; the range must lie inside decodeData.
	 */
	public static String decodeXorString(short[] decodeData, int start, int dataLen,int key) {
		char[] finalText = new char[dataLen];
		for (int idx = 0; idx < dataLen; idx++) {
			finalText[idx] = (char)((int)decodeData[start + idx] ^ key);
		}
		return new String(finalText);
	}

	public static String decodeHexString(String src) {
		String hex = "";
		String key = "";
		// hex collects digits 0 to e; key gets one decimal number per pass.
		for(int i=0;i<15;i++){
			hex = hex + Integer.toHexString(i);
			key = key + (i^((int)(Math.random() * 10) ));
		}
		int len = src.length();
		int len2 = key.length();
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(len / 2);
		for (int i = 0; i < len; i += 2) {
			byteArrayOutputStream.write(hex.indexOf(src.charAt(i)) << 4 | hex.indexOf(src.charAt(i+1)));
		}
		byte[] finalTextBytes = new byte[byteArrayOutputStream.toByteArray().length];
		System.arraycopy(byteArrayOutputStream.toByteArray(), 0, finalTextBytes, 0, byteArrayOutputStream.toByteArray().length);
		len = finalTextBytes.length;
		for (int i = 0; i < len; i++) {
			// The key characters repeat by index modulo its length.
			finalTextBytes[i] ^= key.charAt(i % len2);
		}
		for(int i=0;i< finalTextBytes.length;i = "".length() + 1){

		}
		return new String(finalTextBytes);
	}
	public static MaterialButton getButton(Object b2) {
		// Returns secondButton only for a negative threshold; otherwise null.
		if(ThresholdConfig.getThreshold()<0)
		 return ((LoginFormBinding) b2).secondButton;
		else
		 return null;
	}

	public static b1_2 getDefaultOption(){
		// Returns b1_2.a only for a positive result; otherwise null.
		if(_0000O000000oo0o00ooO._0OoO0oo()>0)
			return b1_2.a;
		else
			return null;
	}
	public static int getFlagMask() {
		return 0x1d2 ^ FlagConstants.baseFlag;
	}
	public static int hashOf(Object x) {
		// Throws NullPointerException when x is null.
		return x.hashCode();
	}
}
