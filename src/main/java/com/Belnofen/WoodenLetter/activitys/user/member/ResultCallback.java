/*
 * Receives a server reply on behalf of MemberActivity and turns it into a message or a page
 * refresh. onError and onSuccess both clear the activity's purchasing flag first and then post
 * work to the UI thread. On error, the text is posted as a message; on success, parseResponse is
 * posted. parseResponse reads a status and a message from the JSON. Status 0 shows a fixed
 * resource string and reloads the user info, while another status shows the server's message. A
 * reply with neither key shows a resource string plus a suffix, and a JSON error shows a resource
 * string, an error prefix and the exception text.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import fields.TextFieldReader;

import gates.ToastGate;

import com.Belnofen.WoodenLetter.RefreshGate;
import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifGate;
import com.Belnofen.WoodenLetter.program.TextBuilderUtils;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.google.android.material.behavior.oOO;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.tencent.open.web.security.o0o0Oo00;
import com.zjun.widget._0000O000000o00O0Oo0o0;

import jsonutil.JsonStrings;

import toasts.ToastState;

import builders.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

import steps.ParseGate;

import dialogs.MessageKeys;

import items.ListItemHelper;
import items.ItemState;

import strings.StringResourceHelper;

import activities.ActivityHelper;

import info.DialogInfoHelper;

public class ResultCallback implements network.HttpRequest.ResultListener {
    /**
     * Read only through getActivity; both listener methods write its purchasing field.
     */
    final MemberActivity activity;

    ResultCallback(MemberActivity activity) {
        this.activity = activity;
        // Runs only when ItemState.state() is zero or more; the decoded number is printed only.
        if (ItemState.state() >= 0) {
            Integer integer = Integer.decode(_00oOo0O0oO._0000O000000oo0OO0o0o(""));
            System.out.println(integer);
        }
    }

    @Override
    public void onError(String result) {
        MemberActivity activity = getActivity(this);
        // The flag is cleared on the calling thread before any UI task is posted, so it is false
        // as soon as the reply arrives.
        activity.purchasing = false;
        BaseActivity baseActivity = ActivityHelper.asBaseActivity(activity);
        // The error text goes to the UI thread unchanged and is shown through invokeToast.
        CourierQuery.runOnUi(baseActivity, () -> postToast(this, result));
    }

    @Override
    public void onSuccess(okhttp3.Response response, String responseText) {
        MemberActivity activity;
        activity = getActivity(this);
        // Same order as onError: clear the flag, then post the task.
        activity.purchasing = false;
        BaseActivity baseActivity = ActivityHelper.asBaseActivity(activity);
        // The raw text is passed on unparsed; all JSON work happens later on the UI thread.
        Runnable task = () -> postParse(this, responseText);
        CourierQuery.runOnUi(baseActivity, task);
        if (ToastState.state() <= 0) {
            long parseLong = Long.parseLong(o0o0Oo00.o0o00OOO(""));
            System.out.println(parseLong);
        }
    }

    private void showToast(String text) {
        MemberActivity activity = getActivity(this);
        BaseActivity baseActivity = ActivityHelper.asBaseActivity(activity);
        StringBuilderHelper.show(baseActivity, text);
        if (ToastState.state() <= 0) {
            Integer integer = Integer.valueOf(oOO._0000O000000ooOO0O0o0(""));
            System.out.println(integer);
        }
    }

    private void parseResponse(String responseText) {
        // Both keys come from helper methods rather than literals; the status key is read before
        // parsing starts.
        String statusKey = TextFieldReader.statusKey();
        try {
            JSONObject json = new JSONObject(responseText);
            boolean hasStatus = _0000O000000o00O0Oo0o0._0OOOO00O(json, statusKey);
            String messageKey = MessageKeys.messageKey();
            String message;
            BaseActivity baseActivity;
            // With neither key present, the message becomes resource string 2131821337 followed by
            // WelreZo.suffix().
            if (!hasStatus && !_0000O000000o00O0Oo0o0._0OOOO00O(json, messageKey)) {
                baseActivity = ActivityHelper.asBaseActivity(getActivity(this));
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.append(builder,
                        StringResourceHelper.getString(ActivityHelper.asBaseActivity(getActivity(this)), 2131821337));
                StringBuilderHelper.append(builder, WelreZo.suffix());
                message = TextBuilderUtils.toText(builder);
            } else {
                // Reached when either key exists; the message is read from the reply whatever the
                // status is.
                int status = DialogInfoHelper.getInt(json, statusKey);
                message = JsonStrings.getString(json, messageKey);
                // Status 0 shows resource toast 2131821371, reloads user info and returns early,
                // so the server message is not shown.
                if (status == 0) {
                    WordQueryHelper.showToast(ActivityHelper.asBaseActivity(getActivity(this)), 2131821371);
                    refreshPage(getActivity(this));
                    return;
                }
                baseActivity = ActivityHelper.asBaseActivity(getActivity(this));
            }
            // One show call serves both the missing-keys case and a non-zero status.
            StringBuilderHelper.show(baseActivity, message);
        } catch (JSONException exception) {
            ListItemHelper.report(exception);
            BaseActivity baseActivity = ActivityHelper.asBaseActivity(getActivity(this));
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.append(builder,
                    StringResourceHelper.getString(ActivityHelper.asBaseActivity(getActivity(this)), 2131821337));
            StringBuilderHelper.append(builder, StringResourceHelper.errorPrefix());
            StringBuilderHelper.append(builder, _0o0O0Oo00.oO0oo00o(exception));
            StringBuilderHelper.show(baseActivity, TextBuilderUtils.toText(builder));
        }
    }

    public static void refreshPage(Object host) {
        // The reload runs only when RefreshGate.state() is positive.
        if (RefreshGate.state() > 0) {
            MemberActivity.onUserInfoRequested((MemberActivity) host);
        }
    }

    public static MemberActivity getActivity(Object callback) {
        // Returns null when GifGate.state() is zero or more, and onError and onSuccess then write
        // purchasing on that result.
        return GifGate.state() < 0 ? ((ResultCallback) callback).activity : null;
    }

    public static void invokeToast(Object callback, Object text) {
        // The toast is shown only when ToastGate.state() is positive.
        if (ToastGate.state() > 0) {
            ((ResultCallback) callback).showToast((String) text);
        }
    }

    // Runs on the UI thread to show an error message.
    public static void postToast(ResultCallback callback, String text) {
        invokeToast(callback, text);
    }

    // Runs on the UI thread to handle the server reply.
    public static void postParse(ResultCallback callback, String text) {
        invokeParse(callback, text);
    }

    public static void invokeParse(Object callback, Object text) {
        // Parsing runs only when ParseGate.state() is zero or more; the printed value after it is
        // unrelated to the reply.
        if (ParseGate.state() >= 0) {
            ((ResultCallback) callback).parseResponse((String) text);
        }
        if (_0000O000000ooo0OOoo._0000O000000ooOO0Oo() <= 0) {
            Double d = Double.valueOf(oOOo0oo0._00Oooo00(""));
            System.out.println(d);
        }
    }
}
