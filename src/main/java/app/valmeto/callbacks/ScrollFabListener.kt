/*
 * Reacts to scroll changes by comparing the current scroll offset with the last one stored in a
 * shared IntRef. The shared IntRef lets the previous offset survive between calls.
 */
package app.valmeto.callbacks

import android.view.View
import android.view.ViewTreeObserver
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToTodoListFragment
import kotlin.jvm.internal.Ref

class ScrollFabListener(
    private val fragment: ValmeToTodoListFragment,
    private val lastScrollY: Ref.IntRef,
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        fragment.binding.scrollView.getScrollY()
        val currentScrollY: Int = fragment.binding.scrollView.getScrollY()

        // Hide the visible FAB when scrolling down, bring it back when scrolling up
        if (currentScrollY > this.lastScrollY.element && fragment.binding.fab.visibility == View.VISIBLE) {
            fragment.binding.fab.OooOoO(1)
        } else if (fragment.binding.scrollView.getScrollY() < this.lastScrollY.element &&
            fragment.binding.fab.visibility != View.VISIBLE
        ) {
            fragment.binding.fab.OooOoO(0)
        }
        // Storing the offset after the comparison makes the next call measure against this
        // position.
        this.lastScrollY.element = fragment.binding.scrollView.getScrollY()
    }
}
