/*
 * Runs one user name change as a suspendable task and then updates the screens that show the name.
 * invoke builds a fresh instance through callCreate and d, then runs its body o through
 * callInvokeSuspend; h reaches invoke by way of callInvoke. The body o has two passes. On the
 * first it stores label 1 and hands itself to UnameRequest.updateUname as the continuation; when
 * resumed with label 1 it unboxes the outcome. Depending on OutcomeCheck.isSuccess, it can copy
 * the new name into the account data of an AccountManageActivity or show the error on the host
 * activity. The static accessors read the three fields and the encoded table for the other
 * methods.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import account.AccountDataAccess;

import android.support.v4.app._0oOO0o00o;
import android.support.v4.graphics.drawable._0OOo000o;
import android.widget.Button;

import androidx.cardview.widget._0000O000000ooOoOoOo0;
import androidx.constraintlayout.motion.widget._0000O000000o0Oo0O0OO;
import androidx.constraintlayout.motion.widget._0000O000000ooOoOOoOo;
import androidx.core.widget._0000O000000ooo00oOO;
import androidx.preference.internal._00OOO0O;
import androidx.recyclerview.widget._0000O000000oo00ooO0;
import androidx.viewpager2.adapter._0000O000000oo0oOo0Oo;

import anim.AnimHelper;
import anim.AnimState;

import beacon.BeaconSender;

import app.ui.UiBridge;

import cleanup.CleanupTask;

import clock.ClockHelper;

import cn.lanrofen.databinding.model.LoginDataModel;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity;
import com.Belnofen.WoodenLetter.app.widget.AppWidgetUtils;
import com.Belnofen.WoodenLetter.databinding.AccountUtils;
import com.Belnofen.WoodenLetter.databinding.ShowApiUtils;
import com.Belnofen.WoodenLetter.program.ProgramHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.memorialday.MemorialDayHelper2;
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkCodec;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkUtils;
import com.Belnofen.WoodenLetter.program.dailyutils.sketchpad.SketchpadUtils;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerState;
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.BodyDetector;
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonState;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizState;
import com.Belnofen.WoodenLetter.program.imageutils.screener.ScreenerHelper;
import com.Belnofen.WoodenLetter.program.otherutils.cangtou.CangtouHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeApi;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeHelper;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ThirdPartyUtils;
import com.Belnofen.WoodenLetter.program.transcodeutils.TranscodeHelper;
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertDispatcher;
import com.Belnofen.WoodenLetter.services.StateMachineHelper;
import com.Belnofen.WoodenLetter.ui.adapter.AdapterUtils;
import com.alipay.android.phone.mrpc.core.a._0000O000000o0Oo0O000;
import com.alipay.apmobilesecuritysdk.common._0000O000000o0o0O0O;
import com.alipay.mobile.framework.service.annotation._0o0oOOo0O;
import com.alipay.sdk.app._0000O000000oo0OOOo0o;
import com.alipay.tscenter.biz.rpc.vkeydfp.result._0O0o0O;
import com.bumptech.glide._0000O000000ooo0000OO;
import com.bumptech.glide.load.data.o0O0Oooo;
import com.davemorrissey.labs.subscaleview._0000O000000oo0OoooO0;
import com.flask.colorpicker.o00Ooo0O;
import com.franmontiel.persistentcookiejar.persistence._00O000oo0o;
import com.google.android.material.behavior.ooOOo0oO;
import com.google.android.material.radiobutton._0000O000000ooOoOoooO;
import com.google.android.material.textfield.o0O0oOo;
import com.haozhang.lib.o0OOOo0;
import com.dravovex.text._0000O000000oo0oOo0O;
import com.makeramen.roundedimageview._0OoO0O0O;
import com.tencent.connect.common._0oOo0OOo;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;
import com.tencent.mm.opensdk.modelmsg._0000O000000oo0o0O0;
import com.tencent.mm.opensdk.modelpay.oooOOo00;
import com.tencent.mm.opensdk.o00o0oOo;
import com.theartofdev.edmodo.cropper._0000O000000oo0O0oOO0;
import com.bratetor.broad._0000O000000o0OOOO0;
import com.zhihu.matisse.ui.ooOooO0o;

import contexts.ContextHelper;

import counter.CounterState;

import data.DataUtils;

import db.DbMaintenance;

import app.decode.StringDecoder;

import app.bridge.ViewBridge;

import display.DisplayCompat;

import app.glue.MessageBridge;

import app.files.FileHelpers;

import flags.Flags;

import app.text.FragmentHelper;
import app.text.HexStringDecoder;

import gate.GateCheck;
import gate.GateReset;

import gauge.GaugeValue;

import app.pay.util.HexXorDecoder;

import os.ViewHolderUtils;

import it.sephiroth.android.library.imagezoom.o0oOoOOo;

import key.KeyHelper;
import key.KeyReset;

import kotlin.coroutines.Continuation;

import layout.LayoutLookup;

import lb.oOoOoo;

import level.LevelState;

import list.ListHelper;

import login.LoginDataAccess;

import marker.MarkerState;

import media.ClipboardHelper;
import media.MediaHelper;

import meter.MeterReading;

import app.draw.MiscHelper;

import notice.ErrorNotifier;

import notifier.NotifierProvider;

import outcome.CacheCleaner;
import outcome.OutcomeCheck;

import permission.PermissionChecker;

import pivot.PivotIndex;
import pivot.PivotReset;

import probe.ProbeState;

import protocol.ProtocolGate;

import pulse.PulseEmitter;

import queue.QueueState;

import rank.RankValue;

import remote.UnameRequest;

import results.ResourceHelper;

import scale.ScaleFactor;

import score.ScoreValue;

import sensor.SensorLevel;

import service.ServiceGate;

import session.SessionHelper;

import signal.SignalDispatcher;

import app.prefs.ObfuscatedHelper;

import storage.DataHelper;

import subscription.SubscriptionFlags;

import tally.TallyState;

import text.TextDecoder;

import theme.ThemeHelper;

import ticker.TickerTask;

import token.TokenState;

import tracker.TrackerState;

import trigger.TriggerHook;

import app.selection.UiHelper;

import unbox.BooleanUnboxer;

import app.media.ViewHelper;

import watch.WatchState;

/**
 * Coroutine body of {@link IDUpdateActivity}'s user name update request. Every member dispatches
 * through a state string whose hash selects the next branch.
 */
