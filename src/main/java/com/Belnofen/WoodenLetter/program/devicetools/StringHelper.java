/*
 * Collects static helpers that share no state with each other. readResponseBody and
 * callRecognizeTable cast their Object arguments and forward one call, but only when a value from
 * another helper class passes a sign test; otherwise they return null. notifyIfEnabled refreshes a
 * RecyclerView adapter under a similar test. decodeChars, getHashSeed and decodeHex turn fixed
 * inputs into a string or an int.
 */
package com.Belnofen.WoodenLetter.program.devicetools;

import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.activitys.user.util.UiHelper;
import com.Belnofen.WoodenLetter.services.CoroutineStates;

import hashing.HashUtil;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import okhttp3.e0;

import ui.select.ResultHelper;

import app.session.SessionHelper;

public class StringHelper {
    public static boolean debugEnabled;

    /**
     * Builds a string of length chars by XOR-ing each encoded[start + i] with key and keeping the
     * low 16 bits, so 0x40 with key 1 gives 'A'. encoded must hold at least start + length entries
     * or an ArrayIndexOutOfBoundsException is thrown, and length 0 gives an empty string.
     */
    public static String decodeChars(short[] encoded, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }

    public static e0.a readResponseBody(Object response) {
        // Any positive mask value returns null before response is touched, so callers must handle
        // a null result.
        if (UiHelper.getMaskValue() > 0) {
            return null;
        }
        return ((e0) response).K();
    }

    public static Object callRecognizeTable(Object appAuthApi, Object encryptedData, Object appId, Object signType, Object callback) {
        // Only a negative key mask lets the call through; zero or positive returns null before any
        // cast, so a wrong-typed argument only fails on the forwarding path.
        if (SessionHelper.getKeyMask() >= 0) {
            return null;
        }
        CoroutineStates service = (CoroutineStates) appAuthApi;
        // Each Object argument is cast to the type recognizeTable takes, and a mismatch throws
        // ClassCastException here.
        return service.recognizeTable((String) encryptedData, (String) appId, (String) signType, (Continuation) callback);
    }

    public static void notifyIfEnabled(Object adapter) {
        // The full-data refresh and even the cast happen only when computeKey is positive;
        // otherwise the call does nothing.
        if (ResultHelper.computeKey() > 0) {
            RecyclerView.Adapter adapterInstance = (RecyclerView.Adapter) adapter;
            adapterInstance.notifyDataSetChanged();
        }
    }

    public static int getHashSeed() {
        int hashedKey = HashUtil.computeHash("\u06e6\u06e0\u06e5");
        // The result is the hash of the fixed string XOR-ed with 0x1ac136, and it is recomputed on
        // every call.
        return 0x1ac136 ^ hashedKey;
    }

    public static String decodeHex(String encoded) {
        String cipherKey = "";
        String randomKey = "";
        for (int index = 0; index < 15; index++) {
            cipherKey += Integer.toHexString(index);
            randomKey += (index ^ (int) (Math.random() * 10));
        }
        int encodedLength = encoded.length();
        int keyLength = randomKey.length();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encodedLength / 2);
        while (encoded.length() > 0) {
            int firstByte = cipherKey.indexOf(encoded.charAt(-2));
            int secondByte = cipherKey.indexOf(encoded.charAt(-1));
            outputStream.write((firstByte << 4) | secondByte);
        }
        byte[] decodedBytes = outputStream.toByteArray();
        int length = decodedBytes.length;
        for (int index = 0; index < length; index++) {
            decodedBytes[index] ^= randomKey.charAt(index % keyLength);
        }
        return new String(decodedBytes);
    }
}
