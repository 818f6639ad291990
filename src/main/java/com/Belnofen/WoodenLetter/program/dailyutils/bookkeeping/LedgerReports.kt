
/*
 * Builds bookkeeping reports from in-memory bill records. filterRecords selects records by running
 * a RecordsFilter through validateCriteria, dateRangeOf and calendarOn to get a half-open
 * millisecond range, then matching type, category and a text-or-amount query. buildYearlyReport
 * and buildBudgetReport total the selected amounts in integer cents through addCents, which throws
 * instead of wrapping. Time zone ids must be known ids or fixed GMT offsets. LedgerReports
 * forwards these functions to callers that qualify them by that name, and loads day-grouped
 * sections on a background dispatcher.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import app.util.MediaFileUtil
import com.Belnofen.WoodenLetter.activitys.about.SwitchInvocable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

@JvmField
internal val ZONE_IDS: Set<String> = TimeZone.getAvailableIDs().toSet()

/**
 * Folds from zero, so an empty input gives 0, while any negative element or overflowing sum
 * throws.
 */
internal fun sumCents(values: Iterable<Long>) = values.fold(0L) { total, value -> addCents(total, value) }

internal fun addCents(left: Long, right: Long): Long {
    require(left >= 0 && right >= 0)
    // Comparing against MAX_VALUE minus right before adding catches overflow, e.g. MAX_VALUE plus
    // 1 throws instead of returning MIN_VALUE.
    if (left > Long.MAX_VALUE - right) throw ArithmeticException("Amount exceeds integer-cent range")
    return left + right
}

internal fun buildYearlyReport(
    timeZoneId: String = TimeZone.getDefault().id,
    year: Int,
    records: List<BillEntity>
): AnnualReport {
    val generatedAt = System.currentTimeMillis()
    // Narrows to the calendar year as seen in timeZoneId; the month arrays below are indexed by
    // Calendar.MONTH, where January is 0.
    val selected = filterRecords(records, RecordsFilter(year = year, timeZoneId = timeZoneId))
    require(year > 0)
    val expenses = LongArray(12)
    val incomes = LongArray(12)
    val counts = IntArray(12)
    val totals = linkedMapOf<Pair<Int, String>, Long>()
    // Keyed by (recordType, categoryId): totals sums cents, this map counts records, and displays
    // keeps the newest timestamp with its category name.
    val records = linkedMapOf<Pair<Int, String>, Int>()
    val displays = linkedMapOf<Pair<Int, String>, Pair<Long, String>>()
    val calendar = Calendar.getInstance(timeZoneOf(timeZoneId))
    selected.forEach { record ->
        require(record.amountCent >= 0 && (record.recordType == 0 || record.recordType == 1)) { "Invalid record amount/type" }
        calendar.timeInMillis = record.timestamp
        val month = calendar[Calendar.MONTH]
        if (record.recordType == 0) expenses[month] = addCents(expenses[month], record.amountCent)
        else incomes[month] = addCents(incomes[month], record.amountCent)
        counts[month]++
        val key = record.recordType to record.categoryId
        totals[key] = addCents(totals[key] ?: 0L, record.amountCent)
        records[key] = (records[key] ?: 0) + 1
        val current = displays[key]
        // With >=, a later record replaces the shown name, and on equal timestamps the one later
        // in list order wins.
        if (record.timestamp >= (current?.first ?: Long.MIN_VALUE)) displays[key] = record.timestamp to record.categoryName
    }
    val monthly = (1..12).map { month ->
        val index = month - 1
        AnnualMonth(month, counts[index], expenses[index], incomes[index])
    }
    // Expenses (type 0) come before incomes, then larger amounts first, then by name.
    val categories = totals.map { (key, amount) ->
        val display = displays[key]!!
        AnnualCategory(amountCent = amount, type = key.first, categoryId = key.second, categoryName = display.second, recordCount = records[key]!!)
    }.sortedWith(compareBy<AnnualCategory> { it.type }
        .thenByDescending { it.amountCent }
        .thenBy { it.categoryName })
    val expense = sumCents(expenses.asList())
    val income = sumCents(incomes.asList())
    return AnnualReport(year, expense, income, selected.size, monthly, categories, generatedAt, timeZoneId)
}

