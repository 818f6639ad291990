/*
 * Draws a draggable crosshair marker in one color: an optional circular image in the middle, two
 * center lines, a solid ring and a semi-transparent ring. Assigning innerCircleBitmap crops the
 * image to a circle once and keeps that copy for onDraw to center. onMeasure stores the size that
 * onDraw uses, and onTouchEvent moves the view through its translation.
 */
package cn.lanrofen.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.Belnofen.WoodenLetter.util.WoodUtils

class PointerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val linePaint = Paint()
    private val ringPaint = Paint()
    private val bitmapPaint = Paint()
    private val ringStrokeWidth = WoodUtils.dpToPx(context, 8f)
    private val padding = WoodUtils.dpToPx(context, 4f)

    private var width = 0
    private var height = 0
    var moveX = 0f
    var moveY = 0f

    /**
     * A stored 0 means unset. The getter then replaces it with padding plus the ring stroke width,
     * so the crosshair lines stop short of the ring area, and assigning 0 restores this default.
     */
    var borderSize: Float = 0f
        get() {
            if (field == 0f) field = padding + ringStrokeWidth.toFloat()
            return field
        }

    var innerCircleBitmap: Bitmap? = null
        set(value) {
            if (field?.isRecycled != true) {
                field?.recycle()
                field = null
            }
            value?.let { bitmap ->
                val newBitmap = if (bitmap.width > bitmap.height) {
                    Bitmap.createBitmap(bitmap.height, bitmap.height, Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(newBitmap)
                val paint = Paint()
                val rect = Rect(0, 0, bitmap.width, bitmap.height)
                val circleX = if (bitmap.width > bitmap.height) (bitmap.height / 2).toFloat() else (bitmap.width / 2).toFloat()
                paint.isAntiAlias = true
                canvas.drawARGB(0, 0, 0, 0)
                paint.color = 0xFF424242.toInt()
                canvas.drawCircle(circleX, circleX, circleX, paint)
                // SRC_IN keeps the image's pixels only where the circle was painted. The image is
                // drawn unscaled from its top-left corner, so only the top-left square survives,
                // and the caller's bitmap is not changed.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(bitmap, rect, rect, paint)
                field = newBitmap
            }
            invalidate()
        }

    var color: Int = Color.GRAY
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        linePaint.apply {
            strokeWidth = 1.5f
            isAntiAlias = true
        }
        ringPaint.apply {
            isAntiAlias = true
            strokeWidth = ringStrokeWidth.toFloat()
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Setting the color here also resets the alpha of 155 left on ringPaint by the previous
        // frame, because setting a Paint's color replaces its alpha.
        linePaint.color = color
        ringPaint.color = color

        // 绘制内部图像
        innerCircleBitmap?.let { bitmap ->
            canvas.drawBitmap(
                bitmap,
                (width - bitmap.width) / 2f,
                (height - bitmap.height) / 2f,
                bitmapPaint
            )
        }

        // 绘制指示线
        canvas.drawLine((width / 2).toFloat(), borderSize, (width / 2).toFloat(), height - borderSize, linePaint)
        canvas.drawLine(borderSize, (height / 2).toFloat(), width - borderSize, (height / 2).toFloat(), linePaint)

        // 绘制圆环
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            (width / 2 - ringStrokeWidth / 2 - padding).toFloat(),
            ringPaint
        )

        // 绘制半透明边框
        ringPaint.alpha = 155
        // The solid ring's outer edge sits padding inside the view edge. With an 8 dp stroke and 4
        // dp padding, this ring spans from 8 dp inside the edge to the edge itself, covering the
        // solid ring's outer half.
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            (width / 2 - padding).toFloat(),
            ringPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Any spec other than EXACTLY falls back to 32 dp per side.
        width = if (widthMode == MeasureSpec.EXACTLY) widthSize else WoodUtils.dpToPx(context, 32f)
        height = if (heightMode == MeasureSpec.EXACTLY) heightSize else WoodUtils.dpToPx(context, 32f)

        setMeasuredDimension(width, height)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                moveX = event.x
                moveY = event.y
            }

            // event.x is measured relative to the view, which already moves with its translation.
            // The offset from the down point therefore tracks the finger without refreshing moveX.
            MotionEvent.ACTION_MOVE -> {
                val newX = translationX + (event.x - moveX)
                val newY = translationY + (event.y - moveY)
                // Only a lower bound is checked: translation must stay above minus the width,
                // which is also used for Y.
                if (newX > -width) translationX = newX
                if (newY > -width) translationY = newY
            }
        }
        // Consuming ACTION_DOWN is what lets the later ACTION_MOVE events reach this method.
        return true
    }
}
