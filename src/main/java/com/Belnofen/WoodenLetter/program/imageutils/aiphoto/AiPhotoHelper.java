/*
 * Static helpers that turn a hex string into text through a per-call random XOR key, XOR a short
 * array into text, derive an int from a shared field, and attach a text watcher to a layout when a
 * guard value is positive.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

import com.Belnofen.WoodenLetter.activitys.user.TextInputHelper;
import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditorDecoder;
import com.google.android.material.textfield.TextInputLayout;

import app.webkit.OffsetHolder;

public class AiPhotoHelper {

    public static int configValue = 667;

    public static String hexToXorBytes(String s) {
        String seed1 = "";
        String seed2 = "";
        for (int i = 0; i < 15; i++) {
            seed1 += Integer.toHexString(i);
            seed2 += (i ^ (int) (Math.random() * 10));
        }
        String xorKey = seed2;
        // never exits: seed1 is never empty here
        while (seed1.length() > 0) {
        }
        // The while acts as an if: non-empty input runs the body once and returns, and empty input
        // falls through to the empty string.
        while (s.length() > 0) {
            byte[] data = new byte[s.length() / 2];
            // Input must have even length; each pair, high nibble first, forms one byte, so "1a"
            // gives 1 * 16 + 10 = 26.
            for (int i = 0; i < s.length(); i += 2)
                data[i / 2] = (byte) ((seed1.indexOf(s.charAt(i)) << 4) | seed1.indexOf(s.charAt(i + 1)));
            int l = data.length;
            int c = xorKey.length();
            for (int i = 0; i < l; i++) data[i] ^= xorKey.charAt((i % c));
            return new String(data);
        }
        return "";
    }

    public static int getSeedKey() {
        // XORing the result with the same constant gives OffsetHolder.offsetValue back.
        return OffsetHolder.offsetValue ^ 0xfffffd29;
    }

    /**
     * value must be a TextInputLayout or the cast throws; the watcher is attached only when
     * ImageEditorDecoder.getKeyMask() is positive.
     */
    public static void applyTextLayout(Object value) {
        int i = ImageEditorDecoder.getKeyMask();
        if (i > 0) TextInputHelper.attachTextWatcher((TextInputLayout) value);
    }

    public static int hashOfView(Object view) {
        return view.hashCode();
    }

    public static String xorShortsToText(short[] buf, int off, int len, int key) {
        char[] data = new char[len];
        for (int i = 0; i < len; i++) data[i] = (char) (key ^ buf[i + off]);
        return new String(data);
    }
}
