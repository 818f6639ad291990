/*
 * Second click listener for the account-management activity. The constructor stores the activity,
 * and onClick passes the activity obtained through SecondClickListenerAccess.activityOf(this) and
 * the clicked view to a handler. It mirrors the first listener but uses a different access helper
 * and handler. Both methods loop over a hashed state string until their return case.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import android.view.View;

import androidx.asynclayoutinflater._0000O000000ooo0OOooo;

import com.Belnofen.WoodenLetter.program.otherutils.SecondClickListenerAccess;
import com.Belnofen.WoodenLetter.ui.web.WebGuard;
import com.litesuits.android.log._0000O000000o000O000ooo0;

import io.github.selnovio.coloredshadow.oo0O00o;

import quarry.QuarryGuard;

import zephyr.ZephyrGuard;

public final class AccountManageSecondClickListener implements View.OnClickListener {
    /**
     * Public and mutable field. The constructor sets it once, and onClick reads the activity
     * through the access helper instead.
     */
    public AccountManageActivity activity;

    public AccountManageSecondClickListener(AccountManageActivity activity) {
        // The state string is hashed to pick the next case to run.
        String state = "\u06df\u06e6";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aaec1) {
                case 26369:
                    return;
                case 27627:
                    state = "\u06df\u06e6";
                    continue;
                case 1733926:
                    // While QuarryGuard is non-zero, the helper runs and the state is left
                    // unchanged, so this case, and with it the assignment, repeats. A zero value
                    // moves the state on.
                    this.activity = activity;
                    if (QuarryGuard.value() != 0) {
                        _0000O000000ooo0OOooo._0000O000000oo0ooO0o();
                        continue;
                    }
                    state = "\u06e8\u06e7\u06df";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        String state = "\u06e4\u06e3\u06e6";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ab2e6) {
                case 1029:
                    return;
                case 2209:
                    // The handler receives the clicked view as given and the activity from the
                    // access helper. After this call the state moves on, so the handler runs once
                    // per pass through this case.
                    oo0O00o._0000O000000o00O0000o(SecondClickListenerAccess.activityOf(this), view);
                    state = "\u06e3\u06e6\u06e6";
                    continue;
                case 7545:
                    // A non-negative guard calls the tick helper and moves to a new state. A
                    // negative value resets the state to the method's starting string.
                    if (ZephyrGuard.value() >= 0) {
                        WebGuard.tick();
                        state = "\u06e6\u06e3";
                        continue;
                    }
                    state = "\u06e4\u06e3\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }
}
