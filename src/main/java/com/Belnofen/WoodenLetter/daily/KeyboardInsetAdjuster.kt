/*
 * Keeps a panel above whatever covers the bottom of its parent, such as the soft keyboard, by
 * raising the panel's bottom margin. Construction registers a global layout listener and a window
 * insets listener, then posts one update; each of these calls updateBottomMargin. close sets
 * closed, unregisters both listeners and restores the original margin, after which updates return
 * early.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat

/**
 * 软键盘等遮挡输入面板所在区域时，抬高面板的底部外边距；关闭后恢复原外边距并移除监听。
 */
internal class KeyboardInsetAdjuster(
    private val window: Window, private val layout: DailyHabitSheetLayout,
    @JvmField val input: View, private val panelView: View
) : AutoCloseable {
    /**
     * The panel must have a View parent and margin layout params; otherwise these casts throw
     * during construction.
     */
    private val parentView: View = panelView.parent as View
    private val panelParams: ViewGroup.MarginLayoutParams =
        panelView.layoutParams as ViewGroup.MarginLayoutParams
    /**
     * Captured once so that close can restore it and every lift is added on top of it.
     */
    private val originalBottomMargin: Int = panelParams.bottomMargin
    private val location = IntArray(2)
    private val visibleRect = Rect()
    private val observer: ViewTreeObserver = parentView.viewTreeObserver
    @JvmField var closed = false

    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { updateBottomMargin() }

    init {
        observer.addOnGlobalLayoutListener(layoutListener)
        ViewCompat.setOnApplyWindowInsetsListener(layout) { _, insets ->
            updateBottomMargin()
            insets
        }
        // Requests an insets dispatch so the listener runs without waiting for the next change.
        ViewCompat.requestApplyInsets(layout)
        layout.post { updateBottomMargin() }
    }

    /**
     * 按父视图底部超出可见区域的量计算面板外边距，抬升量不超过父视图内容高度。
     */
    fun updateBottomMargin() {
        // Returns early after close, for callbacks that were posted or arrive late, and before the
        // parent has been measured.
        if (closed || parentView.height <= 0) {
            return
        }
        val parent = parentView
        parent.getLocationOnScreen(location)
        parent.getWindowVisibleDisplayFrame(visibleRect)
        if (visibleRect.height() <= 0) {
            return
        }

        // 根视图窗口 inset（类型掩码 527）的底部值
        val insetBottom = ViewCompat.getRootWindowInsets(parent)?.getInsets(527)?.bottom ?: 0
        val maximumVisibleBottom = if (Build.VERSION.SDK_INT >= 30) {
            val metrics = window.context.getSystemService(WindowManager::class.java).currentWindowMetrics
            metrics.bounds.bottom
        } else {
            null
        }
        val reservedBottom = parent.paddingBottom + originalBottomMargin
        val parentBottom = location[1] + parent.height
        // API 30 及以上，可见底部还受窗口底部减去 inset 的限制
        val visibleBottom = if (maximumVisibleBottom != null) {
            minOf(visibleRect.bottom, maximumVisibleBottom - maxOf(insetBottom, 0))
        } else {
            visibleRect.bottom
        }

        // Example: a parent at screen y 200 with height 1000 gives parentBottom 1200. With
        // reservedBottom 0 and visibleBottom 900 the overflow is 300 and maximumLift is 999, so
        // the margin becomes the original plus 300.
        val keyboardOverflowPx =
            parentBottom - maxOf(reservedBottom, 0) - visibleBottom
        val visualInset = maxOf(keyboardOverflowPx, 0)
        // Caps the lift so the panel is not pushed past the parent's top padding, leaving at least
        // one pixel of room.
        val maximumLift = maxOf(parent.height - parent.paddingTop - reservedBottom - 1, 0)
        val requestedMargin =
            originalBottomMargin + minOf(visualInset, maximumLift)
        val currentMargin = panelParams.bottomMargin
        // Returning when nothing changed also ends the cycle started by reassigning layoutParams,
        // because the resulting layout pass calls this method again.
        if (currentMargin == requestedMargin) {
            return
        }

        val shouldEnsureInputVisible = requestedMargin > currentMargin
        panelParams.bottomMargin = requestedMargin
        panelView.layoutParams = panelParams
        // When the panel rises and the input has focus, the input asks to be shown fully on
        // screen. The request is posted so it runs after the new layout, and true makes the scroll
        // immediate.
        if (shouldEnsureInputVisible && input.hasFocus()) {
            input.post { input.requestRectangleOnScreen(Rect(0, 0, input.width, input.height), true) }
        }
    }

    override fun close() {
        closed = true
        // A dead observer throws when listeners are removed, so removal happens only while it is
        // alive.
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(layoutListener)
        }
        ViewCompat.setOnApplyWindowInsetsListener(layout, null)
        if (panelParams.bottomMargin != originalBottomMargin) {
            panelParams.bottomMargin = originalBottomMargin
            panelView.layoutParams = panelParams
        }
    }
}
