/*
 * Runs the logout request for AccountManageActivity as a restartable coroutine body and sends the
 * outcome back to that activity. logout enters through prepareLogout and applyTheme. The coroutine
 * path runs invoke, then callCreate and create to build a fresh instance bound to the same
 * activity, then callInvokeSuspend into invokeSuspend. The label field is the only state kept
 * between entries: zero means first entry, and one means the service call has started and the body
 * is being resumed with its result. Strings the body needs are rebuilt when used from the shared
 * charCodes table, with offsets, lengths and keys kept masked in a boxed array.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import app.dialog.DialogHelper;

import androidx.activity.contextaware._000O00000Ooo00oooO;
import androidx.activity.ktx._0000O000000o00OOoOooo;
import androidx.appcompat.content.res._000O00000Oo0Ooo0O0O;
import androidx.arch.core.internal._0000O000000o00O0OoOo0;
import androidx.browser._000O00000Oo0O0oooOO;
import androidx.cardview._00ooo0000;
import androidx.constraintlayout.helper.widget.oo0000O0;
import androidx.coordinatorlayout.widget._0O00oo0OO;
import androidx.core.content.pm._0000O000000oooOo0o0O;
import androidx.core.graphics.drawable._0000O000000o0Oo000oo;
import androidx.core.hardware.display.oo00oOOo;
import androidx.core.net._0000O000000ooO000o;
import androidx.core.os._0oOoO000;
import androidx.core.text.util.oOOoOoOo;
import androidx.customview._0O00O0oo;
import androidx.customview._0oo00o0O0;
import androidx.databinding.library._0000O000000oooooOoo;
import androidx.documentfile.provider._0Oo;
import androidx.lifecycle.livedata.o0O0Ooo0;
import androidx.loader._000O00000OoOooOo;
import androidx.navigation.fragment._0000O000000oo0oo0;
import androidx.navigation.fragment.ktx._0000O000000ooO0oo0oo;
import androidx.preference._0000O000000ooOO0o0oo;
import androidx.preference._00O0o0OoO;
import androidx.preference.internal._0000O000000oo0OOO0O0;
import androidx.swiperefreshlayout._0000O000000oo0oOoOO0;

import base.BaseGate;
import base.MiscHelper;

import common.CommonGate;

import cache.CacheGate;

import codec.CodecGate;
import codec.ShortStringDecoder;

import checks.CheckGate;

import com.Belnofen.WoodenLetter.activitys.about.AboutHelper;
import com.Belnofen.WoodenLetter.app.dialog.DialogGate;
import com.Belnofen.WoodenLetter.app.dialog.DialogHelper2;
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.StringCodec;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslationHelper;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoHelper;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizDecoder;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchHelper;
import com.Belnofen.WoodenLetter.program.otherutils.StringHelper;
import com.Belnofen.WoodenLetter.program.query.tordano.data.model.TordanoModel;
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertHelper2;
import com.Belnofen.WoodenLetter.services.showapi.CompatHelper;
import com.Belnofen.WoodenLetter.ui.online.ViewBindingHelper;
import com.alipay.mobile.framework.service.annotation._0000O000000ooOoOoooo;
import com.davemorrissey.labs.subscaleview._0000O000000ooooOOoO;
import com.google.android.material.bottomappbar._000O00000Oo0OOoOoo0;
import com.google.android.material.radiobutton._000O00000Oo00O00oO0;
import com.google.android.material.switchmaterial._0000O000000oo0oOooo;
import com.google.android.material.theme.O00Oo0O0;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.litesuits.android.view._0000O000000oooO0;
import com.microsoft.appcenter.crashes._000O00000Ooo0oOooO0;
import com.qq.e._0O0oooOO;
import com.qq.e.ads.banner2._0000O000000o00O00oO00O;
import com.qq.e.ads.interstitial2._000O00000Oo00O0oOoO;
import com.qq.e.ads.nativ.o0O00o0o;
import com.qq.e.comm.pi._0000O000000oO00oOoO0;
import com.tencent.mm.opensdk.OO0;
import com.zjun.widget._000O00000Ooo0Oo0O;

import entry.EntryGate;

import errors.E3Helper;

import env.E6Helper;

import events.EventGate;

import app.misc.LoginUtils;

import flags.FlagCounter;
import flags.FlagGate;

import network.NetworkChecker;

import gates.GateCounter;

import hooks.HookGate;

import ids.IdGate;

import io.reactivex.internal.operators.observable.o00o0O00;

import it.sephiroth.android.library.xtooltip._000O00000Oo0O0Oo0o;

import keys.KeyGate;

import kotlin.coroutines.Continuation;

import kotlin.text._000O00000Ooo0OOO0Oo;

import kotlinx.coroutines.scheduling._0000O000000o00OoO00Oo;

import app.util.AppHelper;

import app.nav.ResourceHelper;

import app.fragment.Logger;

import layers.L7Helper;

import media.MediaGate;

import modules.M2Helper;

import arrays.ArrayUtils;

import signals.SuspendMarker;

import markers.MarkerGate;

import metrics.MetricGate;

import me.zhanghai.android.materialprogressbar.internal._000O00000Oo0o0OOoOoO;

import ops.OpsGate;

import app.timer.IntentHelper;

import app.list.ActivityUtils;

import q9.h0_2;

import status.StatusGate;

import timing.TimingCounter;
import timing.TimingGate;

import tasks.TaskGate;

import units.UnitGate;

import v4.VersionGate;

import views.MessageHelper;

import widgets.WidgetGate;

import wrappers.W4Helper;

import app.calculator.CalcGate;

import clock.ClockUtils;

import extras.ExtraGate;

import toggles.ToggleGate;

import yields.YieldGate;

import y8.v_2;

import yyydjk.com.library._0000O000000o0O0oO0O0;

import bus.BusGate;
import bus.EventDispatcher;

import access.ActivityAccess;

// Suspend body of the account screen's logout call; reports the outcome back to the activity.
// Control flow runs through state machines keyed by string hashes.
@b9.f_2(
        c = "com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity$callLogout$1",
        f = "AccountManageActivity.kt",
        l = { 457 },
        m = "invokeSuspend")
final class LogoutCoroutine extends b9.k_2 implements h9.p_2 {

    // Table shared by both decodes in invokeSuspend. expressionName is cut from it with
    // nameOffset, nameLength and nameKey unmasked from encodedInts slots 1, 5 and 0. The exception
    // text is built from it with a starting argument of 0 and the length and key from slots 2 and
    // 3. getCharCodes returns this same array, so a write to any entry would change every later
    // decode.
    private static final short[] charCodes = { 1681, 1683, 1694, 1694, 1746, 1670, 1693, 1746, 1749, 1664, 1687, 1665,
            1671, 1695, 1687, 1749, 1746, 1680, 1687, 1684, 1693, 1664, 1687, 1746, 1749, 1691, 1692, 1668, 1693, 1689,
            1687, 1749, 1746, 1669, 1691, 1670, 1690, 1746, 1681, 1693, 1664, 1693, 1671, 1670, 1691, 1692, 1687, 1074,
            1072, 1063, 1082, 1061, 1082, 1063, 1066
    };
    // Resume point of the body. It is zero on a fresh instance and is set to one in invokeSuspend
    // just before the service call, so a later entry takes the resume branch instead of calling
    // the service a second time. Inside this class, readLabel is its only reader.
    int label;
    // Owning activity, fixed by the constructor. getActivity reads it, and create passes it on, so
    // every instance made from this one reports to the same screen.
    final AccountManageActivity this$0;

    // Bridge used by the untyped invoke. It casts target, scope and completion to their typed
    // forms and returns whatever the typed invoke gives back, unchanged. A ClassCastException
    // comes out of here if target is not a LogoutCoroutine or scope is not an h0_2.
    public static Object callInvoke(Object target, Object scope, Object completion) {
        String state = "\u06e0\u06e1\u06e8";
        Object returned = null;
        Object invokeResult = null;
        // Each pass hands state to _0000O000000o000O000ooo0._0000O000000o00OO000oo_3 and XORs the
        // result with 0x1ac5e0. That number picks the case, and any number with no case loops
        // again. Only the return case leaves, so every other case must change state or the loop
        // keeps repeating the same step.
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac5e0) {
                case 132:
                    return returned;
                case 3207:
                case 28160:
                    state = "\u06e7\u06e2\u06df";
                    continue;
                case 3339:
                    if (_0000O000000o00OOoOooo._0000O000000oOoooOO0() >= 0) {
                        oo00oOOo._0000O000000o0OO0O0O();
                        continue;
                    }
                    state = "\u06e0\u06e1\u06e8";
                    continue;
                case 25277:
                    break;
                case 27361:
                    if (_0Oo._00OOOOo() <= 0) {
                        returned = invokeResult;
                        continue;
                    }
                    state = "\u06e7\u06e2\u06df";
                    returned = invokeResult;
                    continue;
                case 28391:
                    if (_000O00000Oo0O0oooOO._0000O000000oo0O00O0O() < 0) {
                        if (MarkerGate.markerLevel() > 0) {
                            state = "\u06e2\u06e7\u06e2";
                        }
                        continue;
                    }
                    break;
                case 30429:
                    // The one call that does work here. Its value waits in invokeResult until a
                    // separate case copies it into returned, the variable the return case hands
                    // back.
                    invokeResult = ((LogoutCoroutine) target).invoke((h0_2) scope, (Continuation) completion);
                    if (_0oo00o0O0.ooOO00OO() < 0) {
                        state = "\u06e1\u06e3\u06e3";
                    }
                    continue;
                case 32641:
                    state = "\u06e2\u06e4";
                    returned = null;
                    continue;
                case 1710498:
                    if (_0000O000000o00O0OoOo0.oOOO00O0() < 0) {
                        state = "\u06e0\u06e8\u06e8";
                    }
                    continue;
                case 1710564:
                    state = EventGate.eventLevel() <= 0 ? "\u06df\u06e6\u06e5" : "\u06e4\u06e4\u06e1";
                    continue;
                default:
                    continue;
            }
            // Every case that breaks lands here, so all of them lead to the same next state.
            state = "\u06e0\u06e4";
        }
    }

    // Bridge used by the typed invoke. It runs invokeSuspend on target with the given result and
    // passes back its value untouched. That value is the marker, the final value, or an exception
    // thrown out of the body.
    public static Object callInvokeSuspend(Object target, Object result) {
        String state = "\u06e7\u06e2\u06e8";
        Object returned = null;
        Object suspendResult = null;
        while (true) {
            // Same dispatch pattern as callInvoke, keyed with 0x1ac92d instead; changing the
            // constant changes which case every state string reaches.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac92d) {
                case 201:
                    if (_000O00000Oo0Ooo0O0O.o0ooo0O() < 0) {
                        state = "\u06e7\u06e2\u06e8";
                    }
                    continue;
                case 2144:
                case 31593:
                    state = "\u06e6\u06e4\u06df";
                    continue;
                case 2252:
                    return returned;
                case 2921:
                    // Runs the body once. A later case moves suspendResult into returned, which is
                    // the only value this method returns.
                    suspendResult = ((LogoutCoroutine) target).invokeSuspend(result);
                    state = "\u06df\u06e8\u06e1";
                    continue;
                case 3136:
                    if (_000O00000Ooo00oooO._0Ooooo0() > 0) {
                        if (IntentHelper.intentLevel() < 0) {
                            state = "\u06e6\u06e7\u06e5";
                        }
                        continue;
                    }
                    break;
                case 24885:
                    if (ExtraGate.extraLevel() <= 0) {
                        _0000O000000ooOO0o0oo.oO000O00();
                        returned = suspendResult;
                        continue;
                    }
                    state = "\u06e6\u06e4\u06df";
                    returned = suspendResult;
                    continue;
                case 26230:
                    if (E6Helper.envLevel() <= 0) {
                        returned = null;
                        continue;
                    }
                    state = "\u06df\u06e3\u06e4";
                    returned = null;
                    continue;
                case 28333:
                    if (TordanoModel.modelLevel() <= 0) {
                        _0oOoO000.o0OooooO();
                        continue;
                    }
                    state = "\u06e2\u06df\u06e1";
                    continue;
                case 31666:
                    break;
                case 32545:
                    if (YieldGate.yieldLevel() <= 0) {
                        HookGate.hookTick();
                        state = "\u06e4\u06e0\u06e5";
                        continue;
                    }
                    state = "\u06e1\u06e6\u06e0";
                    continue;
                default:
                    continue;
            }
            state = VersionGate.versionLevel() <= 0 ? "\u06e0\u06e3" : "\u06e3\u06df\u06e8";
        }
    }

    // Returns charCodes itself, not a copy, so both decodes in invokeSuspend read one shared
    // array.
    public static short[] getCharCodes() {
        String state = "\u06e6\u06e3\u06e7";
        short[] codes = null;
        short[] fieldCodes = null;
        while (true) {
            // Dispatch keyed with 0x1ac9a9. The field read and the hand-off to codes sit in
            // different cases, so both must run before the return case.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac9a9) {
                case 2146:
                    state = "\u06df\u06e7\u06e4";
                    codes = null;
                    continue;
                case 2147:
                    if (CodecGate.codecLevel() <= 0) {
                        state = "\u06e2\u06e1\u06e8";
                        continue;
                    }
                    break;
                case 3235:
                case 28300:
                    if (_0000O000000o0O0oO0O0._0OOoO00() >= 0) {
                        NetworkChecker.check();
                        state = "\u06e7\u06e2\u06e3";
                        continue;
                    }
                    state = "\u06e1\u06e0\u06e0";
                    continue;
                case 25261:
                    if (StringHelper.helperLevel() <= 0) {
                        Logger.log();
                        codes = fieldCodes;
                        continue;
                    }
                    state = "\u06e1\u06e0\u06e0";
                    codes = fieldCodes;
                    continue;
                case 26258:
                    break;
                case 26376:
                    return codes;
                case 26444:
                    if (_0O0oooOO._000O00000Oo0O0OOo0o() <= 0) {
                        CheckGate.checkTick();
                        continue;
                    }
                    state = "\u06e6\u06e3\u06e7";
                    continue;
                case 28245:
                    if (TranslationHelper.translationLevel() <= 0) {
                        _0000O000000ooOO0o0oo.oO000O00();
                        continue;
                    }
                    state = "\u06e7\u06df\u06e2";
                    continue;
                case 31520:
                    // Reads the static field into a local. Another case copies it into codes, the
                    // value the return case gives back.
                    fieldCodes = charCodes;
                    if (_000O00000OoOooOo._0000O000000ooo0OoOo0() <= 0) {
                        CacheGate.cacheTick();
                        continue;
                    }
                    state = "\u06e0\u06e1\u06e5";
                    continue;
                case 32566:
                    if (_0000O000000oooooOoo._0000O000000o0Oo000() < 0) {
                        state = "\u06e6\u06e3\u06e8";
                    }
                    continue;
                default:
                    continue;
            }
            if (FlagGate.flagLevel() > 0) {
                state = "\u06e3\u06e4\u06e0";
            }
        }
    }

    // Bridge used by the typed invoke. It asks target to build a fresh instance for value and
    // completion and returns that instance. The new instance starts with label zero, so
    // invokeSuspend on it always begins on the first-entry path.
    public static Continuation callCreate(Object target, Object value, Object completion) {
        String state = "\u06e0\u06df\u06e3";
        Continuation continuation = null;
        Continuation<v_2> created = null;
        while (true) {
            // Dispatch keyed with 0xdc9b, a smaller constant than the other methods use; the case
            // numbers below only line up with that exact value.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0xdc9b) {
                case 69:
                    state = "\u06e6\u06e4\u06e1";
                    continue;
                case 156:
                    if (DialogHelper2.dialogLevel() >= 0) {
                        _0O00O0oo._0000O000000oooOo00();
                        state = "\u06e4\u06e5\u06e4";
                        continue;
                    }
                    state = "\u06e2\u06e6\u06e3";
                    continue;
                case 1709404:
                    return continuation;
                case 1710576:
                    if (DialogGate.gateLevel() <= 0) {
                        // created becomes the returned continuation on both branches, so the
                        // branch condition only decides the next state.
                        continuation = created;
                        continue;
                    }
                    state = "\u06e8\u06e7\u06e6";
                    continuation = created;
                    continue;
                case 1710746:
                case 1732484:
                    if (_000O00000Oo00O00oO0._000O00000Oo00OoOOO0o() > 0) {
                        state = "\u06e8\u06e7\u06e6";
                    }
                    continue;
                case 1711480:
                    if (GateCounter.counterValue() >= 0) {
                        L7Helper.layerTick();
                        continuation = null;
                        continue;
                    }
                    state = "\u06e0\u06e7";
                    continuation = null;
                    continue;
                case 1733176:
                    break;
                case 1734239:
                    if (CompatHelper.compatLevel() <= 0) {
                        state = "\u06e0\u06e2\u06e7";
                        continue;
                    }
                    break;
                case 1734401:
                    state = "\u06e0\u06df\u06e3";
                    continue;
                case 1734590:
                    // The instance returned here, not target, is the one callInvokeSuspend runs,
                    // so target's label is never advanced by this path.
                    created = ((LogoutCoroutine) target).create(value, (Continuation) completion);
                    state = "\u06e7\u06e2\u06e6";
                    continue;
                default:
                    continue;
            }
            if (MetricGate.metricLevel() <= 0) {
                MemorialDayHelper.memorialTick();
                state = "\u06e3\u06df\u06e1";
                continue;
            }
            state = "\u06e7\u06e5";
        }
    }

    // Step reached from logout. It calls applyTheme with the activity and then returns. The other
    // cases decide only which state comes next.
    public static void prepareLogout(Object target) {
        String state = "\u06e6\u06e0\u06e0";
        while (true) {
            // Dispatch keyed with 0x1ac547. The applyTheme call sits in one case, which must be
            // reached before the return case.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac547) {
                case 105:
                case 27578:
                    if (LoginUtils.loginLevel() > 0) {
                        state = "\u06e0\u06e4\u06e7";
                    }
                    continue;
                case 1057:
                    if (_0000O000000oO00oOoO0.oOO0oo() <= 0) {
                        state = StatusGate.statusLevel() >= 0 ? "\u06e0\u06e8\u06e4"
                                : "\u06e5\u06df\u06e7";
                        continue;
                    }
                    break;
                case 1058:
                    break;
                case 25283:
                    state = "\u06e6\u06e0\u06e0";
                    continue;
                case 28196:
                    return;
                case 30310:
                    if (M2Helper.moduleLevel() < 0) {
                        state = "\u06e7\u06e0\u06e7";
                    }
                    continue;
                case 30922:
                    // Casts target to AccountManageActivity here, so any other object passed to
                    // logout's path fails with ClassCastException before applyTheme runs.
                    applyTheme((AccountManageActivity) target);
                    if (DialogHelper.dialogState() < 0) {
                        state = "\u06e0\u06e4\u06e7";
                    }
                    continue;
                default:
                    continue;
            }
            // Break cases land here. A non-negative StringCodec.codecLevel() keeps the current
            // state for another pass, and otherwise a fixed state follows.
            if (StringCodec.codecLevel() >= 0) {
                _0000O000000oo0oo0._0000O000000ooo00Ooo();
                continue;
            }
            state = "\u06e2\u06e6\u06e5";
        }
    }

    // Builds one instance for activity and the caller's completion. label keeps its default of
    // zero, so the first invokeSuspend on this object starts from the beginning.
    LogoutCoroutine(AccountManageActivity activity, Continuation<? super LogoutCoroutine> completion) {
        // The integer passed to the superclass is what arityOf returns, not the literal. Reading
        // the constant alone therefore gives the wrong number.
        super(arityOf(new Integer(7377639)), (Continuation) completion);
        this$0 = activity;
    }

    // Unmasks the lambda arity handed to the superclass.
    private static int arityOf(Integer integer) {
        // Boxes the value into a one-element array and reads it back. The int that comes out
        // equals the int that went in.
        int intValue = (Integer) (new Object[]{integer})[0];
        // The two masked terms together equal intValue XOR 0x7092e5. Each input bit flips where
        // the mask has a one and stays where it has a zero. For example, an input of 0 yields
        // 0x7092e5, and an input of 0x7092e5 yields 0.
        return intValue & ~0x7092e5 | ~intValue & 0x7092e5;
    }

    // Public start point. It calls prepareLogout with the activity, and the remaining cases steer
    // the loop to its return.
    public static void logout(AccountManageActivity activity) {
        String state = "\u06e2\u06df\u06e4";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac184) {
                case 2377:
                    if (ToggleGate.toggleLevel() < 0) {
                        state = "\u06e2\u06df\u06e4";
                    }
                    continue;
                case 29540:
                    return;
                case 29635:
                    // prepareLogout runs before any state change in this case, so it happens once
                    // each time this case is reached.
                    prepareLogout(activity);
                    if (_0000O000000ooO000o._000O00000Oo0Ooo00O0() <= 0) {
                        ActivityUtils.activityTick();
                        continue;
                    }
                    state = "\u06e2\u06e4\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }

    // Passes the activity, as returned by ActivityAccess.activityOf, to
    // O00Oo0O0._0000O000000oo000o00o and then returns. The call and the following state change sit
    // in the same case, so they always happen together.
    private static final void applyTheme(AccountManageActivity activity) {
        String state = "\u06e1\u06e3\u06df";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ab605) {
                case 2063:
                    if (TimingGate.timingLevel() < 0) {
                        state = "\u06e1\u06e3\u06df";
                    }
                    continue;
                case 4041:
                    return;
                case 6392:
                    O00Oo0O0._0000O000000oo000o00o(ActivityAccess.activityOf(activity));
                    state = "\u06e4\u06df\u06e7";
                    continue;
                default:
                    continue;
            }
        }
    }

    // Returns target's label. invokeSuspend calls it once per entry. Zero keeps the first-entry
    // path, one takes the resume path, and any other value matches neither check.
    public static int readLabel(Object target) {
        String state = "\u06e6\u06e1\u06e7";
        int labelValue = 0;
        int fieldLabel = 0;
        while (true) {
            // Dispatch keyed with 0x1ac244. The field read, the copy into labelValue and the
            // return are three separate cases, and all must run in that order to return the
            // current label.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac244) {
                case 3:
                    state = "\u06e0\u06e0\u06e7";
                    labelValue = 0;
                    continue;
                case 968:
                    if (TimingCounter.counterLevel() >= 0) {
                        state = "\u06e3\u06df\u06e6";
                        continue;
                    }
                    break;
                case 1006:
                    break;
                case 26757:
                case 29028:
                    if (ConvertHelper2.convertLevel() >= 0) {
                        CommonGate.commonLevel();
                        continue;
                    }
                    state = "\u06df\u06e8\u06e4";
                    continue;
                case 26787:
                    state = "\u06e0\u06df\u06e0";
                    continue;
                case 27231:
                    return labelValue;
                case 27963:
                    if (LoginUtils.loginLevel() <= 0) {
                        labelValue = fieldLabel;
                        continue;
                    }
                    state = "\u06df\u06e8\u06e4";
                    labelValue = fieldLabel;
                    continue;
                case 29054:
                    if (AppHelper.appLevel() > 0) {
                        state = "\u06e6\u06e1\u06e7";
                    }
                    continue;
                case 29774:
                    // The cast fails for anything but a LogoutCoroutine; invokeSuspend always
                    // passes this.
                    fieldLabel = ((LogoutCoroutine) target).label;
                    if (W4Helper.wrapperLevel() < 0) {
                        state = "\u06e1\u06e7\u06e5";
                    }
                    continue;
                case 29922:
                    if (_000O00000Oo0O0Oo0o._000O00000Oo0Oo00OoO() >= 0) {
                        oOOoOoOo._0000O000000o0OOoOoO();
                        state = "\u06e6\u06e6\u06e5";
                        continue;
                    }
                    state = "\u06e6\u06e7\u06e8";
                    continue;
                default:
                    continue;
            }
            if (oo0000O0._0OO00oOO() < 0) {
                state = "\u06e3\u06e4\u06e7";
            }
        }
    }

    // Returns target's this$0. create and invokeSuspend both fetch the activity through here
    // rather than reading the field directly.
    public static AccountManageActivity getActivity(Object target) {
        String state = "\u06e3\u06e3\u06e3";
        AccountManageActivity activity = null;
        AccountManageActivity outerActivity = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aabc0) {
                case 255:
                    return activity;
                case 4543:
                    if (_0Oo._00OOOOo() <= 0) {
                        TaskGate.taskTick();
                        activity = null;
                        continue;
                    }
                    state = "\u06e6\u06df\u06e6";
                    activity = null;
                    continue;
                case 6406:
                    // The field is read into outerActivity first. A later case copies it into
                    // activity, the variable that is returned.
                    outerActivity = ((LogoutCoroutine) target).this$0;
                    state = BaseGate.baseLevel() >= 0 ? "\u06e8\u06e7\u06e6" : "\u06e3\u06e8\u06e4";
                    continue;
                case 6533:
                case 27134:
                    if (BusGate.busLevel() >= 0) {
                        ToggleGate.toggleLevel();
                        continue;
                    }
                    state = "\u06e0\u06e3\u06e2";
                    continue;
                case 7386:
                    break;
                case 7391:
                    if (_0000O000000oooOo0o0O._000O00000OoOooOO0() <= 0) {
                        AboutHelper.aboutTick();
                        activity = outerActivity;
                        continue;
                    }
                    state = "\u06e0\u06e3\u06e2";
                    activity = outerActivity;
                    continue;
                case 7491:
                    if (CommonGate.commonLevel() <= 0) {
                        if (OO0._00O000o0oo() <= 0) {
                            _0000O000000oooO0.oo000o00();
                            state = "\u06e4\u06df\u06e1";
                            continue;
                        }
                        state = "\u06e2\u06e3\u06e7";
                        continue;
                    }
                    break;
                case 27277:
                    if (_0000O000000o00OoO00Oo.oooo0O0O() >= 0) {
                        UnitGate.unitTick();
                        state = "\u06e2\u06e3\u06e4";
                        continue;
                    }
                    state = "\u06e2\u06df\u06e2";
                    continue;
                case 1734465:
                    if (_0000O000000oo0oOooo._0O00ooOOo() < 0) {
                        state = "\u06e4\u06e5\u06e0";
                    }
                    continue;
                case 1734562:
                    if (FlagCounter.counterLevel() > 0) {
                        state = "\u06e3\u06e3\u06e3";
                    }
                    continue;
                default:
                    continue;
            }
            state = ViewBindingHelper.bindingLevel() >= 0 ? "\u06e2\u06e0\u06e6" : "\u06e4\u06e5";
        }
    }

    // Makes a new instance tied to the same activity through getActivity(this), with completion as
    // its continuation. value is not read, and this instance's label is not copied over. The state
    // is a fixed string, so its hash XOR 0x1ac909 must equal 32758, or the loop never reaches the
    // return.
    @Override
    public final Continuation<v_2> create(Object value, Continuation<?> completion) {
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e3\u06e7\u06e3") ^ 0x1ac909) {
                case 32758:
                    return (Continuation<v_2>) (Continuation) new LogoutCoroutine(getActivity(this),
                            (Continuation) completion);
                default:
                    continue;
            }
        }
    }

    // Untyped entry taking a scope and a completion. It forwards to callInvoke, which casts both
    // and calls the typed invoke. The same fixed-state rule holds as in create, with 1038 as the
    // only exit.
    @Override
    public Object invoke(Object scope, Object completion) {
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06e7\u06e4\u06e1") ^ 0x1ac1aa) {
                case 1038:
                    return callInvoke(this, (h0_2) scope, (Continuation) completion);
                default:
                    continue;
            }
        }
    }

    // Typed entry. A fresh instance is built through callCreate, and its body runs through
    // callInvokeSuspend with the value of _0000O000000o000O000ooo0._0O0oO000() as the incoming
    // result. Because that instance has label zero, the incoming result is only handed to
    // _0000O000000oo0OOO0O0._0OOo0oo0 on the first-entry path. The same _0O0oO000 value is what
    // invokeSuspend returns once the body completes.
    public final Object invoke(h0_2 scope, Continuation<? super v_2> completion) {
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3("\u06df\u06e6\u06e5") ^ 0x1abea3) {
                case 6525:
                    return callInvokeSuspend((LogoutCoroutine) callCreate(this, scope, completion),
                            _0000O000000o000O000ooo0._0O0oO000());
                case 1729147:
                    if (_0O00oo0OO._0000O000000ooooOooO0() < 0) {}
                    continue;
                default:
                    continue;
            }
        }
    }

    // Calls the logout service, then reports success or the error to the activity.
    @Override
    public final Object invokeSuspend(Object result) {
        // Six boxed integers, filled over several cases before use. Slot 3 is the message key and
        // slot 2 the message length. Slots 0, 1 and 5 are the name key, offset and length. Slot 4
        // is the masked message id. Each value is XORed with its own mask where it is read, so the
        // stored numbers never equal the values actually used.
        Object[] encodedInts = null;
        Object returnValue = null;
        int currentLabel = 0;
        short[] messageCodes = null;
        int messageLength = 0;
        Object callResult = null;
        boolean succeeded = false;
        int nameKey = 0;
        int nameLength = 0;
        com.Belnofen.WoodenLetter.BaseActivity baseActivity = null;
        Throwable error = null;
        com.Belnofen.WoodenLetter.BaseActivity errorActivity = null;
        Object logoutResult = null;
        int messageKey = 0;
        com.Belnofen.WoodenLetter.services.AccountService service = null;
        AccountManageActivity activity = null;
        short[] nameCodes = null;
        int nameOffset = 0;
        String expressionName = null;
        AccountManageActivity errorOwner = null;
        prompts.ErrorPrompt errorPrompt = null;
        // Starting state for the body. Each case below either changes state, falls into the next
        // case where there is no continue, breaks to the shared reassignment at the loop end,
        // returns, or throws.
        String state = "\u06e1\u06e3\u06e1";
        while (true) {
            // Dispatch keyed with 0x1aab80. Several cases deliberately have no continue on one
            // branch, so the order of cases in the switch is part of the control flow.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aab80) {
                case 135:
                    {
                        // Slot 4 is unmasked with 0xc4062 and passed to MessageHelper.showMessage
                        // as the id to show on baseActivity.
                        int messageId = (Integer) encodedInts[4];
                        MessageHelper.showMessage(baseActivity, messageId & ~0xc4062 | ~messageId & 0xc4062);
                        state = "\u06e3\u06e3\u06e6";
                        continue;
                    }
                case 194:
                    break;
                case 326:
                    // Success route. It gets the activity's BaseActivity from
                    // ActivityAccess.activityOf and passes it with expressionName to
                    // ArrayUtils.checkNotNull. expressionName is decoded before the branch on
                    // succeeded, so it is ready here and on the error route.
                    baseActivity = ActivityAccess.activityOf(activity);
                    ArrayUtils.checkNotNull(baseActivity, expressionName);
                    if (ClockUtils.clockLevel() > 0) {
                        state = "\u06e0\u06e1\u06e8";
                    }
                    continue;
                case 1180:
                    // Slots 2 and 0 are filled after the array exists. Writing them before the
                    // allocating case has run would throw NullPointerException.
                    encodedInts[2] = new Integer(8657357);
                    encodedInts[0] = new Integer(7160566);
                    state = "\u06e5\u06e4\u06e3";
                    continue;
                case 1189:
                    // Error route counterpart of the success check. It takes the owner's
                    // BaseActivity and checks it with the same decoded name before the prompt is
                    // shown on it.
                    errorActivity = ActivityAccess.activityOf(errorOwner);
                    ArrayUtils.checkNotNull(errorActivity, expressionName);
                    if (_0000O000000oooOo0o0O._000O00000OoOooOO0() <= 0) {
                        CalcGate.calcTick();
                        continue;
                    }
                    state = "\u06e2\u06e2\u06e6";
                    continue;
                case 1407:
                    // Allocates encodedInts. This case must run before every slot read or write in
                    // the body, because the local starts as null.
                    encodedInts = new Object[6];
                    encodedInts[3] = new Integer(1097904);
                    if (StitchHelper.stitchLevel() > 0) {
                        state = "\u06e1\u06e4\u06df";
                    }
                    continue;
                case 3134:
                    // Starts the exception message decode with the shared table and the key from
                    // slot 3. The length comes from slot 2 in another case.
                    messageCodes = getCharCodes();
                    messageKey = (Integer) encodedInts[3];
                    if (ResourceHelper.resourceLevel() > 0) {
                        state = "\u06e5\u06e0\u06e4";
                    }
                    continue;
                case 3163:
                    // Name offset and length come from slots 1 and 5. Together with nameKey from
                    // slot 0, they complete the three values ShortStringDecoder.decode needs.
                    nameOffset = (Integer) encodedInts[1];
                    nameLength = (Integer) encodedInts[5];
                    if (_0000O000000ooooOOoO.o0o0Oo0o() <= 0) {
                        MediaGate.mediaTick();
                        state = "\u06e7\u06e1\u06e1";
                        continue;
                    }
                    state = "\u06e5\u06e0\u06e5";
                    continue;
                case 3263:
                    {
                        // The outcome is cast to v_2, which throws ClassCastException for any
                        // other type. Then EventDispatcher.dispatch receives
                        // DialogHelper.current().
                        v_2 unitValue = (v_2) logoutResult;
                        EventDispatcher.dispatch(DialogHelper.current());
                        state = kits.K4Helper.kitLevel() >= 0 ? "\u06e1\u06e8\u06e0"
                                : "\u06e0\u06df\u06e5";
                        continue;
                    }
                case 5674:
                    // Each argument is unmasked with its own constant. The three expressions are
                    // plain XORs, so swapping a mask or a slot produces a different string.
                    expressionName = ShortStringDecoder.decode(nameCodes,
                            ~nameOffset & 0x39a984 | ~0x39a984 & nameOffset,
                            ~nameLength & 0x7ebd60 | ~0x7ebd60 & nameLength,
                            ~nameKey & 0x6d46a5 | ~0x6d46a5 & nameKey);
                    // When succeeded is false there is no continue, so control runs on into the
                    // next case of the switch on this same pass.
                    if (succeeded) {
                        if (_00O0o0OoO._0000O000000ooo0oOO() > 0) {
                            state = "\u06df\u06e1\u06e1";
                        }
                        continue;
                    }
                case 4356:
                    if (FlagGate.flagLevel() <= 0) {
                        _0Oo._00OOOOo();
                        continue;
                    }
                    state = "\u06e5\u06e8\u06e7";
                    continue;
                // Reads label once per entry. A nonzero value is handled here, and zero has no
                // continue, so it falls into the next case on the first-entry route.
                case 4582:
                    currentLabel = readLabel(this);
                    if (currentLabel != 0) {
                        if (kits.K4Helper.kitLevel() >= 0) {
                            PhizDecoder.phizTick();
                            continue;
                        }
                        state = "\u06e5\u06e6\u06e5";
                        continue;
                    }
                // The first-entry path passes through this case after the label check, because
                // case 4582 has no continue when the label is zero.
                case 7557:
                    if (com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonGate.argonLevel() <= 0) {
                        _000O00000Oo00O0oOoO._0o0Oo000O();
                        continue;
                    }
                    state = "\u06e2\u06e0\u06e2";
                    continue;
                // Sets the final value for a completed body, then falls straight into the return
                // case.
                case 5381:
                    returnValue = _0000O000000o000O000ooo0._0O0oO000();
                // Single exit. returnValue only ever holds null, the marker from
                // SuspendMarker.suspendedMarker(), or the value set in the case above.
                case 4714:
                    return returnValue;
                case 5380:
                    state = "\u06e4\u06e5";
                    continue;
                case 5406:
                    // Thrown with a message rebuilt from the shared table, using a starting
                    // argument of 0 and the length and key unmasked from slots 2 and 3. Nothing
                    // after it on this pass runs.
                    throw new IllegalStateException(_0000O000000ooOoOoooo._000O00000Oo0O0o000o(messageCodes, 0,
                            ~messageLength & 0x8419e2 | ~0x8419e2 & messageLength,
                            ~messageKey & 0x10c642 | ~0x10c642 & messageKey));
                case 5412:
                    // Error route. It fetches the activity again and asks o00o0O00._0Oo00Ooo for
                    // the error held in logoutResult. A null error leads past the prompt without
                    // showing anything.
                    errorOwner = getActivity(this);
                    error = o00o0O00._0Oo00Ooo(logoutResult);
                    if (KeyGate.keyLevel() <= 0) {
                        _000O00000Oo0o0OOoOoO._0OOoOo00();
                        state = "\u06e4\u06e3";
                        continue;
                    }
                    state = "\u06e6\u06e8\u06e0";
                    continue;
                case 5540:
                    // Slots 1 and 5 are filled here. This case, together with cases 1180 and
                    // 27368, must run before the name and message decodes read the array.
                    encodedInts[1] = new Integer(3778987);
                    encodedInts[5] = new Integer(8306024);
                    if (_000O00000Ooo0OOO0Oo.o0o00o0() >= 0) {
                        _0000O000000oo0oOoOO0._000O00000Oo0OOO0o0O();
                        continue;
                    }
                    state = "\u06e6\u06e0\u06e2";
                    continue;
                case 5604:
                    // Resume path. Label one means the service call already ran, so result is
                    // passed to _0OOo0oo0 and later turned into logoutResult instead of calling
                    // the service again. Any other nonzero label breaks to the shared
                    // reassignment.
                    if (currentLabel == 1) {
                        _0000O000000oo0OOO0O0._0OOo0oo0(result);
                        state = "\u06e8\u06e3\u06df";
                        continue;
                    }
                    break;
                case 5673:
                    // Length for the exception message, unmasked later together with the key from
                    // slot 3.
                    messageLength = (Integer) encodedInts[2];
                    if (WidgetGate.widgetLevel() >= 0) {
                        _000O00000Ooo0oOooO0._0000O000000o0o000oO();
                        state = "\u06e4\u06e7\u06e7";
                        continue;
                    }
                    state = "\u06e5\u06e8\u06e1";
                    continue;
                case 6438:
                    // Shows errorPrompt on errorActivity with the text from
                    // E3Helper.messageOf(error).
                    _000O00000Ooo0Oo0O._0000O000000o0o0OOoOoO(errorPrompt, errorActivity, E3Helper.messageOf(error));
                    state = "\u06e5\u06e7\u06e7";
                    continue;
                case 6628:
                    // First-entry path. result goes to _0OOo0oo0 just as on the resume path, then
                    // the service object is fetched. The call itself happens in a separate case,
                    // after label has been set.
                    _0000O000000oo0OOO0O0._0OOo0oo0(result);
                    service = _0000O000000oo0oo0._0000O000000ooooOOo00();
                    if (_0000O000000oooooOoo._0000O000000o0Oo000() < 0) {
                        state = "\u06e2\u06e3";
                    }
                    continue;
                case 7430:
                    // LogoutSuccessAction is built around activity and handed to
                    // MiscHelper.schedule with that same activity, rather than run inline in the
                    // body.
                    MiscHelper.schedule(activity, new LogoutSuccessAction(activity));
                    state = "\u06e5\u06e8\u06e7";
                    continue;
                case 25258:
                    // Identity test against the marker held in returnValue. On a match, the body
                    // must return that marker instead of treating it as an outcome, and the later
                    // entry with label one reads the outcome from result.
                    if (callResult == returnValue) {
                        if (OpsGate.opsLevel() <= 0) {
                            DialogHelper.dialogState();
                            logoutResult = callResult;
                            continue;
                        }
                        state = "\u06e4\u06e0\u06e6";
                        logoutResult = callResult;
                        continue;
                    }
                    // The call finished without the marker, so its value is the outcome. Control
                    // falls into the next cases on this same pass.
                    logoutResult = callResult;
                case 28265:
                case 1734401:
                    if (IdGate.idLevel() >= 0) {
                        _0000O000000o00O00oO00O.oo00000o();
                        continue;
                    }
                    state = "\u06e0\u06e8";
                    continue;
                case 25284:
                    // Turns the resumed result into logoutResult by casting it to y8.n_2 and
                    // passing it to _000O00000Oo0OOoOoo0._0000O000000o00O000Ooo0. A result of any
                    // other type throws ClassCastException here.
                    logoutResult = _000O00000Oo0OOoOoo0._0000O000000o00O000Ooo0((y8.n_2) result);
                    state = "\u06e5\u06e7\u06e6";
                    continue;
                case 25290:
                    // Starts the name decode with the shared table and the key from slot 0.
                    nameCodes = getCharCodes();
                    nameKey = (Integer) encodedInts[0];
                    if (KeyGate.keyLevel() <= 0) {
                        BaseGate.baseLevel();
                        state = "\u06e8\u06e2\u06e1";
                        continue;
                    }
                    state = "\u06df\u06e6\u06e2";
                    continue;
                case 25455:
                    if (ViewBindingHelper.bindingLevel() >= 0) {
                        o0O0Ooo0._0000O000000o00OOo00();
                        continue;
                    }
                    state = "\u06e1\u06e3\u06e1";
                    continue;
                case 27102:
                    // A null error means nothing is shown. Control falls into the next case
                    // instead of building the prompt.
                    if (error != null) {
                        errorPrompt = _0000O000000o0Oo000oo._000O00000Oo00O00O0OOo();
                        state = "\u06e1\u06e4\u06e8";
                        continue;
                    }
                case 28330:
                    if (_0000O000000ooO0oo0oo._00o0o0o0O0() >= 0) {
                        L7Helper.layerTick();
                        continue;
                    }
                    state = "\u06e5\u06e7\u06e7";
                    continue;
                case 27368:
                    // Slot 4 holds the masked id that case 135 unmasks for
                    // MessageHelper.showMessage.
                    encodedInts[4] = new Integer(2132689509);
                    if (CommonGate.commonLevel() >= 0) {
                        _00ooo0000.o000OOo();
                        continue;
                    }
                    state = "\u06e1\u06e1";
                    continue;
                case 1734536:
                    // activity is fetched again here, and _000O00000Oo0o0OO0O decides from
                    // logoutResult whether the call succeeded. That flag picks the branch right
                    // after the name decode.
                    activity = getActivity(this);
                    succeeded = _0000O000000oooO0._000O00000Oo0o0OO0O(logoutResult);
                    if (AiPhotoHelper.photoLevel() < 0) {
                        state = "\u06e8\u06e3\u06e5";
                    }
                    continue;
                case 1734560:
                    // Loads the marker that the service call is compared against. The same value
                    // is what this entry returns when the call has not finished.
                    returnValue = SuspendMarker.suspendedMarker();
                    state = "\u06e4\u06e4\u06e6";
                    continue;
                case 1734593:
                    // Must be set before the call. If the call returns the marker, the next entry
                    // reads one through readLabel and resumes instead of starting over.
                    label = 1;
                    // Service call with this instance passed as its continuation, so a resumption
                    // comes back into invokeSuspend on this same object with label already at one.
                    callResult = o0O00o0o.ooO0oOO(service, this);
                    if (EntryGate.entryLevel() > 0) {
                        state = "\u06e8\u06e2\u06e4";
                    }
                    continue;
                default:
                    continue;
            }
            // Every case that breaks lands here, and all of them jump to one common state.
            state = "\u06df\u06e5\u06e4";
        }
    }
}
