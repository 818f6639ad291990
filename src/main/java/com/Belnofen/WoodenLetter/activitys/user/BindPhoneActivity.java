/*
 * Runs the phone-binding screen: onCreate inflates the layout, stores the phone field, the
 * send-code view and a ProgressHelper, and attaches a listener to the send-code view and one to
 * the submit button. Tapping the send-code view goes through handleSendCodeClick to
 * setupSendCodeButton, which launches a SendCodeAction job on that view. Tapping the button goes
 * through handleBindClick to onBindButtonClicked, which checks the network and the inputs and then
 * calls bindPhone to launch a BindPhoneRequest job. The static accessors and message helpers
 * return a field or a decoded string only when their level check passes, and null otherwise.
 * onCreate must run before either click path, because both read the fields it sets.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import activities.ActivityHelper;

import anchor.AnchorMarker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.o00o0O;
import androidx.appcompat.widget.Toolbar;
import androidx.preference._0oo0oO0O;

import arbor.ArborGuard;

import basalt.BasaltText;

import beacon.BeaconMarker;

import bridge.BridgeGuard;

import builders.StringBuilderHelper;

import canopy.CanopyMarker;

import clicks.ClickHandlerHelper;

import cn.lanrofen.webapp.WebAppMarker;

import cobalt.CobaltGuard;

import colors.ColorHelper;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.ErrorReporter;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.NetworkCheck;
import com.Belnofen.WoodenLetter.program.dailyutils.courier.CourierQuery;
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZo;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.ClickBinder;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryMarker;
import com.Belnofen.WoodenLetter.program.imageutils.ImageUtils;
import com.Belnofen.WoodenLetter.program.imageutils.facemerge.FaceMergeMarker;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifMarker;
import com.Belnofen.WoodenLetter.program.query.abbrquery.ProgressDialogs;
import com.Belnofen.WoodenLetter.program.query.whatanime.WhatAnimeQuery;
import com.Belnofen.WoodenLetter.program.textutils.tts.TtsEngine;
import com.Belnofen.WoodenLetter.services.download.DownloadTaskUtil;
import com.afollestad.rxkprefs._0oO00oo0;
import com.alipay.apmobilesecuritysdk.a._00o0o0o00o;
import com.alipay.apmobilesecuritysdk.common._0OO0oo0;
import com.alipay.apmobilesecuritysdk.e._0000O000000oo0o00oOO;
import com.bumptech.glide._0000O000000o0OOOoooO;
import com.google.android.material.behavior.oOO;
import com.google.android.material.card.oOOOoOoO;
import com.google.android.material.imageview._0O00O0oOo;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.oOOO0oO;
import com.google.gson.internal._0000O000000ooo0OOoo;
import com.quaneren._0000O000000o0O00OoO;
import com.quaneren.ooOooo0o;
import com.tencent.tauth._0000O000000ooO000o0;
import com.tencent.tauth.oO0oO00o;
import com.theartofdev.edmodo.cropper._0000O000000ooOO0Oo0O;
import com.bratetor.broad.oOooOoo;
import com.zjun.widget._0000O000000o00O0Oo0o0;

import content.ContentHelper;

import contexts.ContextHelper;

import counters.CounterHelper;

import decode.DecodeHelper;

import delta.DeltaMarker;

import dialogs.DialogShowHelper;

import dialogstate.DialogStateMarker;

import digits.DigitStringHelper;

import doubles.DoubleHelper;

import dune.DuneGuard;

import ember.EmberMarker;

import fabric.FabricGuard;

import flags.FlagMarker;

import glacier.GlacierMarker;

import glyph.GlyphDecoder;

import harbor.HarborGuard;

import harvest.HarvestGuard;

import id.zelory.compressor._0OOooOOo;

import ids.IdHelper;

import inlet.InletDecoder;

import inputlayout.TextInputLayoutHelper;

import intents.IntentStringHelper;

import it.sephiroth.android.library.imagezoom._0000O000000ooO00oOO;

import juniper.JuniperDecoder;

import lagoon.LagoonGuard;

import layouts.LayoutSetter;

import lists.ListHelper;

import lookup.EditTextReader;
import lookup.LookupMarker;
import lookup.ResourceLookup;

import meadow.MeadowMarker;

import mesa.MesaMarker;

import normalize.TextNormalizer;

import oasis.OasisMarker;

import okhttp3._0000O000000ooO00000;

import orbit.OrbitMarker;

import org.json.alipay._0000O000000ooOO000o;

import pebble.PebbleMarker;

import permissions.PermissionHelper;

import prism.PrismGuard;

import progress.ProgressHelper;

import quarry.QuarryMarker;

import reef.ReefMarker;

import registration.RegistrationCheck;

import runtime.RuntimeFlagHolder;

import session.SessionHelper;

import dialogs.DialogShower;

import sierra.SierraMarker;

import strings.StringResourceHelper;

import textset.TextSetter;

import themes.ThemeHelper;

import toast.ToastShower;

import tundra.TundraMarker;

import vale.ValeGuard;

import validation.TextValidator;

import vertex.VertexMarker;

import willow.WillowMarker;

/**
 * Decoded messages are all built the same way: strings() supplies the table, and each of the three
 * offsets is a constant xor-ed with hashValue of some seed or token.
 */
