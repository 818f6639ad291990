/*
 * Immutable pair of counts, added and skipped, compared and printed by value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public final class BudgetCopyResult {
    public final int added;
    public final int skipped;

    public BudgetCopyResult(int added, int skipped) {
        this.added = added;
        this.skipped = skipped;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BudgetCopyResult)) {
            return false;
        }
        BudgetCopyResult other = (BudgetCopyResult) o;
        if (added != other.added) {
            return false;
        }
        return skipped == other.skipped;
    }

    @Override
    public final int hashCode() {
        // Example: added 2 and skipped 3 hash to 65, while (1, 0) and (0, 31) both hash to 31,
        // which equals still tells apart.
        return added * 31 + skipped;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BudgetCopyResult(added=").append(added).append(", skipped=")
                .append(skipped).append(')').toString();
    }
}
