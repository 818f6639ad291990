package com.Belnofen.WoodenLetter.util.helper

import android.content.SharedPreferences

/** The app's "data" preferences: the [SettingsStore] singleton under the name its callers use. */
object PreferencesHelper {
    @JvmStatic
    fun getInstance(): SettingsStore = SettingsStore.getInstance()

    @JvmStatic
    fun getPreferences(): SharedPreferences = SettingsStore.getInstance().prefs

    @JvmStatic
    fun getDefaultPrefs(): SharedPreferences = SettingsStore.getDefaultPrefs()
}
