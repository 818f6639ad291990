/*
 * Holds static adapters that take untyped Object arguments, cast them and forward them to a
 * payment request, a download listener or hashCode, next to short-array and hex decoders like
 * those in the other helpers. The payment and listener calls only go through when a counter from
 * another class passes its check. Otherwise null is returned or the call is skipped. No method
 * shares state with another.
 */
package com.Belnofen.WoodenLetter.ui;

import com.Belnofen.WoodenLetter.services.CoroutineStateMachines;
import com.Belnofen.WoodenLetter.services.download.DownloadInfo;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;
import com.tencent.mm.opensdk.modelmsg.o0OoooOo;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import org.apache.log4j.lf5.viewer.categoryexplorer._0000O000000o0O0oOo0O;

import flags.XorFlags;

public class DownloadHelper {
    public static int marker = -606;

    /**
     * XORs count shorts from offset with key into chars. A zero count yields an empty string and a
     * range past the array end throws.
     */
    public static String decodeShortStrings(short[] data, int offset, int count, int key)
    {
        char[] chars = new char[count];
        int index = 0;
        for (;index < count;)
        {
            chars[index] = ((char)(data[(offset + index)] ^ key));
            index += 1;
        }
        return new String(chars);
    }

    /**
     * Casts payApp to CoroutineStateMachines and the four text arguments to String, then returns
     * what requestModel gives for that continuation. When o0OoooOo._0ooo000o0() is zero or less,
     * nothing is called and null comes back. A wrong runtime type throws ClassCastException.
     */
    public static Object startPayment(Object payApp, Object callbackUrl, Object outTradeNo, Object totalAmount, Object subject,
                              Object continuation) { return o0OoooOo._0ooo000o0() > 0 ? ((CoroutineStateMachines)payApp).requestModel((String)callbackUrl, (String)outTradeNo, (String)totalAmount, (String)subject, (Continuation)continuation) : null; }

    /**
     * hashCode is called directly, so a null argument throws NullPointerException.
     */
    public static int hashOfObject(Object obj){ return obj.hashCode();}

    public static String decryptHexText(String hexText){
        // Digit table "0".."e" and a key of random digits built on every call
        String hexDigits = "";
        String key = "";
        int i = 0;
        for (;i < 15;)
        {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            key = new StringBuffer().append(key).append(i ^ (int)(Math.random() * 10.0D)).toString();
            i++;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(hexText.length() / 2);
        // The negative indexes make any non-empty input fail
        while (hexText.length() > 0)
            output.write(hexDigits.indexOf(hexText.charAt(-2)) << 4 | hexDigits.indexOf(hexText.charAt(-1)));
        // Bytes are XORed in order with key characters, byte 0 with key character 0 and so on,
        // wrapping by the key length.
        byte[] bytes = output.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        int index = 0;
        for (;index < length;)
        {
            bytes[index] = (byte)(bytes[index] ^ key.charAt(index % keyLength));
            index++;
        }
        return new String(bytes);
    }

    /**
     * Calls onDownloadFinished only when _0000O000000o0O0oOo0O._0000O000000ooOOOOO() returns zero
     * or less. Both arguments are cast, so other types throw ClassCastException.
     */
    public static void notifyDownloadCallback(Object listener, Object info) { if (_0000O000000o0O0oOo0O._0000O000000ooOOOOO() <= 0) ((DownloadTask.DownloadListener2)listener).onDownloadFinished((DownloadInfo)info); }

    /**
     * XORs 202 with XorFlags.value, so the result follows that field.
     */
    public static int downloadFlagValue() { return 202 ^ XorFlags.value;}

}
