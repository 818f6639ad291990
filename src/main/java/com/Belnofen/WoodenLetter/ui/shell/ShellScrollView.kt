/*
 * A horizontal scroll view that decides touch ownership with its parent. On down it blocks parent
 * interception. Once a move passes the touch slop, it keeps blocking only while the gesture is
 * mostly horizontal and the content can still scroll in that direction; otherwise it hands the
 * gesture back. Up and cancel always release the parent.
 */
package com.Belnofen.WoodenLetter.ui.shell

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView
import kotlin.math.abs

class ShellScrollView(context: Context) : HorizontalScrollView(context) {

    private var downX = 0f
    private var downY = 0f
    /**
     * The slop is scaled to the device density.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // 默认禁止父布局拦截
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Below the slop nothing changes. With a slop of 16, dx 10 and dy 5, the block set
                // on down still stands.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    // 判断当前手势是否为“横向滑动”
                    val isHorizontalScroll = abs(dx) > abs(dy)

                    // 判断是否还能继续滚动
                    // dx > 0 为手指向右划（内容向左移，检查 canScrollHorizontally(-1)）
                    // dx < 0 为手指向左划（内容向右移，检查 canScrollHorizontally(1)）
                    val canScroll = canScrollHorizontally(if (dx > 0) -1 else 1)

                    // 1. 如果是合法的横向滑动，且还没滑到底，我们占领事件，父布局退散
                    // 2. 其他情况（包括横向到底了、或者纵向滑动），归还事件给父布局
                    val shouldIntercept = isHorizontalScroll && canScroll

                    // 注意：这里调用的是 parent，不是自己
                    parent?.requestDisallowInterceptTouchEvent(shouldIntercept)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event still reaches the normal scroll handling, whatever was decided for the
        // parent.
        return super.dispatchTouchEvent(ev)
    }
}
