/*
 * Screen where the user types a new user name and submits it. onCreate sets the layout and toolbar
 * and stores the input field and submit button in fields that the static getters read. A click on
 * the submit button reads the text. Empty text shows a toast, and text that passes
 * _00oOo0O0oO._0000O000000o0o0oO0OOo opens a confirmation dialog. Any other text shows a different
 * toast. Confirming goes through onConfirmName, dispatchConfirm and confirmNameChange to
 * requestSettingsUName, which disables the submit button and launches a SettingsUNameRequest on
 * the main dispatcher; that request re-enables a submit button when it finishes.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activities.ActivityHelper;

import alerts.ListHelper;

import anchors.AnchorKeys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ooOOoo0O;
import androidx.appcompat.view.menu.o00o0O;
import androidx.appcompat.widget.Toolbar;
import androidx.media.o00O00OO;

import booleans.BooleanKeys;

import builders.AlertDialogBuilder;

import cells.CellKeys;

import checks.CheckFlags;

import codecs.ShortCodec;

import colors.ColorHelper;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.activitys.settings.StringFormatter;
import com.Belnofen.WoodenLetter.program.TextBuilderUtils;
import com.Belnofen.WoodenLetter.program.dailyutils.DailyFlags;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryHelper;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeKeys;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.StitchKeys;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeResult;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.alipay.apmobilesecuritysdk.a._00o0o0o00o;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.bumptech.glide.load.data._0000O000000oo0oo0Ooo;
import com.flurry.sdk.oo0OOo0o;
import com.google.android.material.checkbox._0000O000000o0O0OOo0O;
import com.makeramen.roundedimageview._00oOo0O0oO;
import com.tencent.connect.common._0000O000000ooOOOO0O;
import com.tencent.open.web.security.o0o0Oo00;
import com.tencent.tauth._0000O000000ooO000o0;
import com.tencent.tauth.oO0oO00o;

import contexts.ContextHelper;

import controls.IntegerHelper;

import debug.DebugGate;

import dispatch.PermissionHelper;

import errors.ErrorFlags;

import inputs.EditTextReader;

import ints.IntHelper;

import items.ItemCodec;
import items.ItemTagHelper;

import labels.LabelKeys;

import launching.TextTransformer;

import layouts.LayoutSetter;

import lifecycles.ResourceFormatter;

import links.UrlHelper;

import markers.FloatText;
import markers.StateMarkers;

import me.zhanghai.android.materialprogressbar.internal._0000O000000oOooo0OO;

import models.ViewModelHelper;

import nodes.NodeKeys;

import numbers.NumberText;

import org.json.alipay._0000O000000ooOO000o;

import pins.PinKeys;

import prompts.ClickSourceHelper;

import regions.RegionFlags;
import regions.RegionKeys;

import results.ResultReader;

import slots.SlotKeys;

import states.StateFlags;

import switches.SwitchFlags;

import tags.TagKeys;

import terms.TermKeys;

import toasts.ToastHelper;

import toggles.ToggleFlags;

import tokens.TokenKeys;

import validation.DialogShower;

import values.TextSetter;

import views.ClickHandlerHelper;

public final class UserNameSettingsActivity extends BaseActivity {
    // Encoded string table read by the decode helpers below.
    private static final short[] encodedStrings = {};
    /**
     * Assigned in onCreate; until then it is null, and getNameInput returns null.
     */
    private EditText nameInput;
    /**
     * Assigned in onCreate after a requireValue check on the found view; requestSettingsUName
     * disables it while a request runs.
     */
    private Button submitButton;

    /**
     * Each static helper below reads a field, decodes a string or forwards a call only when its
     * gate check passes, and otherwise returns null or does nothing.
     */
    public static Button getSubmitButton(Object activity) {
        return DailyFlags.flag() > 0 ? ((UserNameSettingsActivity) activity).submitButton : null;
    }

    public static String decodeDialogCheck(Object data, int offset, int length, int seed) {
        return StateMarkers.flag() >= 0 ? DebugGate.decode((short[]) data, offset, length, seed) : null;
    }

    public static int toKey(Object source) {
        return RegionFlags.flag() > 0 ? _0000O000000ooOO000o.o0o0OoOo(source) : 0;
    }

    /**
     * Forwards the dialog's confirmation to the private confirmNameChange, so static callers can
     * reach it.
     */
    public static void dispatchConfirm(Object activity, Object name, Object dialog, int which) {
        if (ItemCodec.flag() > 0) {
            confirmNameChange((UserNameSettingsActivity) activity, (String) name, (DialogInterface) dialog, which);
        }
        if (IntHelper.flag() >= 0) {
            Double value = Double.valueOf(ViewModelHelper.numberText(""));
            System.out.println(value);
        }
    }

    public static String decodeClickCheck(Object data, int offset, int length, int seed) {
        return TextBuilderUtils.flag() < 0 ? ContextHelper.decode((short[]) data, offset, length, seed) : null;
    }

    public static String decodeNameArg(Object data, int offset, int length, int seed) {
        return AlertDialogBuilder.flag() < 0 ? _0000O000000ooOOOO0O._0O00oo0OO((short[]) data, offset, length, seed) : null;
    }

    public static short[] encodedData() {
        return StateFlags.flag() <= 0 ? encodedStrings : null;
    }

    /**
     * Static bridge to the private requestSettingsUName, used by confirmNameChange.
     */
    public static void dispatchRequest(Object activity, Object name) {
        if (ToggleFlags.flag() >= 0) {
            ((UserNameSettingsActivity) activity).requestSettingsUName((String) name);
        }
    }

    public static String decodeActivityArg(Object data, int offset, int length, int seed) {
        return ErrorFlags.flag() <= 0 ? o00O00OO.OooO0((short[]) data, offset, length, seed) : null;
    }

    public static String decodeViewCheck(Object data, int offset, int length, int seed) {
        return ColorHelper.flag() > 0 ? ShortCodec.decode((short[]) data, offset, length, seed) : null;
    }

    public UserNameSettingsActivity() {
        if (ItemTagHelper.flag() >= 0) {
            int parsed = Integer.parseInt(NumberText.text(""));
            System.out.println(parsed);
        }
    }

    public static String decodeButtonField(Object data, int offset, int length, int seed) {
        return CheckFlags.flag() >= 0
                ? _0000O000000oOooo0OO._0000O000000o0OoOo0oO((short[]) data, offset, length, seed) : null;
    }

    public static EditText getNameInput(Object activity) {
        return _0000O000000o0O0OOo0O.oOOoo000() < 0 ? ((UserNameSettingsActivity) activity).nameInput : null;
    }

    /**
     * Static entry point for a confirmation with the activity, the typed name, the dialog and the
     * clicked button index.
     */
    public static void onConfirmName(UserNameSettingsActivity activity, String name, DialogInterface dialog, int which) {
        dispatchConfirm(activity, name, dialog, which);
    }

    /**
     * Public accessor for the submit button, for code outside this class.
     */
    public static final Button accessSubmitButton(UserNameSettingsActivity activity) {
        return getSubmitButton(activity);
    }

    // Runs when the new name is confirmed in the dialog.
    private static final void confirmNameChange(UserNameSettingsActivity activity, String name, DialogInterface dialog, int which) {
        // Both the activity and the name pass requireArgument with decoded labels before the
        // request is dispatched.
        short[] data = encodedData();
        int activitySeed = toKey(BooleanKeys.key());
        DialogShower.requireArgument(activity,
                decodeActivityArg(data, 0x1ab2ff ^ toKey(AnchorKeys.key()),
                0x1aa77b ^ toKey(RegionKeys.key()), activitySeed ^ 0x1ab730));
        short[] nameData = encodedData();
        int nameSeed = toKey(ToastHelper.confirmKey());
        DialogShower.requireArgument(name,
                decodeNameArg(nameData,
                0x1abe84 ^ toKey(TermKeys.key()),
                0x1aa7de ^ toKey(ResultReader.key()), nameSeed ^ 0x1acf06));
        // Only reached after both argument checks have run.
        dispatchRequest(activity, name);
        if (SwitchFlags.flag() >= 0) {
            float parsed = Float.parseFloat(FloatText.text(""));
            System.out.println(parsed);
        }
    }

    private final void requestSettingsUName(String name) {
        // The button may be null if onCreate has not run or the getter's gate fails.
        Button button = getSubmitButton(this);
        if (button == null) {
            short[] data = encodedData();
            int seed = toKey(_0000O000000oo0oo0Ooo.o00oo());
            // A missing button passes a decoded field name to
            // _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2, and disableButton then receives
            // null.
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(decodeButtonField(data,
                    0x1aab72 ^ toKey(ToastHelper.requestKey()),
                    0xdbef ^ toKey(TokenKeys.key()), seed ^ 0x1ac71d));
            button = null;
        }
        // The button is disabled before launch so it cannot start a second request;
        // SettingsUNameRequest re-enables a submit button on success or failure.
        IntegerHelper.disableButton(button);
        // The new SettingsUNameRequest gets a null completion because it is a fresh coroutine
        // body; the main dispatcher keeps its UI updates on the main thread.
        TextTransformer.launch(ResourceFormatter.scope(), PermissionHelper.mainDispatcher(), null,
                new SettingsUNameRequest(name, this, null), 2, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must finish its setup before the layout and views are set.
        super.onCreate(savedInstanceState);
        // The layout id is formed by XOR-ing a constant with two derived keys.
        LayoutSetter.setLayout(this,
                0x7f0c1d1b ^ toKey(DebugGate.key())
                ^ toKey(o00o0O._000o0o0Ooo()));
        // Finds the toolbar by a derived id and passes it with the activity to oO0oO00o._0oOo0Ooo.
        oO0oO00o._0oOo0Ooo(this,
                (Toolbar) ClickHandlerHelper.findView(this,
                0x7f0908d7 ^ toKey(WelreZo.key())
                ^ toKey(LabelKeys.key())));
        // The input field is kept so the click handler can read the typed name later.
        nameInput = (EditText) ClickHandlerHelper.findView(this,
                0x7f0919fe ^ toKey(ViewModelHelper.key())
                ^ toKey(UrlHelper.key())); // 输入框
        View newButton = ClickHandlerHelper.findView(this,
                0x7f0977bd ^ toKey(TagKeys.key())
                ^ toKey(ooOOoo0O.o0O0O0O0()));
        short[] data = encodedData();
        int seed = toKey(StitchKeys.key());
        // The found view goes through requireValue with a decoded label before it is cast and
        // stored as submitButton.
        TextSetter.requireValue(newButton,
                decodeViewCheck(data, 0x1aab90 ^ toKey(NodeKeys.key()),
                0x1ac5f9 ^ toKey(o0o0Oo00.ooooOOO()), seed ^ 0x1ab4b9));
        submitButton = (Button) newButton;
    }

    public final void onUNameSettingsButtonClick(View v) {
        EditText input = getNameInput(this);
        // A missing input field gives null to stringOf instead of calling readText on it.
        String inputText = TextTransformer.stringOf(input == null ? null : EditTextReader.readText(input));
        // Only a length of zero counts as invalid here; every other text goes on to the next
        // check.
        boolean isUserNameInvalid = DownloadTaskUtil.lengthOf(inputText) == 0;
        short[] data = encodedData();
        int seed = toKey(PinKeys.key());
        // checkName labels the requireValue check on the activity used for the toast in both
        // rejection paths.
        String checkName = decodeClickCheck(data, 0x1aaec8 ^ toKey(CellKeys.key()),
                0x1ab6cc ^ toKey(_00o0o0o00o._0000O000000ooOO0Oo0o()), seed ^ 0x1ac0f1);
        BaseActivity activity;
        int messageId;
        // Empty input shows a toast and skips the dialog.
        if (isUserNameInvalid) {
            activity = ActivityHelper.activityOf(this);
            TextSetter.requireValue(activity, checkName);
            messageId = 2131821108;
        } else {
            // For text that passes this check, the message is formatted with the typed name and
            // the dialog gets a title, that message, a confirm button bound to ConfirmNameListener
            // with the name, and cancel with no listener.
            if (_00oOo0O0oO._0000O000000o0o0oO0OOo(inputText)) {
                String message = StringFormatter.formatString(ActivityHelper.activityOf(this), 2131821748, new Object[]{inputText});
                short[] messageData = encodedData();
                int messageSeed = toKey(_0000O000000ooO000o0._0000O000000o0OoooOO());
                TextSetter.requireValue(message,
                        decodeDialogCheck(messageData, 0x1ac57a ^ toKey(SlotKeys.key()),
                        0xdc6e ^ toKey(FaceMergeKeys.key()), messageSeed ^ 0x1aa456));
                EditTextReader.showDialog(ListHelper.setNegativeButton(ClickSourceHelper.setPositiveButton(oo0OOo0o._0000O000000oo0O0o(WhatAnimeResult.setTitle(new AlertDialog.Builder(ActivityHelper.activityOf(this)),
                        2131821602), message), 2131821444, new ConfirmNameListener(this, inputText)), android.R.string.cancel, null));
                // Returns early so the shared toast below is not shown once the dialog is up.
                return;
            }
            // Non-empty text that fails the check shows a different toast.
            activity = ActivityHelper.activityOf(this);
            TextSetter.requireValue(activity, checkName);
            messageId = 2131820852;
        }
        // Shared toast for both rejection paths, using the message id chosen above.
        WordQueryHelper.showToast(activity, messageId);
    }
}
