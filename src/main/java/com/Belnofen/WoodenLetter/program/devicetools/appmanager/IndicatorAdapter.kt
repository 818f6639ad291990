/*
 * Supplies tab titles and a fill indicator to a pager navigator for one of two hosts, chosen by
 * the constructor. Mode 0 serves AppManagerActivity from an ArrayList of titles, and mode 1 serves
 * LocationToolFragment from an Array. Each override branches on mode and casts items to match, so
 * items must have the type its mode expects. Title clicks go to ClickDispatcher with the tab index
 * and code 10 plus this adapter in mode 0, or code 19 plus the fragment in mode 1.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import android.content.Context
import android.graphics.Color

import indicators.FillIndicator as FillPagerIndicator
import location.LocationToolFragment
import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import widget.ColorTextView as ColorTransitionPagerTitleView
import app.ui.ColorChangeTextView

import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.ClickDispatcher

class IndicatorAdapter : NavigatorAdapter {
    /**
     * 0 means the ArrayList host; any other value is treated as the Array host.
     */
    @JvmField
    val mode: Int
    @JvmField
    val owner: Any?
    @JvmField
    val items: Any?

    constructor(params: Array<String>, owner: LocationToolFragment) : super() {
        mode = 1
        this.items = params
        this.owner = owner
    }

    constructor(activity: AppManagerActivity, items: ArrayList<String>) : super() {
        mode = 0
        owner = activity
        this.items = items
    }

    override fun getCount(): Int {
        return when (mode) {
            // The tab count is the number of titles, so an empty list gives a navigator with no
            // tabs.
            0 -> (items as ArrayList<String>).size
            else -> (items as Array<String>).size
        }
    }

    override fun getTitleView(context: Context, index: Int): PagerTitleView {
        return when (mode) {
            0 -> {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = (items as ArrayList<String>)[index]
                // Unselected titles use white at about 60% alpha, and the selected title uses
                // opaque white.
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#99FFFFFF")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
                // The dispatcher receives this adapter rather than the activity, so it must reach
                // the activity through owner.
                colorTransitionPagerTitleView.setOnClickListener(
                    ClickDispatcher(
                        index,
                        10,
                        this
                    )
                )
                colorTransitionPagerTitleView
            }
            else -> {
                val simplePagerTitleView = ColorChangeTextView(context)
                simplePagerTitleView.text = (items as Array<String>)[index]
                // The colors here are given as packed ARGB ints rather than parsed strings.
                simplePagerTitleView.normalColor = -1308622849
                simplePagerTitleView.selectedColor = -1
                simplePagerTitleView.setOnClickListener(ClickDispatcher(index, 19, owner as LocationToolFragment))
                simplePagerTitleView
            }
        }
    }

    override fun getIndicator(context: Context): PagerIndicator {
        return when (mode) {
            0 -> {
                val linePagerIndicator = FillPagerIndicator(context)
                // Mode 0 fills its indicator with a translucent light grey, and the other mode
                // uses a packed ARGB int.
                linePagerIndicator.setFillColor(Color.parseColor("#55eeeeee"))
                linePagerIndicator
            }
            else -> {
                val lineWrapPagerIndicator = FillPagerIndicator(context)
                lineWrapPagerIndicator.setFillColor(838860799)
                lineWrapPagerIndicator
            }
        }
    }
}
