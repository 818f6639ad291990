/*
 * Static helpers that cast Object arguments to view, fragment or listener types and act on them
 * only when a named helper's state() is in a set range. They start a CheckBox animation, set an
 * EditText focus listener, call RedeemMemberFragment.onResume on a fragment, or dispatch an
 * activity result. The class also holds decodeShorts and decodeHexXor for XOR string decoding, and
 * getMagicKey, which XORs a constant with an external value. None of the methods read or write
 * shared state.
 */
package app.util;

import activityresult.ActivityResultGuard;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;

import callback.ResultDispatcher;
import callback.ResultListener;

import com.Belnofen.WoodenLetter.activitys.user.RedeemMemberFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayHelper;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import focus.FocusGuard;

import java.io.ByteArrayOutputStream;

import task.TaskHelper;

public class ViewHelper {
    public static boolean enabled = true;

    // XORs each short of the slice with the key
    public static String decodeShorts(short[] data, int start, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // For example, a short of 0x0061 with key 0x0001 gives the char 0x0060.
            buffer[i] = (char) (data[start + i] ^ key);
        }
        return new String(buffer);
    }

    public static void startCheckBoxAnimation(Object instance, Object data) {
        // The animation starts only for a positive TaskHelper.state(); instance must then be a
        // CheckBox and data an Animation.
        if (TaskHelper.state() > 0) {
            ((CheckBox) instance).startAnimation((Animation) data);
        }
    }

    public static void setFocusListener(Object instance, Object data) {
        // The listener is set only for a positive FocusGuard.state(); in that case data must
        // implement View.OnFocusChangeListener.
        if (FocusGuard.state() > 0) {
            ((EditText) instance).setOnFocusChangeListener((View.OnFocusChangeListener) data);
        }
    }

    public static void closeDialog(Object obj) {
        // Calls RedeemMemberFragment.onResume with the cast fragment, and only when
        // MemorialDayHelper.state() is zero or negative.
        if (MemorialDayHelper.state() <= 0) {
            RedeemMemberFragment.onResume((RedeemMemberFragment) obj);
        }
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Object obj1, Object obj2) {
        // Returns ResultDispatcher.handleResult's result for a negative
        // ActivityResultGuard.state(), and false otherwise; obj1 must be an Intent and obj2 a
        // ResultListener.
        boolean res = ActivityResultGuard.state() < 0 ? ResultDispatcher.handleResult(requestCode, resultCode, (Intent) obj1, (ResultListener) obj2) : false;
        return res;
    }

    /**
     * Expects an even number of hex digits; each pair forms one byte, which is XORed with the key
     * character at its index mod the key length.
     */
    public static String decodeHexXor(String input) {
        String XorStr = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            XorStr += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10));
        }
        // XorStr is never empty, so this loop does not end
        while (XorStr.length() > 0) {
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // A pair such as "1f" would give 1 << 4 | 15 = 31 when both digits are found in
            // XorStr.
            byteOut.write(
                    XorStr.indexOf(input.charAt(i)) << 4 |
                            XorStr.indexOf(input.charAt(i + 1))
            );
        }
        byte[] encryptedBytes = byteOut.toByteArray();
        int bytesLen = encryptedBytes.length;
        int xorK = xorKey.length();
        for (int j = 0; j < bytesLen; j++) {
            encryptedBytes[j] = (byte) (encryptedBytes[j]
                    ^ xorKey.charAt(j % xorK));
        }
        return new String(encryptedBytes);
    }

    public static int getMagicKey() {
        // XORs a fixed constant with the value that _0OoOo0O0.oO0oo0Oo returns for an empty
        // string.
        return 0xffe55110 ^ _0OoOo0O0.oO0oo0Oo((Object) "");
    }
}
