/*
 * Provides an XOR decoder for short-array slices, a hex decoder with a random key, and a
 * hash-derived constant. It also has accessors that cast an Object to a model, interactor or
 * holder type only after a check in another class passes, and otherwise return null or do nothing.
 * The methods share no state, and the int field is not used here.
 */
package androidx.core.provider;

import androidx.constraintlayout.core.parser._0000O000000o00OoOo;

import com.Belnofen.WoodenLetter.model.WechatOrderModel;
import com.google.android.material.button.MaterialButton;

import app.binding.EditHolder;

import extensions.Flags;

import java.io.ByteArrayOutputStream;

import org.angmarch.views._000O00000Oo00O000O0oO;

import app.camera.task.AttributeReader;

import hashing.HashUtil;

public class oOoo00Oo {

    public static int _0000O000000o0ooo00 = -56;

    /**
     * fileOffset is only the start index and offset is the XOR key, so each char is
     * array[fileOffset + i] ^ offset.
     */
    public static String oO0OoO00(short[] array, int fileOffset, int length, int offset) {
        char[] decodedChars = new char[length];
        for (int i = 0; i < length; i++) {
            decodedChars[i] = (char) (array[fileOffset + i] ^ offset);
        }
        return new String(decodedChars);
    }

    public static String _0000O000000o0oo0oO0OO_2(Object object) {
        // The argument is cast to WechatOrderModel.Info only when the check is zero or above. A
        // negative result gives null with no cast.
        if (_000O00000Oo00O000O0oO._0000O000000oO000oo00() >= 0) {
            return ((WechatOrderModel.Info)object).getAppid();
        } else {
            return null;
        }
    }

    public static String _0000O000000oOooO0O0(String text) {

        String seq = "";
        String h = "";
        // The loop variable only counts 0 to 14. seq becomes the hex digits 0 to e, and h collects
        // random decimal text used as the key.
        for (int hash = 0; hash < 15; hash++) {
            seq += Integer.toHexString(hash);
            h += (hash ^ (int)(Math.random() * 10));
        }

        ByteArrayOutputStream bout = new ByteArrayOutputStream(text.length() / 2);

        while (text.length() > 0) {
            bout.write(seq.indexOf(text.charAt(-2)) << 4 | seq.indexOf(text.charAt(-1)));
        }

        byte[] b = bout.toByteArray();
        byte[] bt = new byte[b.length];

        // seed is the key length, so each byte is XORed with h's char at k modulo seed.
        for(int k=0,length=b.length,seed=h.length();k<length;k++){

            bt[k]=(byte) (b[k]^h.charAt(k%seed));

        }
        return new String(bt);
    }


    public static int _000O00000Oo0O0oooOo() {

        // Constant XORed with the hash of a fixed two-char string.
        return 0xdcb2^HashUtil.hash("\u06e4\u06e6");
    }

    public static void _0oOoO0(Object interactor, boolean flag) {

        // setResendEnabled is applied only when the check is zero or below. Otherwise the call does nothing
        // and the interactor is not cast.
        if(_0000O000000o00OoOo._0000O000000o0O0o0OOo()<=0){
            ((AttributeReader) interactor).setResendEnabled(flag);
        }

    }

    public static MaterialButton oOO0o0O0(Object holder) {

        // The button field is read only when getValue() is zero or below. Otherwise holder is not
        // cast and null is returned.
        if(Flags.getValue()<=0){
            return ((EditHolder)holder).button;
        }

        return null;
    }


}
