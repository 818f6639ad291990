/*
 * Helpers for XOR string decoding, hex-plus-key decoding and a hash-derived constant, plus
 * accessors that cast an Object argument or fetch a client only when a check in another class
 * allows it. Each method stands alone, and no method uses the boolean field.
 */
package androidx.core.provider;

import common.ArrayHelper;

import com.Belnofen.WoodenLetter.model.CurrencyConvertModel;
import com.Belnofen.WoodenLetter.services.RequestParser;
import com.tencent.mm.opensdk.modelmsg.o0oooOO;

import java.io.ByteArrayOutputStream;

import checks.ModeChecker;

import okhttp3.a0_2;

import hashing.HashUtil;

public class _0000O000000ooo0OoO {
    public static boolean _000O00000OooOO00oOo;

    /**
     * Each char is data[start + i] XOR seed. With length zero the result is empty, and a slice
     * past the array end throws.
     */
    public static String _0O0oo00(short[] data, int start, int length, int seed) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char)(data[start + i] ^ seed);
        }
        return new String(buffer);
    }
    
    // 数值编码处理
    public static int _0000O000000o00oOoO0O() {
        // A fixed hash XORed with a constant, so the value stays the same while HashUtil.hash
        // stays the same.
        return 0x1ac182 ^ HashUtil.hash("\u06e6\u06e3\u06df");
    }


    // 对象成员访问
    public static CurrencyConvertModel.DataBean _0000O000000o0oOoO0Oo(Object converter) {
        // converter is cast only when getMode() is zero or below. A different type then throws
        // ClassCastException, and the other branch returns null without touching converter.
        if (ModeChecker.getMode() <= 0) {
            return ((CurrencyConvertModel)converter).data;
        } else {
            return null;
        }
    }

    public static String _0000O000000ooo0oOOoO_2() {
        // A non-negative size() picks the fixed string. A negative one gives null.
        if (ArrayHelper.size() >= 0) {
            return "\u06e4\u06e0\u06e1";
        } else {
            return null;
        }
    }

    public static String _0oO0o00o0(String input) {
        String t = "";
        String m = "";
        // t becomes the fifteen hex digits 0 to e. m holds random decimal text, so two calls do
        // not share a key.
        for (int i=0;i<15;i++){
            t+=Integer.toHexString(i);
            m+=(i^(int)(Math.random()*10));
        }

        ByteArrayOutputStream bous = new ByteArrayOutputStream(input.length()/2);
        String hex;
        int tmp;
        while (input.length() > 0) {
            hex = input;
            tmp = t.indexOf(hex.charAt(-2)) << 4 | t.indexOf(hex.charAt(-1));
            bous.write(tmp);
        }
        byte[] x=bous.toByteArray();
        byte[] d=new byte[x.length];
        int M=x.length;
        int c=m.length();
        // Each byte is XORed with m's char at i modulo c, which cycles the key.
        for(int i=0;i<M;i++)d[i]=(byte) (x[i]^m.charAt(i%c));
        return new String(d);
    }

    public static a0_2 oOoOo0oO() {
        // The client is returned only when _0oO0ooOoO() equals zero. Any other value gives null.
        if (o0oooOO._0oO0ooOoO() == 0) {
            return RequestParser.getClient();
        } else {
            return null;
        }
    }
}
