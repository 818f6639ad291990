/*
 * Runs the coroutine that sends a request to change the account phone number and then reacts to
 * the server's answer. On first entry, with label 0, it appends five named fields (phone, code,
 * password, formatted time, signature) to an okhttp3.t_2.a_2 builder, builds the body and hands a
 * RequestNewPhoneCall to CoroutineRunner on the IO dispatcher. On resumption, with label 1, it
 * takes the delivered result instead. Both paths meet at one block that unwraps the Result and
 * picks a success or failure branch on the activity. Field names are decoded at run time from
 * encodedStrings, using a start, length and key each formed by XOR-ing a constant with hash() of a
 * seed. The static helpers each return their value only when another class's condition holds, and
 * create, invoke and invokeSuspend read state through them.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import dialogs.DialogDismisser;

import android.support.v4.media.o0oo0o0O;

import androidx.constraintlayout.widget._0000O000000oo00oOoo;
import androidx.preference._0oo0oO0O;
import androidx.viewpager2.adapter._0O0oOooo;

import results.ResultUnwrapper;
import results.TextFieldReader;

import dispatch.CoroutineScopes;

import context.ContextProvider;

import notification.NotificationHelper;

import com.Belnofen.WoodenLetter.AccountStore;
import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.app.dialog.DialogConfig;
import com.Belnofen.WoodenLetter.model.ModelConstants;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyUtils;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedConfig;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkUtils;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifUtils;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationModel;
import com.Belnofen.WoodenLetter.program.transcodeutils.TranscodeUtils;
import com.alipay.android.app.o0OOoOo;
import com.alipay.android.phone.mrpc.core.oO0o0O0o;
import com.alipay.tscenter.biz.rpc.report.general._0000O000000o0O0Oo0oO;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.imageview._0O00O0oOo;
import com.google.android.material.slider._0O0O0oO0;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.common.data.cipher._0000O000000oo0o00oo;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.zjun.widget._0000O000000o00O0Oo0o0;

import date.DateFormatter;

import counters.CounterHelper;

import state.DialogStateHelper;

import text.StringBuilderHelper;

import id.zelory.compressor._0OOooOOo;

import options.OptionsHelper;

import inputlayout.TextInputLayoutHelper;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.oOOO00oo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import permission.PermissionHelper;

import math.MathHelper;

import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;

import number.NumberHelper;

import actionbar.ActionBarHelper;

import resource.ResourceHelper;

import org.json.alipay._0000O000000ooOO000o;

import decoding.StringDecoderC;

import coroutine.CoroutineUtils;

import value.ValueHelper;

import session.SessionHelper;

import transform.TextTransformer;

import strings.StringDecoderD;

import dialog.AlertDialogBuilder;

import misc.MiscHelper;

import runner.CoroutineRunner;

import decoder.StringDecoderE;

import setter.TextSetter;

import flags.FlagHelper;

import login.LoginHelper;

import invoke.InvokeHelper;

import debug.DebugHelper;

import keys.KeyHelper;

import activities.ActivityHelper;

/**
 * Coroutine body of UserActivity.requestNewPhone: posts the phone, verification code,
 * password, time and signature, then handles the result.
 */
@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$requestNewPhone$1", f = "UserActivity.kt", l = {437}, m = "invokeSuspend")
final class RequestNewPhone extends SuspendLambda implements Function2 {
    // Table shared by every decode call through getEncodedStrings; each field name and message is
    // read from it as a slice given by start, length and key.
    private static final short[] encodedStrings = {};
    // State of the suspend machine: 0 before the request is sent, 1 after suspending on the IO
    // call; any other value makes invokeSuspend throw.
    int label;
    // The captured phone, code and password, with the owning activity below, are copied unchanged
    // by create into each fresh instance.
    final String $phone;
    final String $code;
    final String $password;
    final UserActivity this$0;

