package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one month's budget figures in cents. equals calls items.equals and
 * unbudgetedCategories.equals, so neither list may be null.
 */
public final class BudgetSummary {
    public final int year;
    public final int month;
    public final long totalLimitCent;
    public final long budgetedExpenseCent;
    public final long unbudgetedExpenseCent;
    public final ArrayList items;
    public final List unbudgetedCategories;

    public BudgetSummary(int year, int month, long totalLimitCent, long budgetedExpenseCent, long unbudgetedExpenseCent, ArrayList items, List unbudgetedCategories) {
        this.year = year;
        this.month = month;
        this.totalLimitCent = totalLimitCent;
        this.budgetedExpenseCent = budgetedExpenseCent;
        this.unbudgetedExpenseCent = unbudgetedExpenseCent;
        this.items = items;
        this.unbudgetedCategories = unbudgetedCategories;
    }

    /** The month's budgets, each with what its category spent. */
    @SuppressWarnings("unchecked")
    public List<BudgetProgress> getBudgets() {
        return items;
    }

    /** What the budgeted categories spent. */
    public long getSpent() {
        return budgetedExpenseCent;
    }

    /** The sum of the month's limits. */
    public long getLimit() {
        return totalLimitCent;
    }

    /** Categories that spent without a budget. */
    @SuppressWarnings("unchecked")
    public List<AnnualCategory> getUnbudgeted() {
        return unbudgetedCategories;
    }

    @Override
    public final boolean equals(Object o) {
        // Same instance is equal without comparing any field.
        if (this != o) {
            if (o instanceof BudgetSummary) {
                BudgetSummary other = (BudgetSummary) o;
                if (year == other.year && month == other.month && totalLimitCent == other.totalLimitCent
                        && budgetedExpenseCent == other.budgetedExpenseCent
                        && unbudgetedExpenseCent == other.unbudgetedExpenseCent && items.equals(other.items)
                        && unbudgetedCategories.equals(other.unbudgetedCategories)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with multiplier 31 in this order: year, month, totalLimitCent,
        // budgetedExpenseCent, unbudgetedExpenseCent, items, unbudgetedCategories.
        int result = (year * 31 + month) * 31;
        long limit = totalLimitCent;
        long budgeted = budgetedExpenseCent;
        long unbudgeted = unbudgetedExpenseCent;
        // Shift binds tighter than XOR, so each long folds as value ^ (value >>> 32). For example,
        // limit = 2^32 + 1 gives (int) 2^32 = 0.
        result = (items.hashCode()
                + (((result + (int) (limit ^ limit >>> 32)) * 31 + (int) (budgeted ^ budgeted >>> 32)) * 31
                        + (int) (unbudgeted ^ unbudgeted >>> 32)) * 31) * 31;
        return unbudgetedCategories.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BudgetSummary(year=").append(year)
                .append(", month=").append(month).append(", totalLimitCent=").append(totalLimitCent)
                .append(", budgetedExpenseCent=").append(budgetedExpenseCent)
                .append(", unbudgetedExpenseCent=").append(unbudgetedExpenseCent)
                .append(", items=").append(items).append(", unbudgetedCategories=")
                .append(unbudgetedCategories).append(')').toString();
    }
}
