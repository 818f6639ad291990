/*
 * Handles the five view hooks and the dialog-row clicks for one MemberSubActivity, which is held
 * in the activity field and read back through asActivity. Every method runs as a loop that
 * switches on an int derived from a state string. Each case does one step and names the next
 * state, so the order of execution follows the state chain, not the order of the text. Each string
 * argument comes from passing the shared short table from getEncodedData, plus an offset, a length
 * and a key, to a decode helper. Those three values are recovered by XOR from boxed Integers in a
 * keys array local to the call. onLoadItems builds the choice dialog. The static onItemClick,
 * invokeItemClick and handleItemClick act on a dialog row position. onLoadAds checks the login
 * state before it fills the view model.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub;

import account.UserSession;

import actions.ActionRunner;

import activities.ActivityCasts;

import adapters.DialogCallback;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.contextaware._000O00000Ooo00oooO;
import androidx.annotation._0Oo0ooO;
import androidx.appcompat.oOOoOO0O;
import androidx.appcompat.view._0000O000000o0o0oO0OO0;
import androidx.appcompat.view.menu._000O00000Oo0O0OOoOo;
import androidx.appcompat.view.menu._00oOOOOO00;
import androidx.asynclayoutinflater._0000O000000o00O0oOO00;
import androidx.asynclayoutinflater.view.o00o0;
import androidx.cardview._00ooo0000;
import androidx.collection._0000O000000oOooOooo;
import androidx.constraintlayout.core.motion._000O00000Ooo00o0o0O;
import androidx.constraintlayout.core.motion.parse._0000O000000o0oOoOooOo;
import androidx.constraintlayout.helper.widget.oo0000O0;
import androidx.core.internal.ooOO0Oo0;
import androidx.core.internal.view._0000O000000o0OOOoO00;
import androidx.core.ktx._0000O000000oo0oo0000;
import androidx.core.os._0oOoO000;
import androidx.core.provider._0000O000000ooooO00O;
import androidx.core.text.util.oOOoOoOo;
import androidx.cursoradapter._0O0O0OO;
import androidx.customview._0oo00o0O0;
import androidx.databinding.library.o0OO000o;
import androidx.documentfile.provider._0000O000000o0o0oOO0O;
import androidx.dynamicanimation.animation._0000O000000o000O0000oOo;
import androidx.fragment.ktx.oO0OOoO;
import androidx.interpolator.view.animation._0000O000000o000OOoo0o;
import androidx.legacy.v4._000O00000Oo0OoO000o;
import androidx.legacy.v4._0oOoO0Ooo;
import androidx.lifecycle.runtime._0000O000000o00O0OoOO;
import androidx.localbroadcastmanager._000O00000Oo0OOOo0o0;
import androidx.localbroadcastmanager.content._0000O000000o0OoO00O0;
import androidx.media.session._0000O000000o0OoOoOO0;
import androidx.media.session._0000O000000oOO00;
import androidx.navigation.common._000O00000Oo0O0O00OO;
import androidx.navigation.fragment._0000O000000o0OOO;
import androidx.versionedparcelable._0oOoOooo;
import androidx.viewpager.widget._0000O000000o0OoOO00o;

import pay.AppUtils;

import arrays.ArrayUtils;

import auth.AccountChecks;

import bindings.BindingGate;
import bindings.BindingState;
import bindings.MemberSubBinding;

import builders.ListFactory;

import app.cache.CacheHelpers;

import callbacks.CallbackGate;

import checks.FlagChecker;

import cleanup.CleanupGate;

import clock.ClockUtils;

import cn.lanrofen.webapp.model.WebModel;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.about.AboutHelper;
import com.Belnofen.WoodenLetter.activitys.user.util.NavigationUtil;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.Belnofen.WoodenLetter.app.dialog.DialogGate;
import com.Belnofen.WoodenLetter.program.calculator.CalculatorGate;
import com.Belnofen.WoodenLetter.program.calculator.CalculatorSupport;
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.BmiCalculatorUtils;
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortgageGate;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyImageUtils;
import com.Belnofen.WoodenLetter.program.dailyutils.sketchpad.SketchGate;
import com.Belnofen.WoodenLetter.program.devicetools.DeviceGate;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerDecoder;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoGate;
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonGate;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizGate;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizState;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StringCodec;
import com.Belnofen.WoodenLetter.program.imageutils.tabelrec.TableRecGate;
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WatermarkGate;
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WatermarkState;
import com.Belnofen.WoodenLetter.program.otherutils.IntentHelper;
import com.Belnofen.WoodenLetter.program.otherutils.StringHelper;
import com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper.BingWallpaperGate;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationModel;
import com.Belnofen.WoodenLetter.program.textutils.article.ArticleHelper;
import com.Belnofen.WoodenLetter.program.textutils.tts.SpeechGate;
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertGate;
import com.Belnofen.WoodenLetter.routers.Router;
import com.Belnofen.WoodenLetter.services.showapi.CompatHelper;
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity;
import com.Belnofen.WoodenLetter.ui.categories.CategoryDataHelper;
import com.Belnofen.WoodenLetter.ui.member.MemberStringCodec;
import com.Belnofen.WoodenLetter.ui.online.ByteStringCodec;
import com.Belnofen.WoodenLetter.ui.online.ViewBindingHelper;
import com.Belnofen.WoodenLetter.ui.web.WebHelper;
import com.Belnofen.WoodenLetter.wxapi.WxApiHelper;
import com.afollestad.rxkprefs._0OOoOOo0;
import com.alipay.apmobilesecuritysdk.common.oo0oOoO0;
import com.alipay.apmobilesecuritysdk.d._0000O000000oooo0o;
import com.alipay.apmobilesecuritysdk.e._0000O000000oo000oo0O;
import com.alipay.tscenter.biz.rpc.report.general.model._000O00000Ooo0OoO0oo;
import com.alipay.tscenter.biz.rpc.vkeydfp.result._0000O000000ooOOOo0;
import com.bumptech.glide.load.data._0000O000000oo0ooOOOO;
import com.google.android.material.bottomappbar._000O00000Oo0OOoOoo0;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button._000O00000Ooo0OO0oOO;
import com.google.android.material.card._000O00000Ooo00oO0O0;
import com.google.android.material.progressindicator.oO0O0oOO;
import com.google.android.material.slider.OoooOO0;
import com.google.android.material.textfield._000O00000Oo0OOoOOO;
import com.google.android.material.theme.O00Oo0O0;
import com.google.android.material.theme._0000O000000o0OOOOooo;
import com.google.android.material.timepicker.o0O000;
import com.google.gson.internal._000O00000Oo000OoOO0o0;
import com.litesuits.android.async._0000O000000o0OoO000O;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.litesuits.common.service._0000O000000ooOO000o;
import com.qq.e._0000O000000oooOo0;
import com.qq.e.ads.banner2._0000O000000o00O00oO00O;
import com.qq.e.ads.interstitial2._000O00000Ooo0OOo00o;
import com.qq.e.ads.nativ.o0O00o0o;
import com.qq.e.ads.nativ.widget.o0Oo0oo0;
import com.qq.e.comm.constants.oooo0;
import com.qq.e.mediation.comm._0ooo00oO;
import com.shawnlin.numberpicker._0000O000000o0OO0oo00;
import com.ta.utdid2.a.a._0000O000000ooO0oOOo;
import com.tencent.mm.opensdk.OO0;
import com.tencent.mm.opensdk.modelmsg.o0OoO0Oo;
import com.tencent.mm.opensdk.modelmsg.o0Ooo00O;
import com.tencent.open.web.security._0000O000000oo00Oo00;
import com.zhihu.matisse.internal.ui.oO0000oo;

import app.misc2.CommonUtils;

import config.ConfigChecker;

import containers.ResourceUtils;

import counters.CounterUtil;

import currency.CurrencyGate;

import dialogs.DialogLists;

import display.DisplayGate;

import exports.ExportGate;

import extras.ExtraGate;

import flags.FlagHelper;

import formats.TextFormat;

import frames.FrameGate;

import handlers.HandlerGate;

import w0.MemberSubHelpers;

import history.HistoryGate;

import images.ImageLoader;

import io.github.selnovio.coloredshadow._000O00000Oo0OO0O0Oo;
import io.github.selnovio.coloredshadow.oo0O00o;
import io.reactivex.internal.observers.oo0OOo0o;
import io.reactivex.internal.operators.observable._0000O000000ooO0ooO;

import java.util.ArrayList;
import java.util.List;

import jobs.JobGate;

import keys.KeyGate;
import keys.KeyState;

import kotlin.text._0000O000000oOoooo;
import kotlin.text._000O00000Oo0Ooo0oOO;

import kotlinx.coroutines._0000O000000ooO0O0oO0;
import kotlinx.coroutines.android._0OoOoOo;
import kotlinx.coroutines.scheduling._0000O000000o00OoO00Oo;
import kotlinx.coroutines.scheduling._0000O000000o0oOo0ooo0;

import labels.ViewHelper;

import layouts.LayoutGate;

import levels.LevelGate;

import links.LinkGate;

import listeners.ContainerLauncher;
import listeners.OnButtonClickListener;

import listing.PlainList;

import loaders.LoaderGate;

import margins.MarginGate;

import matrix.MatrixGate;

import media.MediaGate;

import menus.MenuGate;
import menus.MenuState;

import messages.MessageDecoder;

import app.reveal.MiscUtils;

import modes.ModeSwitch;

import motion.MotionGate;

import names.NameDecoder;

import app.common.NetworkHelper;
import network.NetworkState;

import notices.NoticeDecoder;

import okhttp3._0000O000000oooO0O00O;
import okhttp3.internal.connection._0000O000000o00O0o0OoO;

import options.OptionDecoder;

import pages.PageLauncher;

import preload.PreloadGate;

import queues.QueueGate;

import random.RandomSource;

import resources.FeatureGate;
import resources.ResourceAccess;

import schedules.ScheduleGate;

import sessions.SessionGate;

import app.shape.ShapeUtils;

import sizes.SizeGate;

import startup.StartupGate;

import states.StateGate;

import summaries.SummaryDecoder;

import sync.SyncGate;

import tabs.TabGate;

import tasks.TaskQueue;

import app.timer.TextCodec;

import themes.ThemeGate;
import themes.ThemeState;

import timers.TimerHelper;

import titles.TitleDecoder;

import touch.TouchGate;

import updates.UpdateGate;

import uploads.UploadGate;

import values.ValueHelper;

import viewmodels.ViewModels;

import ui.widgets.ViewUtils;

import widgets.WidgetGate;

import windows.WindowGate;

import yyydjk.com.library._000O00000Oo00OOOoOO;

/**
 * Implements OnButtonClickListener through five hooks: onCreateButtons, onCreateLayout,
 * onCreateHeader, onLoadItems and onLoadAds, each taking a View. An instance holds only the
 * activity field, so one listener serves one MemberSubActivity. The static helpers take everything
 * they need as parameters and share no state apart from lookupTable.
 */
