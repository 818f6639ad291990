/*
 * Receives the reply carrying the coupon configuration for a MemberActivity. onResponse reads the
 * body and parses it as JSON. It then checks a status field whose key is decoded from shortTable.
 * When that status is 0, Gson maps the whole text onto CouponConfModel, and a non-empty list posts
 * a task to the activity's UI thread. That task runs onCouponLoaded, then invokeDispatch, then
 * dispatchCoupon, which filters the list through MemberActivity.filterCouponList before
 * MemberActivity.onCouponsLoaded gets it. A non-zero status posts a FailureTask instead. Most hops
 * proceed only when a state() comparison on another class passes.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import cn.lanrofen.webapp.ResponseReader;

import com.Belnofen.WoodenLetter.model.CouponConfModel;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkText;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQuerySeed;
import com.alipay.android.phone.mrpc.core.oO0o0O0o;
import com.google.android.material.imageview._0OOO0Oo;
import com.google.android.material.switchmaterial._0oOo00o0;
import com.google.gson.Gson;
import com.litesuits.common.data.cipher._0000O000000oo0o00oo;
import com.litesuits.common.service._0000O000000ooO00Oo0O;
import com.litesuits.common.service._0Oo00OOO;
import com.tencent.tauth._0000O000000ooO000o0;
import com.zjun.widget._0000O000000o00O0Oo0o0;

import checks.BodyCheck;

import values.ValueSource;

import flags.CouponFlag;

import resources.ActivityResourceHelper;

import colors.ColorHelper;

import java.io.IOException;
import java.util.List;

import coupons.CouponData;

import kotlin.coroutines.intrinsics.oOoOoOO;

import status.StatusGate;

import org.json.JSONObject;
import org.json.alipay._0000O000000ooOO000o;

import parsing.GsonReader;

import state.ResponseState;

import codec.TextDecoder;

import search.SearchResultHelper;

import bodies.BodyReader;

import toggles.ToggleState;

import lists.ListChecks;

import dialog.AlertDialogBuilder;

import strings.FailureTask;

import numbers.NumberText;

import text.TextChecks;

import activities.ActivityHelper;

import info.DialogInfoHelper;

public class CouponCallback implements okhttp3.Callback {
    private static final short[] shortTable = {};
    /**
     * Read only through getActivity, so every use of the activity depends on that method's check.
     */
    final MemberActivity activity;

    CouponCallback(MemberActivity activity) {
        this.activity = activity;
        // Runs only when the value is zero or more; the decoded number is printed and not stored.
        if (oOoOoOO._0000O000000o0OoO00oo() >= 0) {
            Integer integer = Integer.decode(NumberText.text(""));
            System.out.println(integer);
        }
    }

    /**
     * An I/O failure is dropped: no UI task is posted and the exception is neither logged nor
     * rethrown.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    /**
     * Filtering comes first, because applyList receives only what filterCouponList returns.
     */
    private void dispatchCoupon(CouponConfModel couponConfModel) {
        MemberActivity activity = getActivity(this);
        applyList(activity, filterCoupons(activity, CouponData.getList(couponConfModel)));
    }

    /**
     * Both arguments are cast without checks, so a host that is not a MemberActivity throws
     * ClassCastException; the activity update runs only when the check is zero or more.
     */
    public static void applyList(Object host, Object list) {
        if (_0oOo00o0.oo0OOooo() >= 0) {
            MemberActivity.onCouponsLoaded((MemberActivity) host, (List) list);
        }
        if (ToggleState.state() <= 0) {
            int parseInt = Integer.parseInt(ValueSource.text(""));
            System.out.println(parseInt);
        }
    }

    /**
     * Returns null when the check is negative, and applyList then forwards that null list to
     * onCouponsLoaded.
     */
    public static List filterCoupons(Object host, Object list) {
        return _0000O000000oo0o00oo.O00oo0oO() >= 0
                ? MemberActivity.filterCouponList((MemberActivity) host, (List) list) : null;
    }

    /**
     * Returns the stored activity only when AlertDialogBuilder.state() is zero or less, otherwise
     * null, which then reaches ActivityHelper.asBaseActivity.
     */
    public static MemberActivity getActivity(Object callback) {
        return AlertDialogBuilder.state() <= 0 ? ((CouponCallback) callback).activity : null;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // The status key is decoded from shortTable; the offset, count and seed are each a
        // constant XORed with a value converted by intOf.
        short[] table = getShortTable();
        int seed = intOf(oO0o0O0o._0OO0o00());
        String statusKey = decode(table, 0x1ac265 ^ intOf(WordQuerySeed.seed()),
                0x1ac1e5 ^ intOf(StatusGate.seed()), seed ^ 0x1abf4c);
        // A null body ends the method without posting anything.
        okhttp3.ResponseBody body = ResponseReader.body(response);
        if (body != null) {
            String text = BodyReader.readString(body);
            // An empty text is never parsed, so no UI task follows.
            if (TextChecks.isEmpty(text)) {
                if (BodyCheck.state() >= 0) {
                    Integer integer = Integer.decode(_0000O000000ooO00Oo0O._0000O000000o0O0OoO(""));
                    System.out.println(integer);
                }
            } else {
                try {
                    JSONObject json = new JSONObject(text);
                    // A reply without the status key falls through without any UI task.
                    if (_0000O000000o00O0Oo0o0._0OOOO00O(json, statusKey)) {
                        // Status 0 is the only success value; the whole text, not one field, is
                        // mapped onto CouponConfModel with a fresh Gson.
                        if (DialogInfoHelper.getInt(json, statusKey) == 0) {
                            CouponConfModel couponConfModel = (CouponConfModel) GsonReader.fromJson(new Gson(),
                                    text, CouponConfModel.class);
                            // An empty or absent list posts no task.
                            if (!ListChecks.isEmpty(CouponData.getList(couponConfModel))) {
                                // onResponse runs on OkHttp's background thread, so the activity
                                // update is handed to runOnUi.
                                CourierQuery.runOnUi(ActivityHelper.asBaseActivity(getActivity(this)),
                                        () -> onCouponLoaded(this, couponConfModel));
                            }
                        } else {
                            // Any non-zero status runs FailureTask with the same activity.
                            CourierQuery.runOnUi(ActivityHelper.asBaseActivity(getActivity(this)),
                                    FailureTask.create());
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing, mapping or the helpers goes to oOoOoOO.oooO00;
                    // no UI task is posted.
                    oOoOoOO.oooO00(e);
                }
            }
        }
    }

    /**
     * Decodes a string from the given short table.
     */
    public static String decode(Object table, int offset, int count, int seed) {
        // Returns null when the check is zero or more; that null then becomes the key used in the
        // key test.
        return _0OOO0Oo._0o0oO0oo0() < 0 ? TextDecoder.decode((short[]) table, offset, count, seed) : null;
    }

    /**
     * Calls emptyHook, which does nothing, only when the check is negative.
     */
    public static void callHook() {
        if (_0000O000000ooO000o0._0000O000000o0oOOoO00o() < 0) {
            emptyHook();
        }
    }

    /**
     * Yields 0 when ActivityResourceHelper.state() is negative, so each XOR in onResponse keeps
     * its constant: 0x1ac265 ^ 0 is 0x1ac265.
     */
    public static int intOf(Object value) {
        return ActivityResourceHelper.state() >= 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    public static short[] getShortTable() {
        // Returns null instead of the table when ColorHelper.state() is zero or less.
        return ColorHelper.state() > 0 ? shortTable : null;
    }

    // Runs on the UI thread once the coupon configuration has been parsed.
    public static void onCouponLoaded(CouponCallback callback, CouponConfModel model) {
        // Dispatch comes first; the printed value after it does not touch the coupons.
        invokeDispatch(callback, model);
        if (ResponseState.state() <= 0) {
            Long value = Long.valueOf(ShortLinkText.text(""));
            System.out.println(value);
        }
    }

    public static void hook() {
        callHook();
    }

    private static void emptyHook() {
    }

    public static void invokeDispatch(Object callback, Object model) {
        // Dispatch runs only when CouponFlag.state() is zero or more, and callback must be a
        // CouponCallback.
        if (CouponFlag.state() >= 0) {
            ((CouponCallback) callback).dispatchCoupon((CouponConfModel) model);
        }
        if (SearchResultHelper.state() <= 0) {
            Float value = Float.valueOf(_0Oo00OOO.o00OOOo(""));
            System.out.println(value);
        }
    }
}
