/*
 * Builds the scoreboard screen as two pages: the two-team board at index 0 and the multi-team list
 * at index 1, handed to AppListController in that list order. A MagicIndicator with a
 * CommonNavigator shows the page titles from a string array. An IndexCallback tied to the same
 * indicator starts at DEFAULT_INDEX, so the highlighted title and the page passed to showPage both
 * begin at the first page.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityScoreBoardBinding
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.AppListController
import com.Belnofen.WoodenLetter.util.WoodUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import indicator.IndexCallback

class ScoreBoardActivity : BaseActivity() {
    lateinit var binding: ActivityScoreBoardBinding
    lateinit var magicIndicator: MagicIndicator
    lateinit var manager: AppListController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityScoreBoardBinding.inflate(layoutInflater)
                binding = b
                setContentView(b.root)
                setSupportActionBar(b.toolbar)
        val bb = b
        setSupportActionBar(bb.toolbar)
        
        // Tints the coordinator with the theme colour at 30% alpha.
        b.coordinator.setBackgroundColor(WoodUtils.applyAlpha(0.3F, WoodUtils.getThemeColor(this)))
        magicIndicator = b.indicator
        val fragments = ArrayList<Fragment>()
        fragments.add(ScoreBoardTwoFragment())
        val actionFragment = ScoreBoardMultiFragment()
        // The floating button acts, in mode 0, on the same multi-team fragment instance that
        // becomes page 1.
        b.fab.setOnClickListener(ScoreActionClickListener(actionFragment, 0))
        fragments.add(actionFragment)
        
        manager = AppListController(supportFragmentManager, fragments)
        var index = DEFAULT_INDEX
        val themeColor = WoodUtils.getThemeColor(this)
        val titles = resources.getStringArray(R.array.scoreboard_page_array)
        
        val indexCallback = IndexCallback(magicIndicator)
        indexCallback.currentIndex = index
        // Indicator transitions use the platform's short animation time.
        indexCallback.duration = resources.getInteger(android.R.integer.config_shortAnimTime)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        val adapter = ScoreBoardNavigatorAdapter(titles, this, themeColor, indexCallback, 0)
        commonNavigator.adapter = adapter
        magicIndicator.setNavigator(commonNavigator)
        // The first page is shown only after the navigator is attached.
        manager.showPage(index)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val INIT_MARKER = 0
    }
}
