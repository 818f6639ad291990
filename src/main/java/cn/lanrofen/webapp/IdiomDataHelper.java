/*
 * Static helpers that build strings from XOR-masked short arrays or hex text. Alongside them are a
 * derived value, a hash pass-through and a cast forwarder that returns an idiom model's data only
 * when a check on oO0Oo0o reports a negative value.
 */
package cn.lanrofen.webapp;

import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomSolitaireModel;
import com.litesuits.android.view.oO0Oo0o;

import java.io.ByteArrayOutputStream;
import java.util.List;

import seed.SeedHolder;

public class IdiomDataHelper {
    public static int defaultLimit = -949;

    public static String decodeShortChars(short[] chars, int offset, int length, int mask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (chars[offset + i] ^ mask);
        }
        return new String(out);
    }

    public static String decodeHexString(String encoded) {
        int index = 0;
        String alphabet = "";
        String keyStream = "";
        for (int i = 0; i < 15; i++) {
            // alphabet becomes "0123456789abcde". keyStream is the decimal text of i XOR a random
            // digit from 0 to 9, so its content and length differ between calls.
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            keyStream = new StringBuffer().append(keyStream).append(i ^ ((int) (Math.random() * 10.0d))).toString();
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);
        int pos = 0;
        while (pos < encoded.length()) {
            outputStream.write((alphabet.indexOf(encoded.charAt(pos)) << 4) | alphabet.indexOf(encoded.charAt(pos + 1)));
            pos += 2;
        }
        byte[] bytes = outputStream.toByteArray();
        int length = bytes.length;
        int keyLength = keyStream.length();
        // Each decoded byte is XORed with the key chars in turn, and i % keyLength wraps back to
        // the start of the key.
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyStream.charAt(i % keyLength));
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int getStatusCode() {
        // With SeedHolder.value 0 this gives 0xfffffeb2, which is -334.
        return 0xfffffeb2 ^ SeedHolder.value;
    }

    public static int hashOf(Object obj) {
        // A null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static List getIdiomList(Object obj) {
        return oO0Oo0o._0000O000000oo0O00o() < 0 ? ((IdiomSolitaireModel) obj).getData() : null;
    }
}
