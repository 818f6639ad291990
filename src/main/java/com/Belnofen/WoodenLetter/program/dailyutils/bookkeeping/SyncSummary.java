/*
 * Holds four sync counts as an immutable value whose equality, hash and text form all use every
 * count.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import app.dispatch.HashUtils;

/**
 * Per-sync summary counts.
 */
public final class SyncSummary {
    public final int uploaded;
    public final int downloaded;
    public final int deleted;
    public final int stored;

    public SyncSummary(int uploaded, int downloaded, int deleted, int stored) {
        this.uploaded = uploaded;
        this.downloaded = downloaded;
        this.deleted = deleted;
        this.stored = stored;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncSummary)) {
            return false;
        }
        SyncSummary syncSummary = (SyncSummary) obj;
        if (this.uploaded != syncSummary.uploaded) {
            return false;
        }
        if (this.downloaded != syncSummary.downloaded) {
            return false;
        }
        if (this.deleted != syncSummary.deleted) {
            return false;
        }
        return this.stored == syncSummary.stored;
    }

    @Override
    public final int hashCode() {
        // Counts combine in field order with multiplier 31, so (1, 2, 3, 4) hashes to
        // ((1*31+2)*31+3)*31+4 = 31810; large counts wrap around in int arithmetic without error.
        return ((this.uploaded * 31 + this.downloaded) * 31 + this.deleted) * 31 + this.stored;
    }

    @Override
    public final String toString() {
        // The text starts with "Summary(" and lists the counts in field order; the helper receives
        // the builder, the stored count and the closing parenthesis.
        return HashUtils.appendAndClose(new StringBuilder("Summary(uploaded=").append(this.uploaded).append(", downloaded=")
                .append(this.downloaded).append(", deleted=").append(this.deleted).append(", stored="), this.stored, ')');
    }
}
