/*
 * Static helpers that decode text from short arrays or hex strings, or pass an activity result, a
 * response stream or a view lookup through to other classes. Each pass-through checks a different
 * gate's counter first. When the check fails it returns null or does nothing, so callers must
 * handle a null result. Inputs are typed Object and cast inside, so a mismatched argument throws
 * ClassCastException.
 */
package app.res;

import app.menu.ViewHelper;

import android.widget.Button;

import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.DialogChoiceListener;
import com.Belnofen.WoodenLetter.activitys.user.UserActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZoHelper2;
import com.Belnofen.WoodenLetter.program.textutils.TextStringHelper;
import com.google.android.material.progressindicator._0oo0oO0oO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.e0_2;
import okhttp3.e_2;

import streams.ResponseBody;
import streams.StreamParser;

import hashing.HashUtils;

import version.VersionGate;

public class ActivityHelper {

    public static boolean enabled;

    /**
     * Each output char is (data[offset+i] ^ mask) & 0xFFFF; a negative short such as -1 with mask
     * 0 gives 0xFFFF, because the mask drops the sign extension.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) ((data[offset + i] ^ mask) & 0xFFFF);
        }
        return new String(out);
    }

    public static void forwardActivityResult(Object activity, Object data) {
        if (VersionGate.getSeed() < 0) {
            // Runs only when the gate's counter is negative, handing the result data to
            // RegisterActivity's static handleActivityResult2.
            RegisterActivity.handleActivityResult2((RegisterActivity) activity, (androidx.activity.result.a_2) data);
        }
    }

    public static int computeKey() {
        int h = HashUtils.hashOf("");
        // The constant XORed with HashUtils' hash of an empty string.
        return 0x1ab659 ^ h;
    }

    public static e0_2 asHttpRequest(Object obj) {
        if (_0oo0oO0oO._0000O000000ooo0O00oo() >= 0) {
            return ((e_2) obj).l();
        }
        return null;
    }

    public static ResponseBody parseStream(Object stream) {
        if (WelreZoHelper2.getSeed() >= 0) {
            // Hands the stream to StreamParser.parse and returns its result when the gate's
            // counter is zero or more.
            return StreamParser.parse((InputStream) stream);
        }
        return null;
    }

    public static String decodeXorHex(String hex) {
        int index = 0;
        String alphabet = "";
        String key = "";
        // Builds the alphabet from the lowercase hex digits 0 to e, and the key from each index
        // XOR a random digit 0–9, written in decimal.
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ (int)(Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int v = (alphabet.indexOf(hex.charAt(i)) << 4) | (alphabet.indexOf(hex.charAt(i + 1)));
            bos.write(v);
        }
        byte[] raw = bos.toByteArray();
        String filler = "";
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "";
            }
        }
        // filler stays empty, so no byte is XORed here
        for (int i = 0, n = filler.length(), m = key.length(); i < n; i++) {
            raw[i] ^= key.charAt(i % m);
        }
        // does not end once two or more bytes were decoded
        for (; index < raw.length; index = "".length() + 1) {
        }
        return new String(raw);
    }

    public static Button asButton(Object obj) {
        if (ViewHelper.getSeed() >= 0) {
            return UserActivity.getButton((UserActivity) obj);
        }
        return null;
    }

    public static AccountManageActivity asAccountActivity(Object obj) {
        if (TextStringHelper.computeSeed() >= 0) {
            // Reads the listener's activity field directly, with no null check on the listener.
            return ((DialogChoiceListener) obj).activity;
        }
        return null;
    }

}
