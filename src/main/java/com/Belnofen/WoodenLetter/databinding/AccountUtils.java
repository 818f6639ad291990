package com.Belnofen.WoodenLetter.databinding;

import android.view.View;

import androidx.lifecycle.v_2;

import com.Belnofen.WoodenLetter.activitys.user.LoginActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ConfirmDialogClickListener;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageViewModel;
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerUtils;
import com.alipay.android.phone.mrpc.core.a._0000O000000o0Oooo0O;
import com.google.android.material.bottomappbar._0O00oooO;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

public class AccountUtils {
    public static boolean enabled = true;

    // XORs count values starting at offset with key.
    public static String decodeChars(short[] offsets, int offset, int count, int key) {
        char[] decoded = new char[count];
        for (int i = 0; i < count; i++) {
            decoded[i] = (char) (key ^ offsets[offset + i]);
        }
        return new String(decoded);
    }

    public static int getKeyMask() {
        // The result is this constant XOR whatever _0OoOo0O0.oO0oo0Oo returns for the literal.
        return 0xffff2479 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06df\u06e3");
    }

    public static boolean isEnabled(Object listener) {
        if (_0000O000000o0Oooo0O._0000O000000o0O0O0o00_2() < 0)
            return ((ConfirmDialogClickListener) listener).confirmable;
        return false;
    }

    // Hex-decodes the input and XORs it with a randomly built digit key.
    public static String decodeString(String encoded) {
        String map = "";
        String k = "";
        // map and k are rebuilt on each call, and k's random digits make the key differ between
        // calls.
        for (int i = 0; i < 0xf; i++) {
            map += Integer.toHexString(i);
            k += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(encoded.length() / 2);
        // Two chars make one byte, high half first, so "1a" gives 1 << 4 | 10 = 26; an odd-length
        // input throws StringIndexOutOfBoundsException at charAt(i + 1).
        for (int i = 0; i < encoded.length(); i += 2) {
            bo.write(map.indexOf(encoded.charAt(i)) << 4 | map.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = bo.toByteArray();
        int bl = bytes.length;
        int kl = k.length();
        for (int i = 0; i < bl; i++) {
            // Byte i XORs with key char i % kl, so the key wraps round for inputs longer than k.
            bytes[i] ^= k.charAt(i % kl);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static v_2 getLiveData(Object viewModel) {
        if (_0O00oooO.o0o0OoOO() <= 0)
            return ((AccountManageViewModel) viewModel).getOperationResult();
        return null;
    }

    public static void showLoginView(Object loginActivity, Object view) {
        if (RulerUtils.getRulerState() <= 0)
            LoginActivity.onLoginButtonClick2((LoginActivity) loginActivity, (View) view);
    }
}
