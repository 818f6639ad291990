/*
 * Implements a coroutine step that sends an okhttp request body to the user service and wraps the
 * reply. Calls to g go through invokeFromContext to fetchResult. That creates a fresh instance
 * with createFrom, which builds it in b by copying the body, and then runs its k through
 * invokeSuspendOf. k accepts only label 0, and in every other case it throws IllegalStateException
 * with a decoded message. After that it calls the service with a decoded string, 0 and the body.
 * The static accessors return their value only when a guard's state passes a comparison.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import startup.StartupGuard;

import resume.ResumeGuard;

import bounds.StartKey;

import intents.IntentStringHelper;

import arrays.ShortArrayGuard;

import cn.lanrofen.view.ViewKey;

import com.Belnofen.WoodenLetter.activitys.settings.BodyGuard;
import com.Belnofen.WoodenLetter.services.UserService;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.slider._0O0O0oO0;
import com.google.android.material.theme.oO00o0;
import com.makeramen.roundedimageview._0000O000000oo00OoO0o;

import errors.MessageKey;

import flags.FlagStateHelper;

import dialogs.DialogStateHelper;

import messages.MessageGuard;

import inputlayout.TextInputLayoutHelper;

import identity.IdentityStore;

import kotlin.coroutines.Continuation;

import scope.ScopeGuard;

import org.json.alipay._0000O000000ooOO000o;

import coroutine.CoroutineState;

import transform.TextTransformer;

import decoding.MessageDecoder;

import sizes.LengthKey;

import strings.TextDecoder;

@ka.f_2(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$requestNewPhone$1$result$1", f = "UserActivity.kt", l = {}, m = "invokeSuspend")
final class NewPhoneRequest extends ka.k_2 implements qa.p_2 {
    // An empty array shared by all instances, used as the source for both decoders.
    private static final short[] emptyShorts = {};
    // The coroutine step counter. k treats any value other than 0 as an invalid resume.
    int label;
    final okhttp3.t_2 body;

    public static Object invokeSuspendOf(Object task, Object result) {
        if (ResumeGuard.state() <= 0) {
            return null;
        }
        return ((NewPhoneRequest) task).k(result);
    }

    // While TextTransformer's state is zero or more, this returns 0, so k's label check passes
    // whatever the stored label is.
    public static int getLabel(Object object) {
        if (TextTransformer.state() >= 0) {
            return 0;
        }
        return ((NewPhoneRequest) object).label;
    }

    public static Continuation createFrom(Object task, Object value, Object continuation) {
        if (IdentityStore.state() > 0) {
            return ((NewPhoneRequest) task).b(value, (Continuation) continuation);
        }
        return null;
    }

    // Returns null when IntentStringHelper's state is positive, and decodes otherwise.
    public static String decodeText(Object data, int start, int length, int key) {
        if (IntentStringHelper.state() > 0) {
            return null;
        }
        return TextDecoder.decode((short[]) data, start, length, key);
    }

    public static okhttp3.t_2 getBody(Object object) {
        if (BodyGuard.state() >= 0) {
            return ((NewPhoneRequest) object).body;
        }
        return null;
    }

    public static short[] getEmptyShorts() {
        if (ShortArrayGuard.state() >= 0) {
            return emptyShorts;
        }
        return null;
    }

    public static Object invokeFromContext(Object task, Object scope, Object continuation) {
        if (ScopeGuard.state() < 0) {
            return null;
        }
        return ((NewPhoneRequest) task).fetchResult((za.f0_2) scope, (Continuation) continuation);
    }

    // Double.valueOf throws NumberFormatException on non-numeric text, which would make
    // construction fail after the body is stored.
    NewPhoneRequest(okhttp3.t_2 body, Continuation<? super NewPhoneRequest> continuation) {
        super(2, (Continuation) continuation);
        this.body = body;
        if (StartupGuard.state() >= 0) {
            System.out.println(Double.valueOf(oO00o0._0Oo0Oo0o("")));
        }
    }

    // Decodes only when MessageGuard's state is negative. Otherwise k would throw its
    // IllegalStateException with a null message.
    public static String decodeMessage(Object data, int start, int length, int key) {
        if (MessageGuard.state() < 0) {
            return MessageDecoder.decode((short[]) data, start, length, key);
        }
        return null;
    }

    public static int asInt(Object object) {
        if (_0O0O0oO0._0000O000000oo0oOOoOo() <= 0) {
            return 0;
        }
        return _0000O000000ooOO000o.o0o0OoOo(object);
    }

    @Override
    public final Continuation<ha.y_2> b(Object value, Continuation<?> continuation) {
        return (Continuation<ha.y_2>) (Continuation) new NewPhoneRequest(getBody(this), (Continuation) continuation);
    }

    @Override // qa.p_2
    public Object g(Object scope, Object continuation) {
        return invokeFromContext(this, (za.f0_2) scope, (Continuation) continuation);
    }

    // Runs only from the first state; asks the user service for the result with the request body.
    @Override
    public final Object k(Object result) {
        CoroutineState.suspended();
        // Takes the failure path: it builds the exception message from the shared empty array,
        // with an XOR-derived start, length and key.
        if (getLabel(this) != 0) {
            short[] shorts = getEmptyShorts();
            int key = asInt(MessageKey.get());
            throw new IllegalStateException(decodeMessage(shorts, 0x1aaf84 ^ asInt(StartKey.get()),
                    0x1aba92 ^ asInt(LengthKey.get()), key ^ 0x1ac5a7));
        }
        CoroutineResults.throwOnFailure(result);
        // The service comes from FlagStateHelper, and the body is read through the guarded
        // accessor, so a failing BodyGuard passes null.
        UserService service = FlagStateHelper.userService();
        okhttp3.t_2 requestBody = getBody(this);
        short[] shorts = getEmptyShorts();
        int key = asInt(ViewKey.get());
        // The service helper receives the decoded text, 0 and the body, and its return is wrapped
        // by DialogStateHelper before k returns it.
        return DialogStateHelper.wrap(oo0OOo0o._0O0OOo(service,
                decodeText(shorts, 0x1aaf98 ^ asInt(oOOo0oo0._0000O000000oo0oOooOo()),
                        0x1aab81 ^ asInt(_0000O000000oo00OoO0o._0OoOoo0()), key ^ 0x1aaf4f), 0, requestBody));
    }

    // Creates a fresh instance bound to the continuation and runs its k straight away, using
    // TextInputLayoutHelper.result() as the resumed value.
    public final Object fetchResult(za.f0_2 scope, Continuation<? super ha.o_2<Boolean>> continuation) {
        return invokeSuspendOf((NewPhoneRequest) createFrom(this, scope, continuation), TextInputLayoutHelper.result());
    }
}
