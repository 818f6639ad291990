/*
 * Adapts ViewPager page-change callbacks, imported under the alias SeekBarListener, to several
 * screens by casting target according to kind. Scroll callbacks only matter for image previews and
 * tab indicators. Page selection also updates the tab state and slide animations of the two
 * calculator screens. Those animations are configured here but not started.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.view.animation.TranslateAnimation
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.Activity_Result_Combination
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import navigator.TabNavigator
import app.listeners.FragmentArgs
import net.lucode.hackware.magicindicator.MagicIndicator
import androidx.viewpager.widget.ViewPager.OnPageChangeListener as SeekBarListener

/**
 * Routes pager events by kind: 0 drives an ImagePreviewDialog, 1 does nothing, 2 an
 * Activity_Result_Combination and 3 a MortGageCalculatorActivity. Any other kind forwards to the
 * TabNavigator of a MagicIndicator. The target must match its kind, or the cast throws
 * ClassCastException.
 */
class PageChangeListener(
    val kind: Int,
    val target: Any
) : SeekBarListener {

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        when (kind) {
            // On each scroll tick, the preview is asked to load page p0, the leftmost visible
            // page.
            0 -> run {
                // Positions at or past the end of the image list are ignored.
                if (p0 < (target as ImagePreviewDialog).images.size) {
                    target.loadImage(p0)
                } else {
                    return@run
                }
            }

            1, 2, 3 -> {}
            else -> ((target as MagicIndicator).navigator as TabNavigator?)?.onPageScrolled(p0, p1, p2)
        }
    }

    override fun onPageScrollStateChanged(p0: Int) {
        when (kind) {
            0, 1, 2, 3 -> {}
            else -> {
                // Forwards only when the indicator has a TabNavigator whose adapter is set; a null
                // navigator returns early.
                target as MagicIndicator
                (target.navigator as TabNavigator?)?.let {
                    if (it.adapter != null) it.onPageScrollStateChanged(p0)
                } ?: return
            }
        }
    }

    override fun onPageSelected(p0: Int) {
        when (kind) {
            0 -> run {
                (target as ImagePreviewDialog).apply {
                    currentPage = p0
                    updatePageNumber()
                }
            }

            1 -> {
            }

            2 -> {
                (target as Activity_Result_Combination).apply {
                    // Page 0 slides from halfScreenWidth to 0 and page 1 from 0 to
                    // halfScreenWidth; with halfScreenWidth 540, page 0 moves from x=540 to 0, and
                    // other pages keep the previous animation.
                    when (p0) {
                        0 -> slideAnimation = TranslateAnimation(halfScreenWidth.toFloat(), 0F, 0F, 0F)
                        1 -> slideAnimation = TranslateAnimation(0F, halfScreenWidth.toFloat(), 0F, 0F)
                    }
                    paybackMethod = p0
                    // The animation lasts 150 ms, and fillAfter holds the end position after it
                    // finishes.
                    slideAnimation.apply { duration = 150; fillAfter = true }
                }
            }

            3 -> {
                // Every branch sets a zero-offset animation, but page 1 replaces it only when the
                // previous tab was 0 or 2; this is why currentTab is read here, before it is
                // overwritten below.
                when (p0) {
                    0 -> (target as MortGageCalculatorActivity).apply {
                        animation = TranslateAnimation(0F, 0F, 0F, 0F)
                    }

                    1 -> (target as MortGageCalculatorActivity).apply {
                        when (currentTab) {
                            0 -> animation = TranslateAnimation(0F, 0F, 0F, 0F)
                            2 -> animation = TranslateAnimation(0F, 0F, 0F, 0F)
                        }
                    }

                    2 -> (target as MortGageCalculatorActivity).apply {
                        animation = TranslateAnimation(0F, 0F, 0F, 0F)
                    }
                }
                (target as MortGageCalculatorActivity).apply {
                    currentTab = p0
                    animation.apply { duration = 150; fillAfter = true }
                }
            }

            else -> ((target as MagicIndicator).navigator as TabNavigator?)?.onPageSelected(p0)
        }
    }
}
