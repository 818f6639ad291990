/*
 * Decides whether membership allows sync. checkMembership returns the SyncErrorType that blocks
 * it, or null when none applies, checking membership first, then forever membership, then the
 * expiry date.
 */
package com.Belnofen.WoodenLetter.services.sync;

import app.geom.DateUtils;

public final class MembershipChecker {

    public static final MembershipChecker INSTANCE = new MembershipChecker();

    private MembershipChecker() {}

    public final SyncErrorType checkMembership(boolean isMember, boolean isForeverMember, String expireDate, long nowMillis) {

        if (!isMember) {
            return SyncErrorType.MEMBERSHIP_REQUIRED;
        }

        // A forever member returns null whatever expireDate holds.
        if (isForeverMember) {
            return null;
        }

        // MEMBERSHIP_EXPIRED is returned only when DateUtils.isExpired is true for the
        // Long.MIN_VALUE time and false for nowMillis; any other pair of answers falls through to
        // null.
        if (DateUtils.isExpired(true, false, expireDate, Long.MIN_VALUE)
                && !DateUtils.isExpired(true, false, expireDate, nowMillis)) {
            return SyncErrorType.MEMBERSHIP_EXPIRED;
        }

        return null;
    }
}
