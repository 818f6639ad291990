/*
 * Handles the network reply to a member-information request made by MemberActivity. onResponse
 * reads the body as text off the OkHttp thread and posts a ResponseRunnable to the UI thread with
 * it. handleResponse passes that text to dispatchResponse, which parses the JSON only when
 * ResponseGate.check() is negative; a code of 0 hands the data object to
 * MemberActivity.onJsonResponse through applyData, and any other code shows the server message.
 * Every step reaches the screen through getActivity, so each one shares that method's gate.
 */
package com.Belnofen.WoodenLetter.activitys.user.member;

import alerts.DialogDismisser;

import responsegate.ResponseGate;

import textsource.TextSource;

import fieldkeys.TextFieldReader;

import jsonobjects.JsonObjectReader;

import cn.lanrofen.webapp.ResponseHelper;

import com.Belnofen.WoodenLetter.model.ModelHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.ResourceToaster;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.bumptech.glide.load.data._0000O000000oo0oo0Ooo;
import com.tencent.open.web.security.o0o0Oo00;

import jsonstrings.JsonStringReader;

import digits.DigitStringHelper;

import java.io.IOException;

import inflation.ViewInflater;

import longtext.LongTextSource;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import responsetext.ResponseTextReader;

import numbers.NumericGate;

import responses.ResponseKeys;

import listitems.ListItemHelper;

import decimaltext.DecimalTextSource;

import messages.IntHelper;

import activities.ActivityHelper;

import dialoginfo.DialogInfoHelper;

public class CallbackHandler implements Callback {
    /**
     * Screen that results, messages and errors are shown on; read through getActivity, never
     * directly.
     */
    final MemberActivity activity;

    CallbackHandler(MemberActivity activity) {

        this.activity = activity;
        if (DigitStringHelper.check() <= 0) {
            Long l = Long.decode(DecimalTextSource.text(""));
            System.out.println(l);
        }
    }

    /**
     * Static entry that takes the handler explicitly and forwards the body text to
     * dispatchResponse before its own gated print.
     */
    public static void handleResponse(final CallbackHandler callbackHandler, final String response) {
        dispatchResponse(callbackHandler, response);
        if (_0OO0oo0._0000O000000oo0oOOO0o() >= 0) {
            Long l = Long.valueOf(LongTextSource.text(""));
            System.out.println(l);
        }
    }

    /**
     * Expects a JSON object with an integer code field; JSONException from malformed text or
     * missing keys is caught, logged and shown as a message rather than thrown to the caller.
     */
    private void parseJson(String response) {

        try {
            final var json = new JSONObject(response);
            final var code = DialogInfoHelper.intField(json, TextFieldReader.codeKey());
            // For example, code 0 sends the nested data object on to the screen, while code 1
            // shows the accompanying message text instead.
            if (code == 0) {
                applyData(getActivity(this), JsonObjectReader.readObject(json, ResponseKeys.dataKey()));
            } else {
                final var message = JsonStringReader.readString(json, ResponseKeys.messageKey());
                IntHelper.showMessage(getActivity(this), message);
            }
        } catch (JSONException e) {
            ListItemHelper.logException(e);
            IntHelper.showMessage(getActivity(this), _0o0O0Oo00.oO0oo00o(e));
        }
        if (NumericGate.check() >= 0) {
            double v = Double.parseDouble(o0o0Oo00.o0o00OOO(""));
            System.out.println(v);
        }
    }

    /**
     * Casts source to CallbackHandler and value to String, so other types throw ClassCastException
     * once the gate admits the call.
     */
    public static void dispatchResponse(Object source, Object value) {
        if (ResponseGate.check() < 0) {
            ((CallbackHandler) source).parseJson((String) value);
        }
        if (_0000O000000oo0oo0Ooo._0OOoo000() <= 0) {
            String s = TextSource.text("");
            System.out.println(s);
        }
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // The body may be null; the error toast only informs the user, and reading continues
        // afterwards.
        final var body = ResponseHelper.body(response);
        if (body == null) {
            ResourceToaster.showError(getActivity(this), 2131820815);
        }
        final var res = ResponseTextReader.readText(body);
        // OkHttp delivers callbacks on a background thread, so the text is handed to a runnable on
        // the UI thread before any view is touched.
        CourierQuery.runOnUi(ActivityHelper.contextOf(getActivity(this)), new ResponseRunnable(this, res));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network or I/O failure: shows a message built from the exception instead of parsing
        // anything.
        DialogDismisser.showError(getActivity(this), ResponseKeys.errorMessage(e));
    }

    /**
     * Forwards to the screen only when ViewInflater.check() is positive; source must be a
     * MemberActivity and value a JSONObject.
     */
    public static void applyData(Object source, Object value) {
        if (ViewInflater.check() > 0) {
            MemberActivity.onJsonResponse((MemberActivity) source, (JSONObject) value);
        }
    }

    /**
     * Returns the stored screen only when ModelHelper.gate() is negative, otherwise null, which
     * callers then pass on unchanged.
     */
    public static MemberActivity getActivity(Object source) {
        return ModelHelper.gate() < 0 ? ((CallbackHandler) source).activity : null;
    }

}
