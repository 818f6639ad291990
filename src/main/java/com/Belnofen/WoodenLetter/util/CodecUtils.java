package com.Belnofen.WoodenLetter.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests for the signer summary and URL decoding for the payment log. */
public final class CodecUtils {
    private CodecUtils() {
    }

    /** Lower-case hex digest of the bytes with the algorithm, SHA-512 when it is null. */
    public static String hashBytes(String algorithm, byte[] data) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm == null ? "SHA-512" : algorithm).digest(data)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Hex SHA-512 of the text's UTF-8 bytes. */
    public static String hashString(String text) throws NoSuchAlgorithmException {
        return hashBytes(null, text.getBytes(StandardCharsets.UTF_8));
    }

    /** URL-decodes the text with the charset, UTF-8 when it is null. */
    public static String decode(String text, String charset) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, charset == null ? "UTF-8" : charset);
    }
}
