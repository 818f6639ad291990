/*
 * Turns encoded data back into strings and forwards untyped arguments to typed calls.
 * decodeXorChars XORs a slice of shorts with a key, one char each. decodeHexXor parses hex pairs
 * into bytes, then XORs them with a digit string built on each call. callApi and getXorKey depend
 * on values held by other classes.
 */
package cn.lanrofen.webapp.view;

import androidx.savedstate._0o0O00oOO;

import com.Belnofen.WoodenLetter.services.UserRepositories;

import keys.KeyHolder;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

public class TextDecoder {
    public static int seed = 418;
    /**
     * Reads data[offset] up to data[offset+length-1], so the slice must fit the array; with key 1,
     * a short 66 becomes char 67.
     */
    public static String decodeXorChars(short[] data, int offset, int length,int key) {
        char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) ((int)data[offset + i] ^ key);
        }
        return new String(chars);
    }
    public static String decodeHexXor(String hexData) {
        String baseString = "";
        String otherPart = "";
        // baseString becomes the hex digits 0 to e, so indexOf gives each digit's value.
        for(int i=0;i<15;i++){
            baseString = baseString + Integer.toHexString(i);
            otherPart = otherPart + (i^((int)(Math.random() * 10) ));
        }
        int len = hexData.length();
        int len2 = otherPart.length();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(len / 2);
        for (int i = 0; i < len; i += 2) {
            // Each character pair makes one byte, high digit first: "4a" gives 4<<4|10, which is
            // 74.
            bytes.write(baseString.indexOf(hexData.charAt(i)) << 4 | baseString.indexOf(hexData.charAt(i+1)));
        }
        byte[] bytesx = new byte[bytes.toByteArray().length];
        System.arraycopy(bytes.toByteArray(), 0, bytesx, 0, bytes.toByteArray().length);
        len = bytesx.length;
        for (int i = 0; i < len; i++) {
            bytesx[i] ^= otherPart.charAt(i % len2);
        }
        for(int i=0;i< bytesx.length;i = "".length() + 1){

        }
        return new String(bytesx);
    }

    /**
     * Casts each argument for request, throwing ClassCastException on a mismatch; returns null
     * without calling when the check is negative.
     */
    public static Object callApi(Object repository, Object ver, Object sign, Object value, Object continuation) {
        if(_0o0O00oOO._0oo00o0()>=0)
        return ((UserRepositories) repository).request((String) ver, (String) sign, (String) value, (Continuation) continuation);
        return null;
    }
    public static int hashCodeOf(Object x) {
        // A null x throws NullPointerException.
        return x.hashCode();
    }
    public static  int getXorKey(){
        return (0x26C ^ KeyHolder.key);
    }
}
