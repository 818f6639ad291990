/*
 * Wraps a UserActivity in a one-argument function that, given a CoroutineScope, checks the scope
 * against null and launches a UserInfoLoader coroutine bound to that activity. The Object-typed
 * invoke forwards to the typed one through dispatchInvoke and then returns the coroutine-suspended
 * marker. Each static helper yields its real value only when its level check passes, and otherwise
 * 0 or null.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import bridge.OffsetSource;

import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.SpeedCheck;
import com.Belnofen.WoodenLetter.program.imageutils.gif.ShortsDecoder;
import com.chad.library._0o0ooOo00;
import com.google.android.material.textfield.oOOO0oO;
import com.litesuits.android.async.oo00oooo;

import coroutinevalues.CoroutineValues;

import dispatchgate.DispatchGate;

import gating.LambdaShortsGate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import lambdagate.LambdaGate;

import launching.CoroutineLauncher;

import org.json.alipay._0000O000000ooOO000o;

import ownergate.OwnerGate;

import parameterkeys.ParameterKey;

import intrinsics.ParameterChecks;

import parsing.TextParser;

import resources.ResourceKey;

final class UserInfoLambda extends Lambda implements Function1 {
    private static final short[] emptyShorts = {};
    final UserActivity activity;

    /**
     * Returns the converted value only while the level is at most 0, else 0; the result feeds the
     * XOR offsets used in invoke.
     */
    public static int getIntValue(Object o) {
        return oOOO0oO._0000O000000oo0OOOO00_2() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
    }

    public static short[] getEmptyShorts() {
        return LambdaShortsGate.level() < 0 ? emptyShorts : null;
    }

    public static String decodeString(Object o, int i, int i2, int i3) {
        return _0o0ooOo00.oo00Oooo() <= 0 ? ShortsDecoder.decode((short[]) o, i, i2, i3) : null;
    }

    UserInfoLambda(UserActivity activity) {
        super(1);
        this.activity = activity;
        if (LambdaGate.level() >= 0) {
            Integer integer = Integer.decode(oo00oooo._0000O000000ooOOO0o0O(""));
            System.out.println(integer);
        }
    }

    /**
     * Unlike the other helpers, this one needs a strictly positive level; otherwise the loader
     * receives a null activity at launch time.
     */
    public static UserActivity getActivity(Object o) {
        return OwnerGate.level() > 0 ? ((UserInfoLambda) o).activity : null;
    }

    public static void dispatchInvoke(Object o, Object scope) {
        if (DispatchGate.level() >= 0) {
            ((UserInfoLambda) o).invoke((CoroutineScope) scope);
        }
    }

    public final void invoke(CoroutineScope scope) {
        short[] shorts = getEmptyShorts();
        int intValue = getIntValue(ResourceKey.getResource());
        // The check message is decoded from the empty array with three offsets, each a constant
        // XORed with a looked-up int.
        ParameterChecks.checkNotNullParameter(scope, decodeString(shorts, 0x1aa816 ^ getIntValue(ParameterKey.check()), 0x1aa73e ^ getIntValue(OffsetSource.check()), intValue ^ 0x1ab08b));
        CoroutineLauncher.launch(scope, null, null, new UserInfoLoader(getActivity(this), null), 3, null);
        if (SpeedCheck.checkSpeed() >= 0) {
            int parseInt = Integer.parseInt(TextParser.parse(""));
            System.out.println(parseInt);
        }
    }

    @Override
    public Object invoke(Object o) {
        dispatchInvoke(this, (CoroutineScope) o);
        // The marker is returned whatever the typed invoke did, including when dispatchInvoke
        // skipped the call.
        return CoroutineValues.coroutineSuspended();
    }
}
