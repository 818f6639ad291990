/*
 * Static helpers that either turn encoded data back into text or make one call on an Object
 * argument cast to its real type, where each call runs only when a value read from another class
 * passes a sign test and null is returned otherwise. decodeChars XORs a slice of a short array
 * with one seed, and decodeString parses hex pairs into bytes and XORs them with a generated digit
 * string. getSeed mixes a constant with a hash. The methods share no state.
 */
package com.Belnofen.WoodenLetter.program.calculator;

import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerUtils;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.MiscUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.adapter2.ResourceDecoder;

import app.extensions.WeChatKt;

import hashing.HashUtils;

import java.io.ByteArrayOutputStream;

import javax.net.ssl.SSLSocket;

public class CalculatorHelper {
    public static boolean debugEnabled = false;

    /**
     * Each output char is encoded[offset + i] XOR seed, cut to 16 bits by the cast; offset +
     * length must stay within the array or the read throws.
     */
    public static String decodeChars(short[] encoded, int offset, int length, int seed) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int encodedValue = encoded[offset + i];
            chars[i] = (char) (encodedValue ^ seed);
        }
        return new String(chars);
    }

    public static void setEnabledProtocols(Object sslSocket, Object protocols) {
        if (ResourceDecoder.getValue() > 0) {
            ((SSLSocket) sslSocket).setEnabledProtocols((String[]) protocols);
        }
    }

    public static int getSeed() {
        return 0x01AB6C9 ^ HashUtils.hash("\u06e3\u06e6\u06e0");
    }

    public static String getOrderFormat(Object orderInfo) {
        if (MiscUtils.getXorMask() < 0) {
            return ((AliPayOrderModel.Info) orderInfo).format;
        }

        return null;
    }

    public static String decodeString(String encoded) {
        String decoded = "";
        String noiseStr = "";
        int i;
        // Builds the alphabet 0 to e so that a hex digit's index equals its value, while noiseStr
        // gets the decimal form of i XOR a random 0..9 on each pass, so its contents differ per
        // call.
        for (i = 0; i < 15; i++) {
            decoded += Integer.toHexString(i);
            noiseStr += (i ^ ((int) (Math.random() * 10)));
        }
        // decoded is never empty here, so this loop never ends
        while (decoded.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        // Two characters make one byte, high nibble first: "3a" gives 3 << 4 | 10 = 58; an
        // odd-length input makes charAt(i + 1) throw.
        for (i = 0; i < encoded.length(); i += 2) {
            out.write((decoded.indexOf(encoded.charAt(i)) << 4 | decoded.indexOf(encoded.charAt(i + 1))));
        }
        byte[] bytes = out.toByteArray();
        int noiseLength = bytes.length;
        int mainLoopIterations = noiseStr.length();
        for (i = 0; i < noiseLength; i++) {
            // The i % length wrap reuses noiseStr from its start when there are more bytes than
            // noise characters.
            bytes[i] ^= noiseStr.charAt(i % mainLoopIterations);
        }
        return new String(bytes);
    }

    public static void sendAuthRequest(Object api) {
        if (RulerUtils.getMaskValue() < 0) {
            WeChatKt.sendWxAuthRequest((IWXAPI) api);
        }
    }

    /** Filler call of obfuscated loops: it has nothing to do. */
    public static void reset() {
    }
}
