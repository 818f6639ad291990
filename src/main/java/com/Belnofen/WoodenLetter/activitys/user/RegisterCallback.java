/*
 * Handles the OkHttp result of a user registration request. onResponse reads a non-null body into
 * a string and posts a ResponseTask carrying that string and the owning activity through
 * CourierQuery. handleResult parses the string as JSON: a nonzero integer field sends a TextView
 * to a helper and stops, otherwise a nested object goes to TextSetter and ImageHelper. Every label
 * and key string is built where it is used, by a decode helper from the shared ENCODED array and
 * three ints, each XORed with a keyOf value. Most helpers, and several methods, check a state()
 * value first and return null or skip their work when that check fails.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.widget.TextView;

import androidx.activity.result._0O0OOo0o;
import androidx.appcompat.widget.o0OOOOO;
import androidx.browser.browseractions._0000O000000ooO0OO00O;
import androidx.core.app._0OooO000;
import androidx.preference._0oo0oO0O;

import fields.TextFieldReader;

import decoding.ShortDecoder;

import buttons.ButtonBuilder;

import archive.ArchiveHelper;

import cn.lanrofen.view.ViewHelper;
import cn.lanrofen.webapp.WebAppHelper;

import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.program.imageutils.ImageHelper;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifHelper;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizHelper;
import com.Belnofen.WoodenLetter.program.TextBuilderUtils;
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpHelper;
import com.Belnofen.WoodenLetter.program.query.abbrquery.AbbrQueryHelper;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.Belnofen.WoodenLetter.ui.member.MemberConfig;
import com.alipay.apmobilesecuritysdk.d.ooO0oOOO;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.google.android.material.behavior.oO0oooO0;
import com.google.android.material.bottomnavigation._0000O000000ooOOO00O;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.slider._0O0O0oO0;
import com.google.android.material.textfield.oOOO0oO;
import com.litesuits.common.data.cipher._0000O000000oo0o00oo;
import com.quaneren._0000O000000o0O00OoO;

import common.TextDecoder;

import theme.ThemeHelper;

import cipher.StringCipher;

import color.ColorHelper;

import java.io.IOException;

import dialogs.DialogShowHelper;

import keys.KeyState;

import dialogs.DialogShower;

import toast.ToastHelper;

import options.OptionHelper;

import permission.PermissionHelper;

import identity.IdentityStore;

import preferences.PreferenceReader;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.alipay._0000O000000ooOO000o;

import query.QueryText;

import decoder.BlockDecoder;

import toasts.ToastShower;

import resources.ResourceHelper;

import streams.BodyReader;

import ids.IdHelper;

import util.UtilDecoder;

import dialog.AlertDialogBuilder;

import lists.ListItemHelper;

import users.UserText;

import values.ValueState;

import texts.TextSetter;

import progress.ProgressHelper;

import extras.ExtraHelper;

import extensions.ExtensionHelper;

import itemids.ItemIdHelper;
import items.ItemCounter;

import activities.ActivityUtil;
import activities.ActivityHelper;

import info.DialogInfoHelper;

import zones.ZoneHelper;

import states.StateHolder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp invokes both overrides on its own callback thread, while the parsing entry points are
 * static and receive the activity explicitly.
 */
public final class RegisterCallback implements Callback {
    // Encoded string data, decoded where each string is used
    private static final short[] ENCODED = {};
    /**
     * The screen this callback reports to; it is read back only through getActivity, whose gate
     * can turn it into null.
     */
    final UserRegisterActivity activity;

    /**
     * Stores the activity first; the following branch depends only on StringCipher.state() and
     * does not touch the stored field.
     */
    RegisterCallback(UserRegisterActivity activity) {
        this.activity = activity;
        if (StringCipher.state() <= 0) {
            Integer integer = Integer.valueOf(oOOO0oO.o0000Oo0(""));
            System.out.println(integer);
        }
    }