public final class BindPhoneActivity extends BaseActivity {
    // Encoded string table read by the decode helpers below.
    private static final short[] STRINGS = {};
    /**
     * Set in onCreate from the looked-up view; read through phoneInputOf by getPhoneNumber and by
     * the submit check.
     */
    private EditText phoneInput;
    /**
     * The view that starts code sending; it is also the view that bindPhone launches its request
     * job on, and the second argument of ProgressHelper.
     */
    private TextView sendCodeView;
    /**
     * Created in onCreate after sendCodeView is stored; setProgressVisible and
     * dismissProgressDialog act on it.
     */
    private ProgressHelper progressHelper;

    /**
     * Every helper of this shape passes the table and the three offsets to one decoder when its
     * level check holds, and returns null otherwise.
     */
    public static String clickedViewMessage(Object o, int i, int i1, int i4) {
        return StringResourceHelper.level() >= 0 ? GlyphDecoder.decode((short[]) o, i, i1, i4) : null;
    }

    /**
     * Casts the four arguments to the activity and three strings, then forwards them to bindPhone
     * in the order phone, password, code, but only when the gate returns a positive value.
     */
    public static void callBindPhone(Object o, Object o1, Object o2, Object o3) {
        if (_0000O000000ooO00oOO.o00OOO00() > 0) {
            ((BindPhoneActivity) o).bindPhone((String) o1, (String) o2, (String) o3);
        }
        if (BridgeGuard.level() >= 0) {
            Float f = Float.valueOf(InletDecoder.text(""));
            System.out.println(f);
        }
    }

    public static String phoneFieldMessage(Object o, int i, int i1, int i4) {
        return IdHelper.level() >= 0 ? DialogShowHelper.decode((short[]) o, i, i1, i4) : null;
    }

    public static String dismissFieldMessage(Object o, int i, int i1, int i4) {
        return _00o0o0o00o._0000O000000oo0OO0OoO() > 0 ? ContextHelper.decode((short[]) o, i, i1, i4) : null;
    }

    public static String phoneFilterText(Object o, int i, int i1, int i4) {
        return DuneGuard.level() >= 0 ? TextSetter.decode((short[]) o, i, i1, i4) : null;
    }

    public static String sendFieldMessage(Object o, int i, int i1, int i4) {
        return HarborGuard.level() <= 0 ? InletDecoder.decode((short[]) o, i, i1, i4) : null;
    }

    public static String bindClickParamMessage(Object o, int i, int i1, int i4) {
        return ImageUtils.level() > 0 ? _0oo0oO0O._0oO0Oo0OO((short[]) o, i, i1, i4) : null;
    }

    public static String sendClickParamMessage(Object o, int i, int i1, int i4) {
        return CobaltGuard.level() >= 0
                ? _0000O000000o00O0Oo0o0._0oooOo00o((short[]) o, i, i1, i4) : null;
    }

