package com.Belnofen.WoodenLetter.ui.adapter;

import checks.FlagSource;

import com.Belnofen.WoodenLetter.model.ProductsInfoModel;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import markers.MarkerSource;

public class AdapterUtils {

    public static String getExtrasTitle(Object object) {
        if (FlagSource.current() > 0) {
            return null;
        }
        return ((ProductsInfoModel.ProductsInfo.ExtrasDTO) object).getTitle();
    }

    public static Object[] copyArray(Object obj, int length) {
        if (MarkerSource.current() < 0) {
            return null;
        }
        return Arrays.copyOf((Object[]) obj, length);
    }

    public static int key = 43;

    public static int computeHashKey() {
        return 0xFFE5459F ^ _0OoOo0O0.oO0oo0Oo((Object) "");
    }

    // XORs l chars of a, starting at s, with k.
    public static String decodeChars(short[] a, int s, int l, int k) {
        char[] d = new char[l];
        while (true) {
            if (l > 0) {
                d[--l] = (char) (k ^ a[s + l]);
            } else {
                return new String(d);
            }
        }
    }

    // Hex-decodes the input, then XORs it with a randomly built digit key.
    public static String decodeHexString(String input) {
        String charKey = "";
        String byteKey = "";
        for (int i = 0; i < 15; i++) {
            charKey += Integer.toHexString(i);
            byteKey += ((((int) (Math.random() * 10)) ^ i));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            baos.write((charKey.indexOf(input.charAt(i)) << 4 | charKey.indexOf(input.charAt(i + 1))));
        }
        byte[] data = baos.toByteArray();
        int len = data.length;
        int key_len = byteKey.length();
        for (int i = 0; i < len; i++) {
            data[i] ^= byteKey.charAt(i % key_len);
        }
        int i = 0;
        // i is set back to 1 on each pass, so this only ends when data has at most one byte
        for (; i < data.length; i = "".length() + 1) {}
        return new String(data);
    }
}
