/*
 * Scrolls the habit icon row, expanded or collapsed, to the view for the given icon after one
 * layout pass, then removes itself. It does nothing if the current state's pack or icon differs
 * from the state captured when it was made.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import com.Belnofen.WoodenLetter.databinding.DialogDailyCreateHabitBinding

class HabitIconScrollListener(
    private val scrollHost: DailyHabitEditDialog,
    private val binding: DialogDailyCreateHabitBinding,
    private val expanded: Boolean,
    private val pack: HabitIcon,
    private val request: DailyHabitCreateState
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        // The dialog may have been rebuilt with a new binding, so a stale listener stops here.
        if (scrollHost.binding !== binding) return
        val state = scrollHost.viewModel.state.value ?: return
        if (state.pack != request.pack || state.icon != request.icon) return
        if (expanded) {
            binding.habitIconExpandedScroll.scrollToLayout(scrollHost.iconBindings[pack.iconKey.qualifiedId()]?.root)
            return
        }
        binding.habitIconScroll.scrollToLayout(scrollHost.iconBindings[pack.iconKey.qualifiedId()]?.root)
    }
}
