/*
 * Keeps one string value and the time it was saved in shared preferences, with each key produced
 * by StringCipher.decrypt on every call. saveValue writes both entries in a single commit,
 * getStoredValue and getLastSavedTime each read one back and return null when nothing is stored,
 * and getPrefixedValue builds on getStoredValue.
 */
package com.Belnofen.WoodenLetter.services

import cipher.StringCipher
import com.Belnofen.WoodenLetter.util.helper.PreferencesHelper

object SettingsStore {

    /**
     * Returns a fixed prefix followed by the stored value.
     */
    @StringCipher.EncryptedStrings
    fun getPrefixedValue(): String =
        StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + getStoredValue()

    @StringCipher.EncryptedStrings
    fun getStoredValue(): String? {
        val helper = PreferencesHelper.getInstance()
        val key = StringCipher.decrypt(
            byteArrayOf(34, -27, 3, -111, -25, -29, 57, -84, 4, 66, -23, -3, -20),
            byteArrayOf(-121, -31, -35, -125, 114, -94, 57, -10, -50, -94, 98, -108, 82, 2, 43, 85)
        )
        // Returns null if this key has never been written.
        return helper.prefs.getString(key, null)
    }

    @StringCipher.EncryptedStrings
    fun getLastSavedTime(): Long? {
        val helper = PreferencesHelper.getInstance()
        val key = StringCipher.decrypt(
            byteArrayOf(),
            byteArrayOf(-59, 42, 42, 124, 76, 43, 127, -86, -55, -95, 75, 9, -21, -115, 36, -87)
        )
        // The time is stored as text, so a missing entry gives null here, and text that is not a
        // number gives null from toLongOrNull.
        val value = helper.prefs.getString(key, null) ?: return null
        return value.toLongOrNull()
    }

    /**
     * Stores the value together with the current time in milliseconds.
     */
    @StringCipher.EncryptedStrings
    fun saveValue(value: String) {
        // Whitespace-only input throws IllegalArgumentException before anything is written.
        require(value.isNotBlank()) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        }

        PreferencesHelper.getInstance()
        // The token and its time go under the keys that getStoredValue and getLastSavedTime read.
        val success = PreferencesHelper.getDefaultPrefs().edit()
            .putString(
                StringCipher.decrypt(
                    byteArrayOf(34, -27, 3, -111, -25, -29, 57, -84, 4, 66, -23, -3, -20),
                    byteArrayOf(-121, -31, -35, -125, 114, -94, 57, -10, -50, -94, 98, -108, 82, 2, 43, 85)
                ), value
            )
            .putString(
                StringCipher.decrypt(
                    byteArrayOf(),
                    byteArrayOf(-59, 42, 42, 124, 76, 43, 127, -86, -55, -95, 75, 9, -21, -115, 36, -87)
                ),
                System.currentTimeMillis().toString()
            )
            .commit()

        // commit writes synchronously and reports success, so a failed write surfaces as an
        // IllegalStateException.
        check(success) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        }
    }
}
