/*
 * Static helpers that each cast their Object arguments and make a single platform call, but only
 * when a separate gate value (GateHelper, ThreadGuard or ServiceGate) passes its check, returning
 * null or false or doing nothing otherwise. Alongside them sit two string decoders and a code
 * derived from a hash. The class keeps no state of its own apart from the public defaultCode
 * field.
 */
package app.helpers2;

import gate.GateHelper;
import hashing.HashUtils;
import ui.ThreadGuard;

import android.app.Activity;


import com.Belnofen.WoodenLetter.services.ServiceGate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public class ActivityHelper {

    public static int defaultCode = 61;

    // Decodes a string by XORing each value with the key
    public static String xorDecode(short[] data, int offset, int length, int key) {
        // Each output char is data[offset + i] XOR key, cut to 16 bits by the char cast; for
        // example 0x48 with key 0x01 gives 0x49. offset + length must stay within data, or the
        // loop throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    // Hex-decodes the input and XORs it with a randomly built key
    public static String decodeHex(String hex) {
        int i = 0;
        String digits = "";
        String key = "";
        // Fifteen passes build digits from the hex strings of 0 to 14, and key from the decimal
        // text of a random 0 to 9 value XOR j, so key changes on each call.
        for (int j = 0; j < 15; j++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(j)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ j).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; j < hex.length(); j += 2) {
            // Each pair of characters becomes one byte: the index of the first in digits, shifted
            // left four, ORed with the index of the second, so "3a" gives 3 << 4 | 10 = 58. An
            // odd-length input throws on charAt(j + 1).
            stream.write(digits.indexOf(hex.charAt(j)) << 4 | digits.indexOf(hex.charAt(j + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        // The bytes are turned into a string with the platform default charset.
        return new String(bytes);
    }

    public static int computeCode() {
        // Fixed constant XORed with HashUtils.hash of a fixed three-character string.
        return 0xffe55463 ^ HashUtils.hash("\u06e0\u06e7\u06e4");
    }

    public static Iterator getIterator(Object collection) {
        // Casts to List only on the true branch, so a non-List argument throws ClassCastException
        // only when gateState() is zero or more.
        return GateHelper.gateState() >= 0 ? ((List) collection).iterator() : null;
    }

    public static void runOnUi(Object activity, Object block) {
        // When threadState() is negative, the block is dropped without being run or reported.
        if (ThreadGuard.threadState() >= 0) {
            ((Activity) activity).runOnUiThread((Runnable) block);
        }
    }

    public static boolean addToList(Object list, Object value) {
        // Gives the result of ArrayList.add when serviceState() is zero or more, and false
        // otherwise without touching the list.
        return ServiceGate.serviceState() >= 0 ? ((ArrayList) list).add(value) : false;
    }

    /** Filler call of obfuscated loops: it has nothing to do. */
    public static void prepare() {
    }
}
