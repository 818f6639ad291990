/*
 * A one-argument lambda run with a coroutine scope for the change-phone action. It first shows a
 * dialog whose text is decoded from the encoded table. It then launches a ChangePhoneCoroutine
 * that carries the same phone number and activity. invoke(Object) passes the scope to invokeOn,
 * which calls the typed invoke only when its guard check passes. It always returns Unit.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import common.CommonGuard;

import options.LaunchGuard;

import buttons.ButtonBuilder;

import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchStrings;
import com.bumptech.glide.load.data._0000O000000oo0oo0Ooo;
import com.google.android.material.behavior.oOO;
import com.zhihu.matisse.ui.oOO00OO;

import tables.TableGuard;

import inputlayout.TextInputLayoutHelper;

import dialogs.DialogShower;

import nav.NavGuard;

import cache.CacheGuard;

import org.json.alipay._0000O000000ooOO000o;

import render.RenderStrings;

import transform.TextTransformer;

import lists.ListItemHelper;

import decoding.StringDecoder;

import widgets.WidgetGuard;

final class ChangePhoneLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    private static final short[] ENCODED = {};
    final /* synthetic */ String $phone;
    final /* synthetic */ UserActivity this$0;

    public static String phoneOf(Object launcher) {
        // Returns the captured phone only when the guard value is non-negative; otherwise it
        // returns null.
        return WidgetGuard.level() >= 0 ? ((ChangePhoneLauncher) launcher).$phone : null;
    }

    public static String decodeText(Object strings, int offset, int length, int key) {
        return NavGuard.level() < 0 ? StringDecoder.decode((short[]) strings, offset, length, key) : null;
    }

    public static short[] encodedStrings() {
        return TableGuard.level() > 0 ? ENCODED : null;
    }

    ChangePhoneLauncher(String phone, UserActivity activity) {
        // Arity 1 matches invoke(scope).
        super(1);
        this.$phone = phone;
        this.this$0 = activity;
        if (CacheGuard.level() <= 0) {
            float parsed = Float.parseFloat(RenderStrings.resolve(""));
            System.out.println(parsed);
        }
    }

    public static int hashOf(Object value) {
        return CommonGuard.level() < 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    /**
     * The typed invoke runs only when the guard value is zero or below. Otherwise nothing is shown
     * or launched.
     */
    public static void invokeOn(Object launcher, Object scope) {
        if (LaunchGuard.level() <= 0) {
            ((ChangePhoneLauncher) launcher).invoke((kotlinx.coroutines.CoroutineScope) scope);
        }
    }

    public static UserActivity activityOf(Object launcher) {
        return _0000O000000oo0oo0Ooo._0OOoo000() >= 0 ? ((ChangePhoneLauncher) launcher).this$0 : null;
    }

    /**
     * The dialog is shown before the coroutine is launched, so it is up while the phone check
     * runs.
     */
    public final void invoke(kotlinx.coroutines.CoroutineScope scope) {
        short[] strings = encodedStrings();
        int seed = hashOf(ListItemHelper.token());
        DialogShower.show(scope,
                decodeText(strings, 0x1aa79d ^ hashOf(ButtonBuilder.token()),
                0x1aab43 ^ hashOf(oOO00OO.o000O00()), seed ^ 0x1ab16c));
        // The template coroutine gets a null completion. Starting it goes through create, which
        // builds the copy that actually runs.
        TextTransformer.launch(scope, null, null, new ChangePhoneCoroutine(phoneOf(this), activityOf(this), null), 3, null);
        if (oOO._0OooOO00() >= 0) {
            Float value = Float.valueOf(StitchStrings.resolve(""));
            System.out.println(value);
        }
    }

    @Override
    public Object invoke(Object scope) {
        invokeOn(this, (kotlinx.coroutines.CoroutineScope) scope);
        // Unit is returned whether or not invokeOn ran the typed invoke.
        return TextInputLayoutHelper.unit();
    }
}
