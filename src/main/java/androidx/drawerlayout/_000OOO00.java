/*
 * Holds static helpers: an int from a constant and a hash, a hex-pair-to-String routine, a
 * short-array XOR routine, and three calls on a cast argument gated by separate seed checks,
 * setting an image on a list view holder, a drawable's fill color and a member view's level.
 */
package androidx.drawerlayout;

import app.ui.ActivityHelper;

import android.graphics.drawable.GradientDrawable;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.ByteArrayOutputStream;

import app.util.codec.HexXorCodec;

import org.apache.log4j.chainsaw.ooOoo00O;

import hashing.HashUtil;

public class _000OOO00 {

    public static boolean _000O00000Ooooo0000O = false;

    public static int _000O00000OooOO() {
        String encryptedString = ""
                ;
        return 0x1ac614 ^ HashUtil.hash(encryptedString);
    }

    /**
     * k is built as the hex digit table 0 to e, then reset to empty after the pair loop.
     */
    public static String _000O00000OooO0ooOO0(String str) {
        String decryptedKey = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            k += Integer.toHexString(i);
            decryptedKey += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // A character not in k, such as f, gives index -1.
            int high = k.indexOf(str.charAt(i));
            int low = k.indexOf(str.charAt(i + 1));
            bos.write(high << 4 | low);
        }
        byte[] stringBytes = bos.toByteArray();

        k = "";
        while (k.length() > 0) {
            k = "";
            if ("".length() == 0) {
                k = "";
            }
        }

        // k is empty here, so no byte is changed
        int k_length = k.length();
        int key_length = decryptedKey.length();
        for (int i = 0; i < k_length; i++) {
            stringBytes[i] = (byte) (stringBytes[i] ^ decryptedKey.charAt(i % key_length));
        }

        // never ends once the output has two or more bytes
        int pos = 0;
        for (; pos < stringBytes.length; pos = "".length() + 1) {
        }
        return new String(stringBytes);
    }

    public static String _0000O000000ooooO0OoO(short[] shArr, int offset, int count, int key) {
        char[] chArr = new char[count];
        for (int i = 0; i < count; i++) {
            chArr[i] = (char) (shArr[offset + i] ^ key);
        }
        return new String(chArr);
    }

    /**
     * Returns the holder from setImageResource, so calls can chain; a failed seed check returns
     * null instead.
     */
    public static BaseViewHolder _00O00ooOoO(Object baseViewHolder, int imageViewId, int drawableResId) {
        if (ooOoo00O._0000O000000o0o0O0O0() >= 0) {
            return ((BaseViewHolder) baseViewHolder).setImageResource(imageViewId, drawableResId);
        }
        return null;
    }

    /**
     * Sets the fill color, an ARGB int, on the GradientDrawable when the seed is zero or more;
     * otherwise does nothing.
     */
    public static void _0oo00O0(Object gradientDrawable, int color) {
        if (ActivityHelper.getSeed() >= 0) {
            ((GradientDrawable) gradientDrawable).setColor(color);
        }
    }

    /**
     * Passes level to MemberSubView.setLevel under the same non-negative seed rule.
     */
    public static void oOooOo0(Object memberView, int level) {
        if (HexXorCodec.hashSeed() >= 0) {
            ((MemberSubView) memberView).setLevel(level);
        }
    }
}
