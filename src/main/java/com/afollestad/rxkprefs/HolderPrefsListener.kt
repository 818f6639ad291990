package com.afollestad.rxkprefs

import android.content.SharedPreferences
import holder.TypedHolder

/**
 * The change listener that a preferences holder registers. Each pref of the holder reads the stored value on
 * every get, so a change has nothing to copy; the listener keeps the holder reachable while it is registered.
 */
class HolderPrefsListener(val holder: TypedHolder) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {}
}
