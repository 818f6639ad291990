/*
 * Describes a bookkeeping category by id, display name, type flag, icon drawable, colour hex and a
 * common flag, and holds two fixed catalogues: expense categories, all with type 0, and income
 * categories, all with type 1. withIdAndName builds a record-specific copy that keeps a catalogue
 * entry's icon and colour.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.R

/**
 * As a data class, equality and hashCode use all six fields. A copy from withIdAndName with a
 * different id or name is therefore not equal to the catalogue entry it came from.
 */
data class BookkeepingCategory(
    val id: String,
    val name: String,
    val type: Int,
    val iconRes: Int,
    val colorHex: String,
    val isCommon: Boolean
) {
    companion object {
        /**
         * Sixteen entries kept in the order listed. Ids are distinct within the list. Colours are
         * not unique: "#E63946" is used by both medical and social, so a colour cannot identify a
         * category.
         */
        val EXPENSE_CATEGORIES = listOf(
            BookkeepingCategory("catering", "餐饮", 0, R.drawable.ic_bk_cat_food, "#FF6B6B", true),
            BookkeepingCategory("transport", "交通", 0, R.drawable.ic_bk_cat_transport, "#4D96FF", true),
            BookkeepingCategory("shopping", "购物", 0, R.drawable.ic_bk_cat_shopping, "#FF9F45", true),
            BookkeepingCategory("entertainment", "娱乐", 0, R.drawable.ic_bk_cat_entertainment, "#9B51E0", true),
            BookkeepingCategory("daily", "日用", 0, R.drawable.ic_bk_cat_daily, "#20C997", true),
            BookkeepingCategory("housing", "居住", 0, R.drawable.ic_bk_cat_housing, "#00B4D8", true),
            BookkeepingCategory("medical", "医疗", 0, R.drawable.ic_bk_cat_medical, "#E63946", true),
            BookkeepingCategory("study", "学习", 0, R.drawable.ic_bk_cat_study, "#3A86EF", false),
            BookkeepingCategory("other_exp", "其他", 0, R.drawable.ic_bk_cat_other, "#8D99AE", true),
            BookkeepingCategory("pets", "宠物", 0, R.drawable.ic_bk_cat_pets, "#F4A261", false),
            BookkeepingCategory("apparel", "服饰", 0, R.drawable.ic_bk_cat_apparel, "#E07A5F", false),
            BookkeepingCategory("comm", "通讯", 0, R.drawable.ic_bk_cat_comm, "#457B9D", false),
            BookkeepingCategory("social", "人情", 0, R.drawable.ic_bk_cat_social, "#E63946", false),
            BookkeepingCategory("car", "汽车", 0, R.drawable.ic_bk_cat_car, "#1A73E8", false),
            BookkeepingCategory("sports", "运动", 0, R.drawable.ic_bk_cat_sports, "#FF7043", false),
            BookkeepingCategory("baby", "育儿", 0, R.drawable.ic_bk_cat_baby, "#EC407A", false)
        )

        /**
         * Nine entries. "other_inc" shares its display name, icon and colour with the expense
         * list's "other_exp", so only the id and type tell them apart. "#20C997" also appears on
         * the expense entry "daily".
         */
        val INCOME_CATEGORIES = listOf(
            BookkeepingCategory("salary", "工资", 1, R.drawable.ic_bk_cat_salary, "#20C997", true),
            BookkeepingCategory("parttime", "兼职", 1, R.drawable.ic_bk_cat_parttime, "#FFB703", true),
            BookkeepingCategory("reimburse", "报销", 1, R.drawable.ic_bk_cat_reimburse, "#26A69A", true),
            BookkeepingCategory("resale", "转卖", 1, R.drawable.ic_bk_cat_resale, "#FFA726", false),
            BookkeepingCategory("other_inc", "其他", 1, R.drawable.ic_bk_cat_other, "#8D99AE", true),
            BookkeepingCategory("invest", "理财", 1, R.drawable.ic_bk_cat_invest, "#2A9D8F", false),
            BookkeepingCategory("gift", "礼金", 1, R.drawable.ic_bk_cat_gift, "#E63946", false),
            BookkeepingCategory("creation", "创作", 1, R.drawable.ic_bk_cat_creation, "#AB47BC", false),
            BookkeepingCategory("business", "经营", 1, R.drawable.ic_bk_cat_business, "#42A5F5", false)
        )

        /** The category's icon and colour under the record's own id and name. */
        fun withIdAndName(category: BookkeepingCategory, id: String, name: String) = category.copy(id = id, name = name)
    }
}
