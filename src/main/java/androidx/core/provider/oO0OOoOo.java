/*
 * Holds an XOR decoder for short-array slices, a hash-derived constant, and a hex decoder that
 * XORs its bytes with a random per-call key. The methods are independent. The public flag starts
 * true and is not used here.
 */
package androidx.core.provider;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class oO0OOoOo {

    public static boolean _0000O000000oooO0o0Oo = true;

    /**
     * Each result char is array[offset + i] XOR key, for length chars.
     */
    public static String _0000O000000o0OoOooo(short[] array, int offset, int length, int key) {
        char[] result = new char[length];
        for(int i = 0; i < length; ++i) {
            result[i] = (char)(array[offset + i] ^ key);
        }
        return new String(result);
    }

    public static int _0000O000000ooOO0oo0o() {
        // Fixed constant XORed with HashUtil.hash of a fixed three-char string.
        return 0x1ab24a ^ HashUtil.hash("\u06e2\u06df\u06e4");
    }

    public static String oO0oOoOO(String input) {
        String table = "";
        String key = "";
        
        // Build hex lookup table and a random key
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            key += String.valueOf(i ^ (int)(Math.random() * 10));
        }
        
        // Spins forever, since the table is never empty
        while (table.length() > 0) {}
        
        ByteArrayOutputStream output = new ByteArrayOutputStream(input.length() / 2);
        
        // Process hex string
        for (int i = 0; i < input.length(); i += 2) {
            output.write(table.indexOf(input.charAt(i)) << 4 | table.indexOf(input.charAt(i + 1)));
        }
        
        // XOR with key
        byte[] z = output.toByteArray();
        byte[] result = new byte[z.length];
        int size = z.length;
        int keyLen = key.length();
        
        // Bytes are XORed with key chars in turn, starting again after keyLen.
        for (int i = 0; i < size; i++) {
            result[i] = (byte)(z[i] ^ key.charAt(i % keyLen));
        }
        
        return new String(result);
    }


}
