/*
 * Lays out a flip clock inside a ValvaRexFragment. It resizes the FlipLayout's grandparent in its
 * LinearLayout, centers the FlipLayout, and applies a saved text size when one exists. state and
 * bitSecond visibility choose which dimensions are set.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ValvaRexFragment
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.FlipLayout
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import dimens.resolveColor

internal class ScreenTimeFunction(
    val symbol: Int,
    val mode: Any,
    val state: Boolean,
) : (Any?) -> Any? {

    /**
     * This constructor fixes symbol to 1. invoke ignores symbol anyway, because its when has only
     * an else branch.
     */
    constructor(fragment: ValvaRexFragment, state: Boolean) : this(1, fragment, state)

    override operator fun invoke(arg1: Any?): Any? = when (symbol) {
        else -> with(mode as ValvaRexFragment) {
            val flipLayout = arg1 as FlipLayout
            // The FlipLayout's grandparent must sit in a LinearLayout, or the cast below throws
            // ClassCastException.
            val useless: View =
                flipLayout.getParent().getParent() as View
            val layoutParams: LinearLayout.LayoutParams = useless.getLayoutParams() as LinearLayout.LayoutParams
            if (state) {
                if (bitSecond.isShown()) {
                    // The width copies the current height, so a view 300px tall gets width 300.
                    layoutParams.width = useless.getHeight()
                    layoutParams.weight = 1f
                } else {
                    layoutParams.height = useless.getWidth()
                    layoutParams.weight = 0f
                }
                layoutParams.topMargin = 8.resolveColor()
                layoutParams.bottomMargin = 8.resolveColor()
                layoutParams.leftMargin = 0
                // This fixed 140f size is replaced further down whenever a positive saved size is
                // stored.
                flipLayout.setFLipTextSize(140f)
            } else {
                if (bitSecond.isShown()) {
                    layoutParams.height = useless.getWidth()
                } else {
                    layoutParams.weight = 0f
                    layoutParams.width = useless.getHeight()
                }
            }
            useless.setLayoutParams(layoutParams)
            val flipLayoutParams: FrameLayout.LayoutParams = flipLayout.getLayoutParams() as FrameLayout.LayoutParams
            flipLayoutParams.gravity = Gravity.CENTER // 设置FlipLayout在父布局中居中
            flipLayout.setLayoutParams(flipLayoutParams)
            // The key embeds the fragment's screen_orientation_flag argument, so flag 1 reads
            // _1_FLIP_clock_text_size. The -1 default fails the >0 test, which leaves the current
            // size when nothing is saved.
            if (SettingsStore.getInstance()
                    .prefs.getFloat(
                        "_" + (getArguments()?.getInt("screen_orientation_flag", 0) ?: 0) + "_FLIP_clock_text_size",
                        -1f
                    ) > 0f
            ) {
                flipLayout.setFLipTextSize(
                    SettingsStore.getInstance().prefs.getFloat(
                        "_" + (getArguments()?.getInt("screen_orientation_flag", 0) ?: 0) + "_FLIP_clock_text_size",
                        -1f
                    )
                )
            }
            Unit
        }
    }
}
