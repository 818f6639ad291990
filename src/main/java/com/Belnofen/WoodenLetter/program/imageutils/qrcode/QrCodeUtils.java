/*
 * Static helpers that either turn encoded data into text or forward a call on an Object argument
 * to a typed target. The decoders XOR each value with a key. Each forwarding method casts its
 * argument and calls through only when a static value read from another class passes a sign test;
 * otherwise it returns null, so callers must handle null. The methods keep no state between calls.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode;

import androidx.core.provider.oOO0oO;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubViewModel;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip.WxShareHelper;
import com.Belnofen.WoodenLetter.services.CoroutineStateMachines;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;

import flags.FlagHolder;

import java.io.ByteArrayOutputStream;

import app.imageload.DecodeUtil;

import gate.GateValues;

public class QrCodeUtils {
    public static int decodeSeed = -985;
    
    /**
     * Each output char is data[offset + i] XOR key, cut to 16 bits; for example key 1 turns 0x42
     * into 0x43, 'C'. Reading past data.length throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeShortsToString(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (data[offset + i] ^ key);
        }
        
        return new String(out);
    }
    
    public static void refreshMemberView(Object target) {
        if (oOO0oO._00OOooOO() > 0) {
            ((MemberSubViewModel) target).loadUserInfo();
        }
    }
    
    public static int getRequestCode() {
        // Example: with FlagHolder.flagValue equal to 1 the result is 0x2a1 ^ 1 = 0x2a0, which is
        // 672.
        return 0x2a1 ^ FlagHolder.flagValue;
    }
    
    public static ShowApiCallback getShowApiResult(Object target) {
        if (DecodeUtil.getState() <= 0) {
            return ShowApiRequester.getData((ShowApiRequester) target);
        }
        return null;
    }
    
    public static int hashCodeOf(Object target) {
        // A null target throws NullPointerException.
        return target.hashCode();
    }
    
    public static String getFallbackText() {
        if (WxShareHelper.getFlagMask() < 0) {
            return "\u06e1\u06e4\u06e7";
        }
        return null;
    }
    
    public static String decodeHexXor(String encoded) {
        String charSet = "";
        String key = "";
        
        // 生成字符集和密钥
        for (int i = 0; i < 15; i++) {
            // Integer.toHexString gives lowercase digits, so for i from 0 to 14 the set is the hex
            // digits 0 through e.
            charSet += Integer.toHexString(i);
            // Each step appends i XOR a random value from 0 to 9, written in decimal, so the key
            // text comes from Math.random and differs between calls.
            key += i ^ (int) (Math.random() * 0xa);
        }
        
        // 解码开始
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        
        while (encoded.length() > 0) {
            int n = (charSet.indexOf(encoded.charAt(-2)) << 4 | charSet.indexOf(encoded.charAt(-1)));
            baos.write(n);
        }
        byte[] buf = baos.toByteArray();
        
        
        int bufLength = buf.length;
        int keyLenth = key.length();
        
        for (int i = 0; i < bufLength; i++) {
            buf[i] ^= key.charAt(i % keyLenth);
        }
        
        return new String(buf);
    }
    
    public static CoroutineStateMachines getStateMachines() {
        if (GateValues.value() < 0) {
            return CoroutineStateMachines.INSTANCE;
        }
        return null;
    }
}
