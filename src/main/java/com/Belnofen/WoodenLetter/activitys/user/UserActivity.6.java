package com.Belnofen.WoodenLetter.activitys.user;

import dialogs.DialogDismisser;

import normalization.TextNormalizer;

import debugflags.DebugFlagHolder;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.o00o0O;
import androidx.viewpager2.adapter._0ooO0oO0;

import lists.ListHelper;
import textfields.TextFieldReader;

import formatting.ResourceFormatter;

import runtimeflags.RuntimeFlagHolder;

import intents.IntentStringHelper;

import buttons.ButtonBuilder;

import cn.lanrofen.databinding.model.BindingModelHelper;
import com.Belnofen.WoodenLetter.AppConfigHelper;
import com.Belnofen.WoodenLetter.activitys.search.SearchEntryHelper;
import com.Belnofen.WoodenLetter.activitys.user.member.BaseMemberActivity;
import com.Belnofen.WoodenLetter.app.dialog.PermissionDialogHelper;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.program.TextBuilderUtils;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeResult;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsEngine;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.Belnofen.WoodenLetter.ui.adapter.ListAdapterHelper;
import com.Belnofen.WoodenLetter.util.bidimap.BidiMapHelper;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.navigation.oOo00ooo;
import com.google.android.material.switchmaterial._0oOo00o0;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.tencent.tauth.oO0oO00o;
import integers.IntegerHelper;

import clicks.ClickSourceHelper;

import themes.ThemeHelper;

import counters.CounterHelper;

import statecounters.StateCounter;

import validation.TextValidator;
import flags.FlagStateHelper;

import digits.DigitStringHelper;

import viewmodels.ViewModelHelper;
import dialogs.DialogStateHelper;

import resources.ActivityResourceHelper;

import clickhandlers.ClickHandlerHelper;

import builders.StringBuilderHelper;

import colors.ColorHelper;
import lookup.ResourceLookup;
import lookup.EditTextReader;
import java.util.ArrayList;

import inputlayouts.TextInputLayoutHelper;
import dialogs.DialogShowHelper;

import views.ViewInflater;
import views.TextWatcherHelper;

import notifications.NotifyHelper;

import dialogs.DialogShower;

import kotlin.collections.oOOO00oo;

import kotlinx.coroutines.internal._0000O000000o0O0oOO0o;

import toasts.ToastHelper;

import logging.LogHelper;

import secondaryflags.SecondaryFlagHelper;

import permissions.PermissionHelper;

import identity.IdentityStore;

import sessions.SessionHelper;

import preferences.PreferenceReader;

import systeminfo.SystemInfoHelper;

import okhttp3._0000O000000ooO00000;
import okhttp3.internal.connection._0000O000000o0o0oOO000;

import doubles.DoubleHelper;
import messages.ToastShower;

import searchresults.SearchResultHelper;

import texttransform.TextTransformer;

import ids.IdHelper;

import tags.ItemTagHelper;

import adapters.ItemAdapter;

import dialog.AlertDialogBuilder;

import listitems.ListItemHelper;

import urls.UrlHelper;

import checks.TextSetter;

import colorres.ColorResolver;
import strings.StringResourceHelper;

import progress.ProgressHelper;

import itemids.ItemIdHelper;

import ints.IntHelper;
import content.ContentHelper;

import contexts.ContextHelper;
import activities.ActivityHelper;

import decoding.DecodeHelper;

import dialoginfo.DialogInfoHelper;

import params.ParamHelper;

public final class UserActivity extends BaseMemberActivity {

    public static void dispatchListItemClick(ArrayList list, UserActivity activity, ItemAdapter adapter, View view,
            int position) {
        onListItemClick(list, activity, adapter, view, position);
    }

