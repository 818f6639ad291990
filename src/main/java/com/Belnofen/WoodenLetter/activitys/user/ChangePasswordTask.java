/*
 * Holds an old password, a new password and the owning UserActivity, and when h is called it
 * starts a password change in the given coroutine scope. Control runs from h to runStep to
 * launchChange, which shows a decoded message with DialogShower and then launches a
 * ChangePasswordJob through TextTransformer. The static accessors hand back their value only when
 * a guard's state passes a comparison, and otherwise return 0 or null.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import debug.DebugFlagHolder;

import conversion.ConversionGuard;

import numbers.NumberSource;

import com.Belnofen.WoodenLetter.activitys.settings.NewPasswordGuard;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.DecodeGuard;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.tencent.open.web.security.o0o0Oo00;

import passwords.OldPasswordGuard;

import inputlayout.TextInputLayoutHelper;

import dialogs.DialogShower;

import steps.StepGuard;

import session.SessionHelper;

import org.json.alipay._0000O000000ooOO000o;

import toast.ToastShower;

import transform.TextTransformer;

import decoding.StringDecoder;

import shorts.ShortsGuard;

final class ChangePasswordTask extends ra.i_2 implements qa.l_2 {
    /**
     * An empty array shared by all instances, used as the source data for decodeString.
     */
    private static final short[] emptyShorts = {};
    final UserActivity activity;
    final String newPassword;
    final String oldPassword;

    /**
     * Returns 0 whenever ConversionGuard reports zero or more. Only a negative state converts the
     * object through the helper.
     */
    public static int asInt(Object object) {
        if (ConversionGuard.state() >= 0) {
            return 0;
        }
        return _0000O000000ooOO000o.o0o0OoOo(object);
    }

    public static UserActivity getActivity(Object object) {
        if (_0o0O0Oo00._0000O000000o0o0O0oOOo() > 0) {
            return ((ChangePasswordTask) object).activity;
        }
        return null;
    }

    public static short[] getEmptyShorts() {
        if (ShortsGuard.state() > 0) {
            return emptyShorts;
        }
        return null;
    }

    /**
     * The fields are set before the guard check. Float.parseFloat throws NumberFormatException if
     * the supplied text is not numeric, and that aborts construction.
     */
    ChangePasswordTask(String oldPassword, String newPassword, UserActivity activity) {
        super(1);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.activity = activity;
        if (ToastShower.state() >= 0) {
            System.out.println(Float.parseFloat(NumberSource.text("")));
        }
    }

    public static String decodeString(Object data, int start, int length, int key) {
        if (DecodeGuard.state() >= 0) {
            return StringDecoder.decode((short[]) data, start, length, key);
        }
        return null;
    }

    public static void runStep(Object task, Object scope) {
        if (StepGuard.state() >= 0) {
            ((ChangePasswordTask) task).launchChange((za.f0_2) scope);
        }
    }

    /**
     * Unlike getNewPassword, this returns the field only when its guard state is negative.
     */
    public static String getOldPassword(Object object) {
        if (OldPasswordGuard.state() >= 0) {
            return null;
        }
        return ((ChangePasswordTask) object).oldPassword;
    }

    public static String getNewPassword(Object object) {
        if (NewPasswordGuard.state() > 0) {
            return ((ChangePasswordTask) object).newPassword;
        }
        return null;
    }

    // Shows a decoded message for the scope, then launches the change job in it.
    public final void launchChange(za.f0_2 scope) {
        short[] shorts = getEmptyShorts();
        int key = asInt(DebugFlagHolder.token());
        // The start and length are each a constant XORed with an int taken from a token helper,
        // and the key is XORed as well, so all three depend on those helpers.
        DialogShower.show(scope, decodeString(shorts, 0x1aae89 ^ asInt(o0o0Oo00._0O0Oo0Oo()),
                0x1ac571 ^ asInt(SessionHelper.token()), key ^ 0xd9c6));
        // The job gets the fields through the guarded accessors, so it can receive null values.
        TextTransformer.launch(scope, null, null,
                new ChangePasswordJob(getOldPassword(this), getNewPassword(this), getActivity(this), null), 3, null);
    }

    @Override // qa.l_2
    public Object h(Object scope) {
        runStep(this, (za.f0_2) scope);
        return TextInputLayoutHelper.result();
    }
}
