/*
 * Runs, as a resumable state machine, an external call that receives a service object, the held
 * user name and this coroutine, and then acts on the held IDUpdateActivity according to the
 * outcome. The entry chain goes from invoke(Object, Object) to invokeCoroutine and then to the
 * typed invoke. That method builds a fresh instance through createCoroutine and create, and runs
 * it through runInvokeSuspend, which calls invokeSuspend. Every method loops over a switch keyed
 * by a state string, and the static helpers cast their Object argument to read uname, activity or
 * label or to call an instance method. invokeSuspend sets label to 1 before the external call and
 * compares that call's return with SuspendMarker.get(). Its other cases show and log an error,
 * write the name into account user info, and pass buttons to ServiceFlags.attach, all decoding
 * text from the one shared table.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.widget.Button;

import androidx.activity.contextaware._000O00000Ooo00oooO;
import androidx.appcompat._0000O000000o00o0OOoOoo;
import androidx.appcompat.app._000O00000Ooo0O00OoO;
import androidx.appcompat.view._0000O000000o0o0oO0OO0;
import androidx.appcompat.view.menu._000O00000Oo00O0OooOO;
import androidx.arch.core.internal._0000O000000o00O0OoOo0;
import androidx.browser._000O00000Oo0O0oooOO;
import androidx.cardview._00ooo0000;
import androidx.constraintlayout.core.widgets.analyzer._0000O000000o0Ooo0oO;
import androidx.constraintlayout.helper.widget.oo0000O0;
import androidx.core.graphics.drawable._0000O000000o0Oo000oo;
import androidx.core.hardware.fingerprint._00O000OOo0;
import androidx.core.internal.view._0000O000000o0OOOoO00;
import androidx.core.ktx._0000O000000o0OOOO0o0;
import androidx.core.net._0000O000000ooO000o;
import androidx.core.text._0000O000000ooo0o000;
import androidx.core.transition._0000O000000oOoooo;
import androidx.core.view.animation._0000O000000ooOoOoO0O;
import androidx.customview._0000O000000o0OoOO0O;
import androidx.customview._0O00O0oo;
import androidx.fragment.ktx.oO0OOoO;
import androidx.legacy.content._000O00000Oo0OO0Oo00;
import androidx.lifecycle.ktx.ooOOoo0;
import androidx.lifecycle.runtime._0000O000000o00O0OoOO;
import androidx.loader._000O00000OoOooOo;
import androidx.localbroadcastmanager.content._0000O000000o0OoO00O0;
import androidx.navigation.fragment._0000O000000o0OOO;
import androidx.navigation.fragment._0000O000000oo0oo0;
import androidx.preference._0000O000000ooOO0o0oo;
import androidx.preference.internal._0000O000000oo0OOO0O0;
import androidx.recyclerview.widget.oOOOoOO0;
import androidx.swiperefreshlayout.widget._0000O000000o0oo00ooOO;
import androidx.tracing._000O00000Ooo00o00Oo;
import androidx.vectordrawable._0ooo00;
import androidx.vectordrawable.animated._0000O000000oOo0000;

import anchor.Anchor;

import coroutines.Checkpoint;
import coroutines.Ticker;

import arrays.ArrayLengthUtil;

import cn.lanrofen.databinding.model.LoginDataModel;
import cn.lanrofen.databinding.model.LoginResponseParser;
import cn.lanrofen.webapp.model.WebAppState;

import com.Belnofen.WoodenLetter.activitys.search.TextCodec;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.app.dialog.DialogUtils;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortgageCalculatorUtils;
import com.Belnofen.WoodenLetter.program.calculator.CalculatorSupport;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyImageUtils;
import com.Belnofen.WoodenLetter.program.devicetools.DataLoader;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoState;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoFlags;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.BodyDetector;
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifStringDecoder;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridHelper;
import com.Belnofen.WoodenLetter.services.ServiceFlags;
import com.Belnofen.WoodenLetter.services.StringDecoder;
import com.Belnofen.WoodenLetter.ui.online.OnlineStringCodec;
import com.afollestad.rxkprefs._0OOoOOo0;
import com.alipay.android.phone.mrpc.core.a._0000O000000o00O000oO;
import com.alipay.apmobilesecuritysdk.otherid._0000O000000o00oOo0O0Oo;
import com.alipay.tscenter.biz.rpc.vkeydfp.request._000O00000Oo00o0OOoOoo;
import com.alipay.tscenter.biz.rpc.vkeydfp.request._0o00OOoOo;
import com.alipay.tscenter.biz.rpc.vkeydfp.result._0000O000000ooOOOo0;
import com.google.android.material.bottomappbar._000O00000Oo0OOoOoo0;
import com.google.android.material.button.oo0o0o00;
import com.google.android.material.card._000O00000Ooo00oO0O0;
import com.google.android.material.internal._000O00000Oo0o00O00oo;
import com.google.android.material.switchmaterial._0000O000000oo0oOooo;
import com.google.android.material.theme.O00Oo0O0;
import com.google.gson.internal._000O00000Oo000OoOO0o0;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.ads.nativ.o0O00o0o;
import com.qq.e.comm.managers.setting._0000O000000ooO0o0OOO;
import com.qq.e.comm.util._0000O000000ooooo00OO;
import com.tencent.mm.opensdk.modelbiz._000O00000Oo0Ooo0o0;
import com.tencent.mm.opensdk.modelmsg.o0OoO0Oo;
import com.tencent.tauth._0000O000000o0OOo00O;
import com.zjun.widget._000O00000Ooo0Oo0O;

import metrics.Metrics;

import events.EventGate;

import layout.LayoutPass;

import errors.ErrorFormatter;

import frames.FrameClock;

import common.DialogState;
import common.NetworkHelper;

import network.NetworkChecker;

import geometry.Bounds;

import history.History;

import input.InputState;

import io.reactivex.internal.observers._0000O000000ooO00oOo;
import io.reactivex.internal.observers.oo0OOo0o;
import io.reactivex.internal.operators.observable._0000O000000ooO0ooO;
import io.reactivex.internal.operators.observable.o00o0O00;

import jobs.JobQueue;

import keys.KeyRing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics._0000O000000oooooOooo;
import kotlin.text._000O00000Oo0Ooo0oOO;
import kotlin.text._000O00000Ooo0OOO0Oo;

import kotlinx.coroutines.scheduling._0000O000000o00OoO00Oo;

import lists.ListCursor;

import locale.LocaleState;

import loading.LoadProgress;

import media.MediaState;

import util.ArrayUtils;

import modes.FlagChecker;
import modes.SuspendMarker;

import me.zhanghai.android.materialprogressbar._0000O000000ooO0O0;
import me.zhanghai.android.materialprogressbar.internal._000O00000Oo0o0OOoOoO;

import accounts.AccountDataReader;

import probe.ProbeState;

import options.OptionState;

import pages.AccountPages;

import orders.OrderState;

import app.util2.UserHelper;

import currency.CurrencyGate;

import clicks.ClickHelper;

import sessions.SessionState;

import app.ui.helpers.AppUiHelper;

import themes.ThemeState;

import text.ShortArrayText;

import updates.UpdateState;

import views.ViewState;

import values.ValueCache;

import app.cache.CacheHelpers;
import app.cache.NetworkHelpers;

import windows.WindowState;

import transfers.TransferState;

import clock.ClockUtils;

import yields.YieldCounter;

import yyydjk.com.library._0000O000000o0O0oO0O0;
import yyydjk.com.library._000O00000Oo00OOOoOO;

import pay.IntentUtils;

import base.BaseActivities;

import zones.ZoneState;

import app.fragment.Logger;

/** Coroutine that submits a new user name for {@link IDUpdateActivity}. */
@coroutines.DebugMetadata(c = "com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity$requestSettingsUName$1", f = "IDUpdateActivity.kt", l = 79, m = "invokeSuspend")
final class UpdateCoroutine extends coroutines.SuspendLambda implements functions.Function2 {
    /**
     * Read only through decodeTable, which hands back this same array rather than a copy, so every
     * decoding case in invokeSuspend works on one shared instance and any write into it would
     * change all text decoded afterwards.
     */
    private static final short[] encodedTable = {3013, 3015, 3018, 3018, 2950, 3026, 3017, 2950, 2945, 3028, 3011, 3029, 3027,
            3019, 3011, 2945, 2950, 3012, 3011, 3008, 3017, 3028, 3011, 2950, 2945, 3023, 3016, 3024, 3017, 3021, 3011,
            2945, 2950, 3025, 3023, 3026, 3022, 2950, 3013, 3017, 3028, 3017, 3027, 3026, 3023, 3016, 3011, 2468, 2443,
            2492, 2493, 2493, 2470, 2471, 1633, 1635, 1652, 1641, 1654, 1641, 1652, 1657};
    /**
     * Resume point for invokeSuspend: a new instance starts at the Java default 0, and the
     * first-entry case stores 1 just before the external call; create does not copy it, so every
     * copy begins at 0 again.
     */
    int label;
    /**
     * Name that is passed to the external call and later written into the account user info;
     * create carries it into each new instance by reading it through getUname.
     */
    final String uname;
    /**
     * Screen whose base form, buttons and message display invokeSuspend works with; every read
     * goes through the static getActivity.
     */
    final IDUpdateActivity activity;

