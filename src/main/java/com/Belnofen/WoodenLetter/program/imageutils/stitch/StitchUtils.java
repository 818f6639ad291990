/*
 * Static helpers: XOR decoders for short arrays and hex strings, and accessors that cast an Object
 * argument. Each accessor returns a value from its argument only when a static value read from
 * another class passes a sign test, and returns null otherwise. The methods keep no state between
 * calls.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch;

import android.content.Context;

import androidx.fragment.app.Fragment;

import level.LevelSwitch;

import com.Belnofen.WoodenLetter.activitys.user.ActivityClickListener;
import com.Belnofen.WoodenLetter.activitys.user.AccountDeleteFragment;
import com.Belnofen.WoodenLetter.util.AndroidUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.microsoft.appcenter.analytics.oo00O00O;

import java.io.ByteArrayOutputStream;

import mask.MaskHolder;

import org.apache.mina.filter.executor._0000O000000oooOOooO;

import order.OrderSwitch;

public class StitchUtils {
    public static int decodeKey = -685;
    
    public static String decodeShortsToString(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is data[offset + i] XOR key; for example key 2 turns 0x41 into 0x43, 'C'.
            out[i] = (char) (data[offset + i] ^ key);
        }
        
        return new String(out);
    }
    
    public static int getSeedValue() {
        // Example: a MaskHolder.maskValue of 1 gives 0x314 ^ 1 = 0x315, which is 789.
        return 0x314 ^ MaskHolder.maskValue;
    }
    
    public static String decodeXorHex(String encoded) {
        int index = 0;
        String charSet = "";
        String key = "";
        
        // 生成字符集和密钥
        for (int i = 0; i < 15; i++) {
            charSet += Integer.toHexString(i);
            // Each XOR of i (0 to 14) with a random 0 to 9 is written in decimal with one or two
            // digits, so the key is between 15 and 30 characters long and varies per call.
            key += i ^ (int) (Math.random() * 0xa);
        }
        
        // 解码开始
        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        
        for (int i = 0; i < encoded.length(); i += 2) {
            // Two hex characters per byte, high digit first, so "1a" becomes 26. An odd-length
            // input makes charAt(i + 1) throw StringIndexOutOfBoundsException.
            int n = (charSet.indexOf(encoded.charAt(i)) << 4 | charSet.indexOf(encoded.charAt(i + 1)));
            baos.write(n);
        }
        byte[] buf = baos.toByteArray();
        
        for (int i = 0, n = buf.length, m = key.length(); i < n; i++) {
            // Byte i is XORed with key character i % m. For example, a 20-byte buffer with a
            // 16-character key reuses key characters 0 to 3 for bytes 16 to 19.
            buf[i] ^= key.charAt(i % m);
        }
        
        for (; index < buf.length; index = "".length() + 1) {
        }
        
        return new String(buf);
    }
    
    public static AccountDeleteFragment getSettings(Object o) {
        if (LevelSwitch.value() <= 0) {
            // Returns the listener's activity field, typed AccountDeleteFragment, when
            // LevelSwitch.value() is zero or less.
            return ((ActivityClickListener) o).activity;
        }
        return null;
    }
    
    public static String getCacheFolder(Object o) {
        if (_0000O000000oooOOooO._0O00oOoo_2() <= 0) {
            // Returns whatever AndroidUtil.getVersionName yields for the context.
            return AndroidUtil.getVersionName((Context) o);
        }
        return null;
    }
    
    public static BaseViewHolder setTextOnHolder(Object o, int viewId, int stringResId) {
        if (oo00O00O._000O00000Oo00O00oOOoo() >= 0) {
            // Returns the holder that setText gives back, so callers can chain further calls;
            // otherwise null.
            return ((BaseViewHolder) o).setText(viewId, stringResId);
        }
        return null;
    }
    
    public static int hashCodeOf(Object target) {
        return target.hashCode();
    }
    
    public static Context getFragmentContext(Object o) {
        if (OrderSwitch.value() <= 0) {
            // requireContext throws IllegalStateException if the fragment is not attached.
            return ((Fragment) o).requireContext();
        }
        return null;
    }
}
