/*
 * Handles the result of an OkHttp login request for UserLoginActivity and turns it into UI
 * feedback on that activity. On success, onResponse reads the body text, releases the response and
 * queues a ResponseTask through CourierQuery.query; on failure, onFailure queues a BlockGroup
 * carrying the IOException. The static dispatchResponse and dispatchFailure entry points route to
 * parseLoginResponse and showFailure behind gate checks. parseLoginResponse reads a numeric code
 * from the JSON body and picks one of three outcomes, with a fallback message when the body is not
 * valid JSON. Many small static helpers each call a decoder only when a check passes, and return
 * null otherwise.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activities.ActivityHelper;

import androidx.appcompat.view.menu._0o0Ooo0OO;
import androidx.core.app._0OooO000;
import androidx.core.graphics.drawable._0000O000000o00O00ooO00;
import androidx.vectordrawable.graphics.drawable._0O0o0O00;

import apis.GuardHelper;
import apis.LoginApi;

import apphelp.AppHelper;

import arrays.ArrayDecoder;

import bodies.BodyReader;

import builders.StringBuilderHelper;

import checking.CheckHelper;

import cn.lanrofen.webapp.WebSession;
import cn.lanrofen.webapp.model.WebModel;

import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.program.TextBuilderUtils;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.SpeedHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkHelper;
import com.Belnofen.WoodenLetter.program.imageutils.ImageHelper;
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifHelper;
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicHelper;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.ImageSearchHelper;
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeResult;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ThirdPartyHelper;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.Belnofen.WoodenLetter.ui.adapter.ListAdapterHelper;
import com.Belnofen.WoodenLetter.ui.member.MemberConfig;
import com.afollestad.rxkprefs._0oO00oo0;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.google.android.material.bottomappbar.O00oOoO0;
import com.google.android.material.textfield.oOOO0oO;
import com.quaneren.ooOooo0o;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.tencent.open.web.security.o0o0Oo00;
import com.theartofdev.edmodo.cropper._0000O000000ooOO0Oo0O;
import com.bratetor.broad.oOooOoo;
import com.zjun.widget._0000O000000o00O0Oo0o0;

import decodehelp.DecodeHelper;

import decoders.ShortDecoder;

import decoding.Decoder;
import decoding.ListKeys;

import dialoginfo.DialogInfoHelper;

import dialogs.DialogShower;

import errormsg.ErrorMessage;

import errors.ErrorHelper;

import gates.DebugGate;

import guards.Guard;
import guards.LongParser;

import holders.KeyHolder;

import info.InfoHelper;

import ints.IntHelper;

import items.KeyItem;

import java.io.IOException;

import keyhelp.KeyHelper;

import keylookup.KeyLookup;

import keys.KeyProvider;

import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import listitems.ListItemHelper;

import lists.ListHelper;

import login.LoginHelper;

import navigation.ActivityNav;

import numbers.NumberHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3._0000O000000ooO00000;

import ops.OpHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.alipay._0000O000000ooOO000o;

import params.ParamHelper;

import resources.ResourceFormatter;

import results.ResultHelper;

import sessions.SessionHelper;

import sources.KeySource;

import startup.StartHelper;

import textdecode.TextDecoder;

import texthelp.TextHelper;

import textutil.TextNormalizer;

import textutils.TextUtilsHelper;

import toasts.ToastHelper;

import toastshow.ToastShower;

import types.TypeHelper;

import users.UserHelper;

import validation.TextValidator;

import versions.VersionHelper;

import views.ViewHelper;

/**
 * Callback of the login request; the response is handled on the activity's UI.
 */
public final class LoginCallback implements Callback {
    /**
     * Shared array that getEmptyShortArray hands to every decode call in this class; it is never
     * written, so all callers can share one instance.
     */
    private static final short[] EMPTY_SHORT_ARRAY = {};
    /**
     * Set once in the constructor and read only through getActivity, so every queued task is built
     * with this same activity.
     */
    final UserLoginActivity loginActivity;

