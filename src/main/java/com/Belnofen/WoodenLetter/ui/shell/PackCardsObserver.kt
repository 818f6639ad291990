package com.Belnofen.WoodenLetter.ui.shell

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Releases the pack cards with the fragment's view: no refresh or dialog runs after that, the
 * settings listener is removed and a running load is cancelled.
 */
class PackCardsObserver(private val panel: PackCardsPanel) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        panel.released = true
        panel.preferences.unregisterOnSharedPreferenceChangeListener(panel.prefsListener)
        panel.refreshJob?.cancel()
    }
}
