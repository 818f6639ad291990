/*
 * Click listener for the account-management activity. The constructor stores the activity, and
 * onClick passes the activity obtained through ClickListenerAccess.activityOf(this) and the
 * clicked view to one helper. Both methods step through a loop driven by a hashed state string and
 * leave only through their return case.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import android.view.View;

import androidx.cardview.widget._0000O000000oooOOOO00;

import com.google.android.material.internal._000O00000Oo0o00O00oo;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import harbor.HarborGuard;

import keystone.ClickListenerAccess;

import lattice.LatticeGuard;

import okhttp3._0000O000000oooO0O00O;

import zone.ZoneGuard;

public final class AccountManageClickListener implements View.OnClickListener {
    /**
     * Public and mutable, so code outside the class may replace it. The constructor assigns it
     * only once.
     */
    public AccountManageActivity activity;

    public AccountManageClickListener(AccountManageActivity activity) {
        // The state string is hashed to pick the next case to run.
        String state = "\u06e0\u06e5\u06df";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aaea3) {
                case 1497:
                    // The activity is stored before the state moves toward the return case, so a
                    // constructed listener always holds the argument it was given.
                    this.activity = activity;
                    state = "\u06e6\u06e8\u06df";
                    continue;
                case 1500:
                    if (_000O00000Oo0o00O00oo.oOooO0o0() < 0) {
                        state = "\u06e0\u06e5\u06df";
                    }
                    continue;
                case 27902:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        String state = "\u06e8\u06e1\u06e2";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ab6a6) {
                case 3074:
                    // While this guard is non-positive, the helper runs and the state stays the
                    // same, so the case repeats. A positive value resets the state to the method's
                    // starting string.
                    if (ZoneGuard.value() <= 0) {
                        _0000O000000oooO0O00O.oooOooO0();
                        continue;
                    }
                    state = "\u06e8\u06e1\u06e2";
                    continue;
                case 3264:
                    return;
                case 32687:
                    // The activity is taken through the access helper rather than read from the
                    // field directly. The clicked view is passed unchanged.
                    _0000O000000oooOOOO00._0000O000000o0O0oo0o0(ClickListenerAccess.activityOf(this), view);
                    if (LatticeGuard.value() >= 0) {
                        HarborGuard.tick();
                        state = "\u06e0\u06e3\u06e1";
                        continue;
                    }
                    state = "\u06e4\u06e4\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }
}
