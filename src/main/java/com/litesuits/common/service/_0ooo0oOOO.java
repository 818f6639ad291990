/*
 * Static helpers that cast an object to a socket, an EditText or an activity and then call one of
 * its members, but only when a check from another class returns the right sign. The file also
 * holds a byte decoder with a per-call random key, a char decoder with a fixed XOR, and an int
 * formed by XOR with a lookup.
 */
package com.litesuits.common.service;

import android.view.View;
import android.widget.EditText;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.ui.online.ByteStringCodec;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import network.NetworkChecker;

import java.io.ByteArrayOutputStream;

import javax.net.ssl.SSLSocket;

import ui.widgets.ViewUtils;

import resource.Resource;

public class _0ooo0oOOO {
    public static boolean _0000O000000oO000o0oO;

    public static int _0000O000000oO0oOOOO() {
        // The lookup result is XORed with a constant, so the return value follows that lookup's
        // value exactly.
        return 0xffe54cf7 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e2\u06e7\u06e6");
    }

    public static String[] _000O00000Ooo00OO0oO(final Object socket) {
        // When the computed key is zero or above, this returns null and never touches the socket;
        // otherwise it returns the socket's enabled protocols.
        return ViewUtils.computeKey() < 0 ? ((SSLSocket) socket).getEnabledProtocols() : null;
    }

    public static void _0Oo00Oo0(Object activity, final Object resource) {
        // The activity and resource are cast only when the network status is negative, so wrong
        // types fail only in that case.
        if (NetworkChecker.getStatus() < 0) MemberSubActivity.handleResource((MemberSubActivity)activity, (Resource)resource);
    }

    public static void _0oOO0oOo0(final Object editText, final Object listener) {
        // The listener is attached only when the codec key is zero or less, and otherwise the
        // EditText keeps whatever listener it had before.
        if (ByteStringCodec.computeKey() <= 0) ((EditText)editText).setOnFocusChangeListener((View.OnFocusChangeListener)listener);
    }

    public static String o00o0(String encoded) {
        int base = 15;
        String alphabet = "";
        String key = "";
        for (int i = 0; i < base; i++) {
            // The alphabet holds 0 to e, so an input containing f maps to -1; because the key uses
            // random digits, decoding the same input twice can give different text.
            alphabet += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        int encLen = encoded.length();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encLen / 2);
        int pos = 0;
        while (pos < encLen) {
            // Consume two hex chars per decoded byte.
            char high = encoded.charAt(pos++);
            char low = encoded.charAt(pos++);
            buffer.write((alphabet.indexOf(high) << 4) | alphabet.indexOf(low));
        }
        byte[] data = buffer.toByteArray();
        int dataLen = data.length;
        int keyLen = key.length();
        for (int i = 0; i < dataLen; i++) {
            // Each byte is XORed with a key char code between 48 and 57, and the key repeats when
            // the data is longer than the key.
            data[i] = (byte) (data[i] ^ key.charAt(i % keyLen));
        }
        pos = 0;
        for (; pos < data.length; pos = "".length() + 1) {
        }
        return new String(data);
    }

    public static String _000O00000Oo00O000o0o(short[] stream, int offset, int len, int xor) {
        char[] out = new char[len];
        // Each short is narrowed to a char after the XOR, so only the low sixteen bits are kept.
        for (int i=0;i<len;i++) out[i] = (char) (stream[offset+i] ^ xor);
        return new String(out);
    }
}