    /**
     * Only stores the two values; the continuation goes to the superclass together with the result
     * of the XOR expression on the next line.
     */
    UpdateCoroutine(String uname, IDUpdateActivity activity, Continuation<? super UpdateCoroutine> continuation) {
        // (a & ~b) | (~a & b) is a XOR b written out; with a = 6 and b = 3 it gives (6 & ~3) | (~6
        // & 3) = 4 | 1 = 5, and the same pattern masks offsets, counts and flags throughout the
        // file.
        super(4441405 & ~0x43c53f | ~4441405 & 0x43c53f, (Continuation) continuation);
        this.uname = uname;
        this.activity = activity;
    }

    /**
     * Result starts as null, is set to null again in one case and to encodedTable in another, so
     * callers receive either null or the shared array itself, never a new one.
     */
    public static short[] decodeTable() {
        // Start state; each pass turns the string into a key through
        // _0000O000000o000O000ooo0._0000O000000o00OO000oo_3 and XORs it with 0xdc83 to pick a
        // case, and the other methods repeat this with their own constant.
        String state = "\u06e8\u06e5\u06e0";
        short[] result = null;
        short[] source = null;
        // A break leaves only the switch and lands on the reset below it; only the case that
        // returns ends the loop, and a key matching no case goes to default, which keeps the same
        // state and keys it again.
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0xdc83) {
                case 1709312:
                    // Values of these counter-style calls are only compared to choose the next
                    // state string; none of them flows into result or source.
                    if (_000O00000Ooo00o00Oo._0000O000000ooooO00oo_2() > 0) {
                        state = ListCursor.position() <= 0 ? "\u06e1\u06e0\u06e7" : "\u06e1\u06e2\u06e3";
                        continue;
                    }
                    break;
                case 1729052:
                    // At this point result holds whichever of null or encodedTable the assigning
                    // cases stored last.
                    return result;
                case 1729184:
                    state = "\u06e3\u06df\u06e3";
                    result = null;
                    continue;
                case 1730185:
                    state = ArrayLengthUtil.length() <= 0 ? "\u06e1\u06e6\u06df" : "\u06e5\u06e4\u06e2";
                    continue;
                case 1730242:
                    break;
                case 1731175:
                case 1732289:
                    if (_000O00000Oo0OO0Oo00._0000O000000o0Oo0oOo0() >= 0) {
                        Ticker.tick();
                        continue;
                    }
                    state = "\u06e5\u06e8\u06e2";
                    continue;
                case 1731204:
                    state = "\u06e3\u06e6\u06e7";
                    continue;
                case 1733217:
                    // The only assignment to source, so the value copied into result later can
                    // only be this static array.
                    source = encodedTable;
                    if (Bounds.width() >= 0) {
                        o0O00o0o._0000O000000o0o00OOoo0();
                        continue;
                    }
                    state = "\u06df\u06e5\u06e8";
                    continue;
                case 1735292:
                    if (WindowState.count() < 0) {
                        state = "\u06e8\u06e5\u06e0";
                    }
                    continue;
                case 1735489:
                    // Both branches copy source into result; the comparison only decides whether
                    // the state string changes or the side call runs.
                    if (_0000O000000o0OoO00O0._000O00000Ooo0OO000o() <= 0) {
                        ExifStringDecoder.getMaskValue();
                        result = source;
                        continue;
                    }
                    state = "\u06e5\u06e8\u06e2";
                    result = source;
                    continue;
                default:
                    continue;
            }
            state = "\u06e4\u06e1\u06e7";
        }
    }

    /**
     * Static reader for the activity field: the cast throws ClassCastException for any argument
     * that is not an UpdateCoroutine, and a null argument fails once the reading case runs.
     */
    public static IDUpdateActivity getActivity(Object instance) {
        String state = "\u06e5\u06e3\u06e7";
        IDUpdateActivity result = null;
        IDUpdateActivity stored = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aba81) {
                case 1160:
                    if (NineGridHelper.gridSize() > 0) {
                        state = MortgageCalculatorUtils.rateIndex() <= 0 ? "\u06e7\u06df\u06e2"
                                : "\u06df\u06e8\u06e3";
                        continue;
                    }
                    break;
                case 3076:
                case 4761:
                    state = "\u06e5\u06e6";
                    continue;
                case 3456:
                    if (_0OOoOOo0._000O00000Oo0O0OOoo0() <= 0) {
                        _0000O000000ooO00oOo._0000O000000o0O00o0O0o();
                        continue;
                    }
                    state = "\u06e1\u06e0\u06e3";
                    continue;
                case 4763:
                    // The one read of the field; result starts null, is cleared again at case 5157
                    // and takes this value at case 32654, so the method returns the field or null.
                    stored = ((UpdateCoroutine) instance).activity;
                    if (oo0o0o00._0000O000000o0oOOoO00O_2() < 0) {
                        state = "\u06e7\u06df\u06e7";
                    }
                    continue;
                case 5157:
                    if (_000O00000Oo00OOOoOO._0O0OoooO() >= 0) {
                        result = null;
                        continue;
                    }
                    state = "\u06e7\u06e8\u06e3";
                    result = null;
                    continue;
                case 7676:
                    if (LocaleState.index() <= 0) {
                        _0000O000000ooooo00OO._0000O000000ooO0o0O00();
                        continue;
                    }
                    state = "\u06e5\u06e3\u06e7";
                    continue;
                case 30855:
                    break;
                case 31907:
                    state = "\u06df\u06e8\u06e1";
                    continue;
                case 32654:
                    // Both branches store the read field into result; the comparison only steers
                    // the next state.
                    if (LoginResponseParser.status() <= 0) {
                        result = stored;
                        continue;
                    }
                    state = "\u06e5\u06e6";
                    result = stored;
                    continue;
                case 1730080:
                    return result;
                default:
                    continue;
            }
            state = "\u06e3\u06e7\u06e5";
        }
    }

    /**
     * Same loop shape as getActivity, applied to the int label; result defaults to 0, the value
     * invokeSuspend sends down its mode 0 branch, so a path that never copies the field reports 0.
     */
    public static int getLabel(Object instance) {
        String state = "\u06e2\u06e3\u06e2";
        int result = 0;
        int labelValue = 0;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ab262) {
                case 163:
                    if (_0000O000000ooOoOoO0O.ooOO000o() <= 0) {
                        if (_0000O000000ooOO0o0oo.oO000O00() >= 0) {
                            LayoutPass.pass();
                            continue;
                        }
                        state = "\u06e2\u06e5\u06e8";
                        continue;
                    }
                    break;
                case 167:
                    if (_0000O000000oo0OOO0O0._0O0oOOoO() <= 0) {
                        ThemeState.apply();
                        result = labelValue;
                        continue;
                    }
                    state = "\u06e1\u06df\u06e2";
                    result = labelValue;
                    continue;
                case 359:
                    // Reads label into labelValue; case 167 later copies it into result in both
                    // branches, while case 7456 clears result to 0 in both of its branches.
                    labelValue = ((UpdateCoroutine) instance).label;
                    state = ErrorFormatter.mode() >= 0 ? "\u06e6\u06e5\u06e5" : "\u06e2\u06e3\u06e6";
                    continue;
                case 2233:
                case 3078:
                    if (Metrics.sample() <= 0) {
                        _00O000OOo0._0000O000000ooOO0OOoo();
                        continue;
                    }
                    state = "\u06e1\u06df\u06e2";
                    continue;
                case 7398:
                    return result;
                case 7456:
                    if (_0000O000000ooO0O0._0000O000000o0oOo0ooo() <= 0) {
                        state = "\u06e6\u06e3\u06e3";
                        result = 0;
                        continue;
                    }
                    state = "\u06df\u06e8";
                    result = 0;
                    continue;
                case 30474:
                    break;
                case 30697:
                    state = "\u06e1\u06e5\u06e6";
                    continue;
                case 31654:
                    if (_000O00000Ooo0OOO0Oo.o0o00o0() >= 0) {
                        _000O00000Oo00O0OooOO.oOO0oOOO();
                        state = "\u06e4\u06e7\u06e5";
                        continue;
                    }
                    state = "\u06e2\u06e3\u06e2";
                    continue;
                case 1730955:
                    state = "\u06e4\u06e8\u06df";
                    continue;
                default:
                    continue;
            }
            // After a break the state changes only when this check is positive; otherwise the same
            // state string is dispatched again on the next pass.
            if (_0000O000000oooooOooo._0O0O0oO0() > 0) {
                state = "\u06e7\u06e3\u06e7";
            }
        }
    }

    /**
     * Static reader for uname, used by create to carry the name into a new instance and by
     * invokeSuspend both for the call argument and for the user info update; the cast rules match
     * getActivity.
     */
    public static String getUname(Object instance) {
        String state = "\u06df\u06e5\u06e7";
        String result = null;
        String unameValue = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1abdc7) {
                case 1954:
                    if (_000O00000Ooo0O00OoO._0000O000000o00O000OooO() >= 0) {
                        _0000O000000oOo0000._0000O000000o0oO0O0O0O();
                        result = null;
                        continue;
                    }
                    state = "\u06e7\u06e8\u06e3";
                    result = null;
                    continue;
                case 2946:
                    if (Anchor.depth() < 0) {
                        state = "\u06df\u06e5\u06e7";
                    }
                    continue;
                case 4795:
                    if (_0000O000000o0OOo00O._0000O000000o0oOO0o() >= 0) {
                        state = "\u06e1\u06df\u06e8";
                        result = unameValue;
                        continue;
                    }
                    state = "\u06e7\u06e0";
                    result = unameValue;
                    continue;
                case 6662:
                    if (WebAppState.version() < 0) {
                        if (_000O00000Oo0O0oooOO._0000O000000oo0O00O0O() >= 0) {
                            ListCursor.position();
                            continue;
                        }
                        state = "\u06df\u06e6\u06e4";
                        continue;
                    }
                    break;
                case 6682:
                    // The field read; case 4795 copies it into result in both branches, and case
                    // 1954 clears result in both of its branches.
                    unameValue = ((UpdateCoroutine) instance).uname;
                    if (_000O00000Ooo00oooO._0Ooooo0() > 0) {
                        state = "\u06e1\u06e7\u06e2";
                    }
                    continue;
                case 31682:
                case 31872:
                    state = "\u06e7\u06e0";
                    continue;
                case 31717:
                    state = "\u06e6\u06df\u06e0";
                    continue;
                case 1728998:
                    if (oO0OOoO._0000O000000o0o000o0() > 0) {
                        state = "\u06e4\u06e4\u06e5";
                    }
                    continue;
                case 1728923:
                    break;
                case 1728798:
                    return result;
                default:
                    continue;
            }
            // Every break lands here and moves to one fixed state string.
            state = "\u06e1\u06e2";
        }
    }

    /**
     * Calls create on the cast instance, passing value and continuation through; create ignores
     * value, so the new object depends only on the continuation and the instance's own fields.
     */
    public static Continuation createCoroutine(Object instance, Object value, Object continuation) {
        String state = "\u06e1\u06e6\u06e0";
        Continuation result = null;
        Continuation<lang.Unit> created = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aaf41) {
                case 26:
                    if (TransferState.progress() > 0) {
                        if (ClickHelper.clickCount() <= 0) {
                            CurrencyGate.open();
                            continue;
                        }
                        state = "\u06e3\u06e1\u06e4";
                        continue;
                    }
                    break;
                case 1082:
                case 26279:
                    state = "\u06e6\u06e0\u06df";
                    continue;
                case 5409:
                    state = "\u06e8\u06e6\u06e4";
                    continue;
                case 5507:
                    state = _0000O000000o0OoOO0O._0000O000000ooo0000O0() >= 0 ? "\u06e5\u06e5\u06e6" : "\u06e0\u06e5\u06e0";
                    continue;
                case 5571:
                    if (JobQueue.size() > 0) {
                        state = "\u06e1\u06e6\u06e0";
                    }
                    continue;
                case 6407:
                    // The only construction point; case 26982 copies created into result in both
                    // branches, and case 26343 clears result in both of its branches.
                    created = ((UpdateCoroutine) instance).create(value, (Continuation) continuation);
                    state = "\u06e7\u06e8\u06e8";
                    continue;
                case 26118:
                    break;
                case 26343:
                    if (OptionState.selected() >= 0) {
                        state = "\u06e3\u06e3\u06e3";
                        result = null;
                        continue;
                    }
                    state = "\u06e4\u06e7\u06e5";
                    result = null;
                    continue;
                case 26982:
                    if (oOOOoOO0.oOOO0o0O() <= 0) {
                        result = created;
                        continue;
                    }
                    state = "\u06e6\u06e0\u06df";
                    result = created;
                    continue;
                case 28196:
                    return result;
                default:
                    continue;
            }
            state = ZoneState.offset() >= 0 ? "\u06e1\u06e7\u06e6" : "\u06e4\u06e4\u06e0";
        }
    }

    /**
     * Forwards to the typed invoke overload, because scope and continuation are cast to
     * CoroutineScope and Continuation at the call; a scope of another type throws
     * ClassCastException there.
     */
    public static Object invokeCoroutine(Object instance, Object scope, Object continuation) {
        String state = "\u06e6\u06e1\u06e7";
        Object returned = null;
        Object invokeResult = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1abe5e) {
                case 1010:
                    if (_000O00000Oo000OoOO0o0._0OOOO0() < 0) {
                        state = "\u06e8\u06e2\u06e8";
                    }
                    continue;
                case 1278:
                    return returned;
                case 2209:
                    break;
                case 4444:
                    state = _0000O000000o00O0OoOO._000O00000Oo0O00oO0Oo() >= 0 ? "\u06e0\u06e5\u06e0" : "\u06e6\u06e1\u06e7";
                    continue;
                case 5505:
                case 30576:
                    if (CalculatorSupport.getMagicValue() > 0) {
                        state = "\u06e4\u06e6\u06e2";
                    }
                    continue;
                case 6522:
                    if (KeyRing.count() >= 0) {
                        _0000O000000ooo0o000.ooO0oOO0();
                        returned = null;
                        continue;
                    }
                    state = "\u06e5\u06e0\u06e7";
                    returned = null;
                    continue;
                case 30846:
                    if (SessionState.age() < 0) {
                        state = "\u06df\u06e0\u06e5";
                    }
                    continue;
                case 32722:
                    if (MediaState.volume() > 0) {
                        if (NetworkHelper.networkType() > 0) {
                            state = "\u06e8\u06e2";
                        }
                        continue;
                    }
                    break;
                case 1729057:
                    if (OrderState.count() >= 0) {
                        returned = invokeResult;
                        continue;
                    }
                    state = "\u06e4\u06e6\u06e2";
                    returned = invokeResult;
                    continue;
                case 1729188:
                    // The typed invoke creates and runs a new coroutine, so invokeResult is
                    // whatever that new instance's invokeSuspend returned; case 1729057 passes it
                    // to returned in both branches.
                    invokeResult = ((UpdateCoroutine) instance).invoke((scopes.CoroutineScope) scope, (Continuation) continuation);
                    if (_000O00000Oo0o0OOoOoO._0OOoOo00() >= 0) {
                        _0000O000000o0OOOO0o0._0oOoOooOO();
                        continue;
                    }
                    state = "\u06e4\u06e3";
                    continue;
                default:
                    continue;
            }
            state = DailyImageUtils.imageCount() >= 0 ? "\u06df\u06e8\u06e7" : "\u06e7\u06e8\u06e1";
        }
    }

    /**
     * Runs invokeSuspend on the cast instance with value as its argument, and returns that call's
     * result unchanged through case 32558, which assigns it in both branches.
     */
    public static Object runInvokeSuspend(Object instance, Object value) {
        String state = "\u06e4\u06df\u06e6";
        Object returned = null;
        Object invoked = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac5ab) {
                case 172:
                    return returned;
                case 25173:
                    if (AppUiHelper.uiState() > 0) {
                        state = "\u06e3\u06e5\u06e2";
                    }
                    continue;
                case 27350:
                    if (LocaleState.index() <= 0) {
                        StringDecoder.prepare();
                        continue;
                    }
                    state = "\u06e5\u06e8\u06df";
                    continue;
                case 27395:
                    // invoked is the direct return of invokeSuspend; case 29547 may first clear
                    // returned, but only case 32558 copies invoked into it.
                    invoked = ((UpdateCoroutine) instance).invokeSuspend(value);
                    if (DialogUtils.dialogCount() < 0) {
                        state = "\u06e4\u06e5\u06e6";
                    }
                    continue;
                case 27438:
                    state = "\u06e4\u06df\u06e6";
                    continue;
                case 28272:
                case 31543:
                    state = "\u06e7\u06df\u06df";
                    continue;
                case 28303:
                    break;
                case 29547:
                    state = "\u06e1\u06e7\u06e3";
                    returned = null;
                    continue;
                case 31840:
                    if (IntentUtils.pendingCount() <= 0) {
                        if (_0000O000000ooO0o0OOO._0000O000000oo000O00() >= 0) {
                            com.Belnofen.WoodenLetter.ui.online.DownloadHelper.computeKey();
                            continue;
                        }
                        state = "\u06e1\u06e0\u06e7";
                        continue;
                    }
                    break;
                case 32558:
                    if (_000O00000Ooo0Oo0O.oO00OOOO() >= 0) {
                        com.Belnofen.WoodenLetter.program.imageutils.watermark.DialogHelper.getFlagMask();
                        returned = invoked;
                        continue;
                    }
                    state = "\u06e7\u06df\u06df";
                    returned = invoked;
                    continue;
                default:
                    continue;
            }
            // After a break, a non-positive frame count forces one state and any other count
            // forces another, so this path always changes the state.
            if (FrameClock.frame() <= 0) {
                _0ooo00._0oOo0ooO();
                state = "\u06e1\u06df\u06e7";
                continue;
            }
            state = "\u06df\u06e7\u06e6";
        }
    }

    /**
     * Builds a new instance with this one's uname and activity and the given continuation; value
     * is not used, and since label is not copied the new object starts at 0.
     */
    @Override
    public final Continuation<lang.Unit> create(Object value, Continuation<?> continuation) {
        String state = "\u06e0\u06e3\u06e1";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac56b) {
                case 25135:
                    if (_0000O000000oooooOooo._0O0O0oO0() <= 0) {
                        ListCursor.position();
                        state = "\u06e6\u06e5\u06e7";
                        continue;
                    }
                    state = "\u06e0\u06e3\u06e1";
                    continue;
                case 28245:
                    // The double cast only adapts the generic type; getUname and getActivity are
                    // the static readers above, called here on this.
                    return (Continuation<lang.Unit>) (Continuation) new UpdateCoroutine(getUname(this),
                            getActivity(this), (Continuation) continuation);
                default:
                    continue;
            }
        }
    }

    /**
     * Untyped entry that forwards through invokeCoroutine to the typed overload below; its key
     * comes from a constant string, so every pass of the loop selects the same case.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e5\u06e6\u06e1") ^ 0x1aaf99) {
                case 4601:
                    return invokeCoroutine(this, (scopes.CoroutineScope) scope, (Continuation) continuation);
                case 7634:
                    if (_0000O000000o0OOOoO00._000O00000Oo0OoooO0o() >= 0) {
                        BodyDetector.reset();
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Uses this instance only as a template: createCoroutine builds a copy bound to continuation,
     * and runInvokeSuspend starts that copy with the value of _0000O000000o000O000ooo0._0O0oO000()
     * as its argument.
     */
    public final Object invoke(scopes.CoroutineScope scope, Continuation<? super lang.Unit> continuation) {
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e7\u06e4\u06e2") ^ 0x1ac18b) {
                case 1070:
                    return runInvokeSuspend((UpdateCoroutine) createCoroutine(this, scope, continuation), _0000O000000o000O000ooo0._0O0oO000());
                default:
                    continue;
            }
        }
    }

    // State machine driven by encoded state strings; label 1 marks resumption after the request call.
    @Override
    public final Object invokeSuspend(Object arg) {
        // All locals persist across loop passes, so a value stored in one case is read in a later
        // one; each stays null, 0 or false until its assigning case has run.
        Button button = null;
        // Holds boxed constants; cases 2146, 6338 and 7301 fill all nine slots between them, and
        // every reading case unboxes with (Integer), which throws NullPointerException if the
        // array or that slot is still null.
        Object[] values = null;
        // Holds the marker from SuspendMarker.get() after case 128, or the value set at case 7649,
        // and is what case 3137 returns.
        Object result = null;
        short[] table = null;
        int offset = 0;
        String name = null;
        String uname = null;
        short[] messageTable = null;
        short[] keyTable = null;
        int keyIndex = 0;
        String decodedKey = null;
        int flags = 0;
        LoginDataModel.UserAccountData.UserInfoDTO userInfo = null;
        Throwable error = null;
        Button targetButton = null;
        Button nextButton = null;
        Object value = null;
        int count = 0;
        com.Belnofen.WoodenLetter.services.ApiService apiService = null;
        IDUpdateActivity activity = null;
        boolean flag = false;
        String message = null;
        int keyCount = 0;
        int keyEnd = 0;
        com.Belnofen.WoodenLetter.BaseActivity activityBase = null;
        LoginDataModel.UserAccountData data = null;
        IDUpdateActivity updateActivity = null;
        AccountManageActivity accountActivity = null;
        Button accountButton = null;
        Logger logger = null;
        // Start state; the key is the helper value XORed with 0x1ab663. A case that ends without
        // break, continue or return falls into the next label, which is how several null and false
        // checks share code.
        String state = "\u06e5\u06e3\u06df";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ab663) {
                case 34:
                    if (DataLoader.loadState() <= 0) {
                        MortgageCalculatorUtils.rateIndex();
                        state = "\u06e2\u06e5\u06e2";
                        continue;
                    }
                    state = "\u06e7\u06e1\u06e7";
                    continue;
                case 72:
                    // Collects what the result-handling cases need: the activity, the name, a
                    // boolean computed from value, and messageTable, which is the shared
                    // encodedTable again.
                    activity = getActivity(this);
                    uname = getUname(this);
                    flag = com.litesuits.android.view._0000O000000oooO0._000O00000Oo0o0OO0O(value);
                    messageTable = decodeTable();
                    // The comparison only chooses between a side call and a state change; the
                    // values gathered above are stored in both branches.
                    if (ooOOoo0._0000O000000o0o0oO0o0o() <= 0) {
                        o0OoO0Oo._0oo0000();
                        continue;
                    }
                    state = "\u06e6\u06e2\u06e5";
                    continue;
                case 128:
                    {
                        // The marker is fetched before the label check, so the identity test after
                        // the external call compares against this same object.
                        result = SuspendMarker.get();
                        // Label 0 breaks to the post-switch check, label 1 picks one of two resume
                        // states, and any other label goes to a third state string.
                        int mode = getLabel(this);
                        if (mode != 0) {
                            if (mode == 1) {
                                if (_0000O000000o00O000oO._0000O000000ooOOoOO0O() <= 0) {
                                    _0000O000000o0Ooo0oO._0000O000000ooo0O0o();
                                    state = "\u06e2\u06e3";
                                    continue;
                                }
                                state = "\u06e2\u06e1\u06e2";
                                continue;
                            }
                            state = "\u06e0\u06e6\u06df";
                            continue;
                        }
                        break;
                    }
                case 152:
                    break;
                case 320:
                    // Passes the service object, the name and this coroutine to the external call.
                    // If the return is the very object held in result, the case continues without
                    // falling through; any other return falls into case 1185 with value already
                    // set.
                    value = _0000O000000oOoooo._0000O000000ooOOOo00o(apiService, name, this);
                    if (value == result) {
                        if (_00ooo0000.o000OOo() < 0) {
                            state = "\u06e4\u06e2\u06e0";
                        }
                        continue;
                    }
                case 1185:
                case 7615:
                    if (_000O00000Ooo0OOO0Oo.o0o00o0() >= 0) {
                        TextCodec.getSeed();
                        continue;
                    }
                    state = "\u06e3\u06e0\u06e8";
                    continue;
                case 353:
                    // A null button makes ClockUtils.report receive message and clears
                    // targetButton in both branches; a non-null button falls through into case
                    // 1731235.
                    if (button == null) {
                        ClockUtils.report(message);
                        if (LoadProgress.percent() <= 0) {
                            targetButton = null;
                            continue;
                        }
                        state = "\u06e0\u06e5\u06e3";
                        targetButton = null;
                        continue;
                    }
                case 1731235:
                    if (History.size() > 0) {
                        state = "\u06e4\u06e1\u06e0";
                    }
                    continue;
                case 2944:
                    // Only a non-null data produces userInfo; a null data falls through to case
                    // 1155, which changes state without touching userInfo.
                    if (data != null) {
                        userInfo = UserHelper.getUserInfo(data);
                        if (oo0OOo0o._000O00000Oo0Oo0oO00() <= 0) {
                            state = "\u06e6\u06e2\u06e3";
                            continue;
                        }
                        state = "\u06df\u06e6\u06e0";
                        continue;
                    }
                case 1155:
                    state = "\u06e2\u06e4\u06e6";
                    continue;
                case 1159:
                    if (_0000O000000o00oOo0O0Oo._000O00000Oo0O0oO() >= 0) {
                        _0000O000000o00o0OOoOoo._0000O000000oooooOOOO();
                        continue;
                    }
                    state = "\u06e6\u06df\u06e0";
                    continue;
                case 1212:
                    // Stores the base activity together with flags XOR 0x6786ec, then casts the
                    // result of the call chain on the next line to AccountManageActivity; a null
                    // there falls into case 3075 and leaves data unset.
                    CacheHelpers.store(activityBase, ~flags & 0x6786ec | ~0x6786ec & flags);
                    accountActivity = (AccountManageActivity) _000O00000Oo0Ooo0oOO._0000O000000ooOoOoO0o(_000O00000Oo0o00O00oo._0000O000000ooOoOo000(_000O00000Ooo00oO0O0._0000O000000oo00O0O0o_2()),
                            AccountManageActivity.class);
                    if (accountActivity != null) {
                        data = AccountDataReader.read(accountActivity);
                        state = "\u06e5\u06e2\u06e0";
                        continue;
                    }
                case 3075:
                    if (AiPhotoFlags.flags() < 0) {
                        state = "\u06e4\u06e2\u06e3";
                    }
                    continue;
                case 1248:
                    // arg first goes to a call whose return is unused, then is cast to
                    // lang.Resource, which throws ClassCastException for any other type, and the
                    // call's return becomes value for the later error and flag checks.
                    _0000O000000oo0OOO0O0._0OOo0oo0(arg);
                    value = _000O00000Oo0OOoOoo0._0000O000000o00O000Ooo0((lang.Resource) arg);
                    state = "\u06e0\u06e5\u06e0";
                    continue;
                case 1250:
                case 3203:
                    if (YieldCounter.count() >= 0) {
                        _0000O000000o00OoO00Oo.oooo0O0O();
                        continue;
                    }
                    state = "\u06e1\u06e5\u06e4";
                    continue;
                case 6435:
                    // A null userInfo only steers the state; a non-null one falls through into
                    // case 1253, leaving the name write at case 1731096 as the only user of it.
                    if (userInfo == null) {
                        if (_000O00000Oo00o0OOoOoo._0oOOOOOoO() > 0) {
                            state = "\u06e3\u06e1\u06df";
                        }
                        continue;
                    }
                case 1253:
                    if (Checkpoint.position() <= 0) {
                        OnlineStringCodec.warmUp();
                        state = "\u06e2\u06e3\u06e2";
                        continue;
                    }
                    state = "\u06e4\u06df";
                    continue;
                case 1258:
                    // accountActivity must be set by case 1212 before this runs; the page read
                    // from it goes straight to BodyDetector.detect.
                    BodyDetector.detect(AccountPages.page(accountActivity));
                    if (_0o00OOoOo._000O00000Oo00O0OooOO_2() <= 0) {
                        _000O00000Oo0Ooo0o0._0O0oOO0o();
                        continue;
                    }
                    state = "\u06e4\u06e2\u06e3";
                    continue;
                case 1372:
                    // decodedKey is decoded from keyTable with index, end and count each XORed
                    // with its own mask, so a slot value and its mask must change together or the
                    // decoded span moves.
                    decodedKey = ShortArrayText.decode(keyTable, ~keyIndex & 0x8a54d1 | ~0x8a54d1 & keyIndex,
                            ~keyEnd & 0x6ef254 | ~0x6ef254 & keyEnd, ~keyCount & 0x6cf888 | ~0x6cf888 & keyCount);
                    // When flag is true, value is cast to Boolean, so a value of another type
                    // throws ClassCastException here; when flag is false, control falls through
                    // into case 7648.
                    if (flag) {
                        _0000O000000oo0oOooo._0000O000000ooooo0oo0((Boolean) value);
                        if (NetworkHelpers.status() <= 0) {
                            _0000O000000o0OOOO0o0._0oOoOooOO();
                            continue;
                        }
                        state = "\u06e6\u06e8\u06e7";
                        continue;
                    }
                case 7648:
                    state = "\u06e7\u06e6\u06e5";
                    continue;
                case 1406:
                case 29486:
                    if (com.qq.e.comm.adevent._0000O000000o00O000oO._0000O000000oooo0oooo() < 0) {
                        state = "\u06e2\u06e1\u06e8";
                    }
                    continue;
                case 1407:
                    state = "\u06df\u06e1\u06e7";
                    accountButton = null;
                    continue;
                case 2146:
                    // Creates the array and fills three slots; together with cases 6338 and 7301,
                    // each index from 0 to 8 receives exactly one value.
                    values = new Object[9];
                    values[8] = new Integer(8322103);
                    values[5] = new Integer(5256986);
                    values[2] = new Integer(2135165);
                    state = "\u06e1\u06e0\u06e0";
                    continue;
                case 2241:
                    // Throws with text decoded from table, using offset and count each XORed with
                    // its mask; table, offset and count are set only at case 7674.
                    throw new IllegalStateException(_0000O000000o0oo00ooOO._0000O000000oo0o0Oo0(table, 0,
                            ~offset & 0x503735 | ~0x503735 & offset, ~count & 0x7ef791 | ~0x7ef791 & count));
                case 2980:
                case 29664:
                    if (_0000O000000o0OOO._0000O000000o0OO0o0() < 0) {
                        state = "\u06e5\u06e0\u06df";
                    }
                    continue;
                case 3015:
                    // targetButton may be null here when case 353 cleared it, and that null is
                    // passed on unchanged to ServiceFlags.attach.
                    ServiceFlags.attach(targetButton);
                    if (_0000O000000ooO0ooO.o0oOo0O0() <= 0) {
                        _0000O000000o0O0oO0O0._0OOoO00();
                        continue;
                    }
                    state = "\u06e0\u06e5\u06e7";
                    continue;
                case 7649:
                    // Overwrites the marker with the same call the typed invoke uses for its
                    // argument, then falls into the return case.
                    result = _0000O000000o000O000ooo0._0O0oO000();
                case 3137:
                    return result;
                case 3142:
                    // If the activity yields no button, message is reported and the state moves
                    // on; a non-null button falls through into case 32737 and is later passed to
                    // ServiceFlags.attach at case 4390.
                    accountButton = _0O00O0oo._0000O000000o0O0oO0Oo(activity);
                    if (accountButton == null) {
                        ClockUtils.report(message);
                        state = "\u06e0\u06e3\u06e7";
                        continue;
                    }
                case 32737:
                    if (ProbeState.value() <= 0) {
                        ClockUtils.tick();
                        continue;
                    }
                    state = "\u06df\u06e1\u06e7";
                    continue;
                case 3168:
                    if (InputState.pressed() >= 0) {
                        _0000O000000o0o0oO0OO0._0000O000000ooOoo0000();
                        // Both branches copy button into nextButton, which case 29545 later moves
                        // into targetButton.
                        nextButton = button;
                        continue;
                    }
                    state = "\u06e7\u06df\u06e2";
                    nextButton = button;
                    continue;
                case 4390:
                    ServiceFlags.attach(accountButton);
                    if (AiPhotoState.state() > 0) {
                        state = "\u06e7\u06e6\u06e5";
                    }
                    continue;
                case 4538:
                    state = "\u06e2\u06e1\u06e0";
                    continue;
                case 6307:
                    {
                        // Shows decodedKey on the base activity, passes logger, the activity and
                        // the formatted error to one call, then reads the button later tested at
                        // case 353; error and logger come from case 29573 and decodedKey from case
                        // 1372.
                        com.Belnofen.WoodenLetter.BaseActivity baseActivity = BaseActivities.asBase(updateActivity);
                        ArrayUtils.show(baseActivity, decodedKey);
                        _000O00000Ooo0Oo0O._0000O000000o0o0OOoOoO(logger, baseActivity,
                                ErrorFormatter.format(error));
                        button = _0O00O0oo._0000O000000o0O0oO0Oo(updateActivity);
                        if (ValueCache.size() > 0) {
                            state = "\u06e3\u06e7\u06e6";
                        }
                        continue;
                    }
                case 6336:
                    state = "\u06e0\u06e6\u06df";
                    continue;
                case 6338:
                    // Second batch of slots; slots 7 and 4 feed the message decode, slots 6 and 1
                    // the key decode.
                    values[7] = new Integer(6402213);
                    values[4] = new Integer(5631342);
                    values[6] = new Integer(7143048);
                    values[1] = new Integer(9065703);
                    state = "\u06e0\u06e0\u06e6";
                    continue;
                case 6377:
                    // Reads slots 6, 1 and 0, so both case 6338 and case 7301 must have run first;
                    // keyTable is once more the shared array.
                    keyTable = decodeTable();
                    keyCount = (Integer) values[6];
                    keyIndex = (Integer) values[1];
                    keyEnd = (Integer) values[0];
                    if (EventGate.pending() > 0) {
                        state = "\u06e2\u06e7\u06e4";
                    }
                    continue;
                case 7301:
                    // Slot 0 completes the key decode inputs, and slot 3 is read only at case
                    // 29702, where it becomes flags.
                    values[0] = new Integer(7271004);
                    values[3] = new Integer(2138408276);
                    state = "\u06e3\u06e6\u06e6";
                    continue;
                case 7448:
                    if (DialogState.openCount() <= 0) {
                        FlagChecker.check();
                        continue;
                    }
                    state = "\u06e0\u06e8\u06e4";
                    continue;
                case 7453:
                    if (_0000O000000oooooOooo._0O0O0oO0() > 0) {
                        state = "\u06e5\u06e1\u06e3";
                    }
                    continue;
                case 7463:
                    state = _0000O000000ooO000o._000O00000Oo0Ooo00O0() <= 0 ? "\u06e8\u06e7" : "\u06e2\u06e6\u06e0";
                    continue;
                case 7674:
                    // Needs slots 8 and 5 from case 2146; table, count and offset are read only by
                    // the throw at case 2241.
                    table = decodeTable();
                    count = (Integer) values[8];
                    offset = (Integer) values[5];
                    if (NetworkChecker.check() >= 0) {
                        UpdateState.refresh();
                        state = "\u06e6\u06e0\u06e7";
                        continue;
                    }
                    state = "\u06e5\u06e8\u06e5";
                    continue;
                case 29545:
                    if (_0000O000000ooo0o000.ooO0oOO0() <= 0) {
                        _000O00000OoOooOo._0000O000000ooo0OoOo0();
                        // Both branches move nextButton into targetButton, the value case 3015
                        // attaches.
                        targetButton = nextButton;
                        continue;
                    }
                    state = "\u06e5\u06e0\u06df";
                    targetButton = nextButton;
                    continue;
                case 29573:
                    updateActivity = getActivity(this);
                    // error is derived from value; a non-null error sets logger and heads toward
                    // case 6307, while a null error falls through into case 32715.
                    error = o00o0O00._0Oo00Ooo(value);
                    if (error != null) {
                        logger = _0000O000000o0Oo000oo._000O00000Oo00O00O0OOo();
                        if (ViewState.visibility() >= 0) {
                            state = "\u06e0\u06e6\u06e2";
                            continue;
                        }
                        state = "\u06e1\u06e1\u06e0";
                        continue;
                    }
                case 32715:
                    if (LayoutPass.pass() > 0) {
                        state = "\u06e0\u06e5\u06e7";
                    }
                    continue;
                case 29702:
                    // Converts the activity to its base type, shows decodedKey, which case 1372
                    // must already have set, and loads flags from slot 3 for the masked store at
                    // case 1212.
                    O00Oo0O0._0000O000000oo000o00o(BaseActivities.asBase(activity));
                    activityBase = BaseActivities.asBase(activity);
                    ArrayUtils.show(activityBase, decodedKey);
                    flags = (Integer) values[3];
                    if (_0000O000000ooOOOo0.oOOO00o() >= 0) {
                        state = "\u06e2\u06e0";
                        continue;
                    }
                    state = "\u06e2\u06e4\u06e1";
                    continue;
                case 29729:
                    if (InputState.pressed() >= 0) {
                        _0000O000000o00O0OoOo0.oOOO00O0();
                        continue;
                    }
                    state = "\u06e5\u06e3\u06df";
                    continue;
                case 30500:
                    state = "\u06e1\u06e5\u06e4";
                    // Clears userInfo, so a later pass through case 6435 takes the null branch
                    // unless case 2944 sets it again.
                    userInfo = null;
                    continue;
                case 30666:
                    {
                        // message is decoded from messageTable with the values from slots 7, 4 and
                        // 2, each XORed with its own mask; it is the text ClockUtils.report
                        // receives when a button is missing.
                        int mask3 = (Integer) values[2];
                        int mask1 = (Integer) values[7];
                        int mask2 = (Integer) values[4];
                        message = oo0000O0._0oO00oo00(messageTable, mask1 & ~0x61b08a | ~mask1 & 0x61b08a,
                                mask2 & ~0x55ed69 | ~mask2 & 0x55ed69,
                                mask3 & ~0x209db4 | ~mask3 & 0x209db4);
                        state = "\u06e1\u06df\u06e8";
                        continue;
                    }
                case 32708:
                    // First-entry path: gets the service object and the name, and stores label 1
                    // before the external call at case 320, so a later pass that reads label 1
                    // takes the resume branch instead of calling again.
                    _0000O000000oo0OOO0O0._0OOo0oo0(arg);
                    apiService = _0000O000000oo0oo0._0000O000000ooooOOo00();
                    name = getUname(this);
                    label = 1;
                    state = "\u06e3\u06e8\u06e8";
                    continue;
                case 1731096:
                    // Writes the held name into the user info object; case 6435 lets only a
                    // non-null userInfo fall through toward here.
                    userInfo.uname = uname;
                    state = "\u06e2\u06e1\u06e8";
                    continue;
                default:
                    continue;
            }
            // After any break the state moves only when this count is negative; otherwise the same
            // key is dispatched again.
            if (DailyImageUtils.imageCount() < 0) {
                state = "\u06e8\u06e6\u06e5";
            }
        }
    }
}
