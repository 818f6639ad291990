/*
 * Ties live search to the owner's lifecycle. Each resume refreshes the view model and deduplicates
 * the cached online apps. Destroy unregisters the results callback from ShellHelper and removes
 * this observer, so neither stays referenced after the owner ends.
 */
package com.Belnofen.WoodenLetter.ui.shell

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.Belnofen.WoodenLetter.ui.online.OnlineAppViewModel
import favorites.ShellHelper

class ShellLiveSearchAttachObserver(
    private val liveSearch: OnlineAppViewModel,
    private val searchView: SearchResultsController
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        // This runs on every resume, not only the first, so returning to the screen always
        // triggers a new refresh.
        liveSearch.refresh(true)
        searchView.onlineAppCache.dedupeAndReport()
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        ShellHelper.listeners.remove(searchView.resultsCallback)
        owner.lifecycle.removeObserver(this)
    }
}
