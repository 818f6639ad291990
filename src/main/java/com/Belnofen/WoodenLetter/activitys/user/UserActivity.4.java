package com.Belnofen.WoodenLetter.activitys.user;

import text.TextNormalizer;

import userfields.UserFieldReader;

import context.DebugFlagHolder;
import android.support.v4.graphics.drawable._0000O000000o0O00oo0Oo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.preference._0oo0oO0O;
import androidx.viewpager.widget._0000O000000ooO00OooO;

import scope.ResourceFormatter;
import system.SystemInfo;

import strings.StringHelper;
import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsHelper;
import com.Belnofen.WoodenLetter.activitys.settings.SettingsLauncher;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberActivity;
import com.Belnofen.WoodenLetter.model.UserInfoDataModel;
import com.Belnofen.WoodenLetter.program.dailyutils.UserInfoParser;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeHelper;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifUtils;
import com.Belnofen.WoodenLetter.program.query.location.model.LocationLabel;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.program.transcodeutils.TranscodeHelper;
import com.Belnofen.WoodenLetter.routers.Router;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.Belnofen.WoodenLetter.ui.adapter.ListAdapterHelper;
import com.alipay.android.app.o0OOoOo;
import com.alipay.android.app.oo0oo00o;
import com.bumptech.glide.load.data._0000O000000ooOOo00O0;
import com.google.android.material.checkbox._0000O000000o0O0OOo0O;
import com.google.android.material.timepicker._0000O000000ooO00o0o0;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.quaneren._0000O000000o0O00OoO;
import com.quaneren.ooOooo0o;
import com.tencent.open.web.security.o0o0Oo00;
import com.tencent.tauth.oO0oO00o;

import style.ErrorHelper;

import dialogs.DialogHelper;
import formatting.ShareHelper;

import dates.ToastHelper;

import sequences.ClickHandlerHelper;

import items.ListItemHelper;
import links.ViewHelper;

import colors.ColorHelper;

import java.text.ParseException;
import java.util.ArrayList;

import compat.MathHelper;

import presenter.DialogPresenter;

import permissions.PermissionHelper;

import arrays.TextFormatHelper;

import lists.ListHelper;

import ui.UiHelper;
import okhttp3.internal.connection._0000O000000o0o0oOO000;

import network.NetworkHelper;

import coroutines.TextTransformer;
import viewstate.ViewStateHelper;

import checks.ListSizeHelper;

import data.DataHelper;

import resources.ColorResolver;

import binding.BindDialog;

import progress.ProgressHelper;

import threads.ThreadHelper;

import formats.FormatHelper;

import time.TimeHelper;

import views.ViewUtils;

import parsing.ParseHelper;
import activities.ActivityHelper;

import toasts.ToastUtils;

import params.ParamHelper;

import cardsheet.CardCallback;
import cardsheet.CardInfo;
import app.adapter2.ItemAdapter;
import carddata.CardData;

public final class UserActivity extends MemberActivity {
    private CardInfo cardInfo;
    private UserInfoDataModel userInfo;

    private static final void handleItemClick(ArrayList list, UserActivity activity, ItemAdapter adapter, View view, int position) {

        Object item = ListHelper.getItem(list, position);

        // 强制类型转换
        CardData cardData = (CardData) item;

        Router router = getRouter(activity);
        if (router != null) {
            UiHelper.openRoute(router, ViewHelper.getRoutePath(cardData));
        }
    }

