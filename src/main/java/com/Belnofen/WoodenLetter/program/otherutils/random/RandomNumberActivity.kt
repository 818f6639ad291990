/*
 * Sets up a screen that holds two fragments, RandomNumberFragment and RandomStringFragment, under
 * a MagicIndicator tab strip. onCreate inflates the layout and tints the coordinator with the
 * theme color. It then builds an AppListController over the two fragments and wires a
 * CommonNavigator whose adapter gets the tab names, theme color and an IndexCallback. Finally it
 * shows page 0 and seeds StateViewModel's state with a new RandomStringConfig.
 */
package com.Belnofen.WoodenLetter.program.otherutils.random

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import cn.lanrofen.databinding.model.RandomStringConfig
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardNavigatorAdapter
import com.Belnofen.WoodenLetter.util.WoodUtils
import indicator.IndexCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import app.randomstring.RandomNumberFragment
import app.randomstring.RandomStringFragment
import app.randomstring.StateViewModel
import app.camera.task.AttributeReader

class RandomNumberActivity : BaseActivity() {
    lateinit var magicIndicator: MagicIndicator
    lateinit var manager: AppListController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random)
        WoodUtils.setSystemBarsLight(window, true)
        setSupportActionBar(findViewById(R.id.toolbar))
        // The background is the theme color at 30% alpha (0.3f), so the same color used for the
        // tabs shows faded behind the content.
        findViewById<CoordinatorLayout>(R.id.coordinator).setBackgroundColor(WoodUtils.applyAlpha(0.3f, WoodUtils.getThemeColor(this)))
        val container = findViewById<FragmentContainerView>(R.id.fragment_container_view)
        magicIndicator = findViewById(R.id.magic_indicator)
        // Page indices follow this list order: index 0 is the number fragment and index 1 is the
        // string fragment.
        val fragmentList = arrayListOf<Fragment>(RandomNumberFragment(), RandomStringFragment())
        manager = AppListController(supportFragmentManager, fragmentList)
        val tabColor = WoodUtils.getThemeColor(this)
        // Tab titles come from the random_string_array resource and are handed to the adapter
        // together with this list's page order.
        val tabNames = resources.getStringArray(R.array.random_string_array)
        val indexCallback = IndexCallback(magicIndicator)
        // The callback starts at 0 so the indicator agrees with showPage(0) below.
        indexCallback.currentIndex = 0
        // The tab switch animation uses the platform's short animation time.
        indexCallback.animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
        val navigator = CommonNavigator(this)
        navigator.scrollPivotX = 0.65f
        navigator.setAdapter(ScoreBoardNavigatorAdapter(tabNames, this, tabColor, indexCallback,4))
        magicIndicator.setNavigator(navigator)
        manager.showPage(0)
        // On each creation of the activity, the state value is replaced with a new default
        // RandomStringConfig after the pages are set up.
        AttributeReader(this).get(StateViewModel::class.java).state.value =
            RandomStringConfig()
    }

    companion object {
        @JvmField
        val DEFAULT_TAB = 0
    }
}
