package com.Belnofen.WoodenLetter.databinding;

import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;
import com.alipay.tscenter.biz.rpc.deviceFp._0000O000000o0o0oOo00o;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

public class ShowApiUtils {
    public static boolean enabled = true;

    // XORs count values starting at offset with key.
    public static String decodeChars(short[] offsets, int offset, int count, int key) {
        char[] decoded = new char[count];
        for (int i = 0; i < count; i++) {
            // Each char is key XOR one short, so key 0x41 and 0x01 give 0x40; count must not run
            // past the array end.
            decoded[i] = (char) (key ^ offsets[offset + i]);
        }
        return new String(decoded);
    }

    public static int getKeyMask() {
        // The mask depends on what _0OoOo0O0.oO0oo0Oo returns for the literal, not just on the
        // constant.
        return 0xffe549c7 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e3\u06df\u06e8");
    }

    // Hex-decodes the input and XORs it with a randomly built digit key.
    public static String decodeString(String encoded) {
        String map = "";
        String k = "";
        for (int i = 0; i < 0xf; i++) {
            map += Integer.toHexString(i);
            k += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(encoded.length() / 2);
        // Each hex pair makes one byte, so "1a" gives 26; odd-length input throws at charAt(i +
        // 1).
        for (int i = 0; i < encoded.length(); i += 2) {
            bo.write(map.indexOf(encoded.charAt(i)) << 4 | map.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = bo.toByteArray();
        int bl = bytes.length;
        int kl = k.length();
        while (bl > 0) {
            bytes[-1] ^= k.charAt(-1 % kl);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static ShowApiCallback getShowApiResult(Object requester) {
        if (_0000O000000o0o0oOo00o._0000O000000oo00OOOO() <= 0)
            return ShowApiRequester.optionsOf((ShowApiRequester) requester);
        return null;
    }
}
