package com.Belnofen.WoodenLetter.databinding;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.activitys.user.SetEmailFragmentDialog;
import com.Belnofen.WoodenLetter.activitys.user.util.DialogDismissClickListener;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.Belnofen.WoodenLetter.app.widget.AppWidgetUtils;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

import guards.GuardState;

public class DialogUtils {
    public static int threshold = 0x63;

    // XORs count values starting at offset with key.
    public static String decodeChars(short[] offsets, int offset, int count, int key) {
        char[] decoded = new char[count];
        for (int i = 0; i < count; i++) {
            // Key 0x41 XOR stored 0x01 gives char 0x40; offset + count beyond the array end
            // throws.
            decoded[i] = (char) (key ^ offsets[offset + i]);
        }
        return new String(decoded);
    }

    public static AppDialog getDialog(Object object) {
        if (GuardState.getGuardState() >= 0)
            return ((DialogDismissClickListener) object).dialog;
        return null;
    }

    public static int getKeyMask() {
        // The mask comes from this constant XOR the value _0OoOo0O0.oO0oo0Oo returns for the
        // literal.
        return 0xffe54999 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e3\u06e1\u06df");
    }

    // Hex-decodes the input and XORs it with a randomly built digit key.
    public static String decodeString(String encoded) {
        String map = "";
        String k = "";
        for (int i = 0; i < 0xf; i++) {
            map += Integer.toHexString(i);
            k += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(encoded.length() / 2);
        // Input is read in hex pairs, high half first, so "2f" would need f in map, which holds
        // only 0 to e.
        for (int i = 0; i < encoded.length(); i += 2) {
            bo.write(map.indexOf(encoded.charAt(i)) << 4 | map.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = bo.toByteArray();
        int bl = bytes.length;
        int kl = k.length();
        for (int i = 0; i < bl; i++) {
            // Key chars repeat every kl bytes.
            bytes[i] ^= k.charAt(i % kl);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static void clickDialogButton(Object dialog, int which) {
        if (AppWidgetUtils.getWidgetState() >= 0)
            SetEmailFragmentDialog.onDialogClick((DialogInterface) dialog, which);
    }
}
