/*
 * Changes the user's password through the user service as a suspendable coroutine body and reacts
 * to the outcome on UserActivity. It runs as a two-state machine: state 0 sends the old and new
 * passwords, and state 1 takes the Result when that call resumes after suspending. On success it
 * clears the stored login, calls a helper on the activity and starts the login screen with the
 * account and the new password. On failure it only shows the error message.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import b4.CoroutineUtils;

import c6.ActivityStarter;

import c9.ShareHelper;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.TbCouponHelper;
import com.Belnofen.WoodenLetter.services.UserService;
import com.google.android.material.button.CoroutineResults;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.tencent.tauth.oO0oO00o;

import flags.FlagStateHelper;

import ga.ClickHandlerHelper;

import kotlin.Result;
import ha.Unit;

import id.zelory.compressor._0OOooOOo;

import inputlayout.TextInputLayoutHelper;

import k4.NotifyHelper;

import ka.DebugMetadata;
import ka.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import oa.ErrorHelper;

import org.json.alipay._0000O000000ooOO000o;

import q9.CoroutineSuspend;

import kotlin.jvm.functions.Function2;

import r2.ToastShower;

import s0.ThrowableHelper;

import u5.AlertDialogBuilder;

import u7.DecodeHelper;

import w1.ViewModelHelper;

import x1.UserRepository;
import x1.UserResultHelper;

import ints.IntHelper;

import activities.ActivityHelper;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$requestModifyPassword$1$1", f = "UserActivity.kt", l = { 460 }, m = "invokeSuspend")
final class UserActivity$g$a extends SuspendLambda implements Function2 {
    // Empty table handed to the decoder that builds the message for an invalid resume state.
    private static final short[] ENCODED_STRINGS = {};

    final String $oldPassword;
    final String $newPassword;
    final UserActivity this$0;
    // Resume point: 0 before the modifyPassword call, 1 after it; any other value throws.
    int label;

    UserActivity$g$a(String str, String str2, UserActivity userActivity, Continuation<? super UserActivity$g$a> continuation) {
        super(2, (Continuation) continuation);
        this.$oldPassword = str;
        this.$newPassword = str2;
        this.this$0 = userActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both passwords and the activity into a new instance, so every launch begins at
        // label 0.
        return (Continuation<Unit>) (Continuation) new UserActivity$g$a(this.$oldPassword, this.$newPassword, this.this$0,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSuspend.getCoroutineSuspended();
        int state = this.label;
        Object result;
        if (state == 0) {
            CoroutineResults.throwOnFailure(obj);
            UserService userService = FlagStateHelper.getUserService();
            String str = this.$oldPassword;
            String str2 = this.$newPassword;
            // Set before the call so that a resume after suspension enters the state-1 branch
            // instead of sending the change a second time.
            this.label = 1;
            result = ShareHelper.modifyPassword(userService, str, str2, this);
            if (result == suspended) {
                return suspended;
            }
        } else if (state == 1) {
            CoroutineResults.throwOnFailure(obj);
            // unbox recovers the Result value produced by modifyPassword, so it is handled the
            // same way as a direct return.
            result = CoroutineUtils.unbox((Result) obj);
        } else {
            // The error message is stored encoded.
            int key = _0000O000000ooOO000o.o0o0OoOo(AlertDialogBuilder.getKey());
            throw new IllegalStateException(DecodeHelper.decode(ENCODED_STRINGS,
                    0x1ab33e ^ _0000O000000ooOO000o.o0o0OoOo(TbCouponHelper.getKey()),
                    0x1ab6d1 ^ _0000O000000ooOO000o.o0o0OoOo(NotifyHelper.getKey()), key ^ 0x1aad99));
        }
        UserActivity userActivity = this.this$0;
        // Read up front because the login screen started below receives the new password along
        // with the account.
        String str3 = this.$newPassword;
        if (_0000O000000ooo0OOoo.isSuccess(result)) {
            UserResultHelper.handleResult((Boolean) result);
            ToastShower.show(userActivity, 2131821365);
            // The stored login is cleared before the login screen is opened.
            ClickHandlerHelper.clearLogin(FlagStateHelper.getUserService());
            _0000O000000o0O0oOO0o.oooooo00(ActivityHelper.getActivity(userActivity));
            BaseActivity activity = ActivityHelper.getActivity(userActivity);
            UserLoginActivity.Companion companion = ViewModelHelper.getCompanion();
            // Send the user back to the login screen with the new password.
            ActivityStarter.start(activity,
                    _0OOooOOo._0000O000000o0OOo0Ooo(companion, activity,
                    oO0oO00o._0000O000000o0OoOoOo(UserRepository.getAccount(userActivity)), str3));
        }
        UserActivity userActivity2 = this.this$0;
        Throwable th = ErrorHelper.exceptionOrNull(result);
        if (th != null) {
            // A failed change only shows the message and leaves the login state and the current
            // screen as they were.
            IntHelper.showError(userActivity2, ThrowableHelper.messageOf(th));
        }
        return TextInputLayoutHelper.getUnit();
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each call makes a fresh instance through create and runs it with Unit as the first
        // resume value.
        return ((UserActivity$g$a) create(scope, continuation)).invokeSuspend(TextInputLayoutHelper.getUnit());
    }
}
