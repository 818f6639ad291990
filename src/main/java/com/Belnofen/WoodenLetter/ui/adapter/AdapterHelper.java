/*
 * Offers static helpers that cast Object arguments and forward them to a View translation read or
 * an Alipay PayTask payV2 call, each behind a counter check, plus decoders that XOR short arrays
 * or hex text with a key. Each method works alone and none keeps state between calls.
 */
package com.Belnofen.WoodenLetter.ui.adapter;

import android.view.View;

import com.Belnofen.WoodenLetter.services.ApiConfig;
import com.alipay.sdk.app.PayTask;
import com.litesuits.common.assist._0000O000000ooOO0oO0o;
import com.litesuits.common.data._000O00000Oo00O0000oO;

import java.io.ByteArrayOutputStream;
import java.util.Map;


import org.apache.log4j.jmx._000O00000Oo0O0OoO0;

public class AdapterHelper {
    public static int marker = 705;

    public static String decodeShortCharsAdapter(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];

        for(int index = 0; index < count; ++index) {
            chars[index] = (char)(data[offset + index] ^ key);
        }

        return new String(chars);
    }


    /**
     * Returns the view's translationY when the check is zero or more, otherwise 0.0F. A zero
     * result can therefore mean a real zero offset or a failed check.
     */
    public static float getViewTranslationY(Object view) { return _0000O000000ooOO0oO0o._000O00000Oo00Oo0OoOo() >= 0 ? ((View)view).getTranslationY() : 0.0F;}

    public static int hashOfAdapter(Object obj){ return obj.hashCode();}

    /**
     * Passes orderInfo and showLoading to payV2 and returns its result map. When the check is zero
     * or less, the task is not called and null is returned.
     */
    public static Map payOrder(Object task, Object orderInfo, boolean showLoading) { return _000O00000Oo00O0000oO._0000O000000o00O0OO0oO() > 0 ? ((PayTask)task).payV2((String)orderInfo, showLoading) : null; }


    public static String decryptHexAdapter(String hexData){
        // Digit table "0".."e" and a key of random digits built on every call
        String hexDigits = "";
        String key = "";
        int i = 0;
        for (;i < 15;)
        {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(i ^ (int)(Math.random() * 10.0D)).toString();
            i++;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(hexData.length() / 2);
        // Walks the text two characters at a time, the first char's index in hexDigits giving the
        // high nibble and the second the low one, so "a3" gives (10 << 4) | 3 = 163. An odd length
        // throws StringIndexOutOfBoundsException at charAt(j + 1).
        int j = 0;
        while (j < hexData.length())
        {
            output.write(hexDigits.indexOf(hexData.charAt(j)) << 4 | hexDigits.indexOf(hexData.charAt(j + 1)));
            j += 2;
        }
        byte[] bytes = output.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        int index = 0;
        // XORs each byte with the key character at index modulo keyLength.
        while (index < length)
        {
            bytes[index] = (byte)(bytes[index] ^ key.charAt(index % keyLength));
            index += 1;
        }
        // Does not end once there are two or more bytes
        int position = 0;
        while (position < bytes.length)
        {
            position = "".length() + 1;
        }
        return new String(bytes);
    }
}
