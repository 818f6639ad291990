/*
 * Implements the RC4 stream cipher. a(String) runs key scheduling to build the 256-entry
 * permutation, and a(byte[], a) XORs data with the keystream drawn from that permutation.
 * a(byte[]) applies this with a fixed built-in key, and because XOR is symmetric the same call
 * both encrypts and decrypts.
 */
package com.ta.utdid2.a.a;

public class e {
    public static class a {

        public int x;
        public int y;
        public int[] d;

        private a() {
            d = new int[256];
        }
    }

    public static byte[] a(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return a(bytes, a("RC4_KEY_PLACEHOLDER"));
    }

    public static a a(String key) {
        if (key == null) {
            return null;
        }
        a state = new a();

        // initial permutation
        for (int i = 0; i < 256; i++) {
            state.d[i] = i;
        }
        state.x = state.y = 0;
        // scramble
        int index = 0;
        int n = 0;
        try {
            for (int i = 0; i < 256; i++) {
                // The key is cycled through by index modulo its length; an empty key makes charAt
                // throw, and the catch turns that into a null state.
                n = (key.charAt(index) + state.d[i] + n) % 256;
                int tmp = state.d[i];
                state.d[i] = state.d[n];
                state.d[n] = tmp;
                index++;
                index %= key.length();
            }
        } catch (Exception ignored) {
            return null;
        }

        return state;
    }

    public static byte[] a(byte[] data, a state) {
        int i, j;

        if (data == null || state == null) {
            return null;
        }
        i = state.x;
        j = state.y;

        for (int k = 0; k < data.length; k++) {
            i++;
            i %= 256;
            j = (j + state.d[i]) % 256;
            int tmp = state.d[i];
            state.d[i] = state.d[j];
            state.d[j] = tmp;
            int n = (state.d[i] + state.d[j]) % 256;
            int t = n;
            n = state.d[t];
            // The input array itself is overwritten and returned, not a copy.
            data[k] ^= n;
        }

        // Saving i and j lets a later call on the same state continue the keystream instead of
        // restarting it.
        state.x = i;
        state.y = j;

        return data;
    }
}
