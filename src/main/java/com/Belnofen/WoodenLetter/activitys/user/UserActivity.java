/*
 * Drives the account screen of the user section. It looks up and stores its views, renders the
 * loaded UserInfoDataModel as label/value rows plus a status header, fills a second list from a
 * JSON array of days, and opens dialogs to register, verify, change the phone or password, edit
 * the nickname and confirm actions. View ids are rebuilt at run time, and texts come from the
 * decode* methods, which pass (table, start, length, key) to one codec when a guard check allows
 * and otherwise return null. The static call*, get*, dispatch* and access* members cast their
 * arguments and forward to private members or fields, some only behind a guard. State shared by
 * these paths is userInfo, cardInfo, dialog, router, loading and the view fields; the static
 * enabled flag decides in onActivityVisible whether a refresh runs.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import textutil.TextNormalizer;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import adapters.UserListAdapter;
import listutil.ListHelper;
import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.activitys.user.member.BaseMemberActivity;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.model.ModelCheck;
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeHelper;
import com.Belnofen.WoodenLetter.routers.Router;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.google.android.material.floatingactionbutton._0000O000000oo0oOo00;
import com.google.gson._0000O000000ooOOOoo0O;
import com.litesuits.android.async.oo00oooo;
import com.litesuits.common.data.cipher._0000O000000oo0o00oo;
import com.litesuits.common.service._0000O000000ooO00Oo0O;
import com.theartofdev.edmodo.cropper._0000O000000ooOO0Oo0O;
import guard.GuardCheck;
import id.zelory.compressor._0OOooOOo;
import it.sephiroth.android.library.imagezoom._0000O000000ooO00oOO;
import state.StateCheck;
import dialogutil.OptionGate;
import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;
import org.json.alipay._0000O000000ooOO000o;
import codec.TableDecoder;
import codec.ArrayDecoder;
import viewutil.ViewHelper;
import progress.ProgressHelper;
import status.StatusCheck;
import params.ParamHelper;
import userdata.UserDataCallback;
import userdata.UserDataSource;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.view.menu.oo0OO0O0;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget._0000O000000ooO00OooO;
import androidx.viewpager2.widget.o00oo0O0;
import b3.CardIds;
import b6.BannerIds;
import c0.ProgressIds;
import cb.TitleIds;
import cn.lanrofen.databinding.model.BindingModelHelper;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsHelper;
import com.Belnofen.WoodenLetter.app.dialog.DialogChecker;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizHelper;
import com.Belnofen.WoodenLetter.program.otherutils.ip.IpHelper;
import com.Belnofen.WoodenLetter.program.query.abbrquery.AbbrQueryHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.alipay.android.phone.mrpc.core.oO0o0O0o;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.bumptech.glide.o0oOOoo0;
import com.google.android.material.behavior.oOO;
import com.google.android.material.card.oOOOoOoO;
import com.litesuits.android.log._0000O000000oo0OOO0O0;
import com.quaneren.ooOooo0o;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.tencent.tauth.oO0oO00o;
import com.bratetor.broad.oOooOoo;
import com.zhihu.matisse.ui.oOO00OO;
import com.zjun.widget._0000O000000o00O0Oo0o0;
import d1.FlagStore;
import e3.ButtonIds;
import e9.RecyclerHelper;
import digits.DigitStringHelper;
import f9.LabelIds;
import fa.VersionCheck;
import g1.TextValues;
import ga.ClickHandlerHelper;
import i3.ListIds;
import inputlayout.TextInputLayoutHelper;
import k1.NumberText;
import k8.DialogIds;
import l9.SecondaryFlagHelper;
import identity.IdentityStore;
import me.zhanghai.android.materialprogressbar.o0000O0O;
import na.PreferenceReader;
import o9.TextSource;
import oa.HeaderIds;
import okhttp3.internal.publicsuffix.O00O00O;
import p0.ReleaseCheck;
import p2.MenuIds;
import q0.RecyclerIds;
import r.ResultIds;
import s0.ButtonKeys;
import s0.LayoutKeys;
import t6.TextIds;
import tb.ItemTagHelper;
import u6.EmptyIds;
import ua.MemberIds;
import v3.UrlHelper;
import v5.TextSetter;
import v7.StatusIds;
import w2.ActionIds;
import w5.ToolbarIds;
import wa.LoadingIds;
import x9.ErrorIds;
import y4.ContentHelper;
import y8.ContextHelper;
import activities.ActivityHelper;
import z0.AppBarIds;
import z3.FooterIds;
import z6.ContentViewBinder;
import ac.AcCodec;
import androidx.appcompat.app.ooOOoo0O;
import androidx.appcompat.view.menu._0o0Ooo0OO;
import androidx.browser.browseractions._0000O000000ooO0OO00O;
import androidx.constraintlayout.widget._0000O000000oo00oOoo;
import androidx.media.o00O00OO;
import b0.StateFlags;
import b4.MatchFlags;
import b5.ValueChecker;
import b6.LevelChecker;
import b8.CharCodec;
import bb.BbFlags;
import c6.C6Codec;
import c8.C8Flags;
import cc.CcFlags;
import cn.lanrofen.webapp.WebappCodec;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsCodec;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsFlags;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberBaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedFlags;
import com.Belnofen.WoodenLetter.program.imageutils.ImageFlags;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeFlags;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifFlags;
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePicCodec;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizCodec;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationCodec;
import com.Belnofen.WoodenLetter.program.query.whoisquery.WhoisFlags;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsEngine;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.ThirdPartyFlags;
import com.alipay.android.app.o0OOoOo;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.alipay.apmobilesecuritysdk.d.ooO0oOOO;
import com.alipay.apmobilesecuritysdk.e._0000O000000oo0o00oOO;
import com.alipay.tscenter.biz.rpc.report.general._0000O000000o0O0Oo0oO;
import com.google.android.material.behavior.oO0oooO0;
import com.google.android.material.imageview._0OOO0Oo;
import com.google.android.material.internal._0000O000000o000O0000OoO;
import com.google.android.material.navigation.oOo00ooo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.theme.oO00o0;
import com.litesuits.common.service.ooOO00;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.robinhood.ticker._0oOo0oOo;
import com.tencent.open.web.security.o0o0Oo00;
import com.bratetor.broad.BroadCodec;
import com.zjun.widget.WidgetCodec;
import d1.IntegerHelper;
import d9.D9Flags;
import e1.CounterHelper;
import e3.E3Codec;
import f9.F9Codec;
import fa.FaFlags;
import g1.G1Flags;
import g4.G4Flags;
import builders.StringBuilderHelper;
import i0.I0Flags;
import i3.EditTextReader;
import i6.DebugGate;
import im.delight.android.webview.oooo00o0;
import j3.J3Flags;
import j6.J6Codec;
import ja.JaFlags;
import java.util.ArrayList;
import k1.K1Flags;
import k9.SecurityGate;
import kotlin.collections.oOOO00oo;
import l8.L8Flags;
import lb.PermissionHelper;
import m4.StatusGate;
import ma.SessionHelper;
import me.zhanghai.android.materialprogressbar.internal._0000O000000ooO0oOooO;
import n5.N5Flags;
import oa.OaCodec;
import okhttp3.internal.connection._0000O000000o0o0oOO000;
import p5.P5Codec;
import q4.Q4Codec;
import r3.R3Codec;
import r4.R4Flags;
import r5.R5Flags;
import r8.TextTransformer;
import s0.S0Flags;
import t.TFlags;
import t8.T8Flags;
import u6.ListItemHelper;
import u6.ListFlags;
import ua.UaCodec;
import v6.V6Flags;
import w8.W8Flags;
import w9.W9Codec;
import wa.WaFlags;
import x0.X0Codec;
import x1.X1Flags;
import y4.CounterHolder;
import y8.Y8Codec;
import y9.Y9Codec;
import dismiss.DialogDismisser;
import buttons.ButtonUtils;
import android.support.v4.graphics.drawable._0000O000000o0O00oo0Oo;
import androidx.core.app._0OooO000;
import androidx.preference._0oo0oO0O;
import convert.StringConverter;
import format.ResourceFormatter;
import config.ConfigKeys;
import names.NameProvider;
import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsStrings;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberActivity;
import com.Belnofen.WoodenLetter.app.AppKeys;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyKeyProvider;
import com.Belnofen.WoodenLetter.program.dailyutils.UserDataAccessor;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.NullableStringHelper;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifKeys;
import com.Belnofen.WoodenLetter.program.otherutils.ip.ViewVisibility;
import com.Belnofen.WoodenLetter.ui.member.MemberConfig;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.chad.library._000O00O00oO;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.button.CoroutineResults;
import com.google.android.material.switchmaterial._0oOo00o0;
import com.google.android.material.timepicker._0000O000000ooO00o0o0;
import threshold.ThresholdChecker;
import listkeys.ListKeys;
import theme.ThemeHelper;
import binding.AdapterSetter;
import dialogs.DialogShower;
import contains.ListContains;
import activitykeys.ActivityKeys;
import keyids.KeyIds;
import guard.ValueGuard;
import counts.CountGuard;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import doubles.DoubleHelper;
import toast.ToastShower;
import recyclerkeys.RecyclerKeys;
import lists.ListAdder;
import lists.IdKeys;
import sections.SectionBreaker;
import items.SignGuard;
import intsource.IntStringSource;
import viewkeys.ViewKeys;
import resources.StringResourceHelper;
import paths.PathKeys;
import messages.MessageKeys;
import ids.IdSource;
import titles.TitleKeys;
import navigation.NavigationHelper;
import itemids.ItemIdKeys;
import dialoginfo.DialogInfoHelper;
import decoder.ShortArrayDecoder;
import builders.ItemBuilder;
import adapter.ItemAdapter;
import userfields.UserFieldReader;
import context.DebugFlagHolder;
import system.SystemInfo;
import strings.StringHelper;
import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsLauncher;
import com.Belnofen.WoodenLetter.program.dailyutils.UserInfoParser;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeHelper;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifUtils;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationLabel;
import com.Belnofen.WoodenLetter.program.transcodeutils.TranscodeHelper;
import com.Belnofen.WoodenLetter.ui.adapter.ListAdapterHelper;
import com.alipay.android.app.oo0oo00o;
import com.google.android.material.checkbox._0000O000000o0O0OOo0O;
import com.quaneren._0000O000000o0O00OoO;
import style.ErrorHelper;
import dialogs.DialogHelper;
import formatting.ShareHelper;
import dates.ToastHelper;
import colors.ColorHelper;
import java.text.ParseException;
import compat.MathHelper;
import presenter.DialogPresenter;
import arrays.TextFormatHelper;
import ui.UiHelper;
import network.NetworkHelper;
import viewstate.ViewStateHelper;
import checks.ListSizeHelper;
import data.DataHelper;
import resources.ColorResolver;
import binding.BindDialog;
import threads.ThreadHelper;
import formats.FormatHelper;
import time.TimeHelper;
import views.ViewUtils;
import parsing.ParseHelper;
import toasts.ToastUtils;
import cardsheet.CardCallback;
import cardsheet.CardInfo;
import carddata.CardData;
import accountfield.AccountFieldKey;
import accounttext.AccountTextKey;
import alert.AccountErrorKey;
import dialog.AlertDialogBuilder;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.o00o0O;
import buttons.ButtonBuilder;
import changelayout.ChangeLayoutKey;
import changesalt.ChangeLayoutSalt;
import codeerror.CodeErrorKey;
import codefield.CodeFieldKey;
import codeview.CodeViewKey;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.ClickBinder;
import com.Belnofen.WoodenLetter.program.devicetools.wifi.WifiKey;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifKey;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeResult;
import com.Belnofen.WoodenLetter.ui.adapter.AdapterKey;
import com.Belnofen.WoodenLetter.util.bidimap.BidiMapHelper;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.google.android.material.bottomappbar.O00oOoO0;
import com.google.android.material.imageview._0O00O0oOo;
import com.google.android.material.textfield.TextInputLayout;
import com.litesuits.common.service._0Oo00OOO;
import confirmfield.ConfirmFieldKey;
import decoding.ShortDecoder;
import dialogs.DialogStateHelper;
import dialogtext.DialogTextKey;
import dialogview.DialogViewSetter;
import dimens.Dimens;
import errors.ViewModelHelper;
import hint.NotifyHelper;
import inflate.TextWatcherHelper;
import inflate.ViewInflater;
import input.TextFieldReader;
import inputlayoutkey.InputLayoutKey;
import layoutparams.LayoutParamsReader;
import oldfield.OldFieldKey;
import paramskey.ParamsKey;
import passwordfield.PasswordFieldKey;
import clicks.ClickSourceHelper;
import search.SearchResultHelper;
import secondfield.SecondFieldKey;
import secondkey.SubmitSecondKey;
import sharedkey.SharedKey;
import submitgate.SubmitGate;
import submitkey.SubmitKey;
import timer.TextViewController;
import verifygate.VerifyGate;
import verifykey.VerifyDecodeKey;
import verifylayout.VerifyLayoutKey;
import validation.TextValidator;
import androidx.viewpager2.adapter._0ooO0oO0;
import runtimeflags.RuntimeFlagHolder;
import intents.IntentStringHelper;
import com.Belnofen.WoodenLetter.app.dialog.PermissionDialogHelper;
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.program.TextBuilderUtils;
import statecounters.StateCounter;
import flags.FlagStateHelper;
import resources.ActivityResourceHelper;
import lookup.ResourceLookup;
import dialogs.DialogShowHelper;
import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;
import logging.LogHelper;
import systeminfo.SystemInfoHelper;
import okhttp3._0000O000000ooO00000;
import ids.IdHelper;
import itemids.ItemIdHelper;
import ints.IntHelper;
import decoding.DecodeHelper;
import appstate.AppStateHelper;
import androidx.viewpager2.adapter._0O0oOooo;
import click.ClickHelper;
import scope.ScopeProvider;
import com.Belnofen.WoodenLetter.AppHelper;
import com.Belnofen.WoodenLetter.model.MemberBuyConfigModel;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyTools;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifHelper;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeHelper;
import com.afollestad.rxkprefs._0oO00oo0;
import com.chad.library._0o0ooOo00;
import com.zjun.widget.oOO00OOO;
import callbacks.ResponseCallback;
import dialogindex.IndexHelper;
import counters.CounterSource;
import strings.StringSource;
import guards.DialogGuard;
import decoding.SymbolDecoder;
import keys.KeyCheck;
import kotlin.coroutines.intrinsics.oOoOoOO;
import textdecode.TextDecoder;
import predicates.PredicateSource;
import textcodec.CodecCheck;
import output.OutputCheck;
import conditions.ConditionCheck;
import request.RequestParams;
import session.Session;
import support.SupportCodec;
import shorts.ShortsHelper;
import shorts.ShortsCounter;
import state.StateHolder;
import values.ValueSource;
import flagsource.FlagSource;
import encoding.TextEncoding;
import toggles.ToggleSource;
import words.WordSource;
import cipher.CipherText;

/*
 * View ids and texts are masked: each id is xored with keys read at run time,
 * and each text is decoded from a short array.
 */
