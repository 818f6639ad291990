/*
 * Wraps a registration activity and an intent in a one-argument function object that starts the
 * registration coroutine. A caller passes a coroutine scope to h, which hands it to runAction,
 * which calls invoke when its check passes. invoke validates the scope with checkParameter, using
 * a message decoded from the string table, then launches a RegisterCoroutine built from the same
 * activity and intent. h returns the unit value whether or not invoke ran.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.content.Intent;

import androidx.appcompat.app.ooOOoo0O;
import androidx.core.app._0OooO000;

import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeHelper;
import com.google.android.material.button.CoroutineResults;
import com.makeramen.roundedimageview._0000O000000oo00OoO0o;
import com.quaneren._0000O000000o0O00OoO;

import device.DeviceHelper;

import id.zelory.compressor._0OOooOOo;

import im.delight.android.webview.oooo00o0;

import inputlayout.TextInputLayoutHelper;

import dialogs.DialogShower;

import config.ConfigHelper;

import permissions.PermissionHelper;

import session.SessionHelper;

import org.json.alipay._0000O000000ooOO000o;

import transform.TextTransformer;

import codec.TextCodec;

import floats.FloatStringHelper;

import integers.IntegerStringHelper;

import build.BuildHelper;

final class LaunchRegisterLambda extends ra.i_2 implements qa.l_2 {
    // Encoded string table read by decodeText.
    private static final short[] EMPTY_SHORTS = {};
    /**
     * Passed, together with intent, into the RegisterCoroutine that invoke launches, so the
     * coroutine works on the same activity this lambda was given.
     */
    final UserRegisterActivity activity;
    final Intent intent;

    LaunchRegisterLambda(UserRegisterActivity activity, Intent intent) {
        super(1);
        this.activity = activity;
        this.intent = intent;
        if (BuildHelper.getCount() <= 0) {
            Long l = Long.decode(_0000O000000oo00OoO0o._0000O000000oo00o0OO(""));
            System.out.println(l);
        }
    }

    public final void invoke(za.f0_2 coroutineScope) {
        short[] table = getEmptyShorts();
        int key = hashOf(oooo00o0._0000O000000ooOOoOOo0());
        // The three decode inputs are constants XOR-ed with hashes of helper keys, so the message
        // checkParameter receives depends on those hashes.
        DialogShower.checkParameter(coroutineScope, decodeText(table, 0xdc9a ^ hashOf(DeviceHelper.getKey()),
                0x1abe1c ^ hashOf(_0OOooOOo._0000O000000ooOO000oO()), key ^ 0x1abe12));
        // The coroutine is created with a null completion because the launch call supplies its
        // own; the two nulls and 3 are passed through unchanged.
        TextTransformer.launch(coroutineScope, null, null,
                new RegisterCoroutine(getActivity(this), getIntent(this), null), 3, null);
        if (_0000O000000o0O00OoO._0000O000000ooOO0oO() >= 0) {
            Integer integer = Integer.decode(IntegerStringHelper.resolve(""));
            System.out.println(integer);
        }
    }

    @Override
    public Object h(Object scope) {
        // The scope arrives untyped and is cast before runAction forwards it to invoke.
        runAction(this, (za.f0_2) scope);
        return TextInputLayoutHelper.getUnit();
    }

    public static UserRegisterActivity getActivity(Object lambda) {
        // Returns the stored activity only while the session count is non-negative, otherwise
        // null.
        return SessionHelper.getCount() >= 0 ? ((LaunchRegisterLambda) lambda).activity : null;
    }

    public static Intent getIntent(Object lambda) {
        return PermissionHelper.getCount() >= 0 ? ((LaunchRegisterLambda) lambda).intent : null;
    }

    // Key value used to decode the string table.
    public static int hashOf(Object value) {
        // Falls back to 0 when the config count is negative, which changes every decode input
        // built from this value.
        return ConfigHelper.getCount() >= 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    public static short[] getEmptyShorts() {
        return _0OooO000._0o0OOOoOO() > 0 ? EMPTY_SHORTS : null;
    }

    // Decodes an entry of the encoded string table.
    public static String decodeText(Object table, int i, int i1, int i2) {
        return FaceMergeHelper.getCount() >= 0 ? TextCodec.decode((short[]) table, i, i1, i2) : null;
    }

    public static void runAction(Object lambda, Object scope) {
        // invoke runs only when this check is positive; otherwise nothing is launched, yet h still
        // returns the unit value.
        if (ooOOoo0O.ooOOo00O() > 0) {
            ((LaunchRegisterLambda) lambda).invoke((za.f0_2) scope);
        }
        if (CoroutineResults.o0OoO0OO() >= 0) {
            float parseFloat = Float.parseFloat(FloatStringHelper.resolve(""));
            System.out.println(parseFloat);
        }
    }
}
