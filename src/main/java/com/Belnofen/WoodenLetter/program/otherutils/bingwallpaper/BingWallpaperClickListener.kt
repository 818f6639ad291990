/*
 * Handles the wallpaper list's load-more and item taps, keeping no state of its own and reading
 * and writing everything through the list fragment. Load-more either fetches the page named by
 * selectedPosition or ends the loading footer. A tap does one of two things: in pick mode it saves
 * the wallpaper, and otherwise it opens the detail screen with a shared-element transition,
 * passing the item as JSON along with its thumbnail height.
 */
package com.Belnofen.WoodenLetter.program.otherutils.bingwallpaper

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.BingWallpaperDataModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import listener.Refreshable
import loadmore.endLoadMore

/**
 * 必应壁纸列表交互监听器
 */
class BingWallpaperClickListener(
    val fragment: BingWallpaperListFragment
) : Refreshable, ItemClickListener {

    override fun onLoadMore() {
        val currentPage = fragment.page
        val selectedPosition = fragment.selectedPosition
        // When page and selectedPosition match, no request is started and the load-more footer is
        // ended so it stops showing loading.
        if (currentPage != selectedPosition) {
            fragment.lifecycleScope.launch(Dispatchers.Main) { BingWallpaperPageCoroutine(selectedPosition, fragment)() }
        } else {
            fragment.adapter.loadMoreModule.endLoadMore()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        val info = fragment.adapter.data[position] as BingWallpaperDataModel.WallpaperData.Info

        val isPickMode = fragment.requireActivity().intent.getBooleanExtra("bing_wallpaper_pick", false)

        if (isPickMode) {
            // The flag is raised before launching so a second tap during the save returns here; it
            // is not cleared anywhere in this class.
            if (fragment.isDownloading) return
            fragment.isDownloading = true
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                BingWallpaperSaveCoroutine(fragment, info)()
            }
        } else {
            val fab: View = itemView.findViewById<ImageView>(R.id.wallpaper)
            val p = Pair(fab, "image")
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), p)
            val context = fragment.requireContext()
            val bundle = Bundle()
            bundle.putString("wallpaper_info", Gson().toJson(info))
            val intent = com.bumptech.glide.OooO_2.programIntent(context, 35, bundle)
            // Set before startActivity so the detail fragment's onCreateView can size its image to
            // the tapped thumbnail's height.
            BingWallpaperDetailFragment.imageHeight = fab.measuredHeight
            fragment.startActivity(intent, options.toBundle())
        }
    }
}