@wa.f_2(c = "com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity$requestSettingsUName$1", f = "IDUpdateActivity.kt", l = 79, m = "invokeSuspend")
final class UpdateUNameCoroutine extends wa.k_2 implements cb.p_2 {
    // Encoded text, decoded at the use sites
    private static final short[] ENCODED = {2560, 2562, 2575, 2575, 2627, 2583, 2572, 2627, 2628, 2577, 2566, 2576, 2582,
            2574, 2566, 2628, 2627, 2561, 2566, 2565, 2572, 2577, 2566, 2627, 2628, 2570, 2573, 2581, 2572, 2568, 2566,
            2628, 2627, 2580, 2570, 2583, 2571, 2627, 2560, 2572, 2577, 2572, 2582, 2583, 2570, 2573, 2566, 2442, 2469,
            2450, 2451, 2451, 2440, 2441, 2410, 2408, 2431, 2402, 2429, 2402, 2431, 2418};
    /**
     * Resume marker shared by o and getLabel. The constructor never sets it, so a new instance
     * starts at 0; o sets it to 1 just before starting the request, so that the resumed call takes
     * the currentLabel == 1 branch.
     */
    int label;
    /**
     * Name being requested: o passes it to UnameRequest.updateUname and later writes it into the
     * account's user info. d copies it into each new instance through getUname.
     */
    final String uname;
    /**
     * Host screen that the body reads through getActivity, for its activity context, for the
     * button lookups and as the place where errors are shown; d copies it into each new instance.
     */
    final IDUpdateActivity activity;

