package com.Belnofen.WoodenLetter

import com.Belnofen.WoodenLetter.util.helper.SettingsStore

/** Small int settings kept in the app's "data" preferences ([SettingsStore]). */
object SharedData {
    @JvmStatic
    fun getShareData(key: String, defValue: Int): Int = SettingsStore.getInstance().prefs.getInt(key, defValue)

    @JvmStatic
    fun setShareData(key: String, value: Int) {
        SettingsStore.getInstance().prefs.edit().putInt(key, value).apply()
    }
}
