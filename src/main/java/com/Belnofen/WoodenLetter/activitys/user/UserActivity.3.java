package com.Belnofen.WoodenLetter.activitys.user;

import dismiss.DialogDismisser;

import normalize.TextNormalizer;

import buttons.ButtonUtils;

import android.content.DialogInterface;
import android.support.v4.graphics.drawable._0000O000000o0O00oo0Oo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.core.app._0OooO000;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media.o00O00OO;
import androidx.preference._0oo0oO0O;
import androidx.recyclerview.widget.RecyclerView;
import convert.StringConverter;

import format.ResourceFormatter;

import config.ConfigKeys;

import names.NameProvider;

import progress.ProgressHelper;
import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsStrings;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberActivity;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberBaseActivity;
import com.Belnofen.WoodenLetter.app.AppKeys;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyKeyProvider;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.UserDataAccessor;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.NullableStringHelper;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifKeys;
import com.Belnofen.WoodenLetter.program.otherutils.ip.ViewVisibility;
import com.Belnofen.WoodenLetter.ui.member.MemberConfig;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.bumptech.glide.o0oOOoo0;
import com.chad.library._000O00O00oO;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.button._0000O000000o00oOo00oOO;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.switchmaterial._0oOo00o0;
import com.google.android.material.timepicker._0000O000000ooO00o0o0;
import com.litesuits.android.async.oo00oooo;
import com.theartofdev.edmodo.cropper._0000O000000ooOO0Oo0O;
import threshold.ThresholdChecker;

import listkeys.ListKeys;

import theme.ThemeHelper;

import clicks.ClickHandlerHelper;
import java.util.ArrayList;

import binding.AdapterSetter;

import dialogs.DialogShower;

import kotlin.collections.oOOO00oo;

import contains.ListContains;

import activitykeys.ActivityKeys;
import me.zhanghai.android.materialprogressbar.o0000O0O;

import keyids.KeyIds;

import prefs.PreferenceReader;

import guard.ValueGuard;

import counts.CountGuard;
import okhttp3.internal.publicsuffix.O00O00O;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.alipay._0000O000000ooOO000o;

import doubles.DoubleHelper;
import toast.ToastShower;

import recyclerkeys.RecyclerKeys;

import checks.GuardCheck;
import lists.ListAdder;
import lists.IdKeys;

import sections.SectionBreaker;

import items.ListItemHelper;
import items.SignGuard;

import intsource.IntStringSource;

import layout.LayoutKeys;

import text.TextSetter;

import viewkeys.ViewKeys;

import version.VersionCheck;
import resources.StringResourceHelper;
import paths.PathKeys;

import messages.MessageKeys;
import ids.IdSource;

import titles.TitleKeys;

import navigation.NavigationHelper;
import activityhelper.ActivityHelper;

import itemids.ItemIdKeys;

import dialoginfo.DialogInfoHelper;

import decoder.ShortArrayDecoder;

import params.ParamHelper;

import builders.ItemBuilder;

import adapter.ItemAdapter;

public final class UserActivity extends MemberBaseActivity {
    private static final void showAlertAndFinish(UserActivity activity, View view) {
        short[] ss = getShortArray();
        int key = getIntFromObject(DailyKeyProvider.getKeyObject());
        DialogShower.show(activity,
                decodeClickMessage(ss, 0x1ac185 ^ getIntFromObject(IdSource.getKeyObject()),
                0x1aa707 ^ getIntFromObject(PreferenceReader.getKeyObject()), key ^ 0x1accfd));
        afterAlertShown(activity);
    }

