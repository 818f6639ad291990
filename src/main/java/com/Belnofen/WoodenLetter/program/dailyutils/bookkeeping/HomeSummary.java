/*
 * Immutable snapshot of today's expense, income and net balance plus the month's expense, all as
 * longs, compared, hashed and printed by value.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

public final class HomeSummary {
    public final long todayExpenseCent;
    public final long todayIncomeCent;
    public final long todayNetBalanceCent;
    public final long monthExpenseCent;

    /**
     * The net balance is stored as passed, not computed from the other two, so callers must supply
     * a consistent value.
     */
    public HomeSummary(long todayExpenseCent, long todayIncomeCent, long todayNetBalanceCent, long monthExpenseCent) {
        this.todayExpenseCent = todayExpenseCent;
        this.todayIncomeCent = todayIncomeCent;
        this.todayNetBalanceCent = todayNetBalanceCent;
        this.monthExpenseCent = monthExpenseCent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeSummary)) {
            return false;
        }
        HomeSummary other = (HomeSummary) o;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (todayExpenseCent != other.todayExpenseCent) {
            return false;
        }
        if (todayIncomeCent != other.todayIncomeCent) {
            return false;
        }
        if (todayNetBalanceCent != other.todayNetBalanceCent) {
            return false;
        }
        return monthExpenseCent == other.monthExpenseCent;
    }

    @Override
    public final int hashCode() {
        long expense = todayExpenseCent;
        long income = todayIncomeCent;
        long net = todayNetBalanceCent;
        long month = monthExpenseCent;
        // Each long folds to an int as its high half XOR its low half, so 1 and 4294967296 both
        // fold to 1; the last term writes the XOR the other way round, which gives the same value.
        return (((int) (expense ^ expense >>> 32) * 31 + (int) (income ^ income >>> 32)) * 31
                + (int) (net ^ net >>> 32)) * 31 + (int) (month >>> 32 ^ month);
    }

    @Override
    public final String toString() {
        return new StringBuilder("HomeSummary(todayExpenseCent=")
                .append(todayExpenseCent).append(", todayIncomeCent=").append(todayIncomeCent)
                .append(", todayNetBalanceCent=").append(todayNetBalanceCent).append(", monthExpenseCent=")
                .append(monthExpenseCent).append(')').toString();
    }
}
