/*
 * Draws a vertical bar that follows the finger horizontally by setting its translationX. After
 * setOnPositionListener has supplied a listener, each translation change resizes the
 * AiPhotoActivity's sourceLy so that its width tracks the bar. The drawing is a half-width strip
 * that fades from transparent to the accent color, plus a centered line at half alpha. Sizes come
 * from private width and height fields that init and onMeasure fill in and that onDraw reads.
 */
package com.Belnofen.WoodenLetter.program.imageutils.aiphoto

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import listener.OffsetPositionListener
import util.AndroidUtils

class TouchBar @JvmOverloads constructor(
    context: Context?,
    set: AttributeSet?,
) : View(context, set) {
    /**
     * These shadow View's width and height inside this class, so every use here reads the values
     * from init and onMeasure, not the laid-out size.
     */
    private var width = 0
    private var height = 0

    /**
     * Starts as the accent color; setColor replaces it and redraws only when the value actually
     * changes.
     */
    private var color = 0

    var moveX = 0f

    private val linePaint: Paint

    private val gradientPaint: Paint

    /**
     * These are the gradient stops for onDraw: transparent at position 0 and the color from init
     * at position 1.
     */
    val colors: IntArray

    val position: FloatArray

    /**
     * Besides its declared type, setTranslationX needs this to be an OffsetPositionListener whose
     * owner is an AiPhotoActivity, or its casts throw.
     */
    private var positionListener: AiPhotoMarker? = null

    init {
        Paint()

        width = WoodUtils.dpToPx(this.context, 32f)
        color = WoodUtils.getAccentColor(context)
        val iconSize = AndroidUtils.dp(20)
        val fillPaint = Paint().apply {
            strokeWidth = 8f
            color = WoodUtils.applyAlpha(0.5f, this@TouchBar.color)
            isAntiAlias = true
        }
        linePaint = fillPaint

        Paint().apply {
            color = context!!.getColor(R.color.gray)
            isAntiAlias = true
            style = Paint.Style.FILL
            val touchDrawable = this@TouchBar.context.getDrawable(R.drawable.ic_baseline_touch_app_24)
            touchDrawable?.let {
                it.setTint(Color.BLACK)
                it.toBitmap(iconSize, iconSize, null)
            }
        }

        Paint().apply {
            shader = LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            0f,
            intArrayOf(
                Color.TRANSPARENT,
                this@TouchBar.color
            ),
            floatArrayOf(
                0f,
                1f
            ),
            Shader.TileMode.CLAMP
            )
        }
        gradientPaint = Paint()

        colors = intArrayOf(
            Color.TRANSPARENT,
            color
        )
        position = floatArrayOf(
            0f,
            1f
        )
    }

    override fun onDraw(canvas: Canvas) {
        // left
        gradientPaint.apply {
            // measuredWidth is 0 during init, so the shader is built here after measuring. The
            // gradient spans the full measured width but the rectangle covers only the left half,
            // so with a width of 64 the strip ends at x 32, halfway through the fade.
            shader = LinearGradient(
                0f,
                0f,
                measuredWidth.toFloat(),
                0f,
                colors,
                position,
                Shader.TileMode.CLAMP
            )
        }.let {
            canvas.drawRect(
                0f,
                0f,
                (width / 2).toFloat(),
                height.toFloat(),
                it,
            )
        }
        canvas.drawLine(
            width.shr(1).toFloat(),
            0f,
            width.shr(1).toFloat(),
            height.toFloat(),
            linePaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val spSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val spMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val hSpec = View.MeasureSpec.getSize(heightMeasureSpec)
        val hMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (spMode == View.MeasureSpec.EXACTLY) {
            width = spSize
        }

        height = if (hMode == View.MeasureSpec.EXACTLY) hSpec else WoodUtils.dpToPx(context, 32f)

        setMeasuredDimension(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> moveX = event.x
            MotionEvent.ACTION_MOVE -> {
                // event.x is relative to the view, which moves with its translation, so each move
                // adds only the finger's shift: with left 0, translation 10, down at 5 and a move
                // to 15, translationX becomes 15 - 5 + 10 = 20.
                translationX = event.x - moveX + x
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the move events coming to this view.
        return true
    }

    override fun setTranslationX(value: Float) {
        super.setTranslationX(value)
        val listener = positionListener
        if (listener != null) {
            // Resize the source layout so that it follows the bar
            val offsetListener = listener as OffsetPositionListener
            val activity = offsetListener.owner as AiPhotoActivity
            // For example, a translation of 120 with an offset of 16 gives sourceLy a width of
            // 136.
            val newWidth = value.toInt() + offsetListener.offset
            val params = activity.sourceLy.layoutParams as ConstraintLayout.LayoutParams
            params.width = newWidth
            activity.sourceLy.layoutParams = params
        }
    }

    fun setColor(color1: Int) {
        if (color != color1) {
            color = color1
            invalidate()
        }
    }

    /**
     * Passing null turns off the sourceLy resize in setTranslationX.
     */
    fun setOnPositionListener(listener: AiPhotoMarker?) {
        positionListener = listener
    }
}
