/*
 * Static helpers, most of which return a value only when a check from another class passes and
 * otherwise return null or 0. Two methods build strings by XOR-ing numeric input with a key.
 */
package kotlinx.coroutines;

import androidx.recyclerview.widget.RecyclerView;

import b5.LabelFlag;

import com.Belnofen.WoodenLetter.activitys.user.util.UserCountHolder;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.Belnofen.WoodenLetter.ui.GeneralActivity;
import com.alipay.apmobilesecuritysdk.face.oo0o0OOO;
import com.alipay.tscenter.biz.rpc.vkeydfp.request._0000O000000oo0Oo0O0O;

import java.io.ByteArrayOutputStream;

import l6.TextFlag;

import pa.CountFlag;

import s2.ItemFlag;

public class Oooo0o {

    public static int _0oo00OOo0 = -58;

    /**
     * Each output char is src[offset + i] XOR seed, cut to 16 bits, so 0x41 with seed 1 gives
     * 0x40; offset + len past the array end throws.
     */
    public static String _0000O000000oo00OO0o(short[] src, int offset, int len, int seed) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++)
            out[i] = (char) (src[offset + i] ^ seed);
        return new String(out);
    }

    public static String _0000O000000o0o0o0oO0O() {
        return (LabelFlag.labelFlag() < 0) ? "\u06e4\u06df\u06df" : null;
    }

    public static GeneralActivity.Entry _0000O000000oo000OO() {
        return (ItemFlag.itemFlag() < 0) ? GeneralActivity.DEFAULT_ENTRY : null;
    }

    public static AppDialog _0000O000000oo0Oooo_2(Object dialog, Object adapter) {
        // Both arguments are cast, so wrong types throw ClassCastException; a negative check
        // result gives null instead.
        return (oo0o0OOO._0000O000000o00o0o0o0OO() >= 0) ? ((AppDialog) dialog).setAdapter((RecyclerView.h_2) adapter) : null;
    }

    // Decodes a hex string and XORs the bytes with a randomly generated digit key.
    public static String _00Oo0Ooo(String s) {
        int pos = 0;
        String alpha = "";
        String k = "";
        // alpha ends up holding the hex digits for 0 through 14, and k joins fifteen values of i
        // XOR a random digit 0 to 9, so k changes from call to call.
        for (int i = 0; i < 15; i++) {
            alpha += Integer.toHexString(i);
            k += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length() / 2);
        // Each character pair becomes one byte, high nibble first: "3" then "a" gives (3 << 4) |
        // 10 = 58, and an odd-length input throws at charAt(i + 1).
        for (int i = 0; i < s.length(); i += 2) {
            int idx1 = alpha.indexOf(s.charAt(i));
            int idx2 = alpha.indexOf(s.charAt(i + 1));
            out.write((idx1 << 4) | idx2);
        }
        byte[] bytes = out.toByteArray();
        int blen = bytes.length;
        int klen = k.length();
        for (int i = 0; i < blen; i++) {
            // Key characters repeat cyclically by index modulo the key length.
            bytes[i] ^= k.charAt(i % klen);
        }
        for (; pos < bytes.length; pos = "".length() + 1) {}
        // Bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    public static int _0OOoo0Oo(Object item) {
        // A non-positive check gives 0 without reading the holder.
        return (CountFlag.countFlag() > 0) ? ((UserCountHolder) item).getCount() : 0;
    }

    public static int _0OoOoooo() {
        return 0x1ab674 ^ _0000O000000oo0Oo0O0O._0oooo0ooo_3("\u06e3\u06e0\u06e7");
    }

    public static String o000ooo() {
        return TextFlag.textFlag() >= 0 ? "\u06df\u06e5\u06e7" : null;
    }
}
