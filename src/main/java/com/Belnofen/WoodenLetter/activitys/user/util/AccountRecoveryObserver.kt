/*
 * Calls retry when a validated network appears while the lifecycle is resumed. The observer adds
 * itself to the given lifecycle, registers a fresh NetworkWatcher on each resume and drops it on
 * pause. The watcher posts to a main-thread handler, and the posted block retries only if that
 * watcher is still the registered callback and AccountCache.needsRefresh() is true.
 */
package com.Belnofen.WoodenLetter.activitys.user.util

import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class AccountRecoveryObserver(
    context: Context,
    lifecycle: Lifecycle,
    private val retry: () -> Unit,
) : DefaultLifecycleObserver {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager
    private val handler = Handler(Looper.getMainLooper())
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Without a ConnectivityManager, the observer never registers and never retries.
        val manager = connectivityManager ?: return
        val callback = NetworkWatcher(this)
        networkCallback = callback
        try {
            // API 24 and later track the default network. Older versions listen for any network
            // with the internet capability.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.registerDefaultNetworkCallback(callback)
            } else {
                manager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    callback,
                )
            }
        } catch (_: RuntimeException) {
            // Clearing the field after a failed registration means no post from this watcher can
            // pass the identity check, and onPause skips unregistering it.
            networkCallback = null
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        val callback = networkCallback
        // The field is cleared and pending posts are removed before unregistering, so a retry
        // already queued by the old watcher cannot run after pause.
        networkCallback = null
        handler.removeCallbacksAndMessages(null)
        if (callback != null) runCatching {
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    // Retries once a newly validated network shows up while this callback is still the registered one
    class NetworkWatcher(
        private val observer: AccountRecoveryObserver
    ) : ConnectivityManager.NetworkCallback() {

        private val networks = mutableSetOf<Network>()

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities,
        ) {
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                // add returns false for a network already counted. Each network triggers at most
                // one post until it loses validation or is lost.
                if (networks.add(network)) observer.handler.post {
                    retryIfCurrent(observer, this)
                }
            } else networks.remove(network)
        }

        override fun onLost(network: Network) {
            networks.remove(network)
        }

        private fun retryIfCurrent(
            observer: AccountRecoveryObserver,
            watcher: NetworkWatcher,
        ) {
            if (observer.networkCallback === watcher &&
                AccountCache.needsRefresh()
            ) observer.retry.invoke()
        }
    }
}
