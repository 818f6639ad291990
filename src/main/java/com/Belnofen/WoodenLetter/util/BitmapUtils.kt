/*
 * Turns content into ARGB_8888 bitmaps. One helper stretches a Drawable over a bitmap of the
 * caller's height. The other lays out text centred with StaticLayout and draws it on a solid
 * background inside margins. Each call creates a new bitmap and keeps no state.
 */
package com.Belnofen.WoodenLetter.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

object BitmapUtils {
    fun drawableToBitmap(height : Int, drawable: Drawable): Bitmap {
        // The width is fixed at 1080 pixels and only the height comes from the caller; for
        // example, height 500 gives a 1080×500 bitmap.
        val width = 1080
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The bounds span the whole canvas, so the drawable is stretched to fill it and its own
        // intrinsic size is ignored.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Margins are added on both sides. For example, width 900, marginLeft 20 and marginTop 10 with
     * a 300-pixel-high layout give a 940×320 bitmap, with the text starting at (20,10).
     */
    fun renderText(
        text: CharSequence,
        width: Int,
        marginLeft: Int,
        marginTop: Int,
        textColor: Int,
        backgroundColor: Int,
        size: Int,
        isBold: Boolean,
    ): Bitmap {
        // TextPaint 参数
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            isFakeBoldText = isBold
            color = textColor
            textSize = size.toFloat()
        }
        // 创建一个文字绘制的静态布局
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setLineSpacing(0f, 1f)
            .setIncludePad(true)
            .build()  // 静态布局获得完毕
        // 直接render 创建 bitmap
        // 声明创建Bitmap 应用了 width 参数
        val bitmap = Bitmap.createBitmap(
            width + (marginLeft * 2),
            staticLayout.height + marginTop * 2,
            Bitmap.Config.ARGB_8888
        )
        // 首先申请画布
        val canvas = Canvas(bitmap)
        // 画上一个背景
        canvas.drawColor(backgroundColor)
        // 移动绘制的 X 和 Y 轴位置
        canvas.translate(marginLeft.toFloat(), marginTop.toFloat())
        // 绘制内容
        staticLayout.draw(canvas)
        return bitmap
    }
}
