/*
 * Shows a dialog with a decoded message on the given coroutine scope, then launches
 * UnbindPlatformCoroutine in that scope with the lambda's api string and UserActivity. The call
 * path is invoke, then dispatchBody, then launchUnbind, and dispatchBody runs the body only when
 * the view flag is negative. Whatever happens, invoke returns the same helper value.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import cn.lanrofen.view.ViewHelper;

import com.google.android.material.button.CoroutineResults;
import com.google.android.material.textview._0000O000000oo00000O0;
import com.tencent.tauth._0000O000000ooO000o0;

import i2.DebugHelper;

import inputlayout.TextInputLayoutHelper;

import k5.ActivityHelper;

import k8.DialogShower;

import ma.SessionHelper;

import me.zhanghai.android.materialprogressbar.internal._0000O000000ooO0oOooO;

import o0.ConfigHelper;

import org.json.alipay._0000O000000ooOO000o;

import r8.TextTransformer;

import wb.StatusHelper;

import x8.IdHelper;

final class UnbindPlatformLambda extends ra.Lambda implements qa.Function1 {
    /**
     * Empty source array for the dialog message; emptyShortArray returns it only when the helper
     * value is negative.
     */
    private static final short[] $charValues0 = new short[0];
    final String api;
    final UserActivity activity;

    /**
     * Returns api only when the config flag is positive, and otherwise null, which then reaches
     * the launched coroutine.
     */
    public static String getApi(Object lambda) {
        return ConfigHelper.getConfigFlag() > 0 ? ((UnbindPlatformLambda) lambda).api : null;
    }

    // Decodes an obfuscated string held in a short array.
    public static String decodeShorts(Object shorts, int offset, int length, int key) {
        return (DialogShower.getFlag() < 0) ? _0000O000000oo00000O0._0ooo00o0o((short[]) shorts, offset, length, key) : null;
    }

    public static UserActivity getOuterActivity(Object lambda) {
        return ActivityHelper.getActivityFlag() <= 0 ? ((UnbindPlatformLambda) lambda).activity : null;
    }

    public static short[] emptyShortArray() {
        return CoroutineResults.o0OoO0OO() < 0 ? $charValues0 : null;
    }

    /**
     * When the view flag is non-negative, nothing is shown or launched, and invoke still returns
     * normally.
     */
    public static void dispatchBody(Object lambda, Object scope) {
        if (ViewHelper.getViewFlag() < 0) {
            ((UnbindPlatformLambda) lambda).launchUnbind((za.CoroutineScope) scope);
        }
    }

    public static int objectToInt(Object value) {
        return _0000O000000ooO0oOooO.oOO0OO0O() >= 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    /**
     * Arity 1 matches invoke's single scope argument.
     */
    UnbindPlatformLambda(String api, UserActivity activity) {
        super(1);
        this.api = api;
        this.activity = activity;
        // When the debug level is at most zero, every construction prints a decoded value as a
        // side effect.
        if (DebugHelper.getDebugLevel() <= 0) {
            Long decoded = Long.decode(IdHelper.convert(""));
            System.out.println(decoded);
        }
    }

    @Override
    public Object invoke(Object scope) {
        dispatchBody(this, (za.CoroutineScope) scope);
        return TextInputLayoutHelper.suspendedMarker();
    }

    public final void launchUnbind(za.CoroutineScope scope) {
        short[] shorts = emptyShortArray();
        int key = objectToInt(SessionHelper.getSession());
        // The dialog is shown before the launch, so it is already on screen while the coroutine
        // starts.
        DialogShower.show(scope,
                decodeShorts(shorts, 0x1aaf62 ^ objectToInt(StatusHelper.getValue()),
                0x1aba7a ^ objectToInt(_0000O000000ooO000o0.o0o0Oo0o()), key ^ 0x1ac1dc));
        // The coroutine gets a null completion; the launch then gives it a real continuation
        // through create, which copies api and activity into a new instance.
        TextTransformer.launch(scope, null, null, new UnbindPlatformCoroutine(getApi(this), getOuterActivity(this), null),
                3, null);
    }
}
