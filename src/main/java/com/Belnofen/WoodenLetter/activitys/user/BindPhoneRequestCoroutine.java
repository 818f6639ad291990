/*
 * A suspend lambda that carries out the bind request as a two-state machine. In state 0 it calls
 * NotifyHelper.bindPhone with the phone, password and code; if that call suspends, it returns the
 * marker and resumes in state 1 with the result unboxed. In both cases it then dismisses the
 * progress dialog and either stores the phone and shows a success toast, or reports the error.
 * invoke first builds a fresh copy through create and runs invokeSuspend on that copy.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activities.ActivityHelper;

import androidx.viewpager.widget._0000O000000ooO00OooO;

import bridge.BridgeGuard;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.ErrorReporter;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.ClickBinder;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.services.UserService;
import com.Belnofen.WoodenLetter.ui.adapter.ListAdapterHelper;
import com.alipay.android.app.oo0oo00o;
import com.alipay.tscenter.biz.rpc.report.general._0000O000000o0O0Oo0oO;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.google.android.material.button.CoroutineResults;
import com.google.gson.internal._0000O000000ooo0OOoo;

import contexts.ContextHelper;

import dialoginfo.DialogInfoHelper;

import dialogs.DialogStateHelper;

import flags.FlagStateHelper;

import harvest.HarvestCheck;

import inputlayout.TextInputLayoutHelper;

import kelp.ViewHelper;

import kernel.KernelMarker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import lantern.LanternGuard;

import nebula.NebulaMarker;

import notify.NotifyHelper;

import org.json.alipay._0000O000000ooOO000o;

import params.ParamHelper;

import results.ResultUnboxer;

import ripple.RippleGuard;

import sms.CodeSentNotifier;

import suspension.SuspensionMarker;

import textset.TextSetter;

import tidal.TidalDecoder;

import toast.ToastShower;

import watchers.TextWatcherHelper;

import willow.ProgressDismisser;

@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.BindPhoneActivity$bindPhone$1$1", f = "BindPhoneActivity.kt", l = 96, m = "invokeSuspend")
final class BindPhoneRequestCoroutine extends SuspendLambda implements Function2 {
    // Encoded string table read by the decode helpers below.
    private static final short[] STRINGS = {};
    /**
     * Holds 0 before the network call and 1 once it has suspended; it is read back through
     * labelOf.
     */
    int label;
    final String phone;
    final String password;
    final String code;
    final BindPhoneActivity activity;

    public static String passwordOf(Object o) {
        return ProgressDismisser.level() > 0 ? ((BindPhoneRequestCoroutine) o).password : null;
    }

    public static Object callInvoke(Object o, Object o1, Object o2) {
        return CodeSentNotifier.level() > 0
                ? ((BindPhoneRequestCoroutine) o).invoke((CoroutineScope) o1, (Continuation) o2) : null;
    }

    public static int hashValue(Object o) {
        return CodeSentNotifier.level() > 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
    }

    public static String codeOf(Object o) {
        return HarvestCheck.level() <= 0 ? ((BindPhoneRequestCoroutine) o).code : null;
    }

    public static String activityCheckMessage(Object o, int i, int i1, int i2) {
        return ClickBinder.level() > 0
                ? TidalDecoder.decode((short[]) o, i, i1, i2) : null;
    }

    public static String phoneOf(Object o) {
        return DialogInfoHelper.level() < 0 ? ((BindPhoneRequestCoroutine) o).phone : null;
    }

    public static String stateErrorMessage(Object o, int i, int i1, int i2) {
        return LanternGuard.level() > 0 ? _0000O000000ooO00OooO._0OoOOo((short[]) o, i, i1, i2) : null;
    }

    public static short[] strings() {
        return RippleGuard.level() < 0 ? STRINGS : null;
    }

    public static Continuation callCreate(Object o, Object o1, Object o2) {
        return ContextHelper.level() > 0 ? ((BindPhoneRequestCoroutine) o).create(o1, (Continuation) o2)
                : null;
    }

    public static BindPhoneActivity activityOf(Object o) {
        return ListAdapterHelper.level() < 0 ? ((BindPhoneRequestCoroutine) o).activity : null;
    }

    BindPhoneRequestCoroutine(String phoneValue, String passwordValue, String codeValue, BindPhoneActivity activityValue,
            Continuation<? super BindPhoneRequestCoroutine> continuation) {
        // Arity 2 (scope and continuation); the continuation given here is the one resumed when
        // this coroutine finishes.
        super(2, (Continuation) continuation);
        this.phone = phoneValue;
        this.password = passwordValue;
        this.code = codeValue;
        this.activity = activityValue;
        if (TextWatcherHelper.level() >= 0) {
            Long l = Long.decode(ViewHelper.text(""));
            System.out.println(l);
        }
    }

    public static int labelOf(Object o) {
        return oo0oo00o._0000O000000o0O00O0oOO() > 0 ? ((BindPhoneRequestCoroutine) o).label : 0;
    }

    public static Object callInvokeSuspend(Object o, Object o1) {
        return CodeSentNotifier.level() >= 0 ? ((BindPhoneRequestCoroutine) o).invokeSuspend(o1) : null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BindPhoneRequestCoroutine(phoneOf(this),
                passwordOf(this), codeOf(this), activityOf(this), (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return callInvoke(this, (CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When a call returns this marker, the call has suspended.
        Object suspended = SuspensionMarker.suspended();
        int state = labelOf(this);
        Object response;
        // Any label other than 0 or 1 is an invalid resume and throws IllegalStateException with a
        // decoded message.
        if (state != 0) {
            if (state != 1) {
                short[] ss = strings();
                int i = hashValue(NebulaMarker.seed());
                throw new IllegalStateException(stateErrorMessage(ss,
                        0x1abac3 ^ hashValue(_0000O000000ooOOo00O0.oo00ooO0()),
                        0xdc4d ^ hashValue(BridgeGuard.seed()), i ^ 0x1aac2c));
            }
            // On resume, a failed result is rethrown here before it is unboxed.
            CoroutineResults.throwOnFailure(result);
            response = ResultUnboxer.unbox((ha.o_2) result);
        } else {
            CoroutineResults.throwOnFailure(result);
            UserService userService = FlagStateHelper.userService();
            String phoneNumber = phoneOf(this);
            String passwordValue = passwordOf(this);
            String codeValue = codeOf(this);
            // Set before the call, so a resume after suspension lands in the state-1 branch.
            label = 1;
            response = NotifyHelper.bindPhone(userService, phoneNumber, passwordValue, codeValue, this);
            if (response == suspended) {
                return suspended;
            }
        }
        // The dialog is dismissed for success and failure alike, before the result is examined.
        ProgressDismisser.dismiss(ActivityHelper.baseActivityOf(activityOf(this)));
        if (_0000O000000ooo0OOoo.isSuccess(response)) {
            // On success the phone is stored, a toast is shown, and the activity is passed to
            // _0000O000000o0O0oOO0o.oooooo00.
            WhatAnimeQuery.storePhone(phoneOf(this));
            ToastShower.show(activityOf(this), R.string.textContentBindSuccess);
            _0000O000000o0O0oOO0o.oooooo00(activityOf(this));
        } else {
            // On failure the exception is taken from the response and shown through ErrorReporter,
            // once the base activity has been checked for null.
            ha.o_2 error = DialogStateHelper.exceptionOf(response);
            BaseActivity baseActivity = ActivityHelper.baseActivityOf(activityOf(this));
            short[] ss = strings();
            int i = hashValue(ParamHelper.seed());
            TextSetter.checkNotNull(baseActivity,
                    activityCheckMessage(ss, 0x1ac1c5 ^ hashValue(_0000O000000o0O0Oo0oO._00OO00oO0()),
                    0x1aaf6b ^ hashValue(KernelMarker.seed()), i ^ 0x1ac2c6));
            ErrorReporter.showError(error, baseActivity);
        }
        return TextInputLayoutHelper.unit();
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Creates a fresh copy and runs it with the unit value as the initial result.
        return callInvokeSuspend((BindPhoneRequestCoroutine) callCreate(this, scope, completion), TextInputLayoutHelper.unit());
    }
}
