/*
 * Holds the fetched online app list and publishes it, filtered, through appListData. refresh
 * always republishes the cached list first, because the filter depends on install state and the
 * agreement flag. It fetches from PostalCodeService only when no load is running and either
 * nothing is cached or the call is a first refresh, with first refreshes limited to one per
 * second.
 */
package com.Belnofen.WoodenLetter.ui.online

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.Belnofen.WoodenLetter.model.OnlineAppModel.AppData
import com.Belnofen.WoodenLetter.services.PostalCodeService
import app.log.AppUtils
import kotlinx.coroutines.launch

class OnlineAppViewModel : ViewModel() {
    private var apps: List<AppData>? = null
    val appListData: MutableLiveData<Result<List<AppData>>> = MutableLiveData()
    private var isLoading = false
    private var lastRefreshTime: Long? = null

    fun refresh(isFirst: Boolean) {
        publishApps()
        if (isLoading || (apps != null && !isFirst)) return

        val now = SystemClock.elapsedRealtime()
        // Example: a last refresh at 5000 ms and now at 5600 ms give 600 < 1000, so this call is
        // skipped.
        if (isFirst && lastRefreshTime != null && now - lastRefreshTime!! < MIN_REFRESH_INTERVAL_MS) return
        lastRefreshTime = now

        isLoading = true
        viewModelScope.launch {
            try {
                val outcome = PostalCodeService.queryWithFlag(true)
                outcome.onSuccess {
                    apps = it
                    publishApps()
                }
                // Keep existing data if available, only report error if no cached data
                outcome.onFailure { error ->
                    if (apps == null) appListData.value = Result.failure(error)
                }
            } finally {
                isLoading = false
            }
        }
    }

    private fun publishApps() {
        val appList = apps ?: return
        val filteredApps: List<AppData> = OnlineAppUtils.filterVisibleApps(AppUtils.getContext(), appList)

        val value = appListData.value?.getOrNull()
        // A list equal element by element isn't sent again, so observers don't rebuild the same
        // rows.
        if (value == filteredApps) return

        appListData.value = Result.success(filteredApps)
    }

    companion object {
        private const val MIN_REFRESH_INTERVAL_MS = 1000L
    }
}
