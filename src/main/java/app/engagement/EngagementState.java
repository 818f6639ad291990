/*
 * Immutable value holding the rating and share prompt state: two disable flags, whether the
 * day-one rating prompt was shown, three long schedule values and the last share stage. copy
 * derives a changed instance by choosing each of five fields through a bit mask. equals, hashCode
 * and toString each cover all seven fields, so two instances with equal fields compare equal and
 * hash alike.
 */
package app.engagement;

import app.dispatch.HashUtils;

public final class EngagementState {
    public final boolean ratingDisabled;
    public final boolean shareDisabled;
    public final boolean dayOneRatingShown;
    public final long nextRecurringRatingAt;
    public final long dayOneRetryAt;
    public final long ratingDeferredUntil;
    public final int lastShareStage;

    /**
     * Stores every argument as given with no range checks, so lastShareStage and the long values
     * may be negative or zero.
     */
    public EngagementState(
            boolean ratingDisabled,
            boolean shareDisabled,
            boolean dayOneRatingShown,
            long nextRecurringRatingAt,
            long dayOneRetryAt,
            long ratingDeferredUntil,
            int lastShareStage
    ) {
        this.ratingDisabled = ratingDisabled;
        this.shareDisabled = shareDisabled;
        this.dayOneRatingShown = dayOneRatingShown;
        this.nextRecurringRatingAt = nextRecurringRatingAt;
        this.dayOneRetryAt = dayOneRetryAt;
        this.ratingDeferredUntil = ratingDeferredUntil;
        this.lastShareStage = lastShareStage;
    }

    /**
     * Copies {@code state}. A set bit in {@code mask} (0x4, 0x8, 0x10, 0x20, 0x40) keeps the old value of
     * dayOneRatingShown, nextRecurringRatingAt, dayOneRetryAt, ratingDeferredUntil and lastShareStage;
     * a clear bit takes the given value, and dayOneRatingShown becomes true.
     */
    public static EngagementState copy(EngagementState state, long nextRecurringRatingAt, long dayOneRetryAt,
            long ratingDeferredUntil, int lastShareStage, int mask) {
        // The two disable flags are carried over unchanged because copy takes no parameter for
        // them; changing either needs the constructor.
        boolean ratingDisabled = state.ratingDisabled;
        boolean shareDisabled = state.shareDisabled;
        // Since a clear 0x4 bit forces true instead of taking an argument, copy can mark the
        // day-one prompt shown but can never clear it. Example: mask 0x78 (0x8|0x10|0x20|0x40)
        // keeps every other field and only sets dayOneRatingShown to true.
        boolean dayOneRatingShown = (mask & 4) != 0 ? state.dayOneRatingShown : true;
        long nextRecurring = (mask & 8) != 0 ? state.nextRecurringRatingAt : nextRecurringRatingAt;
        long dayOneRetry = (mask & 0x10) != 0 ? state.dayOneRetryAt : dayOneRetryAt;
        long deferredUntil = (mask & 0x20) != 0 ? state.ratingDeferredUntil : ratingDeferredUntil;
        int shareStage = (mask & 0x40) != 0 ? state.lastShareStage : lastShareStage;
        return new EngagementState(ratingDisabled, shareDisabled, dayOneRatingShown, nextRecurring, dayOneRetry,
                deferredUntil, shareStage);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof EngagementState)) {
            return false;
        }
        EngagementState other = (EngagementState) o;
        if (ratingDisabled != other.ratingDisabled) {
            return false;
        }
        if (shareDisabled != other.shareDisabled) {
            return false;
        }
        if (dayOneRatingShown != other.dayOneRatingShown) {
            return false;
        }
        if (nextRecurringRatingAt != other.nextRecurringRatingAt) {
            return false;
        }
        if (dayOneRetryAt != other.dayOneRetryAt) {
            return false;
        }
        if (ratingDeferredUntil != other.ratingDeferredUntil) {
            return false;
        }
        return lastShareStage == other.lastShareStage;
    }

    @Override
    public final int hashCode() {
        // Booleans contribute 1231 or 1237, the values Boolean.hashCode uses, folded with the
        // usual 31 multiplier in declaration order; reordering the fields changes every hash.
        int result = (((ratingDisabled ? 1231 : 1237) * 31 + (shareDisabled ? 1231 : 1237)) * 31
                + (dayOneRatingShown ? 1231 : 1237)) * 31;
        long recurring = nextRecurringRatingAt;
        long retry = dayOneRetryAt;
        long deferred = ratingDeferredUntil;
        // Each long is folded to an int by xoring its high and low halves, as Long.hashCode does;
        // for example 0x1_00000002 folds to 3.
        return (((result + (int) (recurring ^ recurring >>> 32)) * 31 + (int) (retry ^ retry >>> 32)) * 31
                + (int) (deferred ^ deferred >>> 32)) * 31 + lastShareStage;
    }

    @Override
    public final String toString() {
        // The last field and the closing ')' are handed to HashUtils.appendAndClose together with
        // the builder rather than appended inline.
        return HashUtils.appendAndClose(new StringBuilder("EngagementState(ratingDisabled=").append(ratingDisabled)
                .append(", shareDisabled=").append(shareDisabled).append(", dayOneRatingShown=").append(dayOneRatingShown)
                .append(", nextRecurringRatingAt=").append(nextRecurringRatingAt).append(", dayOneRetryAt=").append(dayOneRetryAt)
                .append(", ratingDeferredUntil=").append(ratingDeferredUntil).append(", lastShareStage="), lastShareStage, ')');
    }
}