    /**
     * Like the other decode helpers here, this casts its Object argument to short[] and returns
     * the decoder's string only when its gate check passes; otherwise it returns null.
     */
    public static String decodeLoginActivityName(Object encoded, int offset, int length, int key) {
        return Guard.check() >= 0 ? DebugGate.decode((short[]) encoded, offset, length, key) : null;
    }

    /**
     * Static failure entry reached through dispatchFailure; the casts require an UserLoginActivity
     * and an IOException, or they throw ClassCastException.
     */
    public static void handleFailure(Object activity, Object error) {
        if (CheckHelper.check() >= 0) {
            showFailure((UserLoginActivity) activity, (IOException) error);
        }
        if (_0000O000000ooO00000._0000O000000ooO0oOoO0() >= 0) {
            String messageString = _0O0o0O00._0000O000000oOooo("");
            System.out.println(messageString);
        }
    }

    /**
     * Runs parseLoginResponse only when TypeHelper.check() is non-negative; if the check is
     * negative, the response is ignored without any message.
     */
    public static void handleResponse(Object activity, Object body, Object response) {
        if (TypeHelper.check() >= 0) {
            parseLoginResponse((UserLoginActivity) activity, (String) body, (Response) response);
        }
    }

    /**
     * Unlike most helpers here, this gate passes on a value of zero or less, and null is returned
     * otherwise, so onResponse and onFailure would then wrap a null activity.
     */
    public static UserLoginActivity getActivity(Object callback) {
        return BoolHelper.check() <= 0 ? ((LoginCallback) callback).loginActivity : null;
    }

    public static String decodeCallName(Object encoded, int offset, int length, int key) {
        return MemberConfig.check() >= 0 ? DecodeHelper.decode((short[]) encoded, offset, length, key) : null;
    }

    /**
     * Returns the shared array when the GifHelper check is zero or less, or null otherwise, so
     * later decoder calls may receive a null array.
     */
    public static short[] getEmptyShortArray() {
        return GifHelper.check() <= 0 ? EMPTY_SHORT_ARRAY : null;
    }

