/*
 * Routes a view tree's global-layout callback to one of several targets chosen by kind, casting
 * target to the type that kind expects. Most kinds hand off to the target's own refresh or
 * scheduling method. Kind 2 instead resizes the weight-entry scroll area so it fits above the save
 * bar and, while the keypad is visible, above the keyboard height.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.engagement.EngagementController
import com.Belnofen.WoodenLetter.program.calculator.bmicalculator.WeightEntryView
import itemgroup.ItemGroupView
import kotlin.math.min

class GlobalLayoutDispatcher(
  val kind: Int,
  val target: Any
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    when (kind) {
      0 -> {
        val adjuster = target as KeyboardInsetAdjuster
        adjuster.updateBottomMargin()
        return
      }
      1 -> {
        val layout = target as DailyNotePageLayout
        layout.refreshInputMode(androidx.core.view.ViewCompat.getRootWindowInsets(layout))
        return
      }
      2 -> {
        target as WeightEntryView

        val rootLayout = target.rootView as LinearLayout
        // Only a vertical root is resized.
        if (rootLayout.orientation == LinearLayout.VERTICAL) {
          // Skip until the root has been laid out; otherwise the scroll view would be sized to 0.
          if (rootLayout.height == 0) return
          val scrollView = target.findView(R.id.weight_entry_scroll) as ScrollView
          val saveBarHeight = (target.saveButton.parent as View).measuredHeight
          val rootHeight = rootLayout.height
          // Height left after the save bar, floored at 0.
          val available = maxOf(0, rootHeight - saveBarHeight)
          // Visibility 0 is View.VISIBLE; the scroll view then gets no more than its content needs
          // or the space above the keyboard, e.g. root 1200, bar 150, keyboard 600, content 300
          // gives min(300, 450) = 300.
          val targetHeight =
            if (target.keypad.visibility == 0) {
              val keyboardHeight =
                target.context.resources.getDimensionPixelSize(R.dimen.weight_entry_keyboard_height)
              min(
                scrollView.getChildAt(0).measuredHeight,
                maxOf(0, available - keyboardHeight)
              )
            } else {
              available
            }

          val lp = scrollView.layoutParams as LinearLayout.LayoutParams
          // Returning on a match avoids setting layoutParams again, which would request another
          // layout and fire this listener once more.
          if (lp.height == targetHeight) return
          lp.height = targetHeight
          scrollView.layoutParams = lp
        }
      }
      3 -> {
        val controller = target as EngagementController
        controller.scheduleCheck()
      }
      else -> {
        val group = target as ItemGroupView
        group.refreshGroup()
      }
    }
  }
}
