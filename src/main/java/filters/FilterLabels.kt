package filters

import android.content.Context
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.RecordsFilter

/** The texts of the bills screen's time and category filter chips for a filter. */
object FilterLabels {
    /** "全部时间" without a year, else the year, the month of the year or the day of the month. */
    fun timeLabel(context: Context, filter: RecordsFilter): String = when {
        filter.year <= 0 -> "全部时间"
        filter.month <= 0 -> "${filter.year}年"
        filter.day <= 0 -> "${filter.year}年${filter.month}月"
        else -> "${filter.year}年${filter.month}月${filter.day}日"
    }

    /** "全部分类" without a category, else the category's name (its id when no category has it). */
    fun categoryLabel(context: Context, filter: RecordsFilter): String {
        val id = filter.categoryId ?: return "全部分类"
        return (BookkeepingCategory.EXPENSE_CATEGORIES + BookkeepingCategory.INCOME_CATEGORIES)
            .firstOrNull { it.id == id }?.name ?: id
    }
}
