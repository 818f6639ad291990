/*
 * Click listener for a SetEmailFragmentDialog whose onClick passes the host, found from this
 * listener, and the clicked view to a button helper's handler. The constructor and onClick loop
 * over a state string: the helper number for the string, XORed with a constant, selects a switch
 * case. Each case either sets a new string or returns, and numbers with no case loop again
 * unchanged. The host is stored only in the case that assigns it.
 */
package com.Belnofen.WoodenLetter.activitys.user;

import android.view.View;

import androidx.core.widget._0000O000000ooOoOOo;
import androidx.loader.app._0000O000000ooo00ooOo;
import androidx.swiperefreshlayout.widget.o0Ooo0o;

import com.Belnofen.WoodenLetter.program.imageutils.imageeditor.ImageEditHelper;
import com.google.android.material.button._0000O000000o0OO0OOoo;
import com.google.android.material.switchmaterial._0000O000000o0O00oO0oO;
import com.tencent.mm.opensdk.modelbase._0OoOo0O0;

import flags.FlagHelper;

public final class ButtonClickListener implements View.OnClickListener {
    public SetEmailFragmentDialog host;

    public ButtonClickListener(SetEmailFragmentDialog host) {
        String r = "\u06e4\u06e5\u06e3";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1ac16d) {
                case 28209:
                    return;
                case 31727:
                    this.host = host;
                    // FlagHelper.value() decides which of two strings comes next. The assignment
                    // above happens either way.
                    r = FlagHelper.value() != 0 ? "\u06e4\u06e6\u06e8" : "\u06e1\u06e6\u06e1";
                    continue;
                case 32525:
                    // A negative check result sets r back to the starting string, so the loop
                    // begins again from the first state.
                    r = _0000O000000o0O00oO0oO.o0O0ooO() >= 0 ? "\u06e5\u06df\u06e7" : "\u06e4\u06e5\u06e3";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onClick(View v) {
        String r = "\u06e0\u06e7\u06e6";
        while (true) {
            switch (_0OoOo0O0.oO0oo0Oo((Object) r) ^ 0x1abde7) {
                case 943:
                    return;
                case 5720:
                    // The host, looked up from this listener, goes to the handler together with
                    // the clicked view v. r changes only when the following check is negative.
                    _0000O000000o0OO0OOoo._0000O000000oo0oo0o0(_0000O000000ooo00ooOo.oOo00Oo(this), v);
                    if (_0000O000000ooOoOOo._0000O000000o0OO0Ooo0() < 0) {
                        r = "\u06e5\u06e5\u06e8";
                    }
                    continue;
                case 31913:
                    // When o0Ooo0o._0O0OoO0() is above zero, r is reset to the starting string,
                    // restarting the dispatch.
                    if (o0Ooo0o._0O0OoO0() <= 0) {
                        ImageEditHelper.value();
                        continue;
                    }
                    r = "\u06e0\u06e7\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }
}
