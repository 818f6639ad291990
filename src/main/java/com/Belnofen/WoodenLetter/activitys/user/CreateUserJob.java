/*
 * Runs one user-registration attempt as a coroutine job for UserRegisterActivity. At state 0 it
 * asks the user service about the entered user name. Depending on that answer it stops with a
 * message, or it creates the user by one of two submit calls. At the end it posts a callback
 * holding the result back to the activity. The int label field carries the step across
 * suspensions, so k must be re-entered on the same instance; b and invokeWithScope build a fresh
 * instance for each run, so every run starts at state 0. The static helpers run the activity-side
 * handlers only when their level check holds.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import androidx.viewpager2.widget.o00oo0O0;

import runtime.RuntimeGuard;

import result.ResultUnwrapper;

import floats.FloatGuard;

import runtime.RuntimeFlagHolder;

import cn.lanrofen.webapp.WebAppLauncher;

import com.Belnofen.WoodenLetter.AppGuard;
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.detect.body.BodyGuard;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeGuard;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifGuard;
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.WebToAppGuard;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.program.transcodeutils.TranscodeGuard;
import com.alipay.android.app.o0OOoOo;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.behavior.oOO;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.switchmaterial._0oOo00o0;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.common.service._0000O000000ooO00Oo0O;
import com.zhihu.matisse.ui.oOO00OO;

import integers.IntegerHelper;

import submit.SubmitApi;

import validation.TextValidator;

import state.FlagStateHelper;

import seed.SeedProvider;

import decoder.ShortDecoderA;

import opaque.OpaqueGuard;

import profile.ProfileReader;

import reflection.ReflectionGuard;

import id.zelory.compressor._0OOooOOo;

import ids.IdHelper;

import inputlayout.TextInputLayoutHelper;

import submitter.UserSubmitter;

import kotlin.collections.oOOO00oo;

import repository.UserRepository;

import me.zhanghai.android.materialprogressbar.internal._0000O000000ooO0oOooO;

import natives.NativeGuard;

import nullcheck.NullCheck;

import preferences.PreferenceReader;

import messages.MessageExtractor;

import okhttp3._0000O000000ooO00000;

import org.json.alipay._0000O000000ooOO000o;

import probe.ProbeProvider;
import probe.ContextReader;

import stringify.ShortStringifier;

import coroutines.CoroutineUtils;

import toast.ToastShower;

import levels.LevelProvider;

import text.TextSetter;

import device.VersionGuard;
import device.DeviceInfo;

import userinfo.UserHelper;
import userinfo.ShortStringifierB;

import checks.LevelGuard;

import shorts.ShortDecoderC;

import messaging.IntHelper;

import contexts.ContextHelper;

import activities.ActivityHelper;

/**
 * Suspendable job whose invokeSuspend logic lives in k; the annotation lists the two suspension
 * points, at the user-name check and at the create call.
 */
@ka.f_2(c = "com.Belnofen.WoodenLetter.activitys.user.UserRegisterActivity$createUser$1", f = "UserRegisterActivity.kt", l = {277, 300}, m = "invokeSuspend")
final class CreateUserJob extends ka.k_2 implements qa.p_2 {
    // Shared table that the message and text helpers read slices from, by offset, length and key;
    // the guard that returns it yields null when its check fails.
    private static final short[] encodedShorts = {};
    // Resume point of the state machine: 0 before any call, 1 after the user-name check was
    // issued, and 2 after the create request was issued.
    int label;
    // Activity whose fields supply the user name, address, place and email, and which receives
    // every posted callback.
    final UserRegisterActivity activity;

    CreateUserJob(UserRegisterActivity activity, kotlin.coroutines.d_2<? super CreateUserJob> continuation) {
        super(2, continuation);
        this.activity = activity;

        if (_0000O000000ooO00Oo0O._0oOoO00oo() >= 0) {
            Integer value = Integer.decode(TranscodeGuard.readText(""));
            System.out.println(value);
        }
    }

    // Public entry for the create-result handler, reached through safeCheckResult, so it runs only
    // when that guard's level is positive.
    public static void safeInvoke(UserRegisterActivity userRegisterActivity, Object result) {
        safeCheckResult(userRegisterActivity, result);
    }

