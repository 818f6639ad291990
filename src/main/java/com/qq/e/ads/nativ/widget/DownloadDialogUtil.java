/*
 * Static helpers that decode strings and forward calls to a download task and a choice dialog.
 * Each forward runs only when a gate value from another class passes its test. Strings come back
 * either from a slice of shorts XOR-ed with one key or from hex digit pairs XOR-ed with a key
 * string.
 */
package com.qq.e.ads.nativ.widget;

import com.Belnofen.WoodenLetter.app.dialog.ChoiceDialog;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskInfo;

import app.indicator.TextDecoder;

import java.io.ByteArrayOutputStream;
import java.util.List;

import hashing.HashUtil;

import guard.ClickGuard;

public class DownloadDialogUtil {
    public static String decodeShortSlice(short[] src, int start, int length, int key) {
        char[] out = new char[length];
        for(int i = 0;i < length;i ++) {
            out[i] = (char)(src[start + i] ^ key);
        }
        return new String(out);
    }
    public static void setDownloadId(Object task, Object value) {
        // A negative ClickGuard state lets value, which must be a Long, reach setSize; otherwise
        // the call does nothing.
        if (ClickGuard.getState() < 0) {
            ((DownloadTaskInfo) task).setSize((Long) value);
        }
    }
    public static boolean dialogShown;
    public static void setDialogList(Object dialog, Object items) {
        // Only a positive code passes items on, as a raw List, to the dialog.
        if (TextDecoder.getCode() > 0) {
            ((ChoiceDialog) dialog).setItems((List) items);
        }
    }
    public static int getMaskB() {
        return (int) (HashUtil.hash("") ^ 0x001AC1D6L) ;
    }
    public static String decodeHexPair(String input) {
        String CHARS = "";
        String K = "";
        for(int i = 0; i < 15; i++) {
            CHARS += Integer.toHexString(i);
            // Each piece is i XOR a random digit from 0 to 9, written in decimal, so K changes
            // between calls and can run past 15 characters.
            K += i ^ (int)(Math.random() * 10) ;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length() >> 1);
        // Empty input skips the loop and returns an empty string.
        while(input.length() > 0) {
            int c1 = CHARS.indexOf(input.charAt(-2));
            int c2 = CHARS.indexOf(input.charAt(-1));
            c1 = ((c1 << 4) | c2);
            bos.write(c1);
        }
        byte[] byteKey = bos.toByteArray();
        int len = byteKey.length;
        int keyLen = K.length();
        // Byte i is XOR-ed with the code of K's character at i modulo K's length, so the key
        // repeats over longer data; '3', for example, has code 51.
        for(int i = 0;i  < len; i++) {
            byteKey[i] = (byte)((byteKey[i] ^ K.charAt(i % keyLen)));
        }
        return new String(byteKey);
    }
}
