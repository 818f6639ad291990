/*
 * One touch listener shared by several screens: kind picks a branch, and arg is cast to the type
 * that branch expects. A mismatched kind and arg therefore throws ClassCastException on the first
 * touch. The Boolean result is the usual consumed flag: true stops the view's own onTouchEvent,
 * and false lets it run.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.relative

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import app.colorpicker.PixelColorPickerFragment
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerMakerActivity
import com.Belnofen.WoodenLetter.program.otherutils.common.ExchangeActivity
import widget.ViewAlphaHolder

/**
 * Shared [View.OnTouchListener]: [kind] selects the handler and [arg] is its target.
 */
class TouchDispatcher(
    val kind: Int,
    val arg: Any
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // Consumes touches while the activity is not pending and passes them through once
                // pending is set.
                return !(arg as RelationshipActivity).pending
            }
            1 -> {
                val activity = arg as PerlerBeadActivity
                // Press-and-hold shows the source bitmap over the work and release hides it. DOWN
                // returns true so that the matching UP or CANCEL is delivered here.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val bitmap = activity.sourceBitmap
                        if (bitmap != null) {
                            activity.originalCompareView?.setImageBitmap(bitmap)
                            activity.originalCompareView?.visibility = View.VISIBLE
                        } else {
                            Toast.makeText(activity, "暂无原始参考图片", Toast.LENGTH_SHORT).show()
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        activity.originalCompareView?.visibility = View.GONE
                    }
                    else -> return false
                }
                return true
            }
            2 -> {
                val activity = arg as StickerMakerActivity
                // Coordinates are relative to the touched view, not the screen.
                val x = event.x.toInt()
                val y = event.y.toInt()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        activity.downX = x
                        activity.downY = y
                        // Measure the container once, on the first touch
                        if (activity.parentHeight == 0) {
                            val parent = activity.stickerTextImageView.parent as FrameLayout
                            activity.parentWidth = parent.right - parent.left
                            activity.parentHeight = parent.bottom - parent.top
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        val sticker = activity.stickerTextImageView
                        val params = sticker.layoutParams as FrameLayout.LayoutParams
                        // Writing the clamped position into TOP gravity and margins makes it
                        // survive the next layout pass, which would otherwise undo the layout()
                        // calls made during MOVE.
                        params.gravity = Gravity.TOP
                        // Keep the sticker inside its container
                        if (sticker.left > activity.parentWidth - (sticker.right - sticker.left)) {
                            sticker.left = activity.parentWidth - (sticker.right - sticker.left)
                        }
                        if (sticker.left < 0) {
                            sticker.left = 0
                        }
                        if (sticker.top > activity.parentHeight - (sticker.bottom - sticker.top)) {
                            sticker.top = activity.parentHeight - (sticker.bottom - sticker.top)
                        }
                        if (sticker.top < 0) {
                            sticker.top = 0
                        }
                        params.setMargins(sticker.left, sticker.top, 0, 0)
                        sticker.layoutParams = params
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The view moves with the finger, so event.x stays near downX. Each MOVE
                        // therefore shifts the sticker by the finger's small drift since the last
                        // layout, not by the total drag.
                        val dx = x - activity.downX
                        val dy = y - activity.downY
                        val sticker = activity.stickerTextImageView
                        sticker.layout(
                            sticker.left + dx,
                            sticker.top + dy,
                            sticker.right + dx,
                            sticker.bottom + dy
                        )
                    }
                }
                return true
            }
            3 -> {
                val fragment = arg as PixelColorPickerFragment
                // Forwards to the host activity's handler and then refreshes the picked color. The
                // return value is whatever that handler reports.
                val handled = fragment.requireActivity().onTouchEvent(event)
                fragment.updatePixelColor()
                return handled
            }
            4 -> {
                (arg as ScaleGestureDetector).onTouchEvent(event)
                // Always consumes, so the detector sees the whole gesture stream.
                return true
            }
            5 -> {
                val activity = arg as ExchangeActivity
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // parent.parent is the LinearLayout holding the action image's frame along
                    // with its sibling views.
                    val parent = activity.actionImageView.parent.parent as LinearLayout
                    // On press, plain View children take the active frame's background color and
                    // AppCompatImageView children are tinted with it; on release or cancel both
                    // revert to -4342339. The names must match exactly, so subclasses are skipped.
                    val color = ((activity.actionImageView.parent as FrameLayout).background as ColorDrawable).color
                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        if (child.javaClass.simpleName == "View") {
                            child.background = ColorDrawable(color)
                        } else if (child.javaClass.simpleName == "AppCompatImageView") {
                            (child as ImageView).setColorFilter(color)
                        }
                    }
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    val parent = activity.actionImageView.parent.parent as LinearLayout
                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        if (child.javaClass.simpleName == "View") {
                            child.background = ColorDrawable(-4342339)
                        } else if (child.javaClass.simpleName == "AppCompatImageView") {
                            (child as ImageView).setColorFilter(-4342339)
                        }
                    }
                }
                // Returning false lets the view's own onTouchEvent run, so a click still fires.
                // For a clickable view, that also keeps later UP or CANCEL events coming here.
                return false
            }
            else -> {
                // The remaining kinds all treat arg as a ViewAlphaHolder and act only on UP.
                val holder = arg as ViewAlphaHolder
                if (event.action == MotionEvent.ACTION_UP) {
                    // A second tap within 300 ms counts as a double tap
                    val delta = SystemClock.uptimeMillis() - holder.lastTapTime
                    // Worked example: last tap at 1000 ms and this one at 1250 ms gives a delta of
                    // 250, so isDoubleTap keeps the true left by the previous tap. At 1400 ms the
                    // delta is 400 and it is reset to false. A negative delta is treated as
                    // outside the window.
                    if (delta < 0L || delta > 300L) {
                        holder.isDoubleTap = false
                    }
                    holder.onTap()
                    // Set after onTap, so the flag a tap sees describes the tap before it.
                    holder.isDoubleTap = true
                    holder.lastTapTime = SystemClock.uptimeMillis()
                }
                // Never consumes, so the view still gets its normal click handling.
                return false
            }
        }
    }
}
