package com.Belnofen.WoodenLetter.activitys.user;

import accountfield.AccountFieldKey;

import accounttext.AccountTextKey;

import activities.ActivityHelper;

import alert.AccountErrorKey;
import dialog.AlertDialogBuilder;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.o00o0O;
import androidx.browser.browseractions._0000O000000ooO0OO00O;
import androidx.core.app._0OooO000;
import androidx.preference._0oo0oO0O;

import builders.ListHelper;

import buttonkeys.ButtonKeys;

import buttons.ButtonBuilder;

import changelayout.ChangeLayoutKey;

import changesalt.ChangeLayoutSalt;

import dialogs.DialogShower;

import cn.lanrofen.databinding.model.BindingModelHelper;

import codeerror.CodeErrorKey;

import codefield.CodeFieldKey;

import codeview.CodeViewKey;

import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.activitys.user.member.MemberBaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.ClickBinder;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.devicetools.wifi.WifiKey;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifKey;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeResult;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsEngine;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.Belnofen.WoodenLetter.ui.adapter.AdapterKey;
import com.Belnofen.WoodenLetter.util.bidimap.BidiMapHelper;
import com.alipay.android.app.o0OOoOo;
import com.alipay.apmobilesecuritysdk.d.ooO0oOOO;
import com.alipay.apmobilesecuritysdk.face._0o0O0Oo00;
import com.alipay.tscenter.biz.rpc.report.general._0000O000000o0O0Oo0oO;
import com.alipay.tscenter.biz.rpc.report.general.model.oOOo0oo0;
import com.chad.library._000O00O00oO;
import com.google.android.material.bottomappbar.O00oOoO0;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.imageview._0O00O0oOo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.litesuits.android.async.oo00oooo;
import com.litesuits.common.service._0Oo00OOO;
import com.shawnlin.numberpicker.oOoOOO0O;
import com.zhihu.matisse.ui.oOO00OO;

import confirmfield.ConfirmFieldKey;

import contexts.ContextHelper;

import decoding.ShortDecoder;

import dialogs.DialogDismisser;

import dialogs.DialogStateHelper;

import dialogtext.DialogTextKey;

import dialogview.DialogViewSetter;

import dimens.Dimens;

import lookup.EditTextReader;

import errors.ViewModelHelper;

import status.StatusGate;

import hint.NotifyHelper;

import im.delight.android.webview.oooo00o0;

import inflate.TextWatcherHelper;
import inflate.ViewInflater;

import input.TextFieldReader;

import inputlayout.TextInputLayoutHelper;

import inputlayoutkey.InputLayoutKey;

import it.sephiroth.android.library.imagezoom._0000O000000ooO00oOO;

import kotlin.collections.oOOO00oo;

import layoutparams.LayoutParamsReader;

import me.zhanghai.android.materialprogressbar.internal._0000O000000ooO0oOooO;
import me.zhanghai.android.materialprogressbar.o0000O0O;

import oldfield.OldFieldKey;

import params.ParamHelper;

import paramskey.ParamsKey;

import passwordfield.PasswordFieldKey;

import positive.ClickSourceHelper;

import resources.DebugFlagHolder;

import search.SearchResultHelper;

import secondfield.SecondFieldKey;

import secondkey.SubmitSecondKey;

import session.SessionHelper;

import setter.TextSetter;

import sharedkey.SharedKey;

import strings.StringResourceHelper;

import submitgate.SubmitGate;

import submitkey.SubmitKey;

import text.TextNormalizer;

import timer.TextViewController;

import toast.ToastShower;

import transform.TextTransformer;

import v4.NumberText;

import verifygate.VerifyGate;

import verifykey.VerifyDecodeKey;

import verifylayout.VerifyLayoutKey;

import viewhelper.ViewHelper;

import views.TextValidator;

public final class UserActivity extends MemberBaseActivity {
    private TextViewController adapter;
    private AlertDialog dialog;

    public static String decodeString(Object obj1, int i1, int i2, int i3) {
        return WordQueryHelper.check() < 0 ? SearchResultHelper.decode((short[]) obj1, i1, i2, i3) : null;
    }

