package app.store

import android.content.SharedPreferences

/** Reads and writes one type of value under a key of a SharedPreferences file. */
interface PrefsAccessor<T> {
    fun getValue(key: String, prefs: SharedPreferences): T

    fun putValue(key: String, value: T, editor: SharedPreferences.Editor)
}
