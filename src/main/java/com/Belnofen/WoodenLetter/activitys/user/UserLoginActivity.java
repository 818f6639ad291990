/*
 * Runs a login screen: onCreate finds the login button, the account and password fields and the
 * register, forget-password and WeChat controls, and attaches listener objects to them. A login
 * attempt reaches attemptLogin through onLoginClick or onPasswordEditorAction; attemptLogin checks
 * the two fields and hands them to login, which launches a LoginTask. QQ login is split between
 * onQQLoginClick, which starts it with the shared qqLoginListener, and onActivityResult, which
 * routes results to that same listener; requestQqLogin posts a one-field form with okhttp3, and a
 * bind-account dialog collects an account and password for ResourceLookup.bindAccount. Most
 * strings come from decode helpers fed the shared short table and three offsets built by XORing
 * constants with keyOf results, and most steps run only when a level check on some helper class
 * holds.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import dialogkit.DialogDismisser;

import textkit.TextNormalizer;

import guards.ClickGuard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.o00o0O;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o0OOOOO;
import androidx.media.o00O00OO;
import androidx.preference._0oo0oO0O;
import androidx.vectordrawable.graphics.drawable._0O0o0O00;
import androidx.viewpager2.widget.o00oo0O0;

import auth.AuthRequest;

import authapi.AuthApi;

import listkit.ListHelper;

import checks.CheckGate;

import probes.ProbeGate;

import intents.IntentExtras;
import intents.IntentGate;

import resources.ResourceFormatter;

import dispatch.DispatcherProvider;

import flags.FlagSource;

import contracts.ContractTokens;

import buttons.DialogButtons;
import buttons.ButtonTokens;

import runtime.RuntimeFlagHolder;

import intentkit.IntentStringHelper;

import buttons.ButtonBuilder;

import navigation.Navigator;

import signals.SignalGate;

import dialogbuttons.DialogButtonHelper;

import cn.lanrofen.webapp.model.WebModelCodec;
import cn.lanrofen.webapp.view.WebViewCodec;

import com.Belnofen.WoodenLetter.AppTokens;
import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.app.dialog.AppDialog;
import com.Belnofen.WoodenLetter.app.dialog.CustomDialog;
import com.Belnofen.WoodenLetter.app.dialog.DialogTokens;
import com.Belnofen.WoodenLetter.program.aiutils.aiphoto.AiPhotoCodec;
import com.Belnofen.WoodenLetter.program.dailyutils.categorygarbage.GarbageTokens;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.SpeedViewHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeCodec;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.ImageTokens;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizGate;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchTextSetter;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchKeys;
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpText;
import com.Belnofen.WoodenLetter.program.query.abbrquery.AbbrProgress;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationTokens;
import com.Belnofen.WoodenLetter.program.query.whatanime.AnimeTokens;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.Belnofen.WoodenLetter.ui.adapter.AdapterCodec;
import com.Belnofen.WoodenLetter.ui.adapter.ListAdapterHelper;
import com.afollestad.rxkprefs._0oO00oo0;
import com.alipay.android.app.o0OOoOo;
import com.alipay.android.app.oo0oo00o;
import com.alipay.android.phone.mrpc.core.oO0o0O0o;
import com.alipay.apmobilesecuritysdk.a._00o0o0o00o;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.alipay.apmobilesecuritysdk.e._0000O000000oo0o00oOO;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.chad.library._000O00O00oO;
import com.chad.library._0o0ooOo00;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.floatingactionbutton._0o00OO0Oo;
import com.google.android.material.slider._0O0O0oO0;
import com.google.android.material.textview._0000O000000oo00000O0;
import com.google.android.material.timepicker._0000O000000ooO00o0o0;
import com.litesuits.android.log._0000O000000oo0OOO0O0;
import com.litesuits.android.view._0oOOoO000;
import com.litesuits.common.data.cipher._0000O000000oo0o00oo;
import com.litesuits.common.service._0Oo00OOO;
import com.makeramen.roundedimageview._0000O000000oo00OoO0o;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.tencent.open.web.security.o0o0Oo00;
import com.tencent.tauth._0000O000000ooO000o0;
import com.tencent.tauth.oO0oO00o;
import com.bratetor.broad.oOooOoo;
import com.zjun.widget.oOO00OOO;

import markers.MarkerGate;

import counters.CounterTokens;

import gauges.GaugeTokens;

import levels.LevelSource;

import clicks.ClickSourceHelper;

import qq.QqClient;
import qq.QqTokens;
import qq.QqUiListener;

import themes.ThemeHelper;

import states.StateGate;

import scopes.CounterHelper;

import numbers.NumberText;

import metrics.MetricSource;

import dialogs.DialogStateHelper;

import parsing.ParseText;

import binding.ViewBinder;

import switches.SwitchTokens;

import views.ClickHandlerHelper;

import meters.MeterGate;

import indexes.IndexGate;

import internals.ConstructorMarker;

import marks.MarkTokens;

import edits.ResourceLookup;
import edits.EditTextReader;
import edits.EditTokens;

import toggles.ToggleGate;

import id.zelory.compressor._0OOooOOo;

import im.delight.android.webview.oooo00o0;

import it.sephiroth.android.library.imagezoom._0000O000000ooO00oOO;

import codecs.CodecHelper;

import values.ValueSource;

import inputlayout.TextInputLayoutHelper;

import dialogs.DialogShowHelper;

import watchers.TextWatcherHelper;

import literals.LiteralText;

import dialogs.DialogShower;
import prompts.PromptTokens;

import kotlin.collections.oOOO00oo;

import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import calls.CallHelper;

import dialogsetup.DialogSetup;

import identity.IdentityStore;

import thresholds.ThresholdGate;

import longs.LongText;

import session.SessionHelper;

import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;
import me.zhanghai.android.materialprogressbar.internal._0000O000000ooO0oOooO;

import decimals.DecimalText;

import ranks.RankTokens;

import prefs.PreferenceReader;

import toasts.ToastFactory;

import limits.LimitGate;

import options.OptionSource;
import options.OptionTokens;

import okhttp3.internal.publicsuffix.O00O00O;

import org.json.alipay._0000O000000ooOO000o;

import bounds.BoundGate;

import requests.RequestBuilderHelper;

import scores.ScoreGate;

import accounts.DoubleHelper;

import floats.FloatText;

import weights.WeightTokens;

import offsets.OffsetTokens;

import ciphers.CipherHelper;

import signs.SignSource;

import routes.RouteTokens;

import messages.ToastShower;

import ticks.TickTokens;

import patterns.PatternHolder;

import search.SearchResultHelper;

import transform.TextTransformer;

import beacons.BeaconTokens;

import strings.StringSource;

import sequences.SequenceCodec;

import steps.StepGate;

import blanks.BlankChecker;

import tokens.TokenCodec;

import counts.CountSource;

import fields.LoginBtnAccess;

import decoders.DecoderHelper;

import triggers.TriggerTokens;

import units.UnitTokens;

import dialog.AlertDialogBuilder;
import alerts.AlertTokens;

import encoders.EncoderHelper;

import phases.PhaseGate;

import vectors.VectorCodec;

import texts.TextSetter;

import phones.PhoneChecker;

import factories.IntentFactory;

import modes.ModeTokens;
import modes.ModeGate;

import stages.StageTokens;

import progress.ProgressHelper;

import symbols.SymbolCodec;

import activities.ActivityIntents;

import windows.WindowSetup;

import tables.TableTokens;

import regexes.RegexMatcher;

import samples.SampleTokens;

import itemids.ItemIdHelper;

import content.ContentHelper;

import network.CallFactory;

import hosts.HostCodec;
import hosts.ActivityHelper;

import layouts.LayoutHelper;

import params.ParamHelper;

public final class UserLoginActivity extends com.Belnofen.WoodenLetter.BaseActivity {
    // Encoded string table read by the decode helpers
    private static final short[] ENCODED_STRINGS = {};
    /**
     * The single Companion instance, built through its ConstructorMarker constructor; it carries
     * newLoginIntent and its own decode helpers and keyOf.
     */
    public static final UserLoginActivity.Companion Companion = new UserLoginActivity.Companion(null);
    /**
     * Login button view; setLoginBtn assigns it after a DialogShower.check, and getLoginBtn reads
     * it back through LoginBtnAccess.loginBtnOf rather than from this field directly.
     */
    public View loginBtn;
    /**
     * Account and password fields are assigned in onCreate from the layout and read elsewhere only
     * through accountEditOf and passwordEditOf, which can return null; callers report that case
     * and then carry on with a null field.
     */
    private EditText accountEdit;
    private EditText passwordEdit;
    /**
     * Created on the first onQQLoginClick and reused on later clicks, so the app id is decoded at
     * most once per activity unless the accessor hides the field.
     */
    private QqClient qqClient;
    /**
     * One listener per activity, shared by the QQ login call in onQQLoginClick and the result
     * routing in onActivityResult, so both report to the same object.
     */
    private final QqUiListener qqLoginListener = new UserLoginActivity$QqLoginListener(this);

    /**
     * Each invoke* wrapper takes untyped arguments, casts them to the handler's parameter types
     * and calls the private handler only when its gate comparison holds; otherwise the handler is
     * skipped for that call.
     */
    public static void invokeLoginClick(Object o, Object o1) {
        if (_0OO0oo0._0000O000000oo0oOOO0o() < 0) {
            onLoginClick((UserLoginActivity) o, (View) o1);
        }
        if (SignalGate.level() <= 0) {
            double parseDouble = Double.parseDouble(ParseText.text(""));
            System.out.println(parseDouble);
        }
    }

    /**
     * Each decode* helper casts its first argument to the short table and hands it with the three
     * offsets to a codec, returning that string when the gate comparison holds and null otherwise;
     * callers pass the result straight on without a null check.
     */
    public static String decodeWeChatCheck(Object o, int i, int i1, int i2) {
        return _0oOOoO000._0OOo00O0() <= 0 ? EncoderHelper.decode((short[]) o, i, i1, i2) : null;
    }

    public static String decodeLoginCheck(Object o, int i, int i1, int i2) {
        return _0000O000000o0O0oOO0o._0000O000000o0OoO0O() > 0 ? oOOO00oo.oO00o0O((short[]) o, i, i1, i2) : null;
    }

    /**
     * Link from attemptLogin to login; the boolean is the flag attemptLogin picks by account kind,
     * false for a phone number and true for the other accepted form.
     */
    public static void invokeLogin(Object o, Object o1, Object o2, boolean z) {
        if (ToastShower.level() <= 0) {
            ((UserLoginActivity) o).login((String) o1, (String) o2, z);
        }
    }

    public static String decodeLoginBtnCheck(Object o, int i, int i1, int i2) {
        return _0oO00oo0._0000O000000oo0OO0oOo() > 0 ? SymbolCodec.decode((short[]) o, i, i1, i2) : null;
    }

    /**
     * Shared by the button path in onLoginClick and the keyboard path in onPasswordEditorAction,
     * so both run the same network check and field validation.
     */
    public static void invokeAttemptLogin(Object o) {
        if (ClickGuard.state() < 0) {
            ((UserLoginActivity) o).attemptLogin();
        }
    }

    public static String decodeAccountText(Object o, int i, int i1, int i2) {
        return CheckGate.level() <= 0 ? _0o00OO0Oo.oo0o0((short[]) o, i, i1, i2) : null;
    }

    /**
     * The string opens the bind dialog and is handed, with the dialog's two fields, to the
     * BindAccountClickListener built in showBindAccountDialog.
     */
    public static void invokeShowBindDialog(Object o, Object o1) {
        if (HostCodec.level() > 0) {
            ((UserLoginActivity) o).showBindAccountDialog((String) o1);
        }
        if (TextInputLayoutHelper.level() >= 0) {
            float parseFloat = Float.parseFloat(FloatText.text(""));
            System.out.println(parseFloat);
        }
    }

    public static String decodePasswordViewCheck(Object o, int i, int i1, int i2) {
        return ModeGate.level() > 0 ? ClickSourceHelper.decode((short[]) o, i, i1, i2) : null;
    }

    public static String decodeWeChatValue(Object o, int i, int i1, int i2) {
        return _0O0o0O00._0000O000000o00Oo0o00() >= 0 ? CodecHelper.decode((short[]) o, i, i1, i2) : null;
    }

    public static void invokeWeChatClick(Object o, Object o1) {
        if (TextTransformer.level() < 0) {
            onWeChatLoginClick((UserLoginActivity) o, (View) o1);
        }
    }

    /**
     * Arguments follow onBindSubmitClick's order: account field, password field, activity, the
     * string given to showBindAccountDialog, then the clicked view.
     */
    public static void invokeBindClick(Object o, Object o1, Object o2, Object o3, Object o4) {
        if (ThresholdGate.level() < 0) {
            onBindSubmitClick((EditText) o, (EditText) o1, (UserLoginActivity) o2, (String) o3, (View) o4);
        }
        if (CourierQuery.level() <= 0) {
            float parseFloat = Float.parseFloat(LiteralText.text(""));
            System.out.println(parseFloat);
        }
    }

    public static String decodePasswordMissing(Object o, int i, int i1, int i2) {
        return ToggleGate.level() >= 0 ? WebModelCodec.decode((short[]) o, i, i1, i2) : null;
    }

    public static void invokeForgetClick(Object o, Object o1) {
        if (o00oo0O0._0O0OoO0O_2() <= 0) {
            onForgetPasswordClick((UserLoginActivity) o, (View) o1);
        }
    }

    public static String decodeAccountMissing(Object o, int i, int i1, int i2) {
        return oO0oO00o.ooOOo00O() > 0 ? VectorCodec.decode((short[]) o, i, i1, i2) : null;
    }

    public static void invokeQqLoginRequest(Object o, Object o1) {
        if (PhaseGate.level() >= 0) {
            ((UserLoginActivity) o).requestQqLogin((String) o1);
        }
    }

    public static String decodeViewCheck(Object o, int i, int i1, int i2) {
        return PhizGate.level() >= 0 ? DecoderHelper.decode((short[]) o, i, i1, i2) : null;
    }

    public static String decodePasswordMissingOnLogin(Object o, int i, int i1, int i2) {
        return CountSource.level() >= 0 ? CipherHelper.decode((short[]) o, i, i1, i2) : null;
    }

    /**
     * When the gate fails the handler is not run and false is returned, the same value the handler
     * gives for an action it ignores.
     */
    public static boolean invokeEditorAction(Object o, Object o1, int i, Object o2) {
        return CountSource.level() > 0
                ? onPasswordEditorAction((UserLoginActivity) o, (TextView) o1, i, (KeyEvent) o2) : false;
    }

    public static String decodeRegisterCheck(Object o, int i, int i1, int i2) {
        return TextSetter.level() >= 0 ? oO0oO00o.oo00O0O((short[]) o, i, i1, i2) : null;
    }

    /**
     * Field accessors such as this one return the field when the gate holds and null otherwise, so
     * every caller in this class checks or tolerates a null result.
     */
    public static QqClient qqClientOf(Object o) {
        return o0o0Oo00.ooO0OOO() <= 0 ? ((UserLoginActivity) o).qqClient : null;
    }

    public static String decodeAccountViewCheck(Object o, int i, int i1, int i2) {
        return ScreenTimeCodec.level() > 0 ? oOOOoOoO._0000O000000o0OoOooO((short[]) o, i, i1, i2)
                : null;
    }

    public static String decodeBindCheck(Object o, int i, int i1, int i2) {
        return ScoreGate.level() > 0 ? AdapterCodec.decode((short[]) o, i, i1, i2) : null;
    }

    public static String decodeButtonCheck(Object o, int i, int i1, int i2) {
        return AdapterCodec.level() >= 0 ? TextWatcherHelper.decode((short[]) o, i, i1, i2) : null;
    }

    /**
     * Hands out the shared table to every decode call site when the gate holds, or null otherwise.
     */
    public static short[] encodedStrings() {
        return OptionSource.level() <= 0 ? ENCODED_STRINGS : null;
    }

    public static void invokeRegisterDialogClick(Object o, Object o1, int i) {
        if (IntentGate.level() >= 0) {
            onRegisterDialogClick((UserLoginActivity) o, (DialogInterface) o1, i);
        }
    }

    public static String decodeStateText(Object o, int i, int i1, int i2) {
        return LevelSource.level() >= 0 ? ScreenTimeCodec.decode((short[]) o, i, i1, i2) : null;
    }

    public static String decodeForgetCheck(Object o, int i, int i1, int i2) {
        return StepGate.level() <= 0 ? oO0o0O0o._0oo00o0oO((short[]) o, i, i1, i2) : null;
    }

    public static void invokeRegisterClick(Object o, Object o1) {
        if (SearchResultHelper.level() >= 0) {
            onRegisterClick((UserLoginActivity) o, (View) o1);
        }
    }

    public static String decodeEditorCheck(Object o, int i, int i1, int i2) {
        return PreferenceReader.level() >= 0 ? ToastFactory.decode((short[]) o, i, i1, i2) : null;
    }

    public static String decodeLoginBtnMissing(Object o, int i, int i1, int i2) {
        return DialogDismisser.state() < 0 ? AppConfigHelper.decode((short[]) o, i, i1, i2) : null;
    }

    public static EditText accountEditOf(Object o) {
        return RegexMatcher.level() <= 0 ? ((UserLoginActivity) o).accountEdit : null;
    }

    // Key value mixed into the offsets of the encoded strings and view ids
    public static int keyOf(Object o) {
        // Every offset, layout id and view id in this class is a constant XORed with one or two
        // results of this call, so the key a token yields decides the final value; the Companion
        // has its own keyOf with a different gate.
        return _0000O000000ooO00oOO.o00OOO00() > 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
    }

    /**
     * No fields are set here; the views are wired in onCreate and the QQ client is created on
     * demand.
     */
    public UserLoginActivity() {
        if (ProbeGate.level() <= 0) {
            Integer integer = Integer.valueOf(TextInputLayoutHelper.text(""));
            System.out.println(integer);
        }
    }

    /**
     * Typed public bridges for the private handlers; each forwards to its invoke* counterpart,
     * which applies the gate and the casts.
     */
    public static void registerClick(UserLoginActivity activity, View view) {
        invokeRegisterClick(activity, view);
    }

    public static final void accessRequestQqLogin(UserLoginActivity activity, String s) {
        invokeQqLoginRequest(activity, s);
        if (DialogShowHelper.level() >= 0) {
            long parseLong = Long.parseLong(Navigator.text(""));
            System.out.println(parseLong);
        }
    }

    public static final void accessShowBindDialog(UserLoginActivity activity, String s) {
        invokeShowBindDialog(activity, s);
    }

    /**
     * Static entry that builds a login intent from a context and two strings by delegating to
     * _0OOooOOo with IntentFactory.companion() as the first argument.
     */
    public static final Intent createLoginIntent(Context context, String s, String s1) {
        return _0OOooOOo._0000O000000o0OOo0Ooo(IntentFactory.companion(), context, s, s1);
    }

    /**
     * Validates the entered credentials and either starts login or shows one toast explaining the
     * failure; it returns straight after starting login so the final toast is reached only on a
     * failed check.
     */
    private final void attemptLogin() {
        EditText text = null;
        // Without a connection a toast is shown and neither field is read.
        if (!AppDialog.isNetworkConnected(ActivityHelper.activityOf(this))) {
            ToastShower.show(ActivityHelper.activityOf(this), 2131821216);
        } else {
            EditText text1 = accountEditOf(this);
            // A null account field is reported through _0000O000000o0OOOoooO with a decoded
            // message and reading continues, so EditTextReader then gets null.
            if (text1 == null) {
                short[] ss = encodedStrings();
                int i = keyOf(CountSource.token());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeAccountMissing(ss,
                        0x1aa79b ^ keyOf(TickTokens.token()),
                        0x1ac8e4 ^ keyOf(OptionSource.token()), i ^ 0x1aac32));
                text1 = null;
            }
            String s = TextNormalizer.normalize(EditTextReader.read(text1));
            EditText text2 = passwordEditOf(this);
            // Unlike the account path, a non-null password field is copied into text, which
            // otherwise stays null from its declaration.
            if (text2 == null) {
                short[] ss = encodedStrings();
                int i = keyOf(o00o0O._0000O000000o0OoOO00o());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodePasswordMissingOnLogin(ss,
                        0x1ab68d ^ keyOf(oOooOoo._0000O000000ooOOoOooO()),
                        0x1ac209 ^ keyOf(AdapterCodec.token()), i ^ 0x1ab974));
            } else {
                text = text2;
            }
            String s1 = TextNormalizer.normalize(EditTextReader.read(text));
            int i;
            // Both normalized strings must be non-empty; for example an empty password with any
            // account skips the account checks and shows toast 2131821288.
            if ((DownloadTaskUtil.length(s1) == 0 ? 1 : 0) == 0 && (DownloadTaskUtil.length(s) == 0 ? 1 : 0) == 0) {
                // Phone-number accounts are tried first and sent with flag false; for example an
                // account failing PhoneChecker but matching PatternHolder's pattern is sent with
                // flag true, and one failing all three checks gets toast 2131821783.
                if (PhoneChecker.isPhoneNumber(s)) {
                    // The progress indicator is shown before login is called, with the same string
                    // resource on both accepted paths.
                    AbbrProgress.showProgress(this, 2131821026);
                    invokeLogin(this, s, s1, false);
                    return;
                }
                if (_00oOo0O0oO._0000O000000o0o0oO0OOo(s)
                        || RegexMatcher.matches(PatternHolder.pattern(), s)) {
                    AbbrProgress.showProgress(this, 2131821026);
                    invokeLogin(this, s, s1, true);
                    return;
                }
                i = 2131821783;
            } else {
                i = 2131821288;
            }
            ToastShower.show(this, i);
        }
    }

    /**
     * Runs the activity through DialogShower.check with a decoded message, then opens
     * UserRegisterActivity through o00O00OO using the activity itself as the source.
     */
    private static final void onRegisterClick(UserLoginActivity activity, View view) {
        short[] ss = encodedStrings();
        int i = keyOf(oo0oo00o._00O00Oo0OO());
        DialogShower.check(activity,
                decodeRegisterCheck(ss, 0x1ac5d5 ^ keyOf(ButtonTokens.token()),
                0x1ab243 ^ keyOf(ActivityIntents.token()), i ^ 0xde8f));
        o00O00OO._0000O000000oOoooO00(activity, UserRegisterActivity.class);
    }

    /**
     * Same shape as onRegisterClick, but the source passed to o00O00OO comes from
     * ActivityHelper.activityOf and the target is ForgetPasswordActivity.
     */
    private static final void onForgetPasswordClick(UserLoginActivity activity, View view) {
        short[] ss = encodedStrings();
        int i = keyOf(o0OOOOO._0000O000000o0O0O00o0());
        DialogShower.check(activity,
                decodeForgetCheck(ss, 0x1ac21c ^ keyOf(oo0OOo0o._0oo0oO0oO()),
                0x1ac90d ^ keyOf(BeaconTokens.token()), i ^ 0x1aa1ed));
        o00O00OO._0000O000000oOoooO00(ActivityHelper.activityOf(activity), ForgetPasswordActivity.class);
        if (StateGate.level() >= 0) {
            long parseLong = Long.parseLong(AppTokens.text(""));
            System.out.println(parseLong);
        }
    }

    /**
     * After the DialogShower.check step this goes through invokeAttemptLogin, so its gate applies
     * to button clicks too.
     */
    private static final void onLoginClick(UserLoginActivity activity, View view) {
        short[] ss = encodedStrings();
        int i = keyOf(_0o0ooOo00._0000O000000o0OooOoOo());
        DialogShower.check(activity,
                decodeLoginCheck(ss, 0x1abde4 ^ keyOf(RankTokens.token()),
                0x1ab600 ^ keyOf(CounterTokens.token()), i ^ 0x1ab32c));
        invokeAttemptLogin(activity);
    }

    /**
     * Builds a WeChat authorization request and sends it; the request's scope and state and the
     * value registered with the API object are all decoded from the shared table with different
     * offsets.
     */
    private static final void onWeChatLoginClick(UserLoginActivity activity, View view) {
        short[] ss = encodedStrings();
        int i = keyOf(ClickGuard.token());
        DialogShower.check(activity,
                decodeWeChatCheck(ss, 0x1aa6d1 ^ keyOf(LevelSource.token()),
                0x1abe43 ^ keyOf(FlagSource.token()), i ^ 0x1ab283));
        // scope and state are set before the request is sent at the end; the API object is created
        // and given a decoded value in between.
        AuthRequest request = new AuthRequest();
        short[] ss1 = encodedStrings();
        int i1 = keyOf(SessionHelper.token());
        request.scope = decodeWeChatValue(ss1, 0x1aaeeb ^ keyOf(ListHelper.first()),
                0x1ac9a7 ^ keyOf(ResourceLookup.token()), i1 ^ 0x1ac943);
        short[] ss2 = encodedStrings();
        int i2 = keyOf(ResourceFormatter.token());
        request.state = decodeStateText(ss2, 0x1ab2e1 ^ keyOf(WeightTokens.token()),
                0x1aa7e3 ^ keyOf(StageTokens.token()), i2 ^ 0x1ab894);
        // The API object comes from _0o0O0Oo00.oOOOO with the activity and a null second argument,
        // and receives its decoded value before SearchResultHelper.send gets the request.
        AuthApi api = _0o0O0Oo00.oOOOO(activity, null);
        short[] ss3 = encodedStrings();
        int i4 = keyOf(ListHelper.second());
        androidx.appcompat.view.menu._0o0Ooo0OO._0000O000000ooO00OOoO(api,
                decodeWeChatValue(ss3, 0x1aab08 ^ keyOf(ThemeHelper.token()),
                0x1ac1da ^ keyOf(PreferenceReader.token()), i4 ^ 0x1aae8f));
        SearchResultHelper.send(api, request);
        if (DialogButtonHelper.level() <= 0) {
            long parseLong = Long.parseLong(LongText.text(""));
            System.out.println(parseLong);
        }
    }

    /**
     * Decides whether a password-field editor action should trigger a login attempt, returning
     * true only when it calls invokeAttemptLogin.
     */
    private static final boolean onPasswordEditorAction(UserLoginActivity activity, TextView view, int i, KeyEvent event) {
        short[] ss = encodedStrings();
        int i1 = keyOf(GarbageTokens.token());
        DialogShower.check(activity,
                decodeEditorCheck(ss, 0x1ac649 ^ keyOf(SearchResultHelper.token()),
                0x1aaf84 ^ keyOf(oOoOOO0O._0OOoO0o0()), i1 ^ 0x1aa2bc));
        boolean z;
        // Because && binds tighter than ||, a canceled event always returns false; for example
        // action 6 with a null event starts login, action 6 with a canceled event does not, and
        // another action needs a non-null event where o00o0O0O gives 0 and the key code is 66.
        if (i != 6 && (event == null || _0000O000000oo0OOO0O0.o00o0O0O(event) != 0 || StitchKeys.keyCode(event) != 66)
                || event != null && LayoutHelper.isCanceled(event)) {
            z = false;
        } else {
            invokeAttemptLogin(activity);
            z = true;
        }
        return z;
    }

    /**
     * Launches a LoginTask holding the account, password, flag and this activity on
     * DispatcherProvider's dispatcher, in the scope CounterHelper.resolve returns for this
     * activity.
     */
    private final void login(String s, String s1, boolean z) {
        RuntimeFlagHolder.launch(CounterHelper.resolve(this), DispatcherProvider.dispatcher(),
                new UserLoginActivity$LoginTask(s, s1, z, this));
    }

    /**
     * Posts a QQ-related value to a server: an okhttp3 form with one field is attached to a
     * request whose target string is decoded, and the call is handed to CallHelper.enqueue with a
     * QqLoginCallback for this activity.
     */
    private final void requestQqLogin(String s) {
        okhttp3.a0_2 client = TextSetter.httpClient();
        okhttp3.t_2.a_2 formBuilder = new okhttp3.t_2.a_2(null, 1, null);
        short[] ss = encodedStrings();
        int i = keyOf(_0oo0oO0O.ooooOO0O());
        // The form holds a single field whose key comes from decodeFormKey and whose value is the
        // string passed in.
        okhttp3.t_2 form = ShortLinkHelper.buildForm(oOOOoOoO.oo0Oo000(formBuilder,
                decodeFormKey(ss, 0x1aaf52 ^ keyOf(AlertTokens.token()),
                0x1abd88 ^ keyOf(StageTokens.altToken()), i ^ 0x1aae24), s));
        okhttp3.c0_2.a_2 requestBuilder = new okhttp3.c0_2.a_2();
        short[] ss1 = encodedStrings();
        int i1 = keyOf(_0000O000000oo00000O0._0oOoO00Oo());
        // The request builder gets the decoded target through _0O0O0oO0 and the form through
        // _00oOo0O0oO before RequestBuilderHelper.build, and the result is reported to
        // QqLoginCallback rather than returned.
        CallHelper.enqueue(CallFactory.newCall(client,
                RequestBuilderHelper.build(_00oOo0O0oO._0000O000000oo0Oo(_0O0O0oO0.ooOOoOO0(requestBuilder,
                decodeRequestTarget(ss1, 0x1ab2cb ^ keyOf(ParamHelper.token()),
                0x1ac18f ^ keyOf(AppTokens.token()), i1 ^ 0x1ab1ad)), form))),
                new UserLoginActivity$QqLoginCallback(this));
    }

    /**
     * Shows a dialog for binding an account: title, layout and a second button wired to
     * RegisterDialogListener are set and the dialog is shown before its two input fields are
     * looked up.
     */
    private final void showBindAccountDialog(String s) {
        CustomDialog dialog = new CustomDialog(ActivityHelper.activityOf(this));
        DownloadTaskUtil.setTitle(dialog, 2131820645);
        ShortLinkHelper.setView(dialog, 2131493003);
        _0OO0oo0._0o000ooOo(dialog, 2131820643, null);
        DialogButtonHelper.setActionButton(dialog, 2131821459, new RegisterDialogListener(this));
        DialogSetup.prepare(dialog);
        IdentityStore.show(dialog);
        // Field ids are constants XORed with keyOf results; either lookup can give null and the
        // null is passed on to the click listener unchanged.
        EditText text = (EditText) o0OOoOo.findViewById(dialog, 0x7f13b137 ^ keyOf(_0000O000000oo00000O0._0oOOOOOO0()));
        EditText text1 = (EditText) o0OOoOo.findViewById(dialog, 0x7f13a9ec ^ keyOf(oOOO00oo._0000O000000o00O000O0Oo()));
        // The saved account prefills the first field only when both the saved value and the field
        // are non-null.
        String s1 = DoubleHelper.savedAccount(null);
        if (s1 != null && text != null) {
            SearchTextSetter.setText(text, s1);
        }
        MaterialButton button = DialogButtons.positiveButton(dialog);
        short[] ss = encodedStrings();
        int i = keyOf(OptionTokens.token());
        // The positive button is checked with TextSetter.requireValue and a decoded message before
        // its click listener is attached.
        TextSetter.requireValue(button,
                decodeButtonCheck(ss, 0x1ac6bf ^ keyOf(oO0o0O0o.ooOOO00O()), 0x1aab13 ^ keyOf(_000O00O00oO.OooOoo()),
                i ^ 0x1aa4bb));
        // The listener receives both fields, this activity and the string given to this method,
        // matching onBindSubmitClick's parameters.
        WhatAnimeQuery.setOnClick(button, new BindAccountClickListener(text, text1, this, s));
    }

    /**
     * Opens UserRegisterActivity with an explicit intent built from the activity, then passes the
     * activity to _0000O000000o0O0oOO0o.oooooo00.
     */
    private static final void onRegisterDialogClick(UserLoginActivity activity, DialogInterface di, int i) {
        short[] ss = encodedStrings();
        int i1 = keyOf(_0000O000000oo00000O0._0000O000000o0OoOOoOo());
        DialogShower.check(activity,
                decodeDialogCheck(ss, 0x1ab251 ^ keyOf(DialogTokens.token()),
                0x1ac56e ^ keyOf(tallies.TallyTokens.token()), i1 ^ 0x1abfd8));
        Intent intent = new Intent();
        ContentHelper.setClass(intent, ActivityHelper.activityOf(activity), UserRegisterActivity.class);
        Navigator.start(activity, intent);
        _0000O000000o0O0oOO0o.oooooo00(activity);
        if (AlertDialogBuilder.level() >= 0) {
            Long l = Long.valueOf(DecimalText.text(""));
            System.out.println(l);
        }
    }

    /**
     * Validates the bind dialog's two fields and either shows one toast or calls
     * ResourceLookup.bindAccount with the account, password, a decoded string and the string from
     * showBindAccountDialog.
     */
    private static final void onBindSubmitClick(EditText text, EditText text1, UserLoginActivity activity, String s, View view) {
        short[] ss = encodedStrings();
        int i = keyOf(SampleTokens.token());
        DialogShower.check(activity,
                decodeBindCheck(ss, 0x1aabb3 ^ keyOf(_000O00O00oO.OooOoo()), 0x1aaed9 ^ keyOf(ListHelper.first()),
                i ^ 0x1acced));
        // A null field is not read; TextTransformer.valueOf receives null instead.
        String s1 = TextTransformer.valueOf(text == null ? null : EditTextReader.read(text));
        String s2 = TextTransformer.valueOf(text1 != null ? EditTextReader.read(text1) : null);
        int i1;
        // i1 doubles as the outcome: -1 means the input passed, any other value is the string
        // resource for the toast.
        if ((DownloadTaskUtil.length(s2) == 0 ? 1 : 0) == 0 && (DownloadTaskUtil.length(s1) == 0 ? 1 : 0) == 0) {
            // For example, if _000O0000Oo gives 11 for the account and 6 for the password, i1 is
            // -1 and binding proceeds; 10 for the account gives toast 2131821353, and an empty
            // field in either position gives 2131821288 instead.
            if (oOOOoOoO._000O0000Oo(s1) >= 11 && oOOOoOoO._000O0000Oo(s2) >= 6) {
                i1 = -1;
            } else {
                i1 = 2131821353;
            }
        } else {
            i1 = 2131821288;
        }
        if (i1 != -1) {
            // The toast uses ActivityHelper.activityOf(activity) as its context and the chosen
            // resource id with a 0 duration argument.
            o0OOoOo.showToast(ToastFactory.makeText(ActivityHelper.activityOf(activity), i1, 0));
        } else {
            com.Belnofen.WoodenLetter.BaseActivity host = ActivityHelper.activityOf(activity);
            short[] ss1 = encodedStrings();
            int i2 = keyOf(RouteTokens.token());
            ResourceLookup.bindAccount(host, s1, s2,
                    decodeAccountText(ss1, 0x1abac4 ^ keyOf(ModeTokens.token()),
                    0x1aab0d ^ keyOf(MarkTokens.token()), i2 ^ 0x1aa71a), s);
        }
        if (_00o0o0o00o._0000O000000oo0OO0OoO() <= 0) {
            int parseInt = Integer.parseInt(ValueSource.text(""));
            System.out.println(parseInt);
        }
    }

    public static String decodeRequestTarget(Object o, int i, int i1, int i2) {
        return sensors.SensorGate.level() > 0 ? _0Oo00OOO.oO00o0((short[]) o, i, i1, i2) : null;
    }

    public static String decodeIntentAccountMissing(Object o, int i, int i1, int i2) {
        return MeterGate.level() <= 0 ? TokenCodec.decode((short[]) o, i, i1, i2)
                : null;
    }

    public static String decodeDialogCheck(Object o, int i, int i1, int i2) {
        return SignSource.level() > 0 ? HostCodec.decode((short[]) o, i, i1, i2) : null;
    }

    public static String decodeQqScope(Object o, int i, int i1, int i2) {
        return _0000O000000ooO0oOooO.oOO0OO0O() > 0 ? oooo00o0._0000O000000ooOOOOO((short[]) o, i, i1, i2) : null;
    }

    /**
     * Returns the shared QQ listener when the gate holds; onActivityResult and onQQLoginClick both
     * take it from here.
     */
    public static QqUiListener qqLoginListenerOf(Object o) {
        return VectorCodec.level() > 0 ? ((UserLoginActivity) o).qqLoginListener : null;
    }

    public static String decodePasswordKey(Object o, int i, int i1, int i2) {
        return BoundGate.level() > 0 ? SequenceCodec.decode((short[]) o, i, i1, i2) : null;
    }

    public static String decodeFormKey(Object o, int i, int i1, int i2) {
        return PromptTokens.level() <= 0 ? _0000O000000oo0o00oOO.oOOOoOO0((short[]) o, i, i1, i2) : null;
    }

    public static String decodeQqAppId(Object o, int i, int i1, int i2) {
        return ItemIdHelper.level() <= 0
                ? AiPhotoCodec.decode((short[]) o, i, i1, i2) : null;
    }

    /**
     * Returns the password field when the gate holds and null otherwise; callers report null with
     * a decoded message and continue.
     */
    public static EditText passwordEditOf(Object o) {
        return IndexGate.level() > 0 ? ((UserLoginActivity) o).passwordEdit : null;
    }

    public static boolean editorAction(UserLoginActivity activity, TextView view, int i, KeyEvent event) {
        return invokeEditorAction(activity, view, i, event);
    }

    public static void weChatClick(UserLoginActivity activity, View view) {
        invokeWeChatClick(activity, view);
        if (IntentStringHelper.level() >= 0) {
            long parseLong = Long.parseLong(ParseText.text(""));
            System.out.println(parseLong);
        }
    }

    public static void bindClick(EditText text, EditText text1, UserLoginActivity activity, String s, View view) {
        invokeBindClick(text, text1, activity, s, view);
    }

    public static void forgetClick(UserLoginActivity activity, View view) {
        invokeForgetClick(activity, view);
    }

    public static void loginClick(UserLoginActivity activity, View view) {
        invokeLoginClick(activity, view);
    }

    public static void registerDialogClick(UserLoginActivity activity, DialogInterface di, int i) {
        invokeRegisterDialogClick(activity, di, i);
        if (SequenceCodec.level() >= 0) {
            Integer integer = Integer.decode(IpText.text(""));
            System.out.println(integer);
        }
    }

    /**
     * Reads the button through LoginBtnAccess.loginBtnOf; a null result is reported with a decoded
     * message and null is returned to the caller.
     */
    public final View getLoginBtn() {
        View view = LoginBtnAccess.loginBtnOf(this);
        if (view == null) {
            short[] ss = encodedStrings();
            int i = keyOf(DialogButtons.token());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeLoginBtnMissing(ss, 0x1aae20 ^ keyOf(GaugeTokens.token()),
                    0x1ac16d ^ keyOf(pulses.PulseTokens.token()), i ^ 0x1ab2af));
            view = null;
        }
        return view;
    }

    @Override
    protected void initLayout() {
        // The layout id and the toolbar's view id are constants XORed with keyOf results; the
        // toolbar found is passed to oO0oO00o._0oOo0Ooo.
        LayoutHelper.setContentView(this, 0x7f16b344 ^ keyOf(_0000O000000ooO00oOO._0o0oOO00o()));
        oO0oO00o._0oOo0Ooo(this,
                (Toolbar) ClickHandlerHelper.findView(this, 0x7f13c66e ^ keyOf(TableTokens.token())));
    }

    /**
     * Prefills the fields in a fixed order: the saved account first, then account and password
     * extras from the starting intent, so a non-blank account extra overwrites the saved account.
     */
    public final void fillLoginFields() {
        EditText text = null;
        Intent intent = ActivityIntents.intentOf(this);
        String s = DoubleHelper.savedAccount(null);
        short[] ss = encodedStrings();
        int i = keyOf(DialogStateHelper.token());
        // The missing-field message is decoded once up front and reused by both account-field null
        // checks below.
        String s1 = decodeIntentAccountMissing(ss, 0x1aa775 ^ keyOf(ProgressHelper.token()),
                0x1ac986 ^ keyOf(QqTokens.token()), i ^ 0x1aac77);
        if (s != null) {
            EditText text1 = accountEditOf(this);
            if (text1 == null) {
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(s1);
                text1 = null;
            }
            SearchTextSetter.setText(text1, s);
        }
        if (intent != null) {
            short[] ss1 = encodedStrings();
            int i1 = keyOf(_00oOo0O0oO._0000O000000ooOOooO0O());
            String s2 = IntentExtras.getString(intent,
                    decodeAccountText(ss1, 0x1ac13e ^ keyOf(BlankChecker.token()),
                    0xdc9e ^ keyOf(WelreZo.token()), i1 ^ 0x1aae52));
            short[] ss2 = encodedStrings();
            int i2 = keyOf(StringSource.token());
            String s4 = IntentExtras.getString(intent,
                    decodePasswordKey(ss2, 0x1ab347 ^ keyOf(ActivityIntents.token()),
                    0x1aba2c ^ keyOf(OptionSource.altToken()), i2 ^ 0x1ac58f));
            // The (cond ? 0 : 1) == 0 form is true only for a non-null, non-blank extra; for
            // example with saved account "x" an extra of "y" leaves "y", while a blank extra
            // leaves "x".
            if ((s2 != null && !BlankChecker.isBlank(s2) ? 0 : 1) == 0) {
                EditText text1 = accountEditOf(this);
                if (text1 == null) {
                    _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(s1);
                    text1 = null;
                }
                SearchTextSetter.setText(text1, s2);
            }
            // Same rule for the password extra; unlike the account path a null password field
            // leaves text null before SearchTextSetter.setText is called.
            if ((s4 != null && !BlankChecker.isBlank(s4) ? 0 : 1) == 0) {
                EditText text1 = passwordEditOf(this);
                if (text1 == null) {
                    short[] ss3 = encodedStrings();
                    int i4 = keyOf(RouteTokens.token());
                    _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodePasswordMissing(ss3,
                            0x1ac328 ^ keyOf(PromptTokens.token()),
                            0x1ac629 ^ keyOf(WelreZo.altToken()), i4 ^ 0x1aa3fe));
                } else {
                    text = text1;
                }
                SearchTextSetter.setText(text, s4);
            }
        }
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        // QQ results are routed to the shared listener before the superclass handles the same
        // result.
        O00O00O.oO0OOOO0(i, i1, intent, qqLoginListenerOf(this));
        super.onActivityResult(i, i1, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The layout is set in initLayout, which the views found below depend on; the superclass
        // call comes first.
        super.onCreate(bundle);
        // The register control gets a RegisterClickListener for this activity.
        _0000O000000ooO00oOO.o0OOO00(ClickHandlerHelper.findView(this, 0x7f13b9b0 ^ keyOf(DialogShower.token())),
                new RegisterClickListener(this));
        // The login button id is a constant XORed with two keyOf results; the view must pass
        // TextSetter.requireValue before ViewBinder.bindLoginBtn stores it.
        View view = ClickHandlerHelper.findView(this,
                0x7f0960f7 ^ keyOf(_0000O000000o0O0oOO0o._0000O000000ooO0oooo()) ^ keyOf(o0o0Oo00.ooooOOO()));
        short[] ss = encodedStrings();
        int i = keyOf(ResourceLookup.altToken());
        TextSetter.requireValue(view,
                decodeViewCheck(ss, 0x1abbc4 ^ keyOf(ValueSource.token()),
                0x1ab617 ^ keyOf(MetricSource.token()), i ^ 0x1ab66f));
        ViewBinder.bindLoginBtn(this, view);
        View view1 = ClickHandlerHelper.findView(this,
                0x7f09680c ^ keyOf(AppConfigHelper.token())
                ^ keyOf(_0000O000000oo0OOO0O0.oOOoO0oO()));
        short[] ss1 = encodedStrings();
        int i1 = keyOf(UnitTokens.token());
        TextSetter.requireValue(view1,
                decodeAccountViewCheck(ss1, 0x1ab776 ^ keyOf(_00o0o0o00o.oo00oo0()),
                0x1aaf74 ^ keyOf(_0000O000000oOooo0OO.o0O0oOoo()), i1 ^ 0xdf95));
        // The account and password fields are each checked with requireValue before being cast and
        // stored, so a missing view is reported before the cast.
        accountEdit = (EditText) view1;
        View view2 = ClickHandlerHelper.findView(this, 0x7f13ca07 ^ keyOf(LocationTokens.token()));
        short[] ss2 = encodedStrings();
        int i2 = keyOf(_0000O000000oo0o00oo.o0OooOo());
        TextSetter.requireValue(view2,
                decodePasswordViewCheck(ss2, 0x1ac4f9 ^ keyOf(ImageTokens.token()),
                0x1aa79d ^ keyOf(TokenCodec.token()), i2 ^ 0x1aabb5));
        passwordEdit = (EditText) view2;
        // The forget-password text gets its listener through SpeedViewHelper, unlike the other
        // controls, which use _0000O000000ooO00oOO.o0OOO00.
        SpeedViewHelper.setListener((TextView) ClickHandlerHelper.findView(this,
                0x7f13bfb2 ^ keyOf(_0000O000000ooO000o0._0000O000000o0o0oO0000())), new ForgetPasswordClickListener(this));
        // The LoginClickListener is attached to the view CounterHelper.resolve returns for this
        // activity, then WindowSetup.apply runs before the WeChat control is wired.
        _0000O000000ooO00oOO.o0OOO00(CounterHelper.resolve(this), new LoginClickListener(this));
        WindowSetup.apply(this);
        _0000O000000ooO00oOO.o0OOO00(ClickHandlerHelper.findView(this,
                0x7f091522 ^ keyOf(SignSource.token())
                ^ keyOf(androidx.viewpager.widget._0000O000000ooO00OooO._0000O000000oo0OoooOO())), new WeChatLoginClickListener(this));
        // The password field is read back through the accessor; a null result is reported and the
        // editor listener is still set with null.
        EditText text = passwordEditOf(this);
        if (text == null) {
            short[] ss3 = encodedStrings();
            int i4 = keyOf(_0O0o0O00._0000O000000oOooooo());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeStateText(ss3, 0xdd3d ^ keyOf(EditTokens.token()),
                    0x1aaaca ^ keyOf(signals.SignalTokens.token()), i4 ^ 0x1acb2f));
            text = null;
        }
        _0000O000000oo00000O0.setOnEditorActionListener(text, new PasswordEditorActionListener(this));
    }

    /**
     * Starts QQ login: the client is created on the first click from a decoded app id, then
     * reused; each step re-reads it through qqClientOf because that accessor can return null.
     */
    public final void onQQLoginClick(View view) {
        if (qqClientOf(this) == null) {
            short[] ss = encodedStrings();
            int i = keyOf(SwitchTokens.token());
            qqClient = WhatAnimeQuery.createQqClient(decodeQqAppId(ss, 0x1ac7a9 ^ keyOf(oOOOoOoO._0000O000000oo00o0o00()),
                    0x1aaed7 ^ keyOf(TriggerTokens.token()), i ^ 0x1aa051), this);
        }
        QqClient client = qqClientOf(this);
        // Login runs only for a non-null client that o0OOoOo.isBlank rejects; otherwise toast
        // 2131821336 is shown.
        if ((client != null && !o0OOoOo.isBlank(client) ? 1 : 0) != 0) {
            QqClient client1 = qqClientOf(this);
            if (client1 != null) {
                QqUiListener listener = qqLoginListenerOf(this);
                short[] ss = encodedStrings();
                int i = keyOf(AnimeTokens.token());
                // The client receives this activity, a decoded scope, the shared listener and
                // true; results come back through onActivityResult.
                _0000O000000ooOOo00O0._0O0oO0O(client1, this,
                        decodeQqScope(ss, 0x1ac3b1 ^ keyOf(oOooOoo._0000O000000ooOOOo0oo()),
                        0x1aaefd ^ keyOf(_0000O000000oo00OoO0o._0Oo00o()), i ^ 0x1aacd3), listener, true);
            }
        } else {
            WordQueryHelper.toast(this, 2131821336);
        }
        if (MetricSource.level() <= 0) {
            Integer integer = Integer.decode(_0000O000000ooO000o0.oooo0OO(""));
            System.out.println(integer);
        }
    }

    /**
     * The view is run through DialogShower.check with a decoded message before the field is
     * assigned.
     */
    public final void setLoginBtn(View view) {
        short[] ss = encodedStrings();
        int i = keyOf(ButtonBuilder.token());
        DialogShower.check(view,
                decodeLoginBtnCheck(ss, 0x1ac3d8 ^ keyOf(ClickHandlerHelper.token()),
                0x1aaf98 ^ keyOf(ListAdapterHelper.token()), i ^ 0x1aa362));
        loginBtn = view;
    }

    /**
     * Static-side helpers for building a login intent, with their own table, decode helpers and
     * keyOf, separate from the outer class's.
     */
    public static final class Companion {
        private static final short[] ENCODED_STRINGS = {};

        public static short[] encodedStrings() {
            return AbbrProgress.level() >= 0 ? ENCODED_STRINGS : null;
        }

        public static String decodeAccountKey(Object o, int i, int i1, int i2) {
            return _0000O000000ooO00o0o0.o0OOo00o() >= 0 ? WebViewCodec.decode((short[]) o, i, i1, i2) : null;
        }

        public static String decodeContextCheck(Object o, int i, int i1, int i2) {
            return oOO00OOO._0000O000000ooOOoo0OO() <= 0 ? BeaconTokens.decode((short[]) o, i, i1, i2)
                    : null;
        }

        /**
         * Returns the decoded key only when LimitGate.level() is below 0, the opposite sense of
         * most gates here; otherwise 0 feeds the XORs.
         */
        public static int keyOf(Object o) {
            return LimitGate.level() < 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
        }

        public static String decodePasswordKey(Object o, int i, int i1, int i2) {
            return LocationTokens.level() >= 0
                    ? _0oOOoO000._0000O000000o0Oo0o0o0((short[]) o, i, i1, i2) : null;
        }

        private Companion() {
            if (WebModelCodec.level() <= 0) {
                Integer integer = Integer.valueOf(StringSource.text(""));
                System.out.println(integer);
            }
        }

        public Companion(ConstructorMarker marker) {
            this();
            if (MarkerGate.level() >= 0) {
                Float f1 = Float.valueOf(NumberText.text(""));
                System.out.println(f1);
            }
        }

        /**
         * Builds an explicit intent for UserLoginActivity from the given context after a
         * DialogShower.check on that context.
         */
        public final Intent newLoginIntent(Context context, String username, String password) {
            short[] ss = encodedStrings();
            int i = keyOf(AlertTokens.altToken());
            DialogShower.check(context,
                    decodeContextCheck(ss, 0x1ab33a ^ keyOf(SignSource.altToken()),
                    0x1aa705 ^ keyOf(_0o00OO0Oo.o0o0O00()), i ^ 0x1ab6d6));
            Intent intent = new Intent();
            ContentHelper.setClass(intent, context, UserLoginActivity.class);
            // Extras are added only for non-null values; for example a username with a null
            // password gives an intent with one extra, and both null give no extras.
            if (username != null) {
                short[] ss1 = encodedStrings();
                int i1 = keyOf(o0OOOOO._0000O000000ooO0OooO0());
                WhatAnimeQuery.putExtra(intent,
                        decodeAccountKey(ss1, 0x1ac8f7 ^ keyOf(oOoOOO0O._0000O000000o00O000o0OO()),
                        0x1ac542 ^ keyOf(OffsetTokens.token()), i1 ^ 0x1ab7fe), username);
            }
            if (password != null) {
                short[] ss1 = encodedStrings();
                int i1 = keyOf(_0OO0oo0._0o0O00oOo());
                // The middle offset here is keyOf's result XORed with 0x6ee, with the constant on
                // the right, unlike the other call sites.
                WhatAnimeQuery.putExtra(intent,
                        decodePasswordKey(ss1, 0x1ab2ef ^ keyOf(ContractTokens.token()),
                        keyOf(oooo00o0._0000O000000o0O0Oo00o()) ^ 0x6ee, i1 ^ 0x1ac008), password);
            }
            return intent;
        }
    }
}