    /**
     * Gives back the shared table when DownloadTaskUtil.level() is at most 0, and null otherwise.
     */
    public static short[] strings() {
        return DownloadTaskUtil.level() <= 0 ? STRINGS : null;
    }

    // Key value that the decode offsets and view ids are xor-ed with.
    public static int hashValue(Object o) {
        // Returns 0 when the gate fails, so an offset such as 0x1abadf ^ hashValue(...) then stays
        // 0x1abadf unchanged.
        return _0000O000000o0O00OoO._0000O000000ooOO0oO() <= 0 ? _0000O000000ooOO000o.o0o0OoOo(o) : 0;
    }

    public static String progressFieldMessage(Object o, int i, int i1, int i4) {
        return EditTextReader.level() > 0 ? TextValidator.decode((short[]) o, i, i1, i4) : null;
    }

    public static String phoneViewMessage(Object o, int i, int i1, int i4) {
        return _0000O000000ooo0OOoo._0000O000000ooOO0Oo() >= 0
                ? StringBuilderHelper.decode((short[]) o, i, i1, i4) : null;
    }

    public BindPhoneActivity() {
        if (RegistrationCheck.level() <= 0) {
            Integer integer = Integer.valueOf(ContentHelper.text(""));
            System.out.println(integer);
        }
    }

    /**
     * Forwards to onBindButtonClicked only when DuneGuard.level() is strictly positive.
     */
    public static void callBindClick(Object o, Object o1, Object o2, Object o3) {
        if (DuneGuard.level() > 0) {
            onBindButtonClicked((BindPhoneActivity) o, (EditText) o1, (EditText) o2, (View) o3);
        }
    }

    public static String bindSendViewMessage(Object o, int i, int i1, int i4) {
        return DecodeHelper.level() < 0
                ? _0000O000000ooO00000._0Ooo000o((short[]) o, i, i1, i4) : null;
    }

    /**
     * These field accessors return the field when their check passes and null otherwise, so every
     * caller tests the result for null.
     */
    public static TextView sendCodeViewOf(Object o) {
        return _0000O000000o0OOOoooO._0000O000000oo0O0oO0o() > 0 ? ((BindPhoneActivity) o).sendCodeView : null;
    }

    public static String sendViewMessage(Object o, int i, int i1, int i4) {
        return oOooOoo._0o0OooOOO() < 0 ? JuniperDecoder.decode((short[]) o, i, i1, i4) : null;
    }

    public static EditText phoneInputOf(Object o) {
        return FabricGuard.level() <= 0 ? ((BindPhoneActivity) o).phoneInput : null;
    }

    public static void callSendCodeClick(Object o, Object o1) {
        if (HarvestGuard.level() >= 0) {
            setupSendCodeButton((BindPhoneActivity) o, (View) o1);
        }
    }

    public static String phoneInputMessage(Object o, int i, int i1, int i4) {
        return ValeGuard.level() <= 0 ? oOO._0000O000000o00OOooO0o_2((short[]) o, i, i1, i4) : null;
    }

    public static ProgressHelper progressHelperOf(Object o) {
        return CounterHelper.level() > 0 ? ((BindPhoneActivity) o).progressHelper : null;
    }

    public static String layoutViewMessage(Object o, int i, int i1, int i4) {
        return ArborGuard.level() < 0 ? o00o0O.o0OOOO0((short[]) o, i, i1, i4) : null;
    }

    /**
     * Only delegates to callSendCodeClick, which makes the call to setupSendCodeButton depend on
     * HarvestGuard.level() being at least 0.
     */
    public static void handleSendCodeClick(BindPhoneActivity activity, View view) {
        callSendCodeClick(activity, view);
    }

    /**
     * Passes both text fields and the clicked view on through callBindClick.
     */
    public static void handleBindClick(BindPhoneActivity activity, EditText text, EditText text1, View view) {
        callBindClick(activity, text, text1, view);
        if (TtsEngine.level() >= 0) {
            Integer integer = Integer.decode(CourierQuery.text(""));
            System.out.println(integer);
        }
    }

