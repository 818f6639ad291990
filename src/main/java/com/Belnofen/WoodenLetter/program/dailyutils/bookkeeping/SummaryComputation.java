/*
 * Builds a one-month budget report for one account. A records filter for the year, month and
 * account is turned into a time range, and records in that range are queried from the repository's
 * database. The result is then handed, with the given items, to the report builder.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import java.util.List;
import java.util.Set;

import functions.NoArgFunction;

public final class SummaryComputation implements NoArgFunction {
    public final int year;
    public final int month;
    public final String accountName;
    public final BookkeepingRepository source;
    public final List items;

    /**
     * Computes one account's report for the given month off the main thread.
     */
    public SummaryComputation(int year, int month, String accountName, BookkeepingRepository source, List items) {
        this.year = year;
        this.month = month;
        this.accountName = accountName;
        this.source = source;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        Set set = LedgerReports.ZONE_IDS;
        Integer integer = 0;
        final RecordsFilter recordsFilter = new RecordsFilter(this.year, this.month, 0, integer, null, "", this.accountName);
        final BookkeepingRepository bookkeepingRepository = this.source;
        TimeRange range = LedgerReports.dateRangeOf(recordsFilter);
        // A null range stops the computation with IllegalArgumentException before any query runs.
        if (range == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The range is half-open, so its end is reduced by one for the query; for example, [100,
        // 200) is queried as 100 to 199.
        return LedgerReports.buildBudgetReport(bookkeepingRepository.database.queryRecordsFiltered(range.startInclusive, range.endExclusive - 1L, integer, null), this.year, this.month, this.items, this.accountName);
    }
}
