/*
 * Static helpers of two kinds with no shared state: decoders and int getters, plus three gated
 * accessors. getServiceName, getItemList and setImageResourceOf each run a static check on another
 * class first and forward to CoroutineStateMachines, CollectionConsumer or BaseViewHolder only
 * when that check passes, returning null otherwise, so callers must handle a null result.
 */
package com.Belnofen.WoodenLetter.program.query.domainquery;

import text.TextSwitch;

import com.Belnofen.WoodenLetter.services.CoroutineStateMachines;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yalantis.ucrop._000O00000OoOooOooo;
import com.yalantis.ucrop.view.widget._000O00000Ooo0O00Ooo;

import collection.CollectionConsumer;

import java.io.ByteArrayOutputStream;
import java.util.List;

import tls.TextCodecUtils;

/**
 * Domain query string decoder.
 */
public class DomainQueryHelper {
    public static int defaultFlags = -600;
    public static String decodeXorShorts(short[] arr, int start, int len, int mask) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) out[i] = (char) (arr[start + i] ^ mask);
        return new String(out);
    }

    public static String getServiceName() {
        // Forwards only when the check is negative; zero or positive gives null.
        if (_000O00000Ooo0O00Ooo._0000O000000oo0oooOO() < 0) return CoroutineStateMachines.getServiceName();
        else return null;
    }

    public static List getItemList(Object tool) {
        // tool must be a CollectionConsumer; the list is returned only when the check is zero or
        // less.
        if (_000O00000OoOooOooo._000O00000OoOoooo00() <= 0) return ((CollectionConsumer) tool).getList();
        else return null;
    }

    public static String decodeHexXor(String hex) {
        String dict = "", k = "";
        for (int i = 0; i < 15; i++) {
            dict += Integer.toHexString(i);
            k += i ^ ((int) (Math.random() * 10));
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of hex characters becomes one byte, with the high digit shifted left four
        // bits; e.g. "4a" gives 4 << 4 | 10 = 74. An odd-length input throws on charAt(i + 1).
        for (int i = 0; i < hex.length(); i += 2) {
            bos.write((dict.indexOf(hex.charAt(i)) << 4)
                    | dict.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int len = bytes.length;
        int kLen = k.length();
        // throws on the first pass for any non-empty input
        while (len > 0) {
            bytes[-1] ^= k.charAt(-1 % kLen);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static BaseViewHolder setImageResourceOf(Object holder, int viewId, int resId) {
        // holder must be a BaseViewHolder; it forwards only when TextSwitch.getFlag() is negative.
        if (TextSwitch.getFlag() < 0) return ((BaseViewHolder) holder).setImageResource(viewId, resId);
        else return null;
    }

    public static int getMagicCode() {
        // XORs TextCodecUtils.sentinelOffset with a fixed constant, so the result follows that
        // field's current value.
        return TextCodecUtils.sentinelOffset ^ 0xfffffd61;
    }
}
