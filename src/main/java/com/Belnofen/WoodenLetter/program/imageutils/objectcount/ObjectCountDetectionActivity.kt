/*
 * Lists the detectable object models in a three-column grid and hands clicks and picker results to
 * ModelSelectionHandler. onCreate starts a coroutine that fetches the model list, rebuilds
 * modelMap and fills the adapter in modelMap's iteration order, then registers the picker
 * launcher. The handler indexes modelMap by grid position, so the adapter list and the lookup must
 * come from the same unmodified map.
 */
package com.Belnofen.WoodenLetter.program.imageutils.objectcount

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ActivityObjectCountDetectionBinding
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.services.PostalCodeService
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.error.CommonUtils
import kotlinx.coroutines.launch
import contract.LoadMoreHelper

class ObjectCountDetectionActivity : BaseActivity() {
    private lateinit var binding: ActivityObjectCountDetectionBinding
    /**
     * Keyed by item category; a duplicate category overwrites the earlier entry, so the grid shows
     * one tile per category.
     */
    val modelMap = HashMap<String, ObjectCountEntry>()

    companion object {
        private const val defaultIndex = 0
    }

    /**
     * Grid position of the last clicked tile, written by ModelSelectionHandler on click and read
     * when the picker returns.
     */
    var selectedIndex: Int = defaultIndex
    lateinit var launcher: ActivityResultLauncher<Intent>


    /**
     * Maps a category to its tile icon; any category not listed falls back to placeholderIcon.
     */
    private val iconMap = mapOf(
        "round_log" to R.drawable.ic_round_wood,
        "steel_pipe" to R.drawable.ic_steel_pipe,
        "skewer" to R.drawable.ic_skewer,
        "rebar" to R.drawable.ic_rebar,
        "" to R.drawable.ic_egg
    )

    private val placeholderIcon = R.drawable.ic_detection_placeholder

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityObjectCountDetectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WoodUtils.setSystemBarsLight(window, true)
        lifecycleScope.launch {
            PostalCodeService.queryAllAreas().onSuccess { modelList ->
                if (modelMap.isNotEmpty()) {
                    modelMap.clear()
                }
                for (item in modelList) {
                    val entry = ObjectCountEntry()
                    entry.name = item.name
                    entry.label = item.unit
                    // The icon drawable id is stored in the entry's count field.
                    entry.count = iconMap[item.category] ?: placeholderIcon
                    modelMap[item.category] = entry
                }

                // Update UI
                val layoutManager = GridLayoutManager(this@ObjectCountDetectionActivity, 3)
                binding.recyclerView.layoutManager = layoutManager

                val adapter =
                    ResultItemAdapter(R.layout.list_item_object_count_detection, 5, null)
                // Add items
                val list = buildList {
                    for (entry in modelMap) {
                        add(entry.value)
                    }
                }
                adapter.setList(list)
                adapter.setOnItemClickListener(ModelSelectionHandler(this@ObjectCountDetectionActivity))
                binding.recyclerView.adapter = adapter
            }.onFailure { exception ->
                CommonUtils.showToastMessage(
                    activity,
                    exception.message
                )

            }
        }

        // Registered synchronously in onCreate, as the Activity Result API requires registration
        // before the activity starts; no grid tile can be clicked before onCreate returns.
        launcher = registerForActivityResult(
            LoadMoreHelper(4), ModelSelectionHandler(this@ObjectCountDetectionActivity)
        )
    }


}
