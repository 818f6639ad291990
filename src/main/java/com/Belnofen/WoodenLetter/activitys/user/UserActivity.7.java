package com.Belnofen.WoodenLetter.activitys.user;

import appstate.AppStateHelper;
import android.support.v4.graphics.drawable._0000O000000o0O00oo0Oo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.view.menu._0o0Ooo0OO;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media.o00O00OO;
import androidx.preference._0oo0oO0O;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter._0O0oOooo;
import androidx.viewpager2.widget.o00oo0O0;

import click.ClickHelper;

import format.ResourceFormatter;

import scope.ScopeProvider;

import runtime.RuntimeFlagHolder;

import decoder.ShortDecoder;

import cn.lanrofen.databinding.model.BindingModelHelper;

import com.Belnofen.WoodenLetter.AppHelper;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberBaseActivity;
import com.Belnofen.WoodenLetter.app.dialog.DialogHelper;
import com.Belnofen.WoodenLetter.model.MemberBuyConfigModel;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyTools;
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.ShortLinkHelper;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifHelper;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizHelper;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageHelper;
import com.Belnofen.WoodenLetter.program.query.abbrquery.AbbrQueryHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeHelper;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeResult;
import com.Belnofen.WoodenLetter.routers.Router;
import com.Belnofen.WoodenLetter.ui.member.MemberConfig;
import com.afollestad.rxkprefs._0oO00oo0;
import com.alipay.android.app.o0OOoOo;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.alipay.tscenter.biz.rpc.report.general._0000O000000o0O0Oo0oO;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.chad.library._0o0ooOo00;
import com.google.android.material.checkbox._0000O000000o0O0OOo0O;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.timepicker._0000O000000ooO00o0o0;
import com.litesuits.common.service._0Oo00OOO;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.quaneren.ooOooo0o;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.tencent.open.web.security.o0o0Oo00;
import com.zjun.widget.oOO00OOO;

import callbacks.CardInfo;
import callbacks.ResponseCallback;

import dialogindex.IndexHelper;

import counters.CounterSource;

import strings.StringSource;

import guards.DialogGuard;

import viewmodel.ViewModelHelper;
import dialogs.DialogStateHelper;

import decoding.SymbolDecoder;
import lookup.ResourceLookup;

import keys.KeyCheck;
import dialogs.DialogShowHelper;
import textwatch.TextWatcherHelper;
import checks.StateCheck;

import security.SecurityGate;
import kotlin.coroutines.intrinsics.oOoOoOO;

import identity.IdentityStore;
import textdecode.TextDecoder;

import prefs.PreferenceReader;
import okhttp3.internal.connection._0000O000000o0o0oOO000;

import org.json.JSONArray;
import org.json.alipay._0000O000000ooOO000o;

import predicates.PredicateSource;

import textcodec.CodecCheck;

import output.OutputCheck;

import search.SearchResultHelper;

import launch.TextTransformer;

import conditions.ConditionCheck;

import request.RequestParams;

import session.Session;

import support.SupportCodec;
import shorts.ShortsHelper;
import shorts.ShortsCounter;

import state.StateHolder;

import tags.ItemTagHelper;

import values.ValueSource;

import flagsource.FlagSource;

import text.TextSetter;

import encoding.TextEncoding;

import toggles.ToggleSource;

import words.WordSource;
import cipher.CipherText;

import status.StatusCheck;

import ints.IntHelper;
import content.ContentHelper;
import activities.ActivityHelper;

public final class UserActivity extends MemberBaseActivity {
    public static boolean debugFlag;
    private static boolean enabled = true;
    private androidx.appcompat.app.a_2 dialog;
    private RecyclerView primaryList;
    private TextView infoTextView;
    private Router router;
    private Button actionButton;
    private CardInfo cardInfo;
    private boolean loading;
    private final ResponseCallback callback = new UserInfoCallback(this);

    public static final void accessPendingAction(UserActivity activity) {
        callPendingAction(activity);
    }

    public static final androidx.appcompat.app.a_2 accessDialog(UserActivity activity) {
        return getDialog(activity);
    }

