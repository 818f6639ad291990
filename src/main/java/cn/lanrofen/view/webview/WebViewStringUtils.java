/*
 * Static helpers that build strings from XOR-masked short arrays or hex text, and forward single
 * calls on untyped objects. Each forwarder casts its Object argument and acts only when a flag
 * read from another class passes, otherwise returning null or zero.
 */
package cn.lanrofen.view.webview;

import com.Belnofen.WoodenLetter.services.ApiConfig;
import com.Belnofen.WoodenLetter.ui.DownloadHelper;

import flags.FlagState;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.network2.RequestHelper;

public class WebViewStringUtils {
    public static int configValue = -188;

    /**
     * Each char is chars[offset + i] XOR mask, kept to 16 bits, so 0x61 ^ 0x20 gives 'A'. Reading
     * past the end of the array throws.
     */
    public static String decodeShortChars(short[] chars, int offset, int length, int mask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (chars[offset + i] ^ mask);
        }
        return new String(out);
    }

    public static String getServiceTag(Object obj) {
        return RequestHelper.getAppFlag() > 0 ? ((ApiConfig) obj).getTag() : null;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static long fileLength(Object obj) {
        // A positive level yields 0L, the same value an empty file gives.
        return FlagState.getLevel() <= 0 ? ((File) obj).length() : 0L;
    }

    public static int getOffsetConstant() {
        // With offsetSeed 0 this gives 0xfffffc02, which is -1022.
        return 0xfffffc02 ^ DownloadHelper.offsetSeed;
    }

    public static String decodeHexString(String encoded) {
        int index = 0;
        String alphabet = "";
        String keyStream = "";
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            keyStream = new StringBuffer().append(keyStream).append(i ^ ((int) (Math.random() * 10.0d))).toString();
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);
        int pos = 0;
        while (pos < encoded.length()) {
            // Two chars form one byte, high nibble first: "4a" gives 4 << 4 | 10 = 74. Input of
            // odd length throws at charAt(pos + 1).
            outputStream.write((alphabet.indexOf(encoded.charAt(pos)) << 4) | alphabet.indexOf(encoded.charAt(pos + 1)));
            pos += 2;
        }
        byte[] bytes = outputStream.toByteArray();
        String padding = "";
        while (padding.length() > 0) {
            padding = "";
            if ("".length() == 0) {
                padding = "";
            }
        }
        // padding stays empty, so the XOR loop below leaves the bytes as they were decoded.
        int length = padding.length();
        int keyLength = keyStream.length();
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyStream.charAt(i % keyLength));
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

}