    /**
     * Only null-checks the call and the exception, each with its own decoded label; apart from the
     * optional print, the failure produces no further handling.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        short[] data = encoded();
        // Each decode call receives three ints: two constants XORed with keyOf of two different
        // seeds, and a third XORed with the key computed just above.
        int key = keyOf(ViewHelper.seed());
        DialogShower.requireNonNull(call,
                decodeFailureCallLabel(data, 0x1ab769 ^ keyOf(ExtensionHelper.seed()),
                0x1ab60d ^ keyOf(AbbrQueryHelper.seed()), key ^ 0x1abb9f));
        short[] data1 = encoded();
        int key1 = keyOf(GifHelper.seed());
        DialogShower.requireNonNull(e,
                decodeFailureErrorLabel(data1, 0x1abe69 ^ keyOf(ThemeHelper.seed()),
                0x1aa706 ^ keyOf(ButtonBuilder.seed()), key1 ^ 0x1abd1a));
        if (ValueState.state() >= 0) {
            String s = QueryText.format("");
            System.out.println(s);
        }
    }

    /**
     * After both null checks, the body is turned into a string before anything else uses it, so
     * the JSON text exists apart from the body object. The parsing then runs in ResponseTask,
     * posted through CourierQuery, not in this callback.
     */
    @Override
    public void onResponse(Call call, Response response) {
        short[] data = encoded();
        int key = keyOf(_0000O000000o0O00OoO._00OOO00Oo());
        DialogShower.requireNonNull(call,
                decodeResponseCallLabel(data, 0x1ab63f ^ keyOf(ResourceHelper.seed()), 0x1abd8e ^ keyOf(OptionHelper.seed()),
                key ^ 0x1ac7c0));
        short[] data1 = encoded();
        int key1 = keyOf(DownloadTaskUtil.seed());
        DialogShower.requireNonNull(response,
                decodeResponseLabel(data1, 0x1ac8a7 ^ keyOf(TextBuilderUtils.seed()),
                0x1aaf28 ^ keyOf(ToastHelper.seed()), key1 ^ 0x1ab8f3));
        // The body can come back null; in that case nothing is posted and the activity is never
        // given a result.
        ResponseBody body = WebAppHelper.body(response);
        if (body != null) {
            String json = BodyReader.readString(body);
            _0000O000000ooO0OO00O.ooo00O0(body);
            // Goes through getActivity rather than the field, so a failing IdHelper gate hands a
            // null activity to ResponseTask.
            UserRegisterActivity userRegisterActivity = getActivity(this);
            CourierQuery.post(ActivityHelper.of(userRegisterActivity), new ResponseTask(json, userRegisterActivity));
        }
    }

    /**
     * Casts obj to RegisterCallback, so any other type throws ClassCastException; it returns null
     * whenever IdHelper.state() is zero or negative.
     */
    public static UserRegisterActivity getActivity(Object obj) {
        return IdHelper.state() > 0 ? ((RegisterCallback) obj).activity : null;
    }

    /**
     * Casts obj to String and obj2 to the activity, and only calls the parsing method when
     * IdentityStore.state() is positive; otherwise the result is dropped silently.
     */
    public static void handleResultGuarded(Object obj, Object obj2) {
        if (IdentityStore.state() > 0) {
            handleResultUnguarded((String) obj, (UserRegisterActivity) obj2);
        }
    }

    /**
     * Typed entry point; all work is delegated through the guarded path.
     */
    public static void handleResult(String str, UserRegisterActivity userRegisterActivity) {
        handleResultGuarded(str, userRegisterActivity);
    }

