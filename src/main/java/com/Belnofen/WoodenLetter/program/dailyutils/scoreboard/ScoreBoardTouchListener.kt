/*
 * Keeps the fragment's entry list in step with drag and swipe gestures and saves the whole list
 * after each change. It writes under the same "score_data" key the fragment reads, one JSON string
 * per entry.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard

import com.google.gson.Gson
import app.extras.SharedPrefs
import app.recycler.DragItemCallback

class ScoreBoardTouchListener(
    private val list: ArrayList<ScoreBoardData>,
    private val adapter: ScoreBoardFragment.ScoreBoardAdapter
) : DragItemCallback.ItemMoveListener {
    override fun onItemSwiped(position: Int) {
        val data = list[position]
        adapter.remove(data)
        // ScoreBoardData does not override equals, so this removes the swiped object itself by
        // reference.
        list.remove(data)
        update()
    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // For a list [a, b, c], moving 0 to 2 takes out a, leaving [b, c], and then inserts it at
        // index 2, giving [b, c, a].
        list.add(toPosition, list.removeAt(fromPosition))
        adapter.data.add(toPosition, adapter.data.removeAt(fromPosition))
        adapter.notifyItemMoved(fromPosition, toPosition)
        update()
    }

    // Stores the current list as JSON strings
    private fun update() {
        SharedPrefs.getInstance().putList("score_data", buildList {
            for (data in list) {
                add(Gson().toJson(data))
            }
        })
    }
}