internal fun buildBudgetReport(
    records: List<BillEntity>,
    year: Int,
    month: Int,
    budgets: List<MonthlyBudget>,
    timeZoneId: String?
): BudgetSummary {
    require(month in 1..12)
    // Budgets for other months are ignored; the rest must be valid and name each category at most
    // once.
    val selectedBudgets = budgets.filter { it.year == year && it.month == month }.onEach(::validateBudget)
    require(selectedBudgets.map { it.categoryId }.toSet().size == selectedBudgets.size) { "Duplicate monthly category budget" }
    // Only expense records (type 0) of that month count, and a null zone falls back to the device
    // default.
    val selected = filterRecords(records, RecordsFilter(year = year, month = month, type = 0, timeZoneId = timeZoneId ?: TimeZone.getDefault().id))
    val spent = linkedMapOf<String, Long>()
    selected.forEach { record ->
        require(record.amountCent >= 0)
        spent[record.categoryId] = addCents(spent[record.categoryId] ?: 0L, record.amountCent)
    }
    val defined = selectedBudgets.map { it.categoryId }.toSet()
    val categoryProgress = selectedBudgets.map { BudgetProgress(it, spent[it.categoryId] ?: 0L) }
    val categorySpent = sumCents(categoryProgress.map { it.spentCent })
    // Spending in categories without a budget this month, e.g. a food budget with 30 on food and
    // 20 on taxis gives 30 budgeted and 20 here.
    val uncategorizedSpent = sumCents(spent.filterKeys { it !in defined }.values)
    // Only checks that the combined total stays in range
    addCents(categorySpent, uncategorizedSpent)
    val transactions = selected.groupBy { it.categoryId }
    // Each unbudgeted category takes its name from the last row of its group, drops zero totals
    // and sorts by amount descending, then name.
    val unbudgetedCategories = transactions.filterKeys { it !in defined }.map { (id, rows) ->
        AnnualCategory(amountCent = spent.getValue(id), type = 0, categoryId = id, categoryName = rows.last().categoryName, recordCount = rows.size)
    }.filter { it.amountCent > 0 }
        .sortedWith(compareByDescending<AnnualCategory> { it.amountCent }.thenBy { it.categoryName })
    return BudgetSummary(
        year,
        month,
        sumCents(selectedBudgets.map { it.limitCent }),
        categorySpent,
        uncategorizedSpent,
        ArrayList(categoryProgress),
        unbudgetedCategories
    )
}

// Checks the date strictly at noon, then moves to midnight leniently
internal fun calendarOn(timeZoneId: String, year: Int, month: Int, day: Int): GregorianCalendar {
    return GregorianCalendar(timeZoneOf(timeZoneId), Locale.ROOT).apply {
        // Moving the Gregorian cutover to the earliest Date applies Gregorian rules to every year,
        // including year 1.
        gregorianChange = Date(Long.MIN_VALUE)
        // With leniency off, reading timeInMillis throws for a date such as February 30; noon
        // keeps the check clear of a midnight that a daylight-saving change skips.
        clear(); isLenient = false; set(year, month - 1, day, 0, 0, 0); set(Calendar.HOUR_OF_DAY, 12); timeInMillis
        // Leniency lets a skipped midnight resolve to a nearby valid instant, and reading
        // timeInMillis forces recomputation.
        isLenient = true; set(Calendar.HOUR_OF_DAY, 0); timeInMillis
    }
}

/**
 * Root-locale lowercasing keeps the result independent of the device language.
 */
internal fun normalizeName(name: String) = validateName(name).lowercase(Locale.ROOT)
internal fun filterRecords(records: List<BillEntity>, criteria: RecordsFilter): List<BillEntity> {
    val range = dateRangeOf(criteria)
    // A blank query matches everything; otherwise a record matches on a case-insensitive note or
    // category name substring, or on an equal parsed cent amount.
    val query = criteria.query.trim()
    val amount = MediaFileUtil.parseAmountToCents(query)
    return records.filter { record ->
        (range == null || record.timestamp in range.startInclusive until range.endExclusive) &&
                (criteria.type == null || record.recordType == criteria.type) &&
                (criteria.categoryId == null || record.categoryId == criteria.categoryId) &&
                (query.isEmpty() || record.note.contains(query, true) || record.categoryName.contains(
                    query,
                    true
                ) || amount == record.amountCent)
    }
}

/**
 * Returns the trimmed name, which must have 1 to 60 characters.
 */
internal fun validateName(name: String) = name.trim().also {
    require(it.length in 1..60) { "Name must contain 1–60 characters" }
}

