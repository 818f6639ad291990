/*
 * Static helpers with no instance state. There are two string decoders: one reads a hex string and
 * the other a slice of a short array. A key code comes from XOR with an external static field. The
 * other methods cast an Object argument and call one member on it, but only when an external state
 * check allows; otherwise they return null or do nothing. No method here calls another, so they
 * can be called in any order.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.sketchpad;

import android.content.Context;

import checks.UserCheck;

import com.Belnofen.WoodenLetter.activitys.user.UserAccountFragment;
import com.Belnofen.WoodenLetter.activitys.user.util.NavigationHelper;
import com.Belnofen.WoodenLetter.activitys.user.HostClickListener;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.alipay.sdk.app._0000O000000ooOo000OO;

import java.io.ByteArrayOutputStream;

import org.apache.log4j.or.jms.o0oooOO0;

import toggles.FeedbackToggle;

public class SketchpadUtils {
    public static int sketchKey = -333;

    public static String decodeHexString(String hex) {
        StringBuilder keyBuilder = new StringBuilder();
        StringBuilder bytesStr = new StringBuilder();
        // keyBuilder ends up as the lowercase digits 0 through e, so a character's index in it is
        // its hex value. bytesStr collects fifteen random decimal numbers.
        for (int i = 0; i < 0xF; i++) {
            keyBuilder.append(Integer.toHexString(i));
            bytesStr.append((int) (Math.random() * 10) ^ i);
        }
        int len = hex.length();
        ByteArrayOutputStream stream = new ByteArrayOutputStream(len / 2);
        // Each pair of characters gives one byte, with the first as the high nibble and the second
        // as the low one; for example, "4a" gives 4 << 4 | 10 = 74. The input length must be even,
        // or charAt(i + 1) throws.
        for (int i = 0; i < len; i += 2) {
            stream.write((keyBuilder.indexOf(String.valueOf(hex.charAt(i))) << 4 | keyBuilder.indexOf(String.valueOf(hex.charAt(i + 1)))));
        }
        byte[] bytes = stream.toByteArray();
        String decKeyStr = "";
        while (decKeyStr.length() > 0) {
            decKeyStr = "";
            if ("".length() == 0) {
                decKeyStr = "";
            }
        }
        int keylen = decKeyStr.length();
        int strlen = bytesStr.length();
        // keylen is always 0, so no byte is changed here
        for (int i = 0; i < keylen; i++) {
            bytes[i] = (byte) (bytes[i] ^ bytesStr.charAt(i % strlen));
        }
        // the index never goes past 1, so this spins when more than one byte was decoded
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        // new String uses the platform default charset.
        return new String(bytes);
    }

    /**
     * XORs len shorts starting at offset and keeps the low 16 bits of each as a char; for example,
     * 0x48 ^ 0x01 = 0x49, which is 'I'. offset + len must not exceed source.length, and a negative
     * len throws NegativeArraySizeException.
     */
    public static String decodeShorts(short[] source, int offset, int len, int xor) {
        char[] dest = new char[len];
        for (int i = 0; i < len; i++) {
            dest[i] = (char) (source[offset + i] ^ xor);
        }
        return new String(dest);
    }

    /**
     * Reads the external field on each call, so the result follows that field's current value.
     */
    public static int getKeyCode() {
        return 0x144 ^ _0000O000000ooOo000OO._000O00000OoooOOO0Oo;
    }

    /**
     * Returns null unless o0oooOO0.o0Oo00o() is positive; otherwise obj must be a DownloadTask, or
     * the cast throws ClassCastException.
     */
    public static DownloadTask.ScopeBlock getDownloadTask(Object obj) {
        if (o0oooOO0.o0Oo00o() <= 0) {
            return null;
        }
        return DownloadTask.scopeBlockOf(((DownloadTask) obj));
    }

    /**
     * Acts only when the state is zero or negative, the reverse of getDownloadTask's check; o must
     * be a NavigationHelper and o2 a Context.
     */
    public static void initWithContext(Object o, Object o2) {
        if (FeedbackToggle.state() <= 0) {
            ((NavigationHelper) o).openFeedbackPage(((Context) o2));
        }
    }

    /**
     * Returns null unless UserCheck.state() is positive; obj must be a HostClickListener, whose
     * host field is returned as it is.
     */
    public static UserAccountFragment getUserInfo(Object obj) {
        if (UserCheck.state() <= 0) {
            return null;
        }
        return ((HostClickListener) obj).host;
    }

    /**
     * Throws NullPointerException for a null argument.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
