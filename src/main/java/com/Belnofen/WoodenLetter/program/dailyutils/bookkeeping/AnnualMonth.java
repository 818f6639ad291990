/*
 * Holds one month's totals as an immutable value. equals, hashCode and toString all use the same
 * four fields, so two instances with equal numbers behave as the same key in hashed collections.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

/**
 * 单月聚合：支出、收入（分）与笔数。
 */
public final class AnnualMonth {

    public final long expenseCent;
    public final long incomeCent;
    public final int month;
    public final int recordCount;

    public AnnualMonth(int month, int recordCount, long expenseCent, long incomeCent) {
        this.month = month;
        this.recordCount = recordCount;
        this.expenseCent = expenseCent;
        this.incomeCent = incomeCent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnualMonth)) {
            return false;
        }
        AnnualMonth that = (AnnualMonth) other;
        // Two instances are equal only when month, expense, income and record count all match. The
        // cheap int check on month runs first.
        if (this.month != that.month) {
            return false;
        }
        if (this.expenseCent != that.expenseCent) {
            return false;
        }
        return this.incomeCent == that.incomeCent && this.recordCount == that.recordCount;
    }

    @Override
    public final int hashCode() {
        int result;
        result = this.month;
        long value = this.expenseCent;
        // Each long is folded into an int by XOR-ing its high and low halves, the same scheme as
        // Long.hashCode. For example, month 1, expense 100, income 0 and count 2 give 1, then 131,
        // then 4061, then 125893.
        result = 31 * result + ((int) (value ^ (value >>> 32)));
        value = this.incomeCent;
        result = 31 * result + ((int) (value ^ (value >>> 32)));
        result = (31 * result) + recordCount;

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnnualMonth(month=");
        sb.append(month);
        sb.append(", expenseCent=");
        sb.append(expenseCent);
        sb.append(", incomeCent=");
        sb.append(incomeCent);
        sb.append(", recordCount=");
        sb.append(recordCount);
        sb.append(')');
        return sb.toString();
    }

}
