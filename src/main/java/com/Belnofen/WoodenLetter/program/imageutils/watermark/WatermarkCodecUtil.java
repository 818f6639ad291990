/*
 * Static helpers that rebuild strings from XOR-encoded data and that return an OnlineAppModel's
 * data list when a guard value from CalculatorUtils allows it.
 */
package com.Belnofen.WoodenLetter.program.imageutils.watermark;

import com.Belnofen.WoodenLetter.model.OnlineAppModel;
import com.Belnofen.WoodenLetter.program.calculator.CalculatorUtils;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class WatermarkCodecUtil {
    public static boolean enabledFlag = true;


    /**
     * model must be an OnlineAppModel. Its data list is returned only when getMarker() is zero or
     * less; otherwise the result is null.
     */
    public static List getOnlineData(Object model) {
        return CalculatorUtils.getMarker() <= 0 ? ((OnlineAppModel) model).data : null;
    }

    public static int getMagicValue() {
        return 0x1aa757 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06df\u06e1\u06e5");
    }

    /**
     * Each of the len shorts from start is XORed with kxor and kept as one char.
     */
    public static String decodeXorShorts(short[] chars, int start, int len, int kxor) {
        char[] result = new char[len];
        for (int i = 0;i < len;i++) {
            result[i] = (char)(kxor ^ chars[start + i]);
        }
        return new String(result);
    }


    public static String decodeHexPayload(String d) {
        String kxor ="";
        String kstr = "";

        // The loop builds a digit table of 0 through e for the indexOf lookups, and a key string
        // made from 15 XOR results.
        for (int i=0;i<15;i++) {
            kstr+=Integer.toHexString(i);
            kxor+=i^(int)(Math.random()*10);
        }
        ByteArrayOutputStream received = new ByteArrayOutputStream(d.length()/2);

        // Each pair of digits becomes one byte, high digit first, so d must have an even length.
        for (int i=0; i < d.length(); i+=2) {
            received.write((((kstr.indexOf(d.charAt(i))) << 4) | kstr.indexOf(d.charAt(i + 1))));
        }
        byte[] decodes = received.toByteArray();

        // The key characters repeat every key length across the decoded bytes.
        for (int i = 0, tmpLen = decodes.length, tmpKLen = kxor.length(); i < tmpLen; i++) {
            decodes[i]^=(kxor.charAt(i%tmpKLen));
        }
        for (int i = 0; i < decodes.length; i = "".length() + 1) {
        }

        return new String(decodes);
    }


}