    /**
     * Static bridge from h to invoke: when the matching case runs, it casts self to this class,
     * scope to lb.f0_2 and completion to Continuation, then returns what invoke produced. Wrong
     * argument types fail with ClassCastException at those casts.
     */
    public static Object callInvoke(Object self, Object scope, Object completion) {
        // Starting state; every step of the loop either replaces this string or keeps it, and the
        // switch key is recomputed from it on each pass.
        String state = "\u06e2\u06e1";
        Object result = null;
        Object value = null;
        while (true) {
            // The key is _0OoOo0O0.oO0oo0Oo of the current state XORed with 0xdcfe, so a case
            // label runs only while state holds the string that maps to it; each method uses its
            // own constant, so case numbers mean nothing across methods.
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0xdcfe) {
                case 193:
                    // When the first check passes but the second does not, state stays the same
                    // and this case runs again on the next pass.
                    if (_0000O000000oo00ooO0._0000O000000o0OOoo0O() > 0) {
                        if (_00OOO0O._0000O000000oo0oo00oo() > 0) {
                            state = "\u06e6\u06e4\u06e3";
                        }
                        continue;
                    }
                    state = "\u06e1\u06df\u06e1";
                    continue;
                case 1710553:
                    state = "\u06e3\u06e1\u06df";
                    continue;
                case 1711387:
                    // This is the only step that runs the task; value holds invoke's result until
                    // the branch at 1735553 copies it into result.
                    value = ((UpdateUNameCoroutine) self).invoke((lb.f0_2) scope, (Continuation) completion);
                    state = "\u06df\u06e3\u06e3";
                    continue;
                case 1711543:
                    // Returns whatever result holds at this point, which is either null from the
                    // reset below or invoke's value.
                    return result;
                case 1729185:
                case 1731263:
                    state = ThemeHelper.themeMode() <= 0 ? "\u06e7\u06e4\u06e7" : "\u06e6\u06df\u06e2";
                    continue;
                case 1730268:
                    state = "\u06e7\u06e0\u06e0";
                    // Clears result, so any path that reaches the return without first passing the
                    // copy at 1735553 returns null.
                    result = null;
                    continue;
                case 1733245:
                    state = "\u06e4\u06e2\u06e0";
                    continue;
                case 1734627:
                    // Only a non-positive DataHelper.version() moves on; otherwise state goes back
                    // to the starting string.
                    if (DataHelper.version() <= 0) {
                        _0000O000000oo0oOo0Oo.o0oo0o0O();
                        state = "\u06e5\u06e6";
                        continue;
                    }
                    state = "\u06e2\u06e1";
                    continue;
                case 1735553:
                    state = "\u06e6\u06df\u06e2";
                    // Hands invoke's result to the return slot.
                    result = value;
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Static reader for the label field of self, taking the value through value and result before
     * returning it in the case that returns.
     */
    public static int getLabel(Object self) {
        String state = "\u06e6\u06e0\u06e4";
        int result = 0;
        int value = 0;
        while (true) {
            // XOR constant for this method; the same rule as elsewhere, with different key values.
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0x1ac1c5) {
                case 47:
                    state = "\u06e6\u06e0\u06e4";
                    continue;
                case 175:
                    if (TranscodeHelper.transcodeState() >= 0) {
                        state = "\u06e5\u06df";
                        continue;
                    }
                    if (RulerHelper.scaleLevel() > 0) {
                        state = "\u06e0\u06e5\u06e0";
                    }
                    continue;
                case 1123:
                    if (ooOOo0oO._0O0OOoo() >= 0) {
                        o0O0Oooo._0000O000000o0o0oOO0OO();
                        // Both branches of this case zero result, so it is the later copy from
                        // value that makes the label visible to the caller.
                        result = 0;
                        continue;
                    }
                    state = "\u06df\u06e3\u06e1";
                    result = 0;
                    continue;
                case 26138:
                case 27300:
                    if (ClockHelper.ticks() < 0) {
                        state = "\u06e3\u06e7\u06e6";
                    }
                    continue;
                case 26296:
                    if (AnimState.frame() >= 0) {
                        SessionHelper.touch();
                        continue;
                    }
                    state = "\u06df\u06e6\u06e6";
                    continue;
                case 27258:
                    if (UiHelper.mode() >= 0) {
                        state = "\u06e5\u06e2\u06e3";
                        // Both branches copy value into result; only the next state differs,
                        // depending on the sign of UiHelper.mode().
                        result = value;
                        continue;
                    }
                    state = "\u06e3\u06e7\u06e6";
                    result = value;
                    continue;
                case 27326:
                    if (PhizState.state() >= 0) {
                        _0OoOo0O0.oo0O0o0o();
                        continue;
                    }
                    state = "\u06e7\u06e4\u06e3";
                    continue;
                case 30407:
                    return result;
                case 1711455:
                    // Reads the field itself: 0 for an instance that o has not yet started, 1
                    // after o has stored it before the request.
                    value = ((UpdateUNameCoroutine) self).label;
                    if (o00o0oOo.oOOO0OOO() >= 0) {
                        SignalDispatcher.dispatch();
                        state = "\u06e6\u06e5\u06df";
                        continue;
                    }
                    state = "\u06e0\u06e7\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Static reader for the uname field of self; the field is moved through value into result
     * before the returning case.
     */
    public static String getUname(Object self) {
        String state = "\u06e2\u06e4\u06e3";
        String result = null;
        String value = null;
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0x1aa761) {
                case 63:
                    if (oOoOoo._0000O000000oo000Oo() < 0) {
                        state = "\u06e6\u06e0\u06e0";
                    }
                    continue;
                case 2172:
                    state = "\u06e8\u06e4\u06e8";
                    continue;
                case 3164:
                case 28173:
                    if (ViewHolderUtils.holderCount() >= 0) {
                        ViewBridge.invalidate();
                        continue;
                    }
                    state = "\u06e5\u06df\u06e4";
                    continue;
                case 3289:
                    // Casting to UpdateUNameCoroutine means any other self fails here with
                    // ClassCastException.
                    value = ((UpdateUNameCoroutine) self).uname;
                    state = "\u06e1\u06e0";
                    continue;
                case 4515:
                    if (ThirdPartyUtils.sdkState() >= 0) {
                        _0OoO0O0O.oo0ooO0o();
                        continue;
                    }
                    state = "\u06e2\u06e4\u06e3";
                    continue;
                case 5504:
                    state = BodyDetector.detectState() >= 0 ? "\u06e0\u06e7\u06df"
                            : _0000O000000o0Oo0O0OO.O0() >= 0 ? "\u06e2\u06e7" : "\u06df\u06e2\u06e1";
                    continue;
                case 6891:
                    return result;
                case 26119:
                    if (DisplayCompat.level() >= 0) {
                        PulseEmitter.emit();
                        // Both branches reset result to null; only the case at 1735550 fills it
                        // from value.
                        result = null;
                        continue;
                    }
                    state = "\u06e1\u06e4\u06e0";
                    result = null;
                    continue;
                case 1735550:
                    state = "\u06e5\u06df\u06e4";
                    // Copies the captured name into the return slot.
                    result = value;
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Keeps the captured name and host activity; d relies on this constructor to make new copies
     * that share these two values.
     */
    UpdateUNameCoroutine(String uname, IDUpdateActivity activity, Continuation<? super UpdateUNameCoroutine> completion) {
        super(2, (Continuation) completion);
        this.uname = uname;
        this.activity = activity;
    }

    /**
     * Static bridge that runs the body o on self with the given input and returns o's value;
     * invoke calls it with CangtouHelper.unit() as the input.
     */
    public static Object callInvokeSuspend(Object self, Object input) {
        String state = "\u06e5\u06e0\u06e0";
        Object result = null;
        Object value = null;
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0x1aae83) {
                case 472:
                    if (LayoutLookup.lookup() <= 0) {
                        // Both branches copy value into result; LayoutLookup.lookup() only decides
                        // whether state changes.
                        result = value;
                        continue;
                    }
                    state = "\u06e5\u06e0\u06e3";
                    result = value;
                    continue;
                case 4902:
                    if (MiscHelper.status() < 0) {
                        if (_0000O000000oo0OoooO0._0000O000000o0o0oo() >= 0) {
                            _0000O000000ooOoOOoOo._0000O000000o0O00o0O0O();
                            continue;
                        }
                        state = "\u06e2\u06e2\u06e6";
                        continue;
                    }
                    if (HexStringDecoder.offset() >= 0) {
                        PivotReset.reset();
                        state = "\u06e6\u06e4\u06e5";
                        continue;
                    }
                    state = "\u06e5\u06e1\u06e8";
                    continue;
                case 4907:
                    return result;
                case 4943:
                    if (PermissionChecker.permissionState() > 0) {
                        state = "\u06e2\u06e2\u06e3";
                    }
                    continue;
                case 5351:
                case 27490:
                    state = "\u06e5\u06e0\u06e3";
                    continue;
                case 7174:
                    state = "\u06e7\u06e6\u06e0";
                    continue;
                case 7200:
                    if (ProtocolGate.protocolVersion() >= 0) {
                        Flags.clear();
                        state = "\u06e6\u06e6\u06e0";
                        // Resets result to null in both branches, so only the copy at case 472
                        // makes o's value visible to the caller.
                        result = null;
                        continue;
                    }
                    state = "\u06e2\u06e1\u06e4";
                    result = null;
                    continue;
                case 7205:
                    // Runs the body once; value is whatever o returned, which becomes the method's
                    // result through case 472.
                    value = ((UpdateUNameCoroutine) self).o(input);
                    if (o0O0oOo._0000O000000oo0o0Oo0() >= 0) {
                        KeyHelper.release();
                        state = "\u06e0\u06e2\u06e6";
                        continue;
                    }
                    state = "\u06e1\u06e6\u06e0";
                    continue;
                case 1733145:
                    state = "\u06e5\u06e0\u06e0";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Static bridge to d: it asks self for a new instance bound to completion and returns it as a
     * Continuation.
     */
    public static Continuation callCreate(Object self, Object value, Object completion) {
        String state = "\u06e4\u06e2";
        Continuation result = null;
        Continuation<ta.v_2> created = null;
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0x1ac14e) {
                case 41:
                    if (MeterReading.reading() >= 0) {
                        // Clears result in both branches; only case 26160 sets it to the instance
                        // d created.
                        result = null;
                        continue;
                    }
                    state = "\u06e1\u06e6\u06e0";
                    result = null;
                    continue;
                case 1192:
                    // d ignores its first argument, so value has no effect on the copy that is
                    // returned.
                    created = ((UpdateUNameCoroutine) self).d(value, (Continuation) completion);
                    state = WhatAnimeHelper.queryState() <= 0 ? "\u06e4\u06e8\u06e1" : "\u06df\u06e3\u06e2";
                    continue;
                case 26160:
                    if (ShortLinkCodec.codecState() >= 0) {
                        // Both branches move the new instance into result;
                        // ShortLinkCodec.codecState() only steers the next state.
                        result = created;
                        continue;
                    }
                    state = "\u06e0\u06e1";
                    result = created;
                    continue;
                case 27530:
                    if (_0000O000000ooOoOoooO._0000O000000o0Oo00O00() >= 0) {
                        CounterState.count();
                        continue;
                    }
                    state = "\u06e6\u06e0\u06e1";
                    continue;
                case 28181:
                    if (TallyState.total() >= 0) {
                        o0oOoOOo._0000O000000ooO000oO0();
                        state = "\u06e0\u06e4";
                        continue;
                    }
                    state = "\u06e3\u06e1\u06e4";
                    continue;
                case 30472:
                case 32528:
                    state = UiBridge.bridgeState() >= 0 ? "\u06e7\u06e2\u06e6" : "\u06e0\u06e1";
                    continue;
                case 32585:
                    state = GateCheck.status() <= 0 ? "\u06e1\u06e0" : "\u06e4\u06e2";
                    continue;
                case 1711408:
                    state = ProbeState.state() >= 0 ? "\u06e7\u06e6\u06e5" : "\u06e0\u06df\u06e3";
                    continue;
                case 1711439:
                    return result;
                default:
                    continue;
            }
        }
    }

    /**
     * Static reader for the activity field of self, used by d and by o whenever the host screen is
     * needed.
     */
    public static IDUpdateActivity getActivity(Object self) {
        String state = "\u06e1\u06e0\u06e4";
        IDUpdateActivity result = null;
        IDUpdateActivity value = null;
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0x1ac5c5) {
                case 1955:
                    // Casting self to this class is required, since the field is read from an
                    // Object parameter.
                    value = ((UpdateUNameCoroutine) self).activity;
                    state = "\u06e0\u06e4\u06e8";
                    continue;
                case 25272:
                case 28252:
                    if (ProgramHelper.programCount() < 0) {
                        state = "\u06e5\u06e2\u06e4";
                    }
                    continue;
                case 27488:
                    if (AppManagerState.appCount() > 0) {
                        if (UiBridge.bridgeState() < 0) {
                            state = "\u06e6\u06e8\u06e8";
                        }
                        continue;
                    }
                    if (_0000O000000oo0OOOo0o._0000O000000o0O00o0o0o() > 0) {
                        state = "\u06e2\u06e0";
                    }
                    continue;
                case 28125:
                    if (QueueState.pending() <= 0) {
                        CleanupTask.run();
                        // Result is cleared in both branches, so only the copy at 28321 returns
                        // the stored activity.
                        result = null;
                        continue;
                    }
                    state = "\u06e0\u06e0\u06e3";
                    result = null;
                    continue;
                case 28293:
                    state = ooOooO0o.ooO0OOO0() >= 0 ? "\u06e7\u06e1\u06e0" : "\u06e1\u06e0\u06e4";
                    continue;
                case 28321:
                    state = "\u06e5\u06e2\u06e4";
                    // Hands the stored activity to the return slot.
                    result = value;
                    continue;
                case 28454:
                    if (ProtocolGate.protocolVersion() >= 0) {
                        ConvertDispatcher.dispatch();
                        state = "\u06e7\u06e1\u06e4";
                        continue;
                    }
                    state = "\u06df\u06e3\u06e1";
                    continue;
                case 30754:
                    return result;
                case 1710587:
                    state = "\u06df\u06e8\u06e1";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Static accessor for the encoded table used by o. Callers pass it with the numeric pairs
     * 0/47, 47/7 and 54/8, which line up as consecutive start and length ranges over the table's
     * 62 entries.
     */
    public static short[] getEncoded() {
        String state = "\u06e7\u06e0\u06e6";
        short[] result = null;
        short[] value = null;
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0x1ac223) {
                case 840:
                    if (SensorLevel.level() <= 0) {
                        AccountUtils.accountState();
                        continue;
                    }
                    state = "\u06e6\u06e1\u06e8";
                    continue;
                case 905:
                    return result;
                case 942:
                    if (ScoreValue.score() >= 0) {
                        o00Ooo0O._0000O000000o00O000O0o();
                        result = null;
                        continue;
                    }
                    state = "\u06e2\u06e1";
                    result = null;
                    continue;
                case 1806:
                    state = _0000O000000ooo0000OO._0Oo0Oo() <= 0
                            ? _0000O000000o0OOOO0.oO0o000o() >= 0 ? "\u06e2\u06e2\u06e2" : "\u06e1\u06e7\u06e5"
                            : RankValue.rank() <= 0 ? "\u06df\u06df\u06e0" : "\u06e6\u06e0\u06e5";
                    continue;
                case 25861:
                case 29991:
                    if (AdapterUtils.itemCount() >= 0) {
                        WhatAnimeApi.cancel();
                        continue;
                    }
                    state = "\u06e6\u06e2\u06e6";
                    continue;
                case 25959:
                    if (_0000O000000ooOoOoooO._0000O000000o0Oo00O00() >= 0) {
                        _0000O000000o0Oo0O000.oOOO000();
                        continue;
                    }
                    state = "\u06e7\u06e0\u06e6";
                    continue;
                case 27810:
                    if (TokenState.validity() >= 0) {
                        // Copies the table reference into result in both branches of the check.
                        result = value;
                        continue;
                    }
                    state = "\u06e6\u06e2\u06e6";
                    result = value;
                    continue;
                case 27996:
                    // Takes the field itself, so callers receive the same array and not a copy.
                    value = ENCODED;
                    state = o0O0Oooo._0000O000000o0o0oOO0OO() <= 0 ? "\u06e3\u06e8\u06e1" : "\u06e1\u06df\u06df";
                    continue;
                case 1711644:
                    if (ViewHelper.depth() <= 0) {
                        _0oOo0OOo._0000O000000o0o000oOOo();
                        continue;
                    }
                    state = "\u06e3\u06e7\u06e8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Builds a new instance carrying this instance's name and activity, bound to the given
     * completion; the value argument is never read.
     */
    @Override
    public final Continuation<ta.v_2> d(Object value, Continuation<?> completion) {
        while (true) {
            // The switch key comes from a fixed literal, so it is the same on every call and no
            // state is kept.
            switch (_0OoOo0O0.oO0oo0Oo((Object) "\u06e5\u06df\u06e6") ^ 0x1ab9e7) {
                case 1131:
                    return (Continuation<ta.v_2>) (Continuation) new UpdateUNameCoroutine(getUname(this),
                            getActivity(this), (Continuation) completion);
                default:
                    continue;
            }
        }
    }

    /**
     * Entry point taking scope and completion as plain Objects; it passes them on to callInvoke,
     * which casts scope to lb.f0_2.
     */
    @Override
    public Object h(Object scope, Object completion) {
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) "\u06e4\u06e6") ^ 0x1ab704) {
                case 32271:
                    if (WatchState.elapsed() >= 0) {
                        TickerTask.tick();
                    }
                    continue;
                case 1731462:
                    // Casts scope here as well, so a non-lb.f0_2 scope fails before callInvoke
                    // runs.
                    return callInvoke(this, (lb.f0_2) scope, (Continuation) completion);
                default:
                    continue;
            }
        }
    }

    /**
     * Body of the task. With label 0 it checks the incoming result, fetches the service and name,
     * sets label 1 and starts UnameRequest.updateUname with this as continuation. With label 1 it
     * unboxes the resumed result, then takes the success path (user info and buttons) or the error
     * path (notifier, message, button). Its return value leaves the switch only through the two
     * break cases.
     */
    @Override
    public final Object o(Object result) {
        // All working values are declared before the loop because a case often stores a value that
        // a later pass of the loop reads.
        Object unboxed = null;
        Button errorButton = null;
        Object returnValue = null;
        int currentLabel = 0;
        StateMachineHelper service = null;
        Object callResult = null;
        String newUname = null;
        String recordKey = null;
        AccountManageActivity accountActivity = null;
        Button successButton = null;
        ErrorNotifier notifier = null;
        Button resetButton = null;
        Button pendingButton = null;
        Object outcome = null;
        String requestUname = null;
        IDUpdateActivity hostActivity = null;
        boolean success = false;
        String checkLabel = null;
        LoginDataModel.UserAccountData accountData = null;
        IDUpdateActivity errorActivity = null;
        BaseActivity errorContext = null;
        // Initial state of the body's own state loop, keyed with XOR 0xdc1e below.
        String state = "\u06e6\u06e3\u06df";
        Throwable error = null;
        LoginDataModel.UserAccountData.UserInfoDTO userInfo = null;
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0xdc1e) {
                case 60:
                case 1732187:
                    if (GaugeValue.value() <= 0) {
                        HexXorDecoder.flush();
                        state = "\u06e4\u06df\u06e8";
                        continue;
                    }
                    state = "\u06e0\u06e8\u06e5";
                    continue;
                case 1709328:
                    state = "\u06e6\u06e3\u06df";
                    continue;
                case 1709492:
                    accountActivity = (AccountManageActivity) ObfuscatedHelper.findInstance(DataUtils.extract(ObfuscatedHelper.current()),
                            AccountManageActivity.class);
                    if (accountActivity != null) {
                        // Account data is read only when the lookup above found an activity.
                        accountData = LoginDataAccess.getAccountData(accountActivity);
                        state = "\u06e0\u06e6\u06e8";
                        continue;
                    }
                    // Path with no account screen found: state moves on without touching
                    // accountData.
                    if (ShortLinkUtils.linkCount() <= 0) {
                        GateReset.reset();
                        state = "\u06df\u06e6\u06e0";
                        continue;
                    }
                    state = "\u06e6\u06e5\u06e0";
                    continue;
                case 1709532:
                    // Sets the return value to CangtouHelper.unit() and breaks out to the single
                    // return after the switch.
                    returnValue = CangtouHelper.unit();
                    break;
                case 1710482:
                    // Refreshes the success-path button found earlier; the case at 816 first
                    // checks that it is not null.
                    ImageUtils.updateButton(successButton);
                    if (_0000O000000oo0o0O0.o0ooOO00() >= 0) {
                        BeaconSender.send();
                        continue;
                    }
                    state = "\u06e0\u06e2\u06e4";
                    continue;
                case 1710519:
                    state = "\u06e6\u06e6\u06df";
                    continue;
                case 1710582:
                    if (MemorialDayHelper2.dayCount() <= 0) {
                        StringDecoder.prepare();
                        userInfo = null;
                        continue;
                    }
                    state = "\u06e0\u06e8\u06e5";
                    userInfo = null;
                    continue;
                case 1711478:
                    state = "\u06e1\u06e3\u06e8";
                    // Keeps the error-path button so that the later step can pass it to
                    // ImageUtils.updateButton as resetButton.
                    pendingButton = errorButton;
                    continue;
                case 1711545:
                    // Updates the button taken over from the error path.
                    ImageUtils.updateButton(resetButton);
                    if (CacheCleaner.pending() <= 0) {
                        o0OOOo0.o00o0Oo();
                        continue;
                    }
                    state = "\u06e8\u06e7\u06e1";
                    continue;
                case 1711580:
                    // Fetches the value that the request outcome is compared with at 806, and
                    // reads the label to learn whether this is a first run (0) or a resume.
                    returnValue = oOoOoo._0OOOoO();
                    currentLabel = getLabel(this);
                    // A non-zero label skips the first-run steps; the label 1 test at 850 then
                    // decides whether the resume path applies.
                    if (currentLabel != 0) {
                        state = _0OoOo0O0.oo0O0o0o() <= 0 ? "\u06df\u06e6\u06e6" : "\u06e5\u06e7\u06e4";
                        continue;
                    }
                    if (AnimState.frame() >= 0) {
                        _0O0o0O._0000O000000o0O0oO00o();
                        continue;
                    }
                    state = "\u06e5\u06e4\u06df";
                    continue;
                case 1711607:
                    // Identity check of the request outcome against the value from 793. On a
                    // match, the method can leave with that value through the break at 1730172
                    // instead of going on.
                    if (callResult == returnValue) {
                        if (UserPageState.pageState() > 0) {
                            state = "\u06e4\u06e4\u06e2";
                        }
                        continue;
                    }
                // Reached by falling through from 1711607 when the outcome is not the compared
                // value, or by a direct state match.
                case 1711617:
                    state = "\u06e5\u06e3\u06df";
                    continue;
                case 1711647:
                    // Looks up a button on the host activity; when the lookup returns null, state
                    // moves to a step that clears successButton rather than to the update.
                    successButton = _0000O000000oo0oOo0O._0000O000000oo0OoOo00(hostActivity);
                    if (successButton == null) {
                        state = "\u06e3\u06e8\u06df";
                        continue;
                    }
                    state = "\u06e7\u06e3\u06e8";
                    continue;
                case 1729055:
                    hostActivity = getActivity(this);
                    newUname = getUname(this);
                    success = OutcomeCheck.isSuccess(outcome);
                    if (ScaleFactor.factor() > 0) {
                        state = "\u06df\u06e3\u06e5";
                    }
                    continue;
                case 1729086:
                    // First-run step: checks the incoming result before the request is started;
                    // the resume path makes the same check at 851.
                    MessageBridge.checkResult(result);
                    // Service and requested name are collected here and consumed by the request
                    // call at 1012.
                    service = ServiceGate.getService();
                    requestUname = getUname(this);
                    if (LevelState.current() <= 0) {
                        state = "\u06e1\u06e1\u06e0";
                        continue;
                    }
                    state = "\u06df\u06e7\u06e2";
                    continue;
                case 1729112:
                    ThirdPartyUtils.record(recordKey);
                    state = "\u06e1\u06e2\u06df";
                    resetButton = null;
                    continue;
                case 1729148:
                    state = _0000O000000o0Oo0O0OO.O0() >= 0 ? "\u06e1\u06e3\u06e7" : "\u06e7\u06e6\u06e7";
                    continue;
                case 1729180:
                    // The resume branch: with label 1 the incoming result is the request's answer,
                    // so it is checked and unboxed instead of starting a new request.
                    if (currentLabel == 1) {
                        MessageBridge.checkResult(result);
                        // The cast to ta.n_2 requires the resumed value to be of that type; any
                        // other type throws ClassCastException here.
                        unboxed = ResourceHelper.unbox((ta.n_2) result);
                        if (_0000O000000ooOoOoOo0._0000O000000ooOooOoOo() <= 0) {
                            ProgramHelper.programCount();
                            continue;
                        }
                        state = "\u06e1\u06e6\u06e0";
                        continue;
                    }
                    state = "\u06e3\u06e2\u06e3";
                    continue;
                case 1729182:
                    if (ShowApiUtils.apiState() >= 0) {
                        TriggerHook.fire();
                        continue;
                    }
                    state = "\u06e1\u06e1\u06e3";
                    continue;
                case 1730172:
                    // Leaves the switch so that the return below hands back returnValue.
                    break;
                case 1731194:
                    // Fails with an IllegalStateException whose message is built from the first 47
                    // entries of the encoded table.
                    throw new IllegalStateException(_0000O000000ooo00oOO._0000O000000oOooooOo(getEncoded(), 0, 47, 2659));
                case 1731256:
                    // Success path; outcome is cast to Boolean, so a non-Boolean outcome fails
                    // with ClassCastException in this step.
                    if (success) {
                        BooleanUnboxer.unbox((Boolean) outcome);
                        _0OOo000o._0oOo0oo00(ContextHelper.getActivity(hostActivity));
                        if (TrackerState.tracked() > 0) {
                            state = "\u06e2\u06e5\u06e5";
                        }
                        continue;
                    }
                    if (FileHelpers.fileCount() <= 0) {
                        SketchpadUtils.clear();
                        continue;
                    }
                    state = "\u06e0\u06e2\u06e4";
                    continue;
                case 1731288:
                case 1733341:
                    if (BodyDetector.detectState() <= 0) {
                        LoginDataAccess.refresh();
                        continue;
                    }
                    state = "\u06e2\u06e6\u06e8";
                    continue;
                case 1731332:
                    ThirdPartyUtils.record(recordKey);
                    if (ArgonState.state() >= 0) {
                        KeyReset.reset();
                        continue;
                    }
                    state = "\u06e1\u06e8\u06e2";
                    continue;
                case 1732380:
                    {
                        // Resolves the host activity's BaseActivity and passes it, together with
                        // checkLabel, to AnimHelper.checkValue, then to a call that takes the
                        // fixed numeric id 2131821476.
                        BaseActivity baseActivity = ContextHelper.getActivity(hostActivity);
                        AnimHelper.checkValue(baseActivity, checkLabel);
                        _0oOO0o00o.o00Oo000(baseActivity, 2131821476);
                        state = "\u06e8\u06e6\u06e8";
                        continue;
                    }
                case 1732410:
                    // Uses the account screen found at 743, so this step assumes that lookup was
                    // not null.
                    ClipboardHelper.accept(_0o0oOOo0O.oooooOO0(accountActivity));
                    if (AccountUtils.accountState() < 0) {
                        state = "\u06e6\u06e5\u06e0";
                    }
                    continue;
                case 1733312:
                    if (MediaHelper.mediaState() >= 0) {
                        _0000O000000oo0oOo0O._0000O000000ooOOoOOoo();
                        continue;
                    }
                    state = "\u06df\u06e3\u06e4";
                    continue;
                case 1733376:
                case 1735582:
                    state = "\u06e6\u06e2\u06e3";
                    continue;
                case 1733400:
                    state = "\u06e6\u06e2\u06e3";
                    // Moves the error-path button into resetButton for the update at 785.
                    resetButton = pendingButton;
                    continue;
                case 1733437:
                    // Stores the new name in the user info taken from the account data; the null
                    // check at 977 guards this write.
                    userInfo.uname = newUname;
                    state = ScreenerHelper.screenState() >= 0 ? "\u06e0\u06e4\u06e1" : "\u06e2\u06e6\u06e8";
                    continue;
                case 1733445:
                    if (AppWidgetUtils.widgetCount() <= 0) {
                        state = "\u06e5\u06e3\u06e8";
                        // The unboxed resume value becomes outcome in both branches, and the
                        // success and error checks read it from then on.
                        outcome = unboxed;
                        continue;
                    }
                    state = "\u06e7\u06e4\u06e6";
                    outcome = unboxed;
                    continue;
                case 1733509:
                    if (LayoutLookup.lookup() <= 0) {
                        _0000O000000o0o0O0O._0000O000000ooO0oOO00();
                        successButton = null;
                        continue;
                    }
                    state = "\u06e7\u06e3\u06e8";
                    successButton = null;
                    continue;
                case 1734460:
                    errorActivity = getActivity(this);
                    // Pulls a Throwable out of the outcome; null means there is no error to
                    // report, and state moves on toward the button steps.
                    error = _0000O000000oo0O0oOO0._0000O000000o0o0oOOOO(outcome);
                    if (error != null) {
                        if (CounterState.count() > 0) {
                            state = "\u06df\u06df\u06e3";
                        }
                        continue;
                    }
                    state = "\u06e8\u06e7\u06e1";
                    continue;
                case 1734588:
                    if (accountData != null) {
                        // User info is read only when the account data is not null; otherwise it
                        // stays null and the name write is skipped.
                        userInfo = AccountDataAccess.getUserInfo(accountData);
                        if (PivotIndex.index() == 0) {
                            state = "\u06df\u06e5\u06e5";
                        }
                        continue;
                    }
                    state = SubscriptionFlags.flags() >= 0 ? "\u06e1\u06e0" : "\u06e5\u06e6\u06e3";
                    continue;
                case 1734595:
                    // A null userInfo sends the loop elsewhere, so the assignment at 934 never
                    // runs on null.
                    if (userInfo == null) {
                        state = "\u06e5\u06e7\u06e2";
                        continue;
                    }
                    if (ServiceGate.gateState() <= 0) {
                        DbMaintenance.compact();
                        continue;
                    }
                    state = "\u06e1\u06e4\u06e6";
                    continue;
                case 1735453:
                    // Error path: gets a notifier and the error activity's BaseActivity, which are
                    // used together at 994.
                    notifier = NotifierProvider.getNotifier();
                    errorContext = ContextHelper.getActivity(errorActivity);
                    AnimHelper.checkValue(errorContext, checkLabel);
                    state = "\u06df\u06e0\u06e2";
                    continue;
                case 1735487:
                    // Shows the error's text through the notifier on the error context, then looks
                    // up a button on the same activity.
                    ViewBridge.showError(notifier, errorContext, _0OoO0O0O.o0O0oooO(error));
                    // A null button moves state to a step that leaves pendingButton unset;
                    // otherwise the button is kept for the reset step.
                    errorButton = _0000O000000oo0oOo0O._0000O000000oo0OoOo00(errorActivity);
                    state = errorButton == null ? "\u06e5\u06e5\u06e6" : "\u06e6\u06e0\u06e2";
                    continue;
                case 1735583:
                    // Both strings come from fixed slices of the encoded table: 7 entries from
                    // index 47 for recordKey, and 8 from index 54 for checkLabel.
                    recordKey = AccountUtils.decode(getEncoded(), 47, 7, 2535);
                    checkLabel = TextDecoder.decode(getEncoded(), 54, 8, 2315);
                    if (ListHelper.size() < 0) {
                        state = "\u06e3\u06e4\u06e7";
                    }
                    continue;
                case 1735585:
                    if (oooOOo00.o0o000Oo() > 0) {
                        state = "\u06e1\u06e3";
                    }
                    continue;
                case 1735652:
                    // The label must be stored before the call, because updateUname gets this
                    // instance as continuation and a resume reads the label back through getLabel.
                    label = 1;
                    // Starts the request with the service and name gathered at 833; its immediate
                    // return value is both the outcome and the value compared at 806.
                    outcome = UnameRequest.updateUname(service, requestUname, this);
                    if (FragmentHelper.stackDepth() <= 0) {
                        state = "\u06e4\u06e5\u06e3";
                        // Both branches keep the immediate return as callResult for the identity
                        // check.
                        callResult = outcome;
                        continue;
                    }
                    state = "\u06e6\u06e4\u06e7";
                    callResult = outcome;
                    continue;
                default:
                    continue;
            }
            // Reached only through the break statements, since all other cases continue or throw.
            return returnValue;
        }
    }

    /**
     * Runs the task from scratch: a new instance comes from callCreate, so its label is 0, and its
     * body runs with CangtouHelper.unit() as input. Its return value is what o returned.
     */
    public final Object invoke(lb.f0_2 scope, Continuation<? super ta.v_2> completion) {
        String state = "\u06df\u06e2\u06e5";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) state) ^ 0x1aab9f) {
                case 228:
                    if (MarkerState.position() >= 0) {
                        _00O000oo0o._0OOOOO();
                        state = "\u06e5\u06e2\u06e7";
                        continue;
                    }
                    state = "\u06df\u06e2\u06e5";
                    continue;
                case 3325:
                    // The cast to UpdateUNameCoroutine holds because callCreate returns what d
                    // built, which is always a new instance of this class.
                    return callInvokeSuspend((UpdateUNameCoroutine) callCreate(this, scope, completion), CangtouHelper.unit());
                default:
                    continue;
            }
        }
    }
}