    // Fills the info list with label/value rows, one row per commitRow call.
    private final void bindUserInfo(UserInfoDataModel userInfoDataModel, boolean bindPhone, boolean bindEmail) {
        ItemBuilder builder = new ItemBuilder<>();
        Integer integer = o0000O0O._0o0O0o0O0(2131231070);
        short[] ss = getShortArray();
        int key = getIntFromObject(oo0OOo0o.O00OO());
        String s1 = decodeItemTitleKey(ss, 0x1ab280 ^ getIntFromObject(_0000O000000ooOO0Oo0O.o0OOoO0O()),
                0x1aaf9e ^ getIntFromObject(NameProvider.getKeyObject()), key ^ 0x1ac61c);
        ResourceFormatter.put(builder, s1, integer);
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
        ResourceFormatter.put(builder, s2,
                NullableStringHelper.readValue(UserDataAccessor.getData(userInfoDataModel)) == null
                ? o0000O0O._0o0O0o0O0(2131821752)
                : NullableStringHelper.readValue(UserDataAccessor.getData(userInfoDataModel)));
        SectionBreaker.commitRow(builder);
        ResourceFormatter.put(builder, s1, o0000O0O._0o0O0o0O0(2131230837));
        Object value;
        if (ParamHelper.readParam(UserDataAccessor.getData(userInfoDataModel)) == null) {
            value = o0000O0O._0o0O0o0O0(2131821754);
        } else {
            value = SettingsStrings.format(ActivityHelper.getContext(this), 2131821056,
                    new Object[]{ParamHelper.readParam(UserDataAccessor.getData(userInfoDataModel))});
            short[] ss2 = getShortArray();
            int key2 = getIntFromObject(ClickHandlerHelper.getKeyObject());
            TextSetter.checkResult(value,
                    decodeValueExtra(ss2, 0x1ac521 ^ getIntFromObject(PathKeys.getKeyObject()),
                    0x1abdf5 ^ getIntFromObject(MessageKeys.getKeyObject()), key2 ^ 0x1aa169));
        }
        ResourceFormatter.put(builder, s2, value);
        SectionBreaker.commitRow(builder);
        ResourceFormatter.put(builder, s1, o0000O0O._0o0O0o0O0(2131230945));
        ResourceFormatter.put(builder, s2,
                _0000O000000o0O00oo0Oo.oO00o0oO(UserDataAccessor.getData(userInfoDataModel)) == null
                ? o0000O0O._0o0O0o0O0(2131821328)
                : _0000O000000o0O00oo0Oo.oO00o0oO(UserDataAccessor.getData(userInfoDataModel)));
        SectionBreaker.commitRow(builder);
        ArrayList builtData = oOOo0oo0.O00OOOO(builder);
        ItemAdapter itemAdapter = new ItemAdapter(ActivityHelper.getContext(this), builtData);
        _000O00O00oO._0oOo0OoO(itemAdapter, true);
        RecyclerView recyclerView = getRecyclerView(this);
        short[] ss2 = getShortArray();
        int key2 = getIntFromObject(IdKeys.getKeyObject());
        String s3 = decodeInfoListFieldName(ss2, 0x1aaf61 ^ getIntFromObject(IdKeys.getOtherKeyObject()),
                0x1ac537 ^ getIntFromObject(PathKeys.getKeyObject()), key2 ^ 0x1ac924);
        if (recyclerView == null) {
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(s3);
            recyclerView = null;
        }
        oo00oooo._0OoooO0o(recyclerView, itemAdapter);
        TextSetter.setItemClickListener(itemAdapter, new InfoItemClickListener(bindPhone, this, bindEmail, userInfoDataModel));
        RecyclerView recyclerView1 = getRecyclerView(this);
        if (recyclerView1 == null) {
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(s3);
            recyclerView1 = null;
        }
        ViewVisibility.setVisibility(recyclerView1, 0);
        if (CountGuard.guardValue() <= 0) {
            double parseDouble = Double.parseDouble(StringConverter.convert(""));
            System.out.println(parseDouble);
        }
    }

    public static void dialogCancelCallback(Object obj, Object dialog, int which) {
        if (_0OooO000._0o0OOOoOO() >= 0) {
            onDialogCancel((UserActivity) obj, (DialogInterface) dialog, which);
        }
    }

    // Decodes an entry of the encoded string table when the guard allows it.
    public static String decodeThresholdGuarded(Object s, int start, int len, int key) {
        return ThresholdChecker.guardValue() < 0 ? ShortArrayDecoder.decode((short[]) s, start, len, key) : null;
    }

    public static String decodeSearchGuarded(Object s, int start, int len, int key) {
        return SearchEntryHelper.guardValue() < 0 ? oo0OOo0o._0000O000000o0o0oOOOo((short[]) s, start, len, key) : null;
    }

    private static final void onNoopClick(View view) {}

    public static String decodeValueGuarded(Object s, int start, int len, int key) {
        return ValueGuard.guardValue() >= 0 ? MemberConfig.decode((short[]) s, start, len, key) : null;
    }

