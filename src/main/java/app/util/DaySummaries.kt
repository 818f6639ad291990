package app.util

import app.payment.getWeekRange
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetDay
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetEntry
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.BookkeepingWidgetSnapshot
import com.Belnofen.WoodenLetter.app.widget.bookkeeping.EntryType
import java.util.Calendar
import java.util.TimeZone

/**
 * The expense widget's seven days ending today: each day's total of the entries that fall on it,
 * and the category and note of its largest entry. Days without entries are NO_RECORD.
 */
internal fun buildDaySummaries(entries: List<BookkeepingWidgetEntry>, now: Long, zone: TimeZone): BookkeepingWidgetSnapshot {
    val range = getWeekRange(now, zone)
    val days = ArrayList<BookkeepingWidgetDay>(7)
    for (start in range.starts) {
        val end = Calendar.getInstance(zone).apply {
            timeInMillis = start
            add(Calendar.DAY_OF_YEAR, 1)
        }.timeInMillis
        val dayEntries = entries.filter { it.timestamp in start until end }
        val top = dayEntries.maxByOrNull { it.amountCent }
        days.add(
            BookkeepingWidgetDay(
                start,
                dayEntries.sumOf { it.amountCent },
                if (dayEntries.isEmpty()) EntryType.NO_RECORD else EntryType.RECORDED,
                start == range.todayStart,
                top?.categoryName ?: "",
                top?.note ?: ""
            )
        )
    }
    return BookkeepingWidgetSnapshot(days, now, zone.id)
}
