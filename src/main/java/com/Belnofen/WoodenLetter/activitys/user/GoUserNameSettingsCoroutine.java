/*
 * Runs a two-argument suspend block for a UserActivity that fetches user info and then acts on the
 * outcome. invokeSuspend is a label-driven state machine. At label 0 it calls
 * CoroutineHelper.fetchUserInfo with the service from FlagStateHelper and may suspend. At label 1
 * it resumes with that call's result. A successful outcome hands the activity to CourierQuery with
 * a UserActivityAction, and an error sets a decoded message and logs the wrapped exception. Each
 * static accessor runs its body only when a helper flag passes its test, and otherwise returns
 * null or 0.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import androidx.media.o00O00OO;

import results.ResultHelper;

import resources.ResourceFlags;

import decoder.StringDecoder;

import cn.lanrofen.view.ViewFlags;

import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizHelper;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageHelper;
import com.Belnofen.WoodenLetter.program.query.whoisquery.WhoisQuery;
import com.chad.library._000O00O00oO;
import com.google.android.material.button.CoroutineResults;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.common.service._0000O000000ooO00Oo0O;
import com.zjun.widget._0000O000000o00O0Oo0o0;

import state.FlagStateHelper;

import logging.StringBuilderHelper;

import timer.TimerHelper;

import im.delight.android.webview.oooo00o0;

import keys.KeyHelper;

import values.ValueHelper;

import input.TextInputLayoutHelper;

import toast.ToastHelper;

import me.zhanghai.android.materialprogressbar.o0000O0O;

import checks.StateHelper;

import labels.LabelHelper;

import org.json.alipay._0000O000000ooOO000o;

import suspend.SuspendHelper;

import exceptions.ExceptionWrapper;

import types.TypeHelper;

import listitem.ListItemHelper;

import calls.CoroutineHelper;

import textview.TextSetter;

import booleans.BooleanHelper;

import activities.ActivityHelper;

import numbers.LongHelper;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import core.Outcome;
import core.UnitValue;
import scope.LaunchScope;
import kotlin.coroutines.Continuation;

@DebugInfo(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$goUnameSettingsActivity$1", f = "UserActivity.kt", l = 484, m = "invokeSuspend")
final class GoUserNameSettingsCoroutine extends SuspendBlock implements BinaryFunction {
    /**
     * Shared data handed out by getShortArray to decodeShortStringE and decodeShortStringF, which
     * build the messages used in invokeSuspend.
     */
    private static final short[] encodedStrings = {};
    /**
     * Resume point of the state machine: 0 before the first run and set to 1 just before the
     * suspending fetch. Any other value makes invokeSuspend throw IllegalStateException.
     */
    int label;
    /**
     * Activity this block acts on; create passes it to each new instance so the result handling
     * targets the same screen.
     */
    final UserActivity userActivity;

    /**
     * Calls create on the given block only when SearchByImageHelper.getSearchFlag() is positive,
     * and otherwise returns null; emit passes its result straight to invokeSuspendWith.
     */
    public static Continuation createCoroutine(Object coroutine, Object value, Object completion) {
        return SearchByImageHelper.getSearchFlag() > 0 ? ((GoUserNameSettingsCoroutine) coroutine).create(value, (Continuation) completion) : null;
    }

    /**
     * Converts a value to an int through a helper when TypeHelper's flag is positive, and
     * otherwise returns 0. When it returns 0, each XOR-derived decoder argument below equals its
     * constant unchanged, e.g. 0x1abdc4 ^ 0 = 0x1abdc4.
     */
    public static int toIntValue(Object me) {
        return TypeHelper.getTypeFlag() > 0 ? _0000O000000ooOO000o.o0o0OoOo(me) : 0;
    }

    public static String decodeShortStringF(Object me, int originalValue, int modulo, int seed) {
        return _000O00O00oO.oooo0() < 0 ? WhoisQuery.decodeQuery((short[]) me, originalValue, modulo, seed) : null;
    }

    /**
     * Runs invokeSuspend only when StateHelper's flag is negative, and otherwise yields null.
     */
    public static Object invokeSuspendWith(Object coroutine, Object result) {
        return StateHelper.getStateFlag() < 0 ? ((GoUserNameSettingsCoroutine) coroutine).invokeSuspend(result) : null;
    }

    public static Object emitWith(Object coroutine, Object scope, Object completion) {
        return PhizHelper.getPhizFlag() >= 0 ? ((GoUserNameSettingsCoroutine) coroutine).emit((LaunchScope) scope, (Continuation) completion) : null;
    }

    public static String decodeShortStringE(Object data, int originalValue, int modulo, int seed) {
        return ResourceFlags.getResourceState() >= 0 ? StringDecoder.decodeString((short[]) data, originalValue, modulo, seed) : null;
    }

    /**
     * Reads the label through a flag gate; a non-positive flag reports 0, which sends
     * invokeSuspend down the start branch.
     */
    public static int getLabel(Object coroutine) {
        return LabelHelper.getLabelFlag() > 0 ? ((GoUserNameSettingsCoroutine) coroutine).label : 0;
    }

    /**
     * The arity 2 given to the superclass matches invoke(scope, completion).
     */
    GoUserNameSettingsCoroutine(UserActivity userActivity, Continuation<? super GoUserNameSettingsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.userActivity = userActivity;
        if (TimerHelper.getDelayFlag() <= 0) {
            Long parsed = Long.decode(LongHelper.getNumericString(""));
            System.out.println(parsed);
        }
    }

    public static UserActivity getActivity(Object coroutine) {
        return o0000O0O._0000O000000oo00oOOOO() >= 0 ? ((GoUserNameSettingsCoroutine) coroutine).userActivity : null;
    }

    /**
     * Entry point: forwards to launchSettings, which opens the settings screen only when
     * oooo00o0.oOooOoOO() is non-negative.
     */
    public static void launch(UserActivity userActivity) {
        launchSettings(userActivity);
    }

    public static void launchSettings(Object userActivity) {
        if (oooo00o0.oOooOoOO() >= 0) {
            openUserNameSettings((UserActivity) userActivity);
        }
    }

    public static short[] getShortArray() {
        return ValueHelper.getValueFlag() > 0 ? encodedStrings : null;
    }

    /**
     * Hands the activity and UserNameSettingsActivity.class to o00O00OO to open that screen.
     */
    private static final void openUserNameSettings(UserActivity activity) {
        o00O00OO._0000O000000oOoooO00(activity, UserNameSettingsActivity.class);
        if (ListItemHelper.getItemState() <= 0) {
            long parsed = Long.parseLong(KeyHelper.getKey(""));
            System.out.println(parsed);
        }
    }

    @Override // SuspendBlock
    public final Continuation<UnitValue> create(Object value, Continuation<?> completion) {
        return (Continuation<UnitValue>) (Continuation) new GoUserNameSettingsCoroutine(getActivity(this), (Continuation) completion);
    }

    @Override // BinaryFunction
    public Object invoke(Object scope, Object completion) {
        return emitWith(this, (LaunchScope) scope, (Continuation) completion);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object result) {
        // Sentinel compared with the fetch result to detect that the call suspended.
        Object suspended = SuspendHelper.getCoroutineSuspended();
        int state = getLabel(this);
        Object outcome;
        // label 0 starts the request, label 1 resumes with its result
        if (state != 0) {
            // Any label other than 0 or 1 means the block was resumed in an invalid state, so it
            // throws with a decoded message.
            if (state != 1) {
                short[] data = getShortArray();
                int hCode = toIntValue(_0000O000000o00O0Oo0o0.o000oo0o());
                throw new IllegalStateException(decodeShortStringE(data, 0x1abdc4 ^ toIntValue(ViewFlags.getViewState()), 0x1aba6e ^ toIntValue(ResultHelper.getErrorKey()), hCode ^ 0xd542));
            }
            // On resume, result holds the fetch outcome; throwOnFailure rethrows a failure before
            // it is unwrapped.
            CoroutineResults.throwOnFailure(result);
            outcome = ResultHelper.unwrap((Outcome) result);
        } else {
            CoroutineResults.throwOnFailure(result);
            com.Belnofen.WoodenLetter.services.UserService apiService = FlagStateHelper.getUserService();
            // The label is set before the call so that, if the fetch suspends, the later
            // resumption takes the label 1 branch.
            this.label = 1;
            outcome = CoroutineHelper.fetchUserInfo(apiService, this);
            // Returning the sentinel suspends; this block, passed as the continuation, is resumed
            // later with the outcome.
            if (outcome == suspended) {
                return suspended;
            }
        }
        UserActivity activity = getActivity(this);
        if (_0000O000000ooo0OOoo.isSuccess(outcome)) {
            BooleanHelper.toBoolean((Boolean) outcome);
            CourierQuery.runWith(ActivityHelper.getContext(activity), new UserActivityAction(activity));
        }
        // Error handling runs whether or not the success branch ran; getErrorInfo yields null when
        // there is no error to report.
        UserActivity errorActivity = getActivity(this);
        Throwable info = LabelHelper.getErrorInfo(outcome);
        if (info != null) {
            com.Belnofen.WoodenLetter.BaseActivity common = ActivityHelper.getContext(errorActivity);
            short[] data = getShortArray();
            int hCode = toIntValue(SuspendHelper.getIteratorKey());
            // The message and the log entry both go to the activity's BaseActivity context.
            TextSetter.setText(common, decodeShortStringF(data, 0x1ac506 ^ toIntValue(_0000O000000ooO00Oo0O.OO00O00()),
                    0x1ab9c5 ^ toIntValue(ToastHelper.getToastFlag()), hCode ^ 0x1ab067));
            StringBuilderHelper.appendLog(common, ExceptionWrapper.wrapException(info));
        }
        // The unit value is returned as the completed result.
        suspended = TextInputLayoutHelper.getUnit();
        return suspended;
    }

    public final Object emit(LaunchScope scope, Continuation<? super UnitValue> completion) {
        // Creates a fresh instance and starts it with a unit result, so the first pass always
        // takes the label 0 branch.
        return invokeSuspendWith((GoUserNameSettingsCoroutine) createCoroutine(this, scope, completion), TextInputLayoutHelper.getUnit());
    }
}