    public static String decodeStringK(Object obj1, int i1, int i2, int i3) {
        return O00oOoO0.oooo0OO() <= 0 ? ShortDecoder.decode((short[]) obj1, i1, i2, i3) : null;
    }

    private final void showRegisterDialog() {
        View view = ViewInflater.inflate(ContextHelper.getLayoutInflater(this),
                0x7f0c1155 ^ maskOf(ChangeLayoutKey.value()) ^ maskOf(ChangeLayoutSalt.value()), null);
        EditText edPhone = (EditText) TextValidator.findViewById(view, 0x7f13ac4d ^ maskOf(OldFieldKey.value()));
        EditText edNick = (EditText) TextValidator.findViewById(view,
                0x7f097de8 ^ maskOf(SecondFieldKey.value()) ^ maskOf(BindingModelHelper.key()));
        EditText edPwd = (EditText) TextValidator.findViewById(view,
                0x7f13a836 ^ maskOf(ConfirmFieldKey.value()));
        AlertDialog neutralButton = AlertDialogBuilder.create(ListHelper.setNegativeButton(ClickSourceHelper.setPositiveButton(TextWatcherHelper.setView(WhatAnimeResult.setTitle(new AlertDialog.Builder(ActivityHelper.getContext(this)),
                2131821134), view), 2131821132, null), android.R.string.cancel, null));
        short[] table = stringTable();
        int key = maskOf(DialogTextKey.value());
        TextSetter.setText(neutralButton,
                decodeDialogText(table, 0x1ac0b5 ^ maskOf(_0000O000000o0O0Oo0oO._0000O000000ooOOooOoO()),
                0x1ac97f ^ maskOf(_0OooO000._0000O000000o00O000ooo()), key ^ 0xd999));
        DialogStateHelper.show(neutralButton);
        // The positive button is rebound so that a failed check keeps the dialog open.
        WhatAnimeQuery.setOnClickListener(ButtonBuilder.getButton(neutralButton, -1),
                new RegisterConfirmListener(edPhone, edNick, edPwd, this, neutralButton));
    }

    private static final void onRegisterConfirm(EditText edPhone, EditText edNick, EditText edPwd, UserActivity userActivity,
            AlertDialog neutralButton, View view) {
        short[] table = stringTable();
        int key = maskOf(AdapterKey.value());
        DialogShower.checkNotNull(userActivity,
                decodeConfirmActivityArg(table, 0x1ab721 ^ maskOf(SharedKey.value()),
                0x1aaf39 ^ maskOf(AppConfigHelper.key()), key ^ 0x1aa0e4));
        short[] table1 = stringTable();
        int key1 = maskOf(ViewHelper.key());
        DialogShower.checkNotNull(neutralButton,
                decodeConfirmDialogArg(table1, 0x1ac401 ^ maskOf(_0Oo00OOO._0000O000000o0OOOo0oo()),
                0x1aab06 ^ maskOf(oo00oooo._0000O000000oo0O0000o()), key1 ^ 0x1ab177));
        String s1 = TextNormalizer.normalize(EditTextReader.getText(edPhone));
        String s2 = TextNormalizer.normalize(EditTextReader.getText(edNick));
        String s3 = TextNormalizer.normalize(EditTextReader.getText(edPwd));
        // Each later failing check replaces the message of an earlier one; -1 means all checks passed.
        int messageId;
        if ((DownloadTaskUtil.length(s2) == 0 ? 1 : 0) == 0 && (DownloadTaskUtil.length(s1) == 0 ? 1 : 0) == 0
                && (DownloadTaskUtil.length(s3) != 0 ? 0 : 1) == 0) {
            messageId = -1;
        } else {
            messageId = 2131821254;
        }
        if (!oOOO00oo.ooOOOo(s2, s3)) {
            messageId = 2131820946;
        }
        if (oOOO00oo.ooOOOo(s2, s1)) {
            messageId = 2131820676;
        }
        if (oOOOoOoO._000O0000Oo(s2) < 6 || oOOOoOoO._000O0000Oo(s2) > 16) {
            messageId = 2131821252;
        }
        if (messageId != -1) {
            ToastShower.show(userActivity, messageId);
        } else {
            DialogDismisser.dismiss(neutralButton);
            requestPasswordChange(userActivity, s1, s2);
            if (o00o0O._0000O000000o0OOOoo0() <= 0) {
                double parseDouble = Double.parseDouble(ooO0oOOO._0000O000000o0OO0O0o0(""));
                System.out.println(parseDouble);
            }
        }
    }

