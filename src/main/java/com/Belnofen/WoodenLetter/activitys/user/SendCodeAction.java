/*
 * A one-argument Lambda that, when invoked with a CoroutineScope, goes through callLaunch to
 * launchSendCodeJob and starts a SendCodeCoroutine for the captured activity. The launch happens
 * only when SummitGuard.level() is negative.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activities.ActivityHelper;

import com.Belnofen.WoodenLetter.program.devicetools.wifi.WifiDecoder;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsEngine;
import com.alipay.apmobilesecuritysdk.d.ooO0oOOO;

import content.ContentHelper;

import dialogs.DialogShowHelper;

import dune.DuneGuard;

import fjord.FjordGuard;

import inputlayout.TextInputLayoutHelper;

import jetty.JettyGuard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import lagoon.LagoonGuard;

import org.json.alipay._0000O000000ooOO000o;

import preferences.PreferenceReader;

import dialogs.DialogShower;

import summit.SummitGuard;

import transform.TextTransformer;

import watchers.TextWatcherHelper;

final class SendCodeAction extends Lambda implements Function1 {
    // Encoded string table read by the decode helper below.
    private static final short[] STRINGS = {};
    /**
     * The activity that the coroutine reads the phone from and shows its toasts on.
     */
    final BindPhoneActivity activity;

    public static String scopeCheckMessage(Object o, int i, int i1, int i2) {
        return DuneGuard.level() > 0 ? WifiDecoder.decode((short[]) o, i, i1, i2) : null;
    }

    public static int hashValue(Object o) {
        // Gives 0 when FjordGuard.level() is positive, so the offsets fall back to their
        // constants.
        return FjordGuard.level() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
    }

    public static short[] strings() {
        return LagoonGuard.level() < 0 ? STRINGS : null;
    }

    SendCodeAction(BindPhoneActivity activityValue) {
        // Arity 1: invoke receives only the scope.
        super(1);
        this.activity = activityValue;
        if (JettyGuard.level() <= 0) {
            Double d = Double.valueOf(DialogShowHelper.text(""));
            System.out.println(d);
        }
    }

    public static BindPhoneActivity activityOf(Object o) {
        return ooO0oOOO._0oOoO0o0o() < 0 ? ((SendCodeAction) o).activity : null;
    }

    public static void callLaunch(Object o, Object o1) {
        if (SummitGuard.level() < 0) {
            ((SendCodeAction) o).launchSendCodeJob((CoroutineScope) o1);
        }
        if (TtsEngine.level() >= 0) {
            Integer integer = Integer.valueOf(ActivityHelper.text(""));
            System.out.println(integer);
        }
    }

    /**
     * Checks that the scope is not null with a decoded message, then launches the coroutine with
     * the activity read through activityOf.
     */
    public final void launchSendCodeJob(CoroutineScope scope) {
        short[] ss = strings();
        int i = hashValue(PreferenceReader.seed());
        DialogShower.checkParameter(scope,
                scopeCheckMessage(ss, 0x1aabc0 ^ hashValue(ContentHelper.seed()),
                0x1aab65 ^ hashValue(TextWatcherHelper.seed()), i ^ 0x1ac7ef));
        TextTransformer.launch(scope, null, null, new SendCodeCoroutine(activityOf(this), null), 3, null);
    }

    @Override
    public Object invoke(Object scope) {
        callLaunch(this, (CoroutineScope) scope);
        return TextInputLayoutHelper.unit();
    }
}
