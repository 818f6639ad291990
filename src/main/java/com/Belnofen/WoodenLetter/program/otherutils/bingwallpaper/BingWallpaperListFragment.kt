/*
 * Hosts the Bing wallpaper list: it hides the system bars on creation, sets up a RecyclerView with
 * a load-more adapter and divider decoration, then starts the first page load. Its public fields
 * hold the state that BingWallpaperClickListener and BingWallpaperPageCoroutine read and write,
 * such as page, selectedPosition, adapter and isDownloading. A pick-mode flag in the activity
 * intent changes the toolbar title here. The same flag makes taps save the wallpaper instead of
 * opening the detail screen.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.setSystemBarsLight
import app.compat.AndroidCompatHelper
import app.compat.CacheSlot
import divider.GridDividerDecoration
import insets.Api26InsetsController
import insets.Api30InsetsController
import insets.Api35InsetsController
import insets.LegacyInsetsController
import androidx.core.view.SoftwareKeyboardControllerCompat as SoftKeyboardController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import category.CategoryResolver
import session.token.ViewUtils

class BingWallpaperListFragment : Fragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ContentLoadingProgressBar
    var isDownloading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = requireActivity().window
        decorView.setSystemBarsLight(false)
        val window = requireActivity().window
        val keyboardController = SoftKeyboardController(requireActivity().window.decorView)
        // 按系统版本选择对应的 insets 控制器实现
        val sdkInt = Build.VERSION.SDK_INT
        // The checks run from API 35 downward, so the newest matching controller wins; below 26
        // the legacy controller is used.
        val insetsController: LegacyInsetsController = if (sdkInt >= 35) {
            Api35InsetsController(window, keyboardController)
        } else if (sdkInt >= 30) {
            Api30InsetsController(window, keyboardController)
        } else if (sdkInt >= 26) {
            Api26InsetsController(window, keyboardController)
        } else {
            LegacyInsetsController(window, keyboardController)
        }
        insetsController.setSystemBarsBehavior(2)
        insetsController.hideSystemBars()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bing_wallpaper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        if (requireActivity().intent.getBooleanExtra("bing_wallpaper_pick", false)) {
            toolbar.setTitle(R.string.ann_widget_bg_bing)
        }
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        adapter = BingWallpaperAdapter(R.layout.list_item_bing_wallpaper, null)
        recyclerView.adapter = adapter
        progressBar = view.findViewById(R.id.progress_bar)

        // The list starts hidden and the progress bar is left as inflated; nothing in this method
        // shows the list again.
        recyclerView.visibility = View.GONE
        adapter.loadMoreModule.isEnableLoadMore = true
        // Load-more fires only after the loaded items fill the screen, not when a short first page
        // leaves room below it.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(BingWallpaperClickListener(this))
        // Two separate listener instances are made; neither keeps state, as each reads and writes
        // this fragment.
        adapter.setOnItemClickListener(BingWallpaperClickListener(this))

        val d1 = GridDividerDecoration()
        d1.orientation = 3
        d1.offsetProvider = ViewUtils()
        d1.dividerPaint = Paint()
        d1.sizeProvider = CacheSlot(24)
        d1.dividerProvider = CategoryResolver(24)
        d1.colorProvider = AndroidCompatHelper(0)
        recyclerView.addItemDecoration(d1)

        // The first page is always requested as page 1 once the view exists.
        lifecycleScope.launch(Dispatchers.Main) { BingWallpaperPageCoroutine(1, this@BingWallpaperListFragment)() }
    }

    lateinit var adapter: BingWallpaperAdapter
    /**
     * Stays -1 until a page load changes it; onLoadMore compares it with page to decide whether to
     * fetch.
     */
    var selectedPosition: Int = -1
    var page = 1
}