    private final void startBindPhone() {
        o00O00OO._0000O000000oOoooO00(ActivityHelper.getActivity(this), BindPhoneActivity.class);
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

    public static final void accessSetUserInfo(UserActivity activity, UserInfoDataModel model, boolean animated,
            boolean showDialog) {
        callSetUserInfo(activity, model, animated, showDialog);
    }

    public static final void accessApplyItems(UserActivity activity, JSONArray array) {
        callApplyItems(activity, array);
    }

    public static void callOnChangeClicked(Object o, Object o1, Object o2, Object o3) {
        if (ShortLinkHelper.guardValue() <= 0) {
            onChangeClicked((TextInputEditText) o, (TextInputEditText) o1, (UserActivity) o2, (View) o3);
        }
    }

    // Decodes a string from a short table; returns null when the guard fails.
    public static String decodeViaGlideData(Object o, int i1, int i2, int i4) {
        return _0Oo00OOO.o0ooo0O() > 0 ? _0000O000000ooOOo00O0._0ooooOo0((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaSymbolDecoder(Object o, int i1, int i2, int i4) {
        return CodecCheck.guardValue() > 0 ? SymbolDecoder.decode((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaTextDecoder(Object o, int i1, int i2, int i4) {
        return AppHelper.guardValue() > 0 ? TextDecoder.decode((short[]) o, i1, i2, i4) : null;
    }

    public static void callStartBindPhone(Object o) {
        if (StatusCheck.guardValue() <= 0) {
            ((UserActivity) o).startBindPhone();
        }
    }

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

    public static String decodeViaShorts(Object o, int i1, int i2, int i4) {
        return PredicateSource.guardValue() >= 0 ? ShortsHelper.decode((short[]) o, i1, i2, i4) : null;
    }

    public static RecyclerView getPrimaryList(Object o) {
        return WelreZo.guardValue() >= 0 ? ((UserActivity) o).primaryList : null;
    }

    public static boolean isLoading(Object o) {
        return StateHolder.guardValue() > 0 ? ((UserActivity) o).loading : false;
    }

    public static String decodeViaDailyHelper(Object o, int i1, int i2, int i4) {
        return IndexHelper.guardValue() <= 0 ? DailyHelper.decode((short[]) o, i1, i2, i4)
                : null;
    }

    public static void callLaunchUserTask(Object o) {
        if (WhatAnimeQuery.guardValue() < 0) {
            ((UserActivity) o).launchUserTask();
        }
    }

    // Integer key mixed into the decoder arguments.
    public static int getIntFromObject(Object o) {
        return DialogHelper.guardValue() >= 0 ? _0000O000000ooOO000o.o0o0OoOo(o)
                : 0;
    }

    public static final void accessSetInfo(UserActivity activity, UserInfoDataModel model) {
        callSetInfo(activity, model);
    }

    public static Router getRouter(Object o) {
        return o0OOoOo._000ooOoooOo() > 0 ? ((UserActivity) o).router : null;
    }

    public static void callSetUserInfo(Object o, Object o1, boolean animated, boolean showDialog) {
        if (ItemTagHelper.guardValue() <= 0) {
            ((UserActivity) o).setUserInfo((UserInfoDataModel) o1, animated, showDialog);
        }
        if (_0000O000000o0o0oOO000.o0Oo0O00() <= 0) {
            long parseLong = Long.parseLong(_0000O000000ooO00o0o0._0000O000000o0OoOo00O(""));
            System.out.println(parseLong);
        }
    }

    public static TextView getInfoTextView(Object o) {
        return _0O0oOooo._0000O000000oooOOoOoO() >= 0 ? ((UserActivity) o).infoTextView : null;
    }

    public static void callLoadDataWithArgs(Object o, Object o1, Object o2) {
        if (WhatAnimeHelper.guardValue() <= 0) {
            ((UserActivity) o).loadDataWithArgs((String) o1, (String) o2);
        }
    }

    public static String decodeViaSecurityGate(Object o, int i1, int i2, int i4) {
        return SearchByImageHelper.guardValue() > 0
                ? SecurityGate.decode((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaShortDecoder(Object o, int i1, int i2, int i4) {
        return ContentHelper.guardValue() >= 0 ? ShortDecoder.decode((short[]) o, i1, i2, i4) : null;
    }

    public static ResponseCallback getCallback(Object o) {
        return _0000O000000o0O00oo0Oo._0000O000000o0Oo0Oo() >= 0 ? ((UserActivity) o).callback : null;
    }

    public static String decodeViaGif(Object o, int i1, int i2, int i4) {
        return WordSource.guardValue() <= 0 ? GifHelper.decode((short[]) o, i1, i2, i4) : null;
    }

    public static CardInfo getCardInfo(Object o) {
        return ToggleSource.guardValue() < 0 ? ((UserActivity) o).cardInfo : null;
    }

    public static void callHandleRefresh(Object o) {
        if (ResourceLookup.guardValue() >= 0) {
            ((UserActivity) o).handleRefresh();
        }
    }

    public static String decodeViaWhatAnime(Object o, int i1, int i2, int i4) {
        return ShortDecoder.guardValue() >= 0
                ? WhatAnimeQuery.decode((short[]) o, i1, i2, i4) : null;
    }

    public static void callHandleReload(Object o) {
        if (oOoOoOO._0000O000000o0OoO00oo() <= 0) {
            ((UserActivity) o).handleReload();
        }
        if (AbbrQueryHelper.guardValue() <= 0) {
            Double d2 = Double.decode(IdentityStore.fillerText(""));
            System.out.println(d2);
        }
    }

    public static String decodeViaCheckbox(Object o, int i1, int i2, int i4) {
        return oOO00OOO._0000O000000ooOOoo0OO() <= 0
                ? _0000O000000o0O0OOo0O._0000O000000ooOOo000o((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaEncoding(Object o, int i1, int i2, int i4) {
        return ToggleSource.guardValue() < 0 ? TextEncoding.decode((short[]) o, i1, i2, i4) : null;
    }

    public static void callOnNicknameClick(Object o, Object o1) {
        if (ClickHelper.guardValue() >= 0) {
            onNicknameClick((UserActivity) o, (View) o1);
        }
    }

    public static Button getActionButton(Object o) {
        return ShortLinkHelper.guardValue() <= 0 ? ((UserActivity) o).actionButton : null;
    }

    public static void callOnClearClick(Object o) {
        if (BindingModelHelper.guardValue() <= 0) {
            onClearClick((View) o);
        }
        if (ValueSource.guardValue() <= 0) {
            Double d2 = Double.valueOf(WordSource.fillerText(""));
            System.out.println(d2);
        }
    }

    public static String decodeViaSupportCodec(Object o, int i1, int i2, int i4) {
        return StateCheck.guardValue() < 0 ? SupportCodec.decode((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaChadLibrary(Object o, int i1, int i2, int i4) {
        return KeyCheck.guardValue() <= 0 ? _0o0ooOo00._0o0o0oO0((short[]) o, i1, i2, i4) : null;
    }

    public static String decodeViaCipher(Object o, int i1, int i2, int i4) {
        return TextDecoder.guardValue() < 0 ? CipherText.decode((short[]) o, i1, i2, i4) : null;
    }

    public static void callApplyItems(Object o, Object o1) {
        if (_00oOo0O0oO.o0OO00O() < 0) {
            ((UserActivity) o).applyItems((JSONArray) o1);
        }
        if (DailyTools.guardValue() >= 0) {
            Double d2 = Double.valueOf(DialogStateHelper.fillerText(""));
            System.out.println(d2);
        }
    }

    public static void callSendUpdateRequest(Object o, Object o1, Object o2, Object o3, Object o4, Object o6) {
        if (ConditionCheck.guardValue() > 0) {
            sendUpdateRequest((UserActivity) o, (String) o1, (String) o2, (EditText) o3,
                    (androidx.appcompat.app.a_2) o4, (View) o6);
        }
    }

    public static androidx.appcompat.app.a_2 getDialog(Object o) {
        return DialogGuard.guardValue() >= 0 ? ((UserActivity) o).dialog : null;
    }

    public static final void accessHandleRefresh(UserActivity activity) {
        callHandleRefresh(activity);
    }

    public static final void accessUpdateText(UserActivity activity, String s1) {
        callUpdateText(activity, s1);
    }

    public static final void accessSetEnabled(boolean value) {
        enabled = value;
    }

    public static final void accessSetLoading(UserActivity activity, boolean value) {
        activity.loading = value;
        if (AppStateHelper.guardValue() >= 0) {
            long parseLong = Long.parseLong(ViewModelHelper.fillerText(""));
            System.out.println(parseLong);
        }
    }

    public static final void accessSetDialog(UserActivity activity, androidx.appcompat.app.a_2 newDialog) {
        activity.dialog = newDialog;
    }

    public static final void accessHandleReload(UserActivity activity) {
        callHandleReload(activity);
    }

    public static final void accessPendingSetup(UserActivity activity) {
        callPendingSetup(activity);
        if (FlagSource.guardValue() >= 0) {
            Float f1 = Float.valueOf(TextWatcherHelper.fillerText(""));
            System.out.println(f1);
        }
    }

    public static final void accessApplyStrings(UserActivity activity, String s1, String s2) {
        callApplyStrings(activity, s1, s2);
        if (PreferenceReader.guardValue() <= 0) {
            Double d2 = Double.decode(TextSetter.fillerText(""));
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

    private final void runSecureSetup() {
        debugFlag = true;
        RequestParams params = new RequestParams();
        short[] ss = getEncodedShorts();
        int seed = getIntFromObject(ooOooo0o.oO0OOo00());
        params.key = decodeViaSymbolDecoder(ss, 0x1ab96d ^ getIntFromObject(ShortsCounter.seedObject()),
                0x1abaef ^ getIntFromObject(ValueSource.seedObject()), seed ^ 0x1ac288);
        short[] ss1 = getEncodedShorts();
        int seed1 = getIntFromObject(SecurityGate.seedObject());
        params.value = decodeRequestValue(ss1, 0x1ab215 ^ getIntFromObject(ResourceFormatter.seedObject()),
                0x1aa751 ^ getIntFromObject(CounterSource.seedObject()), seed1 ^ 0x1ab2b0);
        Session session = _0o0O0Oo00.oOOOO(this, null);
        short[] ss2 = getEncodedShorts();
        int seed2 = getIntFromObject(_0oO00oo0._0000O000000o0o0oOO00O());
        _0o0Ooo0OO._0000O000000ooO00OOoO(session,
                decodeSessionArgument(ss2, 0x1ab7f0 ^ getIntFromObject(MemberConfig.seedObject()),
                0x1ac158 ^ getIntFromObject(IndexHelper.seedObject()), seed2 ^ 0x1aa9e7));
        SearchResultHelper.attachCallbacks(session, params);
        if (TextSetter.getTextSetterState() != 0) {
            Double d2 = Double.decode(NetworkSpeedHelper.fillerText(""));
            System.out.println(d2);
        }
    }

    private final void launchUserTask() {
        TextTransformer.launch(ResourceFormatter.getScope(), ScopeProvider.getDispatcher(), null,
                new UserActivityTask(this, null), 2, null);
    }

    @Override
    public void onMemberConfigLoaded(MemberBuyConfigModel model) {
        if (model != null && !_0o0Ooo0OO.O0000OOO(ResourceFormatter.formatModel(model))) {
            Button button = getActionButton(this);
            if (button == null) {
                short[] ss = getEncodedShorts();
                int seed = getIntFromObject(_0000O000000o0O0Oo0oO._0000O000000ooOOoOO00());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeForMissingButton(ss,
                        0x1aab99 ^ getIntFromObject(RuntimeFlagHolder.seedObject()),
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
        if (DialogHelper.isShowing(this)) {
            if (isEnabled()) {
                refreshFromObject(this);
            } else {
                enabled = true;
            }
        }
    }
}
