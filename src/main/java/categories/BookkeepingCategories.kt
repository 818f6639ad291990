package categories

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingCategory

/** Category lookups of the bookkeeping tool (type 0 expense, 1 income). */
object BookkeepingCategories {
    /** The categories of the type. */
    @JvmStatic
    fun categoriesOf(type: Int): List<BookkeepingCategory> =
        if (type == 0) BookkeepingCategory.EXPENSE_CATEGORIES else BookkeepingCategory.INCOME_CATEGORIES

    /** The category with the id; an unknown id gives the type's "other" category. */
    @JvmStatic
    fun findCategory(type: Int, id: String?): BookkeepingCategory {
        val list = categoriesOf(type)
        return list.firstOrNull { it.id == id } ?: list.first { it.id.startsWith("other") }
    }

    @JvmStatic
    fun findBookkeepingType(type: Int, id: String?): BookkeepingCategory = findCategory(type, id)
}
