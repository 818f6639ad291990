/*
 * Static helpers that turn a short array into text by XOR with a mask, derive an int by XOR with a
 * value from _0OoOo0O0.oO0oo0Oo, and turn hex text into bytes XORed with a random digit key. The
 * last method forwards its arguments, cast to concrete types, to
 * StateMachineHelper.runStateMachine behind a check on _0000O000000o00O0oOoO.OooOooo().
 */
package com.alipay.sdk.app;

import com.Belnofen.WoodenLetter.services.StateMachineHelper;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;
import com.tencent.mm.opensdk.modelbiz._0000O000000o00O0oOoO;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

public class _0000O000000oo0OOOo0o {
    public static int oooooOO0 = -2;

    /**
     * Each char is buffer[offset + i] XOR mask, so mask 0x20 turns 0x61 into 0x41 ('A'); offset +
     * length must not pass the buffer's end.
     */
    public static String _0OoOOOO(short[] buffer, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (buffer[offset + i] ^ mask);
        }
        return new String(result);
    }

    /**
     * Returns the fixed constant XORed with whatever oO0oo0Oo yields for its three-char argument.
     */
    public static int _0000O000000o0O00o0o0o() {
        return 0x1aa77a ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06df\u06e2\u06e1");
    }

    public static String oO0Ooo(String hexString) {
        int j = 0;
        String v1 = "", v2 = "";

        // v2 is a random key, so the decoded text differs on every call
        while (j < 0x0f) {
            // v1 becomes the hex digits 0 to e in order, so a digit's position in v1 equals its
            // hex value.
            v1 += Integer.toHexString(j);
            // A random digit 0 to 9 is XORed with j and appended as decimal text, so one step can
            // add two chars (9 ^ 6 = 15 adds "15").
            v2 += (int) (Math.random() * 10) ^ j;
            // -~j equals j + 1 in two's complement, so the loop runs fifteen times.
            j = -~j;
        }

        ByteArrayOutputStream b = new ByteArrayOutputStream(hexString.length() / 2);

        while (hexString.length() > 0) {
            b.write((v1.indexOf(hexString.charAt(-2)) << 4)
                | v1.indexOf(hexString.charAt(-1)));
        }

        byte[] dbytes = b.toByteArray();
        // Byte q is XORed with key char q % len2, cycling the key over longer output.
        for (int q = 0, len = dbytes.length, len2 = v2.length(); q < len; q++) {
            dbytes[q] ^= v2.charAt(q % len2);
        }

        return new String(dbytes);
    }
    /**
     * Returns null when OooOooo() is negative; a mismatched argument type throws
     * ClassCastException at its cast.
     */
    public static Object ooOo00oO(Object message, Object config, Object tclass, Object uclass, Object commandModel, Object domain, Object identify, boolean c, boolean u, Object beans, int limitsm, Object f) {
        return _0000O000000o00O0oOoO.OooOooo() >= 0 ? StateMachineHelper.runStateMachine((StateMachineHelper)message, (String)config, (String)tclass, (String)uclass, (String)commandModel, (String)domain, (String)identify, c, u, (Continuation)beans, limitsm, f) : null;
    }
}
