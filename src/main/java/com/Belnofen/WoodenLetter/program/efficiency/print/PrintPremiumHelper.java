/*
 * Answers premium checks and builds print requests from the shared AccountCache, holding its lock
 * while doing so. checkPremium reads login state, status and the profile's premium expiry string
 * together under that lock. It passes them with the current time to DateUtils.isExpired and maps
 * any thrown error to false. createPrintController builds a PrintRequest under the same lock, and
 * getRemainingTime returns the cache's getVersion value.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import cn.lanrofen.databinding.model.AccountDataModel;

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache;

import app.error.CommonUtils;
import outcome.Failure;
import app.pdf.layout.PrintRequest;
import app.geom.DateUtils;
import app.capture.MultiCallback;

public final class PrintPremiumHelper {

    /**
     * Single shared instance; the private constructor allows no others.
     */
    public static final PrintPremiumHelper INSTANCE = new PrintPremiumHelper();

    private PrintPremiumHelper() {
    }

    public static final boolean checkPremium() {
        Object obj;
        AccountCache accountCache = AccountCache.INSTANCE;
        synchronized (accountCache) {
            try {
                boolean loggedIn = accountCache.isLoggedIn();
                boolean premiumMember = accountCache.isStatusActive();
                AccountDataModel.AccountData data = accountCache.getAccountData();
                String str;
                AccountDataModel.AccountData.Profile profile;
                // A missing account or profile passes a null expiry string on to isExpired.
                if (data != null && (profile = data.getProfile()) != null) {
                    str = profile.getPremiumExpiresAt();
                } else {
                    str = null;
                }
                obj = DateUtils.isExpired(loggedIn, premiumMember, str, System.currentTimeMillis());
            } catch (Throwable th) {
                obj = CommonUtils.createFailure(th);
            }
            // A captured error becomes false, so checkPremium never throws for failures raised
            // inside the try.
            if (obj instanceof Failure) {
                obj = Boolean.FALSE;
            }
        }
        // The cast assumes that isExpired returns a Boolean whenever it does not throw.
        return ((Boolean) obj).booleanValue();
    }

    private static final long getPremiumTimeLeft() {
        return AccountCache.INSTANCE.getVersion(); // the print request's clock: it must not change while printing (sign-out bumps it)
    }

    public final PrintRequest createPrintController() {
        PrintRequest printRequest;
        AccountCache accountCache = AccountCache.INSTANCE;
        synchronized (accountCache) {
            printRequest = new PrintRequest(new MultiCallback(14), new MultiCallback(15));
        }
        return printRequest;
    }

    public static long getRemainingTime() {
        return getPremiumTimeLeft();
    }

    public static boolean isPremiumActive() {
        return premiumActive();
    }

    private static final boolean premiumActive() {
        return checkPremium();
    }
}
