/*
 * Runs a two-step coroutine for UserActivity that requests a VIP privilege result from the user
 * service and updates the activity from the outcome. Entry goes through g or invokeWithScope,
 * which create a fresh instance via b and then run k with the unit value. k records its progress
 * in label, and most static accessors only read or decode when a guard check passes, otherwise
 * returning null or 0. setupActivity and initActivity separately set text on the activity and
 * refresh its dialog.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import system.SystemInfo;

import android.support.v4.media.o0oo0o0O;

import androidx.appcompat.view.menu.o00o0O;

import results.ResultHelper;

import fetcher.UserFetcher;

import buttons.ButtonBuilder;

import appguard.AppGuard;

import cn.lanrofen.webapp.WebAppUtils;
import cn.lanrofen.webapp.view.ViewUtils;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.app.dialog.DialogHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchHelper;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationModel;
import com.Belnofen.WoodenLetter.services.UserService;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.Belnofen.WoodenLetter.ui.member.MemberConfig;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.imageview._0O00O0oOo;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.litesuits.common.service._0Oo00OOO;
import com.shawnlin.numberpicker.oOoOOO0O;

import validation.TextValidator;

import flags.FlagStateHelper;

import builders.StringBuilderHelper;

import arrays.ArrayGuard;

import inputlayout.TextInputLayoutHelper;

import logging.LogHelper;

import values.ValueProvider;

import sources.ValueSource;

import errors.ResultErrors;

import org.json.alipay._0000O000000ooOO000o;

import guards.ValueGuard;

import coroutines.CoroutineSuspender;

import throwables.ThrowableHelper;

import decoding.StringDecoder;

import offsets.OffsetHelper;

import decodeguard.DecodeGuard;

import text.TextSetter;

import progress.ProgressHelper;

import keys.KeyProvider;

import converters.StringConverter;

import textdecoding.TextDecoder;

import threads.ThreadGuard;

import itemids.ItemIdHelper;

import contexts.ContextHelper;

import activities.ActivityHelper;

import indexes.IndexProvider;

@ka.f_2(c = "", f = "UserActivity.kt", l = 713, m = "invokeSuspend")
final class UserActivity$d$a extends ka.k_2 implements qa.p_2 {
    /**
     * Zero-length array handed out by getEmptyShorts and passed as the first argument to every
     * decode call in this class.
     */
    private static final short[] emptyShorts = {};
    /**
     * Resume point read by k: 0 before the request is issued, 1 after it; any other value makes k
     * throw.
     */
    int label;
    /**
     * Activity captured at construction; b passes it on to each new instance, and k updates it
     * after the request.
     */
    final UserActivity outerActivity;

    /**
     * Returns the helper's hash only when the status is negative, otherwise 0; with 0 an
     * expression such as 0x1ac5e8 ^ safeHashCode(...) stays 0x1ac5e8.
     */
    public static int safeHashCode(Object obj) {
        return WebAppUtils.getStatus() < 0 ? _0000O000000ooOO000o.o0o0OoOo(obj) : 0;
    }

    public static String decodeShorts(Object obj, int i10, int i11, int i12) {
        return DecodeGuard.getDecodeState() <= 0 ? TextDecoder.decodeText((short[]) obj, i10, i11, i12) : null;
    }

    public static short[] getEmptyShorts() {
        return ArrayGuard.getArrayState() < 0 ? emptyShorts : null;
    }

    public static String decodeText(Object obj, int i10, int i11, int i12) {
        return _0Oo00OOO.o0ooo0O() >= 0 ? StringDecoder.decodeString((short[]) obj, i10, i11, i12) : null;
    }

    /**
     * Casts obj to this class, so passing any other type throws ClassCastException instead of
     * returning null.
     */
    public static UserActivity getActivity(Object obj) {
        return _0OO0oo0._0000O000000oo0oOOO0o() < 0 ? ((UserActivity$d$a) obj).outerActivity : null;
    }

    /**
     * Delegates to b, so the caller receives a new coroutine instance with label 0 rather than
     * this one.
     */
    public static kotlin.coroutines.d_2 invokeCreate(Object obj, Object obj2, Object obj3) {
        return ContextHelper.getContextState() >= 0
                ? ((UserActivity$d$a) obj).b(obj2, (kotlin.coroutines.d_2) obj3) : null;
    }

    UserActivity$d$a(UserActivity userActivity, kotlin.coroutines.d_2<? super UserActivity$d$a> completion) {
        super(2, (kotlin.coroutines.d_2) completion);
        this.outerActivity = userActivity;
        if (oOOo0oo0._0oO00oOoO() >= 0) {
            Long l10 = Long.valueOf(StringConverter.toLong(""));
            System.out.println(l10);
        }
    }

    /**
     * Runs setupActivity first; the guarded print afterwards does not change the activity.
     */
    public static void initActivity(UserActivity userActivity) {
        setupActivity(userActivity);
        if (AppGuard.getAppState() <= 0) {
            Long l10 = Long.valueOf(ViewUtils.parseLong(""));
            System.out.println(l10);
        }
    }

    /**
     * Bridges the untyped entry in g to invokeWithScope, or returns null when the validation check
     * fails.
     */
    public static Object invokeSuspendWith(Object obj, Object obj2, Object obj3) {
        return TextValidator.getValidationState() <= 0
                ? ((UserActivity$d$a) obj).invokeWithScope((za.f0_2) obj2, (kotlin.coroutines.d_2) obj3) : null;
    }

    public static String decodeSegment(Object obj, int i10, int i11, int i12) {
        return ThreadGuard.getThreadState() > 0 ? ActivityHelper.decodeLabel((short[]) obj, i10, i11, i12) : null;
    }

    public static String decodeMessage(Object obj, int i10, int i11, int i12) {
        return ItemIdHelper.getItemState() <= 0 ? ButtonBuilder.decodeMessage((short[]) obj, i10, i11, i12) : null;
    }

    /**
     * Feeds obj to k as the resume value; returns null without running k when the check fails.
     */
    public static Object invokeSuspend(Object obj, Object obj2) {
        return o0oo0o0O._0000O000000oo00o0Oo() < 0 ? ((UserActivity$d$a) obj).k(obj2) : null;
    }

    /**
     * showWordQuery runs only when the location state is non-negative; initActivity reaches it
     * through here.
     */
    public static void setupActivity(Object obj) {
        if (LocationModel.getLocationState() >= 0) {
            showWordQuery((UserActivity) obj);
        }
        if (ValueGuard.getGuardState() <= 0) {
            Integer num = Integer.valueOf(StitchHelper.parseInt(""));
            System.out.println(num);
        }
    }

    /**
     * When the log check fails this reports 0, which k treats as the start state.
     */
    public static int getLabel(Object obj) {
        return LogHelper.getLogLevel() < 0 ? ((UserActivity$d$a) obj).label : 0;
    }

    /**
     * Sets decoded text, then a string resource on the same base activity, then refreshes the
     * activity's dialog.
     */
    private static final void showWordQuery(UserActivity activity) {
        BaseActivity baseActivity = ActivityHelper.toBaseActivity(activity);
        short[] shorts = getEmptyShorts();
        int seed = safeHashCode(ValueProvider.getValue());
        TextSetter.setText(baseActivity,
                decodeText(shorts, 0x1ac5e8 ^ safeHashCode(oOoOOO0O._00O0O0O0o()),
                0x1abe0e ^ safeHashCode(IndexProvider.getIndex()), seed ^ 0x1aa1e0));
        WordQueryHelper.setTextRes(baseActivity, 2131821753);
        DialogHelper.refresh(activity);
        if (_0O00O0oOo._0000O000000oo0o0OO() <= 0) {
            Float f = Float.valueOf(MemberConfig.lookup(""));
            System.out.println(f);
        }
    }

    /**
     * Builds a separate instance bound to the same activity, so each start begins with its own
     * label at 0.
     */
    @Override
    public final kotlin.coroutines.d_2<ha.y_2> b(Object obj, kotlin.coroutines.d_2<?> completion) {
        return (kotlin.coroutines.d_2<ha.y_2>) (kotlin.coroutines.d_2) new UserActivity$d$a(getActivity(this),
                (kotlin.coroutines.d_2) completion);
    }

    /**
     * Two-argument entry point: obj is the coroutine scope and obj2 the completion continuation.
     */
    @Override
    public Object g(Object obj, Object obj2) {
        return invokeSuspendWith(this, (za.f0_2) obj, (kotlin.coroutines.d_2) obj2);
    }

    // Coroutine state machine: label 0 starts the request, label 1 resumes with its result.
    @Override
    public final Object k(Object obj) {
        // Marker returned by a call that has suspended; compared against the service result below.
        Object suspended = CoroutineSuspender.getSuspended();
        int state = getLabel(this);
        Object result;
        if (state != 0) {
            // Only states 0 and 1 exist; anything else throws with a decoded message.
            if (state != 1) {
                short[] shorts = getEmptyShorts();
                int seed = safeHashCode(DownloadTaskUtil.getTask());
                throw new IllegalStateException(decodeMessage(shorts,
                        0x1ab696 ^ safeHashCode(KeyProvider.getKey()),
                        0x1abde6 ^ safeHashCode(ResultHelper.getToken()), seed ^ 0x1aaa38));
            }
            // Rethrows a failure carried in the resumed value before it is unwrapped into a
            // result.
            CoroutineResults.throwOnFailure(obj);
            result = ResultHelper.unwrap((ha.o_2) obj);
        } else {
            CoroutineResults.throwOnFailure(obj);
            UserService userService = FlagStateHelper.getUserService();
            // Set before the call so that when the service resumes this continuation, k enters the
            // state-1 branch instead of issuing the request again.
            this.label = 1;
            short[] shorts = getEmptyShorts();
            int seed = safeHashCode(ValueSource.getSource());
            // Passes this as the continuation, which makes k the callback for the eventual result.
            result = UserFetcher.getVipPrivilege(userService,
                    decodeSegment(shorts, 0x1abe31 ^ safeHashCode(IndexProvider.getIndex()),
                    0x1ab28c ^ safeHashCode(ProgressHelper.getProgress()), seed ^ 0x1aaf31), this);
            // On suspension the marker goes back to the caller, and k is invoked again later with
            // the real result.
            if (result == suspended) {
                return suspended;
            }
        }
        // Both the immediate result and the resumed result reach this shared handling.
        UserActivity activity = getActivity(this);
        boolean isSuccess = _0000O000000ooo0OOoo.isSuccess(result);
        short[] shorts = getEmptyShorts();
        int seed = safeHashCode(SystemInfo.getInfo());
        // Decoded once and used by both the false-result branch and the failure branch.
        String text = decodeShorts(shorts, 0x1aa787 ^ safeHashCode(OffsetHelper.getOffset()),
                0x1aa756 ^ safeHashCode(o00o0O._000o0o0Ooo()), seed ^ 0x1abc36);
        if (isSuccess) {
            // A true result launches CourierQuery with a callback on the activity; false shows the
            // text plus a fixed string resource.
            if (TextDecoder.isTrue((Boolean) result)) {
                CourierQuery.launch(activity, new ActivityCallback(activity));
            } else {
                BaseActivity baseActivity = ActivityHelper.toBaseActivity(activity);
                TextSetter.setText(baseActivity, text);
                WordQueryHelper.setTextRes(baseActivity, 2131821750);
            }
        }
        UserActivity activity2 = getActivity(this);
        // Failure path: sets the same decoded text, then appends the throwable's message.
        Throwable th = ResultErrors.exceptionOrNull(result);
        if (th != null) {
            BaseActivity baseActivity = ActivityHelper.toBaseActivity(activity2);
            TextSetter.setText(baseActivity, text);
            StringBuilderHelper.appendText(baseActivity, ThrowableHelper.getMessage(th));
        }
        // Returns the unit value to signal that the coroutine has finished.
        return TextInputLayoutHelper.getUnit();
    }

    /**
     * Runs a fresh instance from invokeCreate with unit as its first resume value, so this
     * instance's own label never advances.
     */
    public final Object invokeWithScope(za.f0_2 coroutineScope, kotlin.coroutines.d_2<? super ha.y_2> completion) {
        return invokeSuspend((UserActivity$d$a) invokeCreate(this, coroutineScope, completion),
                TextInputLayoutHelper.getUnit());
    }
}
