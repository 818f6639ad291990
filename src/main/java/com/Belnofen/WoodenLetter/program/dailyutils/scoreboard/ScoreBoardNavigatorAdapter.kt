/*
 * Builds the tab strip for a MagicIndicator CommonNavigator shared by several screens, with kind
 * choosing which host type is expected. For each index, getTitleView makes a ColorChangeTextView
 * labelled from titles and colored from color. Each tab gets a DispatchingClickListener carrying
 * the host, the index and the callback. getIndicator returns a Grid filled with color, and
 * getCount sets how many indexes the navigator asks for.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator as Grid
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as ActionHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as CityTier
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as MathUtils2
import indicator.IndexCallback
import app.ui.ColorChangeTextView
import app.viewmodel.Md5HashFragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.daily.DispatchingClickListener
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridActivity
import com.Belnofen.WoodenLetter.program.otherutils.random.RandomNumberActivity
import com.Belnofen.WoodenLetter.util.WoodUtils

/**
 * 多个页面共用的导航适配器，由 kind 区分宿主
 */
class ScoreBoardNavigatorAdapter
    : CityTier {
    // Kind 0 expects ScoreBoardActivity, 1 NineGridActivity, 2 Md5HashFragment, 3
    // ColorPickerActivity, and any other value RandomNumberActivity; if host does not match, the
    // cast in getTitleView throws ClassCastException.
    val kind: Int
    // One tab per element; getCount returns its size, so titles[index] stays in range as long as
    // the navigator asks only for indexes below that count.
    val titles: Array<String>
    // Selected tab color, also the base for the dimmed unselected color and the indicator fill.
    val color: Int
    // Typed Any so one adapter serves both activities and a fragment; it is cast only in
    // getTitleView, never in getIndicator or getCount.
    val host: Any
    val callback: IndexCallback

    // The two constructors take the same five values and differ only in parameter order and in
    // host being Any or BaseActivity; each must assign every val, since none has an initializer.
    constructor(titles: Array<String>, color: Int, host: Any, callback: IndexCallback, kind: Int) {
        this.kind = kind
        this.titles = titles
        this.color = color
        this.host = host
        this.callback = callback
    }

    constructor(titles: Array<String>, host: BaseActivity, color: Int, callback: IndexCallback, kind: Int) {
        this.titles = titles
        this.host = host
        this.color = color
        this.callback = callback
        this.kind = kind
    }

    // Every branch builds the same styled view: the unselected color is WoodUtils.applyAlpha(0.6f,
    // color) and the selected color is color itself. Branches differ only in the host cast and in
    // which DispatchingClickListener constructor and trailing code (none, 5, 8, 11 or 12) they
    // use.
    override fun getTitleView(context: Context, index: Int): MathUtils2 {
        when (kind) {
            0 -> {
                val activity = host as ScoreBoardActivity
                val simplePagerTitleView = ColorChangeTextView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setNormalColor(WoodUtils.applyAlpha(0.6f, color))
                simplePagerTitleView.setSelectedColor(color)
                // Kind 0 passes index before the activity, while the other kinds pass the host
                // first.
                simplePagerTitleView.setOnClickListener(
                    DispatchingClickListener(index, activity, callback)
                )

                return simplePagerTitleView
            }

            1 -> {
                val activity = host as NineGridActivity
                val simplePagerTitleView = ColorChangeTextView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setNormalColor(WoodUtils.applyAlpha(0.6f, color))
                simplePagerTitleView.setSelectedColor(color)
                simplePagerTitleView.setOnClickListener(
                    DispatchingClickListener(activity, index, callback, 5)
                )

                return simplePagerTitleView
            }

            2 -> {
                val simplePagerTitleView = ColorChangeTextView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setNormalColor(WoodUtils.applyAlpha(0.6f, color))
                simplePagerTitleView.setSelectedColor(color)
                simplePagerTitleView.setOnClickListener(
                    DispatchingClickListener(host as Md5HashFragment, index, callback, 8)
                )

                return simplePagerTitleView
            }

            3 -> {
                val simplePagerTitleView = ColorChangeTextView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setNormalColor(WoodUtils.applyAlpha(0.6f, color))
                simplePagerTitleView.setSelectedColor(color)
                simplePagerTitleView.setOnClickListener(
                    DispatchingClickListener(
                        host as ColorPickerActivity, index, callback, 11
                    )
                )

                return simplePagerTitleView
            }

            else -> {
                val activity = host as RandomNumberActivity
                val simplePagerTitleView = ColorChangeTextView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setNormalColor(WoodUtils.applyAlpha(0.6f, color))
                simplePagerTitleView.setSelectedColor(color)
                simplePagerTitleView.setOnClickListener(
                    DispatchingClickListener(activity, index, callback, 12)
                )

                return simplePagerTitleView
            }
        }
    }

    // The Grid is built the same way for every kind, filled with WoodUtils.applyAlpha(0.2f,
    // color), and needs no host, so kind has no effect on the indicator.
    override fun getIndicator(context: Context): ActionHolder {
        when (kind) {
            0 -> {
                val gridManager = Grid(context)
                gridManager.setFillColor(WoodUtils.applyAlpha(0.2f, color))

                return gridManager
            }

            1 -> {
                val gridManager = Grid(context)
                gridManager.setFillColor(WoodUtils.applyAlpha(0.2f, color))

                return gridManager
            }

            2 -> {
                val gridManager = Grid(context)
                gridManager.setFillColor(WoodUtils.applyAlpha(0.2f, color))

                return gridManager
            }

            3 -> {
                val gridManager = Grid(context)
                gridManager.setFillColor(WoodUtils.applyAlpha(0.2f, color))

                return gridManager
            }

            else -> {
                val gridManager = Grid(context)
                gridManager.setFillColor(WoodUtils.applyAlpha(0.2f, color))

                return gridManager
            }
        }
    }

    // Every branch returns titles.size, so the tab count depends only on the titles array.
    override fun getCount(): Int {
        return when (kind) {
            0 -> titles.size
            1 -> titles.size
            2 -> titles.size
            3 -> titles.size
            4 -> titles.size
            else -> titles.size
        }
    }
}