    /**
     * Shows the sending-data progress dialog before the request is launched, so the dialog covers
     * the whole network call; BindPhoneRequestCoroutine dismisses it when the call ends.
     */
    private final void bindPhone(String phone, String password, String code) {
        ProgressDialogs.show(this, R.string.hint_sending_data);
        TextView sendView = sendCodeViewOf(this);
        if (sendView == null) {
            short[] ss = strings();
            int i = hashValue(LagoonGuard.seed());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(bindSendViewMessage(ss,
                    0x1abadf ^ hashValue(IdHelper.seed()),
                    0x1ac902 ^ hashValue(ProgressDialogs.seed()), i ^ 0x1aa764));
            sendView = null;
        }
        // Starts the BindPhoneRequest job, which captures phone, password, code and this activity,
        // tied to the send-code view and run on PermissionHelper's dispatcher.
        RuntimeFlagHolder.launch(sendView, PermissionHelper.dispatcher(),
                new BindPhoneRequest(phone, password, code, this));
        if (IntentStringHelper.level() >= 0) {
            float parseFloat = Float.parseFloat(BasaltText.text(""));
            System.out.println(parseFloat);
        }
    }

    /**
     * Checks that the activity and the clicked view are not null, each with its own decoded
     * message, before it launches the send-code job on that view.
     */
    private static final void setupSendCodeButton(BindPhoneActivity _this, View view) {
        short[] ss = strings();
        int i = hashValue(ColorHelper.seed());
        DialogShower.checkParameter(_this,
                sendClickParamMessage(ss, hashValue(OasisMarker.seed()) ^ 0x6ea, 0x1aa738 ^ hashValue(OrbitMarker.seed()),
                i ^ 0x1ac19d));
        short[] ss1 = strings();
        int i1 = hashValue(GlacierMarker.seed());
        TextSetter.checkNotNull(view,
                clickedViewMessage(ss1, 0x1aaeae ^ hashValue(EmberMarker.seed()),
                0x1ac9cb ^ hashValue(DoubleHelper.seed()), i1 ^ 0x1ab5dd));
        RuntimeFlagHolder.launch(view, PermissionHelper.dispatcher(), new SendCodeAction(_this));
    }

    /**
     * Validates in a fixed order, and every failure ends in a single toast: no connection, then a
     * bad phone, then a bad code. Example: a phone value of 11 with no filter text and a code
     * value of 4 leads to callBindPhone and an early return with no toast.
     */
    private static final void onBindButtonClicked(BindPhoneActivity _this, EditText code, EditText password, View view) {
        short[] ss = strings();
        int i = hashValue(PebbleMarker.seed());
        DialogShower.checkParameter(_this,
                bindClickParamMessage(ss, 0x1aa792 ^ hashValue(RuntimeFlagHolder.seed()), 0xdc9b ^ hashValue(SierraMarker.seed()),
                i ^ 0x1ab0de));
        int messageId;
        // The connection is checked first, so no field is read while offline.
        if (!NetworkCheck.isConnected(ActivityHelper.baseActivityOf(_this))) {
            messageId = R.string.hint_no_internet;
        } else {
            // The text from the code field is normalized before it is checked; the phone text and
            // the password text are read and normalized the same way below.
            String edit = TextNormalizer.normalize(EditTextReader.textOf(code));
            EditText phoneInput = phoneInputOf(_this);
            if (phoneInput == null) {
                short[] ss1 = strings();
                int i4 = hashValue(WebAppMarker.seed());
                _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(phoneInputMessage(ss1, 0x1aab79 ^ hashValue(VertexMarker.seed()),
                        0x1aabeb ^ hashValue(DialogStateMarker.seed()), i4 ^ 0x1abd22));
                phoneInput = null;
            }
            String edit2 = TextNormalizer.normalize(EditTextReader.textOf(phoneInput));
            String edit3 = TextNormalizer.normalize(EditTextReader.textOf(password));
            // A phone whose value from oOOOoOoO._000O0000Oo is below 11, for example 10, goes
            // straight to textContentPhoneError.
            if (oOOOoOoO._000O0000Oo(edit2) >= 11) {
                short[] ss1 = strings();
                int i4 = hashValue(_0OOooOOo._0000O000000o00OoOOOo());
                // A phone text that contains the decoded filter text is rejected with the phone
                // error and not the code error.
                if (!TextValidator.containsText(edit2,
                        phoneFilterText(ss1, 0x1ab6c6 ^ hashValue(CanopyMarker.seed()),
                        0xdc5c ^ hashValue(_0oO00oo0.oOOooO()), i4 ^ 0x1ab75c), false, 2, null)) {
                    // The code must give exactly 4 here; a value of 3 or 5 shows
                    // hint_sms_code_error.
                    if (oOOOoOoO._000O0000Oo(edit) == 4) {
                        // The argument order matches bindPhone: the phone text, then the password
                        // text, then the code text.
                        callBindPhone(_this, edit2, edit3, edit);
                        return;
                    }
                    messageId = R.string.hint_sms_code_error;
                } else {
                    messageId = R.string.textContentPhoneError;
                }
            } else {
                messageId = R.string.textContentPhoneError;
            }
        }
        // Reached only when some check failed, with messageId naming that failure.
        ToastShower.show(_this, messageId);
        if (PrismGuard.level() <= 0) {
            Long l = Long.valueOf(_0000O000000ooOO0Oo0O._0oOoooooO(""));
            System.out.println(l);
        }
    }

