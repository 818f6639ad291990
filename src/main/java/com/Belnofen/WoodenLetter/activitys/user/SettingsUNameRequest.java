/*
 * Sends a new user name to the server from a coroutine and shows the outcome on
 * UserNameSettingsActivity. The activity constructs it with the name and itself. invoke builds a
 * fresh copy through create and runs invokeSuspend on that copy. invokeSuspend is a two-state
 * machine keyed by label: state 0 calls UserNameApi.updateName and may return the suspension
 * marker, and state 1 resumes with the delivered result. Both paths then check the result for
 * success and for a failure, show a message, and re-enable a submit button looked up from the
 * activity.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import accounts.UserNameApi;

import activities.ActivityHelper;

import android.widget.Button;

import androidx.appcompat.view.menu._0o0Ooo0OO;

import booleans.BooleanCheck;

import com.Belnofen.WoodenLetter.AppFlags;
import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifFlags;
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicFlags;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsEngine;
import com.Belnofen.WoodenLetter.services.UserService;
import com.Belnofen.WoodenLetter.ui.adapter.AdapterCodec;
import com.afollestad.rxkprefs._0oO00oo0;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.internal._0000O000000o000O0000OoO;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.bratetor.broad.oOooOoo;

import core.ResultBox;
import core.UnitValue;

import decoders.ShortDecoder;

import enabling.ButtonEnabler;

import errors.ErrorText;

import failures.FailureReader;

import filters.FilterFlags;

import functions.BinaryFunction;

import guards.GuardFlags;

import handles.HandleKeys;

import id.zelory.compressor._0OOooOOo;

import indexes.IndexKeys;

import items.ItemCodec;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import markers.StateMarkers;

import marks.MarkKeys;

import messages.StringBuilderHelper;

import org.json.alipay._0000O000000ooOO000o;

import palettes.ColorResolver;

import parsing.FloatSource;

import providers.FlagStateHelper;

import results.ResultReader;

import scopes.TaskScope;

import seeds.SeedKeys;

import suspension.SuspendBlock;
import suspension.SuspendMetadata;

import switches.SwitchFlags;

import tags.TagCodes;

import inputlayout.TextInputLayoutHelper;

import validation.ValidationFlags;

import values.TextSetter;

import widgets.TextNormalizer;

@SuspendMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.UserNameSettingsActivity$requestSettingsUName$1", f = "UserNameSettingsActivity.kt", l = 77, m = "invokeSuspend")
final class SettingsUNameRequest extends SuspendBlock implements BinaryFunction {
    // Encoded string table read by the decode helpers below.
    private static final short[] encodedStrings = {};
    /**
     * Resume point of the state machine: 0 before the update call, 1 after it has suspended; any
     * other value makes invokeSuspend throw.
     */
    int label;
    /**
     * Name to submit, copied into each new instance by create.
     */
    final String $uname;
    /**
     * Owning activity, used for the message host and the submit button lookup after the result
     * arrives.
     */
    final UserNameSettingsActivity this$0;

    /**
     * Each static helper below reads a field or forwards a call only when its gate check passes,
     * and otherwise returns 0 or null.
     */
    public static int getLabel(Object request) {
        return TtsEngine.flag() < 0 ? ((SettingsUNameRequest) request).label : 0;
    }

    public static String decodeCheckName(Object data, int offset, int length, int seed) {
        return oOoOOO0O.o0OOO0oO() > 0 ? ShortDecoder.decode((short[]) data, offset, length, seed) : null;
    }

    public static Continuation callCreate(Object request, Object value, Object completion) {
        return _0oO00oo0._0000O000000oo0OO0oOo() > 0
                ? ((SettingsUNameRequest) request).create(value, (Continuation) completion) : null;
    }

    public static UserNameSettingsActivity getActivity(Object request) {
        return AppFlags.flag() >= 0 ? ((SettingsUNameRequest) request).this$0 : null;
    }

    public static String decodeStateError(Object data, int offset, int length, int seed) {
        return FilterFlags.flag() < 0 ? AdapterCodec.decode((short[]) data, offset, length, seed) : null;
    }

    public static int toKey(Object source) {
        return ColorResolver.flag() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(source) : 0;
    }

    public static String decodeFieldName(Object data, int offset, int length, int seed) {
        return _0000O000000o000O0000OoO.ooO000() > 0 ? ItemCodec.decode((short[]) data, offset, length, seed) : null;
    }

    SettingsUNameRequest(String str, UserNameSettingsActivity userNameSettingsActivity,
            Continuation<? super SettingsUNameRequest> completion) {
        // Hands the completion continuation to the superclass; the 2 matches the two arguments
        // that call and invoke receive.
        super(2, (Continuation) completion);
        this.$uname = str;
        this.this$0 = userNameSettingsActivity;
        if (HidePicFlags.flag() >= 0) {
            Float parsed = Float.valueOf(FloatSource.text(""));
            System.out.println(parsed);
        }
    }

    public static String getUname(Object request) {
        return SwitchFlags.flag() < 0 ? ((SettingsUNameRequest) request).$uname : null;
    }

    public static Object callInvokeSuspend(Object request, Object result) {
        return GifFlags.flag() >= 0 ? ((SettingsUNameRequest) request).invokeSuspend(result) : null;
    }

    public static short[] encodedData() {
        return ValidationFlags.flag() < 0 ? encodedStrings : null;
    }

    public static Object callInvoke(Object request, Object scope, Object completion) {
        return GuardFlags.flag() > 0
                ? ((SettingsUNameRequest) request).invoke((TaskScope) scope, (Continuation) completion) : null;
    }

    @Override
    public final Continuation<UnitValue> create(Object obj, Continuation<?> completion) {
        // The obj argument is ignored: the copy gets the same name and activity and a label of 0,
        // so every run starts with the update call.
        return (Continuation<UnitValue>) (Continuation) new SettingsUNameRequest(getUname(this),
                getActivity(this), (Continuation) completion);
    }

    @Override
    public Object call(Object scope, Object completion) {
        // Entry used through BinaryFunction; it casts the scope and completion and goes through
        // invoke.
        return callInvoke(this, (TaskScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Button button = null;
        // Sentinel compared against updateName's return value to tell a suspended call from an
        // immediate result.
        Object marker = StateMarkers.suspended();
        int i = getLabel(this);
        Object obj2;
        // A nonzero label means the coroutine is being resumed after updateName suspended.
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 is an invalid state and raises IllegalStateException
                // with a decoded message.
                short[] data = encodedData();
                int seed = toKey(IndexKeys.errorKey());
                throw new IllegalStateException(decodeStateError(data, 0x1ac16a ^ toKey(HandleKeys.key()),
                        0x1ac9aa ^ toKey(_0o0Ooo0OO.o0000o()), seed ^ 0x1aa336));
            }
            // When resumed, obj is the delivered result; throwOnFailure rethrows a carried
            // exception before the value is unwrapped.
            CoroutineResults.throwOnFailure(obj);
            obj2 = ResultReader.unwrap((ResultBox) obj);
        } else {
            CoroutineResults.throwOnFailure(obj);
            UserService userService = FlagStateHelper.getUserService();
            String str = getUname(this);
            // label is set to 1 before the call, so a resume after suspension takes the branch
            // above instead of calling updateName a second time.
            label = 1;
            obj2 = UserNameApi.updateName(userService, str, this);
            // Returning the marker gives control back to the caller, and invokeSuspend runs again
            // with the result later.
            if (obj2 == marker) {
                return marker;
            }
        }
        UserNameSettingsActivity userNameSettingsActivity = getActivity(this);
        // Both result branches below read obj2, whether it came straight from updateName or from
        // the resume path.
        boolean z = _0000O000000ooo0OOoo.isSuccess(obj2);
        // Decodes two strings: fieldName is passed on when the submit button is missing, and
        // checkName labels the requireValue check on the host activity.
        short[] fieldData = encodedData();
        int fieldSeed = toKey(_0OOooOOo._0000O000000ooOO000oO());
        String fieldName = decodeFieldName(fieldData, 0x1aabf5 ^ toKey(IndexKeys.fieldKey()),
                0x1aab44 ^ toKey(MarkKeys.key()), fieldSeed ^ 0x1abbed);
        short[] checkData = encodedData();
        int checkSeed = toKey(oOooOoo._0000O000000ooOOoOooO());
        String checkName = decodeCheckName(checkData, 0x1ac97e ^ toKey(SeedKeys.key()),
                0x1aa812 ^ toKey(TagCodes.key()), checkSeed ^ 0x1ab2b4);
        // Success path: it casts obj2 to Boolean for BooleanCheck, calls a helper on the host
        // activity and shows a toast.
        if (z) {
            BooleanCheck.check((Boolean) obj2);
            _0000O000000o0O0oOO0o.oooooo00(ActivityHelper.activityOf(userNameSettingsActivity));
            BaseActivity host = ActivityHelper.activityOf(userNameSettingsActivity);
            TextSetter.requireValue(host, checkName);
            WordQueryHelper.showToast(host, 2131821440);
            Button submit = TextNormalizer.submitButtonOf(userNameSettingsActivity);
            // If the activity has no submit button, fieldName goes to
            // _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2, and enableButton still receives
            // null.
            if (submit == null) {
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(fieldName);
                submit = null;
            }
            ButtonEnabler.enableButton(submit);
        }
        UserNameSettingsActivity userNameSettingsActivity3 = getActivity(this);
        // This check is separate from the success branch, not an else; a non-null failure shows
        // the text from ErrorText.describe.
        Throwable th2 = FailureReader.failureOf(obj2);
        if (th2 != null) {
            BaseActivity host = ActivityHelper.activityOf(userNameSettingsActivity3);
            TextSetter.requireValue(host, checkName);
            StringBuilderHelper.showMessage(host, ErrorText.describe(th2));
            Button submit = TextNormalizer.submitButtonOf(userNameSettingsActivity3);
            // Same missing-button handling as the success path; button stays null unless a submit
            // button was found.
            if (submit == null) {
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(fieldName);
            } else {
                button = submit;
            }
            ButtonEnabler.enableButton(button);
        }
        // The unit value is returned as the coroutine's completed result instead of the suspension
        // marker.
        marker = TextInputLayoutHelper.unit();
        return marker;
    }

    public final Object invoke(TaskScope scope, Continuation<? super UnitValue> completion) {
        // Builds a fresh instance via create and starts it from label 0, with unit as the initial
        // result.
        return callInvokeSuspend((SettingsUNameRequest) callCreate(this, scope, completion), TextInputLayoutHelper.unit());
    }
}