    // Each decode helper returns the decoded text only when its gating condition holds, otherwise
    // null, and that result is then used directly as a field name or message.
    public static String decodeCodeField(Object data, int start, int length, int key) {
        return _0O0O0oO0._0000O000000oo0oOOoOo() > 0 ? StringDecoderE.decode((short[]) data, start, length, key) : null;
    }

    public static String decodeSignField(Object data, int start, int length, int key) {
        return LocationModel.flag() < 0 ? _0oo0oO0O._0oO0Oo0OO((short[]) data, start, length, key) : null;
    }

    // Produces the value XOR-ed with the constants that form start, length and key, or 0 when the
    // gate fails; with 0 the constant is used as is, for example 0x1aa773 ^ 0 stays 0x1aa773.
    public static int hash(Object value) {
        return _0000O000000oo0o00oo.O00oo0oO() == 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    // Lets the typed invoke run the state machine on a freshly created instance.
    public static Object callInvokeSuspend(Object lambda, Object result) {
        return ValueHelper.flag() >= 0 ? ((RequestNewPhone) lambda).invokeSuspend(result) : null;
    }

    public static String decodeStateError(Object data, int start, int length, int key) {
        return OptionsHelper.flag() == 0 ? _0000O000000o00O0Oo0o0._0oooOo00o((short[]) data, start, length, key)
                : null;
    }

    public static String decodePhoneField(Object data, int start, int length, int key) {
        return FlagHelper.flag() <= 0 ? StringDecoderC.decode((short[]) data, start, length, key) : null;
    }

    public static String decodeMessage(Object data, int start, int length, int key) {
        return CounterHelper.flag() >= 0 ? TranscodeUtils.decode((short[]) data, start, length, key) : null;
    }

    // The getters for phone, activity, code and password return the captured field only when their
    // gate holds and null otherwise; create and invokeSuspend read through them, not through the
    // fields.
    public static String getPhone(Object lambda) {
        return _0O0oOooo._0000O000000oooOOoOoO() >= 0 ? ((RequestNewPhone) lambda).$phone : null;
    }

    public static UserActivity getUserActivity(Object lambda) {
        return oOOo0oo0._0oO00oOoO() <= 0 ? ((RequestNewPhone) lambda).this$0 : null;
    }

    public static Continuation callCreate(Object lambda, Object value, Object completion) {
        return LoginHelper.flag() <= 0 ? ((RequestNewPhone) lambda).create(value, (Continuation) completion) : null;
    }

    // Returns 0 whenever the gate fails, and invokeSuspend treats a 0 reading as first entry and
    // takes the request branch.
    public static int getLabel(Object lambda) {
        return PermissionHelper.flag() < 0 ? ((RequestNewPhone) lambda).label : 0;
    }

    RequestNewPhone(String phone, String code, String password, UserActivity activity,
            Continuation<? super RequestNewPhone> completion) {
        // Arity 2 matches Function2, which receives the scope and the completion.
        super(2, (Continuation) completion);
        $phone = phone;
        $code = code;
        $password = password;
        this$0 = activity;
        if (DebugHelper.flag() <= 0) {
            Integer integer = Integer.valueOf(AlertDialogBuilder.parseNumber(""));
            System.out.println(integer);
        }
    }

    public static short[] getEncodedStrings() {
        return _00oOo0O0oO.o0OO00O() < 0 ? encodedStrings : null;
    }

    public static String getCode(Object lambda) {
        return _0000O000000oOooo0OO._0000O000000oo0OO0oOo() >= 0 ? ((RequestNewPhone) lambda).$code : null;
    }

    public static String decodePasswordField(Object data, int start, int length, int key) {
        return GifUtils.flag() <= 0 ? _0000O000000o0OOOoooO._0OoOOo((short[]) data, start, length, key) : null;
    }

    public static String getPassword(Object lambda) {
        return MiscHelper.flag() < 0 ? ((RequestNewPhone) lambda).$password : null;
    }

    public static String decodeTimeField(Object data, int start, int length, int key) {
        return TextFieldReader.flag() <= 0 ? StringDecoderD.decode((short[]) data, start, length, key) : null;
    }

    public static Object callInvoke(Object lambda, Object scope, Object completion) {
        return InvokeHelper.flag() >= 0 ? ((RequestNewPhone) lambda).invoke((CoroutineScope) scope, (Continuation) completion) : null;
    }

    // Builds a new instance carrying the same captured values; the incoming value, the scope, is
    // not used.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RequestNewPhone(getPhone(this),
                getCode(this), getPassword(this), getUserActivity(this), (Continuation) completion);
    }

    // Untyped bridge: casts the arguments and forwards through callInvoke to the typed invoke.
    @Override
    public Object invoke(Object scope, Object completion) {
        return callInvoke(this, (CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Marker that CoroutineRunner.run returns when the call has suspended; returning it up the
        // chain lets the caller wait.
        Object suspended = CoroutineUtils.getSuspended();
        int state = getLabel(this);
        Object response;
        // Only labels 0 and 1 are valid, so any other state throws IllegalStateException with a
        // decoded message.
        if (state != 0) {
            if (state != 1) {
                short[] strings = getEncodedStrings();
                int key = hash(oO0o0O0o._0OO0o00());
                throw new IllegalStateException(decodeStateError(strings,
                        0xdc27 ^ hash(ValueHelper.startSeed()),
                        0x1ac1c8 ^ hash(_0000O000000o0O0Oo0oO._0000O000000ooOOooOoO()), key ^ 0x1abc09));
            }
            // Resumption path: rethrows a failure delivered to the continuation, otherwise the
            // resumed value is the response of the IO call.
            CoroutineResults.throwOnFailure(result);
            response = result;
        } else {
            CoroutineResults.throwOnFailure(result);
            // Time is read once so that the time field and the signature are both formatted from
            // the same instant.
            long time = _0000O000000oo00oOoo.o00oo0oO();
            okhttp3.t_2.a_2 builder = new okhttp3.t_2.a_2(null, 1, null);
            String phone = getPhone(this);
            short[] strings = getEncodedStrings();
            int phoneKey = hash(SessionHelper.keySeed());
            // Each oo0Oo000 call takes the builder, a decoded name and a value, and its result
            // feeds the next call, giving the order phone, code, password, time, sign.
            okhttp3.t_2.a_2 withPhone = oOOOoOoO.oo0Oo000(builder,
                    decodePhoneField(strings, 0x1aa773 ^ hash(AppConfigHelper.startSeed()),
                    0x1ab2e4 ^ hash(AppConfigHelper.lengthSeed()), phoneKey ^ 0x1ab206), phone);
            String code = getCode(this);
            short[] codeStrings = getEncodedStrings();
            int codeKey = hash(DialogConfig.keySeed());
            okhttp3.t_2.a_2 withCode = oOOOoOoO.oo0Oo000(withPhone,
                    decodeCodeField(codeStrings, 0x1abaf7 ^ hash(_0000O000000ooOOo00O0.oo00ooO0()),
                    0x1aaac3 ^ hash(oOOO00oo._0000O000000o00O000O0Oo()), codeKey ^ 0x1abfc2), code);
            String password = getPassword(this);
            short[] passwordStrings = getEncodedStrings();
            int passwordKey = hash(NumberHelper.keySeed());
            okhttp3.t_2.a_2 withPassword = oOOOoOoO.oo0Oo000(withCode,
                    decodePasswordField(passwordStrings, 0x1ac8f9 ^ hash(StringBuilderHelper.startSeed()),
                    0x1ac9ee ^ hash(DailyUtils.lengthSeed()), passwordKey ^ 0x1ac420), password);
            String formattedTime = DateFormatter.format(time);
            short[] timeStrings = getEncodedStrings();
            int timeKey = hash(_0O00O0oOo._0000O000000o0o0o0O0Oo());
            okhttp3.t_2.a_2 withTime = oOOOoOoO.oo0Oo000(withPassword,
                    decodeTimeField(timeStrings, 0xdc4b ^ hash(NetworkSpeedConfig.startSeed()),
                    0x1ac8eb ^ hash(ActionBarHelper.lengthSeed()), timeKey ^ 0x1aa628), formattedTime);
            // Signature over time, phone and code
            String sign = TextTransformer.transform(o0oo0o0O.o000Oooo(ContextProvider.get(),
                    new String[]{DateFormatter.format(time), getPhone(this), getCode(this)}));
            // The signature input holds time, phone and code but not the password. The sign field
            // is appended last, and ShortLinkUtils.build turns the finished builder into the
            // okhttp3.t_2 body.
            short[] signStrings = getEncodedStrings();
            int signKey = hash(MathHelper.keySeed());
            okhttp3.t_2 body = ShortLinkUtils.build(oOOOoOoO.oo0Oo000(withTime,
                    decodeSignField(signStrings, 0x1aa761 ^ hash(TextFieldReader.startSeed()),
                    0x1aaf05 ^ hash(KeyHelper.lengthSeed()), signKey ^ 0x1aa7d9), sign));
            CoroutineDispatcher dispatcher = CoroutineScopes.io();
            RequestNewPhoneCall call = new RequestNewPhoneCall(body, null);
            // Label must be set before run so that a later resumption takes the label 1 branch
            // rather than building and sending the request a second time.
            label = 1;
            response = CoroutineRunner.run(dispatcher, call, this);
            // When run did not suspend, its result is already in response and falls through to the
            // same handling as a resumption.
            if (response == suspended) {
                return suspended;
            }
        }
        // The unwrapped value decides the branch through isSuccess; the message is decoded once
        // here and then passed to TextSetter.set on both paths.
        Object value = ResultUnwrapper.unwrap((Result) response);
        boolean success = _0000O000000ooo0OOoo.isSuccess(value);
        short[] strings = getEncodedStrings();
        int messageKey = hash(MiscHelper.keySeed());
        String message = decodeMessage(strings, 0x1aa737 ^ hash(LocationModel.startSeed()),
                0x1ab649 ^ hash(ModelConstants.lengthSeed()), messageKey ^ 0x1ac67b);
        if (success) {
            // Success: shows a toast built from the string resource id. DialogDismisser.dismiss
            // runs only when the activity has an action bar.
            o0OOoOo.showToast(ResourceHelper.makeToast(ActivityHelper.getActivity(getUserActivity(this)), 2131821286, 1));
            androidx.appcompat.app.a_2 actionBar = ActionBarHelper.getActionBar(getUserActivity(this));
            if (actionBar != null) {
                DialogDismisser.dismiss(actionBar);
            }
            // The steps below run in this order: the reset on the activity, setting the message,
            // starting with the object built from the login companion, activity, phone and
            // password, and finally oooooo00 on the activity.
            StringDecoderC.reset(getUserActivity(this), null);
            BaseActivity activity = ActivityHelper.getActivity(getUserActivity(this));
            UserLoginActivity.Companion companion = LoginHelper.loginCompanion();
            TextSetter.set(activity, message);
            NotificationHelper.start(activity,
                    _0OOooOOo._0000O000000o0OOo0Ooo(companion, activity, getPhone(this), getPassword(this)));
            _0000O000000o0O0oOO0o.oooooo00(ActivityHelper.getActivity(getUserActivity(this)));
        } else {
            // Failure: the value is turned back into a Result and passed with the activity to
            // AccountStore.handleFailure after the message is set.
            Result failure = DialogStateHelper.toResult(value);
            BaseActivity activity = ActivityHelper.getActivity(getUserActivity(this));
            TextSetter.set(activity, message);
            AccountStore.handleFailure(failure, activity);
        }
        // Completes the coroutine with Unit, reusing the suspended variable for the return value.
        suspended = TextInputLayoutHelper.getUnit();
        return suspended;
    }

    // Entry used by the bridge invoke: creates a fresh instance through callCreate and starts it
    // with Unit as the first result, so it runs from label 0.
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return callInvokeSuspend((RequestNewPhone) callCreate(this, scope, completion), TextInputLayoutHelper.getUnit());
    }
}