    public static String decodeBodyPrefix(Object encoded, int offset, int length, int key) {
        return KeyHelper.check() > 0 ? Decoder.decode((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeLoginBodyName(Object encoded, int offset, int length, int key) {
        return oOooOoo._0o0OooOOO() <= 0 ? _0o0O0Oo00.ooO0oOOO((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeErrorName(Object encoded, int offset, int length, int key) {
        return AppConfigHelper.check() > 0 ? TextDecoder.decode((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeResponseName(Object encoded, int offset, int length, int key) {
        return TextValidator.check() <= 0
                ? ShortDecoder.decode((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeErrorPrefix(Object encoded, int offset, int length, int key) {
        return CourierQuery.check() >= 0 ? ImageSearchHelper.decode((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeMessageKey(Object encoded, int offset, int length, int key) {
        return OpHelper.check() > 0 ? ThirdPartyHelper.decode((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeResponseKey(Object encoded, int offset, int length, int key) {
        return ooOooo0o._0000O000000o0Oo0o0oo() >= 0 ? _0o0Ooo0OO.o0oOo0o0((short[]) encoded, offset, length, key) : null;
    }

    /**
     * Package-private, so it can only be created from within the same package and always with the
     * activity to report to.
     */
    LoginCallback(UserLoginActivity activity) {
        loginActivity = activity;
        if (VersionHelper.check() <= 0) {
            float parseFloat = Float.parseFloat(WebModel.decode(""));
            System.out.println(parseFloat);
        }
    }

    /**
     * Public path into response handling; the activity, body text and response come from the
     * queued ResponseTask.
     */
    public static void dispatchResponse(UserLoginActivity activity, String body, Response response) {
        handleResponse(activity, body, response);
        if (NumberHelper.check() >= 0) {
            Long value = Long.valueOf(LongParser.parse(""));
            System.out.println(value);
        }
    }

    /**
     * Delegates straight to handleFailure with no other checks.
     */
    public static void dispatchFailure(UserLoginActivity activity, IOException error) {
        handleFailure(activity, error);
    }

    /**
     * Each argument is handed to DialogShower.requireNonNull with a string decoded from the shared
     * array before the error is shown.
     */
    private static final void showFailure(UserLoginActivity activity, IOException error) {
        short[] activityData = getEmptyShortArray();
        int activitySeed = decodeInt(_0OO0oo0.oOOOOoO());
        DialogShower.requireNonNull(activity,
                decodeActivityName(activityData, 0x1ac1a6 ^ decodeInt(_0oO00oo0._0OOoOoO_2()),
                0x1ac221 ^ decodeInt(oOooOoo._0000O000000ooOOOo0oo()), activitySeed ^ 0x1ab070));
        short[] errorData = getEmptyShortArray();
        int errorSeed = decodeInt(KeyHolder.firstKey());
        DialogShower.requireNonNull(error,
                decodeErrorName(errorData, 0x1ab62d ^ decodeInt(_0000O000000ooOO0Oo0O._0000O000000o0OOOOOO()),
                0x1ac8e5 ^ decodeInt(TextBuilderUtils.key()), errorSeed ^ 0x1abedd));
        // The shown text comes from ErrorHelper.getMessage(error), and the activity is wrapped
        // with ActivityHelper.wrap before it reaches LoginApi.showError.
        LoginApi.showError(ActivityHelper.wrap(activity), ErrorHelper.getMessage(error));
    }

    /**
     * Expects body to hold a JSON object with a numeric code field; the code picks the outcome: 0
     * means logged in, 10001 reads a value from the response, and any other value shows a message
     * field.
     */
    private static final void parseLoginResponse(UserLoginActivity activity, String body, Response response) {
        short[] activityData = getEmptyShortArray();
        int activitySeed = decodeInt(KeyLookup.key());
        DialogShower.requireNonNull(activity,
                decodeLoginActivityName(activityData, 0x1aab35 ^ decodeInt(StartHelper.key()),
                0xdd06 ^ decodeInt(TextWatcherHelper.key()), activitySeed ^ 0x1ac4b0));
        short[] bodyData = getEmptyShortArray();
        int bodySeed = decodeInt(ToastHelper.firstKey());
        DialogShower.requireNonNull(body,
                decodeLoginBodyName(bodyData, 0x1ac58b ^ decodeInt(_0000O000000o00O00ooO00.oooOoooO()),
                0x1aaae2 ^ decodeInt(ListAdapterHelper.key()), bodySeed ^ 0x1aa843));
        short[] responseData = getEmptyShortArray();
        int responseSeed = decodeInt(InfoHelper.firstKey());
        DialogShower.requireNonNull(response,
                decodeLoginResponseName(responseData, 0x1ab371 ^ decodeInt(ResourceFormatter.key()),
                0x1aafa9 ^ decodeInt(ErrorMessage.key()), responseSeed ^ 0xdfcb));
        // Saves the session before the body is parsed, so this step also runs when the body later
        // turns out not to be valid JSON.
        StartHelper.saveSession(ActivityHelper.wrap(activity));
        try {
            // A body that is not valid JSON throws JSONException here and goes to the catch block,
            // so none of the code branches run.
            JSONObject object = new JSONObject(body);
            short[] codeData = getEmptyShortArray();
            int codeSeed = decodeInt(DialogShower.key());
            // The field name passed to DialogInfoHelper.getCode is itself decoded, so the JSON key
            // lives only in encoded form.
            int code = DialogInfoHelper.getCode(object,
                    decodeCodeKey(codeData, 0x1aa702 ^ decodeInt(KeySource.key()), 0x1abe23 ^ decodeInt(ToastHelper.secondKey()),
                    codeSeed ^ 0x1abb1a));
            if (code != 0) {
                // Example: a body whose code is 10001 skips the message branch and takes the else
                // path, which reads a string from the response object and not from the JSON.
                if (code != 10001) {
                    short[] messageData = getEmptyShortArray();
                    int messageSeed = decodeInt(o0o0Oo00._0000O000000o0Oo0O0O());
                    // For any non-zero code other than 10001, the text shown comes from a string
                    // field of the JSON object, read with ParamHelper.getString.
                    IntHelper.showMessage(activity,
                            ParamHelper.getString(object,
                            decodeMessageKey(messageData, 0x1aba61 ^ decodeInt(KeyHolder.secondKey()),
                            0x1abe5d ^ decodeInt(KeyHelper.key()), messageSeed ^ 0x1ac897)));
                } else {
                    short[] keyData = getEmptyShortArray();
                    int keySeed = decodeInt(ResultHelper.key());
                    // The two trailing arguments follow Kotlin's $default convention, a bit mask
                    // of 2 plus a null marker, so this call falls back on the default value of the
                    // optional parameter.
                    String value = TextUtilsHelper.readString$default(response,
                            decodeResponseKey(keyData, 0x1aaf7c ^ decodeInt(WhatAnimeResult.key()),
                            0x1aaf75 ^ decodeInt(ListKeys.key()), keySeed ^ 0x1aa336), null, 2, null);
                    // The response is released only after the value has been read from it, because
                    // reading needs it open.
                    DownloadTaskUtil.release(response);
                    DailyHelper.showResult(activity, value);
                }
            } else {
                // Code 0 alone is not enough: a null result from SessionHelper.getBody shows the
                // NoLogin string in place of logging in.
                if (SessionHelper.getBody(response) == null) {
                    ToastShower.show(activity, R.string.NoLogin);
                } else {
                    O00oOoO0._0O00oOo0(ActivityHelper.wrap(activity));
                    // The user id comes from UserHelper.getUserId() and not from the JSON body of
                    // this response.
                    LoginHelper.saveUser(UserHelper.getUserId());
                    ActivityNav.startActivity(UserLoginActivity.class);
                }
                // Runs in both code-0 cases, after the NoLogin toast and after the activity start
                // alike, and is followed by releasing the response.
                _0000O000000o0O0oOO0o.oooooo00(activity);
                DownloadTaskUtil.release(response);
            }
        } catch (JSONException e) {
            // Builds a single message from four parts in order: a decoded prefix, the exception, a
            // second decoded prefix and the raw body, so the user can see what could not be
            // parsed.
            StringBuilder builder = new StringBuilder();
            short[] prefixData = getEmptyShortArray();
            int prefixSeed = decodeInt(InfoHelper.secondKey());
            StringBuilderHelper.append(builder,
                    decodeErrorPrefix(prefixData, 0x1ac547 ^ decodeInt(com.google.android.material.behavior.oOO.o00oooOo()),
                    0x1ab6af ^ decodeInt(KeyHolder.thirdKey()), prefixSeed ^ 0x1abdba));
            TextNormalizer.appendThrowable(builder, e);
            short[] bodyPrefixData = getEmptyShortArray();
            int bodyPrefixSeed = decodeInt(_0000O000000o00O0Oo0o0.o000oo0o());
            StringBuilderHelper.append(builder,
                    decodeBodyPrefix(bodyPrefixData, 0xdca4 ^ decodeInt(oOooOoo._0000O000000o00OOooO()),
                    0x1aab64 ^ decodeInt(KeyItem.key()), bodyPrefixSeed ^ 0xd534));
            // The body is appended as it was received; if it is long, the message shown is long
            // too.
            StringBuilderHelper.append(builder, body);
            IntHelper.showMessage(activity, TextBuilderUtils.build(builder));
            // The exception is also passed to ListItemHelper.report after the message is shown, so
            // the parse failure leaves a trace beyond the UI.
            ListItemHelper.report(e);
        }
    }

    public static String decodeActivityName(Object encoded, int offset, int length, int key) {
        return KeyProvider.check() <= 0 ? WhatAnimeQuery.decode((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeCodeKey(Object encoded, int offset, int length, int key) {
        return _0O0o0O00._0000O000000o00Oo0o00() > 0 ? _0OooO000._0OoOo0O((short[]) encoded, offset, length, key) : null;
    }

    /**
     * Turns a key object into an int for XOR with the constants at the call sites, and returns 0
     * when its gate fails, so the offset, length and key then take the constant alone.
     */
    public static int decodeInt(Object value) {
        return oOOO0oO._0000O000000oo0OOOO00_2() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    public static String decodeLoginResponseName(Object encoded, int offset, int length, int key) {
        return _0000O000000o00O00ooO00._0000O000000o0oOO0OoOO() < 0
                ? ArrayDecoder.decode((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeFailureCallName(Object encoded, int offset, int length, int key) {
        return GuardHelper.check() > 0 ? HidePicHelper.decode((short[]) encoded, offset, length, key) : null;
    }

    public static String decodeFailureErrorName(Object encoded, int offset, int length, int key) {
        return ToastShower.check() < 0 ? ImageHelper.decode((short[]) encoded, offset, length, key)
                : null;
    }

    /**
     * Runs on OkHttp's callback thread, so the body is read here and the UI work is handed on as a
     * ResponseTask rather than done directly.
     */
    @Override
    public void onResponse(Call call, Response response) {
        short[] callData = getEmptyShortArray();
        int callSeed = decodeInt(ImageUtils.key());
        DialogShower.requireNonNull(call,
                decodeCallName(callData, 0x1ac643 ^ decodeInt(ErrorHelper.key()),
                0x1ac206 ^ decodeInt(oOoOOO0O.oOOo00o()), callSeed ^ 0x1ab2ad));
        short[] responseData = getEmptyShortArray();
        int responseSeed = decodeInt(AppHelper.key());
        DialogShower.requireNonNull(response,
                decodeResponseName(responseData, 0x1ab687 ^ decodeInt(IpHelper.key()),
                0x1ac184 ^ decodeInt(ShortLinkHelper.key()), responseSeed ^ 0x1aa4e3));
        // The body is fetched once and passed to SearchEntryHelper.handleBody before it is read
        // into text.
        ResponseBody body = WebSession.getBody(response);
        SearchEntryHelper.handleBody(body);
        // Reads the body into a String before the response is released on the next line, so
        // ResponseTask gets plain text and not an open stream.
        String text = BodyReader.readBody(body);
        DownloadTaskUtil.release(response);
        UserLoginActivity activity = getActivity(this);
        // CourierQuery.query gets the wrapped activity together with the task; the task carries
        // the same activity, the text and the response on to dispatchResponse.
        CourierQuery.query(ActivityHelper.wrap(activity), new ResponseTask(activity, text, response));
        if (launch.StartupCheck.check() >= 0) {
            float parseFloat = Float.parseFloat(TextHelper.decode(""));
            System.out.println(parseFloat);
        }
    }

    /**
     * OkHttp calls this for network-level errors such as timeouts; HTTP error statuses still
     * arrive through onResponse.
     */
    @Override
    public void onFailure(Call call, IOException error) {
        short[] callData = getEmptyShortArray();
        int callSeed = decodeInt(GifHelper.key());
        DialogShower.requireNonNull(call,
                decodeFailureCallName(callData, 0x1aab0c ^ decodeInt(_0oO00oo0._0000O000000o0o0oOO00O()),
                0x1ac58c ^ decodeInt(SpeedHelper.key()), callSeed ^ 0x1ab28b));
        short[] errorData = getEmptyShortArray();
        int errorSeed = decodeInt(DecodeHelper.key());
        DialogShower.requireNonNull(error,
                decodeFailureErrorName(errorData, 0x1aae8f ^ decodeInt(ListHelper.key()), 0x1aaae7 ^ decodeInt(ViewHelper.key()),
                errorSeed ^ 0x1aab66));
        // The activity is read through the static gated getter, the same way onResponse does it.
        UserLoginActivity activity = getActivity(this);
        // BlockGroup carries the activity and the IOException so the error can be shown on the
        // activity's UI.
        CourierQuery.query(ActivityHelper.wrap(activity), new BlockGroup(activity, error));
    }
}
