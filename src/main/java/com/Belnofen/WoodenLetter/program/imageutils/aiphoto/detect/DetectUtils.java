/*
 * Static helpers that decode encoded text and that pass calls on to a repository, request body
 * companion, dialog or download task once a numeric check from another class allows it. Each
 * forwarding method takes its arguments as Object and casts them to the needed types, then returns
 * null or does nothing when its check fails.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect;

import android.view.View;

import androidx.appcompat.view.menu._00o0o0o00;

import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageDialog;
import com.Belnofen.WoodenLetter.app.dialog.ContentBottomSheetDialog;
import com.Belnofen.WoodenLetter.services.ApiRepository;
import com.Belnofen.WoodenLetter.services.download.DownloadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.coroutines.Continuation;

import app.media.NetworkHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import checks.PackageCheck;

import hashing.HashUtils;

import app.ui4.StringUtils;

import app.functional.ErrorResult;

import resources.ResourceCheck;

public class DetectUtils {
    /**
     * XORs each short of enc from offset onward with key to form a string of length chars; the
     * range must fit inside enc.
     */
    public static String decodeShortsXor(short[] enc, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) result[i] = (char) (enc[offset + i] ^ key);
        return new String(result);
    }

    /**
     * Wraps error, which must be a Throwable, in an ErrorResult when StringUtils's key is zero or
     * negative; otherwise returns null.
     */
    public static Object wrapError(Object error) {
        if (StringUtils.getKey() <= 0) {
            return ErrorResult.of((Throwable) error);
        }

        return null;
    }

    public static int getCode() {
        return 0xffe53637 ^ HashUtils.hash("");
    }

    /**
     * Starts the repository's fetchVerse suspend call with the given Continuation when the check
     * is positive; the value returned is whatever fetchVerse returns, which for a Kotlin suspend
     * function may be the suspended marker rather than a result.
     */
    public static Object runSuspend(Object repository, Object continuation) {
        if (_00o0o0o00.OooOoO() > 0) {
            return ((ApiRepository) repository).fetchVerse((Continuation) continuation);
        }
        return null;
    }

    /**
     * Builds an OkHttp request body from a File and a MediaType through the RequestBody companion
     * when PackageCheck's level is zero or more.
     */
    public static RequestBody createFileBody(Object companion, Object file, Object mediaType) {
        if (PackageCheck.getLevel() >= 0) {
            return ((RequestBody.Companion) companion).create((File) file, (MediaType) mediaType);
        }
        return null;
    }

    /**
     * Hands the dialog and its content view to AccountManageDialog.onDialogClick only when the
     * seed is strictly positive.
     */
    public static void showDialogView(Object dialog, Object contentView) {
        if (NetworkHelper.getSeed() > 0) {
            AccountManageDialog.onDialogClick((ContentBottomSheetDialog) dialog, (View) contentView);
        }
    }

    /**
     * Sets the task's file name to title when ResourceCheck's level is zero or negative.
     */
    public static void cancelTask(Object task, Object title) {
        if (ResourceCheck.getLevel() <= 0) {
            ((DownloadTask) task).setFileName((String) title);
        }
    }

    public static String decodeHexXor(String input) {
        String hexTable = "";
        String xorTable = "";

        // Builds the same hex digit table as in ImageUtils, so indexOf gives each digit's value.
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            xorTable += (i ^ ((int) (Math.random() * 10)));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0)
            baos.write((hexTable.indexOf(input.charAt(-2)) << 4 | hexTable.indexOf(input.charAt(-1))));

        byte[] bytes = baos.toByteArray();
        int keyLen = bytes.length;
        int xorLen = xorTable.length();
        // XORs every output byte with a char of xorTable, cycling through the table by index
        // modulo its length.
        for (int i = 0; i < keyLen; i++) bytes[i] = (byte) (bytes[i] ^ xorTable.charAt(i % xorLen));
        return new String(bytes);
    }

    public static boolean enabled;
}
