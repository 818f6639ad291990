/*
 * Answers a yes-or-no account check from cached account status and the profile's premium expiry
 * text, and turns any error raised during the check into false.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache;

import java.util.concurrent.CancellationException;

import app.error.CommonUtils;
import app.geom.DateUtils;
import outcome.Failure;

public final class PremiumGuard {

    public static final PremiumGuard INSTANCE = new PremiumGuard();

    private PremiumGuard() {
    }

    /** Returns whether the logged-in account is an active (non-expired) pro member; any failure counts as not premium. */
    public static boolean isPremium() {
        Object result;
        try {
            AccountCache cache = AccountCache.INSTANCE;
            boolean hasStatus = cache.hasAccountStatus();
            boolean statusActive = cache.isStatusActive();
            AccountDataModel.AccountData data = cache.getAccountData();
            AccountDataModel.AccountData.Profile profile;
            String premiumExpiresAt;
            // Missing account data or a missing profile passes a null expiry onward instead of
            // failing.
            if (data != null && (profile = data.getProfile()) != null) {
                premiumExpiresAt = profile.getPremiumExpiresAt();
            } else {
                premiumExpiresAt = null;
            }
            // The value returned by DateUtils.isExpired, computed with the current clock time, is
            // itself the answer; nothing here inverts it.
            result = DateUtils.isExpired(hasStatus, statusActive, premiumExpiresAt, System.currentTimeMillis());
        } catch (Throwable e) {
            result = CommonUtils.createFailure(e);
        }
        // A Throwable caught in the try is wrapped as a Failure, which maps to false, so errors
        // raised there reach callers as false rather than as exceptions.
        Boolean notPremium = Boolean.FALSE;
        return (Boolean) (result instanceof Failure ? notPremium : result);
    }
}