    private static final void onPhoneConfirmClick(TextInputEditText text, UserActivity activity, View view) {
        short[] traceTable = stringTable();
        int traceKey = keyOf(TtsEngine.engineValue());
        DialogShower.trace(activity,
                decodePhoneConfirmTrace(traceTable, 0x1aa947 ^ keyOf(IdentityStore.identityValue()),
                0x1ab66e ^ keyOf(_00oOo0O0oO._0ooo0o00o()), traceKey ^ 0x1ac824));
        String phone = TextTransformer.toText(TextFieldReader.textOf(text));
        boolean isEmpty = DownloadTaskUtil.lengthOf(phone) == 0;
        short[] nameTable = stringTable();
        int nameKey = keyOf(PreferenceReader.preferenceValue());
        String fieldName = decodePhoneFieldName(nameTable, 0x1aadde ^ keyOf(ListAdapterHelper.adapterValue()),
                0x1ab683 ^ keyOf(ItemIdHelper.itemIdValue()), nameKey ^ 0x1ab089);
        if (isEmpty) {
            TextSetter.checkNotNull(text, fieldName);
            ViewModelHelper.setError(TextInputLayoutHelper.layoutOf(text),
                    StringResourceHelper.getString(activity,
                    0x7f111ea4 ^ keyOf(EditTextReader.readerValue())
                    ^ keyOf(DialogInfoHelper.infoValue())));
        } else {
            // Long enough input that does not match the decoded pattern goes on to the login request
            if (oOOOoOoO._000O0000Oo(phone) >= 11) {
                short[] prefixTable = stringTable();
                int prefixKey = keyOf(IdHelper.idValue());
                if (!TextValidator.matches(phone,
                        decodePhonePrefix(prefixTable, 0x1ab429 ^ keyOf(IntHelper.intValue()),
                        0xdc9d ^ keyOf(SecondaryFlagHelper.flagValue()), prefixKey ^ 0x1aaab8), false,
                        2, null)) {
                    oO0oO00o._0000O000000oo00o0o0O(activity, PermissionHelper.requestScope(),
                            new ChangePhoneLauncher(phone, activity));
                    if (CounterHelper.counterValue() <= 0) {
                        Integer integer = Integer.valueOf(BidiMapHelper.parseValue(""));
                        System.out.println(integer);
                    }
                    return;
                }
            }
            TextSetter.checkNotNull(text, fieldName);
            ViewModelHelper.setError(TextInputLayoutHelper.layoutOf(text),
                    StringResourceHelper.getString(activity,
                    0x7f111ac8 ^ keyOf(DialogStateHelper.stateValue()) ^ keyOf(RuntimeFlagHolder.flagValue())));
        }
    }

    public static void dispatchGuardedSaveClick(TextInputEditText text, TextInputEditText text1, UserActivity activity,
            View view) {
        onGuardedSaveClick(text, text1, activity, view);
    }

    private final void showPhoneDialog() {
        EditTextReader.show(ListHelper.setNegativeButton(ClickSourceHelper.setPositiveButton(BindingModelHelper.setMessage(WhatAnimeResult.setTitle(new AlertDialog.Builder(ActivityHelper.contextOf(this)),
                2131821602), 2131821052), android.R.string.ok, new AccountPermissionClickListener(this)), android.R.string.cancel,
                WordQueryHelper.emptyClickListener()));
        if (DebugFlagHolder.debugLevel() >= 0) {
            Double value = Double.valueOf(_0ooO0oO0._0000O000000o00O00O0OO(""));
            System.out.println(value);
        }
    }

    public static void dispatchConfirmDialogClick(UserActivity activity, String value, DialogInterface dialog,
            int which) {
        onConfirmDialogClick(activity, value, dialog, which);
    }

    private static final void onAccountPermissionClick(UserActivity activity, DialogInterface dialog, int which) {
        short[] table = stringTable();
        int key = keyOf(SearchEntryHelper.entryValue());
        DialogShower.trace(activity,
                decodePermissionTrace(table, 0x1aa5b4 ^ keyOf(ClickHandlerHelper.handlerValue()),
                0x1aa7a4 ^ keyOf(WelreZo.queryValue()), key ^ 0x1aa4bd));
        if (!PermissionDialogHelper.canProceed(ActivityHelper.contextOf(activity))) {
            ToastShower.show(ActivityHelper.contextOf(activity), 2131821216);
        } else {
            ClickHandlerHelper.apply(FlagStateHelper.currentState());
            ToastShower.show(ActivityHelper.contextOf(activity), 2131821051);
            _0000O000000o0O0oOO0o.oooooo00(ActivityHelper.contextOf(activity));
        }
    }

