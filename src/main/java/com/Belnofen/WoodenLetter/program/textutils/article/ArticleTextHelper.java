/*
 * Decodes encoded number and hex data back into text, and wraps app and Android calls behind level
 * checks. The wrappers take untyped Object arguments and cast them to Button, ContainerHolder,
 * ItemModel, AccountManageActivity or JSONObject, so a wrong type throws ClassCastException only
 * when its gate lets the call through. The gates differ in direction. setButtonText and
 * getJsonString act when their level is zero or below, while getContainer and bindItem need a
 * positive level, and initAccountManage needs a non-negative result. When a gate is closed, the
 * methods that return a value give null and the others do nothing.
 */
package com.Belnofen.WoodenLetter.program.textutils.article;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu._00o0o0o00;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;

import check.JsonCheck;

import frame.FrameCheck;

import java.io.ByteArrayOutputStream;

import container.ContainerHolder;

import org.json.JSONException;
import org.json.JSONObject;

import model.ItemModel;

import hashing.HashUtils;

import bind.BindCheck;

import gate.VersionGate;

public class ArticleTextHelper {
    public static boolean enabled = true;

    // XORs each value with the mask to rebuild the text
    public static String decodeShorts(short[] values, int start, int count, int mask) {
        // start + count must stay inside values; a negative count fails with
        // NegativeArraySizeException.
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (values[start + i] ^ mask);
        }
        return new String(out);
    }

    public static String unscrambleHex(String data) {
        int index = 0;
        String hexAlphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            // The alphabet holds lowercase hex digits for 0 through 14, so indexOf returns a
            // digit's value.
            hexAlphabet = new StringBuffer().append(hexAlphabet).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append((int) (Math.random() * 10) ^ i).toString();
        }
        while (hexAlphabet.length() > 0) {}
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // Each pair gives one byte, the high nibble first, e.g. "4a" becomes 0x4a; an
            // odd-length string throws on its last pair.
            buffer.write(hexAlphabet.indexOf(data.charAt(i)) << 4 | hexAlphabet.indexOf(data.charAt(i + 1)));
        }
        byte[] bytes = buffer.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        for (; index < length; index++) {
            // The key is applied cyclically, so byte n is XORed with the char code of key position
            // n % keyLength.
            bytes[index] ^= key.charAt(index % keyLength);
        }
        return new String(bytes);
    }

    public static void setButtonText(Object button, Object text) {
        // The text is set only when the version level is zero or below; otherwise the call does
        // nothing.
        if (VersionGate.level() <= 0) {
            ((Button) button).setText((CharSequence) text);
        }
    }

    public static FrameLayout getContainer(Object holder) {
        return FrameCheck.level() > 0 ? ((ContainerHolder) holder).container : null;
    }

    public static void bindItem(Object holder, Object item) {
        if (BindCheck.level() > 0) {
            ((ContainerHolder) holder).bind((ItemModel) item);
        }
    }

    public static void initAccountManage(Object activity) {
        if (_00o0o0o00.OooOoO() >= 0) {
            AccountManageActivity.initActivity((AccountManageActivity) activity);
        }
    }

    public static String getJsonString(Object json, Object key) throws JSONException {
        // org.json getString throws JSONException for a missing key; null comes back whenever the
        // check level is positive.
        return JsonCheck.level() <= 0 ? ((JSONObject) json).getString((String) key) : null;
    }

    public static int computeSeed() {
        return 0xffe558be ^ HashUtils.hash("");
    }
}
