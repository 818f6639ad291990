/*
 * Receives the callbacks of a login request for UserLoginActivity. showProgress passes a fixed
 * resource id, and onResponse hands the converted response data to DialogDismisser.dismiss.
 * onLoginResult reads a JSON reply: a nonzero status field ends handling, while a present result
 * field is stored, passed to ShareHelper.shareLink and followed by AbbrQuery.open. Field names and
 * the storage key are decoded from ENCODED at each use.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import a0.DialogDismisser;

import androidx.preference._0oo0oO0O;

import b1.ListHelper;

import c3.RuntimeFlagHolder;

import c8.ShareHelper;

import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponQuery;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeHelper;
import com.Belnofen.WoodenLetter.program.TextBuilderUtils;
import com.Belnofen.WoodenLetter.program.query.abbrquery.AbbrQuery;
import com.alipay.android.app.oo0oo00o;
import com.chad.library._000O00O00oO;
import com.google.android.material.behavior.oO0oooO0;
import com.google.android.material.button.CoroutineResults;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.quaneren._0000O000000o0O00OoO;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.zjun.widget._0000O000000o00O0Oo0o0;

import d5.ItemHelper;

import d9.LoginCallback;
import d9.ResponseData;

import e3.MessageHelper;

import fb.ErrorTexts;

import k5.ThrowableHelper;

import k8.DialogShower;

import l1.ToastHelper;

import status.StatusGate;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.alipay._0000O000000ooOO000o;

import p6.DoubleHelper;

import u6.ListItemHelper;

import v5.TextSetter;

import w2.IdHelper;

import w9.ArrayHelper;

import x6.ViewHelper;

import y8.ShortDecoderB;

import z0.ResourceHelper;

import z2.DialogInfoHelper;

public final class LoginResultHandler implements LoginCallback {
    // Encoded string table; each use decodes its entry with keys computed on the spot.
    private static final short[] ENCODED = {};
    final UserLoginActivity activity;

    LoginResultHandler(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showProgress() {
        // Only a fixed resource id is passed; no state of the activity or the request is read.
        FaceMergeHelper.showToast(activity, 2131820674);
    }

    @Override
    public void onResponse(ResponseData responseData) {
        int key = _0000O000000ooOO000o.o0o0OoOo(ToastHelper.keySeed());
        DialogShower.show(responseData, RuntimeFlagHolder.decode(ENCODED,
                0x1ab6de ^ _0000O000000ooOO000o.o0o0OoOo(CouponQuery.keySeed()),
                0x1ac8e0 ^ _0000O000000ooOO000o.o0o0OoOo(TextBuilderUtils.keySeed()), key ^ 0x1ab869));
        // Converts the response data through two helper calls and passes the product to
        // DialogDismisser.dismiss for the activity.
        DialogDismisser.dismiss(activity, oo0oo00o._0000O000000o0OoOOooo(_00oOo0O0oO.o00O0OoO(responseData)));
    }

    @Override
    public void onLoginResult(Object result) {
        int key = _0000O000000ooOO000o.o0o0OoOo(_000O00O00oO.OooOoo());
        // resultKey is decoded once here and reused below, both to test for the field and to read
        // it.
        String resultKey = oOoOOO0O._0000O000000oo00OooOO(ENCODED,
                0x1ac962 ^ _0000O000000ooOO000o.o0o0OoOo(oO0oooO0._0000O000000oo00O_2()),
                0x1ac5a6 ^ _0000O000000ooOO000o.o0o0OoOo(_0000O000000o0O00OoO._00OOO00Oo()), key ^ 0x1aaefd);
        int paramKey = _0000O000000ooOO000o.o0o0OoOo(ItemHelper.keySeed());
        // The incoming result is passed to DialogShower.show with a decoded string before the cast
        // below.
        DialogShower.show(result, StatusGate.decode(ENCODED,
                0x1aba6c ^ _0000O000000ooOO000o.o0o0OoOo(IdHelper.keySeed()),
                0xdca2 ^ _0000O000000ooOO000o.o0o0OoOo(CoroutineResults._0000O000000o00O00oOOoo()),
                paramKey ^ 0x1aa3bf));
        // Any result that is not a JSONObject throws ClassCastException here, outside the try
        // block, so the JSONException handler does not see it.
        JSONObject jo = (JSONObject) result;
        try {
            int statusKey = _0000O000000ooOO000o.o0o0OoOo(ResourceHelper.keySeed());
            // A nonzero value in the decoded status field returns without storing, sharing or
            // opening anything; only zero continues.
            if (DialogInfoHelper.getInt(jo, ShortDecoderB.decode(ENCODED,
                    0x1aa80f ^ _0000O000000ooOO000o.o0o0OoOo(ListHelper.keySeed()),
                    0xdc00 ^ _0000O000000ooOO000o.o0o0OoOo(ViewHelper.keySeed()), statusKey ^ 0x1ab6c0)) != 0)
                return;
            // When the result field is absent, the method ends silently with nothing stored or
            // shown.
            if (_0000O000000o00O0Oo0o0._0OOOO00O(jo, resultKey)) {
                String t = MessageHelper.getString(jo, resultKey);
                int saveKey = _0000O000000ooOO000o.o0o0OoOo(DoubleHelper.keySeed());
                // The same string t is stored under a decoded key, then passed to
                // ShareHelper.shareLink, and AbbrQuery.open is called last with a resource id.
                TextSetter.put(t, _0oo0oO0O._0oO0Oo0OO(ENCODED,
                        0x1aab8e ^ _0000O000000ooOO000o.o0o0OoOo(ArrayHelper.keySeed()),
                        0x1ac5a3 ^ _0000O000000ooOO000o.o0o0OoOo(ThrowableHelper.keySeed()), saveKey ^ 0x1ab34b));
                ShareHelper.shareLink(activity, t);
                AbbrQuery.open(activity, 2131821026);
            }
        } catch (JSONException e) {
            // A JSONException from reading the reply passes ErrorTexts.parseErrorMessage to
            // DialogDismisser.dismiss and then logs the exception.
            DialogDismisser.dismiss(activity, ErrorTexts.parseErrorMessage());
            ListItemHelper.log(e);
        }
    }
}
