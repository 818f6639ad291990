/*
 * Decodes strings from short arrays or from hex text by XOR, reads the text of a ServiceRequest
 * when RequestGuard.state() is zero or negative, and mixes a constant into a hash key.
 * decodeHexXor walks the input two characters at a time, and each pair forms one byte. The methods
 * share no state.
 */
package app.util;

import com.Belnofen.WoodenLetter.services.ServiceRequest;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

import request.RequestGuard;

public class StringDecoder {
    public static int offset = -91;

    // XORs each short of the slice with the key
    public static String decodeShorts(short[] bytes, int startOffset, int outputSize, int key) {
        char[] out = new char[outputSize];
        for (int i = 0; i < outputSize; i++) {
            // bytes[startOffset + i] must exist for every i below outputSize, or an
            // ArrayIndexOutOfBoundsException is thrown.
            out[i] = (char) (bytes[startOffset + i] ^ key);
        }
        return new String(out);
    }

    /**
     * Reads input two characters at a time, so it expects an even length; an odd length makes
     * charAt(i + 1) throw.
     */
    public static String decodeHexXor(String input) {
        int index = 0;
        String XorStr = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            XorStr += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(input.length() / 2);
        // Each pair is high nibble then low nibble, e.g. "4a" gives 4 << 4 | 10 = 74.
        for (int i = 0; i < input.length(); i += 2) {
            byteOut.write(
                    XorStr.indexOf(input.charAt(i)) << 4 |
                            XorStr.indexOf(input.charAt(i + 1))
            );
        }
        byte[] encryptedBytes = byteOut.toByteArray();
        String padding = "";
        while (padding.length() > 0) {
            padding = "";
            if ("".length() == 0) {
                padding = "";
            }
        }
        // padding is always empty, so no byte is XORed
        int bytesLen = padding.length();
        int xorK = xorKey.length();
        for (int j = 0; j < bytesLen; j++) {
            encryptedBytes[j] = (byte) (encryptedBytes[j]
                    ^ xorKey.charAt(j % xorK));
        }
        for (; index < encryptedBytes.length; index = "".length() + 1) {
        }
        return new String(encryptedBytes);
    }

    public static String extractText(Object obj) {
        String r;
        // Returns null whenever RequestGuard.state() is positive, without touching obj.
        r = RequestGuard.state() <= 0
                ? ((ServiceRequest) obj).getText()
                : null;
        return r;
    }


    public static int getHashKey() {
        // XORs a fixed constant with the value that _0OoOo0O0.oO0oo0Oo returns for an empty
        // string.
        return 0x1aa825 ^ _0OoOo0O0.oO0oo0Oo((Object) "");
    }
}
