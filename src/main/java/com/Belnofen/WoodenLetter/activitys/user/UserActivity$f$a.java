/*
 * Binds a QQ token to the current user through the user service as a suspendable coroutine body,
 * then reports the outcome on the owning UserActivity. The body is a two-state machine: the first
 * run starts the bind call, and if that call suspends, a later resume delivers its boxed Result
 * into the second state. Both paths end in the same handling, where a success result runs the
 * success helpers on the activity and a failure result has its message shown.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import b4.CoroutineUtils;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.app.dialog.LoadingDialog;
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.AiPhotoConfig;
import com.Belnofen.WoodenLetter.services.UserService;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.slider._0O0O0oO0;
import com.google.gson.internal._0000O000000ooo0OOoo;

import flags.FlagStateHelper;

import builders.StringBuilderHelper;

import kotlin.Result;
import ha.Unit;

import inputlayout.TextInputLayoutHelper;

import ka.DebugMetadata;
import ka.SuspendLambda;

import kotlin.coroutines.Continuation;

import oa.ErrorHelper;

import org.json.alipay._0000O000000ooOO000o;

import q9.CoroutineSuspend;
import q9.ProgressHelper;

import kotlin.jvm.functions.Function2;

import r2.ToastShower;

import s0.ThrowableHelper;

import u7.DecodeHelper;

import x1.UserRepository;
import x1.UserResultHelper;

import activities.ActivityHelper;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$requestBindQQ$1$1", f = "UserActivity.kt", l = { 875 }, m = "invokeSuspend")
final class UserActivity$f$a extends SuspendLambda implements Function2 {
    // Empty table handed to the decoder that builds the message for an invalid resume state.
    private static final short[] ENCODED_STRINGS = {};
    // Resume point of the state machine: 0 before the bind call, 1 after it; any other value makes
    // invokeSuspend throw.
    int label;
    final String $token;
    final UserActivity this$0;

    UserActivity$f$a(String str, UserActivity userActivity, Continuation<? super UserActivity$f$a> continuation) {
        super(2, (Continuation) continuation);
        this.$token = str;
        this.this$0 = userActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same token and activity, so each run starts with its
        // label at 0.
        return (Continuation<Unit>) (Continuation) new UserActivity$f$a(this.$token, this.this$0, (Continuation) continuation);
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
            String str = this.$token;
            // The label is set before the call so that, if bindQQ suspends, the resume enters the
            // state-1 branch instead of sending the bind again.
            this.label = 1;
            result = UserRepository.bindQQ(userService, str, this);
            if (result == suspended) {
                return suspended;
            }
        } else if (state == 1) {
            CoroutineResults.throwOnFailure(obj);
            // On resume the argument carries the outcome of bindQQ, and unbox recovers it so that
            // it is handled exactly like a direct return.
            result = CoroutineUtils.unbox((Result) obj);
        } else {
            // The error message is stored encoded.
            int key = _0000O000000ooOO000o.o0o0OoOo(ProgressHelper.getKey());
            throw new IllegalStateException(DecodeHelper.decode(ENCODED_STRINGS,
                    _0000O000000ooOO000o.o0o0OoOo(AiPhotoConfig.getKey()) ^ 0x6e4,
                    0x1aaf2a ^ _0000O000000ooOO000o.o0o0OoOo(_0O0O0oO0._0O00o0o0()), key ^ 0x1ab18f));
        }
        UserActivity userActivity = this.this$0;
        // The success branch and the error check below both run on the same result value.
        if (_0000O000000ooo0OOoo.isSuccess(result)) {
            UserResultHelper.handleResult((Boolean) result);
            ToastShower.show(userActivity, 2131820644);
            LoadingDialog.refresh(userActivity);
        }
        UserActivity userActivity2 = this.this$0;
        Throwable th = ErrorHelper.exceptionOrNull(result);
        if (th != null) {
            BaseActivity activity = ActivityHelper.getActivity(userActivity2);
            StringBuilderHelper.showError(activity, ThrowableHelper.messageOf(th));
        }
        return TextInputLayoutHelper.getUnit();
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each call gets a new instance through create and starts it with Unit as the first resume
        // value, which the state-0 branch passes to throwOnFailure.
        return ((UserActivity$f$a) create(scope, continuation)).invokeSuspend(TextInputLayoutHelper.getUnit());
    }
}
