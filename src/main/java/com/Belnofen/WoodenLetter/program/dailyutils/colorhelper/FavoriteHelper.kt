/*
 * Keeps favourite colour keys as a string list in SettingsStore under one key, and fetches the
 * list from SettingsStore on each call.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.colorhelper

import com.Belnofen.WoodenLetter.util.helper.SettingsStore

object FavoriteHelper {
    private const val FAVORITE_COLOR_LIST = "_FAVORITE_COLOR_LIST"

    fun add(color: String) {
        SettingsStore.getInstance().addString(FAVORITE_COLOR_LIST, color)
    }

    /**
     * Declared as an operator, so callers can write key in FavoriteHelper.
     */
    operator fun contains(color: String): Boolean {
        return getList().contains(color)
    }

    fun getList(): MutableList<String> {
        return SettingsStore.getInstance().getList(FAVORITE_COLOR_LIST, ArrayList<String>())
    }

    /**
     * Reads the stored list, removes every entry equal to color with removeAll, and writes the
     * list back; a key not in the list leaves it unchanged.
     */
    fun remove(color: String) {
        SettingsStore.getInstance().let {
            val deletedList = buildList { add(color) }
            val targetList = it.getList(FAVORITE_COLOR_LIST, ArrayList<String>())
            targetList.removeAll(deletedList)
            it.putList(FAVORITE_COLOR_LIST, targetList)
        }
    }
}
