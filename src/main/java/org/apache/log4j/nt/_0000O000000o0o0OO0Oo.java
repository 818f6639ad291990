/*
 * Static helpers that forward to Android and app calls behind integer checks, plus two string
 * routines: one turns a short array into text by XOR with a key, the other parses a hex string
 * into bytes. Each forwarding method calls through only when its check passes and otherwise
 * returns a fixed fallback, so callers must handle null or false.
 */
package org.apache.log4j.nt;

import com.Belnofen.WoodenLetter.activitys.user.InputLayoutHelper;
import com.Belnofen.WoodenLetter.model.UserNameUpdatableModel;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;

import app.pkg.AppDataHelper;

import org.apache.mina.proxy.utils.o00oOo0o;

import hashing.HashUtil;

public class _0000O000000o0o0OO0Oo {
    public static int _0000O000000oOooooOo() {
        return HashUtil.hash("") ^ 0xFFE53AAA;
    }

    /**
     * Each char is the matching short XORed with key and cut to 16 bits, e.g. 0x61 ^ 0x20 gives
     * 0x41; offset plus length must stay within values or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String _0O00oo000(short[] values, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) out[i] = (char) (values[offset + i] ^ key);
        return new String(out);
    }

    public static void _0000O000000o00o0OOoooo(Object layout) {
        if (AppDataHelper.getState() < 0) InputLayoutHelper.attachLengthWatcher((TextInputLayout) layout);
    }

    public static boolean _000O00000Oo0O0OooO0 = false;

    public static String _0000O000000o0O00o0oO0(String data) {
        String charsFixed = ""; String nonceFixed = "";
        // charsFixed becomes the fifteen digits 0 to e, so a pair such as "1a" parses to 1<<4|10,
        // which is 26; nonceFixed gets fresh random digits on each call.
        for (int i=0;i<15;i++){ charsFixed+=Integer.toHexString(i); nonceFixed+=(i^((int)(Math.random()*10))); }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length()/2);
        // Reads two chars per step, so odd-length input throws StringIndexOutOfBoundsException at
        // charAt(i+1); write keeps only the low 8 bits.
        for (int i=0;i<data.length(); i+=2) out.write(charsFixed.indexOf(data.charAt(i))<<4|charsFixed.indexOf(data.charAt(i+1)));
        byte[] encData = out.toByteArray(); String noncense = "";
        while (noncense.length() > 0) { noncense=""; if(noncense.length()==0) noncense=""; }
        int noncenseLen = noncense.length(); int iterLen = nonceFixed.length();
        for (int i=0;i<noncenseLen;i++) encData[i]^= nonceFixed.charAt(i%iterLen);
        // i is set back to 1 on every pass
        for (int i=0;i<encData.length;i="".length()+1) {}
        // The bytes are turned into text with the platform default charset.
        return new String(encData);
    }

    public static boolean _0000O000000oo0O000(Object proxy) {
        // Reads the model's data field only when CourierUtils reports a negative state; otherwise
        // the result is false without touching proxy.
        return CourierUtils.getState() < 0 ? ((UserNameUpdatableModel) proxy).data : false;
    }

    public static BaseViewHolder _0000O000000oooOooO0o(Object holder, int id, boolean visible) {
        return o00oOo0o._000O00000Oo0o0OO0Oo0() <= 0 ? ((BaseViewHolder) holder).setGone(id, visible) : null;
    }
}
