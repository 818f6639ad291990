/*
 * Gathers static helpers that cast Object arguments and forward them, behind counter checks, to
 * getTitle on an ApiConfig.ServiceItem and to IDUpdateActivity.getConfirmButton. Short-array and
 * hex decoders and a hash wrapper sit beside them. The decoders build their tables on each call,
 * and no method shares state with another.
 */
package com.Belnofen.WoodenLetter.ui.categories;

import android.text._000O000ooo0;
import android.widget.Button;

import com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifStringUtils;
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenerUtils;
import com.Belnofen.WoodenLetter.services.ApiConfig;

import java.io.ByteArrayOutputStream;

public class CategoryHelper {
    public static int marker = -914;

    /**
     * Each output char is the matching short XORed with key, taking count values from offset. A
     * count of zero gives an empty string.
     */
    public static String decodeShorts(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];

        for(int index = 0; index < count; ++index) {
            chars[index] = (char)(data[offset + index] ^ key);
        }

        return new String(chars);
    }

    /**
     * Returns the item's title when the check is zero or more, otherwise null. An argument that is
     * not a ServiceItem throws ClassCastException.
     */
    public static String getLabel(Object item){ return _000O000ooo0.OOOOOO0() >= 0 ? ((ApiConfig.ServiceItem)item).getTitle() : null;}

    public static String decryptHexCategory(String hexCategory){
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
        ByteArrayOutputStream output = new ByteArrayOutputStream(hexCategory.length() / 2);
        // Pairs of hex characters become one byte with the high nibble first, so "1e" becomes (1
        // << 4) | 14 = 30. The text must have even length or charAt(j + 1) throws.
        int j = 0;
        while (j < hexCategory.length())
        {
            output.write(hexDigits.indexOf(hexCategory.charAt(j)) << 4 | hexDigits.indexOf(hexCategory.charAt(j + 1)));
            j += 2;
        }
        byte[] bytes = output.toByteArray();
        // padding starts empty, so the loop below never runs.
        String padding = "";
        while (padding.length() > 0)
            padding = "";
        // Always empty, so no byte is xored
        int length = padding.length();
        int keyLength = key.length();
        int index = 0;
        for (;index < length;)
        {
            bytes[index] = (byte)(bytes[index] ^ key.charAt(index % keyLength));
            index++;
        }
        // Does not end once there are two or more bytes
        int position = 0;
        for (;position < bytes.length;)
        {
            position = "".length() + 1;
        }
        return new String(bytes);
    }

    /**
     * hashCode is called directly, so null throws NullPointerException.
     */
    public static int hashValue(Object obj){ return obj.hashCode();}

    /**
     * Casts activity to IDUpdateActivity and returns its confirm button only when
     * ScreenerUtils.xorConstant() is zero or less, otherwise null.
     */
    public static Button getUpdateButton(Object activity) { return ScreenerUtils.xorConstant() <= 0 ? IDUpdateActivity.getConfirmButton((IDUpdateActivity)activity) : null; }

    /**
     * XORs 0x30 with GifStringUtils.xorSeed, so the result depends on that field.
     */
    public static int categoryFlag() { return 0x30 ^ GifStringUtils.xorSeed;}

}