public final class ButtonListener implements OnButtonClickListener {
    /**
     * The one source table for every decode call in this class. getEncodedData returns this exact
     * array reference, so a decode helper that wrote into it would change every later string. Each
     * call picks its slice through an offset, a length and a key, so the table only makes sense
     * together with those values held in the keys arrays. The table and those values must not be
     * reordered or trimmed apart from each other.
     */
    private static final short[] lookupTable = {(short) 1510, (short) 1530, (short) 1531, (short) 1505, (short) 1462, (short) 1442, (short) 818, (short) 882, (short) 895, (short) 887, (short) 890, (short) 889, (short) 881, (short) 2583, (short) 2634, (short) 2629, (short) 2628, (short) 2629, (short) 2642, (short) 2630, (short) 2628, (short) 2654, (short) 2648, (short) 2571, (short) 2651, (short) 2634, (short) 2649, (short) 2634, (short) 2630, (short) 2638, (short) 2655, (short) 2638, (short) 2649, (short) 2571, (short) 2587, (short) 2581, (short) 2064, (short) 2125, (short) 2114, (short) 2115, (short) 2114, (short) 2133, (short) 2113, (short) 2115, (short) 2137, (short) 2143, (short) 2060, (short) 2140, (short) 2125, (short) 2142, (short) 2125, (short) 2113, (short) 2121, (short) 2136, (short) 2121, (short) 2142, (short) 2060, (short) 2077, (short) 2066, (short) 648, (short) 660, (short) 660, (short) 656, (short) 659, (short) 730, (short) 719, (short) 719, (short) 663, (short) 655, (short) 655, (short) 642, (short) 664, (short) 718, (short) 643, (short) 654, (short) 719, (short) 644, (short) 655, (short) 643, (short) 659, (short) 719, (short) 653, (short) 645, (short) 653, (short) 642, (short) 645, (short) 658, (short) 703, (short) 648, (short) 645, (short) 652, (short) 656, (short) 718, (short) 648, (short) 660, (short) 653, (short) 652, (short) 2579, (short) 2577, (short) 2566, (short) 2587, (short) 2564, (short) 2587, (short) 2566, (short) 2571, (short) 1848, (short) 1831, (short) 1835, (short) 1849, (short) 2600, (short) 2602, (short) 2621, (short) 2592, (short) 2623, (short) 2592, (short) 2621, (short) 2608, (short) 1003, (short) 1012, (short) 1016, (short) 1002, (short) 1450, (short) 1441, (short) 1446, (short) 1452, (short) 1441, (short) 1446, (short) 1455, (short) 2027, (short) 2016, (short) 2023, (short) 2029, (short) 2016, (short) 2023, (short) 2030, (short) 1959, (short) 2020, (short) 2028, (short) 2020, (short) 2027, (short) 2028, (short) 2043, (short) 1984, (short) 2023, (short) 2031, (short) 2022, (short) 1994, (short) 2024, (short) 2043, (short) 2029, (short) 1130, (short) 1141, (short) 1145, (short) 1131, (short) 1459, (short) 1452, (short) 1440, (short) 1458, (short) 703, (short) 680, (short) 702, (short) 674, (short) 696, (short) 703, (short) 686, (short) 680, (short) 702, (short) 739, (short) 682, (short) 680, (short) 697, (short) 670, (short) 697, (short) 703, (short) 676, (short) 675, (short) 682, (short) 652, (short) 703, (short) 703, (short) 684, (short) 692, (short) 8939, (short) 739, (short) 684, (short) 703, (short) 703, (short) 684, (short) 692, (short) 739, (short) 672, (short) 680, (short) 672, (short) 687, (short) 680, (short) 703, (short) 658, (short) 672, (short) 674, (short) 703, (short) 680, (short) 658, (short) 676, (short) 697, (short) 680, (short) 672, (short) 702, (short) 740, (short) 2655, (short) 2626, (short) 488, (short) 503, (short) 507, (short) 489, (short) 1382, (short) 1380, (short) 1395, (short) 1390, (short) 1393, (short) 1390, (short) 1395, (short) 1406, (short) 2698, (short) 2689, (short) 2694, (short) 2700, (short) 2689, (short) 2694, (short) 2703, (short) 2273, (short) 2282, (short) 2285, (short) 2279, (short) 2282, (short) 2285, (short) 2276, (short) 2221, (short) 2291, (short) 2274, (short) 2298, (short) 2241, (short) 2294, (short) 2295, (short) 2295, (short) 2284, (short) 2285, (short) 2453, (short) 2442, (short) 2438, (short) 2452, (short) 2478, (short) 2444, (short) 2439, (short) 2438, (short) 2447, (short) 2642, (short) 2628, (short) 2637, (short) 2628, (short) 2626, (short) 2645, (short) 2628, (short) 2629, (short) 2673, (short) 2643, (short) 2638, (short) 2647, (short) 2632, (short) 2629, (short) 2628, (short) 2643, (short) 2664, (short) 2629, (short) 2575, (short) 2641, (short) 2643, (short) 2638, (short) 2647, (short) 2632, (short) 2629, (short) 2628, (short) 2643, (short) 2664, (short) 2629};
    /**
     * The owning activity, set once in the constructor and returned by asActivity. Every hook that
     * needs a context, binding, view model or resources reaches the activity through this field,
     * so a listener built with null here hands null to all of those calls.
     */
    final MemberSubActivity activity;

