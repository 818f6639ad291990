/*
 * Holds static helpers: an int from a constant and a hash, a hex-pair-to-String routine, a
 * short-array XOR routine, and three accessors that cast their argument and return a ViewModel's
 * coroutine scope, a binding's status TextView, or a String index only when a seed check passes.
 */
package androidx.drawerlayout;

import android.support.v4.os.oO0oOoOo;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.binding.InputFormBinding;

import java.io.ByteArrayOutputStream;

import kotlinx.coroutines.CoroutineScope;

import org.apache.log4j.pattern._0000O000000oo0;
import org.apache.mina.core.service.o0O0o0O;

import hashing.HashUtil;

public class _0000O000000ooooOoooO {

    public static boolean _0OO0oOOO = true;

    public static int _0oo0oO0oo() {
        String encryptedString = ""
                ;
        return 0x1ac595 ^ HashUtil.hash(encryptedString);
    }

    public static String _000O00000OooO0OO0O(String str) {
        String decryptedKey = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            k += Integer.toHexString(i);
            decryptedKey += (i ^ (int) (Math.random() * 10));
        }
        // k always holds the hex digits here, so this never returns
        while (k.length() > 0) {
        }

        // The buffer size is a hint of one byte per character pair; the stream grows if needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            int high = k.indexOf(str.charAt(i));
            int low = k.indexOf(str.charAt(i + 1));
            bos.write(high << 4 | low);
        }
        byte[] stringBytes = bos.toByteArray();

        int key_length = decryptedKey.length();
        int ss_length = stringBytes.length;
        for (int i = 0; i < ss_length; i++) {
            stringBytes[i] = (byte) (stringBytes[i] ^ decryptedKey.charAt(i % key_length));
        }
        return new String(stringBytes);
    }

    public static String o00O000o(short[] shArr, int offset, int count, int key) {
        char[] chArr = new char[count];
        // Indexes past shArr throw ArrayIndexOutOfBoundsException; a count of 0 gives an empty
        // String.
        for (int i = 0; i < count; i++) {
            chArr[i] = (char) (shArr[offset + i] ^ key);
        }
        return new String(chArr);
    }

    /**
     * Returns the scope from ViewModelKt for the ViewModel obj when the seed is positive; zero or
     * less gives null.
     */
    public static CoroutineScope _0000O000000o0OOOOOoo(Object obj) {
        if (o0O0o0O.oO0oo0O() > 0) {
            return ViewModelKt.getViewModelScope((ViewModel) obj);
        }
        return null;
    }

    public static TextView _0o0o0oOO(Object obj) {
        if (oO0oOoOo._000O00000OooOO0O0oo() > 0) {
            return ((InputFormBinding) obj).statusText;
        }
        return null;
    }

    /**
     * When the seed check fails this returns 0, the same value as a match at index 0; otherwise -1
     * means c is absent.
     */
    public static int _000O00000Oo0oOoO00Oo(Object str, int c) {
        if (_0000O000000oo0._0000O000000o0oo0oo0O() >= 0) {
            return ((String) str).indexOf(c);
        }
        return 0;
    }
}