    private final void updateUserInfo(UserInfoDataModel info) {
        this.userInfo = info;
        UserInfoDataModel.UserBean userBean = UserInfoParser.getUserBean(info);
        ToastUtils.update(DialogPresenter.readValue(userBean));

        if ((FaceMergeHelper.getAccount(userBean) == null)
                && (FormatHelper.getContact(userBean) == null)
                && (ParamHelper.getIdentity(userBean) == null)
                && (_0000O000000o0O00oo0Oo.oO00o0oO(userBean) == null)) {
            o0OOoOo._0000O000000ooO0Oooo_2(ListHelper.makeToast(
                    ActivityHelper.getHost(this),
                    2131821777,
                    0));
            return;
        }

        TextView title = getTitleView(this);
        FaceMergeHelper.setText(title, oO0oO00o._0000O000000o0OoOoOo(getUserInfo(this)));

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
        String dateField = UserFieldReader.getDateField(userBean);
        if (dateField != null) {
            try {
                String dateText = ToastHelper.parseDate(dateField);

                // trims characters up to ' ' from both ends of dateText
                int end = DownloadTaskUtil.length(dateText) - 1;
                boolean startFound = false;
                int start = 0;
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

                int dateNumber = ooOooo0o._0000O000000o0OOOoO0(
                        TextNormalizer.asString(ClickHandlerHelper.subSequence(dateText, start, end + 1)));

                Button simpleDialog = getButton(this);
                DialogHelper.setButtonText(simpleDialog, 2131821406);
                if (dateNumber <= 2100 && status != 3) {

                    TextView welcomeAfterLogin = getEmptyView(this);
                    LocationLabel.setTextColor(welcomeAfterLogin, -9079435);

                    TextView welcomeAfterLogin2 = getEmptyView(this);

                    _0000O000000o0o0oOO000.ooOoOO0o();
                    short[] table = stringTable();
                    int key = resolveKey(ParseHelper.instance());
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
                ViewStateHelper.setTypeface(warning2, ErrorHelper.fromStyle(1));

                TextView warning3 = getEmptyView(this);
                LocationLabel.setTextColor(warning3, MathHelper.getColor(
                        ActivityHelper.getHost(this),
                        2131099949));

                Button warningDialog = getButton(this);
                o0o0Oo00._0000O000000oo0oOoOoO(warningDialog, false);
                return;
            } catch (ParseException e) {
                ThreadHelper.handle(e);
            }
        }
    }

    private final void initAccount() {
        BaseActivity host = ActivityHelper.getHost(this);
        short[] table = stringTable();
        int key = resolveKey(SystemInfo.instance());
        CardInfo cardInfo = WhatAnimeQuery.create(decodeName(table,
                0x1aaa65 ^ resolveKey(_0000O000000ooO00o0o0._0000O000000o0o0oOOO00()),
                0x1ab26f ^ resolveKey(ColorHelper.instance()), key ^ 0x1aac83), host);

        this.cardInfo = cardInfo;

        if (cardInfo != null && !o0OOoOo._0000O000000o0o00oOO0o(cardInfo)) {
            CardInfo info = getDialogHolder(this);
            if (info != null) {
                CardCallback callback = getCallback(this);
                short[] table1 = stringTable();
                int key1 = resolveKey(ListItemHelper.instance());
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
        oO0oO00o._0000O000000oo00o0o0O(this, PermissionHelper.backgroundContext(), new PhotoDialogLambda(type, this));
    }

    private final void loadDataWithArgs(String type, String currentValue) {
        oO0oO00o._0000O000000oo00o0o0O(this, PermissionHelper.backgroundContext(), new ChangePasswordTask(type, currentValue, this));
        if (TimeHelper.state() <= 0) {
            int parseInt = Integer.parseInt(oo0oo00o._0000O000000o0Oo0oO0o(""));
            System.out.println(parseInt);
        }
    }

    private final void launchSaveTask(String prefName, String fieldName, String input) {
        TextTransformer.launch(
                ResourceFormatter.globalScope(),
                PermissionHelper.backgroundContext(),
                null,
                new RequestNewPhone(prefName, fieldName, input, this, null),
                2,
                null
        );
    }

    private final void showSingleInput(String type) {
        oO0oO00o._0000O000000oo00o0o0O(this, PermissionHelper.backgroundContext(), new SetPasswordLambda(type, this));
    }

    private final void showBindDialog() {
        SettingsHelper.show(new BindDialog(ActivityHelper.getHost(this)), new BindCallback(this));
        if (_0000O000000o0O0OOo0O.oOOoo000() >= 0) {
            float parseFloat = Float.parseFloat(StringHelper.convert(""));
            System.out.println(parseFloat);
        }
    }

    private final void showPermissionDialog() {
        oO0oO00o._0000O000000oo00o0o0O(this, PermissionHelper.backgroundContext(), new UserInfoLambda(this));
    }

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
        if (userInfoData != null && (userBean = UserInfoParser.getUserBean(userInfoData)) != null) {
            nickname = _0000O000000o0O00oo0Oo.oO00o0oO(userBean);
        } else {
            nickname = null;
        }

        // a missing or blank value picks the first title
        ViewUtils.setTitle(nicknameDialog,
                (nickname == null || ListSizeHelper.isBlank(nickname)) ? 2131821543 : 2131821608);
        _0000O000000o0O00OoO._0000O000000ooOOO000(nicknameDialog, ProgressHelper.getFragmentManager(this), null);
    }

    public static void dispatchPhotoDialog(Object userActivity, Object type) {
        if (ShareHelper.state() <= 0) {
            ((UserActivity) userActivity).showPhotoDialog((String) type);
        }
    }
}
