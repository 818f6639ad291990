/*
 * Receives the outcome of a user-info request for MemberActivity through ResultCallback and
 * updates the activity's header from it. onSuccess converts the model to a UserBean and stores it
 * on the activity. When the user type is not 0, it serialises the user to JSON and passes
 * onMessage to CourierQuery.runOnUi, which leads through handleResult to handleResponse. onFailure
 * hands onError to runOnUi in the same way, and the chain reaches showError. The static getters
 * and setters reach the activity's name view, action button and user only when their guard check
 * passes; otherwise they return null or do nothing.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import json.UserJsonCodec;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.menu._0o0Ooo0OO;

import views.ViewHelper;

import cn.lanrofen.view.webview.TemplateSource;
import cn.lanrofen.webapp.WebAppHelper;

import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsHelper;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.UserBeanConverter;
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.CouponHelper;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.ViewTextHelper;
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicHelper;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationHelper;
import com.Belnofen.WoodenLetter.util.bidimap.BidiMapHelper;
import com.afollestad.rxkprefs._0oO00oo0;
import com.chad.library._0o0ooOo00;
import com.google.android.material.card.oOOOoOoO;
import com.quaneren._0000O000000o0O00OoO;
import com.quaneren.ooOooo0o;
import com.tencent.open.web.security.o0o0Oo00;

import integers.IntegerHelper;

import numbers.NumberParser;

import modes.ModeHelper;

import textstyle.TextStyleHelper;

import digits.DigitStringHelper;

import checks.CheckHelper;

import format.StringFormatter;

import cleaner.TextCleaner;

import builders.StringBuilderHelper;

import debug.DebugGate;

import java.text.ParseException;

import colors.ColorHelper;

import inflate.ViewInflater;

import notify.NotifyHelper;

import common.LogHelper;

import okhttp3._0000O000000ooO00000;
import okhttp3.internal.connection._0000O000000o0o0oOO000;

import snackbar.SnackbarHelper;

import toast.ToastShower;

import errors.ExceptionHelper;

import viewmode.ViewModeHelper;

import encoding.UrlEncoder;

import level.LevelHelper;

import callback.ResultCallback;

import logger.ErrorLogger;

import ints.IntHelper;

import activities.ActivityHelper;

public class MemberCallback implements ResultCallback {
    /**
     * Set once in the constructor and read through the static getActivity.
     */
    final MemberActivity activity;

    MemberCallback(MemberActivity memberActivity) {
        this.activity = memberActivity;
        if (ToastShower.flag() >= 0) {
            float parseFloat = Float.parseFloat(_0000O000000o0o0oOO000._0OoO00oO(""));
            System.out.println(parseFloat);
        }
    }

    /**
     * The name view's colour and visibility and the button text are set first, so every call
     * starts from the same header state whatever an earlier call left behind. str is the JSON
     * built in onSuccess.
     */
    private void handleResponse(String str) {
        LocationHelper.setTextColor(getTitleView(getActivity(this)), -9079435);
        oOOOoOoO._0000O000000ooOOoo0oo(getTitleView(getActivity(this)), 0);
        TextStyleHelper.setText(getSubmitButton(getActivity(this)), 2131821405);
        // A null body skips both branches and leaves only the reset above.
        if (str != null) {
            try {
                // The body is cleaned, parsed to a number and passed through the ooOooo0o helper.
                // A result of 2100 or less with a user type other than 3 fills the template with
                // the URL-encoded body. For example, 1500 with type 1 lands here, while 2200, or
                // any value with type 3, takes the else branch.
                if (ooOooo0o._0000O000000o0OOOoO0(NumberParser.parse(TextCleaner.clean(str))) <= 2100
                        && SearchEntryHelper.getType(getUser(getActivity(this))) != 3) {
                    ViewTextHelper.setText(getTitleView(getActivity(this)), StringFormatter.format(TemplateSource.template(),
                            new Object[]{SettingsHelper.getString(getActivity(this), 2131821503,
                                    new Object[]{UrlEncoder.encode(str)})}));
                } else {
                    // Only this branch passes false to the button helper, switches the name view's
                    // mode, recolours it from a colour resource and signals the activity through
                    // callHeaderReady.
                    SnackbarHelper.setText(getTitleView(getActivity(this)), 2131821820);
                    o0o0Oo00._0000O000000oo0oOoOoO(getSubmitButton(getActivity(this)), false);
                    ViewModeHelper.setMode(getTitleView(getActivity(this)), ModeHelper.get(1));
                    LocationHelper.setTextColor(getTitleView(getActivity(this)),
                            ColorHelper.getColor(ActivityHelper.getContext(getActivity(this)), 2131099949));
                    callHeaderReady(getActivity(this));
                }
            } catch (ParseException e10) {
                // On a parse failure the error is logged and its message shown, and the header
                // keeps the reset state from the top of the method.
                ErrorLogger.log(e10);
                IntHelper.show(getActivity(this), ExceptionHelper.getMessage(e10));
            }
        }
        if (_0000O000000o0O00OoO._0000O000000ooOO0oO() >= 0) {
            double parseDouble = Double.parseDouble(DebugGate.text(""));
            System.out.println(parseDouble);
        }
    }

    /**
     * Code 0 shows nothing; any other code shows str through the activity context.
     */
    private void showError(int i10, String str) {
        if (i10 != 0) {
            StringBuilderHelper.show(ActivityHelper.getContext(getActivity(this)), str);
        }
        if (LogHelper.flag() >= 0) {
            Float f = Float.valueOf(WebAppHelper.text(""));
            System.out.println(f);
        }
    }

    /**
     * Forwards to MemberActivity.onHeaderReady only when the guard value is zero or more.
     */
    public static void callHeaderReady(Object obj) {
        if (NotifyHelper.flag() >= 0) {
            MemberActivity.onHeaderReady((MemberActivity) obj);
        }
    }

    /**
     * Returns the activity's name view only for a positive guard value, else null.
     */
    public static TextView getTitleView(Object obj) {
        if (DigitStringHelper.flag() > 0) {
            return MemberActivity.getNameView((MemberActivity) obj);
        }
        return null;
    }

    /**
     * Reads the user stored by setUser, but only when the guard value is zero or less.
     */
    public static UserInfoDataModel.UserBean getUser(Object obj) {
        if (CouponHelper.flag() <= 0) {
            return MemberActivity.getUserBean((MemberActivity) obj);
        }
        return null;
    }

    /**
     * Returns the activity's action button when the guard value is zero or more.
     */
    public static Button getSubmitButton(Object obj) {
        if (CheckHelper.flag() >= 0) {
            return MemberActivity.getActionButton((MemberActivity) obj);
        }
        return null;
    }

    /**
     * Stores the user on the activity only for a positive guard value.
     */
    public static void setUser(Object obj, Object userBean) {
        if (BidiMapHelper.flag() > 0) {
            MemberActivity.setUserBean((MemberActivity) obj, (UserInfoDataModel.UserBean) userBean);
        }
    }

    /**
     * The error display is wrapped in a Runnable and handed to runOnUi instead of being run here.
     * The captured i10 and str are effectively final.
     */
    @Override
    public void onFailure(int i10, String str) {
        CourierQuery.runOnUi(ActivityHelper.getContext(getActivity(this)), new Runnable() {
            @Override
            public void run() {
                onError(MemberCallback.this, i10, str);
            }
        });
        if (HidePicHelper.flag() >= 0) {
            Integer integer = Integer.decode(ViewHelper.text(""));
            System.out.println(integer);
        }
    }

    /**
     * Calls handleResponse only when the guard value is below zero.
     */
    public static void handleResult(Object obj, Object result) {
        if (LevelHelper.flag() < 0) {
            ((MemberCallback) obj).handleResponse((String) result);
        }
        if (ViewInflater.flag() <= 0) {
            Double zero = Double.valueOf(_0000O000000ooO00000._0O0oO00O(""));
            System.out.println(zero);
        }
    }

    /**
     * The user is stored first, because getUser below and in handleResponse reads it back from the
     * activity. A type of 0 ends here with no header update.
     */
    @Override
    public void onSuccess(UserInfoDataModel userInfoDataModel) {
        setUser(getActivity(this), UserBeanConverter.toUserBean(userInfoDataModel));
        if (SearchEntryHelper.getType(getUser(getActivity(this))) != 0) {
            final String str = UserJsonCodec.toJson(getUser(getActivity(this)));
            CourierQuery.runOnUi(ActivityHelper.getContext(getActivity(this)), new Runnable() {
                @Override
                public void run() {
                    onMessage(MemberCallback.this, str);
                }
            });
        }
    }

    /**
     * Calls showError only for a positive guard value.
     */
    public static void handleError(Object obj, int errorCode, Object errorMsg) {
        if (_0o0Ooo0OO._0000O000000o0O00OO0o() > 0) {
            ((MemberCallback) obj).showError(errorCode, (String) errorMsg);
        }
    }

    /**
     * Static bridge called from the Runnable posted by onFailure.
     */
    public static void onError(MemberCallback activityError, int errorCode, String errorMsg) {
        handleError(activityError, errorCode, errorMsg);
    }

    /**
     * Static bridge called from the Runnable posted by onSuccess, carrying the JSON body.
     */
    public static void onMessage(MemberCallback result, String body) {
        handleResult(result, body);
        if (_0oO00oo0._0000O000000oo0OO0oOo() <= 0) {
            Float floatValue = Float.valueOf(_0o0ooOo00._0000O000000oo00OOOo(""));
            System.out.println(floatValue);
        }
    }

    /**
     * Returns the field for a positive guard value, else null.
     */
    public static MemberActivity getActivity(Object obj) {
        if (IntegerHelper.flag() > 0) {
            return ((MemberCallback) obj).activity;
        }
        return null;
    }
}