    public static void onViewClick(UserActivity activity, View view) {
        handleViewClick(activity, view);
        if (StatusGate.check() <= 0) {
            Double d2 = Double.valueOf(TtsEngine.readNumber(""));
            System.out.println(d2);
        }
    }

    private final void showVerifyDialog() {
        AlertDialog current = accessDialog(this);
        // The dialog is built once and shown again on later calls.
        if (current == null) {
            View view = ViewInflater.inflate(ContextHelper.getLayoutInflater(this),
                    0x7f16baab ^ maskOf(VerifyLayoutKey.value()), null);
            TextInputEditText text = (TextInputEditText) TextValidator.findViewById(view,
                    0x7f097db8 ^ maskOf(AccountFieldKey.value()) ^ maskOf(_0oo0oO0O.oO000O0o()));
            TextInputEditText text1 = (TextInputEditText) TextValidator.findViewById(view,
                    0x7f090d45 ^ maskOf(TextWatcherHelper.codeFieldKey()) ^ maskOf(_000O00O00oO._0OOo0OO()));
            TextView view1 = (TextView) TextValidator.findViewById(view,
                    0x7f13aa3f ^ maskOf(CodeViewKey.value()));
            adapter = new TextViewController(ActivityHelper.getContext(this), view1);
            Button button = (Button) TextValidator.findViewById(view,
                    0x7f13b788 ^ maskOf(SharedKey.value()));
            dialog = EditTextReader.show(TextWatcherHelper.setView(new AlertDialog.Builder(ActivityHelper.getContext(this)),
                    view));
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

    public static void onDialogClick(DialogInterface di, int i1) {
        handleDialogClick(di, i1);
    }

    private static final void onChangeClicked(TextInputEditText text, TextInputEditText text1, UserActivity activity, View view) {
        short[] table = stringTable();
        int key = maskOf(VerifyDecodeKey.value());
        DialogShower.checkNotNull(activity,
                decodeVerifyActivityArg(table, 0x1ac0d6 ^ maskOf(BidiMapHelper.key()),
                0x1ac8ef ^ maskOf(CourierQuery.key()), key ^ 0x1ab952));
        String s1 = TextTransformer.asString(TextFieldReader.getText(text));
        String s2 = TextTransformer.asString(TextFieldReader.getText(text1));
        int length = DownloadTaskUtil.length(s1);
        int i1 = 1;
        if ((length == 0 ? 1 : 0) != 0) {
            short[] table1 = stringTable();
            int key1 = maskOf(LayoutParamsReader.key());
            TextSetter.setText(text,
                    decodeFirstFieldText(table1, 0x1ab36b ^ maskOf(AccountTextKey.value()),
                    0xdc14 ^ maskOf(o0000O0O.o000o0Oo()), key1 ^ 0xde9c));
            ViewModelHelper.setError(TextInputLayoutHelper.layoutOf(text),
                    StringResourceHelper.getString(activity,
                    0x7f110bdb ^ maskOf(oooo00o0.oOOoOo()) ^ maskOf(AccountErrorKey.value())));
        } else if ((DownloadTaskUtil.length(s2) != 0 ? 0 : i1) != 0) {
            short[] table1 = stringTable();
            int key1 = maskOf(_000O00O00oO.oO0O0OO0());
            TextSetter.setText(text1,
                    decodeSecondFieldText(table1, 0x1aaa23 ^ maskOf(GifKey.value()),
                    0x1ab24c ^ maskOf(CodeFieldKey.value()), key1 ^ 0x1ac582));
            ViewModelHelper.setError(TextInputLayoutHelper.layoutOf(text1),
                    StringResourceHelper.getString(activity, 0x7f0bc0a3 ^ maskOf(CodeErrorKey.value())));
        } else {
            AlertDialog.Builder builder = DialogViewSetter.setView(WhatAnimeResult.setTitle(new AlertDialog.Builder(ActivityHelper.getContext(activity)),
                    2131821430), 2131493010);
            ViewGroup.LayoutParams params = null;
            AlertDialog submitDialog = EditTextReader.show(ClickSourceHelper.setPositiveButton(builder, 2131820716, null));
            Button button = ButtonBuilder.getButton(submitDialog, -1);
            short[] table1 = stringTable();
            int key1 = maskOf(oOoOOO0O.oOOo00o());
            TextSetter.setText(button,
                    decodeSubmitButtonText(table1, 0x1ab6ac ^ maskOf(_0000O000000ooO0oOooO._0000O000000o0O0OooO0()),
                    0x1aab10 ^ maskOf(ButtonKeys.buttonTextKey()), key1 ^ 0x1acb77));
            EditText text2 = (EditText) o0OOoOo.oo0O0Ooo(submitDialog, 0x7f13b3cc ^ maskOf(PasswordFieldKey.value()));
            TextInputLayout layout = (TextInputLayout) o0OOoOo.oo0O0Ooo(submitDialog,
                    0x7f090230 ^ maskOf(InputLayoutKey.value()) ^ maskOf(ButtonKeys.inputLayoutKey()));
            if (layout != null) {
                params = LayoutParamsReader.getLayoutParams(layout);
            }
            short[] table2 = stringTable();
            int key2 = maskOf(ParamHelper.key());
            _0o0O0Oo00.oOOOoo(params,
                    decodeLayoutParamsArg(table2, 0x1abc17 ^ maskOf(ParamsKey.value()),
                    0x1aa7ec ^ maskOf(_0O00O0oOo._0000O000000o0o0o0O0Oo()), key2 ^ 0x1ab744));
            ((LinearLayout.LayoutParams) params).bottomMargin = Dimens.getDimensionPixelSize(DebugFlagHolder.getResources(ActivityHelper.getContext(activity)),
                    2131165671);
            int i2 = Dimens.dpToPx(ActivityHelper.getContext(activity), 16.0F);
            int i4 = i2 * 2;
            _0000O000000ooO0OO00O.ooooO0oO(layout, i4, i2, i4, 0);
            NotifyHelper.setHint(layout,
                    StringResourceHelper.getString(ActivityHelper.getContext(activity), 0x7f0bc837 ^ maskOf(TextInputLayoutHelper.hintKey())));
            _0000O000000ooO00oOO.o0OOO00(button, new SubmitClickListener(activity, s2, s1, text2, submitDialog));
        }
    }

    public static void onRegisterConfirmClicked(EditText edPhone, EditText edNick, EditText edPwd, UserActivity userActivity,
            AlertDialog neutralButton, View view) {
        dispatchRegisterConfirm(edPhone, edNick, edPwd, userActivity, neutralButton, view);
    }

    private static final void sendUpdateRequest(UserActivity userActivity, String userName, String userId, EditText edPhone,
            AlertDialog neutralButton, View view) {
        short[] table = stringTable();
        int key = maskOf(SessionHelper.key());
        DialogShower.checkNotNull(userActivity,
                decodeSubmitActivityArg(table, 0x1ac7e9 ^ maskOf(SubmitKey.value()),
                0x1ab6f8 ^ maskOf(NotifyHelper.key()), key ^ 0x1ac07b));
        short[] table1 = stringTable();
        int key1 = maskOf(oooo00o0.o0OOoO0o());
        DialogShower.checkNotNull(userName,
                decodeSubmitFirstArg(table1, 0x1acb79 ^ maskOf(WifiKey.value()),
                0x1aaf9e ^ maskOf(oOOo0oo0._0000O000000oo0oOooOo()), key1 ^ 0xd13b));
        short[] table2 = stringTable();
        int key2 = maskOf(SubmitSecondKey.value());
        DialogShower.checkNotNull(userId,
                decodeSubmitSecondArg(table2, 0x1aa508 ^ maskOf(ButtonKeys.submitKey()),
                0x1aab5e ^ maskOf(oOO00OO.o000O00()), key2 ^ 0x1aa01a));
        submitVerification(userActivity, userName, userId,
                TextTransformer.asString(edPhone == null ? null : EditTextReader.getText(edPhone)));
        DialogDismisser.dismiss(neutralButton);
        if (SubmitGate.check() >= 0) {
            Double d2 = Double.valueOf(NumberText.read(""));
            System.out.println(d2);
        }
    }
}
