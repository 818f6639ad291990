/*
 * Shows the saved scoreboard entries in a list whose rows can be dragged and swiped. onCreateView
 * inflates the binding, and onViewCreated, which runs after it, reads the strings stored under
 * score_data and parses each into a ScoreBoardData. It gives them to a ResultItemAdapter on the
 * recycler view, then attaches an ItemTouchHelper whose callback gets the same list and adapter.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.ItemAdapter
import app.holder.TaggedHolder
import app.math.PremiumConfigHelper
import app.ui.DragSwipeCallback
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.FragmentScoreBoardFavoritesBinding
import com.Belnofen.WoodenLetter.program.calculator.jobscore.ResultItemAdapter
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore

class ScoreBoardFavoritesFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    lateinit var binding: FragmentScoreBoardFavoritesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScoreBoardFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window: Window = requireActivity().window
        WoodUtils.setSystemBarsLight(window, true)
        binding.toolbar.setNavigationOnClickListener(ExpressClickListener(2, this))
        val adapter: ItemAdapter = ResultItemAdapter(R.layout.list_item_score_board, 2, null)
        val settingsStore: SettingsStore = SettingsStore.getInstance()
        // A null result means nothing was stored; then the adapter and layout manager are never
        // set, though the touch helper below is still attached with the empty list.
        val fields: MutableList<String?>? = settingsStore.getList("score_data", null)
        val list: MutableList<Any> = ArrayList<Any>()

        if (fields != null) {
            for (s in fields) {
                list.add(
                    PremiumConfigHelper.fromJson<ScoreBoardData>(
                        s!!,
                        ScoreBoardData::class.java
                    )
                )
            }

            adapter.setList(list)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.adapter = adapter
        }

        val touchCallback: DragSwipeCallback = DragSwipeCallback()
        // TaggedHolder receives the same list object that was passed to setList, plus the adapter.
        touchCallback.helper = TaggedHolder(list, adapter, false, 15)
        val touchHelper: ItemTouchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
    }
}
