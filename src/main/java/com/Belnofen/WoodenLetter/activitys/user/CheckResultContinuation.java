/*
 * Runs a two-step suspendable check on behalf of a UserActivity. invoke hands the scope to
 * runWithScope, which builds a fresh instance through create and then starts invokeSuspend with
 * the unit value. invokeSuspend uses the label field as its resume point: in state 0 it asks the
 * user service for a result, and in state 1 it unwraps the resumed value. It then either starts a
 * courier query, shows a toast or shows an error dialog. Each member access goes through a static
 * helper that forwards only when an outside guard value passes its test, and otherwise returns
 * null, 0 or nothing.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import dialogs.DialogDismisser;

import androidx.activity.result._0O0OOo0o;
import androidx.preference._0oo0oO0O;
import androidx.viewpager.widget._0000O000000ooO00OooO;

import results.ResultUnwrapper;

import suspendapi.SuspendApi;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.app.dialog.DialogLauncher;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedDecoder;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.services.UserService;
import com.Belnofen.WoodenLetter.ui.adapter.ListAdapterHelper;
import com.alipay.android.phone.mrpc.core.oO0o0O0o;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.google.android.material.button.CoroutineResults;
import com.google.gson._0000O000000ooOOOoo0O;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.common.service.ooOO00;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.tencent.tauth._0000O000000ooO000o0;

import jsonutil.JsonHelper;

import flags.FlagStateHelper;

import resutil.ActivityResourceHelper;

import builders.StringBuilderHelper;

import guards.ContextGuard;

import decoding.DecoderGate;

import inputlayout.TextInputLayoutHelper;

import notify.NotifyHelper;

import tokens.TokenHelper;

import failures.ResultFailures;

import org.json.alipay._0000O000000ooOO000o;

import shortsource.ShortSource;

import coroutinehelp.CoroutineHelper;
import coroutinehelp.ParamKeys;

import factory.CoroutineFactory;

import strings.ThrowableHelper;
import app.text.StringUtils;

import viewset.ViewSetter;

import reskeys.ResourceKeys;

import decoderflags.DecoderFlags;

import textset.TextSetter;

import viewutil.ViewHelper;
import viewutil.BooleanHelper;

import ids.IdProvider;

import activities.ActivityHelper;

@coroutineruntime.DebugMetadata(c = "", f = "UserActivity.kt", l = {760}, m = "invokeSuspend")
final class CheckResultContinuation extends coroutineruntime.SuspendLambda implements functions.Function2 {

    // Resume point of invokeSuspend: 0 before the query starts and 1 after it. Any other value
    // ends in an IllegalStateException.
    int label;

    // Activity whose service, dialogs and toasts the result handling uses. create passes it on to
    // each new instance.
    final UserActivity outerActivity;
    // Source array handed, together with three keys, to every decode helper call in this class.
    private static final short[] shortData = {};

    // Shows the hint dialog only when ViewHelper.shouldShowHint() is positive. A non-null argument
    // that is not a UserActivity makes the cast throw ClassCastException.
    public static void invokeShowHint(Object value) {
        if (ViewHelper.shouldShowHint() > 0) {
            showHintDialog((UserActivity) value);
        }
    }

    // Forwards to runWithScope only when the search limit is zero or below. Otherwise it returns
    // null without touching the coroutine.
    public static Object callRunWithScope(Object target, Object scope, Object completion) {
        if (WhatAnimeQuery.getSearchLimit() <= 0) {
            Object runResult = ((CheckResultContinuation) target).runWithScope((coroutinescope.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
            return runResult;
        }
        return null;
    }

    // Drives one step of the state machine when the ViewSetter guard is positive. A null return
    // means no step ran.
    public static Object callInvokeSuspend(Object target, Object value) {
        if (ViewSetter.getGuardFlag() > 0) {
            Object suspended = ((CheckResultContinuation) target).invokeSuspend(value);
            return suspended;
        }
        return null;
    }

    // Decodes the text used as the service query argument, and only when the resource id check is
    // non-negative.
    public static String decodeText(Object data, int keyA, int keyB, int keyC) {
        if (ActivityResourceHelper.getResId() >= 0) {
            String decoded = _0O0OOo0o._0000O000000oo0ooOO0o((short[]) data, keyA, keyB, keyC);
            return decoded;
        }
        return null;
    }

    // Builds the continuation only when CoroutineFactory.createGuard() is negative. Otherwise null
    // is what runWithScope passes on to callInvokeSuspend.
    public static kotlin.coroutines.Continuation callCreate(Object target, Object value, Object completion) {
        if (CoroutineFactory.createGuard() < 0) {
            kotlin.coroutines.Continuation continuation = ((CheckResultContinuation) target).create(value, (kotlin.coroutines.Continuation) completion);
            return continuation;
        }
        return null;
    }

    // Supplies the text of the IllegalStateException thrown on an unknown label, and only when the
    // dismisser guard is negative.
    public static String decodeMessage(Object data, int keyA, int keyB, int keyC) {
        if (DialogDismisser.getGuardFlag() < 0) {
            String decoded = _0000O000000ooO000o0._0000O000000o0O00ooo0o((short[]) data, keyA, keyB, keyC);
            return decoded;
        }
        return null;
    }

    // Reads label when the guard is negative. Otherwise it reports 0, which invokeSuspend treats
    // as a fresh start, so the query would be issued again.
    public static int getLabel(Object target) {
        if (ooOO00._0000O000000o0O00O0o() < 0) {
            int labelValue = ((CheckResultContinuation) target).label;
            return labelValue;
        }
        return 0;
    }

    // Returns the owning activity when the context guard is zero or below. Otherwise it returns
    // null, which the result handling then passes on to ActivityHelper.
    public static UserActivity getOuterActivity(Object target) {
        if (ContextGuard.getGuardFlag() <= 0) {
            UserActivity activity = ((CheckResultContinuation) target).outerActivity;
            return activity;
        }
        return null;
    }

    // The 2 given to the superclass matches the two arguments of Function2.invoke, the scope and
    // the completion.
    CheckResultContinuation(UserActivity activity, kotlin.coroutines.Continuation<? super CheckResultContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        outerActivity = activity;
        if (oO0o0O0o._0000O000000o0o0oOOO00() <= 0) {
            Double decoded = Double.valueOf(oOOo0oo0._00Oooo00(""));
            System.out.println(decoded);
        }
    }

    // Entry point for showing the hint from outside; the actual gate sits inside invokeShowHint.
    public static void prepareHint(UserActivity activity) {
        invokeShowHint(activity);
        if (_0000O000000ooOOOoo0O._0000O000000o0O00o00oO() >= 0) {
            String hint = StringUtils.getString("");
            System.out.println(hint);
        }
    }

    public static String decodeTitle(Object data, int keyA, int keyB, int keyC) {
        if (DecoderFlags.isEnabled() >= 0) {
            String decoded = ListAdapterHelper.decodeChars((short[]) data, keyA, keyB, keyC);
            return decoded;
        }
        return null;
    }

    // Hands out the shared array only when ShortSource.guardFlag() is positive. Callers pass the
    // result straight into a decode helper.
    public static short[] getShortData() {
        if (ShortSource.guardFlag() > 0) {
            short[] data = shortData;
            return data;
        }
        return null;
    }

    // Returns the count from the JSON helper for data, or 0 when the IP state check is negative.
    // Every decode key in this class is a constant XORed with such a count, e.g. count ^ 0x1aba63.
    public static int countOf(Object data) {
        if (IpHelper.checkIpState() >= 0) {
            int count = _0000O000000ooOO000o.o0o0OoOo(data);
            return count;
        }
        return 0;
    }

    public static String decodeLabel(Object data, int keyA, int keyB, int keyC) {
        if (DecoderGate.isOpen() > 0) {
            String decoded = NetworkSpeedDecoder.decodeChars((short[]) data, keyA, keyB, keyC);
            return decoded;
        }
        return null;
    }

    // Sets the decoded title as the base activity's message, shows a toast with the number
    // 2131821753, then opens the DialogLauncher dialog for the same activity.
    private static final void showHintDialog(UserActivity activity) {
        BaseActivity baseActivity = ActivityHelper.getActivity(activity);
        short[] chars = getShortData();
        int count = countOf(oOoOOO0O._0000O000000ooOOO00oo());
        TextSetter.setMessage(baseActivity, decodeTitle(chars, 0x1ab701 ^ countOf(IdProvider.getCurrentId()),
                0x1aba48 ^ countOf(ParamKeys.getParamKey()), count ^ 0x1aba63));
        WordQueryHelper.showToast(baseActivity, 2131821753);
        DialogLauncher.showDialog(activity);
    }

    // Returns a new instance that shares only the activity. value, the scope, is not stored, and
    // the new instance starts with label 0.
    @Override
    public final kotlin.coroutines.Continuation<kotlincore.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) new CheckResultContinuation(getOuterActivity(this),
                (kotlin.coroutines.Continuation) completion);
        return continuation;
    }

    // Called by the coroutine runtime with the scope and the completion. The casts throw if other
    // types arrive.
    @Override
    public Object invoke(Object value, Object arg) {
        return callRunWithScope(this, (coroutinescope.CoroutineScope) value, (kotlin.coroutines.Continuation) arg);
    }

    // State 0 starts the service query, state 1 resumes with its result.
    @Override
    public final Object invokeSuspend(Object value) {
        // Kept so that a suspended query can be told apart from an immediate result.
        Object coroutineSuspended = CoroutineHelper.getSuspendedMarker();
        Object result;
        int state = getLabel(this);
        if (state == 0) {
            CoroutineResults.throwOnFailure(value);
            UserService service = FlagStateHelper.getUserService();
            // label moves to 1 before queryAsync runs. If the query suspends, the next resume then
            // enters the state-1 branch and unwraps the result instead of starting a second query.
            this.label = 1;
            short[] chars = getShortData();
            int count = countOf(TokenHelper.getTokenKey());
            result = SuspendApi.queryAsync(service, decodeText(chars, 0x1ac236 ^ countOf(_0oo0oO0O._0000O000000o0O0ooOo()),
                    0x1aafa5 ^ countOf(ResourceKeys.getKeyValue()), count ^ 0xdaf0), this);
            // A suspended query returns the marker so the runtime can resume this object later. An
            // immediate result falls through to the handling below.
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (state == 1) {
            CoroutineResults.throwOnFailure(value);
            // On resume the value arrives wrapped in a Result. Unwrapping it means both branches
            // leave the same kind of object in result.
            result = ResultUnwrapper.unwrap((kotlincore.Result) value);
        } else {
            short[] chars = getShortData();
            int count = countOf(DialogDismisser.getDismissKey());
            throw new IllegalStateException(decodeMessage(chars, 0x1aa700 ^ countOf(SearchEntryHelper.getEntryKey()),
                    0x1ac945 ^ countOf(_0000O000000ooO00OooO._0o0oOo0oO()), count ^ 0x1ac632));
        }
        UserActivity activity = getOuterActivity(this);
        boolean success = _0000O000000ooo0OOoo.isSuccess(result);
        short[] chars = getShortData();
        // The decoded label is built before the branches because both the false-result path and
        // the failure path set it as the activity's message.
        int count = countOf(JsonHelper.getCodeKey());
        String message = decodeLabel(chars, 0x1ab6c2 ^ countOf(NotifyHelper.getMessageKey()),
                0x1ac5ed ^ countOf(WelreZo.getIdiomKey()), count ^ 0x1ab9d7);
        // A successful true result starts the courier query with a callback bound to the activity.
        // A successful false result sets the message and shows a toast with 2131821750.
        if (success) {
            if (BooleanHelper.isTrueValue((Boolean) result)) {
                CourierQuery.query(activity, new UserActivityCallback(activity));
            } else {
                BaseActivity baseActivity = ActivityHelper.getActivity(activity);
                TextSetter.setMessage(baseActivity, message);
                WordQueryHelper.showToast(baseActivity, 2131821750);
            }
        }
        UserActivity currentActivity = getOuterActivity(this);
        // Checked separately from success: a failed result carries its exception, whose message is
        // shown in an error dialog.
        Throwable error = ResultFailures.getException(result);
        if (error != null) {
            BaseActivity baseActivity = ActivityHelper.getActivity(currentActivity);
            TextSetter.setMessage(baseActivity, message);
            StringBuilderHelper.showErrorDialog(baseActivity, ThrowableHelper.getMessage(error));
        }
        // The Unit value from the helper replaces the marker as the return value, ending the
        // coroutine with no value.
        coroutineSuspended = TextInputLayoutHelper.getUnit();
        return coroutineSuspended;
    }

    // A fresh continuation is created first, so each run starts at label 0 with the given
    // completion. Unit is passed as the first resume value.
    public final Object runWithScope(coroutinescope.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlincore.Unit> completion) {
        Object create = callCreate(this, scope, completion);
        Object invoked = callInvokeSuspend(create, TextInputLayoutHelper.getUnit());
        return invoked;
    }
}
