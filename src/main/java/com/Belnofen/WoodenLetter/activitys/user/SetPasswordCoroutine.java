/*
 * Performs a suspending "set password" request for UserActivity as a resumable state machine in
 * the SuspendLambda style. When label is 0 it starts the request through PasswordRequests; when
 * label is 1 it resumes with that request's result. On success it shows a message, updates the
 * session, calls a helper with the base activity and starts the login screen with the account and
 * the new password. Any exception carried by the outcome is shown as a message in the application
 * context. invoke runs through invokeInScope, which uses create to build a fresh instance and then
 * calls invokeSuspend on it with Unit.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import account.PasswordRequests;

import activities.ActivityLookup;

import androidx.core.graphics.drawable._0000O000000o00O00ooO00;

import app.util4.AppContext;

import callback.LoginCompanions;

import checks.StateCheck;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryCheck;
import com.Belnofen.WoodenLetter.services.UserService;
import com.afollestad.rxkprefs._0oO00oo0;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.google.android.material.bottomnavigation._0000O000000ooOOO00O;
import com.google.android.material.button.CoroutineResults;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.android.log._0000O000000oo0OOO0O0;
import com.litesuits.android.log._0000O000000ooO0OO0Oo;
import com.robinhood.ticker._0oOo0oOo;
import com.tencent.tauth.oO0oO00o;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import filler.FillerText;

import flags.FlagCheck;

import functions.Function2;

import gates.GateCheck;

import id.zelory.compressor._0OOooOOo;

import kotlin.collections.oOOO00oo;
import kotlin.coroutines.Continuation;

import kotlinbase.Result;
import kotlinbase.Unit;

import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import markers.MarkerCheck;

import navigation.Navigator;

import nullchecks.ExpressionChecks;

import org.json.alipay._0000O000000ooOO000o;

import probes.Probe;

import resulterrors.ResultErrors;

import results.ResultUnboxing;

import servicelocator.Services;

import session.SessionUpdater;

import suspension.SuspendMarker;

import switches.SwitchTokens;

import com.Belnofen.WoodenLetter.activitys.user.util.ErrorMessages;
import decoding.ShortDecoder;

import tokenbank.TokenBank;

import tokens.TokenSource;

import tokenstore.TokenStore;

import uiutils.UiUtils;

import unitvalue.Units;

import userdata.BooleanUnboxing;
import userdata.UserInfo;

@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$requestSetPassword$1$1", f = "UserActivity.kt", l = 314, m = "invokeSuspend")
final class SetPasswordCoroutine extends SuspendLambda implements Function2 {

    private static final short[] shortKeys = {};

    /**
     * Resume state: 0 before the request and 1 after suspending on it; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    int label;
    /**
     * Password and activity are passed unchanged into every copy that create builds.
     */
    final String password;
    final UserActivity userActivity;

    // The static accessors below only return their value when their guard check passes.
    public static Object invokeWith(Object coroutine, Object scope, Object continuation) {
        return GateCheck.check() < 0
                ? ((SetPasswordCoroutine) coroutine).invokeInScope((CoroutineScope) scope, (Continuation) continuation) : null;
    }

    public static Continuation createWith(Object coroutine, Object value, Object continuation) {
        return FlagCheck.check() < 0 ? ((SetPasswordCoroutine) coroutine).create(value, (Continuation) continuation) : null;
    }

    public static String decodeStringA(Object data, int offset, int length, int seed) {
        return Probe.check() <= 0 ? oO0oO00o.oo00O0O((short[]) data, offset, length, seed) : null;
    }

    public static String decodeStringB(Object data, int offset, int length, int seed) {
        return StateCheck.check() < 0 ? ShortDecoder.decode((short[]) data, offset, length, seed) : null;
    }

    public static short[] getShortKeys() {
        return _0000O000000oo0OOO0O0._0000O000000ooO0OOo() < 0 ? shortKeys : null;
    }

    public static String getPassword(Object coroutine) {
        return _0OO0oo0._0000O000000oo0oOOO0o() < 0 ? ((SetPasswordCoroutine) coroutine).password : null;
    }

    SetPasswordCoroutine(String password, UserActivity userActivity, Continuation<? super SetPasswordCoroutine> continuation) {
        // Arity 2 matches invoke(scope, continuation) of Function2.
        super(2, (Continuation) continuation);
        this.password = password;
        this.userActivity = userActivity;
        if (_0oO00oo0._0000O000000oo0OO0oOo() <= 0) {
            Integer value = Integer.decode(FillerText.text(""));
            System.out.println(value);
        }
    }

    public static UserActivity getActivity(Object coroutine) {
        return _0oOo0oOo._0oOOoO000_2() >= 0 ? ((SetPasswordCoroutine) coroutine).userActivity : null;
    }

    public static int keyOf(Object source) {
        return WordQueryCheck.check() >= 0 ? _0000O000000ooOO000o.o0o0OoOo(source) : 0;
    }

    public static int getLabel(Object coroutine) {
        return MarkerCheck.check() >= 0 ? ((SetPasswordCoroutine) coroutine).label : 0;
    }

    public static Object callInvokeSuspend(Object coroutine, Object result) {
        return oOOO00oo.o0o00O0o() >= 0 ? ((SetPasswordCoroutine) coroutine).invokeSuspend(result) : null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument (the scope) is not stored; only the password and activity carry over
        // to the new instance, which starts with label 0.
        return (Continuation<Unit>) (Continuation) new SetPasswordCoroutine(getPassword(this),
                getActivity(this), (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Delegates to invokeInScope through invokeWith, so each invoke runs a fresh instance
        // rather than this one.
        return invokeWith(this, (CoroutineScope) scope, (Continuation) continuation);
    }

    // State 0 starts the password request, state 1 resumes with its result.
    @Override
    public final Object invokeSuspend(Object result) {
        // Sentinel that signals suspension; returning it stops this call, and a later resume
        // re-enters invokeSuspend with label 1.
        Object marker = SuspendMarker.suspended();
        int state = getLabel(this);
        Object outcome;
        if (state != 0) {
            if (state != 1) {
                short[] keys = getShortKeys();
                int key = keyOf(TokenSource.token());
                // Reached only for a label other than 0 or 1; the message text is decoded from the
                // key table.
                throw new IllegalStateException(decodeStringB(keys,
                        0x1ab2e6 ^ keyOf(_0000O000000ooOOO00O.o00O0O0o()),
                        0x1ac1ca ^ keyOf(SwitchTokens.token()), key ^ 0x1aa371));
            }
            // Rethrows if the resumed result is a failure; otherwise the boxed Result is unwrapped
            // into the outcome.
            CoroutineResults.throwOnFailure(result);
            outcome = ResultUnboxing.valueOf((Result) result);
        } else {
            CoroutineResults.throwOnFailure(result);
            UserService service = Services.userService();
            String password = getPassword(this);
            // Label is set before the call so that a resume after suspension takes the state 1
            // branch.
            label = 1;
            outcome = PasswordRequests.setPassword(service, password, this);
            if (outcome == marker) {
                return marker;
            }
        }
        UserActivity activity = getActivity(this);
        String password = getPassword(this);
        // The unboxed Boolean is discarded, so only isSuccess decides whether this branch runs.
        if (_0000O000000ooo0OOoo.isSuccess(outcome)) {
            BooleanUnboxing.unbox((Boolean) outcome);
            UiUtils.showMessage(activity, 2131821366);
            // The session is updated from the user service after the success message is shown.
            SessionUpdater.update(Services.userService());
            _0000O000000o0O0oOO0o.oooooo00(ActivityLookup.baseActivityOf(activity));
            BaseActivity baseActivity = ActivityLookup.baseActivityOf(activity);
            UserLoginActivity.Companion companion = LoginCompanions.loginCompanion();
            short[] keys = getShortKeys();
            int key = keyOf(_0000O000000ooO0OO0Oo._0000O000000ooOOOo00o());
            // Throws if the base activity is null, before any navigation happens.
            ExpressionChecks.checkNotNullExpression(baseActivity,
                    decodeStringA(keys, 0x1aba6d ^ keyOf(TokenBank.token()),
                    0x1aabc9 ^ keyOf(TokenStore.token()), key ^ 0x1aaf74));
            // Starts the login screen with an intent built from the companion, the base activity,
            // the user's account and the password just set.
            Navigator.start(baseActivity,
                    _0OOooOOo._0000O000000o0OOo0Ooo(companion, baseActivity,
                    oO0oO00o._0000O000000o0OoOoOo(UserInfo.accountOf(activity)), password));
        }
        // This check runs whether or not the success branch ran; a message appears whenever the
        // outcome carries an exception.
        Throwable error = ResultErrors.exceptionOf(outcome);
        if (error != null) {
            _0000O000000o00O00ooO00._0000O000000o0OOOo0oo(AppContext.get(),
                    ErrorMessages.messageOf(error));
        }
        // Unit is the coroutine's final result once both branches are done.
        marker = Units.unit();
        return marker;
    }

    public final Object invokeInScope(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Creates a fresh coroutine bound to the continuation and runs its first step with Unit as
        // the initial result.
        return callInvokeSuspend((SetPasswordCoroutine) createWith(this, scope, continuation), Units.unit());
    }
}
