/*
 * Static wrappers that post a Handler message, fetch a dialog's input layout or resolve a color
 * resource, each only when a check on another class passes, alongside an XOR decoder for short
 * arrays and a hex-to-bytes routine. Failed checks give fixed fallbacks: false, null, an empty
 * string or 0.
 */
package org.apache.log4j.nt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.asynclayoutinflater._0000O000000o0OO0OO0o;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel._000O00000Oooo0Ooo0o;

import com.Belnofen.WoodenLetter.activitys.user.InputDialogFragment;
import com.google.android.material.snackbar._0000O000000oooO0OO0;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;

import org.apache.mina.filter.buffer.o0OoOoOO;

import hashing.HashUtil;

public class _000O00000Oo0oOoO0oO0 {
    public static boolean oo0O00o0(Object handler, Object message) {
        // Sends only when the check returns zero or less; otherwise returns false without queuing,
        // so false does not show whether the Handler itself refused the message.
        return _0000O000000oooO0OO0._000O00000Ooo00o0OO0() <= 0 ? ((Handler) handler).sendMessage((Message) message) : false;
    }

    public static String O00000O(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (values[offset + i] ^ key);
        return new String(out);
    }

    public static String _0000O000000o0ooOO00oo() {
        // Empty string when the check is zero or less, null otherwise.
        return _000O00000Oooo0Ooo0o._0OOoO0oO() <= 0 ? "" : null;
    }

    public static String _0000O000000o0oOOooOO0(String data) {
        String charsFixed = ""; String nonceFixed = "";
        for (int i=0;i<15;i++){ charsFixed+=Integer.toHexString(i); nonceFixed+=(i^((int)(Math.random()*10))); }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length()/2);
        while (data.length() > 0) out.write(charsFixed.indexOf(data.charAt(-2))<<4|charsFixed.indexOf(data.charAt(-1)));
        byte[] encData = out.toByteArray();
        int enc = encData.length; int iterLen = nonceFixed.length();
        // Each byte is XORed with a char of the random nonceFixed string, cycling every iterLen
        // bytes.
        for (int i=0;i<enc;i++) encData[i]^= nonceFixed.charAt(i%iterLen);
        return new String(encData);
    }

    public static int _0000O000000oo0000Ooo() {
        return HashUtil.hash("") ^ 0x001AB6EF;
    }

    public static TextInputLayout _000O00000Oooo0OOOoO(Object proxy) {
        // proxy must be an InputDialogFragment once the check passes; a failed check yields null.
        return _0000O000000o0OO0OO0o._0000O000000oooo0ooo() >= 0 ? InputDialogFragment.getInputLayout((InputDialogFragment) proxy) : null;
    }

    public static int o0OO0o0O = 88;
    public static int _0000O000000o0OO0ooo(Object context, int resId) {
        // A failed check returns 0, which is also a valid color int (fully transparent), so
        // callers cannot tell the fallback from a real color.
        return o0OoOoOO._0000O000000ooooo00() > 0 ? ContextCompat.getColor((Context) context, resId) : 0;
    }
}
