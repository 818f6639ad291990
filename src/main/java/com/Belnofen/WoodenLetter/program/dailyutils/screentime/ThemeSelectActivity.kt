/*
 * Lists the screen-clock themes from ScreenThemeManager in a RecyclerView. Portrait uses a single
 * vertical column, and any other orientation uses a two-column staggered grid. onCreate applies
 * this choice first, and onConfigurationChanged applies it again so the layout follows rotation
 * when the activity handles the change itself. The theme list fills the adapter and is also given
 * to a MultiTask stored as the adapter's extra.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.screentime

import android.content.res.Configuration
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.Belnofen.WoodenLetter.BaseActivity
import app.camera.task.MultiTask
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.CardItemAdapter
import com.Belnofen.WoodenLetter.databinding.ActivityScreenClockThemeBinding
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.util.setSystemBarsLight

class ThemeSelectActivity : BaseActivity()
{
    lateinit var binding: ActivityScreenClockThemeBinding

    /**
     * Uses binding, so it relies on onCreate having already assigned it. It rebuilds the layout
     * manager with the same rule as onCreate, reading resources.configuration instead of
     * newConfig.
     */
    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        val layoutManager = when (resources.configuration.orientation)
        {
            Configuration.ORIENTATION_PORTRAIT -> LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            else -> StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        }
        binding.recyclerView.layoutManager = layoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenClockThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setSystemBarsLight(true)
        binding.toolbar.setNavigationOnClickListener(ExpressClickListener(3, this))
        val layoutManager = when (resources.configuration.orientation)
        {
            Configuration.ORIENTATION_PORTRAIT -> LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            else -> StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        }
        binding.recyclerView.layoutManager = layoutManager
        // The same themes list is passed both to setList and to the MultiTask set as extra, so
        // both read from one list object.
        val cardItemAdapter = CardItemAdapter(R.layout.list_item_screen_clock_theme, 2, null)
        val themes = ScreenThemeManager.getThemes()
        cardItemAdapter.setList(themes)
        cardItemAdapter.extra = MultiTask(themes, this, false, DEFAULT_VALUE)
        binding.recyclerView.adapter = cardItemAdapter
    }

    companion object
    {
        private const val DEFAULT_VALUE = 15
    }
}
