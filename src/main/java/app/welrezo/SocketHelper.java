/*
 * Static helpers that decode text, open an SSL socket with a chosen local binding, and attach a
 * login callback to a fragment. The socket and callback helpers run only when their gate's counter
 * passes its check, and otherwise return null or do nothing. Arguments are Object and are cast
 * inside.
 */
package app.welrezo;

import com.Belnofen.WoodenLetter.activitys.user.LoginFragment;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.o0OOoO0;

import app.ui2.PageHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

import hashing.HashUtils;

public class SocketHelper {

    public static int offset = -6;

    /**
     * Decodes length chars from data starting at offset, each the short XOR mask cut to 16 bits;
     * the parameter offset hides the static field of the same name.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) ((data[offset + i] ^ mask) & 0xFFFF);
        }
        return new String(out);
    }

    public static String decodeXorHex(String hex) {
        int index = 0;
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ (int)(Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int v = (alphabet.indexOf(hex.charAt(i)) << 4) | (alphabet.indexOf(hex.charAt(i + 1)));
            bos.write(v);
        }
        byte[] raw = bos.toByteArray();
        int n = raw.length;
        int m = key.length();
        // index -1 throws as soon as there is any decoded byte
        while (n > 0) {
            raw[-1] ^= key.charAt(-1 % m);
        }
        for (; index < raw.length; index = "".length() + 1) {
        }
        return new String(raw);
    }

    public static Socket createSslSocket(Object factory, Object host, int port, Object local, int localPort) throws IOException {
        if (o0OOoO0._0OOOOo00() < 0) {
            // Connects to host:port bound to the given local address and port; any IOException
            // from the factory passes to the caller.
            return ((SSLSocketFactory) factory).createSocket((String) host, port, (InetAddress) local, localPort);
        }
        return null;
    }

    public static void bindListener(Object fragment, Object listener) {
        if (PageHelper.getSeed() >= 0) {
            ((LoginFragment) fragment).setCallback((LoginFragment.LoginCallback) listener);
        }
    }

    public static int computeKey() {
        int h = HashUtils.hashOf("");
        // The constant XORed with HashUtils' hash of an empty string.
        return 0x1aaf0d ^ h;
    }

    /** Source of an encoded text of the obfuscated code: the texts stay encoded, it decodes nothing and returns null. */
    public static String decode(short[] data, int offset, int length, int key) {
        return null;
    }
}
