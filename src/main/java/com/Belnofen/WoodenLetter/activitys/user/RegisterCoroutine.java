/*
 * Runs the user registration as a resumable state machine keyed by label. On the first run, label
 * 0, it reads the activity's name, builds a text payload from the intent, sets label to 1 and
 * calls the register API. If that call suspends, k returns the suspension marker and is later
 * resumed with label 1, where the boxed result is unwrapped. Either path then navigates the
 * activity when the response succeeded, and shows a dialog with a decoded title and the error's
 * message when the response carries a throwable. b, g and invoke build a fresh copy with the same
 * activity and intent and run its k with the unit value.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.content.Intent;

import androidx.appcompat.view.menu.o00o0O;

import lists.ListHelper;

import results.ResultHelper;
import results.TextFieldReader;

import scopes.ProcessInfoHelper;
import scopes.ScopeHelper;

import cn.lanrofen.webapp.view.WebViewHelper;

import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.AppDialog;
import com.Belnofen.WoodenLetter.app.dialog.DialogHelper;
import com.Belnofen.WoodenLetter.model.UNIBaseModel;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsEngine;
import com.Belnofen.WoodenLetter.services.UserService;
import com.Belnofen.WoodenLetter.ui.adapter.AdapterHelper;
import com.alipay.android.app.oo0oo00o;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.textview._0000O000000oo00000O0;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.tencent.tauth._0000O000000ooO000o0;

import counters.CounterHelper;

import validation.TextValidator;

import flags.FlagStateHelper;

import literals.LiteralHelper;

import builders.StringBuilderHelper;

import activities.ActivityFlagHelper;

import inputlayout.TextInputLayoutHelper;

import exceptions.ExceptionHelper;

import params.ParamHelper;

import kotlin.coroutines.Continuation;

import me.zhanghai.android.materialprogressbar.o0000O0O;

import decoding.ErrorCodeHelper;
import decoding.ShortArrayDecoder;
import decoding.ThrowableHelper;

import org.json.alipay._0000O000000ooOO000o;

import coroutines.CoroutineHelper;

import transform.TextTransformer;

import navigation.ActivityNavigator;

import texts.TextSetter;

import userinfo.UserInfoHelper;

import env.EnvHelper;

import screens.ActivityHelper;

import userapi.UserApiHelper;

@ka.f_2(c = "com.Belnofen.WoodenLetter.activitys.user.UserRegisterActivity$onActivityResult$1$1$1", f = "UserRegisterActivity.kt", l = 243, m = "invokeSuspend")
final class RegisterCoroutine extends ka.k_2 implements qa.p_2 {
    final UserRegisterActivity activity;
    final Intent intent;
    /**
     * Holds 0 before the register request and 1 once it has been issued; k throws for any other
     * value.
     */
    int label;

    RegisterCoroutine(UserRegisterActivity activity, Intent intent, Continuation<? super RegisterCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.intent = intent;
        if (EnvHelper.getCount() >= 0) {
            Long l = Long.decode(LiteralHelper.resolve(""));
            System.out.println(l);
        }
    }

    @Override
    public final Object k(Object input) {
        // Marker the register call returns when it suspends instead of finishing, compared against
        // response below.
        Object suspended = CoroutineHelper.getSuspended();
        int state = getLabel(this);
        Object response;
        if (state != 0) {
            // Only labels 0 and 1 are valid, so a third resume reports an IllegalStateException
            // with a decoded message.
            if (state != 1) {
                short[] table = getEmptyShorts();
                int key = hashOf(o0000O0O._0O0oO00o());
                throw new IllegalStateException(decodeText(table, 0x1abaa1 ^ hashOf(ProcessInfoHelper.getKey()),
                        0x1aaf2c ^ hashOf(ErrorCodeHelper.getKey()), key ^ 0x1ac18d));
            }
            // Resumed after the register call: the input carries its result.
            CoroutineResults.throwOnFailure(input);
            // On resume, the result delivered through input replaces the direct return value of
            // the register call.
            response = ResultHelper.unbox((ha.o_2) input);
        } else {
            // A failure handed in on the first run is rethrown here before any request is made.
            CoroutineResults.throwOnFailure(input);
            UserService userService = FlagStateHelper.getUserService();
            String name = UserInfoHelper.getName(getActivity(this));
            String payload = TextTransformer.toText(_0000O000000ooOOo00O0.oOooooO0(WebViewHelper.getInstance(),
                    getIntent(this)));
            // Set before the call so that, if the call suspends, the resume takes the label-1
            // branch instead of sending a second register request.
            this.label = 1;
            // The coroutine itself is passed as the continuation, which is how the call can later
            // resume k.
            response = UserApiHelper.register(userService, name, payload, false, null, this, 12, null);
            if (response == suspended) {
                return suspended;
            }
        }
        UserRegisterActivity activity = getActivity(this);
        // Navigation happens only for a successful response; the error check below runs
        // independently of it.
        if (_0000O000000ooo0OOoo.isSuccess(response)) {
            UNIBaseModel model = (UNIBaseModel) response;
            ActivityNavigator.navigate(activity);
        }
        UserRegisterActivity owner = getActivity(this);
        // A non-null throwable means the register call failed, and its message becomes the dialog
        // body.
        Throwable error = ThrowableHelper.getThrowable(response);
        if (error != null) {
            AppDialog dialog = ActivityHelper.createDialog(owner);
            short[] table = getEmptyShorts();
            int key = hashOf(_0000O000000ooO000o0._0O00o0Ooo());
            TextSetter.setTitle(dialog, shortsToText(table, 0xdcf5 ^ hashOf(AppConfigHelper.getKey()),
                    0x1ab348 ^ hashOf(_0000O000000oo00000O0._0oOOOOOO0()), key ^ 0x1abf13));
            StringBuilderHelper.setMessage(dialog, ExceptionHelper.getMessage(error));
            // Called only on the failure path, after the title and message have been set on the
            // dialog.
            ActivityFlagHelper.setFlag(owner, true);
        }
        // Returning the unit value ends the coroutine on every path that does not suspend or
        // throw.
        return TextInputLayoutHelper.getUnit();
    }

    // Encoded string table read by the decoders below.
    private static final short[] EMPTY_SHORTS = {};

    // Decodes an entry of the encoded string table.
    public static String decodeText(Object table, int i, int i1, int i2) {
        return TextValidator.getCount() < 0 ? TextFieldReader.decode((short[]) table, i, i1, i2) : null;
    }

    @Override
    public final Continuation<ha.y_2> b(Object value, Continuation<?> completion) {
        return (Continuation<ha.y_2>) (Continuation) new RegisterCoroutine(getActivity(this), getIntent(this),
                (Continuation) completion);
    }

    @Override
    public Object g(Object scope, Object completion) {
        // The scope and completion arrive untyped and are cast before being passed to invoke.
        return invokeWith(this, (za.f0_2) scope, (Continuation) completion);
    }

    public final Object invoke(za.f0_2 scope, Continuation<? super ha.y_2> completion) {
        // k runs on the new copy from createWith, not on this instance, so this instance's label
        // is left unchanged.
        return invokeSuspendWith((RegisterCoroutine) createWith(this, scope, completion), TextInputLayoutHelper.getUnit());
    }

    public static UserRegisterActivity getActivity(Object coroutine) {
        return AdapterHelper.getCount() > 0 ? ((RegisterCoroutine) coroutine).activity : null;
    }

    public static Intent getIntent(Object coroutine) {
        return o00o0O._0000O000000o0OOOoo0() > 0 ? ((RegisterCoroutine) coroutine).intent : null;
    }

    public static int getLabel(Object coroutine) {
        // A failing count check yields 0, which sends k down the first-run branch.
        return CounterHelper.getCount() > 0 ? ((RegisterCoroutine) coroutine).label : 0;
    }

    // Key value used to decode the string table.
    public static int hashOf(Object value) {
        // Returns the real hash only while the list count is at most 0, otherwise 0, which shifts
        // every decode input.
        return ListHelper.getCount() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    public static Continuation createWith(Object coroutine, Object value, Object completion) {
        return ParamHelper.getCount() > 0 ? ((RegisterCoroutine) coroutine).b(value, (Continuation) completion) : null;
    }

    public static short[] getEmptyShorts() {
        return TtsEngine.getCount() <= 0 ? EMPTY_SHORTS : null;
    }

    public static Object invokeSuspendWith(Object coroutine, Object input) {
        // Runs k directly with the given input, so the value returned is either the suspension
        // marker or the unit value.
        return DialogHelper.getCount() >= 0 ? ((RegisterCoroutine) coroutine).k(input) : null;
    }

    public static Object invokeWith(Object coroutine, Object scope, Object completion) {
        return ScopeHelper.getCount() > 0
                ? ((RegisterCoroutine) coroutine).invoke((za.f0_2) scope, (Continuation) completion) : null;
    }

    // Decodes an entry of the encoded string table.
    public static String shortsToText(Object table, int i, int i1, int i2) {
        return oo0oo00o._0000O000000o0O00O0oOO() >= 0
                ? ShortArrayDecoder.decode((short[]) table, i, i1, i2) : null;
    }
}