    /**
     * Shows or hides the progress helper through ListHelper.toggle.
     */
    public void setProgressVisible(boolean visible) {
        ProgressHelper helper = progressHelperOf(this);
        if (helper == null) {
            short[] ss = strings();
            int i = hashValue(WelreZo.seed());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(progressFieldMessage(ss,
                    0xdc26 ^ hashValue(ReefMarker.seed()), 0x1ac58c ^ hashValue(_0OO0oo0.oo000ooo()),
                    i ^ 0x1ab52d));
            helper = null;
        }
        ListHelper.toggle(helper, visible);
    }

    /**
     * Hands the progress helper to ooOooo0o.ooOoOOOo.
     */
    public void dismissProgressDialog() {
        ProgressHelper helper = progressHelperOf(this);
        if (helper == null) {
            short[] ss = strings();
            int i = hashValue(TextInputLayoutHelper.seed());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(dismissFieldMessage(ss,
                    0x1ac15b ^ hashValue(SessionHelper.seed()),
                    0x1abd8c ^ hashValue(ResourceLookup.seed()), i ^ 0x1ac2dc));
            helper = null;
        }
        ooOooo0o.ooOoOOOo(helper);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view that gets the send-code listener at the end; it stays null unless the send-code
        // view is found.
        TextView view = null;
        super.onCreate(savedInstanceState);
        // The layout id is the constant xor-ed with hashValue of a token; when hashValue returns 0
        // the id is the constant itself. The view lookups below build their ids in the same way.
        LayoutSetter.setContent(this, 0x7f16bac2 ^ hashValue(WebAppMarker.token()));
        View inflate = ClickHandlerHelper.findView(this, 0x7f13cb3f ^ hashValue(BeaconMarker.seed()));
        short[] ss = strings();
        int i = hashValue(_0000O000000oo0o00oOO._0000O000000o000O0000Oo());
        TextSetter.checkNotNull(inflate,
                phoneViewMessage(ss, 0x1aa824 ^ hashValue(_0000O000000ooO000o0._0000O000000o0OoooOO()),
                0x1abe89 ^ hashValue(AnchorMarker.seed()), i ^ 0x1aacac));
        // Stored so that getPhoneNumber and the submit check can read the phone field later.
        this.phoneInput = (EditText) inflate;
        View inflate2 = ClickHandlerHelper.findView(this,
                0x7f0970a0 ^ hashValue(LookupMarker.seed())
                ^ hashValue(WordQueryMarker.seed()));
        short[] ss1 = strings();
        int i1 = hashValue(WillowMarker.seed());
        TextSetter.checkNotNull(inflate2,
                layoutViewMessage(ss1, 0x1ac8b4 ^ hashValue(oOOO0oO.oo0oo0oo()), 0x1aa799 ^ hashValue(DeltaMarker.seed()),
                i1 ^ 0x1ac41c));
        TextInputLayout textInputLayout = (TextInputLayout) inflate2;
        View inflate3 = ClickHandlerHelper.findView(this,
                0x7f0905d1 ^ hashValue(DigitStringHelper.seed()) ^ hashValue(FaceMergeMarker.seed()));
        short[] ss2 = strings();
        int i4 = hashValue(ResourceLookup.token());
        TextSetter.checkNotNull(inflate3,
                sendViewMessage(ss2, 0x1ac90e ^ hashValue(GifMarker.seed()),
                0x1ac264 ^ hashValue(MesaMarker.seed()), i4 ^ 0x1abe31));
        // Must be stored before the ProgressHelper is built and before the click listener is
        // attached, since both read it through sendCodeViewOf.
        this.sendCodeView = (TextView) inflate3;
        // The toolbar found here is handed to oO0oO00o._0oOo0Ooo together with the activity.
        oO0oO00o._0oOo0Ooo(this,
                (Toolbar) ClickHandlerHelper.findView(this,
                0x7f13b0e8 ^ hashValue(SessionHelper.token()) ^ hashValue(QuarryMarker.seed())));
        // These two fields and the button are passed to BindPhoneSubmitListener.
        EditText editText = (EditText) ClickHandlerHelper.findView(this, 0x7f13ae67 ^ hashValue(FlagMarker.seed()));
        EditText editText2 = (EditText) ClickHandlerHelper.findView(this, 0x7f13a413 ^ hashValue(TextValidator.seed()));
        Button button = (Button) ClickHandlerHelper.findView(this, 0x7f13abeb ^ hashValue(TundraMarker.seed()));
        BaseActivity baseActivity = ActivityHelper.baseActivityOf(this);
        TextView sendView = sendCodeViewOf(this);
        short[] ss3 = strings();
        int i5 = hashValue(_0O00O0oOo._0000O000000o0o0o0O0Oo());
        // Decoded once and used by both null checks on the send-code view below.
        String message = sendFieldMessage(ss3, 0x1ab228 ^ hashValue(ErrorReporter.seed()),
                0x1aa749 ^ hashValue(MeadowMarker.seed()), i5 ^ 0x1aa4b8);
        if (sendView == null) {
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(message);
            sendView = null;
        }
        // Needs the base activity and the send-code view, so it comes after both lookups.
        this.progressHelper = new ProgressHelper(baseActivity, sendView);
        TextView sendView2 = sendCodeViewOf(this);
        if (sendView2 == null) {
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(message);
        } else {
            view = sendView2;
        }
        // The send-code view gets the click listener, and the submit button gets the listener that
        // holds the two text fields.
        ClickBinder.setOnClick(view, new BindPhoneViewClickListener(this));
        WhatAnimeQuery.setOnClick(button, new BindPhoneSubmitListener(this, editText, editText2));
    }

    /**
     * Returns the normalized text of the phone field, read through the same accessor and null
     * handling as the submit check.
     */
    public final String getPhoneNumber() {
        EditText phoneInput = phoneInputOf(this);
        if (phoneInput == null) {
            short[] ss = strings();
            int i = hashValue(RegistrationCheck.seed());
            _0000O000000o0OOOoooO._0000O000000o00O000Oo0_2(phoneFieldMessage(ss,
                    0x1abd53 ^ hashValue(_0O00O0oOo._0oo00o0O()), 0x1ac9cb ^ hashValue(ThemeHelper.seed()),
                    i ^ 0xd457));
            phoneInput = null;
        }
        return TextNormalizer.normalize(EditTextReader.textOf(phoneInput));
    }
}
