/*
 * Delivers the outcome of a request to the owning UserActivity: a text response is parsed as a
 * JSON array and passed on, and a failure message is shown in the activity. onSuccess parses the
 * string with org.json and posts an ArrayResultTask, which holds the array and the activity, to
 * the activity's UI thread; a parse error is only logged. handleArray is a separate entry point:
 * through callApplyArray and applyArray it makes the activity's view visible and hands it a
 * non-empty array. Every field read, key lookup and decode goes through a static accessor that
 * returns null or 0 when its guard check fails.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activities.ActivityLookup;

import android.view.View;

import androidx.browser.browseractions._0000O000000ooO0OO00O;
import androidx.viewpager.widget._0000O000000ooO00OooO;
import androidx.viewpager2.widget.o00oo0O0;

import beacons.BeaconTokens;

import callback.ResultCallback;

import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.AiPhotoCheck;
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect.body.BodyTextDecoder;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.UiThreadRunner;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeTokens;
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpCheck;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationText;
import com.alipay.android.app.o0OOoOo;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.theme.oO00o0;
import com.litesuits.common.data.cipher._0000O000000oo0o00oo;

import conditions.ConditionCheck;

import cursor.CursorTokens;

import decoding.ShortArrayDecoder;

import extras.ExtraCheck;

import gauges.GaugeTokens;

import hints.HintTokens;

import intrinsics.ParameterChecks;

import logging.ErrorLog;

import lookups.LookupDecoder;

import markers.MarkerCheck;

import messages.ErrorDisplay;

import navigation.Navigator;

import notes.NoteText;

import okhttp3.internal.publicsuffix.O00O00O;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.alipay._0000O000000ooOO000o;

import pulses.PulseCheck;

import queues.QueueTokens;

import registry.RegistryTokens;

import resulterrors.ErrorTokens;

import stages.PhaseCheck;

import switches.SwitchCheck;

import uiutils.UiUtils;

import v4.ShortCodec;

import views.ViewLookup;

import visibility.ViewVisibility;

import yields.YieldCheck;
import yields.YieldTokens;

public final class JsonResultListener implements ResultCallback {

    /**
     * Key table handed to every decode helper through getShortKeys.
     */
    private static final short[] shortKeys = {};

    /**
     * Activity that receives results and error messages; it is read back only through getActivity.
     */
    final UserActivity userActivity;

    // The static accessors below only return their value when their guard check passes.
    public static String decodeForMissingView(Object data, int offset, int length, int seed) {
        return _0000O000000o0OOOoooO._0000O000000oo0O0oO0o() >= 0
                ? LookupDecoder.decode((short[]) data, offset, length, seed) : null;
    }

    public static short[] getShortKeys() {
        return AiPhotoCheck.check() >= 0 ? shortKeys : null;
    }

    public static UserActivity getActivity(Object listener) {
        // When the guard is not negative this returns null, so onFailure would then pass a null
        // activity to ErrorDisplay.show.
        return o00oo0O0._0O0OoO0O_2() < 0 ? ((JsonResultListener) listener).userActivity : null;
    }

    public static String decodeForSuccess(Object data, int offset, int length, int seed) {
        return _0000O000000ooO00OooO._0000O000000oo00O00O() < 0
                ? BodyTextDecoder.decode((short[]) data, offset, length, seed) : null;
    }

    public static void callApplyArray(Object array, Object activity) {
        if (IpCheck.check() >= 0) {
            applyArray((JSONArray) array, (UserActivity) activity);
        }
    }

    public static String decodeForArray(Object data, int offset, int length, int seed) {
        return YieldCheck.check() > 0 ? o0OOoOo._0000O000000o0o000oOOO_2((short[]) data, offset, length, seed) : null;
    }

    JsonResultListener(UserActivity userActivity) {
        this.userActivity = userActivity;
        // Float.parseFloat throws NumberFormatException for text that is not a number, and that
        // exception would abort construction.
        if (ExtraCheck.check() >= 0) {
            float value = Float.parseFloat(ConditionCheck.text(""));
            System.out.println(value);
        }
    }

    /**
     * The array is dropped silently when IpCheck fails inside callApplyArray.
     */
    public static void handleArray(JSONArray array, UserActivity activity) {
        callApplyArray(array, activity);
    }

    // Makes the activity's view visible and hands it a non-empty array.
    private static final void applyArray(JSONArray array, UserActivity activity) {
        short[] keys = getShortKeys();
        int key = keyOf(ErrorTokens.token());
        // Throws if array is null; the parameter name for the error text is decoded from the key
        // table, with offset, length and seed each made by XOR-ing a constant with a token key.
        ParameterChecks.checkNotNullParameter(array,
                decodeForArray(keys, 0x1aae86 ^ keyOf(GaugeTokens.token()),
                0x1abe41 ^ keyOf(MarkerCheck.token()), key ^ 0x1aa8ec));
        short[] activityKeys = getShortKeys();
        int activityKey = keyOf(RegistryTokens.token());
        ParameterChecks.checkNotNullParameter(activity,
                decodeForActivity(activityKeys, 0xdc5a ^ keyOf(FaceMergeTokens.token()),
                0x1aab62 ^ keyOf(_0000O000000oo0o00oo.ooO0o000()), activityKey ^ 0x1aca06));
        // An empty array leaves the view untouched and hands nothing on.
        if (UiUtils.lengthOf(array) != 0) {
            View view = ViewLookup.viewOf(activity);
            // With no view found, a decoded message goes to a static helper, and the null view is
            // still passed to ViewVisibility.set below.
            if (view == null) {
                short[] viewKeys = getShortKeys();
                int viewKey = keyOf(HintTokens.token());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeForMissingView(viewKeys,
                        0x1ac54b ^ keyOf(QueueTokens.firstToken()), 0x1aa7b2 ^ keyOf(BeaconTokens.token()),
                        viewKey ^ 0x1aaa52));
                view = null;
            }
            // 0 equals View.VISIBLE, so the view is shown before the array is handed to the helper
            // together with the activity.
            ViewVisibility.set(view, 0);
            _0000O000000ooO0OO00O._0o0o0OOo(activity, array);
        }
        if (PhaseCheck.check() >= 0) {
            Long value = Long.valueOf(LocationText.text(""));
            System.out.println(value);
        }
    }

    public static String decodeForActivity(Object data, int offset, int length, int seed) {
        return O00O00O._0o0oO0O0() <= 0 ? ShortCodec.decode((short[]) data, offset, length, seed) : null;
    }

    public static int keyOf(Object source) {
        // When the guard fails this returns 0, so a derived value keeps its bare constant:
        // 0x1aae86 ^ 0 stays 0x1aae86.
        return oO00o0._0OO0ooOo() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(source) : 0;
    }

    public static String decodeForFailure(Object data, int offset, int length, int seed) {
        return PulseCheck.check() >= 0 ? ShortArrayDecoder.decode((short[]) data, offset, length, seed) : null;
    }

    @Override
    public void onSuccess(String response) {
        short[] keys = getShortKeys();
        int key = keyOf(QueueTokens.secondToken());
        // Rejects a null response before parsing.
        ParameterChecks.checkNotNullParameter(response,
                decodeForSuccess(keys, 0x1ab6fb ^ keyOf(oo0OOo0o._0o000oOO()),
                0x1aaae6 ^ keyOf(Navigator.token()), key ^ 0x1ab55d));
        try {
            // A text such as "[1,2]" yields a two-element array; any other text, such as "{}",
            // throws JSONException, which is caught below.
            JSONArray array = new JSONArray(response);
            UserActivity activity = getActivity(this);
            // The task is posted to the UI thread because Android views may only be touched on the
            // main thread.
            UiThreadRunner.runOnUiThread(ActivityLookup.baseActivityOf(activity), new ArrayResultTask(array, activity));
        } catch (JSONException e) {
            // A parse failure is only logged, so the activity gets neither data nor an error
            // message.
            ErrorLog.log(e);
        }
        if (SwitchCheck.check() <= 0) {
            int value = Integer.parseInt(NoteText.text(""));
            System.out.println(value);
        }
    }

    @Override
    public void onFailure(String message) {
        short[] keys = getShortKeys();
        int key = keyOf(YieldTokens.token());
        ParameterChecks.checkNotNullParameter(message,
                decodeForFailure(keys, 0x1ac199 ^ keyOf(CursorTokens.firstToken()),
                0x1ac9cd ^ keyOf(CursorTokens.secondToken()), key ^ 0x1ac968));
        // The failure text is shown unchanged in the activity.
        ErrorDisplay.show(getActivity(this), message);
    }
}