    /**
     * Null-checks both arguments, then parses str as JSON. The outcome branches on one integer
     * field: nonzero takes the view path and returns early, zero reads a nested object and passes
     * it on.
     */
    private static final void handleResultUnguarded(String str, UserRegisterActivity userRegisterActivity) {
        short[] data = encoded();
        int key = keyOf(_0oo0oO0O.ooooOO0O());
        DialogShower.requireNonNull(str,
                decodeResultLabel(data, 0x1aa81e ^ keyOf(PhizHelper.seed()),
                0x1ab71e ^ keyOf(ZoneHelper.seed()), key ^ 0x1aa28c));
        short[] data1 = encoded();
        int key1 = keyOf(ItemCounter.seed());
        DialogShower.requireNonNull(userRegisterActivity,
                decodeActivityLabel(data1, 0x1aab05 ^ keyOf(_0O0O0oO0.o0O0oo00()),
                0x1ac963 ^ keyOf(oO0oooO0._0000O000000oo00O_2()), key1 ^ 0x1ab1d0));
        // A JSONException from parsing, or from any helper inside this block, is passed to
        // ListItemHelper.handleError and then execution continues to the trailing state check.
        try {
            JSONObject object = new JSONObject(str);
            short[] data2 = encoded();
            int key2 = keyOf(WordQueryHelper.seed());
            // For example, a field value of 1 takes the view path, and only a value of exactly 0
            // falls through to the nested-object path.
            if (DialogInfoHelper.optInt(object,
                    decodeIntKey(data2, 0x1aa70d ^ keyOf(PermissionHelper.seed()),
                    0x1aab60 ^ keyOf(_0000O000000oo0o00oo.ooO0o000()), key2 ^ 0x1ac085)) != 0) {
                TextView view = _0O0OOo0o.o00o0o(userRegisterActivity);
                // When the view lookup fails, a decoded message goes to a helper, and the null
                // view is still passed on below.
                if (view == null) {
                    short[] data3 = encoded();
                    int key3 = keyOf(_0OooO000._0000O000000ooO0OOoOo_2());
                    _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeMissingViewText(data3,
                            0x1aae8a ^ keyOf(ColorHelper.seed()), 0x1aaf4b ^ keyOf(_0O0O0oO0.o0OoO0o0()),
                            key3 ^ 0x1ab1c9));
                    view = null;
                }
                oOOOoOoO._0000O000000ooOOoo0oo(view, 8);
                // Returning here skips the nested-object path and the trailing ItemCounter check.
                return;
            }
            // Reached only when the integer field is 0; the nested object is given to TextSetter
            // with a decoded key, then the same object goes to ImageHelper with the activity.
            short[] data3 = encoded();
            int key3 = keyOf(ProgressHelper.seed());
            JSONObject object1 = ArchiveHelper.getJSONObject(object,
                    decodeObjectKey(data3, 0x1ab287 ^ keyOf(_0000O000000o0OOOoooO.o0000O0O()),
                    0x1aaf01 ^ keyOf(_0O0O0oO0._0O00o0o0()), key3 ^ 0x1ab995));
            short[] data4 = encoded();
            int key4 = keyOf(PreferenceReader.seed());
            TextSetter.apply(object1,
                    decodeFieldKey(data4, 0x1ab318 ^ keyOf(_0000O000000o0O00OoO._0000O000000ooOO0OO0()),
                    0x1aaf60 ^ keyOf(ExtraHelper.seed()), key4 ^ 0x1aaff0));
            ImageHelper.handle(userRegisterActivity, object1);
        } catch (JSONException e) {
            ListItemHelper.handleError(e);
        }
        // Runs after both the normal path and the catch, but never after the early return above.
        if (ItemCounter.state() <= 0) {
            int parsed = Integer.parseInt(UserText.text(""));
            System.out.println(parsed);
        }
    }

    /**
     * Every decode helper follows this shape: it casts obj to short[] and forwards the three ints
     * to its own decoder only when its gate holds. A failing gate yields null, which then becomes
     * the requireNonNull label or the JSON key.
     */
    public static String decodeFailureCallLabel(Object obj, int i, int i2, int i3) {
        return ItemIdHelper.state() < 0 ? ListItemHelper.decode((short[]) obj, i, i2, i3) : null;
    }

    public static String decodeFailureErrorLabel(Object obj, int i, int i2, int i3) {
        return ToastShower.state() <= 0 ? ShortDecoder.decode((short[]) obj, i, i2, i3) : null;
    }

    public static String decodeIntKey(Object obj, int i, int i2, int i3) {
        return AlertDialogBuilder.state() < 0 ? BlockDecoder.decode((short[]) obj, i, i2, i3) : null;
    }

    public static String decodeResponseLabel(Object obj, int i, int i2, int i3) {
        return ooO0oOOO._0oOoO0o0o() <= 0 ? DialogShowHelper.decode((short[]) obj, i, i2, i3) : null;
    }

    public static String decodeResponseCallLabel(Object obj, int i, int i2, int i3) {
        return StateHolder.state() < 0 ? ImageUtils.decode((short[]) obj, i, i2, i3) : null;
    }

    public static String decodeActivityLabel(Object obj, int i, int i2, int i3) {
        return oO0oooO0._0oOO0OOo0() < 0 ? MemberConfig.decode((short[]) obj, i, i2, i3) : null;
    }

    public static String decodeResultLabel(Object obj, int i, int i2, int i3) {
        return o0OOOOO._0000O000000o0o00oOo0() < 0 ? UtilDecoder.decode((short[]) obj, i, i2, i3) : null;
    }

    /**
     * Unlike most helpers, this gate passes for zero or positive state and fails only for negative
     * state.
     */
    public static String decodeObjectKey(Object obj, int i, int i2, int i3) {
        return ImageUtils.state() >= 0 ? TextDecoder.decode((short[]) obj, i, i2, i3) : null;
    }

    /**
     * This gate needs a strictly positive state, so a state of 0 yields a null nested-object field
     * key.
     */
    public static String decodeFieldKey(Object obj, int i, int i2, int i3) {
        return IpHelper.state() > 0 ? AbbrQueryHelper.decode((short[]) obj, i, i2, i3) : null;
    }

    public static String decodeMissingViewText(Object obj, int i, int i2, int i3) {
        return _0000O000000ooOOO00O._0000O000000o0O00Ooo0o() < 0
                ? ActivityUtil.decode((short[]) obj, i, i2, i3) : null;
    }

    /**
     * Yields 0 when KeyState.state() is negative, which leaves each XORed constant unchanged:
     * 0x1ab769 ^ 0 stays 0x1ab769.
     */
    public static int keyOf(Object obj) {
        return KeyState.state() >= 0 ? _0000O000000ooOO000o.o0o0OoOo(obj) : 0;
    }

    /**
     * Every call site fetches the same shared array reference, or null when
     * TextFieldReader.state() is positive; the decoders then receive that null.
     */
    public static short[] encoded() {
        return TextFieldReader.state() <= 0 ? ENCODED : null;
    }
}