    public static void dispatchViewClick(View view) {
        onViewClick(view);
    }

    private static final void onFloatDialogClick(DialogInterface dialog, int which) {
        if (RuntimeFlagHolder.flagLevel() <= 0) {
            Float value = Float.valueOf(DoubleHelper.parseFloatValue(""));
            System.out.println(value);
        }
    }

    public static void dispatchChangeDialogClick(UserActivity activity, DialogInterface dialog, int which) {
        onChangeDialogClick(activity, dialog, which);
    }

    private final void showChangeDialog() {
        View view = ViewInflater.inflate(ContextHelper.layoutInflaterOf(this),
                0x7f0c76ce ^ keyOf(WelreZo.layoutValue())
                ^ keyOf(ItemTagHelper.tagValue()), null);
        AlertDialog dialog = AlertDialogBuilder.create(ListHelper.setNegativeButton(ClickSourceHelper.setPositiveButton(TextWatcherHelper.setView(WhatAnimeResult.setTitle(new AlertDialog.Builder(ActivityHelper.contextOf(this)),
                2131821011), view), android.R.string.ok, null), android.R.string.cancel, null));
        short[] table = stringTable();
        int key = keyOf(o00o0O._000o0o0Ooo());
        TextSetter.checkNotNull(dialog,
                decodeDialogLabel(table, 0x1ab017 ^ keyOf(SessionHelper.sessionValue()),
                0x1ac9f4 ^ keyOf(ListItemHelper.itemValue()), key ^ 0x1aac34));
        EditText firstInput = (EditText) TextValidator.findViewById(view,
                0x7f0912a9 ^ keyOf(oOOO00oo._0OoO0o0()) ^ keyOf(SearchResultHelper.resultValue()));
        EditText secondInput = (EditText) TextValidator.findViewById(view,
                0x7f090879 ^ keyOf(_0oOo00o0._0O0O00OO()) ^ keyOf(oO0oO00o.oo0OooOO()));
        DialogStateHelper.show(dialog);
        WhatAnimeQuery.setOnClickListener(ButtonBuilder.getButton(dialog, -1),
                new ChangeConfirmClickListener(firstInput, secondInput, this, dialog));
    }

    public static void dispatchChangeDialogAction(UserActivity activity, DialogInterface dialog, int which) {
        changeDialogAction(activity, dialog, which);
        if (ToastHelper.toastValue() <= 0) {
            String value = _0000O000000ooO00000._0O0oO00O("");
            System.out.println(value);
        }
    }

