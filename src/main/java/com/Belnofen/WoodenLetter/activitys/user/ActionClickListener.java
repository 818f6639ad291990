/*
 * Click listener tied to a SetEmailFragmentDialog that hands each click to DataHelper.onClick,
 * with the host found through ClickTargetHelper. The constructor and onClick each loop over a
 * state string: _0OoOo0O0.oO0oo0Oo turns it into a number, and that number XORed with a constant
 * picks a case. A case either does work and sets the next string, or returns. An unmatched number
 * loops again with r unchanged.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.view.View;

import actions.ActionHelper;

import app.media.TextDecoder;

import clicktargets.ClickTargetHelper;

import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerHelper;
import com.google.android.material.snackbar._0o0oO00o;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;
import com.tencent.mm.opensdk.o00o0oOo;

import data.DataHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Dialog this listener belongs to. It is assigned only inside the 1730948 case, so it keeps
     * null until that case runs.
     */
    public SetEmailFragmentDialog host;

    public ActionClickListener(SetEmailFragmentDialog host) {
        String r = "\u06e2\u06e0\u06df";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0xdbe5) {
                case 1854:
                    return;
                case 1730158:
                    r = "\u06e2\u06e0\u06df";
                    continue;
                case 1730948:
                    this.host = host;
                    // A result of zero or less leaves r as it is, so this same case is chosen
                    // again on the next pass.
                    if (AppManagerHelper.value() <= 0) {
                        _0o0oO00o.o0OooooO();
                        continue;
                    }
                    r = "\u06e7\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        String r = "\u06e0\u06e8\u06e7";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1ac52f) {
                case 100:
                    return;
                case 25328:
                    if (o00o0oOo.oOOO0OOO() >= 0) {
                        ActionHelper.value();
                        continue;
                    }
                    r = "\u06e0\u06e8\u06e7";
                    continue;
                case 28400:
                    // The host comes from this listener through ClickTargetHelper.getHost and is
                    // passed with the clicked view to DataHelper.onClick. The TextDecoder check
                    // after it only picks the next state string.
                    DataHelper.onClick(ClickTargetHelper.getHost(this), v);
                    r = TextDecoder.value() <= 0 ? "\u06e2\u06e2\u06e7" : "\u06e7\u06e1\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }
}
