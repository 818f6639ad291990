/*
 * Shows a list of named score counters for more than two teams. The teams list lives on the
 * fragment, not on the view, so when the view is rebuilt the existing counters and scores are
 * bound again, and the three defaults are added only the first time. Item taps go through
 * DispatchingListener. The create button goes through ScoreActionClickListener, which the
 * activity's floating button also uses for this same instance.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.Belnofen.WoodenLetter.DialogClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.CardItemAdapter
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.daily.DispatchingListener
import com.Belnofen.WoodenLetter.databinding.FragmentScoreBoardMultiBinding

class ScoreBoardMultiFragment : Fragment() {
    lateinit var binding: FragmentScoreBoardMultiBinding
    lateinit var adapter: CardItemAdapter
    /**
     * Backing list handed to the adapter; it is empty until onViewCreated first runs.
     */
    val teams = ArrayList<ScoreCounter>()

    // 显示创建窗口
    fun showCreateDialog() {
        val builder = InputDialog(activity)
        builder.setTitle(R.string.title_create_new_score)
        builder.setHintRes(R.string.title_name)
        // The builder itself is passed to the click listener along with this fragment and mode 13,
        // so the handler receives both the dialog and the list owner.
        builder.setPositiveButton(R.string.ok, DialogClickListener(this, 13, builder))
        builder.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScoreBoardMultiBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (teams.isEmpty()) {
        val team1 = ScoreCounter()
                team1.label = "Team1"
                team1.score = 0
                teams.add(team1)
                val team2 = ScoreCounter()
                team2.label = "Team2"
                team2.score = 0
                teams.add(team2)
                val team3 = ScoreCounter()
                team3.label = "Team3"
                team3.score = 0
                teams.add(team3)
                }
                adapter = CardItemAdapter(R.layout.list_item_score, 1, null)
                // The same nine colours appear twice, giving 18 entries.
                adapter.extra = arrayOf("#78bd9a", "#F16B6F", "#96c24e", "#fdb08a", "#EF5350", "#fdd835", "#769FCD",
                        "#C06C84", "#67d5b5", "#78bd9a", "#F16B6F", "#96c24e", "#fdb08a", "#EF5350", "#fdd835", "#769FCD",
                        "#C06C84", "#67d5b5")
                adapter.setList(teams)
                adapter.setOnItemClickListener(DispatchingListener(10, this))
        val bind = binding
                
                bind.create.setOnClickListener(ScoreActionClickListener(this, 1))
        val recyclerView = bind.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This page adds no menu items of its own.
        setHasOptionsMenu(false) // 没啥可设置的
    }
}
