/*
 * Loads the user info for UserActivity as a resumable coroutine body. It shows the progress bar
 * and requests the user info. On success it hides the bar, checks the user bean, passes the
 * activity and model on, and sends a follow-up request whose success goes to UserStateUpdater. It
 * then fetches login types and passes two flags derived from them on. When the user info result is
 * a failure, it hides the bar, shows the error text as a toast and opens UserLoginActivity. The
 * label and savedState fields carry progress and locals across three suspension points, and create
 * gives each run a fresh instance.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activitygate.ActivityGate;

import android.support.v4.graphics.drawable._0000O000000o0O00oo0Oo;

import androidx.appcompat.widget.o0OOOOO;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media.o00O00OO;
import androidx.viewpager2.adapter._0ooO0oO0;

import beanprobe.BeanProbe;

import beanquery.BeanQuery;

import bridge.ValueAccess;

import com.Belnofen.WoodenLetter.activitys.search.NullChecks;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.model.UserLoginTypeDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.UserInfoAccess;
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.MessageKey;
import com.Belnofen.WoodenLetter.program.imageutils.UserStateUpdater;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.BeanLookup;
import com.Belnofen.WoodenLetter.program.otherutils.webtoapp.SlotGate;
import com.Belnofen.WoodenLetter.program.query.whatanime.FollowUpRequest;
import com.afollestad.rxkprefs._0oO00oo0;
import com.alipay.android.app.o0OOoOo;
import com.alipay.apmobilesecuritysdk.e._0000O000000oo0o00oOO;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.google.android.material.behavior.oOO;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.checkbox._0000O000000o0O0OOo0O;
import com.google.android.material.slider._0O0O0oO0;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.android.log._0000O000000oo0OOO0O0;
import com.litesuits.common.service._0000O000000ooO00Oo0O;
import com.tencent.tauth._0000O000000ooO000o0;

import contexts.ContextAccess;

import coroutinevalues.CoroutineValues;

import ctorgate.ConstructorGate;

import decodegate.DecodeGate;

import errorkeys.ErrorKeySource;

import com.Belnofen.WoodenLetter.activitys.user.util.ErrorMessages;

import gating.CreateGate;

import invokegate.InvokeGate;

import java.util.Iterator;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import labelgate.LabelGate;

import locator.ServiceLocator;

import logintypes.LoginTypes;

import numbers.NumberAccess;

import outcome.Failures;
import outcome.ShortsGate;

import progress.ProgressHider;

import restoast.ResToasts;

import results.ResultChecks;

import resumegate.ResumeGate;

import strings.StringFilter;

import suspension.SuspendMarker;

import decoding.ShortTextDecoder;

import texttoast.TextToasts;

import userrequests.UserInfoRequests;

import v4.FallbackKey;

import views.ProgressViews;

@DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$requestUserInfo$1$1", f = "UserActivity.kt", l = {124, 133, 134}, m = "invokeSuspend")
final class UserInfoLoader extends SuspendLambda implements Function2 {
    private static final short[] emptyShorts = {};
    // Locals saved before each suspension: savedState0 holds the user info result, savedState1 and
    // savedState3 the activity, savedState2 the model; the label-2 branch reads all four and the
    // label-3 branch reads the first three.
    Object savedState0;
    Object savedState1;
    Object savedState2;
    Object savedState3;
    // Resume point: 0 on the first run, then 1, 2 or 3 after the user info request, the follow-up
    // request and the login-type request.
    int label;
    final UserActivity activity;

    // Like the other static accessors here, returns the field only when its level check passes
    // (mostly a level of at most 0), and 0 or null otherwise.
    public static int getLabel(Object o) {
        return LabelGate.level() <= 0 ? ((UserInfoLoader) o).label : 0;
    }

    public static UserActivity getActivity(Object o) {
        return ActivityGate.level() <= 0 ? ((UserInfoLoader) o).activity : null;
    }

    public static Object getSavedState0(Object o) {
        return o0OOOOO._0000O000000o0o00oOo0() <= 0 ? ((UserInfoLoader) o).savedState0 : null;
    }

    public static Object getSavedState1(Object o) {
        return SlotGate.level() <= 0 ? ((UserInfoLoader) o).savedState1 : null;
    }

    public static Object getSavedState2(Object o) {
        return ActivityGate.level() <= 0 ? ((UserInfoLoader) o).savedState2 : null;
    }

    public static Object invokeSuspendResult(Object o, Object result) {
        return oOOo0oo0._0oO00oOoO() <= 0 ? ((UserInfoLoader) o).invokeSuspend(result) : null;
    }

    // Needs a strictly negative level, as does decodeStringFromArray, while toIntValue needs a
    // positive one.
    public static short[] getEmptyShorts() {
        return ShortsGate.level() < 0 ? emptyShorts : null;
    }

    public static String decodeString(Object o, int i, int i2, int i3) {
        return _0000O000000oo0OOO0O0._0000O000000ooO0OOo() <= 0 ? _0000O000000o0O00oo0Oo._00OOo0O0((short[]) o, i, i2, i3) : null;
    }

    public static Object getSavedState3(Object o) {
        return ResumeGate.level() <= 0 ? ((UserInfoLoader) o).savedState3 : null;
    }

    public static kotlin.coroutines.Continuation createCoroutine(Object o, Object value, Object continuation) {
        return CreateGate.level() <= 0 ? ((UserInfoLoader) o).create(value, (kotlin.coroutines.Continuation) continuation) : null;
    }

    // Arity 2 matches invoke(scope, continuation).
    UserInfoLoader(UserActivity activity, kotlin.coroutines.Continuation<? super UserInfoLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
        if (ConstructorGate.level() <= 0) {
            Integer integer = Integer.decode(StringFilter.filter(""));
            System.out.println(integer);
        }
    }

    public static Object invokeCoroutine(Object o, Object scope, Object continuation) {
        return InvokeGate.level() <= 0 ? ((UserInfoLoader) o).invoke((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation) : null;
    }

    public static String decodeStringFromArray(Object o, int i, int i2, int i3) {
        return DecodeGate.level() < 0 ? ShortTextDecoder.decode((short[]) o, i, i2, i3) : null;
    }

    // Converts only while the level is positive, else 0; the result feeds the XOR offsets for
    // decoded text.
    public static int toIntValue(Object o) {
        return _0oO00oo0._0000O000000oo0OO0oOo() > 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a new instance for the same activity, so every run begins with label 0 and empty
        // saved states; the scope argument is not kept.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new UserInfoLoader(getActivity(this), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeCoroutine(this, (CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
    }

    // State machine: label 1 loads the user info, labels 2 and 3 the requests that follow it;
    // a failed user info request leads back to the login screen.
    @Override
    public final Object invokeSuspend(Object result) {
        ContentLoadingProgressBar bar = null;
        // Each request result is compared with this marker; a match means the request suspended,
        // so the method returns it and is later re-entered with the label already set.
        Object suspended = SuspendMarker.check();
        int i = getLabel(this);
        short[] shorts = getEmptyShorts();
        int toIntValue = toIntValue(_0000O000000ooO00Oo0O.OO00O00());
        // Text passed to the call made when the activity has no progress bar.
        String string = decodeString(shorts, 0x1aab00 ^ toIntValue(_0O0O0oO0.o0O0oo00()), 0x1ab308 ^ toIntValue(NumberAccess.offsetKey()), toIntValue ^ 0x1ac33b);
        Object userInfoResult;
        l1:
        {
            UserActivity activity;
            Object guardValue;
            UserInfoDataModel model;
            l2:
            {
                UserActivity activity2;
                Object followUpResult;
                l3:
                {
                    // Dispatches on the resume label; any value outside 0 to 3 throws with a
                    // decoded message.
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    short[] shorts2 = getEmptyShorts();
                                    int i2 = toIntValue(ErrorKeySource.key());
                                    throw new IllegalStateException(decodeStringFromArray(shorts2, 0x1aa793 ^ toIntValue(FallbackKey.key()), 0x1ac164 ^ toIntValue(MessageKey.key()), i2 ^ 0x1aa7ef));
                                }
                                // Label 3: restore the model, activity and user info result, take
                                // the login-type result, and jump straight to the flag handling.
                                model = (UserInfoDataModel) getSavedState2(this);
                                activity = (UserActivity) getSavedState1(this);
                                userInfoResult = getSavedState0(this);
                                CoroutineResults.throwOnFailure(result);
                                guardValue = ValueAccess.resultValue((Result) result);
                                break l2;
                            }
                            // Label 2: restore all four saved locals and take the follow-up
                            // result, then continue at the user state update.
                            activity2 = (UserActivity) getSavedState3(this);
                            model = (UserInfoDataModel) getSavedState2(this);
                            activity = (UserActivity) getSavedState1(this);
                            userInfoResult = getSavedState0(this);
                            CoroutineResults.throwOnFailure(result);
                            followUpResult = ValueAccess.resultValue((Result) result);
                            break l3;
                        }
                        // Label 1: the resumed value is the user info result, which continues at
                        // the success check below.
                        CoroutineResults.throwOnFailure(result);
                        userInfoResult = ValueAccess.resultValue((Result) result);
                    } else {
                        CoroutineResults.throwOnFailure(result);
                        ContentLoadingProgressBar bar2 = ProgressViews.progressBar(getActivity(this));
                        // bar is never assigned, so after this call the code below receives null.
                        if (bar2 == null) {
                            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(string);
                            bar2 = bar;
                        }
                        _0000O000000ooO000o0._0000O000000oo00000Oo(bar2);
                        com.Belnofen.WoodenLetter.services.UserService service = ServiceLocator.userService();
                        // The label is set before the call so that, if the call suspends, re-entry
                        // lands in the label-1 branch.
                        label = 1;
                        userInfoResult = UserInfoRequests.requestUserInfo(service, this);
                        if (userInfoResult == suspended) {
                            return suspended;
                        }
                    }
                    activity2 = getActivity(this);
                    // A failed result skips all success work and goes to the failure handling
                    // after l1.
                    if (!_0000O000000ooo0OOoo.isSuccess(userInfoResult)) {
                        break l1;
                    }
                    model = (UserInfoDataModel) userInfoResult;
                    ContentLoadingProgressBar bar3 = ProgressViews.progressBar(activity2);
                    if (bar3 == null) {
                        _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(string);
                        bar3 = bar;
                    }
                    ProgressHider.hide(bar3);
                    UserInfoDataModel.UserBean bean = UserInfoAccess.userOf(model);
                    // If all four lookups on the bean give null, a toast is shown and the rest is
                    // skipped; because the result itself succeeded, the failure block after l1
                    // then does nothing.
                    if (BeanLookup.lookup(bean) == null && BeanProbe.probe(bean) == null && BeanQuery.query(bean) == null && _0000O000000o0O00oo0Oo.oO00o0oO(bean) == null) {
                        o0OOoOo.showToast(ResToasts.makeText(ContextAccess.contextOf(activity2), 2131821777, 0));
                        break l1;
                    }
                    _0000O000000oo0o00oOO._0000O000000o0o00OO00(activity2, model);
                    com.Belnofen.WoodenLetter.services.UserService service = ServiceLocator.userService();
                    // Saved so the label-2 branch can rebuild these locals if the follow-up
                    // request suspends.
                    savedState0 = userInfoResult;
                    savedState1 = activity2;
                    savedState2 = model;
                    savedState3 = activity2;
                    label = 2;
                    followUpResult = FollowUpRequest.request(service, this);
                    if (followUpResult == suspended) {
                        return suspended;
                    }
                    // This is the same value the label-2 branch restores from savedState1, so both
                    // paths reach the update with the activity set.
                    activity = activity2;
                }
                UserStateUpdater.update(activity, _0000O000000ooo0OOoo.isSuccess(followUpResult));
                com.Belnofen.WoodenLetter.services.UserService service = ServiceLocator.userService();
                savedState0 = userInfoResult;
                savedState1 = activity2;
                savedState2 = model;
                // Cleared because the label-3 branch does not read it.
                savedState3 = null;
                label = 3;
                guardValue = oOO._0000O000000ooO0OOOo0(service, this);
                if (guardValue == suspended) {
                    return suspended;
                }
            }
            // A failed login-type result ends the run without the flag handling.
            if (_0000O000000ooo0OOoo.isSuccess(guardValue)) {
                // A failure value is replaced by null before the not-null check.
                if (ResultChecks.isFailure(guardValue)) {
                    guardValue = null;
                }
                NullChecks.checkNotNull(guardValue);
                // Scans the login types: any entry equal to 1 sets z, any equal to 2 sets z2, and
                // nulls and other values are ignored. For example, [2, 1, 2] sets both flags true,
                // while [3] and an empty list leave both false.
                Iterator iterator = _0000O000000ooOOo00O0._0000O000000o00Oo0ooo(LoginTypes.typesOf((UserLoginTypeDataModel) guardValue));
                boolean z = false;
                boolean z2 = false;
                while (ValueAccess.hasNext(iterator)) {
                    Integer num = (Integer) _0000O000000o0O0OOo0O.next(iterator);
                    if (num != null && NumberAccess.intValue(num) == 1) {
                        z = true;
                    } else if (num != null && NumberAccess.intValue(num) == 2) {
                        z2 = true;
                    }
                }
                _0ooO0oO0.O00Oo00O(activity, model, z, z2);
            }
        }
        // Reached on every path, but only a failed user info result triggers the work below.
        // Successful runs, including those resumed at labels 2 and 3 with the result from
        // savedState0, fall through to Unit.
        UserActivity activity3 = getActivity(this);
        Throwable e = Failures.exceptionOrNull(userInfoResult);
        if (e != null) {
            ContentLoadingProgressBar bar4 = ProgressViews.progressBar(activity3);
            if (bar4 == null) {
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(string);
                bar4 = bar;
            }
            ProgressHider.hide(bar4);
            // The toast text comes from the exception through ErrorMessages; afterwards the
            // context is passed to another call and UserLoginActivity is opened.
            o0OOoOo.showToast(TextToasts.makeText(ContextAccess.contextOf(activity3), ErrorMessages.messageOf(e), 0));
            _0000O000000o0O0oOO0o.oooooo00(ContextAccess.contextOf(activity3));
            o00O00OO._0000O000000oOoooO00(activity3, UserLoginActivity.class);
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Creates a fresh instance through createCoroutine and runs its body with the suspended
        // marker as the first result, which the label-0 branch hands to throwOnFailure.
        return invokeSuspendResult((UserInfoLoader) createCoroutine(this, scope, continuation), CoroutineValues.coroutineSuspended());
    }
}
