/*
 * Holds one composition view as a value: a time range, a total in cents, the category list, day
 * and record counts, and when and in which time zone the snapshot was made. hasData decides
 * whether there is anything to render. equals and hashCode cover all eight fields, so any
 * difference, updatedAtMillis included, makes two snapshots unequal.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

import java.util.Collection;
import java.util.List;

/**
 * 记账构成小部件的快照数据。
 */
public final class BookkeepingCompositionSnapshot {
    public final long monthStartMillis;
    public final long rangeEndMillis;
    /**
     * Whole cents as a long; hasData treats zero or a negative total as empty.
     */
    public final long totalCent;
    /** The categories shown; hasData, equals and hashCode need it non-null. */
    public final List<BookkeepingCompositionCategory> categories;
    public final int recordedDays;
    public final int recordCount;
    public final long updatedAtMillis;
    public final String timeZoneId;

    public BookkeepingCompositionSnapshot(long monthStartMillis, long rangeEndMillis, long totalCent, List<BookkeepingCompositionCategory> categories, int recordedDays, int recordCount, long updatedAtMillis, String timeZoneId) {
        this.monthStartMillis = monthStartMillis;
        this.rangeEndMillis = rangeEndMillis;
        this.totalCent = totalCent;
        this.categories = categories;
        this.recordedDays = recordedDays;
        this.recordCount = recordCount;
        this.updatedAtMillis = updatedAtMillis;
        this.timeZoneId = timeZoneId;
    }

    /** 有金额且有分类时才有可展示的数据。 */
    public final boolean hasData() {
        // Example: totalCent 1250 with an empty list gives false, and so does totalCent 0 with
        // three categories; a null list throws NullPointerException only once totalCent is
        // positive, because the && stops first otherwise.
        return this.totalCent > 0L && !((Collection) this.categories).isEmpty();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookkeepingCompositionSnapshot) {
                BookkeepingCompositionSnapshot that = (BookkeepingCompositionSnapshot) other;
                // equals is called on this object's categories and timeZoneId, so those must be
                // non-null, while null values on the other snapshot just compare unequal; list
                // equality compares the categories element by element in order.
                if (this.monthStartMillis == that.monthStartMillis && this.rangeEndMillis == that.rangeEndMillis && this.totalCent == that.totalCent && this.categories.equals(that.categories) && this.recordedDays == that.recordedDays && this.recordCount == that.recordCount && this.updatedAtMillis == that.updatedAtMillis && this.timeZoneId.equals(that.timeZoneId)) {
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
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does.
        int result = (int) (this.monthStartMillis ^ this.monthStartMillis >>> 32);
        result = result * 31 + (int) (this.rangeEndMillis ^ this.rangeEndMillis >>> 32);
        result = result * 31 + (int) (this.totalCent ^ this.totalCent >>> 32);
        result = result * 31 + this.categories.hashCode();
        result = result * 31 + this.recordedDays;
        result = result * 31 + this.recordCount;
        result = result * 31 + (int) (this.updatedAtMillis ^ this.updatedAtMillis >>> 32);
        return result * 31 + this.timeZoneId.hashCode();
    }

    @Override
    public final String toString() {
        return "BookkeepingCompositionSnapshot(monthStartMillis=" + this.monthStartMillis + ", rangeEndMillis=" + this.rangeEndMillis + ", totalCent=" + this.totalCent + ", categories=" + this.categories + ", recordedDays=" + this.recordedDays + ", recordCount=" + this.recordCount + ", updatedAtMillis=" + this.updatedAtMillis + ", timeZoneId=" + this.timeZoneId + ')';
    }
}
