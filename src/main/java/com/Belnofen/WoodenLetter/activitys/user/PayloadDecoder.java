/*
 * Static helpers that cast untyped arguments to concrete types and rebuild strings from encoded
 * data. addHeader and getMethodName first check an external gate value and return null when it is
 * positive; otherwise they cast their arguments and delegate or read a field. decodeShortArray and
 * decryptPayload both recover text by XORing code units with a key. decryptPayload also turns hex
 * digit pairs into bytes through a lookup against a key string it builds itself.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.media.ooO0ooO0;
import android.support.v4.media.session._0OO0OooO;

import androidx.databinding.adapters._0oOoO0o0O;
import androidx.documentfile._0O00Oooo;

import buffers.BufferText;

import strings.StringMetrics;

import cn.lanrofen.view.BufferAppends;

import com.Belnofen.WoodenLetter.model.AliPayOrderModel;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryGate;
import com.Belnofen.WoodenLetter.program.otherutils.cangtou.CharReader;
import com.makeramen.roundedimageview._000O00000OooOooOo;
import com.qq.e.mediation.interfaces._000O00000OooOO00O0o;
import com.robinhood.ticker._0000O000000o0OOooOo0;

import java.io.ByteArrayOutputStream;

import keys.KeySeed;

import randoms.RandomSource;

public class PayloadDecoder {

    public static boolean initialized;

    /**
     * Returns null without touching target when the gate value is positive. Otherwise target must
     * be an okhttp3.b0_2.a_2 and key and value must be Strings, or the casts throw
     * ClassCastException.
     */
    public static okhttp3.b0_2.a_2 addHeader(Object target, Object key, Object value) {
        if (_000O00000OooOO00O0o._000O00000Oo0O0o0OO0() > 0) return null;

        okhttp3.b0_2.a_2 builder = (okhttp3.b0_2.a_2) target;
        return builder.a((String) key, (String) value);
    }

    /**
     * obj must be an AliPayOrderModel.Info. A null result can mean the gate fired or that the
     * method field is itself null.
     */
    public static String getMethodName(Object obj) {
        if (WordQueryGate.gateValue() > 0) return null;

        AliPayOrderModel.Info info = (AliPayOrderModel.Info) obj;
        return info.method;
    }

    /**
     * The result is the fixed constant XORed with whatever the external call returns for its
     * string argument.
     */
    public static int computeSeed() {
        return 0x1ac1ff ^ _0000O000000o0OOooOo0._000O00000Oooo0O00O_3("\u06e6\u06e4\u06e2");
    }

    /**
     * Each short is XORed with key and kept as a 16-bit char, so 0x44 with key 5 gives 0x41 ('A').
     * A length of 0 yields an empty string; offset plus length past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeShortArray(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    // Decodes a hex string through a derived alphabet, then XORs the bytes with a derived key.
    public static String decryptPayload(String hexInput) {
        String keyA = KeySeed.seedText();
        String keyB = KeySeed.seedText();

        // keyA and keyB each get fifteen appended values. keyB's values use a random fraction
        // scaled to 0–9 and XORed with the round index, so keyB can differ between calls.
        for (int i = 0; i < 15; i++) {
            keyA = BufferText.asString(BufferAppends.append(BufferAppends.append(new StringBuffer(), keyA), _0OO0OooO._0000O000000o0OOooo0(i)));

            keyB = BufferText.asString(ooO0ooO0._0OOOOoo0(BufferAppends.append(new StringBuffer(), keyB), (int) (RandomSource.nextFraction() * 10) ^ i));
        }

        // Spins for as long as keyA is non-empty
        while (StringMetrics.length(keyA) > 0) {
        }

        // The capacity is half the input length, because every two hex characters become one byte.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(StringMetrics.length(hexInput) / 2);
        for (int j = 0; j < StringMetrics.length(hexInput); j += 2) {
            char hi = (CharReader.charAt(hexInput, j));
            char lo = (CharReader.charAt(hexInput, j + 1));

            // The helper's result for hi is shifted up four bits and ORed with its result for lo;
            // results 3 and 10 give the byte value 0x3A.
            int value = (_0oOoO0o0O._0000O000000o0O0oooo(keyA, hi) << 4) |
                    _0oOoO0o0O._0000O000000o0O0oooo(keyA, lo);
            _000O00000OooOooOo._0O00ooO0o(byteArrayOutputStream, value);
        }
        byte[] resultBytes = _0O00Oooo._0000O000000o0o0oOOOo0(byteArrayOutputStream);

        int len = resultBytes.length;
        int keyLen = StringMetrics.length(keyB);
        // keyB is cycled over the bytes: with keyLen 4, byte 5 uses keyB's character 1.
        for (int k = 0; k < len; k++) {
            resultBytes[k] ^= (CharReader.charAt(keyB, k % keyLen));
        }

        // The bytes are decoded with the platform default charset.
        return new String(resultBytes);
    }

}
