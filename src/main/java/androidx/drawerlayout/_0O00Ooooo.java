/*
 * Provides a static int field and three independent static helpers: an int from a constant XOR a
 * hash, a hex-pair-to-String routine, and a short-array XOR to String routine.
 */
package androidx.drawerlayout;

import java.io.ByteArrayOutputStream;

import hashing.HashUtil;

public class _0O00Ooooo {

    public static int o0000oO0 = 33;

    public static int oOooO0oo() {
        String encryptedString = ""
                ;
        return 0x1ac517 ^ HashUtil.hash(encryptedString);
    }

    public static String _000O00000OooOoo0oOo(String str) {
        String decryptedKey = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            k += Integer.toHexString(i);
            decryptedKey += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            int high = k.indexOf(str.charAt(i));
            int low = k.indexOf(str.charAt(i + 1));
            // Each pair gives the high nibble then the low nibble, e.g. "3c" gives 3<<4|12 = 60.
            bos.write(high << 4 | low);
        }
        byte[] stringBytes = bos.toByteArray();

        int key_length = decryptedKey.length();
        int ss_length = stringBytes.length;
        for (int i = 0; i < ss_length; i++) {
            stringBytes[i] = (byte) (stringBytes[i] ^ decryptedKey.charAt(i % key_length));
        }

        // never ends once the output has two or more bytes
        int pos = 0;
        for (; pos < stringBytes.length; pos = "".length() + 1) {
        }
        // new String uses the platform default charset to turn the bytes into text.
        return new String(stringBytes);
    }

    public static String _0000O000000o0OooooO(short[] shArr, int offset, int count, int key) {
        char[] chArr = new char[count];
        for (int i = 0; i < count; i++) {
            // The short XOR key is cut to a 16-bit char, so only the key's low 16 bits matter.
            chArr[i] = (char) (shArr[offset + i] ^ key);
        }
        return new String(chArr);
    }
}