    public static void safeInvokeMessage(UserRegisterActivity userRegisterActivity, Object result) {
        safeShowUpload(userRegisterActivity, result);
    }

    // Runs the activity preparation call through safePrepare, which skips it unless
    // OpaqueGuard.level() is at most zero.
    public static void safeStart(UserRegisterActivity userRegisterActivity) {
        safePrepare(userRegisterActivity);
        if (oOO._0OooOO00() >= 0) {
            Double value = Double.valueOf(ProfileReader.parseDouble(""));
            System.out.println(value);
        }
    }

    private static final void prepareActivity(UserRegisterActivity userRegisterActivity) {
        _0OOooOOo._0000O000000o0OOOOoO0(userRegisterActivity);
        if (FloatGuard.guardState() <= 0) {
            float value = Float.parseFloat(ContextHelper.readText(""));
            System.out.println(value);
        }
    }

    // On a successful result it shows a fixed string resource, records the activity's user name
    // through WhatAnimeQuery.setUserName and opens the main screen. Otherwise it shows the message
    // extracted from the failed result.
    private static final void handleSubmitResult(UserRegisterActivity userRegisterActivity, Object result) {
        _0OOooOOo._0000O000000o0OOOOoO0(userRegisterActivity);
        if (_0000O000000ooo0OOoo.isSuccess(result)) {
            ToastShower.showToast(userRegisterActivity, 2131821377);
            WhatAnimeQuery.setUserName(UserHelper.getUserName(userRegisterActivity));
            WebAppLauncher.openMain(userRegisterActivity);
        } else {
            IntHelper.showMessage(userRegisterActivity, MessageExtractor.extractMessage(result));
        }

        if (UserHelper.getStatusCode() <= 0) {
            Double value = Double.valueOf(_0000O000000ooO00000._0O0oO00O(""));
            System.out.println(value);
        }
    }

    // Shows the message extracted from the result, then makes the same activity call that
    // prepareActivity makes.
    private static final void showUploadMessage(UserRegisterActivity userRegisterActivity, Object result) {
        IntHelper.showMessage(userRegisterActivity, MessageExtractor.extractMessage(result));
        _0OOooOOo._0000O000000o0OOOOoO0(userRegisterActivity);
        if (LevelProvider.getLevel() >= 0) {
            Integer value = Integer.valueOf(oOO00OO.oo00ooo(""));
            System.out.println(value);
        }
    }

    @Override
    public final kotlin.coroutines.d_2<ha.y_2> b(Object value, kotlin.coroutines.d_2<?> continuation) {
        // Builds a new job bound to the same activity, so its label starts again at 0 and shares
        // no progress with this one.
        return (kotlin.coroutines.d_2<ha.y_2>) (kotlin.coroutines.d_2) new CreateUserJob(getActivityGuard(this), (kotlin.coroutines.d_2) continuation);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        // Two-argument entry for the coroutine builder; it casts the scope and continuation and
        // hands them to invokeWithScopeGuard.
        return invokeWithScopeGuard(this, (za.f0_2) scope, (kotlin.coroutines.d_2) continuation);
    }

