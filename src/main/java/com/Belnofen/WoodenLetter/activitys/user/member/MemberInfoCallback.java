/*
 * OkHttp callback that loads the member list for MemberActivity. onResponse reads the body as a
 * string, hands the response to DownloadTaskUtil.cacheResponse and passes the string to
 * CourierQuery.runOnUi. From there onBody and handleBody lead to parseMember, which decodes it
 * into a MemberInfoDataModel with Gson. A model with code 0 and a non-null list goes to the
 * activity through updateMember; otherwise the list's parent view is hidden. Static accessors read
 * the model's fields, the activity and its list only when their guard check passes, and return
 * null otherwise.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import counting.CountHelper;

import android.support.v4.media.o0oo0o0O;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanrofen.webapp.WebAppHelper;

import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchImageHelper;
import com.Belnofen.WoodenLetter.program.otherutils.ip.ViewVisibilityHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeResult;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.alipay.android.app.oo0oo00o;
import com.google.gson.Gson;
import com.quaneren.ooOooo0o;
import com.robinhood.ticker._0oOo0oOo;
import com.tencent.tauth._0000O000000ooO000o0;

import textstyle.TextStyleHelper;

import counters.CounterHelper;

import viewmodel.ViewModelHelper;

import builders.StringBuilderHelper;

import message.MessageHelper;

import java.io.IOException;

import network.NetHelper;

import response.ResponseHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import jsonparse.GsonHelper;

import parse.ParseHelper;

import toast.ToastShower;

import sizes.SizeHelper;

import decode.StringDecoder;

import ids.IdHelper;

import visibility.VisibilityHelper;

import level.LevelHelper;

import chipgroup.ChipGroupHelper;

import activities.ActivityHelper;

public class MemberInfoCallback implements Callback {
    /**
     * Set once in the constructor and read through the static getActivity.
     */
    final MemberActivity activity;

    MemberInfoCallback(MemberActivity memberActivity) {
        this.activity = memberActivity;
        if (IdHelper.flag() <= 0) {
            double parseDouble = Double.parseDouble(_0oOo0oOo.ooO0o0oO(""));
            System.out.println(parseDouble);
        }
    }

    /**
     * There are three outcomes. A null model hides the list's parent with 8. Code 0 with non-null
     * data and a non-null list returns after updateMember. Anything else, such as code 1 or code 0
     * with a null list, shows the model's message and then hides the parent.
     */
    private void parseMember(String str) {
        MemberInfoDataModel memberInfoDataModel = (MemberInfoDataModel) GsonHelper.fromJson(new Gson(), str,
                MemberInfoDataModel.class);
        if (memberInfoDataModel == null) {
            VisibilityHelper.setVisibility((View) WhatAnimeResult.getParent(getRecyclerView(getActivity(this))), 8);
        } else {
            if (ResponseHelper.toInt(getCode(memberInfoDataModel)) == 0) {
                MemberInfoDataModel.DataBean dataBean = getData(memberInfoDataModel);
                if (dataBean != null && ToastShower.getList(dataBean) != null) {
                    // The early return keeps the success case out of the message and hide steps
                    // below.
                    updateMember(getActivity(this), memberInfoDataModel);
                    return;
                }
            }
            StringBuilderHelper.show(ActivityHelper.getContext(getActivity(this)), getMessage(memberInfoDataModel));
            ViewVisibilityHelper.setVisibility((ViewGroup) WhatAnimeResult.getParent(getRecyclerView(getActivity(this))),
                    8);
        }
    }

    /**
     * Hands the model to MemberActivity.onMemberInfo only for a positive guard value.
     */
    public static void updateMember(Object obj, Object memberInfoDataModel) {
        if (ChipGroupHelper.flag() > 0) {
            MemberActivity.onMemberInfo((MemberActivity) obj, (MemberInfoDataModel) memberInfoDataModel);
        }
        if (CounterHelper.flag() <= 0) {
            String text = ParseHelper.text("");
            System.out.println(text);
        }
    }

    /**
     * A network failure changes no view, so the list keeps whatever it showed before.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
        if (NetHelper.flag() >= 0) {
            Float f1 = Float.valueOf(MessageHelper.text(""));
            System.out.println(f1);
        }
    }

    /**
     * Returns the field when the guard value is zero or less, else null.
     */
    public static MemberActivity getActivity(Object obj) {
        if (o0oo0o0O._0000O000000oo00o0Oo() <= 0) {
            return ((MemberInfoCallback) obj).activity;
        }
        return null;
    }

    /**
     * Reads the model's message field when the guard value is zero or more.
     */
    public static String getMessage(Object messageDataModel) {
        if (oo0oo00o._0000O000000o0O00O0oOO() >= 0) {
            return ((MemberInfoDataModel) messageDataModel).message;
        }
        return null;
    }

    /**
     * Reads the model's code when the guard value is zero or less; the caller passes it through
     * ResponseHelper.toInt.
     */
    public static Integer getCode(Object messageDataModel) {
        if (TextStyleHelper.flag() <= 0) {
            return ((MemberInfoDataModel) messageDataModel).getCode();
        }
        return null;
    }

    /**
     * Calls parseMember only for a positive guard value.
     */
    public static void handleBody(Object obj, Object result) {
        if (SizeHelper.flag() > 0) {
            ((MemberInfoCallback) obj).parseMember((String) result);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is read to a string here, on OkHttp's callback thread, because the Runnable
        // receives only the finished string. The HTTP status is not examined before parsing.
        final String string = StringDecoder.string(WebAppHelper.body(response));
        DownloadTaskUtil.cacheResponse(response);
        CourierQuery.runOnUi(ActivityHelper.getContext(getActivity(this)), new Runnable() {
            @Override
            public void run() {
                onBody(MemberInfoCallback.this, string);
            }
        });
        if (LevelHelper.flag() >= 0) {
            Float f1 = Float.valueOf(ooOooo0o._00Oo0o00o(""));
            System.out.println(f1);
        }
    }

    /**
     * Returns the model's data only when the guard value is below zero.
     */
    public static MemberInfoDataModel.DataBean getData(Object messageDataModel) {
        if (_0000O000000ooO000o0._0000O000000o0oOOoO00o() < 0) {
            return ((MemberInfoDataModel) messageDataModel).data;
        }
        return null;
    }

    /**
     * Static bridge called from the Runnable posted by onResponse.
     */
    public static void onBody(MemberInfoCallback response, String result) {
        handleBody(response, result);
        if (CountHelper.flag() >= 0) {
            Float f2 = Float.valueOf(SearchImageHelper.text(""));
            System.out.println(f2);
        }
    }

    /**
     * Returns the activity's list view when the guard value is below zero; parseMember hides this
     * view's parent.
     */
    public static RecyclerView getRecyclerView(Object obj) {
        if (ViewModelHelper.flag() < 0) {
            return MemberActivity.getCouponList((MemberActivity) obj);
        }
        return null;
    }
}
