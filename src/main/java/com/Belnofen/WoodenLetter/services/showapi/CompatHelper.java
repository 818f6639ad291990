/*
 * Static helpers that rebuild strings from encoded input and forward calls made on a plain Object
 * to an adapter, dialog, layout or list source. decodeHex packs pairs of characters into bytes,
 * and decodeShorts XORs each short with one key. Each forwarder casts its argument and calls
 * through only when a static status value falls on one side of zero; otherwise it does nothing or
 * returns null. None of these methods reads isInitialized_.
 */
package com.Belnofen.WoodenLetter.services.showapi;

import resource.ResourceHelper;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.activity.contextaware._000O00000Ooo00oooO;
import androidx.appcompat.app.AppCompatDialog;
import androidx.arch.core.util._0000O000000o0OooO000;
import androidx.core.content.pm._0000O000000oooOo0o0O;
import androidx.legacy.v4._000O00000Oo0OoO000o;

import timing.TimeUtils;

import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubAdapter;
import com.Belnofen.WoodenLetter.activitys.user.membersub.TextDecoder;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyImageUtils;
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TabelRecHelper;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.shawnlin.numberpicker.ooO00O0O;

import suppress.SuppressHelper;

import dialogs.DialogUtils;

import indexing.IndexHelper;

import java.io.ByteArrayOutputStream;
import java.util.List;

import kotlin.collections.o_2;

import config.ConfigChecker;

import streams.StreamUtils;

public class CompatHelper {
    public static boolean isInitialized_ = false;

    public static String decodeHex(String p) {
        int index = 0;
        String c = DailyImageUtils.getBlankString();
        String e = DailyImageUtils.getBlankString();
        for(int loop = 0; loop < 15; ++loop) {
            c = TextDecoder.toStringValue(ooO00O0O._0O0ooOo0(ooO00O0O._0O0ooOo0(new StringBuffer(), c), _0000O000000oooOo0o0O._0000O000000ooOOOoO0O(loop)));
            e = TextDecoder.toStringValue(_000O00000Ooo00oooO.o0oo00oo(ooO00O0O._0O0ooOo0(new StringBuffer(), e), loop ^ (int)(_000O00000Oo0OoO000o._0OoO0OoO() * 10)));
        }

        // Sized to half the input length, since every two input characters become one byte.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(ResourceHelper.length(p) / 2);

        // Steps two characters at a time: the index found in c for the first character gives the
        // high four bits, and the index for the second gives the low four.
        for(int loop = 0; loop < ResourceHelper.length(p); loop += 2) {
            StreamUtils.write(bos, IndexHelper.indexOfChar(c, TabelRecHelper.charAtCompat(p, loop)) << 4 | IndexHelper.indexOfChar(c, TabelRecHelper.charAtCompat(p, loop + 1)));
        }

        byte[] b = _0000O000000o0OooO000._000O00000Ooo0OoOoO(bos);
        int length = b.length;
        int l = ResourceHelper.length(e);

        while (length > 0) {
            b[-1] = (byte)(b[-1] ^ TabelRecHelper.charAtCompat(e, -1 % l));
        }

        for(; index < b.length; index = ResourceHelper.length(DailyImageUtils.getBlankString()) + 1) {
        }

        return new String(b);
    }

    /**
     * Each output char is p[offset + i] XORed with key and cast to char, so only the low 16 bits
     * remain; for example, 0x41 with key 3 gives 0x42. Reading runs past p when offset plus length
     * exceeds its size.
     */
    public static String decodeShorts(short[] p, int offset, int length, int key) {
        char[] cp = new char[length];

        for(int loop = 0; loop < length; ++loop) {
            cp[loop] = (char)(p[offset + loop] ^ key);
        }

        return new String(cp);
    }

    /**
     * Casts this_ to MemberSubAdapter and refreshes item pos only when the time difference is
     * negative.
     */
    public static void notifyPosition(Object this_, int pos) {
        if (TimeUtils.getTimeDiff() < 0) {
            ((MemberSubAdapter)this_).notifyItemChanged(pos);
        }

    }

    public static void dismissDialog(Object this_) {
        if (DialogUtils.getDialogState() >= 0) {
            ((AppCompatDialog)this_).dismiss();
        }

    }

    /**
     * Returns the LinearLayout's context when the check result is zero or less, and null
     * otherwise, so callers must handle null.
     */
    public static Context getViewContext(Object this_) {
        return ConfigChecker.getCheckResult() <= 0 ? ((LinearLayout)this_).getContext() : null;
    }

    /**
     * Fixed constant XORed with the value the logging call returns for an empty string.
     */
    public static int getCode() {
        return 0xffe5425c ^ _0000O000000o000O000ooo0._0000O000000o00OO000oo_3("");
    }

    public static List getList() {
        return SuppressHelper.getStatus() >= 0 ? o_2.c() : null;
    }
}
