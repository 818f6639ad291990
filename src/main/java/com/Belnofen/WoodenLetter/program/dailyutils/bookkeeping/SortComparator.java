/*
 * Supplies several sort orders for bookkeeping lists from one Comparator class chosen by mode.
 * Modes 0, 3 and the default swap their operands to sort in descending order.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int compareTo;
        switch (this.mode) {
            case 0: {
                // Records sort newest first, because a larger timestamp compares as smaller.
                compareTo = Long.valueOf(((BookkeepingRecord) o2).getTimestamp()).compareTo(((BookkeepingRecord) o).getTimestamp());
                break;
            }
            case 1: {
                // Budgets with a positive remaining amount sort first. Those at zero or overspent
                // go after them.
                compareTo = Boolean.valueOf(((BudgetProgress) o2).getRemainingCent() > 0L).compareTo(((BudgetProgress) o).getRemainingCent() > 0L);
                break;
            }
            case 2: {
                // 按扇区中线角度的正弦值升序
                compareTo = Double.valueOf(Math.sin(Math.toRadians(((ArcSpec) o).sweepDegrees / 2.0 + ((ArcSpec) o).startDegrees - 90.0))).compareTo(Math.sin(Math.toRadians(((ArcSpec) o2).sweepDegrees / 2.0 + ((ArcSpec) o2).startDegrees - 90.0)));
                break;
            }
            case 3: {
                // Categories sort by amount in cents, largest first. The default branch does
                // exactly the same.
                compareTo = Long.valueOf(((AnnualCategory) o2).amountCent).compareTo(((AnnualCategory) o).amountCent);
                break;
            }
            default: {
                compareTo = Long.valueOf(((AnnualCategory) o2).amountCent).compareTo(((AnnualCategory) o).amountCent);
                break;
            }
        }
        return compareTo;
    }

}