    // State 0 checks the user name, state 1 resumes after that check, state 2 resumes after the user was created.
    @Override
    public final Object k(Object result) {
        // Sentinel that a suspending call returns when it has parked the job; it is compared by
        // identity after each suspending call.
        Object suspended = CoroutineUtils.coroutineSuspended();
        // A label of 0 from a failed guard check sends control back into the state-0 branch.
        int state = labelGuard(this);
        Object createResult;
        Object callback;
        UserRegisterActivity activity;
        created: {
            Object checkResult;
            if (state != 0) {
                if (state != 1) {
                    // Any label other than 0, 1 or 2 ends the job with an IllegalStateException
                    // whose message is read from the shared table.
                    if (state != 2) {
                        short[] shorts = emptyShortsGuard();
                        int key = docGuard(DeviceInfo.getDeviceCode());
                        throw new IllegalStateException(decodeGuarded(shorts,
                                0x1ac5e6 ^ docGuard(NativeGuard.keyPart()),
                                0x1ac9a9 ^ docGuard(VersionGuard.keyPart()), key ^ 0x1abd58));
                    }
                    // Resuming at state 2: the result is the create response, and the break skips
                    // straight to posting CreateResultCallback.
                    CoroutineResults.throwOnFailure(result);
                    createResult = ResultUnwrapper.unwrap((ha.o_2) result);
                    break created;
                }
                // Resuming at state 1: the unwrapped value is the user-name check result, and it
                // continues into the checks below.
                CoroutineResults.throwOnFailure(result);
                checkResult = ResultUnwrapper.unwrap((ha.o_2) result);
            } else {
                CoroutineResults.throwOnFailure(result);
                com.Belnofen.WoodenLetter.services.UserService userService = FlagStateHelper.getUserService();
                String userName = UserHelper.getUserName(getActivityGuard(this));
                // The label is set before the call, so that if fetchUser suspends, the next k call
                // resumes at state 1 instead of repeating the request.
                label = 1;
                checkResult = UserRepository.fetchUser(userService, userName, this);
                if (checkResult == suspended) {
                    return suspended;
                }
            }
            // A failed check posts ErrorCallback to the activity and ends the job with the unit
            // value, so no create request is sent.
            if (!_0000O000000ooo0OOoo.isSuccess(checkResult)) {
                activity = getActivityGuard(this);
                callback = new ErrorCallback(activity, checkResult);
                CourierQuery.postTask(activity, callback);
                Object unit = TextInputLayoutHelper.getUnit();
                return unit;
            }
            // When the check value, or null if NullCheck.isNull reports it null, compares true
            // against the value built from true, a message is shown and DoneCallback is posted;
            // this ends the run without creating the user.
            if (oOOO00oo.ooOOOo((Boolean) (NullCheck.isNull(checkResult) ? null : checkResult), o0OOoOo.oooo00o0(true))) {
                FaceMergeGuard.showMessage(getActivityGuard(this), 2131821780);
                UserRegisterActivity userRegisterActivity = getActivityGuard(this);
                CourierQuery.postTask(userRegisterActivity, new DoneCallback(userRegisterActivity));
                Object unit = TextInputLayoutHelper.getUnit();
                return unit;
            }
            String userName = UserHelper.getUserName(getActivityGuard(this));
            short[] shorts = emptyShortsGuard();
            int key = docGuard(IdHelper.keyPart());
            // The user name is tested against a text read from the shared table, and the outcome
            // chooses between the two create paths.
            if (TextValidator.containsText(userName,
                    decodeChecked(shorts, 0xdc29 ^ docGuard(RuntimeFlagHolder.flagValue()),
                    0x1ac587 ^ docGuard(_0000O000000ooO0oOooO.oOo000o0()), key ^ 0x1aa31a), false, 2, null)) {
                // This path passes the name, address, place and email. Its result is not compared
                // with the sentinel, and it flows directly to the CreateResultCallback below.
                createResult = UserSubmitter.submitWithDefaults(FlagStateHelper.getUserService(), false, UserHelper.getUserName(getActivityGuard(this)), null,
                        ProfileReader.getAddress(getActivityGuard(this)), ContextReader.readPlace(getActivityGuard(this)),
                        IntegerHelper.getEmail(getActivityGuard(this)), 4, null);
            } else {
                com.Belnofen.WoodenLetter.services.UserService userService2 = FlagStateHelper.getUserService();
                String userName2 = UserHelper.getUserName(getActivityGuard(this));
                String address = ProfileReader.getAddress(getActivityGuard(this));
                String email = IntegerHelper.getEmail(getActivityGuard(this));
                // The activity's email field is encoded once, and the encoded form is both passed
                // to setDisplayText and sent as the last submit field.
                String encodeValue = UserSubmitter.encodeValue(ActivityHelper.getUserEmail(getActivityGuard(this)));
                short[] shorts2 = emptyShortsGuard();
                int key2 = docGuard(SeedProvider.seed());
                TextSetter.setDisplayText(encodeValue,
                        stringifyGuarded(shorts2, 0xdccc ^ docGuard(GifGuard.probe()),
                        0x1ac51e ^ docGuard(ProbeProvider.probe()), key2 ^ 0xdab6));
                // State 2 is recorded before submitUser, so a suspension resumes in the state-2
                // branch, where the stored response is unwrapped.
                label = 2;
                createResult = SubmitApi.submitUser(userService2, userName2, address, email, encodeValue, this);
                if (createResult == suspended) {
                    return suspended;
                }
            }
        }
        // Both create paths end here: the result is handed to the activity on its own task, and
        // the job finishes with the unit value.
        activity = getActivityGuard(this);
        callback = new CreateResultCallback(activity, createResult);
        CourierQuery.postTask(activity, callback);
        suspended = TextInputLayoutHelper.getUnit();
        return suspended;
    }

