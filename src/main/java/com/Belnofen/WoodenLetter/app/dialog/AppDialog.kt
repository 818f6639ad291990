/*
 * Adds setters for the header icon and the body that return AppDialog, each forwarding to
 * BaseDialog and returning this. The companion holds a static network check that callers can use
 * without a dialog.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/** The general dialog of the screens: a [BaseDialog]. */
open class AppDialog(activity: Activity) : BaseDialog(activity) {
    fun setHeaderIcon(@DrawableRes iconRes: Int): AppDialog {
        setIconRes(iconRes)
        return this
    }

    fun setBodyLayout(@LayoutRes layoutRes: Int): AppDialog {
        setContentLayout(layoutRes)
        return this
    }

    fun setBodyView(view: View): AppDialog {
        setCustomView(view)
        return this
    }

    companion object {
        /** True when the active network can reach the internet. */
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null capabilities result returns false before the internet capability is read.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
