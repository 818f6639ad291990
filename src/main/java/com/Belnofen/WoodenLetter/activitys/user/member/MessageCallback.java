/*
 * Handles the reply to another MemberActivity request by showing the response text in a dialog.
 * onResponse ignores a null response or body, otherwise reads the text and posts a MessageRunnable
 * to the UI thread. dispatchMessage calls showMessage only when its gate check is negative;
 * showMessage builds a dialog titled from a string resource, with the parsed text as content and a
 * confirm action attached. Failures show an error message derived from the exception, and every
 * step reaches the screen through getActivity.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import cn.lanrofen.databinding.model.BindingModelHelper;
import cn.lanrofen.webapp.ResponseHelper;

import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.devicetools.wifi.WifiGate;
import com.Belnofen.WoodenLetter.program.transcodeutils.DialogCallbacks;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.bumptech.glide.load.data._0000O000000oo0oo0Ooo;
import com.litesuits.common.service.ooOO00;
import com.zjun.widget._0000O000000o00O0Oo0o0;
import com.zjun.widget.oOO00OOO;

import java.io.IOException;

import parsing.MessageParser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.publicsuffix.O00O00O;

import responsetext.ResponseTextReader;

import responses.ResponseKeys;

import resources.StringResourceHelper;

import sdk.SdkGate;

import activities.ActivityHelper;

public class MessageCallback implements Callback {
    /**
     * Screen the dialog and errors appear on; accessed through getActivity.
     */
    final MemberActivity activity;

    MessageCallback(MemberActivity activity) {
        this.activity = activity;
        if (WifiGate.check() >= 0) {
            long parseLong = Long.parseLong(BindingModelHelper.sourceText(""));
            System.out.println(parseLong);
        }
    }

    /**
     * Static entry that forwards the body text to dispatchMessage.
     */
    public static void handleResponse(final MessageCallback messageCallback, final String response) {

        dispatchMessage(messageCallback, response);
    }

    private void showMessage(final String response) {
        final MemberActivity activity = getActivity(this);
        // Title comes from a string resource looked up through the screen's context; the body is
        // the response run through MessageParser.parse.
        final var dialog = oOO00OOO._0OOOoo0(activity, StringResourceHelper.getString(ActivityHelper.contextOf(activity), 2131821782), MessageParser.parse(response));
        // Attaches the confirm action to the dialog built above, which is why the dialog must
        // exist first.
        _0000O000000oo0oo0Ooo._0000O000000ooOOOOo0o(ooOO00._0000O000000o0o0oOOO0O(dialog), DialogCallbacks.confirmAction());
        if (SdkGate.check() >= 0) {
            String s = AppConfigHelper.defaultText("");
            System.out.println(s);
        }
    }

    public static void dispatchMessage(Object source, Object message) {
        if (_0OO0oo0._0000O000000oo0oOOO0o() < 0) {
            ((MessageCallback) source).showMessage((String) message);
        }

    }

    @Override
    public void onResponse(Call call, final Response response) {

        // A null response or body ends the call silently, with no message shown.
        if (response != null) {
            final var body = ResponseHelper.body(response);
            if (body != null) {
                final var responseBody = ResponseTextReader.readText(body);
                // Posted to the UI thread because OkHttp invokes this callback on a background
                // thread.
                CourierQuery.runOnUi(ActivityHelper.contextOf(getActivity(this)), new MessageRunnable(this, responseBody));
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Reports network or I/O failure on the screen with text derived from the exception.
        O00O00O._0O0oOOoO(getActivity(this), ResponseKeys.errorMessage(e));
    }

    /**
     * Returns the stored screen when the gate result is zero or above, otherwise null.
     */
    public static MemberActivity getActivity(Object source) {
        return _0000O000000o00O0Oo0o0._0000O000000o00OO00O0o() >= 0 ? ((MessageCallback) source).activity : null;
    }

}
