/*
 * Runs one login request as a resumable coroutine and then hands the outcome to the UI thread.
 * LoginLambda builds an instance with the user name, password and isUname flag. The launch
 * machinery calls create for a fresh copy and then invokeSuspend, which calls ApiHelper.login and,
 * if that call suspends, returns and is re-entered later with the result. The result is posted in
 * a ResultAction through CourierQuery.runOnUiThread, and the static deliverResult routes a result
 * into handleLoginResult, which branches on success or failure.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import a0.DialogDismisser;

import aa.ApiHelper;

import androidx.appcompat.view.menu.o00o0O;
import androidx.media.o00O00OO;

import b4.ShareSetter;

import cn.lanrofen.databinding.model.BindingModelHelper;

import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.services.UserService;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.textview._0000O000000oo00000O0;
import com.google.gson.internal._0000O000000ooo0OOoo;

import flags.FlagStateHelper;

import inputlayout.TextInputLayoutHelper;

import k5.ThrowableHelper;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import n.ResultHelper;

import oa.ExceptionHelper;

import org.json.alipay._0000O000000ooOO000o;

import q9.SuspendHelper;

import v0.ContextHelper;

import w2.StringResourceHelper;

import activities.ActivityHelper;

@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserLoginActivity$requestLogin$1$1", f = "UserLoginActivity.kt", l = {121}, m = "invokeSuspend")
final class LoginCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Encoded string table; each use decodes its entry with keys computed on the spot.
    private static final short[] ENCODED = {};
    // Resume point: 0 before the login call and 1 once it has suspended; any other value ends in
    // an IllegalStateException.
    int label;
    // Captured arguments, copied unchanged into every instance that create builds.
    final String user;
    final String password;
    final boolean isUname;
    final UserLoginActivity activity;

    // Entry point for the posted action that hands the login result back.
    public static void deliverResult(Object result, UserLoginActivity activity, String user) {
        handleLoginResult(result, activity, user);
    }

    // Branches on _0000O000000ooo0OOoo.isSuccess(result); both branches end with
    // ResultHelper.close(activity), and only the failure branch passes a wrapped throwable to
    // DialogDismisser.dismiss.
    private static final void handleLoginResult(Object result, UserLoginActivity activity, String user) {
        if (_0000O000000ooo0OOoo.isSuccess(result)) {
            FaceMergeHelper.showToast(activity, 2131821057);
            ResultHelper.close(activity);
            WhatAnimeQuery.open(user);
            _0000O000000o0O0oOO0o.oooooo00(activity);
            o00O00OO._0000O000000oOoooO00(activity, UserActivity.class);
        } else {
            Throwable e = ExceptionHelper.error(result);
            // When ExceptionHelper.error yields null, a fallback Exception is built from a string
            // resource whose id comes from the XOR below, so DialogDismisser.dismiss always
            // receives a throwable.
            if (e == null)
                e = new Exception(StringResourceHelper.getString(ActivityHelper.getContext(activity),
                        0x7f0ba6a0 ^ _0000O000000ooOO000o.o0o0OoOo(o00o0O._000o0o0Ooo())));
            DialogDismisser.dismiss(activity, ThrowableHelper.wrap(e));
            ResultHelper.close(activity);
        }
    }

    LoginCoroutine(String user, String password, boolean isUname, UserLoginActivity ua, Continuation<? super LoginCoroutine> continuation) {
        // The 2 is the lambda arity, matching the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation);
        this.user = user;
        this.password = password;
        this.isUname = isUname;
        activity = ua;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the captured arguments into a new instance bound to the given continuation, so
        // each run starts at label 0 without sharing state with the template instance.
        return (Continuation<Unit>) (Continuation) new LoginCoroutine(this.user, this.password, this.isUname, this.activity,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return execute((CoroutineScope) scope, (Continuation<Unit>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // r is compared with the return value of the login call; a match means the call has not
        // finished, so this method returns r and is entered again later.
        Object r = SuspendHelper.suspended();
        Object result = null;
        switch (label) {
            case 0:
                CoroutineResults.throwOnFailure(value);
                UserService service = FlagStateHelper.getService();
                // label is set before the call so that, if login suspends, the re-entry with its
                // result goes to case 1 instead of sending the request again.
                label = 1;
                result = ApiHelper.login(service, user, password, isUname, this);
                if (result == r)
                    return r;
                break;
            case 1:
                CoroutineResults.throwOnFailure(value);
                // On re-entry, value carries the login outcome; it is checked with throwOnFailure
                // and then unboxed as a Result.
                result = ShareSetter.unbox((Result<?>) value);
                break;
            default:
                // Reached only for a label other than 0 or 1, which this class never assigns; the
                // exception text is decoded from ENCODED with three computed keys.
                int key = _0000O000000ooOO000o.o0o0OoOo(_0000O000000oo00000O0._0oOOOOOO0());
                throw new IllegalStateException(SuspendHelper.decode(ENCODED,
                        0x1aba45 ^ _0000O000000ooOO000o.o0o0OoOo(BindingModelHelper.keySeed()),
                        0x1aae88 ^ _0000O000000ooOO000o.o0o0OoOo(ContextHelper.keySeed()), key ^ 0x1ab719));
        }
        // Both cases reach this point with result set, and it is posted together with the activity
        // and user through CourierQuery.runOnUiThread.
        UserLoginActivity ua = activity;
        CourierQuery.runOnUiThread(
                ActivityHelper.getContext(ua),
                new ResultAction(result, ua, user));
        return TextInputLayoutHelper.unit();
    }

    // Called from invoke: builds a fresh instance for this scope and continuation, then starts it
    // at label 0 with a Unit value.
    public final Object execute(CoroutineScope sc, Continuation<? super Unit> contin) {
        return ((LoginCoroutine) create(sc, contin)).invokeSuspend(TextInputLayoutHelper.unit());
    }
}
