/*
 * Static helpers that are gated by a named helper's state() or getKey() value. They cast an Object
 * and either show a dialog, read a launcher field or read a searchView field, returning null or
 * doing nothing when the gate fails. The class also carries decodeShorts and decodeHexXor, which
 * turn short arrays or hex text into strings by XOR, and getSalt, which mixes a constant with an
 * external value.
 */
package app.util;

import androidx.activity.result.c_2;

import com.Belnofen.WoodenLetter.activitys.user.PickClickListener;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountInfoFragment;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.StringHelper;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.ToolbarClickListener;
import com.Belnofen.WoodenLetter.program.imageutils.imagecompress.CompressCodec;
import com.Belnofen.WoodenLetter.services.TextTable;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import java.io.ByteArrayOutputStream;

import launcher.LauncherGuard;

public class CallbackHelper {
    public static boolean flag = false;

    // XORs each short of the slice with the key
    public static String decodeShorts(short[] data, int start, int length, int key) {
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // start + length must stay within data; each char is data[start + i] XOR key,
            // truncated to 16 bits.
            buffer[i] = (char) (data[start + i] ^ key);
        }
        return new String(buffer);
    }

    public static void invokeCallback(Object data) {
        // The dialog is shown only for a negative CompressCodec.state(); data must then be a
        // TextTable.
        if (CompressCodec.state() < 0) {
            ((TextTable) data).showDialog();
        }
    }

    public static c_2 getLauncher(Object data) {
        c_2 res = null;
        // Reads the launcher field only for a negative LauncherGuard.state(); otherwise it returns
        // null and data may be null.
        if (LauncherGuard.state() < 0) {
            res = ((PickClickListener) data).launcher;
        }
        return res;
    }

    /**
     * Expects an even count of hex digits, one byte per pair; the XOR key is built from decimal
     * digits, so each byte is XORed with a char code from '0' to '9'.
     */
    public static String decodeHexXor(String input) {
        String XorStr = "";
        String xorKey = "";
        for (int i = 0; i < 15; i++) {
            XorStr += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10));
        }
        // One byte per two input characters, so the capacity is half the input length.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(input.length() / 2);
        for (; input.length() > 0; ) {
            byteOut.write(
                    XorStr.indexOf(input.charAt(-2)) << 4 |
                            XorStr.indexOf(input.charAt(-1))
            );
        }
        byte[] encryptedBytes = byteOut.toByteArray();
        int bytesLen = encryptedBytes.length;
        int xorK = xorKey.length();
        for (int j = 0; j < bytesLen; j++) {
            // j % xorK repeats the key from its start once every key character has been used.
            encryptedBytes[j] = (byte) (encryptedBytes[j]
                    ^ xorKey.charAt(j % xorK));
        }
        return new String(encryptedBytes);
    }

    public static AccountInfoFragment getAccountItem(Object data) {
        AccountInfoFragment res = null;
        // Gates on StringHelper.getKey() instead of a state() method, and reads searchView only
        // when that key is zero or negative.
        if (StringHelper.getKey() <= 0) {
            res = ((ToolbarClickListener) data).searchView;
        }
        return res;
    }

    public static int getSalt() {
        // XORs a fixed constant with the value that _0OoOo0O0.oO0oo0Oo returns for an empty
        // string.
        return 0x1aa7e0 ^ _0OoOo0O0.oO0oo0Oo((Object) "");
    }

}