    private static final void onBuyClicked(UserActivity activity, View view) {
        short[] ss = getShortArray();
        int key = getIntFromObject(WordQueryHelper.getKeyObject());
        DialogShower.show(activity,
                decodeButtonClickMessage(ss, 0x1ab685 ^ getIntFromObject(DoubleHelper.getKeyObject()),
                0x1aba40 ^ getIntFromObject(ViewKeys.getKeyObject()), key ^ 0xe29));
        Button button = getButton(activity);
        if (button == null) {
            short[] ss1 = getShortArray();
            int key1 = getIntFromObject(GifKeys.getKeyObject());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeButtonFieldName(ss1,
                    0x1ac9da ^ getIntFromObject(_0000O000000ooOO000o._0000O000000ooOOOo0()),
                    0x1ab6ec ^ getIntFromObject(o0oOOoo0._0ooo0o0oo()), key1 ^ 0x1ab022));
            button = null;
        }
        if (oOOO00oo.ooOOOo(TextNormalizer.asString(ButtonUtils.getText(button)),
                StringResourceHelper.getString(activity, 0x7f0ba77f ^ getIntFromObject(_0OO0oo0._0O00oO0Oo())))) {
            o00O00OO._0000O000000oOoooO00(ActivityHelper.getContext(activity), MemberActivity.class);
        } else {
            NavigationHelper.navigate(activity);
        }
        if (VersionCheck.guardValue() >= 0) {
            Integer integer = Integer.decode(IntStringSource.read(""));
            System.out.println(integer);
        }
    }

    public static String decodeCheckGuarded(Object s, int start, int len, int key) {
        return GuardCheck.guardValue() <= 0
                ? _0000O000000ooO00o0o0._0000O000000ooOOoOOo((short[]) s, start, len, key) : null;
    }

    public UserActivity() {
        if (SignGuard.guardValue() >= 0) {
            Float f1 = Float.valueOf(_0oOo00o0.o000o0oO(""));
            System.out.println(f1);
        }
    }

    // Shows the empty view for an empty array, otherwise binds the listed days to the adapter.
    private final void bindDayList(JSONArray jSONArray) {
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
        ProgressHelper.hide(progressBar);
        if (ToastShower.length(jSONArray) == 0) {
            TextView emptyView = getEmptyTextView(this);
            if (emptyView == null) {
                short[] ss = getShortArray();
                int key = getIntFromObject(_0000O000000ooOOo00O0.ooo0OoO());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeEmptyViewFieldName(ss,
                        0x1ac99e ^ getIntFromObject(TitleKeys.getKeyObject()),
                        0xdc49 ^ getIntFromObject(LayoutKeys.getKeyObject()), key ^ 0x1ab92e));
            } else {
                view = emptyView;
            }
            oOOOoOoO._0000O000000ooOOoo0oo(view, 0);
        } else {
            ArrayList arrayList = new ArrayList<>();
            int count = ToastShower.length(jSONArray);
            for (int i = 0; i < count; i++) {
                try {
                    JSONObject jSONObject = O00O00O._0Oo0ooOO(jSONArray, i);
                    short[] ss = getShortArray();
                    int key = getIntFromObject(_0000O000000o00oOo00oOO.oOOOOooo());
                    int day = DialogInfoHelper.getInt(jSONObject,
                            decodeJsonKey(ss, 0x1ab223 ^ getIntFromObject(ItemIdKeys.getKeyObject()),
                            0x1aa7b5 ^ getIntFromObject(ConfigKeys.getKeyObject()), key ^ 0x1acd42));
                    if (ListContains.contains(_0000O000000ooO00o0o0.oOO0oOOO(), day)) {
                        ListAdder.add(arrayList,
                                ThemeHelper.elementAt(_0000O000000ooO00o0o0.oOO0oOOO(), day));
                    }
                } catch (JSONException e) {
                    ListItemHelper.report(e);
                }
            }
            DayCountAdapter dayCountAdapter = new DayCountAdapter(this, jSONArray);
            AdapterSetter.setData(dayCountAdapter, arrayList);
            ListItemHelper.setListener(dayCountAdapter, new ListCallback(arrayList, this));
            RecyclerView recyclerView = getDayListRecyclerView(this);
            short[] ss = getShortArray();
            int key = getIntFromObject(RecyclerKeys.getKeyObject());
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
            ViewVisibility.setVisibility(view, 0);
        }
    }
}
