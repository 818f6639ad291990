/*
 * Holds the same hex-to-byte and short-XOR helpers, plus a fixed-mask int built from the log
 * helper's result. Three more helpers act on a given object or return a value only when an outside
 * level check passes. They read a Response's body, return a blank string, or put a Bitmap into an
 * AppCompatImageView. The hex helper builds a 15-digit lookup pool and a random key on each call,
 * as in the mortgage helpers.
 */
package com.Belnofen.WoodenLetter.program.dailyutils;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.ui._000O00000Oo000O00000o;

import com.google.android.material.textfield._000O00000Oo0OOOOoOO;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import io.github.selnovio.coloredshadow._000O00000Oo0OO0O0Oo;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import flags.FlagHolder;

import okhttp3.Response;
import okhttp3.ResponseBody;

import app.misc2.CommonUtils;

public class DailyImageUtils {

    /**
     * Builds the same pool "0123456789abcde" and the same random decimal key, then turns each pair
     * of hex digits into one byte by their pool indexes.
     */
    public static String decodeHexWithKey(String hex) {
        int index = 0;
        String pool = "";
        String key = "";
        
        for(int i=0;i<15;i++){
            pool+=Integer.toHexString(i);
            key+=(i^(int) (Math.random()*10));
        }
        
        ByteArrayOutputStream b1 = new ByteArrayOutputStream(hex.length()/2);
        // As in the mortgage helper, an odd-length input throws at charAt(i + 1).
        for(int i=0;i<hex.length();i+=2)
            b1.write((pool.indexOf(hex.charAt(i))<<4)|pool.indexOf(hex.charAt(i+1)));
        
        byte b[] = b1.toByteArray();
        String empty = "";
        // empty starts as "", so this loop body never runs.
        while (empty.length() > 0) {
            empty = "";
            if ("".length() == 0) {
                empty = "";
            }
        }
        // The key length used here is always zero, so no byte is changed
        for(int i=0,c=empty.length(),d=key.length();i<c;i++)
            b[i]^=key.charAt(i%d);
        
        // Spins forever once the array holds more than one byte
        for (; index < b.length; index = "".length() + 1) {}
        return new String(b);
    }

    /**
     * Rebuilds chars as data[offset + i] XOR key, cut to 16 bits, so {0x40} with key 1 gives "A".
     * offset + length must stay inside data.
     */
    public static String xorShortsToString(short[] data, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ key);
        }
        return new String(result);
    }

    public static int getConstantCode() {
        // XOR with the same mask again gives back the helper's value.
        return 0xffe539cd ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    public static int imageSize = 56;

    /**
     * The body is returned only when the check result is zero or less, and null otherwise. A
     * non-Response argument throws ClassCastException.
     */
    public static ResponseBody getResponseBody(Object obj) {
        if (_000O00000Oo0OO0O0Oo._0000O000000ooo000ooo() <= 0) {
            return ((Response) obj).body();
        }
        return null;
    }

    public static String getBlankString() {
        // A negative check result gives null instead of "", so callers must handle null.
        if (_000O00000Oo0OOOOoOO._0000O000000ooO000() >= 0) {
            return "";
        }
        return null;
    }

    public static void setBitmapToView(Object obj, Object obj2) {
        // When the level is above zero, the view is left unchanged and no cast is tried.
        if (CommonUtils.level() <= 0) {
            ((AppCompatImageView) obj).setImageBitmap((Bitmap) obj2);
        }
    }

}
