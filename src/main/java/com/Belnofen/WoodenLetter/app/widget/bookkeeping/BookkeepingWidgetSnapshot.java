/*
 * Holds the day entries the expense widget draws, plus when and in which time zone they were
 * collected. From them it derives the count of recorded days, the first day and the summed amount.
 * The constructor refuses any list whose size is not 7, so at construction firstDay has an element
 * and the sums run over exactly seven entries.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import java.util.ArrayList;

/**
 * 支出小部件的快照数据，固定包含 7 天。
 */
public final class BookkeepingWidgetSnapshot {
    public final ArrayList<BookkeepingWidgetDay> days;
    public final long updatedAtMillis;
    public final String timeZoneId;

    public BookkeepingWidgetSnapshot(ArrayList<BookkeepingWidgetDay> days, long updatedAtMillis, String timeZoneId) {
        this.days = days;
        this.updatedAtMillis = updatedAtMillis;
        this.timeZoneId = timeZoneId;
        // The fields are assigned before this check, and a null days list throws
        // NullPointerException here rather than IllegalArgumentException.
        if (days.size() != 7) {
            throw new IllegalArgumentException("expense widget always shows 7 days");
        }
    }

    public final int recordedDayCount() {
        ArrayList days = this.days;
        if (days.isEmpty()) {
            return 0;
        }
        int count = 0;
        int size = days.size();
        int index = 0;
        while (index < size) {
            Object day = days.get(index);
            index++;
            // Counts the days whose state is RECORDED; the ++count < 0 test throws if the int
            // wraps, which a seven-day list cannot reach.
            if (((BookkeepingWidgetDay) day).getState() == EntryType.RECORDED && ++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return count;
    }

    public final BookkeepingWidgetDay firstDay() {
        // Kotlin's first throws NoSuchElementException on an empty list.
        return kotlin.collections.CollectionsKt.first(this.days);
    }

    public final long totalCent() {
        ArrayList days = this.days;
        int size = days.size();
        long total = 0L;
        int index = 0;
        while (index < size) {
            Object day = days.get(index);
            index++;
            // Plain long addition; for example, 1200, 0, 350, 0, 0, 0 and 800 cents give 2350.
            total += ((BookkeepingWidgetDay) day).getAmountCent();
        }

        return total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookkeepingWidgetSnapshot) {
                BookkeepingWidgetSnapshot that = (BookkeepingWidgetSnapshot) other;
                if (this.days.equals(that.days) && this.updatedAtMillis == that.updatedAtMillis && this.timeZoneId.equals(that.timeZoneId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.days.hashCode() * 31;
        long updated = this.updatedAtMillis;
        return this.timeZoneId.hashCode() + (result + (int) (updated ^ updated >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        return "BookkeepingWidgetSnapshot(days=" + this.days + ", updatedAtMillis=" + this.updatedAtMillis + ", timeZoneId=" + this.timeZoneId + ')';
    }
}
