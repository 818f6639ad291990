/*
 * Decides premium access from the shared account cache and builds cancellation checkers tied to
 * the cache's current version. Both methods lock the cache instance, so status, expiry and version
 * are read together. CancellationChecker calls hasPremiumAccess while already holding that lock,
 * which Java's reentrant monitors allow.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache;

import app.error.CommonUtils;
import app.geom.DateUtils;
import outcome.Failure;

public final class PermissionUtil {
    public static final PermissionUtil INSTANCE = new PermissionUtil();

    private PermissionUtil() {
    }

    public static final boolean hasPremiumAccess() {
        AccountCache cache = AccountCache.INSTANCE;
        boolean hasAccess;
        synchronized (cache) {
            Object outcome;
            try {
                boolean hasStatus = cache.hasAccountStatus();
                boolean statusActive = cache.isStatusActive();
                AccountDataModel.AccountData data = cache.getAccountData();
                String premiumExpiresAt;
                AccountDataModel.AccountData.Profile profile;
                // A missing account record or profile passes a null expiry to the date check
                // instead of failing.
                if (data != null && (profile = data.getProfile()) != null) {
                    premiumExpiresAt = profile.getPremiumExpiresAt();
                } else {
                    premiumExpiresAt = null;
                }
                outcome = DateUtils.isExpired(hasStatus, statusActive, premiumExpiresAt, System.currentTimeMillis());
            } catch (Throwable e) {
                // Any exception from reading the cache or from the date check becomes a failure
                // value instead of propagating.
                outcome = CommonUtils.createFailure(e);
            }
            // A failed check counts as no access
            hasAccess = (Boolean) (outcome instanceof Failure ? Boolean.FALSE : outcome);
        }
        return hasAccess;
    }

    public final CancellationChecker createCancellationChecker(boolean z) {
        AccountCache cache = AccountCache.INSTANCE;
        synchronized (cache) {
            // Later checks compare against this snapshot, and any version change after it cancels
            // the checker.
            return new CancellationChecker(z, cache.getVersion());
        }
    }
}