    /**
     * Returns the title field of a MemberSubItem passed in as Object. The cast is unchecked, so
     * any other type throws ClassCastException. A null item passes the cast but throws
     * NullPointerException at the field read. The returned title may itself be null, which
     * onLoadAds passes to ArrayUtils.checkNotNull before it uses it.
     */
    public static String getTitleOf(Object item) {
        // The entry state of the dispatch loop. Changing it changes which case runs first, and so
        // the order of every step after it.
        String s = "\u06e0\u06e3\u06e6";
        String title = null;
        String itemTitle = null;
        while (true) {
            // On each pass, _0000O000000o000O000ooo0._0000O000000o00OO000oo_3 maps the state
            // string s to an int, which is XORed with this method's own constant before the
            // switch. Case labels therefore match only together with that exact constant. A case
            // that assigns s and continues moves to another step. A break leaves the switch for
            // the fixed assignment after it. The default case leaves s unchanged, so every state
            // string the method assigns must map to a listed label.
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1ab35b) {
                case 388:
                    // Reads the title once into a local. The value reaches the returned variable
                    // only in a later step, so the chain must run this step, then the copying
                    // step, then the return case.
                    itemTitle = ((MemberSubItem) item).title;
                    s = "\u06e3\u06e1";
                    continue;
                case 1304:
                    break;
                case 1336:
                    s = CategoryDataHelper.probe() <= 0 ? "\u06e1\u06e8" : "\u06e7\u06e7\u06df";
                    continue;
                case 2459:
                    if (UploadGate.probe() > 0) {
                        s = "\u06e0\u06e3\u06e6";
                    }
                    continue;
                case 6168:
                    if (FlagHelper.probe() > 0) {
                        if (RandomSource.nextValue() <= 0) {
                            ActionRunner.run();
                            continue;
                        }
                        s = "\u06e2\u06e4\u06e1";
                        continue;
                    }
                    break;
                case 6338:
                    // The only exit. It returns whatever title holds at that moment, which is null
                    // unless the step that copies itemTitle has already run.
                    return title;
                case 7676:
                    s = "\u06e7\u06df\u06e7";
                    continue;
                case 30044:
                case 30372:
                    if (StateGate.probe() < 0) {
                        s = "\u06e0\u06e6\u06df";
                    }
                    continue;
                case 30292:
                    if (CounterUtil.countValue() <= 0) {
                        // Both branches clear title. The sign of CounterUtil.countValue() decides
                        // only whether s is also advanced in this step.
                        title = null;
                        continue;
                    }
                    s = "\u06e3\u06e2\u06e2";
                    title = null;
                    continue;
                case 1732357:
                    if (WebModel.getScore() >= 0) {
                        // Both branches copy itemTitle into title. WebModel.getScore() decides
                        // only whether s is advanced in this step.
                        title = itemTitle;
                        continue;
                    }
                    s = "\u06e0\u06e6\u06df";
                    title = itemTitle;
                    continue;
                default:
                    continue;
            }
            // Reached only by a break out of the switch. It sets one fixed next state, so every
            // breaking case rejoins the chain at the same point.
            s = "\u06e1\u06e0\u06e6";
        }
    }

    /**
     * Returns the activity field of a ButtonListener passed in as Object. The cast is unchecked,
     * so a different type throws ClassCastException. Every instance method here calls it with
     * this, which always passes the cast. The result is null only if the listener was built with a
     * null activity.
     */
    public static MemberSubActivity asActivity(Object obj) {
        String s = "\u06e4\u06df";
        MemberSubActivity result = null;
        MemberSubActivity owner = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1aab7d) {
                case 64:
                    s = "\u06e5\u06e6\u06e0";
                    continue;
                case 3271:
                    if (JobGate.probe() <= 0) {
                        _0000O000000o0oOoOooOo._000O00000Ooo0O0OoO_2();
                        continue;
                    }
                    s = "\u06e4\u06df";
                    continue;
                case 5410:
                case 25525:
                    if (UpdateGate.probe() < 0) {
                        s = "\u06e8\u06e8\u06df";
                    }
                    continue;
                case 5502:
                    s = "\u06e0\u06e3\u06e0";
                    result = null;
                    continue;
                case 6242:
                    if (_0000O000000oo00Oo00.o0O0OoO0() >= 0) {
                        DailyImageUtils.probe();
                        continue;
                    }
                    s = "\u06e5\u06e3\u06e1";
                    continue;
                case 25250:
                    return result;
                case 26936:
                    // The field is read here before any branch, so owner is set whichever state
                    // comes next. A null obj fails at this read with NullPointerException.
                    owner = ((ButtonListener) obj).activity;
                    if (MediaGate.probe() > 0) {
                        s = "\u06e6\u06e3\u06e5";
                    }
                    continue;
                case 27317:
                    if (TouchGate.probe() >= 0) {
                        s = "\u06e6\u06e8\u06e2";
                        // result takes owner on both branches. The sign of TouchGate.probe() only
                        // picks which state comes next.
                        result = owner;
                        continue;
                    }
                    s = "\u06e8\u06e8\u06df";
                    result = owner;
                    continue;
                case 28241:
                    break;
                case 1734406:
                    if (PreloadGate.probe() > 0) {
                        if (BmiCalculatorUtils.probe() >= 0) {
                            ExportGate.probe();
                            continue;
                        }
                        s = "\u06e6\u06e7\u06e6";
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            // Shared tail for the breaking cases. If AiPhotoGate.probe() is not negative, it calls
            // _0oOoO0Ooo._00O00O00Oo() and dispatches the same state again. Otherwise it moves s
            // to a new state.
            if (AiPhotoGate.probe() >= 0) {
                _0oOoO0Ooo._00O00O00Oo();
                continue;
            }
            s = "\u06e2\u06e6\u06e3";
        }
    }

    /**
     * Bridge from Object-typed arguments to handleItemClick. It casts each reference argument to
     * MemberSubActivity, AppDialog, DialogCallback and View, and forwards position unchanged. A
     * wrongly typed argument throws ClassCastException at its cast, before handleItemClick starts.
     * Null arguments pass the casts and reach handleItemClick as null.
     */
    public static void invokeItemClick(Object activity, Object dialog, Object callback, Object view, int position) {
        String s = "\u06e0\u06e7\u06e3";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1aaea9) {
                case 1301:
                    if (_000O00000Ooo0OoO0oo.oooOO0o() < 0) {
                        if (TabGate.probe() >= 0) {
                            _0000O000000o00O0OoOO._000O00000Oo0O00oO0Oo();
                            continue;
                        }
                        s = "\u06e7\u06e8\u06e8";
                        continue;
                    }
                    break;
                case 6228:
                    return;
                case 6273:
                    break;
                case 7243:
                    s = "\u06e0\u06e7\u06e3";
                    continue;
                case 26766:
                    // The step with the real effect. When the probe result after it is not
                    // positive, s keeps its value, and the same case is picked on the next pass.
                    handleItemClick((MemberSubActivity) activity, (AppDialog) dialog, (DialogCallback) callback,
                            (View) view, position);
                    if (_0000O000000ooO0oOOo._000O00000Oo0o000OOOO() > 0) {
                        s = "\u06e3\u06e7\u06e1";
                    }
                    continue;
                case 27402:
                case 27819:
                    if (_0000O000000o0OoO00O0._000O00000Ooo0OO000o() > 0) {
                        s = "\u06e3\u06e7\u06e1";
                    }
                    continue;
                case 27470:
                    if (SpeechGate.probe() < 0) {
                        s = "\u06e7\u06e4\u06e0";
                    }
                    continue;
                default:
                    continue;
            }
            s = "\u06e7\u06e6\u06e6";
        }
    }

    /**
     * Returns the lookupTable reference itself, not a copy, through a short chain: source is
     * loaded from the field, then table takes source. Each decode site in this class calls this
     * method just before it decodes, so all of them read the same array.
     */
    public static short[] getEncodedData() {
        String s = "\u06e2\u06e7\u06e2";
        short[] table = null;
        short[] source = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1ac14e) {
                case 874:
                    if (HistoryGate.probe() <= 0) {
                        // table takes source on both branches. HistoryGate.probe() decides only
                        // whether s advances.
                        table = source;
                        continue;
                    }
                    s = "\u06df\u06e7\u06e3";
                    table = source;
                    continue;
                case 878:
                    s = "\u06e0\u06e5\u06e7";
                    continue;
                case 26293:
                    return table;
                case 27189:
                    break;
                case 27340:
                    if (oooo0._0O0ooo0O() >= 0) {
                        _0000O000000o0o0oOO0O._0ooOooOo0_2();
                        // Resets table to null. For the method to return the array, the step that
                        // copies source must run after this reset in the state chain.
                        table = null;
                        continue;
                    }
                    s = "\u06e4\u06df\u06df";
                    table = null;
                    continue;
                case 29299:
                    if (_0oo00o0O0.ooOO00OO() <= 0) {
                        if (HandlerGate.probe() > 0) {
                            s = "\u06e3\u06e0";
                        }
                        continue;
                    }
                    break;
                case 30506:
                case 1711375:
                    s = "\u06df\u06e7\u06e3";
                    continue;
                case 30858:
                    s = "\u06e2\u06e3";
                    continue;
                case 1711379:
                    // Loads the static table into source. Until this step runs, source is null, so
                    // the copying and return steps must come after it.
                    source = lookupTable;
                    s = "\u06e6\u06e6\u06e4";
                    continue;
                case 1711408:
                    if (LinkGate.probe() > 0) {
                        s = "\u06e2\u06e7\u06e2";
                    }
                    continue;
                default:
                    continue;
            }
            if (_0000O000000ooO0ooO.o0oOo0O0() <= 0) {
                QueueGate.probe();
                continue;
            }
            s = "\u06e6\u06e6\u06e0";
        }
    }

    /**
     * Despite its name, this returns MemberSubActivity.getSelectedItem for the given owner, not a
     * dialog. owner is cast to MemberSubActivity without a check. onLoadAds calls it with
     * asActivity(this) and passes the item it returns straight to getTitleOf.
     */
    public static MemberSubItem getDialog(Object owner) {
        String s = "\u06e1\u06e5\u06e6";
        MemberSubItem item = null;
        MemberSubItem selected = null;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1aaf5c) {
                case 30:
                    if (_0oOoO000.o0OooooO() > 0) {
                        if (ConfigChecker.probe() >= 0) {
                            PhizGate.probe();
                            s = "\u06e2\u06e2\u06e8";
                            continue;
                        }
                        s = "\u06e0\u06df\u06e6";
                        continue;
                    }
                    break;
                case 63:
                case 4410:
                    if (FlagChecker.probe() >= 0) {
                        FeatureGate.probe();
                        continue;
                    }
                    s = "\u06df\u06e4\u06df";
                    continue;
                case 1154:
                    if (TextCodec.probe() >= 0) {
                        WidgetGate.probe();
                        continue;
                    }
                    s = "\u06e1\u06e5\u06e6";
                    continue;
                case 1435:
                    // Asks the activity for its selected item. The value becomes the return value
                    // only through the later step that copies selected into item.
                    selected = MemberSubActivity.getSelectedItem((MemberSubActivity) owner);
                    if (TextFormat.probe() <= 0) {
                        o0Ooo00O._0000O000000o0oo00OoOO();
                        s = "\u06e5\u06e2\u06e8";
                        continue;
                    }
                    s = "\u06df\u06e0\u06e1";
                    continue;
                case 2172:
                    s = "\u06df\u06e4\u06df";
                    // Sets selected as the return value. The step that resets item to null must
                    // not run after this one, or the method returns null.
                    item = selected;
                    continue;
                case 2179:
                    if (QueueGate.probe() <= 0) {
                        _0000O000000oooo0o._0000O000000ooOOO0oo0();
                        continue;
                    }
                    s = "\u06e5\u06e6\u06e7";
                    continue;
                case 2246:
                    return item;
                case 4823:
                    s = "\u06df\u06e6\u06e6";
                    item = null;
                    continue;
                case 27002:
                    break;
                case 27163:
                    s = "\u06e5\u06df\u06e5";
                    continue;
                default:
                    continue;
            }
            s = "\u06e7\u06e1\u06e1";
        }
    }

    /**
     * Package-private, so only code in this package can create a listener. The activity passed
     * here is what asActivity returns for as long as the listener exists.
     */
    ButtonListener(MemberSubActivity activity) {
        this.activity = activity;
    }

    /**
     * Public static entry point with typed parameters that forwards to invokeItemClick.
     * invokeItemClick casts the same objects again, and the parameter types here already make
     * those casts succeed.
     */
    public static void onItemClick(MemberSubActivity activity, AppDialog dialog, DialogCallback callback, View view,
            int position) {
        String s = "\u06e7\u06df\u06df";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1ac1e1) {
                case 1254:
                    // Forwards all five arguments unchanged, then moves s toward the return case.
                    invokeItemClick(activity, dialog, callback, view, position);
                    s = "\u06e8\u06e6\u06e5";
                    continue;
                case 2118:
                    return;
                case 31581:
                    if (CallbackGate.probe() >= 0) {
                        oOOoOoOo._0000O000000o0OOoOoO();
                        s = "\u06e5\u06e3\u06e6";
                        continue;
                    }
                    s = "\u06e7\u06df\u06df";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Acts on a dialog row position. It first fills an 18-slot keys array with boxed Integers. It
     * then passes the activity, dialog, callback and view, each with a decoded string, to
     * _0000O000000ooO0O0oO0._000O00000Ooo00oOooo, and dismisses the dialog through
     * CompatHelper.dismiss. Next it branches on position: 0, 1 and every other value each lead to
     * a different follow-up state. The follow-up steps include opening a page through
     * PageLauncher.open and starting a container through ResourceUtils.start with a derived id.
     */
    private static final void handleItemClick(MemberSubActivity activity, AppDialog dialog, DialogCallback callback,
            View view, int position) {
        // Every table, key, offset and target is declared up front because one switch case
        // produces it and another consumes it. Only the state order guarantees that each value is
        // written before it is read.
        Object[] keys = null;
        short[] activityTable = null;
        int activityKey = 0;
        int activityLength = 0;
        short[] dialogTable = null;
        int dialogKey = 0;
        short[] callbackTable = null;
        int callbackKey = 0;
        int callbackOffset = 0;
        short[] viewTable = null;
        int viewKey = 0;
        int viewOffset = 0;
        int viewLength = 0;
        BaseActivity baseActivity = null;
        short[] pageTable = null;
        int pageKey = 0;
        MaterialContainerActivity.Companion companion = null;
        BaseActivity containerActivity = null;
        short[] checkTable = null;
        int checkKey = 0;
        int checkOffset = 0;
        int checkLength = 0;
        int containerId = 0;
        String s = "\u06e6\u06e8\u06e4";
        while (true) {
            // Labeled block. break dispatch skips the TableRecGate tail below and goes straight to
            // the fixed state assignment after the block. A plain break runs that tail first.
            dispatch: {
                switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1abe64) {
                    case 26:
                        s = "\u06e0\u06e6\u06e4";
                        continue;
                    case 99:
                        // Key slots are boxed with new Integer and unboxed later by casts such as
                        // (Integer) keys[5]. Reading a slot whose writing state has not yet run
                        // would unbox null and throw NullPointerException, so these writes must
                        // come before the matching reads in the chain.
                        keys[5] = new Integer(8735255);
                        keys[4] = new Integer(1890243);
                        keys[6] = new Integer(524068);
                        if (MotionGate.probe() <= 0) {
                            _000O00000Ooo00oooO._0Ooooo0();
                            continue;
                        }
                        s = "\u06e5\u06e2\u06e3";
                        continue;
                    case 224:
                        {
                            // Offset, length and key are each XORed with their own mask before the
                            // decode. The form a & ~m | ~a & m keeps the bits set in exactly one
                            // operand, which is a ^ m. With a = 5 and m = 3, 5 & ~3 is 4 and ~5 &
                            // 3 is 2, giving 6, the same as 5 ^ 3. The form ~a & m | ~m & a used
                            // at other sites is the same XOR with its terms swapped.
                            int offset = (Integer) keys[15];
                            int length = (Integer) keys[2];
                            _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(dialog,
                                    CommonUtils.decode(dialogTable, offset & ~0x3e38eb | ~offset & 0x3e38eb,
                                    length & ~0x3f2b80 | ~length & 0x3f2b80,
                                    ~dialogKey & 0x506323 | ~0x506323 & dialogKey));
                            if (o00o0._0000O000000oo000o00() <= 0) {
                                KeyGate.probe();
                                continue;
                            }
                            s = "\u06e2\u06e7\u06e5";
                            continue;
                        }
                    case 898:
                        keys[12] = new Integer(6424553);
                        s = "\u06e3\u06e1\u06e3";
                        continue;
                    case 1217:
                        keys[11] = new Integer(4788918);
                        keys[9] = new Integer(2472350);
                        keys[17] = new Integer(2288219);
                        if (_0000O000000o0o0oO0OO0._0000O000000ooOoo0000() >= 0) {
                            CalculatorGate.probe();
                            continue;
                        }
                        s = "\u06e2\u06df\u06e5";
                        continue;
                    case 1253:
                        // Dismisses the dialog through CompatHelper.dismiss. This step does not
                        // read position, so the dismissal is the same for every row.
                        CompatHelper.dismiss(dialog);
                        if (JobGate.probe() <= 0) {
                            SyncGate.probe();
                            continue;
                        }
                        s = "\u06e2\u06e8\u06df";
                        continue;
                    case 2081:
                        if (ByteStringCodec.probe() >= 0) {
                            ArgonGate.probe();
                            continue;
                        }
                        s = "\u06e7\u06e4\u06e3";
                        continue;
                    case 3116:
                        keys[10] = new Integer(3754958);
                        keys[7] = new Integer(7182525);
                        keys[0] = new Integer(7962212);
                        if (_0000O000000o0OoOO00o.oooooo00() >= 0) {
                            DailyImageUtils.probe();
                            continue;
                        }
                        s = "\u06e2\u06e6\u06e8";
                        continue;
                    case 3364:
                        // Loads the table and two of the three values for the callback decode: key
                        // from keys[11] and offset from keys[9]. The length is read from keys[17]
                        // only in the decoding step itself.
                        callbackTable = getEncodedData();
                        callbackKey = (Integer) keys[11];
                        callbackOffset = (Integer) keys[9];
                        s = "\u06e7\u06e5\u06e5";
                        continue;
                    case 3365:
                        {
                            int offset = (Integer) keys[1];
                            int length = (Integer) keys[16];
                            // Opens a page for baseActivity with a string decoded from pageTable.
                            // Offset and length come from keys[1] and keys[16], and the key comes
                            // from keys[8], each XORed with its own mask.
                            PageLauncher.open(baseActivity,
                                    OptionDecoder.decode(pageTable,
                                    offset & ~0x72f507 | ~offset & 0x72f507,
                                    length & ~0x1eaf54 | ~length & 0x1eaf54, ~pageKey & 0x424432 | ~0x424432 & pageKey));
                            if (_0000O000000oo0oo0000._0000O000000oo0o00ooO() <= 0) {
                                oo0oOoO0._000O00000Oo0OOOoOoO();
                                continue;
                            }
                            s = "\u06e5\u06e7\u06e0";
                            continue;
                        }
                    case 3386:
                        checkKey = (Integer) keys[5];
                        checkOffset = (Integer) keys[4];
                        checkLength = (Integer) keys[6];
                        if (_000O00000Ooo0OO0oOO._0000O000000oo0o0OOO0() >= 0) {
                            ViewBindingHelper.probe();
                            continue;
                        }
                        s = "\u06e8\u06e8\u06e7";
                        continue;
                    case 3389:
                        return;
                    case 3392:
                        keys[8] = new Integer(4343506);
                        keys[1] = new Integer(7533884);
                        keys[16] = new Integer(2010994);
                        s = oOOoOoOo._0000O000000o0OOoOoO() <= 0 ? "\u06e1\u06e2\u06e8" : "\u06e5\u06e3\u06e5";
                        continue;
                    case 4225:
                        _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(view,
                                _0000O000000o00OoO00Oo._0000O000000o0oo0ooO0O(viewTable,
                                ~viewOffset & 0x6d9899 | ~0x6d9899 & viewOffset,
                                ~viewLength & 0x797e73 | ~0x797e73 & viewLength, ~viewKey & 0x3943e2 | ~0x3943e2 & viewKey));
                        // Branches on the clicked position. Position 0 leaves through break
                        // dispatch to a fixed next state. Position 1 breaks the switch and runs
                        // the TableRecGate tail. Any other value, negatives included, picks
                        // between two states by the sign of ArrayUtils.probe().
                        if (position != 0) {
                            if (position != 1) {
                                s = ArrayUtils.probe() <= 0 ? "\u06e3\u06e0\u06df" : "\u06e7\u06e1\u06e5";
                                continue;
                            }
                            break;
                        }
                        break dispatch;
                    case 5250:
                    case 5402:
                    case 5626:
                        s = "\u06e4\u06e5\u06e2";
                        continue;
                    case 5403:
                        // Gathers what the container start needs: the companion from
                        // ContainerLauncher, the activity as a BaseActivity, and the shared table
                        // for the check message.
                        companion = ContainerLauncher.getCompanion();
                        containerActivity = ActivityCasts.toBaseActivity(activity);
                        checkTable = getEncodedData();
                        if (ViewModels.probe() > 0) {
                            s = "\u06e2\u06e8\u06e4";
                        }
                        continue;
                    case 5629:
                        break;
                    case 30595:
                        // Passes containerActivity to ArrayUtils.checkNotNull with a message
                        // decoded using offset keys[4], length keys[6] and key keys[5].
                        // containerId is assigned only here, after that check.
                        ArrayUtils.checkNotNull(containerActivity,
                                LocationModel.decode(checkTable, ~checkOffset & 0x1cd7a2 | ~0x1cd7a2 & checkOffset,
                                ~checkLength & 0x7ff2c | ~0x7ff2c & checkLength, ~checkKey & 0x854065 | ~0x854065 & checkKey));
                        containerId = (Integer) keys[12];
                        if (WindowGate.probe() >= 0) {
                            _0000O000000o0OOOOooo._000O00000Ooo0O0OOoO();
                            s = "\u06e5\u06e2\u06e6";
                            continue;
                        }
                        s = "\u06e1\u06e0";
                        continue;
                    case 31521:
                        baseActivity = ActivityCasts.toBaseActivity(activity);
                        pageTable = getEncodedData();
                        pageKey = (Integer) keys[8];
                        if (TaskQueue.probe() <= 0) {
                            PhizState.probe();
                            s = "\u06e6\u06e6\u06e0";
                            continue;
                        }
                        s = "\u06e2\u06e7\u06e6";
                        continue;
                    case 31523:
                        _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(activity,
                                NoticeDecoder.decode(activityTable, 0,
                                ~activityLength & 0x2a0ad8 | ~0x2a0ad8 & activityLength,
                                ~activityKey & 0xf610b | ~0xf610b & activityKey));
                        dialogTable = getEncodedData();
                        dialogKey = (Integer) keys[14];
                        if (NetworkHelper.probe() <= 0) {
                            _000O00000Oo0Ooo0oOO._00OoOO0oo();
                            continue;
                        }
                        s = "\u06e5\u06e7\u06e6";
                        continue;
                    case 31535:
                        s = "\u06e0\u06e5\u06e3";
                        continue;
                    case 31629:
                        viewKey = (Integer) keys[10];
                        viewOffset = (Integer) keys[7];
                        viewLength = (Integer) keys[0];
                        if (_00ooo0000.o000OOo() < 0) {
                            s = "\u06e1\u06e2\u06e6";
                        }
                        continue;
                    case 31651:
                        {
                            int length = (Integer) keys[17];
                            _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(callback,
                                    Router.decode(callbackTable, ~callbackOffset & 0x25b993 | ~0x25b993 & callbackOffset,
                                    length & ~0x22ea4c | ~length & 0x22ea4c,
                                    ~callbackKey & 0x49189d | ~0x49189d & callbackKey));
                            viewTable = getEncodedData();
                            s = "\u06e7\u06e6\u06e8";
                            continue;
                        }
                    case 31682:
                        activityTable = getEncodedData();
                        activityKey = (Integer) keys[13];
                        activityLength = (Integer) keys[3];
                        s = "\u06e7\u06e1\u06e1";
                        continue;
                    case 31695:
                        break dispatch;
                    case 31750:
                        // Creates the 18-slot keys array. Every later keys[...] access needs this
                        // step to have run first, because keys starts as null.
                        keys = new Object[18];
                        keys[13] = new Integer(1008793);
                        keys[3] = new Integer(2755294);
                        if (SizeGate.probe() >= 0) {
                            s = "\u06e3\u06e3";
                            continue;
                        }
                        s = "\u06e6\u06df\u06e6";
                        continue;
                    case 32553:
                        keys[14] = new Integer(5267509);
                        keys[15] = new Integer(4077805);
                        keys[2] = new Integer(4139911);
                        if (UpdateGate.probe() >= 0) {
                            oO0000oo._0ooo0O0Oo();
                            s = "\u06df\u06e5\u06e2";
                            continue;
                        }
                        s = "\u06e4\u06e6\u06e7";
                        continue;
                    case 32641:
                        s = "\u06e6\u06e8\u06e4";
                        continue;
                    case 1729147:
                        // Starts the container with the companion and activity gathered earlier
                        // and an id of containerId XOR 0x6207f4. containerId is assigned only in
                        // the step that also runs the null check on containerActivity, and stays 0
                        // until then.
                        ResourceUtils.start(companion, containerActivity, ~containerId & 0x6207f4 | ~0x6207f4 & containerId);
                        if (ThemeState.probe() >= 0) {
                            CurrencyGate.probe();
                            continue;
                        }
                        s = "\u06e4\u06e5\u06e2";
                        continue;
                    default:
                        continue;
                }
                if (TableRecGate.probe() > 0) {
                    s = "\u06e7\u06e1\u06df";
                }
                continue;
            }
            // Reached after break dispatch, or after the TableRecGate tail falls out of the block.
            // Both paths rejoin the chain at this fixed state.
            s = "\u06e0\u06e5\u06e4";
        }
    }

    /**
     * Button hook from OnButtonClickListener. It fills a six-slot keys array and decodes two
     * strings from the shared table. It passes the view with the first string to
     * _0000O000000ooO0O0oO0._000O00000Ooo00oOooo. It then resolves the owning activity as a
     * BaseActivity, hands it with the second string to ArrayUtils.checkNotNull, and passes a
     * navigation value from OO0._0000O000000ooooooOOo(), together with that activity, to
     * TaskQueue.add.
     */
    @Override
    public void onCreateButtons(View view) {
        Object[] keys = null;
        short[] viewTable = null;
        int viewKey = 0;
        int viewOffset = 0;
        int viewLength = 0;
        NavigationUtil navigation = null;
        BaseActivity baseActivity = null;
        short[] messageTable = null;
        int messageKey = 0;
        int messageOffset = 0;
        int messageLength = 0;
        String s = "\u06e0\u06e8\u06e7";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1aa741) {
                case 35:
                    messageLength = (Integer) keys[0];
                    if (oOOoOO0O._0000O000000o0OOoo0O0() >= 0) {
                        oO0OOoO._0000O000000o0o000o0();
                        continue;
                    }
                    s = "\u06e5\u06e5\u06e1";
                    continue;
                case 227:
                    navigation = OO0._0000O000000ooooooOOo();
                    if (o0O00o0o._0000O000000o0o00OOoo0() > 0) {
                        s = "\u06e7\u06df\u06e7";
                    }
                    continue;
                case 2269:
                    keys[5] = new Integer(8366376);
                    s = "\u06e5\u06e2";
                    continue;
                case 2558:
                    if (_000O00000Ooo00oO0O0.Oo00oOo() > 0) {
                        s = "\u06e7\u06e8";
                    }
                    continue;
                case 3100:
                    viewKey = (Integer) keys[3];
                    if (MortgageGate.probe() <= 0) {
                        s = "\u06e7\u06e4\u06e4";
                        continue;
                    }
                    s = "\u06e0\u06e8";
                    continue;
                case 3134:
                    messageOffset = (Integer) keys[5];
                    s = "\u06df\u06e2\u06e5";
                    continue;
                case 3230:
                    // Allocates six slots, indices 0 to 5. The following steps write every one of
                    // those slots before the decode steps read them.
                    keys = new Object[6];
                    s = "\u06e6\u06e5\u06df";
                    continue;
                case 5144:
                    // Offset, length and key for the view string come from keys[4], keys[1] and
                    // keys[3]. Each is XORed with its own mask, so an offset of 5 with a mask of 3
                    // would give 6.
                    _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(view,
                            StringHelper.decode(viewTable, ~viewOffset & 0x8a8cb7 | ~0x8a8cb7 & viewOffset,
                            ~viewLength & 0x56454b | ~0x56454b & viewLength, ~viewKey & 0x325ce5 | ~0x325ce5 & viewKey));
                    if (ooOO0Oo0._0000O000000oo0oO0O00() > 0) {
                        s = "\u06df\u06e4\u06e7";
                    }
                    continue;
                case 5577:
                    messageTable = getEncodedData();
                    if (BindingGate.probe() >= 0) {
                        s = "\u06e1\u06e3\u06e3";
                        continue;
                    }
                    s = "\u06e6\u06e6\u06e0";
                    continue;
                case 6400:
                    // The message passed to ArrayUtils.checkNotNull is decoded from messageTable
                    // with offset keys[5], length keys[0] and key keys[2], each XORed with its
                    // mask.
                    ArrayUtils.checkNotNull(baseActivity,
                            TableDecoder.decode(messageTable, ~messageOffset & 0x7fa945 | ~0x7fa945 & messageOffset,
                            ~messageLength & 0x5178a1 | ~0x5178a1 & messageLength,
                            ~messageKey & 0x7f1ec5 | ~0x7f1ec5 & messageKey));
                    if (DisplayGate.probe() >= 0) {
                        _000O00000Ooo0OOo00o._0000O000000oooOoo();
                        continue;
                    }
                    s = "\u06e4\u06e2\u06e3";
                    continue;
                case 7524:
                    // Final effect of the hook: navigation and baseActivity go to TaskQueue.add.
                    // Both are assigned in earlier states, so this step must follow them, or it
                    // passes null.
                    TaskQueue.add(navigation, baseActivity);
                    s = "\u06e8\u06e8\u06e6";
                    continue;
                case 25161:
                    viewTable = getEncodedData();
                    if (FrameGate.probe() >= 0) {
                        _0ooo00oO._0000O000000o0oo00oOo0();
                        continue;
                    }
                    s = "\u06e0\u06e4\u06e1";
                    continue;
                case 25166:
                    // Resolves this listener's activity through asActivity and views it as a
                    // BaseActivity. This is the value that is checked and then queued.
                    baseActivity = ActivityCasts.toBaseActivity(asActivity(this));
                    s = "\u06e2\u06e1\u06e7";
                    continue;
                case 25921:
                    keys[3] = new Integer(3300267);
                    if (_000O00000Ooo00o0o0O._000O00000Ooo00ooO00() >= 0) {
                        SessionGate.probe();
                        continue;
                    }
                    s = "\u06e8\u06e7\u06e4";
                    continue;
                case 25953:
                    messageKey = (Integer) keys[2];
                    if (_0000O000000oo000oo0O._0O00Oo0() >= 0) {
                        FlagHelper.probe();
                        continue;
                    }
                    s = "\u06e0\u06e5\u06e4";
                    continue;
                case 25956:
                    keys[2] = new Integer(8328332);
                    if (KeyState.probe() >= 0) {
                        LevelGate.probe();
                        s = "\u06e0\u06e7\u06df";
                        continue;
                    }
                    s = "\u06e1\u06e8\u06e3";
                    continue;
                case 26346:
                    viewLength = (Integer) keys[1];
                    s = "\u06e2\u06e8\u06df";
                    continue;
                case 28292:
                    keys[4] = new Integer(9080030);
                    if (_0000O000000o00O00oO00O.oo00000o() >= 0) {
                        oO0O0oOO._0000O000000o00OoOOO0O();
                        continue;
                    }
                    s = "\u06e8\u06e5\u06e8";
                    continue;
                case 28327:
                    return;
                case 28362:
                    keys[1] = new Integer(5653839);
                    if (_0000O000000ooOOOo0.oOOO00o() >= 0) {
                        MemberStringCodec.probe();
                        continue;
                    }
                    s = "\u06e6\u06e6\u06e5";
                    continue;
                case 1735497:
                    viewOffset = (Integer) keys[4];
                    if (oo0OOo0o._000O00000Oo0Oo0oO00() > 0) {
                        s = "\u06e6\u06e2\u06e7";
                    }
                    continue;
                case 1735578:
                    s = "\u06e0\u06e8\u06e7";
                    continue;
                case 1735584:
                    if (KeyGate.probe() >= 0) {
                        _000O00000Oo0OOoOOO._0000O000000o0OoO0o0o();
                        continue;
                    }
                    s = "\u06e7\u06df\u06e0";
                    continue;
                case 1735644:
                    keys[0] = new Integer(5339305);
                    s = "\u06e1\u06e1\u06df";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Layout hook. It decodes a string to pass with the view, fetches the activity's
     * MemberSubBinding, and then splits in two. A null binding leads to a decoded message shown
     * through ClockUtils.showMessage. A non-null binding yields a FrameLayout container, which is
     * checked with ArrayUtils.checkNotNull and then given a background value derived from keys[2].
     */
    @Override
    public void onCreateLayout(View view) {
        Object[] keys = null;
        short[] viewTable = null;
        int viewKey = 0;
        int viewOffset = 0;
        MemberSubBinding binding = null;
        MemberSubBinding currentBinding = null;
        short[] messageTable = null;
        int messageKey = 0;
        int messageOffset = 0;
        FrameLayout container = null;
        short[] containerTable = null;
        int containerKey = 0;
        int containerOffset = 0;
        String s = "\u06e3\u06e3\u06e0";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1ac58b) {
                case 205:
                    // Key and offset for the view string come from keys[5] and keys[9]. The length
                    // is read from keys[1] only in the decoding step.
                    viewKey = (Integer) keys[5];
                    viewOffset = (Integer) keys[9];
                    if (_000O00000Ooo0OoO0oo.oooOO0o() >= 0) {
                        StartupGate.probe();
                        s = "\u06e7\u06e3\u06e3";
                        continue;
                    }
                    s = "\u06e7\u06e2\u06df";
                    continue;
                case 239:
                    {
                        int length = (Integer) keys[1];
                        _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(view,
                                MessageDecoder.decode(viewTable, ~viewOffset & 0x1fa875 | ~0x1fa875 & viewOffset,
                                length & ~0x302ef8 | ~length & 0x302ef8, ~viewKey & 0x94631d | ~0x94631d & viewKey));
                        s = "\u06df\u06e7\u06e1";
                        continue;
                    }
                case 916:
                    if (_0000O000000o000O0000oOo._0000O000000ooO0O0O() > 0) {
                        s = "\u06e3\u06e3\u06e0";
                    }
                    continue;
                case 1998:
                    {
                        int length = (Integer) keys[8];
                        // Shown only on the null-binding path, because messageTable is loaded only
                        // inside the binding == null branch. Its length comes from keys[8], offset
                        // from keys[6] and key from keys[7].
                        ClockUtils.showMessage(_0O0O0OO.oO000O0(messageTable,
                                ~messageOffset & 0x31a3d5 | ~0x31a3d5 & messageOffset,
                                length & ~0x7389aa | ~length & 0x7389aa, ~messageKey & 0x8fbdf2 | ~0x8fbdf2 & messageKey));
                        s = "\u06e8\u06e7\u06e6";
                        continue;
                    }
                case 3080:
                    // keys[4] and keys[3] hold the offset and length for the container check
                    // message. keys[0] holds its key.
                    keys[4] = new Integer(1888526);
                    keys[3] = new Integer(9512642);
                    s = _0000O000000oooO0O00O.oooOooO0() <= 0 ? "\u06e2\u06e5\u06e0" : "\u06e2\u06e5\u06e5";
                    continue;
                case 3106:
                    // The point where the two layout paths split. A null binding loads the message
                    // table. Any other binding breaks the switch to the WebHelper tail at the end
                    // of the loop.
                    if (binding == null) {
                        messageTable = getEncodedData();
                        if (_00oOOOOO00.oOOooOo() < 0) {
                            s = "\u06e5\u06df\u06e7";
                        }
                        continue;
                    }
                    break;
                case 3146:
                    keys[7] = new Integer(9418810);
                    keys[6] = new Integer(3253164);
                    if (WatermarkGate.probe() < 0) {
                        s = "\u06e2\u06e7\u06e2";
                    }
                    continue;
                case 3148:
                    if (_0Oo0ooO._0ooO00O0() <= 0) {
                        ActivityCasts.probe();
                        continue;
                    }
                    s = "\u06df\u06e3\u06e2";
                    continue;
                case 25202:
                    // binding and currentBinding both take the binding fetched for the owning
                    // activity. binding drives the null test, and currentBinding is what
                    // ValueHelper.getContainer receives.
                    currentBinding = _0000O000000o00O0o0OoO._000O00000Oo0O0oo0Oo(asActivity(this));
                    if (MenuGate.probe() <= 0) {
                        CategoryDataHelper.probe();
                        binding = currentBinding;
                        continue;
                    }
                    s = "\u06e8\u06e6\u06e7";
                    binding = currentBinding;
                    continue;
                case 25333:
                    if (MenuState.probe() <= 0) {
                        s = "\u06e2\u06e1\u06e3";
                        // Clears currentBinding on both branches. The fetch step must run after
                        // this reset for getContainer to receive the fetched binding rather than
                        // null.
                        currentBinding = null;
                        continue;
                    }
                    s = "\u06e3\u06df";
                    currentBinding = null;
                    continue;
                case 29451:
                    // Ten slots, indices 0 to 9. They hold the background value in keys[2] and the
                    // offsets, lengths and keys for three decodes.
                    keys = new Object[10];
                    keys[5] = new Integer(9724032);
                    if (_0000O000000o000OOoo0o._000O00000Ooo00Oo0o0() <= 0) {
                        s = "\u06e8\u06e1\u06e7";
                        continue;
                    }
                    s = "\u06e4\u06e3";
                    continue;
                case 30345:
                    keys[2] = new Integer(2136159027);
                    s = "\u06e4\u06e0\u06e3";
                    continue;
                case 30346:
                    containerKey = (Integer) keys[0];
                    containerOffset = (Integer) keys[4];
                    if (ModeSwitch.probe() <= 0) {
                        _000O00000Oo0OO0O0Oo._0000O000000ooo000ooo();
                        s = "\u06df\u06e4\u06df";
                        continue;
                    }
                    s = "\u06e4\u06e3\u06e1";
                    continue;
                case 30390:
                    keys[8] = new Integer(7571885);
                    keys[0] = new Integer(6446860);
                    if (LayoutGate.probe() <= 0) {
                        ImageLoader.probe();
                        s = "\u06e7\u06e3\u06e8";
                        continue;
                    }
                    s = "\u06e8\u06e5\u06e0";
                    continue;
                case 30422:
                    break;
                case 30575:
                    {
                        int background = (Integer) keys[2];
                        // Applies keys[2] XOR 0x52331d as the container's background argument.
                        // container is assigned only from ValueHelper.getContainer, so this step
                        // depends on that one.
                        CalculatorSupport.applyBackground(container, background & ~0x52331d | ~background & 0x52331d);
                        if (o0OoO0Oo._0oo0000() < 0) {
                            s = "\u06e4\u06e0\u06e5";
                        }
                        continue;
                    }
                case 30726:
                    messageKey = (Integer) keys[7];
                    messageOffset = (Integer) keys[6];
                    if (_0000O000000o0OoO000O._0000O000000ooO00OO0o() < 0) {
                        s = "\u06e6\u06e7\u06e6";
                    }
                    continue;
                case 31842:
                    return;
                case 31852:
                    viewTable = getEncodedData();
                    s = "\u06e7\u06e1\u06e0";
                    continue;
                case 32713:
                    {
                        int length = (Integer) keys[3];
                        // Check message for the container: offset keys[4], length keys[3] and key
                        // keys[0], each XORed with its own mask.
                        ArrayUtils.checkNotNull(container,
                                _000O00000Oo0OoO000o._0Oo0oO0(containerTable,
                                ~containerOffset & 0x1cd18e | ~0x1cd18e & containerOffset,
                                length & ~0x9126d4 | ~length & 0x9126d4,
                                ~containerKey & 0x625885 | ~0x625885 & containerKey));
                        if (ExtraGate.probe() > 0) {
                            s = "\u06e2\u06e4\u06e6";
                        }
                        continue;
                    }
                case 1710551:
                    // Reads the container from currentBinding and loads the table for its check
                    // message in the same step.
                    container = ValueHelper.getContainer(currentBinding);
                    containerTable = getEncodedData();
                    if (AppUtils.probe() < 0) {
                        s = "\u06e2\u06e5\u06e4";
                    }
                    continue;
                case 1710580:
                    keys[9] = new Integer(2074624);
                    keys[1] = new Integer(3157756);
                    s = "\u06e8\u06e7\u06e0";
                    continue;
                default:
                    continue;
            }
            // Tail for the breaking cases. It changes s only when WebHelper.probe() is negative.
            // Otherwise the same state is dispatched again.
            if (WebHelper.probe() < 0) {
                s = "\u06e3\u06df";
            }
        }
    }

    /**
     * Header hook. It fills a three-slot keys array, decodes one string, passes the view with it
     * to _0000O000000ooO0O0oO0._000O00000Ooo00oOooo, and passes the owning activity to
     * O00Oo0O0._0000O000000oo000o00o.
     */
    @Override
    public void onCreateHeader(View view) {
        int viewLength = 0;
        int viewOffset = 0;
        int viewKey = 0;
        short[] viewTable = null;
        Object[] keys = null;
        String s = "\u06e5\u06e0\u06e6";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(s) ^ 0x1ac5a6) {
                case 2:
                    // keys[2] supplies the decode key, keys[0] the offset and keys[1] the length.
                    // Each is XORed with its own mask at the decode call.
                    keys[2] = new Integer(299870);
                    s = "\u06e5\u06e0\u06e1";
                    continue;
                case 1219:
                    viewKey = (Integer) keys[2];
                    if (WatermarkState.probe() > 0) {
                        s = "\u06e6\u06df\u06e5";
                    }
                    continue;
                case 1258:
                    viewOffset = (Integer) keys[0];
                    if (_0000O000000oOooOooo._000O00000Ooo0000o0O() >= 0) {
                        _0ooo00oO._0000O000000o0oo00oOo0();
                        continue;
                    }
                    s = "\u06e7\u06e5";
                    continue;
                case 3400:
                    viewTable = getEncodedData();
                    s = "\u06e6\u06e0\u06df";
                    continue;
                case 25215:
                    s = "\u06e2\u06e1\u06e1";
                    continue;
                case 27354:
                    // The activity passed here is the one from asActivity(this), which is the one
                    // fixed at construction.
                    O00Oo0O0._0000O000000oo000o00o(asActivity(this));
                    if (StringHelper.probe() >= 0) {
                        IntentHelper.probe();
                        continue;
                    }
                    s = "\u06e3\u06e6\u06e0";
                    continue;
                case 29563:
                    return;
                case 29639:
                    keys[1] = new Integer(6307530);
                    s = "\u06df\u06e6\u06e0";
                    continue;
                case 30470:
                    // After this decode, the sign of ThemeState.probe() picks the next state.
                    _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(view,
                            AppManagerDecoder.decode(viewTable, ~viewOffset & 0x8f0018 | ~0x8f0018 & viewOffset,
                            ~viewLength & 0x603ece | ~0x603ece & viewLength, ~viewKey & 0x49742 | ~0x49742 & viewKey));
                    s = ThemeState.probe() >= 0 ? "\u06e6\u06e2\u06e0" : "\u06e1\u06e7\u06e2";
                    continue;
                case 30500:
                    if (MiscUtils.probe() >= 0) {
                        AboutHelper.probe();
                        s = "\u06e4\u06e7\u06e8";
                        continue;
                    }
                    s = "\u06e8\u06e0\u06e6";
                    continue;
                case 30720:
                    keys[0] = new Integer(9371790);
                    s = "\u06e3\u06e2\u06e0";
                    continue;
                case 30733:
                    // Three slots are enough, because only indices 0, 1 and 2 are written and
                    // read.
                    keys = new Object[3];
                    s = "\u06e7\u06e4\u06e1";
                    continue;
                case 31641:
                    s = "\u06e5\u06e0\u06e6";
                    continue;
                case 1710456:
                    viewLength = (Integer) keys[1];
                    if (_0000O000000oooO0O00O.oooOooO0() > 0) {
                        s = "\u06e2\u06e2\u06e0";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Builds the item dialog. Titles come from a string array in the activity's resources. Each
     * title is paired with an icon from a two-element list and a derived int, wrapped as a
     * PlainList.Entry and added to entries. The list passes through OoooOO0._00OoOO0oo into a new
     * PlainList adapter. That adapter is set on a new AppDialog titled from keys[10], and a
     * MemberSubDialogClickListener built from the activity and that dialog becomes the adapter's
     * item click listener.
     */
    @Override
    public void onLoadItems(View view) {
        int viewKey = 0;
        short[] viewTable = null;
        Object[] keys = null;
        MemberSubActivity activity = null;
        int viewLength = 0;
        int viewOffset = 0;
        ArrayList icons = null;
        Integer firstIcon = null;
        List entries = null;
        int titlesKey = 0;
        String[] titles = null;
        Resources resources = null;
        int titlesLength = 0;
        int titlesOffset = 0;
        short[] titlesTable = null;
        int index = 0;
        short[] titleTable = null;
        int titleOffset = 0;
        int count = 0;
        int entryValue = 0;
        int titleKey = 0;
        Integer icon = null;
        AppDialog dialog = null;
        String title = null;
        PlainList adapter = null;
        int titleLength = 0;
        // Entry state of the dispatch. Like the other methods, this switch XORs the derived int
        // with its own constant.
        String state = "\u06e0\u06e6\u06e4";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac5a7) {
                case 138:
                    {
                        // entries passes through OoooOO0._00OoOO0oo before it reaches the adapter.
                        // The adapter is filled from that result, not from entries directly.
                        List items = OoooOO0._00OoOO0oo(entries);
                        // A new PlainList is made on every call, and StringCodec.addAllItems fills
                        // it from the converted list.
                        adapter = new PlainList();
                        StringCodec.addAllItems(adapter, items);
                        state = "\u06e5\u06e2\u06e4";
                        continue;
                    }
                case 929:
                    {
                        int arrayId = (Integer) keys[0];
                        // Reads the titles array with resource id keys[0] XOR 0x185eb5 from the
                        // resources fetched earlier. It also loads the table for the null-check
                        // message.
                        titles = BmiCalculatorUtils.getStringArray(resources,
                                arrayId & ~0x185eb5 | ~arrayId & 0x185eb5);
                        titlesTable = getEncodedData();
                        state = "\u06e8\u06e7\u06e2";
                        continue;
                    }
                case 1066:
                    break;
                case 1071:
                    // Loop test. While index is below count, the current title is taken and
                    // processed. When index reaches count, the case breaks. With three titles,
                    // index runs 0, 1 and 2, and the fourth test, at index 3, ends the loop. An
                    // empty array gives count 0 and adds no entries.
                    if (index < count) {
                        title = titles[index];
                        titleTable = getEncodedData();
                        if (ResourceAccess.probe() <= 0) {
                            _0000O000000oo0ooOOOO._0o00OOo0o();
                            continue;
                        }
                        state = "\u06e6\u06e3\u06e7";
                        continue;
                    }
                    break;
                case 1094:
                    keys[11] = new Integer(5910124);
                    keys[5] = new Integer(714889);
                    keys[2] = new Integer(1758023);
                    state = _0000O000000o0OoO000O._0000O000000ooO00OO0o() >= 0 ? "\u06e6\u06e2\u06e8"
                            : "\u06df\u06e8\u06e4";
                    continue;
                case 1133:
                    titleKey = (Integer) keys[5];
                    titleOffset = (Integer) keys[2];
                    titleLength = (Integer) keys[8];
                    state = "\u06e1\u06e8\u06e6";
                    continue;
                case 1249:
                case 28283:
                    if (_000O00000Oo0OOOo0o0._0000O000000o00O00OO0O() <= 0) {
                        o0OO000o._000O00000Oo0OO00Ooo();
                        continue;
                    }
                    state = "\u06e6\u06e1\u06e3";
                    continue;
                case 3172:
                    titlesKey = (Integer) keys[3];
                    titlesOffset = (Integer) keys[9];
                    titlesLength = (Integer) keys[11];
                    state = "\u06e0\u06e3\u06e4";
                    continue;
                case 3241:
                    state = "\u06e6\u06df\u06df";
                    continue;
                case 3310:
                    {
                        int iconId = (Integer) keys[6];
                        // The first icon, derived from keys[6] XOR 0xa2af5. It becomes element 0
                        // of icons.
                        firstIcon = oooo0._0000O000000oo0o00O(iconId & ~0xa2af5 | ~iconId & 0xa2af5);
                        if (ViewUtils.probe() >= 0) {
                            state = "\u06e4\u06e6\u06df";
                            continue;
                        }
                        state = "\u06e5\u06e2\u06e1";
                        continue;
                    }
                case 25284:
                    if (MiscUtils.probe() >= 0) {
                        WxApiHelper.probe();
                        index = 0;
                        continue;
                    }
                    state = "\u06e6\u06e1\u06e3";
                    index = 0;
                    continue;
                case 25339:
                    {
                        // The adapter goes on the dialog first. The dialog is then passed to
                        // _0000O000000o0OoOoOO0.oo0oooOO. Last, the click listener is attached to
                        // the adapter with the same dialog, so the listener refers to the dialog
                        // that holds this adapter.
                        DialogLists.setAdapter(dialog, adapter);
                        _0000O000000o0OoOoOO0.oo0oooOO(dialog);
                        DialogLists.setOnItemClickListener(adapter,
                                new MemberSubDialogClickListener(asActivity(this), dialog));
                        state = "\u06e2\u06e6\u06e5";
                        continue;
                    }
                case 27192:
                    // Null check on the current title, with offset keys[2], length keys[8] and key
                    // keys[5], each XORed with its mask. A null element in titles reaches this
                    // check before the icon lookup uses it.
                    ArrayUtils.checkNotNull(title,
                            _000O00000Ooo0OO0oOO.Oooo00O(titleTable, ~titleOffset & 0x1ad397 | ~0x1ad397 & titleOffset,
                            ~titleLength & 0x541998 | ~0x541998 & titleLength, ~titleKey & 0xae2bf | ~0xae2bf & titleKey));
                    // The icon is chosen by the title's position. The index that
                    // MiscUtils.indexOf(titles, title) returns is used to look into icons through
                    // o0O000._000O00000Ooo0OOOOO. entryValue is read from keys[12] in the same
                    // step.
                    icon = (Integer) o0O000._000O00000Ooo0OOOOO(icons, MiscUtils.indexOf(titles, title));
                    entryValue = (Integer) keys[12];
                    if (_0000O000000o0oOo0ooo0.oo000O0O() <= 0) {
                        state = "\u06e1\u06e3\u06e0";
                        continue;
                    }
                    state = "\u06e4\u06e0\u06e3";
                    continue;
                case 28092:
                    keys[8] = new Integer(5511578);
                    keys[12] = new Integer(1134090);
                    keys[10] = new Integer(2140713734);
                    state = "\u06e2\u06e6\u06e0";
                    continue;
                case 28191:
                    keys[13] = new Integer(2348846);
                    keys[6] = new Integer(2130848313);
                    keys[1] = new Integer(2133056781);
                    if (MatrixGate.probe() <= 0) {
                        CleanupGate.probe();
                        state = "\u06e6\u06e0\u06e8";
                        continue;
                    }
                    state = "\u06e0\u06e1\u06e1";
                    continue;
                case 28217:
                    keys = new Object[14];
                    keys[4] = new Integer(8932525);
                    keys[7] = new Integer(2231352);
                    state = "\u06e0\u06e7\u06df";
                    continue;
                case 28327:
                    keys[0] = new Integer(2132500139);
                    keys[3] = new Integer(8281042);
                    keys[9] = new Integer(4396220);
                    if (TimerHelper.probe() < 0) {
                        state = "\u06e6\u06e4\u06df";
                    }
                    continue;
                case 28390:
                    // The array is checked with ArrayUtils.checkNotNull before count reads its
                    // length. count is fixed here, and the loop never reads titles.length again.
                    ArrayUtils.checkNotNull(titles,
                            _0OOoOOo0._0000O000000o0o0ooo0OO(titlesTable, ~titlesOffset & 0x431422 | ~0x431422 & titlesOffset,
                            ~titlesLength & 0x5a2e5e | ~0x5a2e5e & titlesLength, ~titlesKey & 0x7e591f | ~0x7e591f & titlesKey));
                    count = titles.length;
                    if (ScheduleGate.probe() >= 0) {
                        _0000O000000o0OOOoO00._000O00000Oo0OoooO0o();
                        continue;
                    }
                    state = "\u06df\u06e2\u06e6";
                    continue;
                case 30342:
                    return;
                case 30395:
                    viewTable = getEncodedData();
                    if (BindingState.probe() >= 0) {
                        continue;
                    }
                    state = "\u06e4\u06e1\u06e4";
                    continue;
                case 30784:
                    {
                        // A new dialog bound to the owning activity as a BaseActivity. The step
                        // after this one sets its title from keys[10] XOR 0x8ab77d.
                        dialog = new AppDialog(ActivityCasts.toBaseActivity(asActivity(this)));
                        int titleId = (Integer) keys[10];
                        o0Oo0oo0._0Ooo0000(dialog, titleId & ~0x8ab77d | ~titleId & 0x8ab77d);
                        if (CacheHelpers.probe() >= 0) {
                            _0000O000000o000O000ooo0._0000O000000o0O0oOo();
                            continue;
                        }
                        state = "\u06df\u06e2\u06df";
                        continue;
                    }
                case 30787:
                    {
                        int iconId = (Integer) keys[1];
                        // icons holds two values in this order: firstIcon, then the icon derived
                        // from keys[1] XOR 0x2bdc70. The title-position lookup in the loop reads
                        // from this two-element list.
                        icons = ListFactory.arrayListOf(new Integer[]{firstIcon,
                                oooo0._0000O000000oo0o00O(iconId & ~0x2bdc70 | ~iconId & 0x2bdc70)});
                        // Resources come from the activity resolved by asActivity in an earlier
                        // step, and the titles array is read from them.
                        resources = ResourceAccess.getResources(activity);
                        if (_000O00000Oo0O0OOoOo._0o0oO00o0() >= 0) {
                            MemberSubHelpers.probe();
                            continue;
                        }
                        state = "\u06e7\u06e7\u06e6";
                        continue;
                    }
                case 31808:
                    {
                        // Each entry carries the title, the icon looked up for it and entryValue
                        // XOR 0x114e08, with null in the second and fifth places.
                        ArticleHelper.addToList(entries,
                                new PlainList.Entry(title, null, icon, ~entryValue & 0x114e08 | ~0x114e08 & entryValue, null));
                        // Moves index forward by one: index - 5 + 1 + 5 equals index + 1, so 2
                        // becomes 3.
                        index = index - 5 + 1 + 5;
                        state = "\u06e8\u06e1\u06e7";
                        continue;
                    }
                case 32538:
                    _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(view,
                            ViewHelper.decode(viewTable, ~viewOffset & 0x220ca2 | ~0x220ca2 & viewOffset,
                            ~viewLength & 0x23d72a | ~0x23d72a & viewLength, ~viewKey & 0x884968 | ~0x884968 & viewKey));
                    activity = asActivity(this);
                    // The activity is resolved here, before the resources, the dialog and the
                    // listener need it. entries comes from CompatHelper.newList() and is filled by
                    // the loop.
                    entries = CompatHelper.newList();
                    if (_0000O000000o0OO0oo00._0000O000000o0ooOooOOO() <= 0) {
                        continue;
                    }
                    state = "\u06e8\u06e3\u06e4";
                    continue;
                case 32672:
                    viewKey = (Integer) keys[4];
                    viewOffset = (Integer) keys[7];
                    viewLength = (Integer) keys[13];
                    state = "\u06e4\u06e7\u06e0";
                    continue;
                case 1710498:
                    if (oO0OOoO._0000O000000o0o000o0() > 0) {
                        state = "\u06e0\u06e6\u06e4";
                    }
                    continue;
                default:
                    continue;
            }
            state = "\u06e7\u06e0\u06e6";
        }
    }

    /**
     * Fills the member view model after a login check. When UserSession.current() is not logged
     * in, a toast with id keys[11] is shown, a decoded message is checked against two activity
     * values, and navigation from OO0._0000O000000ooooooOOo() is passed with the activity to
     * _0000O000000oooOo0._000O0000OOo. Otherwise the binding is fetched. A null binding shows a
     * decoded message. A non-null binding yields a MaterialButton and a MemberSubViewModel, and a
     * present view model receives formatted text and the selected item's title.
     */
    @Override
    public void onLoadAds(View view) {
        Object[] keys = null;
        short[] viewTable = null;
        int viewKey = 0;
        BaseActivity baseActivity = null;
        short[] messageTable = null;
        int messageKey = 0;
        int messageOffset = 0;
        int messageLength = 0;
        String message = null;
        int toastId = 0;
        NavigationUtil navigation = null;
        BaseActivity targetActivity = null;
        MemberSubBinding binding = null;
        MemberSubBinding currentBinding = null;
        int bindingKey = 0;
        MaterialButton button = null;
        int buttonKey = 0;
        int viewModelKey = 0;
        MemberSubViewModel viewModel = null;
        MemberSubViewModel foundViewModel = null;
        String text = null;
        String title = null;
        short[] titleTable = null;
        int titleKey = 0;
        int titleOffset = 0;
        int titleLength = 0;
        String state = "\u06e0\u06e8\u06df";
        short[] bindingTable = null;
        short[] buttonTable = null;
        short[] viewModelTable = null;
        MemberSubViewModel loadedViewModel = null;
        int viewModelOffset = 0;
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac247) {
                case 111:
                    // Null-binding path. It loads the table and key for the message shown through
                    // ClockUtils.showMessage. A non-null binding breaks to the fixed tail at the
                    // end of the loop.
                    if (binding == null) {
                        bindingTable = getEncodedData();
                        bindingKey = (Integer) keys[7];
                        if (SummaryDecoder.probe() < 0) {
                            state = "\u06e5\u06e5\u06e5";
                        }
                        continue;
                    }
                    break;
                case 994:
                    // The not-logged-in message is decoded with offset keys[12], length keys[2]
                    // and key keys[1]. This one message serves both null checks on the path: first
                    // for baseActivity here, then for targetActivity before the navigation call.
                    message = _0oOoOooo._000O00000Oo0o000OoO0(messageTable, ~messageOffset & 0x1d6144 | ~0x1d6144 & messageOffset,
                            ~messageLength & 0x7029ae | ~0x7029ae & messageLength,
                            ~messageKey & 0x527ff9 | ~0x527ff9 & messageKey);
                    ArrayUtils.checkNotNull(baseActivity, message);
                    toastId = (Integer) keys[11];
                    if (_0oOoOooo._000O00000Oo00O000oOOo() >= 0) {
                        ShapeUtils.probe();
                        continue;
                    }
                    state = "\u06e5\u06e1\u06e4";
                    continue;
                case 1793:
                    {
                        int offset = (Integer) keys[10];
                        int length = (Integer) keys[8];
                        ArrayUtils.checkNotNull(button,
                                _0000O000000ooOO000o._0000O000000oo0oOoOo(buttonTable,
                                offset & ~0x8412b6 | ~offset & 0x8412b6,
                                length & ~0x2ad997 | ~length & 0x2ad997, ~buttonKey & 0x23573c | ~0x23573c & buttonKey));
                        if (oooo0._0O0ooo0O() >= 0) {
                            WebModel.getScore();
                            continue;
                        }
                        state = "\u06df\u06e8";
                        continue;
                    }
                case 2946:
                case 28921:
                    state = "\u06e0\u06df\u06e6";
                    continue;
                case 3010:
                    break;
                case 3046:
                    // Fetches the binding for the owning activity into both locals in one
                    // expression. currentBinding later supplies the button.
                    binding = currentBinding = _0000O000000o00O0o0OoO._000O00000Oo0O0oo0Oo(asActivity(this));
                    state = "\u06e6\u06e6\u06e8";
                    continue;
                case 25883:
                    keys[0] = new Integer(7511795);
                    keys[18] = new Integer(1747010);
                    keys[16] = new Integer(2318271);
                    state = "\u06e4\u06e2";
                    continue;
                case 25913:
                    if (o0Oo0oo0._000O00000Ooo000oo() >= 0) {
                        currentBinding = null;
                        continue;
                    }
                    state = "\u06e4\u06e1\u06e1";
                    currentBinding = null;
                    continue;
                case 25978:
                    keys[3] = new Integer(6619287);
                    keys[1] = new Integer(5405438);
                    keys[12] = new Integer(1925522);
                    if (WatermarkGate.probe() < 0) {
                        state = "\u06df\u06e7\u06e7";
                    }
                    continue;
                case 26040:
                    keys[2] = new Integer(7350694);
                    keys[11] = new Integer(2132920899);
                    keys[7] = new Integer(1441552);
                    if (DialogGate.probe() < 0) {
                        state = "\u06df\u06e2\u06df";
                    }
                    continue;
                case 26072:
                case 26918:
                    return;
                case 1710510:
                    // The button is passed to _0OoOoOo.oO0oo0o, and only then is the view model
                    // fetched for the owning activity.
                    _0OoOoOo.oO0oo0o(button);
                    loadedViewModel = ViewModels.getMemberSubViewModel(asActivity(this));
                    // A null view model jumps to a separate state. A present one falls through
                    // into the next case label, which is why no continue follows this if.
                    if (loadedViewModel == null) {
                        state = "\u06e5\u06e8\u06e8";
                        continue;
                    }
                // Reached by fall-through from the view-model fetch or through its own state. It
                // only picks the next state from the sign of _0000O000000ooOOOo0.oOOO00o().
                case 26086:
                    state = _0000O000000ooOOOo0.oOOO00o() >= 0 ? "\u06e7\u06e4\u06e1" : "\u06e4\u06e5\u06e7";
                    continue;
                case 26752:
                    // text comes from the activity through _0000O000000o00O0oOO00._0ooo000oO_2 and
                    // TextFormat.format. title comes from getTitleOf(getDialog(...)), which reads
                    // the title of the activity's selected item.
                    text = TextFormat.format(_0000O000000o00O0oOO00._0ooo000oO_2(asActivity(this)));
                    title = getTitleOf(getDialog(asActivity(this)));
                    titleTable = getEncodedData();
                    if (ActionRunner.run() >= 0) {
                        state = "\u06e2\u06e1\u06e3";
                        continue;
                    }
                    state = "\u06e3\u06e0";
                    continue;
                case 26757:
                    state = "\u06e2\u06e3\u06df";
                    continue;
                case 26885:
                    // Checks targetActivity with the message decoded earlier on this path, then
                    // passes navigation and targetActivity to _0000O000000oooOo0._000O0000OOo.
                    ArrayUtils.checkNotNull(targetActivity, message);
                    _0000O000000oooOo0._000O0000OOo(navigation, targetActivity);
                    state = "\u06e0\u06e4\u06e5";
                    continue;
                case 27024:
                    // Nineteen slots, indices 0 to 18. The highest one used, keys[18], holds the
                    // length for the null-binding message.
                    keys = new Object[19];
                    keys[6] = new Integer(4885094);
                    keys[17] = new Integer(4892331);
                    if (SessionGate.probe() >= 0) {
                        ConvertGate.probe();
                        continue;
                    }
                    state = "\u06df\u06e1\u06df";
                    continue;
                case 27035:
                    keys[14] = new Integer(811752);
                    keys[9] = new Integer(5603093);
                    keys[4] = new Integer(3238519);
                    state = _0000O000000oOO00._0000O000000o0OOo00oO() >= 0 ? "\u06e7\u06e6\u06e8" : "\u06e3\u06df\u06e2";
                    continue;
                case 27854:
                    viewTable = getEncodedData();
                    viewKey = (Integer) keys[6];
                    state = "\u06e2\u06e8\u06e2";
                    continue;
                case 28955:
                    {
                        int offset = (Integer) keys[17];
                        int length = (Integer) keys[3];
                        _0000O000000ooO0O0oO0._000O00000Ooo00oOooo(view,
                                _0000O000000o0oOoOooOo._0000O000000o0OOo0ooo(viewTable,
                                offset & ~0x4aa679 | ~offset & 0x4aa679,
                                length & ~0x650093 | ~length & 0x650093, ~viewKey & 0x4a8bf8 | ~0x4a8bf8 & viewKey));
                        if (BingWallpaperGate.probe() > 0) {
                            state = "\u06e4\u06e6\u06e1";
                        }
                        continue;
                    }
                case 29761:
                    keys[13] = new Integer(5216249);
                    keys[5] = new Integer(8254305);
                    state = "\u06e1\u06df\u06e7";
                    continue;
                case 30787:
                    // Takes the MaterialButton from currentBinding and prepares its check: the
                    // table and key keys[16] here, then offset keys[10] and length keys[8] when
                    // the check runs.
                    button = ImageLoader.getButton(currentBinding);
                    buttonTable = getEncodedData();
                    buttonKey = (Integer) keys[16];
                    if (oo0O00o._0Oo0oOo0() >= 0) {
                        NetworkState.probe();
                        state = "\u06e0\u06e2\u06e2";
                        continue;
                    }
                    state = "\u06e7\u06e1\u06e0";
                    continue;
                case 30913:
                    if (SketchGate.probe() <= 0) {
                        _0000O000000oooOo0._0000O000000oooo00000();
                        foundViewModel = loadedViewModel;
                        continue;
                    }
                    state = "\u06e5\u06e4\u06e1";
                    foundViewModel = loadedViewModel;
                    continue;
                case 30936:
                    // Login gate. If the current session is not logged in, the activity and
                    // message table are prepared and s advances. If it is logged in there is no
                    // continue, so control falls into the next case label.
                    if (!AccountChecks.isLoggedIn(UserSession.current())) {
                        baseActivity = ActivityCasts.toBaseActivity(asActivity(this));
                        messageTable = getEncodedData();
                        state = "\u06e5\u06e2\u06e8";
                        continue;
                    }
                case 32746:
                    if (_000O00000Oo00OOOoOO._0O0OoooO() >= 0) {
                        _000O00000Oo000OoOO0o0._0OOOO0();
                        continue;
                    }
                    state = "\u06e8\u06e6\u06df";
                    continue;
                case 30971:
                    state = "\u06e0\u06e8\u06df";
                    continue;
                case 31619:
                    // Null check on the title with offset keys[13], length keys[5] and key
                    // keys[4]. It runs before the title is handed on with the view model.
                    ArrayUtils.checkNotNull(title,
                            TitleDecoder.decode(titleTable, ~titleOffset & 0x4f9706 | ~0x4f9706 & titleOffset,
                            ~titleLength & 0x7df37c | ~0x7df37c & titleLength, ~titleKey & 0x316056 | ~0x316056 & titleKey));
                    // Passes viewModel, text and title to
                    // _000O00000Oo0OOoOoo0._0000O000000o00O00oO0OO. viewModel is assigned from
                    // foundViewModel in its own step, and the missing-model step sets it to null.
                    _000O00000Oo0OOoOoo0._0000O000000o00O00oO0OO(viewModel, text, title);
                    if (IntentHelper.probe() > 0) {
                        state = "\u06df\u06e4\u06e4";
                    }
                    continue;
                case 31746:
                    {
                        int offset = (Integer) keys[0];
                        int length = (Integer) keys[18];
                        // Message for the null-binding path, decoded with offset keys[0], length
                        // keys[18] and bindingKey from keys[7], each XORed with its own mask.
                        ClockUtils.showMessage(NameDecoder.decode(bindingTable,
                                offset & ~0x729e2d | ~offset & 0x729e2d,
                                length & ~0x1aa845 | ~length & 0x1aa845, ~bindingKey & 0x15f5f8 | ~0x15f5f8 & bindingKey));
                        if (ThemeState.probe() >= 0) {
                            _0000O000000o0OOO._0000O000000o0OO0o0();
                            state = "\u06e5\u06df\u06e4";
                            continue;
                        }
                        state = "\u06df\u06df";
                        continue;
                    }
                case 31845:
                    state = "\u06e0\u06df\u06e6";
                    // Copies foundViewModel into viewModel. Together with the earlier copy from
                    // loadedViewModel, this is how the fetched model reaches the final call.
                    viewModel = foundViewModel;
                    continue;
                case 31970:
                    viewModelTable = getEncodedData();
                    viewModelKey = (Integer) keys[15];
                    viewModelOffset = (Integer) keys[14];
                    if (DeviceGate.probe() <= 0) {
                        _0000O000000ooooO00O._000O00000Oo00OoOOOOo();
                        continue;
                    }
                    state = "\u06e5\u06e0\u06e6";
                    continue;
                case 32655:
                    // Shows a toast with resource id keys[11] XOR 0x33c903, then resolves the
                    // navigation value and target activity for the not-logged-in path.
                    CacheHelpers.showToast(baseActivity, ~toastId & 0x33c903 | ~0x33c903 & toastId);
                    navigation = OO0._0000O000000ooooooOOo();
                    targetActivity = ActivityCasts.toBaseActivity(asActivity(this));
                    if (MarginGate.probe() >= 0) {
                        _000O00000Oo0O0O00OO._000O00000Ooo0Oo00o0();
                        continue;
                    }
                    state = "\u06e0\u06e3\u06e5";
                    continue;
                case 32684:
                    messageKey = (Integer) keys[1];
                    messageOffset = (Integer) keys[12];
                    messageLength = (Integer) keys[2];
                    if (oo0000O0._0OO00oOO() >= 0) {
                        ThemeGate.probe();
                        state = "\u06e8\u06e3\u06e2";
                        continue;
                    }
                    state = "\u06e6\u06e2\u06e1";
                    continue;
                case 32748:
                    {
                        int length = (Integer) keys[9];
                        // Message for a missing view model, decoded from viewModelTable with
                        // offset keys[14], length keys[9] and key keys[15]. viewModel is cleared
                        // on both branches after it.
                        ClockUtils.showMessage(SummaryDecoder.decode(viewModelTable,
                                ~viewModelOffset & 0xc621e | ~0xc621e & viewModelOffset,
                                length & ~0x557f1c | ~length & 0x557f1c,
                                ~viewModelKey & 0x1e8e46 | ~0x1e8e46 & viewModelKey));
                        if (LoaderGate.probe() <= 0) {
                            state = "\u06e2\u06e8";
                            viewModel = null;
                            continue;
                        }
                        state = "\u06e0\u06df\u06e1";
                        viewModel = null;
                        continue;
                    }
                case 1710503:
                    if (_0000O000000oOoooo._000O00000Oo0OOOoOoO() < 0) {
                        state = "\u06df\u06e3\u06e2";
                    }
                    continue;
                case 1711642:
                    titleKey = (Integer) keys[4];
                    titleOffset = (Integer) keys[13];
                    titleLength = (Integer) keys[5];
                    if (ThemeGate.probe() > 0) {
                        state = "\u06e4\u06df\u06df";
                    }
                    continue;
                case 1711673:
                    keys[10] = new Integer(8655443);
                    keys[8] = new Integer(2808198);
                    keys[15] = new Integer(2000805);
                    state = _0000O000000ooOO000o._0000O000000oo00OOooo() >= 0 ? "\u06e8\u06e7\u06e0" : "\u06e0\u06e8\u06e4";
                    continue;
                default:
                    continue;
            }
            // Tail for every breaking case. It sends the chain to one fixed state.
            state = "\u06e4\u06e1\u06e1";
        }
    }
}
