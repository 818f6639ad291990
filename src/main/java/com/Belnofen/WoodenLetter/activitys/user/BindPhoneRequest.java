/*
 * Holds the phone, password and code of one bind attempt together with the activity. When invoked
 * with a CoroutineScope it goes through callLaunch to launchBindJob, which starts a
 * BindPhoneRequestCoroutine carrying the same four values, and it then returns the unit value. The
 * captured values are read back through static accessors that return null when their check fails.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activities.ActivityGuard;

import cadence.CadenceGuard;

import com.Belnofen.WoodenLetter.program.thirdpartyutils.ThirdPartyDecoder;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.bumptech.glide.load.data._0000O000000oo0oo0Ooo;
import com.chad.library._000O00O00oO;
import com.google.android.material.internal._0000O000000o000O0000OoO;
import com.litesuits.android.async.oo00oooo;

import inputlayout.TextInputLayoutHelper;

import integers.IntegerGuard;

import jetty.JettyGuard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import org.json.alipay._0000O000000ooOO000o;

import quartz.QuartzGuard;

import reef.ReefMarker;

import resources.ActivityResourceHelper;

import dialogs.DialogShower;

import transform.TextTransformer;

import warren.WarrenMarker;

import zenith.ZenithGuard;

final class BindPhoneRequest extends Lambda implements Function1 {
    // Encoded string table read by the decode helper below.
    private static final short[] STRINGS = {};
    /**
     * Set once in the constructor and copied into the coroutine on each launch.
     */
    final String phone;
    final String password;
    final String code;
    final BindPhoneActivity activity;

    /**
     * Returns the table only when QuartzGuard.level() is positive.
     */
    public static short[] strings() {
        return QuartzGuard.level() > 0 ? STRINGS : null;
    }

    public static int hashValue(Object o) {
        // Returns 0 when CadenceGuard.level() is not negative, which leaves the xor constants
        // unchanged.
        return CadenceGuard.level() < 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
    }

    public static String phoneOf(Object o) {
        return oo00oooo.OooO0Oo() > 0 ? ((BindPhoneRequest) o).phone : null;
    }

    /**
     * Casts the argument to CoroutineScope and forwards it to launchBindJob when the gate is at
     * least 0.
     */
    public static void callLaunch(Object o, Object o1) {
        if (_0o0O0Oo00._0000O000000o0o0O0oOOo() >= 0) {
            ((BindPhoneRequest) o).launchBindJob((CoroutineScope) o1);
        }
        if (ActivityResourceHelper.level() <= 0) {
            Float f = Float.valueOf(ReefMarker.text(""));
            System.out.println(f);
        }
    }

    public static String scopeCheckMessage(Object o, int i, int i1, int i2) {
        return ZenithGuard.level() >= 0 ? ThirdPartyDecoder.decode((short[]) o, i, i1, i2) : null;
    }

    public static String passwordOf(Object o) {
        return _0000O000000o000O0000OoO.ooO000() >= 0 ? ((BindPhoneRequest) o).password : null;
    }

    BindPhoneRequest(String phoneValue, String passwordValue, String codeValue, BindPhoneActivity activityValue) {
        // Arity 1: the job machinery calls invoke with one argument, the scope.
        super(1);
        this.phone = phoneValue;
        this.password = passwordValue;
        this.code = codeValue;
        this.activity = activityValue;
        if (IntegerGuard.level() >= 0) {
            Float f = Float.valueOf(_0000O000000oo0oo0Ooo.oooO0000(""));
            System.out.println(f);
        }
    }

    public static String codeOf(Object o) {
        return _000O00O00oO.oooo0() <= 0 ? ((BindPhoneRequest) o).code : null;
    }

    public static BindPhoneActivity activityOf(Object o) {
        return ActivityGuard.level() > 0 ? ((BindPhoneRequest) o).activity : null;
    }

    /**
     * Checks that the scope is not null with a decoded message, then launches the coroutine in
     * that scope with the captured values.
     */
    public final void launchBindJob(CoroutineScope scope) {
        short[] ss = strings();
        int i = hashValue(WarrenMarker.seed());
        DialogShower.checkParameter(scope,
                scopeCheckMessage(ss, 0x1aa6ff ^ hashValue(JettyGuard.seed()),
                0xdc1b ^ hashValue(ReefMarker.seed()), i ^ 0x1ab281));
        TextTransformer.launch(scope, null, null,
                new BindPhoneRequestCoroutine(phoneOf(this), passwordOf(this), codeOf(this), activityOf(this),
                null), 3, null);
    }

    @Override
    public Object invoke(Object scope) {
        // Passes the scope through callLaunch, then returns the unit value that the Function1
        // contract expects.
        callLaunch(this, (CoroutineScope) scope);
        return TextInputLayoutHelper.unit();
    }
}
