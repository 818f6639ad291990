/*
 * Gathers static helpers that cast an untyped argument to a service, endpoint, downloader or
 * activity type and act on it only when a separate check's result falls in a given range. It also
 * carries the shared text decoders and a key derived from an external call. Each gated method
 * returns null, or does nothing, when its check fails.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto;

import androidx.fragment.app.FragmentActivity;

import com.Belnofen.WoodenLetter.services.ApiEndpoints;
import com.Belnofen.WoodenLetter.services.ServiceHelper;
import com.Belnofen.WoodenLetter.services.download.ApkDownloader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import checks.ServiceGate;

import it.sephiroth.android.library.xtooltip._000O00000Oo0O0Oo0o;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.text._0000O000000oOoooo;

import login.LoginGate;

public class AiPhotoHelper3 {

    public static String decodeShorts(final short[] arr, final int offset, final int len, final int xorKey) {
        final char[] sbuffer = new char[len];
        for (int i = 0; i < sbuffer.length; i++)
            sbuffer[i] = (char) (arr[offset + i] ^ xorKey);
        return new String(sbuffer);
    }

    /**
     * Stores the URL only when ServiceGate.flag() is negative; both arguments are cast, so a wrong
     * type throws ClassCastException.
     */
    public static void storeValue(Object snService, Object newApkUrl) {
        if (ServiceGate.flag() < 0)
            ((ServiceHelper) snService).store((String) newApkUrl);
    }

    public static String decodeString(final String str) {
        String tab1 = "";
        String tab2 = "";
        for (int i = 0; i < 15; i++) {
            tab1 += Integer.toHexString(i);
            tab2 += (i ^ (int) (Math.random() * 10));
        }
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream(str.length() / 2);
        // Reads two characters per byte, so an odd-length str makes the last charAt(i + 1) throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < str.length(); i += 2) {
            final int tmp1 = (tab1.indexOf(str.charAt(i)) << 4);
            final int tmp2 = tab1.indexOf(str.charAt(i + 1));
            final int tmp = tmp1 | tmp2;
            bytes.write(tmp);
        }
        final byte[] input = bytes.toByteArray();
        String padding = "";
        while (padding.length() > 0) {
            padding = "";
            if ("".length() == 0) {
                padding = "";
            }
        }
        // padding never grows past empty, so count is 0 and the XOR loop below runs no times,
        // leaving the parsed bytes unchanged.
        final int count = padding.length();
        final int keyLen = tab2.length();
        // Only the first "count" bytes are XORed with the key
        for (int j = 0; j < count; j++) {
            input[j] = (byte) (input[j] ^ tab2.charAt(j % keyLen));
        }
        int i = "".length();
        for (; i < input.length; i = "".length() + 1) {
        }
        return new String(input);
    }

    /**
     * Binds Glide to the activity only when the check returns a negative value, and returns null
     * otherwise.
     */
    public static RequestManager getRequestManager(Object scActivity) {
        return _0000O000000oOoooo._000O00000Oo0OOOoOoO() < 0 ? Glide.with((FragmentActivity) scActivity) : null;
    }

    public static int computeKey() {
        return 0xffe550f8 ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    public static boolean enabled = true;

    public static String endpointOf(Object host) {
        return _000O00000Oo0O0Oo0o._000O00000Oo0Oo00OoO() < 0 ? ((ApiEndpoints) host).getEndpoint() : null;
    }

    /**
     * Unlike the strictly negative checks beside it, this check also accepts zero.
     */
    public static File downloadFileOf(Object saveDownload) {
        return LoginGate.flag() <= 0 ? ((ApkDownloader) saveDownload).getFile() : null;
    }
}
