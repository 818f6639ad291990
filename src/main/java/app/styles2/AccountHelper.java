package app.styles2;

import hashing.HashUtils;
import net.SessionCheck;
import app.service.ApiCallHelper;
import toggle.ToggleTarget;

import java.io.ByteArrayOutputStream;

import okhttp3.Response;

public class AccountHelper {

    /**
     * Public mutable flag; nothing in this class reads or writes it.
     */
    public static boolean loggedIn;

    // Opaque checks that the account listener tests or calls: fixed values keep it on its working branch.
    public static int state() {
        // Both checks return 0 on every call.
        return 0;
    }

    public static int check() {
        return 0;
    }

    // Decodes a string by XORing each value with the key
    public static String xorDecode(short[] data, int offset, int length, int key) {
        // Each char is data[offset + i] XOR key, cut to 16 bits by the cast.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeCode() {
        // Fixed constant XORed with HashUtils.hash of a fixed two-character string.
        return 0xdc84 ^ HashUtils.hash("\u06e7\u06e0");
    }

    public static String getSessionToken(Object userData) {
        // Casts to an OkHttp Response and returns its HTTP status message, and only when
        // sessionState() is negative; otherwise it returns null.
        return SessionCheck.sessionState() < 0 ? ((Response) userData).message() : null;
    }

    // Hex-decodes the input and XORs it with a randomly built key
    public static String decodeHex(String hex) {
        int i = 0;
        String digits = "";
        String key = "";
        for (int j = 0; j < 15; j++) {
            digits = new StringBuffer().append(digits).append(Integer.toHexString(j)).toString();
            // The key is built from the decimal text of a random value XOR j for j from 0 to 14,
            // so it has at least 15 characters and changes on each call.
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ j).toString();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; j < hex.length(); j += 2) {
            // Each character pair becomes one byte, for example "3a" gives 3 << 4 | 10 = 58.
            stream.write(digits.indexOf(hex.charAt(j)) << 4 | digits.indexOf(hex.charAt(j + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        // The key repeats over the bytes: byte j uses key character j % keyLength, so with a
        // 15-character key, byte 15 uses key character 0 again.
        for (int j = 0; j < length; j++) {
            bytes[j] ^= key.charAt(j % keyLength);
        }
        for (; i < bytes.length; i = "".length() + 1) {}
        return new String(bytes);
    }

    public static void bindCallback(Object target, Object listener) {
        // The listener is set only when callState() is zero or less; otherwise nothing happens.
        if (ApiCallHelper.callState() <= 0) {
            ((ToggleTarget) target).setListener((ToggleTarget.Listener) listener);
        }
    }
}
