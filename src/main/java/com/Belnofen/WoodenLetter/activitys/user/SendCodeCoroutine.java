/*
 * A suspend lambda that sends the SMS code as a three-state machine. State 0 calls
 * RegistrationCheck.checkPhone for the activity's phone; if that succeeds and the comparison
 * against true matches, a toast is shown and the coroutine stops. Otherwise it shows another
 * toast, calls oOOO0oO._0000O000000o0Ooo0OO with false, and in state 2 requests a code through
 * CodeRequester. A successful request calls CodeSentNotifier.onCodeSent and shows
 * textContentSendSucc; a failed check or a failed request ends in ErrorReporter.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activities.ActivityHelper;

import androidx.activity.result._0O0OOo0o;
import androidx.appcompat.app.ooOOoo0O;
import androidx.core.app._0OooO000;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.ErrorReporter;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.services.UserService;
import com.alipay.android.app.o0OOoOo;
import com.chad.library._000O00O00oO;
import com.chad.library._0o0ooOo00;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.textfield.oOOO0oO;
import com.google.android.material.theme.oO00o0;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.android.log._0000O000000ooO0OO0Oo;
import com.zhihu.matisse.ui.oOO00OO;

import debug.DebugGate;

import dialogs.DialogStateHelper;

import doubles.DoubleHelper;

import flags.FlagStateHelper;

import hints.ToastHelper;

import inputlayout.TextInputLayoutHelper;

import integers.IntegerHelper;

import island.IslandGuard;

import kelp.KelpText;

import kotlin.Unit;
import kotlin.collections.oOOO00oo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nimbus.NimbusGuard;

import org.json.alipay._0000O000000ooOO000o;

import outcome.OutcomeCheck;

import reef.ReefMarker;

import registration.RegistrationCheck;

import requests.CodeRequester;

import results.ResultUnboxer;

import search.SearchResultHelper;

import sms.CodeSentNotifier;

import suspension.SuspensionMarker;

import textset.TextSetter;

import tidal.TidalDecoder;

import toast.ToastShower;

import tundra.TundraToken;

import upland.UplandGuard;

@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.BindPhoneActivity$onCreate$1$1$1", f = "BindPhoneActivity.kt", l = {48,
        56}, m = "invokeSuspend")
final class SendCodeCoroutine extends SuspendLambda implements Function2 {
    // Encoded string table read by the decode helpers below.
    private static final short[] STRINGS = {};
    // 0 at the start, 1 while waiting on checkPhone, and 2 while waiting on requestCode.
    int label;
    final BindPhoneActivity activity;

    public static Object callInvoke(Object o, Object o1, Object o2) {
        return ooOOoo0O.ooOOo00O() >= 0 ? ((SendCodeCoroutine) o).invoke((CoroutineScope) o1, (Continuation) o2) : null;
    }

    public static int hashValue(Object o) {
        return CourierQuery.level() > 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
    }

    public static short[] strings() {
        return NimbusGuard.level() <= 0 ? STRINGS : null;
    }

    public static Object callInvokeSuspend(Object o, Object o1) {
        return IslandGuard.level() < 0 ? ((SendCodeCoroutine) o).invokeSuspend(o1) : null;
    }

    public static int labelOf(Object o) {
        return oO00o0._0OO0ooOo() < 0 ? ((SendCodeCoroutine) o).label : 0;
    }

    public static Continuation callCreate(Object o, Object o1, Object o2) {
        return UplandGuard.level() >= 0 ? ((SendCodeCoroutine) o).create(o1, (Continuation) o2) : null;
    }

    SendCodeCoroutine(BindPhoneActivity activityValue, Continuation<? super SendCodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activityValue;
        if (_000O00O00oO.oooo0() >= 0) {
            Double d2 = Double.valueOf(KelpText.text(""));
            System.out.println(d2);
        }
    }

    public static String activityCheckMessage(Object o, int i, int i1, int i2) {
        return oOO00OO._0O00Oo00() >= 0 ? _0O0OOo0o._0000O000000oo0ooOO0o((short[]) o, i, i1, i2) : null;
    }

    public static BindPhoneActivity activityOf(Object o) {
        return _0OooO000._0o0OOOoOO() >= 0 ? ((SendCodeCoroutine) o).activity : null;
    }

    public static String stateErrorMessage(Object o, int i, int i1, int i2) {
        return DoubleHelper.level() > 0
                ? SearchResultHelper.decode((short[]) o, i, i1, i2) : null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A fresh instance for each invoke, so the state machine always starts at label 0.
        return (Continuation<Unit>) (Continuation) new SendCodeCoroutine(activityOf(this),
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return callInvoke(this, (CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = SuspensionMarker.suspended();
        int state = labelOf(this);
        short[] ss = strings();
        int i1 = hashValue(TundraToken.seed());
        // Decoded up front, but used only on the final error path as the null-check message.
        String errorMessage = activityCheckMessage(ss, 0x1ababf ^ hashValue(_0o0ooOo00._0000O000000oooOOO00O()),
                0x1aab76 ^ hashValue(ToastHelper.seed()), i1 ^ 0x1acb3a);
        Object response;
        // Breaking out of this block jumps to the error report at the end; breaking out of the
        // inner sent block skips to the handling of the code request's result.
        failure: {
            BindPhoneActivity toastTarget;
            int messageId;
            sent: {
                // A label outside 0 to 2 throws IllegalStateException with a decoded message.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            short[] ss1 = strings();
                            int i3 = hashValue(TidalDecoder.seed());
                            throw new IllegalStateException(stateErrorMessage(ss1,
                                    0x1aba22 ^ hashValue(IntegerHelper.seed()),
                                    0x1aaf2e ^ hashValue(ReefMarker.token()),
                                    i3 ^ 0xd04c));
                        }
                        // Resumed after requestCode: the result is unboxed and control jumps
                        // straight to the send result check.
                        CoroutineResults.throwOnFailure(result);
                        response = ResultUnboxer.unbox((ha.o_2) result);
                        break sent;
                    }
                    // Resumed after checkPhone: the result is unboxed and control falls through to
                    // the check handling below.
                    CoroutineResults.throwOnFailure(result);
                    response = ResultUnboxer.unbox((ha.o_2) result);
                } else {
                    CoroutineResults.throwOnFailure(result);
                    UserService userService = FlagStateHelper.userService();
                    String phoneNumber = DebugGate.phoneOf(activityOf(this));
                    // Set before the call so that a suspension resumes in the label-1 branch.
                    label = 1;
                    response = RegistrationCheck.checkPhone(userService, phoneNumber, this);
                    if (response == suspended) {
                        return suspended;
                    }
                }
                // A failed phone check skips the code request and goes straight to error
                // reporting.
                if (!_0000O000000ooo0OOoo.isSuccess(response)) {
                    break failure;
                }
                // When OutcomeCheck reports a failure, the response is replaced with null before
                // the comparison.
                if (OutcomeCheck.isFailure(response)) {
                    response = null;
                }
                // A match with true shows one toast and stops here, so no code is requested.
                if (oOOO00oo.ooOOOo((Boolean) response, o0OOoOo.oooo00o0(true))) {
                    toastTarget = activityOf(this);
                    messageId = 2131821780;
                    ToastShower.show(toastTarget, messageId);
                    Object unit = TextInputLayoutHelper.unit();
                    return unit;
                }
                // Reached when the check succeeds but does not match true; a toast is shown and
                // the flag call receives false before the code is requested.
                ToastShower.show(activityOf(this), 2131821376);
                oOOO0oO._0000O000000o0Ooo0OO(activityOf(this), false);
                UserService userService = FlagStateHelper.userService();
                UserService.UserServiceOption option = _0000O000000ooO0OO0Oo.oooooOoo();
                String phoneNumber = DebugGate.phoneOf(activityOf(this));
                // Set before the request so that a suspension resumes in the label-2 branch.
                label = 2;
                response = CodeRequester.requestCode(userService, option, phoneNumber, this);
                if (response == suspended) {
                    return suspended;
                }
            }
            // Reached either straight after the request or after resuming in label 2.
            if (_0000O000000ooo0OOoo.isSuccess(response)) {
                CodeSentNotifier.onCodeSent(activityOf(this));
                toastTarget = activityOf(this);
                messageId = R.string.textContentSendSucc;
                ToastShower.show(toastTarget, messageId);
                Object unit = TextInputLayoutHelper.unit();
                return unit;
            }
            // A failed code request calls the flag method with true and then continues to the
            // shared error report.
            oOOO0oO._0000O000000o0Ooo0OO(activityOf(this), true);
        }
        // Both failure paths end here: the exception is taken from the response and shown on the
        // base activity.
        ha.o_2 error = DialogStateHelper.exceptionOf(response);
        BaseActivity baseActivity = ActivityHelper.baseActivityOf(activityOf(this));
        TextSetter.checkNotNull(baseActivity, errorMessage);
        ErrorReporter.showError(error, baseActivity);
        return TextInputLayoutHelper.unit();
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Creates a fresh copy with the given continuation and runs it with the unit value as its
        // first result.
        return callInvokeSuspend((SendCodeCoroutine) callCreate(this, scope, continuation), TextInputLayoutHelper.unit());
    }
}
