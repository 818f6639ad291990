/*
 * Runs a two-argument suspend lambda that moves an unbind task for one platform onto a dispatcher,
 * for the api string and UserActivity it was built with. create copies those two fields into a
 * fresh instance tied to a given continuation. invoke goes through invokeOnScope, which makes that
 * copy and runs its first invokeSuspend step. invokeSuspend is a state machine on label: state 0
 * starts UnbindPlatformTask through withContext, and state 1 handles the resumed result. The
 * static accessors read fields only when a helper check passes, and otherwise fall back to null or
 * 0.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import androidx.appcompat.app.ooOOoo0O;

import b4.TextFieldReader;

import b8.DispatcherHolder;

import com.alipay.android.app.oo0oo00o;
import com.alipay.apmobilesecuritysdk.a._00o0o0o00o;
import com.alipay.tscenter.biz.rpc.report.general._0000O000000o0O0Oo0oO;
import com.google.android.material.button.CoroutineResults;

import counters.CounterHelper;

import e5.CacheHelper;

import h4.ParseHelper;

import inputlayout.TextInputLayoutHelper;

import org.json.alipay._0000O000000ooOO000o;

import q9.CoroutineHelper;

import r2.LogHelper;

import s0.StateHelper;

import u7.ArgsHelper;

import u8.ContextHelper;

import wb.StatusHelper;

import x8.ItemIdHelper;

import ints.IntHelper;

@ka.DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$showUnbindPlatformDialog$alertDialog$1$1$1", f = "UserActivity.kt", l = {821}, m = "invokeSuspend")
final class UnbindPlatformCoroutine extends ka.SuspendLambda implements qa.Function2 {
    // Empty source array for the error message decoded in invokeSuspend; emptyShortArray0 hands it
    // out only when the cache flag is non-negative.
    private static final short[] $charValues0 = new short[0];
    // State-machine position: 0 before withContext, 1 after it. Any other value makes
    // invokeSuspend throw IllegalStateException.
    int label;
    final String api;
    final UserActivity activity;

    // Runs the coroutine body only when StateHelper.getState() is at most zero; otherwise it
    // returns null and leaves the instance untouched.
    public static Object invokeSuspendStatic(Object coroutine, Object result) {
        if (StateHelper.getState() <= 0) {
            return ((UnbindPlatformCoroutine) coroutine).invokeSuspend(result);
        } else
            return null;
    }

    // Decodes an obfuscated string held in a short array.
    public static String decodeShorts(Object shorts, int offset, int length, int key) {
        return IntHelper.getMask() < 0 ? CounterHelper.formatShorts((short[]) shorts, offset, length, key) : null;
    }

    // Reports label only when the status is exactly zero, and otherwise 0, which invokeSuspend
    // then treats as the starting state.
    public static int getLabel(Object coroutine) {
        return StatusHelper.getStatus() == 0 ? ((UnbindPlatformCoroutine) coroutine).label : 0;
    }

    public static Object invokeOnScopeStatic(Object coroutine, Object scope, Object continuation) {
        if (ItemIdHelper.getDepth() <= 0) {
            return ((UnbindPlatformCoroutine) coroutine).invokeOnScope((za.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        } else
            return null;
    }

    public static UserActivity getOuterActivity(Object coroutine) {
        return (ArgsHelper.getFlags() <= 0) ? ((UnbindPlatformCoroutine) coroutine).activity : null;
    }

    // Arity 2 given to super matches invoke's (scope, continuation) pair.
    UnbindPlatformCoroutine(String api, UserActivity activity, kotlin.coroutines.Continuation<? super UnbindPlatformCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.api = api;
        this.activity = activity;
        // When the log flag is non-negative, every construction prints a parsed value to standard
        // output as a side effect.
        if (LogHelper.getFlag() >= 0) {
            Integer parsed = Integer.valueOf(ParseHelper.parse(""));
            System.out.println(parsed);
        }
    }

    // Builds a copy only when the helper value is positive; otherwise it returns null, which
    // invokeOnScope then passes on to invokeSuspendStatic.
    public static kotlin.coroutines.Continuation createFromStatic(Object coroutine, Object value, Object continuation) {
        if (ooOOoo0O.ooOOo00O() > 0) {
            return ((UnbindPlatformCoroutine) coroutine).create(value, (kotlin.coroutines.Continuation) continuation);
        } else return null;
    }

    public static String getApi(Object coroutine) {
        return (_0000O000000o0O0Oo0oO._0o0oO00() >= 0) ? ((UnbindPlatformCoroutine) coroutine).api : null;
    }

    public static int objectToInt(Object value) {
        return TextFieldReader.getTextFlag() < 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    @Override
    public final kotlin.coroutines.Continuation<ha.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The copy gets api and activity through the guarded accessors, so a null from a failed
        // guard is carried into the new instance.
        return (kotlin.coroutines.Continuation<ha.Unit>) (kotlin.coroutines.Continuation) new UnbindPlatformCoroutine(
                getApi(this), getOuterActivity(this),
                (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeOnScopeStatic(this, (za.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineHelper.getSuspended();
        int state = getLabel(this);
        if (state != 0) {
            if (state != 1) {
                short[] shorts = emptyShortArray0();
                int key = objectToInt(CoroutineHelper.getCode());
                // The message's offset, length and key each come from XOR-ing a constant with a
                // helper value, so the text depends on those values at run time.
                throw new IllegalStateException(decodeShorts(shorts, 0x1ab35f ^ objectToInt(_00o0o0o00o._0OoO0oO0()),
                        0xdcf2 ^ objectToInt(oo0oo00o._00O00Oo0OO()), key ^ 0x1ac9fe));
            }
            // This is the state-1 resume after withContext. throwOnFailure rethrows a failure
            // carried in result; a normal result falls through to the final return.
            CoroutineResults.throwOnFailure(result);
        } else {
            CoroutineResults.throwOnFailure(result);
            za.a0_2 dispatcher = DispatcherHolder.getDispatcher();
            UnbindPlatformTask task = new UnbindPlatformTask(getApi(this), getOuterActivity(this), null);
            // Label is set before the call that may suspend, so that resuming this same instance
            // takes the state-1 branch instead of starting the task again.
            label = 1;
            // When withContext reports suspension, the marker is returned at once; otherwise the
            // task finished in place and execution continues.
            if (ContextHelper.withContext(dispatcher, task, this) == suspended) {
                return suspended;
            }
        }
        // Completion returns the same helper value that invokeOnScope passes in as the first
        // result.
        suspended = TextInputLayoutHelper.suspendedMarker();
        return suspended;
    }

    // Runs the first step on a fresh copy rather than on this instance, so each invocation starts
    // from label 0.
    public final Object invokeOnScope(za.CoroutineScope scope, kotlin.coroutines.Continuation<? super ha.Unit> continuation) {
        return invokeSuspendStatic((UnbindPlatformCoroutine) createFromStatic(this, scope, continuation), TextInputLayoutHelper.suspendedMarker());
    }

    public static short[] emptyShortArray0() {
        return CacheHelper.getCacheFlag() >= 0 ? $charValues0 : null;
    }
}
