/*
 * Lists saved scoreboard entries and lets the user reorder them by dragging or remove them by
 * swiping. On view creation it reads the stored JSON strings, turns each into a ScoreBoardData and
 * hands the resulting list to the adapter. The same list instance goes to ScoreBoardTouchListener
 * through a DragItemCallback, so every move or swipe edits that list and writes it back to
 * preferences. The toolbar's navigation button closes the hosting activity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import common.CommonUtils.fromJson
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.FragmentScoreBoardFavoritesBinding
import com.Belnofen.WoodenLetter.util.formatDate
import com.Belnofen.WoodenLetter.util.DisplayUtils.makeStatusBarTransparent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import app.extras.SharedPrefs
import app.recycler.DragItemCallback

class ScoreBoardFragment : Fragment() {
    private lateinit var binding: FragmentScoreBoardFavoritesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScoreBoardFavoritesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        makeStatusBarTransparent(window)

        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick()
        }
        val adapter = ScoreBoardAdapter()
        // The entries live under the "score_data" key, the same key ScoreBoardTouchListener
        // writes. The default here is null, so with nothing saved the loop, the adapter setup and
        // the layout manager are all skipped.
        val dataList = SharedPrefs.getInstance().getList("score_data", null)
        val list = ArrayList<ScoreBoardData>()
        if (dataList != null) {
            for (data in dataList) {
                list.add(fromJson(data, ScoreBoardData::class.java))
            }
            adapter.setList(list)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.adapter = adapter
        }
        val dragItemCallback = DragItemCallback()
        // The drag callback is attached even when nothing was loaded, in which case the listener
        // holds an empty list.
        dragItemCallback.setMoveListener(ScoreBoardTouchListener(list, adapter))
        val itemTouchHelper = ItemTouchHelper(dragItemCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    private fun onNavigationClick() {
        requireActivity().finish()
    }

    class ScoreBoardAdapter :
        BaseQuickAdapter<ScoreBoardData, BaseViewHolder>(R.layout.item_favorite_scoreboard_fragment) {
        override fun convert(
            holder: BaseViewHolder, item: ScoreBoardData
        ) {
            holder.setText(R.id.team_name_1, item.teamName1)
            holder.setText(R.id.team_name_2, item.teamName2)
            // The stored time is divided by 1000 before formatting, so a stored 5000 reaches
            // formatDate as 5.
            holder.setText(R.id.time, formatDate(item.time / 1000))
            // Scores are shown as "first : second", for example 3 and 5 become "3 : 5".
            holder.setText(R.id.team_data, "${item.teamValue1} : ${item.teamValue2}")
        }
    }
}
