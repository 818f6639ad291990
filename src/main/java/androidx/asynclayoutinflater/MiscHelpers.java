/*
 * Decodes encoded strings and forwards calls to app objects behind guards. decodeHex maps hex
 * character pairs to bytes and XORs them, last byte first, with a key made on each call, and
 * decodeShorts XORs a slice of shorts with one key. memberUtils, getMemberTitle and iconHelper
 * each test an external value first, return null when it fails, and otherwise cast their argument
 * and return a call result or field.
 */
package androidx.asynclayoutinflater;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.RegisterClickListener;
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivityFragment;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslationHelper;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.ads.nativ.widget.o0Oo0oo0;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import app.reveal.MiscUtils;

/**
 * 运行时数据解码器 - MiscHelpers
 */
public class MiscHelpers {
    
    public static int offset = 72;

    public static int computeKey() {
        return 0xffe536dc ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e8\u06e4\u06e5");
    }

    public static String decodeHex(String data) {
        int index = 0;
        String k1 = "";
        String k2 = "";
        for (int i = 0; i < 15; i++) {
            // k1 becomes "0" through "e", so indexOf gives each character's value from 0 to 14.
            k1 += Integer.toHexString(i);
            k2 += (int)(Math.random() * 10) ^ i;
        }
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length() / 2);
        for (int i = 0; i < data.length(); i += 2) {
            // For example "3c" gives (3 << 4) | 12 = 60.
            int val = (k1.indexOf(data.charAt(i)) << 4) | k1.indexOf(data.charAt(i + 1));
            baos.write(val);
        }
        
        byte[] bytes = baos.toByteArray();
        int len = bytes.length;
        int kLen = k2.length();
        while (len > 0) {
            // Decrementing before the access lets len serve as both counter and index, running
            // from the last byte down to index 0.
            len--;
            bytes[len] ^= k2.charAt(len % kLen);
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static Object memberUtils(Object help, Object version) {
        // Null is returned while the external key is positive; otherwise help must be a
        // ShowApiRequester and version a Continuation.
        if (MiscUtils.computeKey() > 0) {
            return null;
        }
        return ((ShowApiRequester) help).call((Continuation) version);
    }

    public static String getMemberTitle(Object help) {
        if (TranslationHelper.getState() <= 0) {
            return null;
        }
        return MemberSubActivity.getStringValue((MemberSubActivity) help);
    }

    public static RegisterActivityFragment iconHelper(Object help) {
        // Only a negative check result reaches the cast, which needs a RegisterClickListener and
        // reads its panel field.
        if (o0Oo0oo0._000O00000Ooo000oo() < 0) {
            return ((RegisterClickListener) help).panel;
        }
        return null;
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

}