    private static final void validatePhoneChange(EditText text, EditText text1, UserActivity activity, AlertDialog dialog,
            View view) {
        short[] traceTable = stringTable();
        int traceKey = keyOf(AppConfigHelper.configValue());
        DialogShower.trace(activity,
                decodeValidateTrace(traceTable, 0x1ab1a5 ^ keyOf(ResourceLookup.lookupValue()),
                0x1abe9a ^ keyOf(ParamHelper.paramValue()), traceKey ^ 0x1aa525));
        short[] dialogTable = stringTable();
        int dialogKey = keyOf(ThemeHelper.themeValue());
        DialogShower.trace(dialog,
                decodeDialogTrace(dialogTable, 0x1aa9f7 ^ keyOf(IdentityStore.identityValue()),
                0x1aba85 ^ keyOf(ResourceLookup.indexValue()), dialogKey ^ 0x1aca7b));
        String first = TextNormalizer.normalize(EditTextReader.textOf(text));
        String second = TextNormalizer.normalize(EditTextReader.textOf(text1));
        StringBuilder builder = new StringBuilder();
        short[] prefixTable = stringTable();
        int prefixKey = keyOf(WordQueryHelper.wordValue());
        StringBuilderHelper.append(builder,
                decodeLogPrefix(prefixTable, 0x1aa952 ^ keyOf(ContentHelper.contentValue()),
                0x1ac588 ^ keyOf(ProgressHelper.progressValue()), prefixKey ^ 0x1abd74));
        StringBuilderHelper.append(builder, first);
        short[] separatorTable = stringTable();
        int separatorKey = keyOf(ContextHelper.contextValue());
        StringBuilderHelper.append(builder,
                decodeLogSeparator(separatorTable, 0x1aca77 ^ keyOf(CourierQuery.queryValue()),
                0xdc88 ^ keyOf(SecondaryFlagHelper.flagValue()), separatorKey ^ 0x1ab01d));
        StringBuilderHelper.append(builder, second);
        String message = TextBuilderUtils.asString(builder);
        short[] tagTable = stringTable();
        int tagKey = keyOf(DigitStringHelper.digitValue());
        ItemTagHelper.log(decodeLogTag(tagTable,
                0x1ab8b5 ^ keyOf(ColorHelper.colorValue()), 0x1aba29 ^ keyOf(IntegerHelper.integerValue()),
                tagKey ^ 0xd8e8), message);
        // Later checks override earlier ones: length, then mismatch, then empty input
        int errorRes;
        if (DownloadTaskUtil.lengthOf(first) != 0 && DownloadTaskUtil.lengthOf(second) != 0) {
            errorRes = -1;
        } else {
            errorRes = 2131821254;
        }
        if (!oOOO00oo.ooOOOo(first, second)) {
            errorRes = 2131820946;
        }
        if (oOOOoOoO._000O0000Oo(first) < 6 || oOOOoOoO._000O0000Oo(first) > 16) {
            errorRes = 2131821252;
        }
        if (errorRes != -1) {
            ToastShower.show(activity, errorRes);
            if (TextTransformer.transformValue() >= 0) {
                int parsed = Integer.parseInt(IntentStringHelper.stringValue(""));
                System.out.println(parsed);
            }
        } else {
            DialogDismisser.dismiss(dialog);
            submitChange(activity, first);
        }
    }

    public static void dispatchCodeSubmitClick(UserActivity activity, String first, String second, EditText text,
            AlertDialog dialog, View view) {
        onCodeSubmitClick(activity, first, second, text, dialog, view);
        if (LogHelper.logValue() >= 0) {
            Integer integer = Integer.valueOf(DigitStringHelper.parseDigits(""));
            System.out.println(integer);
        }
    }

    private final void showConfirmDialog(String displayValue, String actionValue) {
        String message = ResourceFormatter.getString(DebugFlagHolder.contextOf(this),
                0x7f11001e ^ keyOf(ActivityResourceHelper.resourceValue()) ^ keyOf(NotifyHelper.notifyValue()),
                new Object[]{displayValue, displayValue});
        short[] table = stringTable();
        int key = keyOf(SystemInfoHelper.systemValue());
        TextSetter.checkNotNull(message,
                decodeMessageLabel(table, 0x1aa5ea ^ keyOf(UrlHelper.urlValue()),
                0x1ab9d8 ^ keyOf(_0000O000000o0o0oOO000._0000O000000ooOOOOo()), key ^ 0x1abef4));
        Button button = ButtonBuilder.getButton(EditTextReader.show(ListHelper.setNegativeButton(ClickSourceHelper.setPositiveButton(oo0OOo0o._0000O000000oo0O0o(WhatAnimeResult.setTitle(new AlertDialog.Builder(ActivityHelper.contextOf(this)),
                2131821602), message), 2131821749, new ConfirmDialogClickListener(this, actionValue)), android.R.string.cancel, null)), -1);
        if (button != null) {
            DialogShowHelper.setTextColor(button,
                    ColorResolver.getColor(DebugFlagHolder.contextOf(this),
                    0x7f0608c6 ^ keyOf(ImageUtils.imageValue()) ^ keyOf(oOo00ooo._0O00Oo0Oo())));
        }
        if (StateCounter.stateValue() <= 0) {
            Long value = Long.decode(DecodeHelper.decodeValue(""));
            System.out.println(value);
        }
    }

    public static void dispatchPhoneChangeClick(EditText text, EditText text1, UserActivity activity, AlertDialog dialog,
            View view) {
        onPhoneChangeClick(text, text1, activity, dialog, view);
    }
}
