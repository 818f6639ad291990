/*
 * Implements LoginResultListener for AccountManageActivity and reacts to each of its three
 * outcomes by calling into helpers with that activity's base activity. Each method runs as a loop
 * over a String state. Each pass hashes the state with
 * _0000O000000o000O000ooo0._0000O000000o00OO000oo_3, XORs the result with a constant for that
 * method, and uses the value to pick a switch case that does one step and names the next state.
 * onCancel, onError and onSuccess each reach the activity through getActivity(this) and
 * Z4Helper.getBaseActivity, and each reads the static short array through getEncodedShorts.
 * Integer constants are boxed into an Object array, unboxed into locals, and XORed with literal
 * masks before being passed on with that array; onSuccess also pairs the JSON result with a
 * session token.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import app.dialog.DialogHelper;

import android.support.v4.app._0000O000000o0OO0o0OO;

import androidx.appcompat._0000O000000o00o0OOoOoo;
import androidx.appcompat.app._000O00000Ooo0O00OoO;
import androidx.arch.core.util._0000O000000o0OooO000;
import androidx.browser._000O00000Oo0O0oooOO;
import androidx.constraintlayout.core.motion.parse._0000O000000o0oOoOooOo;
import androidx.core.content.pm._0000O000000oooOo0o0O;
import androidx.core.ktx._0000O000000o0OOOO0o0;
import androidx.core.view.animation._0000O000000ooOoOoO0O;
import androidx.cursoradapter._00OOoOO;
import androidx.customview.widget._0000O000000ooOo00O0O;
import androidx.legacy.content._0000O000000ooO0o000O;
import androidx.lifecycle.livedata.o0O0Ooo0;
import androidx.localbroadcastmanager._000O00000Oo0OOOo0o0;

import b.ModeHelper;

import b1.RandomSource;

import c5.ResourceUtils;

import c6.CodecHelper;
import c6.FeatureGate;

import c7.CacheHelper;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.WoodenLetterUtils;
import com.Belnofen.WoodenLetter.activitys.search.TextCodec;
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayHelper;
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.StringCipher;
import com.Belnofen.WoodenLetter.program.imageutils.watermark.MiscHelper;
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.TordanoModel;
import com.Belnofen.WoodenLetter.routers.Router;
import com.Belnofen.WoodenLetter.services.showapi.CompatHelper;
import com.Belnofen.WoodenLetter.ui.adapter.FragmentHelper;
import com.Belnofen.WoodenLetter.ui.online.DownloadHelper;
import com.alipay.apmobilesecuritysdk.otherid._0000O000000o00oOo0O0Oo;
import com.bumptech.glide.load.data._0000O000000oo0ooOOOO;
import com.google.android.material.bottomappbar._000O00000Oo0OOoOoo0;
import com.google.android.material.imageview._0000O000000ooo0o0;
import com.google.android.material.progressindicator.oO0O0oOO;
import com.google.gson.internal._000O00000Oo000OoOO0o0;
import com.litesuits.android.async._0000O000000o0OoO000O;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.litesuits.android.view._0000O000000oooO0;
import com.litesuits.common.service._0000O000000ooo0O0O0;
import com.makeramen.roundedimageview._000O00000Ooo00OO00O;
import com.microsoft.appcenter.analytics._0oOOOOO0O;
import com.qq.e.ads.hybrid._000O00000Oo0Ooo0o0o;
import com.qq.e.ads.nativ._0000O000000ooo0000oO;
import com.shawnlin.numberpicker._0000O000000o0OO0oo00;
import com.shawnlin.numberpicker.ooO00O0O;
import com.tencent.mm.opensdk.modelmsg.o0Ooo00O;
import com.ut.device._00o00OOOoo;

import d1.SleepHelper;

import e3.E3Helper;

import app.common.NetworkHelper;

import g4.ListHelper;

import h2.H2Helper;

import h7.ErrorInfo;
import h7.LoginResultListener;
import h7.LoginToken;

import k6.K6Helper;
import k6.NetHelper;

import kotlin.coroutines.intrinsics._0000O000000oooooOooo;

import kotlinx.coroutines._0000O000000ooO0O0oO0;

import l5.TimeHelper;

import l9.CleanupHelper;

import m7.ArrayUtils;

import o3.O3Helper;

import okhttp3._0000O000000oooO0O00O;

import org.json.JSONObject;

import qa.QaHelper;

import r4.CurrencyGate;

import s4.ConfigChecker;

import t.StatusGate;

import app.ui.helpers.AppUiHelper;
import app.ui.helpers.LegacyStringDecoder;

import app.cache.CacheHelpers;

import y1.Y1Helper;

import z4.Z4Helper;

import z7.Z7Helper;

/**
 * Callback of {@link AccountManageActivity}: reports errors, binds the returned account data,
 * or shows a message when the operation is cancelled.
 */
