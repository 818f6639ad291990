/*
 * Static bridge methods that cast Object arguments to repository, service, map or observer types
 * and forward one call each, but only when a static check on another class returns a value on the
 * required side; otherwise they return null. A per-element XOR decoder, a hex decoder, a mask
 * constant and a hash wrapper sit alongside. Apart from the public requestSeed field the class
 * holds no state.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.express;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity;
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubErrorObserver;
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalStringDecoder;
import com.Belnofen.WoodenLetter.services.CoroutineStateMachines;
import com.Belnofen.WoodenLetter.services.UserRepositories;

import config.ConfigFlags;

import id.zelory.compressor._000O00000Oo0OoOo00;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.apache.log4j.lf5.util._0000O000000ooo00OO;
import org.apache.mina.proxy.filter._000O00000Oo0OOoOOO;

public class ExpressRequestHelper {
    public static int requestSeed = -0x20D;

    /**
     * Each short in data from offset for length elements is XORed with seed and cast to char; the
     * range must fit inside data.
     */
    public static String decodeCharsFromShorts(short[] data, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static Object invokeExpressQuery(Object repository, Object comCode, Object postid, boolean needHistory, Object key, Object continuation) {
        // queryExpress is reached only when the check is negative; its return value and the
        // Continuation are passed straight through.
        if (_000O00000Oo0OOoOOO._0000O000000ooO0oOo00() < 0) {
            return ((UserRepositories) repository).queryExpress((String) comCode, (String) postid, needHistory, (String) key, (Continuation) continuation);
        }
        return null;
    }

    public static int getExpressMask() {
        // XORs PostalStringDecoder.decodeKey with 0x152.
        return PostalStringDecoder.decodeKey ^ 0x152;
    }

    public static String decodeExpressText(String input) {
        String str = "";
        String s3 = "";
        // Builds the digit table "0123456789abcde" and a random key string from fifteen random
        // values XORed with their index.
        for (int i = 0; i < 15; i++) {
            str = str + Integer.toHexString(i);
            s3 = s3 + (((int) (Math.random() * 10.0d)) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0) {
            byteArrayOutputStream.write((str.indexOf(input.charAt(-2)) << 4) | str.indexOf(input.charAt(-1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int length2 = s3.length();
        // Each byte is XORed with the key character at i3 % length2, wrapping once the key runs
        // out.
        for (int i3 = 0; i3 < length; i3++) {
            byteArray[i3] = (byte) (byteArray[i3] ^ s3.charAt(i3 % length2));
        }
        return new String(byteArray);
    }

    public static Object invokeExpressSync(Object service, Object orderId, boolean withHistory, boolean forceRefresh, Object callback) {
        // fetchText is called only when the check is positive; zero or a negative value yields
        // null.
        if (_0000O000000ooo00OO._0000O000000o00OOOo0oO() > 0) {
            return ((CoroutineStateMachines) service).fetchText((String) orderId, withHistory, forceRefresh, (Continuation) callback);
        }
        return null;
    }

    public static Object putMapValue(Object map, Object key, Object value) {
        // A non-negative state returns null without storing anything; otherwise the result is
        // Map.put's previous value, null if the key was absent.
        if (ConfigFlags.getState() >= 0) {
            return null;
        }
        return ((Map) map).put(key, value);
    }

    public static int hashOfObject(Object obj) {
        return obj.hashCode();
    }

    public static MemberSubActivity getMemberActivity(Object observer) {
        // A positive check returns null; otherwise the observer's activity field is read, and a
        // non-MemberSubErrorObserver argument throws ClassCastException.
        if (_000O00000Oo0OoOo00._0OOOO0() > 0) {
            return null;
        }
        return ((MemberSubErrorObserver) observer).activity;
    }

}
