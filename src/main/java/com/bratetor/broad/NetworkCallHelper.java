/*
 * Static helpers that cast untyped arguments and pass them on to an OkHttp builder or an account
 * dialog, gated by status checks, and that rebuild text from encoded data. Both forwarding methods
 * act only when their check allows it. The decoders keep no shared state, and each call builds its
 * own hex alphabet and key.
 */
package com.bratetor.broad;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountDialogFragment;
import com.alipay.android.app._0000O000000o00OO000oO;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import o7.AppStatus;

import okhttp3.OkHttpClient;

import r0.HashUtil;

public class NetworkCallHelper {

    /**
     * Casts builder and unit and hands timeout to c only while AppStatus reports a positive
     * status; otherwise it returns null without touching builder.
     */
    public static OkHttpClient.Builder callWithTimeout(Object builder, long timeout, Object unit) {
        return AppStatus.getStatus() > 0 ? ((OkHttpClient.Builder) builder).c(timeout, (TimeUnit) unit) : null;
    }

    public static void dispatchUserInfo(Object obj, Object userInfo) {
        // The user info reaches the fragment only when the static check returns zero or less.
        if (!(_0000O000000o00OO000oO._0000O000000ooooOOOOo() > 0)) {
            ((AccountDialogFragment) obj).setUserInfo((LoginDataModel.UserAccountData.UserInfoDTO) userInfo);
        }
    }

    /**
     * Reads arr[i] to arr[i+len-1] and XORs each element with key, keeping the low 16 bits as a
     * char. For example, element 70 with key 7 gives 65, which is 'A'. A range that runs past the
     * array end throws.
     */
    public static String xorShortsToString(short[] arr, int i, int len, int key) {
        char[] chars;
        chars = new char[len];
        for (int charIndex = 0; charIndex < len; charIndex++) chars[charIndex] = (char) (arr[i + charIndex] ^ key);
        return new String(chars);
    }

    public static int seedValue() {
        return (0xffe550c6 ^ HashUtil.hash(""));
    }

    public static String hexDecodeWithKeyed(String str) {
        int i;
        String str2 = "";
        String key = str2;
        // str2 becomes the lowercase hex digits for 0 to 14. Each key entry is a random digit
        // XORed with i, so it can add one or two characters.
        for (i = 0; i < 15; i++) {
            str2 = new StringBuffer().append(str2).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(((int) (Math.random() * 10)) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        for (i = 0; i < str.length(); i += 2) {
            // Each pair of characters forms one byte, with the first as the high nibble. For
            // example, "4a" gives 4<<4 | 10 = 74.
            byteArrayOutputStream.write((str2.indexOf(str.charAt(i)) << 4) | str2.indexOf(str.charAt(i + 1)));
        }
        byte[] toByteArray = byteArrayOutputStream.toByteArray();
        String str3 = "";
        while (str3.length() > 0) {
            str3 = "";
            if ("".length() == 0) {
                str3 = "";
            }
        }
        int length = str3.length();
        int length2 = key.length();
        for (i = 0; i < length; i++) {
            toByteArray[i] = (byte) (toByteArray[i] ^ key.charAt(i % length2));
        }
        for (i = 0; i < toByteArray.length; i = "".length() + 1) {}
        return new String(toByteArray);
    }

    public static int xorKey = -84;
}
