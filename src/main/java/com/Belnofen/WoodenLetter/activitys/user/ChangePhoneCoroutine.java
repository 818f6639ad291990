/*
 * Runs the change-phone step for the user screen as a resumable coroutine. invokeSuspend is a
 * state machine keyed by label. State 0 asks the user service to check the phone number and may
 * suspend. State 1 resumes with that check. State 2 resumes with the result of the change request.
 * If the check yields false, the change is requested; if true, a toast is shown and no change is
 * made. A failed result is reported against the activity. The activity is kept in L$0 across the
 * second suspension. The static accessors read the fields only when their guard check passes, and
 * otherwise return null or 0. invoke goes through runInScope, which makes a fresh copy through
 * create and starts it with Unit.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.support.v4.media.o0oo0o0O;

import androidx.appcompat.view.menu.o00o0O;
import androidx.appcompat.widget.o0OOOOO;
import androidx.viewpager2.widget.o00oo0O0;

import guards.BuildGuard;

import results.ResultValues;
import results.TextFieldReader;

import bounds.LayoutGuard;

import options.PhoneChangeOptions;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.ErrorReporter;
import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.services.UserService;
import com.google.android.material.button.CoroutineResults;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.android.view._0oOOoO000;
import com.tencent.open.web.security.o0o0Oo00;
import com.zhihu.matisse.ui.oOO00OO;

import profile.ProfileRefresher;

import flags.FlagStateHelper;

import dialogs.DialogStateHelper;

import im.delight.android.webview.oooo00o0;

import inputlayout.TextInputLayoutHelper;

import notify.NotifyHelper;

import arrays.ArrayGuard;

import account.PhoneChecker;

import me.zhanghai.android.materialprogressbar.internal._0000O000000ooO0oOooO;

import outcome.FailureCheck;

import prefs.PreferenceReader;

import org.json.alipay._0000O000000ooOO000o;

import doubles.DoubleHelper;

import suspension.SuspendMarker;

import phone.PhoneChanger;

import toast.ToastShower;

import seeds.SeedSource;

import text.TextSetter;

import booleans.BooleanUnboxer;

import startup.StartupGuard;

import platform.AccountCalls;

import activities.ActivityHelper;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$showChangePhoneDialog$1$1$1", f = "UserActivity.kt", l = {360, 366}, m = "invokeSuspend")
final class ChangePhoneCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    private static final short[] ENCODED = {};
    // Holds the activity across the suspension of the change request, because locals do not
    // survive a suspension. The state-2 branch restores it from here.
    Object L$0;
    // Resume point: 0 on a fresh start, 1 after the phone check, 2 after the change request. Any
    // other value makes invokeSuspend throw.
    int label;
    final /* synthetic */ String $phone;
    final /* synthetic */ UserActivity this$0;

    // Returns the decoded text only when the guard value is negative; otherwise it returns null.
    public static String decodeText(Object strings, int offset, int length, int key) {
        return _0oOOoO000._0OOo00O0() < 0 ? DoubleHelper.decode((short[]) strings, offset, length, key) : null;
    }

    // Delegates to create, so a copy is built only when the guard value is non-negative.
    public static kotlin.coroutines.Continuation createFor(Object coroutine, Object value, Object completion) {
        return oooo00o0.oOooOoOO() >= 0
                ? ((ChangePhoneCoroutine) coroutine).create(value, (kotlin.coroutines.Continuation) completion) : null;
    }

    public static int labelOf(Object coroutine) {
        return PreferenceReader.level() > 0 ? ((ChangePhoneCoroutine) coroutine).label : 0;
    }

    public static Object invokeSuspendOf(Object coroutine, Object result) {
        return LayoutGuard.level() >= 0 ? ((ChangePhoneCoroutine) coroutine).invokeSuspend(result) : null;
    }

    public static String decodeMessage(Object strings, int offset, int length, int key) {
        return o00o0O._0000O000000o0OOOoo0() >= 0 ? o0o0Oo00.ooOo0o00((short[]) strings, offset, length, key) : null;
    }

    public static UserActivity activityOf(Object coroutine) {
        return o00oo0O0._0O0OoO0O_2() <= 0 ? ((ChangePhoneCoroutine) coroutine).this$0 : null;
    }

    public static Object runInScopeOf(Object coroutine, Object scope, Object completion) {
        return BuildGuard.level() > 0
                ? ((ChangePhoneCoroutine) coroutine).runInScope((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion) : null;
    }

    // Arity 2 matches invoke(scope, completion).
    ChangePhoneCoroutine(String phone, UserActivity activity, kotlin.coroutines.Continuation<? super ChangePhoneCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$phone = phone;
        this.this$0 = activity;
        if (StartupGuard.level() <= 0) {
            Float value = Float.valueOf(oOO00OO.oo00ooo(""));
            System.out.println(value);
        }
    }

    public static Object savedActivityOf(Object coroutine) {
        return SearchEntryHelper.level() <= 0 ? ((ChangePhoneCoroutine) coroutine).L$0 : null;
    }

    public static String phoneOf(Object coroutine) {
        return AccountCalls.level() >= 0 ? ((ChangePhoneCoroutine) coroutine).$phone : null;
    }

    public static short[] encodedStrings() {
        return ArrayGuard.level() < 0 ? ENCODED : null;
    }

    public static int hashOf(Object value) {
        return ResultValues.level() > 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Copies phone and activity into a new instance whose label starts at 0, so each start
        // runs from the phone check.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ChangePhoneCoroutine(phoneOf(this),
                activityOf(this), (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Entry point used by the coroutine builder. The scope and completion are passed on to
        // runInScope.
        return runInScopeOf(this, (kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
    }

    // State 0 checks the phone, state 1 resumes after the check, state 2 resumes after the change request.
    @Override
    public final Object invokeSuspend(Object result) {
        // Stays null only when the phone check gives a null Boolean, which leads to the fallback
        // toast at the end.
        kotlin.Unit unit = null;
        // The marker that a suspending call returns when it has suspended. Results are compared
        // against it.
        Object suspended = SuspendMarker.suspended();
        int state = labelOf(this);
        // Labelled blocks: breaking out of changeRequested goes to the change-result handling.
        // Breaking out of handled skips that handling but still sets unit. Breaking out of
        // completed leaves unit null.
        completed: {
            handled: {
                UserActivity activity;
                Object changeResult;
                changeRequested: {
                    Object checkResult;
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                // Reaching here means label is not 0, 1 or 2, so resuming is not
                                // allowed.
                                short[] strings = encodedStrings();
                                int seed = hashOf(o0oo0o0O.oOOooo());
                                throw new IllegalStateException(decodeText(strings,
                                        0x1aab5c ^ hashOf(o0OOOOO.oo0OoOoo()),
                                        0xdcd2 ^ hashOf(TextFieldReader.read()), seed ^ 0xd39f));
                            }
                            // State 2 takes the activity back from L$0 and the change result from
                            // the resumed value.
                            activity = (UserActivity) savedActivityOf(this);
                            // Rethrows if the coroutine was resumed with a failure rather than a
                            // value.
                            CoroutineResults.throwOnFailure(result);
                            changeResult = ResultValues.unbox((ha.o_2) result);
                            break changeRequested;
                        }
                        CoroutineResults.throwOnFailure(result);
                        checkResult = ResultValues.unbox((ha.o_2) result);
                    } else {
                        CoroutineResults.throwOnFailure(result);
                        UserService service = FlagStateHelper.userService();
                        String phone = phoneOf(this);
                        // The label is set before the call, so that resuming after a suspension
                        // enters state 1 with the check result.
                        label = 1;
                        checkResult = PhoneChecker.checkPhone(service, phone, this);
                        if (checkResult == suspended) {
                            return suspended;
                        }
                    }
                    // A failed check is reported against the activity, and the coroutine ends
                    // without asking for a change.
                    if (!_0000O000000ooo0OOoo.isSuccess(checkResult)) {
                        ErrorReporter.report(DialogStateHelper.failureOf(checkResult), activityOf(this));
                        return TextInputLayoutHelper.unit();
                    }
                    // A failure value is mapped to null. A null here skips all handling and shows
                    // the fallback toast.
                    Boolean checked = (Boolean) (FailureCheck.isFailure(checkResult) ? null : checkResult);
                    if (checked == null) {
                        break completed;
                    }
                    activity = activityOf(this);
                    String phone = phoneOf(this);
                    // For example, a check result of true shows this toast and breaks to handled,
                    // so no change request is sent.
                    if (BooleanUnboxer.isTrue(checked)) {
                        ToastShower.show(activity, 2131821780);
                        break handled;
                    }
                    UserService service = FlagStateHelper.userService();
                    UserService.UserServiceOption option = PhoneChangeOptions.defaultOption();
                    // L$0 and label must be stored before the suspending call, or the resume could
                    // not find the activity or state 2.
                    L$0 = activity;
                    label = 2;
                    changeResult = PhoneChanger.changePhone(service, option, phone, this);
                    if (changeResult == suspended) {
                        return suspended;
                    }
                }
                // On success the profile is refreshed and a toast shown. On failure a decoded text
                // is set on the base activity before the failure is reported.
                if (_0000O000000ooo0OOoo.isSuccess(changeResult)) {
                    ProfileRefresher.refresh(activity);
                    ToastShower.show(activity, 2131821376);
                } else {
                    ha.o_2 failure = DialogStateHelper.failureOf(changeResult);
                    BaseActivity base = ActivityHelper.toBaseActivity(activity);
                    short[] strings = encodedStrings();
                    int seed = hashOf(SeedSource.token());
                    TextSetter.setText(base,
                            decodeMessage(strings, 0x1abe8c ^ hashOf(NotifyHelper.token()),
                            0x1ab9ef ^ hashOf(_0000O000000ooO0oOooO.o0OoO0oO()), seed ^ 0x1ab41f));
                    ErrorReporter.report(failure, base);
                }
            }
            unit = TextInputLayoutHelper.unit();
        }
        // Only the break out of completed (a null check value) leaves unit null and reaches this
        // toast.
        if (unit == null) {
            ToastShower.show(activityOf(this), 2131821105);
        }
        return TextInputLayoutHelper.unit();
    }

    // Builds a running copy through createFor and drives its first step with Unit as the resume
    // value.
    public final Object runInScope(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return invokeSuspendOf((ChangePhoneCoroutine) createFor(this, scope, completion), TextInputLayoutHelper.unit());
    }
}
