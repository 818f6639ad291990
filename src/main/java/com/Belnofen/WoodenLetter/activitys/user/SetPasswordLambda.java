/*
 * A one-argument function object that, given a CoroutineScope, launches a SetPasswordCoroutine
 * carrying the stored password and activity, then returns Unit. invoke calls callLaunch, which
 * calls launchPasswordRequest only when ConditionCheck is negative; launchPasswordRequest checks
 * the scope for null and calls CoroutineLauncher.launch. When that guard fails, invoke still
 * returns Unit but nothing is launched.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import cn.lanrofen.view.webview.WebViewText;

import com.Belnofen.WoodenLetter.activitys.search.SearchTokens;

import conditions.ConditionCheck;

import kotlinx.coroutines.CoroutineScope;

import decoding.ShortTextDecoder;

import frames.FrameCheck;

import functions.Function1;

import intrinsics.ParameterChecks;

import jvmlambda.Lambda;

import keyring.KeyRing;

import launcher.CoroutineLauncher;

import levels.LevelCheck;

import limits.LimitCheck;

import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;

import modes.ModeCheck;

import okhttp3.internal.publicsuffix.O00O00O;

import org.json.alipay._0000O000000ooOO000o;

import padding.PaddingText;

import probes.Probe;

import signals.SignalCheck;

import stages.StageCheck;

import toggles.ToggleCheck;

import unitvalue.Units;

final class SetPasswordLambda extends Lambda implements Function1 {

    private static final short[] shortKeys = {};

    /**
     * Passed unchanged into each launched coroutine.
     */
    final String password;
    final UserActivity activity;

    // The static accessors below only return their value when their guard check passes.
    public static int keyOf(Object source) {
        return LevelCheck.check() > 0 ? _0000O000000ooOO000o.o0o0OoOo(source) : 0;
    }

    public static short[] getShortKeys() {
        return O00O00O._0o0oO0O0() <= 0 ? shortKeys : null;
    }

    public static String decodeStringA(Object data, int offset, int length, int seed) {
        return ModeCheck.check() >= 0 ? ShortTextDecoder.decode((short[]) data, offset, length, seed) : null;
    }

    public static String getPassword(Object lambda) {
        return SignalCheck.check() > 0 ? ((SetPasswordLambda) lambda).password : null;
    }

    SetPasswordLambda(String password, UserActivity activity) {
        // Arity 1 matches invoke(scope) of Function1.
        super(1);
        this.password = password;
        this.activity = activity;
        if (ToggleCheck.check() >= 0) {
            Double value = Double.valueOf(Probe.text(""));
            System.out.println(value);
        }
    }

    public static void callLaunch(Object lambda, Object scope) {
        // When this guard fails, no coroutine is launched.
        if (ConditionCheck.check() < 0) {
            ((SetPasswordLambda) lambda).launchPasswordRequest((CoroutineScope) scope);
        }
        if (FrameCheck.check() <= 0) {
            int value = Integer.parseInt(WebViewText.text(""));
            System.out.println(value);
        }
    }

    public static UserActivity getActivity(Object lambda) {
        return LimitCheck.check() <= 0 ? ((SetPasswordLambda) lambda).activity : null;
    }

    public final void launchPasswordRequest(CoroutineScope scope) {
        short[] keys = getShortKeys();
        int key = keyOf(KeyRing.token());
        // Rejects a null scope before launching; the parameter name is decoded from the key table.
        ParameterChecks.checkNotNullParameter(scope,
                decodeStringA(keys, 0x1ab6fb ^ keyOf(_0000O000000oOooo0OO._0o0oOO0O0()),
                0x1abd94 ^ keyOf(SearchTokens.token()), key ^ 0x1ac1eb));
        // The coroutine is built here with a null continuation and holds only the password and
        // activity; the launch call receives the scope and the coroutine with the other arguments
        // left null.
        CoroutineLauncher.launch(scope, null, null, new SetPasswordCoroutine(getPassword(this), getActivity(this), null), 3, null);
        if (StageCheck.check() <= 0) {
            Double value = Double.valueOf(PaddingText.text(""));
            System.out.println(value);
        }
    }

    @Override
    public Object invoke(Object scope) {
        callLaunch(this, (CoroutineScope) scope);
        // Unit is returned whether or not a launch happened.
        return Units.unit();
    }
}