public final class UserActivity extends BaseMemberActivity {
    /**
     * Static, so the value belongs to the class and is shared by every instance of the screen
     * instead of starting fresh when the activity is recreated.
     */
    public static boolean refreshRequired;
    /**
     * Handed out by getShortTable, but only while R4Flags.checkFlag() is negative; in every other
     * case that accessor returns null instead of this array.
     */
    private static final short[] shortTable = {};
    /**
     * Built through the public ToggleHelper constructor with a null callback. That constructor
     * chains to the private one, so creating this instance runs both constructor bodies in order.
     */
    public static final UserActivity.ToggleHelper Companion = new UserActivity.ToggleHelper(null);
    /**
     * Static and initialised to true when the class is loaded, so it starts out true for the first
     * instance created in the process.
     */
    private static boolean firstLoad = true;
    private TextView titleView;
    /**
     * Holds the verification dialog that showVerifyDialog builds on its first call. accessDialog
     * and getDialog read it, and accessSetDialog replaces it. While it is non-null, later calls to
     * showVerifyDialog show the same dialog again instead of inflating a new one.
     */
    private androidx.appcompat.app.a_2 dialog;
    private RecyclerView listView;
    private TextView emptyView;
    private ContentLoadingProgressBar loadingBar;
    private Router router;
    private View contentView;
    /**
     * Read through getAdapter, and releaseAdapter passes it on only when that accessor returns a
     * non-null value.
     */
    private UserListAdapter adapter;
    private TextView infoTextView;
    private Button actionButton;
    private RecyclerView primaryList;
    private ContentLoadingProgressBar progressBar;
    /**
     * Written by initAccount with the result of WhatAnimeQuery.create, even when that result is
     * null. getCardInfo returns it only while ToggleSource.guardValue() is negative.
     */
    private UserDataSource cardInfo;
    /**
     * Set by updateUserInfo before any of the bean fields are checked. getUserInfo hands it to the
     * title update and to showNicknameDialog.
     */
    private UserInfoDataModel userInfo;
    /**
     * Written only through accessSetLoading and read only through isLoading, which reports false
     * whenever StateHolder.guardValue() is not positive, whatever this field holds.
     */
    private boolean loading;
    /**
     * One callback per activity instance, created with this activity as its owner. getCallback
     * hands it to the result forwarding in onActivityResult and to the card flow started in
     * initAccount.
     */
    private final UserDataCallback callback = new UserInfoCallback(this);

