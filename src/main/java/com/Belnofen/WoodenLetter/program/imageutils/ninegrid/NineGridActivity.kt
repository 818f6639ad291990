/*
 * Hosts the nine-grid cutting screen. onCreate sets up the toolbar, light system bars and a
 * window-insets listener on the coordinator. It then builds a tab indicator whose titles come from
 * the cut_image_items string array. Last, it places a CutGridFragment and a
 * CutImageByCustomFragment under an AppListController and shows the page at defaultTab.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ninegrid

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import capture.ImageSource2
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardNavigatorAdapter
import com.Belnofen.WoodenLetter.util.WoodUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import accessibility.AccessibilityUtils
import androidx.core.view.ViewCompat
import indicator.IndexCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator

class NineGridActivity : BaseActivity() {

    companion object {
        /**
         * This is the index of the first page shown. The navigator adapter is given defaultTab +
         * 1, while showPage uses defaultTab itself.
         */
        const val defaultTab = 0
    }

    private lateinit var magicIndicator: MagicIndicator
    lateinit var progressBar: android.widget.ProgressBar
    lateinit var pagerAdapter: AppListController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_nine_grid)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        magicIndicator = findViewById(R.id.magic_indicator)
        progressBar = findViewById(R.id.progress_bar)

        setSupportActionBar(toolbar)

        WoodUtils.setSystemBarsLight(window, true)

        val coordinator = findViewById<View>(R.id.coordinator)
        ViewCompat.setOnApplyWindowInsetsListener(coordinator, ImageSource2(17))
        AccessibilityUtils.refresh(coordinator)

        val accentColor = WoodUtils.getThemeColor(this)

        val tabItems = resources.getStringArray(R.array.cut_image_items)
        // The page-change callback is tied to magicIndicator, starts at scroll state 0 and uses
        // the platform's short animation time. It is then handed to the tab adapter.
        val onPageChangeListener = IndexCallback(magicIndicator).apply {
            setDefaultScrollState(0)
            duration = resources.getInteger(android.R.integer.config_shortAnimTime)
        }
        val commonNavigator = TabNavigator(this).apply {
            scrollPivotX = 0.65f
            adapter = ScoreBoardNavigatorAdapter(
                tabItems,
                this@NineGridActivity,
                accentColor,
                onPageChangeListener,
                defaultTab + 1
            )
        }
        // The indicator renders nothing until a navigator is attached.
        magicIndicator.navigator = commonNavigator

        val tabViewPager: FragmentContainerView =
            findViewById(R.id.fragment_container_view)
        magicIndicator = findViewById(R.id.magic_indicator)


        val fragments = ArrayList<Fragment>()
        val fragment1 = CutGridFragment()
        val fragment2 = CutImageByCustomFragment()
        fragments.add(fragment1)
        fragments.add(fragment2)
        // Fragments keep the order in which they were added, so index 0 is the grid cutter and
        // index 1 is the custom cutter.
        pagerAdapter = AppListController(supportFragmentManager, fragments)
        pagerAdapter.showPage(defaultTab)
    }
}
