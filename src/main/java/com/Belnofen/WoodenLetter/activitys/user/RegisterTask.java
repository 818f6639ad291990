/*
 * Runs registration as a coroutine. It first queries the user service with the activity's input
 * text; a failure shows an error, true ends with a toast, and false leads to a registration submit
 * that finishes the activity on success. invokeSuspend is a state machine the coroutine runtime
 * re-enters, with label recording which suspended call the incoming result belongs to. invoke
 * reaches it through invokeTyped and runSuspend, which build a fresh task via create and start it
 * with the unit value. The static helpers wrap each instance access or decode call behind a gate
 * sign check that otherwise yields null or 0.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import androidx.appcompat.widget.o0OOOOO;
import androidx.vectordrawable.graphics.drawable._0O0o0O00;
import androidx.viewpager2.widget.o00oo0O0;

import resultutil.ResultUnboxer;

import cn.lanrofen.view.ViewKeys;

import com.Belnofen.WoodenLetter.FailureHandler;
import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedKeys;
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicDecoder;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageKeys;
import com.Belnofen.WoodenLetter.program.ProgramGate;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.google.android.material.button.CoroutineResults;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.android.log._0000O000000ooO0OO0Oo;
import com.quaneren.ooOooo0o;

import counters.CounterHelper;

import flags.FlagStateHelper;

import dialogs.DialogStateHelper;

import decoding.StringDecoder;

import forms.FormState;

import inputlayout.TextInputLayoutHelper;

import messages.MessageDecoder;

import widgets.ProgressBarAccess;

import creation.CreateGate;

import accounts.AccountQuery;

import keysource.KeySource;

import arguments.ArgumentKeys;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;

import values.ValueKeys;

import checks.ResultChecks;

import okhttp3.internal.connection._0000O000000o0o0oOO000;

import org.json.alipay._0000O000000ooOO000o;

import markers.CoroutineMarkers;

import calls.RegisterCalls;

import toasts.ToastShower;

import labels.LabelGate;

import closing.ActivityCloser;

import views.ViewHelper;

import dialog.AlertDialogBuilder;
import alerts.AlertKeys;

import listitems.ListItemHelper;

import texts.TextSetter;

import inputs.InputReader;

import gating.KeyGate;

import booleans.BooleanValues;

import textsource.TextSource;

import itemids.ItemIdHelper;

import arrays.ArrayGate;

import activities.ActivityHelper;

import state.StateKeys;

/**
 * The l values list one source line per suspension point, matching the two nonzero label states.
 */
@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserRegisterActivity$onCreate$1$1$1", f = "UserRegisterActivity.kt", l = {113, 122}, m = "invokeSuspend")
final class RegisterTask extends SuspendLambda implements Function2 {
    private static final short[] emptyShorts = {};
    // Resume state for invokeSuspend: 0 on a fresh task, set to 1 just before the query and 2 just
    // before the submit, so a resumed call knows which result it holds.
    int label;
    final UserRegisterActivity activity;

    // Yields the real label only when the gate is negative; otherwise 0, which invokeSuspend
    // treats as a fresh start.
    public static int getLabel(Object task) {
        return LabelGate.gateValue() < 0 ? ((RegisterTask) task).label : 0;
    }

    public static String decryptValue(Object data, int start, int length, int key) {
        return KeyGate.gateValue() <= 0 ? HidePicDecoder.decode((short[]) data, start, length, key) : null;
    }

    public static String decryptMessage(Object data, int start, int length, int key) {
        return ViewHelper.gateValue() > 0 ? MessageDecoder.decode((short[]) data, start, length, key) : null;
    }

    public static Object invokeTyped(Object task, Object scope, Object completion) {
        return _0O0o0O00._0000O000000o00Oo0o00() > 0
                ? ((RegisterTask) task).runSuspend((CoroutineScope) scope, (Continuation) completion) : null;
    }

