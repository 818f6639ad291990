/*
 * Static helpers that rebuild strings by XOR-ing a slice of a short array with one key, turn a hex
 * string into bytes that are XORed with a per-call key, and return values chosen by checks in
 * other classes. The methods share no state and can be called in any order. The public boolean
 * field is declared here but no method in this class reads or writes it.
 */
package androidx.core.provider;

import androidx.renderscript._0000O000000oo0o000;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class _0000O000000oOO00 {
    public static boolean _000O00000Oo0OOOo0o0;

    /**
     * Reads count shorts from offset and XORs each one with key, so 0x43 with key 0x02 gives 0x41,
     * 'A'. The slice must lie inside the array. A count of zero gives an empty string.
     */
    public static String oOO0OOoO(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for(int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    // 十六进制字符串
    public static String _000O00000Oo0ooO0OOo0_2(String hexString) {
        // The table gets Integer.toHexString for 0 to 14, which is the digits 0 through e. The key
        // gets the decimal text of i XOR a random digit from 0 to 9, so it changes from call to
        // call.
        String hexTable = "";
        String key = "";
        for(int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            key += i ^ (int)(Math.random() * 10);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hexString.length() / 2);
        while (hexString.length() > 0) {
            stream.write(hexTable.indexOf(hexString.charAt(-2)) << 4 | hexTable.indexOf(hexString.charAt(-1)));
        }
        byte[] bytes = stream.toByteArray();
        byte[] decoded = new byte[bytes.length];
        // Each byte is XORed with the key char at i modulo the key length, so the key repeats over
        // longer input.
        for(int i = 0, M = bytes.length, l = key.length(); i < M; i++) {
            decoded[i] = (byte) (bytes[i] ^ key.charAt(i % l));
        }
        return new String(decoded);
    }

    public static int o0ooo000() {
        // The result depends only on HashUtil.hash of this fixed string, XORed with the constant.
        return 0xffe5423a ^ HashUtil.hash("\u06e5\u06df\u06e2");
    }

    public static String oooooo0() {
        // Gives the fixed string only when o0o00() is positive and null otherwise, so callers must
        // handle null.
        return _0000O000000oo0o000.o0o00() > 0 ? "\u06e3\u06e3\u06e0" : null;
    }
}
