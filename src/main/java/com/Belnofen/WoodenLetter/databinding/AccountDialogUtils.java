/*
 * Static helpers that take plain Object arguments and cast them to the real types before use.
 * getBindingRoot returns a data binding's root view and showAccountDialog passes a dialog button
 * click to AccountManageActivity's listener, but only when their state check returns a negative
 * number; otherwise they return null or do nothing. decodeChars, getKeyMask and decodeString turn
 * stored numbers or hex text into a String or an int mask.
 */
package com.Belnofen.WoodenLetter.databinding;

import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity.AccountListener;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ThirdPartyUtils;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines._0000O000000o00o0o0o0Oo;

public class AccountDialogUtils {
    public static int depth = 4;

    // XORs count values starting at offset with key.
    public static String decodeChars(short[] offsets, int offset, int count, int key) {
        char[] decoded = new char[count];
        for (int i = 0; i < count; i++) {
            // Each char is the low 16 bits of key XOR one short, so key 0x41 with value 0x01 gives
            // 0x40; offset + count must not pass the array end, or the loop throws
            // ArrayIndexOutOfBoundsException.
            decoded[i] = (char) (key ^ offsets[offset + i]);
        }
        return new String(decoded);
    }

    public static int getKeyMask() {
        // The mask depends on what _0OoOo0O0.oO0oo0Oo returns for this literal, so the constant
        // alone does not fix the result.
        return 0xffe54207 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e5\u06e1\u06e5");
    }

    public static View getBindingRoot(Object binding) {
        // The cast runs only on the negative branch, so a wrong argument type fails with
        // ClassCastException only there.
        if (_0000O000000o00o0o0o0Oo._0000O000000ooOo000o() < 0)
            return ((ViewDataBinding) binding).getRoot();
        return null;
    }

    // Hex-decodes the input and XORs it with a randomly built digit key.
    public static String decodeString(String encoded) {
        String map = "";
        String k = "";
        // The loop runs 15 times (i = 0 to 14), so map gets the hex digits 0 to e, and k gets
        // fifteen pieces of random digit XOR i, some of two chars (9 ^ 6 gives "15"), so the key
        // is new on every call.
        for (int i = 0; i < 0xf; i++) {
            map += Integer.toHexString(i);
            k += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(encoded.length() / 2);
        while (encoded.length() > 0) {
            bo.write(map.indexOf(encoded.charAt(-2)) << 4 | map.indexOf(encoded.charAt(-1)));
        }
        byte[] bytes = bo.toByteArray();
        int bl = bytes.length;
        int kl = k.length();
        for (int i = 0; i < bl; i++) {
            // The key repeats every kl chars, so byte kl XORs with the same key char as byte 0.
            bytes[i] ^= k.charAt(i % kl);
        }
        return new String(bytes);
    }

    public static void showAccountDialog(Object activity, Object dialog, int which) {
        // The cast arguments and which are handed on unchanged; on a zero or positive state
        // nothing happens.
        if (ThirdPartyUtils.getThirdPartyState() < 0)
            AccountListener.onDialogButtonClick((AccountManageActivity) activity, (DialogInterface) dialog, which);
    }
}
