/*
 * Keeps a cached membership state (a MemberCutoff) built from AccountCache and preferences, and
 * tells main-thread observers when it changes. Adding the first observer registers a preference
 * listener and an activity-resume callback. These, and each new observer, post refreshTask, which
 * calls loadState and runs observers only when the result differs from lastState. loadState
 * recomputes only when the Stamp of inputs changes or a non-FREE cutoff has passed. updateState
 * then arms another run at the cutoff while observers remain.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import java.util.TimeZone

object AccountSession {
    /** The session itself, for callers that reach it as `AccountSession.instance`. */
    val instance: AccountSession get() = this


    // Inputs the cached state was computed from; a change forces a recomputation.
    private data class Stamp(
        val session: Long,
        val logged: Boolean,
        val gid: Int,
        val profile: String?,
        val sessionUntil: Long?,
        val zone: String
    )

    /**
     * Bound to the main looper, so refreshTask and every observer callback run on the main thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val prefs: SharedPreferences
        get() = SettingsStore.getDefaultPrefs()

    private val watchedKeys = setOf(
        "key_user_info_data",
        "app_uni_token",
        "app_uni_token_create_time"
    )

    /**
     * Result of the last recomputation, returned as-is while the Stamp is unchanged. It starts as
     * UNKNOWN with version -1 and no cutoff.
     */
    private var currentState = MemberCutoff(-1L, MemberType.UNKNOWN, null)
    /**
     * Last state handed to observers. It is null until the first refresh, so that refresh always
     * notifies.
     */
    private var lastState: MemberCutoff? = null
    private val observers = mutableSetOf<() -> Unit>()
    private val prefListener = SharedPreferences.OnSharedPreferenceChangeListener { p, k -> onPrefChanged(p, k) }
    private val refreshTask = Runnable { updateState() }
    private var registered = false
    private var lastStamp: Stamp? = null

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) = reschedule()
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Registers [observer]; the returned function unregisters it. */
    fun addObserver(observer: () -> Unit): () -> Unit {
        // Observers and the registration flag are unsynchronized main-thread state, so a call from
        // another thread throws here.
        check(Looper.myLooper() == Looper.getMainLooper())
        if (!registered) {
            prefs.registerOnSharedPreferenceChangeListener(prefListener)
            (WoodApplication.appContext.applicationContext as Application)
                .registerActivityLifecycleCallbacks(lifecycleCallbacks)
            registered = true
        }
        observers += observer
        reschedule()
        // The returned closure removes this exact lambda instance. Because observers is a set,
        // adding the same instance twice keeps a single entry.
        return { removeObserverInternal(observer) }
    }

    fun removeObserverInternal(cb: () -> Unit) {
        observers -= cb
        // Once no listeners are left, the pending refresh, including any cutoff timer, is dropped,
        // but the listeners stay registered.
        if (observers.isEmpty()) handler.removeCallbacks(refreshTask)
    }

    @JvmStatic
    fun onPrefChanged(pref: SharedPreferences, key: String?) {
        // A null key can signal that preferences were cleared, so it is treated like a change to a
        // watched key.
        if (key == null || key in watchedKeys) reschedule()
    }

    private fun reschedule() {
        // Removing first merges a burst of changes into one pending refresh.
        handler.removeCallbacks(refreshTask)
        handler.post(refreshTask)
    }

    private fun updateState() {
        val next = loadState()
        if (next != lastState) {
            lastState = next
            // Iterates a copy, so an observer can unregister itself during its callback.
            observers.toList().forEach { it() }
        }
        // Drops any other pending run before arming the cutoff timer. For example, a cutoff 5000
        // ms ahead posts with a 5000 ms delay, and the floor of 1 covers the clock passing the
        // cutoff between the two reads.
        handler.removeCallbacks(refreshTask)
        val cutoff = next.cutoffMillis
        // Re-check once the cutoff passes, as long as someone is listening.
        if (cutoff != null && observers.isNotEmpty() && cutoff > System.currentTimeMillis()) {
            handler.postDelayed(refreshTask, (cutoff - System.currentTimeMillis()).coerceAtLeast(1L))
        }
    }

    fun isPremiumActive(): Boolean {
        val s = loadState()
        // Computes the state directly, without notifying observers or touching lastState.
        return s.isBeforeCutoff(System.currentTimeMillis())
    }

    fun loadState(): MemberCutoff {
        // Locking on AccountCache makes the Stamp reads and the cache update one step for other
        // callers that lock the same object.
        synchronized(AccountCache) {
            val now = System.currentTimeMillis()
            return try {
                val st = Stamp(
                    session = AccountCache.getVersion(),
                    logged = AccountCache.isLoggedIn(),
                    gid = AccountCache.getAccountStatus(),
                    profile = prefs.getString("key_user_info_data", null),
                    sessionUntil = AccountCache.getTokenExpiry(),
                    zone = TimeZone.getDefault().id
                )
                val cachedCutoff = currentState.cutoffMillis
                // A passed cutoff on a non-FREE kind also forces a resolve even with identical
                // inputs. For example, a cutoff of 1000 with now at 1000 recomputes.
                val stale = st != lastStamp ||
                        (cachedCutoff != null && now >= cachedCutoff && currentState.kind != MemberType.FREE)
                if (stale) {
                    val u = AccountCache.getAccountData()
                    val prof = u?.profile
                    // While the account cache needs refreshing, the kind stays UNKNOWN and the
                    // session expiry becomes the cutoff.
                    currentState = if (AccountCache.needsRefresh()) {
                        MemberCutoff(st.session, MemberType.UNKNOWN, st.sessionUntil)
                    } else {
                        EntitlementResolver.INSTANCE.resolveStatus(
                            st.session,
                            st.logged,
                            prof != null && AccountCache.hasAccountStatus(),
                            AccountCache.isStatusActive(),
                            prof?.premiumExpiresAt,
                            st.sessionUntil,
                            now
                        )
                    }
                    lastStamp = st
                }
                currentState
            } catch (ex: Exception) {
                // Clearing the stamp forces a recomputation on the next call, and this failure
                // result is not stored in currentState.
                lastStamp = null
                MemberCutoff(AccountCache.getVersion(), MemberType.UNKNOWN, null)
            }
        }
    }
}
