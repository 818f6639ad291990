package com.afollestad.rxkprefs

import android.content.SharedPreferences
import prefs.PrefAccessor
import java.util.ArrayList

class StoredPref<T : Any> internal constructor(
    val prefs: SharedPreferences,
    val key: String,
    val defaultValue: T,
    val accessor: PrefAccessor
) {

    internal val OooO00o = ArrayList<Any>()

    /** Gets the stored value, or the default value if the key is not set */
    @Synchronized
    fun get(): T {
        // A missing key yields the default without calling the accessor.
        if (!prefs.contains(key)) return defaultValue
        @Suppress("UNCHECKED_CAST")
        return accessor.read(prefs, key) as T
    }

    /** Stores the value */
    @Synchronized
    fun set(value: T) {
        val editor = prefs.edit()
        accessor.write(key, value, editor)
        // apply() writes to disk asynchronously; later reads already see the new value.
        editor.apply()
    }

}
