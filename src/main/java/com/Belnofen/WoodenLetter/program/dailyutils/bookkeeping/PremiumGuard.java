package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache;

import java.util.concurrent.CancellationException;

import lang.ResultFailure;
import membership.PremiumStatus;
import app.error.CommonUtils;
import security.StringCipher;

public final class PremiumGuard {

    public static final PremiumGuard INSTANCE = new PremiumGuard();

    private PremiumGuard() {
    }

    /** Returns whether the logged-in account is an active (non-expired) pro member; any failure counts as not premium. */
    public final boolean isPremium() {
        Object result;
        try {
            AccountCache cache = AccountCache.INSTANCE;
            boolean hasStatus = cache.hasAccountStatus();
            boolean statusActive = cache.isStatusActive();
            AccountDataModel.AccountData data = cache.getAccountData();
            AccountDataModel.AccountData.Profile profile;
            String premiumExpiresAt;
            if (data != null && (profile = data.getProfile()) != null) {
                premiumExpiresAt = profile.getPremiumExpiresAt();
            } else {
                premiumExpiresAt = null;
            }
            result = PremiumStatus.isActive(hasStatus, statusActive, premiumExpiresAt, System.currentTimeMillis());
        } catch (Throwable e) {
            result = CommonUtils.createFailure(e);
        }
        Boolean notPremium = Boolean.FALSE;
        return (Boolean) (result instanceof ResultFailure ? notPremium : result);
    }

    /**
     * Throws a {@link CancellationException} when the flag is false, and
     * {@link BookkeepingStateException} unless the account is premium.
     */
    @StringCipher.Encrypted
    public final void requirePremium(boolean isLocked) {
        if (!isLocked) {
            throw new CancellationException(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        if (!isPremium()) {
            throw new BookkeepingStateException("Current membership is required to change premium configuration");
        }
    }
}