internal fun dateRangeOf(criteria: RecordsFilter): TimeRange? {
    val day = criteria.day; val month = criteria.month
    validateCriteria(criteria); if (criteria.year == 0) return null
    // A missing month or day starts at 1.
    val month0 = if (month < 1) 1 else month; val day0 = if (day < 1) 1 else day
    val start = calendarOn(criteria.timeZoneId, criteria.year, month0, day0)
    // The end adds a year, month or day depending on which parts the filter leaves at 0, then
    // resets to midnight; e.g. year 2024, month 2, day 0 spans Feb 1 to Mar 1, local midnights.
    val end = (start.clone() as Calendar).apply {
        add(
            when {
                month == 0 -> Calendar.YEAR; day == 0 -> Calendar.MONTH; else -> Calendar.DAY_OF_MONTH
            }, 1
        ); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(
            Calendar.MILLISECOND,
            0
        )
    }
    return TimeRange(start.timeInMillis, end.timeInMillis)
}

internal fun timeZoneOf(id: String): TimeZone {
    // Besides known ids, accepts fixed offsets like GMT+05:30 with hours 00–23 and minutes 00–59.
    require(id in ZONE_IDS || Regex("GMT[+-](?:[01][0-9]|2[0-3]):[0-5][0-9]").matches(id)) { "Unknown time zone" }
    return TimeZone.getTimeZone(id)
}

internal fun validateCriteria(criteria: RecordsFilter) {
    val day = criteria.day; val month = criteria.month; val timeZoneId = criteria.timeZoneId; val type = criteria.type
    with(criteria) {
        require(type == null || type == 0 || type == 1) { "Invalid record type" }
        require(categoryId == null || categoryId.isNotBlank()) { "Empty category" }
        timeZoneOf(timeZoneId)
        // Year 0 means an all-time filter, for which dateRangeOf returns no range.
        if (year == 0) {
            require(month == 0 && day == 0) { "An all-time filter cannot contain a date" }
        } else {
            // The ranges here are coarse; calendarOn then rejects days the month lacks, such as
            // 2023-02-29.
            require(year in 1..9998 && month in 0..12 && day in 0..31) { "Invalid date" }
            require(month != 0 || day == 0) { "A day requires a month" }
            val month0 = if (month < 1) 1 else month; val day0 = if (day < 1) 1 else day
            calendarOn(timeZoneId, year, month0, day0)
        }
    }
}

/**
 * Budgets need a month 1–12, a non-blank category and a positive limit.
 */
internal fun validateBudget(value: MonthlyBudget) = require(
    value.year in 1..9998 && value.month in 1..12 &&
            value.categoryId.isNotBlank() && value.limitCent > 0
) { "Invalid budget" }

/** The functions of this file under the name their callers (Kotlin and Java) qualify them with. */
internal object LedgerReports {
    @JvmField val ZONE_IDS: Set<String> = com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.ZONE_IDS
    @JvmStatic fun sumCents(values: Iterable<Long>) = com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.sumCents(values)
    @JvmStatic fun timeZoneOf(id: String) = com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.timeZoneOf(id)
    @JvmStatic fun validateCriteria(criteria: RecordsFilter) = com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.validateCriteria(criteria)
    @JvmStatic fun dateRangeOf(criteria: RecordsFilter) = com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.dateRangeOf(criteria)
    @JvmStatic fun filterRecords(records: List<BillEntity>, criteria: RecordsFilter) =
        com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.filterRecords(records, criteria)
    @JvmStatic fun buildYearlyReport(timeZoneId: String, year: Int, records: List<BillEntity>) =
        com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.buildYearlyReport(timeZoneId, year, records)
    @JvmStatic fun buildBudgetReport(records: List<BillEntity>, year: Int, month: Int, budgets: List<MonthlyBudget>, timeZoneId: String?) =
        com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.buildBudgetReport(records, year, month, budgets, timeZoneId)

    /** The bills that [criteria] selects, grouped by day as the bills list shows them (no rows when there are none), with their expense and income totals. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSections(repository: BookkeepingRepository, criteria: RecordsFilter): BookkeepingResult {
        // The repository result is cast unchecked to a list of bills.
        val records = repository.runOnAccount(SwitchInvocable(criteria, 20, repository)) as List<BillEntity>
        // Grouping and totals run on the Default dispatcher, so the calling thread is not blocked
        // by that work.
        return withContext(Dispatchers.Default) { BillGrouping(records, criteria).compute() }
    }
}
