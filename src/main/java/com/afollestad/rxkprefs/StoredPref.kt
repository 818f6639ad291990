package com.afollestad.rxkprefs

import android.content.SharedPreferences
import prefs.PrefAccessor
import java.util.ArrayList

class StoredPref<T : Any> internal constructor(
    val OooO0O0: SharedPreferences,
    val OooO0OO: String,
    val OooO0Oo: T,
    val OooO0o0: PrefAccessor
) {

    internal val OooO00o = ArrayList<Any>()

    /** Gets the stored value, or the default value if the key is not set */
    @Synchronized
    fun OooO00o(): T {
        // A missing key yields the default without calling the accessor.
        if (!OooO0O0.contains(OooO0OO)) return OooO0Oo
        @Suppress("UNCHECKED_CAST")
        return OooO0o0.read(OooO0O0, OooO0OO) as T
    }

    /** Stores the value */
    @Synchronized
    fun OooO0O0(value: T) {
        val editor = OooO0O0.edit()
        OooO0o0.write(OooO0OO, value, editor)
        // apply() writes to disk asynchronously; later reads already see the new value.
        editor.apply()
    }

}
