/*
 * Static helpers that turn XOR-encoded short arrays and hex strings into text, derive a seed
 * constant, and forward calls to a binding host or an OkHttp builder only when a gate value allows
 * it. The methods keep no shared state. Each forwarding method casts its Object arguments, so a
 * wrong type raises ClassCastException.
 */
package com.Belnofen.WoodenLetter.program.query.postalcodequery;

import androidx.core.text._000O00000OoOooOOO;

import com.Belnofen.WoodenLetter.program.calculator.jobscore.JobScoreStrings;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.fingertip.WxShareHelper;

import app.binding.BindingHost;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;

public class PostalRequestHelper {

    /**
     * Evaluates to -585. decodeShortChars never reads it, because its own offset parameter shadows
     * it.
     */
    public static int offset = 127 - 712;

    /**
     * XORs each of len shorts, starting at offset, with key and keeps the low 16 bits as a char;
     * for example 70 ^ 7 = 65 gives 'A'. offset + len past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeShortChars(short[] encoded, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    // 十六进制字符串解码后与随机掩码逐字节异或
    public static String decodeHexXor(String h) {
        int i = 0;
        String hex = "";
        String mask = "";
        for (int j = 0; j < 15; j++) {
            hex += Integer.toHexString(j);
            mask += (int) Math.floor(Math.random() * 10) ^ j;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(h.length() / 2);
        while (h.length() > 0) {
            baos.write((hex.indexOf(h.charAt(-2)) << 4) | hex.indexOf(h.charAt(-1)));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int maskLength = mask.length();
        for (; i < length; i++) {
            bytes[i] ^= mask.charAt(i % maskLength);
        }
        return new String(bytes);
    }

    public static void applyList(Object o, Object a) {
        // setList is called only when the gate value is zero or negative; the List cast is
        // unchecked.
        if (_000O00000OoOooOOO._0000O000000ooOO0oOOo() <= 0)
            ((BindingHost) o).setList((List) a);
    }

    public static int getSeed() {
        // The constant is -886, so a threshold of 0 yields -886.
        return 0xfffffc8a ^ JobScoreStrings.triggerThreshold;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object obj) { return obj.hashCode(); }

    public static OkHttpClient.Builder applyHostnameVerifier(Object o, Object a) {
        // When the flag mask is positive it returns null instead of a builder, so callers must
        // check for null before chaining.
        return WxShareHelper.getFlagMask() > 0 ? null : ((OkHttpClient.Builder) o).hostnameVerifier((HostnameVerifier) a);
    }

}
