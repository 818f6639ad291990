/*
 * Shows the online app list, either standalone or embedded in an all-tools screen through the
 * embedded_in_all_tools argument. onViewCreated wires the views, observes the view model's
 * appListData and asks for data. onResume asks again as a first refresh, which the view model
 * throttles. Each emission hides the progress bar, toggles the empty placeholder and installs a
 * new adapter.
 */
package com.Belnofen.WoodenLetter.ui.online

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.host.PlaceholderFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import app.camera.task.AttributeReader
import ui.ViewUtils

class OnlineAppsFragment : PlaceholderFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var placeHolder: View

    /**
     * Embedded mode and portrait use one column, while standalone landscape uses a two-column
     * staggered grid; it is rebuilt on configuration change so rotation switches between them.
     */
    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return if (arguments?.getBoolean("embedded_in_all_tools") == true ||
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayoutManager(requireContext())
        } else {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recyclerView.layoutManager = createLayoutManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_online, container, false)
    }

    override fun onResume() {
        super.onResume()
        AttributeReader(requireActivity())
            .get(OnlineAppViewModel::class.java)
            .refresh(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recycler_view)
        progressBar = view.findViewById(R.id.progress_bar)
        placeHolder = view.findViewById(R.id.place_holder)

        recyclerView.layoutManager = createLayoutManager()
        val isEmbedded = arguments?.getBoolean("embedded_in_all_tools") == true

        // 如果是嵌入模式，让列表随内容自动撑开
        if (isEmbedded) {
            view.setBackgroundColor(Color.TRANSPARENT)
            val params = view.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = params
            
            // 同时也调整 RecyclerView 的高度模式
            val rvParams = recyclerView.layoutParams
            rvParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = rvParams
            // Nested scrolling is off so the enclosing container scrolls the fully expanded list.
            recyclerView.isNestedScrollingEnabled = false
        }

        ViewUtils.show(progressBar)
        val viewModel = AttributeReader(requireActivity())
            .get(OnlineAppViewModel::class.java) as OnlineAppViewModel
        viewModel.appListData.observe(viewLifecycleOwner) { outcome ->
            progressBar.isVisible = false
            // A failed result gives null here, which shows the placeholder and an empty adapter.
            val apps = outcome.getOrNull()
            placeHolder.isVisible = apps.isNullOrEmpty()
            recyclerView.adapter = OnlineAppAdapter().apply { setList(apps) }
        }
        // Not a first refresh, so an already loaded list is only republished, not fetched again.
        viewModel.refresh(false)

        
        // 如果不是嵌入模式，且存在主题背景，则手动设置背景
        if (!isEmbedded && ThemeManager.hasThemeImage()) {
            requireView().background = ColorDrawable(
                if (ThemeManager.hasThemeImage()) requireActivity().getColor(
                    R.color.translucent_60_white
                ) else requireActivity().getColor(R.color.white)
            )
        }
    }
}
