/*
 * Opens the login screen for a lifecycle owner and, once the owner resumes after a pause, calls
 * the refresh callback and runs a membership check if a different authorized session appeared. A
 * one-shot observer is registered before the login activity starts, and it removes itself on that
 * resume or on destroy. The weak map keeps at most one pending observer per owner.
 */
package com.Belnofen.WoodenLetter.services.sync

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity
import java.util.WeakHashMap

object SyncLogin {

    private val observers = WeakHashMap<LifecycleOwner, DefaultLifecycleObserver>()

    fun open(
        context: Context,
        owner: LifecycleOwner,
        refresh: () -> Unit
    ) {
        // A login is already pending for this owner, so a second observer would refresh twice.
        if (observers.containsKey(owner)) return

        val session = SyncSession.getCurrentSession()
        var observer: DefaultLifecycleObserver? = null
        // 从登录页返回（先 onPause 再 onResume）时刷新，登录状态变化则检查会员
        observer = object : DefaultLifecycleObserver {

            private var paused = false

            override fun onResume(owner: LifecycleOwner) {
                // addObserver on an already resumed owner fires onResume at once; this check keeps
                // that call from detaching before login opens.
                if (!paused) return
                detach(owner)

                val after = SyncSession.getCurrentSession()
                refresh.invoke()
                if (after != session && after != null && after.isAuthorized) {
                    val activity = context as? Activity
                    if (activity != null) {
                        MembershipGate.checkMembership(activity)
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                paused = true
            }

            override fun onDestroy(owner: LifecycleOwner) {
                detach(owner)
            }

            private fun detach(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                observers.remove(owner)
            }
        }

        observers[owner] = observer
        owner.lifecycle.addObserver(observer)
        try {
            context.startActivity(LoginActivity.buildIntent(context, null, null))
        } catch (e: Exception) {
            // Unregister on failure so later calls for this owner are not ignored.
            owner.lifecycle.removeObserver(observer)
            observers.remove(owner)
            throw e
        }
    }
}
