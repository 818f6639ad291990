/*
 * Serves two of the scoreboard's menu items by mode. Mode 0 shares an image of the fragment's
 * score layout, titled with its formatted startTime, from a coroutine in the fragment's lifecycle
 * scope on the main thread. Any other mode starts the activity built by OooO_2.programIntent with
 * code 44.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.app.share.ShareImageHelper
import com.bumptech.glide.OooO_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ScoreBoardMenuItemListener(private val owner: ScoreBoardTwoFragment, private val mode: Int) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            0 -> {
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    ShareImageHelper.shareView(owner.requireActivity(), owner.binding.scoreLayout, ScoreBoardTwoFragment.formatTime(owner.startTime).first)
                }
            }
            else -> {
                owner.requireContext().startActivity(OooO_2.programIntent(owner.requireContext(), 44, null))
            }
        }
        return true
    }

}
