/*
 * Resizes the fragment's card view into a square with a corner radius of half its side, so it
 * draws as a circle; updateType selects the sizing rule. Type 0 sizes from 80% of the screen width
 * and clears the margins. Any other value sizes from 80% of the display height and uses the
 * leftover height as the start margin, so a height of 1080 gives a side of 864 and a margin of
 * 216. As a Runnable, the resize happens only when the caller runs or posts it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.view.ViewGroup.MarginLayoutParams
import app.payment.AppUtils
import com.Belnofen.WoodenLetter.util.WoodUtils

class CardSizeUpdater(val fragment: VerseClockFragment, val updateType: Int) :
    Runnable {
    override fun run() {
        when (updateType) {
            0 -> {
                // requireActivity throws when the fragment is detached, so a resize that runs late
                // does nothing.
                if (fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    val widthPixels: Int = AppUtils.doubleToPositiveInt(
                        WoodUtils.getScreenWidth(activity) * 0.8
                    )
                    fragment.mCardView.run {
                        val layoutParams = layoutParams as MarginLayoutParams
                        layoutParams.width = widthPixels
                        layoutParams.height = widthPixels
                        layoutParams.setMarginStart(0)
                        layoutParams.leftMargin = 0
                        layoutParams.topMargin = 0
                        setLayoutParams(layoutParams)
                        radius = (widthPixels / 2).toFloat()
                    }
                }
            }
            else -> {
                val size: Int = AppUtils
                    .doubleToPositiveInt(WoodUtils.getDisplayHeight(fragment.activity) * 0.8)
                fragment.mCardView.run {
                    val layoutParams = layoutParams as MarginLayoutParams
                    layoutParams.width = size
                    layoutParams.height = size
                    layoutParams
                        .setMarginStart(WoodUtils.getDisplayHeight(fragment.activity) - size)
                    setLayoutParams(layoutParams)
                    radius = (size / 2).toFloat()
                }
            }
        }
    }
}
