/*
 * Static helpers. One builds a string by XORing a range of short codes with a key. One turns hex
 * text into bytes and XORs them with a generated key. One combines a constant by XOR with another
 * class's result.
 */
package androidx.navigation.common;

import com.litesuits.android.log._0000O000000o000O000ooo0;

import java.io.ByteArrayOutputStream;

public class _000O00000Ooo00O0Oo {

    public static int _0OoOo0O = 18;

    // XORs each code with the key to build a string
    public static String oo00oOO(short[] codes, int offset, int len, int key) {
        char[] chars = new char[len];
        // Each output char is the low 16 bits of key XOR the code, so len chars are read starting
        // at codes[offset]. A negative len throws NegativeArraySizeException.
        for (int i = 0; i < len; ++i) chars[i] = (char) (key ^ codes[offset + i]);
        return new String(chars);
    }

    public static String _000O00000Oo0o00o00OO(String text) {
        StringBuilder src = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 15; ++i) {
            src.append(Integer.toHexString(i));
            int key = ((int) (Math.random() * 10));
            builder.append("" + (i ^ key));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length() / 2);
        while (text.length() > 0) {
            int highIndex = src.indexOf("" + text.charAt(-2));
            int lowIndex = src.indexOf("" + text.charAt(-1));
            int bval = highIndex << 4 | lowIndex;
            baos.write(bval);
        }

        byte[] buf = baos.toByteArray();
        int L = buf.length;
        String key = builder.toString();

        int kl = key.length();
        for (int i = 0; i < L; i++) {
            buf[i] ^= key.charAt(i % kl);
        }

        return new String(buf);
    }

    public static int oOO0oOo() {
        // The result is 0x1ac885 XORed with whatever the called method returns for an empty
        // string.
        return 0x1ac885 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }
}
