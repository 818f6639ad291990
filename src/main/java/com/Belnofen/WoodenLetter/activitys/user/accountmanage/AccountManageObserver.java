/*
 * Lifecycle Observer for the account-management activity. The constructor stores the activity, and
 * onChanged casts each emitted value to ObservedValue and passes it, with an object derived from
 * this observer, to a single handler. Both methods run as a hashed-state loop that exits only
 * through its return case.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage;

import androidx.activity.contextaware._000O00000Ooo00oooO;
import androidx.constraintlayout.core.motion.utils._0000O000000oo0ooOOo0;
import androidx.lifecycle.Observer;

import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoGuard;
import com.litesuits.android.log._0000O000000o000O000ooo0;
import com.qq.e.ads.rewardvideo._0o0oO0o0O;
import com.qq.e.comm.adevent._0000O000000o00O000oO;

import observed.ObservedValue;

public final class AccountManageObserver implements Observer {
    /**
     * Public and mutable. The constructor assigns it once, and it is not read directly in
     * onChanged.
     */
    public AccountManageActivity activity;

    public AccountManageObserver(AccountManageActivity activity) {
        // The state string is hashed to pick the next case to run.
        String state = "\u06e4\u06df\u06e8";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1aab1f) {
                case 125:
                    return;
                case 4818:
                    // The activity is assigned before any other step of the constructor's loop.
                    // The guard result chooses only which state comes next.
                    this.activity = activity;
                    if (_0000O000000o00O000oO._0000O000000oooo0oooo() >= 0) {
                        _000O00000Ooo00oooO._0Ooooo0();
                        state = "\u06e2\u06e1\u06e0";
                        continue;
                    }
                    state = "\u06e0\u06e4\u06e6";
                    continue;
                case 5500:
                    if (AiPhotoGuard.value() < 0) {
                        state = "\u06e4\u06df\u06e8";
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        String state = "\u06df\u06e6\u06e4";
        while (true) {
            switch (_0000O000000o000O000ooo0._0000O000000o00OO000oo_3(state) ^ 0x1ac566) {
                case 25275:
                    // The cast requires every emitted value to be an ObservedValue. A value of any
                    // other type throws ClassCastException here. The first argument is computed
                    // from this on every change, not cached.
                    _0o0oO0o0O.oO0Oo0o0(_0000O000000oo0ooOOo0._000O00000OoOooOOo0(this), (ObservedValue) value);
                    state = "\u06e1\u06e8\u06e1";
                    continue;
                case 27232:
                    // Sets the state back to the method's starting string, so this case leads to
                    // another pass through the loop before the return.
                    state = "\u06df\u06e6\u06e4";
                    continue;
                case 27388:
                    return;
                default:
                    continue;
            }
        }
    }
}
