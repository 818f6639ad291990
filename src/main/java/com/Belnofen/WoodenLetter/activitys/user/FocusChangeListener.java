/*
 * Focus listener holding a TextInputLayout. On each focus change it passes the host, looked up
 * from this listener through HostHelper, with the view and its focus flag to a handler. The
 * constructor and onFocusChange are loops that map a state string to a switch case through a
 * helper number XORed with a constant. A case either does work and sets the next string or
 * returns. Numbers with no case loop again.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.view.View;

import buttonstate.HostHelper;

import com.Belnofen.WoodenLetter.databinding.DialogUtils;
import com.Belnofen.WoodenLetter.util.bidimap.BidiMapCheck;
import com.alipay.apmobilesecuritysdk.common._0000O000000o0o0O0O;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import app.prefs.ObfuscatedHelper;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Input layout this listener was created for. It is assigned only in the constructor's 7450
     * case.
     */
    public TextInputLayout inputLayout;

    public FocusChangeListener(TextInputLayout inputLayout) {
        String r = "\u06e1\u06e6\u06e3";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1ab244) {
                case 131:
                    r = "\u06e1\u06e6\u06e3";
                    continue;
                case 7450:
                    this.inputLayout = inputLayout;
                    r = ObfuscatedHelper.value() >= 0 ? "\u06e6\u06e5\u06e2" : "\u06df\u06e8";
                    continue;
                case 1730989:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        String r = "\u06e4\u06e6\u06e4";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1abe7f) {
                case 64:
                    // A negative BidiMapCheck.value() sends r back to the method's first string.
                    if (BidiMapCheck.value() >= 0) {
                        DialogUtils.value();
                        continue;
                    }
                    r = "\u06e4\u06e6\u06e4";
                    continue;
                case 1245:
                    // hasFocus is true when view gains focus and false when it loses it. Both
                    // cases reach the handler.
                    _0000O000000o0o0O0O._0000O000000o0o0Oo00(HostHelper.getHost(this), view, hasFocus);
                    r = "\u06e1\u06e6\u06e1";
                    continue;
                case 4387:
                    return;
                default:
                    continue;
            }
        }
    }
}
