/*
 * Click listener for an AccountDeleteFragment. Its onClick passes the host, taken from this
 * listener through ArgonHelper, and the clicked view to a radio-button helper's handler. The
 * constructor and onClick each dispatch in a loop: the helper number for the current state string,
 * XORed with a constant, selects a case. Every case either sets the next string or returns, and
 * any number without a case repeats the loop unchanged. host is written in just one constructor
 * case.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.view.View;

import app.decode.JsonHelper;
import app.glue.MessageBridge;
import app.text.ContextHelper;

import com.Belnofen.WoodenLetter.activitys.settings.SettingsKeys;
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonHelper;
import com.google.android.material.radiobutton._0000O000000o0O0OOoO;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

public final class ViewClickListener implements View.OnClickListener {
    public AccountDeleteFragment host;

    public ViewClickListener(AccountDeleteFragment host) {
        String r = "\u06e0\u06e3\u06e6";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1ac948) {
                case 192:
                    return;
                case 25099:
                    this.host = host;
                    // r changes only when JsonHelper.value() is positive. Otherwise the same case
                    // comes up again.
                    if (JsonHelper.value() > 0) {
                        r = "\u06e8\u06e5\u06e5";
                    }
                    continue;
                case 31660:
                    if (MessageBridge.value() >= 0) {
                        // The key from SettingsKeys.computeKey is computed and discarded. Only the
                        // MessageBridge check decides the next string.
                        SettingsKeys.computeKey();
                        r = "\u06e8\u06e1\u06e8";
                        continue;
                    }
                    r = "\u06e0\u06e3\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        String r = "\u06e1\u06e8\u06e7";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0xdbe4) {
                case 1711654:
                    r = "\u06e1\u06e8\u06e7";
                    continue;
                case 1732076:
                    return;
                case 1733700:
                    _0000O000000o0O0OOoO._0000O000000oo00OooOo(ArgonHelper.getHost(this), v);
                    // r is replaced only when ContextHelper.value() is negative, after the click
                    // has already been handed on.
                    if (ContextHelper.value() < 0) {
                        r = "\u06e3\u06df\u06e4";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }
}