public final class AccountCallback
        implements LoginResultListener {
    /**
     * getEncodedShorts hands out this instance itself, not a copy, so every caller reads the same
     * array. Its values only have meaning together with the offset, length and key each caller
     * derives, so changing any element changes what every decode call below receives.
     */
    private static final short[] encodedShorts = {2707, 2703, 2723, 2708, 2708, 2697, 2708, 2945, 2947, 2964, 2953, 2966, 2953, 2964, 2969, 272, 1376, 1378, 1397, 1384, 1399, 1384, 1397, 1400, 1570, 1568, 1591, 1578, 1589, 1578, 1591, 1594};
    /**
     * Set once by the constructor. In the code shown it is read only in getActivity, which casts
     * its argument back to AccountCallback to reach it.
     */
    final AccountManageActivity activity;

    /**
     * Package-private, so only code in this package can create the callback. The reference is
     * stored as given, with no null check; a null here is later returned by getActivity and handed
     * to Z4Helper.getBaseActivity.
     */
    AccountCallback(AccountManageActivity activity) {
        this.activity = activity;
    }

    /** Returns the activity the given callback belongs to. */
    public static AccountManageActivity getActivity(Object callback) {
        // Each pass feeds this string to _0000O000000o000O000ooo0._0000O000000o00OO000oo_3 and
        // XORs the result with 0x1abde8 to pick a case. Every state string assigned below must
        // therefore map to one of the case labels.
        String state = "\u06e5\u06e4\u06e4";
        // This is what case 4941 returns. It starts as null and case 884 sets it back to null, so
        // the code alone does not promise callers a non-null result.
        AccountManageActivity result = null;
        // Filled only in case 31843 and copied into result in case 33. Case 31843 must run before
        // case 33 for the field's value to be returned.
        AccountManageActivity activity = null;

        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1abde8) {
                case 33:
                    // When ListHelper.getCount() is zero or negative, a side call runs before the
                    // state moves on. Either way result takes the activity read earlier, so the
                    // branch changes only the next state.
                    if (ListHelper.getCount() <= 0) {
                        _0000O000000oooOo0o0O._000O00000OoOooOO0();
                        state = "\u06e1\u06e1\u06e6";
                        result = activity;
                        continue;
                    }

                    state = "\u06e1\u06e0\u06e4";
                    result = activity;
                    continue;
                case 884:
                    state = "\u06e3\u06e6\u06e5";
                    result = null;
                    continue;
                case 973:
                    // A negative value moves to a new state. Otherwise break leaves the switch and
                    // the shared state after it is used.
                    if (o0O0Ooo0._0000O000000o00OOo00() < 0) {
                        state = "\u06e6\u06e1\u06e6";
                        continue;
                    }
                    break;
                case 2826:
                    state = "\u06e7\u06e8\u06e2";
                    continue;
                case 2857:
                    // While ResourceUtils.getDelta() is non-negative, SleepHelper.process() runs
                    // and the state stays the same. This case then repeats on the next pass until
                    // the delta turns negative.
                    if (ResourceUtils.getDelta() >= 0) {
                        SleepHelper.process();
                        continue;
                    }

                    state = "\u06e5\u06e4\u06e4";
                    continue;
                case 3978:
                case 31689:
                    // The next state depends only on the sign of the helper's value, not on
                    // anything this method has computed.
                    state = _0000O000000ooo0O0O0._000O00000Ooo0000oo_2() <= 0 ? "\u06e3\u06e8\u06df" : "\u06e1\u06e0\u06e4";
                    continue;
                case 4941:
                    return result;
                case 5933:
                    break;
                case 31843:
                    // The cast throws ClassCastException when callback is not an AccountCallback,
                    // and NullPointerException when it is null. All three listener methods pass
                    // this, which meets the requirement.
                    activity = ((AccountCallback) callback).activity;
                    // When the count is zero or negative, CleanupHelper.clear() runs and the state
                    // is unchanged. The same case then runs again, re-reading the field, until the
                    // count turns positive.
                    if (K6Helper.getCount() <= 0) {
                        CleanupHelper.clear();
                        continue;
                    }

                    state = "\u06e5\u06e1\u06e5";
                    continue;
                case 1728971:
                    // Only a negative code changes the state. Otherwise this case is dispatched
                    // again on the next pass.
                    if (FragmentHelper.getCode() < 0) {
                        state = "\u06e5\u06e8\u06df";
                    }
                    continue;
                // An unmatched state is kept as it is and dispatched again. A new state string is
                // only useful if a case label matches it.
                default:
                    continue;
            }

            // Reached only through the break statements in cases 973 and 5933, which send both
            // paths on to one common state.
            state = "\u06e1\u06e4";
        }
    }

    /** Returns the encoded string table of this class. */
    public static short[] getEncodedShorts() {
        // Uses the same dispatch as getActivity, with 0x1ab622 as the XOR constant.
        String state = "\u06e3\u06e1\u06e3";
        // Case 4069 copies the array into result, and case 29796 sets it to null. The value
        // returned in case 6276 depends on which of those two ran last.
        short[] result = null;
        short[] shorts = null;

        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ab622) {
                case 4:
                    // Only a negative value resets the state to the starting string. Otherwise the
                    // case repeats unchanged.
                    if (_0000O000000o0OoO000O._0000O000000ooO00OO0o() < 0) {
                        state = "\u06e3\u06e1\u06e3";
                    }
                    continue;
                case 103:
                    // If both helper values are positive, the state moves on. If only the first is
                    // positive, the case repeats. If the first is not positive, break leads to the
                    // shared state after the switch.
                    if (_0000O000000o0OooO000._0000O000000ooO0Oo() > 0) {
                        if (Y1Helper.getValue() > 0) {
                            state = "\u06e2\u06e3\u06e4";
                        }
                        continue;
                    }
                    break;
                case 1249:
                    // This is the only read of the static field in this method. From here on,
                    // shorts refers to that same array, not a copy.
                    shorts = encodedShorts;
                    if (StatusGate.getIndex() >= 0) {
                        TextCodec.getSeed();
                        state = "\u06e7\u06e2\u06e1";
                        continue;
                    }

                    state = "\u06e4\u06df\u06e2";
                    continue;
                case 2085:
                    break;
                case 4069:
                    // Both branches store the same array into result, so the level check chooses
                    // only the next state and whether the side call runs.
                    if (CurrencyGate.getLevel() <= 0) {
                        _000O00000Oo0O0oooOO._0000O000000oo0O00O0O();
                        state = "\u06e0\u06e4";
                        result = shorts;
                        continue;
                    }

                    state = "\u06e1\u06e0\u06e5";
                    result = shorts;
                    continue;
                case 4451:
                    state = "\u06e7\u06e4\u06e6";
                    continue;
                case 6276:
                    return result;
                case 6560:
                case 29579:
                    state = "\u06e1\u06e0\u06e5";
                    continue;
                case 29664:
                    state = "\u06e6\u06e7\u06e7";
                    continue;
                case 29796:
                    if (O3Helper.getSize() <= 0) {
                        state = "\u06e0\u06e2\u06e7";
                        result = null;
                        continue;
                    }

                    state = "\u06df\u06e1\u06e3";
                    result = null;
                    continue;
                default:
                    continue;
            }

            // Reached by break from case 103 or case 2085.
            state = "\u06e7\u06e5\u06e0";
        }
    }

    /**
     * Shows a short message on the base activity and passes a value built from the shared array to
     * ArrayUtils.apply. Four boxed integers supply the offset, length and key for
     * CodecHelper.decode and the message id for CacheHelpers.showToast.
     */
    @Override
    public void onCancel() {
        // Dispatch constant for this method is 0x1aaf00.
        String state = "\u06df\u06e5\u06e7";
        int length = 0;
        int offset = 0;
        int key = 0;
        short[] shorts = null;
        BaseActivity baseActivity = null;
        Object[] boxed = null;
        // Read from boxed[2] and XORed with 0x30985e before CacheHelpers.showToast receives it.
        // The stored integer is not itself the id passed on.
        int messageId = 0;

        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aaf00) {
                case 96:
                    boxed[3] = new Integer(2439714);
                    state = o0Ooo00O._0000O000000o0oo00OoOO() >= 0 ? "\u06e6\u06e7\u06e1" : "\u06e5\u06e6";
                    continue;
                case 1185:
                    // baseActivity must be set here before cases 2271 and 27331 use it. Otherwise
                    // null is passed to both calls.
                    baseActivity = Z4Helper.getBaseActivity(getActivity(this));
                    state = "\u06e4\u06e7\u06e2";
                    continue;
                case 2114:
                    offset = (Integer) boxed[0];
                    state = "\u06e6\u06e0";
                    continue;
                case 2241:
                    // Cases 1733537, 27148, 27975 and 96 fill slots 0 to 3, and cases 2114,
                    // 1733562, 27997 and 2295 read them back. This allocation must come first, or
                    // the stores throw NullPointerException. Reading a slot before it is filled
                    // also throws, because unboxing a null Integer fails.
                    boxed = new Object[4];
                    if (QaHelper.getCount() >= 0) {
                        _000O00000Oo000OoOO0o0._0OOOO0();
                        continue;
                    }

                    state = "\u06e1\u06e6\u06e5";
                    continue;
                case 2271:
                    // The expression ~m & C | ~C & m is bitwise XOR. For m = 5 (101) and C = 3
                    // (011), the terms give 010 and 100, which combine to 110 = 6 = 5 ^ 3. Every
                    // masked argument below uses the same pattern.
                    CacheHelpers.showToast(baseActivity, ~messageId & 0x30985e | ~0x30985e & messageId);
                    if (_0000O000000ooO0o000O._0O0O00oO() > 0) {
                        state = "\u06e6\u06e6\u06e0";
                    }
                    continue;
                case 2295:
                    key = (Integer) boxed[3];
                    state = "\u06df\u06e1\u06e4";
                    continue;
                case 5567:
                    // shorts must be assigned before case 27331 passes it to CodecHelper.decode.
                    shorts = getEncodedShorts();
                    if (NetHelper.getCount() > 0) {
                        state = "\u06df\u06e7\u06df";
                    }
                    continue;
                case 7591:
                    if (LegacyStringDecoder.computeKey() >= 0) {
                        _0000O000000o0OO0o0OO._0000O000000o0oOOOooo();
                        continue;
                    }

                    state = "\u06e0\u06e6\u06e7";
                    continue;
                case 27148:
                    boxed[1] = new Integer(7717747);
                    if (CompatHelper.getCode() >= 0) {
                        _000O00000Ooo00OO00O._000O00000Oo00OoOO0oo();
                        continue;
                    }

                    state = "\u06e6\u06e7\u06e8";
                    continue;
                case 27331:
                    // offset, length and key are each XORed with their own mask and passed to
                    // CodecHelper.decode with the shared array. ArrayUtils.apply receives the
                    // result together with baseActivity.
                    ArrayUtils.apply(baseActivity, CodecHelper.decode(shorts, ~offset & 0x6527da | ~0x6527da & offset,
                            ~length & 0x75c37b | ~0x75c37b & length, ~key & 0x253c61 | ~0x253c61 & key));
                    state = H2Helper.getSize() <= 0 ? "\u06e2\u06e6\u06e5" : "\u06e6\u06e8\u06df";
                    continue;
                case 27936:
                    return;
                case 27975:
                    boxed[2] = new Integer(2132974411);
                    state = "\u06e2\u06e2\u06e7";
                    continue;
                case 27997:
                    messageId = (Integer) boxed[2];
                    state = "\u06df\u06e6\u06e6";
                    continue;
                case 1733537:
                    boxed[0] = new Integer(6629314);
                    state = "\u06e7\u06df\u06e4";
                    continue;
                case 1733562:
                    length = (Integer) boxed[1];
                    state = "\u06e7\u06e5\u06e1";
                    continue;
                case 1733598:
                    if (MiscHelper.getFlagMask() < 0) {
                        state = "\u06df\u06e5\u06e7";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Makes three calls on the failure path. The first passes errorInfo itself with a value built
     * from the shared array at offset 0. The second passes baseActivity with a value built from
     * the error's title. The third passes baseActivity with a value from FeatureGate.decodeShorts.
     */
    @Override
    public void onError(ErrorInfo errorInfo) {
        Object[] boxed = null;
        short[] shorts = null;
        int key = 0;
        int length = 0;
        BaseActivity baseActivity = null;
        short[] messageShorts = null;
        int messageKey = 0;
        int messageOffset = 0;
        int messageLength = 0;
        String state = "\u06e3\u06e0";

        while (true) {
            // Dispatch constant for this method is 0xdc03.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0xdc03) {
                case 94:
                    // Cases 1734461, 2018, 1733319, 1735650 and 1729190 fill slots 0 to 4. Slots
                    // 0, 1 and 4 feed messageLength, messageKey and messageOffset. Slots 2 and 3
                    // feed length and key. The allocation must run before any of these cases.
                    boxed = new Object[5];
                    state = "\u06df\u06e6\u06e8";
                    continue;
                case 219:
                    key = (Integer) boxed[3];
                    state = "\u06e7\u06df\u06e5";
                    continue;
                case 2017:
                    messageLength = (Integer) boxed[0];
                    // When the computed code is zero or negative, a side call runs and this case
                    // repeats. A positive code moves on.
                    if (NetworkHelper.computeCode() <= 0) {
                        _0000O000000o0OOOO0o0._0oOoOooOO();
                        continue;
                    }

                    state = "\u06e1\u06e5\u06e7";
                    continue;
                case 2018:
                    boxed[1] = new Integer(4464238);
                    if (_00OOoOO.oOooO0o() >= 0) {
                        _0000O000000ooo0000oO._0000O000000o0Oo00O0O();
                        continue;
                    }

                    state = "\u06e5\u06e8\u06e8";
                    continue;
                case 2019:
                    if (ooO00O0O._0O0OOO0o() < 0) {
                        state = "\u06df\u06e0\u06e4";
                    }
                    continue;
                case 1710350:
                    length = (Integer) boxed[2];
                    state = "\u06e7\u06e7\u06e1";
                    continue;
                case 1710594:
                    // The offset is the literal 0 and is not masked, unlike length and key.
                    // errorInfo is passed through unchanged as the first argument.
                    _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(errorInfo, _0000O000000oooO0.oOoo0OOO(shorts, 0,
                            ~length & 0x859a1d | ~0x859a1d & length,
                            ~key & 0x326982 | ~0x326982 & key));
                    state = "\u06e3\u06e2\u06e5";
                    continue;
                case 1711497:
                    messageKey = (Integer) boxed[1];
                    state = "\u06e5\u06e8\u06e7";
                    continue;
                case 1729095:
                    shorts = getEncodedShorts();
                    if (WoodenLetterUtils.getFlag() <= 0) {
                        state = "\u06e7\u06e2\u06e0";
                        continue;
                    }

                    state = "\u06e7\u06df";
                    continue;
                case 1729190:
                    boxed[4] = new Integer(2585209);
                    state = _000O00000Oo0OOOo0o0._0000O000000o00O00OO0O() <= 0 ? "\u06e4\u06e0\u06e6" : "\u06e0\u06e3\u06e1";
                    continue;
                case 1729191:
                    messageOffset = (Integer) boxed[4];
                    if (Router.getCount() <= 0) {
                        Z7Helper.getCount();
                        continue;
                    }

                    state = "\u06df\u06e1";
                    continue;
                case 1731173:
                    // Cases 1733440 and 1735491 both use baseActivity, so this case must run
                    // before them.
                    baseActivity = Z4Helper.getBaseActivity(getActivity(this));
                    state = "\u06e1\u06df\u06e3";
                    continue;
                case 1732413:
                    return;
                case 1733254:
                    messageShorts = getEncodedShorts();
                    if (TordanoModel.getSize() <= 0) {
                        state = "\u06e3\u06e8\u06e7";
                        continue;
                    }

                    state = "\u06e6\u06e1\u06e5";
                    continue;
                case 1733319:
                    boxed[2] = new Integer(8755738);
                    if (E3Helper.getFlag() < 0) {
                        state = "\u06df\u06e0";
                    }
                    continue;
                case 1733440:
                    // The second array read, messageShorts, is the same static array as shorts.
                    // Only the masked offset, length and key differ from the call in case 1710594.
                    ArrayUtils.apply(baseActivity, FeatureGate.decodeShorts(messageShorts,
                            ~messageOffset & 0x27727e | ~0x27727e & messageOffset,
                            ~messageLength & 0x8c9a33 | ~0x8c9a33 & messageLength,
                            ~messageKey & 0x44158e | ~0x44158e & messageKey));

                    if (DownloadHelper.computeKey() >= 0) {
                        Router.getCount();
                        continue;
                    }

                    state = "\u06df\u06e1\u06e2";
                    continue;
                case 1734461:
                    boxed[0] = new Integer(9214523);
                    if (_0000O000000oooO0O00O.oooOooO0() > 0) {
                        state = "\u06df\u06df";
                    }
                    continue;
                case 1735456:
                    state = "\u06e5\u06e5\u06e4";
                    continue;
                case 1735459:
                    state = "\u06e3\u06e0";
                    continue;
                case 1735491:
                    // errorInfo's title comes from DialogHelper.getTitle and passes through
                    // ConfigChecker.buildMessage before reaching the call with baseActivity.
                    _0000O000000o00o0OOoOoo.oO000OoO(baseActivity, ConfigChecker.buildMessage(DialogHelper.getTitle(errorInfo)));
                    if (_000O00000Oo0Ooo0o0o.oo0O00oO() <= 0) {
                        oO0O0oOO._0000O000000o00OoOOO0O();
                        continue;
                    }

                    state = "\u06e2\u06e7\u06e3";
                    continue;
                case 1735650:
                    boxed[3] = new Integer(3302244);
                    state = ResourceUtils.getDelta() >= 0 ? "\u06e1\u06e7" : "\u06e1\u06e1\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Casts the result to JSONObject, reads a session token, and hands the token, base activity
     * and JSON to _0000O000000ooo0o0._0o000oOo with a new ResultCallback. It also makes two calls
     * that pass values built from the shared array.
     */
    @Override
    public void onSuccess(Object result) {
        Object[] boxed = null;
        short[] shorts = null;
        int key = 0;
        int offset = 0;
        int length = 0;
        JSONObject json = null;
        LoginToken loginToken = null;
        BaseActivity baseActivity = null;
        short[] messageShorts = null;
        int messageKey = 0;
        int messageOffset = 0;
        int messageLength = 0;
        String state = "\u06e3\u06e3\u06e3";

        while (true) {
            // Dispatch constant for this method is 0x1aa81d.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aa81d) {
                case 729:
                    boxed[3] = new Integer(765947);
                    state = "\u06e2\u06e8\u06e4";
                    continue;
                case 768:
                    boxed[4] = new Integer(8731466);
                    state = "\u06e6\u06e8\u06e0";
                    continue;
                case 800:
                    break;
                case 1691:
                    boxed[5] = new Integer(2324887);
                    if (_0000O000000ooOoOoO0O.ooOO000o() < 0) {
                        state = "\u06e0\u06df\u06e3";
                    }
                    continue;
                case 1816:
                    if (_0oOOOOO0O._00O00ooO00() <= 0) {
                        _000O00000Oo0OOoOoo0._0000O000000ooOOO0Ooo();
                        continue;
                    }

                    state = "\u06e4\u06e3\u06e0";
                    continue;
                case 4032:
                    length = (Integer) boxed[0];
                    state = "\u06e6\u06e7\u06df";
                    continue;
                case 4700:
                    shorts = getEncodedShorts();
                    state = "\u06e8\u06e6\u06e5";
                    continue;
                case 4702:
                    offset = (Integer) boxed[1];
                    if (_0000O000000o0OO0oo00._0000O000000o0ooOooOOO() > 0) {
                        state = "\u06df\u06e6\u06e4";
                    }
                    continue;
                case 4732:
                    boxed[2] = new Integer(9213411);
                    if (_0000O000000oo0ooOOOO._0o00OOo0o() > 0) {
                        state = "\u06e1\u06df\u06e4";
                    }
                    continue;
                case 6845:
                    messageLength = (Integer) boxed[3];
                    state = "\u06e2\u06e4\u06e8";
                    continue;
                case 6907:
                    ArrayUtils.apply(baseActivity, _0000O000000o00oOo0O0Oo._0000O000000o0o0oO0oo0(messageShorts,
                            ~messageOffset & 0x237987 | ~0x237987 & messageOffset,
                            ~messageLength & 0xbaff3 | ~0xbaff3 & messageLength,
                            ~messageKey & 0x8c90e2 | ~0x8c90e2 & messageKey));
                    state = "\u06e6\u06e5";
                    continue;
                case 6944:
                    boxed[0] = new Integer(5816938);
                    state = "\u06e4\u06e4\u06e1";
                    continue;
                case 6979:
                    state = MemorialDayHelper.getCount() <= 0 ? "\u06e5\u06e7\u06e3" : "\u06e1\u06e3\u06e7";
                    continue;
                case 7838:
                    // Cases 6944, 27203, 4732, 729, 768 and 1691 fill slots 0 to 5. Slots 0, 1 and
                    // 4 supply length, offset and key. Slots 2, 3 and 5 supply messageKey,
                    // messageLength and messageOffset.
                    boxed = new Object[6];
                    if (_0000O000000o0oOoOooOo._000O00000Ooo0O0OoO_2() < 0) {
                        state = "\u06e0\u06e2\u06df";
                    }
                    continue;
                case 7870:
                    messageOffset = (Integer) boxed[5];
                    // This is the same helper check as in case 7838. A non-negative value moves to
                    // one state and a negative value to another.
                    if (_0000O000000o0oOoOooOo._000O00000Ooo0O0OoO_2() >= 0) {
                        state = "\u06e0\u06e0\u06e5";
                        continue;
                    }

                    state = "\u06e2\u06e2\u06e0";
                    continue;
                case 7905:
                    messageKey = (Integer) boxed[2];
                    if (StringCipher.getValue() >= 0) {
                        _0000O000000ooOo00O0O._0000O000000o0O0ooOo();
                        state = "\u06e1\u06e5\u06e7";
                        continue;
                    }

                    state = "\u06e3\u06e4\u06e4";
                    continue;
                case 7999:
                    // The cast throws ClassCastException when result is not a JSONObject. A null
                    // result passes the cast and json is then null.
                    json = (JSONObject) result;
                    state = "\u06e7\u06e7\u06e0";
                    continue;
                case 24912:
                    // A non-null token moves to a new state. A null token breaks out to the state
                    // set after the switch.
                    if (loginToken != null) {
                        state = "\u06e7\u06e1\u06e0";
                        continue;
                    }
                    break;
                case 24984:
                    messageShorts = getEncodedShorts();
                    state = "\u06e3\u06e7\u06e0";
                    continue;
                case 25018:
                    key = (Integer) boxed[4];
                    if (ModeHelper.getMode() <= 0) {
                        RandomSource.next();
                        state = "\u06df\u06e0\u06e3";
                        continue;
                    }

                    state = "\u06e4\u06e3\u06e2";
                    continue;
                case 27165:
                    return;
                case 27171:
                    // The untouched result object is passed as the first argument, in the same way
                    // onError passes errorInfo.
                    _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(result, _0000O000000oooooOooo._0000O000000oo0OOOoO(shorts,
                            ~offset & 0x33b1de | ~0x33b1de & offset,
                            ~length & 0x58c26b | ~0x58c26b & length,
                            ~key & 0x853a35 | ~0x853a35 & key));
                    state = TimeHelper.getCount() <= 0 ? "\u06df\u06e1\u06e8" : "\u06e3\u06e8\u06e7";
                    continue;
                case 27203:
                    boxed[1] = new Integer(3387857);
                    if (AppUiHelper.computeSeedKey() > 0) {
                        state = "\u06e2\u06e7\u06e2";
                    }
                    continue;
                case 27995:
                    baseActivity = Z4Helper.getBaseActivity(getActivity(this));
                    if (_000O00000Ooo0O00OoO._0000O000000o00O000OooO() >= 0) {
                        state = "\u06e3\u06e4\u06e4";
                        continue;
                    }

                    state = "\u06e8\u06e5\u06e2";
                    continue;
                case 28189:
                    // The token comes from CacheHelper.getSession(), not from result. Case 24912
                    // tests it for null.
                    loginToken = CacheHelper.getSession();
                    if (_00o00OOOoo._0000O000000oo00oOOOO() > 0) {
                        state = "\u06e8\u06e3\u06e8";
                    }
                    continue;
                case 1733624:
                    if (Z7Helper.getCount() > 0) {
                        state = "\u06e3\u06e3\u06e3";
                    }
                    continue;
                case 1733794:
                    // ResultCallback receives the activity returned by getActivity(this), not this
                    // callback, so later results go straight to that activity. loginToken,
                    // baseActivity and json must all be set before this case runs.
                    _0000O000000ooo0o0._0o000oOo(loginToken, baseActivity, json, new ResultCallback(getActivity(this)));
                    state = "\u06e6\u06e5\u06df";
                    continue;
                default:
                    continue;
            }

            // This is the same state that case 1733794 moves to after its call. A null token or
            // case 800 therefore rejoins the path at the point reached after that call.
            state = "\u06e6\u06e5\u06df";
        }
    }
}
