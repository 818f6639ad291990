/*
 * Acts as a layout-change listener for several screens, picking its action by kind and casting
 * target to the type that kind needs. Kinds 0 to 2 detach on the first layout and run a one-time
 * step. Kinds other than 0 to 3 stay attached and refresh a WaveDrawable on every layout.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048

import android.view.View
import com.Belnofen.WoodenLetter.MainActivity
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleActivity
import com.Belnofen.WoodenLetter.ui.shell.CategoriesFragment
import kotlin.math.max
import insets.ViewInsets
import wave.WaveDrawable

internal class ActionHolder(
  private val kind: Int,
  private val target: Any
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    when (kind) {
      0 -> run {
        // Removed first so that later layouts do not run the one-time work again.
        view.removeOnLayoutChangeListener(this)
        val activity = target as Game2048Activity
        activity.onBoardLaidOut()
      }
      1 -> view.removeOnLayoutChangeListener(this)
        .also{(target as SlidingPuzzleActivity).rebuildView()}
      2 -> run {
        view.removeOnLayoutChangeListener(this)
        val panel = target as CategoriesFragment
        val list = panel.categoryContainer
        val host = list.parent as View
        val main = panel.activity as? MainActivity
        val navHeight = main?.bottomNavigation?.measuredHeight ?: 0
        // Bottom system inset of the root window, 0 when it is not known.
        val systemBottom = ViewInsets.getRootInsets(host)?.getInsets(519)?.bottom ?: 0
        // The parent of the list gets at least 88dp of bottom padding; when 8dp plus the
        // navigation bar plus the system inset is taller, that sum is used instead.
        val bottom = navHeight + systemBottom
        val airy = panel.dpToPx(88)
        host.setPadding(
          host.paddingLeft,
          host.paddingTop,
          host.paddingRight,
          max(airy, panel.dpToPx(8) + bottom)
        )
      }
      3 -> throw NullPointerException()
      else -> (target as WaveDrawable).run {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        screenX = loc[0]
        view.getWindowVisibleDisplayFrame(visibleFrame)
      }
    }
  }
}
