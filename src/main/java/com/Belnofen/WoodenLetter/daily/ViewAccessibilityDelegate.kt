/*
 * Adjusts accessibility events, node info and actions for a host view according to delegateKind,
 * calling the base implementation first in every path. Kinds 0 to 8 only relabel or trim node
 * info: kind 0 reports a checkable radio button, and the others report a button, drop collection
 * info, clear scrollability or hide the node. Kind 9 makes a NestedScrollView report itself as a
 * platform ScrollView. For that kind, scrollRange drives the scrollable flag, the event scroll
 * extents, the up and down actions offered and the page-sized jumps performed. Any other kind
 * detaches the node from its parent when the host is marked not important for accessibility.
 */
package com.Belnofen.WoodenLetter.daily

import accessibility.NodeActions
import accessibility.NodeInfoWrapper
import accessibility.node
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import viewutils.BaseAccessibilityDelegate

/**
 * Kind 9 requires host to be a NestedScrollView, or the cast throws.
 */
class ViewAccessibilityDelegate(val delegateKind: Int) :
  BaseAccessibilityDelegate() {
  override fun onInitializeAccessibilityEvent(
    host: View,
    event: AccessibilityEvent
  ) {
    when (delegateKind) {
      9 -> {
        super.onInitializeAccessibilityEvent(host, event)
        val scrollView = host as NestedScrollView
        event.className = ScrollView::class.java.name
        // Scrollable only when the content is taller than the padded viewport.
        event.isScrollable = scrollRange(scrollView) > 0
        event.scrollX = scrollView.scrollX
        event.scrollY = scrollView.scrollY
        event.maxScrollX = scrollView.scrollX
        event.maxScrollY = scrollRange(scrollView)
      }
      else -> super.onInitializeAccessibilityEvent(host, event)
    }
  }

  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: NodeInfoWrapper
  ) {
    when (delegateKind) {
      0 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName("android.widget.RadioButton")
        info.setCheckable(true)
        val selected = host.isSelected
        // Checked state is read from isSelected at the time node info is built.
        info.node.isChecked = selected
      }
      1 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName("android.widget.Button")
      }
      2 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName("android.widget.Button")
      }
      3 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName("android.widget.Button")
      }
      4 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.node.collectionInfo = null
      }
      5 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setScrollable(false)
      }
      6 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.node.collectionInfo = null
      }
      7 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName("android.widget.Button")
      }
      8 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.node.isVisibleToUser = false
      }
      9 -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val scrollView = host as NestedScrollView
        info.setClassName(ScrollView::class.java.name)
        // A disabled scroll view is neither marked scrollable nor given scroll actions.
        if (scrollView.isEnabled) {
          val scrollRange = scrollRange(scrollView)
          if (scrollRange > 0) {
            info.setScrollable(true)
            // Up and backward are offered only away from the top, down and forward only away from
            // the bottom; midway, all four are offered.
            if (scrollView.getScrollY() > 0) {
              info.addAction(NodeActions.SCROLL_UP)
              info.addAction(NodeActions.SCROLL_BACKWARD)
            }
            if (scrollView.getScrollY() < scrollRange) {
              info.addAction(NodeActions.SCROLL_DOWN)
              info.addAction(NodeActions.SCROLL_FORWARD)
            }
          }
        }
      }
      else -> {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (host.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS ||
          host.importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_NO) {
          info.node.setParent(null)
        }
      }
    }
  }

  override fun performAccessibilityAction(
    host: View,
    action: Int,
    args: Bundle?
  ): Boolean {
    when (delegateKind) {
      9 -> {
        // If the base handler consumes the action, it wins; only unhandled actions reach the
        // paging below.
        if (super.performAccessibilityAction(host, action, args)) return true
        val scrollView = host as NestedScrollView
        // A disabled view refuses all scroll actions.
        if (!scrollView.isEnabled) return false
        var height = scrollView.height
        val viewportRect = Rect()
        // The clipped on-screen rect is used only with an identity matrix; otherwise the full view
        // height stands.
        if (scrollView.getMatrix().isIdentity && scrollView.getGlobalVisibleRect(viewportRect)) {
          // Only the part of the view that is on screen counts as the viewport.
          height = viewportRect.height()
        }

        when (action) {
          android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD,
          android.R.id.accessibilityActionScrollDown -> {
            // One page is the viewport less padding; e.g. height 800, padding 20 top and bottom,
            // scrollY 0, range 1000 scrolls to 760, and a second page is clamped to 1000.
            val viewportHeight = height - scrollView.getPaddingBottom() - scrollView.getPaddingTop()
            val targetScrollY = Math.min(scrollView.getScrollY() + viewportHeight, scrollRange(scrollView))
            // At the end of the range nothing scrolls and the method falls through to return
            // false.
            if (targetScrollY != scrollView.getScrollY()) {
              // The x delta of -scrollX also brings any horizontal offset back to 0.
              scrollView.smoothScrollBy(0 - scrollView.getScrollX(), targetScrollY - scrollView.getScrollY())
              return true
            }
          }
          android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD,
          android.R.id.accessibilityActionScrollUp -> {
            val viewportHeight = height - scrollView.getPaddingBottom() - scrollView.getPaddingTop()
            // Backward paging clamps at 0, as forward paging clamps at scrollRange.
            val targetScrollY = Math.max(scrollView.getScrollY() - viewportHeight, 0)
            if (targetScrollY != scrollView.getScrollY()) {
              scrollView.smoothScrollBy(0 - scrollView.getScrollX(), targetScrollY - scrollView.getScrollY())
              return true
            }
          }
        }
        return false
      }

      else -> return super.performAccessibilityAction(host, action, args)
    }
  }

  /** How far the content can scroll: the child's height past the padded viewport, never negative. */
  private fun scrollRange(scrollView: NestedScrollView): Int = scrollView.getChildAt(0)?.let {
    // E.g. a child 1500 tall in an 800 view with 20 + 20 padding gives 740; with no child the
    // range is 0.
    maxOf(0, it.height - (scrollView.height - scrollView.paddingTop - scrollView.paddingBottom))
  } ?: 0
}
