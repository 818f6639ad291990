/*
 * Forwards each ViewPager2 page callback unchanged to a MagicIndicator, so the indicator's scroll
 * state, offset and selection track the pager.
 */
package com.Belnofen.WoodenLetter.program.imageutils.colorpicker

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class PageChangeListener(private val indicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        indicator.onPageScrollStateChanged(state)
    }

    /**
     * positionOffset runs from 0 to 1 between position and position + 1, which lets the indicator
     * move during a swipe.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }
}
