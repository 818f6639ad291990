/*
 * Static helpers that mirror SettingsKeys. decodeChars XORs a short slice into chars, and
 * decodeHexString turns hex digit pairs into bytes XORed with a digit string rebuilt per call,
 * with its string building, indexing and writing routed through helper methods. computeKey XORs a
 * constant with a helper number for a fixed string, and getImageView returns a holder's image view
 * only when a check passes. The enabled flag is the only state.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import androidx.appcompat.widget.AppCompatImageView;

import app.files.MemberHelpers;
import app.media.ViewHelper;

import checks.ChecksHelper;

import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkCodec;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import holders.ImageViewHolder;

import navigation.NavHelper;

import okhttp3._0000O000000o0o0oO00OO;

import random.RandomHelper;

import sensors.SensorHelper;

import stringbuffers.StringHelper;

import strings.StringConstants;

import textlength.TextLengths;

import java.io.ByteArrayOutputStream;

public class UserKeys {
    public static boolean enabled = true;

    // XORs each value of the slice with the shift and returns the chars as a string
    public static String decodeChars(short[] data, int offset, int count, int shift) {
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            // Each result char is the short XORed with shift. data must hold offset + count
            // values.
            result[i] = (char) (char) (data[offset + i] ^ shift);
        }
        return new String(result);
    }

    // Parses hex digit pairs into bytes and XORs them with a randomly built key
    public static String decodeHexString(String str) {
        String key = StringConstants.empty(), noise = StringConstants.empty();
        for (int i = 0; i < 15; i++) {
            // Both strings are rebuilt through StringHelper and a fresh StringBuffer on each pass.
            // noise takes a random 0..9 XOR i, so it changes from call to call.
            key = _0OoOo0O0._0000O000000o0OO0oo0O(StringHelper.append(StringHelper.append(new StringBuffer(),
                    key), MemberHelpers.toHexString(i)));
            noise = _0OoOo0O0._0000O000000o0OO0oo0O(ViewHelper.appendInt(StringHelper.append(new StringBuffer(),
                    noise), (int) (RandomHelper.random() * 10) ^ i));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(TextLengths.length(str) / 2);
        for (int i = 0; i < TextLengths.length(str); i += 2) {
            // Each digit pair is packed as high nibble then low nibble. For the pair "a3", 10 << 4
            // | 3 gives 0xA3 before it is written to bos.
            ShortLinkCodec.write(bos,
                    NavHelper.indexOf(key, SensorHelper.charAt(str, i)) << 4
                    | NavHelper.indexOf(key, SensorHelper.charAt(str, i + 1)));
        }
        byte[] data = _0000O000000o0o0oO00OO.oo00oOoo(bos);
        int size = data.length;
        int sz2 = TextLengths.length(noise);
        for (int i = 0; i < size; i++) {
            // Bytes are XORed with noise characters in turn, wrapping with i % sz2 when data is
            // longer than noise.
            data[i] = (byte) (byte) (data[i] ^ SensorHelper.charAt(noise, i % sz2));
        }
        for (int i = 0; i < data.length; i = TextLengths.length(StringConstants.empty()) + 1) {
        }
        return new String(data);
    }

    public static int computeKey() {
        return 0x1aaf05 ^ _0OoOo0O0.oO0oo0Oo((Object) "\u06e1\u06e6\u06e4");
    }

    public static AppCompatImageView getImageView(Object o) {
        // o is cast to ImageViewHolder only when ChecksHelper.value() is non-negative. Otherwise
        // null is returned without touching o.
        return ChecksHelper.value() >= 0 ? ((ImageViewHolder) o).imageView : null;
    }
}
