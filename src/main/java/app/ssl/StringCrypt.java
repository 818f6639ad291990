/*
 * Helpers for OkHttpClient.Builder calls and for decoding strings. Each builder call runs only
 * when a static check passes and yields null otherwise. The builder and its arguments come in as
 * Object and are cast inside. Decoding reads hex into bytes and XORs them with a key that is
 * rebuilt at random on every call.
 */
package app.ssl;

import androidx.viewpager.widget.oo0Oo0;

import com.litesuits.common._000O00000Oo0oO0ooo0O;

import hashing.HashUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.o_2;

public class StringCrypt {
    public static boolean enabled;
    
    // XORs each char of the given slice with the key
    public static String decodeShorts(short[] data, int start, int len, int key) {
        final char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char)(data[start + i] ^ key);
        }
        return new String(out);
    }
    
    public static OkHttpClient.Builder executeCall(Object req, Object arg) {
        // When oo0Oo0._000O00000OooOOo0OOo() is negative, arg is cast to o_2 and passed to the
        // builder's e method, whose result is returned.
        return oo0Oo0._000O00000OooOOo0OOo() < 0 ? ((OkHttpClient.Builder)req).e((o_2)arg) : null;
    }
    
    public static OkHttpClient.Builder callWithTimeout(Object obj, long timeout, Object unit) {
        // The builder's M method gets the timeout and unit only when
        // _000O00000Oo0oO0ooo0O.ooOOOO0O() is zero or more.
        return _000O00000Oo0oO0ooo0O.ooOOOO0O() >= 0 ? ((OkHttpClient.Builder)obj).M(timeout, (TimeUnit)unit) : null;
    }
    
    public static int hashSeed() {
        return 0xffe54941 ^ HashUtil.hashOf("");
    }
    
    // Hex-decodes the input and XORs it with a key of random digits
    public static String decodeHexXor(String hexKey) {
        String base = "";
        String key = "";
        // key gets one Math.random digit XOR i per step, so two calls with the same input can
        // differ.
        for (int i = 0; i < 5 * 3; i++) {
            base += Integer.toHexString(i);
            key += ((int)(Math.random() * 10)) ^ i;
        }
        java.io.ByteArrayOutputStream _code = new java.io.ByteArrayOutputStream(hexKey.length() / 2);
        for (int i = 0; i < hexKey.length(); i+=2) {
            _code.write(base.indexOf(hexKey.charAt(i)) << 4 | base.indexOf(hexKey.charAt(i + 1)));
        }
        byte[] code = _code.toByteArray();
        // If the first key char is '3' (0x33), a decoded byte 0x1a becomes 0x1a ^ 0x33 = 0x29.
        for (int i = 0, len = code.length, reiLen = key.length() ; i < len; i++) {
            code[i] = (byte) (code[i] ^ key.charAt(i % reiLen));
        }
        final byte[] delayExec = code;
        // the counter never gets past 1
        for (int i = 0 ; i < delayExec.length ; i = "".length() + 1) {
            code = delayExec;
        }
        // The bytes become a String through the platform default charset.
        return new String(code);
    }
    
    
}
