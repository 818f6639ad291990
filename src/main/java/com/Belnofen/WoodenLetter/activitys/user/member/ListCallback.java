/*
 * Receives a reply holding a string list for the MemberActivity's MemberListAdapter. onSuccess
 * parses the text as JSON and reads the field whose key is decoded from shortTable. A second
 * value, decoded from the same table, is used with oooo00o0 to turn that field into a String
 * array. If the array is not empty, postList is posted to the UI thread; it runs invokeFill and
 * then handleArray, which sets the adapter's data and notifies it. onError posts postMessage,
 * which reaches showMessage with the error text. Most hops continue only when a state() comparison
 * on another class passes.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import decoding.ShortDecoder;

import seeds.SeedSource;

import buttons.ButtonBuilder;

import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.chad.library._000O00O00oO;
import com.google.android.material.navigation.oOo00ooo;
import com.litesuits.android.log._0000O000000oo0OOO0O0;
import com.tencent.connect.common._0000O000000ooOOOO0O;
import com.zjun.widget._0000O000000o00O0Oo0o0;

import values.ValueSource;

import jsonutil.JsonStrings;

import builders.StringBuilderHelper;

import lookup.ResourceLookup;

import im.delight.android.webview.oooo00o0;

import java.util.List;

import popups.DialogShower;

import org.json.JSONObject;
import org.json.alipay._0000O000000ooOO000o;

import notices.ToastShower;

import samples.SeedValue;

import arrays.ArrayLists;

import tasks.TaskGate;

import extras.ExtraState;

import adapters.AdapterData;

import activities.ActivityHelper;

import refresh.AdapterNotifier;

import info.DialogInfoHelper;

import tables.TableGate;

public class ListCallback implements network.HttpRequest.ResultListener {
    /**
     * Both strings decoded in onSuccess, the list key and the second value, come from this one
     * table with different offsets, counts and seeds.
     */
    private static final short[] shortTable = {2364, 2353, 2600};
    final MemberActivity activity;

    ListCallback(MemberActivity activity) {
        this.activity = activity;
        // Runs only when DownloadTaskUtil.state() is zero or more; the parsed number is printed
        // and not kept.
        if (DownloadTaskUtil.state() >= 0) {
            long parseLong = Long.parseLong(DialogInfoHelper.text(""));
            System.out.println(parseLong);
        }
    }

    @Override
    public void onError(String result) {
        // The error text is only shown, on the UI thread; nothing is retried.
        CourierQuery.runOnUi(ActivityHelper.asBaseActivity(getActivity(this)), () -> postMessage(this, result));
    }

    @Override
    public void onSuccess(okhttp3.Response response, String responseText) {
        // The key is decoded from shortTable with offset, count and seed each formed as a constant
        // XORed with an intOf result.
        short[] table = getShortTable();
        int seed = intOf(_000O00O00oO.OooOoo());
        String listKey = decodeText(table, 0x1ab342 ^ intOf(_0000O000000o0OOOoooO._0000O000000o00O000oOO0()),
                0x1aa799 ^ intOf(SeedValue.seed()), seed ^ 0x1aa253);
        try {
            JSONObject result = new JSONObject(responseText);
            // A reply without the key is dropped with no message.
            if (_0000O000000o00O0Oo0o0._0OOOO00O(result, listKey)) {
                String rawText = JsonStrings.getString(result, listKey);
                // The table is fetched again for the second value, which has its own seed from
                // SeedSource XORed with 0xd63b.
                short[] separatorTable = getShortTable();
                int separatorSeed = intOf(SeedSource.seed());
                String[] items = oooo00o0._0000O000000ooOOoOOoo(rawText,
                        decodeChunk(separatorTable, 0x1aba82 ^ intOf(ResourceLookup.seed()),
                                0x1ab6bf ^ intOf(ValueSource.seed()), separatorSeed ^ 0xd63b));
                // An empty array posts no task.
                if (items.length != 0) {
                    CourierQuery.runOnUi(ActivityHelper.asBaseActivity(getActivity(this)),
                            () -> postList(this, items));
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void showMessage(String text) {
        StringBuilderHelper.show(ActivityHelper.asBaseActivity(getActivity(this)), text);
    }

    /**
     * The adapter is notified after setList so it redraws with the new rows; adapterOf is called
     * once for each step.
     */
    private void handleArray(String[] items) {
        List list = ArrayLists.asList(items);
        AdapterData.setList(adapterOf(getActivity(this)), list);
        AdapterNotifier.notifyChanged(adapterOf(getActivity(this)));
    }

    public static short[] getShortTable() {
        // Returns the table only when TableGate.state() is zero or less, otherwise null.
        return TableGate.state() <= 0 ? shortTable : null;
    }

    public static int intOf(Object value) {
        // Yields 0 when ExtraState.state() is zero or more; then seed is 0, and seed ^ 0x1aa253 is
        // 0x1aa253.
        return ExtraState.state() < 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    public static void invokeFill(Object callback, Object items) {
        // Runs only when TaskGate.state() is zero or less; callback must be a ListCallback and
        // items a String array.
        if (TaskGate.state() <= 0) {
            ((ListCallback) callback).handleArray((String[]) items);
        }
    }

    public static MemberActivity getActivity(Object callback) {
        // Returns the activity when ImageUtils.state() is zero or more, otherwise null.
        return ImageUtils.state() >= 0 ? ((ListCallback) callback).activity : null;
    }

    /**
     * Decodes a string from the given short table.
     */
    public static String decodeChunk(Object table, int offset, int count, int seed) {
        // Returns null when the check is positive; otherwise ShortDecoder decodes the second value
        // in onSuccess.
        return _0000O000000ooOOOO0O.oo00o0o0() <= 0
                ? ShortDecoder.decode((short[]) table, offset, count, seed) : null;
    }

    public static MemberListAdapter adapterOf(Object host) {
        // Returns null when WordQueryHelper.state() is zero or more, and that null then goes to
        // AdapterData.setList.
        return WordQueryHelper.state() < 0 ? MemberActivity.getAdapter((MemberActivity) host) : null;
    }

    // Runs on the UI thread to fill the list with the received items.
    public static void postList(ListCallback callback, String[] items) {
        invokeFill(callback, items);
        // The printed number does not affect the list already filled.
        if (DialogShower.state() >= 0) {
            Double d = Double.valueOf(ToastShower.text(""));
            System.out.println(d);
        }
    }

    // Runs on the UI thread to show an error message.
    public static void postMessage(ListCallback callback, String text) {
        invokeMessage(callback, text);
    }

    /**
     * Decodes a string from the given short table.
     */
    public static String decodeText(Object table, int offset, int count, int seed) {
        // Returns null when the check is positive; otherwise ButtonBuilder decodes the key used in
        // onSuccess.
        return _0000O000000oo0OOO0O0._0000O000000ooO0OOo() <= 0
                ? ButtonBuilder.decode((short[]) table, offset, count, seed) : null;
    }

    public static void invokeMessage(Object callback, Object text) {
        // The message is shown only when the check is positive.
        if (oOo00ooo._0000O000000o0oOO00oO() > 0) {
            ((ListCallback) callback).showMessage((String) text);
        }
    }
}
