package com.Belnofen.WoodenLetter.util.helper

import android.content.SharedPreferences
import com.google.gson.Gson

/** The app's "data" preferences as [SettingsStore] keeps them, with the accessors its callers use. */
class PreferenceHelper private constructor(private val store: SettingsStore) {
    val preferences: SharedPreferences
        get() = store.prefs

    fun getDefaultPreferences(): SharedPreferences = SettingsStore.getDefaultPrefs()

    /** The JSON string list under [key] that [SettingsStore.getList] reads, as a set; [defValue] when none is stored. */
    fun getStringSet(key: String, defValue: Set<String>?): Set<String>? = store.getList(key, null)?.toSet() ?: defValue

    /** Adds [value] to the JSON string list under [key] (SettingsStore.getList) unless it is there. */
    fun addToStringSet(key: String, value: String) {
        if (getStringSet(key, null)?.contains(value) != true) store.addString(key, value)
    }

    fun putInt(value: Int, key: String) = store.putInt(value, key)

    /** The JSON string list under [key] (SettingsStore.getList); [defValue] when none is stored. */
    fun getStringList(key: String, defValue: List<String>?): List<String>? = store.getList(key, defValue)

    fun putStringList(key: String, list: List<String>) = store.putList(key, list)

    /** Stores [list] as JSON under [key], as [SettingsStore.putList] does. */
    fun putList(key: String, list: List<*>) = store.putString(key, Gson().toJson(list))

    companion object {
        @JvmStatic
        fun getInstance(): PreferenceHelper = PreferenceHelper(SettingsStore.getInstance())
    }
}
