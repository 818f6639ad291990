package com.Belnofen.WoodenLetter.daily

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o00oOoo_2
import androidx.recyclerview.widget.oo0oOO0_2
import colors.ColorMath
import com.Belnofen.WoodenLetter.R
import com.google.android.material.carousel.CarouselLayoutManager
import keyline.KeylineItem
import java.util.ArrayList
import java.util.Collections

// Mode 0 draws the timeline of a DailyNotesView list, mode 1 draws carousel keylines.
class KeylineDecoration : o00oOoo_2 {
    private val mode: Int
    private val paint: Paint
    private val target: Any

    constructor(view: DailyNotesView) {
        mode = 0
        target = view
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = view.sageColor
            strokeWidth = view.resources.displayMetrics.density
        }
    }

    constructor() {
        mode = 1
        target = Collections.unmodifiableList(ArrayList<Any>())
        paint = Paint().apply {
            strokeWidth = 5.0f
            color = 0xFFFF00FF.toInt()
        }
    }

    override fun OooO(
        canvas: Canvas,
        view: RecyclerView,
        state: oo0oOO0_2,
    ) {
        if (mode != 0) {
            super.OooO(canvas, view, state)
            return
        }
        val notesView = target as DailyNotesView
        val factory = notesView.viewFactory
        val lineX = factory.dpToPx(27).toFloat()
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val pos = RecyclerView.Oooo0O0(child)
            val item = notesView.adapter.OooO00o.OooO0o.getOrNull(pos) ?: continue
            if (item == FooterItem.FOOTER) continue
            val midY = (child.top + child.bottom) / 2f
            val startY = if (pos == 0) midY - factory.dpToPx(18).toFloat() else child.top.toFloat()
            canvas.drawLine(lineX, startY, lineX, child.bottom.toFloat(), paint)
            if (item is DailyDateHeader) {
                canvas.drawCircle(lineX, midY, factory.dpToPx(6).toFloat(), paint)
            }
        }
    }

    override fun OooOO0(
        canvas: Canvas,
        view: RecyclerView,
    ) {
        when (mode) {
            0 -> Unit
            else -> {
                val lineWidth = view.resources.getDimension(R.dimen.m3_carousel_debug_keyline_width)
                paint.strokeWidth = lineWidth
                @Suppress("UNCHECKED_CAST")
                val items = target as List<KeylineItem>
                for (item in items) {
                    paint.color = ColorMath.blend(0xFFFF00FF.toInt(), 0f, 0xFF0000FF.toInt())
                    val layoutManager = view.layoutManager as CarouselLayoutManager
                    if (layoutManager.o00000O()) {
                        canvas.drawLine(
                            0f,
                            layoutManager.OooOOo0.OooO0o0(),
                            0f,
                            layoutManager.OooOOo0.OooO00o(),
                            paint,
                        )
                    } else {
                        canvas.drawLine(
                            layoutManager.OooOOo0.OooO0O0(),
                            0f,
                            layoutManager.OooOOo0.OooO0OO(),
                            0f,
                            paint,
                        )
                    }
                }
            }
        }
    }
}