    // Each decoder below hands the encoded table to another class, guarded by that class's check.
    public static String decodeViaViewHelper(Object data, int len, int offset, int seed) {
        // Yields null instead of a string whenever the check is zero or negative, so every caller
        // of these decoders must accept a null result.
        return oo00oooo.OooO0Oo() > 0 ? ViewHelper.decode((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaGsonTable(Object data, int len, int offset, int seed) {
        // Accepts a zero check result, unlike decodeViaViewHelper above, which needs a strictly
        // positive value before it decodes.
        return _0000O000000ooOO0Oo0O._00o00oO0OO() >= 0
                ? _0000O000000ooOOOoo0O._0000O000000oo0ooOOoo((short[]) data, len, offset, seed) : null;
    }

    /**
     * Forwards only for a strictly positive ParamHelper.checkValue(); the target schedules
     * UserInfoLambda through the same background-context call as the other dialog launchers.
     */
    public static void callShowPermissionDialog(Object activity) {
        if (ParamHelper.checkValue() > 0) {
            ((UserActivity) activity).showPermissionDialog();
        }
        if (ModelCheck.checkValue() >= 0) {
            int parseInt = Integer.parseInt(ScreenTimeHelper.resolve(""));
            System.out.println(parseInt);
        }
    }

    /**
     * Returns the TextView that initViews stores after its checkNotNull step, or null when the
     * guard check is negative.
     */
    public static TextView getInfoTextView(Object activity) {
        return _0000O000000ooO00oOO.o00OOO00() >= 0 ? ((UserActivity) activity).infoTextView : null;
    }

    /**
     * Every Object argument is cast to its concrete type before forwarding, so a wrong argument
     * type fails with ClassCastException at this point rather than inside confirmTwoFieldInput.
     */
    public static void callConfirmTwoFieldInput(Object first, Object second, Object activity, Object dialogRef,
            Object view) {
        if (AppConfigHelper.checkValue() >= 0) {
            confirmTwoFieldInput((EditText) first, (EditText) second, (UserActivity) activity,
                    (androidx.appcompat.app.a_2) dialogRef, (View) view);
        }
    }

    public static String decodeViaTableDecoder(Object data, int len, int offset, int seed) {
        // The guard works the other way round here: decoding happens only while
        // GuardCheck.checkValue() is negative, and a zero or positive result gives null.
        return GuardCheck.checkValue() < 0 ? TableDecoder.decode((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaDownloadTaskUtil(Object data, int len, int offset, int seed) {
        return StatusCheck.checkValue() >= 0 ? DownloadTaskUtil.decode((short[]) data, len, offset, seed) : null;
    }

    /**
     * Takes three input fields, the owning activity, the dialog and the clicked view. It forwards
     * only while TextNormalizer.checkValue() is negative.
     */
    public static void callValidateAndSubmit(Object first, Object second, Object third, Object owner,
            Object dialogRef, Object view) {
        if (TextNormalizer.checkValue() < 0) {
            validateAndSubmit((EditText) first, (EditText) second, (EditText) third, (UserActivity) owner,
                    (androidx.appcompat.app.a_2) dialogRef, (View) view);
        }
    }

    public static String decodeViaProgressInternal(Object data, int len, int offset, int seed) {
        return StateCheck.checkValue() < 0
                ? _0000O000000oOooo0OO._0000O000000o0OoOo0oO((short[]) data, len, offset, seed) : null;
    }

    /**
     * Casts options to String[], casts label and the five following arguments to String, passes
     * the DialogInterface through, and keeps which as the index of the clicked option.
     */
    public static void callHandleOptionSelected(Object options, Object label, Object activity, Object first,
            Object second, Object third, Object fourth, Object fifth, Object dialog, int which) {
        if (OptionGate.checkValue() >= 0) {
            handleOptionSelected((String[]) options, (String) label, (UserActivity) activity, (String) first,
                    (String) second, (String) third, (String) fourth, (String) fifth, (DialogInterface) dialog,
                    which);
        }
    }

    public static String decodeViaFabTable(Object data, int len, int offset, int seed) {
        // Decodes only for a negative ProgressHelper.checkValue(); zero already counts as rejected
        // here.
        return ProgressHelper.checkValue() < 0 ? _0000O000000oo0oOo00.OO0Oo((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaArrayDecoder(Object data, int len, int offset, int seed) {
        // Follows the same negative-only rule as decodeViaFabTable, but with its own guard call
        // and its own decoding routine.
        return _0000O000000ooOO000o._0000O000000o0O00ooo0o() < 0
                ? ArrayDecoder.decode((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaCompressorTable(Object data, int len, int offset, int seed) {
        return _0000O000000ooO00Oo0O._0oOoO00oo() < 0 ? _0OOooOOo._0ooo0oO0O((short[]) data, len, offset, seed) : null;
    }

    public static String decodeViaCipherTable(Object data, int len, int offset, int seed) {
        // The only decoder in this group whose guard uses <= 0, so a zero check result still
        // decodes.
        return ListHelper.checkValue() <= 0
                ? _0000O000000oo0o00oo._0O0oOooo_2((short[]) data, len, offset, seed) : null;
    }

    private RecyclerView recyclerView;
    private View headerView;
    private RecyclerView itemRecyclerView;
    private ContentLoadingProgressBar itemProgressBar;

    /**
     * Binds the screen's fixed views in a set order: content layout, toolbar, main list, title,
     * progress bar, a zoom listener, info text, empty text, action button and a text label. Each
     * lookup rebuilds its id as a literal XOR one or two run-time keys. It pairs the view with a
     * decoded label through TextSetter.checkNotNull, then casts and stores it. For example, when
     * the DialogHelper guard is negative, getIntFromObject returns 0 and the id is the literal
     * itself: 0x7f0cdce7 ^ 0 = 0x7f0cdce7.
     */
    @Override
    protected void initViews() {
        // The layout id is unmasked in the same way as the view ids below, with a single key taken
        // from o0oOOoo0.
        ContentViewBinder.setContentView(this, 0x7f0cdce7 ^ getIntFromObject(o0oOOoo0._0000O000000ooO000Oo_2()));
        View view = ClickHandlerHelper.findView(this, 0x7f13c475 ^ getIntFromObject(oOoOOO0O.O000oo00()));
        short[] ss = getShortArray();
        int key = getIntFromObject(oOooOoo._0000O000000ooOOoOooO());
        // The third decoder argument is the run-time key XOR 0x1ab2e7. The first two arguments are
        // literals XOR further keys, so all three decode parameters change when the keys change.
        TextSetter.checkNotNull(view,
                decodeString31(ss, 0x1ab20e ^ getIntFromObject(IpHelper.key()),
                0x1aa746 ^ getIntFromObject(UrlHelper.key()), key ^ 0x1ab2e7));
        // The toolbar is looked up and passed on together with this activity in one call; no field
        // keeps a reference to it.
        oO0oO00o._0oOo0Ooo(this,
                (Toolbar) ClickHandlerHelper.findView(this, 0x7f13ba6d ^ getIntFromObject(AppBarIds.key())));
        View view1 = ClickHandlerHelper.findView(this, 0x7f13c2a3 ^ getIntFromObject(RecyclerIds.key()));
        short[] ss1 = getShortArray();
        int key1 = getIntFromObject(_0OOooOOo._0000O000000o00OoOOOo());
        TextSetter.checkNotNull(view1,
                decodeSegment(ss1, 0xd8a0 ^ getIntFromObject(ToolbarIds.key()),
                0x1ab71f ^ getIntFromObject(_0000O000000oo0OOO0O0._0ooo0O()), key1 ^ 0x1ab1f6));
        // The cast comes after the check and before the null test below, so a view of the wrong
        // type throws ClassCastException here instead of reaching the null branch.
        RecyclerView view2 = (RecyclerView) view1;
        recyclerView = view2;
        // When the lookup yields null, a decoded message goes to the reporting call and execution
        // carries on; the null view is still passed to setLayoutManager below.
        if (view2 == null) {
            short[] ss2 = getShortArray();
            int key2 = getIntFromObject(oOoOOO0O._0000O000000o00O000o0OO());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeShortsFourteen(ss2,
                    0x1ac326 ^ getIntFromObject(oOOOoOoO._0000O000000oo00o0o00()),
                    0x1aabab ^ getIntFromObject(ErrorIds.key()), key2 ^ 0x1acc02));
            view2 = null;
        }
        // A LinearLayoutManager built from a context alone lays its items out vertically, which
        // gives the main list its single-column form.
        RecyclerHelper.setLayoutManager(view2, new LinearLayoutManager(ActivityHelper.contextOf(this)));
        // Two keys are applied by XOR, and XOR is order-independent, so swapping TextIds.key() and
        // ContentHelper.key() gives the same id.
        View view3 = ClickHandlerHelper.findView(this,
                0x7f09045e ^ getIntFromObject(TextIds.key()) ^ getIntFromObject(ContentHelper.key()));
        short[] ss2 = getShortArray();
        int key2 = getIntFromObject(oOO00OO._0oOoOOoO());
        TextSetter.checkNotNull(view3,
                decodeString13(ss2, 0x1ac07c ^ getIntFromObject(oOO.o00oooOo()),
                0x1abe17 ^ getIntFromObject(DigitStringHelper.key()), key2 ^ 0x1acdc3));
        titleView = (TextView) view3;
        View view4 = ClickHandlerHelper.findView(this, 0x7f13a473 ^ getIntFromObject(LoadingIds.key()));
        short[] ss3 = getShortArray();
        int key3 = getIntFromObject(WelreZo.key());
        TextSetter.checkNotNull(view4,
                decodeShortsNine(ss3, 0x1abf96 ^ getIntFromObject(HeaderIds.key()),
                0x1aabc1 ^ getIntFromObject(TitleIds.key()), key3 ^ 0x1aa12b));
        progressBar = (ContentLoadingProgressBar) view4;
        // The view is passed straight to the listener call without the checkNotNull step that the
        // other lookups use.
        _0000O000000ooO00oOO.o0OOO00(ClickHandlerHelper.findView(this, 0x7f13be7a ^ getIntFromObject(BindingModelHelper.key())),
                new ImageZoomListener(this));
        View view5 = ClickHandlerHelper.findView(this,
                0x7f090f5f ^ getIntFromObject(BannerIds.key()) ^ getIntFromObject(WordQueryHelper.key()));
        short[] ss4 = getShortArray();
        int key4 = getIntFromObject(o0000O0O.o000o0Oo());
        TextSetter.checkNotNull(view5,
                decodeString39(ss4, 0x1ac09a ^ getIntFromObject(ProgressIds.key()),
                0xdc78 ^ getIntFromObject(DigitStringHelper.mask()), key4 ^ 0xdb86));
        infoTextView = (TextView) view5;
        // Unmasked from one literal and two keys in the same way as the title view lookup.
        View view6 = ClickHandlerHelper.findView(this,
                0x7f131631 ^ getIntFromObject(LabelIds.key())
                ^ getIntFromObject(CardIds.key()));
        short[] ss5 = getShortArray();
        int key5 = getIntFromObject(CourierQuery.key());
        TextSetter.checkNotNull(view6,
                decodeString22(ss5, 0x1aafb3 ^ getIntFromObject(StatusIds.key()),
                0x1ac204 ^ getIntFromObject(IdentityStore.key()), key5 ^ 0x1aa21d));
        emptyView = (TextView) view6;
        View view7 = ClickHandlerHelper.findView(this,
                0x7f09791f ^ getIntFromObject(FooterIds.key()) ^ getIntFromObject(o00oo0O0.oO0ooooo()));
        short[] ss6 = getShortArray();
        int key6 = getIntFromObject(ButtonIds.key());
        TextSetter.checkNotNull(view7,
                decodeStringD(ss6, 0xde68 ^ getIntFromObject(NetworkSpeedHelper.key()),
                0x1ac945 ^ getIntFromObject(PhizHelper.key()), key6 ^ 0xdbd4));
        actionButton = (Button) view7;
        // The label's text comes from TextSource.text() instead of a decoded table entry. The view
        // is cast to TextView inline and is not stored in a field.
        NetworkSpeedHelper.showText((TextView) ClickHandlerHelper.findView(this,
                0x7f131bc2 ^ getIntFromObject(ItemTagHelper.key()) ^ getIntFromObject(_0000O000000o00O0Oo0o0.o000oo0o())),
                TextSource.text());
    }

    /**
     * Passes the adapter on only when getAdapter returns non-null, which also covers the case
     * where FaceMergeFlags.checkFlag() is negative and the accessor hides the field.
     */
    public void releaseAdapter() {
        v1.ItemAdapter adapter = getAdapter(this);
        if (adapter != null) {
            ooOooo0o.ooOoOOOo(adapter);
        }
        if (ReleaseCheck.level() <= 0) {
            Double d2 = Double.valueOf(ShortLinkHelper.stringValue(""));
            System.out.println(d2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 11101 with result -1, which is Activity.RESULT_OK, and a non-null
        // intent reach the result handler together with this activity's callback. Any other
        // combination goes to the superclass alone.
        if (requestCode == 11101 && resultCode == -1 && intent != null) {
            O00O00O.oO0OOOO0(requestCode, resultCode, intent, getCallback(this));
        }
        // Runs for every result, after the forwarding above, so the base class still sees request
        // codes this screen does not handle.
        super.onActivityResult(requestCode, resultCode, intent);
        if (VersionCheck.level() >= 0) {
            float parseFloat = Float.parseFloat(TextSetter.stringValue(""));
            System.out.println(parseFloat);
        }
    }

    /**
     * Calls the superclass first, then binds the header, the item list and its progress bar. It
     * may show the user dialog, then builds the router, wires the action button and registers
     * MenuCallback. The router must exist before any list item click, because handleItemClick
     * reads it through getRouter.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Stays null unless getButton returns a view; in that case the click listener below is
        // attached to that button.
        Button button = null;
        super.onCreate(bundle);
        View view = ClickHandlerHelper.findView(this, 0x7f13ab98 ^ getIntFromObject(LayoutKeys.key()));
        short[] ss = getShortArray();
        int key = getIntFromObject(DigitStringHelper.salt());
        TextSetter.checkNotNull(view,
                decodeStringE(ss, 0x1aa212 ^ getIntFromObject(cn.lanrofen.view.ViewHelper.key()),
                0x1aa7c7 ^ getIntFromObject(PreferenceReader.key()), key ^ 0xd7cd));
        headerView = view;
        View view1 = ClickHandlerHelper.findView(this,
                0x7f097177 ^ getIntFromObject(MenuIds.key()) ^ getIntFromObject(SecondaryFlagHelper.key()));
        short[] ss1 = getShortArray();
        int key1 = getIntFromObject(MemberIds.key());
        TextSetter.checkNotNull(view1,
                decodeStringG(ss1, 0x1acc2c ^ getIntFromObject(AbbrQueryHelper.key()),
                0xdc04 ^ getIntFromObject(ResultIds.key()), key1 ^ 0x1aacb3));
        // The item list uses the same find-check-cast-report sequence as the main list in
        // initViews, and then gets its own vertical LinearLayoutManager.
        RecyclerView view2 = (RecyclerView) view1;
        itemRecyclerView = view2;
        if (view2 == null) {
            short[] ss2 = getShortArray();
            int key2 = getIntFromObject(EmptyIds.key());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeString03(ss2,
                    0x1aab2b ^ getIntFromObject(ProgressIds.mask()), 0x1aba5c ^ getIntFromObject(LabelIds.mask()),
                    key2 ^ 0x1ac3dd));
            view2 = null;
        }
        RecyclerHelper.setLayoutManager(view2, new LinearLayoutManager(ActivityHelper.contextOf(this)));
        // This id uses only one key, SecondaryFlagHelper.mask(), while the item list above uses
        // SecondaryFlagHelper.key() together with MenuIds.key().
        View view3 = ClickHandlerHelper.findView(this, 0x7f13cb96 ^ getIntFromObject(SecondaryFlagHelper.mask()));
        short[] ss2 = getShortArray();
        int key2 = getIntFromObject(_0000O000000ooO00OooO._0000O000000o0OO0Oo0o());
        TextSetter.checkNotNull(view3,
                decodeString35(ss2, 0x1ac74a ^ getIntFromObject(ListIds.key()),
                0x1aba4b ^ getIntFromObject(ContextHelper.key()), key2 ^ 0x1aaf51));
        itemProgressBar = (ContentLoadingProgressBar) view3;
        // The user dialog opens only when DialogChecker.shouldShow approves this activity, and it
        // opens before the router and button wiring below.
        if (DialogChecker.shouldShow(this)) {
            showUserDialog(this);
        }
        // Built from this activity's context; getRouter hands it to handleItemClick, which opens
        // the route path taken from a clicked CardData.
        router = new com.Belnofen.WoodenLetter.routers.PageRouter(ActivityHelper.contextOf(this));
        Button button1 = getButton(this);
        // A missing button is reported with a decoded message instead of failing. The listener
        // call below then receives the null left in button.
        if (button1 == null) {
            short[] ss3 = getShortArray();
            int key3 = getIntFromObject(ActionIds.key());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeString06(ss3,
                    0x1abc55 ^ getIntFromObject(DialogIds.key()), 0x1aab0f ^ getIntFromObject(ButtonKeys.key()),
                    key3 ^ 0x1abcec));
        } else {
            button = button1;
        }
        WhatAnimeQuery.setClickListener(button, new ButtonClickListener(this));
        // MenuCallback is created with no reference to this activity and registered through a
        // static call.
        oo0OO0O0._0000O000000ooO0oooO(new MenuCallback());
    }

    /**
     * Static helper kept in Companion. applyToggle hands its boolean straight to
     * FlagStore.setFlag.
     */
    public static final class ToggleHelper {
        private ToggleHelper() {
            if (SettingsHelper.level() <= 0) {
                float parseFloat = Float.parseFloat(TextInputLayoutHelper.stringValue(""));
                System.out.println(parseFloat);
            }
        }

        /**
         * The callback argument is not stored; the constructor only chains to the private one and
         * then runs its own check.
         */
        public ToggleHelper(ra.ToggleCallback toggleCallback) {
            this();
            if (MenuIds.level() >= 0) {
                float parseFloat = Float.parseFloat(TextValues.stringValue(""));
                System.out.println(parseFloat);
            }
        }

        public final void applyToggle(boolean z) {
            // Writes the flag on every call, whatever the guard below returns.
            FlagStore.setFlag(z);
            if (oO0o0O0o._0000O000000o0o0oOOO00() <= 0) {
                Long l2 = Long.decode(NumberText.stringValue(""));
                System.out.println(l2);
            }
        }
    }

    /**
     * Read by isEnabled and written by accessSetEnabled and onActivityVisible. Setting it to false
     * skips exactly one refresh: the next visible pass finds it false, sets it back to true and
     * does not refresh.
     */
    private static boolean enabled = true;

    /**
     * Same contract as the decoders above: the four arguments go through unchanged, and the result
     * is null when the guard rejects.
     */
    public static String decodeBroad(Object data, int start, int length, int key) {
        if (StateFlags.readState() >= 0) {
            return BroadCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Forwards to updateViews only while ThirdPartyFlags.checkFlag() is negative; otherwise the
     * call has no effect.
     */
    public static void callUpdateViews(Object activity) {
        if (ThirdPartyFlags.checkFlag() < 0) {
            ((UserActivity) activity).updateViews();
        }
    }

    public static String decodeLiteSuits(Object data, int start, int length, int key) {
        if (CounterHolder.checkCount() <= 0) {
            return ooOO00._0oOo0ooOo((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeRoundedImage(Object data, int start, int length, int key) {
        if (GifFlags.checkFlag() >= 0) {
            return _00oOo0O0oO._0000O000000o0o0oOOOO0((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Returns the listView field itself, or null when the guard is negative; callers must handle
     * both.
     */
    public static RecyclerView getListView(Object activity) {
        if (_0oOo0oOo._0oOOoO000_2() >= 0) {
            return ((UserActivity) activity).listView;
        }
        return null;
    }

    /**
     * Reports false whenever FaFlags.checkFlag() is positive, even if enabled is true.
     * onActivityVisible then sets enabled to true instead of refreshing.
     */
    public static boolean isEnabled() {
        if (FaFlags.checkFlag() <= 0) {
            return enabled;
        }
        return false;
    }

    public static String decodeSettings(Object data, int start, int length, int key) {
        if (W8Flags.checkFlag() < 0) {
            return SettingsCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeWidget(Object data, int start, int length, int key) {
        if (IntegerHelper.checkValue() > 0) {
            return WidgetCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Casts the adapter to q6.ItemListAdapter and forwards the clicked view and position to
     * onListItemClick, but only while o0o0Oo00.ooO0OOO() is not positive.
     */
    public static void callListItemClick(Object list, Object activity, Object listAdapter, Object view, int position) {
        if (o0o0Oo00.ooO0OOO() <= 0) {
            onListItemClick((ArrayList) list, (UserActivity) activity, (q6.ItemListAdapter) listAdapter, (View) view,
                    position);
        }
    }

    public static String decodeTextReader(Object data, int start, int length, int key) {
        if (_0000O000000o0o0oOO000.o0Oo0O00() > 0) {
            return EditTextReader.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeLocation(Object data, int start, int length, int key) {
        if (ListFlags.checkFlag() <= 0) {
            return LocationCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeJ6(Object data, int start, int length, int key) {
        if (oOOO00oo.o0o00O0o() >= 0) {
            return J6Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeTts(Object data, int start, int length, int key) {
        if (ooOOoo0O.ooOOo00O() > 0) {
            return TtsEngine.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Returns the adapter field only while FaceMergeFlags.checkFlag() is non-negative, so
     * releaseAdapter sees null whenever that check is negative.
     */
    public static v1.UserAdapter getAdapter(Object activity) {
        if (FaceMergeFlags.checkFlag() >= 0) {
            return ((UserActivity) activity).adapter;
        }
        return null;
    }

    public static String decodeE3(Object data, int start, int length, int key) {
        if (G1Flags.checkFlag() < 0) {
            return E3Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeC6(Object data, int start, int length, int key) {
        if (C8Flags.checkCount() > 0) {
            return C6Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeHidePic(Object data, int start, int length, int key) {
        if (_0000O000000ooO00OooO._0000O000000oo00O00O() <= 0) {
            return HidePicCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeListItem(Object data, int start, int length, int key) {
        // Uses ListItemHelper for both the guard and the decoding, and decodes only for a strictly
        // positive check.
        if (ListItemHelper.checkFlag() > 0) {
            return ListItemHelper.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodePreference(Object data, int start, int length, int key) {
        if (DebugGate.checkCount() < 0) {
            return PreferenceReader.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeWebapp(Object data, int start, int length, int key) {
        if (BindingModelHelper.checkFlag() <= 0) {
            return WebappCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Casts the first argument to TextInputEditText, so only Material text fields are accepted
     * before onEditConfirm runs.
     */
    public static void callEditConfirm(Object editText, Object activity, Object view) {
        if (SecurityGate.checkFlag() <= 0) {
            onEditConfirm((TextInputEditText) editText, (UserActivity) activity, (View) view);
        }
    }

    public static void callRefreshList(Object activity) {
        if (oO00o0._0OO0ooOo() <= 0) {
            ((UserActivity) activity).refreshList();
        }
    }

    public static String decodeQuickJs(Object data, int start, int length, int key) {
        if (L8Flags.checkFlag() >= 0) {
            return ooOooo0o._0Oo00OOO_2((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeOa(Object data, int start, int length, int key) {
        if (WaFlags.checkCount() <= 0) {
            return OaCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeWebView(Object data, int start, int length, int key) {
        if (K1Flags.checkFlag() >= 0) {
            return oooo00o0._0000O000000ooOOOOO((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeY9(Object data, int start, int length, int key) {
        if (ooOooo0o._0000O000000o0Oo0o0oo() > 0) {
            return Y9Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Hides userInfo unless G4Flags.checkFlag() is strictly positive. In that case
     * showNicknameDialog finds no nickname and picks the title for a missing value.
     */
    public static UserInfoDataModel getUserInfo(Object activity) {
        if (G4Flags.checkFlag() > 0) {
            return ((UserActivity) activity).userInfo;
        }
        return null;
    }

    public static String decodePhiz(Object data, int start, int length, int key) {
        if (oO0oooO0._0oOO0OOo0() <= 0) {
            return PhizCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callLoadUserInfo(Object activity) {
        if (_0000O000000o000O0000OoO.ooO000() > 0) {
            ((UserActivity) activity).loadUserInfo();
        }
    }

    public static String decodeY8(Object data, int start, int length, int key) {
        if (ValueChecker.checkValue() < 0) {
            return Y8Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static TextView getTitleView(Object activity) {
        if (LevelChecker.checkLevel() >= 0) {
            return ((UserActivity) activity).titleView;
        }
        return null;
    }

    public static void callInitView(Object activity) {
        if (StatusGate.checkStatus() >= 0) {
            ((UserActivity) activity).initView();
        }
    }

    public static void callShowEditDialog(Object activity) {
        if (o0OOoOo._000ooOoooOo() >= 0) {
            ((UserActivity) activity).showEditDialog();
        }
    }

    /**
     * Casts the second argument to String before forwarding, so only a String or null gets through
     * to handleResult.
     */
    public static void callHandleResult(Object activity, Object text) {
        if (SessionHelper.checkFlag() > 0) {
            ((UserActivity) activity).handleResult((String) text);
        }
    }

    public static String decodeStringBuilder(Object data, int start, int length, int key) {
        if (V6Flags.checkFlag() < 0) {
            return StringBuilderHelper.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeF9(Object data, int start, int length, int key) {
        if (CounterHelper.checkValue() > 0) {
            return F9Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeP5(Object data, int start, int length, int key) {
        if (_0000O000000oo0o00oOO.o00O00OO() >= 0) {
            return P5Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeProgress(Object data, int start, int length, int key) {
        if (DownloadTaskUtil.checkFlag() < 0) {
            return _0000O000000ooO0oOooO._0000O000000o00O000OoOo((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * The same guard pattern as the decoders, applied to returning the class's own table instead
     * of decoding from it.
     */
    public static short[] getShortTable() {
        if (R4Flags.checkFlag() < 0) {
            return shortTable;
        }
        return null;
    }

    /**
     * Forwards only while ooO0oOOO._0oOoO0o0o() is negative; the dialog and the button index go
     * through unchanged.
     */
    public static void callConfirmDialogClick(Object activity, Object dialog, int which) {
        if (ooO0oOOO._0oOoO0o0o() < 0) {
            onConfirmDialogClick((UserActivity) activity, (DialogInterface) dialog, which);
        }
    }

    public static String decodeR3(Object data, int start, int length, int key) {
        if (oOo00ooo._0000O000000o0oOO00oO() > 0) {
            return R3Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeConstraint(Object data, int start, int length, int key) {
        if (S0Flags.checkFlag() <= 0) {
            return _0000O000000oo00oOoo._0000O000000o0OOOOo0o((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeMedia(Object data, int start, int length, int key) {
        if (D9Flags.checkFlag() > 0) {
            return o00O00OO.OooO0((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeBb(Object data, int start, int length, int key) {
        if (PermissionHelper.checkFlag() <= 0) {
            return BbFlags.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Unlike most call* bridges, this one takes no activity; only the dialog and the clicked index
     * are forwarded.
     */
    public static void callDialogDismiss(Object dialog, int which) {
        if (N5Flags.checkFlag() <= 0) {
            onDialogDismiss((DialogInterface) dialog, which);
        }
        if (C8Flags.checkCount() <= 0) {
            Double value = Double.valueOf(WhoisFlags.readValue(""));
            System.out.println(value);
        }
    }

    /**
     * The model is cast to UserInfoDataModel before showUserInfo receives it.
     */
    public static void callShowUserInfo(Object activity, Object model) {
        if (_0000O000000o0O0Oo0oO._0o0oO00() >= 0) {
            ((UserActivity) activity).showUserInfo((UserInfoDataModel) model);
        }
    }

    public static String decodeW9(Object data, int start, int length, int key) {
        if (NetworkSpeedFlags.checkFlag() > 0) {
            return W9Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Returns the loadingBar field, which is separate from progressBar and itemProgressBar, only
     * while DigitStringHelper.checkFlag() is non-negative.
     */
    public static ContentLoadingProgressBar getLoadingBar(Object activity) {
        if (DigitStringHelper.checkFlag() >= 0) {
            return ((UserActivity) activity).loadingBar;
        }
        return null;
    }

    /**
     * Passes two strings to saveField, in the order they were given, only while
     * ImageFlags.checkFlag() is not positive.
     */
    public static void callSaveField(Object activity, Object first, Object second) {
        if (ImageFlags.checkFlag() <= 0) {
            ((UserActivity) activity).saveField((String) first, (String) second);
        }
    }

    public static String decodeQ4(Object data, int start, int length, int key) {
        if (_0000O000000ooO0OO00O._0000O000000o0O00OooO() > 0) {
            return Q4Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Shares NetworkSpeedFlags.checkFlag() with decodeW9, but forwards on zero too, while decodeW9
     * needs a strictly positive result.
     */
    public static void callDialogPositive(Object activity, Object dialog, int which) {
        if (NetworkSpeedFlags.checkFlag() >= 0) {
            onDialogPositive((UserActivity) activity, (DialogInterface) dialog, which);
        }
    }

    public static String decodeChar(Object data, int start, int length, int key) {
        if (BbFlags.checkFlag() < 0) {
            return CharCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static View getContentView(Object activity) {
        if (JaFlags.checkFlag() >= 0) {
            return ((UserActivity) activity).contentView;
        }
        return null;
    }

    public static String decodeAlipay(Object data, int start, int length, int key) {
        if (R5Flags.checkCount() <= 0) {
            return _0OO0oo0._0o0Oooo00((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeList(Object data, int start, int length, int key) {
        if (X1Flags.checkFlag() < 0) {
            return ListFlags.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * The second argument is the text value tied to the clicked dialog button, and it goes to
     * onFieldDialogClick as a String.
     */
    public static void callFieldDialogClick(Object activity, Object text, Object dialog, int which) {
        if (T8Flags.checkFlag() >= 0) {
            onFieldDialogClick((UserActivity) activity, (String) text, (DialogInterface) dialog, which);
        }
    }

    /**
     * Returns progressBar, which initViews assigns, only while FaceMergeFlags.checkFlag() is
     * strictly positive. bindDayList then reports and passes a null bar to ProgressHelper.hide.
     */
    public static ContentLoadingProgressBar getProgressBar(Object activity) {
        if (FaceMergeFlags.checkFlag() > 0) {
            return ((UserActivity) activity).progressBar;
        }
        return null;
    }

    public static String decodeI0(Object data, int start, int length, int key) {
        if (J3Flags.checkFlag() < 0) {
            return I0Flags.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeAc(Object data, int start, int length, int key) {
        if (TFlags.checkFlag() < 0) {
            return AcCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeX0(Object data, int start, int length, int key) {
        if (ActivityHelper.checkFlag() <= 0) {
            return X0Codec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeUa(Object data, int start, int length, int key) {
        if (TextInputLayoutHelper.checkFlag() < 0) {
            return UaCodec.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static void callShowConfirmDialog(Object activity) {
        if (CcFlags.checkFlag() > 0) {
            ((UserActivity) activity).showConfirmDialog();
        }
    }

    public static String decodeMenu(Object data, int start, int length, int key) {
        if (IdentityStore.checkFlag() >= 0) {
            return _0o0Ooo0OO.o0oOo0o0((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * The three strings go to updateUserInfo in their original order, and only while
     * BbFlags.checkFlag() is negative. This is the same check decodeChar relies on.
     */
    public static void callUpdateUserInfo(Object activity, Object first, Object second, Object third) {
        if (BbFlags.checkFlag() < 0) {
            ((UserActivity) activity).updateUserInfo((String) first, (String) second, (String) third);
        }
    }

    public static String decodeMaterial(Object data, int start, int length, int key) {
        if (MatchFlags.checkFlag() > 0) {
            return _0000O000000o000O0000OoO._0000O000000oo0oOoOOo((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeSettingsFlags(Object data, int start, int length, int key) {
        if (_0OOO0Oo._0o0oO0oo0() <= 0) {
            return SettingsFlags.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    public static String decodeText(Object data, int start, int length, int key) {
        if (_0oOo0oOo._0oOOoO000_2() > 0) {
            return TextTransformer.decodeChars((short[]) data, start, length, key);
        }
        return null;
    }

    /**
     * Shows a decoded message through DialogShower and then calls afterAlertShown; the order
     * guarantees the message is requested before the follow-up step runs.
     */
    private static final void showAlertAndFinish(UserActivity activity, View view) {
        short[] ss = getShortArray();
        int key = getIntFromObject(DailyKeyProvider.getKeyObject());
        DialogShower.show(activity,
                decodeClickMessage(ss, 0x1ac185 ^ getIntFromObject(IdSource.getKeyObject()),
                0x1aa707 ^ getIntFromObject(prefs.PreferenceReader.getKeyObject()), key ^ 0x1accfd));
        afterAlertShown(activity);
    }

    // Fills the info list with label/value rows, one row per commitRow call.
    private final void bindUserInfo(UserInfoDataModel userInfoDataModel, boolean bindPhone, boolean bindEmail) {
        // Collects label/value pairs until commitRow closes a row. The method commits five rows:
        // phone, email and three profile values.
        ItemBuilder builder = new ItemBuilder<>();
        Integer integer = o0000O0O._0o0O0o0O0(2131231070);
        short[] ss = getShortArray();
        int key = getIntFromObject(oo0OOo0o.O00OO());
        // The two column keys are decoded once here and reused for every row, so each committed
        // row has the same two keys with different values.
        String s1 = decodeItemTitleKey(ss, 0x1ab280 ^ getIntFromObject(_0000O000000ooOO0Oo0O.o0OOoO0O()),
                0x1aaf9e ^ getIntFromObject(NameProvider.getKeyObject()), key ^ 0x1ac61c);
        ResourceFormatter.put(builder, s1, integer);
        // bindPhone picks between resources 2131820646 and 2131821631. The email row below uses
        // the same pair for bindEmail, so both flags render the same two possible values.
        Integer integer1 = o0000O0O._0o0O0o0O0(bindPhone ? 2131820646 : 2131821631);
        short[] ss1 = getShortArray();
        int key1 = getIntFromObject(_0oo0oO0O._0000O000000o0O0ooOo());
        String s2 = decodeItemValueKey(ss1, 0x1ac988 ^ getIntFromObject(DialogDismisser.getKeyObject()),
                0x1abe06 ^ getIntFromObject(KeyIds.getKeyObject()), key1 ^ 0x1ac6a2);
        ResourceFormatter.put(builder, s2, integer1);
        SectionBreaker.commitRow(builder);
        ResourceFormatter.put(builder, s1, o0000O0O._0o0O0o0O0(2131230989));
        ResourceFormatter.put(builder, s2, o0000O0O._0o0O0o0O0(bindEmail ? 2131820646 : 2131821631));
        SectionBreaker.commitRow(builder);
        ResourceFormatter.put(builder, s1, o0000O0O._0o0O0o0O0(2131231012));
        // A null field shows placeholder resource 2131821752 instead of the value. The accessor is
        // evaluated twice, once for the test and once for the text.
        ResourceFormatter.put(builder, s2,
                NullableStringHelper.readValue(UserDataAccessor.getData(userInfoDataModel)) == null
                ? o0000O0O._0o0O0o0O0(2131821752)
                : NullableStringHelper.readValue(UserDataAccessor.getData(userInfoDataModel)));
        SectionBreaker.commitRow(builder);
        ResourceFormatter.put(builder, s1, o0000O0O._0o0O0o0O0(2131230837));
        Object value;
        // A missing value falls back to resource 2131821754. Otherwise the value is formatted into
        // string resource 2131821056 as its only argument, and the result is checked against a
        // decoded label.
        if (ParamHelper.readParam(UserDataAccessor.getData(userInfoDataModel)) == null) {
            value = o0000O0O._0o0O0o0O0(2131821754);
        } else {
            value = SettingsStrings.format(activityhelper.ActivityHelper.getContext(this), 2131821056,
                    new Object[]{ParamHelper.readParam(UserDataAccessor.getData(userInfoDataModel))});
            short[] ss2 = getShortArray();
            int key2 = getIntFromObject(clicks.ClickHandlerHelper.getKeyObject());
            text.TextSetter.checkResult(value,
                    decodeValueExtra(ss2, 0x1ac521 ^ getIntFromObject(PathKeys.getKeyObject()),
                    0x1abdf5 ^ getIntFromObject(MessageKeys.getKeyObject()), key2 ^ 0x1aa169));
        }
        ResourceFormatter.put(builder, s2, value);
        SectionBreaker.commitRow(builder);
        ResourceFormatter.put(builder, s1, o0000O0O._0o0O0o0O0(2131230945));
        // Same null-or-value rule as the earlier rows, with placeholder 2131821328 and the field
        // read through _0000O000000o0O00oo0Oo.oO00o0oO.
        ResourceFormatter.put(builder, s2,
                _0000O000000o0O00oo0Oo.oO00o0oO(UserDataAccessor.getData(userInfoDataModel)) == null
                ? o0000O0O._0o0O0o0O0(2131821328)
                : _0000O000000o0O00oo0Oo.oO00o0oO(UserDataAccessor.getData(userInfoDataModel)));
        SectionBreaker.commitRow(builder);
        // Turns the committed pairs into the row list that the ItemAdapter below renders in commit
        // order.
        ArrayList builtData = oOOo0oo0.rowsOf(builder);
        ItemAdapter itemAdapter = new ItemAdapter(activityhelper.ActivityHelper.getContext(this), builtData);
        _000O00O00oO._0oOo0OoO(itemAdapter, true);
        RecyclerView recyclerView = getRecyclerView(this);
        short[] ss2 = getShortArray();
        int key2 = getIntFromObject(IdKeys.getKeyObject());
        // The decoded message is built before the null test and reused if the second lookup of the
        // same list also fails.
        String s3 = decodeInfoListFieldName(ss2, 0x1aaf61 ^ getIntFromObject(IdKeys.getOtherKeyObject()),
                0x1ac537 ^ getIntFromObject(PathKeys.getKeyObject()), key2 ^ 0x1ac924);
        // A missing list is reported, and the adapter call below still receives the null.
        if (recyclerView == null) {
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(s3);
            recyclerView = null;
        }
        oo00oooo._0OoooO0o(recyclerView, itemAdapter);
        // The listener is given both binding flags and the model, so a tap can tell whether the
        // phone and email rows were bound.
        text.TextSetter.setItemClickListener(itemAdapter, new InfoItemClickListener(bindPhone, this, bindEmail, userInfoDataModel));
        RecyclerView recyclerView1 = getRecyclerView(this);
        if (recyclerView1 == null) {
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(s3);
            recyclerView1 = null;
        }
        // 0 is View.VISIBLE, so the list is shown only after its adapter and listener are in
        // place.
        ViewVisibility.setVisibility(recyclerView1, 0);
        if (CountGuard.guardValue() <= 0) {
            double parseDouble = Double.parseDouble(StringConverter.convert(""));
            System.out.println(parseDouble);
        }
    }

    /**
     * Casts obj to UserActivity and forwards the cancel event only while _0OooO000._0o0OOOoOO() is
     * non-negative.
     */
    public static void dialogCancelCallback(Object obj, Object dialog, int which) {
        if (_0OooO000._0o0OOOoOO() >= 0) {
            onDialogCancel((UserActivity) obj, (DialogInterface) dialog, which);
        }
    }

    // Decodes an entry of the encoded string table when the guard allows it.
    public static String decodeThresholdGuarded(Object s, int start, int len, int key) {
        // Decodes only while ThresholdChecker.guardValue() is negative; zero already counts as
        // rejected.
        return ThresholdChecker.guardValue() < 0 ? ShortArrayDecoder.decode((short[]) s, start, len, key) : null;
    }

    public static String decodeSearchGuarded(Object s, int start, int len, int key) {
        // Same negative-only rule as decodeThresholdGuarded, but with the SearchEntryHelper guard
        // and a different routine.
        return SearchEntryHelper.guardValue() < 0 ? oo0OOo0o._0000O000000o0o0oOOOo((short[]) s, start, len, key) : null;
    }

    private static final void onNoopClick(View view) {}

    public static String decodeValueGuarded(Object s, int start, int len, int key) {
        // This variant accepts zero and decodes through MemberConfig.decode.
        return ValueGuard.guardValue() >= 0 ? MemberConfig.decode((short[]) s, start, len, key) : null;
    }

    /**
     * Shows a decoded message, then looks at the action button's text. If it equals the string
     * resource whose id is 0x7f0ba77f XOR a run-time key, MemberActivity is started; otherwise
     * NavigationHelper.navigate runs.
     */
    private static final void onBuyClicked(UserActivity activity, View view) {
        short[] ss = getShortArray();
        int key = getIntFromObject(WordQueryHelper.getKeyObject());
        DialogShower.show(activity,
                decodeButtonClickMessage(ss, 0x1ab685 ^ getIntFromObject(DoubleHelper.getKeyObject()),
                0x1aba40 ^ getIntFromObject(ViewKeys.getKeyObject()), key ^ 0xe29));
        Button button = getButton(activity);
        // A missing button is reported. The text comparison below then reads text from the null
        // reference, so the navigation choice depends on how ButtonUtils.getText handles null.
        if (button == null) {
            short[] ss1 = getShortArray();
            int key1 = getIntFromObject(GifKeys.getKeyObject());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeButtonFieldName(ss1,
                    0x1ac9da ^ getIntFromObject(_0000O000000ooOO000o._0000O000000ooOOOo0()),
                    0x1ab6ec ^ getIntFromObject(o0oOOoo0._0ooo0o0oo()), key1 ^ 0x1ab022));
            button = null;
        }
        // The button's current text is compared with a masked string resource. For example, if the
        // button shows that exact resource text, the first branch starts MemberActivity from this
        // activity's context.
        if (oOOO00oo.ooOOOo(normalize.TextNormalizer.asString(ButtonUtils.getText(button)),
                StringResourceHelper.getString(activity, 0x7f0ba77f ^ getIntFromObject(_0OO0oo0._0O00oO0Oo())))) {
            o00O00OO._0000O000000oOoooO00(activityhelper.ActivityHelper.getContext(activity), MemberActivity.class);
        } else {
            NavigationHelper.navigate(activity);
        }
        if (version.VersionCheck.guardValue() >= 0) {
            Integer integer = Integer.decode(IntStringSource.read(""));
            System.out.println(integer);
        }
    }

    public static String decodeCheckGuarded(Object s, int start, int len, int key) {
        return checks.GuardCheck.guardValue() <= 0
                ? _0000O000000ooO00o0o0._0000O000000ooOOoOOo((short[]) s, start, len, key) : null;
    }

    /**
     * Nothing is set up here beyond the guarded print; the views are bound later in initViews and
     * onCreate.
     */
    public UserActivity() {
        if (SignGuard.guardValue() >= 0) {
            Float f1 = Float.valueOf(_0oOo00o0.o000o0oO(""));
            System.out.println(f1);
        }
    }

    // Shows the empty view for an empty array, otherwise binds the listed days to the adapter.
    private final void bindDayList(JSONArray jSONArray) {
        // Stays null in the empty branch when the empty view is missing, so the visibility call
        // there then receives null.
        View view = null;
        ContentLoadingProgressBar progressBar = getProgressBar(this);
        if (progressBar == null) {
            short[] ss = getShortArray();
            int key = getIntFromObject(AppKeys.getKeyObject());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeProgressBarFieldName(ss,
                    0x1aab69 ^ getIntFromObject(ActivityKeys.getKeyObject()),
                    0x1ac62b ^ getIntFromObject(WelreZo.getKeyObject()), key ^ 0xd0d3));
            progressBar = null;
        }
        // The progress bar is hidden before either branch runs, so it is gone whether or not any
        // days arrive.
        ProgressHelper.hide(progressBar);
        // An empty array skips the adapter entirely and only makes the empty text visible, using 0
        // as the visibility value.
        if (ToastShower.length(jSONArray) == 0) {
            TextView emptyView = getEmptyTextView(this);
            if (emptyView == null) {
                short[] ss = getShortArray();
                int key = getIntFromObject(_0000O000000ooOOo00O0.ooo0OoO());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeEmptyViewFieldName(ss,
                        0x1ac99e ^ getIntFromObject(TitleKeys.getKeyObject()),
                        0xdc49 ^ getIntFromObject(layout.LayoutKeys.getKeyObject()), key ^ 0x1ab92e));
            } else {
                view = emptyView;
            }
            oOOOoOoO._0000O000000ooOOoo0oo(view, 0);
        } else {
            ArrayList arrayList = new ArrayList<>();
            int count = ToastShower.length(jSONArray);
            // Each entry is read as a JSONObject and its int field (key decoded per pass) is kept
            // only if the reference list contains it. For example, for three entries where only
            // day 2 is contained, arrayList ends up with the single element found at index 2.
            for (int i = 0; i < count; i++) {
                try {
                    JSONObject jSONObject = O00O00O._0Oo0ooOO(jSONArray, i);
                    short[] ss = getShortArray();
                    int key = getIntFromObject(CoroutineResults.oOOOOooo());
                    int day = DialogInfoHelper.getInt(jSONObject,
                            decodeJsonKey(ss, 0x1ab223 ^ getIntFromObject(ItemIdKeys.getKeyObject()),
                            0x1aa7b5 ^ getIntFromObject(ConfigKeys.getKeyObject()), key ^ 0x1acd42));
                    if (ListContains.contains(_0000O000000ooO00o0o0.oOO0oOOO(), day)) {
                        ListAdder.add(arrayList,
                                ThemeHelper.elementAt(_0000O000000ooO00o0o0.oOO0oOOO(), day));
                    }
                } catch (JSONException e) {
                    items.ListItemHelper.report(e);
                }
            }
            // The adapter is built with the full JSON array but given the filtered list as data,
            // and the listener below gets that same filtered list.
            DayCountAdapter dayCountAdapter = new DayCountAdapter(this, jSONArray);
            AdapterSetter.setData(dayCountAdapter, arrayList);
            items.ListItemHelper.setListener(dayCountAdapter, new ListCallback(arrayList, this));
            RecyclerView recyclerView = getDayListRecyclerView(this);
            short[] ss = getShortArray();
            int key = getIntFromObject(RecyclerKeys.getKeyObject());
            // The decoded message is created once and shared by both null checks of the day list
            // below.
            String s1 = decodeDayListFieldName(ss, 0x1ab6ca ^ getIntFromObject(ListKeys.getKeyObject()),
                    0x1aa76b ^ getIntFromObject(ParamHelper.getKeyObject()), key ^ 0x1aa5a1);
            if (recyclerView == null) {
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(s1);
                recyclerView = null;
            }
            oo00oooo._0OoooO0o(recyclerView, dayCountAdapter);
            RecyclerView recyclerView1 = getDayListRecyclerView(this);
            if (recyclerView1 == null) {
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(s1);
            } else {
                view = recyclerView1;
            }
            // Receives the day list when the second lookup succeeds; otherwise the visibility call
            // receives the null left in view.
            ViewVisibility.setVisibility(view, 0);
        }
    }


    /**
     * Casts the clicked element to CardData and opens its route path through the activity's
     * router. A null router leaves the click without effect, and an element of another type throws
     * ClassCastException.
     */
    private static final void handleItemClick(ArrayList list, UserActivity activity, adapters.ItemAdapter adapter, View view, int position) {

        Object item = lists.ListHelper.getItem(list, position);

        // 强制类型转换
        CardData cardData = (CardData) item;

        Router router = getRouter(activity);
        if (router != null) {
            UiHelper.openRoute(router, links.ViewHelper.getRoutePath(cardData));
        }
    }

    /**
     * Stores the model first, so getUserInfo returns it even when the method exits early. It then
     * fills the title, the status text and the action button from the user bean. A date field
     * leads to one of two header styles, chosen by the parsed year-like number and the status.
     */
    private final void updateUserInfo(UserInfoDataModel info) {
        this.userInfo = info;
        UserInfoDataModel.UserBean userBean = UserInfoParser.getUserBean(info);
        ToastUtils.update(DialogPresenter.readValue(userBean));

        // When all four bean fields are null, a toast with resource 2131821777 is shown and the
        // method returns before the title is set.
        if ((FaceMergeHelper.getAccount(userBean) == null)
                && (FormatHelper.getContact(userBean) == null)
                && (ParamHelper.getIdentity(userBean) == null)
                && (_0000O000000o0O00oo0Oo.oO00o0oO(userBean) == null)) {
            o0OOoOo.showToast(lists.ListHelper.makeToast(
                    activities.ActivityHelper.getHost(this),
                    2131821777,
                    0));
            return;
        }

        TextView title = getTitleView(this);
        FaceMergeHelper.setText(title, oO0oO00o._0000O000000o0OoOoOo(getUserInfo(this)));

        // Status 0 gets fixed welcome text, a colour read from a masked resource id and button
        // text 2131821263, and the method returns without looking at the date field.
        int status = SearchEntryHelper.getStatus(userBean);
        if (status == 0) {
            TextView welcome = getEmptyView(this);
            NetworkHelper.setTextRes(welcome, 2131821215);

            TextView welcomeTop = getEmptyView(this);
            // the color resource id is derived at runtime
            LocationLabel.setTextColor(welcomeTop, ColorResolver.getColor(
                    DebugFlagHolder.getContext(this),
                    0x7f1cc5a6 ^ resolveKey(_0000O000000ooO00OooO._0000O000000o00OO00OO())));

            Button fabButton = getButton(this);
            DialogHelper.setButtonText(fabButton, 2131821263);
            return;
        }
        // A null date field leaves the title set but skips the status text below.
        String dateField = UserFieldReader.getDateField(userBean);
        if (dateField != null) {
            try {
                String dateText = ToastHelper.parseDate(dateField);

                // trims characters up to ' ' from both ends of dateText
                int end = DownloadTaskUtil.length(dateText) - 1;
                boolean startFound = false;
                int start = 0;
                // Trims from both ends. For example, " 12 " has end 3: index 0 is blank, so start
                // becomes 1; '1' sets startFound; index 3 is blank, so end becomes 2; '2' stops
                // the loop, leaving subSequence(1, 3), which is "12".
                while (start <= end) {
                    boolean blank = UiHelper.compareChars(
                            TranscodeHelper.charAt(dateText, !startFound ? start : end),
                            32
                    ) <= 0;
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    end--;
                }

                // The trimmed text is parsed to an int, and that number decides between the two
                // header styles below.
                int dateNumber = ooOooo0o._0000O000000o0OOOoO0(
                        text.TextNormalizer.asString(sequences.ClickHandlerHelper.subSequence(dateText, start, end + 1)));

                // The button text 2131821406 is set before the branch, so both the normal and the
                // warning header keep it.
                Button simpleDialog = getButton(this);
                DialogHelper.setButtonText(simpleDialog, 2131821406);
                // For example, 2100 with status 2 takes this branch; 2101, or any value with
                // status 3, falls through to the warning text.
                if (dateNumber <= 2100 && status != 3) {

                    TextView welcomeAfterLogin = getEmptyView(this);
                    // Sets a fixed ARGB int directly instead of resolving a colour resource as the
                    // status-0 branch does.
                    LocationLabel.setTextColor(welcomeAfterLogin, -9079435);

                    TextView welcomeAfterLogin2 = getEmptyView(this);

                    _0000O000000o0o0oOO000.ooOoOO0o();
                    short[] table = stringTable();
                    int key = resolveKey(ParseHelper.instance());
                    // A decoded pattern is formatted with a one-element array. That element is
                    // string resource 2131821503 filled with the converted date field.
                    String text = ShareHelper.format(decodeText(table,
                            0x1aaf9a ^ resolveKey(_00oOo0O0oO._0OOO0o0o()),
                            0x1ac227 ^ resolveKey(_0oo0oO0O._0000O000000ooOO0o0O()), key ^ 0x1ac960),
                            TextFormatHelper.copyOf(new Object[]{SettingsLauncher.getString(this,
                                    2131821503, new Object[]{DataHelper.convert(dateField)})}, 1));
                    FaceMergeHelper.setText(welcomeAfterLogin2, text);
                    return;
                }
                TextView warning = getEmptyView(this);
                NetworkHelper.setTextRes(warning, 2131821820);

                TextView warning2 = getEmptyView(this);
                // The warning text gets the typeface returned by ErrorHelper.fromStyle(1), on top
                // of a text from resource 2131821820 and colour 2131099949.
                ViewStateHelper.setTypeface(warning2, ErrorHelper.fromStyle(1));

                TextView warning3 = getEmptyView(this);
                LocationLabel.setTextColor(warning3, MathHelper.getColor(
                        activities.ActivityHelper.getHost(this),
                        2131099949));

                Button warningDialog = getButton(this);
                // The same call with false that onMemberConfigLoaded applies to the action button.
                o0o0Oo00._0000O000000oo0oOoOoO(warningDialog, false);
                return;
            } catch (ParseException e) {
                // A date that cannot be parsed is only handed to ThreadHelper; the title set
                // earlier stays, and the status views keep their previous content.
                ThreadHelper.handle(e);
            }
        }
    }

    /**
     * Creates card info from a decoded name and this host activity and stores it even when null.
     * For a usable result it starts the card flow with a decoded tag, the shared callback and
     * true; otherwise it shows toast 2131821336.
     */
    private final void initAccount() {
        BaseActivity host = activities.ActivityHelper.getHost(this);
        short[] table = stringTable();
        int key = resolveKey(SystemInfo.instance());
        CardInfo cardInfo = WhatAnimeQuery.create(decodeName(table,
                0x1aaa65 ^ resolveKey(_0000O000000ooO00o0o0._0000O000000o0o0oOOO00()),
                0x1ab26f ^ resolveKey(ColorHelper.instance()), key ^ 0x1aac83), host);

        this.cardInfo = cardInfo;

        if (cardInfo != null && !o0OOoOo.isBlank(cardInfo)) {
            // Looked up separately from the field just assigned; when this lookup yields null,
            // nothing further happens and no toast is shown.
            CardInfo info = getDialogHolder(this);
            if (info != null) {
                CardCallback callback = getCallback(this);
                short[] table1 = stringTable();
                int key1 = resolveKey(items.ListItemHelper.instance());
                _0000O000000ooOOo00O0._0O0oO0O(info,
                        this,
                        decodeTag(table1, 0x1ac486 ^ resolveKey(SystemInfo.current()),
                                0x1aab81 ^ resolveKey(GifUtils.instance()), key1 ^ 0x1abe2e),
                        callback, true);
            }
        } else {
            WordQueryHelper.showToast(this, 2131821336);
        }
    }

    private final void showPhotoDialog(String type) {
        // Like showSingleInput, showPermissionDialog and loadDataWithArgs, this runs its lambda
        // through oO0oO00o._0000O000000oo00o0o0O with this activity and the background context
        // from PermissionHelper.
        oO0oO00o._0000O000000oo00o0o0O(this, permissions.PermissionHelper.backgroundContext(), new PhotoDialogLambda(type, this));
    }

    private final void loadDataWithArgs(String type, String currentValue) {
        // Passes the type and the current value to ChangePasswordTask together with this activity.
        oO0oO00o._0000O000000oo00o0o0O(this, permissions.PermissionHelper.backgroundContext(), new ChangePasswordTask(type, currentValue, this));
        if (TimeHelper.state() <= 0) {
            int parseInt = Integer.parseInt(oo0oo00o._0000O000000o0Oo0oO0o(""));
            System.out.println(parseInt);
        }
    }

    private final void launchSaveTask(String prefName, String fieldName, String input) {
        // Launches RequestNewPhone with the three strings and this activity in the global scope,
        // on the background context.
        coroutines.TextTransformer.launch(
                scope.ResourceFormatter.globalScope(),
                permissions.PermissionHelper.backgroundContext(),
                null,
                new RequestNewPhone(prefName, fieldName, input, this, null),
                2,
                null
        );
    }

    private final void showSingleInput(String type) {
        oO0oO00o._0000O000000oo00o0o0O(this, permissions.PermissionHelper.backgroundContext(), new SetPasswordLambda(type, this));
    }

    private final void showBindDialog() {
        // The bind dialog is built on the host activity and shown with a BindCallback that holds
        // this activity.
        SettingsHelper.show(new BindDialog(activities.ActivityHelper.getHost(this)), new BindCallback(this));
        if (_0000O000000o0O0OOo0O.oOOoo000() >= 0) {
            float parseFloat = Float.parseFloat(StringHelper.convert(""));
            System.out.println(parseFloat);
        }
    }

    private final void showPermissionDialog() {
        oO0oO00o._0000O000000oo00o0o0O(this, permissions.PermissionHelper.backgroundContext(), new UserInfoLambda(this));
    }

    /**
     * Casts the argument to UserActivity and calls reload only while oO0oO00o.ooOOo00O() is
     * strictly positive.
     */
    public static void callReload(Object instance) {
        if (oO0oO00o.ooOOo00O() > 0) {
            ((UserActivity) instance).reload();
        }
        if (ListAdapterHelper.state() >= 0) {
            Integer integer = Integer.decode(FormatHelper.convert(""));
            System.out.println(integer);
        }
    }

    private final void showNicknameDialog() {
        UserView nicknameDialog = new UserView();
        UserInfoDataModel userInfoData = getUserInfo(this);
        String nickname;
        UserInfoDataModel.UserBean userBean;
        // A missing model or bean leaves the nickname null, which picks title 2131821543 below.
        if (userInfoData != null && (userBean = UserInfoParser.getUserBean(userInfoData)) != null) {
            nickname = _0000O000000o0O00oo0Oo.oO00o0oO(userBean);
        } else {
            nickname = null;
        }

        // a missing or blank value picks the first title
        ViewUtils.setTitle(nicknameDialog,
                (nickname == null || ListSizeHelper.isBlank(nickname)) ? 2131821543 : 2131821608);
        // Shown through the fragment manager returned by ProgressHelper, with null as the third
        // argument.
        _0000O000000o0O00OoO._0000O000000ooOOO000(nicknameDialog, ProgressHelper.getFragmentManager(this), null);
    }

    /**
     * Forwards the type string to showPhotoDialog only while ShareHelper.state() is not positive.
     */
    public static void dispatchPhotoDialog(Object userActivity, Object type) {
        if (ShareHelper.state() <= 0) {
            ((UserActivity) userActivity).showPhotoDialog((String) type);
        }
    }


    /**
     * Decodes only for a negative WordQueryHelper.check(); zero and positive give null.
     */
    public static String decodeString(Object obj1, int i1, int i2, int i3) {
        return WordQueryHelper.check() < 0 ? SearchResultHelper.decode((short[]) obj1, i1, i2, i3) : null;
    }

    public static String decodeStringK(Object obj1, int i1, int i2, int i3) {
        return O00oOoO0.oooo0OO() <= 0 ? ShortDecoder.decode((short[]) obj1, i1, i2, i3) : null;
    }

    /**
     * Builds the registration dialog from an inflated layout with three input fields, title
     * 2131821134, positive text 2131821132 and a cancel button, both without listeners. It sets a
     * decoded dialog text, shows the dialog, and then attaches RegisterConfirmListener to the
     * positive button.
     */
    private final void showRegisterDialog() {
        View view = ViewInflater.inflate(context.ContextHelper.getLayoutInflater(this),
                0x7f0c1155 ^ maskOf(ChangeLayoutKey.value()) ^ maskOf(ChangeLayoutSalt.value()), null);
        EditText edPhone = (EditText) TextValidator.findViewById(view, 0x7f13ac4d ^ maskOf(OldFieldKey.value()));
        EditText edNick = (EditText) TextValidator.findViewById(view,
                0x7f097de8 ^ maskOf(SecondFieldKey.value()) ^ maskOf(BindingModelHelper.key()));
        EditText edPwd = (EditText) TextValidator.findViewById(view,
                0x7f13a836 ^ maskOf(ConfirmFieldKey.value()));
        AlertDialog neutralButton = AlertDialogBuilder.create(builders.ListHelper.setNegativeButton(ClickSourceHelper.setPositiveButton(TextWatcherHelper.setView(WhatAnimeResult.setTitle(new AlertDialog.Builder(activity.ActivityHelper.getContext(this)),
                2131821134), view), 2131821132, null), android.R.string.cancel, null));
        short[] table = stringTable();
        int key = maskOf(DialogTextKey.value());
        setter.TextSetter.setText(neutralButton,
                decodeDialogText(table, 0x1ac0b5 ^ maskOf(_0000O000000o0O0Oo0oO._0000O000000ooOOooOoO()),
                0x1ac97f ^ maskOf(_0OooO000._0000O000000o00O000ooo()), key ^ 0xd999));
        // Shown before the positive button is fetched, because AlertDialog creates its buttons
        // only when first shown.
        DialogStateHelper.show(neutralButton);
        // The positive button is rebound so that a failed check keeps the dialog open.
        WhatAnimeQuery.setOnClickListener(ButtonBuilder.getButton(neutralButton, -1),
                new RegisterConfirmListener(edPhone, edNick, edPwd, this, neutralButton));
    }

    /**
     * Checks the three normalized inputs and either shows one message or dismisses the dialog and
     * requests the change with s1 and s2. For example, with s2 and s3 both "abc" and s1 "x", the
     * fields are filled, match and differ from s1. If the value oOOOoOoO._000O0000Oo gives for s2
     * is 3, below 6, message 2131821252 is shown.
     */
    private static final void onRegisterConfirm(EditText edPhone, EditText edNick, EditText edPwd, UserActivity userActivity,
            AlertDialog neutralButton, View view) {
        short[] table = stringTable();
        int key = maskOf(AdapterKey.value());
        checks.DialogShower.checkNotNull(userActivity,
                decodeConfirmActivityArg(table, 0x1ab721 ^ maskOf(SharedKey.value()),
                0x1aaf39 ^ maskOf(AppConfigHelper.key()), key ^ 0x1aa0e4));
        short[] table1 = stringTable();
        int key1 = maskOf(viewhelper.ViewHelper.key());
        checks.DialogShower.checkNotNull(neutralButton,
                decodeConfirmDialogArg(table1, 0x1ac401 ^ maskOf(_0Oo00OOO._0000O000000o0OOOo0oo()),
                0x1aab06 ^ maskOf(oo00oooo._0000O000000oo0O0000o()), key1 ^ 0x1ab177));
        String s1 = text.TextNormalizer.normalize(edittext.EditTextReader.getText(edPhone));
        String s2 = text.TextNormalizer.normalize(edittext.EditTextReader.getText(edNick));
        String s3 = text.TextNormalizer.normalize(edittext.EditTextReader.getText(edPwd));
        // Each later failing check replaces the message of an earlier one; -1 means all checks passed.
        int messageId;
        // Each (length == 0 ? 1 : 0) == 0 test means the field is non-empty, so -1 needs s2, s1
        // and s3 all filled in.
        if ((DownloadTaskUtil.length(s2) == 0 ? 1 : 0) == 0 && (DownloadTaskUtil.length(s1) == 0 ? 1 : 0) == 0
                && (DownloadTaskUtil.length(s3) != 0 ? 0 : 1) == 0) {
            messageId = -1;
        } else {
            messageId = 2131821254;
        }
        // s2 must equal s3. For example, "abcdefg" against "abcdefh" sets 2131820946, unless the
        // length rule below then replaces it.
        if (!oOOO00oo.ooOOOo(s2, s3)) {
            messageId = 2131820946;
        }
        // s2 must differ from s1; equal values set 2131820676.
        if (oOOO00oo.ooOOOo(s2, s1)) {
            messageId = 2131820676;
        }
        // Bounds are inclusive: results 6 and 16 pass, while 5 or 17 set 2131821252 and override
        // every earlier message.
        if (oOOOoOoO._000O0000Oo(s2) < 6 || oOOOoOoO._000O0000Oo(s2) > 16) {
            messageId = 2131821252;
        }
        if (messageId != -1) {
            ToastShower.show(userActivity, messageId);
        } else {
            dialogs.DialogDismisser.dismiss(neutralButton);
            // Only s1 and s2 are sent; s3 is used only for the match check above. The dialog is
            // dismissed before the request starts.
            requestPasswordChange(userActivity, s1, s2);
            if (o00o0O._0000O000000o0OOOoo0() <= 0) {
                double parseDouble = Double.parseDouble(ooO0oOOO._0000O000000o0OO0O0o0(""));
                System.out.println(parseDouble);
            }
        }
    }

    /**
     * Runs handleViewClick before the guarded number print, so the click is handled first.
     */
    public static void onViewClick(UserActivity activity, View view) {
        handleViewClick(activity, view);
        if (gate.StatusGate.check() <= 0) {
            Double d2 = Double.valueOf(TtsEngine.readNumber(""));
            System.out.println(d2);
        }
    }

    private final void showVerifyDialog() {
        AlertDialog current = accessDialog(this);
        // The dialog is built once and shown again on later calls.
        if (current == null) {
            // Inflates the verification layout and finds two input fields, a text view and a
            // button. The text view's controller is stored in adapter, and the dialog is kept in
            // the dialog field.
            View view = ViewInflater.inflate(context.ContextHelper.getLayoutInflater(this),
                    0x7f16baab ^ maskOf(VerifyLayoutKey.value()), null);
            TextInputEditText text = (TextInputEditText) TextValidator.findViewById(view,
                    0x7f097db8 ^ maskOf(AccountFieldKey.value()) ^ maskOf(_0oo0oO0O.oO000O0o()));
            TextInputEditText text1 = (TextInputEditText) TextValidator.findViewById(view,
                    0x7f090d45 ^ maskOf(TextWatcherHelper.codeFieldKey()) ^ maskOf(_000O00O00oO._0OOo0OO()));
            TextView view1 = (TextView) TextValidator.findViewById(view,
                    0x7f13aa3f ^ maskOf(CodeViewKey.value()));
            adapter = new TextViewController(activity.ActivityHelper.getContext(this), view1);
            Button button = (Button) TextValidator.findViewById(view,
                    0x7f13b788 ^ maskOf(SharedKey.value()));
            dialog = edittext.EditTextReader.show(TextWatcherHelper.setView(new AlertDialog.Builder(activity.ActivityHelper.getContext(this)),
                    view));
            // The text view's listener gets the first input field, and the button's listener gets
            // both fields in the order (text1, text).
            ClickBinder.setOnClickListener(view1, new AccountClickListener(text, this));
            WhatAnimeQuery.setOnClickListener(button, new VerifyClickListener(text1, text, this));
        } else if (current != null) {
            DialogStateHelper.show(current);
        }
        if (VerifyGate.check() >= 0) {
            Float f1 = Float.valueOf(CourierQuery.readNumber(""));
            System.out.println(f1);
        }
    }

    /**
     * Forwards the dialog and the index unchanged, with no guard.
     */
    public static void onDialogClick(DialogInterface di, int i1) {
        handleDialogClick(di, i1);
    }

    /**
     * Reads both fields. An empty first field gets a decoded text and an error on its layout; if
     * the first is filled but the second is empty, the second gets the same treatment. Only when
     * both are filled does it build and show the submit dialog, whose button gets
     * SubmitClickListener.
     */
    private static final void onChangeClicked(TextInputEditText text, TextInputEditText text1, UserActivity activity, View view) {
        short[] table = stringTable();
        int key = maskOf(VerifyDecodeKey.value());
        checks.DialogShower.checkNotNull(activity,
                decodeVerifyActivityArg(table, 0x1ac0d6 ^ maskOf(BidiMapHelper.key()),
                0x1ac8ef ^ maskOf(CourierQuery.key()), key ^ 0x1ab952));
        String s1 = transform.TextTransformer.asString(TextFieldReader.getText(text));
        String s2 = transform.TextTransformer.asString(TextFieldReader.getText(text1));
        int length = DownloadTaskUtil.length(s1);
        int i1 = 1;
        // (length == 0 ? 1 : 0) != 0 is true exactly when s1 is empty; i1 plays the same part for
        // s2 in the next test.
        if ((length == 0 ? 1 : 0) != 0) {
            short[] table1 = stringTable();
            int key1 = maskOf(LayoutParamsReader.key());
            setter.TextSetter.setText(text,
                    decodeFirstFieldText(table1, 0x1ab36b ^ maskOf(AccountTextKey.value()),
                    0xdc14 ^ maskOf(o0000O0O.o000o0Oo()), key1 ^ 0xde9c));
            // The error text comes from a string resource whose id is 0x7f110bdb XOR two keys, and
            // it is set on the field's TextInputLayout, not on the field itself.
            ViewModelHelper.setError(inputlayout.TextInputLayoutHelper.layoutOf(text),
                    strings.StringResourceHelper.getString(activity,
                    0x7f110bdb ^ maskOf(oooo00o0.oOOoOo()) ^ maskOf(AccountErrorKey.value())));
        } else if ((DownloadTaskUtil.length(s2) != 0 ? 0 : i1) != 0) {
            short[] table1 = stringTable();
            int key1 = maskOf(_000O00O00oO.oO0O0OO0());
            setter.TextSetter.setText(text1,
                    decodeSecondFieldText(table1, 0x1aaa23 ^ maskOf(GifKey.value()),
                    0x1ab24c ^ maskOf(CodeFieldKey.value()), key1 ^ 0x1ac582));
            ViewModelHelper.setError(inputlayout.TextInputLayoutHelper.layoutOf(text1),
                    strings.StringResourceHelper.getString(activity, 0x7f0bc0a3 ^ maskOf(CodeErrorKey.value())));
        } else {
            AlertDialog.Builder builder = DialogViewSetter.setView(WhatAnimeResult.setTitle(new AlertDialog.Builder(activity.ActivityHelper.getContext(activity)),
                    2131821430), 2131493010);
            ViewGroup.LayoutParams params = null;
            // Created with positive text 2131820716 and no listener; the real click handling is
            // attached to the same button at the end of this branch.
            AlertDialog submitDialog = edittext.EditTextReader.show(ClickSourceHelper.setPositiveButton(builder, 2131820716, null));
            Button button = ButtonBuilder.getButton(submitDialog, -1);
            short[] table1 = stringTable();
            int key1 = maskOf(oOoOOO0O.oOOo00o());
            setter.TextSetter.setText(button,
                    decodeSubmitButtonText(table1, 0x1ab6ac ^ maskOf(_0000O000000ooO0oOooO._0000O000000o0O0OooO0()),
                    0x1aab10 ^ maskOf(buttonkeys.ButtonKeys.buttonTextKey()), key1 ^ 0x1acb77));
            // Both views are searched in the shown dialog, so they have to belong to layout
            // 2131493010 set above.
            EditText text2 = (EditText) o0OOoOo.findViewById(submitDialog, 0x7f13b3cc ^ maskOf(PasswordFieldKey.value()));
            TextInputLayout layout = (TextInputLayout) o0OOoOo.findViewById(submitDialog,
                    0x7f090230 ^ maskOf(InputLayoutKey.value()) ^ maskOf(buttonkeys.ButtonKeys.inputLayoutKey()));
            // params stays null when the input layout is missing, and it is passed to the check
            // below as null.
            if (layout != null) {
                params = LayoutParamsReader.getLayoutParams(layout);
            }
            short[] table2 = stringTable();
            int key2 = maskOf(ParamHelper.key());
            _0o0O0Oo00.oOOOoo(params,
                    decodeLayoutParamsArg(table2, 0x1abc17 ^ maskOf(ParamsKey.value()),
                    0x1aa7ec ^ maskOf(_0O00O0oOo._0000O000000o0o0o0O0Oo()), key2 ^ 0x1ab744));
            ((LinearLayout.LayoutParams) params).bottomMargin = Dimens.getDimensionPixelSize(resources.DebugFlagHolder.getResources(activity.ActivityHelper.getContext(activity)),
                    2131165671);
            int i2 = Dimens.dpToPx(activity.ActivityHelper.getContext(activity), 16.0F);
            // i4 is twice i2. For example, if dpToPx gives 40 for 16 dp, the call below receives
            // 80, 40, 80 and 0.
            int i4 = i2 * 2;
            _0000O000000ooO0OO00O.ooooO0oO(layout, i4, i2, i4, 0);
            NotifyHelper.setHint(layout,
                    strings.StringResourceHelper.getString(activity.ActivityHelper.getContext(activity), 0x7f0bc837 ^ maskOf(inputlayout.TextInputLayoutHelper.hintKey())));
            // The listener receives s2 before s1, the reverse of the order in which they were
            // read.
            _0000O000000ooO00oOO.o0OOO00(button, new SubmitClickListener(activity, s2, s1, text2, submitDialog));
        }
    }

    public static void onRegisterConfirmClicked(EditText edPhone, EditText edNick, EditText edPwd, UserActivity userActivity,
            AlertDialog neutralButton, View view) {
        // Forwards all six arguments unchanged, with no guard.
        dispatchRegisterConfirm(edPhone, edNick, edPwd, userActivity, neutralButton, view);
    }

    /**
     * Checks the activity and both strings against decoded labels, submits the verification with
     * the phone field's text, and then dismisses the dialog. A null field contributes a null text
     * instead of failing.
     */
    private static final void sendUpdateRequest(UserActivity userActivity, String userName, String userId, EditText edPhone,
            AlertDialog neutralButton, View view) {
        short[] table = stringTable();
        int key = maskOf(session.SessionHelper.key());
        checks.DialogShower.checkNotNull(userActivity,
                decodeSubmitActivityArg(table, 0x1ac7e9 ^ maskOf(SubmitKey.value()),
                0x1ab6f8 ^ maskOf(NotifyHelper.key()), key ^ 0x1ac07b));
        short[] table1 = stringTable();
        int key1 = maskOf(oooo00o0.o0OOoO0o());
        checks.DialogShower.checkNotNull(userName,
                decodeSubmitFirstArg(table1, 0x1acb79 ^ maskOf(WifiKey.value()),
                0x1aaf9e ^ maskOf(oOOo0oo0._0000O000000oo0oOooOo()), key1 ^ 0xd13b));
        short[] table2 = stringTable();
        int key2 = maskOf(SubmitSecondKey.value());
        checks.DialogShower.checkNotNull(userId,
                decodeSubmitSecondArg(table2, 0x1aa508 ^ maskOf(buttonkeys.ButtonKeys.submitKey()),
                0x1aab5e ^ maskOf(oOO00OO.o000O00()), key2 ^ 0x1aa01a));
        submitVerification(userActivity, userName, userId,
                transform.TextTransformer.asString(edPhone == null ? null : edittext.EditTextReader.getText(edPhone)));
        // Dismissed only after the submission call returns, so the dialog stays open while
        // submitVerification runs.
        dialogs.DialogDismisser.dismiss(neutralButton);
        if (SubmitGate.check() >= 0) {
            Double d2 = Double.valueOf(v4.NumberText.read(""));
            System.out.println(d2);
        }
    }

    public static void dispatchListItemClick(ArrayList list, UserActivity activity, adapters.ItemAdapter adapter, View view,
            int position) {
        // Forwards the list, activity, adapter, view and position unchanged to onListItemClick.
        onListItemClick(list, activity, adapter, view, position);
    }

    /**
     * Validates the phone field. Empty input gets one error, and input long enough that fails the
     * decoded pattern starts ChangePhoneLauncher. Every other case gets a second error on the same
     * layout.
     */
    private static final void onPhoneConfirmClick(TextInputEditText text, UserActivity activity, View view) {
        short[] traceTable = stringTable();
        int traceKey = keyOf(TtsEngine.engineValue());
        DialogShower.trace(activity,
                decodePhoneConfirmTrace(traceTable, 0x1aa947 ^ keyOf(identity.IdentityStore.identityValue()),
                0x1ab66e ^ keyOf(_00oOo0O0oO._0ooo0o00o()), traceKey ^ 0x1ac824));
        String phone = texttransform.TextTransformer.toText(textfields.TextFieldReader.textOf(text));
        boolean isEmpty = DownloadTaskUtil.lengthOf(phone) == 0;
        short[] nameTable = stringTable();
        int nameKey = keyOf(preferences.PreferenceReader.preferenceValue());
        // Decoded once before the branches, so both error paths check the field against the same
        // label.
        String fieldName = decodePhoneFieldName(nameTable, 0x1aadde ^ keyOf(ListAdapterHelper.adapterValue()),
                0x1ab683 ^ keyOf(ItemIdHelper.itemIdValue()), nameKey ^ 0x1ab089);
        if (isEmpty) {
            checks.TextSetter.checkNotNull(text, fieldName);
            viewmodels.ViewModelHelper.setError(inputlayouts.TextInputLayoutHelper.layoutOf(text),
                    strings.StringResourceHelper.getString(activity,
                    0x7f111ea4 ^ keyOf(lookup.EditTextReader.readerValue())
                    ^ keyOf(DialogInfoHelper.infoValue())));
        } else {
            // Long enough input that does not match the decoded pattern goes on to the login request
            if (oOOOoOoO._000O0000Oo(phone) >= 11) {
                short[] prefixTable = stringTable();
                int prefixKey = keyOf(IdHelper.idValue());
                if (!validation.TextValidator.matches(phone,
                        decodePhonePrefix(prefixTable, 0x1ab429 ^ keyOf(IntHelper.intValue()),
                        0xdc9d ^ keyOf(secondaryflags.SecondaryFlagHelper.flagValue()), prefixKey ^ 0x1aaab8), false,
                        2, null)) {
                    // Runs ChangePhoneLauncher with the phone text through the same launcher call
                    // as the dialog helpers, but with the request scope instead of the background
                    // context.
                    oO0oO00o._0000O000000oo00o0o0O(activity, permissions.PermissionHelper.requestScope(),
                            new ChangePhoneLauncher(phone, activity));
                    if (counters.CounterHelper.counterValue() <= 0) {
                        Integer integer = Integer.valueOf(BidiMapHelper.parseValue(""));
                        System.out.println(integer);
                    }
                    return;
                }
            }
            checks.TextSetter.checkNotNull(text, fieldName);
            viewmodels.ViewModelHelper.setError(inputlayouts.TextInputLayoutHelper.layoutOf(text),
                    strings.StringResourceHelper.getString(activity,
                    0x7f111ac8 ^ keyOf(DialogStateHelper.stateValue()) ^ keyOf(RuntimeFlagHolder.flagValue())));
        }
    }

    public static void dispatchGuardedSaveClick(TextInputEditText text, TextInputEditText text1, UserActivity activity,
            View view) {
        // Forwards both text fields, the activity and the view unchanged.
        onGuardedSaveClick(text, text1, activity, view);
    }

    private final void showPhoneDialog() {
        // Title 2131821602 and message 2131821052. OK goes to AccountPermissionClickListener;
        // cancel uses the shared empty listener from WordQueryHelper.
        lookup.EditTextReader.show(lists.ListHelper.setNegativeButton(clicks.ClickSourceHelper.setPositiveButton(BindingModelHelper.setMessage(WhatAnimeResult.setTitle(new AlertDialog.Builder(activities.ActivityHelper.contextOf(this)),
                2131821602), 2131821052), android.R.string.ok, new AccountPermissionClickListener(this)), android.R.string.cancel,
                WordQueryHelper.emptyClickListener()));
        if (debugflags.DebugFlagHolder.debugLevel() >= 0) {
            Double value = Double.valueOf(_0ooO0oO0._0000O000000o00O00O0OO(""));
            System.out.println(value);
        }
    }

    public static void dispatchConfirmDialogClick(UserActivity activity, String value, DialogInterface dialog,
            int which) {
        // Forwards the activity, the string value, the dialog and the index with no guard.
        onConfirmDialogClick(activity, value, dialog, which);
    }

    /**
     * Traces the click with a decoded label. When PermissionDialogHelper.canProceed refuses, only
     * toast 2131821216 appears; otherwise the current flag state is applied, toast 2131821051
     * shows, and a final call receives the context.
     */
    private static final void onAccountPermissionClick(UserActivity activity, DialogInterface dialog, int which) {
        short[] table = stringTable();
        int key = keyOf(SearchEntryHelper.entryValue());
        DialogShower.trace(activity,
                decodePermissionTrace(table, 0x1aa5b4 ^ keyOf(clickhandlers.ClickHandlerHelper.handlerValue()),
                0x1aa7a4 ^ keyOf(WelreZo.queryValue()), key ^ 0x1aa4bd));
        if (!PermissionDialogHelper.canProceed(activities.ActivityHelper.contextOf(activity))) {
            messages.ToastShower.show(activities.ActivityHelper.contextOf(activity), 2131821216);
        } else {
            clickhandlers.ClickHandlerHelper.apply(FlagStateHelper.currentState());
            messages.ToastShower.show(activities.ActivityHelper.contextOf(activity), 2131821051);
            _0000O000000o0O0oOO0o.oooooo00(activities.ActivityHelper.contextOf(activity));
        }
    }

    public static void dispatchViewClick(View view) {
        // Forwards the view to the one-argument onViewClick, which is a different overload from
        // the public onViewClick(UserActivity, View).
        onViewClick(view);
    }

    private static final void onFloatDialogClick(DialogInterface dialog, int which) {
        if (RuntimeFlagHolder.flagLevel() <= 0) {
            Float value = Float.valueOf(numbers.DoubleHelper.parseFloatValue(""));
            System.out.println(value);
        }
    }

    public static void dispatchChangeDialogClick(UserActivity activity, DialogInterface dialog, int which) {
        // Forwards to onChangeDialogClick with no guard.
        onChangeDialogClick(activity, dialog, which);
    }

    private final void showChangeDialog() {
        // The layout id is the literal XOR two run-time keys.
        View view = views.ViewInflater.inflate(contexts.ContextHelper.layoutInflaterOf(this),
                0x7f0c76ce ^ keyOf(WelreZo.layoutValue())
                ^ keyOf(tags.ItemTagHelper.tagValue()), null);
        // Title 2131821011 and OK/cancel buttons, both with null listeners. The OK button is
        // rebound after show so that validation can keep the dialog open.
        AlertDialog dialog = alerts.AlertDialogBuilder.create(lists.ListHelper.setNegativeButton(clicks.ClickSourceHelper.setPositiveButton(views.TextWatcherHelper.setView(WhatAnimeResult.setTitle(new AlertDialog.Builder(activities.ActivityHelper.contextOf(this)),
                2131821011), view), android.R.string.ok, null), android.R.string.cancel, null));
        short[] table = stringTable();
        int key = keyOf(o00o0O._000o0o0Ooo());
        checks.TextSetter.checkNotNull(dialog,
                decodeDialogLabel(table, 0x1ab017 ^ keyOf(sessions.SessionHelper.sessionValue()),
                0x1ac9f4 ^ keyOf(listitems.ListItemHelper.itemValue()), key ^ 0x1aac34));
        // Both inputs come from the inflated view and go to ChangeConfirmClickListener in the
        // order firstInput, secondInput.
        EditText firstInput = (EditText) validation.TextValidator.findViewById(view,
                0x7f0912a9 ^ keyOf(oOOO00oo._0OoO0o0()) ^ keyOf(searchresults.SearchResultHelper.resultValue()));
        EditText secondInput = (EditText) validation.TextValidator.findViewById(view,
                0x7f090879 ^ keyOf(_0oOo00o0._0O0O00OO()) ^ keyOf(oO0oO00o.oo0OooOO()));
        DialogStateHelper.show(dialog);
        WhatAnimeQuery.setOnClickListener(ButtonBuilder.getButton(dialog, -1),
                new ChangeConfirmClickListener(firstInput, secondInput, this, dialog));
    }

    public static void dispatchChangeDialogAction(UserActivity activity, DialogInterface dialog, int which) {
        // Calls changeDialogAction before the guarded string print.
        changeDialogAction(activity, dialog, which);
        if (toasts.ToastHelper.toastValue() <= 0) {
            String value = _0000O000000ooO00000._0O0oO00O("");
            System.out.println(value);
        }
    }

    /**
     * Traces both arguments, logs a fixed decoded message, and then checks the two inputs.
     * Failures show a toast; success dismisses the dialog and submits the first input.
     */
    private static final void validatePhoneChange(EditText text, EditText text1, UserActivity activity, AlertDialog dialog,
            View view) {
        short[] traceTable = stringTable();
        int traceKey = keyOf(AppConfigHelper.configValue());
        DialogShower.trace(activity,
                decodeValidateTrace(traceTable, 0x1ab1a5 ^ keyOf(ResourceLookup.lookupValue()),
                0x1abe9a ^ keyOf(ParamHelper.paramValue()), traceKey ^ 0x1aa525));
        short[] dialogTable = stringTable();
        int dialogKey = keyOf(themes.ThemeHelper.themeValue());
        DialogShower.trace(dialog,
                decodeDialogTrace(dialogTable, 0x1aa9f7 ^ keyOf(identity.IdentityStore.identityValue()),
                0x1aba85 ^ keyOf(ResourceLookup.indexValue()), dialogKey ^ 0x1aca7b));
        String first = normalization.TextNormalizer.normalize(lookup.EditTextReader.textOf(text));
        String second = normalization.TextNormalizer.normalize(lookup.EditTextReader.textOf(text1));
        // The logged message is built from two decoded parts only; the entered values are not part
        // of it.
        StringBuilder builder = new StringBuilder();
        short[] prefixTable = stringTable();
        int prefixKey = keyOf(WordQueryHelper.wordValue());
        builders.StringBuilderHelper.append(builder,
                decodeLogPrefix(prefixTable, 0x1aa952 ^ keyOf(content.ContentHelper.contentValue()),
                0x1ac588 ^ keyOf(ProgressHelper.progressValue()), prefixKey ^ 0x1abd74));
        short[] separatorTable = stringTable();
        int separatorKey = keyOf(contexts.ContextHelper.contextValue());
        builders.StringBuilderHelper.append(builder,
                decodeLogSeparator(separatorTable, 0x1aca77 ^ keyOf(CourierQuery.queryValue()),
                0xdc88 ^ keyOf(secondaryflags.SecondaryFlagHelper.flagValue()), separatorKey ^ 0x1ab01d));
        String message = TextBuilderUtils.asString(builder);
        short[] tagTable = stringTable();
        int tagKey = keyOf(digits.DigitStringHelper.digitValue());
        tags.ItemTagHelper.log(decodeLogTag(tagTable,
                0x1ab8b5 ^ keyOf(ColorHelper.colorValue()), 0x1aba29 ^ keyOf(integers.IntegerHelper.integerValue()),
                tagKey ^ 0xd8e8), message);
        // Later checks override earlier ones: length, then mismatch, then empty input
        int errorRes;
        // For example, "abcdefg" with an empty second field first sets 2131821254. The mismatch
        // check replaces that with 2131820946, and since the first value passes the length rule,
        // that message is shown.
        if (DownloadTaskUtil.lengthOf(first) != 0 && DownloadTaskUtil.lengthOf(second) != 0) {
            errorRes = -1;
        } else {
            errorRes = 2131821254;
        }
        if (!oOOO00oo.ooOOOo(first, second)) {
            errorRes = 2131820946;
        }
        // Only the first input is measured, and it must give a value from 6 to 16 inclusive. For
        // example, "abcde" typed twice ends with 2131821252.
        if (oOOOoOoO._000O0000Oo(first) < 6 || oOOOoOoO._000O0000Oo(first) > 16) {
            errorRes = 2131821252;
        }
        if (errorRes != -1) {
            messages.ToastShower.show(activity, errorRes);
            if (texttransform.TextTransformer.transformValue() >= 0) {
                int parsed = Integer.parseInt(IntentStringHelper.stringValue(""));
                System.out.println(parsed);
            }
        } else {
            dismissal.DialogDismisser.dismiss(dialog);
            // Only the first input is submitted, and only after the dialog has been dismissed.
            submitChange(activity, first);
        }
    }

    public static void dispatchCodeSubmitClick(UserActivity activity, String first, String second, EditText text,
            AlertDialog dialog, View view) {
        // Passes the two strings, the field and the dialog through to onCodeSubmitClick, then runs
        // the guarded parse.
        onCodeSubmitClick(activity, first, second, text, dialog, view);
        if (LogHelper.logValue() >= 0) {
            Integer integer = Integer.valueOf(digits.DigitStringHelper.parseDigits(""));
            System.out.println(integer);
        }
    }

    /**
     * Formats string resource 0x7f11001e XOR two keys with displayValue supplied twice, and shows
     * it under title 2131821602. Positive text 2131821749 goes to ConfirmDialogClickListener
     * carrying actionValue; cancel has no listener.
     */
    private final void showConfirmDialog(String displayValue, String actionValue) {
        String message = formatting.ResourceFormatter.getString(debugflags.DebugFlagHolder.contextOf(this),
                0x7f11001e ^ keyOf(ActivityResourceHelper.resourceValue()) ^ keyOf(notifications.NotifyHelper.notifyValue()),
                new Object[]{displayValue, displayValue});
        short[] table = stringTable();
        int key = keyOf(SystemInfoHelper.systemValue());
        checks.TextSetter.checkNotNull(message,
                decodeMessageLabel(table, 0x1aa5ea ^ keyOf(urls.UrlHelper.urlValue()),
                0x1ab9d8 ^ keyOf(_0000O000000o0o0oOO000._0000O000000ooOOOOo()), key ^ 0x1abef4));
        Button button = ButtonBuilder.getButton(lookup.EditTextReader.show(lists.ListHelper.setNegativeButton(clicks.ClickSourceHelper.setPositiveButton(oo0OOo0o._0000O000000oo0O0o(WhatAnimeResult.setTitle(new AlertDialog.Builder(activities.ActivityHelper.contextOf(this)),
                2131821602), message), 2131821749, new ConfirmDialogClickListener(this, actionValue)), android.R.string.cancel, null)), -1);
        // The positive button is fetched from the shown dialog and recoloured only when it exists.
        if (button != null) {
            DialogShowHelper.setTextColor(button,
                    colorres.ColorResolver.getColor(debugflags.DebugFlagHolder.contextOf(this),
                    0x7f0608c6 ^ keyOf(ImageUtils.imageValue()) ^ keyOf(oOo00ooo._0O00Oo0Oo())));
        }
        if (StateCounter.stateValue() <= 0) {
            Long value = Long.decode(DecodeHelper.decodeValue(""));
            System.out.println(value);
        }
    }

    public static void dispatchPhoneChangeClick(EditText text, EditText text1, UserActivity activity, AlertDialog dialog,
            View view) {
        // Forwards both fields, the activity and the dialog to onPhoneChangeClick with no guard.
        onPhoneChangeClick(text, text1, activity, dialog, view);
    }

    /**
     * Static and public, so the value set by runSecureSetup is visible to every instance and to
     * code outside this class.
     */
    public static boolean debugFlag;

    /**
     * The access* members below are thin forwards; only accessSetEnabled, accessSetLoading and
     * accessSetDialog write state themselves.
     */
    public static final void accessPendingAction(UserActivity activity) {
        callPendingAction(activity);
    }

    /**
     * Returns null whenever getDialog's DialogGuard check is negative, even while a dialog is
     * stored.
     */
    public static final androidx.appcompat.app.a_2 accessDialog(UserActivity activity) {
        return getDialog(activity);
    }

    private final void startBindPhone() {
        // Uses the same start call that onBuyClicked uses for MemberActivity, here with
        // BindPhoneActivity.
        o00O00OO._0000O000000oOoooO00(activity.ActivityHelper.getActivity(this), BindPhoneActivity.class);
    }

    public static final ContentLoadingProgressBar accessProgressBar(UserActivity activity) {
        return getProgressBar(activity);
    }

    public static final View accessContentView(UserActivity activity) {
        return getContentView(activity);
    }

    public static final UserInfoDataModel accessUserInfo(UserActivity activity) {
        return getUserInfo(activity);
    }

    public static final void accessLaunchUserTask(UserActivity activity) {
        callLaunchUserTask(activity);
    }

    /**
     * Both boolean arguments are passed through unchanged to callSetUserInfo.
     */
    public static final void accessSetUserInfo(UserActivity activity, UserInfoDataModel model, boolean animated,
            boolean showDialog) {
        callSetUserInfo(activity, model, animated, showDialog);
    }

    public static final void accessApplyItems(UserActivity activity, JSONArray array) {
        callApplyItems(activity, array);
    }

    /**
     * The two fields, the activity and the view are cast and handed to onChangeClicked only while
     * ShortLinkHelper.guardValue() is not positive.
     */
    public static void callOnChangeClicked(Object o, Object o1, Object o2, Object o3) {
        if (ShortLinkHelper.guardValue() <= 0) {
            onChangeClicked((TextInputEditText) o, (TextInputEditText) o1, (UserActivity) o2, (View) o3);
        }
    }

    // Decodes a string from a short table; returns null when the guard fails.
    public static String decodeViaGlideData(Object o, int i1, int i2, int i4) {
        // Decodes only for a strictly positive check, unlike the non-negative variants elsewhere.
        return _0Oo00OOO.o0ooo0O() > 0 ? _0000O000000ooOOo00O0._0ooooOo0((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaSymbolDecoder(Object o, int i1, int i2, int i4) {
        return CodecCheck.guardValue() > 0 ? SymbolDecoder.decode((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaTextDecoder(Object o, int i1, int i2, int i4) {
        // Like decodeViaSymbolDecoder, this needs a strictly positive guard, here from AppHelper.
        return AppHelper.guardValue() > 0 ? TextDecoder.decode((short[]) o, i1, i2, i4) : null;
    }

    /**
     * Starts BindPhoneActivity only while StatusCheck.guardValue() is not positive.
     */
    public static void callStartBindPhone(Object o) {
        if (StatusCheck.guardValue() <= 0) {
            ((UserActivity) o).startBindPhone();
        }
    }

    /**
     * Forwards the activity and the view to onSetupClick while the ooOooo0o check is non-negative.
     */
    public static void callOnSetupClick(Object o, Object o1) {
        if (ooOooo0o._0000O000000o0Oo0o0oo() >= 0) {
            onSetupClick((UserActivity) o, (View) o1);
        }
        if (DialogShowHelper.guardValue() >= 0) {
            float parseFloat = Float.parseFloat(StringSource.fillerText(""));
            System.out.println(parseFloat);
        }
    }

    public static String decodeViaScreenTime(Object o, int i1, int i2, int i4) {
        return IntHelper.guardValue() <= 0 ? ScreenTimeHelper.decode((short[]) o, i1, i2, i4)
                : null;
    }

    public static String decodeViaPreference(Object o, int i1, int i2, int i4) {
        return WhatAnimeResult.guardValue() > 0 ? _0oo0oO0O._0oO0Oo0OO((short[]) o, i1, i2, i4) : null;
    }

    /**
     * Decodes through ShortsHelper for a non-negative PredicateSource guard.
     */
    public static String decodeViaShorts(Object o, int i1, int i2, int i4) {
        return PredicateSource.guardValue() >= 0 ? ShortsHelper.decode((short[]) o, i1, i2, i4) : null;
    }

    public static RecyclerView getPrimaryList(Object o) {
        // Returns the primaryList field, or null for a negative WelreZo guard.
        return WelreZo.guardValue() >= 0 ? ((UserActivity) o).primaryList : null;
    }

    public static boolean isLoading(Object o) {
        // A false result can mean either that no load is running or that the StateHolder guard is
        // not positive.
        return StateHolder.guardValue() > 0 ? ((UserActivity) o).loading : false;
    }

    public static String decodeViaDailyHelper(Object o, int i1, int i2, int i4) {
        return IndexHelper.guardValue() <= 0 ? DailyHelper.decode((short[]) o, i1, i2, i4)
                : null;
    }

    public static void callLaunchUserTask(Object o) {
        // Launches the user task only while WhatAnimeQuery.guardValue() is negative.
        if (WhatAnimeQuery.guardValue() < 0) {
            ((UserActivity) o).launchUserTask();
        }
    }

    // Integer key mixed into the decoder arguments.
    public static int getIntFromObject(Object o) {
        // Returns 0 when the DialogHelper guard is negative. Every literal XOR key then keeps its
        // literal value; for example, 0x1ab2e7 ^ 0 stays 0x1ab2e7.
        return com.Belnofen.WoodenLetter.app.dialog.DialogHelper.guardValue() >= 0 ? _0000O000000ooOO000o.o0o0OoOo(o)
                : 0;
    }

    public static final void accessSetInfo(UserActivity activity, UserInfoDataModel model) {
        callSetInfo(activity, model);
    }

    public static Router getRouter(Object o) {
        // handleItemClick treats a null result as no router and skips the click, which also
        // happens whenever o0OOoOo._000ooOoooOo() is not positive.
        return o0OOoOo._000ooOoooOo() > 0 ? ((UserActivity) o).router : null;
    }

    /**
     * The two booleans go on to setUserInfo in the same order: animated, then showDialog.
     */
    public static void callSetUserInfo(Object o, Object o1, boolean animated, boolean showDialog) {
        if (tags.ItemTagHelper.guardValue() <= 0) {
            ((UserActivity) o).setUserInfo((UserInfoDataModel) o1, animated, showDialog);
        }
        if (_0000O000000o0o0oOO000.o0Oo0O00() <= 0) {
            long parseLong = Long.parseLong(_0000O000000ooO00o0o0._0000O000000o0OoOo00O(""));
            System.out.println(parseLong);
        }
    }

    public static void callLoadDataWithArgs(Object o, Object o1, Object o2) {
        // Casts both strings and calls loadDataWithArgs, which starts ChangePasswordTask.
        if (WhatAnimeHelper.guardValue() <= 0) {
            ((UserActivity) o).loadDataWithArgs((String) o1, (String) o2);
        }
    }

    public static String decodeViaSecurityGate(Object o, int i1, int i2, int i4) {
        return SearchByImageHelper.guardValue() > 0
                ? security.SecurityGate.decode((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaShortDecoder(Object o, int i1, int i2, int i4) {
        return content.ContentHelper.guardValue() >= 0 ? decoder.ShortDecoder.decode((short[]) o, i1, i2, i4) : null;
    }

    public static ResponseCallback getCallback(Object o) {
        // The shared callback is returned only while the check is non-negative; otherwise
        // onActivityResult passes null to the result handler.
        return _0000O000000o0O00oo0Oo._0000O000000o0Oo0Oo() >= 0 ? ((UserActivity) o).callback : null;
    }

    public static String decodeViaGif(Object o, int i1, int i2, int i4) {
        return WordSource.guardValue() <= 0 ? GifHelper.decode((short[]) o, i1, i2, i4) : null;
    }

    public static callbacks.CardInfo getCardInfo(Object o) {
        // Unlike most getters here, this one returns the field only for a negative guard.
        return ToggleSource.guardValue() < 0 ? ((UserActivity) o).cardInfo : null;
    }

    public static void callHandleRefresh(Object o) {
        // Forwards to handleRefresh while ResourceLookup.guardValue() is non-negative.
        if (ResourceLookup.guardValue() >= 0) {
            ((UserActivity) o).handleRefresh();
        }
    }

    public static String decodeViaWhatAnime(Object o, int i1, int i2, int i4) {
        return decoder.ShortDecoder.guardValue() >= 0
                ? WhatAnimeQuery.decode((short[]) o, i1, i2, i4) : null;
    }

    public static void callHandleReload(Object o) {
        // Forwards to handleReload while oOoOoOO's check is not positive, and then runs its own
        // guarded parse independently.
        if (oOoOoOO._0000O000000o0OoO00oo() <= 0) {
            ((UserActivity) o).handleReload();
        }
        if (AbbrQueryHelper.guardValue() <= 0) {
            Double d2 = Double.valueOf(identity.IdentityStore.fillerText(""));
            System.out.println(d2);
        }
    }

    public static String decodeViaCheckbox(Object o, int i1, int i2, int i4) {
        return oOO00OOO._0000O000000ooOOoo0OO() <= 0
                ? _0000O000000o0O0OOo0O._0000O000000ooOOo000o((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaEncoding(Object o, int i1, int i2, int i4) {
        // Shares ToggleSource.guardValue() with getCardInfo, so the same negative value enables
        // both.
        return ToggleSource.guardValue() < 0 ? TextEncoding.decode((short[]) o, i1, i2, i4) : null;
    }

    public static void callOnNicknameClick(Object o, Object o1) {
        if (ClickHelper.guardValue() >= 0) {
            onNicknameClick((UserActivity) o, (View) o1);
        }
    }

    /**
     * Returns actionButton, bound in initViews, only while ShortLinkHelper.guardValue() is not
     * positive; onMemberConfigLoaded reports a null result.
     */
    public static Button getActionButton(Object o) {
        return ShortLinkHelper.guardValue() <= 0 ? ((UserActivity) o).actionButton : null;
    }

    public static void callOnClearClick(Object o) {
        // Passes only the view to onClearClick; no activity is involved.
        if (BindingModelHelper.guardValue() <= 0) {
            onClearClick((View) o);
        }
        if (ValueSource.guardValue() <= 0) {
            Double d2 = Double.valueOf(WordSource.fillerText(""));
            System.out.println(d2);
        }
    }

    public static String decodeViaSupportCodec(Object o, int i1, int i2, int i4) {
        return checks.StateCheck.guardValue() < 0 ? SupportCodec.decode((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaChadLibrary(Object o, int i1, int i2, int i4) {
        return KeyCheck.guardValue() <= 0 ? _0o0ooOo00._0o0o0oO0((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaCipher(Object o, int i1, int i2, int i4) {
        return TextDecoder.guardValue() < 0 ? CipherText.decode((short[]) o, i1, i2, i4) : null;
    }

    public static void callApplyItems(Object o, Object o1) {
        // Casts the second argument to JSONArray, so any other type throws ClassCastException
        // before applyItems is reached.
        if (_00oOo0O0oO.o0OO00O() < 0) {
            ((UserActivity) o).applyItems((JSONArray) o1);
        }
        if (DailyTools.guardValue() >= 0) {
            Double d2 = Double.valueOf(DialogStateHelper.fillerText(""));
            System.out.println(d2);
        }
    }

    /**
     * Takes six arguments, but the fifth is cast to the dialog type and the sixth to View before
     * sendUpdateRequest receives them.
     */
    public static void callSendUpdateRequest(Object o, Object o1, Object o2, Object o3, Object o4, Object o6) {
        if (ConditionCheck.guardValue() > 0) {
            sendUpdateRequest((UserActivity) o, (String) o1, (String) o2, (EditText) o3,
                    (androidx.appcompat.app.a_2) o4, (View) o6);
        }
    }

    public static androidx.appcompat.app.a_2 getDialog(Object o) {
        // Reads the dialog field that showVerifyDialog fills and accessSetDialog replaces.
        return DialogGuard.guardValue() >= 0 ? ((UserActivity) o).dialog : null;
    }

    public static final void accessHandleRefresh(UserActivity activity) {
        callHandleRefresh(activity);
    }

    public static final void accessUpdateText(UserActivity activity, String s1) {
        callUpdateText(activity, s1);
    }

    /**
     * Writes the shared static flag directly, with no guard; onActivityVisible reads it through
     * isEnabled.
     */
    public static final void accessSetEnabled(boolean value) {
        enabled = value;
    }

    public static final void accessSetLoading(UserActivity activity, boolean value) {
        // The field is written before the guard check, so the value is stored whatever the guard
        // returns.
        activity.loading = value;
        if (AppStateHelper.guardValue() >= 0) {
            long parseLong = Long.parseLong(viewmodel.ViewModelHelper.fillerText(""));
            System.out.println(parseLong);
        }
    }

    public static final void accessSetDialog(UserActivity activity, androidx.appcompat.app.a_2 newDialog) {
        // Setting null here makes the next showVerifyDialog call build and store a new dialog.
        activity.dialog = newDialog;
    }

    public static final void accessHandleReload(UserActivity activity) {
        callHandleReload(activity);
    }

    public static final void accessPendingSetup(UserActivity activity) {
        callPendingSetup(activity);
        if (FlagSource.guardValue() >= 0) {
            Float f1 = Float.valueOf(textwatch.TextWatcherHelper.fillerText(""));
            System.out.println(f1);
        }
    }

    public static final void accessApplyStrings(UserActivity activity, String s1, String s2) {
        callApplyStrings(activity, s1, s2);
        if (prefs.PreferenceReader.guardValue() <= 0) {
            Double d2 = Double.valueOf(text.TextSetter.fillerText(""));
            System.out.println(d2);
        }
    }

    public static final void accessStartBindPhone(UserActivity activity) {
        callStartBindPhone(activity);
        if (o00oo0O0._0O0OoO0O_2() >= 0) {
            Long l2 = Long.valueOf(PhizHelper.fillerText(""));
            System.out.println(l2);
        }
    }

    /**
     * Marks debugFlag, fills the request's key and value from decoded strings, creates a session
     * for this activity, passes it a decoded argument, and finally attaches callbacks that carry
     * the request parameters.
     */
    private final void runSecureSetup() {
        debugFlag = true;
        RequestParams params = new RequestParams();
        short[] ss = getEncodedShorts();
        int seed = getIntFromObject(ooOooo0o.oO0OOo00());
        params.key = decodeViaSymbolDecoder(ss, 0x1ab96d ^ getIntFromObject(ShortsCounter.seedObject()),
                0x1abaef ^ getIntFromObject(ValueSource.seedObject()), seed ^ 0x1ac288);
        short[] ss1 = getEncodedShorts();
        int seed1 = getIntFromObject(security.SecurityGate.seedObject());
        params.value = decodeRequestValue(ss1, 0x1ab215 ^ getIntFromObject(ResourceFormatter.seedObject()),
                0x1aa751 ^ getIntFromObject(CounterSource.seedObject()), seed1 ^ 0x1ab2b0);
        // The session has to exist before the decoded argument and the callbacks are applied to
        // it, and those two steps follow in that order.
        Session session = _0o0O0Oo00.oOOOO(this, null);
        short[] ss2 = getEncodedShorts();
        int seed2 = getIntFromObject(_0oO00oo0._0000O000000o0o0oOO00O());
        _0o0Ooo0OO._0000O000000ooO00OOoO(session,
                decodeSessionArgument(ss2, 0x1ab7f0 ^ getIntFromObject(MemberConfig.seedObject()),
                0x1ac158 ^ getIntFromObject(IndexHelper.seedObject()), seed2 ^ 0x1aa9e7));
        SearchResultHelper.attachCallbacks(session, params);
        if (text.TextSetter.getTextSetterState() != 0) {
            Double d2 = Double.valueOf(NetworkSpeedHelper.fillerText(""));
            System.out.println(d2);
        }
    }

    private final void launchUserTask() {
        // Launches UserActivityTask, built with this activity, in the scope from ResourceFormatter
        // on the dispatcher from ScopeProvider.
        launch.TextTransformer.launch(ResourceFormatter.getScope(), ScopeProvider.getDispatcher(), null,
                new UserActivityTask(this, null), 2, null);
    }

    @Override
    public void onMemberConfigLoaded(MemberBuyConfigModel model) {
        // Runs only for a non-null model that fails the _0o0Ooo0OO check. The action button then
        // gets the same call with false that updateUserInfo uses in its warning branch.
        if (model != null && !_0o0Ooo0OO.O0000OOO(ResourceFormatter.formatModel(model))) {
            Button button = getActionButton(this);
            // A missing button is reported with a decoded message, and the call below still
            // receives the null.
            if (button == null) {
                short[] ss = getEncodedShorts();
                int seed = getIntFromObject(_0000O000000o0O0Oo0oO._0000O000000ooOOoOO00());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeForMissingButton(ss,
                        0x1aab99 ^ getIntFromObject(flags.RuntimeFlagHolder.seedObject()),
                        0x1ac8e0 ^ getIntFromObject(oOoOOO0O._0000O000000o00O000o0OO()), seed ^ 0x1aa39b));
                button = null;
            }
            o0o0Oo00._0000O000000oo0oOoOoO(button, false);
        }
        if (OutputCheck.guardValue() >= 0) {
            String s1 = ScreenTimeHelper.fillerText("");
            System.out.println(s1);
        }
    }

    @Override
    public void onActivityVisible() {
        // While DialogHelper reports that this activity is showing, an enabled screen refreshes. A
        // disabled one skips the refresh and re-enables itself, so each false set through
        // accessSetEnabled suppresses exactly one refresh.
        if (com.Belnofen.WoodenLetter.app.dialog.DialogHelper.isShowing(this)) {
            if (isEnabled()) {
                refreshFromObject(this);
            } else {
                enabled = true;
            }
        }
    }
}

