/*
 * Static helpers that build strings from XOR-masked short arrays or hex text, and forward calls to
 * activities and a coroutine service. Each forwarder casts its Object arguments to the target
 * type. It runs only when a counter, toggle or helper value passes its sign check, and otherwise
 * does nothing or returns null.
 */
package cn.lanrofen.webapp;

import android.view.View;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.activitys.user.ButtonStateActivity;
import com.Belnofen.WoodenLetter.activitys.user.RegisterActivity;
import com.Belnofen.WoodenLetter.services.CoroutineStateMachines;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import org.apache.mina.filter.keepalive._0000O000000oo00oO00O;
import org.apache.mina.proxy.handlers._000O00000Ooo000OOo0;

import result.Result;

import counter.CounterState;

import app.helper.AccountHelper;

import toggle.ToggleState;

public class ServiceHelper {
    /**
     * Public and mutable, so any class may change it.
     */
    public static int codeOffset = 768;

    public static String decodeShortChars(short[] chars, int offset, int length, int mask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (chars[offset + i] ^ mask);
        }
        return new String(out);
    }

    public static Result.Companion getDefaultConfig() {
        // Returns the Result companion only for a negative check value, and null otherwise.
        return _0000O000000oo00oO00O._0000O000000oo00OO000() < 0 ? Result.Companion : null;
    }

    public static int getRequestCode() {
        // With AccountHelper.seedB 0 this gives 0xfffffded, which is -531.
        return 0xfffffded ^ AccountHelper.seedB;
    }

    public static void attachView(Object obj, Object obj2) {
        // When the check is not positive, the view is left untouched and no error is raised.
        if (_000O00000Ooo000OOo0._000O00000Oo0OOoO0OO() > 0) {
            ButtonStateActivity.initView((ButtonStateActivity) obj, (View) obj2);
        }
    }

    public static TextView getTitleView(Object obj) {
        return ToggleState.getState() > 0 ? RegisterActivity.getTextView((RegisterActivity) obj) : null;
    }

    public static Object invokeService(Object obj, Object obj2, Object obj3) {
        // A positive count skips the request and returns null, which callers cannot tell apart
        // from a null result of request.
        return CounterState.getCount() <= 0 ? ((CoroutineStateMachines) obj).request((String) obj2, (Continuation) obj3) : null;
    }

    public static String decodeHexString(String encoded) {
        int index = 0;
        String alphabet = "";
        String keyStream = "";
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            keyStream = new StringBuffer().append(keyStream).append(i ^ ((int) (Math.random() * 10.0d))).toString();
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);
        int pos = 0;
        while (pos < encoded.length()) {
            // Each pair of hex chars becomes one byte, and ByteArrayOutputStream.write keeps only
            // the low 8 bits.
            outputStream.write((alphabet.indexOf(encoded.charAt(pos)) << 4) | alphabet.indexOf(encoded.charAt(pos + 1)));
            pos += 2;
        }
        byte[] bytes = outputStream.toByteArray();
        int length = bytes.length;
        int keyLength = keyStream.length();
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ keyStream.charAt(i % keyLength));
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int hashOf(Object obj) {
        // Throws NullPointerException for a null argument.
        return obj.hashCode();
    }
}
