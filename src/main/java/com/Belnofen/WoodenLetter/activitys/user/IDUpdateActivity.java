/*
 * Screen where the user enters a new ID and confirms it before it is sent. onCreate binds the
 * input field and submit button and attaches a click listener to one view.
 * onUNameSettingsButtonClick reads the field and shows a toast if it is empty. It shows a
 * confirmation dialog only when a check on the text passes, and a different toast otherwise. The
 * dialog's positive-button listener receives the entered text. On confirm, onConfirm hands it to
 * updateId, which acts on the submit button and launches a coroutine with the text.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import actions.PositiveButtons;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.helper.widget._000O00000Oo0oO00oOOO;
import androidx.fragment.app._000O00000Ooo00o0000;
import androidx.preference._0OOo0O0o;
import androidx.recyclerview.widget._000O00000Oo0oO00Oooo;
import androidx.renderscript._0000O000000o0ooO0OOo0;

import buttons.NegativeButtons;

import cancelkeys.CancelKeys;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DialogTitles;
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.WordQueryKeys;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.body.BodyTextLength;
import com.Belnofen.WoodenLetter.program.otherutils.random.MessageToast;
import com.google.android.material.progressindicator._000O00000Oo0OO0o0OO;
import com.litesuits.android.async._0oOoO000;
import com.yalantis.ucrop._000O00000OoOooOooo;

import contentkeys.ContentKeys;

import contexts.CoroutineContexts;

import dialogs.DialogShower;

import hosts.HostAccess;

import im.delight.android.webview._0oooo00oo;

import input.EditTextFocus;

import io.github.selnovio.coloredshadow._0o0OOo0;

import kotlinx.coroutines.scheduling.FormattedStrings;

import layoutkeys.LayoutKeys;

import messages.DialogMessages;

import net.lucode.hackware.magicindicator.oOOO00o0;

import org.apache.ftpserver.filesystem.nativefs.impl.o0ooO0oO;
import org.apache.log4j.lf5._0000O000000oo0o0Ooo0;
import org.apache.mina.filter.keepalive._0000O000000oooooOo0O;
import org.apache.mina.filter.util._0O00o0oo0;
import org.slf4j.helpers._0o0Oo0oOO;

import scopes.ActivityScopes;

import texts.TextValues;

import titlekeys.TitleKeys;

import views.ViewClicks;

import windows.WindowAccess;

public final class IDUpdateActivity extends BaseActivity {
    /**
     * Bound in onCreate; null until then, which is why the click handler checks it for null.
     */
    private EditText idEditText;
    /**
     * Bound in onCreate and read by updateId through readSubmitButton.
     */
    private Button submitButton;

    /**
     * The static helpers that take Object cast their argument to this activity and its parameters,
     * so any other type throws ClassCastException. They expose private fields and methods to code
     * outside this class.
     */
    public static Button readSubmitButton(Object o) {
        return ((IDUpdateActivity) o).submitButton;
    }

    public static void invokeConfirm(Object o, Object o1, Object o3, int i) {
        onConfirm((IDUpdateActivity) o, (String) o1, (DialogInterface) o3, i);
    }

    public static void invokeUpdateId(Object o, Object o1) {
        ((IDUpdateActivity) o).updateId((String) o1);
    }

    public static EditText readIdEditText(Object o) {
        return ((IDUpdateActivity) o).idEditText;
    }

    /**
     * Typed wrapper over invokeConfirm with the same argument order: activity, text, dialog,
     * button index.
     */
    public static void dispatchConfirm(IDUpdateActivity activity, String s1, DialogInterface di, int i) {
        invokeConfirm(activity, s1, di, i);
    }

    public static void dispatchViewClick(IDUpdateActivity activity, View view) {
        invokeViewClick(activity, view);
    }

    public static final Button getSubmitButton(IDUpdateActivity activity) {
        return readSubmitButton(activity);
    }

    /**
     * Ignores the clicked view; only the activity is passed on.
     */
    private static final void onViewClick(IDUpdateActivity activity, View view) {
        _000O00000Ooo00o0000._0000O000000ooo0O0o0(activity);
    }

    /**
     * The dialog and button index are dropped; only the entered text reaches updateId.
     */
    private static final void onConfirm(IDUpdateActivity activity, String s1, DialogInterface di, int i) {
        invokeUpdateId(activity, s1);
    }

    /**
     * s1 is the text captured when the dialog was built, not a fresh read of the field.
     */
    private final void updateId(String s1) {
        Button button = readSubmitButton(this);
        _0OOo0O0o._0000O000000o0O00OO0o(button);
        // runs the update in the background coroutine
        _0O00o0oo0.o0(ActivityScopes.scopeOf(this), CoroutineContexts.workerContext(),
                null, new IDUpdateActivity$a(s1, this, null),
                oOOO00o0._0000O000000ooOoo00o0 ^ 0xfffffd7e, null);
    }

    public static void invokeViewClick(Object o, Object o1) {
        onViewClick((IDUpdateActivity) o, (View) o1);
    }

    /**
     * Every resource id in onCreate is combined by XOR with a value from this method.
     */
    public static int resolveIdMask(Object o) {
        return _000O00000OoOooOooo.o0O0OOo(o);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // resource ids are stored masked and unmasked at runtime
        int layoutId = 2131504219 ^ 0x1ce1 ^ 0x212d ^ resolveIdMask(LayoutKeys.layoutKey());
        _000O00000Oo0oO00oOOO._0000O000000ooO00OO00(this, resolveIdMask(ContentKeys.contentKey()) ^ layoutId);
        Window window = WindowAccess.getWindow(HostAccess.getActivity(this));
        _000O00000Oo0OO0o0OO.setDecorFitsSystemWindows(window, false, 2, null);
        int editTextId = 2131304055 ^ resolveIdMask(_0000O000000oooooOo0O._000O00000Ooo0O0O0Oo());
        // Looked up only after setting the content view above; before that the lookup has no
        // layout to search.
        idEditText = (EditText) _0000O000000oo0o0Ooo0._0o000o0(this, resolveIdMask(_0o0OOo0.oo0O00oo()) ^ editTextId);
        int buttonMask = resolveIdMask(_000O00000Oo0oO00Oooo._0000O000000ooo0OO0oO());
        View view = _0000O000000oo0o0Ooo0._0o000o0(this, buttonMask ^ 2131995354);
        submitButton = (Button) view;
        int clickId = 2131300258 ^ 0xeb1 ^ resolveIdMask(_0oOoO000._0000O000000ooOo000Oo());
        int clickMask = resolveIdMask(WordQueryKeys.viewKey());
        // The listener object is built around this activity.
        ViewClicks.setOnClickListener(_0000O000000oo0o0Ooo0._0o000o0(this, clickId ^ clickMask), new i_2(this));
        BaseActivity activity = HostAccess.getActivity(this);
        // Runs after idEditText is assigned, so the field passed in is already bound.
        EditTextFocus.request(activity, readIdEditText(this));
    }

    /**
     * Takes the clicked view but never reads it.
     */
    public final void onUNameSettingsButtonClick(View view) {
        EditText text = readIdEditText(this);
        // With no bound field, null is passed on instead of calling into the view.
        Editable editable = text != null ? _0000O000000o0ooO0OOo0.O00Oo0O0(text) : null;
        String s2 = TextValues.valueOf(editable);
        // Empty input ends here with a toast, so no dialog is built.
        if (BodyTextLength.lengthOf(s2) == 0) {
            MessageToast.show(HostAccess.getActivity(this), 2131952271);
            return;
        }
        // Only when this check on the text returns true does the user get a confirmation step.
        if (o0ooO0oO._0oOo0oo00(s2)) {
            // The entered text is the sole format argument of the dialog message.
            String s4 = FormattedStrings.getString(HostAccess.getActivity(this),
                    _0o0Oo0oOO.ooOOo0o ^ 0x7f1305bf, new Object[]{s2});
            // Builder chain from the inside out: title, formatted message, positive button
            // carrying the text, then a negative button with no listener.
            DialogShower.show(NegativeButtons.set(PositiveButtons.set(DialogMessages.set(DialogTitles.set(
                    new androidx.appcompat.app.c_2.a_2(HostAccess.getActivity(this)),
                    0x7f1307e4 ^ TitleKeys.titleMask), s4),
                    0x7f130492 ^ _0oooo00oo._00oOo0o00o, new j_2(this, s2)),
                    0x1040126 ^ CancelKeys.cancelMask, null));
            return;
        }
        // Reached when the text is non-empty but the check above fails.
        MessageToast.show(HostAccess.getActivity(this), 2131951913);
    }
}
