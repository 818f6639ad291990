/*
 * Focus listener holding a TextInputLayout that passes each focus change to
 * InputHelper.onFocusChange, along with the host found through ConvertResourceHelper. The
 * constructor and onFocusChange each run a loop: a helper maps the current state string to a
 * number, XOR with a constant selects a case, and that case sets the next string or returns.
 * Numbers that match no case repeat the loop with the same string. The field is written in one
 * constructor case only.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.view.View;

import app.files.FileHelpers;
import app.media.InputHelper;

import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertResourceHelper;
import com.alipay.sdk.app._0000O000000oo0OOOo0o;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import config.ConfigHelper;

import results.ResultHelper;

public final class TextFocusListener implements View.OnFocusChangeListener {
    public TextInputLayout inputLayout;

    public TextFocusListener(TextInputLayout inputLayout) {
        String r = "\u06e6\u06e2\u06e2";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1aaae0) {
                case 4328:
                    return;
                case 27462:
                    this.inputLayout = inputLayout;
                    // At zero or below, an extra helper call runs before a different string is
                    // chosen. Either branch leaves the field set.
                    if (ConfigHelper.value() <= 0) {
                        _0000O000000oo0OOOo0o._0000O000000o0O00o0o0o();
                        r = "\u06df\u06e6\u06e6";
                        continue;
                    }
                    r = "\u06e4\u06e1\u06e5";
                    continue;
                case 27872:
                    // This case only sets r back to the constructor's starting string.
                    r = "\u06e6\u06e2\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        String r = "\u06e8\u06e2\u06e6";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1aaf1e) {
                case 100:
                    // A positive ResultHelper.value() resets r to the first string. Otherwise r is
                    // left unchanged.
                    if (ResultHelper.value() > 0) {
                        r = "\u06e8\u06e2\u06e6";
                    }
                    continue;
                case 1189:
                    return;
                case 26162:
                    // The host comes from this listener, and v and hasFocus are passed on as
                    // Android supplied them. FileHelpers.value() only chooses the following state
                    // string.
                    InputHelper.onFocusChange(ConvertResourceHelper.getHost(this), v, hasFocus);
                    r = FileHelpers.value() <= 0 ? "\u06e3\u06e3\u06e6" : "\u06e0\u06e7\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }
}