    public final Object invokeWithScope(za.f0_2 scope, kotlin.coroutines.d_2<? super ha.y_2> continuation) {
        // Creates a fresh job and starts k with the unit value as the first result, which
        // throwOnFailure at state 0 accepts.
        return invokeSuspendGuard((CreateUserJob) createGuard(this, scope, continuation), TextInputLayoutHelper.getUnit());
    }

    public static Object invokeWithScopeGuard(Object self, Object scope, Object continuation) {
        // Returns null without running the job when WebAppLauncher.guardLevel() is positive.
        return WebAppLauncher.guardLevel() <= 0
                ? ((CreateUserJob) self).invokeWithScope((za.f0_2) scope, (kotlin.coroutines.d_2) continuation) : null;
    }

    public static Object invokeSuspendGuard(Object self, Object param) {
        return WebToAppGuard.checkValue() < 0 ? ((CreateUserJob) self).k(param) : null;
    }

    public static int docGuard(Object x) {
        // Yields 0 instead of the converted value when LevelGuard.level() is positive, which
        // changes the offsets and keys computed from it.
        return LevelGuard.level() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(x) : 0;
    }

    public static short[] emptyShortsGuard() {
        // Returns the shared table only when RuntimeGuard.level() is positive, and null otherwise.
        return RuntimeGuard.level() > 0 ? encodedShorts : null;
    }

    public static kotlin.coroutines.d_2 createGuard(Object self, Object scope, Object cont) {
        // Returns null instead of a new job when PreferenceReader.flagGuard() is not positive, and
        // invokeWithScope then passes that null on.
        return PreferenceReader.flagGuard() > 0 ? ((CreateUserJob) self).b(scope, (kotlin.coroutines.d_2) cont) : null;
    }

    public static void safeShowUpload(Object activity, Object result) {
        if (BodyGuard.level() >= 0) {
            showUploadMessage((UserRegisterActivity) activity, result);
        }
    }

    // Decodes only when ReflectionGuard.level() is negative; otherwise the exception at the
    // bad-label branch gets a null message.
    public static String decodeGuarded(Object obj, int off, int len, int key) {
        return ReflectionGuard.level() < 0 ? ShortDecoderA.decodeShorts((short[]) obj, off, len, key) : null;
    }

    public static UserRegisterActivity getActivityGuard(Object self) {
        // Yields null instead of the bound activity unless the check is negative, so every getter
        // in k depends on this guard.
        return o00oo0O0._0O0OoO0O_2() < 0 ? ((CreateUserJob) self).activity : null;
    }

    public static String stringifyGuarded(Object obj, int off, int len, int key) {
        return ShortStringifier.probeShorts() >= 0 ? ShortStringifierB.decodeShortsB((short[]) obj, off, len, key) : null;
    }

    // Reads the name-check text only when the check is positive; otherwise containsText receives
    // null.
    public static String decodeChecked(Object obj, int off, int len, int key) {
        return oo0OOo0o._0000O000000ooo0OOoo_2() > 0 ? ShortDecoderC.decodeShorts((short[]) obj, off, len, key) : null;
    }

    public static void safePrepare(Object activity) {
        if (OpaqueGuard.level() <= 0) {
            prepareActivity((UserRegisterActivity) activity);
        }
    }

    public static void safeCheckResult(Object activity, Object result) {
        if (_0oOo00o0.oo0OOooo() > 0) {
            handleSubmitResult((UserRegisterActivity) activity, result);
        }
    }

    // Reads the resume point from the job; it reports 0 when AppGuard.level() is negative.
    public static int labelGuard(Object self) {
        return AppGuard.level() >= 0 ? ((CreateUserJob) self).label : 0;
    }
}
