/*
 * Unbinds a linked platform account, identified by $api, through the user service. invokeSuspend
 * has a single state: label must be 0, and it makes no suspending call. It calls the unbind and
 * then posts an UnbindResultTask holding the result and the activity to the UI thread of the base
 * activity. The result handlers are chained: onUnbindResult calls handleResultOf, which calls
 * handleUnbindResult when its guard allows. On success handleUnbindResult shows a toast and runs
 * the after-unbind dialog step. On failure it sets a decoded text and a message built from the
 * result's exception. Like the change-phone coroutine, invoke goes through runInScope and a fresh
 * copy made by create.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import androidx.appcompat.app.ooOOoo0O;

import bounds.LayoutGuard;

import common.CommonSeed;

import intents.IntentStringHelper;

import config.ConfigGuard;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.app.AppStrings;
import com.Belnofen.WoodenLetter.app.dialog.UnbindDialogHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.google.android.material.button.CoroutineResults;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.quaneren.ooOooo0o;
import com.tencent.tauth._0000O000000ooO000o0;

import flags.FlagStateHelper;

import files.FileGuard;

import builders.StringBuilderHelper;

import hints.HintStrings;

import jobs.JobGuard;

import inputlayout.TextInputLayoutHelper;

import keys.KeyGuard;

import errors.ResultErrors;

import org.json.alipay._0000O000000ooOO000o;

import pages.PageGuard;

import queue.QueueSeed;

import suspension.SuspendMarker;

import toast.ToastShower;

import transform.TextTransformer;

import sequences.SequenceDecoder;

import tasks.TaskGuard;

import tags.ItemTagHelper;

import text.TextSetter;

import windows.WindowGuard;

import platform.AccountCalls;
import platform.ContextHelper;

import activities.ActivityHelper;

import zones.ZoneValues;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserActivity$showUnbindPlatformDialog$alertDialog$1$1$1$1", f = "UserActivity.kt", l = {}, m = "invokeSuspend")
final class UnbindPlatformCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    private static final short[] ENCODED = {};
    // Only 0 is a valid state. Any other value makes invokeSuspend throw.
    int label;
    // Identifies which platform binding to remove. It is copied unchanged into each instance made
    // by create.
    final /* synthetic */ String $api;
    final /* synthetic */ UserActivity this$0;

    public static short[] encodedStrings() {
        return DownloadTaskUtil.level() < 0 ? ENCODED : null;
    }

    // Returns the captured activity only when the guard value is non-negative; otherwise it
    // returns null.
    public static UserActivity activityOf(Object coroutine) {
        return PageGuard.level() >= 0 ? ((UnbindPlatformCoroutine) coroutine).this$0 : null;
    }

    public static Object runInScopeOf(Object coroutine, Object scope, Object completion) {
        return WindowGuard.level() < 0
                ? ((UnbindPlatformCoroutine) coroutine).runInScope((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion) : null;
    }

    public static kotlin.coroutines.Continuation createFor(Object coroutine, Object value, Object completion) {
        return FileGuard.level() >= 0
                ? ((UnbindPlatformCoroutine) coroutine).create(value, (kotlin.coroutines.Continuation) completion) : null;
    }

    public static int hashOf(Object value) {
        return ooOOoo0O.ooOOo00O() > 0 ? _0000O000000ooOO000o.o0o0OoOo(value) : 0;
    }

    public static int labelOf(Object coroutine) {
        return KeyGuard.level() >= 0 ? ((UnbindPlatformCoroutine) coroutine).label : 0;
    }

    // Arity 2 matches invoke(scope, completion).
    UnbindPlatformCoroutine(String api, UserActivity activity, kotlin.coroutines.Continuation<? super UnbindPlatformCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$api = api;
        this.this$0 = activity;
        if (_0000O000000ooO000o0._0000O000000o0oOOoO00o() >= 0) {
            Long value = Long.decode(ooOooo0o._00Oo0o00o(""));
            System.out.println(value);
        }
    }

    public static String decodeText(Object strings, int offset, int length, int key) {
        return JobGuard.level() <= 0 ? SequenceDecoder.decode((short[]) strings, offset, length, key) : null;
    }

    // The result handling runs first, whatever the guard value used afterwards.
    public static void onUnbindResult(Object result, UserActivity activity) {
        handleResultOf(result, activity);
        if (TaskGuard.level() <= 0) {
            Integer value = Integer.valueOf(HintStrings.parse(""));
            System.out.println(value);
        }
    }

    public static String decodeMessage(Object strings, int offset, int length, int key) {
        return ContextHelper.level() >= 0 ? AppStrings.decode((short[]) strings, offset, length, key) : null;
    }

    public static Object invokeSuspendOf(Object coroutine, Object result) {
        return ConfigGuard.level() >= 0 ? ((UnbindPlatformCoroutine) coroutine).invokeSuspend(result) : null;
    }

    public static String apiOf(Object coroutine) {
        return ZoneValues.level() >= 0 ? ((UnbindPlatformCoroutine) coroutine).$api : null;
    }

    // Casts the activity and handles the result only when the guard value is zero or below.
    public static void handleResultOf(Object result, Object activity) {
        if (IntentStringHelper.level() <= 0) {
            handleUnbindResult(result, (UserActivity) activity);
        }
    }

    // Decides on isSuccess of the unbind result. Success shows a toast and calls afterUnbind on
    // the activity. Failure writes the decoded text and the exception's message onto the base
    // activity.
    private static final void handleUnbindResult(Object result, UserActivity activity) {
        if (_0000O000000ooo0OOoo.isSuccess(result)) {
            ToastShower.show(activity, 2131821753);
            UnbindDialogHelper.afterUnbind(activity);
        } else {
            BaseActivity base = ActivityHelper.toBaseActivity(activity);
            short[] strings = encodedStrings();
            int seed = hashOf(QueueSeed.token());
            TextSetter.setText(base,
                    decodeMessage(strings, 0x1abe06 ^ hashOf(ZoneValues.token()),
                    0x1ab6ea ^ hashOf(LayoutGuard.seed()), seed ^ 0xdaf7));
            // The message shown comes from the exception carried by the failed result.
            StringBuilderHelper.setMessage(base, TextTransformer.messageOf(ResultErrors.exceptionOf(result)));
        }
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Copies api and activity into a new instance whose label starts at 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UnbindPlatformCoroutine(apiOf(this),
                activityOf(this), (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return runInScopeOf(this, (kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
    }

    // Unbinds the platform, then hands the result to the UI thread.
    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker.suspended();
        // A second resume of this one-step coroutine lands here and throws.
        if (labelOf(this) != 0) {
            short[] strings = encodedStrings();
            int seed = hashOf(ItemTagHelper.token());
            throw new IllegalStateException(decodeText(strings, 0x1aaf2a ^ hashOf(ZoneValues.extraToken()),
                    0x1ab688 ^ hashOf(CommonSeed.token()), seed ^ 0x1acd77));
        }
        // Rethrows if the coroutine was started with a failure value.
        CoroutineResults.throwOnFailure(result);
        // The unbind call's result is not compared against the suspend marker, so this coroutine
        // always finishes in this one step.
        Object unbindResult = AccountCalls.unbind(FlagStateHelper.userService(), apiOf(this), 0, null, 4, null);
        UserActivity activity = activityOf(this);
        // The result is handed to a task run on the UI thread, so the toast and text updates
        // happen on that thread rather than on the coroutine's thread.
        CourierQuery.runOnUi(ActivityHelper.toBaseActivity(activity), new UnbindResultTask(unbindResult, activity));
        return TextInputLayoutHelper.unit();
    }

    public final Object runInScope(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Builds a running copy through createFor and drives its only step with Unit as the start
        // value.
        return invokeSuspendOf((UnbindPlatformCoroutine) createFor(this, scope, completion), TextInputLayoutHelper.unit());
    }
}
