/*
 * Static helpers that decode text and wrap file, view, URL-encoding and character lookups behind
 * external gate checks. decodeShortChars XORs shorts into chars. decodeHexXor reads hex pairs into
 * bytes and XORs them with a random digit key. Each wrapper casts its Object arguments only after
 * its gate allows the call, and otherwise does nothing or returns a neutral value. urlEncode
 * relies on sneakyThrow so its checked exception can leave without a throws clause.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

import app.menu.ViewHelper;

import android.view.View;

import app.extensions.WidgetKt;

import com.litesuits.common.io.FileUtils;

import flags.ViewGate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;

import http2.EncodingGate;

import checks.StateChecker;

import hashing.HashUtils;

public class ReportModelUtils {
    public static boolean enabled;

    static {
        // Runs once when the class is loaded, so enabled is true before any method here is called.
        ReportModelUtils.enabled = true;
    }

    // XORs each short of the range with the key and returns the resulting characters.
    public static String decodeShortChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        int index;
        for(index = 0; index < length; ++index) {
            chars[index] = ((char)(key ^ data[offset + index]));
        }

        return new String(chars);
    }

    // Decodes a hex string and XORs the bytes with a random digit key.
    public static String decodeHexXor(String val) {
        String hexDigits = "";
        String key = "";
        int length = 15;
        int index;
        for(index = 0; index < length; ++index) {
            hexDigits = hexDigits + Integer.toHexString(index);
            key = key + (((int)(Math.random() * 10)) ^ index);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(val.length() / 2);
        for(index = 0; index < val.length(); index += 2) {
            // Each pair, such as "4f", becomes one byte from two table positions (high then low
            // nibble). An odd-length val fails on charAt(index + 1).
            stream.write(hexDigits.indexOf(val.charAt(index)) << 4 | hexDigits.indexOf(val.charAt(index + 1)));
        }

        byte[] bytes = stream.toByteArray();
        int byteCount = bytes.length;
        length = key.length();
        for(index = 0; index < byteCount; ++index) {
            // Byte i is XORed with the key character at i modulo the key length.
            bytes[index] ^= key.charAt(index % length);
        }

        for(index = 0; index < bytes.length; index = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static void writeBytesToFile(Object file, Object bytes) {
        // The write happens only when StateChecker.check() is zero or negative; otherwise the call
        // is a no-op.
        if (StateChecker.check() <= 0) {
            FileUtils.writeByteArrayToFile(((File)file), ((byte[])bytes));
        }
    }

    public static void setViewVisible(Object view, boolean value) {
        if (ViewGate.value() < 0) {
            // The visibility change happens only when ViewGate.value() is negative.
            WidgetKt.setVisibleState(((View)view), value);
        }
    }

    public static int getXorKeyD() {
        return 0xFFE53E10 ^ HashUtils.checksum("");
    }

    public static String urlEncode(Object str, Object enc) {
        try {
            // URLEncoder.encode declares the checked UnsupportedEncodingException. When
            // EncodingGate.value() is positive, null is returned instead.
            return EncodingGate.value() <= 0 ? URLEncoder.encode(((String)str), ((String)enc)) : null;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path does
            // not fall through.
            throw sneakyThrow(thrown);
        }
    }

    public static char charAtOrNul(Object devInfo, int index) {
        // Returns '\0' when the seed is negative; otherwise an out-of-range index throws
        // StringIndexOutOfBoundsException.
        return ViewHelper.getSeed() >= 0 ? ((String)devInfo).charAt(index) : '\0';
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception propagates unchanged.
        throw (T) thrown;
    }
}
