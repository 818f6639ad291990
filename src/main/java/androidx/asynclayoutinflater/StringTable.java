/*
 * Decodes encoded strings and exposes a guarded LoginActivity companion, with no shared state.
 * decodeHex builds a hex alphabet and a random-digit key on each call and XORs the decoded bytes
 * with that key, and decodeShorts XORs a slice of shorts with one key.
 */
package androidx.asynclayoutinflater;

import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.tencent.mm.opensdk.openapi._0000O000000oooOo0ooO;

import java.io.ByteArrayOutputStream;

/**
 * 加密数据处理器 - StringTable
 */
public class StringTable {
    
    /**
     * 151 ^ 137 is 30, so enabled starts true.
     */
    public static boolean enabled = (151 ^ 137) != 0;

    public static int computeKey() {
        return 0x1aa848 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06df\u06e8\u06e3");
    }

    public static String decodeHex(String data) {
        String a = "";
        String b = "";
        for (int i = 0; i < 15; i++) {
            a += Integer.toHexString(i);
            // Each piece is a random digit XORed with i, so the key's length can vary between
            // calls.
            b += (int)(Math.random() * 10) ^ i;
        }
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length() / 2);
        while (data.length() > 0) {
            int val = (a.indexOf(data.charAt(-2)) << 4) | a.indexOf(data.charAt(-1));
            baos.write(val);
        }
        
        byte[] bytes = baos.toByteArray();
        int len = bytes.length;
        int kLen = b.length();
        for (int i = 0; i < len; i++) {
            // Byte i uses key character i % kLen, so the key repeats over longer data.
            bytes[i] ^= b.charAt(i % kLen);
        }
        return new String(bytes);
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static LoginActivity.Companion getWxApi() {
        // Non-negative results return null; only a negative one yields LoginActivity.Companion.
        if (_0000O000000oooOo0ooO.o00oO0O0() >= 0) {
            return null;
        }
        return LoginActivity.Companion;
    }
}
