/*
 * Packs one of three MainActivity actions into a no-argument function chosen by actionId. 0 starts
 * MemberSubActivity, bringing an existing instance to the front, unless the activity is finishing
 * or destroyed. 1 calls initialize() only while initialized is false. Any other id returns true
 * only when the view model's loading value is true and showLoading is set.
 */
package com.Belnofen.WoodenLetter

import android.content.Intent
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity

class MainActivityAction(@JvmField val arg: MainActivity, @JvmField val actionId: Int) :
    () -> Any {
    override operator fun invoke(): Any {
        when (this.actionId) {
            0 -> {
                val mainActivity = this.arg
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    mainActivity.startActivity(
                        MemberSubActivity.getIntent(mainActivity).addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                    )
                }
                return Unit
            }

            1 -> {
                val mainActivity2 = this.arg
                if (!mainActivity2.initialized) {
                    mainActivity2.initialize()
                }
                return Unit
            }

            else -> {
                val mainActivity3 = this.arg
                val value = false
                val viewModel = mainActivity3.mainViewModel
                // A null view model or a null loading value counts as not loading.
                val currentResult = viewModel?.loading?.value == true
                return if (currentResult && mainActivity3.showLoading) {
                    true
                } else {
                    value
                }
            }
        }
    }
}
