/*
 * Handles swipe-to-refresh by passing ImageHelper.getImageAccount's result to
 * _0000O000000oo0O0O0Oo._0o0oOo00o.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.selviro.ImageHelper
import org.apache.log4j.nt._0000O000000oo0O0O0Oo

class AccountRefreshListener(val activity: AccountManageActivity) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The listener itself, not the stored activity, is passed to getImageAccount.
        _0000O000000oo0O0O0Oo._0o0oOo00o(ImageHelper.getImageAccount(this))
    }
}