    public static int hashOf(Object value) {
        return o0OOOOO._0000O000000o0o00oOo0() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    public static String decryptText(Object data, int start, int length, int key) {
        return ProgramGate.gateValue() < 0 ? RegisterCalls.decode((short[]) data, start, length, key) : null;
    }

    public static Continuation createWrapper(Object task, Object value, Object completion) {
        return CreateGate.gateValue() <= 0
                ? ((RegisterTask) task).create(value, (Continuation) completion) : null;
    }

    public static String decryptArgument(Object data, int start, int length, int key) {
        return CounterHelper.gateValue() > 0 ? StringDecoder.decode((short[]) data, start, length, key) : null;
    }

    RegisterTask(UserRegisterActivity userRegisterActivity, Continuation<? super RegisterTask> completion) {
        // Arity 2 matches Function2: scope plus continuation.
        super(2, (Continuation) completion);
        this.activity = userRegisterActivity;
        if (AlertDialogBuilder.gateValue() >= 0) {
            String text = TextSource.text("");
            System.out.println(text);
        }
    }

    public static short[] getEmptyShorts() {
        return ArrayGate.gateValue() <= 0 ? emptyShorts : null;
    }

    public static UserRegisterActivity getActivity(Object task) {
        return ooOooo0o._0000O000000o0Oo0o0oo() >= 0 ? ((RegisterTask) task).activity : null;
    }

    public static Object runInvokeSuspend(Object task, Object result) {
        return ListItemHelper.gateValue() >= 0 ? ((RegisterTask) task).invokeSuspend(result) : null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start builds a new task carrying the same activity and the real completion, so the
        // copy begins with label 0.
        return (Continuation<Unit>) (Continuation) new RegisterTask(getActivity(this), (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invokeTyped(this, (CoroutineScope) p1, (Continuation) p2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MaterialProgressBar materialProgressBar = null;
        // Sentinel a suspending call returns when it has not finished; it is passed straight back
        // up so the runtime can resume this task later.
        Object coroutineSuspended = CoroutineMarkers.suspended();
        int i = getLabel(this);
        short[] strArrEmptyShorts = getEmptyShorts();
        int iHashOf = hashOf(ValueKeys.keyObject());
        // Decoded on every entry, before the state dispatch, so both failure paths can set it as
        // text on the activity.
        String strDecryptValue = decryptValue(strArrEmptyShorts, 0x1ac166 ^ hashOf(NetworkSpeedKeys.keyObject()), 0x1ac904 ^ hashOf(KeySource.keyObject()), 0x1abbd5 ^ iHashOf);
        Object secondResult;
        // label is the resume point: 0 = start, 1 = after the first request, 2 = after the second request
        secondRequest:
        {
            Object firstResult;
            if (i != 0) {
                if (i != 1) {
                    // Any label other than 0, 1 or 2 means an impossible resume, so the method
                    // throws.
                    if (i != 2) {
                        short[] strArrEmptyShorts3 = getEmptyShorts();
                        int iHashOf3 = hashOf(SearchEntryHelper.keyObject());
                        throw new IllegalStateException(decryptMessage(strArrEmptyShorts3, 0x1aaace ^ hashOf(StateKeys.keyObject()), 0x1abe4e ^ hashOf(AlertKeys.keyObject()), 0x1aa6eb ^ iHashOf3));
                    }
                    // Resumed after submit: a failed Result is rethrown, and otherwise the value
                    // is unboxed and the break skips all first-stage code.
                    CoroutineResults.throwOnFailure(object);
                    secondResult = ResultUnboxer.unbox((Result) object);
                    break secondRequest;
                }
                // Resumed after the query: the unboxed value continues exactly as if the query had
                // returned without suspending.
                CoroutineResults.throwOnFailure(object);
                firstResult = ResultUnboxer.unbox((Result) object);
            } else {
                CoroutineResults.throwOnFailure(object);
                com.Belnofen.WoodenLetter.services.UserService userService = FlagStateHelper.userService();
                String inputText = InputReader.inputText(getActivity(this));
                // label must be set before the call; if the query suspends, the runtime re-enters
                // with label 1.
                this.label = 1;
                firstResult = AccountQuery.query(userService, inputText, this);
                // Suspends here; the query result arrives on the next invokeSuspend call.
                if (firstResult == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            // A failed query stops the flow: the shared text is set, FailureHandler receives the
            // failure, and input is left untouched because it was never disabled.
            if (!_0000O000000ooo0OOoo.isSuccess(firstResult)) {
                Result failure = DialogStateHelper.exceptionOf(firstResult);
                com.Belnofen.WoodenLetter.BaseActivity baseActivity = ActivityHelper.asBaseActivity(getActivity(this));
                TextSetter.setText(baseActivity, strDecryptValue);
                FailureHandler.handle(failure, baseActivity);
                return TextInputLayoutHelper.unit();
            }
            // A value that is also a failure is replaced with null before the check and the
            // Boolean cast.
            if (ResultChecks.isFailure(firstResult)) {
                firstResult = null;
            }
            short[] strArrEmptyShorts2 = getEmptyShorts();
            int iHashOf2 = hashOf(ViewKeys.keyObject());
            _0o0O0Oo00.oOOOoo(firstResult, decryptText(strArrEmptyShorts2, 0x1abe92 ^ hashOf(SearchByImageKeys.keyObject()), 0x1ab6c8 ^ hashOf(_0000O000000oOooo0OO._0o0oOO0O0()), 0x1ab6ba ^ iHashOf2));
            // True ends the flow after a toast, with no submit; false goes on to registration.
            if (BooleanValues.booleanValue((Boolean) firstResult)) {
                ToastShower.show(getActivity(this), 2131821780);
                return TextInputLayoutHelper.unit();
            }
            ToastShower.show(getActivity(this), 2131821376);
            // Input stays disabled during submit and is re-enabled only on failure, since success
            // finishes the activity.
            FormState.setInputEnabled(getActivity(this), false);
            com.Belnofen.WoodenLetter.services.UserService userService = FlagStateHelper.userService();
            com.Belnofen.WoodenLetter.services.UserService.RequestType requestType = _0000O000000ooO0OO0Oo.oooooOoo();
            String inputText = InputReader.inputText(getActivity(this));
            // Set before submit so a resumed call takes the label 2 branch.
            this.label = 2;
            secondResult = RegisterCalls.submit(userService, requestType, inputText, this);
            if (secondResult == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // Both the direct return and the label 2 resume arrive here with secondResult set.
        if (_0000O000000ooo0OOoo.isSuccess(secondResult)) {
            ActivityCloser.finish(getActivity(this));
        } else {
            FormState.setInputEnabled(getActivity(this), true);
            Result failure = DialogStateHelper.exceptionOf(secondResult);
            com.Belnofen.WoodenLetter.BaseActivity baseActivity = ActivityHelper.asBaseActivity(getActivity(this));
            TextSetter.setText(baseActivity, strDecryptValue);
            FailureHandler.handle(failure, baseActivity);
            // If the progress bar is null, the decoded argument goes to the helper call and
            // oOoo0oo0 then receives null; otherwise it receives the bar.
            MaterialProgressBar materialProgressBarProgress = ProgressBarAccess.progressBar(getActivity(this));
            if (materialProgressBarProgress == null) {
                short[] strArrEmptyShorts4 = getEmptyShorts();
                int iHashOf4 = hashOf(o00oo0O0._0000O000000oo0O00O0o());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decryptArgument(strArrEmptyShorts4, 0x1ab22e ^ hashOf(ArgumentKeys.keyObject()), 0x1ac5cf ^ hashOf(ItemIdHelper.keyObject()), 0x1ab185 ^ iHashOf4));
            } else {
                materialProgressBar = materialProgressBarProgress;
            }
            _0000O000000o0o0oOO000.oOoo0oo0(materialProgressBar);
        }
        return TextInputLayoutHelper.unit();
    }

    public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Starts a new copy via create, so the lambda instance that launch holds never runs its
        // own state machine.
        return runInvokeSuspend((RegisterTask) createWrapper(this, scope, completion), TextInputLayoutHelper.unit());
    }
}
