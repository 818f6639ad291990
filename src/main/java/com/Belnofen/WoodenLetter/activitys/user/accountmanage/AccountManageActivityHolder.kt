/*
 * Passes each string result delivered through ResultCallback first to StringHandler.handle with a
 * constant built from shortTable, then to IdiomHelper.process along with the owning activity.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import com.Belnofen.WoodenLetter.activitys.user.ResultCallback
import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.IdiomHelper
import com.google.android.material.search._00O000o0o0
import i0.StringHandler

class AccountManageActivityHolder(private val activity: AccountManageActivity) : ResultCallback {

    override fun onResult(s: String?) {
        // The second argument is an encoded constant string.
        StringHandler.handle(s, _00O000o0o0._0000O000000o00OOO00oO(shortTable, 0, 5, 2838))
        // Receives s unchanged, null included, only after StringHandler.handle has returned.
        IdiomHelper.process(activity, s)
    }

    companion object {

        private val shortTable: ShortArray = shortArrayOf(2914, 2937, 2941, 2931, 2936)
    }

}
